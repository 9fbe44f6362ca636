// Part of the stand-in backend (see BackendServer): parents' ratings and reviews of their
// children's school, kept in memory.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.BackendServer.Call;
import server.BackendServer.Reply;

public class SchoolRating {

    /** Stored reviews: the request as sent, with the reviewer's id and the time it came in. */
    private static List<JsonObject> reviews;

    static void install() {
        reviews = new ArrayList<>();
        BackendServer.route("POST", "/school-admin/ratingAndreview/add", SchoolRating::add);
    }

    /** Copies of the reviews of this school, oldest first. */
    public static List<JsonObject> reviews(String schoolId) {
        synchronized (BackendServer.class) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : reviews) if (schoolId.equals(BackendServer.str(r, "selected_school_id"))) list.add(r.deepCopy());
            return list;
        }
    }

    /** A review of a school one of the parent's children attends, each criterion rated 1 to 5. */
    private static Reply add(Call call) {
        JsonObject req = call.json();
        String schoolId = BackendServer.str(req, "selected_school_id");
        boolean ownSchool = false;
        for (JsonElement s : BackendServer.studentsOf(call.user))
            ownSchool |= s.getAsJsonObject().get("school_id").getAsString().equals(schoolId);
        if (!ownSchool) return BackendServer.failed("selected_school_id", "School not found");
        if (!req.has("rating") || !req.get("rating").isJsonObject() || req.getAsJsonObject("rating").size() == 0)
            return BackendServer.failed("rating", "Please rate all criteria.");
        for (Map.Entry<String, JsonElement> e : req.getAsJsonObject("rating").entrySet()) {
            float stars = e.getValue().getAsFloat();
            if (stars < 1 || stars > 5) return BackendServer.failed("rating", "Rate " + e.getKey() + " from 1 to 5.");
        }
        JsonObject review = req.deepCopy();
        review.addProperty("user_id", BackendServer.str(call.user, "id"));
        review.addProperty("created_at", BackendServer.now());
        reviews.add(review);
        return new Reply(200, BackendServer.status("SUCCESS"));
    }
}
