/*
 * Carries a status code and one detail record with thumb, title, point, remain, description and a
 * list of name/value property pairs. All values are stored and returned exactly as given. The
 * class neither parses the string fields nor copies the property list.
 */
package com.welmera.cookbook.bean;

import java.util.List;

public class IntegralDetailBean {

    private int state;

    /**
     * Null until setData runs, so callers must check it before reading nested fields.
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
        private String thumb;
        private String title;
        private String point;
        /**
         * point and remain are text, so numeric use needs the caller to parse them, and a null or
         * non-numeric value fails that parse.
         */
        private String remain;
        private String description;
        /**
         * Null until setProperty runs, and getProperty returns the same list reference, so callers
         * must tell an unset list apart from an empty one themselves.
         */
        private List<PropertyEntity> property;

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public void setRemain(String remain) {
            this.remain = remain;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setProperty(List<PropertyEntity> property) {
            this.property = property;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getPoint() {
            return point;
        }

        public String getRemain() {
            return remain;
        }

        public String getDescription() {
            return description;
        }

        public List<PropertyEntity> getProperty() {
            return property;
        }

        /**
         * Static nested pair, so items can be made without an outer instance; name and value are
         * plain strings.
         */
        public static class PropertyEntity {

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
