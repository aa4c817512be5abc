/*
 * Built by AppClient.uploadImgs from a JSON object it assembles itself, with state set to 1 and
 * one entry per uploaded file.
 */
package com.welmera.cookbook.bean;

import java.util.List;

/**
 * 上传多张图片的结果: 每张图一个 ImageBean，顺序同所传的路径
 */
public class ImgBean {

    private int state;
    private List<ImageBean> data;

    public int getState() {
        return state;
    }

    public List<ImageBean> getData() {
        return data;
    }
}
