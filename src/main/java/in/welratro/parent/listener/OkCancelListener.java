package in.welratro.parent.listener;

/**
 * The two buttons of a confirm dialog.
 */
public interface OkCancelListener {
    void okClick();

    void cancelClick();
}
