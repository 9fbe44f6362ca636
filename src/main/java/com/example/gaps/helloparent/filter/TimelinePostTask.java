/*
 * Prepares the image list for a timeline post in the background. For each post entry, an edited
 * bitmap is saved to a cache file and that file path is used. Otherwise the entry's Name is kept.
 * The list reaches the callback on the main thread.
 */
package com.example.gaps.helloparent.filter;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.domain.EntityPost;
import com.example.gaps.helloparent.listener.TaskCallback;
import com.example.gaps.helloparent.utility.Helper;

import java.util.ArrayList;

public class TimelinePostTask extends AsyncTask<Void,Void,ArrayList<String>> {
    private final TaskCallback<ArrayList<String>> listenerRef;
    private ArrayList<EntityPost> mainList;
    public TimelinePostTask(TaskCallback<ArrayList<String>> listener, ArrayList<EntityPost> mainList){

        this.listenerRef = listener;

        this.mainList = mainList;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(ArrayList<String> list) {
        super.onPostExecute(list);

        // A null listener silently discards the list.
        if(listenerRef !=null){
            listenerRef.onTaskDone(list);
        }

    }

    @Override
    protected ArrayList<String> doInBackground(Void... filters) {
        ArrayList<String> newList = new ArrayList<>();
        Bitmap changeBitmap;
        // A null or empty input yields an empty list, not null.
        if(mainList != null && mainList.size() > 0) {
            // Each post adds exactly one string, so the output has the same length and order as
            // mainList.
            for (EntityPost item : mainList) {
                if(item.changeBitmap != null){
                    changeBitmap = item.changeBitmap;
                    // The file is written under the app's cache path, which Helper builds from the
                    // application context.
                    String path = Helper.saveBitmap(changeBitmap, Helper.getCacheFilePath(MainApplication.getAppContext()));
                    if (path != null) {
                        newList.add(path);
                    }else{
                        // If saving fails and returns null, the entry falls back to its original
                        // Name instead of being dropped.
                        newList.add(item.Name);
                    }
                }
                else{
                    newList.add(item.Name);

                }
            }
        }

        return newList;
    }
}
