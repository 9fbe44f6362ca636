/*
 * View-type codes for list rows: a loading placeholder, a post and a poll.
 */
package in.welratro.parent.utils;

public class TimelineType {
    public static final int LOADING = 0;
    public static final int POST = 1;
    public static final int POLL = 2;
}
