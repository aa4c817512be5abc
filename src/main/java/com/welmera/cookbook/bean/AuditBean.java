package com.welmera.cookbook.bean;

import java.util.List;

/**
 * 餐饮菜谱、食品菜谱列表: 每项同 BussinessDetailBean 的 data(id, thumb, title, descriptions, readnum, collectnum)
 */
public class AuditBean {

    private int state;
    private List<DataEntity> data;

    public int getState() {
        return state;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity extends BussinessDetailBean.DataEntity {
    }
}
