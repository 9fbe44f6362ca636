/*
 * Downloads a remote file into shared media storage and reports its status through a single
 * notification. onPreExecute picks a random notification id and sets up the channel. call posts a
 * 'downloading' notice, opens the URL and hands the stream to saveFile. onPostExecute then
 * replaces that notice with a completed or failed one. saveFile chooses the MediaStore collection
 * and folder from the attachment type, streams the bytes into a new entry and resolves it to a
 * path, which getPendingIntent wraps so a tap on the finished notice opens the file.
 */
package in.welratro.parent.backgroundtask;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.welratro.parent.MainApplication;
import in.welratro.parent.backgroundtask.base.BaseTask;
import in.welratro.parent.local.NotificationHelper;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.AttachmentType;
import in.welratro.parent.utils.DownloadManagerSelf;
import in.welratro.parent.utils.FilePath;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Random;

/**
 * Downloads the URL held in value into shared media storage under a WelraTro folder, and
 * reports progress, completion or failure on one notification id.
 */
public class DownloadTask extends BaseTask<String> {

    /**
     * Remote URL to fetch, and also the source of the file name, title, folder and collection. A
     * null value makes call skip the download.
     */
    public String value;
    public NotificationHelper notificationHelper;
    /**
     * Chosen in onPreExecute and reused for every notify, so each status update replaces the
     * previous notification instead of adding another.
     */
    public int notificationId;
    /**
     * Replaced by the URL's last path segment once call runs; it keeps 'File Downloading' when
     * value is null.
     */
    private String TITLE = "File Downloading";
    private static final String DOWNLOADING_MESSAGE = "downloading in progress...";
    private static final String COMPLETE_MESSAGE = "Download completed.";
    private static final String FAILED_MESSAGE = "downloading failed.";

    public DownloadTask(String value) {
        this.value = value;
    }

    /**
     * Picks the collection matching the attachment type, on the external volume when storage is
     * mounted and the internal one otherwise; all other types go to the generic Files collection.
     */
    private Uri getMediaUri(String value){
        String state = Environment.getExternalStorageState();
        Uri resultUri;
        AttachmentType type = AppUtil.attachmentType(value);
        switch (type){
            case AUDIO:
                resultUri = state.equals(Environment.MEDIA_MOUNTED) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : MediaStore.Audio.Media.INTERNAL_CONTENT_URI ;
                break;
            case VIDEO:
                resultUri = state.equals(Environment.MEDIA_MOUNTED) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.INTERNAL_CONTENT_URI;
                break;
            case IMAGE:
                resultUri = state.equals(Environment.MEDIA_MOUNTED) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                break;
            default:
                resultUri = MediaStore.Files.getContentUri(state.equals(Environment.MEDIA_MOUNTED) ? "external_primary" : "internal");
                break;
        }
        return resultUri;
    }

    /**
     * Builds a tap action that opens the saved file in a viewer. A null path returns null, which
     * leaves the in-progress and failed notices without a tap action.
     */
    private PendingIntent getPendingIntent(String path) {
        if (path == null) {
            return null;
        }

        File file = new File(path);
        // Turns the file into a content URI through the app's FileProvider authority; the
        // read-permission flag below lets the opening app read it.
        Uri uri = FileProvider.getUriForFile(MainApplication.getAppContext(), "in.welratro.parent.provider", file);

        Intent viewIntent = new Intent();
        viewIntent.setAction(Intent.ACTION_VIEW);
        viewIntent.setData(uri);
        viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // Android 12 and later require an explicit mutability flag on every PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getActivity(MainApplication.getAppContext(), 0, viewIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getActivity(MainApplication.getAppContext(), 0, viewIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
    }

    private String getRootFolder(String value){
        AttachmentType type = AppUtil.attachmentType(value);
        String rootFolder;
        switch (type){
            case AUDIO:
                rootFolder = Environment.DIRECTORY_MUSIC;
                break;
            case VIDEO:
                rootFolder = Environment.DIRECTORY_MOVIES;
                break;
            case IMAGE:
                rootFolder = Environment.DIRECTORY_PICTURES;
                break;
            default:
                rootFolder = Environment.DIRECTORY_DOWNLOADS;
                break;
        }
        return rootFolder;
    }

