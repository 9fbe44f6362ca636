// Stand-in for us.zoom.sdk.MeetingStatus (Zoom Meeting SDK, not served here): the states the app
// checks, and those a join passes through.
package us.zoom.sdk;

public enum MeetingStatus {
    MEETING_STATUS_IDLE,
    MEETING_STATUS_CONNECTING,
    MEETING_STATUS_INMEETING,
    MEETING_STATUS_FAILED
}
