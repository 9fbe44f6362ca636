// Part of the stand-in backend (see BackendServer): the position of a student's cab,
// kept in memory from stubs/server/seed/cabs.json. Each call moves the cab on along its route.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import server.BackendServer.Call;
import server.BackendServer.Reply;

public class Cab {

    private static Map<String, JsonObject> cabs;
    private static int calls;

    static void install() throws IOException {
        cabs = new LinkedHashMap<>();
        calls = 0;
        for (JsonElement e : BackendServer.seedPart("cabs").getAsJsonArray("cabs"))
            cabs.put(BackendServer.str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        BackendServer.route("GET", "/cab/parent/get_cab_location", Cab::location);
    }

    /** The stored state of a cab: its position, stop on the route, trip and last update. */
    public static JsonObject cab(String id) {
        return cabs.get(id);
    }

    /** How many location calls the server has answered. */
    public static int calls() {
        return calls;
    }

    /**
     * The last position of the first of the student's cabs, and whether its trip is on; then
     * the cab drives on to the next stop of its route, and its trip ends at the last stop.
     */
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
        calls++;
        drive(cab);
        return new Reply(200, out);
    }

    private static void drive(JsonObject cab) {
        JsonArray route = cab.getAsJsonArray("route");
        int stop = cab.has("stop") ? cab.get("stop").getAsInt() : 0;
        if (!cab.get("trip_active").getAsBoolean() || route == null || stop + 1 >= route.size()) return;
        stop++;
        JsonArray at = route.get(stop).getAsJsonArray();
        cab.addProperty("stop", stop);
        cab.add("latitude", at.get(0));
        cab.add("longitude", at.get(1));
        cab.addProperty("trip_active", stop + 1 < route.size());
        cab.addProperty("last_updated_at", BackendServer.now());
    }
}
