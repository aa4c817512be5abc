/*
 * Read-only holder for one post's detail reply: the single data object inherits every post field
 * of CategoryBean.DataEntity and adds author id, follow flag, body text and comments.
 */
package com.welmera.cookbook.bean;

import java.util.List;

/**
 * 帖子详情: data 是帖子(同 CategoryBean 的一项)，加上作者 uid、是否已关注作者、正文和评论
 */
public class CategoryDetailBean {

    private int state;
    private DataEntity data;

    public int getState() {
        return state;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity extends CategoryBean.DataEntity {

        private String uid;
        /**
         * Primitive, so it reads false when the reply omits focus.
         */
        private boolean focus;
        private String description;
        /**
         * Comment items have the MenuCommentsBean.DataEntity shape, because CommentsBean extends
         * MenuCommentsBean.
         */
        private List<CommentsBean.DataEntity> comments;

        public String getUid() {
            return uid;
        }

        public boolean isFocus() {
            return focus;
        }

        public String getDescription() {
            return description;
        }

        public List<CommentsBean.DataEntity> getComments() {
            return comments;
        }
    }
}
