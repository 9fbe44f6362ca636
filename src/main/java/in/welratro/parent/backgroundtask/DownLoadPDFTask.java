/*
 * Saves a PDF stream as a new FeeReceipt file in shared storage and hands the resulting File to a
 * callback. call does the copy and returns the File or null. onPostExecute then passes that result
 * to the callback set through setCallback, so setCallback must come before the task finishes.
 */
package in.welratro.parent.backgroundtask;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.util.Log;

import in.welratro.parent.MainApplication;
import in.welratro.parent.backgroundtask.base.BaseTask;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.utils.FilePath;
import in.welratro.parent.utils.Helper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DownLoadPDFTask extends BaseTask<File> {
    public InputStream inputStream;
    public ContentResolver contentResolver;
    public TaskCallback<File> callback;

    public DownLoadPDFTask(ContentResolver contentResolver, InputStream inputStream) {
        this.contentResolver = contentResolver;
        this.inputStream = inputStream;
    }

    public void setCallback(final TaskCallback<File> callback) {
        this.callback = callback;
    }

    @Override
    public File call() throws IOException {
        // A null stream gives null before anything is created.
        if (inputStream == null)
            return null;
        File file;
        try {

            // Android 10 and later write through MediaStore into Downloads/WelraTro. Older
            // versions write a file directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (contentResolver == null) {
                    return null;
                }
                ContentValues values = new ContentValues();
                // The current time in milliseconds keeps names apart; for example, 123456 gives
                // FeeReceipt_123456.pdf.
                String fileName = "FeeReceipt_" + System.currentTimeMillis() + ".pdf";
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");

                values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_DOWNLOADS + File.separator + "WelraTro");
                final Uri contentUri = MediaStore.Files.getContentUri("external");
                Uri pdfUri = contentResolver.insert(contentUri, values);
                if (pdfUri != null) {
                    OutputStream outputStream = contentResolver.openOutputStream(pdfUri);
                    try {
                        // FileUtils.copy exists only from Android 10, which matches this branch;
                        // the output stream is closed even if the copy throws.
                        FileUtils.copy(inputStream, outputStream);
                    } finally {
                        outputStream.close();
                    }

                    // The content Uri is turned back into a filesystem path for the File result.
                    // If FilePath cannot resolve it, the PDF stays in Downloads but the caller
                    // gets null.
                    String filePath = FilePath.getPath(MainApplication.getAppContext(),
                            pdfUri);
                    if (filePath != null) {
                        file = new File(filePath);
                        return file;
                    }
                    return null;
                } else {
                    return null;
                }

            } else {
                file = Helper.getDownloadImagePathBeforeQ("FeeReceipt", ".pdf");
                int read;

                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // The wrapper lets the byte-at-a-time loop read from a buffer. It replaces the
                // field, so the close in finally closes the wrapper and the source under it.
                inputStream = new BufferedInputStream(inputStream);

                try {
                    while ((read = inputStream.read()) != -1) { fileOutputStream.write(read);}
                } finally {
                    fileOutputStream.close();
                }

                return file;
            }
        } catch (Exception e) {
            // An exception from either branch is only logged, without the exception itself, and
            // the method falls through to super.call() for its result.
            Log.e("DownLoadPDFTask", "Error on save.");
        } finally {
            // The stream is closed on every path, early returns included; an IOException from
            // close leaves call with that exception.
            if (inputStream != null) {
                inputStream.close();
            }
        }
        return super.call();
    }

    @Override
    public void onPostExecute(File file) {
        super.onPostExecute(file);
        if (this.callback != null) {
            callback.onTaskDone(file);
        }
    }
}
