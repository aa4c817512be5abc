/*
 * Read-only video comment reply; items inherit avatar, name, time and content from
 * MenuCommentsBean and add author.
 */
package com.welmera.cookbook.bean;

import java.util.List;

/**
 * 视频评论列表: 评论人的名字在 author 里(不是 name)
 */
public class VideoCommentsBean {

    private int state;
    private List<DataEntity> data;

    public int getState() {
        return state;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity extends MenuCommentsBean.DataEntity {

        private String author;

        public String getAuthor() {
            return author;
        }
    }
}
