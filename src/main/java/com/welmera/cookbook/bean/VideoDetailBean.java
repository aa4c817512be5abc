/*
 * Read-only holder for a video detail reply. data is a list even for one video, so callers read
 * its first item after checking for null or empty, and that item inherits the VideoBean item
 * fields.
 */
package com.welmera.cookbook.bean;

import java.util.List;

/**
 * 视频详情: data 是只有一项的列表，该项是视频(同 VideoBean 的一项)加上播放地址、来源、正文、是否收藏和配料
 */
public class VideoDetailBean {

    private int state;
    private List<DataEntity> data;

    public int getState() {
        return state;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity extends VideoBean.DataEntity {

        private String videourl;
        private String sourcevideo;
        private String content;
        /**
         * Primitive, so a missing favorite reads false.
         */
        private boolean favorite;
        /**
         * Items carry the GeneralMenuBean ingredient fields; stays null when the reply has no
         * peiliao array.
         */
        private List<PeiliaoEntity> peiliao;

        public String getVideourl() {
            return videourl;
        }

        public String getSourcevideo() {
            return sourcevideo;
        }

        public String getContent() {
            return content;
        }

        public boolean isFavorite() {
            return favorite;
        }

        public List<PeiliaoEntity> getPeiliao() {
            return peiliao;
        }

        public static class PeiliaoEntity extends GeneralMenuBean.DataEntity.PeiliaoEntity {
        }
    }
}
