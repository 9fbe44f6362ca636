package in.welratro.parent.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;

import java.io.IOException;

/**
 * Shrinks the image at the given path to at most 1280 px on its long side, upright, and writes it
 * as a JPEG at quality 80. The new file's path goes to the listener on the main thread, or null
 * when the image cannot be read or written.
 */
public class ImgCompressReturnPathAsyncTask extends AsyncTask<String, Void, String> {

    static final int MAX_SIDE = 1280;
    static final int QUALITY = 80;

    public MyListener listener;

    public void setListener(MyListener listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... paths) {
        if (paths == null || paths.length == 0 || paths[0] == null)
            return null;
        Bitmap bitmap = decodeUpright(paths[0]);
        if (bitmap == null)
            return null;

        return Helper.writeJpeg(bitmap, QUALITY);
    }

    @Override
    protected void onPostExecute(String path) {
        super.onPostExecute(path);
        if (listener != null)
            listener.getResponse(path);
    }

    /**
     * Decodes with a power-of-two sample size so the long side is at most about MAX_SIDE, scales
     * down the rest of the way, and turns the picture as its EXIF orientation says. Null when the
     * file is not a readable image.
     */
    static Bitmap decodeUpright(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0)
            return null;

        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        int sampleSize = 1;
        while (longSide / (sampleSize * 2) >= MAX_SIDE)
            sampleSize *= 2;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null)
            return null;

        Matrix matrix = new Matrix();
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f)
            matrix.postScale(scale, scale);
        int rotation = getRotation(path);
        if (rotation != 0)
            matrix.postRotate(rotation);
        if (matrix.isIdentity())
            return bitmap;

        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (result != bitmap)
            bitmap.recycle();
        return result;
    }

    private static int getRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public interface MyListener {
        void getResponse(String path);
    }
}
