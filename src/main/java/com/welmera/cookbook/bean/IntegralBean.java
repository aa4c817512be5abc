/*
 * Combines two shapes that share no state. One is a flat record of public integral_g* string
 * fields with constructors and accessors. The other is a status-plus-list wrapper whose DataEntity
 * items carry id, title, price, point and thumb. Setting one side never touches the other. The
 * flat fields are public, so they can be read or written directly as well as through the getters
 * and setters, and both routes see the same value.
 */
package com.welmera.cookbook.bean;

import java.util.List;

public class IntegralBean {
    /**
     * Public and mutable; the accessors below neither guard nor copy these fields.
     */
    public String integral_gid;
    public String integral_gname;
    public String integral_gpic;
    public String integral_gprice;
    public String integral_gintegral;
    public String integral_gsurplus;
    public String integral_gcolor;
    public String integral_ginstruction;

    /**
     * Leaves every integral_g* field null, state at 0 and data null.
     */
    public IntegralBean() {
    }

    /**
     * Sets only the first five fields, so integral_gsurplus, integral_gcolor and
     * integral_ginstruction stay null, as do state and data.
     */
    public IntegralBean(String integral_gid, String integral_gname, String integral_gpic, String integral_gprice, String integral_gintegral) {
        this.integral_gid = integral_gid;
        this.integral_gname = integral_gname;
        this.integral_gpic = integral_gpic;
        this.integral_gprice = integral_gprice;
        this.integral_gintegral = integral_gintegral;
    }

    /**
     * Sets all eight integral_g* fields in argument order; every argument is a String, so swapping
     * two still compiles and goes unnoticed.
     */
    public IntegralBean(String integral_gid, String integral_gname, String integral_gpic, String integral_gprice, String integral_gintegral, String integral_gsurplus, String integral_gcolor, String integral_ginstruction) {
        this.integral_gid = integral_gid;
        this.integral_gname = integral_gname;
        this.integral_gpic = integral_gpic;
        this.integral_gprice = integral_gprice;
        this.integral_gintegral = integral_gintegral;
        this.integral_gsurplus = integral_gsurplus;
        this.integral_gcolor = integral_gcolor;
        this.integral_ginstruction = integral_ginstruction;
    }

    public String getIntegral_gid() {
        return integral_gid;
    }

    public void setIntegral_gid(String integral_gid) {
        this.integral_gid = integral_gid;
    }

    public String getIntegral_gname() {
        return integral_gname;
    }

    public void setIntegral_gname(String integral_gname) {
        this.integral_gname = integral_gname;
    }

    public String getIntegral_gpic() {
        return integral_gpic;
    }

    public void setIntegral_gpic(String integral_gpic) {
        this.integral_gpic = integral_gpic;
    }

    public String getIntegral_gprice() {
        return integral_gprice;
    }

    public void setIntegral_gprice(String integral_gprice) {
        this.integral_gprice = integral_gprice;
    }

    public String getIntegral_gintegral() {
        return integral_gintegral;
    }

    public void setIntegral_gintegral(String integral_gintegral) {
        this.integral_gintegral = integral_gintegral;
    }

    public String getIntegral_gsurplus() {
        return integral_gsurplus;
    }

    public void setIntegral_gsurplus(String integral_gsurplus) {
        this.integral_gsurplus = integral_gsurplus;
    }

    public String getIntegral_gcolor() {
        return integral_gcolor;
    }

    public void setIntegral_gcolor(String integral_gcolor) {
        this.integral_gcolor = integral_gcolor;
    }

    public String getIntegral_ginstruction() {
        return integral_ginstruction;
    }

    public void setIntegral_ginstruction(String integral_ginstruction) {
        this.integral_ginstruction = integral_ginstruction;
    }

    /**
     * Independent of the integral_g* fields above; reads as 0 until setState is called.
     */
    private int state;

    /**
     * Null until setData runs; getData returns this list itself rather than a copy.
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
     * Static nested item. price and point are strings, so any comparison or sum needs a parse
     * first, which fails on null or non-numeric text.
     */
    public static class DataEntity {
        private String id;
        private String title;
        private String price;
        private String point;
        private String thumb;

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getPoint() {
            return point;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
