/*
 * Holds a status code and a list of records, each with plid, pmnum, lastupdate and lastdateline as
 * strings. The layout matches LetterSumBean field for field, but the two are separate types, so
 * one cannot be assigned to the other.
 */
package com.welmera.cookbook.bean;

import java.util.List;

public class LetterNotReadBean {

    private int state;

    /**
     * Null until setData runs; getData returns the stored list itself.
     */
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
     * Every field is a string, so any count or time in it must be parsed by the caller.
     */
    public static class DataEntity {
        private String plid;
        private String pmnum;
        private String lastupdate;
        private String lastdateline;

        public void setPlid(String plid) {
            this.plid = plid;
        }

        public void setPmnum(String pmnum) {
            this.pmnum = pmnum;
        }

        public void setLastupdate(String lastupdate) {
            this.lastupdate = lastupdate;
        }

        public void setLastdateline(String lastdateline) {
            this.lastdateline = lastdateline;
        }

        public String getPlid() {
            return plid;
        }

        public String getPmnum() {
            return pmnum;
        }

        public String getLastupdate() {
            return lastupdate;
        }

        public String getLastdateline() {
            return lastdateline;
        }
    }
}
