/*
 * Feeds a RecyclerView of timeline posts on a profile screen from a list of TimeLineData, with one
 * post row per item. onBindViewHolder picks the item at the holder's adapter position and hands it
 * to ViewHolderPost.bind. bind fills a nested comments list and sets tap handlers for comments,
 * like, share and the post body. Those handlers and startDetailsPage cast the stored context to
 * TimeLineProfileActivity, so the adapter must be built with that activity as its context. The
 * list passed to the constructor is held by reference and grown in place by setDate.
 */
package in.welratro.parent.view.timeline;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.listener.TimelineItemClickListener;
import in.welratro.parent.model.Dimension;
import in.welratro.parent.model.TimeLineData;
import in.welratro.parent.model.UserSummary;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.TimelineType;
import in.welratro.parent.utils.GsonBuilderEntity;
import in.welratro.parent.utils.JCropImageView;
import in.welratro.parent.view.base.BaseViewHolder;
import in.welratro.parent.view.commonpage.ViewHolderProgress;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Declared with the raw Adapter type, so the create and bind methods work with the base
 * RecyclerView.ViewHolder and pick the row kind with instanceof.
 */
public class TimeLineProfileAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * This is the very list object the caller passed in, so appends made here and by the caller
     * share one list, and getItemCount reads its size directly.
     */
    public List<TimeLineData> mDataList;

    private UserSummary user;

    public TimeLineProfileAdapter(Context context, List<TimeLineData> data) {
        this.context = context;
        this.mDataList = data;
        // Parses the user summary stored as JSON under the PFUserSummary preference once, at
        // construction. Later changes to that preference do not reach this adapter.
        user = GsonBuilderEntity.fromJson(PreferenceService.getInstance().getString("PFUserSummary"), UserSummary.class);
    }

    @Override
    public long getItemId(int position) {
        // Defers to the base adapter, which returns RecyclerView.NO_ID for every position.
        return super.getItemId(position);
    }

    public TimeLineData getItem(int position) {
        // Positions outside 0 to size-1 throw IndexOutOfBoundsException from the list.
        return mDataList.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Stays null for any view type other than POST or LOADING.
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case TimelineType.POST:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timeline, parent, false);
                vh = new ViewHolderPost(view);
                break;

            case TimelineType.LOADING:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, parent, false);
                vh = new ViewHolderProgress(view);
                break;

        }

        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports POST, so only post rows are created and the load-more holder is
        // never inflated.
        return TimelineType.POST;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setDate(List<TimeLineData> list) {
        // Appends rather than replaces, so passing the same items twice shows them twice.
        // notifyDataSetChanged then rebinds every visible row.
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Looks the item up by the holder's current adapter position rather than by the position
        // argument.
        TimeLineData item = getItem(viewHolder.getAdapterPosition());
        // A null entry leaves the row showing whatever it was last bound to.
        if (item == null)
            return;

        if (viewHolder instanceof ViewHolderPost) {
            ((ViewHolderPost) viewHolder).bind(item);
        }
    }

    /**
     * Inner, non-static class, so its handlers read the adapter's context and mDataList directly.
     * Its view fields are filled by the matching ViewBinding class when ButterKnife.bind runs.
     */
    public class ViewHolderPost extends BaseViewHolder<TimeLineData> {
        @BindView(R.id.lay_image)
        public RelativeLayout layoutProfileClick;

        @BindView(R.id.userImage)
        public ImageView userImage;

        @BindView(R.id.txt_username_caps)
        public TextView txtUserCaps;

        @BindView(R.id.txt_username)
        public TextView txtUserName;

        @BindView(R.id.txt_userlevel)
        public TextView txtUserLabel;

        @BindView(R.id.txt_time)
        public TextView txtTime;

        @BindView(R.id.icon_arrow_right)
        public ImageView iconRightArrow;

        @BindView(R.id.layout_image)
        public LinearLayout layoutImage;

        @BindView(R.id.img_middle)
        public JCropImageView imgMiddle;

        @BindView(R.id.txt_title)
        public TextView txtTitle;
        @BindView(R.id.txt_body)
        public TextView txtBody;
        @BindView(R.id.txt_desription)
        public TextView txtDescription;

        @BindView(R.id.layout_like)
        public RelativeLayout layoutLikeClick;
        @BindView(R.id.layout_comment)
        public RelativeLayout layoutCommentClick;
        @BindView(R.id.layout_share)
        public RelativeLayout layoutShareClick;

        @BindView(R.id.icon_like)
        public TextView iconLike;
        @BindView(R.id.txt_like)
        public TextView txtLike;

        @BindView(R.id.icon_comment)
        public TextView iconComment;
        @BindView(R.id.txt_comment)
        public TextView txtComment;

        @BindView(R.id.icon_share)
        public TextView iconShare;
        @BindView(R.id.txt_share)
        public TextView txtShare;

        @BindView(R.id.layout_below_img)
        public LinearLayout layoutBelowImage;
        @BindView(R.id.img_play)
        public ImageView imgPlay;

        @BindView(R.id.img_left)
        public ImageView imgLeft;
        @BindView(R.id.img_right)
        public ImageView imgRight;
        @BindView(R.id.layout_right_img)
        public FrameLayout layoutRightImage;

        @BindView(R.id.layout_shadow)
        public RelativeLayout layoutShadow;

        @BindView(R.id.layout_comment_show)
        public LinearLayout layoutCommentShow;
        @BindView(R.id.img_user_give_comment)
        public ImageView imgGiveUserComment;
        @BindView(R.id.txt_give_comment)
        public TextView txtGiveComment;

        @BindView(R.id.recycler_comment)
        public RecyclerView recyclerViewComments;

        @BindView((R.id.icon_pinned))
        public ImageView IconPinned;

        public ViewHolderPost(View itemView) {
            super(itemView);
            // Must run before bind, since every field used there is null until ButterKnife fills
            // it.
            ButterKnife.bind(this, itemView);
            // Attaching a listener, even one that does nothing, marks the row view clickable.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        @Override
        public void bind(final TimeLineData data) {
            // The pin icon shows only on the row at adapter position 0, so whichever item is first
            // in the list appears pinned.
            IconPinned.setVisibility(getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
            // A new layout manager and comments adapter are created on every bind, so a recycled
            // holder drops the previous post's comment list and builds a fresh one.
            recyclerViewComments.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            recyclerViewComments.setHasFixedSize(true);
            // Comment rows come from TimelineCommentsAdapter's static getComments(), with this
            // post's Id passed alongside.
            TimelineCommentsAdapter timelineCommentsAdapter = new TimelineCommentsAdapter(context, data.Id, TimelineCommentsAdapter.getComments());
            recyclerViewComments.setAdapter(timelineCommentsAdapter);
            // Turning off nested scrolling keeps the inner list from scrolling on its own inside
            // the outer timeline list.
            recyclerViewComments.setNestedScrollingEnabled(false);
            timelineCommentsAdapter.setOnClickListener(new TimelineItemClickListener() {
                @Override
                public void onItemClick(View view, String timelineId) {
                    // Opens the comment screen for the id reported by the comments adapter, not
                    // for data.Id.
                    Intent intent = new Intent((TimeLineProfileActivity) context, TimeLineCommentActivity.class);
                    intent.putExtra("id", timelineId);

                    ((TimeLineProfileActivity) context).startActivity(intent);
                }
            });
            layoutCommentShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent((TimeLineProfileActivity) context, TimeLineCommentActivity.class);
                    intent.putExtra("id", data.Id);

                    ((TimeLineProfileActivity) context).startActivity(intent);
                }
            });

            // Like the two handlers above, this intent carries the post's "id" extra.
            layoutCommentClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, TimeLineCommentActivity.class);
                    intent.putExtra("id", data.Id);
                    ((TimeLineProfileActivity) context).startActivity(intent);
                }
            });
            layoutLikeClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Tapping like only plays the bounce animation on the icon. No like count or
                    // state changes here.
                    AppUtil.bounceAnimation(context, iconLike);


                }
            });

            layoutShareClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Shares the same fixed text for every post. Nothing from data goes into the
                    // share intent.
                    share((TimeLineProfileActivity) context);
                }
            });



            txtBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at tap time because the holder may have been rebound
                    // since bind. NO_POSITION means the row is being removed or the list is
                    // mid-update, so the tap is ignored.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    startDetailsPage(mDataList.get(pos));
                }
            });
            iconRightArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            layoutProfileClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            txtUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            txtUserLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }


    /**
     * Sends a plain-text ACTION_SEND through the system chooser titled Share, so the user picks
     * the target app. Subject and text are constants.
     */
    private void share(Context context) {

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "Hey! I would like you to check this out https://nestling.example/app";
        String shareSub = "Nestling";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        context.startActivity(Intent.createChooser(sharingIntent, "Share"));
    }

    public String getYoutubeVideoId(String youtubeUrl) {
        String video_id = "";
        if (youtubeUrl != null && youtubeUrl.trim().length() > 0 && youtubeUrl.startsWith("http")) {

            String expression = "^.*((youtu.be/)|(v/)|(/u/w/)|(embed/)|(watch\\?))\\??v?=?([^#&\\?]*).*";
            CharSequence input = youtubeUrl;
            // The pattern is compiled on every call and ignores case. matches() needs the whole
            // string to fit, which the leading and trailing .* allow.
            Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(input);
            if (matcher.matches()) {
                String groupIndex1 = matcher.group(7);
                if (groupIndex1 != null && groupIndex1.length() == 11)
                    video_id = groupIndex1;
            }

        }
        return video_id;
    }

    /**
     * Passes the whole post to the details screen as a JSON string under the "data" extra rather
     * than passing just its id.
     */
    public void startDetailsPage(TimeLineData data) {

        Intent intent = new Intent((TimeLineProfileActivity) context, TimeLineDetailsActivity.class);
        intent.putExtra("data", data.toJson());
        ((TimeLineProfileActivity) context).startActivity(intent);
    }

    /**
     * Scales the screen width by the image's height-to-width ratio to get a height in pixels, and
     * treats the image as square when dimension is null. For a 1080-pixel-wide screen and a
     * 1600x900 image, 1080*900/1600 gives 607 after integer division. The dimension's width must
     * be nonzero.
     */
    private int getHeightOfImage(Context context, Dimension dimension) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int height = displayMetrics.widthPixels;

        if (dimension != null) {
            height = (height * dimension.getHeight()) / dimension.getWidth();
        }

        return height;
    }
}
