/*
 * Carries a push token and a deletion flag. Both are set only through the constructor, and the
 * class has no accessors.
 */
package in.welratro.parent.model;

public class RequestFcmToken {

    private String push_token;
    private boolean is_deleted;

    public RequestFcmToken(String push_token, boolean is_deleted) {
        this.push_token = push_token;
        this.is_deleted = is_deleted;
    }
}
