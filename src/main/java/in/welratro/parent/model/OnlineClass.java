/*
 * Describes one scheduled online class as parsed from JSON. It holds the meeting id, password and
 * link, the ids and names of the class, teacher and school, a date plus start and end times as
 * Joda DateTime, and flags for whether the class is active, has started, or may be started. Unlike
 * Message it does not extend GsonBuilderEntity and binds keys only through @SerializedName. Every
 * field has a plain getter and setter with no logic.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class OnlineClass{

	/**
	 * The meeting id, password and URL are kept as raw strings exactly as received. Nothing here
	 * validates or reformats them.
	 */
	@SerializedName("meeting_id")
	private String meetingId;

	@SerializedName("meeting_password")
	private String meetingPassword;

	/**
	 * date, startTime and endTime are independent values. Nothing here ties the times to the date
	 * or checks that endTime follows startTime.
	 */
	@SerializedName("date")
	private DateTime date;

	@SerializedName("topic")
	private String topic;

	@SerializedName("class_name")
	private String className;

	@SerializedName("start_time")
	private DateTime startTime;

	@SerializedName("teacher_name")
	private String teacherName;

	/**
	 * hasStarted, enableStart and canHostStart are separate flags read from the JSON. A missing
	 * key leaves each one false.
	 */
	@SerializedName("has_started")
	private boolean hasStarted;

	@SerializedName("user_email_id")
	private String userEmailId;

	@SerializedName("enable_start")
	private boolean enableStart;

	@SerializedName("user_zoom_id")
	private String userZoomId;

	@SerializedName("meeting_url")
	private String meetingUrl;

	@SerializedName("teacher_id")
	private String teacherId;

	@SerializedName("school_id")
	private String schoolId;

	@SerializedName("can_host_start")
	private boolean canHostStart;

	@SerializedName("online_class_id")
	private String onlineClassId;

	@SerializedName("class_id")
	private String classId;

	/**
	 * The createdBy and isActive keys are camelCase while every other key is snake_case, so edits
	 * to these key strings must match the JSON exactly.
	 */
	@SerializedName("createdBy")
	private String createdBy;

	@SerializedName("end_time")
	private DateTime endTime;

	@SerializedName("isActive")
	private boolean isActive;

	public String getClassId() {
		return classId;
	}

	public String getClassName() {
		return className;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public DateTime getDate() {
		return date;
	}

	public DateTime getEndTime() {
		return endTime;
	}

	public String getMeetingId() {
		return meetingId;
	}

	public String getMeetingPassword() {
		return meetingPassword;
	}

	public String getMeetingUrl() {
		return meetingUrl;
	}

	public String getOnlineClassId() {
		return onlineClassId;
	}

	public String getSchoolId() {
		return schoolId;
	}

	public DateTime getStartTime() {
		return startTime;
	}

	public String getTeacherId() {
		return teacherId;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public String getTopic() {
		return topic;
	}

	public String getUserEmailId() {
		return userEmailId;
	}

	public String getUserZoomId() {
		return userZoomId;
	}

	/**
	 * Reads the isActive field, whose setter is named setActive.
	 */
	public boolean isActive() {
		return isActive;
	}

	public boolean isCanHostStart() {
		return canHostStart;
	}

	public boolean isEnableStart() {
		return enableStart;
	}

	public boolean isHasStarted() {
		return hasStarted;
	}

	public void setActive(boolean active) {
		isActive = active;
	}

	public void setCanHostStart(boolean canHostStart) {
		this.canHostStart = canHostStart;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setDate(DateTime date) {
		this.date = date;
	}

	public void setEnableStart(boolean enableStart) {
		this.enableStart = enableStart;
	}

	public void setEndTime(DateTime endTime) {
		this.endTime = endTime;
	}

	public void setHasStarted(boolean hasStarted) {
		this.hasStarted = hasStarted;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	public void setMeetingPassword(String meetingPassword) {
		this.meetingPassword = meetingPassword;
	}

	public void setMeetingUrl(String meetingUrl) {
		this.meetingUrl = meetingUrl;
	}

	public void setOnlineClassId(String onlineClassId) {
		this.onlineClassId = onlineClassId;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public void setStartTime(DateTime startTime) {
		this.startTime = startTime;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public void setUserEmailId(String userEmailId) {
		this.userEmailId = userEmailId;
	}

	public void setUserZoomId(String userZoomId) {
		this.userZoomId = userZoomId;
	}
}
