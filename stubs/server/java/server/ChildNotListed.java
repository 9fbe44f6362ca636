// Part of the stand-in backend (see BackendServer): a parent's new message to the school (api.md G9),
// as "child not listed" sends it to the school's admin; kept in memory. Only the message itself is
// stored here; the messages area (Messages) serves the inboxes.
package server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer.Call;
import server.BackendServer.Part;
import server.BackendServer.Reply;

public class ChildNotListed {

    /** The messages parents created, each the request's JSON with the sender's id. */
    private static List<JsonObject> created;

    static void install() throws IOException {
        created = new ArrayList<>();
        BackendServer.route("POST", "/messages/message/parent_create", ChildNotListed::parentCreate);
    }

    /** Copies of the messages parents created since start, oldest first. */
    public static List<JsonObject> parentMessages() {
        synchronized (BackendServer.class) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : created) list.add(o.deepCopy());
            return list;
        }
    }

    /** G9: stores the message of the createMessageRequest part; the student must be the parent's. */
    private static Reply parentCreate(Call call) {
        JsonObject request = null;
        for (Part part : call.parts()) if ("createMessageRequest".equals(part.name)) request = BackendServer.json(part.bytes);
        if (request == null) throw new BackendServer.BadRequest("Required part 'createMessageRequest' is not present.");
        if (BackendServer.studentOf(call.user, BackendServer.str(request, "student_id")) == null)
            return BackendServer.failed("student_id", "Student not found");
        String subject = BackendServer.str(request, "subject");
        if (subject == null || subject.trim().isEmpty()) return BackendServer.failed("subject", "Subject is required");
        JsonObject message = request.deepCopy();
        message.addProperty("id", "msg-p" + (created.size() + 1));
        message.addProperty("sender_id", BackendServer.str(call.user, "id"));
        message.addProperty("created_at", BackendServer.now());
        created.add(message);
        return new Reply(200, BackendServer.status("SUCCESS"));
    }
}
