/*
 * Read-only holder for the system message list; each item carries a read flag and a time, both as
 * strings.
 */
package com.welmera.cookbook.bean;

import java.util.List;

/**
 * 系统消息: {state, data:[{id, title, content, inputtime(秒), isnew("0"=已读)}]}
 */
public class MessageBean {

    private int state;
    private List<DataEntity> data;

    public int getState() {
        return state;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String id;
        private String title;
        private String content;
        private String inputtime;
        /**
         * A string flag: a plain equals check against "0" works without parsing, and null means
         * the reply omitted it.
         */
        private String isnew;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getInputtime() {
            return inputtime;
        }

        public String getIsnew() {
            return isnew;
        }
    }
}
