/*
 * Mutable, Serializable pair of strings; AppClient.serials sends id under the key name and name
 * under the key value, so the field names do not match the JSON keys.
 */
package com.welmera.cookbook.bean;

import java.io.Serializable;

/**
 * 可放进 Intent 的一对文字: 配料是(食材, 用量)，步骤是(步骤说明, 图片 id)
 */
public class LableSerialBean implements Serializable {

    private String id;
    private String name;

    public LableSerialBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
