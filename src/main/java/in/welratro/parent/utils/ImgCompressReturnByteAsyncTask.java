package in.welratro.parent.utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;

/**
 * Shrinks the image at the given path the same way as ImgCompressReturnPathAsyncTask, but hands
 * the JPEG bytes to the listener instead of writing a file. Null when the image cannot be read.
 */
public class ImgCompressReturnByteAsyncTask extends AsyncTask<String, Void, byte[]> {

    public MyListener listener;

    public void setListener(MyListener listener) {
        this.listener = listener;
    }

    @Override
    protected byte[] doInBackground(String... paths) {
        if (paths == null || paths.length == 0 || paths[0] == null)
            return null;
        Bitmap bitmap = ImgCompressReturnPathAsyncTask.decodeUpright(paths[0]);
        if (bitmap == null)
            return null;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, ImgCompressReturnPathAsyncTask.QUALITY, outputStream);
        bitmap.recycle();
        return outputStream.toByteArray();
    }

    @Override
    protected void onPostExecute(byte[] bytes) {
        super.onPostExecute(bytes);
        if (listener != null)
            listener.getResponse(bytes);
    }

    public interface MyListener {
        void getResponse(byte[] bytes);
    }
}
