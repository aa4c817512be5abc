/*
 * Read-only holder for the banner reply; it has no setters, so its fields get values only when
 * JSON is mapped onto it, and data stays null if the reply lacks it.
 */
package com.welmera.cookbook.bean;

import java.util.List;

/**
 * 首页轮播图: {state, data:[{image}]}
 */
public class BannerBean {

    private int state;
    private List<DataEntity> data;

    public int getState() {
        return state;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String image;

        public String getImage() {
            return image;
        }
    }
}
