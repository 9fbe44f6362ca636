/*
 * Resolves a Uri to a readable path by trying the cheapest source first. getPath returns a file
 * Uri's own path. Otherwise it asks getDocumentPath, which maps known document providers to a
 * storage path or a MediaStore row, or it asks getDataColumn for a plain content Uri. Only when
 * these give null does copyToCache stream the content into the cache. Each helper catches its own
 * exceptions, logs them and returns null, so any failure ends up in that fallback.
 */
package in.welratro.parent.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a Uri from a picker, the camera or MediaStore into a file path that can be read with
 * java.io.File.
 */
public class FilePath {

    private static final String TAG = "FilePath";

    /**
     * A file Uri gives its path. A document or content Uri gives the path MediaStore records for
     * it; when it has none, the content is copied into the app's cache folder under its display
     * name and that copy's path is returned. Returns null when nothing can be read.
     */
    public static String getPath(final Context context, final Uri uri) {
        // A null context or Uri gives null before any scheme is read.
        if (context == null || uri == null)
            return null;

        String path = null;
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        // A document Uri also has the content scheme, so it is tested first; the else-if keeps its
        // provider-specific id from being queried as a plain content Uri.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            path = getDocumentPath(context, uri);
        } else if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            path = getDataColumn(context, uri, null, null);
        }

        if (path != null)
            return path;

        // Only content Uris can fall back to a copy; any other scheme with no path returns null.
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme()))
            return copyToCache(context, uri);
        return path;
    }

    private static String getDocumentPath(Context context, Uri uri) {
        String authority = uri.getAuthority();
        String docId = DocumentsContract.getDocumentId(uri);
        try {
            // Only the primary volume is mapped; a document on any other volume falls through to
            // the null at the end.
            if ("com.android.externalstorage.documents".equals(authority)) {
                // "primary:DCIM/a.jpg" is a path on the primary shared storage.
                String[] split = docId.split(":");
                if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // A "raw:" id carries the path itself, so "raw:/sdcard/Download/a.pdf" gives
                // "/sdcard/Download/a.pdf" once the 4-character prefix is removed.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                // Any other id must be numeric; a non-numeric id throws NumberFormatException,
                // which the catch below turns into null.
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                return getDataColumn(context, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // "image:42" is row 42 of the images collection.
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // A type other than image, video or audio leaves contentUri null, and the length
                // check guards an id with no colon.
                if (contentUri != null && split.length > 1) {
                    return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getDocumentPath: " + e.getMessage());
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        final String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            // Only the DATA column is requested; with "_id=?" and {"42"} the id is bound as an
            // argument, not pasted into the query.
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // getColumnIndex gives -1 when the provider has no such column, which becomes null
                // here instead of an exception.
                if (index >= 0)
                    return cursor.getString(index);
            }
        } catch (Exception e) {
            Log.d(TAG, "getDataColumn: " + e.getMessage());
        } finally {
            // The finally closes the cursor on every exit, including the early return of a found
            // value.
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    private static String getDisplayName(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0)
                    return cursor.getString(index);
            }
        } catch (Exception e) {
            Log.d(TAG, "getDisplayName: " + e.getMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        // The name comes from the display name, then the Uri's last path segment, then a
        // timestamp, so it is never empty.
        String name = getDisplayName(context, uri);
        if (TextUtils.isEmpty(name))
            name = uri.getLastPathSegment();
        if (TextUtils.isEmpty(name))
            name = "file_" + System.currentTimeMillis();
        // Only the last path segment is kept, so a name cannot point outside the folder.
        name = new File(name).getName();

        // Copies live in the "picked" cache subfolder; FileOutputStream truncates an existing
        // file, so a later pick with the same name replaces the earlier copy.
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists() && !dir.mkdirs())
            return null;
        File file = new File(dir, name);

        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            // A null stream returns null before any file is created.
            if (inputStream == null)
                return null;
            outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of stream; each pass writes only the bytes actually read, up
            // to 8192.
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            return file.getPath();
        } catch (Exception e) {
            Log.d(TAG, "copyToCache: " + e.getMessage());
            return null;
        } finally {
            // Errors while closing are ignored so they cannot replace the path or null already
            // chosen.
            try {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            } catch (Exception ignored) {
            }
        }
    }
}
