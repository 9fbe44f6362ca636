// Part of the stand-in backend (see BackendServer): the school's events, kept in memory from
// stubs/server/seed/events.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer.Call;
import server.BackendServer.Reply;

public class Events {

    private static List<JsonObject> events;
    /** The query of every event list request (with dates) since start, oldest first. */
    private static List<Map<String, String>> rangeQueries;

    static void install() throws IOException {
        events = new ArrayList<>();
        for (JsonElement e : BackendServer.seedPart("events").getAsJsonArray("events")) events.add(e.getAsJsonObject());
        rangeQueries = new ArrayList<>();
        BackendServer.route("GET", "/event/event/get", Events::get);
    }

    /** The events of the student's school for everyone or for the student's class. */
    static JsonArray forStudent(JsonObject student) {
        JsonArray out = new JsonArray();
        for (JsonObject o : events) if (forClass(o, student)) out.add(served(o));
        return out;
    }

    /** A copy as served: each "url" that names a file of stubs/server/files becomes that file's URL. */
    static <T extends JsonElement> T served(T e) {
        @SuppressWarnings("unchecked") T copy = (T) e.deepCopy();
        if (copy.isJsonArray()) {
            JsonArray a = copy.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, served(a.get(i)));
        } else if (copy.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : copy.getAsJsonObject().entrySet()) {
                JsonElement v = entry.getValue();
                if (entry.getKey().equals("url") && v.isJsonPrimitive() && !v.getAsString().contains("://"))
                    entry.setValue(new com.google.gson.JsonPrimitive(BackendServer.fileUrl(v.getAsString())));
                else entry.setValue(served(v));
            }
        }
        return copy;
    }

    static boolean forClass(JsonObject o, JsonObject student) {
        if (!String.valueOf(BackendServer.str(student, "school_id")).equals(BackendServer.str(o, "school_id"))) return false;
        JsonArray classIds = o.has("class_ids") ? o.getAsJsonArray("class_ids") : new JsonArray();
        for (JsonElement e : classIds) if (e.getAsString().equals(BackendServer.str(student, "class_id"))) return true;
        return classIds.size() == 0;
    }

    /** The queries of the event list requests received since start (from_date, to_date, student_id, school_id), oldest first. */
    public static List<Map<String, String>> rangeQueries() {
        synchronized (BackendServer.class) {
            return new ArrayList<>(rangeQueries);
        }
    }

    /**
     * The student's events whose day lies between from_date and to_date (taken in either
     * order), by date; or the one event named by document_id.
     */
    private static Reply get(Call call) {
        Map<String, String> q = call.query();
        JsonObject student = BackendServer.studentOf(call.user, q.get("student_id"));
        if (student == null) return BackendServer.failed("student_id", "Student not found");
        JsonArray list = new JsonArray();
        if (q.get("document_id") != null) {
            for (JsonElement e : forStudent(student))
                if (q.get("document_id").equals(BackendServer.str(e.getAsJsonObject(), "id"))) list.add(e);
            if (list.size() == 0) return BackendServer.failed("document_id", "Event not found");
        } else {
            String from = q.get("from_date"), to = q.get("to_date");
            if (from == null || to == null || !from.matches("\\d{4}-\\d\\d-\\d\\d") || !to.matches("\\d{4}-\\d\\d-\\d\\d"))
                return BackendServer.failed("from_date", "A date range is required");
            rangeQueries.add(new HashMap<>(q));
            String lo = from.compareTo(to) <= 0 ? from : to, hi = from.compareTo(to) <= 0 ? to : from;
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : forStudent(student)) {
                String day = BackendServer.str(e.getAsJsonObject(), "date").substring(0, 10);
                if (day.compareTo(lo) >= 0 && day.compareTo(hi) <= 0) found.add(e.getAsJsonObject());
            }
            found.sort(Comparator.comparing((JsonObject o) -> BackendServer.str(o, "date")));
            for (JsonObject o : found) list.add(o);
        }
        JsonObject out = BackendServer.status("SUCCESS");
        out.add("data", list);
        return new Reply(200, out);
    }
}
