/*
 * Gives TaskCallable no-op defaults: call returns null and both hooks do nothing, so subclasses
 * override only the steps they need.
 */
package in.welratro.parent.backgroundtask.base;

import in.welratro.parent.listener.TaskCallable;

import java.io.IOException;

public abstract class BaseTask<RESULT> implements TaskCallable<RESULT> {
    @Override
    public void onPreExecute() { }

    @Override
    public RESULT call() throws IOException {
        return null;
    }

    @Override
    public void onPostExecute(RESULT result) {

    }
}
