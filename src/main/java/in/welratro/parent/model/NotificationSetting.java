/*
 * Four public notification toggles, each switched on by default.
 */
package in.welratro.parent.model;

public class NotificationSetting {
    public boolean isMessageEvent = true;
    public boolean isBlog = true;
    public boolean isDiscussions = true;
    public boolean isDayCare = true;
}
