/*
 * Holds a status code and a list of records with the string fields plid, pmnum, lastupdate and
 * lastdateline. It has the same fields as LetterNotReadBean but is a distinct type, so code
 * written for one does not accept the other without conversion.
 */
package com.welmera.cookbook.bean;

import java.util.List;

public class LetterSumBean {

    private int state;

    /**
     * Null until setData runs; the getter exposes this list directly rather than a copy.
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
     * Static nested, so records can be built without an outer LetterSumBean; all four values stay
     * as text and are returned unchanged.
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
