// Part of the stand-in backend (see BackendServer): the older version's own-profile routes under
// /api/v1/: a parent's own timeline posts and discussions and those they liked or
// commented on, ten a page with the next page's number; one post or discussion; a vote on a poll;
// an own post deleted; a discussion followed or no longer followed. Seeded from
// seed/oldprofile.json; votes, deletions and follows are kept in memory.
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
    private static Map<String, JsonObject> forums;

    static void install() throws IOException {
        posts = new LinkedHashMap<>();
        for (JsonElement e : BackendServer.seedPart("oldprofile").getAsJsonArray("timelinePosts")) {
            JsonObject post = e.getAsJsonObject();
            if (post.has("Attachments"))
                for (JsonElement a : post.getAsJsonArray("Attachments"))
                    a.getAsJsonObject().addProperty("url", OldServices.servedUrl(BackendServer.str(a.getAsJsonObject(), "url")));
            posts.put(post.get("Id").getAsString(), post);
        }
        BackendServer.route("GET", "/api/v1/users/{userId}/profile/timelinePosts", call -> page(call, false));
        BackendServer.route("GET", "/api/v1/users/{userId}/profile/timelinePosts/likeAndComments", call -> page(call, true));
        BackendServer.route("GET", "/api/v1/users/{userId}/timelinePosts/{postId}", OldProfile::post);
        BackendServer.route("POST", "/api/v1/users/{userId}/timelinePoll/{pollId}/options/{optionId}", OldProfile::vote);
        BackendServer.route("DELETE", "/api/v1/users/{userId}/timelinePosts/{postId}/delete", OldProfile::delete);
        forums = new LinkedHashMap<>();
        for (JsonElement e : BackendServer.seedPart("oldprofile").getAsJsonArray("forumPosts")) {
            JsonObject forum = e.getAsJsonObject();
            forums.put(forum.get("Id").getAsString(), forum);
        }
        BackendServer.route("GET", "/api/v1/users/{userId}/profile/forumPosts", call -> forumPage(call, false));
        BackendServer.route("GET", "/api/v1/users/{userId}/profile/forumPosts/likeAndComments", call -> forumPage(call, true));
        BackendServer.route("GET", "/api/v1/Forums/{forumId}", OldProfile::forum);
        BackendServer.route("GET", "/api/v1/forums/{forumId}/follow", call -> follow(call, true));
        BackendServer.route("GET", "/api/v1/forums/{forumId}/unfollow", call -> follow(call, false));
    }

    /** Whether the user follows the discussion. */
    public static boolean follows(String forumId, String userId) {
        synchronized (BackendServer.class) {
            return contains(forums.get(forumId).getAsJsonArray("FollowedBy"), userId);
        }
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

    /** One of the user's own posts is deleted. */
    private static Reply delete(Call call) {
        if (!OldTimeline.ownPath(call)) return BackendServer.error(403, call.path, "Not your timeline");
        JsonObject post = posts.get(call.vars.get("postId"));
        if (post == null) return BackendServer.error(404, call.path, "No such post");
        if (!post.getAsJsonObject("CreatedBy").get("Id").getAsString().equals(call.vars.get("userId"))) return BackendServer.error(403, call.path, "Not your post");
        posts.remove(call.vars.get("postId"));
        return new Reply(200, BackendServer.status("SUCCESS"));
    }

    /** The user's own posts, or others' posts they liked or commented on, newest first. */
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

    /** The user's own discussions, or others' they voted on or commented on, newest first. */
    private static Reply forumPage(Call call, boolean likedOrCommented) {
        if (!OldTimeline.ownPath(call)) return BackendServer.error(403, call.path, "Not your discussions");
        String userId = call.vars.get("userId");
        Map<String, String> query = call.query();
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
        int count = query.containsKey("count") ? Integer.parseInt(query.get("count")) : 10;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject forum : forums.values()) {
            boolean own = forum.get("UserId").getAsString().equals(userId);
            boolean touched = contains(forum.getAsJsonArray("UpvotedBy"), userId) || contains(forum.getAsJsonArray("DownvotedBy"), userId)
                    || contains(forum.getAsJsonArray("CommentedBy"), userId);
            if (likedOrCommented ? !own && touched : own) list.add(forum);
        }
        JsonArray data = new JsonArray();
        int from = (page - 1) * count;
        for (int i = from; i < Math.min(list.size(), from + count); i++) data.add(forumView(list.get(i), userId));
        JsonObject reply = new JsonObject();
        reply.add("Data", data);
        if (from + count < list.size()) reply.addProperty("NextPage", page + 1);
        else reply.add("NextPage", null);
        return new Reply(200, reply);
    }

    /** One discussion as the user sees it. */
    private static Reply forum(Call call) {
        JsonObject forum = forums.get(call.vars.get("forumId"));
        if (forum == null) return BackendServer.error(404, call.path, "No such discussion");
        return new Reply(200, forumView(forum, BackendServer.str(call.user, "id")));
    }

    /** The user follows, or no longer follows, someone else's discussion. */
    private static Reply follow(Call call, boolean on) {
        JsonObject forum = forums.get(call.vars.get("forumId"));
        if (forum == null) return BackendServer.error(404, call.path, "No such discussion");
        String userId = BackendServer.str(call.user, "id");
        if (forum.get("UserId").getAsString().equals(userId)) return BackendServer.error(400, call.path, "This is your own discussion.");
        JsonArray followedBy = forum.getAsJsonArray("FollowedBy");
        for (int i = followedBy.size() - 1; i >= 0; i--) if (followedBy.get(i).getAsString().equals(userId)) followedBy.remove(i);
        if (on) followedBy.add(userId);
        return new Reply(200, BackendServer.status("SUCCESS"));
    }

    /** The discussion with its vote counts and the user's votes and follow. */
    private static JsonObject forumView(JsonObject forum, String userId) {
        JsonObject out = forum.deepCopy();
        out.addProperty("UpVotesCount", forum.getAsJsonArray("UpvotedBy").size());
        out.addProperty("DownVotesCount", forum.getAsJsonArray("DownvotedBy").size());
        out.addProperty("FollowerCount", forum.getAsJsonArray("FollowedBy").size());
        out.addProperty("IsUpvote", contains(forum.getAsJsonArray("UpvotedBy"), userId));
        out.addProperty("IsDownvote", contains(forum.getAsJsonArray("DownvotedBy"), userId));
        out.addProperty("IsFollower", contains(forum.getAsJsonArray("FollowedBy"), userId));
        return out;
    }

    /** One post as the user sees it. */
    private static Reply post(Call call) {
        JsonObject post = posts.get(call.vars.get("postId"));
        if (post == null) return BackendServer.error(404, call.path, "No such post");
        return new Reply(200, view(post, BackendServer.str(call.user, "id")));
    }

    /** The user's vote on a poll that has not ended; a later vote replaces an earlier one. */
    private static Reply vote(Call call) {
        if (!OldTimeline.ownPath(call)) return BackendServer.error(403, call.path, "Not your timeline");
        JsonObject poll = posts.get(call.vars.get("pollId"));
        if (poll == null || !poll.has("PollOptions")) return BackendServer.error(404, call.path, "No such poll");
        if (poll.has("HasEnded") && poll.get("HasEnded").getAsBoolean()) return BackendServer.error(400, call.path, "The poll has ended.");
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
