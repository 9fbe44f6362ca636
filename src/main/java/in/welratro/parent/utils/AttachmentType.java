/*
 * Attachment categories; only IMAGE and VIDEO get specific share MIME types.
 */
package in.welratro.parent.utils;

public enum AttachmentType {
    IMAGE,
    VIDEO,
    AUDIO,
    WORD,
    PDF,
    OTHERS
}
