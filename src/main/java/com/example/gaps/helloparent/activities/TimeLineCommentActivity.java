/*
 * Shows the comments of one timeline post, named by the "id" intent extra, and lets the user add a
 * comment or toggle a like on it. onCreate binds the views and starts getComment. Its result
 * becomes timeLineBean and is drawn by bindDate. sendComment appends the server's returned comment
 * to that same object and redraws through bindDate. The progress bar's visibility doubles as a
 * busy flag: both click handlers act only while it is GONE and timeLineBean has loaded, and every
 * network callback returns early once the activity is finishing.
 */
package com.example.gaps.helloparent.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.adapters.AdapterCommentTimelineShow;
import com.example.gaps.helloparent.domain.TimeLineComment;
import com.example.gaps.helloparent.domain.TimeLineData;
import com.example.gaps.helloparent.services.TimeLineServices;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppConstants;
import com.example.gaps.helloparent.utility.AppUtil;

import java.text.MessageFormat;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeLineCommentActivity extends BaseActivity {

    private static String TAG = TimeLineCommentActivity.class.getCanonicalName();
    /**
     * Assigned by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    @BindView(R.id.icon_commnet)
    TextView iconComment;
    @BindView(R.id.icon_like)
    TextViewAwesomeWebFont iconLike;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.img_comment_send)
    ImageView imgCommentSend;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private AdapterCommentTimelineShow adapter;
    private String timelineID;
    /**
     * Null until getComment succeeds; while it is null, sending and liking are blocked.
     */
    private TimeLineData timeLineBean;
    private TimeLineServices services;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_line_comment);
        ButterKnife.bind(this);
        MainApplication.getInstance().setFontIconMoon(iconComment);
        MainApplication.getInstance().setFontRegular(txtTitle);
        MainApplication.getInstance().setFontRegular(edtComment);
        MainApplication.getInstance().setFontRegular(txtEmpty);
        // A vertical, non-reversed list, so comments appended to the end of the data appear at the
        // bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        services = new TimeLineServices();
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is loaded, timeLineBean stays null and neither click handler
        // acts.
        if (bundle != null) {
            timelineID = bundle.getString("id");
            getComment(timelineID);
        }

        imgCommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (progressBar.getVisibility() == View.GONE && timeLineBean != null) {
                    // Whitespace-only input is ignored; the trimmed text is what gets sent.
                    if (!edtComment.getText().toString().trim().equalsIgnoreCase("")) {
                        AppUtil.hideSoftKeyboard(TimeLineCommentActivity.this);
                        sendComment(edtComment.getText().toString().trim());
                        // The field is cleared before the request completes; sendComment's failure
                        // callback puts the text back.
                        edtComment.setText("");
                    }
                }
            }
        });

        iconLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (progressBar.getVisibility() == View.GONE && timeLineBean != null) {
                    MainApplication.getInstance().trackEvent("Timeline", "Like", "Like by comment list page timeline id - " + timelineID);
                    // Both refresh flags are raised as soon as the like is toggled, before the
                    // server answers.
                    AppConstants.TimeLineRefresh = true;
                    AppConstants.TimeLineRefreshProfile = true;
                    // Local state changes first: with IsUpvote false and LikesCount 5, one tap
                    // gives true, 6 and the filled heart, and a second tap returns to false and 5.
                    if (timeLineBean.IsUpvote) {
                        timeLineBean.IsUpvote = false;
                        timeLineBean.LikesCount--;
                        iconLike.setText(getResources().getString(R.string.icon_heart_empty));
                    } else {
                        timeLineBean.IsUpvote = true;
                        timeLineBean.LikesCount++;
                        iconLike.setText(getResources().getString(R.string.icon_heart_fill));
                    }
                    AppUtil.bounceAnimation(TimeLineCommentActivity.this, iconLike);
                    // Both callbacks are empty, so the local toggle stands whatever the request
                    // returns.
                    services.likePerform(AppUtil.getUserId(), timelineID).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {

                        }
                    });
                } else {
                    // Reached while a load or send is in progress, or when no post data has
                    // loaded.
                    Toast.makeText(TimeLineCommentActivity.this, "Please wait...", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    private void getComment(String timelineID) {
        // The spinner stays visible for the whole request, which also blocks both click handlers
        // until a callback hides it.
        progressBar.setVisibility(View.VISIBLE);
        services.getComment(AppUtil.getUserId(), timelineID).enqueue(new Callback<TimeLineData>() {
            @Override
            public void onResponse(Call<TimeLineData> call, Response<TimeLineData> response) {
                // Returns before touching views if the activity is closing; every other path hides
                // the spinner.
                if (isFinishing()) return;
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    TimeLineData data = response.body();
                    if (data != null) {
                        timeLineBean = data;
                        bindDate();
                    } else {
                        // A successful response with no body is reported the same way as a
                        // failure.
                        Toast.makeText(getApplicationContext(), "Try again later", Toast.LENGTH_SHORT).show();
                    }
                } else
                    showError(response);
            }

            @Override
            public void onFailure(Call<TimeLineData> call, Throwable t) {
                if (isFinishing()) return;
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Try again later", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Redraws the screen from timeLineBean, so it runs after the first load and again after each
     * new comment.
     */
    private void bindDate() {
        if (isFinishing()) return;
        iconLike.setVisibility(View.VISIBLE);
        // MessageFormat formats the number for the locale, so 3 gives "3 Comments" and 1200 gives
        // "1,200 Comments" in an English locale.
        txtTitle.setText(MessageFormat.format("{0} Comments", timeLineBean.CommentsCount));
        if (timeLineBean.IsUpvote)
            iconLike.setText(getResources().getString(R.string.icon_heart_fill));
        else
            iconLike.setText(getResources().getString(R.string.icon_heart_empty));
        if (timeLineBean.Comments.size() > 0) {
            txtEmpty.setVisibility(View.GONE);
            // A new adapter is built on every call instead of updating the previous one.
            adapter = new AdapterCommentTimelineShow(this, timeLineBean.Comments, timelineID);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Scrolls to index size minus one, so with 4 comments the list moves to position 3,
            // the last one.
            recyclerView.smoothScrollToPosition(timeLineBean.Comments.size() - 1);
        } else {
            txtEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The comment text is captured by the failure callback so it can be restored.
     */
    private void sendComment(String comment) {
        MainApplication.getInstance().trackEvent("Timeline", "Comment", "Given comment by comment list page timeline Id - " + timelineID);
        progressBar.setVisibility(View.VISIBLE);
        services.sendComment(AppUtil.getUserId(), timelineID, comment).enqueue(new Callback<TimeLineComment>() {
            @Override
            public void onResponse(Call<TimeLineComment> call, Response<TimeLineComment> response) {
                if (isFinishing()) return;
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    TimeLineComment data = response.body();
                    if (data != null) {

                        // Only a non-null body updates the post, and only then are the refresh
                        // flags raised.
                        AppConstants.TimeLineRefresh = true;
                        AppConstants.TimeLineRefreshProfile = true;
                        // The returned comment is appended and the count raised locally instead of
                        // reloading the post, then bindDate redraws.
                        timeLineBean.Comments.add(data);
                        timeLineBean.CommentsCount++;
                        bindDate();
                    }
                } else
                    showError(response);
            }

            @Override
            public void onFailure(Call<TimeLineComment> call, Throwable t) {
                if (isFinishing()) return;
                progressBar.setVisibility(View.GONE);
                // Restores the unsent comment only when the field is still empty, so text typed in
                // the meantime is not overwritten.
                if (edtComment.getText().length() == 0) edtComment.setText(comment);
                Toast.makeText(getApplicationContext(), "Try again later", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
