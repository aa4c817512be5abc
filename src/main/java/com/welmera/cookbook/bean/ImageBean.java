/*
 * Read-only result of one image upload; AppClient.uploadImgs gathers one of these per file into an
 * ImgBean.
 */
package com.welmera.cookbook.bean;

/**
 * 上传一张图片的结果: {state, data:{id}}
 */
public class ImageBean {

    private int state;
    private DataEntity data;

    public int getState() {
        return state;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String id;

        public String getId() {
            return id;
        }
    }
}
