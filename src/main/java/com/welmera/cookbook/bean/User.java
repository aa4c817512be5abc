/*
 * Reply holder whose state field alone is read; an absent state reads as 0.
 */
package com.welmera.cookbook.bean;

/**
 * 注册、绑定手机的结果，只看 state
 */
public class User {

    private int state;

    public int getState() {
        return state;
    }
}
