/*
 * Read-only search reply; its items inherit the ingredient detail fields and add their own
 * description field.
 */
package com.welmera.cookbook.bean;

import java.util.List;

/**
 * 食材搜索结果: 每项是食材，简介在 description 里(没有 s)
 */
public class IngredientSearchBean {

    private int state;
    private List<DataEntity> data;

    public int getState() {
        return state;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity extends IngredientDetailBean.DataEntity {

        private String description;

        public String getDescription() {
            return description;
        }
    }
}
