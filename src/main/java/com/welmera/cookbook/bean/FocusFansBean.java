/*
 * Holds an integer state and a list of DataEntity records. Each record pairs uid and username with
 * fid and fusername, alongside gid, isdouble, remark, ctime, avatar and two integer counts, focus
 * and fans. Every field is a plain setter/getter pair with no checks.
 */
package com.welmera.cookbook.bean;

import java.util.List;

public class FocusFansBean {

    private int state;
    /**
     * getData returns this same list, which is null until set, so callers should check for null
     * before iterating.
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
        private String uid;
        private String username;
        private String gid;
        private String fid;
        /**
         * fusername is stored apart from fid, and nothing here keeps the two in step.
         */
        private String fusername;
        /**
         * isdouble is a string rather than a boolean, so its value must be compared as text.
         */
        private String isdouble;
        private String remark;
        /**
         * ctime is raw text that nothing here parses or validates.
         */
        private String ctime;
        private String avatar;
        /**
         * focus and fans are the only int fields and read 0 when never set. The ids beside them
         * are strings, so comparing fid with uid is a text comparison, and "7".equals("07") is
         * false.
         */
        private int focus;
        private int fans;

        public void setId(String id) {
            this.id = id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public void setFusername(String fusername) {
            this.fusername = fusername;
        }

        public void setIsdouble(String isdouble) {
            this.isdouble = isdouble;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFocus(int focus) {
            this.focus = focus;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getGid() {
            return gid;
        }

        public String getFid() {
            return fid;
        }

        public String getFusername() {
            return fusername;
        }

        public String getIsdouble() {
            return isdouble;
        }

        public String getRemark() {
            return remark;
        }

        public String getCtime() {
            return ctime;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getFocus() {
            return focus;
        }

        public int getFans() {
            return fans;
        }
    }
}
