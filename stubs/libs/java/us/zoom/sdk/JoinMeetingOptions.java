// Stand-in for us.zoom.sdk.JoinMeetingOptions (Zoom Meeting SDK, not served here).
package us.zoom.sdk;

public class JoinMeetingOptions {
    public boolean no_share;
    public boolean no_invite;
    public int meeting_views_options;
}
