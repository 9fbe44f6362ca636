/*
 * Shows a single discussion post with its threaded comments, and lets the user vote on it, follow
 * it, share it, reply to it and re-sort its comments. onCreate resolves the post id, either from
 * intent extras or from a notification JSON payload. onResume loads or creates the saved
 * ForumFilter and calls getForumById. Its response is stored in _discussionBean and passed to
 * getReplies, which splits comments into top-level ones and replies grouped by their root comment
 * before bindForum fills the views. Click handlers first change _discussionBean and the icons
 * locally, then fire like, dislike or follow requests whose responses are ignored. The sort dialog
 * rewrites commentSortBy and fetches the post again.
 */
package com.example.gaps.helloparent.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.adapters.AttachmentsAdapter;
import com.example.gaps.helloparent.adapters.DiscussionCommentsAdapter;
import com.example.gaps.helloparent.domain.DiscussionBean;
import com.example.gaps.helloparent.domain.DiscussionComment;
import com.example.gaps.helloparent.domain.ForumFilter;
import com.example.gaps.helloparent.services.DiscussionService;
import com.example.gaps.helloparent.utility.AppConstants;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.ExpandableTextView;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every handler and the binding code read _discussionBean, which stays null until the first
 * successful fetch. That is why most click handlers return early when it is null.
 */
public class DiscussionDetailActivity extends BaseActivity {
    /**
     * The three walkthrough overlays are kept in fields so each step's button handler can hide its
     * own overlay and build the next one.
     */
    private ShowcaseView likeDislikeSV;

    private ShowcaseView replySV;
    private ShowcaseView sortSV;
    @BindView(R.id.layout_profile_show)
    RelativeLayout layoutProfileClick;

    @BindView(R.id.profileText)
    TextView profileText;

    @BindView(R.id.icon_time)
    TextView icon_time;

    @BindView(R.id.authorName)
    TextView authorName;
    @BindView(R.id.authorImage)
    ImageView authorImage;
    @BindView(R.id.commentsRecycler)
    RecyclerView commentsRecyclerView;
    @BindView(R.id.imagesRecycler)
    RecyclerView imagesRecyclerView;
    @BindView(R.id.forumSubject)
    TextView forumSubject;
    @BindView(R.id.forumBody)
    ExpandableTextView forumBody;
    @BindView(R.id.relativeTime)
    TextView relativeTime;
    @BindView(R.id.likeCount)
    TextView likeCount;
    @BindView(R.id.commentCount)
    TextView commentCount;
    @BindView(R.id.categories)
    TextView categories;
    @BindView(R.id.btnLike)
    TextView btnLike;
    @BindView(R.id.btndisLike)
    TextView btndisLike;

    @BindView(R.id.btnComment)
    TextView btnComment;

    @BindView(R.id.btnFollow)
    TextView btnFollow;

    @BindView(R.id.textFollow)
    TextView textFollow;

    @BindView(R.id.btnSort)
    TextView btnSort;

    @BindView(R.id.textSortBy)
    TextView textSortBy;
    @BindView(R.id.fab)
    FloatingActionButton fabComment;

    @BindView(R.id.layout_share_click)
    LinearLayout shareClick;

    /**
     * Holds the most recently fetched post. Vote and follow clicks change it in place, so the
     * counts shown stay in step until the next fetch replaces it.
     */
    private DiscussionBean _discussionBean;
    /**
     * Set in onResume; its commentSortBy is sent with every fetch and preselects the sort dialog.
     */
    private ForumFilter _forumFilter;

    /**
     * Top-level comments in server order. The list is cleared and refilled on each fetch, and the
     * same instance is handed to a new DiscussionCommentsAdapter.
     */
    private List<DiscussionComment> mainComments = new ArrayList<>();
    /**
     * Maps a top-level comment Id to every comment whose reply chain ends at it, at any depth.
     * Like mainComments, it is cleared and refilled by getReplies.
     */
    private HashMap<String, List<DiscussionComment>> hashMapComment = new HashMap<>();

