// Stand-in for us.zoom.sdk.MeetingService (Zoom Meeting SDK, not served here).
package us.zoom.sdk;

import android.content.Context;

public interface MeetingService {
    void addListener(MeetingServiceListener listener);

    void removeListener(MeetingServiceListener listener);

    MeetingStatus getMeetingStatus();

    int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options);

    void returnToMeeting(Context context);

    void leaveCurrentMeeting(boolean endMeeting);
}
