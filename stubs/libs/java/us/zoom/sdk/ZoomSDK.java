// Stand-in for us.zoom.sdk.ZoomSDK (Zoom Meeting SDK, not served here). Plain: initialize() reports
// success (0) to its listener on the main thread; the meeting service stays idle and joining a
// meeting does nothing (it answers 0 and opens no meeting screen).
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ZoomSDK {
    private static final ZoomSDK INSTANCE = new ZoomSDK();
    private final MeetingService meetingService = new PlainMeetingService();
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

    private static final class PlainMeetingService implements MeetingService {
        private final List<MeetingServiceListener> listeners = new ArrayList<>();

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
            return MeetingStatus.MEETING_STATUS_IDLE;
        }

        @Override
        public int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
            return 0;
        }

        @Override
        public void returnToMeeting(Context context) {
        }
    }
}
