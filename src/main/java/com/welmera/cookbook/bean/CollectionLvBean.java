/*
 * Holds an integer state and one DataEntity that groups five separate lists of entries: caipu,
 * spcp, cycp, notice and video. Caipu entries carry an author, an integer step count and two lists
 * of name/value pairs. The other four entry types share one set of ten string fields: id, cid,
 * module, uid, input time, title, description, thumbnail and two counts. Every field is a plain
 * setter/getter pair with no checks, copying or derived values, so the bean holds exactly what was
 * stored.
 */
package com.welmera.cookbook.bean;

import java.util.List;

public class CollectionLvBean {

    private int state;
    /**
     * This is null until setData is called, so callers must check it before reaching any of the
     * five lists.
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
     * The five lists are independent, so any of them may be null or empty without affecting the
     * others. Nothing here checks that an entry's module field matches the list it sits in.
     */
    public static class DataEntity {
        /**
         * Each list's element type decides which entity class its entries become, and only caipu
         * entries have nested lists.
         */
        private List<CaipuEntity> caipu;
        private List<SpcpEntity> spcp;
        private List<CycpEntity> cycp;
        private List<NoticeEntity> notice;
        private List<VideoEntity> video;

        /**
         * Setting a list replaces the whole reference, so the bean no longer holds the previous
         * list.
         */
        public void setCaipu(List<CaipuEntity> caipu) {
            this.caipu = caipu;
        }

        public void setSpcp(List<SpcpEntity> spcp) {
            this.spcp = spcp;
        }

        public void setCycp(List<CycpEntity> cycp) {
            this.cycp = cycp;
        }

        public void setNotice(List<NoticeEntity> notice) {
            this.notice = notice;
        }

