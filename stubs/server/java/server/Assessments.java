// Part of the stand-in backend (see BackendServer): online assessments and assignments,
// kept in memory from stubs/server/seed/assessments.json: the list of a day, starting a sitting, the
// answers' attachments, saving a draft or submitting, and the review of a graded sitting.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer.Call;
import server.BackendServer.Part;
import server.BackendServer.Reply;
import server.BackendServer.UploadedFile;

public class Assessments {

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

    /** The tests as the school sets them, by id. */
    private static Map<String, JsonObject> assessments;
    /** Each student's sitting of a test: status, start, answers by question id, marks. */
    private static List<JsonObject> sittings;
    /** Every save or submit body, as received. */
    private static List<JsonObject> submissions;
    /** The answers' attachments, by the name they are served under. */
    private static Map<String, UploadedFile> uploads;

    static void install() throws IOException {
        JsonObject seed = BackendServer.seedPart("assessments");
        assessments = new HashMap<>();
        for (JsonElement e : seed.getAsJsonArray("assessments")) assessments.put(BackendServer.str(e.getAsJsonObject(), "id"), files(e).getAsJsonObject());
        sittings = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("student_assessments")) sittings.add(files(e).getAsJsonObject());
        submissions = new ArrayList<>();
        uploads = new HashMap<>();
        BackendServer.route("POST", "/assessment/onlineassessment/student/get_assessments", Assessments::list);
        BackendServer.route("POST", "/assessment/onlineassessment/student/start", Assessments::start);
        BackendServer.route("GET", "/assessment/onlineassessment/student/review/{id}", Assessments::review);
        BackendServer.route("POST", "/assessment/onlineassessment/student/submit", Assessments::submit);
        BackendServer.route("POST", "/school-admin/onlineassessment/uploadAttachment/{school_id}", Assessments::upload);
        BackendServer.openRoute("GET", "/assessment/files/{name}", Assessments::file);
    }

    /** A copy of the sitting with this id (status, actual_start_date, answers by question id), or null. */
    public static JsonObject sitting(String studentAssessmentId) {
        synchronized (BackendServer.class) {
            JsonObject s = find(studentAssessmentId);
            return s == null ? null : s.deepCopy();
        }
    }

    /** The save and submit bodies received, oldest first. */
    public static List<JsonObject> submissions() {
        synchronized (BackendServer.class) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : submissions) out.add(o.deepCopy());
            return out;
        }
    }

    /** The attachment served at this URL, or null. */
    public static UploadedFile upload(String url) {
        synchronized (BackendServer.class) {
            return uploads.get(url.substring(url.lastIndexOf('/') + 1));
        }
    }

    /** "@file:name" in the seed is the URL of stubs/server/files/name. */
    private static JsonElement files(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) entry.setValue(files(entry.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, files(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("@file:")) {
            return new com.google.gson.JsonPrimitive(BackendServer.fileUrl(e.getAsString().substring(6)));
        }
        return e;
    }

    private static JsonObject find(String studentAssessmentId) {
        for (JsonObject s : sittings) if (String.valueOf(studentAssessmentId).equals(BackendServer.str(s, "student_assessment_id"))) return s;
        return null;
    }

    private static JsonObject sittingOf(String assessmentId, String studentId) {
        for (JsonObject s : sittings)
            if (String.valueOf(assessmentId).equals(BackendServer.str(s, "assessment_id")) && String.valueOf(studentId).equals(BackendServer.str(s, "student_id")))
                return s;
        return null;
    }

    /** The student's tests that start on a day from from_date to to_date (yyyy-MM-dd), in `data`. */
    private static Reply list(Call call) {
        JsonObject req = call.json();
        JsonObject student = BackendServer.studentOf(call.user, BackendServer.str(req, "selected_student_id"));
        if (student == null) return BackendServer.failed("selected_student_id", "Student not found");
        LocalDate from = LocalDate.parse(BackendServer.str(req, "from_date"));
        LocalDate to = LocalDate.parse(BackendServer.str(req, "to_date"));
        JsonArray data = new JsonArray();
        for (JsonObject s : sittings) {
            if (!BackendServer.str(student, "id").equals(BackendServer.str(s, "student_id"))) continue;
            JsonObject a = assessments.get(BackendServer.str(s, "assessment_id"));
            LocalDate day = OffsetDateTime.parse(BackendServer.str(a, "start_date"), ISO).toLocalDate();
            if (!day.isBefore(from) && !day.isAfter(to)) data.add(view(a, s, false));
        }
        JsonObject out = BackendServer.status("SUCCESS");
        out.add("data", data);
        out.addProperty("numFound", data.size());
        return new Reply(200, out);
    }

    /**
     * Starts (or goes back to) the student's sitting; the test with its questions and the answers
     * saved so far comes in `student_assessment`. A submitted or graded sitting cannot be started.
     */
    private static Reply start(Call call) {
        JsonObject req = call.json();
        JsonObject student = BackendServer.studentOf(call.user, BackendServer.str(req, "student_id"));
        if (student == null) return BackendServer.failed("student_id", "Student not found");
        JsonObject s = sittingOf(BackendServer.str(req, "assessment_id"), BackendServer.str(student, "id"));
        if (s == null) return BackendServer.failed("assessment_id", "Assessment not found");
        String status = BackendServer.str(s, "status");
        if (!"started".equals(status) && !"in_progress".equals(status) || !s.get("can_start").getAsBoolean())
            return BackendServer.failed("assessment_id", "This assessment can no longer be taken.");
        s.addProperty("status", "in_progress");
        if (BackendServer.str(s, "actual_start_date") == null) s.addProperty("actual_start_date", BackendServer.now());
        JsonObject out = BackendServer.status("SUCCESS");
        out.add("student_assessment", view(assessments.get(BackendServer.str(s, "assessment_id")), s, true));
        return new Reply(200, out);
    }

    /** A graded sitting with each question's answer, the expected answer, the marks and the teacher's comment. */
    private static Reply review(Call call) {
        JsonObject s = find(call.vars.get("id"));
        if (s == null || BackendServer.studentOf(call.user, BackendServer.str(s, "student_id")) == null)
            return BackendServer.error(404, call.path, "No assessment " + call.vars.get("id"));
        if (!"verified".equals(BackendServer.str(s, "status"))) return BackendServer.failed("student_assessment_id", "The result is not out yet.");
        JsonObject a = assessments.get(BackendServer.str(s, "assessment_id"));
        JsonObject out = BackendServer.status("SUCCESS");
        out.add("assessment_model", view(a, s, false));
        out.add("student_assessment", view(a, s, true));
        return new Reply(200, out);
    }

    /**
     * Saves the answers (submit false) or hands the sitting in (submit true), each question's
     * answer and answer_image_url kept by its question_id.
     */
    private static Reply submit(Call call) {
        JsonObject req = call.json();
        JsonObject student = BackendServer.studentOf(call.user, BackendServer.str(req, "student_id"));
        if (student == null) return BackendServer.failed("student_id", "Student not found");
        JsonObject s = find(BackendServer.str(req, "student_assessment_id"));
        if (s == null || !BackendServer.str(student, "id").equals(BackendServer.str(s, "student_id")))
            return BackendServer.failed("student_assessment_id", "Assessment not found");
        if (!"in_progress".equals(BackendServer.str(s, "status")))
            return BackendServer.failed("student_assessment_id", "This assessment is already submitted.");
        submissions.add(req.deepCopy());
        if (req.has("questions") && req.get("questions").isJsonArray()) {
            for (JsonElement q : req.getAsJsonArray("questions")) {
                if (!q.isJsonObject()) continue;
                String id = BackendServer.str(q.getAsJsonObject(), "question_id");
                if (id == null) continue;
                JsonObject answer = new JsonObject();
                answer.add("answer", q.getAsJsonObject().get("answer"));
                answer.add("answer_image_url", q.getAsJsonObject().get("answer_image_url"));
                s.getAsJsonObject("answers").add(id, answer);
            }
        }
        if (req.has("submit") && req.get("submit").getAsBoolean()) {
            s.addProperty("status", "submitted");
            s.addProperty("submitted_at", BackendServer.now());
        }
        return new Reply(200, BackendServer.status("SUCCESS"));
    }

    /**
     * Stores the file of the part `uploadReportAttachment` and answers its URL in `data` and in
     * `attachment_model`, with the slot of `?index=` echoed.
     */
    private static Reply upload(Call call) {
        boolean ours = false;
        for (JsonElement st : BackendServer.studentsOf(call.user))
            ours |= call.vars.get("school_id").equals(BackendServer.str(st.getAsJsonObject(), "school_id"));
        if (!ours) return BackendServer.failed("school_id", "School not found");
        UploadedFile file = null;
        for (Part p : call.parts())
            if ("uploadReportAttachment".equals(p.name) && p.fileName != null) file = new UploadedFile(p.name, p.fileName, p.contentType, p.bytes);
        if (file == null) throw new BackendServer.BadRequest("Required part 'uploadReportAttachment' is not present.");
        String name = "upload-" + (uploads.size() + 1) + "-" + file.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, file);
        JsonObject attachment = new JsonObject();
        attachment.addProperty("url", BackendServer.baseUrl + "assessment/files/" + name);
        attachment.addProperty("name", file.fileName);
        JsonObject out = BackendServer.status("SUCCESS");
        out.add("data", attachment);
        out.add("attachment_model", attachment.deepCopy());
        String index = call.query().get("index");
        if (index != null) out.addProperty("index", Integer.parseInt(index));
        return new Reply(200, out);
    }

    private static Reply file(Call call) {
        UploadedFile f = uploads.get(call.vars.get("name"));
        if (f == null) return BackendServer.error(404, call.path, "No file " + call.vars.get("name"));
        return Reply.bytes(f.contentType != null ? f.contentType : "application/octet-stream", f.bytes);
    }

    /**
     * The test as the app reads it, for this sitting. With questions, the student's answers are in
     * them; the expected answers, marks and comments only once the sitting is graded. A timed
     * sitting ends at the window's end or `duration` minutes after it started, whichever is first.
     */
    private static JsonObject view(JsonObject a, JsonObject s, boolean withQuestions) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"school_id", "class_id", "subject_id", "subject_name", "title", "teacher_name", "start_date", "end_date",
                "duration", "total_marks", "is_assignment", "is_active"})
            o.add(key, a.get(key));
        o.addProperty("assement_id", BackendServer.str(a, "id"));
        for (String key : new String[]{"student_assessment_id", "student_id", "status", "can_start", "actual_start_date", "marks_scored", "percentage"})
            if (s.has(key)) o.add(key, s.get(key));
        boolean graded = "verified".equals(BackendServer.str(s, "status"));
        o.addProperty("is_verified", graded);
        if (graded) o.add("total_marks_obtained", s.get("marks_scored"));
        o.addProperty("question_size", a.getAsJsonArray("questions").size());
        o.addProperty("current_datetime", BackendServer.now());
        String started = BackendServer.str(s, "actual_start_date");
        if (!a.get("is_assignment").getAsBoolean() && started != null && !a.get("duration").isJsonNull()) {
            OffsetDateTime end = OffsetDateTime.parse(started, ISO).plusMinutes(a.get("duration").getAsInt());
            OffsetDateTime windowEnd = OffsetDateTime.parse(BackendServer.str(a, "end_date"), ISO);
            o.addProperty("end_date", (end.isBefore(windowEnd) ? end : windowEnd).format(ISO));
        }
        if (withQuestions) {
            JsonArray questions = new JsonArray();
            for (JsonElement e : a.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                if (!graded) q.remove("expected_answer");
                JsonElement answer = s.getAsJsonObject("answers").get(BackendServer.str(q, "question_id"));
                if (answer != null)
                    for (Map.Entry<String, JsonElement> field : answer.getAsJsonObject().entrySet())
                        if (graded || field.getKey().startsWith("answer")) q.add(field.getKey(), field.getValue());
                questions.add(q);
            }
            o.add("questions", questions);
        }
        return o;
    }
}
