/*
 * Names a fixed set of event actions as string constants and carries one event as an action plus
 * an optional message. The three constructors fill none, one or both of the two fields.
 */
package com.welmera.cookbook.bean;

public class EventBean {
    /**
     * Each constant's value is its own name, so comparing an action with equals against a constant
     * works wherever the string came from.
     */
    public static final String EVENT_OPEN_CAMERE = "EVENT_OPEN_CAMERE";
    public static final String EVENT_REFRESH_UI = "EVENT_REFRESH_UI";
    public static final String EVENT_REFRESH_NOW = "EVENT_REFRESH_NOW";
    public static final String EVENT_JUMP_TO_ADULT = "EVENT_JUMP_TO_ADULT";
    public static final String EVENT_JUMP_TO_YOUNG = "EVENT_JUMP_TO_YOUNG";
    public static final String EVENT_JUMP_TO_CHILD = "EVENT_JUMP_TO_CHILD";
    public static final String EVENT_REFRESH_AVATAR = "EVENT_REFRESH_AVATAR";
    public static final String EVENT_EXIT_DRAFTEDIT = "EVENT_EXIT_DRAFTEDIT";
    public static final String EVENT_SAVE_AND_EXIT = "EVENT_SAVE_AND_EXIT";
    public static final String EVENT_CONFIRM_EXIT = "EVENT_CONFIRM_EXIT";
    public static final String EVENT_WX_SHARE_SUCCESS = "EVENT_WX_SHARE_SUCCESS";
    public static final String EVENT_END = "EVENT_END";
    public static final String REPORT_WRITE_END = "REPORT_WRITE_END";
    public static final String EVENT_REFRESH_LETTER = "EVENT_REFRESH_LETTER";
    /**
     * EVENT_CONFIRM_DELETE and CONFIRM_DELETE are different strings, so an action set to one never
     * equals the other.
     */
    public static final String EVENT_CONFIRM_DELETE = "EVENT_CONFIRM_DELETE";
    public static final String CONFIRM_DELETE = "CONFIRM_DELETE";
    public static final String WXENTRY_REFUSE = "WXENTRY_REFUSE";
    public static final String WXENTRY_CANCEL = "WXENTRY_CANCEL";
    public static final String WXENTRY_END = "WXENTRY_END";
    public static final String EVENT_SHOW_WIFI_TIP = "EVENT_SHOW_WIFI_TIP";
    public static final String GET_BAIKE_INFO_END = "GET_BAIKE_INFO_END";
    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * These fields are public and also have accessors, so code can read or write them either way
     * and both routes see the same value.
     */
    public String action;
    public String msg;

    /**
     * Leaves action and msg null until they are set.
     */
    public EventBean() {

    }
    /**
     * msg stays null with this constructor.
     */
    public EventBean(String action) {
        this.action = action;
    }
    public EventBean(String action, String msg) {
        this.action = action;
        this.msg = msg;
    }
}
