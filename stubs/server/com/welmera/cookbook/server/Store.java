package com.welmera.cookbook.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * In-memory data of the backend stand-in (see {@link BackendServer}): the tables of seed.json
 * (users, recipes, posts, comments, follows, letters, ...) plus uploaded files and verification codes.
 * Picture fields hold "/img/..." paths, made absolute when a reply is written, or uploaded picture ids.
 */
class Store {
    final String base;
    final JsonObject db;
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    Store(String base) {
        this.base = base;
        db = JsonParser.parseString(readSeed()).getAsJsonObject();
    }

    /** stubs/server/seed.json from the working directory (the project root). */
    private static String readSeed() {
        try {
            return new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    String json(JsonElement e) { return gson.toJson(e).replace("\"/img/", "\"" + base + "/img/"); }

    JsonArray table(String t) {
        if (!db.has(t)) db.add(t, new JsonArray());
        return db.getAsJsonArray(t);
    }

    List<JsonObject> rows(String t, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(t)) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject find(String t, String key, String v) {
        for (JsonElement e : table(t)) if (v.equals(s(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    JsonObject find(String t, String id) { return find(t, "id", id); }

    /** Adds a row with the next free numeric value of key. */
    JsonObject add(String t, String key, JsonObject row) {
        int max = 0;
        for (JsonElement e : table(t)) {
            try { max = Math.max(max, Integer.parseInt(s(e.getAsJsonObject(), key))); } catch (NumberFormatException ignored) { }
        }
        row.addProperty(key, String.valueOf(max + 1));
        table(t).add(row);
        return row;
    }

    void remove(String t, Predicate<JsonObject> p) {
        JsonArray a = table(t);
        for (int i = a.size() - 1; i >= 0; i--) if (p.test(a.get(i).getAsJsonObject())) a.remove(i);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String k) {
        try { return Integer.parseInt(s(o, k)); } catch (NumberFormatException e) { return 0; }
    }

    static String now() { return String.valueOf(System.currentTimeMillis() / 1000); }

    JsonObject user(String uid) { return find("users", "uid", uid); }

    String name(JsonObject u) { return u == null ? "" : s(u, "name").isEmpty() ? s(u, "username") : s(u, "name"); }

    /** A picture reference (an /img/ path, a URL or an uploaded picture id) as a URL path; "" if unknown. */
    String url(String ref) {
        if (ref.isEmpty() || ref.startsWith("/img/") || ref.startsWith("http")) return ref;
        JsonObject p = find("pics", ref);
        return p == null ? "" : s(p, "url");
    }

    /** Stores an uploaded file; answers its picture row {id, url}. */
    JsonObject upload(String uid, byte[] bytes) {
        JsonObject p = new JsonObject();
        p.addProperty("uid", uid);
        add("pics", "id", p);
        p.addProperty("url", "/img/up" + s(p, "id") + ".png");
        uploads.put("up" + s(p, "id"), bytes);
        return p;
    }

    byte[] picture(String name) { return uploads.get(name); }
}
