/*
 * Writes the bitmap on a background thread and delivers the result on the main thread. From
 * Android 10 it inserts a MediaStore image entry with a relative folder and compresses into its
 * stream. Older versions write to the file supplied by Helper.getDownloadImagePathBeforeQ.
 */
package in.welratro.parent.backgroundtask;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import in.welratro.parent.MainApplication;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.utils.FilePath;
import in.welratro.parent.utils.Helper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Saves a bitmap as a JPEG in Pictures/WelraTro and passes the saved path, or null, to the
 * callback.
 */
public class SaveBitmapTask extends AsyncTask<Void, String, String> {

    public Bitmap bitmap;
    public ContentResolver contentResolver;
    public TaskCallback<String> taskCallback;

    public SaveBitmapTask(Bitmap bitmap, ContentResolver contentResolver, TaskCallback<String> taskCallback) {
        this.bitmap = bitmap;
        this.contentResolver = contentResolver;
        this.taskCallback = taskCallback;
    }

    @Override
    public String doInBackground(Void... voids) {
        // A missing bitmap or resolver ends the task early with null, which the callback receives
        // like any other failure.
        if (contentResolver == null || bitmap == null)
            return null;

        try {
            // RELATIVE_PATH is only honoured from Android 10, so older devices take the direct
            // file branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Timestamped name of the form IMG_<millis>.jpg, distinct for each save.
                String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName); //File name
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES+File.separator+"WelraTro"); //Folder Name
                Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (uri == null)
                    return null;

                try (OutputStream fos = contentResolver.openOutputStream(uri)) {
                    // The path is resolved before the bytes are written; the entry already exists
                    // once the insert returns.
                    String path = FilePath.getPath(MainApplication.getAppContext(), uri);
                    // Quality 100 is the highest JPEG quality setting.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    return path;
                }
            }else {
                File image = Helper.getDownloadImagePathBeforeQ();
                try (OutputStream fos = new FileOutputStream(image)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    return image.getPath();
                }
            }
        }catch (Exception e){
            return null;
        }
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        if (taskCallback != null)
            taskCallback.onTaskDone(s);
    }
}
