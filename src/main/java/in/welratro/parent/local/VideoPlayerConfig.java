/*
 * Fixed buffer values for video playback: the start buffer (15000) is larger than both the resume
 * buffer (5000) and the minimum buffer (3000).
 */
package in.welratro.parent.local;

public class VideoPlayerConfig {

    //Buffer duration constants
    public static final int MIN_BUFFER_DURATION = 3000;
    public static final int MAX_BUFFER_DURATION = 5000;
    public static final int MIN_PLAYBACK_START_BUFFER = 15000;
    public static final int MIN_PLAYBACK_RESUME_BUFFER = 5000;

}
