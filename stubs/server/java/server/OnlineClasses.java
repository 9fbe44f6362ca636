// Part of the stand-in backend (see BackendServer): the online classes of a day and starting one,
// kept in memory from stubs/server/seed/onlineclasses.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer.Call;
import server.BackendServer.Reply;

public class OnlineClasses {

    private static List<JsonObject> classes;
    /** The classes the students joined, as "student id/online class id", oldest first. */
    private static List<String> joins;

    static void install() throws IOException {
        classes = new ArrayList<>();
        for (JsonElement e : BackendServer.seedPart("onlineclasses").getAsJsonArray("online_classes")) classes.add(e.getAsJsonObject());
        joins = new ArrayList<>();
        BackendServer.route("POST", "/online-classes/meeting/get_student_meeting", OnlineClasses::ofDay);
        BackendServer.route("POST", "/online-classes/meeting/start_student_meeting", OnlineClasses::start);
    }

    /** The classes students joined through start_student_meeting, as "student id/online class id". */
    public static List<String> joins() {
        synchronized (BackendServer.class) {
            return new ArrayList<>(joins);
        }
    }

    /** The student's class's meetings on `date` (yyyy-MM-dd), in `online_class_model_list`. */
    private static Reply ofDay(Call call) {
        JsonObject req = call.json();
        JsonObject student = BackendServer.studentOf(call.user, BackendServer.str(req, "selected_student_id"));
        if (student == null) return BackendServer.failed("INVALID_REQUEST_DATA_KEY", "Student not found");
        String date = BackendServer.str(req, "date");
        JsonArray list = new JsonArray();
        for (JsonObject c : classes)
            if (BackendServer.str(student, "class_id").equals(BackendServer.str(c, "class_id")) && BackendServer.str(c, "date").startsWith(String.valueOf(date))) {
                JsonObject o = c.deepCopy();
                o.addProperty("class_name", BackendServer.str(student, "class_name"));
                list.add(o);
            }
        JsonObject out = BackendServer.status("SUCCESS");
        out.add("online_class_model_list", list);
        out.addProperty("numFound", list.size());
        return new Reply(200, out);
    }

    /** The meeting to join, for a class of the student's that its teacher has started. */
    private static Reply start(Call call) {
        JsonObject req = call.json();
        JsonObject student = BackendServer.studentOf(call.user, BackendServer.str(req, "selected_student_id"));
        if (student == null) return BackendServer.failed("selected_student_id", "Student not found");
        for (JsonObject c : classes) {
            if (!String.valueOf(BackendServer.str(req, "online_class_id")).equals(BackendServer.str(c, "online_class_id"))
                    || !BackendServer.str(student, "class_id").equals(BackendServer.str(c, "class_id")))
                continue;
            if (!c.get("enable_start").getAsBoolean()) return BackendServer.failed("online_class_id", "The class has not started yet.");
            joins.add(BackendServer.str(student, "id") + "/" + BackendServer.str(c, "online_class_id"));
            JsonObject out = BackendServer.status("SUCCESS");
            out.add("data", c.deepCopy());
            return new Reply(200, out);
        }
        return BackendServer.failed("online_class_id", "Class not found");
    }
}
