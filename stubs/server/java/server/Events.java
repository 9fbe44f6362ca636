// Part of the stand-in backend (see BackendServer): the school's events (api.md §2.4), kept in memory from
// stubs/server/seed/events.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class Events {

    private static List<JsonObject> events;

    static void install() throws IOException {
        events = new ArrayList<>();
        for (JsonElement e : BackendServer.seedPart("events").getAsJsonArray("events")) events.add(e.getAsJsonObject());
    }

    /** The events of the student's school for everyone or for the student's class. */
    static JsonArray forStudent(JsonObject student) {
        JsonArray out = new JsonArray();
        for (JsonObject o : events) if (forClass(o, student)) out.add(o.deepCopy());
        return out;
    }

    static boolean forClass(JsonObject o, JsonObject student) {
        if (!String.valueOf(BackendServer.str(student, "school_id")).equals(BackendServer.str(o, "school_id"))) return false;
        JsonArray classIds = o.has("class_ids") ? o.getAsJsonArray("class_ids") : new JsonArray();
        for (JsonElement e : classIds) if (e.getAsString().equals(BackendServer.str(student, "class_id"))) return true;
        return classIds.size() == 0;
    }
}
