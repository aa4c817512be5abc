/*
 * Holds an integer state and a list of strings; getData returns the stored list itself, which is
 * null until setData runs.
 */
package com.welmera.cookbook.bean;

import java.util.List;

public class Banner {

    private int state;
    private List<String> data;

    public void setState(int state) {
        this.state = state;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public int getState() {
        return state;
    }

    public List<String> getData() {
        return data;
    }
}
