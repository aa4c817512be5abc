/*
 * Holds an int state and a boolean data flag, each stored and returned unchanged; values that were
 * never set read back as 0 and false.
 */
package com.welmera.cookbook.bean;

public class PhoneCodeBean {

    private int state;
    private boolean data;

    public void setState(int state) {
        this.state = state;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public int getState() {
        return state;
    }

    public boolean isData() {
        return data;
    }
}
