// Stand-in for us.zoom.sdk.MeetingParameter (Zoom Meeting SDK, not served here); the app reads none
// of its fields.
package us.zoom.sdk;

public class MeetingParameter {
}
