// Part of the stand-in backend (see BackendServer): a child's photo requests and authorised persons.
// Photo requests and authorised-person requests stay pending here (the school approves
// them elsewhere); a deleted authorised person leaves the student's record.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ChildProfiles {

    private static final String[] IMAGE_KEYS = {"student_image", "father_image", "mother_image"};

    private static List<JsonObject> imageRequests;
    private static List<JsonObject> authPersonRequests;
    private static int nextId;

    static void install() throws IOException {
        imageRequests = new ArrayList<>();
        authPersonRequests = new ArrayList<>();
        nextId = 1;
        BackendServer.route("GET", "/school-admin/school/student/get_image_requests", ChildProfiles::pendingImageRequest);
        BackendServer.route("POST", "/school-admin/school/parent/create_image_request", ChildProfiles::createImageRequest);
        BackendServer.route("GET", "/hp-user/user/parent/pending_authperson_requests", ChildProfiles::pendingAuthPersons);
        BackendServer.route("POST", "/hp-user/user/parent/create_authperson_request", ChildProfiles::createAuthPersonRequest);
        BackendServer.route("DELETE", "/hp-user/student/delete_authorized_person", ChildProfiles::deleteAuthorizedPerson);
    }

    /** The photo requests received for the student, oldest first. */
    public static List<JsonObject> imageRequests(String studentId) {
        synchronized (BackendServer.class) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : imageRequests) if (studentId.equals(BackendServer.str(o, "student_id"))) out.add(o.deepCopy());
            return out;
        }
    }

    /** The authorised-person requests received for the student, oldest first. */
    public static List<JsonObject> authPersonRequests(String studentId) {
        synchronized (BackendServer.class) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : authPersonRequests) if (studentId.equals(BackendServer.str(o, "student_id"))) out.add(o.deepCopy());
            return out;
        }
    }

    /** The approved authorised persons in the student's record. */
    public static JsonArray authorizedPersons(String studentId) {
        synchronized (BackendServer.class) {
            return record(studentId).getAsJsonArray("authorized_persons").deepCopy();
        }
    }

    /** The pending photo of each kind (the latest request of that kind), or no data. */
    private static BackendServer.Reply pendingImageRequest(BackendServer.Call call) {
        String studentId = call.query().get("student_id");
        if (BackendServer.studentOf(call.user, studentId) == null) return BackendServer.failed("student_id", "Student not found");
        JsonObject pending = null;
        for (JsonObject o : imageRequests) {
            if (!studentId.equals(BackendServer.str(o, "student_id")) || !"Pending".equals(BackendServer.str(o, "status"))) continue;
            if (pending == null) {
                pending = new JsonObject();
                pending.addProperty("id", BackendServer.str(o, "id"));
                pending.addProperty("student_id", studentId);
            }
            pending.addProperty(IMAGE_KEYS[o.get("approval_request_type").getAsInt()], BackendServer.str(o, "image"));
        }
        JsonObject out = BackendServer.status("SUCCESS");
        out.add("data", pending);
        return new BackendServer.Reply(200, out);
    }

    /** A new child (0), father (1) or mother (2) photo, stored as pending. */
    private static BackendServer.Reply createImageRequest(BackendServer.Call call) {
        JsonObject details = jsonPart(call, "picture_details");
        String studentId = BackendServer.str(details, "student_id");
        if (BackendServer.studentOf(call.user, studentId) == null) return BackendServer.failed("student_id", "Student not found");
        int type = details.has("approval_request_type") ? details.get("approval_request_type").getAsInt() : -1;
        if (type < 0 || type > 2) return BackendServer.failed("approval_request_type", "Unknown request type");
        BackendServer.Part image = Uploads.file(call, "image");
        if (image == null) return BackendServer.failed("image", "Please attach an image");
        JsonObject request = new JsonObject();
        request.addProperty("id", "imgreq-" + nextId++);
        request.addProperty("student_id", studentId);
        request.addProperty("school_id", BackendServer.str(details, "school_id"));
        request.addProperty("approval_request_type", type);
        request.addProperty("image", Uploads.store(image));
        request.addProperty("status", "Pending");
        request.addProperty("created_at", BackendServer.now());
        imageRequests.add(request);
        JsonObject data = request.deepCopy();
        data.addProperty(IMAGE_KEYS[type], BackendServer.str(request, "image"));
        JsonObject out = BackendServer.status("SUCCESS");
        out.add("data", data);
        return new BackendServer.Reply(200, out);
    }

    /** The student's authorised-person requests still pending. */
    private static BackendServer.Reply pendingAuthPersons(BackendServer.Call call) {
        String studentId = call.query().get("student_id");
        if (BackendServer.studentOf(call.user, studentId) == null) return BackendServer.failed("student_id", "Student not found");
        JsonArray list = new JsonArray();
        for (JsonObject o : authPersonRequests)
            if (studentId.equals(BackendServer.str(o, "student_id")) && "Pending".equals(BackendServer.str(o, "status"))) list.add(o.deepCopy());
        JsonObject out = BackendServer.status("SUCCESS");
        out.add("data", list);
        return new BackendServer.Reply(200, out);
    }

    /** A request to add (0) or remove (2) an authorised person, with the person's photo. */
    private static BackendServer.Reply createAuthPersonRequest(BackendServer.Call call) {
        JsonObject details = jsonPart(call, "authperson_details");
        String studentId = BackendServer.str(details, "student_id");
        if (BackendServer.studentOf(call.user, studentId) == null) return BackendServer.failed("student_id", "Student not found");
        String name = BackendServer.str(details, "name");
        String relation = BackendServer.str(details, "relation");
        if (name == null || name.trim().isEmpty()) return BackendServer.failed("name", "Please enter name");
        if (relation == null || relation.trim().isEmpty()) return BackendServer.failed("relation", "Please enter relation");
        BackendServer.Part image = Uploads.file(call, "image");
        JsonObject request = new JsonObject();
        request.addProperty("id", "authreq-" + nextId++);
        request.addProperty("student_id", studentId);
        request.addProperty("school_id", BackendServer.str(details, "school_id"));
        request.addProperty("approval_request_type", details.has("approval_request_type") ? details.get("approval_request_type").getAsInt() : 0);
        request.addProperty("name", name.trim());
        request.addProperty("relation", relation.trim());
        if (image != null) request.addProperty("image", Uploads.store(image));
        request.addProperty("status", "Pending");
        request.addProperty("created_at", BackendServer.now());
        authPersonRequests.add(request);
        JsonObject out = BackendServer.status("SUCCESS");
        out.add("data", request.deepCopy());
        return new BackendServer.Reply(200, out);
    }

    /** Removes an approved authorised person from the student's record. */
    private static BackendServer.Reply deleteAuthorizedPerson(BackendServer.Call call) {
        String studentId = call.query().get("student_id");
        if (BackendServer.studentOf(call.user, studentId) == null) return BackendServer.failed("student_id", "Student not found");
        JsonArray persons = record(studentId).getAsJsonArray("authorized_persons");
        for (int i = 0; i < persons.size(); i++) {
            if (persons.get(i).getAsJsonObject().get("id").getAsString().equals(call.query().get("authperson_id"))) {
                persons.remove(i);
                return new BackendServer.Reply(200, BackendServer.status("SUCCESS"));
            }
        }
        return BackendServer.failed("authperson_id", "Authorised person not found");
    }

    private static JsonObject record(String studentId) {
        for (JsonObject s : BackendServer.students) if (studentId.equals(BackendServer.str(s, "id"))) return s;
        return null;
    }

    private static JsonObject jsonPart(BackendServer.Call call, String name) {
        for (BackendServer.Part p : call.parts())
            if (name.equals(p.name)) return BackendServer.json(p.bytes);
        throw new BackendServer.BadRequest("The part " + name + " is required");
    }
}
