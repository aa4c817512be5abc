/*
 * Holds an int state and a single DataEntity whose fields are all Strings apart from one boolean,
 * favorite. Each field has a setter and a getter that pass the value through unchanged. The
 * boolean uses an is-prefixed getter, isFavorite, which follows the JavaBeans convention for
 * boolean properties.
 */
package com.welmera.cookbook.bean;

public class PublicDetailBean {

    private int state;
    /**
     * Null until setData runs, so getData().getTitle() needs a null check on a fresh instance.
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

    public static class DataEntity {

        private String id;
        private String title;
        private String inputtime;
        private String thumb;
        /**
         * The property here is descriptions, with a trailing s, unlike the description field of
         * the entity types in PendingBean, so code that copies values between them must map the
         * names by hand.
         */
        private String descriptions;
        /**
         * readnum and collectnum are Strings; they must be parsed before any arithmetic, and
         * Integer.parseInt throws NumberFormatException on an empty or non-numeric value.
         */
        private String readnum;
        private String collectnum;
        private String content;
        private String share;
        private String pubavator;
        private String pubname;
        /**
         * Primitive boolean, so an entity whose setFavorite was never called reports false from
         * isFavorite, the same as an explicit false.
         */
        private boolean favorite;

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

        public void setReadnum(String readnum) {
            this.readnum = readnum;
        }

        public void setCollectnum(String collectnum) {
            this.collectnum = collectnum;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public void setPubavator(String pubavator) {
            this.pubavator = pubavator;
        }

        public void setPubname(String pubname) {
            this.pubname = pubname;
        }

        public void setFavorite(boolean favorite) {
            this.favorite = favorite;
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

        public String getReadnum() {
            return readnum;
        }

        public String getCollectnum() {
            return collectnum;
        }

        public String getContent() {
            return content;
        }

        public String getShare() {
            return share;
        }

        public String getPubavator() {
            return pubavator;
        }

        public String getPubname() {
            return pubname;
        }

        public boolean isFavorite() {
            return favorite;
        }
    }
}
