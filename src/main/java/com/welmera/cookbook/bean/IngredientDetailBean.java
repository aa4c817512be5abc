/*
 * Wraps a status code and a single detail record of string fields: id, title, inputtime, thumb,
 * descriptions, content and share. Values pass through the setters and getters unchanged, and
 * nothing is parsed or validated.
 */
package com.welmera.cookbook.bean;

public class IngredientDetailBean {

    private int state;

    /**
     * A single object rather than a list, and null until setData runs, so a chained call such as
     * getData().getTitle() needs a null check first.
     */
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

    /**
     * Every field is a string, including inputtime, so any date or number use requires the caller
     * to parse it.
     */
    public static class DataEntity {
        private String id;
        private String title;
        private String inputtime;
        private String thumb;
        private String descriptions;
        private String content;
        private String share;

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

        public void setDescriptions(String descriptions) {
            this.descriptions = descriptions;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setShare(String share) {
            this.share = share;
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

        public String getDescriptions() {
            return descriptions;
        }

        public String getContent() {
            return content;
        }

        public String getShare() {
            return share;
        }
    }
}
