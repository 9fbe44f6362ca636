// Part of the stand-in backend (see BackendServer): the students' inboxes (api.md §2.12), kept in
// memory from stubs/server/seed/messages.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.BackendServer.Call;
import server.BackendServer.Reply;

public class Messages {

    /** Inbox items: one per message and receiving student (`id` is the item, `receiver_id` the student). */
    private static List<JsonObject> inbox;

    static void install() throws IOException {
        inbox = new ArrayList<>();
        for (JsonElement e : BackendServer.seedPart("messages").getAsJsonArray("inbox")) inbox.add(e.getAsJsonObject());
        BackendServer.route("PUT", "/messages/message/marked_all_read", Messages::markRead);
        BackendServer.route("PUT", "/messages/message/parent_marked_star_or_archived_message", Messages::starOrArchive);
    }

    /** The student's inbox items that are not archived, newest first. */
    static JsonArray inbox(String studentId) {
        JsonArray out = new JsonArray();
        for (JsonObject m : itemsOf(studentId)) if (isNull(m, "archived_date")) out.add(m.deepCopy());
        return out;
    }

    static List<JsonObject> itemsOf(String studentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : inbox) if (studentId.equals(BackendServer.str(m, "receiver_id"))) list.add(m);
        list.sort(Comparator.comparing((JsonObject m) -> BackendServer.str(m, "created_at")).reversed());
        return list;
    }

    /** A copy of the inbox item with this id, or null. */
    public static JsonObject item(String id) {
        synchronized (BackendServer.class) {
            for (JsonObject m : inbox) if (id.equals(BackendServer.str(m, "id"))) return m.deepCopy();
            return null;
        }
    }

    static boolean isNull(JsonObject o, String key) {
        return !o.has(key) || o.get(key).isJsonNull();
    }

    /** G6: marks the listed messages of the student read; an empty list marks all of them read. */
    private static Reply markRead(Call call) {
        JsonObject req = call.json();
        String studentId = BackendServer.str(req, "student_id");
        if (studentId == null || BackendServer.studentOf(call.user, studentId) == null)
            return BackendServer.failed("student_id", "Student not found");
        List<String> ids = new ArrayList<>();
        if (req.has("message_ids") && req.get("message_ids").isJsonArray())
            for (JsonElement e : req.getAsJsonArray("message_ids")) ids.add(e.getAsString());
        boolean read = !req.has("is_read") || req.get("is_read").getAsBoolean();
        for (JsonObject m : itemsOf(studentId)) {
            if (!ids.isEmpty() && !ids.contains(BackendServer.str(m, "message_id"))) continue;
            if (read && isNull(m, "read_time")) m.addProperty("read_time", BackendServer.now());
            if (!read) m.add("read_time", null);
        }
        return new Reply(200, BackendServer.status("SUCCESS"));
    }

    /** G7: sets or clears the star or the archive mark of one inbox item. */
    private static Reply starOrArchive(Call call) {
        JsonObject req = call.json();
        String studentId = BackendServer.str(req, "student_id");
        if (studentId == null || BackendServer.studentOf(call.user, studentId) == null)
            return BackendServer.failed("student_id", "Student not found");
        String docId = BackendServer.str(req, "doc_id");
        String messageId = BackendServer.str(req, "message_id");
        for (JsonObject m : itemsOf(studentId)) {
            if (docId != null ? !docId.equals(BackendServer.str(m, "id")) : !String.valueOf(messageId).equals(BackendServer.str(m, "message_id")))
                continue;
            if (req.has("is_marked_star") && !req.get("is_marked_star").isJsonNull()) {
                if (req.get("is_marked_star").getAsBoolean()) m.addProperty("starred_date", BackendServer.now());
                else m.add("starred_date", null);
            }
            if (req.has("is_archived") && !req.get("is_archived").isJsonNull()) {
                if (req.get("is_archived").getAsBoolean()) m.addProperty("archived_date", BackendServer.now());
                else m.add("archived_date", null);
            }
            return new Reply(200, BackendServer.status("SUCCESS"));
        }
        return BackendServer.failed("doc_id", "Message not found");
    }
}
