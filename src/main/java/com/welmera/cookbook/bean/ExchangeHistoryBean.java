/*
 * Holds an integer state and a list of DataEntity records. Each record has an id, a goods name, an
 * input time, a goods point value and a sent flag, all kept as strings.
 */
package com.welmera.cookbook.bean;

import java.util.List;

public class ExchangeHistoryBean {

    private int state;
    /**
     * This is null until setData runs, and the getter returns this same list rather than a copy.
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

    public static class DataEntity {

        private String id;
        private String goodsname;
        private String inputtime;
        /**
         * Stored as a string, so summing across records needs parsing first: "30" and "20" give 50
         * only after Integer.parseInt.
         */
        private String goodspoint;
        /**
         * The sent flag is text rather than a boolean, so it must be compared by its string value.
         */
        private String issent;

        public void setId(String id) {
            this.id = id;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }

        public void setGoodspoint(String goodspoint) {
            this.goodspoint = goodspoint;
        }

        public void setIssent(String issent) {
            this.issent = issent;
        }

        public String getId() {
            return id;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getInputtime() {
            return inputtime;
        }

        public String getGoodspoint() {
            return goodspoint;
        }

        public String getIssent() {
            return issent;
        }
    }
}
