package com.welmera.cookbook.bean;

/**
 * 草稿详情: data 是一份菜谱(同 SelfMenuBean 的 caipu 一项): title, thoughts, description,
 * thumb(图片 id), peiliao[{name, value}], step[{name=步骤, value=图片 id}]
 */
public class DraftBoxDetailBean {

    private int state;
    private DataEntity data;

    public int getState() {
        return state;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity extends SelfMenuBean.DataEntity.CaipuEntity {
    }
}
