package com.galririo.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A reply {"code":200,"msg":"...","data":...}; a refusal carries another code and a message.
 */
public final class Reply {

    static final Gson GSON = new Gson();

    public final int code;
    public final String msg;
    public final JsonElement data;

    private Reply(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        // A missing data is sent as "" so the app's optString("data") reads an empty string, not "null".
        this.data = data == null ? GSON.toJsonTree("") : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
    }

    public static Reply ok(Object data) {
        return ok("操作成功", data);
    }

    public static Reply ok(String msg, Object data) {
        return new Reply(200, msg, data);
    }

    public static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }

    /** For {@code throw Reply.refuse(400, "...")} anywhere inside a handler. */
    public static Refusal refuse(int code, String msg) {
        return new Refusal(fail(code, msg));
    }

    String json() {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o.toString();
    }

    public static final class Refusal extends RuntimeException {
        final Reply reply;

        Refusal(Reply reply) {
            super(reply.msg, null, false, false);
            this.reply = reply;
        }
    }
}
