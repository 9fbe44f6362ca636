/*
 * Ties one user id to that user's NotificationSetting.
 */
package com.example.gaps.welratro.domain;

public class NotificationSettingByUser {

    public String userId;

    public NotificationSetting notificationSetting;

}
