/*
 * Read-only holder for a recipe detail reply; the single data object inherits every field of
 * BussinessDetailBean.DataEntity and adds three more.
 */
package com.welmera.cookbook.bean;

import java.util.List;

/**
 * 菜谱详情: data 同 BussinessDetailBean 的 data，加上心得(thoughts)、小贴士(description)和配料(peiliao)
 */
public class GeneralDetailBean {

    private int state;
    private DataEntity data;

    public int getState() {
        return state;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity extends BussinessDetailBean.DataEntity {

        private String thoughts;
        private String description;
        /**
         * Stays null when the reply has no peiliao array.
         */
        private List<PeiliaoEntity> peiliao;

        public String getThoughts() {
            return thoughts;
        }

        public String getDescription() {
            return description;
        }

        public List<PeiliaoEntity> getPeiliao() {
            return peiliao;
        }

        /**
         * Adds no fields, so each item carries exactly the GeneralMenuBean ingredient fields.
         */
        public static class PeiliaoEntity extends GeneralMenuBean.DataEntity.PeiliaoEntity {
        }
    }
}
