/*
 * Read-only single image reply; data is the URL string itself, not an object.
 */
package com.welmera.cookbook.bean;

/**
 * 单张图片地址: {state, data:"url"}
 */
public class PicSingerBean {

    private int state;
    private String data;

    public int getState() {
        return state;
    }

    public String getData() {
        return data;
    }
}
