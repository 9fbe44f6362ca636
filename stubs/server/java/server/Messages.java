// Part of the stand-in backend (see BackendServer): the students' inboxes, archives and sent boxes,
// the class subjects a parent can write to, and the messages and replies parents send,
// kept in memory from stubs/server/seed/messages.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.BackendServer.Call;
import server.BackendServer.Reply;

public class Messages {

    /** Inbox items: one per message and receiving student (`id` is the item, `receiver_id` the student). */
    private static List<JsonObject> inbox;
    /** Messages the parents sent or replied, one per message and sending student (`student_id`). */
    private static List<JsonObject> sent;
    /** Each class's subjects, and the staff a message "to the class teacher", "to the admin" or "to accounts" reaches. */
    private static JsonObject subjects;
    private static JsonObject staff;
    /** Files uploaded with sent messages, served under /messages/uploads/{name}. */
    private static Map<String, BackendServer.Part> uploads;
    private static int nextNo;

    static void install() throws IOException {
        JsonObject seed = BackendServer.seedPart("messages");
        inbox = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("inbox")) inbox.add(e.getAsJsonObject());
        sent = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("sent")) sent.add(e.getAsJsonObject());
        subjects = seed.getAsJsonObject("subjects");
        staff = seed.getAsJsonObject("staff");
        uploads = new HashMap<>();
        nextNo = 1;
        BackendServer.route("PUT", "/messages/message/marked_all_read", Messages::markRead);
        BackendServer.route("PUT", "/messages/message/parent_marked_star_or_archived_message", Messages::starOrArchive);
        BackendServer.route("POST", "/messages/message/parent_inbox_box", Messages::inboxBox);
        BackendServer.route("POST", "/messages/message/archived_message_listing", Messages::archivedBox);
        BackendServer.route("POST", "/messages/message/parent_send_box", Messages::sentBox);
        BackendServer.route("GET", "/messages/message/inbox_box_message_details", Messages::inboxDetails);
        BackendServer.route("GET", "/messages/message/send_box_message_details", Messages::sentDetails);
        BackendServer.route("GET", "/school-admin/subject/fetch_class_subject_list", Messages::classSubjects);
        BackendServer.route("POST", "/messages/message/parent_create", call -> send(call, "createMessageRequest"));
        BackendServer.route("POST", "/messages/message/parent_reply", call -> send(call, "replyMessageRequest"));
        BackendServer.openRoute("GET", "/messages/uploads/{name}", Messages::upload);
    }

    /** The student's inbox items that are not archived, newest first. */
    static JsonArray inbox(String studentId) {
        JsonArray out = new JsonArray();
        for (JsonObject m : itemsOf(studentId)) if (isNull(m, "archived_date")) out.add(out(m));
        return out;
    }

    /** A copy to send: seed attachments name a file of stubs/server/files, served by the server. */
    private static JsonObject out(JsonObject m) {
        JsonObject copy = m.deepCopy();
        if (copy.has("attachments"))
            for (JsonElement e : copy.getAsJsonArray("attachments")) {
                JsonObject a = e.getAsJsonObject();
                if (a.has("file")) a.addProperty("url", BackendServer.fileUrl(BackendServer.str(a, "file")));
                a.remove("file");
            }
        return copy;
    }

    /** Copies of the sent messages of the student, newest first (replies too). */
    public static List<JsonObject> sentOf(String studentId) {
        synchronized (BackendServer.class) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : sent) if (studentId.equals(BackendServer.str(m, "student_id"))) list.add(out(m));
            list.sort(Comparator.comparing((JsonObject m) -> BackendServer.str(m, "created_at")).reversed());
            return list;
        }
    }

    /** The bytes of a file uploaded with a sent message, by the name in its attachment url. */
    public static byte[] uploaded(String url) {
        synchronized (BackendServer.class) {
            BackendServer.Part p = uploads.get(url.substring(url.lastIndexOf('/') + 1));
            return p == null ? null : p.bytes;
        }
    }

    static List<JsonObject> itemsOf(String studentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : inbox) if (studentId.equals(BackendServer.str(m, "receiver_id"))) list.add(m);
        list.sort(Comparator.comparing((JsonObject m) -> BackendServer.str(m, "created_at")).reversed());
        return list;
    }

    /** The student of the request's student_id when it is the signed-in parent's, else null. */
    private static JsonObject student(Call call, String studentId) {
        return studentId == null ? null : BackendServer.studentOf(call.user, studentId);
    }

    private static boolean flag(JsonObject req, String key) {
        return req.has(key) && !req.get(key).isJsonNull() && req.get(key).getAsBoolean();
    }

    /** The inbox, filtered by the search text (subject, body, sender), starred or unread. */
    private static Reply inboxBox(Call call) {
        JsonObject req = call.json();
        String studentId = BackendServer.str(req, "student_id");
        if (student(call, studentId) == null) return BackendServer.failed("student_id", "Student not found");
        String text = flag(req, "is_search") && BackendServer.str(req, "searched_text") != null
                ? BackendServer.str(req, "searched_text").toLowerCase(Locale.ROOT) : null;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : itemsOf(studentId)) {
            if (!isNull(m, "archived_date")) continue;
            if (flag(req, "is_starred") && isNull(m, "starred_date")) continue;
            if (flag(req, "is_unread_message") && !isNull(m, "read_time")) continue;
            if (text != null && !(String.valueOf(BackendServer.str(m, "subject")) + " " + BackendServer.str(m, "body") + " "
                    + BackendServer.str(m, "sender_name")).toLowerCase(Locale.ROOT).contains(text)) continue;
            list.add(out(m));
        }
        return BackendServer.page(list, req, 15);
    }

    /** The archived inbox items. */
    private static Reply archivedBox(Call call) {
        JsonObject req = call.json();
        String studentId = BackendServer.str(req, "student_id");
        if (student(call, studentId) == null) return BackendServer.failed("student_id", "Student not found");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : itemsOf(studentId)) if (!isNull(m, "archived_date")) list.add(out(m));
        return BackendServer.page(list, req, 15);
    }

    /** The messages and replies sent for the student. */
    private static Reply sentBox(Call call) {
        JsonObject req = call.json();
        String studentId = BackendServer.str(req, "student_id");
        if (student(call, studentId) == null) return BackendServer.failed("student_id", "Student not found");
        return BackendServer.page(sentOf(studentId), req, 15);
    }

    /** One inbox item by doc_id (or message_id) of the student; reading it marks it read. */
    private static Reply inboxDetails(Call call) {
        Map<String, String> q = call.query();
        if (student(call, q.get("student_id")) == null) return BackendServer.failed("student_id", "Student not found");
        for (JsonObject m : itemsOf(q.get("student_id"))) {
            if (q.get("doc_id") != null ? q.get("doc_id").equals(BackendServer.str(m, "id")) : String.valueOf(q.get("message_id")).equals(BackendServer.str(m, "message_id"))) {
                if (isNull(m, "read_time")) m.addProperty("read_time", BackendServer.now());
                JsonObject o = BackendServer.status("SUCCESS");
                o.add("data", out(m));
                return new Reply(200, o);
            }
        }
        return BackendServer.failed("message_id", "Message not found");
    }

    /** One sent message of the student, with its recipients in `recipient_detail`. */
    private static Reply sentDetails(Call call) {
        Map<String, String> q = call.query();
        if (student(call, q.get("student_id")) == null) return BackendServer.failed("student_id", "Student not found");
        for (JsonObject m : sentOf(q.get("student_id"))) {
            if (String.valueOf(q.get("message_id")).equals(BackendServer.str(m, "message_id"))) {
                JsonObject o = BackendServer.status("SUCCESS");
                o.add("data", m);
                return new Reply(200, o);
            }
        }
        return BackendServer.failed("message_id", "Message not found");
    }

    /** The subjects of the class, each with its teachers. */
    private static Reply classSubjects(Call call) {
        String classId = call.query().get("classId");
        JsonObject o = BackendServer.status("SUCCESS");
        o.add("data", classId != null && subjects.has(classId) ? subjects.getAsJsonArray(classId).deepCopy() : new JsonArray());
        return new Reply(200, o);
    }

    /**
     * A new message or a reply from the parent, the request JSON in the named part and
     * the files in `uploadFile` parts. It is kept in the student's sent box, addressed to the
     * recipients the request names (class teacher, admin, accounts, subject teachers, groups, or
     * for a reply the original sender).
     */
    private static Reply send(Call call, String partName) {
        JsonObject req = null;
        List<BackendServer.Part> files = new ArrayList<>();
        for (BackendServer.Part p : call.parts()) {
            if (partName.equals(p.name)) req = BackendServer.json(p.bytes);
            else if ("uploadFile".equals(p.name) && p.fileName != null) files.add(p);
        }
        if (req == null) return BackendServer.failed(partName, "The request part is missing");
        String studentId = BackendServer.str(req, "student_id");
        JsonObject student = student(call, studentId);
        if (student == null) return BackendServer.failed("student_id", "Student not found");
        if (BackendServer.str(req, "subject") == null || BackendServer.str(req, "subject").trim().isEmpty())
            return BackendServer.failed("subject", "Please enter subject.");
        String classId = BackendServer.str(student, "class_id");
        JsonObject ofClass = staff.has(classId) ? staff.getAsJsonObject(classId) : new JsonObject();
        JsonArray recipients = new JsonArray();
        if (flag(req, "is_send_to_class") && ofClass.has("class_teacher")) recipients.add(ofClass.get("class_teacher").deepCopy());
        if (flag(req, "is_send_to_admin")) recipients.add(staff.get("admin").deepCopy());
        if (flag(req, "is_send_to_Account")) recipients.add(staff.get("accounts").deepCopy());
        for (JsonElement id : req.has("subject_ids") ? req.getAsJsonArray("subject_ids") : new JsonArray())
            for (JsonElement s : subjects.has(classId) ? subjects.getAsJsonArray(classId) : new JsonArray())
                if (id.getAsString().equals(BackendServer.str(s.getAsJsonObject(), "master_subject_id")))
                    for (JsonElement t : s.getAsJsonObject().getAsJsonArray("teacherId_and_name_map")) recipients.add(t.deepCopy());
        for (JsonElement id : req.has("group_ids") ? req.getAsJsonArray("group_ids") : new JsonArray())
            for (JsonElement g : student.has("group_list") ? student.getAsJsonArray("group_list") : new JsonArray())
                if (id.getAsString().equals(BackendServer.str(g.getAsJsonObject(), "id"))) recipients.add(g.deepCopy());
        String replyTo = BackendServer.str(req, "reply_message_id");
        for (JsonElement id : req.has("user_ids") ? req.getAsJsonArray("user_ids") : new JsonArray())
            for (JsonObject m : inbox)
                if (id.getAsString().equals(BackendServer.str(m, "sender_id")) && (replyTo == null || replyTo.equals(BackendServer.str(m, "message_id")))) {
                    JsonObject u = new JsonObject();
                    u.addProperty("id", id.getAsString());
                    u.addProperty("name", BackendServer.str(m, "sender_name"));
                    recipients.add(u);
                    break;
                }
        if (recipients.size() == 0) return BackendServer.failed("recipient", "Please select a receiver.");

        JsonObject m = new JsonObject();
        m.addProperty("message_id", "sent-" + nextNo++);
        m.addProperty("student_id", studentId);
        m.addProperty("message_type", BackendServer.str(req, "messageEnum"));
        if (replyTo != null) m.addProperty("reply_message_id", replyTo);
        m.addProperty("subject", BackendServer.str(req, "subject"));
        m.addProperty("body", BackendServer.str(req, "body"));
        m.addProperty("created_at", BackendServer.now());
        JsonArray userModel = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonElement r : recipients) {
            JsonObject u = new JsonObject();
            u.addProperty("name", BackendServer.str(r.getAsJsonObject(), "name"));
            u.add("image", null);
            userModel.add(u);
            names.add(BackendServer.str(r.getAsJsonObject(), "name"));
        }
        m.add("user_model", userModel);
        m.addProperty("recipient_detail", String.join(", ", names));
        JsonArray attachments = new JsonArray();
        for (BackendServer.Part f : files) {
            String name = m.get("message_id").getAsString() + "-" + (attachments.size() + 1) + "-" + f.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            uploads.put(name, f);
            JsonObject a = new JsonObject();
            a.addProperty("name", f.fileName);
            a.addProperty("url", BackendServer.baseUrl + "messages/uploads/" + name);
            attachments.add(a);
        }
        m.add("attachments", attachments);
        sent.add(m);
        JsonObject o = BackendServer.status("SUCCESS");
        o.add("data", m.deepCopy());
        return new Reply(200, o);
    }

    private static Reply upload(Call call) {
        BackendServer.Part p = uploads.get(call.vars.get("name"));
        if (p == null) return BackendServer.error(404, call.path, "No file " + call.vars.get("name"));
        return Reply.bytes(p.contentType != null ? p.contentType : "application/octet-stream", p.bytes);
    }

    /** A copy of the inbox item with this id, or null. */
    public static JsonObject item(String id) {
        synchronized (BackendServer.class) {
            for (JsonObject m : inbox) if (id.equals(BackendServer.str(m, "id"))) return m.deepCopy();
            return null;
        }
    }

    public static boolean isNull(JsonObject o, String key) {
        return !o.has(key) || o.get(key).isJsonNull();
    }

    /** Marks the listed messages of the student read; an empty list marks all of them read. */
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

    /** Sets or clears the star or the archive mark of one inbox item. */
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
