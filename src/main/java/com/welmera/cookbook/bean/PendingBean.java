/*
 * Holds a response made of an int state and one DataEntity, which groups four independent lists of
 * entity objects: CaipuEntity, CycpEntity, SpcpEntity and TieziEntity. Every field has a setter
 * that stores the given reference and a getter that returns it, with no validation, copying or
 * derived values, so objects can be filled in any order and read back unchanged. CaipuEntity also
 * nests two lists of name/value pair types. Apart from CycpEntity, whose constructor takes every
 * field, instances start with Java defaults: state is 0 and every reference, including each list,
 * is null until its setter runs.
 */
package com.welmera.cookbook.bean;

import java.util.List;

public class PendingBean {

    /**
     * Primitive int, so a bean whose state was never set reads back 0, which cannot be told apart
     * from an explicit 0.
     */
    private int state;

    /**
     * Null until setData is called, so chaining getData().getCaipu() on a fresh bean throws
     * NullPointerException.
     */
    private DataEntity data;

    /**
     * Accepts any int without range checks; no value is given a special meaning inside this class.
     */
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
     * Static nested class, so it can be created as new PendingBean.DataEntity() without a
     * PendingBean instance. The other beans have their own nested DataEntity classes, which are
     * separate types, so refer to this one through PendingBean.
     */
    public static class DataEntity {

        /**
         * The four lists are independent: nothing requires them to be the same length or
         * non-empty, and any one may be null while the others are set.
         */
        private List<CaipuEntity> caipu;

        private List<CycpEntity> cycp;

        private List<SpcpEntity> spcp;

        private List<TieziEntity> tiezi;

        /**
         * Stores the caller's list reference itself, so later adds or removes on that list are
         * visible through getCaipu, and changes made through the returned list reach the caller's
         * list.
         */
        public void setCaipu(List<CaipuEntity> caipu) {
            this.caipu = caipu;
        }

        public void setCycp(List<CycpEntity> cycp) {
            this.cycp = cycp;
        }

        public void setSpcp(List<SpcpEntity> spcp) {
            this.spcp = spcp;
        }

        public void setTiezi(List<TieziEntity> tiezi) {
            this.tiezi = tiezi;
        }

        /**
         * Returns null if setCaipu was never called; otherwise it returns whatever list was last
         * stored, which may be empty, so callers that care must check for both cases.
         */
        public List<CaipuEntity> getCaipu() {
            return caipu;
        }

        public List<CycpEntity> getCycp() {
            return cycp;
        }

        public List<SpcpEntity> getSpcp() {
            return spcp;
        }

        public List<TieziEntity> getTiezi() {
            return tiezi;
        }

        /**
         * Has readnum, collectnum, thoughts, tags, lei, stepnum and peiliao, which CycpEntity and
         * SpcpEntity lack, and its step is a List of StepEntity rather than a String. Code cannot
         * treat these three types interchangeably even where field names match.
         */
        public static class CaipuEntity {
            private String id;
            private String catid;
            private String title;
            private String thumb;
            /**
             * keywords, hits, url, inputip, tags and lei are typed Object, so they accept any
             * value; code reading them must check the runtime type with instanceof before casting,
             * or a ClassCastException results.
             */
            private Object keywords;
            private String description;
            private Object hits;
            private String uid;
            private String author;
            private String status;
            private Object url;
            private String link_id;
            private String tableid;
            private Object inputip;
            /**
             * inputtime and updatetime are held as Strings, not date types, so any ordering or
             * arithmetic on them needs the caller to parse them first.
             */
            private String inputtime;
            private String updatetime;
            private String displayorder;
            /**
             * readnum, collectnum and message_total are Strings. Compared as text, "10" sorts
             * before "9", and Integer.parseInt throws NumberFormatException on an empty or
             * non-numeric value.
             */
            private String readnum;
            private String collectnum;
            private String message_total;
            private String thoughts;
            private Object tags;
            private Object lei;
            /**
             * stepnum is set independently of the step list, and nothing here keeps it equal to
             * step.size(); a list of 3 entries can sit beside a stepnum of "5".
             */
            private String stepnum;
            private String type;
            /**
             * peiliao and step default to null, not to empty lists, so iterating getPeiliao() or
             * getStep() on an entity whose setter never ran throws NullPointerException.
             */
            private List<PeiliaoEntity> peiliao;
            private List<StepEntity> step;