        public void setVideo(List<VideoEntity> video) {
            this.video = video;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this bean.
         */
        public List<CaipuEntity> getCaipu() {
            return caipu;
        }

        public List<SpcpEntity> getSpcp() {
            return spcp;
        }

        public List<CycpEntity> getCycp() {
            return cycp;
        }

        public List<NoticeEntity> getNotice() {
            return notice;
        }

        public List<VideoEntity> getVideo() {
            return video;
        }

        /**
         * Entry type for the caipu list. Unlike the other four entry types it has no description
         * field, and it adds author, stepnum and the peiliao and step lists.
         */
        public static class CaipuEntity {

            private String id;
            private String cid;
            private String module;
            private String uid;
            /**
             * inputtime is text here, as in the other entry types, so parse it before sorting or
             * comparing by time.
             */
            private String inputtime;
            private String title;
            /**
             * readnum and collectnum are strings, so "10".compareTo("9") is negative and puts "10"
             * first in an ascending sort; parse to int before ordering by count.
             */
            private String readnum;
            private String collectnum;
            private String thumb;
            private String author;
            /**
             * This is the only int field in the entry. It is set on its own and nothing keeps it
             * equal to step's size, so an entry can hold stepnum 3 alongside a two-element step
             * list.
             */
            private int stepnum;
            /**
             * peiliao and step both hold name/value string pairs but use separate classes of
             * identical shape, so an element of one type cannot be placed in the other list.
             */
            private List<PeiliaoEntity> peiliao;
            private List<StepEntity> step;

            public void setId(String id) {
                this.id = id;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public void setModule(String module) {
                this.module = module;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setInputtime(String inputtime) {
                this.inputtime = inputtime;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            /**
             * The value is stored as given, and negative numbers are accepted.
             */
            public void setStepnum(int stepnum) {
                this.stepnum = stepnum;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setReadnum(String readnum) {
                this.readnum = readnum;
            }

            public void setCollectnum(String collectnum) {
                this.collectnum = collectnum;
            }

            public void setPeiliao(List<PeiliaoEntity> peiliao) {
                this.peiliao = peiliao;
            }

            public void setStep(List<StepEntity> step) {
                this.step = step;
            }

            public String getId() {
                return id;
            }

            public String getCid() {
                return cid;
            }

            public String getModule() {
                return module;
            }

            public String getUid() {
                return uid;
            }

            public String getInputtime() {
                return inputtime;
            }

            public String getThumb() {
                return thumb;
            }

            public String getAuthor() {
                return author;
            }

            /**
             * Reads 0 when never set, so 0 cannot tell a missing count from a real zero.
             */
            public int getStepnum() {
                return stepnum;
            }

            public String getTitle() {
                return title;
            }

            public String getReadnum() {
                return readnum;
            }

            public String getCollectnum() {
                return collectnum;
            }

            public List<PeiliaoEntity> getPeiliao() {
                return peiliao;
            }

            /**
             * The result may be null as well as empty, so code that iterates it should check for
             * null first.
             */
            public List<StepEntity> getStep() {
                return step;
            }

            /**
             * One name/value pair in the peiliao list; both parts are free text with no format
             * imposed.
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

            /**
             * Has the same two string fields as PeiliaoEntity but is its own type, used for the
             * step list. No index is stored, so an entry's position in the list is its only
             * ordering.
             */
            public static class StepEntity {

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

        /**
         * Entry type for the spcp list. Its fields match CycpEntity one for one, but the classes
         * are distinct, so an entry cannot move between the two lists without copying its fields.
         */
        public static class SpcpEntity {

            private String id;
            private String cid;
            private String module;
            private String uid;
            private String inputtime;
            private String title;
            /**
             * Unlike CaipuEntity, this type has a description but no author.
             */
            private String description;
            private String thumb;
            private String readnum;
            private String collectnum;

            public void setId(String id) {
                this.id = id;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public void setModule(String module) {
                this.module = module;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setInputtime(String inputtime) {
                this.inputtime = inputtime;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setReadnum(String readnum) {
                this.readnum = readnum;
            }

            public void setCollectnum(String collectnum) {
                this.collectnum = collectnum;
            }

            public String getId() {
                return id;
            }

            public String getCid() {
                return cid;
            }

            public String getModule() {
                return module;
            }

            public String getUid() {
                return uid;
            }

            public String getInputtime() {
                return inputtime;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getThumb() {
                return thumb;
            }

            public String getReadnum() {
                return readnum;
            }

            public String getCollectnum() {
                return collectnum;
            }
        }

        /**
         * Entry type for the cycp list, with the same ten string fields as SpcpEntity.
         */
        public static class CycpEntity {

            private String id;
            private String cid;
            private String module;
            private String uid;
            private String inputtime;
            private String title;
            private String description;
            private String thumb;
            /**
             * These counts are strings here as well and need the same parsing before any
             * arithmetic.
             */
            private String readnum;
            private String collectnum;

            public void setId(String id) {
                this.id = id;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public void setModule(String module) {
                this.module = module;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setInputtime(String inputtime) {
                this.inputtime = inputtime;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setReadnum(String readnum) {
                this.readnum = readnum;
            }

            public void setCollectnum(String collectnum) {
                this.collectnum = collectnum;
            }

            public String getId() {
                return id;
            }

            public String getCid() {
                return cid;
            }

            public String getModule() {
                return module;
            }

            public String getUid() {
                return uid;
            }

            public String getInputtime() {
                return inputtime;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getThumb() {
                return thumb;
            }

            public String getReadnum() {
                return readnum;
            }

            public String getCollectnum() {
                return collectnum;
            }
        }

        /**
         * Entry type for the notice list, holding the same ten fields as SpcpEntity. They are
         * declared in a different order, which makes no difference to the getters or setters.
         */
        public static class NoticeEntity {

            private String id;
            private String cid;
            private String module;
            private String uid;
            private String inputtime;
            private String title;
            private String description;
            private String readnum;
            private String collectnum;
            /**
             * thumb stays null when not supplied, so display code must allow for an entry without
             * one.
             */
            private String thumb;

            public void setId(String id) {
                this.id = id;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public void setModule(String module) {
                this.module = module;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setInputtime(String inputtime) {
                this.inputtime = inputtime;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setReadnum(String readnum) {
                this.readnum = readnum;
            }

            public void setCollectnum(String collectnum) {
                this.collectnum = collectnum;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getId() {
                return id;
            }

            public String getCid() {
                return cid;
            }

            public String getModule() {
                return module;
            }

            public String getUid() {
                return uid;
            }

            public String getInputtime() {
                return inputtime;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getReadnum() {
                return readnum;
            }

            public String getCollectnum() {
                return collectnum;
            }

            public String getThumb() {
                return thumb;
            }
        }

        /**
         * Entry type for the video list, the same as NoticeEntity field for field, with nothing
         * beyond the shared ten fields.
         */
        public static class VideoEntity {

            private String id;
            private String cid;
            private String module;
            private String uid;
            private String inputtime;
            private String title;
            private String description;
            private String readnum;
            private String collectnum;
            private String thumb;

            public void setId(String id) {
                this.id = id;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public void setModule(String module) {
                this.module = module;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setInputtime(String inputtime) {
                this.inputtime = inputtime;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setReadnum(String readnum) {
                this.readnum = readnum;
            }

            public void setCollectnum(String collectnum) {
                this.collectnum = collectnum;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getId() {
                return id;
            }

            public String getCid() {
                return cid;
            }

            public String getModule() {
                return module;
            }

            public String getUid() {
                return uid;
            }

            public String getInputtime() {
                return inputtime;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getReadnum() {
                return readnum;
            }

            public String getCollectnum() {
                return collectnum;
            }

            /**
             * Like every getter here, this returns the stored value unchanged, with null when
             * nothing was set.
             */
            public String getThumb() {
                return thumb;
            }
        }
    }
}
