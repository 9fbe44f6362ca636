// Part of the stand-in backend (see BackendServer): the class diary, each day's class work and home
// work per subject for a class, kept in memory from stubs/server/seed/dailyreports.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer.Call;
import server.BackendServer.Reply;

public class DailyReports {

    /** One entry per class, day and subject. */
    private static List<JsonObject> reports;
    /** The body of every diary request since start, oldest first. */
    private static List<JsonObject> requests;

    static void install() throws IOException {
        reports = new ArrayList<>();
        for (JsonElement e : BackendServer.seedPart("dailyreports").getAsJsonArray("reports")) reports.add(e.getAsJsonObject());
        requests = new ArrayList<>();
        BackendServer.route("POST", "/school-admin/dailyReport/get_Daily_Work", DailyReports::dailyWork);
    }

    /** The bodies of the diary requests received since start, oldest first. */
    public static List<JsonObject> requests() {
        synchronized (BackendServer.class) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : requests) list.add(o.deepCopy());
            return list;
        }
    }

    /** The subjects of the student's class on the date (yyyy-MM-dd), each with its class work and home work. */
    private static Reply dailyWork(Call call) {
        JsonObject req = call.json();
        requests.add(req.deepCopy());
        String studentId = BackendServer.str(req, req.has("student_id") ? "student_id" : "selected_student_id");
        JsonObject student = BackendServer.studentOf(call.user, studentId);
        if (student == null) return BackendServer.failed("student_id", "Student not found");
        String date = BackendServer.str(req, "date");
        if (date == null || !date.matches("\\d{4}-\\d\\d-\\d\\d")) return BackendServer.failed("date", "A date is required");
        JsonArray list = new JsonArray();
        for (JsonObject o : reports)
            if (BackendServer.str(o, "class_id").equals(BackendServer.str(student, "class_id")) && BackendServer.str(o, "date").startsWith(date))
                list.add(Events.served(o));
        JsonObject out = BackendServer.status("SUCCESS");
        out.add("data", list);
        return new Reply(200, out);
    }
}
