/*
 * Shows a list of TimeLineData entries in a RecyclerView as timeline post rows. onCreateViewHolder
 * inflates item_timeline for each POST row, and the ViewHolderPost constructor binds its widgets.
 * onBindViewHolder then passes the entry to ViewHolderPost.bind, which sets up the nested comment
 * list and wires tap handlers that open TimeLineCommentActivity, TimeLineDetailsActivity or a
 * share chooser. onBindViewHolder adds its own image and profile handlers afterwards. The comment,
 * details and share handlers cast the context to TimeLineActivity, so the adapter expects to live
 * in that activity.
 */
package in.welratro.parent.view.timeline;

import android.content.Context;
import android.content.Intent;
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
import in.welratro.parent.view.base.RecycleViewPagingAdapter;
import in.welratro.parent.view.commonpage.ViewHolderProgress;

import java.util.ArrayList;

public class TimeLineAdapter extends RecycleViewPagingAdapter {

    /**
     * Used to build nested adapters and to start activities. Some handlers use it directly and
     * others cast it to TimeLineActivity first.
     */
    private Context context;
    /**
     * This is the same list object the caller passed in, not a copy. Entries are read by position,
     * so the caller must notify the adapter after changing the list.
     */
    private ArrayList<TimeLineData> mDataList;
    /**
     * Parsed once in the constructor from the JSON stored under "PFUserSummary". Later changes to
     * that preference are not seen by this adapter.
     */
    private UserSummary user;

    /**
     * Scales the dimension's height to the screen width while keeping its aspect ratio; with no
     * dimension it returns the screen width, which gives a square. Example: a 1080-pixel-wide
     * screen and a 600x400 dimension give 400 * 1080 / 600 = 720. Multiplying before dividing
     * keeps integer precision; dividing first would give 400 * (1080 / 600) = 400.
     */
    private int getHeightOfImage(final Context act, final Dimension dimension) {

        int width = act.getResources().getDisplayMetrics().widthPixels;

        if (dimension == null) {
            return width;
        } else {
            return dimension.getHeight() * width / dimension.getWidth();
        }
    }

