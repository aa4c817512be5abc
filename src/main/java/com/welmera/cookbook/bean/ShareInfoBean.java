/*
 * Holds an int state and a DataEntity of three Strings, title, content and thumburl, with setters
 * that store values unchanged and getters that return them; unset references read null and state
 * reads 0.
 */
package com.welmera.cookbook.bean;

public class ShareInfoBean {

    private int state;
    private DataEntity data;

    public void setState(int state) {
        this.state = state;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getState() {
        return state;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Nested static class, so it can be created without an enclosing ShareInfoBean instance.
     */
    public static class DataEntity {

        private String title;
        private String content;
        private String thumburl;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setThumburl(String thumburl) {
            this.thumburl = thumburl;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getThumburl() {
            return thumburl;
        }
    }
}
