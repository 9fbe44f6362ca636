package in.welratro.parent.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import in.welratro.parent.MainApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers around the app's "WelraTro" folders: Pictures/WelraTro holds images made by the
 * app, Download/WelraTro holds saved documents such as fee receipts.
 */
public class Helper {

    private static final String TAG = "Helper";
    private static final String FOLDER_NAME = "WelraTro";

    /**
     * Deletes Pictures/WelraTro and everything in it.
     */
    public static void deleteDirWelraTro() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), FOLDER_NAME);
        deleteDirectory(dir);
    }

    /**
     * Deletes depth-first, since a directory must be empty before File.delete succeeds.
     */
    private static boolean deleteDirectory(File file) {
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    if (child.isDirectory()) {
                        deleteDirectory(child);
                    } else {
                        child.delete();
                    }
                }
            }
        }
        return file.delete();
    }

    /**
     * A new file in Pictures/WelraTro, "IMG_<millis>.jpg", for writing an image directly before
     * Android 10. Only the folder is created, not the file. Returns null if the folder cannot be
     * made.
     */
    public static File getDownloadImagePathBeforeQ() {
        return getFileBeforeQ(Environment.DIRECTORY_PICTURES, "IMG", ".jpg");
    }

    /**
     * A new file in Download/WelraTro named "<prefix>_<millis><ext>", for example
     * ("FeeReceipt", ".pdf") gives "FeeReceipt_<millis>.pdf". Returns null if the folder cannot be
     * made.
     */
    public static File getDownloadImagePathBeforeQ(String prefix, String ext) {
        return getFileBeforeQ(Environment.DIRECTORY_DOWNLOADS, prefix, ext);
    }

    private static File getFileBeforeQ(String type, String prefix, String ext) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(type), FOLDER_NAME);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d(TAG, "Failed to create " + dir.getPath());
            return null;
        }
        return new File(dir, prefix + "_" + System.currentTimeMillis() + ext);
    }

    /**
     * Decodes JPEG or PNG bytes, writes them again as a JPEG at quality 80 and returns the new
     * file's path. The file goes to Pictures/WelraTro, or to the app's cache folder when that
     * cannot be made. Undecodable bytes or a failed write give null.
     */
    public static String compressImageFromByte(byte[] data) {
        if (data == null || data.length == 0)
            return null;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null)
            return null;

        return writeJpeg(bitmap, 80);
    }

    /**
     * Writes the bitmap as a JPEG to Pictures/WelraTro, or to the app's cache folder when that
     * cannot be made, recycles it and returns the file's path; null when the write fails.
     */
    static String writeJpeg(Bitmap bitmap, int quality) {
        File file = AppUtil.createImageFileWelraTro();
        if (file == null)
            file = new File(MainApplication.getAppContext().getCacheDir(),
                    "IMG_" + System.currentTimeMillis() + ".jpg");

        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            return file.getPath();
        } catch (IOException e) {
            Log.e(TAG, "writeJpeg: " + e.getMessage());
            return null;
        } finally {
            bitmap.recycle();
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
