// Part of the stand-in backend (see BackendServer): consents and invitations sent to students, with each student's response, kept in memory from
// stubs/server/seed/consents.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import server.BackendServer.Call;
import server.BackendServer.Reply;

public class Consents {

    /** One entry per consent and receiving student, with the student's response (response_date null = unanswered). */
    private static List<JsonObject> consents;

    static void install() throws IOException {
        consents = new ArrayList<>();
        for (JsonElement e : BackendServer.seedPart("consents").getAsJsonArray("consents")) consents.add(e.getAsJsonObject());
        BackendServer.route("POST", "/school-admin/consentInvitation/consentListByStudentId", Consents::list);
        BackendServer.route("GET", "/school-admin/consentInvitation/getConsentDetailsParent", Consents::details);
        BackendServer.route("POST", "/school-admin/consentInvitation/agreeAPI", Consents::agree);
    }

    /** The consents sent to the student, newest first, as served. */
    static JsonArray forStudent(JsonObject student) {
        JsonArray out = new JsonArray();
        for (JsonObject o : of(BackendServer.str(student, "id"))) out.add(served(o));
        return out;
    }

    private static List<JsonObject> of(String studentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : consents) if (BackendServer.str(o, "student_id").equals(studentId)) list.add(o);
        list.sort(Comparator.comparing((JsonObject o) -> BackendServer.str(o, "created_at")).reversed());
        return list;
    }

    /** A consent stays open for answers until its last date has passed. */
    private static boolean isOpen(JsonObject o) {
        return BackendServer.str(o, "last_date") == null
                || java.time.OffsetDateTime.parse(BackendServer.str(o, "last_date")).isAfter(java.time.OffsetDateTime.now());
    }

    private static JsonObject served(JsonObject o) {
        JsonObject copy = Events.served(o);
        copy.addProperty("is_active", isOpen(o));
        return copy;
    }

    /** A copy of the consent with this id sent to this student (with its response, attendees and remarks), or null. */
    public static JsonObject consent(String id, String studentId) {
        synchronized (BackendServer.class) {
            for (JsonObject o : of(studentId)) if (id.equals(BackendServer.str(o, "id"))) return o.deepCopy();
            return null;
        }
    }

    /** A page of the student's consents; page_no is 1-based. */
    private static Reply list(Call call) {
        JsonObject req = call.json();
        JsonObject student = BackendServer.studentOf(call.user, BackendServer.str(req, "student_id"));
        if (student == null) return BackendServer.failed("student_id", "Student not found");
        return BackendServer.page(forStudent(student), req, 15);
    }

    /** One consent of the student. */
    private static Reply details(Call call) {
        Map<String, String> q = call.query();
        if (BackendServer.studentOf(call.user, q.get("studentId")) == null) return BackendServer.failed("studentId", "Student not found");
        for (JsonObject o : of(q.get("studentId"))) {
            if (!BackendServer.str(o, "id").equals(q.get("consentFormId"))) continue;
            JsonObject out = BackendServer.status("SUCCESS");
            out.add("data", served(o));
            return new Reply(200, out);
        }
        return BackendServer.failed("consentFormId", "Consent not found");
    }

    /** Stores the student's answer (and for an invitation the attendees and remarks) with its date, once, while the consent is open. */
    private static Reply agree(Call call) {
        JsonObject req = call.json();
        String studentId = BackendServer.str(req, "student_id");
        if (BackendServer.studentOf(call.user, studentId) == null) return BackendServer.failed("student_id", "Student not found");
        for (JsonObject o : of(studentId)) {
            if (!BackendServer.str(o, "id").equals(BackendServer.str(req, "consent_form_id"))) continue;
            if (BackendServer.str(o, "response_date") != null) return BackendServer.failed("consent_form_id", "You have already responded");
            if (!isOpen(o)) return BackendServer.failed("consent_form_id", "The last date has passed");
            if (!req.has("response") || req.get("response").isJsonNull()) return BackendServer.failed("response", "Response is required");
            o.addProperty("response", req.get("response").getAsBoolean());
            o.addProperty("response_date", BackendServer.now());
            o.addProperty("attendees", BackendServer.str(req, "attendees"));
            o.addProperty("remarks", BackendServer.str(req, "remarks"));
            JsonObject out = BackendServer.status("SUCCESS");
            out.add("data", served(o));
            return new Reply(200, out);
        }
        return BackendServer.failed("consent_form_id", "Consent not found");
    }
}
