/*
 * Shows one timeline entry in full (author, body, attached images or link preview, or a poll)
 * together with its comments, and lets the user like, comment, vote, share or open the author's
 * profile. The entry arrives either as JSON in the intent or as an id that is fetched through
 * TimeLineServices. bindData fills the header and wires every click listener from the shared
 * timeLineData field, and bindComment rebuilds the comment list from mDataList. Network callbacks
 * write back into these fields, raise the static refresh flags in AppConstants, and check
 * isFinishing before touching views. timeLineData must be set before bindData or bindComment runs,
 * because both read it without a null check.
 */
package com.example.gaps.helloparent.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.adapters.AdapterCommentTimelineShow;
import com.example.gaps.helloparent.adapters.TimelineVoteAdapter;
import com.example.gaps.helloparent.domain.BaseEntity;
import com.example.gaps.helloparent.domain.Dimension;
import com.example.gaps.helloparent.domain.TimeLineComment;
import com.example.gaps.helloparent.domain.TimeLineData;
import com.example.gaps.helloparent.listener.MyClickListenerPoll;
import com.example.gaps.helloparent.services.TimeLineServices;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppConstants;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.DateTimeFormatter;
import com.example.gaps.helloparent.utility.JCropImageView;
import com.google.android.youtube.player.YouTubeStandalonePlayer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are injected by ButterKnife in onCreate, so no bound field may be used before
 * ButterKnife.bind has run.
 */
public class TimeLineDetailsActivity extends BaseActivity {

