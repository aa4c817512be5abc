/*
 * Holds an int state and a boolean data flag, and can build itself from a JSON string through
 * Gson.
 */
package com.welmera.cookbook.bean;

import com.google.gson.Gson;

public class LoginOutBean {

    private int state;
    private boolean data;

    /**
     * Creates a new Gson on each call. Gson matches JSON keys to the fields state and data, leaves
     * absent keys at 0 and false, and throws JsonSyntaxException on malformed text.
     */
    public static LoginOutBean objectFromData(String str) {

        return new Gson().fromJson(str, LoginOutBean.class);
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public int getState() {
        return state;
    }

    /**
     * Named isData rather than getData because the field is a primitive boolean.
     */
    public boolean isData() {
        return data;
    }
}
