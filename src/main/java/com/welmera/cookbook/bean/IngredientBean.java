package com.welmera.cookbook.bean;

import java.util.List;

/**
 * 食材列表: 每项同 IngredientDetailBean 的 data(id, thumb, title, descriptions)
 */
public class IngredientBean {

    private int state;
    private List<DataEntity> data;

    public int getState() {
        return state;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity extends IngredientDetailBean.DataEntity {
    }
}
