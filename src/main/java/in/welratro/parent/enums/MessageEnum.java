package in.welratro.parent.enums;

/**
 * Sent by name inside MessageCreateRequest ("messageEnum": "CREATE" or "REPLY"), and picks the
 * endpoint in CreateMessageTask.
 */
public enum MessageEnum {
    CREATE,
    REPLY
}
