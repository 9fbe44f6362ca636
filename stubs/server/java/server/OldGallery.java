// Part of the stand-in backend (see BackendServer): the older version's gallery, kept
// in memory from stubs/server/seed/oldgallery.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

class OldGallery {

    private static JsonObject gallery;

    static void install() throws IOException {
        gallery = BackendServer.seedPart("oldgallery").getAsJsonObject("gallery");
        for (String student : gallery.keySet()) {
            for (JsonElement item : gallery.getAsJsonArray(student)) {
                for (JsonElement a : item.getAsJsonObject().getAsJsonArray("Url")) {
                    JsonObject attachment = a.getAsJsonObject();
                    String url = BackendServer.str(attachment, "url");
                    if (url != null && url.startsWith("@file:")) attachment.addProperty("url", BackendServer.fileUrl(url.substring(6)));
                }
            }
        }
        BackendServer.route("GET", "/api/v1/students/{studentId}/images/new", OldGallery::images);
    }

    /** The student's gallery items, newest first as seeded; a student not the parent's gets 404. */
    private static BackendServer.Reply images(BackendServer.Call call) {
        String studentId = call.vars.get("studentId");
        if (BackendServer.studentOf(call.user, studentId) == null) return BackendServer.error(404, call.path, "No student " + studentId);
        JsonArray items = gallery.has(studentId) ? gallery.getAsJsonArray(studentId) : new JsonArray();
        return BackendServer.Reply.bytes("application/json", items.toString().getBytes(StandardCharsets.UTF_8));
    }
}
