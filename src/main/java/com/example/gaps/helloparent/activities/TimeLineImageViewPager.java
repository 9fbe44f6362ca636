/*
 * Shows the images of one timeline post in a swipeable, zoomable pager, with like, comment and
 * share actions under it. onCreate reads the post as JSON from the "data" intent extra into
 * timeLineData, builds the URL list, installs TouchImageAdapter and wires the action buttons.
 * Every action handler first checks timeLineData, so a missing or unparsable extra leaves a screen
 * whose buttons do nothing. A like is applied to timeLineData and the heart icon straight away,
 * and revertLike undoes it if the request fails. A view-count request is sent once per onCreate,
 * and onDestroy empties the app's cache directory.
 */
package com.example.gaps.helloparent.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.Attachment;
import com.example.gaps.helloparent.domain.BaseEntity;
import com.example.gaps.helloparent.domain.TimeLineData;
import com.example.gaps.helloparent.services.TimeLineServices;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppConstants;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.ExtendedViewPager;
import com.example.gaps.helloparent.utility.TouchImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeLineImageViewPager extends AppCompatActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.icon_like)
    TextViewAwesomeWebFont iconLike;
    @BindView(R.id.txt_like)
    TextView txtLike;

    @BindView(R.id.icon_comment)
    TextView iconComment;
    @BindView(R.id.txt_comment)
    TextView txtComment;

    @BindView(R.id.icon_share)
    TextView iconShare;
    @BindView(R.id.txt_share)
    TextView txtShare;

    @BindView(R.id.layout_like)
    LinearLayout layoutLikeClick;
    @BindView(R.id.layout_comment)
    LinearLayout layoutCommentClick;
    @BindView(R.id.layout_share)
    LinearLayout layoutShareClick;

    @BindView(R.id.view_pager)
    ExtendedViewPager viewPager;

    /**
     * Set when a new page is selected and cleared once scrolling goes idle, so zoom is reset only
     * after a real page change and not after a drag that springs back to the same page.
     */
    boolean pageChanged = false;
    /**
     * Image URLs behind the pager; it stays empty when there is no post or the post has no images,
     * and then no adapter is set.
     */
    private List<String> mDataList = new ArrayList<>();

    /**
     * The parsed post; it stays null when the extras are missing or parsing yields null, and the
     * click handlers test for that.
     */
    private TimeLineData timeLineData = null;
    /**
     * Index of the page last reported by onPageSelected; it starts at 0.
     */
    private int currentPosition = 0;

    private TimeLineServices services;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_line_image_view_pager);
        ButterKnife.bind(this);

        services = new TimeLineServices();
        MainApplication.getInstance().setFontIconMoon(iconComment);
        MainApplication.getInstance().setFontIconMoon(iconShare);
        MainApplication.getInstance().setFontRegular(txtComment);
        MainApplication.getInstance().setFontRegular(txtShare);
        MainApplication.getInstance().setFontRegular(txtTitle);

        txtLike.setText(getApplicationContext().getResources().getString(R.string.txt_like));
        txtComment.setText(getApplicationContext().getResources().getString(R.string.txt_comment));
        txtShare.setText(getApplicationContext().getResources().getString(R.string.txt_share));

        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {

            // The whole post arrives as one JSON string under the "data" key, not as separate
            // extras.
            timeLineData = BaseEntity.fromJson(mBundle.getString("data"), TimeLineData.class);

            if (timeLineData != null) {

                // The caption is shown only when Body has non-blank text; it is parsed as HTML and
                // prefixed with "-- ".
                if (timeLineData.Body != null && !timeLineData.Body.trim().equalsIgnoreCase(""))
                    txtTitle.setText(Html.fromHtml("-- " + timeLineData.Body));

                mDataList = getmDataList(timeLineData);

                // With an empty list the pager gets no adapter at all and shows nothing.
                if (mDataList.size() > 0) {
                    viewPager.setAdapter(new TouchImageAdapter(mDataList, TimeLineImageViewPager.this));
                }

                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {

                        currentPosition = i;

                        pageChanged = true;
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                        // Once the swipe has settled, reset any zoomed page
                        if (i == ViewPager.SCROLL_STATE_IDLE && pageChanged) {

                            // ViewPager keeps neighbouring pages attached as children, so each of
                            // them is checked, not only the visible one; the cast holds because
                            // TouchImageAdapter only adds TouchImageView children.
                            for (int j = 0; j < viewPager.getChildCount(); j++) {
                                TouchImageView nextChild = (TouchImageView) viewPager.getChildAt(j);
                                if (nextChild.isZoomed())
                                    nextChild.resetZoom();
                            }
                            pageChanged = false;

                        }
                    }
                });


                // The heart starts filled or empty from the IsUpvote value carried in the post.
                if (timeLineData.IsUpvote) {
                    iconLike.setText(getResources().getString(R.string.icon_heart_fill));
                } else {
                    iconLike.setText(getResources().getString(R.string.icon_heart_empty));
                }
            }
        }


        layoutLikeClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (timeLineData != null) {

                    MainApplication.getInstance().trackEvent("Timeline", "Like", "Like by image page timeline id - " + timeLineData.Id);

                    // Both refresh flags are raised on every tap, before the request is sent and
                    // whatever its outcome.
                    AppConstants.TimeLineRefresh = true;
                    AppConstants.TimeLineRefreshProfile = true;

                    // The icon and LikesCount change before the request is sent: liking adds 1 and
                    // unliking subtracts 1. The same likePerform call is used both ways, and a
                    // failed request puts the local state back.
                    if (timeLineData.IsUpvote) {
                        timeLineData.IsUpvote = false;
                        timeLineData.LikesCount--;
                        iconLike.setText(getResources().getString(R.string.icon_heart_empty));
                    } else {
                        timeLineData.IsUpvote = true;
                        timeLineData.LikesCount++;
                        iconLike.setText(getResources().getString(R.string.icon_heart_fill));
                    }

                    AppUtil.bounceAnimation(TimeLineImageViewPager.this, iconLike);

                    // The state after the toggle is captured so the callback can tell whether a
                    // later tap has changed it. Example: with LikesCount 5 and not liked, a tap
                    // gives liked=true and 6; if the request fails, revertLike(true) puts it back
                    // to 5 with an empty heart.
                    final boolean liked = timeLineData.IsUpvote;
                    services.likePerform(AppUtil.getUserId(), timeLineData.Id).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // A response outside the 2xx range is treated like a network error and
                            // undoes the toggle.
                            if (!response.isSuccessful())
                                revertLike(liked);
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            revertLike(liked);
                        }
                    });

                }
            }
        });

        layoutCommentClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (timeLineData != null) {

                    MainApplication.getInstance().trackEvent("Timeline", "Comment", "Comment page open by image page");

                    Intent intent = new Intent(TimeLineImageViewPager.this, TimeLineCommentActivity.class);
                    // Only the post id is passed to the comment screen, under the "id" key.
                    intent.putExtra("id", timeLineData.Id);
                    startActivity(intent);
                }

            }
        });

        layoutShareClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (timeLineData != null) {

                    MainApplication.getInstance().trackEvent("Timeline", "Share", "Share by image page timeline id - " + timeLineData.Id);
                    share(TimeLineImageViewPager.this);
                }

            }
        });


        // Views are reported only when a post was parsed.
        if (timeLineData != null) {
            sendViewsAPI(timeLineData.Id);
        }
    }


    /**
     * Undoes one optimistic toggle, but only while IsUpvote still equals the state the request was
     * sent for; if the user has tapped again since, the newer state is left alone. liked true
     * means the failed request was a like, so the count drops by one and the heart empties; false
     * does the opposite.
     */
    private void revertLike(boolean liked) {
        if (timeLineData == null || timeLineData.IsUpvote != liked)
            return;
        timeLineData.IsUpvote = !liked;
        if (liked) {
            timeLineData.LikesCount--;
            iconLike.setText(getResources().getString(R.string.icon_heart_empty));
        } else {
            timeLineData.LikesCount++;
            iconLike.setText(getResources().getString(R.string.icon_heart_fill));
        }
    }

    /**
     * Reports one view of the post for the current user; success and failure are both ignored, so
     * nothing on screen depends on the result.
     */
    private void sendViewsAPI(String timeLineId) {

        services.sendViews(AppUtil.getUserId(), timeLineId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }


    /**
     * Attachment URLs take priority: with one or more attachments every Url is used in order and
     * MetaLink is not read; with none, the MetaLink image becomes a single page if present.
     * Example: 3 attachments give 3 pages, 0 attachments with a link image give 1, and neither
     * gives an empty list.
     */
    private List<String> getmDataList(TimeLineData data) {


        List<String> url = new ArrayList<>();

        if (data.Attachments.size() > 0) {
            for (Attachment attachment : data.Attachments) {
                url.add(attachment.Url);
            }
        } else {
            if (data.MetaLink.Image != null)
                url.add(data.MetaLink.Image);

        }

        return url;
    }

    /**
     * Pager adapter that builds one TouchImageView per URL when the pager asks for a page and
     * removes it when the pager releases that page.
     */
    class TouchImageAdapter extends PagerAdapter {

        List<String> url;
        Context context;

        TouchImageAdapter(List<String> url, Context context) {
            this.url = url;
            this.context = context;
        }

        @Override
        public int getCount() {
            return url.size();
        }

        @Override
        @NonNull
        public View instantiateItem(@NonNull ViewGroup container, int position) {

            // A fresh view is made for each instantiation, and Glide shows the placeholder until
            // the image at this position loads.
            TouchImageView img = new TouchImageView(container.getContext());
            GlideApp
                    .with(context)
                    .load(url.get(position))
                    .placeholder(context.getResources().getDrawable(R.drawable.placeholder_high))
                    .into(img);
            container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key returned by instantiateItem is the view itself, so it can be removed
            // directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity test is enough because instantiateItem returns the view as its own key.
            return view == object;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every exit from this screen clears the whole app cache directory, not only files this
        // screen wrote.
        deleteCache(this);
    }

    /**
     * Any exception during deletion is logged and swallowed, so onDestroy still completes.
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
     * Deletes depth-first: children go before their directory, and the first failure stops the
     * walk and returns false, leaving later entries in place. A null path, or one that is neither
     * a directory nor a file, gives false. When it succeeds on the cache directory, the directory
     * itself is removed too.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String aChildren : children) {
                boolean success = deleteDir(new File(dir, aChildren));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Opens a system chooser with a fixed plain-text subject and message; nothing from the post
     * itself is included.
     */
    private void share(Context context) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Family Hub");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey! I would like you to check this out https://familyhub.example/app");
        context.startActivity(Intent.createChooser(sendIntent, "Share"));
    }

}
