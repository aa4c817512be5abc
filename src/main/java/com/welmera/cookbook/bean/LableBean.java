/*
 * Used both as a hand-built id and name pair and as the label reply mapped from JSON.
 * AppClient.lables turns a list of them into a JSON array of id and name objects for upload
 * requests.
 */
package com.welmera.cookbook.bean;

import java.util.List;

/**
 * 标签(分类): 手工造的一项(id, name)，也是分类接口的返回 {state, data:[{id, name}]}
 */
public class LableBean {

    private String id;
    private String name;
    private int state;
    private List<DataEntity> data;

    public LableBean() {
    }

    /**
     * Leaves state 0 and data null; for a hand-built entry only id and name carry values.
     */
    public LableBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
