/*
 * Shows one discussion post: onCreate binds the views with ButterKnife, creates an empty
 * DiscussionBean, then calls clickListeners, which sets up the vote, share, comment, sort and
 * profile handlers and ends by attaching the comments adapter through bindForum. The vote buttons
 * keep their on/off state in the bean's IsUpvote and IsDownvote flags and show it by swapping
 * between a solid and a regular icon font. getReplies splits the bean's Comments into top-level
 * comments (mainComments) and replies grouped under the Id of their top-level comment
 * (hashMapComment), using getComment and getCommentFromList to walk Reply links. The sort button
 * opens a radio-button dialog whose Done button saves _forumFilter.
 */
package in.welratro.parent.view.discussion;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AlertDialog;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.welratro.parent.R;
import in.welratro.parent.model.DiscussionBean;
import in.welratro.parent.model.DiscussionComment;
import in.welratro.parent.model.ForumFilter;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.ExpandableTextView;
import in.welratro.parent.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiscussionDetailActivity extends BaseActivity {
    /**
     * Holds the vote flags and the Comments list that the handlers and getReplies read. It must be
     * set before clickListeners runs, because clickListeners reads the vote flags at once.
     */
    private DiscussionBean _discussionBean;

    private String comeFrom;

    @BindView(R.id.layout_profile_show)
    public RelativeLayout layoutProfileClick;
    @BindView(R.id.authorImage)
    public ImageView authorImage;
    @BindView(R.id.profileText)
    public TextView profileText;
    @BindView(R.id.authorName)
    public TextView authorName;
    @BindView(R.id.relativeTime)
    public TextView relativeTime;
    @BindView(R.id.forumSubject)
    public TextView forumSubject;
    @BindView(R.id.categories)
    public TextView categories;
    @BindView(R.id.forumBody)
    public ExpandableTextView forumBody;
    @BindView(R.id.imagesRecycler)
    public RecyclerView imagesRecyclerView;
    @BindView(R.id.btnLike)
    public TextView btnLike;
    @BindView(R.id.likeCount)
    public TextView likeCount;
    @BindView(R.id.btndisLike)
    public TextView btndisLike;
    @BindView(R.id.btnComment)
    public TextView btnComment;
    @BindView(R.id.btnFollow)
    public TextView btnFollow;
    @BindView(R.id.textFollow)
    public TextView textFollow;
    @BindView(R.id.btnSort)
    public ImageView btnSort;
    @BindView(R.id.textSortBy)
    public TextView textSortBy;
    @BindView(R.id.commentsRecycler)
    public RecyclerView commentsRecyclerView;
    @BindView(R.id.fab)
    public FloatingActionButton fabComment;
    @BindView(R.id.layout_share_click)
    public LinearLayout shareClick;

    /**
     * Top-level comments in the order they appear in the bean's Comments; bindForum hands this
     * same list object to the adapter.
     */
    private ArrayList<DiscussionComment> mainComments = new ArrayList<>();
    /**
     * Maps a top-level comment's Id to its replies, at any depth, in the order they appear in
     * Comments.
     */
    private HashMap<String, List<DiscussionComment>> hashMapComment = new HashMap<>();

    private String forumId;
    private ForumFilter _forumFilter;


    /*method to share sharing content*/
    private void share(String question) {
        // The question text is placed inside double quotes within the message body.
        String shareBody = "Hey! I thought you could help a parent seeking an answer on \""+question+"\" on the Nestling App. Reply to the question here https://nestling.example/app";
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareSub = "Can you help with this Question";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser asks the user which app to send the plain-text message with, and its title
        // is empty.
        startActivity(Intent.createChooser(sharingIntent, ""));
    }

    /**
     * Each call makes a new layout manager and adapter and replaces the old ones, so the list
     * shows whatever mainComments holds at that moment.
     */
    public void bindForum() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DiscussionCommentsAdapter commentsAdapter = new DiscussionCommentsAdapter(this, "1234",  mainComments, null);
        commentsRecyclerView.setLayoutManager(layoutManager);
        commentsRecyclerView.setAdapter(commentsAdapter);
    }

    public void clickListeners() {
        // A solid glyph marks an active vote and a regular glyph an inactive one; both fonts are
        // loaded once and shared by the handlers below.
        Typeface fontSolid = ResourcesCompat.getFont(this, R.font.fontawesome_solid);
        Typeface fontRegular = ResourcesCompat.getFont(this, R.font.fontawesome_regular);

        // Sets the starting icons from the bean before any click can happen.
        if (_discussionBean.IsUpvote) {
            btnLike.setTypeface(fontSolid);
        } else {
            btnLike.setTypeface(fontRegular);
        }
        if (_discussionBean.IsDownvote) {
            btndisLike.setTypeface(fontSolid);
        } else {
            btndisLike.setTypeface(fontRegular);
        }

        shareClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share("Diwali Celebration");
            }
        });


        btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // the state is flipped below, so show the typeface of the new state
                if (_discussionBean.IsUpvote) {
                    btnLike.setTypeface(fontRegular);
                } else {
                    btnLike.setTypeface(fontSolid);
                }
                _discussionBean.IsUpvote = !(_discussionBean.IsUpvote);
            }
        });
        // Works like the like handler, but only on IsDownvote; neither handler changes the other
        // flag.
        btndisLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_discussionBean.IsDownvote) {
                    btndisLike.setTypeface(fontRegular);
                } else {
                    btndisLike.setTypeface(fontSolid);
                }
                _discussionBean.IsDownvote = !(_discussionBean.IsDownvote);
            }
        });

        fabComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the add-comment screen without any extras.
                Intent intent = new Intent(getBaseContext(), AddCommentActivity.class);
                startActivity(intent);
            }
        });

        btnSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets one radio button for each string in this array.
                showDialogToSortComments(getResources().getStringArray(R.array.normalSortingDetails));
            }
        });

        layoutProfileClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Runs last, after the view fields are bound, so the comments list gets its adapter when
        // the screen is built.
        bindForum();

    }

    // Follows the reply chain up to the top-level comment
    public DiscussionComment getComment(DiscussionComment comment) {
        // If the comment has a Reply, recurses on it. If not, looks up the stored comment with the
        // same Id and recurses when that copy has a Reply. Example: C replies to B and B replies
        // to A, which has no Reply; getComment(C) goes to B, then to A, finds A in the list and
        // returns A. It returns null when the chain ends at an Id that is not in Comments.
        DiscussionComment mainComment = null;
        if (comment.Reply != null) {
            mainComment = getComment(comment.Reply);
            return mainComment;
        } else {
            DiscussionComment discussionComment = getCommentFromList(comment.Id);
            if (discussionComment != null && discussionComment.Reply != null) {
                mainComment = getComment(discussionComment);
                return mainComment;
            }
            return discussionComment;
        }
    }

    /**
     * Scans Comments in order and returns the first comment whose Id matches, or null if none
     * does; getReplies calls it for every comment, so the cost grows with the square of the
     * comment count.
     */
    public DiscussionComment getCommentFromList(String id) {
        for (DiscussionComment discussionComment : _discussionBean.Comments) {
            if (discussionComment.Id.equals(id)) {
                return discussionComment;
            }
        }

        return null;
    }


    public void getReplies() {
        // Clearing both collections first lets repeated calls rebuild the tree without adding
        // duplicates.
        mainComments.clear();
        hashMapComment.clear();

        for (DiscussionComment discussionComment : _discussionBean.Comments) {
            DiscussionComment mainComment = getComment(discussionComment);
            if(mainComment != null)
            {
                // A comment whose top-level comment is itself goes in mainComments. Any other
                // comment is a reply and is filed under its top-level comment's Id, so C and B in
                // the example both end up under A. Comments whose chain cannot be resolved are
                // left out.
                if (mainComment.Id.equals(discussionComment.Id)) {
                    mainComments.add(discussionComment);
                } else {
                    List<DiscussionComment> replies = hashMapComment.get(mainComment.Id);
                    if(replies == null)
                    {
                        // A reply list is created only when the first reply for a top-level Id
                        // appears; putting it back afterward does no harm when the list is already
                        // in the map.
                        replies = new ArrayList<>();
                    }
                    replies.add(discussionComment);
                    hashMapComment.put(mainComment.Id, replies);
                }
            }
        }
        bindForum();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the annotated fields can find their
        // views; then the toolbar, the bean and the handlers are set up in that order.
        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());
        initToolBar();

        _discussionBean = new DiscussionBean();
        clickListeners();

    }

    @Override
    public int getLayoutId() {
        return  R.layout.activity_discussion_detail;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's home arrow acts like the back button, and the item is still passed on to
        // the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    public void showDialogToSortComments(final String[] details) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_radio_group, null);
        final RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.radioGroup);

        TextView title = (TextView) dialogView.findViewById(R.id.title);
        TextView btnDone = (TextView) dialogView.findViewById(R.id.btnDone);
        for (String detail : details) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(detail);
            radioGroup.addView(radioButton);
        }
        builder.setView(dialogView)
                .setCancelable(false);
        final AlertDialog dialog = builder.create();

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int radioId = radioGroup.getCheckedRadioButtonId();

                // -1 means no option is selected, so pressing Done with nothing picked leaves the
                // dialog open.
                if (radioId != -1) {
                    View radioButton = radioGroup.findViewById(radioId);
                    int idx = radioGroup.indexOfChild(radioButton);
                    RadioButton r = (RadioButton) radioGroup.getChildAt(idx);
                    // The label is cast to String; an empty string is used when the button cannot
                    // be found.
                    String selectedText = r != null ? (String) r.getText() : "";
                    // Options are matched by their shown label, so the array's text must match
                    // these words exactly.
                    switch (selectedText) {
                        case "Popular":
                            break;
                        case "Newest":
                            break;
                        case "Oldest":
                            break;
                    }
                    // The filter is saved before the dialog is dismissed.
                    AppUtil.saveForumFilter(_forumFilter);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }
}
