// Stand-in for us.zoom.sdk.JoinMeetingParams (Zoom Meeting SDK, not served here).
package us.zoom.sdk;

public class JoinMeetingParams {
    public String displayName;
    public String meetingNo;
    public String password;
}
