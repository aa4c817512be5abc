/*
 * Read-only holder for the fans ranking reply. Its item type is Serializable, which lets a ranked
 * user travel in an Intent extra, and ScoreRankBean.DataEntity extends it for the score ranking.
 */
package com.welmera.cookbook.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 粉丝排行: {state, data:[{uid, username, name, avatar, score, fans, watched(1=已关注)}]}
 */
public class FansRankBean {

    private int state;
    private List<DataEntity> data;

    public int getState() {
        return state;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Serializable {

        private String uid;
        private String username;
        private String name;
        private String avatar;
        /**
         * Score and fans are strings; compare or sort them only after parsing to numbers.
         */
        private String score;
        private String fans;
        /**
         * An int, unlike the other fields, so a missing value reads as 0, meaning not followed.
         */
        private int watched;

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getScore() {
            return score;
        }

        public String getFans() {
            return fans;
        }

        public int getWatched() {
            return watched;
        }
    }
}
