package com.galririo.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * In-memory data, seeded from the JSON files of the seed folder (one per area): one top-level key per kind of data
 * ("users", "areas", ...), each a JSON array of objects. Changes live until the server stops.
 */
public final class Store {

    private final JsonObject data;

    Store(File seedDir) {
        data = new JsonObject();
        File[] files = seedDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) throw new IllegalStateException("no seed folder " + seedDir.getAbsolutePath());
        for (File seed : files) {
            try {
                JsonObject part = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                for (String kind : part.keySet()) {
                    // A kind seeded by several areas gets the items of all of them.
                    if (data.has(kind)) data.getAsJsonArray(kind).addAll(part.getAsJsonArray(kind));
                    else data.add(kind, part.get(kind));
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read seed " + seed.getAbsolutePath(), e);
            }
        }
    }

    /** The live list of one kind (an empty one is created when the seed has none). */
    public synchronized JsonArray all(String kind) {
        if (!data.has(kind)) data.add(kind, new JsonArray());
        return data.getAsJsonArray(kind);
    }

    /** The first object of a kind whose field key has the value (compared as text), or null. */
    public synchronized JsonObject find(String kind, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : all(kind)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.isJsonPrimitive() && value.equals(v.getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    public synchronized JsonObject user(String uid) {
        return find("users", "uid", uid);
    }

    /** One more than the largest numeric value of field key among a kind, as text ("1" for none). */
    public synchronized String nextId(String kind, String key) {
        long max = 0;
        for (JsonElement e : all(kind)) {
            JsonElement v = e.getAsJsonObject().get(key);
            try {
                if (v != null) max = Math.max(max, Long.parseLong(v.getAsString()));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    public synchronized JsonObject add(String kind, JsonObject item) {
        all(kind).add(item);
        return item;
    }
}