            /**
             * id is a String, so ids must be compared with equals rather than ==, and "12" and
             * "012" count as different values.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setCatid(String catid) {
                this.catid = catid;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setKeywords(Object keywords) {
                this.keywords = keywords;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setHits(Object hits) {
                this.hits = hits;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUrl(Object url) {
                this.url = url;
            }

            public void setLink_id(String link_id) {
                this.link_id = link_id;
            }

            public void setTableid(String tableid) {
                this.tableid = tableid;
            }

            public void setInputip(Object inputip) {
                this.inputip = inputip;
            }

            public void setInputtime(String inputtime) {
                this.inputtime = inputtime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public void setDisplayorder(String displayorder) {
                this.displayorder = displayorder;
            }

            public void setReadnum(String readnum) {
                this.readnum = readnum;
            }

            public void setCollectnum(String collectnum) {
                this.collectnum = collectnum;
            }

            public void setMessage_total(String message_total) {
                this.message_total = message_total;
            }

            public void setThoughts(String thoughts) {
                this.thoughts = thoughts;
            }

            public void setTags(Object tags) {
                this.tags = tags;
            }

            public void setLei(Object lei) {
                this.lei = lei;
            }

            public void setStepnum(String stepnum) {
                this.stepnum = stepnum;
            }

            public void setType(String type) {
                this.type = type;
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

            public String getCatid() {
                return catid;
            }

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }

            public Object getKeywords() {
                return keywords;
            }

            public String getDescription() {
                return description;
            }

            public Object getHits() {
                return hits;
            }

            public String getUid() {
                return uid;
            }

            public String getAuthor() {
                return author;
            }

            public String getStatus() {
                return status;
            }

            public Object getUrl() {
                return url;
            }

            public String getLink_id() {
                return link_id;
            }

            public String getTableid() {
                return tableid;
            }

            public Object getInputip() {
                return inputip;
            }

            public String getInputtime() {
                return inputtime;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public String getDisplayorder() {
                return displayorder;
            }

            public String getReadnum() {
                return readnum;
            }

            public String getCollectnum() {
                return collectnum;
            }

            public String getMessage_total() {
                return message_total;
            }

            public String getThoughts() {
                return thoughts;
            }

            public Object getTags() {
                return tags;
            }

            public Object getLei() {
                return lei;
            }

            public String getStepnum() {
                return stepnum;
            }

            public String getType() {
                return type;
            }

            public List<PeiliaoEntity> getPeiliao() {
                return peiliao;
            }

            /**
             * Returns the stored list itself, so modifying the returned list changes this entity's
             * steps directly.
             */
            public List<StepEntity> getStep() {
                return step;
            }

            /**
             * Holds one name/value String pair. It has the same shape as PeiliaoEntity but is a
             * separate type, so a List of PeiliaoEntity cannot be passed to setStep, nor the
             * reverse.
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

            /**
             * Has the same two String fields as StepEntity, and both start null, so a pair built
             * with only setName still returns null from getValue.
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

        /**
         * The only entity type here with an explicit constructor. Declaring it removes Java's
         * implicit no-argument constructor, so every instance must be built with all 22 values,
         * and new CycpEntity() does not compile.
         */
        public static class CycpEntity {
            private String id;
            private String catid;
            private String title;
            private String thumb;
            private Object keywords;
            private String description;
            private Object hits;
            private String uid;
            private String author;
            private String status;
            private Object url;
            private String link_id;
            private String tableid;
            private Object inputip;
            private String inputtime;
            private String updatetime;
            private String displayorder;
            private String message_total;
            /**
             * tags1 is a String while tags2 is an Object; CaipuEntity instead has a single Object
             * field named tags.
             */
            private String tags1;
            private Object tags2;
            /**
             * step here is a single String, not the List of StepEntity that CaipuEntity holds
             * under the same name.
             */
            private String step;
            private String type;

            /**
             * Arguments are assigned positionally in declaration order. Many neighbouring
             * parameters are Strings, such as message_total and tags1, or step and type, so
             * swapping two of them compiles silently and stores the values in the wrong fields.
             * Object parameters such as keywords, hits, url, inputip and tags2 accept any value,
             * including a String passed by mistake.
             */
            public CycpEntity(String id, String catid, String title, String thumb, Object keywords, String description, Object hits, String uid, String author, String status, Object url, String link_id, String tableid, Object inputip, String inputtime, String updatetime, String displayorder, String message_total, String tags1, Object tags2, String step, String type) {
                this.id = id;
                this.catid = catid;
                this.title = title;
                this.thumb = thumb;
                this.keywords = keywords;
                this.description = description;
                this.hits = hits;
                this.uid = uid;
                this.author = author;
                this.status = status;
                this.url = url;
                this.link_id = link_id;
                this.tableid = tableid;
                this.inputip = inputip;
                this.inputtime = inputtime;
                this.updatetime = updatetime;
                this.displayorder = displayorder;
                this.message_total = message_total;
                this.tags1 = tags1;
                this.tags2 = tags2;
                this.step = step;
                this.type = type;
            }

