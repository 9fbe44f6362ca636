/*
 * Compresses raw image bytes on a background thread with Helper.compressImageFromByte, then passes
 * the returned string to the callback on the main thread.
 */
package in.welratro.parent.backgroundtask;

import android.os.AsyncTask;

import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.utils.Helper;

public class FaceImageSaveTask extends AsyncTask<byte[], Void, String> {

    private TaskCallback<String> callback;

    public FaceImageSaveTask(TaskCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public String doInBackground(byte[]... bytes) {
        // Only the first argument is used; null or empty data skips compression and reports null.
        byte[] data = bytes[0];
        if (data != null && data.length > 0) {
            return Helper.compressImageFromByte(data);
        } else {
            return null;
        }
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        if(callback != null) {
            callback.onTaskDone(result);
        }
    }
}
