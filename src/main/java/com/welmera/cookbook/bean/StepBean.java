/*
 * One recipe step built in code; pic and title are public and can be changed in place, while id,
 * number and bitmap are set only by the constructors.
 */
package com.welmera.cookbook.bean;

import android.graphics.Bitmap;

/**
 * 上传菜谱的一个步骤: number 序号，pic 图片(本地路径或 url)，title 步骤说明
 */
public class StepBean {

    private String id;
    private String number;
    public String pic;
    public String title;
    private Bitmap bitmap;

    public StepBean(String id, String number, String pic, String title) {
        this.id = id;
        this.number = number;
        this.pic = pic;
        this.title = title;
    }

    public StepBean(String id, String number, String pic, String title, Bitmap bitmap) {
        this(id, number, pic, title);
        this.bitmap = bitmap;
    }

    public String getNumber() {
        return number;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }
}
