/*
 * Read-only draft list reply; its items reuse DraftBoxDetailBean.DataEntity, so a list entry has
 * the same fields as one draft's detail.
 */
package com.welmera.cookbook.bean;

import java.util.List;

/**
 * 草稿箱列表: 每项是一份草稿(id, thumb=图片 id)
 */
public class DraftBoxBean {

    private int state;
    private List<DraftBoxDetailBean.DataEntity> data;

    public int getState() {
        return state;
    }

    public List<DraftBoxDetailBean.DataEntity> getData() {
        return data;
    }
}
