/*
 * Holds user data in public fields with no accessors, so any code can read or replace each value
 * directly; user nests further UserBean instances of the same type.
 */
package com.welmera.cookbook.bean;

import java.util.List;

public class UserBean {
    public String user_id;

    public String total;
    public List<String> pics;

    public String car_name;
    public String user_name;
    public String nick_name;

    public String sex;
    public String region_id;

    /**
     * These four start as empty Strings, not null, unlike the other String fields.
     */
    public String car_flag = "";
    public String is_favorite;
    public String password = "";
    public String album_cnt = "";
    public String snap;
    public String follow_cnt;
    public String fans_cnt;
    public String points = "";
    public String area;
    public int birthday;
    public String shorts;
    public String double_fav;
    public String short_name;
    public double current_place_lng;
    public double current_place_lat;
    public long last_update_time;
    public List<UserBean> user;
}
