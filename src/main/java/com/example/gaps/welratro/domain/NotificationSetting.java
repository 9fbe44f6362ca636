/*
 * Per-category notification switches, all on by default.
 */
package com.example.gaps.welratro.domain;

public class NotificationSetting {

    public boolean isMessageEvent = true;

    public boolean isBlog = true;

    public boolean isDiscussions = true;

    public boolean isDayCare = true;
}
