/*
 * Holds an int state and a list of strings; setData keeps the caller's list reference, and getData
 * returns null until setData is called.
 */
package com.welmera.cookbook.bean;

import java.util.List;

public class PicListBean {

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
