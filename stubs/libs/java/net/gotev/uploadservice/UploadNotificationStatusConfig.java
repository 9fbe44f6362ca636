// Stand-in for net.gotev.uploadservice.UploadNotificationStatusConfig (Android Upload Service):
// the setting of one notification state the app makes.
package net.gotev.uploadservice;

public class UploadNotificationStatusConfig {
    public boolean autoClear = false;
}
