// Part of the stand-in backend (see BackendServer): consents and invitations sent to students, with each student's response (api.md §2.6), kept in memory from
// stubs/server/seed/consents.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class Consents {

    private static List<JsonObject> consents;

    static void install() throws IOException {
        consents = new ArrayList<>();
        for (JsonElement e : BackendServer.seedPart("consents").getAsJsonArray("consents")) consents.add(e.getAsJsonObject());
    }

    /** The consents sent to the student. */
    static JsonArray forStudent(JsonObject student) {
        JsonArray out = new JsonArray();
        for (JsonObject o : consents) if (BackendServer.str(o, "student_id").equals(BackendServer.str(student, "id"))) out.add(o.deepCopy());
        return out;
    }

}
