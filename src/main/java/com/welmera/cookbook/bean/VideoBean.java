/*
 * Read-only holder for a page of videos. VideoDetailBean.DataEntity extends its item to add
 * playback and detail fields, so a list item and a detail item share these six fields.
 */
package com.welmera.cookbook.bean;

import java.util.List;

/**
 * 视频列表: {state, data:[{id, thumb, title, description, hits, stored}]}
 */
public class VideoBean {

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
        private String thumb;
        private String title;
        private String description;
        /**
         * hits and stored arrive as strings, so any numeric use needs parsing first.
         */
        private String hits;
        private String stored;

        public String getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getHits() {
            return hits;
        }

        public String getStored() {
            return stored;
        }
    }
}
