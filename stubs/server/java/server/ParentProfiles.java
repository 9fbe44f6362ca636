// Part of the stand-in backend (see BackendServer): the parent's own profile: details,
// photo, and the children outside the school, kept in the parent's user record.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

class ParentProfiles {

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    private static int nextChildNo;

    static void install() throws IOException {
        nextChildNo = 1;
        BackendServer.route("POST", "/hp-user/user/parent/update", ParentProfiles::update);
        BackendServer.route("POST", "/hp-user/user/edit_user_image", ParentProfiles::editImage);
        BackendServer.route("POST", "/hp-user/user/child/add", call -> saveChild(call, false));
        BackendServer.route("POST", "/hp-user/user/child/update", call -> saveChild(call, true));
        BackendServer.route("DELETE", "/hp-user/user/child/delete", ParentProfiles::deleteChild);
    }

    /** The parent's details; a name is required and an e-mail, when given, must look like one. */
    private static BackendServer.Reply update(BackendServer.Call call) {
        JsonObject req = call.json();
        String name = BackendServer.str(req, "first_name");
        String email = BackendServer.str(req, "email_id");
        if (name == null || name.trim().isEmpty()) return BackendServer.failed("first_name", "Please enter name");
        if (email != null && !email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            return BackendServer.failed("email_id", "Please enter a valid e-mail");
        JsonObject user = call.user;
        user.addProperty("name", name.trim());
        user.addProperty("email_id", email);
        if (req.has("gender")) user.addProperty("gender", req.get("gender").getAsBoolean());
        for (String key : new String[]{"occupation", "address", "spouse_name", "spouse_mobile"}) user.addProperty(key, BackendServer.str(req, key));
        user.addProperty("date_of_birth", date(BackendServer.str(req, "date_of_birth")));
        user.addProperty("anniversary", date(BackendServer.str(req, "anniversary")));
        return summary(user);
    }

    /** A new photo of the parent. */
    private static BackendServer.Reply editImage(BackendServer.Call call) {
        if (!BackendServer.str(call.user, "id").equals(call.query().get("user_id"))) return BackendServer.failed("user_id", "User not found");
        BackendServer.Part image = Uploads.file(call, "user_image");
        if (image == null) return BackendServer.failed("user_image", "Please attach an image");
        call.user.addProperty("image", Uploads.store(image));
        JsonObject out = BackendServer.status("SUCCESS");
        out.addProperty("user_image", BackendServer.str(call.user, "image"));
        return new BackendServer.Reply(200, out);
    }

    /** Adds a child outside the school, or changes one by its id. */
    private static BackendServer.Reply saveChild(BackendServer.Call call, boolean update) {
        JsonObject req = call.json();
        String name = BackendServer.str(req, "name");
        if (name == null || name.trim().isEmpty()) return BackendServer.failed("name", "Please enter your child's name");
        JsonObject child = update ? child(call.user, BackendServer.str(req, "id")) : new JsonObject();
        if (child == null) return BackendServer.failed("id", "Child not found");
        if (!update) {
            child.addProperty("id", "chd-" + nextChildNo++);
            call.user.getAsJsonArray("children").add(child);
        }
        child.addProperty("name", name.trim());
        child.addProperty("dob", date(BackendServer.str(req, "dob")));
        child.addProperty("school_name", BackendServer.str(req, "school_name"));
        return summary(call.user);
    }

    /** Removes a child outside the school. */
    private static BackendServer.Reply deleteChild(BackendServer.Call call) {
        JsonObject child = child(call.user, call.query().get("child_id"));
        if (child == null || !BackendServer.str(call.user, "id").equals(call.query().get("user_id"))) return BackendServer.failed("child_id", "Child not found");
        call.user.getAsJsonArray("children").remove(child);
        return summary(call.user);
    }

    private static JsonObject child(JsonObject user, String id) {
        if (!user.has("children")) user.add("children", new JsonArray());
        for (JsonElement e : user.getAsJsonArray("children"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static BackendServer.Reply summary(JsonObject user) {
        JsonObject out = BackendServer.status("SUCCESS");
        out.add("data", BackendServer.userSummary(user));
        return new BackendServer.Reply(200, out);
    }

    /** A yyyy-MM-dd date as the start of that day, or null. */
    private static String date(String day) {
        return day == null || day.isEmpty() ? null : LocalDate.parse(day).atStartOfDay(ZoneId.systemDefault()).format(ISO);
    }
}
