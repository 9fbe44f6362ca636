// Stand-in for us.zoom.sdk.ZoomSDK (Zoom Meeting SDK, not served here). initialize() reports success
// (0) to its listener on the main thread. Joining records the meeting it was given (number,
// password, display name) and, as the SDK does, reports the meeting's status to the meeting
// listeners on the main thread: connecting, then in the meeting (no meeting screen opens).
// leaveCurrentMeeting() returns to idle.
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ZoomSDK {
    private static final ZoomSDK INSTANCE = new ZoomSDK();
    private final RecordingMeetingService meetingService = new RecordingMeetingService();
    private boolean initialized;

    private ZoomSDK() {
    }

    public static ZoomSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, final ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        initialized = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onZoomSDKInitializeResult(0, 0);
            }
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Null until initialize() has been called, as in the real SDK. */
    public MeetingService getMeetingService() {
        return initialized ? meetingService : null;
    }

    /** Not in the SDK: the meetings joined through this process, oldest first (for tests). */
    public List<JoinMeetingParams> joinedMeetings() {
        return meetingService.joined;
    }

    private static final class RecordingMeetingService implements MeetingService {
        private final List<MeetingServiceListener> listeners = new ArrayList<>();
        private final List<JoinMeetingParams> joined = new ArrayList<>();
        private final Handler handler = new Handler(Looper.getMainLooper());
        private MeetingStatus status = MeetingStatus.MEETING_STATUS_IDLE;

        @Override
        public void addListener(MeetingServiceListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeListener(MeetingServiceListener listener) {
            listeners.remove(listener);
        }

        @Override
        public MeetingStatus getMeetingStatus() {
            return status;
        }

        @Override
        public int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
            JoinMeetingParams copy = new JoinMeetingParams();
            copy.displayName = params.displayName;
            copy.meetingNo = params.meetingNo;
            copy.password = params.password;
            joined.add(copy);
            report(MeetingStatus.MEETING_STATUS_CONNECTING, 0);
            report(MeetingStatus.MEETING_STATUS_INMEETING, 0);
            return 0;
        }

        @Override
        public void returnToMeeting(Context context) {
        }

        @Override
        public void leaveCurrentMeeting(boolean endMeeting) {
            if (status != MeetingStatus.MEETING_STATUS_IDLE) report(MeetingStatus.MEETING_STATUS_IDLE, 0);
        }

        /** Moves to the status now and tells the listeners on the main thread, in order. */
        private void report(final MeetingStatus next, final int errorCode) {
            status = next;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (MeetingServiceListener l : new ArrayList<>(listeners)) l.onMeetingStatusChanged(next, errorCode, 0);
                }
            });
        }
    }
}
