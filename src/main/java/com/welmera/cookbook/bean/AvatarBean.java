/*
 * Target type for Gson when parsing the avatar upload reply; fields are filled by reflection and
 * only exposed through getters, so any missing from the JSON stay null, or 0 for state.
 */
package com.welmera.cookbook.bean;

/**
 * 上传头像的结果: {state, data:{path, url, msg, code}}
 */
public class AvatarBean {

    private int state;
    private DataEntity data;

    public int getState() {
        return state;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String path;
        private String url;
        private String msg;
        private String code;

        public String getPath() {
            return path;
        }

        public String getUrl() {
            return url;
        }

        public String getMsg() {
            return msg;
        }

        public String getCode() {
            return code;
        }
    }
}
