// Part of the stand-in backend (see BackendServer): the parent dashboard, with the
// school's promotions from stubs/server/seed/dashboard.json, and the app rating.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer.Call;
import server.BackendServer.Reply;

public class Dashboard {

    private static List<JsonObject> promotions;
    /** The app ratings received, each with the user who sent it. */
    private static List<JsonObject> appRatings;

    static void install() throws IOException {
        promotions = new ArrayList<>();
        for (JsonElement e : BackendServer.seedPart("dashboard").getAsJsonArray("promotions")) promotions.add(e.getAsJsonObject());
        appRatings = new ArrayList<>();
        BackendServer.route("POST", "/hp-user/dashBoard/get_parent_dashboard", Dashboard::dashboard);
        BackendServer.route("POST", "/school-admin/ratingAndreview/app_rating", Dashboard::appRating);
    }

    /** Copies of the app ratings received since start, oldest first. */
    public static List<JsonObject> appRatings() {
        synchronized (BackendServer.class) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : appRatings) list.add(o.deepCopy());
            return list;
        }
    }

    /** The tiles of the student's school, its promotions, and the student's albums, events, inbox, consents and pending fees. */
    private static Reply dashboard(Call call) {
        JsonObject student = BackendServer.studentOf(call.user, BackendServer.str(call.json(), "student_id"));
        if (student == null) return BackendServer.failed("student_id", "Student not found");
        JsonObject school = BackendServer.schools.get(BackendServer.str(student, "school_id"));
        JsonObject out = BackendServer.status("SUCCESS");
        JsonArray icons = new JsonArray();
        if (school != null && school.has("modules")) {
            for (JsonElement e : school.getAsJsonArray("modules")) {
                JsonObject icon = e.getAsJsonObject().deepCopy();
                icon.addProperty("image", BackendServer.fileUrl("icon_" + BackendServer.str(icon, "module").toLowerCase() + ".png"));
                icons.add(icon);
            }
        }
        out.add("dashboard_icons", icons);
        JsonArray promos = new JsonArray();
        for (JsonObject p : promotions) {
            if (!String.valueOf(BackendServer.str(p, "school_id")).equals(BackendServer.str(student, "school_id"))) continue;
            JsonObject promo = new JsonObject();
            promo.addProperty("url", BackendServer.fileUrl(BackendServer.str(p, "file")));
            promo.addProperty("body", BackendServer.str(p, "body"));
            promos.add(promo);
        }
        out.add("promotions", promos);
        out.add("album_data", Albums.forStudent(student));
        out.add("event_data", Events.forStudent(student));
        out.add("message_data", Messages.inbox(BackendServer.str(student, "id")));
        out.add("consent_data", Consents.forStudent(student));
        out.add("pending_fee_data", Fees.forStudent(student));
        return new Reply(200, out);
    }

    /** Stores the rating with its option and remark (both may be absent). */
    private static Reply appRating(Call call) {
        JsonObject req = call.json();
        if (!req.has("app_rating") || req.get("app_rating").isJsonNull()) return BackendServer.failed("app_rating", "Rating is required");
        JsonObject rating = req.deepCopy();
        rating.addProperty("user_id", BackendServer.str(call.user, "id"));
        rating.addProperty("created_at", BackendServer.now());
        appRatings.add(rating);
        return new Reply(200, BackendServer.status("SUCCESS"));
    }
}
