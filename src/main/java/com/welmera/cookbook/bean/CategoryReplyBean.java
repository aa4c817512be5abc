/*
 * Reply item built in code through its constructor; its fields have no setters, so values cannot
 * change after construction.
 */
package com.welmera.cookbook.bean;

/**
 * 一条回复(演示数据): 头像、名字、时间、内容、楼层
 */
public class CategoryReplyBean {

    private String id;
    private String img;
    private String name;
    private String time;
    private String content;
    private String floor;

    /**
     * Arguments are stored in the order given; six strings in a row can be swapped without a
     * compile error and would then show in the wrong place.
     */
    public CategoryReplyBean(String id, String img, String name, String time, String content, String floor) {
        this.id = id;
        this.img = img;
        this.name = name;
        this.time = time;
        this.content = content;
        this.floor = floor;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getFloor() {
        return floor;
    }
}
