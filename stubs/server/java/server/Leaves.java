// Part of the stand-in backend (see BackendServer): the students' leave applications,
// kept in memory; the server starts with none.
package server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer.Call;
import server.BackendServer.Reply;

public class Leaves {

    private static List<JsonObject> leaves;

    static void install() throws IOException {
        leaves = new ArrayList<>();
        BackendServer.route("POST", "/attendance/leave/apply_student_leave", Leaves::apply);
    }

    /** Copies of the leave applications received since start, oldest first. */
    public static List<JsonObject> all() {
        synchronized (BackendServer.class) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : leaves) list.add(o.deepCopy());
            return list;
        }
    }

    /** Stores the student's leave from start_date to end_date (yyyy-MM-dd) with its days and reason, as pending. */
    private static Reply apply(Call call) {
        JsonObject req = call.json();
        JsonObject student = BackendServer.studentOf(call.user, BackendServer.str(req, "selected_student_id"));
        if (student == null) return BackendServer.failed("selected_student_id", "Student not found");
        String start = BackendServer.str(req, "start_date"), end = BackendServer.str(req, "end_date"), content = BackendServer.str(req, "content");
        if (start == null || end == null || !start.matches("\\d{4}-\\d\\d-\\d\\d") || !end.matches("\\d{4}-\\d\\d-\\d\\d"))
            return BackendServer.failed("start_date", "Please select the dates");
        if (start.compareTo(end) > 0) return BackendServer.failed("end_date", "To date should be greater than equal to from date.");
        if (content == null || content.trim().isEmpty()) return BackendServer.failed("content", "Please enter the reason for leave.");
        JsonObject leave = new JsonObject();
        leave.addProperty("id", "lv-" + (leaves.size() + 1));
        leave.addProperty("student_id", BackendServer.str(student, "id"));
        leave.addProperty("school_id", BackendServer.str(student, "school_id"));
        leave.addProperty("applied_by", BackendServer.str(call.user, "id"));
        leave.addProperty("content", content);
        leave.addProperty("start_date", start);
        leave.addProperty("end_date", end);
        leave.add("days", req.get("days"));
        leave.addProperty("status", "PENDING");
        leave.addProperty("created_at", BackendServer.now());
        leaves.add(leave);
        return new Reply(200, BackendServer.status("SUCCESS"));
    }
}
