/*
 * Each handler runs under the server's lock on the Store, reads its fields from the Req and builds
 * its reply through view methods such as profile, recipe and dish, so counts like fans, collectnum
 * and commentnum are worked out from the stored rows on every request rather than kept as fields.
 */
package com.welmera.cookbook.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static com.welmera.cookbook.server.Store.n;
import static com.welmera.cookbook.server.Store.now;
import static com.welmera.cookbook.server.Store.s;

/**
 * Replies of the backend stand-in ({@link BackendServer}), one per action of network.AppClient
 * (path a1/&lt;area&gt;/&lt;action&gt;, keyed here by action) and the two WeChat web paths under /wx/,
 * computed from the {@link Store}. Success: {"state":1,"data":...}; refusal: {"state":0,"msg":...}.
 */
class Routes {
    private static final List<String> MODULES = Arrays.asList("caipu", "cycp", "spcp", "video", "notice");
    private final Store st;
    private final Random random = new Random();

    private Routes(Store st) { this.st = st; }

    // ---------- envelopes and small helpers ----------
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    static JsonObject ok(Object data) { return o("state", 1, "data", data); }

    static JsonObject fail(String msg) { return o("state", 0, "msg", msg); }

    static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject x : l) a.add(x);
        return a;
    }

    static <T> List<T> page(List<T> l, BackendServer.Req q) {
        int size = Math.max(1, q.i("size", 10)), from = Math.max(0, q.i("page", 0)) * size;
        return from >= l.size() ? new ArrayList<T>() : l.subList(from, Math.min(l.size(), from + size));
    }

    static Comparator<JsonObject> newest(String k) { return (a, b) -> Long.compare(num(b, k), num(a, k)); }

    static long num(JsonObject r, String k) {
        try { return Long.parseLong(s(r, k)); } catch (NumberFormatException e) { return 0; }
    }

    private static JsonArray list(String json) {
        try { return JsonParser.parseString(json).getAsJsonArray(); } catch (RuntimeException e) { return new JsonArray(); }
    }

    private void inc(JsonObject r, String k) { r.addProperty(k, String.valueOf(n(r, k) + 1)); }

    private boolean follows(String uid, String fid) {
        return !uid.isEmpty() && !st.rows("follows", f -> s(f, "uid").equals(uid) && s(f, "fid").equals(fid)).isEmpty();
    }

    private int count(String t, String k1, String v1, String k2, String v2) {
        return st.rows(t, r -> s(r, k1).equals(v1) && (k2 == null || s(r, k2).equals(v2))).size();
    }

    private boolean collected(String uid, String module, String id) {
        return !uid.isEmpty() && !st.rows("collects", c -> s(c, "uid").equals(uid) && s(c, "module").equals(module) && s(c, "cid").equals(id)).isEmpty();
    }

    private boolean codeOk(String phone, String code) { return !code.isEmpty() && code.equals(st.codes.get(phone)); }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    // ---------- views: stored rows → the fields the app's beans read ----------
    JsonObject profile(JsonObject u, String viewer) {
        String uid = s(u, "uid");
        int pending = 0, posts = 0;
        for (String t : new String[]{"caipu", "cycp", "spcp"}) {
            pending += count(t, "uid", uid, "status", "0");
            if (!t.equals("caipu")) posts += count(t, "uid", uid, "status", "1");
        }
        return o("uid", uid, "username", s(u, "username"), "name", s(u, "name"), "phone", s(u, "phone"), "email", s(u, "email"),
                "avatar", s(u, "avatar"), "score", s(u, "score"), "totalScore", s(u, "totalScore"), "token", s(u, "token"),
                "openid", s(u, "openid"), "gender", s(u, "gender"), "hometown", s(u, "hometown"), "signature", s(u, "signature"),
                "regtime", s(u, "regtime"), "focus", count("follows", "uid", uid, null, null), "fans", count("follows", "fid", uid, null, null),
                "recipes", count("caipu", "uid", uid, "status", "1"), "posts", posts, "unresolved", pending,
                "draftnum", count("drafts", "uid", uid, null, null), "orders", count("orders", "uid", uid, null, null),
                "favourite", count("collects", "uid", uid, null, null), "watched", follows(viewer, uid));
    }

    private JsonArray steps(JsonObject r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("step")) a.add(o("name", s(e.getAsJsonObject(), "name"), "value", st.url(s(e.getAsJsonObject(), "value"))));
        return a;
    }

    /** Recipe (module caipu) row: GeneralMenuBean, SelfMenuBean, CollectionLvBean. */
    JsonObject recipe(JsonObject r) {
        String id = s(r, "id");
        return o("id", id, "catid", s(r, "catid"), "uid", s(r, "uid"), "title", s(r, "title"), "thumb", st.url(s(r, "thumb")),
                "author", st.name(st.user(s(r, "uid"))), "status", s(r, "status"), "inputtime", s(r, "inputtime"),
                "updatetime", s(r, "inputtime"), "readnum", s(r, "readnum"), "collectnum", String.valueOf(count("collects", "module", "caipu", "cid", id)),
                "commentnum", String.valueOf(count("comments", "module", "caipu", "cid", id)), "thoughts", s(r, "thoughts"),
                "description", s(r, "description"), "stepnum", r.getAsJsonArray("step").size(), "peiliao", r.get("peiliao"),
                "step", steps(r), "type", "caipu");
    }

    /** Restaurant dish / food (cycp, spcp) row: AuditBean, BussinessDetailBean, SelfMenuBean, CollectionLvBean. */
    JsonObject dish(String module, JsonObject r, String viewer) {
        String id = s(r, "id");
        JsonObject u = st.user(s(r, "uid"));
        return o("id", id, "catid", s(r, "tags1"), "tags1", s(r, "tags1"), "uid", s(r, "uid"), "title", s(r, "title"),
                "thumb", st.url(s(r, "thumb")), "descriptions", s(r, "descriptions"), "description", s(r, "descriptions"),
                "author", st.name(u), "avatar", s(u, "avatar"), "status", s(r, "status"), "inputtime", s(r, "inputtime"),
                "updatetime", s(r, "inputtime"), "readnum", s(r, "readnum"), "collectnum", String.valueOf(count("collects", "module", module, "cid", id)),
                "commentnum", String.valueOf(count("comments", "module", module, "cid", id)), "content", s(r, "content"),
                "share", st.base + "/share/" + module + "/" + id, "favorite", collected(viewer, module, id), "type", module);
    }

    JsonObject video(JsonObject r, String viewer) {
        String id = s(r, "id");
        return o("id", id, "catid", s(r, "catid"), "title", s(r, "title"), "thumb", s(r, "thumb"), "description", s(r, "description"),
                "hits", s(r, "hits"), "stored", String.valueOf(count("collects", "module", "video", "cid", id)), "inputtime", s(r, "inputtime"),
                "readnum", s(r, "hits"), "collectnum", String.valueOf(count("collects", "module", "video", "cid", id)),
                "videourl", st.base + s(r, "videourl"), "sourcevideo", s(r, "sourcevideo"), "content", s(r, "content"),
                "favorite", collected(viewer, "video", id), "peiliao", r.get("peiliao"));
    }

    JsonObject notice(JsonObject r, String viewer) {
        String id = s(r, "id");
        return o("id", id, "title", s(r, "title"), "thumb", s(r, "thumb"), "descriptions", s(r, "description"), "description", s(r, "description"),
                "readnum", s(r, "readnum"), "collectnum", String.valueOf(count("collects", "module", "notice", "cid", id)),
                "inputtime", s(r, "inputtime"), "content", s(r, "content"), "share", st.base + "/share/notice/" + id,
                "pubname", "美食社区", "pubavator", "/img/official.png", "favorite", collected(viewer, "notice", id));
    }

    JsonObject ingredient(JsonObject r) {
        return o("id", s(r, "id"), "title", s(r, "title"), "thumb", s(r, "thumb"), "descriptions", s(r, "descriptions"),
                "description", s(r, "descriptions"), "inputtime", s(r, "inputtime"), "content", s(r, "content"),
                "share", st.base + "/share/material/" + s(r, "id"));
    }

    JsonObject comment(JsonObject c) {
        JsonObject u = st.user(s(c, "uid"));
        return o("id", s(c, "id"), "uid", s(c, "uid"), "name", st.name(u), "author", st.name(u), "avatar", s(u, "avatar"),
                "content", s(c, "content"), "inputtime", s(c, "inputtime"));
    }

    JsonArray comments(String module, String cid) {
        return arr(map(st.rows("comments", c -> s(c, "module").equals(module) && s(c, "cid").equals(cid)), this::comment));
    }

    JsonObject post(JsonObject r) {
        String id = s(r, "id");
        JsonArray pics = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("pics")) { String u = st.url(e.getAsString()); if (!u.isEmpty()) pics.add(u); }
        JsonObject u = st.user(s(r, "uid"));
        return o("id", id, "catid", s(r, "catid"), "uid", s(r, "uid"), "author", st.name(u), "avatar", s(u, "avatar"),
                "title", s(r, "title"), "description", s(r, "description"), "inputtime", s(r, "inputtime"),
                "commentnum", String.valueOf(count("comments", "module", "showout", "cid", id)),
                "thumb", pics.size() > 0 ? pics.get(0).getAsString() : "", "pics", pics);
    }

    JsonObject draft(JsonObject d) {
        return o("id", s(d, "id"), "uid", s(d, "uid"), "title", s(d, "title"), "thumb", s(d, "thumb"), "thoughts", s(d, "thoughts"),
                "description", s(d, "description"), "inputtime", s(d, "inputtime"), "stepnum", d.getAsJsonArray("step").size(),
                "peiliao", d.get("peiliao"), "step", d.get("step"));
    }

    static List<JsonObject> map(List<JsonObject> l, java.util.function.Function<JsonObject, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : l) out.add(f.apply(x));
        return out;
    }

    private List<JsonObject> live(String t, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> l = st.rows(t, r -> !"0".equals(s(r, "status")) && p.test(r));
        l.sort(newest("inputtime"));
        return l;
    }

    /** Logged-in user of the request (field uid), or null. */
    private JsonObject me(BackendServer.Req q) { return q.s("uid").isEmpty() ? null : st.user(q.s("uid")); }

    private JsonObject login(JsonObject u) {
        if (s(u, "token").isEmpty()) u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        return ok(profile(u, ""));
    }

    private JsonObject newUser(String phone, String password, String openid) {
        String tail = (phone.isEmpty() ? openid : phone);
        tail = tail.substring(Math.max(0, tail.length() - 4));
        JsonObject u = o("username", phone.isEmpty() ? openid : phone, "phone", phone, "password", password, "name", "用户" + tail,
                "score", "0", "totalScore", "0", "gender", "", "hometown", "", "signature", "", "openid", openid, "email", "", "regtime", now());
        st.add("users", "uid", u);
        u.addProperty("avatar", "/img/avatar" + s(u, "uid") + ".png");
        return u;
    }

    private JsonObject addComment(BackendServer.Req q, String module, String table) {
        if (me(q) == null) return fail("请先登录");
        if (q.s("content").isEmpty()) return fail("评论内容不能为空");
        if (st.find(table, q.s("cid")) == null) return fail("内容不存在");
        st.add("comments", "id", o("module", module, "cid", q.s("cid"), "uid", q.s("uid"), "content", q.s("content"), "inputtime", now()));
        return ok("true");
    }

    private JsonObject saveRecipe(BackendServer.Req q, JsonObject r) {
        for (String k : new String[]{"title", "thoughts", "thumb", "description"}) r.addProperty(k, q.s(k));
        r.add("peiliao", list(q.s("peiliao")));
        r.add("step", list(q.s("step")));
        r.addProperty("inputtime", now());
        return r;
    }

    private JsonObject uploadDish(BackendServer.Req q, String table) {
        if (me(q) == null) return fail("请先登录");
        if (q.s("title").isEmpty()) return fail("标题不能为空");
        StringBuilder html = new StringBuilder();
        String thumb = "";
        for (JsonElement e : list(q.s("content"))) {
            String text = s(e.getAsJsonObject(), "id"), pic = st.url(s(e.getAsJsonObject(), "name"));
            if (!text.isEmpty()) html.append("<p>").append(text).append("</p>");
            if (!pic.isEmpty()) { html.append("<p><img src=\"").append(pic).append("\"/></p>"); if (thumb.isEmpty()) thumb = pic; }
        }
        st.add(table, "id", o("uid", q.s("uid"), "tags1", q.s("tags"), "status", "0", "title", q.s("title"), "thumb", thumb,
                "readnum", "0", "inputtime", now(), "descriptions", q.s("title"), "content", html.toString()));
        return ok("true");
    }

    static void install(BackendServer srv) {
        Routes r = new Routes(srv.store);
        Store st = srv.store;
        Map<String, BackendServer.Handler> m = srv.routes;

        // ---- user ----
        m.put("getPhoneCode", q -> {
            if (q.s("phone").isEmpty()) return fail("手机号不能为空");
            String code = String.format("%06d", r.random.nextInt(1000000));
            st.codes.put(q.s("phone"), code);
            System.out.println("verification code for " + q.s("phone") + ": " + code);
            return ok(true);
        });
        m.put("userRegister", q -> {
            if (q.s("phone").isEmpty() || q.s("password").isEmpty()) return fail("手机号和密码不能为空");
            if (!r.codeOk(q.s("phone"), q.s("code"))) return fail("验证码错误");
            if (st.find("users", "phone", q.s("phone")) != null) return fail("该手机号已注册");
            return ok(o("uid", s(r.newUser(q.s("phone"), q.s("password"), ""), "uid")));
        });
        m.put("userLogin", q -> {
            JsonObject u = q.s("phone").isEmpty() ? null : st.find("users", "phone", q.s("phone"));
            if (u == null) return fail("该手机号尚未注册");
            if (!s(u, "password").equals(q.s("password"))) return fail("密码错误");
            return r.login(u);
        });
        m.put("thirdLogin", q -> {
            if (q.s("openid").isEmpty()) return fail("openid 不能为空");
            JsonObject u = st.find("users", "openid", q.s("openid"));
            return r.login(u != null ? u : r.newUser("", "", q.s("openid")));
        });
        m.put("userLogOut", q -> {
            JsonObject u = q.s("token").isEmpty() ? null : st.find("users", "token", q.s("token"));
            if (u == null) return fail("登录已失效");
            u.addProperty("token", "");
            return ok(true);
        });
        m.put("userFindPwd", q -> {
            JsonObject u = st.find("users", "phone", q.s("phone"));
            if (u == null || q.s("phone").isEmpty()) return fail("该手机号尚未注册");
            if (!r.codeOk(q.s("phone"), q.s("code"))) return fail("验证码错误");
            u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            return ok(o("uid", s(u, "uid"), "token", s(u, "token")));
        });
        m.put("userResetPwd", q -> {
            JsonObject u = q.s("token").isEmpty() ? null : st.find("users", "token", q.s("token"));
            if (u == null) return fail("登录已失效");
            if (q.s("password").isEmpty()) return fail("密码不能为空");
            u.addProperty("password", q.s("password"));
            return ok(1);
        });
        m.put("userModifyPwd", q -> {
            JsonObject u = q.s("token").isEmpty() ? null : st.find("users", "token", q.s("token"));
            if (u == null) return fail("登录已失效");
            if (!s(u, "password").equals(q.s("oldpassword"))) return fail("原密码错误");
            if (q.s("newpassword").isEmpty()) return fail("新密码不能为空");
            u.addProperty("password", q.s("newpassword"));
            return ok("true");
        });
        m.put("postBundleInfo", q -> {
            JsonObject u = q.s("uid").isEmpty() ? st.find("users", "openid", q.s("openid")) : st.user(q.s("uid"));
            if (u == null) return fail("请先登录");
            if (!r.codeOk(q.s("phone"), q.s("code"))) return fail("验证码错误");
            JsonObject other = st.find("users", "phone", q.s("phone"));
            if (other != null && other != u) return fail("该手机号已被绑定");
            u.addProperty("phone", q.s("phone"));
            return ok("true");
        });
        m.put("getUserGeneralInfo", q -> {
            JsonObject u = r.me(q);
            return u == null ? fail("用户不存在") : ok(r.profile(u, ""));
        });
        m.put("modifyPersonData", q -> {
            JsonObject u = r.me(q);
            if (u == null) return fail("用户不存在");
            for (String k : new String[]{"name", "hometown", "gender", "signature"}) u.addProperty(k, q.s(k));
            return ok(r.profile(u, ""));
        });
        m.put("uploadAvator", q -> {
            JsonObject u = r.me(q);
            if (u == null) return fail("用户不存在");
            if (q.files.isEmpty()) return fail("没有收到图片");
            // each uploaded avatar gets its own address, as a real upload answers
            String url = s(st.upload(s(u, "uid"), q.files.get(0)), "url");
            u.addProperty("avatar", url);
            return ok(o("path", url, "url", url, "msg", "上传成功", "code", "1"));
        });
        m.put("getOtherGeneralInfo", q -> {
            JsonObject u = st.user(q.s("fid"));
            return u == null ? fail("用户不存在") : ok(r.profile(u, q.s("uid")));
        });

        // ---- menu (caipu), ingredients, ranks, own content ----
        m.put("getFoodMenuList", q -> ok(arr(page(map(r.live("caipu", x -> true), r::recipe), q))));
        m.put("getFoodMenuClassify", q -> ok(st.table("classify")));
        m.put("getFoodMenuDetailInfo", q -> {
            JsonObject x = st.find("caipu", q.s("id"));
            if (x == null) return fail("菜谱不存在");
            r.inc(x, "readnum");
            JsonObject d = r.recipe(x);
            JsonObject u = st.user(s(x, "uid"));
            StringBuilder html = new StringBuilder();
            int i = 0;
            for (JsonElement e : d.getAsJsonArray("step")) {
                JsonObject sp = e.getAsJsonObject();
                html.append("<p>").append(++i).append(". ").append(s(sp, "name")).append("</p>");
                if (!s(sp, "value").isEmpty()) html.append("<p><img src=\"").append(s(sp, "value")).append("\"/></p>");
            }
            d.addProperty("avatar", s(u, "avatar"));
            d.addProperty("content", html.toString());
            d.addProperty("share", st.base + "/share/caipu/" + s(x, "id"));
            d.addProperty("favorite", r.collected(q.s("uid"), "caipu", s(x, "id")));
            return ok(d);
        });
        m.put("getMscpClassifyList", q -> ok(arr(page(map(r.live("caipu", x -> s(x, "catid").equals(q.s("id"))), r::recipe), q))));
        m.put("getIngredientList", q -> ok(arr(page(map(st.rows("material", x -> true), r::ingredient), q))));
        m.put("getIngredientDetail", q -> {
            JsonObject x = st.find("material", q.s("id"));
            return x == null ? fail("食材不存在") : ok(r.ingredient(x));
        });
        m.put("getOrderByScore", q -> {
            List<JsonObject> us = st.rows("users", x -> true);
            us.sort((a, b) -> n(b, "score") - n(a, "score"));
            return ok(arr(map(us, u -> o("uid", s(u, "uid"), "avatar", s(u, "avatar"), "username", s(u, "username"), "name", s(u, "name"),
                    "score", s(u, "score"), "fansnum", String.valueOf(r.count("follows", "fid", s(u, "uid"), null, null)),
                    "watched", r.follows(q.s("uid"), s(u, "uid")) ? 1 : 0))));
        });
        m.put("getOrderByFans", q -> {
            List<JsonObject> us = st.rows("users", x -> true);
            us.sort((a, b) -> r.count("follows", "fid", s(b, "uid"), null, null) - r.count("follows", "fid", s(a, "uid"), null, null));
            return ok(arr(map(us, u -> o("uid", s(u, "uid"), "avatar", s(u, "avatar"), "username", s(u, "username"), "name", s(u, "name"),
                    "fans", String.valueOf(r.count("follows", "fid", s(u, "uid"), null, null)), "score", s(u, "score"),
                    "watched", r.follows(q.s("uid"), s(u, "uid")) ? 1 : 0))));
        });
        m.put("getUserData", q -> ok(o("caipu", arr(map(r.live("caipu", x -> s(x, "uid").equals(q.s("uid"))), r::recipe)),
                "cycp", arr(map(r.live("cycp", x -> s(x, "uid").equals(q.s("uid"))), x -> r.dish("cycp", x, q.s("uid")))),
                "spcp", arr(map(r.live("spcp", x -> s(x, "uid").equals(q.s("uid"))), x -> r.dish("spcp", x, q.s("uid")))),
                "tiezi", arr(map(r.live("showout", x -> s(x, "uid").equals(q.s("uid"))), r::post)))));
        m.put("getPendingAudit", q -> {
            JsonObject d = o("tiezi", new JsonArray());
            for (String t : new String[]{"caipu", "cycp", "spcp"}) {
                List<JsonObject> l = st.rows(t, x -> "0".equals(s(x, "status")) && s(x, "uid").equals(q.s("uid")));
                d.add(t, arr(map(l, x -> t.equals("caipu") ? r.recipe(x) : r.dish(t, x, q.s("uid")))));
            }
            return ok(d);
        });

        // ---- restaurant dishes (cycp) and foods (spcp) ----
        for (String[] a : new String[][]{{"cycp", "getRestaurantMenuList", "getRestaurantMenuClassify", "getRestaurantMenuDetail", "getRestaurantClassifyList", "uploadBusinessMenu"},
                {"spcp", "getFoodListInfo", "getFoodClassifyInfo", "getFoodDetailInfo", "getFoodClassifyList", "uploadFoodMenu"}}) {
            String t = a[0];
            m.put(a[1], q -> ok(arr(page(map(r.live(t, x -> true), x -> r.dish(t, x, "")), q))));
            m.put(a[2], q -> ok(st.db.getAsJsonObject("labels").get(t)));
            m.put(a[3], q -> {
                JsonObject x = st.find(t, q.s("id"));
                if (x == null) return fail("内容不存在");
                r.inc(x, "readnum");
                return ok(r.dish(t, x, q.s("uid")));
            });
            m.put(a[4], q -> ok(arr(page(map(r.live(t, x -> s(x, "tags1").equals(q.s("id"))), x -> r.dish(t, x, "")), q))));
            m.put(a[5], q -> r.uploadDish(q, t));
        }

        // ---- video ----
        m.put("getVideoListInfo", q -> ok(arr(page(map(r.live("video", x -> true), x -> r.video(x, "")), q))));
        m.put("getVideoClassification", q -> ok(st.db.getAsJsonObject("labels").get("video")));
        m.put("getVideoClassifyList", q -> ok(arr(page(map(r.live("video", x -> s(x, "catid").equals(q.s("id"))), x -> r.video(x, "")), q))));
        m.put("getVideoDetailInfo", q -> {
            JsonObject x = st.find("video", q.s("id"));
            if (x == null) return fail("视频不存在");
            r.inc(x, "hits");
            JsonArray a = new JsonArray();
            a.add(r.video(x, q.s("uid")));
            return ok(a);
        });

        // ---- community posts (showout) ----
        m.put("getShowOutList", q -> ok(arr(page(map(r.live("showout", x -> s(x, "catid").equals(q.s("type"))), r::post), q))));
        m.put("getShowOutDetail", q -> {
            JsonObject x = st.find("showout", q.s("cid"));
            if (x == null) return fail("帖子不存在");
            JsonObject d = r.post(x);
            d.addProperty("focus", r.follows(q.s("uid"), s(x, "uid")));
            d.add("comments", r.comments("showout", q.s("cid")));
            return ok(d);
        });
        m.put("getShowOutComments", q -> ok(r.comments("showout", q.s("cid"))));
        m.put("addComment", q -> r.addComment(q, "showout", "showout"));
        m.put("uploadCategoryInfo", q -> {
            if (r.me(q) == null) return fail("请先登录");
            if (q.s("title").isEmpty() || q.s("description").isEmpty()) return fail("标题或正文不能为空");
            if (!q.s("catid").equals("1") && !q.s("catid").equals("2")) return fail("分类错误");
            JsonArray pics = new JsonArray();
            for (String p : q.s("pic").split(",")) if (!p.trim().isEmpty()) pics.add(p.trim());
            st.add("showout", "id", o("catid", q.s("catid"), "uid", q.s("uid"), "title", q.s("title"), "description", q.s("description"),
                    "pics", pics, "inputtime", now()));
            return ok("true");
        });

        // ---- comments ----
        m.put("getDeliciousMenuComments", q -> {   // newest first, so page 0 always shows a new comment
            if (!MODULES.contains(q.s("module"))) return fail("未知模块");
            List<JsonObject> l = st.rows("comments", c -> s(c, "module").equals(q.s("module")) && s(c, "cid").equals(q.s("cid")));
            l.sort(newest("id"));
            return ok(arr(page(map(l, r::comment), q)));
        });
        m.put("getVideoComments", q -> ok(r.comments("video", q.s("cid"))));
        String[][] posts = {{"postDeliciousComments", "caipu"}, {"postBussinessComments", "cycp"}, {"postFoodsComments", "spcp"},
                {"postPublicMsgComments", "notice"}, {"postVideoComments", "video"}};
        for (String[] a : posts) m.put(a[0], q -> r.addComment(q, a[1], a[1]));

        // ---- collections ----
        m.put("addCollection", q -> {
            if (r.me(q) == null) return fail("请先登录");
            if (!MODULES.contains(q.s("module")) || st.find(q.s("module"), q.s("id")) == null) return fail("内容不存在");
            if (!r.collected(q.s("uid"), q.s("module"), q.s("id")))
                st.add("collects", "id", o("uid", q.s("uid"), "module", q.s("module"), "cid", q.s("id"), "inputtime", now()));
            return ok("true");
        });
        m.put("cancelCollection", q -> {
            if (r.me(q) == null) return fail("请先登录");
            st.remove("collects", c -> s(c, "uid").equals(q.s("uid")) && s(c, "module").equals(q.s("module")) && s(c, "cid").equals(q.s("id")));
            return ok("true");
        });
        m.put("getMineCollection", q -> {
            JsonObject d = new JsonObject();
            for (String mod : MODULES) {
                List<JsonObject> rows = new ArrayList<>();
                List<JsonObject> cs = st.rows("collects", c -> s(c, "uid").equals(q.s("uid")) && s(c, "module").equals(mod));
                cs.sort(newest("inputtime"));
                for (JsonObject c : cs) {
                    JsonObject x = st.find(mod, s(c, "cid"));
                    if (x == null) continue;
                    JsonObject v = mod.equals("caipu") ? r.recipe(x) : mod.equals("video") ? r.video(x, q.s("uid"))
                            : mod.equals("notice") ? r.notice(x, q.s("uid")) : r.dish(mod, x, q.s("uid"));
                    JsonObject row = o("id", s(c, "id"), "cid", s(x, "id"), "module", mod, "uid", q.s("uid"), "inputtime", s(c, "inputtime"));
                    for (String k : new String[]{"title", "thumb", "readnum", "collectnum", "description", "author", "stepnum", "peiliao", "step"})
                        if (v.has(k)) row.add(k, v.get(k));
                    rows.add(row);
                }
                d.add(mod, arr(rows));
            }
            return ok(d);
        });

        // ---- follows ----
        m.put("focusOthersUser", q -> {
            if (r.me(q) == null) return fail("请先登录");
            if (st.user(q.s("fid")) == null) return fail("用户不存在");
            if (q.s("uid").equals(q.s("fid"))) return fail("不能关注自己");
            if (!r.follows(q.s("uid"), q.s("fid"))) st.add("follows", "id", o("uid", q.s("uid"), "fid", q.s("fid"), "ctime", now()));
            return ok("true");
        });
        m.put("unfocusOthersUser", q -> {
            if (r.me(q) == null) return fail("请先登录");
            st.remove("follows", f -> s(f, "uid").equals(q.s("uid")) && s(f, "fid").equals(q.s("fid")));
            return ok("true");
        });
        for (String[] a : new String[][]{{"getUserFocusList", "uid"}, {"getUserFansList", "fid"}}) {
            m.put(a[0], q -> ok(arr(map(st.rows("follows", f -> s(f, a[1]).equals(q.s("uid"))), f -> {
                JsonObject me = st.user(s(f, "uid")), him = st.user(s(f, "fid")), other = a[1].equals("uid") ? him : me;
                String otherId = s(other, "uid");
                return o("id", s(f, "id"), "uid", s(f, "uid"), "username", st.name(me), "fid", s(f, "fid"), "fusername", st.name(him),
                        "avatar", s(other, "avatar"), "ctime", s(f, "ctime"), "gid", "", "remark", "",
                        "isdouble", a[1].equals("uid") ? (r.follows(otherId, q.s("uid")) ? "1" : "0") : (r.follows(q.s("uid"), otherId) ? "1" : "0"),
                        "focus", r.count("follows", "uid", otherId, null, null), "fans", r.count("follows", "fid", otherId, null, null));
            }))));
        }

        // ---- private letters (one dialog per pair of users, plid; min_max = "smaller_larger") ----
        m.put("getPrivateList", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : st.rows("dialogs", d -> Arrays.asList(s(d, "min_max").split("_")).contains(q.s("uid")))) {
                List<JsonObject> ls = st.rows("letters", l -> s(l, "plid").equals(s(d, "plid")));
                if (ls.isEmpty()) continue;
                ls.sort(newest("dateline"));
                JsonObject last = ls.get(0);
                String[] pair = s(d, "min_max").split("_");
                JsonObject other = st.user(pair[0].equals(q.s("uid")) ? pair[1] : pair[0]);
                rows.add(o("plid", s(d, "plid"), "authorid", s(other, "uid"), "author", st.name(other), "avatar", s(other, "avatar"),
                        "subject", "", "min_max", s(d, "min_max"), "displayuid", s(other, "uid"), "dateline", s(last, "dateline"),
                        "lastmessage", o("lastauthorid", s(last, "authorid"), "lastauthor", st.name(st.user(s(last, "authorid"))),
                                "lastsummary", s(last, "message"))));
            }
            rows.sort(newest("dateline"));
            return ok(arr(rows));
        });
        BackendServer.Handler unread = q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : st.rows("dialogs", x -> true)) {
                List<JsonObject> ls = st.rows("letters", l -> s(l, "plid").equals(s(d, "plid")) && s(l, "touid").equals(q.s("uid"))
                        && !l.get("read").getAsBoolean());
                if (ls.isEmpty()) continue;
                ls.sort(newest("dateline"));
                rows.add(o("plid", s(d, "plid"), "pmnum", String.valueOf(ls.size()), "lastupdate", s(ls.get(0), "dateline"),
                        "lastdateline", s(ls.get(0), "dateline")));
            }
            return ok(arr(rows));
        };
        m.put("getNotReadMsg", unread);
        m.put("getPrivateSum", unread);
        m.put("getPrivateDetail", q -> {
            JsonObject d = st.find("dialogs", "plid", q.s("plid"));
            if (d == null) d = st.find("dialogs", "min_max", r.pair(q.s("uid"), q.s("tid")));
            if (d == null) return ok(new JsonArray());
            if (!Arrays.asList(s(d, "min_max").split("_")).contains(q.s("uid"))) return fail("无权查看");
            String plid = s(d, "plid");
            List<JsonObject> ls = st.rows("letters", l -> s(l, "plid").equals(plid));
            ls.sort(newest("dateline").reversed());
            return ok(arr(map(ls, l -> o("pmid", s(l, "pmid"), "authorid", s(l, "authorid"), "message", s(l, "message"), "dateline", s(l, "dateline")))));
        });
        m.put("sendPrivateLetter", q -> {
            if (r.me(q) == null) return fail("请先登录");
            if (st.user(q.s("tid")) == null) return fail("用户不存在");
            if (q.s("uid").equals(q.s("tid"))) return fail("不能给自己发私信");
            if (q.s("content").isEmpty()) return fail("内容不能为空");
            String mm = r.pair(q.s("uid"), q.s("tid"));
            JsonObject d = st.find("dialogs", "min_max", mm);
            if (d == null) d = st.add("dialogs", "plid", o("min_max", mm));
            st.add("letters", "pmid", o("plid", s(d, "plid"), "authorid", q.s("uid"), "touid", q.s("tid"), "message", q.s("content"),
                    "dateline", now(), "read", false));
            return ok("success");
        });
        m.put("postSetLetterRead", q -> {
            for (JsonObject l : st.rows("letters", l -> s(l, "plid").equals(q.s("plid")) && s(l, "touid").equals(q.s("uid"))))
                l.addProperty("read", true);
            return ok("true");
        });

        // ---- notices and system messages ----
        m.put("getIndexNotice", q -> {
            List<JsonObject> l = st.rows("notice", x -> true);
            l.sort(newest("inputtime"));
            return ok(arr(map(l.subList(0, Math.min(l.size(), Math.max(0, q.i("size", 10)))), x -> r.notice(x, ""))));
        });
        m.put("getNoticeList", q -> {
            List<JsonObject> l = st.rows("notice", x -> true);
            l.sort(newest("inputtime"));
            return ok(arr(page(map(l, x -> r.notice(x, "")), q)));
        });
        m.put("getNoticeDetail", q -> {
            JsonObject x = st.find("notice", q.s("id"));
            if (x == null) return fail("公告不存在");
            r.inc(x, "readnum");
            return ok(r.notice(x, q.s("uid")));
        });
        m.put("getSystemMsg", q -> {
            List<JsonObject> l = st.rows("messages", x -> true);
            l.sort(newest("inputtime"));
            return ok(arr(map(l, x -> o("id", s(x, "id"), "title", s(x, "title"), "content", s(x, "content"), "inputtime", s(x, "inputtime"),
                    "isnew", r.count("msgread", "uid", q.s("uid"), "nid", s(x, "id")) > 0 ? "0" : "1"))));
        });
        m.put("postReadMsg", q -> {
            if (st.find("messages", q.s("nid")) == null) return fail("消息不存在");
            if (r.count("msgread", "uid", q.s("uid"), "nid", q.s("nid")) == 0) st.table("msgread").add(o("uid", q.s("uid"), "nid", q.s("nid")));
            return ok("true");
        });

        // ---- points shop ----
        m.put("getShoppingMallList", q -> ok(arr(page(map(st.rows("goods", x -> true), x -> o("id", s(x, "id"), "title", s(x, "title"),
                "price", s(x, "price"), "point", s(x, "point"), "thumb", s(x, "thumb"))), q))));
        m.put("getShoppingDetailInfo", q -> {
            JsonObject x = st.find("goods", q.s("id"));
            return x == null ? fail("商品不存在") : ok(x);
        });
        m.put("getUserAddressInfo", q -> {
            JsonObject u = r.me(q);
            if (u == null) return fail("用户不存在");
            return u.has("address") ? ok(u.get("address")) : fail("尚未设置收货地址");
        });
        m.put("postUserAddressInfo", q -> {
            JsonObject u = r.me(q);
            if (u == null) return fail("用户不存在");
            if (q.s("name").isEmpty() || q.s("phone").isEmpty() || q.s("address").isEmpty()) return fail("填写信息不能为空");
            JsonObject old = u.has("address") ? u.getAsJsonObject("address") : null;
            u.add("address", o("name", q.s("name"), "phone", q.s("phone"), "address", q.s("address"), "city", s(old, "city")));
            return ok("true");
        });
        m.put("postExchangeGoodsInfo", q -> {
            JsonObject u = r.me(q), g = st.find("goods", q.s("cid"));
            if (u == null) return fail("请先登录");
            if (g == null) return fail("商品不存在");
            if (q.s("receiver").isEmpty() || q.s("telephone").isEmpty() || q.s("address").isEmpty()) return fail("请先填写收货地址");
            if (n(g, "remain") < 1) return ok("库存不足");
            if (n(u, "score") < n(g, "point")) return ok("积分不足");
            u.addProperty("score", String.valueOf(n(u, "score") - n(g, "point")));
            g.addProperty("remain", String.valueOf(n(g, "remain") - 1));
            st.add("orders", "id", o("uid", q.s("uid"), "cid", s(g, "id"), "goodsname", s(g, "title"), "goodspoint", s(g, "point"),
                    "receiver", q.s("receiver"), "telephone", q.s("telephone"), "address", q.s("address"), "inputtime", now(), "issent", "0"));
            return ok("订单提交成功");
        });
        m.put("getRecordList", q -> {
            List<JsonObject> l = st.rows("orders", x -> s(x, "uid").equals(q.s("uid")));
            l.sort(newest("inputtime"));
            return ok(arr(l));
        });
        m.put("getRecordDetail", q -> {
            JsonObject x = st.find("orders", q.s("id"));
            return x == null ? fail("订单不存在") : ok(arr(java.util.Collections.singletonList(x)));
        });

        // ---- uploads and drafts (pictures are answered by id; getMorePicUrl/getSingerPicUrl turn ids into URLs) ----
        m.put("uploadPic", q -> q.files.isEmpty() ? fail("没有收到图片") : ok(st.upload(q.s("uid"), q.files.get(0))));
        m.put("uploadGeneralMenu", q -> {
            if (r.me(q) == null) return fail("请先登录");
            if (q.s("title").isEmpty()) return fail("菜谱名不能为空");
            JsonObject x = r.saveRecipe(q, o("uid", q.s("uid"), "catid", "", "status", "0", "readnum", "0"));
            st.add("caipu", "id", x);
            return ok("true");
        });
        m.put("saveGeneralMenu", q -> {
            if (r.me(q) == null) return fail("请先登录");
            st.add("drafts", "id", r.saveRecipe(q, o("uid", q.s("uid"))));
            return ok("true");
        });
        m.put("updateGeneralMenu", q -> {
            JsonObject d = st.find("drafts", q.s("id"));
            if (d == null || !s(d, "uid").equals(q.s("uid"))) return fail("草稿不存在");
            r.saveRecipe(q, d);
            return ok("true");
        });
        m.put("getDraftList", q -> {
            List<JsonObject> l = st.rows("drafts", d -> s(d, "uid").equals(q.s("uid")));
            l.sort(newest("inputtime"));
            return ok(arr(map(l, r::draft)));
        });
        m.put("getDraftDetail", q -> {
            JsonObject d = st.find("drafts", q.s("id"));
            return d == null || !s(d, "uid").equals(q.s("uid")) ? fail("草稿不存在") : ok(r.draft(d));
        });
        m.put("postDeleteDraft", q -> {
            JsonObject d = st.find("drafts", q.s("id"));
            if (d == null || !s(d, "uid").equals(q.s("uid"))) return fail("草稿不存在");
            st.remove("drafts", x -> x == d);
            return ok("true");
        });
        m.put("getMorePicUrl", q -> {
            JsonArray a = new JsonArray();
            for (String id : q.s("ids").isEmpty() ? new String[0] : q.s("ids").split(",", -1)) a.add(st.url(id.trim()));
            return ok(a);
        });
        m.put("getSingerPicUrl", q -> st.url(q.s("id")).isEmpty() ? fail("图片不存在") : ok(st.url(q.s("id"))));

        // ---- misc, search, index ----
        m.put("postFeedBackInfo", q -> {
            if (q.s("content").isEmpty()) return fail("反馈内容不能为空");
            st.add("feedback", "id", o("uid", q.s("uid"), "title", q.s("title"), "content", q.s("content"), "inputtime", now()));
            return ok("true");
        });
        m.put("postSearchInfo", q -> {
            String mod = q.s("module"), key = q.s("key").toLowerCase();
            java.util.function.Predicate<JsonObject> hit = x -> !key.isEmpty() && s(x, "title").toLowerCase().contains(key);
            switch (mod) {
                case "caipu": return ok(arr(map(r.live("caipu", hit), r::recipe)));
                case "material": return ok(arr(map(st.rows("material", hit), r::ingredient)));
                case "cycp": case "spcp": return ok(arr(map(r.live(mod, hit), x -> r.dish(mod, x, ""))));
                case "video": return ok(arr(map(r.live("video", hit), x -> r.video(x, ""))));
                default: return fail("未知模块");
            }
        });
        m.put("getVersionInfo", q -> {
            JsonObject v = st.db.getAsJsonObject("version").deepCopy();
            v.addProperty("androidurl", st.base + s(v, "androidurl"));
            return ok(v);
        });
        m.put("getIndexBannerInfo", q -> ok(st.table("banners")));
        m.put("getIndexBannerUrls", q -> ok(st.table("shopbanners")));
        m.put("getAboutUsInfo", q -> ok(o("content", s(st.db, "about"))));
        m.put("getBannerDetail", q -> {
            JsonObject b = st.find("banners", q.s("id"));
            return b == null ? fail("不存在") : ok(o("pagenum", s(b, "id"), "content", "<p>" + s(b, "title") + "</p><p><img src=\"" + s(b, "image") + "\"/></p>"));
        });
        m.put("getQrcode", q -> ok("/img/qrcode_" + q.s("uid") + ".png"));
        m.put("getShareMsgInfo", q -> ok(st.db.get("share")));

        // ---- WeChat web sign-in (replies in WeChat's own shape; openid derived from the code) ----
        m.put("/wx/sns/oauth2/access_token", q -> {
            // WeChat's real endpoint checks the appid and secret and accepts a code only once;
            // this stub reads no appid or secret, and it turns every non-empty code into the same
            // openid however often that code is sent.
            if (q.s("code").isEmpty()) return o("errcode", 40029, "errmsg", "invalid code");
            String openid = "o" + md5(q.s("code")).substring(0, 27);
            return o("access_token", "at_" + openid, "expires_in", 7200, "refresh_token", "rt_" + openid, "openid", openid,
                    "scope", "snsapi_userinfo");
        });
        m.put("/wx/sns/userinfo", q -> {
            String openid = q.s("openid");
            if (openid.isEmpty() || !q.s("access_token").equals("at_" + openid)) return o("errcode", 40001, "errmsg", "invalid credential");
            // WeChat answers headimgurl as a full URL and sex as the user's own value; this stub
            // gives a path under /img/, always reports sex 1 and country CN, and leaves province
            // and city empty.
            return o("openid", openid, "nickname", "微信用户" + openid.substring(1, 5), "sex", 1, "province", "", "city", "", "country", "CN",
                    "headimgurl", "/img/wx_" + openid + ".png", "privilege", new JsonArray());
        });
    }

    String pair(String a, String b) {
        long x = parse(a), y = parse(b);
        return x <= y ? a + "_" + b : b + "_" + a;
    }

    private static long parse(String v) {
        try { return Long.parseLong(v); } catch (NumberFormatException e) { return Long.MAX_VALUE; }
    }
}
