/*
 * Read-only holder for a comment list reply. Its item type is reused by CommentsBean, by
 * CategoryDetailBean comments and by VideoCommentsBean, which adds an author field.
 */
package com.welmera.cookbook.bean;

import java.util.List;

/**
 * 评论列表: {state, data:[{avatar, name, inputtime(秒), content}]}
 */
public class MenuCommentsBean {

    private int state;
    private List<DataEntity> data;

    public int getState() {
        return state;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String avatar;
        private String name;
        /**
         * A string of seconds; parse it and multiply by 1000 for Java date APIs, e.g. "1500000000"
         * becomes 1500000000000L milliseconds.
         */
        private String inputtime;
        private String content;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getInputtime() {
            return inputtime;
        }

        public String getContent() {
            return content;
        }
    }
}
