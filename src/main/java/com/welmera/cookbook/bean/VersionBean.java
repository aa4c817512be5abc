/*
 * Holds an int state and a DataEntity of four Strings, android, ios, androidurl and iosurl, each
 * with a plain setter and getter that store and return the value unchanged; nothing compares or
 * parses them, and each reads null until set.
 */
package com.welmera.cookbook.bean;

public class VersionBean {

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
         * Plain Strings; comparing two of them with compareTo orders character by character, so
         * "1.10" sorts before "1.9".
         */
        private String android;
        private String ios;
        private String androidurl;
        private String iosurl;

        public void setAndroid(String android) {
            this.android = android;
        }

        public void setIos(String ios) {
            this.ios = ios;
        }

        public void setAndroidurl(String androidurl) {
            this.androidurl = androidurl;
        }

        public void setIosurl(String iosurl) {
            this.iosurl = iosurl;
        }

        public String getAndroid() {
            return android;
        }

        public String getIos() {
            return ios;
        }

        public String getAndroidurl() {
            return androidurl;
        }

        public String getIosurl() {
            return iosurl;
        }
    }
}
