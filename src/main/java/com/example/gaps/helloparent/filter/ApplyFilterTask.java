/*
 * Runs one photo filter on a bitmap off the main thread and hands the result to a callback. The
 * constructor stores the source bitmap and listener. doInBackground filters a mutable copy of the
 * source. onPostExecute then delivers the result, or null, on the main thread.
 */
package com.example.gaps.helloparent.filter;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.example.gaps.helloparent.listener.TaskCallback;
import com.zomato.photofilters.imageprocessors.Filter;

public final class ApplyFilterTask extends AsyncTask<Filter,Void,Bitmap> {
    private final TaskCallback<Bitmap> listenerRef;
    private Bitmap srcBitmap;

    public ApplyFilterTask(TaskCallback<Bitmap> listener, Bitmap bitmap){
        this.srcBitmap = bitmap;

        this.listenerRef = listener;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // A null listener is allowed; the result is then dropped.
        if(listenerRef !=null){
            listenerRef.onTaskDone(bitmap);
        }
    }

    @Override
    protected Bitmap doInBackground(Filter... filters) {
        if(filters!=null && filters.length>0){
            // Only the first filter passed to execute is applied. processFilter gets the copy, so
            // srcBitmap is not handed to the filter.
            return filters[0].processFilter(getBitmapCopy(srcBitmap));
        }else{
            // If execute is called with no filters, the callback receives null.
            return null;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Shrinks so that the larger side becomes 800, keeping aspect ratio, but only when both sides
     * are at least 800. For 1600x1200, divideX is 2 and divideY is 1.5, so divideBy is 2 and the
     * result is 800x600. A 2000x500 image is returned unchanged.
     */
    private Bitmap getScaledBitmap(Bitmap src){
        Bitmap result = null;
        int srcWidht = src.getWidth();
        int srcHeight = src.getHeight();

        if(srcWidht>=800 && srcHeight >=800){
            float divideX = (float) srcWidht / 800;
            float divideY = (float) srcHeight / 800;
            float divideBy = Math.max(divideX,divideY);
            int newWidth = (int) ((float)srcWidht / divideBy);
            int newHeight = (int) ((float)srcHeight / divideBy);
            result = Bitmap.createScaledBitmap(src,newWidth,newHeight,true);
        }else{
            result = src;
        }

        return result;
    }

    private Bitmap getBitmapCopy(Bitmap src){
        // ARGB_8888 with mutable set to true gives a new, writable bitmap.
        return src.copy(Bitmap.Config.ARGB_8888, true);
    }
}
