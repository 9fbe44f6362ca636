// Part of the stand-in backend (see BackendServer): the older version's forms, the
// timeline posts they share and the attachments their pictures are uploaded as, kept
// in memory.
package server;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.BackendServer.Call;
import server.BackendServer.Part;
import server.BackendServer.Reply;

public class OldForms {

    private static final List<String> FORM_TYPES = Arrays.asList("ParentApparelPurchaseFormData", "ParentToyPurchaseFormData",
            "ParentBookPurchaseFormData", "ParentDoctorFormData", "ParentOnlinePurchaseFormData", "ParentSubscriptionFormData",
            "ParentVacationFormData");

    private static List<JsonObject> forms;
    private static List<JsonObject> timelinePosts;
    private static List<Upload> uploads;

    /** An attachment file as it was uploaded. */
    public static class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(Part part) {
            fileName = part.fileName;
            contentType = part.contentType;
            bytes = part.bytes;
        }
    }

    static void install() {
        forms = new ArrayList<>();
        timelinePosts = new ArrayList<>();
        uploads = new ArrayList<>();
        BackendServer.route("POST", "/api/v1/me/forms/{formType}", OldForms::sendForm);
        BackendServer.route("POST", "/api/v1/users/{userId}/timelinePosts/new", OldForms::newTimelinePost);
        BackendServer.route("POST", "/api/v1/attachments", OldForms::upload);
        BackendServer.openRoute("GET", "/api/v1/attachments/{index}/{name}", OldForms::uploaded);
    }

    /** Every form sent since start, oldest first: the FormDataSend with the sender's user_id and form_type. */
    public static List<JsonObject> forms() {
        synchronized (BackendServer.class) {
            return new ArrayList<>(forms);
        }
    }

    /** Every timeline post since start, oldest first: its form fields and the poster's user_id. */
    public static List<JsonObject> timelinePosts() {
        synchronized (BackendServer.class) {
            return new ArrayList<>(timelinePosts);
        }
    }

    /** Every uploaded attachment file since start, oldest first. */
    public static List<Upload> uploads() {
        synchronized (BackendServer.class) {
            return new ArrayList<>(uploads);
        }
    }

    private static Reply sendForm(Call call) {
        String type = call.vars.get("formType");
        if (!FORM_TYPES.contains(type)) return BackendServer.error(400, call.path, "Unknown form type " + type);
        JsonObject form = call.json();
        form.addProperty("user_id", BackendServer.str(call.user, "id"));
        form.addProperty("form_type", type);
        forms.add(form);
        System.out.println("[backend] form " + type + " from " + BackendServer.str(call.user, "id"));
        return new Reply(200, BackendServer.status("SUCCESS"));
    }

    /** A form-encoded post of the signed-in user only. */
    private static Reply newTimelinePost(Call call) {
        if (!call.vars.get("userId").equals(BackendServer.str(call.user, "id")))
            return BackendServer.error(403, call.path, "Not your timeline");
        JsonObject post = new JsonObject();
        for (String pair : new String(call.body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) post.addProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        post.addProperty("user_id", call.vars.get("userId"));
        timelinePosts.add(post);
        return new Reply(200, BackendServer.status("SUCCESS"));
    }

    /** The multipart part "file" is kept and served; the reply is the Attachment the app reads. */
    private static Reply upload(Call call) {
        Part file = null;
        for (Part part : call.parts()) if ("file".equals(part.name) && part.fileName != null) file = part;
        if (file == null) return BackendServer.error(400, call.path, "Required part 'file' is not present.");
        uploads.add(new Upload(file));
        JsonObject attachment = new JsonObject();
        attachment.addProperty("url", BackendServer.fileUrl("").replace("/files/", "/api/v1/attachments/") + (uploads.size() - 1) + "/" + file.fileName);
        attachment.addProperty("name", file.fileName);
        return new Reply(200, attachment);
    }

    private static Reply uploaded(Call call) {
        int index = Integer.parseInt(call.vars.get("index"));
        if (index < 0 || index >= uploads.size()) return BackendServer.error(404, call.path, "No attachment " + index);
        Upload file = uploads.get(index);
        return Reply.bytes(file.contentType == null ? "application/octet-stream" : file.contentType, file.bytes);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
