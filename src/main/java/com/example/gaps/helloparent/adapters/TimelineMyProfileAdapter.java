/*
 * Feeds a RecyclerView with at most three timeline items, each shown as a post row or a poll row
 * according to the item's TypeLabel. getItemViewType maps the label to a view type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills the views
 * and attaches click listeners. Those listeners open comment, profile, detail, web, blog, video or
 * image screens, toggle likes, share, or offer delete and report. The context is cast to
 * MyProfileActivity to start screens and to call deletePost, votingSubmit and showReportDialog, so
 * it must be that activity. Most navigation handlers write the tapped index into
 * AppConstants.RefreshPosition first, and like taps change the TimeLineData objects in mDataList
 * directly.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.BlogDisplayActivity;
import com.example.gaps.helloparent.activities.MyProfileActivity;
import com.example.gaps.helloparent.activities.TimeLineCommentActivity;
import com.example.gaps.helloparent.activities.TimeLineDetailsActivity;
import com.example.gaps.helloparent.activities.TimeLineImageViewPager;
import com.example.gaps.helloparent.activities.TimeLineProfileActivity;
import com.example.gaps.helloparent.activities.TimeLineWebActivity;
import com.example.gaps.helloparent.domain.BaseEntity;
import com.example.gaps.helloparent.domain.Dimension;
import com.example.gaps.helloparent.domain.TimeLineData;
import com.example.gaps.helloparent.domain.User;
import com.example.gaps.helloparent.listener.MyClickListenerPoll;
import com.example.gaps.helloparent.listener.TimelineItemClickListener;
import com.example.gaps.helloparent.services.PreferenceService;
import com.example.gaps.helloparent.services.TimeLineServices;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppConstants;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.DateTimeFormatter;
import com.example.gaps.helloparent.utility.JCropImageView;
import com.google.android.youtube.player.YouTubeStandalonePlayer;

import java.text.MessageFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder receives a plain ViewHolder. Each
 * branch casts it to the holder type that the item's label implies.
 */
