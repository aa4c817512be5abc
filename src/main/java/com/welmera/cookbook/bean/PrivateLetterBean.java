/*
 * Holds an int state and a list of DataEntity records, each of which nests one LastmessageEntity
 * alongside its own String fields. Values go in through setters and come out through getters
 * unchanged, with no copying or checks. The nested LastmessageEntity is a separate object set by
 * setLastmessage and stays null until then.
 */
package com.welmera.cookbook.bean;

import java.util.List;

public class PrivateLetterBean {

    private int state;
    private List<DataEntity> data;

    public void setState(int state) {
        this.state = state;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public int getState() {
        return state;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String plid;
        private String authorid;
        private String author;
        private String subject;
        /**
         * min_max is kept as a single String; nothing in this class splits or interprets it.
         */
        private String min_max;
        private String dateline;
        /**
         * Starts null, so getLastmessage().getLastsummary() throws NullPointerException on a
         * record whose setLastmessage was never called.
         */
        private LastmessageEntity lastmessage;
        private String avatar;
        /**
         * displayuid, authorid and lastmessage's lastauthorid are separate fields, and nothing
         * here keeps them consistent with one another.
         */
        private String displayuid;

        public void setPlid(String plid) {
            this.plid = plid;
        }

        public void setAuthorid(String authorid) {
            this.authorid = authorid;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setMin_max(String min_max) {
            this.min_max = min_max;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setLastmessage(LastmessageEntity lastmessage) {
            this.lastmessage = lastmessage;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDisplayuid(String displayuid) {
            this.displayuid = displayuid;
        }

        public String getPlid() {
            return plid;
        }

        public String getAuthorid() {
            return authorid;
        }

        public String getAuthor() {
            return author;
        }

        public String getSubject() {
            return subject;
        }

        public String getMin_max() {
            return min_max;
        }

        public String getDateline() {
            return dateline;
        }

        public LastmessageEntity getLastmessage() {
            return lastmessage;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDisplayuid() {
            return displayuid;
        }

        /**
         * Static nested type that can be constructed as new
         * PrivateLetterBean.DataEntity.LastmessageEntity() without an outer instance; its three
         * Strings all start null.
         */
        public static class LastmessageEntity {

            private String lastauthorid;
            private String lastauthor;
            private String lastsummary;

            public void setLastauthorid(String lastauthorid) {
                this.lastauthorid = lastauthorid;
            }

            public void setLastauthor(String lastauthor) {
                this.lastauthor = lastauthor;
            }

            public void setLastsummary(String lastsummary) {
                this.lastsummary = lastsummary;
            }

            public String getLastauthorid() {
                return lastauthorid;
            }

            public String getLastauthor() {
                return lastauthor;
            }

            public String getLastsummary() {
                return lastsummary;
            }
        }
    }
}
