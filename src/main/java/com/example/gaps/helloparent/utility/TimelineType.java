/*
 * Integer codes marking a timeline entry as loading, post or poll.
 */
package com.example.gaps.helloparent.utility;

public class TimelineType {

    public static final int LOADING = 0;
    public static final int POST = 1;
    public static final int POLL = 2;

}
