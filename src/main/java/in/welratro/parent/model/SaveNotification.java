/*
 * Pairs an id with a message text. The single constructor needs both values, and the setters can
 * then replace either one on its own.
 */
package in.welratro.parent.model;

public class SaveNotification {
    private String Id;
    private String Message;

    public SaveNotification(String id, String message ){
        this.Id = id;
        this.Message = message;
    }
    public String getId() {
        return Id;
    }

    public String getMessage() {
        return Message;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
