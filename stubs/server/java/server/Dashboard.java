// Part of the stand-in backend (see BackendServer): the parent dashboard (api.md §2.1 U8).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;

import server.BackendServer.Call;
import server.BackendServer.Reply;

class Dashboard {

    static void install() throws IOException {
        BackendServer.route("POST", "/hp-user/dashBoard/get_parent_dashboard", Dashboard::dashboard);
    }

    /** The tiles of the student's school; the school's albums, events, messages, consents and fees are empty here. */
    private static Reply dashboard(Call call) {
        JsonObject student = BackendServer.studentOf(call.user, BackendServer.str(call.json(), "student_id"));
        if (student == null) return BackendServer.failed("student_id", "Student not found");
        JsonObject school = BackendServer.schools.get(BackendServer.str(student, "school_id"));
        JsonObject out = BackendServer.status("SUCCESS");
        out.add("dashboard_icons", school != null && school.has("modules") ? school.get("modules").deepCopy() : new JsonArray());
        for (String list : new String[]{"promotions", "album_data", "event_data", "message_data", "consent_data", "pending_fee_data"})
            out.add(list, new JsonArray());
        return new Reply(200, out);
    }
}