    @BindView(R.id.progressBar_details)
    ProgressBar progressBar;
    @BindView(R.id.nestextscrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.txt_username_caps)
    TextView txtUserCaps;
    @BindView(R.id.txt_username)
    TextView txtUserName;
    @BindView(R.id.txt_userlevel)
    TextView txtUserLabel;
    @BindView(R.id.icon_time)
    TextView iconTime;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_body)
    TextView txtBody;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.txt_desription)
    TextView txtDescription;
    @BindView(R.id.userImage)
    ImageView userImage;
    @BindView(R.id.lay_image)
    RelativeLayout layoutProfileClick;

    @BindView(R.id.txt_like)
    TextView txtLike;
    @BindView(R.id.textShare)
    TextView txtShare;
    @BindView(R.id.icon_like)
    TextViewAwesomeWebFont iconLike;

    @BindView(R.id.icon_comment)
    TextView iconComment;
    @BindView(R.id.txt_comment)
    TextView txtComment;
    @BindView(R.id.recycler_details_timeline)
    RecyclerView recyclerView;

    @BindView(R.id.recycler_poll)
    RecyclerView recyclerViewPoll;

    @BindView(R.id.layout_shadow)
    RelativeLayout layoutShadow;
    @BindView(R.id.layout_image)
    LinearLayout layoutImage;
    @BindView(R.id.layout_vote)
    LinearLayout layoutVote;
    @BindView(R.id.layout_below_img)
    LinearLayout layoutBelowImage;
    @BindView(R.id.layout_right_img)
    FrameLayout layoutRightImage;
    @BindView(R.id.img_middle)
    JCropImageView imgMiddle;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_right)
    ImageView imgRight;

    @BindView(R.id.layout_like_click)
    LinearLayout layoutLikeClick;

    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.img_comment_send)
    ImageView imageSendComment;

    @BindView(R.id.txt_vote_count)
    TextView txtVoteCount;

    @BindView(R.id.txt_poll_ended)
    TextView txtPollEnded;

    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    /**
     * Comments shown in the recycler; getComment swaps it for the list from the server, while
     * sendComment appends a posted comment to it.
     */
    private ArrayList<TimeLineComment> mDataList = new ArrayList<>();
    private AdapterCommentTimelineShow adapter;
    /**
     * Set when the user sends a comment so that the next bindComment scrolls to the bottom to
     * reveal it, then cleared there so later rebinds keep the scroll position.
     */
    private boolean COMMENT_SCROLL = false;
    /**
     * Entry being shown; stays null until either the intent JSON parses or the first fetch by id
     * returns, and the send button does nothing while it is null.
     */
    TimeLineData timeLineData;

    /**
     * Source of every network call here; each call is enqueued asynchronously and answered on the
     * callbacks below.
     */
    TimeLineServices services;
    /**
     * Created only for poll entries in bindData; it is replaced each time bindData runs.
     */
    private TimelineVoteAdapter voteAdapter;

    /**
     * Sets up fonts and the comment list, then picks how to load the entry from the intent extras,
     * and finally wires the send-comment button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_line_details);
        ButterKnife.bind(this);
        MainApplication.getInstance().trackScreenView("TimeLine Details Detail");

        initToolbar();
        services = new TimeLineServices();

        MainApplication.getInstance().setFontSemiBold(txtUserName);

        MainApplication.getInstance().setFontIconMoon(iconTime);
        MainApplication.getInstance().setFontIconMoon(iconComment);

        MainApplication.getInstance().setFontRegular(txtUserLabel);
        MainApplication.getInstance().setFontRegular(txtTime);
        MainApplication.getInstance().setFontRegular(txtTitle);
        MainApplication.getInstance().setFontRegular(txtBody);
        MainApplication.getInstance().setFontRegular(txtDescription);

        MainApplication.getInstance().setFontRegular(txtLike);
        MainApplication.getInstance().setFontRegular(txtComment);
        MainApplication.getInstance().setFontRegular(txtShare);
        MainApplication.getInstance().setFontRegular(txtEmpty);
        MainApplication.getInstance().setFontRegular(txtPollEnded);
        MainApplication.getInstance().setFontRegular(txtVoteCount);


        // Nested scrolling is off because the comment list sits inside the NestedScrollView, which
        // scrolls the whole page.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // A "data" extra wins over "timelineId": with JSON the entry is bound at once and only the
        // comments are fetched (bindData false); with only an id the fetch must also bind the
        // entry (bindData true).
        Bundle bundleExtra = getIntent().getExtras();
        if (bundleExtra != null) {
            String model = bundleExtra.getString("data");
            if (model != null) {
                // If the JSON fails to parse to a non-null entry, nothing is bound and no fetch
                // starts.
                timeLineData = BaseEntity.fromJson(model, TimeLineData.class);
                if (timeLineData != null) {
                    bindData();
                    getComment(timeLineData.Id, false);
                }
            } else {
                String timelineId = bundleExtra.getString("timelineId");

                if (timelineId != null) {
                    showProgressBar();
                    getComment(timelineId, true);
                }

            }
        }


        // Blank or whitespace-only input is ignored; the text is trimmed once for the check and
        // again for the value sent.
        imageSendComment.setOnClickListener(v -> {
            if (timeLineData != null) {
                if (!edtComment.getText().toString().trim().equalsIgnoreCase("")) {
                    String comment = edtComment.getText().toString().trim();
                    sendComment(comment);
                    AppUtil.hideSoftKeyboard(this);
                    edtComment.setText("");
                    // Set after the request is only queued, so the flag is already true when the
                    // response calls bindComment.
                    COMMENT_SCROLL = true;
                }
            }
        });

    }

    /**
     * Handles a new intent arriving for this running activity; only the "timelineId" extra is read
     * here, and the entry is re-fetched and rebound in place.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String timelineId = bundle.getString("timelineId");

            if (timelineId != null) {
                showProgressBar();
                getComment(timelineId, true);
            }
        }
    }

    /**
     * Posts the comment and, on success with a body, appends the returned comment locally instead
     * of reloading the whole entry.
     */
    private void sendComment(String comment) {

        MainApplication.getInstance().trackEvent("Timeline", "Comment", "Given comment by Details page timeline Id - " + timeLineData.Id);
        services.sendComment(AppUtil.getUserId(), timeLineData.Id, comment).enqueue(new Callback<TimeLineComment>() {
            @Override
            public void onResponse(Call<TimeLineComment> call, Response<TimeLineComment> response) {
                if (!isFinishing()) {
                    if (response.isSuccessful()) {
                        Toast.makeText(TimeLineDetailsActivity.this, "Comment sent successfully.", Toast.LENGTH_SHORT).show();
                        TimeLineComment commentnew = response.body();
                        if (commentnew != null) {
                            // Raised so other screens can tell that this entry changed; the same
                            // pair is raised after a vote and after a like.
                            AppConstants.TimeLineRefresh = true;
                            AppConstants.TimeLineRefreshProfile = true;
                            mDataList.add(commentnew);
                            // CommentsCount is bumped for the model, but the visible count in
                            // bindComment comes from mDataList.size().
                            timeLineData.CommentsCount++;
                            bindComment();
                        }
                    } else {
                        showError(response);
                    }
                }

            }

            @Override
            public void onFailure(Call<TimeLineComment> call, Throwable t) {
                onFailureHandle(t);
            }
        });
    }

    /**
     * Fetches the entry with its comments. With bindData true the returned entry replaces
     * timeLineData and the whole page is rebound; with false only the comment list is taken from
     * it.
     */
    private void getComment(String timelineId, boolean bindData) {

        progressBar.setVisibility(View.VISIBLE);
        services.getComment(AppUtil.getUserId(), timelineId).enqueue(new Callback<TimeLineData>() {
            @Override
            public void onResponse(Call<TimeLineData> call, Response<TimeLineData> response) {

                if (!isFinishing()) {
                    hideProgressBar();
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        TimeLineData model = response.body();
                        if (model != null) {
                            // The rebind must happen before bindComment, because bindComment reads
                            // timeLineData.Id.
                            if (bindData) {
                                timeLineData = model;
                                bindData();
                            }
                            // The old list is emptied before the field is pointed at the list from
                            // the response.
                            mDataList.clear();
                            mDataList = model.Comments;
                            // Guards the id path when bindData was false, where timeLineData may
                            // still be null.
                            if (timeLineData != null) {
                                bindComment();
                            }
                        }
                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<TimeLineData> call, Throwable t) {
                if (!isFinishing()) {
                    hideProgressBar();
                    progressBar.setVisibility(View.GONE);

                    Toast.makeText(TimeLineDetailsActivity.this, "Try again later", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Fills every header view from timeLineData and sets the click listeners. It runs again on
     * each fetch with bindData true (after a vote, for example), so visibility is set in both
     * branches of each check rather than relying on earlier state.
     */
    @SuppressLint("DefaultLocale")
    private void bindData() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Half the screen width, used as the side of the square thumbnails when a third attachment
        // is shown; on a 1080-pixel-wide screen this is 540.
        int width = displayMetrics.widthPixels / 2;
        txtUserName.setText(MessageFormat.format("{0}", timeLineData.CreatedBy.Name));
        if (timeLineData.CreatedBy.Level != null) {

            txtUserLabel.setVisibility(View.VISIBLE);
            txtUserLabel.setText(MessageFormat.format("{0}", timeLineData.CreatedBy.LevelDescriptive));
        } else {
            txtUserLabel.setVisibility(View.GONE);
        }


        // Loading profile image
        if (timeLineData.CreatedBy.Image != null) {
            txtUserCaps.setVisibility(View.GONE);
            userImage.setVisibility(View.VISIBLE);
            GlideApp.with(this)
                    .load(timeLineData.CreatedBy.Image)
                    .placeholder(R.drawable.user)
                    .override(200, 200)
                    .centerCrop()
                    .circleCrop()
                    .into(userImage);
        } else {
            txtUserCaps.setVisibility(View.VISIBLE);
            userImage.setVisibility(View.GONE);

            if (timeLineData.CreatedBy.Name != null)
                txtUserCaps.setText(timeLineData.CreatedBy.Name.charAt(0) + "");
        }

        // Body text goes through AppUtil.addnewLine before HTML parsing; an empty or
        // whitespace-only body hides the view.
        if (timeLineData.Body != null && !timeLineData.Body.toString().trim().equalsIgnoreCase("")) {
            txtBody.setVisibility(View.VISIBLE);
            txtBody.setText(Html.fromHtml(AppUtil.addnewLine(timeLineData.Body)));
        } else {
            txtBody.setVisibility(View.GONE);
        }
        txtTime.setText(DateTimeFormatter.setFormattedDatTime(DateTimeFormatter.convertToCurrentTimeZone(timeLineData.CreatedAt)));

        // The play overlay shows only for link types "YouTube" or "video", compared without regard
        // to case.
        if (!timeLineData.LinkTypeString.equalsIgnoreCase("YouTube") && !(timeLineData.LinkTypeString.equalsIgnoreCase("video"))) {
            imgPlay.setVisibility(View.GONE);
        } else {
            imgPlay.setVisibility(View.VISIBLE);

        }

        // "Post" entries show the image block and hide the poll block; "Poll" entries are handled
        // further down, and any other type changes neither block.
        if (timeLineData.TypeLabel.equalsIgnoreCase("Post")) {

            setVisibleHandle(true);

            // With attachments, the link-preview title and description are hidden and the first
            // attachment always fills the middle image.
            if (timeLineData.Attachments.size() > 0) {
                txtDescription.setVisibility(View.GONE);
                txtTitle.setVisibility(View.GONE);
                int height;
                // A single attachment keeps its aspect ratio through getHeightOfImage; with two or
                // more the middle image is loaded square at full screen width.
                if (timeLineData.Attachments.size() == 1) {
                    height = getHeightOfImage(this, timeLineData.Attachments.get(0).Dimensions);
                } else {
                    height = displayMetrics.widthPixels;
                }

                GlideApp.with(this)
                        .load(timeLineData.Attachments.get(0).Url)
                        .override(displayMetrics.widthPixels, height)
                        .into(imgMiddle);

                // Two or more attachments show the row below the main image, with the second
                // attachment in the left slot.
                if (timeLineData.Attachments.size() > 1) {

                    layoutBelowImage.setVisibility(View.VISIBLE);

                    GlideApp.with(this)
                            .load(timeLineData.Attachments.get(1).Url)
                            .override(200)
                            .into(imgLeft);

                } else {
                    layoutBelowImage.setVisibility(View.GONE);
                }

                // With a third attachment, the right frame becomes a square half the screen wide
                // with a 5-pixel left margin, and the left image shrinks by those 5 pixels; on a
                // 1080-pixel screen that gives 540 by 540 and 535 by 540.
                if (timeLineData.Attachments.size() > 2) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
                    params.setMargins(5, 0, 0, 0);
                    layoutRightImage.setLayoutParams(params);
                    imgLeft.setLayoutParams(new LinearLayout.LayoutParams(width - 5, width));
                    GlideApp.with(this)
                            .load(timeLineData.Attachments.get(2).Url)
                            .override(200)
                            .into(imgRight);
                } else {
                    layoutRightImage.setVisibility(View.GONE);

                }

                // The shadow overlay appears only when there are more than three attachments, as a
                // hint that not all are shown.
                if (timeLineData.Attachments.size() > 3) {
                    layoutShadow.setVisibility(View.VISIBLE);
                } else {
                    layoutShadow.setVisibility(View.GONE);

                }

            } else {
                // Without attachments, the middle image, title and description come from MetaLink
                // when present and are hidden when it or its field is null.
                layoutBelowImage.setVisibility(View.GONE);
                if (timeLineData.MetaLink != null && timeLineData.MetaLink.Image != null) {
                    imgMiddle.setVisibility(View.VISIBLE);
                    GlideApp.with(this)
                            .load(timeLineData.MetaLink.Image)
                            .override(displayMetrics.widthPixels, displayMetrics.widthPixels)
                            .into(imgMiddle);
                } else {
                    imgMiddle.setVisibility(View.GONE);
                }

                if (timeLineData.MetaLink != null && timeLineData.MetaLink != null && timeLineData.MetaLink.Title != null) {
                    txtTitle.setVisibility(View.VISIBLE);
                    txtTitle.setText(Html.fromHtml(timeLineData.MetaLink.Title));
                } else {
                    txtTitle.setVisibility(View.GONE);
                }

                if (timeLineData.MetaLink != null && timeLineData.MetaLink.Description != null) {
                    txtDescription.setVisibility(View.VISIBLE);
                    txtDescription.setText(Html.fromHtml(timeLineData.MetaLink.Description));
                } else {
                    txtDescription.setVisibility(View.GONE);
                }

            }

            // Tapping the image area opens, in this order: the YouTube player, the in-app video
            // player, a blog page, a web page for any other URL, or the image pager when there is
            // no URL at all.
            layoutImage.setOnClickListener(v -> {
                if (timeLineData.LinkTypeString.equalsIgnoreCase("YouTube")) {
                    playYouTube(timeLineData.Url);
                } else if (timeLineData.LinkTypeString.equalsIgnoreCase("video")) {
                    AppUtil.openExoPlayer(this, timeLineData.Url, "Video", false, false);
                } else if (timeLineData.Url != null) {
                    // A URL is treated as a blog link when it contains the app's webUrl string
                    // followed by "blogs", compared in lower case.
                    if (timeLineData.Url.toLowerCase().contains((getResources().getString(R.string.webUrl) + "blogs").toLowerCase())) {
                        Intent intent = new Intent(this, BlogDisplayActivity.class);
                        // The blog id is taken as everything after the last hyphen, so a URL
                        // ending "/blogs/some-title-42" yields "42".
                        intent.putExtra("blogId", timeLineData.Url.substring(timeLineData.Url.lastIndexOf("-") + 1));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, TimeLineWebActivity.class);
                        intent.putExtra("title", timeLineData.MetaLink != null ? timeLineData.MetaLink.Title : "");
                        intent.putExtra("url", timeLineData.Url);
                        startActivity(intent);
                    }
                } else {

                    // The pager receives the whole entry as JSON so it can show all attachments.
                    Intent intent = new Intent(this, TimeLineImageViewPager.class);
                    intent.putExtra("data", timeLineData.toJson());
                    startActivity(intent);
                }
            });

            // Tapping the body opens a URL only if AppUtil finds one in it; the same blog versus
            // web split as the image area is applied to the extracted URL.
            txtBody.setOnClickListener(view -> {
                if (timeLineData.TypeLabel.equalsIgnoreCase("Post") && timeLineData.Body != null) {
                    if (!timeLineData.Body.trim().equalsIgnoreCase("")) {
                        if (AppUtil.isURlMatch(timeLineData.Body)) {
                            String url = AppUtil.getURL(timeLineData.Body.toString());
                            if (url.toLowerCase().contains((getResources().getString(R.string.webUrl) + "blogs").toLowerCase())) {
                                Intent intent = new Intent(this, BlogDisplayActivity.class);
                                intent.putExtra("blogId", url.substring(url.lastIndexOf("-") + 1));
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(TimeLineDetailsActivity.this, TimeLineWebActivity.class);
                                intent.putExtra("title", timeLineData.MetaLink != null ? timeLineData.MetaLink.Title : "");
                                intent.putExtra("url", url);
                                startActivity(intent);
                            }
                        }
                    }
                }
            });
        }

        // Poll entries hide the image area and build a fresh vote adapter from the entry's
        // options, poll state and end state.
        if (timeLineData.TypeLabel.equalsIgnoreCase("Poll")) {
            setVisibleHandle(false);
            recyclerViewPoll.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            recyclerViewPoll.setHasFixedSize(true);
            // -1 is passed as the adapter's position, and votingSubmit also gets -1.
            voteAdapter = new TimelineVoteAdapter(this, -1, timeLineData.Id, timeLineData.IsPolled, timeLineData.HasEnded, timeLineData.PollOptions);
            recyclerViewPoll.setAdapter(voteAdapter);
            recyclerViewPoll.setNestedScrollingEnabled(false);
            voteAdapter.setOnClickListener(new MyClickListenerPoll() {
                @Override
                public void onItemClick(View view, String timelineId, String pollOptionId, int position) {
                    votingSubmit(timelineId, pollOptionId, -1);
                }
            });

            // The label always reads "Vote" in the singular, whatever the total.
            txtVoteCount.setText(MessageFormat.format("{0} Vote", timeLineData.TotalVoteCount));
            if (timeLineData.HasEnded)
                txtPollEnded.setVisibility(View.VISIBLE);
            else
                txtPollEnded.setVisibility(View.GONE);
        }


        // The heart icon is chosen from IsUpvote, and the like and comment counts come from the
        // entry as loaded.
        if (timeLineData.IsUpvote) {
            iconLike.setText(getResources().getString(R.string.icon_heart_fill));
        } else {
            iconLike.setText(getResources().getString(R.string.icon_heart_empty));
        }
        txtLike.setText(MessageFormat.format("{0} " + getResources().getString(R.string.txt_like), timeLineData.LikesCount));
        txtComment.setText(MessageFormat.format("{0} " + getResources().getString(R.string.txt_comment), timeLineData.CommentsCount));


        // A like toggles the local state and the count first and then tells the server; both
        // callbacks are empty, so the screen keeps the toggled state whatever the request returns.
        layoutLikeClick.setOnClickListener(view -> {

            MainApplication.getInstance().trackEvent("Timeline", "Like", "like by details page on timeline id - " + timeLineData.Id);


            // Raised before the request is sent, so other screens refresh even if the call fails.
            AppConstants.TimeLineRefresh = true;
            AppConstants.TimeLineRefreshProfile = true;
            if (timeLineData.IsUpvote) {
                timeLineData.IsUpvote = false;
                timeLineData.LikesCount = timeLineData.LikesCount - 1;
                iconLike.setText(getResources().getString(R.string.icon_heart_empty));
            } else {
                timeLineData.IsUpvote = true;
                timeLineData.LikesCount = timeLineData.LikesCount + 1;
                iconLike.setText(getResources().getString(R.string.icon_heart_fill));
            }
            txtLike.setText(MessageFormat.format("{0} " + getResources().getString(R.string.txt_like), timeLineData.LikesCount));

            AppUtil.bounceAnimation(this, iconLike);

            // The same endpoint is called for like and unlike; the server is expected to toggle.
            services.likePerform(AppUtil.getUserId(), timeLineData.Id).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });

        });

        txtShare.setOnClickListener(view -> {
            if (timeLineData != null) {

                MainApplication.getInstance().trackEvent("Timeline", "Share", "Share from details page on timeline id - " + timeLineData.Id);

                share(this);
            }

        });

        // Opens the author's profile only when the entry, its author and the author id are all
        // non-null.
        layoutProfileClick.setOnClickListener(v -> {

            if (timeLineData != null) {
                if (timeLineData.CreatedBy != null) {
                    if (timeLineData.CreatedBy.Id != null) {
                        MainApplication.getInstance().trackEvent("Timeline", "Click", "Profile");
                        startTimeLineProfile(this, timeLineData.CreatedBy.Id);
                    }
                }
            }
        });

        // Tapping the author's level label shows the level explanation dialog.
        txtUserLabel.setOnClickListener(v -> {
            MainApplication.getInstance().trackEvent("Timeline", "Click", "Level");

            AppUtil.showLevelDialog(this);
        });
    }

    /**
     * Shows exactly one of the two content blocks: true shows the image block, false shows the
     * poll block.
     */
    private void setVisibleHandle(boolean value) {
        if (value) {
            layoutImage.setVisibility(View.VISIBLE);
            layoutVote.setVisibility(View.GONE);
        } else {
            layoutImage.setVisibility(View.GONE);
            layoutVote.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the comment adapter from mDataList each time rather than notifying the existing
     * one, and updates the empty-state label and count to match.
     */
    private void bindComment() {
        if (!isFinishing()) {
            // The count shown is the size of the loaded list, not the entry's CommentsCount field.
            txtComment.setText(MessageFormat.format("{0} " + getResources().getString(R.string.txt_comment), mDataList.size()));
            adapter = new AdapterCommentTimelineShow(this, mDataList, timeLineData.Id);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            if (mDataList.size() > 0) {
                txtEmpty.setVisibility(View.GONE);
            } else {
                txtEmpty.setVisibility(View.VISIBLE);
            }

            // Scrolling to the bottom reveals a comment just appended by sendComment; the flag is
            // then cleared so later rebinds leave the scroll position alone.
            if (COMMENT_SCROLL) {
                nestedScrollView.fullScroll(View.FOCUS_DOWN);
                COMMENT_SCROLL = false;
            }
        }
    }


    /**
     * Sends the chosen poll option, then on success re-fetches the entry with bindData true so the
     * poll, its vote totals and its ended state are redrawn from the server.
     */
    public void votingSubmit(String timeLineId, String pollOptionId, int position) {
        showProgressBar();

        services.votingSubmit(AppUtil.getUserId(), timeLineId, pollOptionId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        AppUtil.showToastSuccess(getApplicationContext(), "Successfully voted.");
                        AppConstants.TimeLineRefresh = true;
                        AppConstants.TimeLineRefreshProfile = true;
                        // The reload starts a new request whose own callback hides the progress
                        // indicators again.
                        getComment(timeLineId, true);
                    } else {
                        showError(response);
                    }
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFailureHandle(t);

            }
        });
    }

    /**
     * Opens the standalone YouTube player only when Play services are available and a usable video
     * id can be extracted; otherwise nothing happens. Any exception from building or starting the
     * intent is caught and printed.
     */
    private void playYouTube(String link) {
        if (AppUtil.checkPlayServices(this)) {
            if (link != null) {
                try {
                    String video_id = getYoutubeVideoId(link);
                    // getYoutubeVideoId returns an empty string on any failure, which this check
                    // treats the same as null.
                    if (video_id != null && !video_id.equalsIgnoreCase(""))
                        startActivity(YouTubeStandalonePlayer.createVideoIntent(this, AppConstants.YoutubeAPI, video_id, 100, true, false));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Extracts an 11-character video id from a link starting with "http", or returns an empty
     * string. Group 7 is the run after one of the markers "youtu.be/", "v/", "/u/w/", "embed/" or
     * "watch?", skipping an optional "?", "v" and "=", and stopping at "#", "&" or "?".
     */
    public String getYoutubeVideoId(String youtubeUrl) {
        String video_id = "";
        if (youtubeUrl != null && youtubeUrl.trim().length() > 0 && youtubeUrl.startsWith("http")) {

            String expression = "^.*((youtu.be" + "/)" + "|(v/)|(/u/w/)|(embed/)|(watch\\?))\\??v?=?([^#&\\?]*).*";
            CharSequence input = youtubeUrl;
            Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(input);
            if (matcher.matches()) {
                String groupIndex1 = matcher.group(7);
                // Any captured run whose length is not exactly 11 is rejected, leaving the empty
                // string.
                if (groupIndex1 != null && groupIndex1.length() == 11)
                    video_id = groupIndex1;
            }
        }
        return video_id;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The toolbar's home button closes this screen; the event is still passed on to the base
     * class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Shares a fixed message through the system chooser; the text does not depend on the entry
     * shown.
     */
    private void share(Context context) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // add a subject
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Hello Parent");
        // build the body of the message to be shared
        String shareMessage = "Hey! I would like you to check this out https://sharelink.example/app";
        // add the message
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

        // start the chooser for sharing
        context.startActivity(Intent.createChooser(sharingIntent, "Share"));
    }


    /**
     * Clears the shared refresh flags and resets RefreshPosition to -1 before opening the profile
     * screen for the given user id.
     */
    private void startTimeLineProfile(Context context, String userId) {

        AppConstants.TimeLineRefresh = false;
        AppConstants.TimeLineRefreshProfile = false;
        AppConstants.RefreshPosition = -1;
        Intent intent = new Intent(context, TimeLineProfileActivity.class);
        intent.putExtra("timelineUserId", userId);
        context.startActivity(intent);
    }

    /**
     * Scales an attachment to full screen width while keeping its aspect ratio, falling back to a
     * square when no dimensions are given.
     */
    private int getHeightOfImage(Context context, Dimension dimensions) {
        int height;
        int w = context.getResources().getDisplayMetrics().widthPixels;
        if (dimensions != null) {
            // For a 1080-pixel-wide screen and an attachment 800 wide by 600 high, the height is
            // 600 * 1080 / 800 = 810.
            height = (int) (dimensions.Height * w / dimensions.Width);
        } else {
            height = w;
        }
        return height;
    }

    /**
     * Hides the base progress indicator when the screen is stopped without finishing, so it is not
     * left showing when the user returns.
     */
    @Override
    protected void onStop() {
        if (!isFinishing()) {
            hideProgressBar();
        }
        super.onStop();
    }

    /**
     * Uses the same check as onStop and hides the indicator only when the activity is destroyed
     * without finishing.
     */
    @Override
    protected void onDestroy() {
        if (!isFinishing()) {
            hideProgressBar();
        }
        super.onDestroy();
    }

}
