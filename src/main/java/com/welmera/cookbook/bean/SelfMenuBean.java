/*
 * Holds a nested tree of plain data: an int state and a DataEntity that carries four separate
 * lists, caipu, cycp, spcp and tiezi, whose element classes nest their own name/value entries.
 * Every setter stores the argument it is given and every getter returns the stored value, with no
 * checks, copying or conversion, so a list handed in stays shared with whoever passed it. Nothing
 * is computed or kept in sync between fields. Unset fields keep Java defaults, 0 for ints and null
 * for references, so readers must handle null at each level of the tree.
 */
package com.welmera.cookbook.bean;

import java.util.List;

public class SelfMenuBean {

    /**
     * A primitive int, so a bean whose setState is never called reports 0, and a reader cannot
     * tell that apart from a state that was set to 0.
     */
    private int state;
    /**
     * Starts null; getData().getCaipu() throws NullPointerException on a bean where setData was
     * never called, so check getData() first.
     */
    private DataEntity data;

    /**
     * Accepts any int, negatives included; no range or meaning is enforced here.
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * Stores the reference itself, so later changes made to that DataEntity through another
     * reference show up through this bean too.
     */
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
     * Groups four lists that are set and read independently; none is required, and each starts
     * null rather than empty, so getSpcp().size() throws NullPointerException until setSpcp has
     * been called, while setSpcp(new ArrayList<>()) makes it return 0.
     */
    public static class DataEntity {
        /**
         * Its element type differs in shape from the cycp and spcp ones: several scalar fields are
         * Object rather than String, and it adds a peiliao list and an int stepnum.
         */
        private List<CaipuEntity> caipu;
        /**
         * CycpEntity and SpcpEntity declare the same fields yet are unrelated classes, so a
         * List<CycpEntity> cannot be passed to setSpcp, and moving an item between the lists means
         * building a new object field by field.
         */
        private List<CycpEntity> cycp;
        private List<SpcpEntity> spcp;
        /**
         * Declared with a wildcard, so elements read through getTiezi come back typed only as
         * Object and must be cast by the caller, and nothing but null can be added through this
         * reference.
         */
        private List<?> tiezi;

        /**
         * Keeps the caller's list, not a copy: adding to that list after this call changes what
         * getCaipu returns.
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

        /**
         * Takes a list of any element type, such as a List<String> or a List<Integer>, because
         * List<?> accepts every parameterized List.
         */
        public void setTiezi(List<?> tiezi) {
            this.tiezi = tiezi;
        }

        /**
         * Hands back the stored list itself, so a caller that removes an entry also removes it
         * from this bean; returns null if never set.
         */
        public List<CaipuEntity> getCaipu() {
            return caipu;
        }

        /**
         * Returns the stored list or null; there is no empty-list fallback.
         */
        public List<CycpEntity> getCycp() {
            return cycp;
        }

        public List<SpcpEntity> getSpcp() {
            return spcp;
        }

        /**
         * Returns the stored wildcard list or null; an element reads as Object, so (String)
         * getTiezi().get(0) works only if the caller knows the element type, otherwise a
         * ClassCastException follows.
         */
        public List<?> getTiezi() {
            return tiezi;
        }

        /**
         * Holds one caipu entry. Six of its scalar fields are Object and the others String, except
         * stepnum, which is int; its peiliao and step entries are lists of small name/value
         * classes nested inside it.
         */
        public static class CaipuEntity {

