/*
 * Read-only holder for an error reply; state reads 0 and msg null when the reply omits them.
 */
package com.welmera.cookbook.bean;

/**
 * 服务器报错: {state:0, msg}
 */
public class ErrorBean {

    private int state;
    private String msg;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
