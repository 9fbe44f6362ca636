// Part of the stand-in backend (see BackendServer): the school's albums, kept in memory from
// stubs/server/seed/albums.json. An image's url or thumbnail_url given as a bare file name is a file this
// server serves from stubs/server/files.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class Albums {

    private static List<JsonObject> albums;

    static void install() throws IOException {
        albums = new ArrayList<>();
        for (JsonElement e : BackendServer.seedPart("albums").getAsJsonArray("albums")) albums.add(e.getAsJsonObject());
        albums.sort(Comparator.comparing((JsonObject o) -> BackendServer.str(o, "created_at")).reversed());
        BackendServer.route("POST", "/school-admin/album/parent_album_listing", Albums::listing);
        BackendServer.route("POST", "/school-admin/album/view", Albums::view);
    }

    /** The albums of the student's school for everyone or for the student's class, newest first. */
    static JsonArray forStudent(JsonObject student) {
        JsonArray out = new JsonArray();
        for (JsonObject o : albums) if (Events.forClass(o, student)) out.add(withUrls(o));
        return out;
    }

    /** One page of the student's albums, with the page number asked for and the total. */
    private static BackendServer.Reply listing(BackendServer.Call call) {
        JsonObject req = call.json();
        JsonObject student = BackendServer.studentOf(call.user, BackendServer.str(req, "student_id"));
        if (student == null) return BackendServer.failed("student_id", "Student not found");
        return BackendServer.page(forStudent(student), req, 10);
    }

    /** One album of the student with all its images and videos. */
    private static BackendServer.Reply view(BackendServer.Call call) {
        JsonObject req = call.json();
        JsonObject student = BackendServer.studentOf(call.user, BackendServer.str(req, "student_id"));
        if (student == null) return BackendServer.failed("student_id", "Student not found");
        for (JsonElement e : forStudent(student)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(BackendServer.str(req, "document_id"))) {
                JsonObject out = BackendServer.status("SUCCESS");
                out.add("data", e);
                return new BackendServer.Reply(200, out);
            }
        }
        return BackendServer.failed("document_id", "Album not found");
    }

    private static JsonObject withUrls(JsonObject album) {
        JsonObject copy = album.deepCopy();
        for (JsonElement e : copy.getAsJsonArray("images")) {
            JsonObject image = e.getAsJsonObject();
            for (String key : new String[]{"url", "thumbnail_url"}) {
                String value = BackendServer.str(image, key);
                if (value != null && !value.contains("://")) image.addProperty(key, BackendServer.fileUrl(value));
            }
        }
        return copy;
    }
}
