/*
 * Holds one step as three Strings and an optional list of further VideoStepBean objects; the
 * no-arg constructor leaves all fields null, and the three-argument one fills the Strings only.
 */
package com.welmera.cookbook.bean;

import java.util.List;

/**
 * @function描述功能:(视频菜谱步骤model)
 */
public class VideoStepBean {
    private String s_id;//步骤id
    private String s_pic;
    private String s_describe;

    /**
     * Typed as a list of this same class and set by neither constructor, so it stays null until
     * its setter runs.
     */
    private List<VideoStepBean> ingredientBeanList;

    public VideoStepBean() {

    }

    public VideoStepBean(String s_id, String s_pic, String s_describe) {

        this.s_id = s_id;
        this.s_pic = s_pic;
        this.s_describe = s_describe;
    }

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public String getS_pic() {
        return s_pic;
    }

    public void setS_pic(String s_pic) {
        this.s_pic = s_pic;
    }

    public String getS_describe() {
        return s_describe;
    }

    public void setS_describe(String s_describe) {
        this.s_describe = s_describe;
    }

    public List<VideoStepBean> getIngredientBeanList() {
        return ingredientBeanList;
    }

    public void setIngredientBeanList(List<VideoStepBean> ingredientBeanList) {
        this.ingredientBeanList = ingredientBeanList;
    }
}
