/*
 * Holds one walk-through page as a title string and a drawable resource id. getWalkData builds the
 * full list of seven pages once and caches it in a static field, which later calls return
 * unchanged.
 */
package in.welratro.parent.model;

import android.content.Context;

import in.welratro.parent.R;

import java.util.ArrayList;

public class WalkThroughBean {

    /**
     * Shared by all callers and filled only on the first getWalkData call; after that it stays set
     * for the life of the process.
     */
    private static ArrayList<WalkThroughBean> mDataList;

    private String title;
    private int image;


    public WalkThroughBean(String title, int image) {
        this.title = title;
        this.image = image;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static ArrayList<WalkThroughBean> getWalkData(Context context) {

        // Only the first call's Context resolves the strings, so later calls ignore their Context
        // and keep the titles from that first lookup, even if the locale has changed since.
        if (mDataList == null) {
            ArrayList<WalkThroughBean> mData = new ArrayList<>();
            mData.add(new WalkThroughBean(context.getResources().getString(R.string.txt_walk_message),
                    R.drawable.img_walk_message));
            mData.add(new WalkThroughBean(context.getResources().getString(R.string.txt_walk_fees),
                    R.drawable.img_walk_fees));
            mData.add(new WalkThroughBean(context.getResources().getString(R.string.txt_walk_album),
                    R.drawable.img_walk_album));
            mData.add(new WalkThroughBean(context.getResources().getString(R.string.txt_walk_track_cab),
                    R.drawable.img_walk_track_cab));
            mData.add(new WalkThroughBean(context.getResources().getString(R.string.txt_walk_daily_reports),
                    R.drawable.img_walk_daily_reports));
            mData.add(new WalkThroughBean(context.getResources().getString(R.string.txt_walk_article),
                    R.drawable.img_walk_article));
            mData.add(new WalkThroughBean(context.getResources().getString(R.string.txt_walk_discussion),
                    R.drawable.img_walk_discussion));
            // Assigned only after all seven entries are added, so the returned list keeps the
            // order in which they are added above.
            mDataList = mData;

        }
        return mDataList;
    }

}