    /**
     * Creates the helper on demand in case onPreExecute has not run.
     */
    private void notificationNotify(int id, String title, String message, String path) {
        if (notificationHelper == null) {
            notificationHelper = new NotificationHelper(MainApplication.getAppContext());
        }
        NotificationCompat.Builder notification = notificationHelper.getNotificationGeneric(title, message, getPendingIntent(path));
        notificationHelper.notify(id, notification);
    }

    /**
     * Returns the stored file's path, or null when the insert yields no URI or any step throws.
     * The finally block closes the input stream on every path.
     */
    private String saveFile(String url, InputStream inputStream){
        try {
            String fileName = generateFileName(value);
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName); //File name
            // The MIME type comes from the url argument, while the name and folder come from the
            // value field; call passes value for both.
            String mimeType = DownloadManagerSelf.getMimeType(url);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            // For example, Pictures/WelraTro for an image.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, getRootFolder(value)+File.separator+"WelraTro"); //Folder Name
            ContentResolver contentResolver = MainApplication.getAppContext().getContentResolver();
            // The entry is created first so the copy has a destination URI.
            Uri uri = contentResolver.insert(getMediaUri(value), contentValues);
            if (uri == null)
                return null;

            try (OutputStream outputStream = contentResolver.openOutputStream(uri)) {
                FileUtils.copy(inputStream, outputStream);
            } catch (Exception e) {
                // Removes the partly written entry so no truncated file stays listed, then
                // rethrows so the outer handler logs and reports it.
                contentResolver.delete(uri, null, null);
                throw e;
            }
            // Resolves the content URI to a filesystem path, which getPendingIntent needs.
            return FilePath.getPath(MainApplication.getAppContext(), uri);
        } catch (Exception ex){
            Log.e("Exception", ""+ex.getMessage());
            FirebaseCrashlytics.getInstance().recordException(ex);
        } finally {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /**
     * Keeps the base name, lowercases it, turns spaces into underscores and appends the current
     * time in milliseconds so repeated downloads get distinct names. For example,
     * .../files/Report.pdf becomes report_<millis>.pdf.
     */
    public String generateFileName(String value) {
        File last = new File(value);
        String extension = MimeTypeMap.getFileExtensionFromUrl(value);
        String filename = getFileNameWithOutExtension(last.getName());
        filename = filename.toLowerCase().replaceAll(" ", "_");
        return (filename + "_" + System.currentTimeMillis()) + "." + extension;
    }

    /**
     * Strips only the last extension, so archive.tar.gz gives archive.tar. A name with no dot, or
     * only a leading dot, gives an empty string, and generateFileName then yields _<millis>.<ext>.
     */
    public String getFileNameWithOutExtension(String fileName) {
        if (fileName.lastIndexOf(".") != -1 && fileName.lastIndexOf(".") != 0)
            return fileName.substring(0, fileName.lastIndexOf("."));
        else return "";
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // nextInt(8999) + 1000 gives an id from 1000 to 9998.
        notificationId = new Random().nextInt(8999) + 1000;
        notificationHelper = new NotificationHelper(MainApplication.getAppContext());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from Android 8.0.
            notificationHelper.createChannelsGeneric();
        }
    }

    @Override
    public String call() throws IOException {
        // With no URL nothing is downloaded; the base call returns null, so onPostExecute shows
        // the failed notice.
        if(value == null)
            return super.call();
        File file = new File(value);
        // Uses the last path segment as the title, for example Report.pdf for
        // .../files/Report.pdf.
        TITLE = file.getName();
        // Posted before the connection opens, so the notice shows while connecting; the null path
        // means no tap action yet.
        notificationNotify(notificationId, TITLE, DOWNLOADING_MESSAGE, null);
        URL url = new URL(value);
        URLConnection connection = url.openConnection();
        InputStream inputStream = new BufferedInputStream(connection.getInputStream());
        // saveFile takes over the stream from here and closes it.
        return saveFile(value, inputStream);
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        Log.i("PATH", "-" + result);
        // Uses the same id as the progress notice, so this replaces it. Only the completed notice
        // carries a path and therefore a tap-to-open action.
        if (result != null) {
            notificationNotify(notificationId, TITLE, COMPLETE_MESSAGE, result);
        } else {
            notificationNotify(notificationId, TITLE, FAILED_MESSAGE, null);
        }
    }
}
