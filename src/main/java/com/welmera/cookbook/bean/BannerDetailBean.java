/*
 * Holds an integer state and one DataEntity whose page number and content are both stored as
 * strings.
 */
package com.welmera.cookbook.bean;

public class BannerDetailBean {

    private int state;
    private DataEntity data;

    public void setState(int state) {
        this.state = state;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getState() {
        return state;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * Kept as a String, so numeric use needs parsing: Integer.parseInt("3") gives 3, and
         * non-numeric text throws NumberFormatException.
         */
        private String pagenum;
        private String content;

        public void setPagenum(String pagenum) {
            this.pagenum = pagenum;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPagenum() {
            return pagenum;
        }

        public String getContent() {
            return content;
        }
    }
}
