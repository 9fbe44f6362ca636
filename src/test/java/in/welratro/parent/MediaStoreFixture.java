/*
 * Serves MediaStore requests so the app's saves to shared storage land in real files the tests can
 * read back. Each insert appends a File to the static files list and returns a Uri whose id is the
 * new list size. Later query and openFile calls map that id minus one back to the file, and tests
 * read saved files in insert order.
 */
package in.welratro.parent;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * The device's media provider, which Robolectric lacks: an insert names a file in shared storage
 * (RELATIVE_PATH/DISPLAY_NAME under the external storage directory), which the app then writes
 * and reads by its content Uri; the _data column gives its path.
 */
public class MediaStoreFixture extends ContentProvider {

    /**
     * Shared with the tests, which read saved files by position: index i holds the file from the
     * (i+1)th insert since install.
     */
    static final List<File> files = new ArrayList<>();

    static void install() {
        // Cleared so ids restart at 1 for each test that installs the provider.
        files.clear();
        Robolectric.setupContentProvider(MediaStoreFixture.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File dir = new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // Creates the folder only; the file itself appears when the app opens it for writing.
        dir.mkdirs();
        files.add(new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
        // Ids start at 1: the third insert returns id 3, which file() maps to files.get(2).
        return ContentUris.withAppendedId(uri, files.size());
    }

    private File file(Uri uri) {
        return files.get((int) ContentUris.parseId(uri) - 1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Projection, selection and sort are ignored; the one row always holds the path and the
        // name.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME});
        cursor.addRow(new Object[]{file(uri).getPath(), file(uri).getName()});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode string the app passes, such as "w", is turned into open flags; a write mode
        // creates the file.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