public class TimelineMyProfileAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, kept by reference as passed in. Like taps change its items in place, and every
     * position lookup reads from it.
     */
    private List<TimeLineData> mDataList;
    /**
     * Cast to MyProfileActivity wherever a screen is started or an activity method is called, so
     * it must be that activity.
     */
    private Context context;

    /**
     * Signed-in user parsed from the stored PFUser preference. Only its Image is used, for the
     * avatar beside the comment prompt; a null user falls back to a default drawable.
     */
    private User user;

    /**
     * Single service instance, created in the constructor and reused for every like request from
     * any row.
     */
    TimeLineServices services;

    public TimelineMyProfileAdapter(Context context, List<TimeLineData> dataList) {
        this.context = context;
        this.mDataList = dataList;
        // Parsed once here; the user field is not read from preferences again during this
        // adapter's lifetime.
        this.user = BaseEntity.fromJson(new PreferenceService().getString("PFUser"), User.class);
        services = new TimeLineServices();
    }

    /**
     * Holder for the item_timeline layout: author header, media or link preview,
     * like/comment/share bar and a popular-comment strip.
     */
    public class ViewHolderPost extends RecyclerView.ViewHolder {

        //Top
        @BindView(R.id.lay_image)
        RelativeLayout layoutProfileClick;
        @BindView(R.id.userImage)
        ImageView userImage;
        @BindView(R.id.txt_username)
        TextView txtUserName;
        @BindView(R.id.txt_userlevel)
        TextView txtUserLabel;
        @BindView(R.id.icon_time)
        TextView iconTime;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.txt_username_caps)
        TextView txtUserCaps;
        @BindView(R.id.icon_arrow_right)
        ImageView iconRightArrow;
        //Middle
        @BindView(R.id.layout_image)
        LinearLayout layoutImage;
        /**
         * Main media image. Its height is set on each bind when the item has attachments.
         */
        @BindView(R.id.img_middle)
        JCropImageView imgMiddle;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_body)
        TextView txtBody;
        @BindView(R.id.txt_desription)
        TextView txtDescription;


        //Bottom
        @BindView(R.id.layout_like)
        RelativeLayout layoutLikeClick;
        @BindView(R.id.layout_comment)
        RelativeLayout layoutCommentClick;
        @BindView(R.id.layout_share)
        RelativeLayout layoutShareClick;

        /**
         * Shows a heart glyph taken from R.string.icon_heart_fill or icon_heart_empty, as text
         * rather than a drawable.
         */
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



        @BindView(R.id.layout_below_img)
        LinearLayout layoutBelowImage;
        @BindView(R.id.img_play)
        ImageView imgPlay;
        @BindView(R.id.img_left)
        ImageView imgLeft;
        @BindView(R.id.img_right)
        ImageView imgRight;
        @BindView(R.id.layout_right_img)
        FrameLayout layoutRightImage;

        /**
         * Overlay made visible when a post has more than three attachments.
         */
        @BindView(R.id.layout_shadow)
        RelativeLayout layoutShadow;

        //Last
        @BindView(R.id.layout_comment_show)
        LinearLayout layoutCommentShow;
        @BindView(R.id.img_user_give_comment)
        ImageView imgGiveUserComment;
        @BindView(R.id.txt_give_comment)
        TextView txtGiveComment;
        @BindView(R.id.recycler_comment)
        RecyclerView recyclerViewComments;

        /**
         * Visible only when the item's IsPinned is true.
         */
        @BindView(R.id.icon_pinned)
        ImageView IconPinned;

        /**
         * ButterKnife.bind must run first. Until it does, every annotated field is null and the
         * font calls below would throw.
         */
        public ViewHolderPost(View view) {
            super(view);
            ButterKnife.bind(this, view);

            MainApplication.getInstance().setFontIconMoon(iconTime);
            MainApplication.getInstance().setFontIconMoon(iconComment);
            MainApplication.getInstance().setFontIconMoon(iconShare);
            MainApplication.getInstance().setFontSemiBold(txtUserName);

            MainApplication.getInstance().setFontRegular(txtUserLabel);
            MainApplication.getInstance().setFontRegular(txtTime);
            MainApplication.getInstance().setFontRegular(txtTitle);
            MainApplication.getInstance().setFontRegular(txtBody);
            MainApplication.getInstance().setFontRegular(txtDescription);
            MainApplication.getInstance().setFontRegular(txtLike);
            MainApplication.getInstance().setFontRegular(txtComment);
            MainApplication.getInstance().setFontRegular(txtShare);
            MainApplication.getInstance().setFontRegular(txtGiveComment);

            // A tap anywhere on the row opens the details screen for this item.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION (-1) while the row is being removed
                    // or before layout settles. The guard keeps mDataList.get from being called
                    // with that value.
                    if (mDataList.size() > 0 && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Recorded in the shared AppConstants.RefreshPosition before navigating,
                        // like most navigation handlers in this adapter.
                        AppConstants.RefreshPosition = getAdapterPosition();
                        startDetailsPage(mDataList.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    /**
     * Holder for the item_timeline_vote layout. It has the same header, action bar and comment
     * strip as a post, but a vote-option list, ended label and vote count instead of media.
     */
    public class ViewHolderPoll extends RecyclerView.ViewHolder {

        //Top
        @BindView(R.id.lay_image)
        RelativeLayout layoutProfileClick;
        @BindView(R.id.userImage)
        ImageView userImage;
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
        @BindView(R.id.txt_username_caps)
        TextView txtUserCaps;
        @BindView(R.id.icon_arrow_right)
        ImageView iconRightArrow;

        //Bottom
        @BindView(R.id.layout_like)
        RelativeLayout layoutLikeClick;
        @BindView(R.id.layout_comment)
        RelativeLayout layoutCommentClick;
        @BindView(R.id.layout_share)
        RelativeLayout layoutShareClick;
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


        //Comments
        @BindView(R.id.layout_comment_show)
        LinearLayout layoutCommentShow;
        @BindView(R.id.img_user_give_comment)
        ImageView imgGiveUserComment;
        @BindView(R.id.txt_give_comment)
        TextView txtGiveComment;
        @BindView(R.id.recycler_comment)
        RecyclerView recyclerViewComments;
        @BindView(R.id.icon_pinned)
        ImageView IconPinned;

        /**
         * Lists PollOptions through a TimelineVoteAdapter that is built fresh on each bind.
         */
        @BindView(R.id.recycler_vote)
        RecyclerView recyclerViewVote;
        @BindView(R.id.txt_poll_ended)
        TextView txtPollEnded;
        @BindView(R.id.txt_vote_count)
        TextView txtVoteCount;

        /**
         * Same bind-then-fonts order as ViewHolderPost; here txtPollEnded and txtVoteCount also
         * get the regular font.
         */
        public ViewHolderPoll(View view) {
            super(view);
            ButterKnife.bind(this, view);

            MainApplication.getInstance().setFontIconMoon(iconTime);
            MainApplication.getInstance().setFontIconMoon(iconComment);
            MainApplication.getInstance().setFontIconMoon(iconShare);
            MainApplication.getInstance().setFontSemiBold(txtUserName);
            MainApplication.getInstance().setFontRegular(txtUserLabel);
            MainApplication.getInstance().setFontRegular(txtTime);
            MainApplication.getInstance().setFontRegular(txtLike);
            MainApplication.getInstance().setFontRegular(txtComment);
            MainApplication.getInstance().setFontRegular(txtShare);
            MainApplication.getInstance().setFontRegular(txtGiveComment);
            MainApplication.getInstance().setFontRegular(txtBody);
            MainApplication.getInstance().setFontRegular(txtPollEnded);
            MainApplication.getInstance().setFontRegular(txtVoteCount);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same guard as the post row: no navigation when the list is empty or the
                    // holder has no position.
                    if (mDataList.size() > 0 && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        AppConstants.RefreshPosition = getAdapterPosition();
                        startDetailsPage(mDataList.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three whatever the list size: 5 items show 3, 2 items show 2, and
        // an empty list shows none.
        return mDataList.size() < 3 ? mDataList.size() : 3;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // TypeLabel must be non-null, since a switch on a null String throws NullPointerException.
        // Matching is case-sensitive: "Post" gives 1, "Poll" gives 2, and any other label gives
        // -1.
        String type = mDataList.get(position).TypeLabel;
        //1-post, 2-poll
        switch (type) {
            case "Post":
                return 1;
            case "Poll":
                return 2;
            default:
                return -1;
        }
    }

    /**
     * Plain list access with no bounds check; callers pass adapter positions.
     */
    public TimeLineData getItem(int position) {
        return mDataList.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            case 1:
                // attachToRoot is false because RecyclerView adds the row itself; parent is passed
                // only so the layout's root params resolve against it.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timeline, parent, false);
                return new ViewHolderPost(v);
            case 2:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timeline_vote, parent, false);
                return new ViewHolderPoll(v);
        }
        // Any other view type, such as the -1 from an unknown label, gets a holder wrapping a bare
        // empty View. onBindViewHolder then leaves it alone, because its type also resolves to -1
        // there.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position2) {
        // Final copy of the bind-time index, captured by the comment and vote listeners below. The
        // other handlers read holder.getAdapterPosition() at click time instead.
        final int position = position2;
        // The item is read by the holder's current adapter position, not by position2; a null item
        // leaves the row unbound.
        final TimeLineData data = getItem(holder.getAdapterPosition());
        if (data == null)
            return;

        // The type is recomputed from the label rather than read from the holder. A label other
        // than Post or Poll leaves typeId at -1, and nothing is bound.
        String type = data.TypeLabel;
        //1-post, 2-poll
        int typeId = -1;
        switch (type) {
            case "Post":
                typeId = 1;
                break;
            case "Poll":
                typeId = 2;
                break;
        }

        switch (typeId) {
            case 1:
                // Screen width in pixels from these metrics drives every media size in this
                // branch.
                DisplayMetrics displayMetrics2 = context.getResources().getDisplayMetrics();
                ((ViewHolderPost) holder).txtUserName.setText(MessageFormat.format("{0}", data.CreatedBy.Name));

                //Level
                if (data.CreatedBy.Level != null) {
                    ((ViewHolderPost) holder).txtUserLabel.setVisibility(View.VISIBLE);
                    ((ViewHolderPost) holder).txtUserLabel.setText(MessageFormat.format("{0}", data.CreatedBy.LevelDescriptive));
                } else {
                    ((ViewHolderPost) holder).txtUserLabel.setVisibility(View.GONE);
                }

                //Set UserImage
                if (data.CreatedBy.Image != null) {
                    ((ViewHolderPost) holder).txtUserCaps.setVisibility(View.GONE);
                    ((ViewHolderPost) holder).userImage.setVisibility(View.VISIBLE);
                    // Loads the author's avatar scaled to 200 px and circle-cropped, showing the
                    // default user drawable until it arrives.
                    GlideApp.with(context).load(data.CreatedBy.Image).placeholder(R.drawable.user)
                            .override(200).circleCrop().into(((ViewHolderPost) holder).userImage);

                } else {
                    ((ViewHolderPost) holder).txtUserCaps.setVisibility(View.VISIBLE);
                    ((ViewHolderPost) holder).userImage.setVisibility(View.GONE);

                    // Without an image, the avatar becomes the first character of the author's
                    // name. With a null name the initials view is still shown, but its text is
                    // left as it was.
                    if (data.CreatedBy.Name != null)
                        ((ViewHolderPost) holder).txtUserCaps.setText(MessageFormat.format("{0}", data.CreatedBy.Name.charAt(0)));
                }

                //Pinned
                if (data.IsPinned) {
                    ((ViewHolderPost) holder).IconPinned.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolderPost) holder).IconPinned.setVisibility(View.GONE);
                }

                // LinkTypeString is compared ignoring case and must be non-null here. YouTube and
                // video links get the play overlay.
                if (data.LinkTypeString.equalsIgnoreCase("YouTube") || data.LinkTypeString.equalsIgnoreCase("video")) {
                    ((ViewHolderPost) holder).imgPlay.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolderPost) holder).imgPlay.setVisibility(View.GONE);
                }

                ((ViewHolderPost) holder).txtTime.setText(DateTimeFormatter.setFormattedDatTime(DateTimeFormatter.convertToCurrentTimeZone(data.CreatedAt)));

                // Null, empty or whitespace-only bodies hide the text view. Any other body passes
                // through AppUtil.addnewLine and is rendered as HTML.
                if (data.Body == null || data.Body.trim().equalsIgnoreCase("")) {
                    ((ViewHolderPost) holder).txtBody.setVisibility(View.GONE);
                } else {
                    ((ViewHolderPost) holder).txtBody.setVisibility(View.VISIBLE);
                    ((ViewHolderPost) holder).txtBody.setText(Html.fromHtml(AppUtil.addnewLine(data.Body)));
                }

                // Gap in pixels placed left of the right thumbnail when three or more images show.
                int screenMargin = 5;
                // Attachments take priority over a link preview: with any attachment, the title
                // and description are hidden and only images show. Attachments must be non-null.
                if (data.Attachments.size() > 0) {
                    ((ViewHolderPost) holder).txtDescription.setVisibility(View.GONE);
                    ((ViewHolderPost) holder).txtTitle.setVisibility(View.GONE);

                    ((ViewHolderPost) holder).imgMiddle.setVisibility(View.VISIBLE);
                    // Default height equals the screen width, so with two or more attachments the
                    // main image is square.
                    int height = displayMetrics2.widthPixels;
                    if (data.Attachments.size() == 1) {
                        // With exactly one attachment, the height follows its aspect ratio. On a
                        // 1080 px screen, an 800 by 600 image gives 1080*600/800 = 810 px.
                        height = getHeightOfImage(context, data.Attachments.get(0).Dimensions);
                    }
                    ((ViewHolderPost) holder).imgMiddle.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
                    // Requests a bitmap a third of the screen width by half the view height. For
                    // 1080 and 810 that is 360 by 405 px, smaller than the view itself.
                    GlideApp.with(context).load(data.Attachments.get(0).Url)
                            .override(displayMetrics2.widthPixels / 3, height / 2)
                            .into(((ViewHolderPost) holder).imgMiddle);

                    //Two photos
                    if (data.Attachments.size() > 1) {
                        ((ViewHolderPost) holder).layoutBelowImage.setVisibility(View.VISIBLE);
                        // The second attachment goes into the left thumbnail, requested at 250 px
                        // and center-cropped.
                        GlideApp.with(context).load(data.Attachments.get(1).Url).override(250).centerCrop().into(((ViewHolderPost) holder).imgLeft);
                    } else {
                        ((ViewHolderPost) holder).layoutBelowImage.setVisibility(View.GONE);
                    }

                    // Half the screen width, the side of each thumbnail slot; 1080 px gives 540.
                    int widthSize = displayMetrics2.widthPixels / 2;
                    //Three photos
                    if (data.Attachments.size() > 2) {
                        // With a third image on a 1080 px screen, the right frame gets a 540 by
                        // 540 slot with a 5 px left margin. The left image narrows to 540 - (5 +
                        // 10) = 525 px, so the row totals 525 + 5 + 540 = 1070 px.
                        LinearLayout.LayoutParams ly = new LinearLayout.LayoutParams(widthSize, widthSize);
                        ly.setMargins(screenMargin, 0, 0, 0);
                        ((ViewHolderPost) holder).layoutRightImage.setVisibility(View.VISIBLE);
                        ((ViewHolderPost) holder).layoutRightImage.setLayoutParams(ly);
                        ((ViewHolderPost) holder).imgLeft.setLayoutParams(new LinearLayout.LayoutParams(widthSize - (screenMargin + 10), widthSize));
                        // The third attachment fills the right thumbnail, at the same 250 px
                        // center-crop as the left one.
                        GlideApp.with(context).load(data.Attachments.get(2).Url).override(250).centerCrop().into(((ViewHolderPost) holder).imgRight);
                    } else {
                        ((ViewHolderPost) holder).layoutRightImage.setVisibility(View.GONE);
                    }

                    //More Photos options
                    if (data.Attachments.size() > 3) {
                        ((ViewHolderPost) holder).layoutShadow.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolderPost) holder).layoutShadow.setVisibility(View.GONE);
                    }
                } else {

                    ((ViewHolderPost) holder).layoutBelowImage.setVisibility(View.GONE);

                    // Without attachments the link preview is used. Its image, title and
                    // description each show only when MetaLink and that field are non-null.
                    if (data.MetaLink != null && data.MetaLink.Image != null) {
                        ((ViewHolderPost) holder).imgMiddle.setVisibility(View.VISIBLE);
                        // The preview image is requested as a square a third of the screen width,
                        // e.g. 360 px on a 1080 px screen.
                        GlideApp.with(context).load(data.MetaLink.Image)
                                .override(displayMetrics2.widthPixels / 3, displayMetrics2.widthPixels / 3)
                                .into(((ViewHolderPost) holder).imgMiddle);

                    } else {
                        ((ViewHolderPost) holder).imgMiddle.setVisibility(View.GONE);
                    }

                    // Title and description may carry HTML, so both are rendered through
                    // Html.fromHtml.
                    if (data.MetaLink != null && data.MetaLink.Title != null) {
                        ((ViewHolderPost) holder).txtTitle.setVisibility(View.VISIBLE);
                        ((ViewHolderPost) holder).txtTitle.setText(Html.fromHtml(data.MetaLink.Title));
                    } else {
                        ((ViewHolderPost) holder).txtTitle.setVisibility(View.GONE);
                    }

                    if (data.MetaLink != null && data.MetaLink.Description != null) {
                        ((ViewHolderPost) holder).txtDescription.setVisibility(View.VISIBLE);
                        ((ViewHolderPost) holder).txtDescription.setText(Html.fromHtml(data.MetaLink.Description));
                    } else {
                        ((ViewHolderPost) holder).txtDescription.setVisibility(View.GONE);
                    }
                }

                //Bottom
                if (data.IsUpvote) {
                    ((ViewHolderPost) holder).iconLike.setText(context.getResources().getString(R.string.icon_heart_fill));
                } else {
                    ((ViewHolderPost) holder).iconLike.setText(context.getResources().getString(R.string.icon_heart_empty));
                }
                ((ViewHolderPost) holder).txtLike.setText(MessageFormat.format("{0} " + context.getResources().getString(R.string.txt_like), data.LikesCount));
                ((ViewHolderPost) holder).txtComment.setText(MessageFormat.format("{0} " + context.getResources().getString(R.string.txt_comment), data.CommentsCount));

                //Popular Comment
                if (data.PopularComment != null) {
                    ((ViewHolderPost) holder).layoutCommentShow.setVisibility(View.VISIBLE);

                    ((ViewHolderPost) holder).recyclerViewComments.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    ((ViewHolderPost) holder).recyclerViewComments.setHasFixedSize(true);
                    // The strip appears when PopularComment is non-null. Its list shows
                    // PopularComments through a new TimelineCommentsAdapter made on each bind.
                    TimelineCommentsAdapter commentsAdapter2 = new TimelineCommentsAdapter(context, data.Id, data.PopularComments);
                    ((ViewHolderPost) holder).recyclerViewComments.setAdapter(commentsAdapter2);
                    ((ViewHolderPost) holder).recyclerViewComments.setNestedScrollingEnabled(false);

                    // Tapping a listed comment opens the comment screen with the id the comments
                    // adapter passes back.
                    commentsAdapter2.setOnClickListener(new TimelineItemClickListener() {
                        @Override
                        public void onItemClick(View view, String id) {
                            // Uses the position captured at bind time, not the holder's position
                            // at click time.
                            AppConstants.RefreshPosition = position;
                            Intent intent;
                            intent = new Intent(((MyProfileActivity) context), TimeLineCommentActivity.class);
                            intent.putExtra("id", id);
                            ((MyProfileActivity) context).startActivity(intent);
                        }
                    });

                    // The signed-in user's avatar, not the author's, sits beside the comment
                    // prompt. A missing user or image falls back to the default drawable.
                    if (user != null && user.Image != null) {
                        GlideApp.with(context).load(user.Image).placeholder(R.drawable.user)
                                .override(200).into(((ViewHolderPost) holder).imgGiveUserComment);

                    } else {
                        ((ViewHolderPost) holder).imgGiveUserComment.setImageResource(R.drawable.user);
                    }
                } else {
                    ((ViewHolderPost) holder).layoutCommentShow.setVisibility(View.GONE);
                }

                 /*  Events   */
                //click to view more comment  page
                ((ViewHolderPost) holder).layoutCommentShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The comment strip and the comment button both open the same comment
                        // screen for this item's Id.
                        MainApplication.getInstance().trackEvent("Timeline", "Comment", "Comment page open");
                        AppConstants.RefreshPosition = holder.getAdapterPosition();
                        Intent intent = new Intent((MyProfileActivity) context, TimeLineCommentActivity.class);
                        intent.putExtra("id", data.Id);
                        ((MyProfileActivity) context).startActivity(intent);
                    }
                });

                //click to view more comment  page
                ((ViewHolderPost) holder).layoutCommentClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainApplication.getInstance().trackEvent("Timeline", "Comment", "Comment page open");
                        AppConstants.RefreshPosition = holder.getAdapterPosition();
                        Intent intent = new Intent((MyProfileActivity) context, TimeLineCommentActivity.class);
                        intent.putExtra("id", data.Id);
                        ((MyProfileActivity) context).startActivity(intent);

                    }
                });

                //Likes Click
                ((ViewHolderPost) holder).layoutLikeClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        MainApplication.getInstance().trackEvent("Timeline", "Like", "Like timeline id - " + data.Id);

                        // The flag and count on the shared TimeLineData change, and the heart and
                        // label update, before the server call. A rebound row therefore shows the
                        // new state: liked with 4 likes becomes unliked with 3.
                        if (data.IsUpvote) {
                            data.IsUpvote = false;
                            data.LikesCount = data.LikesCount - 1;
                            ((ViewHolderPost) holder).iconLike.setText(context.getResources().getString(R.string.icon_heart_empty));
                        } else {
                            data.IsUpvote = true;
                            data.LikesCount = data.LikesCount + 1;
                            ((ViewHolderPost) holder).iconLike.setText(context.getResources().getString(R.string.icon_heart_fill));
                        }
                        ((ViewHolderPost) holder).txtLike.setText(MessageFormat.format("{0} " + context.getResources().getString(R.string.txt_like), data.LikesCount));

                        // Plays the bounce animation on the heart after its glyph changes.
                        AppUtil.bounceAnimation(context, ((ViewHolderPost) holder).iconLike);

                        // Sends the like toggle for the current user. Both callbacks are empty, so
                        // the local state stays as set above whatever the server replies.
                        services.likePerform(AppUtil.getUserId(), data.Id).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                            }
                        });
                    }
                });

                //Share
                ((ViewHolderPost) holder).layoutShareClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainApplication.getInstance().trackEvent("Timeline", "Share", "Share timeline id - " + data.Id);
                        // Shares a fixed invitation text, not this item's content.
                        share((MyProfileActivity) context);
                    }
                });

                ((ViewHolderPost) holder).layoutImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap on the media area is routed by link type first, then by URL;
                        // otherwise it opens the image pager.
                        AppConstants.RefreshPosition = holder.getAdapterPosition();

                        // YouTube links go to the standalone player. Video links go to
                        // AppUtil.openExoPlayer with the label "Video".
                        if (data.LinkTypeString.equalsIgnoreCase("YouTube")) {
                            playYouTube(data.Url);
                        } else if (data.LinkTypeString.equalsIgnoreCase("video")) {
                            AppUtil.openExoPlayer(context, data.Url, "Video", false, false);
                        } else if (data.Url != null && !data.Url.trim().isEmpty()) {

                            // A URL containing webUrl plus "blogs", compared in lower case, opens
                            // the in-app blog screen. The blog id is whatever follows the last
                            // hyphen, so .../blogs/sleep-tips-42 gives 42. A URL with no hyphen
                            // passes whole, since lastIndexOf returns -1 and -1 + 1 = 0.
                            if (data.Url.toLowerCase().contains((((MyProfileActivity) context).getResources().getString(R.string.webUrl) + "blogs").toLowerCase())) {
                                Intent intent = new Intent((MyProfileActivity) context, BlogDisplayActivity.class);
                                intent.putExtra("blogId", data.Url.substring(data.Url.lastIndexOf("-") + 1));
                                ((MyProfileActivity) context).startActivity(intent);
                            } else {
                                Intent intent = new Intent(((MyProfileActivity) context), TimeLineWebActivity.class);
                                // Like the body-link branch below, this passes "" when MetaLink
                                // is null.
                                intent.putExtra("title", data.MetaLink != null ? data.MetaLink.Title : "");
                                intent.putExtra("url", data.Url);
                                ((MyProfileActivity) context).startActivity(intent);
                            }
                        } else {
                            // With no matching link type and a null or blank URL, the whole item
                            // is passed as JSON under data to the image pager.
                            Intent intent = new Intent(((MyProfileActivity) context), TimeLineImageViewPager.class);
                            intent.putExtra("data", data.toJson());
                            ((MyProfileActivity) context).startActivity(intent);
                        }
                    }
                });

                ((ViewHolderPost) holder).txtBody.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppConstants.RefreshPosition = holder.getAdapterPosition();

                        // A body that AppUtil.isURlMatch accepts is handled like a media link. Any
                        // other body opens the details page.
                        if ((data.Body != null) && !data.Body.toString().trim().equalsIgnoreCase("") && AppUtil.isURlMatch(data.Body)) {
                            // The URL comes from AppUtil.getURL. Blog detection and id extraction
                            // then work as in the media handler above.
                            String mUrl = AppUtil.getURL(data.Body.toString());
                            if (mUrl.toLowerCase().contains((((MyProfileActivity) context).getResources().getString(R.string.webUrl) + "blogs").toLowerCase())) {
                                Intent intent = new Intent((MyProfileActivity) context, BlogDisplayActivity.class);
                                intent.putExtra("blogId", mUrl.substring(mUrl.lastIndexOf("-") + 1));
                                ((MyProfileActivity) context).startActivity(intent);

                            } else {
                                Intent intent = new Intent(((MyProfileActivity) context), TimeLineWebActivity.class);
                                intent.putExtra("title", data.MetaLink != null ? data.MetaLink.Title : "");
                                intent.putExtra("url", mUrl);
                                ((MyProfileActivity) context).startActivity(intent);
                            }
                        } else {
                            // Looks the item up again by the holder's position at click time, then
                            // opens details as the row click does.
                            startDetailsPage(mDataList.get(holder.getAdapterPosition()));
                        }
                    }
                });

                ((ViewHolderPost) holder).iconRightArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The arrow depends on authorship: the author gets the delete/report
                        // popup, and anyone else goes straight to the report dialog.
                        // AppUtil.getUserId() must be non-null here.
                        if( AppUtil.getUserId().equals(data.CreatedBy.Id)){
                            showPopupMenu((MyProfileActivity) context, ((ViewHolderPost) holder).iconRightArrow, data, holder.getAdapterPosition());
                        }else{
                            ((MyProfileActivity) context).showReportDialog(data.Id, holder.getAdapterPosition());
                        }
                    }
                });

                ((ViewHolderPost) holder).layoutProfileClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainApplication.getInstance().trackEvent("Timeline", "Click", "Profile");
                        // The avatar area and the name both open the author's profile, keyed by
                        // CreatedBy.Id.
                        startTimeLineProfile((MyProfileActivity) context, data.CreatedBy.Id);
                    }
                });
                ((ViewHolderPost) holder).txtUserName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainApplication.getInstance().trackEvent("Timeline", "Click", "Profile");
                        startTimeLineProfile((MyProfileActivity) context, data.CreatedBy.Id);
                    }
                });

                ((ViewHolderPost) holder).txtUserLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainApplication.getInstance().trackEvent("Timeline", "Click", "Level");
                        // Tapping the level label opens AppUtil's level dialog.
                        AppUtil.showLevelDialog(context);
                    }
                });
                break;
            // Poll branch. Header, like, share, menu and comment handling match the post branch;
            // there is no media, and a vote list is added.
            case 2:
                ((ViewHolderPoll) holder).txtUserName.setText(MessageFormat.format("{0}", data.CreatedBy.Name));

                //Level
                if (data.CreatedBy.Level != null) {
                    ((ViewHolderPoll) holder).txtUserLabel.setVisibility(View.VISIBLE);
                    ((ViewHolderPoll) holder).txtUserLabel.setText(MessageFormat.format("{0}", data.CreatedBy.LevelDescriptive));
                } else {
                    ((ViewHolderPoll) holder).txtUserLabel.setVisibility(View.GONE);
                }

                //Set UserImage
                if (data.CreatedBy.Image != null) {
                    ((ViewHolderPoll) holder).txtUserCaps.setVisibility(View.GONE);
                    ((ViewHolderPoll) holder).userImage.setVisibility(View.VISIBLE);
                    GlideApp.with(context).load(data.CreatedBy.Image).placeholder(R.drawable.user)
                            .override(200).circleCrop().into(((ViewHolderPoll) holder).userImage);

                } else {
                    ((ViewHolderPoll) holder).txtUserCaps.setVisibility(View.VISIBLE);
                    ((ViewHolderPoll) holder).userImage.setVisibility(View.GONE);

                    // The initial is built by string concatenation here, where posts use
                    // MessageFormat; both give the name's first character.
                    if (data.CreatedBy.Name != null)
                        ((ViewHolderPoll) holder).txtUserCaps.setText("" + data.CreatedBy.Name.charAt(0));
                }

                //Pinned
                if (data.IsPinned) {
                    ((ViewHolderPoll) holder).IconPinned.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolderPoll) holder).IconPinned.setVisibility(View.GONE);
                }

                ((ViewHolderPoll) holder).txtTime.setText(DateTimeFormatter.setFormattedDatTime(DateTimeFormatter.convertToCurrentTimeZone(data.CreatedAt)));
                ((ViewHolderPoll) holder).txtBody.setText(MessageFormat.format("{0}", data.Body != null ? data.Body : ""));

                //Bottom
                if (data.IsUpvote) {
                    ((ViewHolderPoll) holder).iconLike.setText(context.getResources().getString(R.string.icon_heart_fill));
                } else {
                    ((ViewHolderPoll) holder).iconLike.setText(context.getResources().getString(R.string.icon_heart_empty));
                }
                ((ViewHolderPoll) holder).txtLike.setText(MessageFormat.format("{0} " + context.getResources().getString(R.string.txt_like), data.LikesCount));
                ((ViewHolderPoll) holder).txtComment.setText(MessageFormat.format("{0} " + context.getResources().getString(R.string.txt_comment), data.CommentsCount));

                //Setup Vote --------------------
                ((ViewHolderPoll) holder).recyclerViewVote.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                ((ViewHolderPoll) holder).recyclerViewVote.setHasFixedSize(true);
                // A new TimelineVoteAdapter per bind gets the bind-time position, poll id, the
                // IsPolled and HasEnded flags, and the options.
                final TimelineVoteAdapter voteAdapter = new TimelineVoteAdapter(context, position, data.Id, data.IsPolled, data.HasEnded, data.PollOptions);
                ((ViewHolderPoll) holder).recyclerViewVote.setAdapter(voteAdapter);
                ((ViewHolderPoll) holder).recyclerViewVote.setNestedScrollingEnabled(false);

                // Vote taps are routed by the id of the tapped view. icon_voted is ignored, and
                // layout_voting_click passes postId, voteId and poolPosition to
                // MyProfileActivity.votingSubmit.
                voteAdapter.setOnClickListener(new MyClickListenerPoll() {
                    @Override
                    public void onItemClick(View view, String postId, String voteId, int poolPosition) {
                        switch (view.getId()) {
                            case R.id.icon_voted:
                                break;
                            case R.id.layout_voting_click:
                                // Submits only when the captured bind-time position is not
                                // NO_POSITION.
                                if (position != RecyclerView.NO_POSITION) {
                                    ((MyProfileActivity)context).votingSubmit(postId, voteId, poolPosition);
                                }
                                break;
                        }
                    }
                });

                ((ViewHolderPoll) holder).txtVoteCount.setText(MessageFormat.format("{0} Vote", data.TotalVoteCount));

                // The ended label depends only on HasEnded; the vote adapter receives the same
                // flag separately.
                if (data.HasEnded) {
                    ((ViewHolderPoll) holder).txtPollEnded.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolderPoll) holder).txtPollEnded.setVisibility(View.GONE);
                }

                //Setup Comment --------------------
                if (data.PopularComment != null) {
                    ((ViewHolderPoll) holder).layoutCommentShow.setVisibility(View.VISIBLE);

                    ((ViewHolderPoll) holder).recyclerViewComments.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    ((ViewHolderPoll) holder).recyclerViewComments.setHasFixedSize(true);
                    // Built the same way as the post branch: the list shows PopularComments once
                    // PopularComment is non-null.
                    TimelineCommentsAdapter commentsAdapter = new TimelineCommentsAdapter(context, data.Id, data.PopularComments);
                    ((ViewHolderPoll) holder).recyclerViewComments.setAdapter(commentsAdapter);
                    ((ViewHolderPoll) holder).recyclerViewComments.setNestedScrollingEnabled(false);

                    commentsAdapter.setOnClickListener(new TimelineItemClickListener() {
                        @Override
                        public void onItemClick(View view, String id) {
                            // The bind-time position again, as in the post branch's comment
                            // listener.
                            AppConstants.RefreshPosition = position;
                            Intent intent;


                            intent = new Intent(((MyProfileActivity) context), TimeLineCommentActivity.class);
                            intent.putExtra("id", id);
                            ((MyProfileActivity) context).startActivity(intent);

                        }
                    });

                    // Shows the signed-in user's avatar, or the default drawable when the user or
                    // image is missing.
                    if (user != null && user.Image != null) {
                        GlideApp.with(context).load(user.Image).placeholder(R.drawable.user)
                                .override(200).into(((ViewHolderPoll) holder).imgGiveUserComment);

                    } else {
                        ((ViewHolderPoll) holder).imgGiveUserComment.setImageResource(R.drawable.user);
                    }
                } else {
                    ((ViewHolderPoll) holder).layoutCommentShow.setVisibility(View.GONE);
                }

                 /*  Events   */

                //click to view more comment  page
                ((ViewHolderPoll) holder).layoutCommentShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainApplication.getInstance().trackEvent("Timeline", "Comment", "Comment page open");
                        // Records the holder's position at click time before opening the comment
                        // screen.
                        AppConstants.RefreshPosition = holder.getAdapterPosition();
                        Intent intent = new Intent((MyProfileActivity) context, TimeLineCommentActivity.class);
                        intent.putExtra("id", data.Id);
                        ((MyProfileActivity) context).startActivity(intent);
                    }
                });

                //click to view more comment  page
                ((ViewHolderPoll) holder).layoutCommentClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainApplication.getInstance().trackEvent("Timeline", "Comment", "Comment page open");
                        AppConstants.RefreshPosition = holder.getAdapterPosition();
                        Intent intent = new Intent((MyProfileActivity) context, TimeLineCommentActivity.class);
                        intent.putExtra("id", data.Id);
                        ((MyProfileActivity) context).startActivity(intent);

                    }
                });

                //Likes Click
                ((ViewHolderPoll) holder).layoutLikeClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        MainApplication.getInstance().trackEvent("Timeline", "Like", "Like timeline id - " + data.Id);

                        // Same local toggle as the post row: the flag and count change first, then
                        // the request is sent with empty callbacks.
                        if (data.IsUpvote) {
                            data.IsUpvote = false;
                            data.LikesCount = data.LikesCount - 1;
                            ((ViewHolderPoll) holder).iconLike.setText(context.getResources().getString(R.string.icon_heart_empty));
                        } else {
                            data.IsUpvote = true;
                            data.LikesCount = data.LikesCount + 1;
                            ((ViewHolderPoll) holder).iconLike.setText(context.getResources().getString(R.string.icon_heart_fill));
                        }
                        ((ViewHolderPoll) holder).txtLike.setText(MessageFormat.format("{0} " + context.getResources().getString(R.string.txt_like), data.LikesCount));

                        AppUtil.bounceAnimation(context, ((ViewHolderPoll) holder).iconLike);

                        services.likePerform(AppUtil.getUserId(), data.Id).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                            }
                        });
                    }
                });

                //Share
                ((ViewHolderPoll) holder).layoutShareClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainApplication.getInstance().trackEvent("Timeline", "Share", "Share timeline id - " + data.Id);
                        share((MyProfileActivity) context);
                    }
                });

                ((ViewHolderPoll) holder).iconRightArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same authorship check as posts: the author gets the popup, and others
                        // get the report dialog.
                        if( AppUtil.getUserId().equals(data.CreatedBy.Id)){
                            showPopupMenu((MyProfileActivity) context, ((ViewHolderPoll) holder).iconRightArrow, data, holder.getAdapterPosition());
                        }else{
                            ((MyProfileActivity) context).showReportDialog(data.Id, holder.getAdapterPosition());
                        }
                    }
                });
                ((ViewHolderPoll) holder).layoutProfileClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainApplication.getInstance().trackEvent("Timeline", "Click", "Profile");
                        startTimeLineProfile((MyProfileActivity) context, data.CreatedBy.Id);
                    }
                });
                ((ViewHolderPoll) holder).txtUserName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainApplication.getInstance().trackEvent("Timeline", "Click", "Profile");
                        startTimeLineProfile((MyProfileActivity) context, data.CreatedBy.Id);
                    }
                });

                ((ViewHolderPoll) holder).txtUserLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainApplication.getInstance().trackEvent("Timeline", "Click", "Level");
                        AppUtil.showLevelDialog(context);
                    }
                });
                break;
        }
    }

    /**
     * Resets both shared refresh flags and clears RefreshPosition to -1 before opening the
     * profile, so this navigation records no list index.
     */
    private void startTimeLineProfile(Context context, String id) {
        AppConstants.TimeLineRefresh=false;
        AppConstants.TimeLineRefreshProfile=false;
        AppConstants.RefreshPosition=-1;

        // The profile screen receives the author's id under timelineUserId.
        Intent intent = new Intent((MyProfileActivity) context, TimeLineProfileActivity.class);
        intent.putExtra("timelineUserId", id);
        context.startActivity(intent);
    }

    /**
     * Passes the whole item as JSON under data. It is called from the row clicks and from a body
     * tap when the body has no URL.
     */
    private  void startDetailsPage(TimeLineData data){
        Intent intent = new Intent((MyProfileActivity) context, TimeLineDetailsActivity.class);
        intent.putExtra("data", data.toJson());
        ((MyProfileActivity) context).startActivity(intent);
    }

    /**
     * Plays only when AppUtil.checkPlayServices passes and the link is non-null. A link that
     * yields no 11-character id does nothing, and any exception while building or starting the
     * intent is logged and dropped.
     */
    private void playYouTube(final String youtubelink) {
        if (AppUtil.checkPlayServices((MyProfileActivity) context)) {
            if (youtubelink != null) {

                try {
                    String videoID = getYoutubeVideoId(youtubelink);
                    if (videoID != null && !videoID.equalsIgnoreCase("")) {
                        // After the API key and video id, YouTubeStandalonePlayer takes the start
                        // time in milliseconds (100), autoplay (true) and lightbox mode (false).
                        Intent intent = YouTubeStandalonePlayer.createVideoIntent((MyProfileActivity) context, AppConstants.YoutubeAPI, videoID, 100, true, false);
                        ((MyProfileActivity) context).startActivity(intent);
                    }
                } catch (Exception e) {
                    Log.e("YouTube", "Exception");
                }
            }
        }
    }

    /**
     * Returns the 11-character video id from a URL starting with "http", or an empty string for
     * anything else, including null or blank input.
     */
    private String getYoutubeVideoId(String youtubeUrl) {
        String video_id = "";
        if (youtubeUrl != null && youtubeUrl.trim().length() > 0 && youtubeUrl.startsWith("http")) {
            String expression = "^.*((youtu.be/)|(v/)|(/u/w/)|(embed/)|(watch\\?))\\??v?=?([^#&\\?]*).*";
            CharSequence input = youtubeUrl;
            Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(input);
            if (matcher.matches()) {
                String groupIndex1 = matcher.group(7);
                // Any other length is rejected, leaving the empty result, which playYouTube treats
                // as no video.
                if (groupIndex1 != null && groupIndex1.length() == 11)
                    video_id = groupIndex1;
            }
        }
        return video_id;
    }

    /**
     * Opens the system chooser for a plain-text share with a fixed subject and message; nothing
     * from the item is included.
     */
    private void share(Context context) {
        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Hello Parent");
        i.putExtra(android.content.Intent.EXTRA_TEXT, "Hey! I would like you to check this out https://familyfeed.example/app");
        context.startActivity(Intent.createChooser(i, "Share"));
    }

    /**
     * Only the item's author reaches this menu, and a null item does nothing. Delete asks for
     * confirmation first; report goes to MyProfileActivity.showReportDialog.
     */
    private void showPopupMenu(Context context, View view, TimeLineData data, int position) {
        if(data != null){
            PopupMenu popupMenu = new PopupMenu(context, view);
            popupMenu.inflate(R.menu.menu_timeline_post_delete);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.menu_delete:
                            popupMenu.dismiss();
                            askDeleteDialog(context, data, position);
                            break;
                        case R.id.menu_report:
                            popupMenu.dismiss();
                            ((MyProfileActivity)context).showReportDialog(data.Id, position);
                            break;
                    }
                    // Returning false reports the click as not consumed; each case has already
                    // dismissed the menu itself.
                    return false;
                }
            });
            popupMenu.show();
        }
    }


    /**
     * Deletion happens only on the positive button. It calls MyProfileActivity.deletePost with the
     * current user's id, the item id and the position from when the menu opened. The negative
     * button only closes the dialog.
     */
    private void askDeleteDialog(final Context context, final TimeLineData data, final int position) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setMessage(context.getResources().getString(R.string.txt_sure_delete));
        alert.setPositiveButton(context.getResources().getString(R.string.txt_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                MainApplication.getInstance().trackEvent("Timeline", "Delete", "post");
                ((MyProfileActivity) context).deletePost(AppUtil.getUserId(), data.Id, position);
            }
        }).setNegativeButton(context.getResources().getString(R.string.txt_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Height that keeps an attachment's aspect ratio at full screen width; with no dimensions it
     * returns the width, giving a square. On a 1080 px screen, an image 1200 wide and 1600 high
     * gives 1080*1600/1200 = 1440.
     */
    private int getHeightOfImage(Context context, Dimension dimension) {

        int width = context.getResources().getDisplayMetrics().widthPixels;

        if (dimension != null)
            return (int) ((width * dimension.Height) / dimension.Width);
        else
            return width;
    }
}
