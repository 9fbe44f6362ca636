// Part of the stand-in backend (see BackendServer): the position of a student's cab (api.md U15),
// kept in memory from stubs/server/seed/cabs.json.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import server.BackendServer.Call;
import server.BackendServer.Reply;

class Cab {

    private static Map<String, JsonObject> cabs;

    static void install() throws IOException {
        cabs = new LinkedHashMap<>();
        for (JsonElement e : BackendServer.seedPart("cabs").getAsJsonArray("cabs"))
            cabs.put(BackendServer.str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        BackendServer.route("GET", "/cab/parent/get_cab_location", Cab::location);
    }

    /** U15: the last position of the first of the student's cabs, and whether its trip is on. */
    private static Reply location(Call call) {
        JsonObject student = BackendServer.studentOf(call.user, call.query().get("student_id"));
        if (student == null) return BackendServer.failed("student_id", "Student not found");
        JsonObject cab = null;
        if (student.has("cab_ids"))
            for (JsonElement e : student.getAsJsonArray("cab_ids")) if (cab == null) cab = cabs.get(e.getAsString());
        if (cab == null) return BackendServer.failed("student_id", "No cab for this student");
        JsonObject out = BackendServer.status("SUCCESS");
        JsonObject location = new JsonObject();
        location.add("latitude", cab.get("latitude"));
        location.add("longitude", cab.get("longitude"));
        out.add("cab_location", location);
        out.add("trip_active", cab.get("trip_active"));
        out.add("last_updated_at", cab.get("last_updated_at"));
        return new Reply(200, out);
    }
}
