package in.welratro.parent.listener;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * A background task: onPreExecute and onPostExecute run on the calling thread, call runs on a
 * worker thread.
 */
public interface TaskCallable<R> extends Callable<R> {
    void onPreExecute();

    @Override
    R call() throws IOException;

    void onPostExecute(R result);
}
