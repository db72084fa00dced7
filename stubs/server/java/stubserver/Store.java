// Part of the backend stand-in (stubs/server): the in-memory store, seeded from seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Tables are the top-level keys of seed.json, each a JSON array of objects. Writes change the
 * rows in place; modules compute their lists, filters and counts from here.
 * The seed is read from the file stubs/server/seed.json (relative to the working directory).
 */
public class Store {
    private static JsonObject data;

    private static JsonObject data() {
        if (data == null) data = load();
        return data;
    }

    private static JsonObject load() {
        try (Reader r = new InputStreamReader(new FileInputStream("stubs/server/seed.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    /** The table's rows (created empty if absent). */
    public static synchronized JsonArray table(String name) {
        JsonObject d = data();
        if (!d.has(name) || !d.get(name).isJsonArray()) d.add(name, new JsonArray());
        return d.getAsJsonArray(name);
    }

    /** The first row whose field, as a string, equals value; or null. */
    public static synchronized JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            if (matches(e, field, value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Every row whose field, as a string, equals value. */
    public static synchronized List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (matches(e, field, value)) rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    /** Adds the row, giving it "id" = max id + 1 when it has none; returns it. */
    public static synchronized JsonObject add(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", nextId(table));
        table(table).add(row);
        return row;
    }

    /** Max numeric id in the table + 1 (1 for an empty table). */
    public static synchronized int nextId(String table) {
        int max = 0;
        for (JsonElement e : table(table)) {
            JsonElement id = e.isJsonObject() ? e.getAsJsonObject().get("id") : null;
            if (id != null && id.isJsonPrimitive()) {
                try {
                    max = Math.max(max, Integer.parseInt(id.getAsString()));
                } catch (NumberFormatException ignored) {
                    // a non-numeric id does not count
                }
            }
        }
        return max + 1;
    }

    private static boolean matches(JsonElement row, String field, String value) {
        if (value == null || !row.isJsonObject()) return false;
        JsonElement v = row.getAsJsonObject().get(field);
        return v != null && v.isJsonPrimitive() && value.equals(v.getAsString());
    }
}