    private DiscussionService _forumService;
    /**
     * forumId is the post the screen shows; comeFrom only chooses how onBackPressed leaves the
     * screen.
     */
    private String forumId, comeFrom;

    public DiscussionDetailActivity() {
        // The service is created when the activity object is constructed, so it is ready before
        // onCreate attaches any listener.
        _forumService = new DiscussionService();
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_forum_detail);
        ButterKnife.bind(this);
        initToolbar();
        // The reading of font sets below matters: btnLike, btndisLike, btnFollow and the other
        // icon views hold glyph strings that later code swaps, such as icon_like and
        // icon_like_filled, so they need the icon font set here.
        MainApplication.getInstance().trackScreenView("DiscussionBean Detail");

        MainApplication.getInstance().setFontRegular(relativeTime);
        MainApplication.getInstance().setFontRegular(likeCount);
        MainApplication.getInstance().setFontRegular(commentCount);

        MainApplication.getInstance().setFontRegular(textFollow);
        MainApplication.getInstance().setFontRegular(textSortBy);

        MainApplication.getInstance().setFontIconMoon(btnLike);
        MainApplication.getInstance().setFontIconMoon(btndisLike);
        MainApplication.getInstance().setFontIconMoon(btnComment);
        MainApplication.getInstance().setFontIconMoon(btnFollow);
        MainApplication.getInstance().setFontIconMoon(btnSort);
        MainApplication.getInstance().setFontIconMoon(icon_time);

        MainApplication.getInstance().setFontSemiBold(authorName);
        MainApplication.getInstance().setFontSemiBold(forumSubject);
        MainApplication.getInstance().setFontLightItalic(categories);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Both extras may be absent; a null forumId makes onResume skip the fetch entirely.
            forumId = b.getString("forumId");
            comeFrom = b.getString("comeFrom");

