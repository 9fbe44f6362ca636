/*
 * Feeds a RecyclerView timeline of posts and polls, choosing a row layout and holder from each
 * item's TypeLabel and filling it from a shared List<TimeLineData>. onBindViewHolder does the
 * work: it sets the author header, time, body, media or poll options, like and comment counts, and
 * the comment preview. It also re-attaches every click listener, so a recycled row always acts on
 * its current item. Clicks start other screens and store a row index in
 * AppConstants.RefreshPosition, send like requests through TimeLineServices, or call back into the
 * hosting TimeLineActivity. The context must therefore be that activity.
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
import com.example.gaps.helloparent.activities.TimeLineActivity;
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
 * A raw RecyclerView.Adapter, so holders arrive typed as RecyclerView.ViewHolder. onBindViewHolder
 * casts them to ViewHolderPost or ViewHolderPoll by the item's label.
 */
public class TimeLineAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, not copied. Like toggles made here change these elements in place, and
     * any changes the caller makes to the list are seen by the adapter.
     */
    private List<TimeLineData> mDataList;
    /**
     * Cast to TimeLineActivity in nearly every click path and in startDetailsPage, so any other
     * context type throws ClassCastException on the first such click.
     */
    private Context context;
    /**
     * Signed-in user, parsed once at construction. It is checked for null before its image is used
     * for the comment-box avatar.
     */
    private User user;
    /**
     * Used only to send like requests from the like buttons of both row types.
     */
    TimeLineServices services;

    public TimeLineAdapter(Context context, List<TimeLineData> dataList) {
        this.context = context;
        this.mDataList = dataList;

        // Reads the stored user JSON under the key PFUser once. A user change after the adapter is
        // built is not picked up.
        PreferenceService preferenceService = new PreferenceService();
        String userData = preferenceService.getString("PFUser");
        this.user = (User) BaseEntity.fromJson(userData, User.class);
        services = new TimeLineServices();
    }

    @Override
    public int getItemCount() {
        // Every element is counted whatever its label, so each must map to a view type that
        // onCreateViewHolder builds.
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Delegates to the base class, which returns RecyclerView.NO_ID, so stable ids are not
        // used.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Maps "Post" to 1 and "Poll" to 2; any other label gives -1. TypeLabel must not be null,
        // because a switch on a null String throws NullPointerException.
        switch (mDataList.get(position).TypeLabel) {
            case "Post":
                return 1;
            case "Poll":
                return 2;
            default:
                return -1;
        }
    }

    /**
     * Returns the list element itself, so changes to the returned object change the adapter's
     * data.
     */
    public TimeLineData getItem(int position) {
        return mDataList.get(position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The numbers 1 and 2 must stay in step with getItemViewType. Each layout is inflated with
        // attachToRoot false, as RecyclerView requires, because it adds the view itself.
        switch (viewType) {
            case 1:
                return new ViewHolderPost(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timeline, parent, false));
            case 2:
                return new ViewHolderPoll(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timeline_vote, parent, false));
            default:
                return null;
        }
    }

    /**
     * Holder for post rows. Besides the header and counters it holds the media block (main image,
     * a left and right thumbnail, a play overlay and a shadow layer), link-preview title and
     * description, and a nested list for popular comments.
     */
    public class ViewHolderPost extends RecyclerView.ViewHolder {
        @BindView(R.id.lay_image)
        RelativeLayout layoutProfileClick;
        @BindView(R.id.userImage)
        ImageView userImage;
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
        @BindView(R.id.icon_arrow_right)
        ImageView iconRightArrow;



        @BindView(R.id.layout_image)
        LinearLayout layoutImage;
        @BindView(R.id.img_middle)
        JCropImageView imgMiddle;

        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_body)
        TextView txtBody;
        @BindView(R.id.txt_desription)
        TextView txtDescription;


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
        @BindView(R.id.layout_shadow)
        RelativeLayout layoutShadow;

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

        public ViewHolderPost(View itemView) {
            super(itemView);
            // Binding must come first, because the font calls below read the bound fields. Fonts
            // are set once per holder, so recycled holders keep them without work in
            // onBindViewHolder.
            ButterKnife.bind(this, itemView);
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
            // The row click opens the detail screen. Child views that get their own listeners in
            // onBindViewHolder take their taps instead.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an empty list is guarded. The item is then taken at the holder's
                    // current adapter position, and that position is stored in
                    // AppConstants.RefreshPosition before the detail screen starts.
                    if (mDataList.size() > 0) {
                        AppConstants.RefreshPosition = getAdapterPosition();
                        startDetailsPage(mDataList.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    /**
     * Holder for poll rows. It has the same header, counters, pin icon and comment preview as
     * posts, plus a nested list of poll options, an ended label and a vote total, and no media or
     * link-preview views.
     */
    public class ViewHolderPoll extends RecyclerView.ViewHolder {
        @BindView(R.id.lay_image)
        RelativeLayout layoutProfileClick;
        @BindView(R.id.userImage)
        ImageView userImage;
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
        @BindView(R.id.icon_arrow_right)
        ImageView iconRightArrow;
        @BindView(R.id.txt_body)
        TextView txtBody;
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
        @BindView(R.id.recycler_vote)
        RecyclerView recyclerViewVote;
        @BindView(R.id.txt_poll_ended)
        TextView txtPollEnded;
        @BindView(R.id.txt_vote_count)
        TextView txtVoteCount;

        public ViewHolderPoll(View itemView) {
            super(itemView);
            // As for posts, binding precedes the font setup that uses the bound fields.
            ButterKnife.bind(this, itemView);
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
            // Same row behaviour as posts: store the current adapter position, then open the
            // detail screen with the whole item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDataList.size() > 0) {
                        AppConstants.RefreshPosition = getAdapterPosition();
                        startDetailsPage(mDataList.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    /**
     * Fills a holder and replaces all of its listeners, so a recycled row never acts on its
     * previous item. The item is fetched by holder.getAdapterPosition(), while the position
     * parameter is captured only by the comment-preview and vote callbacks. Those two therefore
     * keep the index from bind time, even if rows move later.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TimeLineData data = getItem(holder.getAdapterPosition());
        // A null element is skipped without touching any view.
        if (data == null) return;

        // Each branch casts holder to the class that getItemViewType chose for the same label. The
        // two switches must therefore list the same labels.
        switch (data.TypeLabel) {
            case "Post":
                final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                // Half the screen width in pixels, used as the side of the right-hand thumbnail
                // square when there are three or more attachments. On a screen 1080 pixels wide
                // this is 540.
                final int widthOfScreen = metrics.widthPixels / 2;
                int heightOfScreen;
                final int height;

                ((ViewHolderPost) holder).txtUserName.setText(MessageFormat.format("{0}", data.CreatedBy.Name));

                // The label text is LevelDescriptive, but it is shown only when Level is not null.
                // Each if/else in this method sets visibility both ways, because the holder may
                // still show a previous item's state.
                if (data.CreatedBy.Level != null) {
                    ((ViewHolderPost) holder).txtUserLabel.setVisibility(View.VISIBLE);
                    ((ViewHolderPost) holder).txtUserLabel.setText(MessageFormat.format("{0}", data.CreatedBy.LevelDescriptive));
                } else {
                    ((ViewHolderPost) holder).txtUserLabel.setVisibility(View.GONE);
                }

                // Either the avatar image or the author's initial is shown. Glide loads the avatar
                // at 200 pixels, crops it to a circle and shows the default user drawable until it
                // arrives.
                if (data.CreatedBy.Image != null) {
                    ((ViewHolderPost) holder).txtUserCaps.setVisibility(View.GONE);
                    ((ViewHolderPost) holder).userImage.setVisibility(View.VISIBLE);
                    GlideApp.with(context).load(data.CreatedBy.Image).placeholder(R.drawable.user).override(200).circleCrop().into(((ViewHolderPost) holder).userImage);
                } else {
                    ((ViewHolderPost) holder).txtUserCaps.setVisibility(View.VISIBLE);
                    ((ViewHolderPost) holder).userImage.setVisibility(View.GONE);
                    // The initial is the first character of Name. When Name is null the text is
                    // left unchanged.
                    if (data.CreatedBy.Name != null)
                        ((ViewHolderPost) holder).txtUserCaps.setText(MessageFormat.format("{0}", data.CreatedBy.Name.charAt(0)));
                }

                if (data.IsPinned)
                    ((ViewHolderPost) holder).IconPinned.setVisibility(View.VISIBLE);
                else
                    ((ViewHolderPost) holder).IconPinned.setVisibility(View.GONE);

                // The play overlay appears for links typed YouTube or video, compared ignoring
                // case. LinkTypeString must not be null here.
                if (data.LinkTypeString.equalsIgnoreCase("YouTube") ||
                        data.LinkTypeString.equalsIgnoreCase("video"))
                    ((ViewHolderPost) holder).imgPlay.setVisibility(View.VISIBLE);
                else
                    ((ViewHolderPost) holder).imgPlay.setVisibility(View.GONE);

                ((ViewHolderPost) holder).txtTime.setText(DateTimeFormatter.setFormattedDatTime(DateTimeFormatter.convertToCurrentTimeZone(data.CreatedAt)));

                //Body
                if (data.Body != null && !data.Body.trim().equalsIgnoreCase("")) {
                    ((ViewHolderPost) holder).txtBody.setVisibility(View.VISIBLE);
                    ((ViewHolderPost) holder).txtBody.setText(Html.fromHtml(AppUtil.addnewLine(data.Body)));
                } else {
                    ((ViewHolderPost) holder).txtBody.setVisibility(View.GONE);
                }

                //Image
                if (data.Attachments.size() > 0) {
                    ((ViewHolderPost) holder).txtDescription.setVisibility(View.GONE);
                    ((ViewHolderPost) holder).txtTitle.setVisibility(View.GONE);
                    ((ViewHolderPost) holder).imgMiddle.setVisibility(View.VISIBLE);
                    // One attachment keeps its own aspect ratio through getHeightOfImage. Two or
                    // more make the main image a square as tall as the screen is wide. On a
                    // 1080-pixel screen, a single 1200×900 image gets a height of 810; several
                    // images get 1080.
                    if (data.Attachments.size() == 1) {
                        height = getHeightOfImage(context, data.Attachments.get(0).Dimensions);
                        heightOfScreen = height;
                    } else {
                        heightOfScreen = metrics.widthPixels;
                    }

                    ((ViewHolderPost) holder).imgMiddle.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heightOfScreen));
                    // Only the first attachment fills the main image. Glide decodes it at a third
                    // of the screen width by half the chosen height, 360 by 405 in the 810
                    // example, to keep memory small while the layout stretches it to full width.
                    GlideApp.with(context).load(data.Attachments.get(0).Url).override(metrics.widthPixels / 3, heightOfScreen / 2).into(((ViewHolderPost) holder).imgMiddle);

                    // A second attachment shows the row below the main image and loads into the
                    // left thumbnail at 250 pixels, centre-cropped.
                    if (data.Attachments.size() > 1) {
                        ((ViewHolderPost) holder).layoutBelowImage.setVisibility(View.VISIBLE);
                        GlideApp.with(context).load(data.Attachments.get(1).Url).override(250).centerCrop().into(((ViewHolderPost) holder).imgLeft);
                    } else {
                        ((ViewHolderPost) holder).layoutBelowImage.setVisibility(View.GONE);
                    }

                    if (data.Attachments.size() > 2) {
                        // With a third attachment, the right frame becomes a half-screen square
                        // with a 5-pixel left margin, and the left thumbnail is narrowed by 15
                        // pixels to sit beside it. On a 1080-pixel screen that is 540×540 and
                        // 525×540.
                        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(widthOfScreen, widthOfScreen);
                        imageParams.setMargins(5, 0, 0, 0);
                        ((ViewHolderPost) holder).layoutRightImage.setVisibility(View.VISIBLE);
                        ((ViewHolderPost) holder).layoutRightImage.setLayoutParams(imageParams);

                        ((ViewHolderPost) holder).imgLeft.setLayoutParams(new LinearLayout.LayoutParams(widthOfScreen - 15, widthOfScreen));
                        GlideApp.with(context).load(data.Attachments.get(2).Url).override(250).centerCrop().into(((ViewHolderPost) holder).imgRight);
                    } else {
                        ((ViewHolderPost) holder).layoutRightImage.setVisibility(View.GONE);
                    }

                    // Attachments past the third are not loaded. When there are more than three,
                    // the shadow layout is shown instead.
                    if (data.Attachments.size() > 3) {
                        ((ViewHolderPost) holder).layoutShadow.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolderPost) holder).layoutShadow.setVisibility(View.GONE);
                    }

                } else {
                    ((ViewHolderPost) holder).layoutBelowImage.setVisibility(View.GONE);

                    // With no attachments, the row falls back to the link preview in MetaLink. Its
                    // image loads as a square a third of the screen wide, and the title and
                    // description below are rendered as HTML. Each part is hidden when MetaLink or
                    // that field is null.
                    if (data.MetaLink != null && data.MetaLink.Image != null) {
                        ((ViewHolderPost) holder).imgMiddle.setVisibility(View.VISIBLE);
                        GlideApp.with(context).load(data.MetaLink.Image).override(metrics.widthPixels / 3, metrics.widthPixels / 3).into(((ViewHolderPost) holder).imgMiddle);
                    } else {
                        ((ViewHolderPost) holder).imgMiddle.setVisibility(View.GONE);
                    }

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

                // The like and comment counts set below go through MessageFormat. It formats
                // numbers by locale, so 1234 likes show with a grouping separator. The appended
                // string resource also becomes part of the pattern, so a quote or brace in that
                // resource text is read as pattern syntax.
                if (data.IsUpvote)
                    ((ViewHolderPost) holder).iconLike.setText(context.getResources().getString(R.string.icon_heart_fill));
                else
                    ((ViewHolderPost) holder).iconLike.setText(context.getResources().getString(R.string.icon_heart_empty));

                ((ViewHolderPost) holder).txtLike.setText(MessageFormat.format("{0} " + context.getResources().getString(R.string.txt_like), data.LikesCount));
                ((ViewHolderPost) holder).txtComment.setText(MessageFormat.format("{0} " + context.getResources().getString(R.string.txt_comment), data.CommentsCount));

                // The preview appears when PopularComment is set, but the nested adapter is filled
                // from PopularComments. A new layout manager and adapter are built on every bind,
                // and nested scrolling is off so the outer timeline handles scrolling.
                if (data.PopularComment != null) {
                    ((ViewHolderPost) holder).layoutCommentShow.setVisibility(View.VISIBLE);
                    ((ViewHolderPost) holder).recyclerViewComments.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                    ((ViewHolderPost) holder).recyclerViewComments.setHasFixedSize(true);
                    TimelineCommentsAdapter adapter = new TimelineCommentsAdapter(context, data.Id, data.PopularComments);
                    ((ViewHolderPost) holder).recyclerViewComments.setAdapter(adapter);
                    ((ViewHolderPost) holder).recyclerViewComments.setNestedScrollingEnabled(false);

                    // A tap on a previewed comment opens the comment screen for the id it passes,
                    // storing the bind-time position rather than the holder's current one.
                    adapter.setOnClickListener(new TimelineItemClickListener() {
                        @Override
                        public void onItemClick(View view, String id) {
                            AppConstants.RefreshPosition = position;
                            Intent intent = new Intent((TimeLineActivity) context, TimeLineCommentActivity.class);
                            intent.putExtra("id", id);
                            ((TimeLineActivity) context).startActivity(intent);
                        }
                    });
                    // The avatar beside the comment prompt is the signed-in user's photo, not the
                    // author's. The default drawable is used when user or its image is null.
                    if (user != null && user.Image != null) {
                        GlideApp.with(context).load(user.Image).placeholder(R.drawable.user).override(200).into(((ViewHolderPost) holder).imgGiveUserComment);
                    } else {
                        ((ViewHolderPost) holder).imgGiveUserComment.setImageResource(R.drawable.user);
                    }
                } else {
                    ((ViewHolderPost) holder).layoutCommentShow.setVisibility(View.GONE);
                }

                ((ViewHolderPost) holder).layoutCommentShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The comment preview and the comment button do the same thing: log the
                        // event, store the current adapter position, and open the comment screen
                        // for this item's Id.
                        MainApplication.getInstance().trackEvent("Timeline", "Comment", "Comment page open");
                        AppConstants.RefreshPosition = holder.getAdapterPosition();
                        Intent intent = new Intent((TimeLineActivity) context, TimeLineCommentActivity.class);
                        intent.putExtra("id", data.Id);
                        ((TimeLineActivity) context).startActivity(intent);
                    }
                });

                ((ViewHolderPost) holder).layoutCommentClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainApplication.getInstance().trackEvent("Timeline", "Comment", "Comment page open");
                        AppConstants.RefreshPosition = holder.getAdapterPosition();
                        Intent intent = new Intent((TimeLineActivity) context, TimeLineCommentActivity.class);
                        intent.putExtra("id", data.Id);
                        ((TimeLineActivity) context).startActivity(intent);
                    }
                });

                ((ViewHolderPost) holder).layoutLikeClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The toggle happens locally first: IsUpvote flips, LikesCount moves by
                        // one, and the heart and text update before any request is sent. Because
                        // data is the list element, a later rebind shows the new state. For
                        // example, 4 likes and not liked becomes 5 with a filled heart, and a
                        // second tap returns to 4.
                        MainApplication.getInstance().trackEvent("Timeline", "Like", "Like timeline id - " + data.Id);
                        if (data.IsUpvote) {
                            data.IsUpvote = false;
                            data.LikesCount--;
                            ((ViewHolderPost) holder).iconLike.setText(context.getResources().getString(R.string.icon_heart_empty));
                        } else {
                            data.IsUpvote = true;
                            data.LikesCount++;
                            ((ViewHolderPost) holder).iconLike.setText(context.getResources().getString(R.string.icon_heart_fill));
                        }

                        ((ViewHolderPost) holder).txtLike.setText(MessageFormat.format("{0} " +
                                context.getResources().getString(R.string.txt_like), data.LikesCount));
                        // Plays the app's bounce animation on the heart as tap feedback.
                        AppUtil.bounceAnimation(context,((ViewHolderPost) holder).iconLike);
                        // The same likePerform request is sent whether the tap liked or unliked.
                        // Both callbacks are empty, so the reply does not change the counts
                        // already shown.
                        services.likePerform(AppUtil.getUserId(), data.Id).enqueue(new Callback<okhttp3.ResponseBody>() {
                            @Override
                            public void onResponse(Call<okhttp3.ResponseBody> call, Response<ResponseBody> response) {
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                            }
                        });
                    }
                });


                ((ViewHolderPost) holder).layoutShareClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainApplication.getInstance().trackEvent("Timeline", "Share", "Share timeline id - " + data.Id);
                        // Shares a fixed app invitation through the system chooser. Nothing about
                        // this post is included.
                        share((TimeLineActivity) context);
                    }
                });


                ((ViewHolderPost) holder).layoutImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the media area stores the current position, then dispatches by
                        // link type. YouTube opens the standalone player and video opens the
                        // ExoPlayer helper. With no URL, the image pager gets the whole item as
                        // JSON; otherwise the blog screen or the in-app web view opens.
                        AppConstants.RefreshPosition = holder.getAdapterPosition();

                        // The link type is checked before the URL, so a YouTube or video item
                        // never reaches the image pager or web branches.
                        if (data.LinkTypeString.equalsIgnoreCase("YouTube"))
                            playYouTube(data.Url);
                        else if (data.LinkTypeString.equalsIgnoreCase("video"))
                            AppUtil.openExoPlayer(context, data.Url, "Video", false, false);
                        else if (data.Url == null || data.Url.trim().isEmpty()) {
                            Intent intent = new Intent((TimeLineActivity) context, TimeLineImageViewPager.class);
                            intent.putExtra("data", data.toJson());
                            ((TimeLineActivity) context).startActivity(intent);
                        } else {
                            String webUrl = ((TimeLineActivity) context).getResources().getString(R.string.webUrl);
                            // A URL containing the site's blogs path, compared ignoring case,
                            // opens the native blog screen with the text after the last hyphen as
                            // blogId. A path ending in my-first-post-42 gives "42". With no
                            // hyphen, lastIndexOf returns -1 and the whole URL is passed.
                            if (data.Url.toLowerCase().contains((webUrl + "blogs").toLowerCase())) {
                                Intent intent = new Intent((TimeLineActivity) context, BlogDisplayActivity.class);
                                intent.putExtra("blogId", data.Url.substring(data.Url.lastIndexOf("-") + 1));
                                ((TimeLineActivity) context).startActivity(intent);
                            } else {
                                Intent intent = new Intent((TimeLineActivity) context, TimeLineWebActivity.class);
                                // The web screen's title falls back to an empty string when there
                                // is no link preview.
                                intent.putExtra("title", data.MetaLink != null ? data.MetaLink.Title : "");
                                intent.putExtra("url", data.Url);
                                ((TimeLineActivity) context).startActivity(intent);
                            }
                        }
                    }
                });

                ((ViewHolderPost) holder).txtBody.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppConstants.RefreshPosition = holder.getAdapterPosition();

                        // A tap on the body follows a URL found inside its text, using the same
                        // blog-or-web split as the media tap. Blank bodies and bodies without a
                        // URL open the detail screen instead.
                        if (data.Body != null && !data.Body.toString().trim().equalsIgnoreCase("") && AppUtil.isURlMatch(data.Body)) {
                            String urlString = AppUtil.getURL(data.Body);
                            String webUrl = ((TimeLineActivity) context).getResources().getString(R.string.webUrl);

                            if (urlString.toLowerCase().contains((webUrl + "blogs").toLowerCase())) {
                                Intent intent = new Intent((TimeLineActivity) context, BlogDisplayActivity.class);
                                intent.putExtra("blogId", urlString.substring(urlString.lastIndexOf("-") + 1));
                                ((TimeLineActivity) context).startActivity(intent);
                            } else {
                                Intent intent = new Intent((TimeLineActivity) context, TimeLineWebActivity.class);
                                intent.putExtra("title", data.MetaLink != null ? data.MetaLink.Title : "");
                                intent.putExtra("url", urlString);
                                ((TimeLineActivity) context).startActivity(intent);
                            }
                        } else {
                            // Looks the item up again at the holder's current position instead of
                            // reusing data.
                            startDetailsPage(mDataList.get(holder.getAdapterPosition()));
                        }
                    }
                });

                ((ViewHolderPost) holder).iconRightArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The signed-in user's own items get the popup menu with delete and
                        // report; anyone else's go straight to the activity's report dialog.
                        // getUserId must not return null here, since equals is called on it.
                        if (AppUtil.getUserId().equals(data.CreatedBy.Id)) {
                            showPopupMenu((TimeLineActivity) context, ((ViewHolderPost) holder).iconRightArrow, data, holder.getAdapterPosition());
                        } else {
                            ((TimeLineActivity) context).showReportDialog(data.Id, holder.getAdapterPosition());
                        }

                    }
                });

                ((ViewHolderPost) holder).layoutProfileClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainApplication.getInstance().trackEvent("Timeline", "Click", "Profile");
                        // Opens the author's profile. The tap on the user name below does the
                        // same.
                        startTimeLineProfile((TimeLineActivity) context, data.CreatedBy.Id);
                    }
                });

                ((ViewHolderPost) holder).txtUserName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainApplication.getInstance().trackEvent("Timeline", "Click", "Profile");
                        startTimeLineProfile((TimeLineActivity) context, data.CreatedBy.Id);
                    }
                });

                ((ViewHolderPost) holder).txtUserLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainApplication.getInstance().trackEvent("Timeline", "Click", "Level");
                        // A tap on the level label only shows the app's level dialog and does not
                        // depend on this item.
                        AppUtil.showLevelDialog(context);
                    }
                });


                // Without this break, the Post branch would fall into the Poll branch and cast the
                // post holder to ViewHolderPoll.
                break;

            // Poll rows repeat the post logic for the header, pin, time, like, comment, share and
            // menu on ViewHolderPoll, without media or link previews. The body is set as plain
            // text rather than HTML, and null becomes an empty string.
            case "Poll":

                ((ViewHolderPoll) holder).txtUserName.setText(MessageFormat.format("{0}", data.CreatedBy.Name));

                if (data.CreatedBy.Level != null) {
                    ((ViewHolderPoll) holder).txtUserLabel.setVisibility(View.VISIBLE);
                    ((ViewHolderPoll) holder).txtUserLabel.setText(MessageFormat.format("{0}", data.CreatedBy.LevelDescriptive));
                } else {
                    ((ViewHolderPoll) holder).txtUserLabel.setVisibility(View.GONE);
                }

                if (data.CreatedBy.Image != null) {
                    ((ViewHolderPoll) holder).txtUserCaps.setVisibility(View.GONE);
                    ((ViewHolderPoll) holder).userImage.setVisibility(View.VISIBLE);
                    GlideApp.with(context).load(data.CreatedBy.Image).placeholder(R.drawable.user).override(200).circleCrop().into(((ViewHolderPoll) holder).userImage);
                } else {
                    ((ViewHolderPoll) holder).txtUserCaps.setVisibility(View.VISIBLE);
                    ((ViewHolderPoll) holder).userImage.setVisibility(View.GONE);
                    // The initial is built by string concatenation here, but the text for a single
                    // character is the same as with MessageFormat in the post branch.
                    if (data.CreatedBy.Name != null)
                        ((ViewHolderPoll) holder).txtUserCaps.setText("" + data.CreatedBy.Name.charAt(0));
                }

                if (data.IsPinned)
                    ((ViewHolderPoll) holder).IconPinned.setVisibility(View.VISIBLE);
                else
                    ((ViewHolderPoll) holder).IconPinned.setVisibility(View.GONE);

                ((ViewHolderPoll) holder).txtTime.setText(DateTimeFormatter.setFormattedDatTime(DateTimeFormatter.convertToCurrentTimeZone(data.CreatedAt)));

                //Body
                ((ViewHolderPoll) holder).txtBody.setText(MessageFormat.format("{0}", data.Body != null ? data.Body : ""));

                if (data.IsUpvote)
                    ((ViewHolderPoll) holder).iconLike.setText(context.getResources().getString(R.string.icon_heart_fill));
                else
                    ((ViewHolderPoll) holder).iconLike.setText(context.getResources().getString(R.string.icon_heart_empty));

                ((ViewHolderPoll) holder).txtLike.setText(MessageFormat.format("{0} " + context.getResources().getString(R.string.txt_like), data.LikesCount));
                ((ViewHolderPoll) holder).txtComment.setText(MessageFormat.format("{0} " + context.getResources().getString(R.string.txt_comment), data.CommentsCount));

                ((ViewHolderPoll) holder).recyclerViewVote.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                ((ViewHolderPoll) holder).recyclerViewVote.setHasFixedSize(true);

                // Each bind creates a new vote adapter from the bind-time position, the poll id,
                // whether the user has already voted, whether the poll has ended, and the option
                // list.
                TimelineVoteAdapter adapter = new TimelineVoteAdapter(context, position, data.Id, data.IsPolled, data.HasEnded, data.PollOptions);
                ((ViewHolderPoll) holder).recyclerViewVote.setAdapter(adapter);
                ((ViewHolderPoll) holder).recyclerViewVote.setNestedScrollingEnabled(false);
                // Only taps on layout_voting_click do anything. They pass the poll id, option id
                // and option index to the activity's votingSubmit. Taps on icon_voted fall into an
                // empty case.
                adapter.setOnClickListener(new MyClickListenerPoll() {
                    @Override
                    public void onItemClick(View v, String pollId, String optionId, int mPosition) {
                        switch (v.getId()) {
                            case R.id.icon_voted:
                                break;
                            case R.id.layout_voting_click:
                                // position is the bind-time index captured by this callback, and
                                // the vote is sent only when it is not -1.
                                if (position != -1) {
                                    ((TimeLineActivity) context).votingSubmit(pollId, optionId, mPosition);
                                }
                                break;
                        }
                    }
                });

                ((ViewHolderPoll) holder).txtVoteCount.setText(MessageFormat.format("{0} Vote", data.TotalVoteCount));

                // The vote total above is TotalVoteCount followed by the fixed word Vote. The
                // ended label is shown exactly when HasEnded is true.
                if (data.HasEnded)
                    ((ViewHolderPoll) holder).txtPollEnded.setVisibility(View.VISIBLE);
                else
                    ((ViewHolderPoll) holder).txtPollEnded.setVisibility(View.GONE);

                // Same comment preview as posts: it is shown when PopularComment is set and filled
                // from PopularComments with a new adapter each bind.
                if (data.PopularComment != null) {
                    ((ViewHolderPoll) holder).layoutCommentShow.setVisibility(View.VISIBLE);
                    ((ViewHolderPoll) holder).recyclerViewComments.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                    ((ViewHolderPoll) holder).recyclerViewComments.setHasFixedSize(true);
                    TimelineCommentsAdapter commentsAdapter = new TimelineCommentsAdapter(context, data.Id, data.PopularComments);
                    ((ViewHolderPoll) holder).recyclerViewComments.setAdapter(commentsAdapter);
                    ((ViewHolderPoll) holder).recyclerViewComments.setNestedScrollingEnabled(false);

                    commentsAdapter.setOnClickListener(new TimelineItemClickListener() {
                        @Override
                        public void onItemClick(View view, String id) {
                            // Like the post branch, this stores the bind-time position before
                            // opening the tapped comment's thread.
                            AppConstants.RefreshPosition = position;
                            Intent intent = new Intent((TimeLineActivity) context, TimeLineCommentActivity.class);
                            intent.putExtra("id", id);
                            ((TimeLineActivity) context).startActivity(intent);
                        }
                    });
                    // The comment prompt shows the signed-in user's photo, or the default drawable
                    // when user or its image is null.
                    if (user != null && user.Image != null) {
                        GlideApp.with(context).load(user.Image).placeholder(R.drawable.user).override(200).into(((ViewHolderPoll) holder).imgGiveUserComment);
                    } else {
                        ((ViewHolderPoll) holder).imgGiveUserComment.setImageResource(R.drawable.user);
                    }
                } else {
                    ((ViewHolderPoll) holder).layoutCommentShow.setVisibility(View.GONE);
                }

                ((ViewHolderPoll) holder).layoutCommentShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainApplication.getInstance().trackEvent("Timeline", "Comment", "Comment page open");
                        // Both comment entry points store the current adapter position and open
                        // the comment screen for this poll's Id.
                        AppConstants.RefreshPosition = holder.getAdapterPosition();
                        Intent intent = new Intent((TimeLineActivity) context, TimeLineCommentActivity.class);
                        intent.putExtra("id", data.Id);
                        ((TimeLineActivity) context).startActivity(intent);
                    }
                });

                ((ViewHolderPoll) holder).layoutCommentClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainApplication.getInstance().trackEvent("Timeline", "Comment", "Comment page open");
                        AppConstants.RefreshPosition = holder.getAdapterPosition();
                        Intent intent = new Intent((TimeLineActivity) context, TimeLineCommentActivity.class);
                        intent.putExtra("id", data.Id);
                        ((TimeLineActivity) context).startActivity(intent);
                    }
                });

                ((ViewHolderPoll) holder).layoutLikeClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainApplication.getInstance().trackEvent("Timeline", "Like", "Like timeline id - " + data.Id);
                        // Same local toggle as posts: the flag, the count, the heart and the text
                        // change before the request. Because data is the list element, a rebind
                        // keeps the change.
                        if (data.IsUpvote) {
                            data.IsUpvote = false;
                            data.LikesCount--;
                            ((ViewHolderPoll) holder).iconLike.setText(context.getResources().getString(R.string.icon_heart_empty));
                        } else {
                            data.IsUpvote = true;
                            data.LikesCount++;
                            ((ViewHolderPoll) holder).iconLike.setText(context.getResources().getString(R.string.icon_heart_fill));
                        }

                        ((ViewHolderPoll) holder).txtLike.setText(MessageFormat.format("{0} " +
                                context.getResources().getString(R.string.txt_like), data.LikesCount));

                        AppUtil.bounceAnimation(context,((ViewHolderPoll) holder).iconLike);
                        // The result of the like request is ignored in both callbacks.
                        services.likePerform(AppUtil.getUserId(), data.Id).enqueue(new Callback<okhttp3.ResponseBody>() {
                            @Override
                            public void onResponse(Call<okhttp3.ResponseBody> call, Response<ResponseBody> response) {
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                            }
                        });

                    }
                });

                ((ViewHolderPoll) holder).layoutShareClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainApplication.getInstance().trackEvent("Timeline", "Share", "Share timeline id - " + data.Id);
                        // Shares the same fixed invitation text as posts.
                        share((TimeLineActivity) context);
                    }
                });

                ((ViewHolderPoll) holder).iconRightArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The author gets the delete/report popup, anchored on the arrow. Other
                        // users get the activity's report dialog for this item and position.
                        if (AppUtil.getUserId().equals(data.CreatedBy.Id)) {
                            showPopupMenu((TimeLineActivity) context, ((ViewHolderPoll) holder).iconRightArrow, data, holder.getAdapterPosition());
                        } else {
                            ((TimeLineActivity) context).showReportDialog(data.Id, holder.getAdapterPosition());
                        }
                    }
                });

                ((ViewHolderPoll) holder).layoutProfileClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainApplication.getInstance().trackEvent("Timeline", "Click", "Profile");
                        startTimeLineProfile((TimeLineActivity) context, data.CreatedBy.Id);
                    }
                });

                ((ViewHolderPoll) holder).txtUserName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainApplication.getInstance().trackEvent("Timeline", "Click", "Profile");
                        startTimeLineProfile((TimeLineActivity) context, data.CreatedBy.Id);
                    }
                });

                ((ViewHolderPoll) holder).txtUserLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainApplication.getInstance().trackEvent("Timeline", "Click", "Level");
                        AppUtil.showLevelDialog(context);
                    }
                });
                // There is no default branch, so labels other than Post and Poll bind nothing.
                break;

        }
    }

    /**
     * Unlike the detail and comment paths, which store a row index, this sets RefreshPosition to
     * -1 and clears both timeline refresh flags before opening the given user's profile.
     */
    private void startTimeLineProfile(Context context, String id) {
        AppConstants.TimeLineRefresh = false;
        AppConstants.TimeLineRefreshProfile = false;
        AppConstants.RefreshPosition = -1;
        Intent intent = new Intent((TimeLineActivity) context, TimeLineProfileActivity.class);
        intent.putExtra("timelineUserId", id);
        context.startActivity(intent);
    }

    /**
     * Serialises the whole item to JSON as the data extra, so the detail screen receives a
     * snapshot rather than a reference into mDataList.
     */
    public void startDetailsPage(TimeLineData data) {
        Intent intent = new Intent((TimeLineActivity) context, TimeLineDetailsActivity.class);
        intent.putExtra("data", data.toJson());
        ((TimeLineActivity) context).startActivity(intent);
    }

    /**
     * Does nothing unless the Play services check passes and url is not null. An empty video id
     * also starts nothing. The standalone player opens at 100 ms with autoplay on and lightbox
     * mode off.
     */
    private void playYouTube(String url) {
        if (AppUtil.checkPlayServices((TimeLineActivity) context)) {
            if (url != null) {
                try {
                    String videoId = getYoutubeVideoId(url);
                    if (videoId != null && !videoId.equalsIgnoreCase("")) {
                        // Starting video
                        Intent youtubeIntent = YouTubeStandalonePlayer.createVideoIntent((TimeLineActivity) context, AppConstants.YoutubeAPI, videoId, 100, true, false);
                        ((TimeLineActivity) context).startActivity(youtubeIntent);
                    }
                } catch (Exception e) {
                    // Any exception from id extraction or intent creation is only logged, and no
                    // player starts.
                    Log.e("YouTube", "Exception");
                }
            }
        }
    }

    /**
     * Returns the 11-character video id, or an empty string, never null, when the URL is null or
     * blank, does not start with http, does not match, or yields an id of a different length.
     */
    public String getYoutubeVideoId(String youtubeUrl) {
        if (youtubeUrl != null && youtubeUrl.trim().length() > 0 && youtubeUrl.startsWith("http")) {
            // Group 7 captures what follows the last of youtu.be/, v/, /u/w/, embed/ or watch?,
            // after an optional ?, v and =, up to the first #, & or ?. The leading .* is greedy,
            // so the last such marker in the URL wins. The dot in youtu.be is unescaped and
            // matches any character.
            String expression = "^.*((youtu.be" + "/)" + "|(v/)|(/u/w/)|(embed/)|(watch\\?))\\??v?=?([^#&\\?]*).*";
            CharSequence input = youtubeUrl;
            // Matching ignores case, so upper-case host or path text still matches.
            Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(input);
            if (matcher.matches()) {
                String groupIndex1 = matcher.group(7);
                // Only a capture of exactly 11 characters is returned. A longer or shorter capture
                // falls through to the empty string.
                if (groupIndex1 != null && groupIndex1.length() == 11) return groupIndex1;
            }
        }
        return "";
    }

    /**
     * Sends a fixed subject and invitation text, including the app's share address, through the
     * system chooser. The context passed must be able to start activities.
     */
    private void share(Context context) {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Hello Parent");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hey! I would like you to check this out " + "https://app-share.example/app");
        context.startActivity(Intent.createChooser(sharingIntent, "Share"));
    }

    /**
     * Only reached for the signed-in user's own items. A null item returns without showing the
     * menu.
     */
    public void showPopupMenu(final Context context, View view, final TimeLineData data, final int position) {
        if (data == null) return;
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.inflate(R.menu.menu_timeline_post_delete);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Delete asks for confirmation first, while report goes straight to the activity's
                // report dialog. Both use the position captured when the arrow was tapped.
                switch (item.getItemId()) {
                    case R.id.menu_delete:
                        popupMenu.dismiss();
                        askDeleteDialog(context, data, position);
                        break;
                    case R.id.menu_report:
                        popupMenu.dismiss();
                        ((TimeLineActivity) context).showReportDialog(data.Id, position);
                        break;
                }
                // Returns false for every item; the menu is closed by the explicit dismiss calls.
                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * Asks for confirmation. Only the positive button calls the activity's deletePost, with the
     * signed-in user id, the item id and the position passed in. The negative button only closes
     * the dialog.
     */
    public void askDeleteDialog(final Context context, final TimeLineData data, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.txt_sure_delete));
        builder.setPositiveButton(context.getResources().getString(R.string.txt_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        MainApplication.getInstance().trackEvent("Timeline", "Delete", "post");
                        ((TimeLineActivity) context).deletePost(AppUtil.getUserId(), data.Id, position);

                    }
                })
                .setNegativeButton(context.getResources().getString(R.string.txt_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Scales an attachment's height to the full screen width while keeping its aspect ratio: width
     * × Height ÷ Width. On a 1080-pixel screen, a 1200×900 image gives 1080 × 900 ÷ 1200 = 810,
     * and a null dimension gives a square, 1080.
     */
    private int getHeightOfImage(Context context, Dimension dimension) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        if (dimension != null) {
            // The multiplication happens before the division, and the cast to int drops any
            // fraction.
            return (int) (width * dimension.Height / dimension.Width);
        }
        return width;
    }
}
