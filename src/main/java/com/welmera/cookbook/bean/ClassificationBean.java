/*
 * Plays two roles: a hand-built category entry made with the three-argument constructor, and the
 * classification reply mapped from JSON through the no-argument constructor. The two field sets do
 * not overlap, so a hand-built entry has state 0 and null data, while a mapped reply leaves id,
 * pic and name null unless the reply sends them.
 */
package com.welmera.cookbook.bean;

import java.util.List;

/**
 * 菜谱分类: 手工造的一项(id, pic=图标资源 id, name)，也是分类接口的返回
 * {state, data:[{name, thumb, det:[{id, title}]}]}
 */
public class ClassificationBean {

    private String id;
    /**
     * Held as a string, so a drawable resource id must be parsed back to an int before it can be
     * used.
     */
    private String pic;
    private String name;
    private int state;
    private List<DataEntity> data;

    public ClassificationBean() {
    }

    public ClassificationBean(String id, String pic, String name) {
        this.id = id;
        this.pic = pic;
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String name;
        private String thumb;
        /**
         * Sub-categories of this category; each DetEntity pairs a sub-category id with its title.
         */
        private List<DetEntity> det;

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public List<DetEntity> getDet() {
            return det;
        }

        public static class DetEntity {

            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