    public TimeLineAdapter(final Context context, ArrayList<TimeLineData> timeLineBeanArrayList) {
        this.context = context;
        mDataList = timeLineBeanArrayList;
        user = GsonBuilderEntity.fromJson(PreferenceService.getInstance()
                .getString("PFUserSummary"), UserSummary.class);
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Every position reports POST, so each row built through onCreateViewHolder is a
     * ViewHolderPost.
     */
    @Override
    public int getItemViewType(int position) {
        return TimelineType.POST;
    }

    /**
     * A non-static inner class, so bind and its handlers can reach the adapter's context,
     * mDataList and startDetailsPage.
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
        @BindView(R.id.icon_pinned)
        public ImageView IconPinned;

        public ViewHolderPost(View itemView) {
            super(itemView);
            // Runs once per holder through the generated
            // TimeLineAdapter$ViewHolderPost_ViewBinding. Every annotated field is set before bind
            // is first called.
            ButterKnife.bind(this, itemView);

            // Even an empty listener makes the row clickable, so taps on the row background are
            // consumed and nothing happens.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        @Override
        public void bind(final TimeLineData data) {
            // Only the row at adapter position 0 shows the pinned icon. Setting GONE on other rows
            // matters because recycled holders may still be VISIBLE from an earlier bind.
            IconPinned.setVisibility(getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
            // A new layout manager and comments adapter are created on every bind, replacing
            // whatever a recycled holder had. The comments come from
            // TimelineCommentsAdapter.getComments(), paired with this entry's Id.
            recyclerViewComments.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recyclerViewComments.setHasFixedSize(true);
            TimelineCommentsAdapter timelineCommentsAdapter = new TimelineCommentsAdapter(context,data.Id, TimelineCommentsAdapter.getComments());
            recyclerViewComments.setAdapter(timelineCommentsAdapter);

            // Turns off nested scrolling, so the inner comment list does not take part in nested
            // scrolling with the outer timeline.
            recyclerViewComments.setNestedScrollingEnabled(false);
            timelineCommentsAdapter.setOnClickListener(new TimelineItemClickListener() {
                @Override
                public void onItemClick(View view, String timelineId) {
                    // The id given to onItemClick is forwarded as the "id" extra, the same key
                    // the two comment buttons below fill with data.Id. Every cast here requires
                    // the adapter's context to be a TimeLineActivity; any other context throws
                    // ClassCastException on click.
                    Intent i = new Intent((TimeLineActivity) context, TimeLineCommentActivity.class);
                    i.putExtra("id", timelineId);
                    ((TimeLineActivity) context).startActivity(i);
                }
            });
            // The comment preview block and the comment button below both open the same screen
            // with this entry's Id under "id". data is captured from this bind, and the next bind
            // replaces the listener.
            layoutCommentShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent((TimeLineActivity) context, TimeLineCommentActivity.class);
                    i.putExtra("id", data.Id);
                    ((TimeLineActivity) context).startActivity(i);
                }
            });

            layoutCommentClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent((TimeLineActivity) context, TimeLineCommentActivity.class);
                    i.putExtra("id", data.Id);
                    ((TimeLineActivity) context).startActivity(i);
                }
            });

            layoutLikeClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only plays a bounce animation on the like icon. No like state or count
                    // changes here.
                    AppUtil.bounceAnimation(context, iconLike);
                }
            });

            layoutShareClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share((TimeLineActivity) context);
                }
            });

            txtBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time instead of using the captured data, so the
                    // entry opened is the one now at this position. NO_POSITION means the holder
                    // was removed or is waiting for layout, so the tap is ignored.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    startDetailsPage(mDataList.get(pos));
                }
            });

            // These empty listeners make the arrow, username and level views clickable, so taps on
            // them are consumed and nothing happens.
            iconRightArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // This empty listener is replaced in onBindViewHolder, which runs after bind and sets
            // a profile-opening listener on the same view.
            layoutProfileClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            txtUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            txtUserLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Opens the system chooser with a fixed subject and text, so nothing about the tapped post is
     * included. context must be able to start activities.
     */
    private void share(final Context context) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, "Kids Journal");
        String sAux = "Hey! I would like you to check this out https://kidsjournal.example/app";
        i.putExtra(Intent.EXTRA_TEXT, sAux);
        context.startActivity(Intent.createChooser(i, "Share"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only POST and LOADING have layouts; any other viewType returns null.
        switch (viewType) {
            case TimelineType.POST:
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_timeline, parent, false);
                return new ViewHolderPost(itemView);
            // LOADING rows inflate item_load_more and are wrapped in ViewHolderProgress instead of
            // ViewHolderPost.
            case TimelineType.LOADING:
                View viewProgress = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_load_more, parent, false);
                return new ViewHolderProgress(viewProgress);
        }

        return null;
    }

    /**
     * Passes the whole entry to the details screen as JSON from toJson under the "data" extra,
     * rather than only its id.
     */
    public void startDetailsPage(TimeLineData timeLineData) {
        Intent intent = new Intent((TimeLineActivity) context, TimeLineDetailsActivity.class);
        intent.putExtra("data", timeLineData.toJson());
        ((TimeLineActivity) context).startActivity(intent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // Reads the entry at the holder's adapter position rather than the position argument. A
        // null entry returns early, and the row keeps whatever it was last bound to.
        final TimeLineData data = mDataList.get(holder1.getAdapterPosition());
        if (data == null) {
            return;
        }
        // bind must run first, because the two listeners set below replace any that bind put on
        // the same views.
        if (holder1 instanceof ViewHolderPost) {
            ((ViewHolderPost) holder1).bind(data);
        }

        ((ViewHolderPost) holder1).layoutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the image pager with an intent that carries no extras.
                Intent intent = new Intent(context, TimeLineImageViewPager.class);
                context.startActivity(intent);
            }
        });

        ((ViewHolderPost) holder1).layoutProfileClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses context directly without a cast, unlike the handlers inside bind.
                Intent intent = new Intent(context, TimeLineProfileActivity.class);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public void addLoadingView() {

    }

    @Override
    public void removeLoadingView() {

    }
}
