/*
 * Holds a status code and one user record made of plain strings, ints and a boolean. Each field
 * has a matching setter and getter that store and return the value as is, with no parsing,
 * trimming or checks. String fields read as null until set, int fields as 0 and watched as false,
 * so a caller cannot tell an unset count from a real zero. The record includes password, salt and
 * token values, which any caller gets from the getters like any other field.
 */
package com.welmera.cookbook.bean;

public class OtherGeneralInfoBean {

    private int state;

    /**
     * A single nested object that is null until setData runs, so getData().getUid() throws
     * NullPointerException if no record was set.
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
     * Static nested, so a record can be created and filled on its own, without an enclosing
     * OtherGeneralInfoBean.
     */
    public static class DataEntity {
        /**
         * uid is held as text, so comparing two ids must use equals rather than ==.
         */
        private String uid;
        private String email;
        private String username;
        /**
         * password, salt and token sit alongside display fields and have the same plain accessors;
         * nothing here masks them.
         */
        private String password;
        private String salt;
        private String name;
        private String phone;
        private String avatar;
        /**
         * money, freeze, spend, score and experience are text, so arithmetic on them needs a parse
         * first, which fails on null or non-numeric text.
         */
        private String money;
        private String freeze;
        private String spend;
        private String score;
        private String experience;
        /**
         * adminid, groupid and levelid are kept as strings, so a numeric comparison between them
         * requires parsing.
         */
        private String adminid;
        private String groupid;
        private String levelid;
        private String overdue;
        private String regip;
        /**
         * regtime and overdue are stored as raw text rather than a date type, so any time handling
         * is left to the caller.
         */
        private String regtime;
        private String randcode;
        /**
         * ismobile and is_auth are typed as String, unlike watched below, so any test on them is a
         * text comparison done by the caller.
         */
        private String ismobile;
        private String token;
        private String openid;
        private String totalScore;
        private String complete;
        private String is_auth;
        private String gender;
        private String hometown;
        private String signature;
        /**
         * The fields from orders through draftnum are ints that default to 0 when never set, and
         * nothing stops a negative value from being stored.
         */
        private int orders;
        private int favourite;
        private int focus;
        private int fans;
        private int recipes;
        private int posts;
        private int unresolved;
        private int draftnum;
        /**
         * The record's only boolean field; it stays false until setWatched(true) is called.
         */
        private boolean watched;

        /**
         * Setters overwrite without checks, so passing null clears a string field and the last
         * call wins.
         */
        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Stores the password text exactly as passed, with no hashing or transformation.
         */
        public void setPassword(String password) {
            this.password = password;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setFreeze(String freeze) {
            this.freeze = freeze;
        }

        public void setSpend(String spend) {
            this.spend = spend;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public void setAdminid(String adminid) {
            this.adminid = adminid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public void setLevelid(String levelid) {
            this.levelid = levelid;
        }

        public void setOverdue(String overdue) {
            this.overdue = overdue;
        }

        public void setRegip(String regip) {
            this.regip = regip;
        }

        public void setRegtime(String regtime) {
            this.regtime = regtime;
        }

        public void setRandcode(String randcode) {
            this.randcode = randcode;
        }

        public void setIsmobile(String ismobile) {
            this.ismobile = ismobile;
        }

        /**
         * The token is stored as given, and getToken returns that same value to any caller.
         */
        public void setToken(String token) {
            this.token = token;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public void setComplete(String complete) {
            this.complete = complete;
        }

        public void setIs_auth(String is_auth) {
            this.is_auth = is_auth;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setHometown(String hometown) {
            this.hometown = hometown;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        /**
         * Accepts any int, including negatives, with no bounds enforced.
         */
        public void setOrders(int orders) {
            this.orders = orders;
        }

        public void setFavourite(int favourite) {
            this.favourite = favourite;
        }

        public void setFocus(int focus) {
            this.focus = focus;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public void setRecipes(int recipes) {
            this.recipes = recipes;
        }

        public void setPosts(int posts) {
            this.posts = posts;
        }

        public void setUnresolved(int unresolved) {
            this.unresolved = unresolved;
        }

        public void setDraftnum(int draftnum) {
            this.draftnum = draftnum;
        }

        public void setWatched(boolean watched) {
            this.watched = watched;
        }

        /**
         * Getters return the stored value directly, and since strings are immutable, callers
         * cannot change the record through them.
         */
        public String getUid() {
            return uid;
        }

        public String getEmail() {
            return email;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }

        public String getSalt() {
            return salt;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMoney() {
            return money;
        }

        public String getFreeze() {
            return freeze;
        }

        public String getSpend() {
            return spend;
        }

        public String getScore() {
            return score;
        }

        public String getExperience() {
            return experience;
        }

        public String getAdminid() {
            return adminid;
        }

        public String getGroupid() {
            return groupid;
        }

        public String getLevelid() {
            return levelid;
        }

        public String getOverdue() {
            return overdue;
        }

        public String getRegip() {
            return regip;
        }

        public String getRegtime() {
            return regtime;
        }

        public String getRandcode() {
            return randcode;
        }

        public String getIsmobile() {
            return ismobile;
        }

        public String getToken() {
            return token;
        }

        public String getOpenid() {
            return openid;
        }

        /**
         * totalScore is separate from score and nothing keeps the two consistent; each getter
         * returns only what its own setter stored.
         */
        public String getTotalScore() {
            return totalScore;
        }

        public String getComplete() {
            return complete;
        }

        public String getIs_auth() {
            return is_auth;
        }

        public String getGender() {
            return gender;
        }

        public String getHometown() {
            return hometown;
        }

        public String getSignature() {
            return signature;
        }

        public int getOrders() {
            return orders;
        }

        public int getFavourite() {
            return favourite;
        }

        public int getFocus() {
            return focus;
        }

        public int getFans() {
            return fans;
        }

        public int getRecipes() {
            return recipes;
        }

        public int getPosts() {
            return posts;
        }

        public int getUnresolved() {
            return unresolved;
        }

        public int getDraftnum() {
            return draftnum;
        }

        /**
         * Uses the is-prefix form for a boolean getter, so bean tools see the property as watched.
         */
        public boolean isWatched() {
            return watched;
        }
    }
}
