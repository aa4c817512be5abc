/*
 * Holds a status code and a list of entries. Each entry carries text fields, a step count, a step
 * list of unspecified element type and a list of name/value pairs under peiliao. Objects are
 * filled through the setters and read back through the getters. No method checks or converts
 * anything, so whatever is set comes back unchanged, unset references stay null and the int fields
 * stay 0.
 */
package com.welmera.cookbook.bean;

import java.util.List;

public class GeneralMenuBean {

    /**
     * Plain int status that reads as 0 until setState is called.
     */
    private int state;
    /**
     * Null until setData runs; getData hands back this same list, so edits made through the
     * returned list change this bean.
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
     * Static nested, so entries can be created and filled without an enclosing GeneralMenuBean
     * instance.
     */
    public static class DataEntity {

        private String id;
        private String title;
        private String inputtime;
        private String thumb;
        private String uid;
        private String readnum;
        private String collectnum;
        private String author;
        /**
         * stepnum is stored apart from step and nothing here keeps the two in agreement, so
         * stepnum need not equal step.size().
         */
        private int stepnum;
        /**
         * Wildcard element type: readers get Object elements and must cast them, and only null can
         * be added through this reference.
         */
        private List<?> step;
        private List<PeiliaoEntity> peiliao;

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setReadnum(String readnum) {
            this.readnum = readnum;
        }

        public void setCollectnum(String collectnum) {
            this.collectnum = collectnum;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setStepnum(int stepnum) {
            this.stepnum = stepnum;
        }

        public void setStep(List<?> step) {
            this.step = step;
        }

        public void setPeiliao(List<PeiliaoEntity> peiliao) {
            this.peiliao = peiliao;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getInputtime() {
            return inputtime;
        }

        public String getThumb() {
            return thumb;
        }

        public String getUid() {
            return uid;
        }

        public String getReadnum() {
            return readnum;
        }

        public String getCollectnum() {
            return collectnum;
        }

        public String getAuthor() {
            return author;
        }

        public int getStepnum() {
            return stepnum;
        }

        public List<?> getStep() {
            return step;
        }

        public List<PeiliaoEntity> getPeiliao() {
            return peiliao;
        }

        /**
         * Static nested name/value pair; both parts are plain strings with no parsing or trimming.
         */
        public static class PeiliaoEntity {

            private String name;
            private String value;

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
