/*
 * Shows a pageable list of discussion posts as RecyclerView rows and reflects the user's votes and
 * follows in each row right away. The caller's list holds two kinds of beans: real posts, and
 * placeholder beans whose Type marks a loading spinner. getItemViewType picks the layout from that
 * Type, and onCreateViewHolder builds the matching holder. onBindViewHolder fills each row,
 * preferring the popular comment's author and body over the post's own when one exists. Click
 * handlers change the bound bean in place, redraw the affected views, and then send the vote or
 * follow call through one shared DiscussionService.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.gaps.welratro.services.DiscussionService;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.DiscussionBean;
import in.welratro.parent.model.ViewType;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.DateTimeFormatter;
import in.welratro.parent.utils.ExpandableTextView;
import in.welratro.parent.view.discussion.DiscussionDetailActivity;
import in.welratro.parent.view.timeline.TimeLineProfileActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Random;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses the raw RecyclerView.Adapter type, so each bind casts the holder itself based on the row's
 * Type.
 */
public class MyProfileDiscussionAdapter extends RecyclerView.Adapter {
    /**
     * Holds the reference the caller passed in, not a copy; it must be non-null because
     * getItemCount reads its size without a check.
     */
    private ArrayList<DiscussionBean> mDataList;
    /**
     * Used to load images with Glide, to read resources and to start activities from click
     * handlers.
     */
    private Context context;
    private static String TAG = MyProfileDiscussionAdapter.class.getName();
    /**
     * One service instance per adapter, shared by the vote and follow calls of every row.
     */
    private DiscussionService _forumService;

    /**
     * Only stores its arguments and creates the service; nothing is shown until the caller sets
     * the adapter on a RecyclerView.
     */
    public MyProfileDiscussionAdapter(Context context, ArrayList<DiscussionBean> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
        _forumService=new DiscussionService();
    }

    /**
     * Appends a spinner row at the end of the list, for use while the next page loads; call
     * removeLoadingView before adding that page's results.
     */
    public void addLoadingView()
    {
        try {
            // An empty or null list gets no spinner, so there is nothing to page after.
            if (mDataList != null && mDataList.size() > 0) {
                DiscussionBean loadingRow = new DiscussionBean();
                loadingRow.Type = ViewType.ItemLoader;
                mDataList.add(loadingRow);
                // The new bean's index is size - 1; with 10 posts the spinner is inserted at
                // position 10.
                notifyItemInserted(mDataList.size() - 1);
            }
        }
        catch (Exception e)
        {
            Log.d(TAG, "Exception");
        }
    }

    /**
     * Removes the last row, so it must be called only while the spinner added by addLoadingView is
     * still the last row; otherwise a real post is dropped.
     */
    public void removeLoadingView()
    {
        try {
            if (mDataList != null && mDataList.size() > 0) {
                // The last index is read before the removal shrinks the list.
                mDataList.remove(mDataList.size() - 1);
                // After the removal the size equals the old last index; with 11 rows, index 10 is
                // removed, the size becomes 10, and position 10 is reported.
                notifyItemRemoved(mDataList.size());
            }
        }
        catch (Exception e)
        {
            Log.d(TAG, "Exception");
        }
    }

