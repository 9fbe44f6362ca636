/*
 * Pairs a user id with that user's NotificationSetting. The two-argument constructor fills both
 * fields, the no-arg one leaves them empty, and the setters can replace either one at any time.
 */
package in.welratro.parent.model;

public class NotificationSettingByUser {

    /**
     * Leaves userId and notificationSetting null until the setters run.
     */
    public NotificationSettingByUser(){
    }
    public NotificationSettingByUser(String userId, NotificationSetting notificationSetting){
        this.userId = userId;
        this.notificationSetting = notificationSetting;
    }

    private String userId;
    private NotificationSetting notificationSetting;

    public NotificationSetting getNotificationSetting() {
        return notificationSetting;
    }

    public String getUserId() {
        return userId;
    }

    public void setNotificationSetting(NotificationSetting notificationSetting) {
        this.notificationSetting = notificationSetting;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
