/*
 * Holds an int state and a DataEntity of account data: identity and login strings, money- and
 * score-like strings, registration details, profile text, one Object field and eight int counters.
 * Each member has a setter that stores its argument and a getter that returns it, with no
 * validation, parsing or derived values, so values stay exactly as they were set. References start
 * null and ints start 0 until set, and getData returns null until setData runs.
 */
package com.welmera.cookbook.bean;

public class UserGeneralInfoBean {

    /**
     * Primitive, so it reads 0 when never set; an unset state and a state of 0 look the same to
     * callers.
     */
    private int state;
    /**
     * Null until setData runs; getData().getUid() on such a bean throws NullPointerException.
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
     * Mixes representations: counts such as orders and fans are int, while money, freeze, spend,
     * score, experience and totalScore are String even though they look numeric.
     */
    public static class DataEntity {

        private String uid;
        private String email;
        private String username;
        /**
         * password, salt and token are kept and returned exactly as set; this class performs no
         * hashing, masking or clearing of them.
         */
        private String password;
        private String salt;
        private String name;
        private String phone;
        private String avatar;
        /**
         * Kept as String, so arithmetic needs parsing first: Double.parseDouble("12.50") gives
         * 12.5, but Integer.parseInt("12.50") throws NumberFormatException, and
         * Integer.parseInt(null) throws it too.
         */
        private String money;
        private String freeze;
        private String spend;
        private String score;
        private String experience;
        private String adminid;
        private String groupid;
        private String levelid;
        private String overdue;
        private String regip;
        /**
         * regip and regtime are free-form Strings; no address or time format is checked.
         */
        private String regtime;
        private String randcode;
        /**
         * The only Object field: its getter returns whatever was stored, with that object's
         * runtime type, so callers must test or cast it before use.
         */
        private Object ismobile;
        private String token;
        private String openid;
        private String totalScore;
        private String complete;
        /**
         * is_auth and complete are Strings, so any check on them compares text, as in
         * "1".equals(getIs_auth()), which returns false rather than throwing when the field is
         * null.
         */
        private String is_auth;
        private String gender;
        private String hometown;
        private String signature;
        /**
         * The eight counters from orders to draftnum are int and default to 0, so a counter never
         * set and a genuine count of 0 cannot be told apart, unlike the String fields, which are
         * null when unset.
         */
        private int orders;
        private int favourite;
        private int focus;
        private int fans;
        private int recipes;
        private int posts;
        private int unresolved;
        private int draftnum;

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setUsername(String username) {
            this.username = username;
        }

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

        /**
         * Accepts any object, null included, with no type restriction.
         */
        public void setIsmobile(Object ismobile) {
            this.ismobile = ismobile;
        }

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
         * Accepts any int, including negatives; no range is enforced on this or the other
         * counters.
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

        /**
         * Returns Object; a caller expecting a specific type needs an instanceof check before
         * casting to avoid ClassCastException.
         */
        public Object getIsmobile() {
            return ismobile;
        }

        public String getToken() {
            return token;
        }

        public String getOpenid() {
            return openid;
        }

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

        /**
         * Returns 0 both for an unset field and for a real count of zero.
         */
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
    }
}
