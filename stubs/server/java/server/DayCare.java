// Part of the stand-in backend (see BackendServer): the day-care reports, each day's meals and
// activities of a student, kept in memory from stubs/server/seed/daycare.json.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.BackendServer.Call;
import server.BackendServer.Reply;

public class DayCare {

    /** One entry per student and day. */
    private static List<JsonObject> days;
    /** The query of every day-care request since start, oldest first. */
    private static List<Map<String, String>> queries;

    static void install() throws IOException {
        days = new ArrayList<>();
        for (JsonElement e : BackendServer.seedPart("daycare").getAsJsonArray("days")) days.add(e.getAsJsonObject());
        queries = new ArrayList<>();
        BackendServer.route("GET", "/school-admin/day_care/search", DayCare::search);
    }

    /** The queries (date, studentId) of the day-care requests received since start, oldest first. */
    public static List<Map<String, String>> queries() {
        synchronized (BackendServer.class) {
            return new ArrayList<>(queries);
        }
    }

    /** The student's meals and activities on the date (yyyy-MM-dd); no data on a day without a report. */
    private static Reply search(Call call) {
        Map<String, String> q = call.query();
        queries.add(q);
        if (BackendServer.studentOf(call.user, q.get("studentId")) == null) return BackendServer.failed("studentId", "Student not found");
        String date = q.get("date");
        if (date == null || !date.matches("\\d{4}-\\d\\d-\\d\\d")) return BackendServer.failed("date", "A date is required");
        JsonObject out = BackendServer.status("SUCCESS");
        for (JsonObject o : days)
            if (BackendServer.str(o, "student_id").equals(q.get("studentId")) && BackendServer.str(o, "date").startsWith(date))
                out.add("data", Events.served(o));
        return new Reply(200, out);
    }
}
