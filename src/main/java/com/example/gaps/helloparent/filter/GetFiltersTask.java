/*
 * Builds filter preview thumbnails in the background. It loads the filter pack and puts an
 * unfiltered "None" entry first. Each pack filter then follows as an item with its name and a
 * preview made from its own scaled copy of the source. The finished list goes to the callback on
 * the main thread.
 */
package com.example.gaps.helloparent.filter;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.listener.TaskCallback;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

public final class GetFiltersTask extends AsyncTask<Void,Void,ArrayList<ImageFilterItem>> {
    private final TaskCallback<ArrayList<ImageFilterItem>> listenerRef;
    private Bitmap srcBitmap;

    public GetFiltersTask(TaskCallback<ArrayList<ImageFilterItem>> listener, Bitmap bitmap){
        this.srcBitmap = bitmap;

        this.listenerRef = listener;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(ArrayList<ImageFilterItem> list) {
        super.onPostExecute(list);
        // Null listener means the list is built but not delivered.
        if(listenerRef !=null){
            listenerRef.onTaskDone(list);
        }
    }

    @Override
    protected ArrayList<ImageFilterItem> doInBackground(Void... filters) {
        // The pack is loaded through the application context, so it does not depend on any
        // activity.
        List<Filter> filterList = FilterPack.getFilterPack(MainApplication.getAppContext());
        ImageFilterItem item;
        ArrayList<ImageFilterItem> itemList = new ArrayList<>();

        // Index 0 is always the unfiltered choice and starts selected, so a consumer can treat a
        // null filter as "no filter".
        ImageFilterItem emptyFilter = getFistFilter(srcBitmap);
        itemList.add(emptyFilter);

        for (Filter filter : filterList){
            item = new ImageFilterItem();
            item.filter = filter;
            item.Name = filter.getName();
            // getScaledBitmap makes a fresh copy on every call, so each filter works on its own
            // bitmap and previews do not stack effects.
            item.image = filter.processFilter(getScaledBitmap(srcBitmap));

            itemList.add(item);
        }

        return itemList;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    public ImageFilterItem getFistFilter(Bitmap bitmap){
        ImageFilterItem newItem = new ImageFilterItem();
        // Only this first item sets isSelected; the filter items keep the default false.
        newItem.isSelected = true;
        newItem.filter = null;
        newItem.Name = "None";
        newItem.image = getScaledBitmap(bitmap);

        return newItem;
    }

    private Bitmap getScaledBitmap(Bitmap bitmap){
        // Copying first means the unscaled branch still returns a separate mutable bitmap, not
        // srcBitmap itself.
        Bitmap src =  getBitmapCopy(bitmap);
        Bitmap result = null;
        int srcWidht = src.getWidth();
        int srcHeight = src.getHeight();

        // Targets a larger side of 100 while keeping aspect ratio. For 400x200, divideBy is max(4,
        // 2) = 4, giving 100x50. When either side is under 100, the copy keeps its size.
        if(srcWidht>=100 && srcHeight >=100){
            float divideX = (float) srcWidht / 100;
            float divideY = (float) srcHeight / 100;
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
        return src.copy(Bitmap.Config.ARGB_8888, true);
    }
}
