// Part of the stand-in backend (see BackendServer): complaints, suggestions and feedback that parents
// send to the app's helpline or to their child's school, kept in memory with
// their files.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.BackendServer.Call;
import server.BackendServer.Part;
import server.BackendServer.Reply;
import server.BackendServer.UploadedFile;

public class Helpline {

    /** One send_suggestions request as received: the sender, the JSON part and the file parts. */
    public static class Suggestion {
        public final String userId;
        public final JsonObject request;
        public final List<UploadedFile> files;

        Suggestion(String userId, JsonObject request, List<UploadedFile> files) {
            this.userId = userId;
            this.request = request;
            this.files = Collections.unmodifiableList(files);
        }

        /** True for a message to the helpline, false for one to the school. */
        public boolean toHelpline() {
            return request.has("is_helpline_message") && request.get("is_helpline_message").getAsBoolean();
        }

        /** A field of the JSON part as text, or null when absent. */
        public String field(String key) {
            return BackendServer.str(request, key);
        }
    }

    private static List<Suggestion> suggestions;

    static void install() {
        suggestions = new ArrayList<>();
        BackendServer.route("POST", "/messages/message/send_suggestions", Helpline::send);
    }

    /** Every send_suggestions request stored since start, oldest first. */
    public static List<Suggestion> suggestions() {
        synchronized (BackendServer.class) {
            return new ArrayList<>(suggestions);
        }
    }

    /**
     * A helpline message needs only a text; one to the school also needs a student of the
     * parent, whose school it goes to.
     */
    private static Reply send(Call call) {
        JsonObject request = null;
        List<UploadedFile> files = new ArrayList<>();
        for (Part part : call.parts()) {
            if (part.fileName != null)
                files.add(new UploadedFile(part.name, part.fileName, part.contentType, part.bytes));
            else if ("sendSuggestionMessageRequest".equals(part.name))
                request = BackendServer.json(part.bytes);
        }
        if (request == null) throw new BackendServer.BadRequest("Required part 'sendSuggestionMessageRequest' is not present.");
        String body = BackendServer.str(request, "body");
        if (body == null || body.trim().isEmpty()) return BackendServer.failed("body", "Please enter your message.");
        Suggestion suggestion = new Suggestion(BackendServer.str(call.user, "id"), request, files);
        if (!suggestion.toHelpline()) {
            JsonObject student = BackendServer.studentOf(call.user, BackendServer.str(request, "student_id"));
            if (student == null) return BackendServer.failed("student_id", "Student not found");
            if (!BackendServer.str(student, "school_id").equals(BackendServer.str(request, "selected_school_id")))
                return BackendServer.failed("selected_school_id", "The student is not in this school");
        }
        suggestions.add(suggestion);
        System.out.println("[backend] " + (suggestion.toHelpline() ? "helpline" : "school") + " message from "
                + BackendServer.str(call.user, "mobile") + ": " + request + " with " + files.size() + " file(s)");
        return new Reply(200, BackendServer.status("SUCCESS"));
    }
}
