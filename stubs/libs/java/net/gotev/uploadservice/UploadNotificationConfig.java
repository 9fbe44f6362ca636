// Stand-in for net.gotev.uploadservice.UploadNotificationConfig (Android Upload Service; no
// notification is shown here): the settings the app makes are kept.
package net.gotev.uploadservice;

public class UploadNotificationConfig {

    private String notificationChannelId;
    private final UploadNotificationStatusConfig completed = new UploadNotificationStatusConfig();
    private final UploadNotificationStatusConfig cancelled = new UploadNotificationStatusConfig();
    private final UploadNotificationStatusConfig error = new UploadNotificationStatusConfig();

    public UploadNotificationConfig setNotificationChannelId(String channelId) {
        notificationChannelId = channelId;
        return this;
    }

    public UploadNotificationStatusConfig getCompleted() {
        return completed;
    }

    public UploadNotificationStatusConfig getCancelled() {
        return cancelled;
    }

    public UploadNotificationStatusConfig getError() {
        return error;
    }
}
