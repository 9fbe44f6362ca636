// Part of the stand-in backend (see BackendServer): the older version's own-profile timeline routes
// under /api/v1/users/{userId}/ (api.md §3.11, ol5, ol6, ol10, ol19): a parent's own timeline posts
// and those they liked or commented on, ten a page with the next page's number; one post; a vote on
// a poll. Seeded from seed/oldprofile.json; votes are kept in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer.Call;
import server.BackendServer.Reply;

public class OldProfile {

    private static Map<String, JsonObject> posts;

    static void install() throws IOException {
        posts = new LinkedHashMap<>();
        for (JsonElement e : BackendServer.seedPart("oldprofile").getAsJsonArray("timelinePosts")) {
            JsonObject post = e.getAsJsonObject();
            posts.put(post.get("Id").getAsString(), post);
        }
        BackendServer.route("GET", "/api/v1/users/{userId}/profile/timelinePosts", call -> page(call, false));
        BackendServer.route("GET", "/api/v1/users/{userId}/profile/timelinePosts/likeAndComments", call -> page(call, true));
        BackendServer.route("GET", "/api/v1/users/{userId}/timelinePosts/{postId}", OldProfile::post);
        BackendServer.route("POST", "/api/v1/users/{userId}/timelinePoll/{pollId}/options/{optionId}", OldProfile::vote);
    }

    /** The option of the poll that the user voted for, or null. */
    public static String voteOf(String pollId, String userId) {
        synchronized (BackendServer.class) {
            for (JsonElement o : posts.get(pollId).getAsJsonArray("PollOptions")) {
                if (contains(o.getAsJsonObject().getAsJsonArray("VotedBy"), userId)) return o.getAsJsonObject().get("Id").getAsString();
            }
            return null;
        }
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null) return false;
        for (JsonElement e : array) if (e.getAsString().equals(value)) return true;
        return false;
    }

    /** ol5/ol6: the user's own posts, or others' posts they liked or commented on, newest first. */
    private static Reply page(Call call, boolean likedOrCommented) {
        if (!OldTimeline.ownPath(call)) return BackendServer.error(403, call.path, "Not your timeline");
        String userId = call.vars.get("userId");
        Map<String, String> query = call.query();
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
        int count = query.containsKey("count") ? Integer.parseInt(query.get("count")) : 10;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject post : posts.values()) {
            boolean own = post.getAsJsonObject("CreatedBy").get("Id").getAsString().equals(userId);
            boolean touched = contains(post.getAsJsonArray("LikedBy"), userId) || contains(post.getAsJsonArray("CommentedBy"), userId);
            if (likedOrCommented ? !own && touched : own) list.add(post);
        }
        JsonArray data = new JsonArray();
        int from = (page - 1) * count;
        for (int i = from; i < Math.min(list.size(), from + count); i++) data.add(view(list.get(i), userId));
        JsonObject reply = new JsonObject();
        reply.add("Data", data);
        if (from + count < list.size()) reply.addProperty("NextPage", page + 1);
        else reply.add("NextPage", null);
        return new Reply(200, reply);
    }

    /** ol10: one post as the user sees it. */
    private static Reply post(Call call) {
        JsonObject post = posts.get(call.vars.get("postId"));
        if (post == null) return BackendServer.error(404, call.path, "No such post");
        return new Reply(200, view(post, BackendServer.str(call.user, "id")));
    }

    /** ol19: the user's vote on a poll that has not ended; a later vote replaces an earlier one. */
    private static Reply vote(Call call) {
        if (!OldTimeline.ownPath(call)) return BackendServer.error(403, call.path, "Not your timeline");
        JsonObject poll = posts.get(call.vars.get("pollId"));
        if (poll == null || !poll.has("PollOptions")) return BackendServer.error(404, call.path, "No such poll");
        if (poll.has("HasEnded") && poll.get("HasEnded").getAsBoolean()) return BackendServer.failed("poll", "The poll has ended.");
        JsonObject chosen = null;
        for (JsonElement o : poll.getAsJsonArray("PollOptions")) {
            if (o.getAsJsonObject().get("Id").getAsString().equals(call.vars.get("optionId"))) chosen = o.getAsJsonObject();
        }
        if (chosen == null) return BackendServer.error(404, call.path, "No such option");
        String userId = call.vars.get("userId");
        for (JsonElement o : poll.getAsJsonArray("PollOptions")) {
            JsonArray votedBy = o.getAsJsonObject().getAsJsonArray("VotedBy");
            for (int i = votedBy.size() - 1; i >= 0; i--) if (votedBy.get(i).getAsString().equals(userId)) votedBy.remove(i);
        }
        chosen.getAsJsonArray("VotedBy").add(userId);
        return new Reply(200, BackendServer.status("SUCCESS"));
    }

    /** The post with the user's like, and a poll's counts, percentages and whether the user voted. */
    private static JsonObject view(JsonObject post, String userId) {
        JsonObject out = post.deepCopy();
        out.addProperty("LikesCount", post.getAsJsonArray("LikedBy").size());
        out.addProperty("IsUpvote", contains(post.getAsJsonArray("LikedBy"), userId));
        if (post.has("PollOptions")) {
            int total = 0;
            boolean polled = false;
            for (JsonElement o : post.getAsJsonArray("PollOptions")) {
                total += o.getAsJsonObject().getAsJsonArray("VotedBy").size();
                polled |= contains(o.getAsJsonObject().getAsJsonArray("VotedBy"), userId);
            }
            for (JsonElement o : out.getAsJsonArray("PollOptions")) {
                JsonObject option = o.getAsJsonObject();
                int votes = option.getAsJsonArray("VotedBy").size();
                option.addProperty("VotePercent", total == 0 ? 0 : votes * 100 / total);
                option.addProperty("IsVotedByMe", contains(option.getAsJsonArray("VotedBy"), userId));
            }
            out.addProperty("TotalVoteCount", total);
            out.addProperty("IsPolled", polled);
        }
        return out;
    }
}
