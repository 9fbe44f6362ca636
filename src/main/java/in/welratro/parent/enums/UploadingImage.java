package in.welratro.parent.enums;

/**
 * Upload state of the answer file of one assessment question.
 */
public enum UploadingImage {
    IDLE,
    IN_PROGRESS,
    COMPLETE,
    FAILED
}
