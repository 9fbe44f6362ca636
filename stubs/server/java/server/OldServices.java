// Part of the stand-in backend (see BackendServer): the older version's services directory:
// the coaching services from seed/services.json and the parents' reviews of them,
// kept in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import server.BackendServer.Call;
import server.BackendServer.Reply;

public class OldServices {

    private static Map<String, JsonObject> coachings;

    static void install() throws IOException {
        coachings = new LinkedHashMap<>();
        for (JsonElement e : BackendServer.seedPart("services").getAsJsonArray("coachings")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("Logo")) c.addProperty("Logo", servedUrl(BackendServer.str(c, "Logo")));
            for (JsonElement image : c.getAsJsonArray("Images")) {
                JsonObject a = image.getAsJsonObject();
                a.addProperty("url", servedUrl(BackendServer.str(a, "url")));
            }
            coachings.put(BackendServer.str(c, "Id"), c);
        }
        BackendServer.route("GET", "/api/v1/serviceProviders/coachings", OldServices::list);
        BackendServer.route("GET", "/api/v1/serviceProviders/coachings/{coachingId}", OldServices::one);
        BackendServer.route("POST", "/api/v1/serviceProviders/{coachingId}/ratings", OldServices::rate);
    }

    /** A copy of the coaching service with this id (its ratings as stored), or null. */
    public static JsonObject coaching(String id) {
        synchronized (BackendServer.class) {
            JsonObject c = coachings.get(id);
            return c == null ? null : c.deepCopy();
        }
    }

    /** A name of a file of stubs/server/files (no "://") becomes that file's URL here. */
    static String servedUrl(String name) {
        return name != null && !name.contains("://") ? BackendServer.fileUrl(name) : name;
    }

    /** A reply whose body is a JSON array. */
    static Reply array(JsonArray a) {
        return Reply.bytes("application/json; charset=utf-8", a.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Every coaching service. */
    private static Reply list(Call call) {
        JsonArray all = new JsonArray();
        for (JsonObject c : coachings.values()) all.add(c.deepCopy());
        return array(all);
    }

    /** One coaching service. */
    private static Reply one(Call call) {
        JsonObject c = coachings.get(call.vars.get("coachingId"));
        if (c == null) return BackendServer.error(404, call.path, "No such coaching service");
        return new Reply(200, c.deepCopy());
    }

    /** The signed-in parent's rating (1 to 5) and review; a later one replaces the parent's earlier one. */
    private static Reply rate(Call call) {
        JsonObject c = coachings.get(call.vars.get("coachingId"));
        if (c == null) return BackendServer.error(404, call.path, "No such coaching service");
        JsonObject req = call.json();
        int rating = req.has("Rating") ? req.get("Rating").getAsInt() : 0;
        if (rating < 1 || rating > 5) return BackendServer.error(400, call.path, "A rating is from 1 to 5.");
        String userId = BackendServer.str(call.user, "id");
        JsonObject review = new JsonObject();
        review.addProperty("Rating", rating);
        review.addProperty("Review", BackendServer.str(req, "Review"));
        review.addProperty("UserId", userId);
        review.addProperty("Name", BackendServer.str(call.user, "name"));
        review.add("Images", new JsonArray());
        review.addProperty("ApproveDate", BackendServer.now());
        JsonArray ratings = c.getAsJsonArray("Ratings");
        for (int i = 0; i < ratings.size(); i++) {
            if (userId.equals(BackendServer.str(ratings.get(i).getAsJsonObject(), "UserId"))) {
                review.addProperty("Id", BackendServer.str(ratings.get(i).getAsJsonObject(), "Id"));
                ratings.set(i, review);
                return new Reply(200, BackendServer.status("SUCCESS"));
            }
        }
        review.addProperty("Id", "rv-" + c.get("Id").getAsString() + "-" + (ratings.size() + 1));
        ratings.add(review);
        return new Reply(200, BackendServer.status("SUCCESS"));
    }
}
