/*
 * Ingredient entry whose values are fixed by the constructor; name and dosage are exposed through
 * getters.
 */
package com.welmera.cookbook.bean;

/**
 * 一种食材和用量(演示数据)
 */
public class VideoIngredientBean {

    private String id;
    private String name;
    private String dosage;

    public VideoIngredientBean(String id, String name, String dosage) {
        this.id = id;
        this.name = name;
        this.dosage = dosage;
    }

    public String getName() {
        return name;
    }

    public String getDosage() {
        return dosage;
    }
}
