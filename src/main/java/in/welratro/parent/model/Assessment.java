/*
 * Gson-mapped assessment record: class, subject and school ids, title, timing, marks, status flags
 * and questions. AssessmentViewResult holds one instance for the assessment model and one for the
 * student's attempt, so the same fields serve both. Values are stored as received and no getter
 * derives one field from another, so marks, percentage and question count can disagree if the JSON
 * does.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import in.welratro.parent.utils.GsonBuilderEntity;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class Assessment extends GsonBuilderEntity {
    /**
     * A single class id sits beside the class_ids list; the two come from separate keys and are
     * not kept in step.
     */
    @SerializedName("class_id")
    private String classId;

    @SerializedName("subject_id")
    private String subjectId;

    @SerializedName("school_id")
    private String schoolId;

    @SerializedName("title")
    private String title;

    @SerializedName("student_id")
    private String studentId;

    @SerializedName("subject_name")
    private String subjectName;

    @SerializedName("teacher_name")
    private String teacherName;

    @SerializedName("start_date")
    private DateTime startDate;

    @SerializedName("end_date")
    private DateTime endDate;

    @SerializedName("student_assessment_id")
    private String studentAssessmentId;

    /**
     * A boxed Integer, so a missing duration stays null instead of 0; unboxing getDuration() into
     * an int would then throw NullPointerException.
     */
    @SerializedName("duration")
    private Integer duration;

    @SerializedName("class_ids")
    private ArrayList<String> classIds;

    /**
     * Float fields read 0 when their key is absent, so a zero cannot be told apart from no value.
     */
    @SerializedName("total_marks")
    private float totalMarks;

    @SerializedName("total_marks_obtained")
    private float totalMarksObtained;

    @SerializedName("marks_scored")
    private float marksScored;

    /**
     * Not computed: with totalMarks 20 and marksScored 15 this stays 0 unless the JSON or
     * setPercentage supplies 75.
     */
    @SerializedName("percentage")
    private float percentage;

    /**
     * A count separate from the questions list; nothing checks it against questions.size().
     */
    @SerializedName("question_size")
    private int questionSize;

    @SerializedName("actual_start_date")
    private DateTime actualStartDate;

    @SerializedName("can_start")
    private boolean canStart;

    /**
     * Stored as sent, like start_date and end_date; no method here compares the three or derives
     * canStart from them.
     */
    @SerializedName("current_datetime")
    private DateTime currentDatetime;

    @SerializedName("status")
    private String status;

    /**
     * Boolean flags read false when their key is missing, so a missing is_active reads as
     * inactive.
     */
    @SerializedName("is_verified")
    private boolean isVerified;

    @SerializedName("is_assignment")
    private boolean isAssignment;

    @SerializedName("is_active")
    private boolean isActive;

    /**
     * Reading accepts either assement_id or assessment_id; if both appear, Gson keeps the value it
     * reads last. Writing uses only assement_id.
     */
    @SerializedName(value = "assement_id", alternate = "assessment_id")
    private String assessmentId;

    /**
     * Null when the questions key is absent; the getter hands back the stored list itself.
     */
    @SerializedName("questions")
    private ArrayList<Question> questions;

    public DateTime getActualStartDate() {
        return actualStartDate;
    }

    public String getAssessmentId() {
        return assessmentId;
    }

    public String getClassId() {
        return classId;
    }

    public ArrayList<String> getClassIds() {
        return classIds;
    }

    public DateTime getCurrentDatetime() {
        return currentDatetime;
    }

    public Integer getDuration() {
        return duration;
    }

    public DateTime getEndDate() {
        return endDate;
    }

    public float getMarksScored() {
        return marksScored;
    }

    public float getPercentage() {
        return percentage;
    }

    public int getQuestionSize() {
        return questionSize;
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public DateTime getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getStudentAssessmentId() {
        return studentAssessmentId;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTitle() {
        return title;
    }

    public float getTotalMarks() {
        return totalMarks;
    }

    public float getTotalMarksObtained() {
        return totalMarksObtained;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isAssignment() {
        return isAssignment;
    }

    public boolean isCanStart() {
        return canStart;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setActualStartDate(DateTime actualStartDate) {
        this.actualStartDate = actualStartDate;
    }

    public void setAssessmentId(String assessmentId) {
        this.assessmentId = assessmentId;
    }

    public void setAssignment(boolean assignment) {
        isAssignment = assignment;
    }

    public void setCanStart(boolean canStart) {
        this.canStart = canStart;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassIds(ArrayList<String> classIds) {
        this.classIds = classIds;
    }

    public void setCurrentDatetime(DateTime currentDatetime) {
        this.currentDatetime = currentDatetime;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setEndDate(DateTime endDate) {
        this.endDate = endDate;
    }

    public void setMarksScored(float marksScored) {
        this.marksScored = marksScored;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public void setQuestionSize(int questionSize) {
        this.questionSize = questionSize;
    }

    public void setQuestions(ArrayList<Question> questions) {
        this.questions = questions;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStartDate(DateTime startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudentAssessmentId(String studentAssessmentId) {
        this.studentAssessmentId = studentAssessmentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalMarks(float totalMarks) {
        this.totalMarks = totalMarks;
    }

    public void setTotalMarksObtained(float totalMarksObtained) {
        this.totalMarksObtained = totalMarksObtained;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }
}
