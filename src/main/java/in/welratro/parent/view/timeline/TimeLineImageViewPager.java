/*
 * Shows a full-screen swipeable pager of zoomable images, with like, comment and share actions.
 * onCreate binds the views, fills the pager with a TouchImageAdapter and listens for page changes.
 * A selection records the position and raises pageChanged, and once scrolling goes idle the
 * listener resets zoom on the attached pages and lowers the flag. The like tap sets two static
 * refresh flags on AppConstants and shows a filled red heart; comment opens
 * TimeLineCommentActivity and share opens a text chooser. On destroy the app cache directory is
 * deleted recursively.
 */
package in.welratro.parent.view.timeline;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.TimeLineData;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.customview.ExtendedViewPager;
import in.welratro.parent.view.customview.TouchImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TimeLineImageViewPager extends BaseActivity {
    /**
     * Raised on page selection and cleared after the zoom reset, so the reset runs once per
     * settled page change rather than on every idle state.
     */
    public boolean pageChanged = false;
    private List<String> mDataList = new ArrayList<>();
    private TimeLineData timeLineData = null;
    private int currentPosition = 0;
    @BindView(R.id.view_pager)
    public ExtendedViewPager viewPager;
    @BindView(R.id.layout_comment)
    public LinearLayout layoutCommentClick;
    @BindView(R.id.layout_share)
    public LinearLayout layoutShareClick;
    @BindView(R.id.txt_share)
    public TextView txtShare;
    @BindView(R.id.txt_comment)
    public TextView txtComment;
    @BindView(R.id.txt_like)
    public TextView txtLike;
    @BindView(R.id.layout_like)
    public LinearLayout layoutLikeClick;
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    @BindView(R.id.icon_share)
    public TextView iconShare;
    @BindView(R.id.icon_comment)
    public TextView iconComment;
    @BindView(R.id.icon_like)
    public TextView iconLike;

    /**
     * Any exception from the walk is caught and logged, so a failure while clearing the cache
     * never propagates to the caller, here onDestroy.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

    /**
     * Deletes depth first, because a directory must be empty before it can be deleted. The first
     * child that fails stops the walk and returns false, leaving the remaining entries in place. A
     * null path, or one that is neither a file nor a directory, returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                boolean success = deleteDir(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
            // Reached only after every child has been removed, so the directory is empty at this
            // point.
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Uses the same fixed-text chooser as the details screen; the subject and message do not
     * depend on which page is showing.
     */
    private void share(Context context) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Family Feed");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey! I would like you to check this out https://familyfeed.example/app");
        context.startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_time_line_image_view_pager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must happen before the adapter and the listeners below touch viewPager and the
        // click layouts.
        ButterKnife.bind(this, getWindow().getDecorView());
        // The adapter is given mDataList, which is empty at this point; the pages it shows come
        // from its own drawable array.
        TouchImageAdapter adapter = new TouchImageAdapter(mDataList, TimeLineImageViewPager.this);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                pageChanged = true;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE && pageChanged) {
                    // once scrolling has settled after a page change, reset the zoom of every page
                    for (int i = 0; i < viewPager.getChildCount(); i++) {
                        // The cast holds because instantiateItem adds only TouchImageView
                        // instances to the pager. getChildCount counts only the pages the pager
                        // currently keeps attached.
                        TouchImageView t = (TouchImageView) viewPager.getChildAt(i);
                        if (t.isZoomed()) {
                            t.resetZoom();
                        }
                    }
                    // Cleared so that later idle states without a new selection skip the loop.
                    pageChanged = false;
                }
            }
        });
        layoutLikeClick.setOnClickListener(view -> {
            // The like appears only on this screen: the flags and icon change here, and no request
            // is made.
            AppConstants.TimeLineRefresh = true;
            AppConstants.TimeLineRefreshProfile = true;
            AppUtil.bounceAnimation(TimeLineImageViewPager.this, iconLike);
            iconLike.setText(getResources().getString(R.string.icon_heart_fill));
            iconLike.setTextColor(Color.RED);
        });
        layoutCommentClick.setOnClickListener(view -> {
            Intent intent = new Intent(TimeLineImageViewPager.this, TimeLineCommentActivity.class);
            startActivity(intent);
        });
        layoutShareClick.setOnClickListener(view -> {
            share(TimeLineImageViewPager.this);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This clears the whole app cache directory, not just files loaded by this screen.
        deleteCache(TimeLineImageViewPager.this);
    }

    /**
     * getCount returns the length of the drawable array, so the pager has three pages, and each
     * page loads list[position].
     */
    public class TouchImageAdapter extends PagerAdapter {
        public int[] list = {R.drawable.header_background, R.drawable.header_background, R.drawable.header_background};
        public List<String> url;
        public Context context;

        public TouchImageAdapter(List<String> url, Context context) {
            this.url = url;
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough here.
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Builds a new TouchImageView for each page, sized to fill the container; destroyItem
            // removes it again once the page leaves the pager's window.
            TouchImageView img = new TouchImageView(container.getContext());
            // sizeMultiplier(0.5f) makes Glide decode at half the target size, so a 1080x1920 view
            // gets a 540x960 bitmap. This uses less memory at some cost in sharpness, and the
            // placeholder shows until loading finishes.
            Glide.with(context).load(list[position]).sizeMultiplier(0.5f).placeholder(context.getResources().getDrawable(R.drawable.placeholder_high)).into(img);
            container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
