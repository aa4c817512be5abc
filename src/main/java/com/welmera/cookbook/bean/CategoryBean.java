/*
 * Read-only holder for a page of chat or question posts; each DataEntity is one post, and
 * CategoryDetailBean.DataEntity extends it to add the detail fields.
 */
package com.welmera.cookbook.bean;

import java.util.List;

/**
 * 闲聊、求解答的帖子列表: {state, data:[{id, author, title, inputtime(秒), commentnum, thumb, pics:[url]}]}
 */
public class CategoryBean {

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
        private String author;
        private String title;
        /**
         * Kept as a string, not a number, so any date formatting has to parse it first.
         */
        private String inputtime;
        /**
         * Also a string; numeric use needs parsing.
         */
        private String commentnum;
        private String thumb;
        /**
         * Stays null when the reply has no pics array, so check before iterating.
         */
        private List<String> pics;

        public String getId() {
            return id;
        }

        public String getAuthor() {
            return author;
        }

        public String getTitle() {
            return title;
        }

        public String getInputtime() {
            return inputtime;
        }

        public String getCommentnum() {
            return commentnum;
        }

        public String getThumb() {
            return thumb;
        }

        public List<String> getPics() {
            return pics;
        }
    }
}