            // A notification payload in "data" wins over the plain extra. If the JSON does not
            // parse or lacks forumPostId, the error is logged and the forumId read above is kept.
            String data = b.getString("data");
            if (data != null) try {
                JSONObject notification = new JSONObject(data);
                forumId = notification.getString("forumPostId");
            } catch (JSONException e) {
                Log.e("Error", "JSONException");
            }
        }
        clickListeners();
        // Turns off nested scrolling for the comments list so it does not take part in nested
        // scroll with its parent view.
        commentsRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including back from AddCommentActivity, so a newly
        // added reply appears after the refetch.
        showProgressBar();
        _forumFilter = AppUtil.getForumFilter();
        // The first visit with no saved filter stores these defaults, so later screens and the
        // sort dialog find commentSortBy set to "Newest".
        if (_forumFilter == null) {
            _forumFilter = new ForumFilter();
            _forumFilter.sortBy = "LatestReplied";
            _forumFilter.popularSortBy = "null";
            _forumFilter.commentSortBy = "Newest";
            AppUtil.saveForumFilter(_forumFilter);
        }

        if (_forumFilter != null && forumId != null) getForumById();
    }

    public void clickListeners() {
        shareClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the subject, so it does nothing until the post has loaded.
                if (_discussionBean == null) return;
                MainApplication.getInstance().trackEvent("Discussion", "Click", "Share discussion Id-" + _discussionBean.Id);
                share(DiscussionDetailActivity.this._discussionBean.Subject);
            }
        });

        btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (_discussionBean == null) {
                    return;
                }
                // Any local change to the post sets the shared DISCUSSION_REFRESH flag; the follow
                // handler does the same.
                AppConstants.DISCUSSION_REFRESH = true;
                MainApplication.getInstance().trackEvent("Discussion", "Click", "Upvote by discussion Id-" + _discussionBean.Id);
                // Up and down votes exclude each other. For example, with up 5, down 2 and a
                // downvote held, pressing like gives IsUpvote true, up 6, IsDownvote false and
                // down 1, so the score shown moves from 3 to 5. Pressing like again only removes
                // the upvote, giving 4.
                if (_discussionBean.IsUpvote) {
                    _discussionBean.IsUpvote = false;
                    _discussionBean.UpVotesCount = _discussionBean.UpVotesCount - 1;
                    btnLike.setText(getResources().getString(R.string.icon_like));
                } else {
                    _discussionBean.IsUpvote = true;
                    _discussionBean.UpVotesCount = _discussionBean.UpVotesCount + 1;
                    if (_discussionBean.IsDownvote) {
                        _discussionBean.IsDownvote = false;
                        _discussionBean.DownVotesCount = _discussionBean.DownVotesCount - 1;
                    }
                    btnLike.setText(getResources().getString(R.string.icon_like_filled));
                    btndisLike.setText(getResources().getString(R.string.icon_dislike));
                }
                // The score shown is always up minus down, matching bindForum.
                likeCount.setText(MessageFormat.format("{0}", _discussionBean.UpVotesCount - _discussionBean.DownVotesCount));
                // The request goes out after the local change and its result is ignored, so the
                // screen keeps the local state whatever the server answers.
                _forumService.likeForum(forumId).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
            }
        });
        btndisLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_discussionBean == null) {
                    return;
                }
                AppConstants.DISCUSSION_REFRESH = true;
                MainApplication.getInstance().trackEvent("Discussion", "Click", "Downvote by discussion Id-" + _discussionBean.Id);
                // This mirrors the like handler. Pressing it while a downvote is held removes that
                // downvote; otherwise it adds a downvote and takes back any upvote, then sends
                // dislikeForum.
                if (_discussionBean.IsDownvote) {
                    _discussionBean.IsDownvote = false;
                    _discussionBean.DownVotesCount = _discussionBean.DownVotesCount - 1;
                    btndisLike.setText(getResources().getString(R.string.icon_dislike));
                } else {
                    _discussionBean.IsDownvote = true;
                    _discussionBean.DownVotesCount = _discussionBean.DownVotesCount + 1;
                    if (_discussionBean.IsUpvote) {
                        _discussionBean.IsUpvote = false;
                        _discussionBean.UpVotesCount = _discussionBean.UpVotesCount - 1;
                    }
                    btnLike.setText(getResources().getString(R.string.icon_like));
                    btndisLike.setText(getResources().getString(R.string.icon_dislike_filled));
                }
                likeCount.setText(MessageFormat.format("{0}", _discussionBean.UpVotesCount - _discussionBean.DownVotesCount));
                _forumService.dislikeForum(forumId).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
            }
        });
        fabComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is tracked even before the post loads, with an empty id in that case.
                // Opening the reply screen still needs the loaded post.
                MainApplication.getInstance().trackEvent("Discussion", "Click", "Reply by discussion Id-" + (_discussionBean != null ? _discussionBean.Id : ""));
                if (_discussionBean == null) return;
                Intent intent = new Intent(getBaseContext(), AddCommentActivity.class);
                // AddCommentActivity gets the whole post serialised by toJson, not just its id.
                intent.putExtra("forum", _discussionBean.toJson());
                startActivity(intent);
            }
        });
        btnSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().trackEvent("Discussion", "Click", "filter apply on details page discussion Id-" + (_discussionBean != null ? _discussionBean.Id : ""));
                // The sort options come from the normalSortingDetails array. Their order must
                // match the indexes used by showDialogToSortComments.
                showDialogToSortComments(getResources().getStringArray(R.array.normalSortingDetails));
            }
        });
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Authors cannot follow their own post; for them bindForum shows a view icon
                // instead of the follow toggle.
                if (_discussionBean == null || _discussionBean.UserId.equals(AppUtil.getUserId())) return;

                AppConstants.DISCUSSION_REFRESH = true;
                // Toggles IsFollower and the icon and label right away. It then calls
                // unFollowForum or followForum with the post Id, not the forumId field, and
                // ignores the reply.
                if (_discussionBean.IsFollower) {
                    _discussionBean.IsFollower = false;

                    btnFollow.setText(getResources().getString(R.string.icon_follow));
                    textFollow.setText(getResources().getString(R.string.text_follow));

                    _forumService.unFollowForum(_discussionBean.Id).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {

                        }
                    });
                } else {
                    _discussionBean.IsFollower = true;

                    btnFollow.setText(getResources().getString(R.string.icon_following));
                    textFollow.setText(getResources().getString(R.string.text_following));

                    _forumService.followForum(_discussionBean.Id).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {

                        }
                    });
                }
            }
        });
        layoutProfileClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the author's timeline only when the post has loaded and carries a UserId.
                if (_discussionBean != null && _discussionBean.UserId != null)
                    startTimeLineProfile(DiscussionDetailActivity.this, _discussionBean.UserId);
            }
        });
    }

    /**
     * Used by onResume and after a sort change. Each call fetches the post with its comments
     * ordered by the current commentSortBy.
     */
    public void getForumById() {
        showProgressBar();
        _forumService.getForumById(forumId, _forumFilter.commentSortBy).enqueue(new Callback<DiscussionBean>() {
            @Override
            public void onResponse(Call<DiscussionBean> call, Response<DiscussionBean> response) {
                // When the activity is finishing, the reply is dropped so no views or dialogs are
                // touched.
                if (isFinishing()) return;
                hideProgressBar();
                if (response.isSuccessful()) {
                    DiscussionBean discussionBean = response.body();
                    if (discussionBean != null) {
                        // A successful reply with an empty body leaves the previous post and views
                        // as they were.
                        _discussionBean = discussionBean;
                        getReplies();
                        // The walkthrough starts only after data is bound, and only until the
                        // tutorial.forumDetail flag has been saved as true.
                        if (!tutorial.forumDetail) {
                            createForumDetailTutorial();
                        }
                    }
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<DiscussionBean> call, Throwable t) {
                // Network failures go to the shared onFailureHandle. Note that only the success
                // path above calls hideProgressBar directly.
                onFailureHandle(t);
            }
        });
    }

    /**
     * Sorts every comment of the post by its root. A comment that is its own root goes to
     * mainComments; any other comment is appended under its root's Id in hashMapComment, keeping
     * server order within each group.
     */
    public void getReplies() {
        mainComments.clear();
        hashMapComment.clear();
        for (DiscussionComment comment : _discussionBean.Comments) {
            DiscussionComment discussionComment = getComment(comment);
            // A null root means the chain led to a comment missing from the post's list. Such
            // comments are left out of both collections and so are not shown.
            if (discussionComment == null) continue;
            // Roots are compared by Id, not by reference, because getComment may return the list's
            // copy of the comment.
            if (discussionComment.Id.equals(comment.Id)) {
                mainComments.add(comment);
            } else {
                List<DiscussionComment> list = hashMapComment.get(discussionComment.Id);
                if (list == null) list = new ArrayList<>();
                list.add(comment);
                hashMapComment.put(discussionComment.Id, list);
            }
        }
        // Binding happens only after grouping, since the adapter is built from the two
        // collections.
        bindForum();
    }

    // Follows the reply chain up to the top-level comment
    public DiscussionComment getComment(DiscussionComment comment) {
        // Climbs through the embedded Reply objects first. For example, if C replies to B and B
        // replies to A, the calls go C to B to A.
        if (comment.Reply != null) return getComment(comment.Reply);
        // At the top of the embedded chain, the comment is looked up by Id in the post's own list.
        // That copy may carry a Reply the embedded one lacked, in which case the climb goes on
        // from there.
        comment = getCommentFromList(comment.Id);
        // In the C, B, A example, A's list entry has no Reply, so A is returned and C ends up
        // grouped under A's Id. A comment not found in the list gives null.
        if (comment != null && comment.Reply != null) return getComment(comment);
        return comment;
    }

    /**
     * Linear search by Id over the post's comments; returns the first match, or null when none
     * matches.
     */
    public DiscussionComment getCommentFromList(String commentId) {
        for (DiscussionComment comment : _discussionBean.Comments) {
            if (comment.Id.equals(commentId)) return comment;
        }
        return null;
    }

    /**
     * Fills every view from _discussionBean and rebuilds both adapters. It runs after each fetch,
     * so the views reflect the server state and discard local vote changes not yet fetched.
     */
    public void bindForum() {
        authorName.setText(_discussionBean.AuthorName);
        forumSubject.setText(_discussionBean.Subject);
        if (_discussionBean.AuthorImage != null) {
            // Compared case-insensitively against one fixed address. When it matches, the photo is
            // hidden and the author's first letter is shown in its place, as when there is no
            // image at all.
            if (_discussionBean.AuthorImage.equalsIgnoreCase("https://familycircle-media.example/images/6288219a.png")) {
                authorImage.setVisibility(View.GONE);
                profileText.setVisibility(View.VISIBLE);
                if (_discussionBean.AuthorName != null) {
                    profileText.setText("" + _discussionBean.AuthorName.charAt(0));
                } else {
                    profileText.setVisibility(View.GONE);
                }
            } else {
                authorImage.setVisibility(View.VISIBLE);
                profileText.setVisibility(View.GONE);
                profileText.setVisibility(View.GONE);
                // Loads the author photo through Glide, scaled to 200 px and cropped to a circle.
                GlideApp.with(this).load(_discussionBean.AuthorImage).override(200)
                        .circleCrop()
                        .into(authorImage);
            }

        } else {
            authorImage.setVisibility(View.GONE);
            if (_discussionBean.AuthorName != null) {
                profileText.setVisibility(View.VISIBLE);
                profileText.setText("" + _discussionBean.AuthorName.charAt(0));
            } else {
                profileText.setVisibility(View.GONE);
            }
        }
        forumBody.setText(AppUtil.convertHtmlToString(_discussionBean.Body));
        // Uses the same up-minus-down score as the vote handlers, and the comment count includes
        // replies at every depth.
        likeCount.setText(MessageFormat.format("{0}", _discussionBean.UpVotesCount - _discussionBean.DownVotesCount));
        commentCount.setText(MessageFormat.format("{0}", _discussionBean.Comments.size()));
        categories.setText(AppUtil.getCommaData(_discussionBean.Tags));
        if (_discussionBean.IsUpvote) {
            btnLike.setText(getResources().getString(R.string.icon_like_filled));
        } else {
            btnLike.setText(getResources().getString(R.string.icon_like));
        }
        if (_discussionBean.IsDownvote) {
            btndisLike.setText(getResources().getString(R.string.icon_dislike_filled));
        } else {
            btndisLike.setText(getResources().getString(R.string.icon_dislike));
        }

        // The follow area has three states: following, the author's own post (eye icon and view
        // text), and not following.
        if (_discussionBean.IsFollower) {
            btnFollow.setText(getResources().getString(R.string.icon_following));
            textFollow.setText(getResources().getString(R.string.text_following));
        } else {
            btnFollow.setText(getResources().getString(R.string.icon_follow));
            if (_discussionBean.UserId.equals(AppUtil.getUserId())) {
                btnFollow.setText(getResources().getString(R.string.icon_eye));
                textFollow.setText(getResources().getString(R.string.text_view));
            } else {
                btnFollow.setText(getResources().getString(R.string.icon_follow));
                textFollow.setText(getResources().getString(R.string.text_follow));
            }
        }

        relativeTime.setText(AppUtil.getDisplayDate(AppUtil.convertToCurrentTimeZone(_discussionBean.CreatedAt)));
        // Attachments go in a horizontal strip.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        AttachmentsAdapter buddyRecyclerAdapter = new AttachmentsAdapter(this, _discussionBean.Attachments);
        imagesRecyclerView.setLayoutManager(mLayoutManager);
        imagesRecyclerView.setAdapter(buddyRecyclerAdapter);


        RecyclerView.LayoutManager mLayoutManagerC = new LinearLayoutManager(this);
        // The comments adapter receives both grouped collections plus the post Id. A new adapter
        // is set on each bind, not refreshed in place.
        DiscussionCommentsAdapter commentsAdapter = new DiscussionCommentsAdapter(this, _discussionBean.Id, mainComments, hashMapComment);
        commentsRecyclerView.setLayoutManager(mLayoutManagerC);
        commentsRecyclerView.setAdapter(commentsAdapter);
    }

    /**
     * Builds one radio button per option at runtime inside a reusable dialog layout, then
     * preselects the current sort order.
     */
    public void showDialogToSortComments(String[] sortBy) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = getLayoutInflater().inflate(R.layout.dialog_radio_group, null);
        RadioGroup radioGroup = v.findViewById(R.id.radioGroup);
        TextView title = v.findViewById(R.id.title);
        MainApplication.getInstance().setFontRegular(title);
        ImageView done = v.findViewById(R.id.btnDone);

        for (String sortOption : sortBy) {
            RadioButton rdbtn = new RadioButton(this);
            rdbtn.setText(sortOption);

            MainApplication.getInstance().setFontRegular(rdbtn);
            radioGroup.addView(rdbtn);
        }

        // Maps the saved sort to a child index: Newest to 0, Oldest to 1, Popular to 2, anything
        // else to 0. This assumes the array lists the options in that order.
        switch (_forumFilter.commentSortBy) {
            case "Newest":
                radioGroup.check(radioGroup.getChildAt(0).getId());
                break;
            case "Oldest":
                radioGroup.check(radioGroup.getChildAt(1).getId());
                break;
            case "Popular":
                radioGroup.check(radioGroup.getChildAt(2).getId());
                break;
            default:
                radioGroup.check(radioGroup.getChildAt(0).getId());
                break;
        }
        // A non-cancelable dialog ignores back presses and outside taps, so Done is the only way
        // to close it.
        builder.setView(v).setCancelable(false);
        final AlertDialog dialog = builder.create();

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Since a button is always preselected, a button is normally checked. Done then
                // reads that button's text to decide the new order.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                if (selectedId != -1) {
                    View radioButton = radioGroup.findViewById(selectedId);
                    int idx = radioGroup.indexOfChild(radioButton);
                    RadioButton r = (RadioButton) radioGroup.getChildAt(idx);
                    String selectedText = r != null ? (String) r.getText() : "";

                    // Only the three known labels change the filter and trigger a refetch. Any
                    // other label still saves the filter unchanged and closes the dialog.
                    switch (selectedText) {
                        case "Newest":
                        case "Oldest":
                        case "Popular":
                            _forumFilter.commentSortBy = selectedText;
                            textSortBy.setText(selectedText);
                            getForumById();
                            break;
                    }
                    AppUtil.saveForumFilter(_forumFilter);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Runs a three-step walkthrough of reply, voting and sorting. Each step's button hides its
     * overlay and builds the next, so the steps always appear in that order.
     */
    public void createForumDetailTutorial() {
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); // Position button at the bottom
        lps.addRule(RelativeLayout.ALIGN_PARENT_LEFT); // Position button at the left
        // Convert the distance in pixels
        final float scale = getResources().getDisplayMetrics().density;
        int pixels = (int) (12 * scale);
        // 12 dp is turned into pixels with the screen density; at density 2.0 that gives 24 px on
        // each side. The same layout params place the button in all three steps.
        lps.setMargins(pixels, pixels, pixels, pixels);

        // Targets are resolved by view id inside this activity's layout, so likeDislikeLayout, fab
        // and btnSort must exist in activity_forum_detail.
        ViewTarget fabTarget = new ViewTarget(R.id.fab, this);
        ViewTarget likeDislikeTarget = new ViewTarget(R.id.likeDislikeLayout, this);
        ViewTarget sortTarget = new ViewTarget(R.id.btnSort, this);

        replySV = new ShowcaseView.Builder(this)
                .withMaterialShowcase()
                .setTarget(fabTarget)
                .setContentText("Q&A allows you to ask questions about your child to the parent community. This is a general parent forum. Please do not put school specific questions.\n\n")
                .setContentTitle("Hit reply to reply to question\n\n\n\n")
                .setStyle(R.style.CustomShowcaseTheme2)
                .replaceEndButton(R.layout.custom_button)
                .blockAllTouches()
                .build();
        replySV.setButtonPosition(lps);
        replySV.overrideButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replySV.hide();
                likeDislikeSV = new ShowcaseView.Builder(DiscussionDetailActivity.this)
                        .withMaterialShowcase()
                        .setTarget(likeDislikeTarget)
                        .setContentText("Q&A allows you to ask questions about your child to the parent community. This is a general parent forum. Please do not put school specific questions.\n\n")
                        .setContentTitle("Like or dislike question\n\n\n\n")
                        .setStyle(R.style.CustomShowcaseTheme2)
                        .replaceEndButton(R.layout.custom_button)
                        .blockAllTouches()
                        .build();
                likeDislikeSV.setButtonPosition(lps);
                likeDislikeSV.overrideButtonClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        likeDislikeSV.hide();
                        sortSV = new ShowcaseView.Builder(DiscussionDetailActivity.this)
                                .withMaterialShowcase()
                                .setTarget(sortTarget)
                                .setContentText("Q&A allows you to ask questions about your child to the parent community. This is a general parent forum. Please do not put school specific questions.\n\n")
                                .setContentTitle("Sort your comments\n\n\n\n")
                                .setStyle(R.style.CustomShowcaseTheme2)
                                .replaceEndButton(R.layout.custom_button)
                                .blockAllTouches()
                                .build();
                        sortSV.setButtonPosition(lps);
                        sortSV.setButtonText("Got it");
                        sortSV.overrideButtonClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sortSV.hide();
                                // The flag is saved only when the last step is dismissed. If the
                                // screen is left mid-walkthrough, it shows again after the next
                                // successful fetch.
                                tutorial.forumDetail = true;
                                AppUtil.saveTutorial(tutorial);
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button uses the same exit path as the back key, and super is still
            // called afterwards.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // When opened with comeFrom "noChild", the screen first opens DiscussionActivity so that
        // closing this one lands on the discussion list.
        if (comeFrom != null && comeFrom.equalsIgnoreCase("noChild")) {
            startActivity(new Intent(getApplicationContext(), DiscussionActivity.class));
            finish();
        } else {
            finish();
        }
    }

    /**
     * Sends the post subject inside a plain-text message through the system share chooser, which
     * has an empty title.
     */
    private void share(String title) {
        String shareBody = "Hey! I thought you could help a parent seeking an answer on \"" + title + "\" on the Family Circle App. Reply to the question here https://familycircle.example/app";
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Can you help with this Question");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, ""));
    }

    private void startTimeLineProfile(Context context, String data) {
        // Resets the shared timeline flags and position before opening the profile. The user id is
        // passed as the "timelineUserId" extra.
        AppConstants.TimeLineRefresh = false;
        AppConstants.TimeLineRefreshProfile = false;
        AppConstants.RefreshPosition = -1;
        Intent intent = new Intent(context, TimeLineProfileActivity.class);
        intent.putExtra("timelineUserId", data);
        context.startActivity(intent);
    }
}
