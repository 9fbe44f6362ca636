package in.welratro.parent.backgroundtask.base;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import in.welratro.parent.listener.TaskCallable;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs a TaskCallable the way an AsyncTask would: onPreExecute on the calling thread, call on a
 * background thread, then onPostExecute with the result on the main thread. A call that throws
 * hands null to onPostExecute.
 */
public class TaskRunner {

    private static TaskRunner taskRunner;

    private final Executor executor = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private TaskRunner() {
    }

    public static synchronized TaskRunner getInstance() {
        if (taskRunner == null)
            taskRunner = new TaskRunner();
        return taskRunner;
    }

    public <R> void executeAsync(final TaskCallable<R> callable) {
        callable.onPreExecute();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                R result = null;
                try {
                    result = callable.call();
                } catch (Exception e) {
                    Log.e("TaskRunner", "Task failed: " + e.getMessage());
                }
                final R finalResult = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callable.onPostExecute(finalResult);
                    }
                });
            }
        });
    }
}
