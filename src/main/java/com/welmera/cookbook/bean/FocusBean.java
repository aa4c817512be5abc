/*
 * Read-only result of a simple action; data is plain text, so callers compare it with the expected
 * string instead of mapping it further.
 */
package com.welmera.cookbook.bean;

/**
 * 操作结果: {state, data}，data 是文字("true"、"success"、"订单提交成功"或失败原因)
 */
public class FocusBean {

    private int state;
    private String data;

    public int getState() {
        return state;
    }

    public String getData() {
        return data;
    }
}
