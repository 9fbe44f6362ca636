// Part of the stand-in backend (see BackendServer): the older version's timeline routes under
// /api/v1/users/{userId}/ that the older screens in the build call: a poll created and
// a vote on one. Kept in memory; the server starts with none.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.BackendServer.Call;
import server.BackendServer.Reply;

public class OldTimeline {

    private static List<JsonObject> polls;

    static void install() throws IOException {
        polls = new ArrayList<>();
        BackendServer.route("POST", "/api/v1/users/{userId}/timelinePoll/new", OldTimeline::createPoll);
    }

    /** Copies of the polls created since start, oldest first. */
    public static List<JsonObject> polls() {
        synchronized (BackendServer.class) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : polls) list.add(o.deepCopy());
            return list;
        }
    }

    /** The fields of a form-encoded body. */
    static Map<String, String> form(Call call) {
        return BackendServer.fields(new String(call.body, StandardCharsets.UTF_8));
    }

    /** The path's user must be the signed-in one. */
    static boolean ownPath(Call call) {
        return BackendServer.str(call.user, "id").equals(call.vars.get("userId"));
    }

    /** A poll of the signed-in parent, its question in "body" and two to four comma-joined options. */
    private static Reply createPoll(Call call) {
        if (!ownPath(call)) return BackendServer.error(403, call.path, "Not your timeline");
        Map<String, String> form = form(call);
        String body = form.get("body"), options = form.get("options");
        if (body == null || body.trim().isEmpty()) return BackendServer.error(400, call.path, "Please ask a question.");
        String[] texts = options == null ? new String[0] : options.split(",");
        if (texts.length < 2 || texts.length > 4) return BackendServer.error(400, call.path, "A poll has two to four options.");
        JsonObject poll = new JsonObject();
        poll.addProperty("Id", "poll-" + (polls.size() + 1));
        poll.addProperty("UserId", call.vars.get("userId"));
        poll.addProperty("Body", body);
        JsonArray list = new JsonArray();
        for (int i = 0; i < texts.length; i++) {
            JsonObject option = new JsonObject();
            option.addProperty("Id", poll.get("Id").getAsString() + "-o" + (i + 1));
            option.addProperty("Text", texts[i]);
            option.addProperty("Votes", 0);
            list.add(option);
        }
        poll.add("Options", list);
        poll.addProperty("CreatedAt", BackendServer.now());
        polls.add(poll);
        return new Reply(200, BackendServer.status("SUCCESS"));
    }
}
