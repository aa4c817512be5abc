/*
 * Read-only score ranking reply; items inherit every FansRankBean item field, Serializable
 * included, and add a fans count string.
 */
package com.welmera.cookbook.bean;

import java.util.List;

/**
 * 积分排行: 每项是排行中的用户(同 FansRankBean)，粉丝数在 fansnum 里
 */
public class ScoreRankBean {

    private int state;
    private List<DataEntity> data;

    public int getState() {
        return state;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity extends FansRankBean.DataEntity {

        private String fansnum;

        public String getFansnum() {
            return fansnum;
        }
    }
}
