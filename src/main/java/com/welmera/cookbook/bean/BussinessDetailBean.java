/*
 * Holds an integer state plus one DataEntity describing a single item. That entity has
 * identifiers, a title, an input time, a thumbnail, descriptions, author and avatar, two tag
 * strings, read and collect counts, content, a share string and a favorite flag. Each field has a
 * matching setter and getter that store and return it unchanged, with no checks.
 */
package com.welmera.cookbook.bean;

public class BussinessDetailBean {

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
         * id and uid are separate strings, and nothing in this class derives one from the other.
         */
        private String id;
        private String title;
        /**
         * The time is kept as raw text, so comparing two values with compareTo compares
         * characters, not moments in time; parse it before sorting.
         */
        private String inputtime;
        private String thumb;
        private String descriptions;
        private String uid;
        /**
         * These are two fixed tag slots rather than a list, so there is no place here for a third
         * tag.
         */
        private String tags1;
        private String tags2;
        /**
         * Counts are strings too: adding one needs Integer.parseInt first, because "12" + 1 in
         * Java concatenates to "121".
         */
        private String readnum;
        private String collectnum;
        private String content;
        private String author;
        private String avatar;
        private String share;
        /**
         * This is the only boolean field, and it stays false, the Java default, when never set.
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

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setTags1(String tags1) {
            this.tags1 = tags1;
        }

        public void setTags2(String tags2) {
            this.tags2 = tags2;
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

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setShare(String share) {
            this.share = share;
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

        public String getUid() {
            return uid;
        }

        public String getTags1() {
            return tags1;
        }

        public String getTags2() {
            return tags2;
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

        public String getAuthor() {
            return author;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getShare() {
            return share;
        }

        /**
         * Named isFavorite rather than getFavorite, which is the JavaBeans form for a boolean
         * property.
         */
        public boolean isFavorite() {
            return favorite;
        }
    }
}
