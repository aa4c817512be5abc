/*
 * Ranking row built in code through its constructor; its fields have no setters, so values are
 * fixed after construction.
 */
package com.welmera.cookbook.bean;

/**
 * 排行榜一项(演示数据)
 */
public class RankBean {

    private String u_id;
    private String u_img;
    private String u_name;
    private String u_msg;
    /**
     * Read through getIsAttention; there is no isAttention accessor.
     */
    private boolean isAttention;

    /**
     * Argument order matters: four strings in a row can be swapped without a compile error.
     */
    public RankBean(String u_id, String u_img, String u_name, String u_msg, boolean isAttention) {
        this.u_id = u_id;
        this.u_img = u_img;
        this.u_name = u_name;
        this.u_msg = u_msg;
        this.isAttention = isAttention;
    }

    public String getU_id() {
        return u_id;
    }

    public String getU_img() {
        return u_img;
    }

    public String getU_name() {
        return u_name;
    }

    public String getU_msg() {
        return u_msg;
    }

    public boolean getIsAttention() {
        return isAttention;
    }
}
