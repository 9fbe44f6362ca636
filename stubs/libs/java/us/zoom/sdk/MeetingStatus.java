// Stand-in for us.zoom.sdk.MeetingStatus (Zoom Meeting SDK, not served here): the states the app
// checks.
package us.zoom.sdk;

public enum MeetingStatus {
    MEETING_STATUS_IDLE,
    MEETING_STATUS_FAILED
}