    /**
     * The bean's Type doubles as the view type, which ties onCreateViewHolder's cases to the
     * values set on the beans.
     */
    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).Type;
    }

    /**
     * Inflates the spinner layout for ItemLoader and the discussion layout for ItemView; no holder
     * is built for any other value.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case ViewType.ItemLoader:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, parent, false);
                return new MyProfileDiscussionAdapter.ViewHolderProgress(view);
            case ViewType.ItemView:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_forum, parent, false);
                return new MyProfileDiscussionAdapter.ViewHolderItem(view);
        }
        return null;
    }

    public DiscussionBean getItem(int position) {
        return mDataList.get(position);
    }

    /**
     * Fills a row from the bean at its position; all listeners capture that bean, so clicks change
     * the same object the list holds.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final DiscussionBean discussionBean = getItem(position);

        // A null entry returns early and leaves the holder showing whatever it was last bound to.
        if (discussionBean == null) {
            return;
        }
        // Only ItemLoader is treated as the placeholder. Every other type is cast to ViewHolderItem.
        if(discussionBean.Type == ViewType.ItemLoader) {
            ((ViewHolderProgress) holder).progressBar.setIndeterminate(true);
        } else{
            ViewHolderItem itemHolder = (ViewHolderItem) holder;

            // Tags arrive as one field and are turned into display text by AppUtil.getCommaData
            // before being shown.
            itemHolder.tags = AppUtil.getCommaData(discussionBean.Tags);

            // mutate() gives this view its own copy of the drawable, so recoloring it does not
            // change the backgrounds of other rows that share it.
            GradientDrawable draw = (GradientDrawable) itemHolder.txtCapsName.getBackground().mutate();
            // The initial's circle gets a new random opaque color on every bind, so a row can
            // change color when it scrolls back into view.
            Random rnd = new Random();
            int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            draw.setColor(color);
            itemHolder.txtCapsName.setBackground(draw);



            itemHolder.forumTags.setText(itemHolder.tags);
            itemHolder.forumSubject.setText(discussionBean.Subject);
            // With a popular comment, the author, avatar and body shown come from that comment
            // rather than from the post.
            if (discussionBean.PopularComment != null) {
                if (discussionBean.PopularComment.AuthorName != null)
                    itemHolder.authorName.setText(discussionBean.PopularComment.AuthorName);
                else
                    itemHolder.authorName.setText("");
                // A non-null image URL is either the default image, in which case an initial
                // letter is shown instead, or a real picture that Glide loads.
                if (discussionBean.PopularComment.AuthorImage != null) {

                    // The default avatar is replaced by the author's initial
                    if(discussionBean.PopularComment.AuthorImage.equalsIgnoreCase("https://media-cdn.example/images/6288219a.png"))
                    {
                        itemHolder.authorImage.setVisibility(View.GONE);
                        itemHolder.txtCapsName.setVisibility(View.VISIBLE);
                        if (discussionBean.PopularComment.AuthorName != null) {
                            itemHolder.txtCapsName.setText(String.valueOf(discussionBean.PopularComment.AuthorName.charAt(0)));
                        }
                        else
                            itemHolder.txtCapsName.setVisibility(View.GONE);
                    }
                    else
                    {
                        itemHolder.authorImage.setVisibility(View.VISIBLE);
                        itemHolder.txtCapsName.setVisibility(View.GONE);
                        // Glide scales the picture to 200 pixels and crops it to a circle; the
                        // initial's view is hidden so only one avatar shows.
                        Glide.with(context)
                                .load(discussionBean.PopularComment.AuthorImage)
                                .override(200)
                                .circleCrop()
                                .into((itemHolder.authorImage));

                    }



                } else {
                    // Without an image URL, the first character of the author's name stands in; if
                    // the name is also null, no avatar shows at all.
                    itemHolder.authorImage.setVisibility(View.GONE);
                    if (discussionBean.PopularComment.AuthorName != null) {
                        itemHolder.txtCapsName.setVisibility(View.VISIBLE);
                        itemHolder.txtCapsName.setText(String.valueOf(discussionBean.PopularComment.AuthorName.charAt(0)));
                    }
                    else
                        itemHolder.txtCapsName.setVisibility(View.GONE);
                }
                // Comment bodies can hold HTML, so they are converted to plain text before they go
                // into the expandable view.
                itemHolder.forumBody.setText(AppUtil.convertHtmlToString(discussionBean.PopularComment.Body));
            } else {
                // Same avatar and name rules as above, but applied to the post's own author.
                if (discussionBean.AuthorName != null)
                    itemHolder.authorName.setText(discussionBean.AuthorName);
                else
                    itemHolder.authorName.setText("");
                if (discussionBean.AuthorImage != null) {
                    if(discussionBean.AuthorImage.equalsIgnoreCase("https://media-cdn.example/images/6288219a.png")) {
                        itemHolder.authorImage.setVisibility(View.GONE);
                        itemHolder.txtCapsName.setVisibility(View.VISIBLE);
                        if (discussionBean.AuthorName != null) {
                            itemHolder.txtCapsName.setText(String.valueOf(discussionBean.AuthorName.charAt(0)));
                        }
                        else
                            itemHolder.txtCapsName.setVisibility(View.GONE);
                    }
                    else{
                        itemHolder.authorImage.setVisibility(View.VISIBLE);
                        itemHolder.txtCapsName.setVisibility(View.GONE);
                        Glide.with(context)
                                .load(discussionBean.AuthorImage)
                                .override(200)
                                .circleCrop()
                                .into((itemHolder.authorImage));

                    }



                } else {
                    itemHolder.authorImage.setVisibility(View.GONE);
                    if (discussionBean.AuthorName != null) {
                        itemHolder.txtCapsName.setVisibility(View.VISIBLE);
                        itemHolder.txtCapsName.setText(String.valueOf(discussionBean.AuthorName.charAt(0)));
                    }
                    else
                        itemHolder.txtCapsName.setVisibility(View.GONE);
                }
                itemHolder.forumBody.setText(AppUtil.convertHtmlToString(discussionBean.Body));
            }


            // The answered strip and the level badge follow the popular comment when there is one;
            // otherwise they follow the post.
            if (discussionBean.PopularComment != null) {
                itemHolder.layoutAnswerd.setVisibility(View.VISIBLE);
                if (discussionBean.PopularComment.Level != null) {
                    itemHolder.txtLebel.setVisibility(View.VISIBLE);
                    itemHolder.txtLebel.setText(MessageFormat.format("{0}", discussionBean.PopularComment.LevelDescriptive));
                    // Cases fall through in groups of three: "1" to "3" get yellow, "4" to "6"
                    // green, "7" to "9" red, and any other string black, so "5" ends on green.
                    switch (discussionBean.PopularComment.Level) {
                        case "1":

                        case "2":

                        case "3":

                        itemHolder.txtLebel.setBackground(context.getResources().getDrawable(R.drawable.rectangle_yellow));
                        break;
                        case "4":

                        case "5":

                        case "6":

                            itemHolder.txtLebel.setBackground(context.getResources().getDrawable(R.drawable.rectangle_green));
                            break;
                        case "7":

                        case "8":

                        case "9":
                            itemHolder.txtLebel.setBackground(context.getResources().getDrawable(R.drawable.rectangle_red));
                            break;
                        default:
                            itemHolder.txtLebel.setBackground(context.getResources().getDrawable(R.drawable.rectangle_black));
                            break;
                    }
                } else {
                    itemHolder.txtLebel.setVisibility(View.GONE);
                }
                // The answered strip shows the comment's date framed by dots; a missing date hides
                // the strip even though it was made visible above.
                if (discussionBean.PopularComment.Date != null) {
                    itemHolder.layoutAnswerd.setVisibility(View.VISIBLE);
                    itemHolder.txtAnswerTime.setText(String.valueOf(" . " + AppUtil.getDisplayDate(AppUtil.convertToCurrentTimeZone(discussionBean.PopularComment.Date)) + " ."));
                } else {
                    itemHolder.layoutAnswerd.setVisibility(View.GONE);
                }
            } else {
                // Posts with no popular comment never show the answered strip, but they always
                // show a level badge.
                itemHolder.layoutAnswerd.setVisibility(View.GONE);
                itemHolder.txtLebel.setVisibility(View.VISIBLE);
                // The badge text is LevelDescriptive, while the color still comes from the numeric
                // Level string.
                if (discussionBean.Level != null) {
                    itemHolder.txtLebel.setText(MessageFormat.format("{0}", discussionBean.LevelDescriptive));
                    switch (discussionBean.Level) {
                        case "1":

                        case "2":

                        case "3":

                            itemHolder.txtLebel.setBackground(context.getResources().getDrawable(R.drawable.rectangle_yellow));
                            break;
                        case "4":

                        case "5":

                        case "6":

                            itemHolder.txtLebel.setBackground(context.getResources().getDrawable(R.drawable.rectangle_green));
                            break;
                        case "7":

                        case "8":

                        case "9":
                            itemHolder.txtLebel.setBackground(context.getResources().getDrawable(R.drawable.rectangle_red));
                            break;
                        default:
                            itemHolder.txtLebel.setBackground(context.getResources().getDrawable(R.drawable.rectangle_black));
                            break;
                    }
                } else {
                    // A post without a level is drawn as level 1 in yellow.
                    itemHolder.txtLebel.setText(MessageFormat.format("Level {0}", 1));
                    itemHolder.txtLebel.setBackground(context.getResources().getDrawable(R.drawable.rectangle_yellow));
                }
            }

            // The count shown is the net score: 7 upvotes and 2 downvotes show as 5, and
            // MessageFormat applies the locale's digit grouping to large values.
            itemHolder.likeCount.setText(MessageFormat.format("{0}", discussionBean.UpVotesCount - discussionBean.DownVotesCount));
            itemHolder.commentCount.setText(MessageFormat.format("{0}", discussionBean.CommentCount));
            // CreatedAt is shifted to the device time zone before it is formatted for display.
            itemHolder.relativeTime.setText(DateTimeFormatter.setFormattedDatTime(DateTimeFormatter.convertToCurrentTimeZone(discussionBean.CreatedAt)));

            // The icon font draws the filled or outline glyph chosen here, so the text sets the
            // button's state.
            if (discussionBean.IsUpvote)
                itemHolder.btnLike.setText(context.getResources().getString(R.string.icon_like_filled));
            else
                itemHolder.btnLike.setText(context.getResources().getString(R.string.icon_like));

            if (discussionBean.IsDownvote)
                itemHolder.btndisLike.setText(context.getResources().getString(R.string.icon_dislike_filled));
            else
                itemHolder.btndisLike.setText(context.getResources().getString(R.string.icon_dislike));

            // There are three follow states: already following, the user's own post (a view icon,
            // since you cannot follow yourself), and not following.
            if (discussionBean.IsFollower) {
                itemHolder.btnFollow.setText(context.getResources().getString(R.string.icon_following));
                itemHolder.textFollow.setText(R.string.text_following);
            }
            else if (discussionBean.UserId != null && discussionBean.UserId.equals(AppUtil.getUserId())){
                itemHolder.textFollow.setText(R.string.text_view);
                itemHolder.btnFollow.setText(context.getResources().getString(R.string.icon_eye));
            }
            else {
                itemHolder.textFollow.setText(R.string.text_follow);
                itemHolder.btnFollow.setText(context.getResources().getString(R.string.icon_add_recepients));
            }


            // Upvote toggles the local state first, then tells the server; the tap is tracked
            // whatever state it leaves.
            itemHolder.btnLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MainApplication.getInstance().trackEvent("Discussion", "Click", "Upvote by discussion Id-" + discussionBean.Id);

                    // Tapping an active upvote withdraws it: 4 up and 0 down becomes 3 up and 0
                    // down.
                    if (discussionBean.IsUpvote) {
                        discussionBean.IsUpvote = false;
                        discussionBean.UpVotesCount = discussionBean.UpVotesCount - 1;
                        itemHolder.btnLike.setText(context.getResources().getString(R.string.icon_like));

                    } else {
                        discussionBean.IsUpvote = true;
                        discussionBean.UpVotesCount = discussionBean.UpVotesCount + 1;
                        // An upvote replaces a downvote: 3 up and 1 down with a downvote active
                        // becomes 4 up and 0 down, moving the net from 2 to 4.
                        if (discussionBean.IsDownvote) {
                            discussionBean.IsDownvote = false;
                            discussionBean.DownVotesCount = discussionBean.DownVotesCount - 1;
                        }


                        itemHolder.btnLike.setText(context.getResources().getString(R.string.icon_like_filled));
                        itemHolder.btndisLike.setText(context.getResources().getString(R.string.icon_dislike));

                    }
                    // The net score is redrawn from the changed bean, so a rebind later shows the
                    // same value.
                    itemHolder.likeCount.setText(MessageFormat.format("{0}", discussionBean.UpVotesCount - discussionBean.DownVotesCount));

                    // The same likeForum call is sent whether the vote was added or withdrawn;
                    // both callbacks are empty, so the row keeps its local state whatever the
                    // server replies.
                    _forumService.likeForum(discussionBean.Id).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        }

                        @Override
                        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable e) {
                        }
                    });
                }
            });

            // Mirrors the upvote handler with the roles swapped, sending dislikeForum in both
            // directions.
            itemHolder.btndisLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainApplication.getInstance().trackEvent("Discussion", "Click", "Downvote by discussion Id-" + discussionBean.Id);

                    if (discussionBean.IsDownvote) {
                        discussionBean.IsDownvote = false;
                        discussionBean.DownVotesCount = discussionBean.DownVotesCount - 1;
                        itemHolder.btndisLike.setText(context.getResources().getString(R.string.icon_dislike));

                    } else {
                        discussionBean.IsDownvote = true;
                        discussionBean.DownVotesCount = discussionBean.DownVotesCount + 1;
                        // A downvote replaces an upvote, so at most one of the two flags is true
                        // after any tap.
                        if (discussionBean.IsUpvote) {
                            discussionBean.IsUpvote = false;
                            discussionBean.UpVotesCount = discussionBean.UpVotesCount - 1;
                        }

                        itemHolder.btnLike.setText(context.getResources().getString(R.string.icon_like));
                        itemHolder.btndisLike.setText(context.getResources().getString(R.string.icon_dislike_filled));
                    }
                    itemHolder.likeCount.setText(MessageFormat.format("{0}", discussionBean.UpVotesCount - discussionBean.DownVotesCount));

                    _forumService.dislikeForum(discussionBean.Id).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                        }

                        @Override
                        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable e) {

                        }
                    });
                }
            });

            // Follow toggles locally and sends followForum or unFollowForum to match the new
            // state.
            itemHolder.btnFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user's own post is shown with a view icon and ignores follow taps.
                    if(discussionBean.UserId != null && discussionBean.UserId.equals(AppUtil.getUserId()))
                        return;


                    // Unfollowing here shows the icon_follow glyph, which differs from the glyph
                    // the bind step uses for the same state.
                    if (discussionBean.IsFollower) {
                        discussionBean.IsFollower = false;
                        itemHolder.textFollow.setText(context.getResources().getString(R.string.text_follow));
                        itemHolder.btnFollow.setText(context.getResources().getString(R.string.icon_follow));

                        _forumService.unFollowForum(discussionBean.Id).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                            }

                            @Override
                            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable e) {

                            }
                        });
                    } else {
                        discussionBean.IsFollower = true;
                        itemHolder.textFollow.setText(context.getResources().getString(R.string.text_following));
                        itemHolder.btnFollow.setText(context.getResources().getString(R.string.icon_following));

                        _forumService.followForum(discussionBean.Id).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                            }

                            @Override
                            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable e) {

                            }
                        });
                    }
                }
            });

            // Tapping the row body opens the discussion detail for this post.
            itemHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays correct after rows above have been inserted or removed; the detail
                    // screen's return path can use it to refresh this row.
                    AppConstants.DISCUSSION_REFRESH_POSITION = holder.getAdapterPosition();
                    Intent intent = new Intent(context, DiscussionDetailActivity.class);
                    intent.putExtra("forumId", discussionBean.Id);
                    context.startActivity(intent);
                }
            });

            // Sharing sends only the post's subject, wrapped in a fixed invitation text.
            itemHolder.shareClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainApplication.getInstance().trackEvent("Discussion", "Click", "Share discussion Id-" + discussionBean.Id);
                    share(context, discussionBean.Subject);
                }
            });

            // The avatar opens the profile of whichever author the row shows: the popular
            // comment's when present, else the post's.
            itemHolder.layoutImageClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the chosen author's UserId is null, the tap does nothing, even when the
                    // other author has an id.
                    if (discussionBean.PopularComment != null) {
                        if (discussionBean.PopularComment.UserId != null) {
                            startTimeLineProfile(context, discussionBean.PopularComment.UserId);
                        }
                    } else {
                        if (discussionBean.UserId != null) {
                            startTimeLineProfile(context, discussionBean.UserId);
                        }
                    }
                }
            });

            // The level badge opens a dialog from AppUtil.
            itemHolder.txtLebel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtil.showLevelDialog(context);
                }
            });
            // Tapping the comment area opens the same detail screen as the row body, and also
            // records the position and tracks the event.
            itemHolder.layoutCommentClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConstants.DISCUSSION_REFRESH_POSITION = holder.getAdapterPosition();
                    MainApplication.getInstance().trackEvent("Discussion", "Click", "Comment by discussion Id-" + discussionBean.Id);
                    Intent intent = new Intent(context, DiscussionDetailActivity.class);
                    intent.putExtra("forumId", discussionBean.Id);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Delegates to the base class, which returns RecyclerView.NO_ID unless stable ids are set up.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * The count includes the spinner row while it is in the list.
     */
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holder for a discussion row; ButterKnife fills the annotated fields from the adapter_forum
     * layout.
     */
    public class ViewHolderItem extends RecyclerView.ViewHolder {
        @BindView(R.id.forumTags)
        TextView forumTags;
        @BindView(R.id.authorImage)
        ImageView authorImage;
        @BindView(R.id.authorName)
        TextView authorName;
        @BindView(R.id.relativeTime)
        TextView relativeTime;
        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.forumSubject)
        TextView forumSubject;
        @BindView(R.id.textFollow)
        TextView textFollow;
        @BindView(R.id.btnFollow)
        TextView btnFollow;
        @BindView(R.id.likeCount)
        TextView likeCount;
        @BindView(R.id.commentCount)
        TextView commentCount;
        @BindView(R.id.forumBody)
        ExpandableTextView forumBody;

        @BindView(R.id.btnLike)
        TextView btnLike;

        @BindView(R.id.btndisLike)
        TextView btndisLike;
        @BindView(R.id.btnComment)
        TextView btnComment;

        @BindView(R.id.txt_label)
        TextView txtLebel;
        @BindView(R.id.name_caps_show)
        TextView txtCapsName;
        @BindView(R.id.lay_image)
        RelativeLayout layoutImageClick;
        @BindView(R.id.layout_comment_click)
        LinearLayout layoutCommentClick;
        @BindView(R.id.layout_share_click)
        LinearLayout shareClick;
        @BindView(R.id.icon_time)
        TextView txtIconTime;
        @BindView(R.id.layout_answer)
        RelativeLayout layoutAnswerd;
        @BindView(R.id.answered_Time)
        TextView txtAnswerTime;
        /**
         * Set on each bind from the bean's tags and then shown in forumTags.
         */
        private String tags;
        /**
         * Fonts are applied once, when the holder is created, not on each bind, since recycled
         * holders keep them.
         */
        public ViewHolderItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            MainApplication.getInstance().setFontSemiBold(forumSubject);
            MainApplication.getInstance().setFontSemiBold(authorName);
            MainApplication.getInstance().setFontLightItalic(forumTags);
            MainApplication.getInstance().setFontRegular(forumBody);
            MainApplication.getInstance().setFontRegular(relativeTime);
            MainApplication.getInstance().setFontRegular(likeCount);
            MainApplication.getInstance().setFontRegular(commentCount);
            MainApplication.getInstance().setFontRegular(textFollow);
            // The icon-font buttons show glyphs, which is why the bind step sets their state
            // through setText.
            MainApplication.getInstance().setFontIconMoon(btnLike);
            MainApplication.getInstance().setFontIconMoon(btndisLike);
            MainApplication.getInstance().setFontIconMoon(btnComment);
            MainApplication.getInstance().setFontIconMoon(btnFollow);
            MainApplication.getInstance().setFontIconMoon(txtIconTime);
            MainApplication.getInstance().setFontRegular(txtAnswerTime);
        }

    }

    /**
     * Holder for the spinner row; its only view is the progress bar, made indeterminate on bind.
     */
    public class ViewHolderProgress extends RecyclerView.ViewHolder {
        @BindView(R.id.progress)
        ProgressBar progressBar;

        private ViewHolderProgress(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Opens the system chooser for a plain-text ACTION_SEND with a fixed subject line.
     */
    private void share(Context context, String forumSubject) {
        // The subject is quoted inside the message; a null subject appears as the text null.
        String shareBody = "Hey! I thought you could help a parent seeking an answer on \"" + forumSubject + "\" on the Hello Parent App. " +
                "Reply to the question here https://app-download.example/app";
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Can you help with this Question");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser title is empty, so the system shows its default heading.
        context.startActivity(Intent.createChooser(sharingIntent, ""));
    }

    /**
     * Opens the timeline profile of the given user.
     */
    private void startTimeLineProfile(Context ct ,String userId) {
        // Clears the shared timeline refresh flags and position before the profile screen starts,
        // so that screen starts without a pending refresh.
        AppConstants.TimeLineRefresh =false;
        AppConstants.TimeLineRefreshProfile =false;
        AppConstants.RefreshPosition=-1;
        Intent intent = new Intent(ct, TimeLineProfileActivity.class);
        intent.putExtra("timelineUserId", userId);
        ct.startActivity(intent);
    }
}