            /**
             * Setters remain alongside the constructor, so any field can be changed after
             * construction, and instances are mutable.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setCatid(String catid) {
                this.catid = catid;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setKeywords(Object keywords) {
                this.keywords = keywords;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setHits(Object hits) {
                this.hits = hits;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUrl(Object url) {
                this.url = url;
            }

            public void setLink_id(String link_id) {
                this.link_id = link_id;
            }

            public void setTableid(String tableid) {
                this.tableid = tableid;
            }

            public void setInputip(Object inputip) {
                this.inputip = inputip;
            }

            public void setInputtime(String inputtime) {
                this.inputtime = inputtime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public void setDisplayorder(String displayorder) {
                this.displayorder = displayorder;
            }

            public void setMessage_total(String message_total) {
                this.message_total = message_total;
            }

            public void setTags1(String tags1) {
                this.tags1 = tags1;
            }

            public void setTags2(Object tags2) {
                this.tags2 = tags2;
            }

            public void setStep(String step) {
                this.step = step;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getId() {
                return id;
            }

            public String getCatid() {
                return catid;
            }

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }

            public Object getKeywords() {
                return keywords;
            }

            public String getDescription() {
                return description;
            }

            public Object getHits() {
                return hits;
            }

            public String getUid() {
                return uid;
            }

            public String getAuthor() {
                return author;
            }

            public String getStatus() {
                return status;
            }

            public Object getUrl() {
                return url;
            }

            public String getLink_id() {
                return link_id;
            }

            public String getTableid() {
                return tableid;
            }

            public Object getInputip() {
                return inputip;
            }

            public String getInputtime() {
                return inputtime;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public String getDisplayorder() {
                return displayorder;
            }

            public String getMessage_total() {
                return message_total;
            }

            public String getTags1() {
                return tags1;
            }

            public Object getTags2() {
                return tags2;
            }

            public String getStep() {
                return step;
            }

            public String getType() {
                return type;
            }
        }

        /**
         * Declares the same 22 fields as CycpEntity but no constructor, so it has Java's default
         * no-argument constructor and is filled only through setters. Its field order also
         * differs, with tags1, tags2 and step coming before message_total.
         */
        public static class SpcpEntity {
            private String id;
            private String catid;
            private String title;
            private String thumb;
            private Object keywords;
            private String description;
            private Object hits;
            private String uid;
            private String author;
            private String status;
            private Object url;
            private String link_id;
            private String tableid;
            private Object inputip;
            private String inputtime;
            private String updatetime;
            private String displayorder;
            private String tags1;
            private Object tags2;
            private String step;
            private String message_total;
            private String type;

            public void setId(String id) {
                this.id = id;
            }

            public void setCatid(String catid) {
                this.catid = catid;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setKeywords(Object keywords) {
                this.keywords = keywords;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setHits(Object hits) {
                this.hits = hits;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUrl(Object url) {
                this.url = url;
            }

            public void setLink_id(String link_id) {
                this.link_id = link_id;
            }

            public void setTableid(String tableid) {
                this.tableid = tableid;
            }

            public void setInputip(Object inputip) {
                this.inputip = inputip;
            }

            public void setInputtime(String inputtime) {
                this.inputtime = inputtime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public void setDisplayorder(String displayorder) {
                this.displayorder = displayorder;
            }

            public void setTags1(String tags1) {
                this.tags1 = tags1;
            }

            public void setTags2(Object tags2) {
                this.tags2 = tags2;
            }

            public void setStep(String step) {
                this.step = step;
            }

            public void setMessage_total(String message_total) {
                this.message_total = message_total;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getId() {
                return id;
            }

            public String getCatid() {
                return catid;
            }

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }

            public Object getKeywords() {
                return keywords;
            }

            public String getDescription() {
                return description;
            }

            public Object getHits() {
                return hits;
            }

            public String getUid() {
                return uid;
            }

            public String getAuthor() {
                return author;
            }

            public String getStatus() {
                return status;
            }

            public Object getUrl() {
                return url;
            }

            public String getLink_id() {
                return link_id;
            }

            public String getTableid() {
                return tableid;
            }

            public Object getInputip() {
                return inputip;
            }

            public String getInputtime() {
                return inputtime;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public String getDisplayorder() {
                return displayorder;
            }

            public String getTags1() {
                return tags1;
            }

            public Object getTags2() {
                return tags2;
            }

            public String getStep() {
                return step;
            }

            public String getMessage_total() {
                return message_total;
            }

            public String getType() {
                return type;
            }
        }

        /**
         * Carries a smaller set of fields than the other entity types. Its thumb is typed Object,
         * while every other thumb in this file is a String, so it must be type-checked before
         * being used as text.
         */
        public static class TieziEntity {
            private String id;
            private String title;
            private String catid;
            private String author;
            private String inputtime;
            /**
             * commentnum is a String, so any numeric comparison or arithmetic on it needs the
             * caller to parse it first.
             */
            private String commentnum;
            private Object thumb;

            public void setId(String id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setCatid(String catid) {
                this.catid = catid;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setInputtime(String inputtime) {
                this.inputtime = inputtime;
            }

            public void setCommentnum(String commentnum) {
                this.commentnum = commentnum;
            }

            public void setThumb(Object thumb) {
                this.thumb = thumb;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCatid() {
                return catid;
            }

            public String getAuthor() {
                return author;
            }

            public String getInputtime() {
                return inputtime;
            }

            public String getCommentnum() {
                return commentnum;
            }

            public Object getThumb() {
                return thumb;
            }
        }
    }
}
