/*
 * Holds an int state and a list of DataEntity records, each carrying four String fields: pmid,
 * authorid, message and dateline. Setters store references as given and getters return them, so
 * the list keeps whatever order the caller supplied, and nothing here sorts by dateline.
 */
package com.welmera.cookbook.bean;

import java.util.List;

public class PrivateChatBean {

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

    /**
     * Every field is a String and starts null; dateline is not parsed here, so ordering by it
     * requires the caller to convert it first.
     */
    public static class DataEntity {

        private String pmid;
        private String authorid;
        private String message;
        private String dateline;

        public void setPmid(String pmid) {
            this.pmid = pmid;
        }

        public void setAuthorid(String authorid) {
            this.authorid = authorid;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getPmid() {
            return pmid;
        }

        public String getAuthorid() {
            return authorid;
        }

        public String getMessage() {
            return message;
        }

        public String getDateline() {
            return dateline;
        }
    }
}