            private String id;
            private String catid;
            private String title;
            private String thumb;
            /**
             * Typed Object, so whatever value is stored comes back with its own runtime type: a
             * String set here returns as a String, a List as a List; callers wanting text must
             * test with instanceof or call toString, which throws NullPointerException on an unset
             * field.
             */
            private Object keywords;
            private String description;
            /**
             * Object here, while the same-named field is String in CycpEntity and SpcpEntity; code
             * handling all three kinds cannot read hits through one String-typed path without
             * converting.
             */
            private Object hits;
            private String uid;
            private Object lei;
            private String author;
            private String status;
            private Object url;
            private String link_id;
            private String tableid;
            private Object inputip;
            /**
             * inputtime and updatetime are plain Strings with no parsing or format check;
             * comparing them with String.compareTo orders them character by character, so "9"
             * sorts after "10".
             */
            private String inputtime;
            private String updatetime;
            private String displayorder;
            /**
             * readnum, collectnum, message_total and commentnum are Strings, so arithmetic needs
             * parsing first: Integer.parseInt("12") gives 12, while a non-numeric value or null
             * throws NumberFormatException.
             */
            private String readnum;
            private String collectnum;
            private String message_total;
            private String thoughts;
            /**
             * A single Object here, whereas CycpEntity and SpcpEntity split tags into two Strings,
             * tags1 and tags2.
             */
            private Object tags;
            private String commentnum;
            /**
             * Defaults to 0 and is never derived from the step list.
             */
            private int stepnum;
            private String type;
            /**
             * Both lists keep entries in the order of the list given to their setter, since the
             * list object is stored as is.
             */
            private List<PeiliaoEntity> peiliao;
            private List<StepEntity> step;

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

