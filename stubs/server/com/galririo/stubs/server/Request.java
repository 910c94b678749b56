package com.galririo.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * One call: its parameters are the query string merged with the fields of a JSON body.
 * Other bodies (multipart uploads) are left raw in {@link #body} with their {@link #contentType}.
 */
public final class Request {

    public final StubServer server;
    public final JsonObject params = new JsonObject();
    public final byte[] body;
    public final String contentType;

    Request(StubServer server, HttpExchange ex) {
        this.server = server;
        this.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.addProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                params.add(e.getKey(), e.getValue());
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The parameter as text (objects/arrays as JSON), null when absent or null. */
    public String str(String key) {
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public String str(String key, String def) {
        String s = str(key);
        return s == null ? def : s;
    }

    public int integer(String key, int def) {
        String s = str(key);
        try {
            return s == null ? def : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The parameter, trimmed; refused with 400 and the message when absent or blank. */
    public String need(String key, String msg) {
        String s = str(key, "").trim();
        if (s.isEmpty()) throw Reply.refuse(400, msg);
        return s;
    }

    public String uid() {
        return str("uid");
    }

    /** The stored calling user (by uid); refused with 401 when there is none. */
    public JsonObject user() {
        JsonObject u = server.store.user(uid());
        if (u == null) throw Reply.refuse(401, "请先登录");
        return u;
    }

    /** 1-based page number, default 1. */
    public int page() {
        return Math.max(1, integer("page", 1));
    }

    /** Page size, default 10. */
    public int limit() {
        return Math.max(1, integer("limit", 10));
    }

    /** The items of the requested page (page/limit) out of all of them. */
    public JsonArray page(JsonArray all) {
        JsonArray out = new JsonArray();
        int from = (page() - 1) * limit();
        for (int i = from; i < all.size() && i < from + limit(); i++) out.add(all.get(i));
        return out;
    }
}
