package in.welratro.parent.listener;

/**
 * Hands one result back to the caller when a task or dialog is done.
 */
public interface TaskCallback<T> {
    void onTaskDone(T result);
}
