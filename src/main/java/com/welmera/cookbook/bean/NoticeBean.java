package com.welmera.cookbook.bean;

import java.util.List;

/**
 * 公告列表: 每项同 PublicDetailBean 的 data(id, title, thumb, readnum, collectnum)
 */
public class NoticeBean {

    private int state;
    private List<DataEntity> data;

    public int getState() {
        return state;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity extends PublicDetailBean.DataEntity {
    }
}