            public void setLei(Object lei) {
                this.lei = lei;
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

            public void setCommentnum(String commentnum) {
                this.commentnum = commentnum;
            }

            /**
             * Changes only stepnum; nothing ties it to step.size(), so after setStep with a
             * three-entry list and no setStepnum call, getStepnum still returns 0.
             */
            public void setStepnum(int stepnum) {
                this.stepnum = stepnum;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Stores the given list; passing null clears it, and getPeiliao then returns null.
             */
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

            /**
             * This and the other Object getters, for hits, lei, url, inputip and tags, need a cast
             * or instanceof test before String methods can be called on the result.
             */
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

            public Object getLei() {
                return lei;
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

            public String getCommentnum() {
                return commentnum;
            }

            /**
             * Returns the stored count, which may differ from getStep().size() because the two are
             * set separately.
             */
            public int getStepnum() {
                return stepnum;
            }

            public String getType() {
                return type;
            }

            public List<PeiliaoEntity> getPeiliao() {
                return peiliao;
            }

            /**
             * Returns the stored step list or null; its entries are CaipuEntity.StepEntity, a
             * different type from the StepEntity classes of CycpEntity and SpcpEntity.
             */
            public List<StepEntity> getStep() {
                return step;
            }

            /**
             * Holds one peiliao entry as two free-form Strings; nothing requires either to be
             * non-null or non-empty.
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
             * Same name/value shape as PeiliaoEntity but a separate type, so a PeiliaoEntity
             * cannot be placed in the step list.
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
         * Holds one cycp entry with only String scalar fields. Declaring the constructor below
         * removes the implicit no-arg one, so instances can only be built through that 23-argument
         * constructor.
         */
        public static class CycpEntity {

            private String id;
            private String catid;
            private String title;
            private String thumb;
            private String keywords;
            private String description;
            private String hits;
            private String uid;
            private String author;
            private String status;
            private String url;
            private String link_id;
            private String tableid;
            private String inputip;
            private String inputtime;
            private String updatetime;
            private String displayorder;
            private String message_total;
            private String tags1;
            private String tags2;
            private String type;
            private String commentnum;
            private String readnum;
            private String collectnum;
            /**
             * Not filled by the constructor, so null until setStep runs.
             */
            private List<StepEntity> step;

            /**
             * Assigns 23 of the 25 fields; commentnum and step stay null until their setters run.
             * Every parameter is a String, so swapping two arguments still compiles and silently
             * puts values in the wrong fields, and the order here differs from the field order:
             * type is followed directly by readnum and collectnum, with commentnum absent.
             */
            public CycpEntity(String id, String catid, String title, String thumb, String keywords, String description, String hits, String uid, String author, String status, String url, String link_id, String tableid, String inputip, String inputtime, String updatetime, String displayorder, String message_total, String tags1, String tags2, String type, String readnum, String collectnum) {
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
                this.type = type;
                this.readnum = readnum;
                this.collectnum = collectnum;
            }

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

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setHits(String hits) {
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

            public void setUrl(String url) {
                this.url = url;
            }

            public void setLink_id(String link_id) {
                this.link_id = link_id;
            }

            public void setTableid(String tableid) {
                this.tableid = tableid;
            }

            public void setInputip(String inputip) {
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

            public void setTags2(String tags2) {
                this.tags2 = tags2;
            }

            /**
             * The only way to give commentnum a value, since the constructor does not take it.
             */
            public void setCommentnum(String commentnum) {
                this.commentnum = commentnum;
            }

            public void setReadnum(String readnum) {
                this.readnum = readnum;
            }

            public void setCollectnum(String collectnum) {
                this.collectnum = collectnum;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Stores the list itself; entries must be CycpEntity.StepEntity, which a List of
             * another StepEntity class cannot satisfy.
             */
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

            public String getKeywords() {
                return keywords;
            }

            public String getDescription() {
                return description;
            }

            public String getHits() {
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

            public String getUrl() {
                return url;
            }

            public String getLink_id() {
                return link_id;
            }

            public String getTableid() {
                return tableid;
            }

            public String getInputip() {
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

            public String getTags2() {
                return tags2;
            }

            public String getCommentnum() {
                return commentnum;
            }

            public String getReadnum() {
                return readnum;
            }

            public String getCollectnum() {
                return collectnum;
            }

            public String getType() {
                return type;
            }

            public List<StepEntity> getStep() {
                return step;
            }

            /**
             * Same name/value shape as the StepEntity classes of CaipuEntity and SpcpEntity, but a
             * distinct type; converting between them means copying name and value into a new
             * object.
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
         * Holds one spcp entry with the same fields as CycpEntity, but declares no constructor, so
         * the compiler supplies a public no-arg one; every field starts null and is filled only
         * through setters.
         */
        public static class SpcpEntity {

            private String id;
            private String catid;
            private String title;
            private String thumb;
            private String keywords;
            private String description;
            private String hits;
            private String uid;
            private String author;
            private String status;
            private String url;
            private String link_id;
            private String tableid;
            private String inputip;
            private String inputtime;
            private String updatetime;
            private String displayorder;
            private String message_total;
            private String tags1;
            private String tags2;
            private String type;
            private String commentnum;
            private String readnum;
            private String collectnum;
            /**
             * Null until setStep is called; getStep then returns null rather than an empty list.
             */
            private List<StepEntity> step;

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

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setHits(String hits) {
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

            public void setUrl(String url) {
                this.url = url;
            }

            public void setLink_id(String link_id) {
                this.link_id = link_id;
            }

            public void setTableid(String tableid) {
                this.tableid = tableid;
            }

            public void setInputip(String inputip) {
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

            public void setTags2(String tags2) {
                this.tags2 = tags2;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setCommentnum(String commentnum) {
                this.commentnum = commentnum;
            }

            public void setReadnum(String readnum) {
                this.readnum = readnum;
            }

            public void setCollectnum(String collectnum) {
                this.collectnum = collectnum;
            }

            /**
             * Stores the caller's list; later additions to it appear through getStep.
             */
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

            public String getKeywords() {
                return keywords;
            }

            public String getDescription() {
                return description;
            }

            public String getHits() {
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

            public String getUrl() {
                return url;
            }

            public String getLink_id() {
                return link_id;
            }

            public String getTableid() {
                return tableid;
            }

            public String getInputip() {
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

            public String getTags2() {
                return tags2;
            }

            public String getType() {
                return type;
            }

            public String getCommentnum() {
                return commentnum;
            }

            public String getReadnum() {
                return readnum;
            }

            public String getCollectnum() {
                return collectnum;
            }

            public List<StepEntity> getStep() {
                return step;
            }

            /**
             * Free-form name/value pair with no checks, and a distinct class from the two other
             * StepEntity types in this bean.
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
    }
}
