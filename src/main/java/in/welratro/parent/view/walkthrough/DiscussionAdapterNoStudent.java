/*
 * Fills a RecyclerView with discussion questions and handles taps on each row. For each row,
 * onBindViewHolder reads one DiscussionBean. If the question has a popular comment, the row shows
 * that comment's author, body and level; otherwise it shows the question's own author, body and
 * level. Like and dislike taps change the bean's vote flags and counts in place, so the shared
 * list keeps the new state when the row is rebound. Tapping the row opens the question detail and
 * finishes the host NoStudentsActivity. The share area sends the subject through a chooser, and
 * the author area opens a timeline profile.
 */
package in.welratro.parent.view.walkthrough;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.DiscussionBean;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.discussion.DiscussionDetailActivity;
import in.welratro.parent.view.timeline.TimeLineProfileActivity;

import java.text.MessageFormat;
import java.util.ArrayList;

public class DiscussionAdapterNoStudent extends RecyclerView.Adapter<DiscussionAdapterNoStudent.ViewHolder> {
    private Context context;
    /**
     * The list is held by reference. Changes made by the caller, or by the vote handlers below,
     * show up on the next bind, but the adapter is not notified of them here.
     */
    private ArrayList<DiscussionBean> _discussionBeans;

    public DiscussionAdapterNoStudent(Context context, ArrayList<DiscussionBean> discussionBeans) {
        this.context = context;
        this._discussionBeans = discussionBeans;
    }

    /**
     * Delegates to the base implementation, which returns RecyclerView.NO_ID, so rows have no
     * stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list. RecyclerView only passes
     * positions below getItemCount.
     */
    public DiscussionBean getItem(int i) {

        return _discussionBeans.get(i);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_forum, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The bean is final so that the click listeners created below capture this row's bean.
        // Rebinding a recycled holder replaces every listener with new ones for the new bean.
        final DiscussionBean discussionBean = getItem(position);
        holder.tags = AppUtil.getCommaData(discussionBean.Tags);
        // The cast requires the background of name_caps_show in adapter_forum to be a
        // GradientDrawable; any other drawable makes every bind throw ClassCastException.
        GradientDrawable drawable = (GradientDrawable) holder.txtCapsName.getBackground();
        holder.txtCapsName.setBackground(drawable);
        holder.forumTags.setText(holder.tags);
        holder.forumSubject.setText(discussionBean.Subject);
        //for questions with a popular comment
        if (discussionBean.PopularComment != null) {
            if (discussionBean.PopularComment.AuthorName != null) {
                holder.authorName.setText(discussionBean.PopularComment.AuthorName);
            }
            if (discussionBean.PopularComment.AuthorImage != null) {
                // An author image equal to this fixed address (compared ignoring case) is treated
                // like a missing image: the photo view is hidden and the first letter of the
                // author name is shown in its place.
                if (discussionBean.PopularComment.AuthorImage.equalsIgnoreCase("https://media.askcircle.example/images/6288219a.png")) {
                    holder.authorImage.setVisibility(View.GONE);
                    holder.txtCapsName.setVisibility(View.VISIBLE);
                    if (discussionBean.PopularComment.AuthorName != null) {
                        String name = discussionBean.PopularComment.AuthorName;
                        // Only the first character is shown; for example, a name "abc" gives "a".
                        // The name must have at least one character.
                        char initial = name.charAt(0);
                        holder.txtCapsName.setText(initial + "");
                    } else {
                        holder.txtCapsName.setVisibility(View.GONE);
                    }
                } else {
                    holder.authorImage.setVisibility(View.VISIBLE);
                    holder.txtCapsName.setVisibility(View.GONE);
                    // Glide loads the image asynchronously at 200 by 200 pixels, cropped to a
                    // circle, and shows the user drawable until it arrives.
                    Glide.with(context).load(discussionBean.PopularComment.AuthorImage).placeholder(R.drawable.user).override(200, 200).circleCrop().into(holder.authorImage);
                }
            } else {
                // With no image address at all, the initial is shown when a name exists. When
                // there is neither image nor name, both views are hidden.
                holder.authorImage.setVisibility(View.GONE);
                if (discussionBean.PopularComment.AuthorName != null) {
                    holder.txtCapsName.setVisibility(View.VISIBLE);
                    String name = discussionBean.PopularComment.AuthorName;
                    char initial = name.charAt(0);
                    holder.txtCapsName.setText(initial + "");
                } else {
                    holder.txtCapsName.setVisibility(View.GONE);
                }
            }
            holder.forumBody.setText(AppUtil.convertHtmlToString(discussionBean.PopularComment.Body));
        } else {
            // Same decision as in the popular-comment branch, applied to the question's own author
            // fields.
            if (discussionBean.AuthorName != null) {
                holder.authorName.setText(discussionBean.AuthorName);
            }
            if (discussionBean.AuthorImage != null) {
                if (discussionBean.AuthorImage.equalsIgnoreCase("https://media.askcircle.example/images/6288219a.png")) {
                    holder.authorImage.setVisibility(View.GONE);
                    holder.txtCapsName.setVisibility(View.VISIBLE);

                    if (discussionBean.AuthorName != null) {
                        String name = discussionBean.AuthorName;
                        char initial = name.charAt(0);
                        holder.txtCapsName.setText(initial + "");
                    } else {
                        holder.txtCapsName.setVisibility(View.GONE);
                    }

                } else {
                    holder.authorImage.setVisibility(View.VISIBLE);
                    holder.txtCapsName.setVisibility(View.GONE);
                    Glide.with(context).load(discussionBean.AuthorImage).placeholder(R.drawable.user).override(200, 200).circleCrop().into(holder.authorImage);
                }
            } else {
                holder.authorImage.setVisibility(View.GONE);

                if (discussionBean.AuthorName != null) {
                    holder.txtCapsName.setVisibility(View.VISIBLE);
                    String name = discussionBean.AuthorName;
                    char initial = name.charAt(0);
                    holder.txtCapsName.setText(initial + "");
                } else {
                    holder.txtCapsName.setVisibility(View.GONE);
                }
            }
            holder.forumBody.setText(AppUtil.convertHtmlToString(discussionBean.Body));
        }

        // In the popular-comment case, the label text is LevelDescriptive but its colour comes
        // from Level. The label is hidden when Level is null.
        if (discussionBean.PopularComment != null) {
            if (discussionBean.PopularComment.Level != null) {
                holder.txtLabel.setVisibility(View.VISIBLE);
                holder.txtLabel.setText(MessageFormat.format("{0}", discussionBean.PopularComment.LevelDescriptive));

                // Level is a string, so only the exact values "1" to "9" match a case. For
                // example, "5" gives green, while "10", " 5" or any other text falls to default
                // and gets red, the same as 7 to 9.
                switch (discussionBean.PopularComment.Level) {
                    case "1":
                    case "2":
                    case "3":
                        holder.txtLabel.setBackground(context.getResources().getDrawable(R.drawable.rectangle_yellow));
                        break;
                    case "4":
                    case "5":
                    case "6":
                        holder.txtLabel.setBackground(context.getResources().getDrawable(R.drawable.rectangle_green));
                        break;
                    case "7":
                    case "8":
                    case "9":
                        holder.txtLabel.setBackground(context.getResources().getDrawable(R.drawable.rectangle_red));
                        break;
                    default:
                        holder.txtLabel.setBackground(context.getResources().getDrawable(R.drawable.rectangle_red));
                        break;
                }
            } else {
                holder.txtLabel.setVisibility(View.GONE);
            }
        } else {
            // Without a popular comment the label is always visible. It shows "Level " followed by
            // the question's Level, or "Level 1" when Level is null.
            holder.txtLabel.setVisibility(View.VISIBLE);
            if (discussionBean.Level != null) {
                holder.txtLabel.setText(MessageFormat.format("Level {0}", discussionBean.Level));

                // Same colour bands as above: 1 to 3 yellow, 4 to 6 green, anything else red.
                switch (discussionBean.Level) {
                    case "1":
                    case "2":
                    case "3":
                        holder.txtLabel.setBackground(context.getResources().getDrawable(R.drawable.rectangle_yellow));
                        break;
                    case "4":
                    case "5":
                    case "6":
                        holder.txtLabel.setBackground(context.getResources().getDrawable(R.drawable.rectangle_green));
                        break;
                    case "7":
                    case "8":
                    case "9":
                        holder.txtLabel.setBackground(context.getResources().getDrawable(R.drawable.rectangle_red));
                        break;
                    default:
                        holder.txtLabel.setBackground(context.getResources().getDrawable(R.drawable.rectangle_red));
                        break;
                }
            } else {
                holder.txtLabel.setText(MessageFormat.format("Level {0}", 1));

            }
        }

        // Shows the net score; for example, 7 upvotes and 2 downvotes give "5". It goes negative
        // when downvotes are higher. MessageFormat uses the default locale, so 1200 shows as
        // "1,200" in an English locale.
        holder.likeCount.setText(MessageFormat.format("{0}", discussionBean.UpVotesCount - discussionBean.DownVotesCount));
        holder.commentCount.setText(MessageFormat.format("{0}", discussionBean.CommentCount));

        // The filled or outline icons are string resources set as text, and they reflect this
        // user's current vote on the question.
        if (discussionBean.IsUpvote) {
            holder.btnLike.setText(context.getResources().getString(R.string.icon_like_filled));
        } else {
            holder.btnLike.setText(context.getResources().getString(R.string.icon_like));
        }

        if (discussionBean.IsDownvote) {
            holder.btnDisLike.setText(context.getResources().getString(R.string.icon_dislike_filled));
        } else {
            holder.btnDisLike.setText(context.getResources().getString(R.string.icon_dislike));
        }

        // Example: with 4 up, 1 down and an active downvote, a tap sets IsUpvote, raises
        // UpVotesCount to 5, clears IsDownvote and lowers DownVotesCount to 0, so the count shows
        // 5. A second tap gives 4 up and 0 down, and shows 4.
        holder.btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (discussionBean.IsUpvote) {
                    discussionBean.IsUpvote = false;
                    --discussionBean.UpVotesCount;
                    holder.btnLike.setText(context.getResources().getString(R.string.icon_like));
                } else {
                    discussionBean.IsUpvote = true;
                    ++discussionBean.UpVotesCount;
                    // Upvote and downvote stay mutually exclusive: adding one removes the other
                    // along with its count.
                    if (discussionBean.IsDownvote) {
                        discussionBean.IsDownvote = false;
                        --discussionBean.DownVotesCount;
                    }
                    holder.btnLike.setText(context.getResources().getString(R.string.icon_like_filled));
                    holder.btnDisLike.setText(context.getResources().getString(R.string.icon_dislike));
                }

                holder.likeCount.setText(MessageFormat.format("{0}", discussionBean.UpVotesCount - discussionBean.DownVotesCount));
            }
        });

        // Mirror of the like handler with the two votes swapped. When a vote is added, both icons
        // are rewritten, so the row never shows both filled.
        holder.btnDisLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (discussionBean.IsDownvote) {
                    discussionBean.IsDownvote = false;
                    --discussionBean.DownVotesCount;
                    holder.btnDisLike.setText(context.getResources().getString(R.string.icon_dislike));
                } else {
                    discussionBean.IsDownvote = true;
                    ++discussionBean.DownVotesCount;
                    if (discussionBean.IsUpvote) {
                        discussionBean.IsUpvote = false;
                        --discussionBean.UpVotesCount;
                    }
                    holder.btnLike.setText(context.getResources().getString(R.string.icon_like));
                    holder.btnDisLike.setText(context.getResources().getString(R.string.icon_dislike_filled));
                }

                holder.likeCount.setText(MessageFormat.format("{0}", discussionBean.UpVotesCount - discussionBean.DownVotesCount));
            }
        });

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the question Id as forumId and the fixed value noChild as comeFrom. The
                // adapter's context must be a NoStudentsActivity; any other context makes the cast
                // below throw ClassCastException after the detail screen has already been started.
                Intent intent = new Intent(context, DiscussionDetailActivity.class);
                intent.putExtra("forumId", discussionBean.Id);
                intent.putExtra("comeFrom", "noChild");
                context.startActivity(intent);
                ((NoStudentsActivity) context).finish();
            }
        });


        holder.shareClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(context, discussionBean.Subject);
            }
        });

        // Opens the profile of the same author whose name and picture the row shows: the popular
        // comment's user if there is one, otherwise the question's. A null UserId makes the tap do
        // nothing.
        holder.layoutImageClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    }

    /**
     * Builds a plain-text ACTION_SEND intent whose text quotes the question subject and adds a
     * fixed app address. The user picks the target app through a chooser with an empty title. A
     * null heading is written into the text as "null".
     */
    private void share(Context context, String heading) {
        String shareString = "Hey! I thought you could help a parent seeking an answer on \"" + heading + "\" on the Ask Circle App. Reply to the question here https://askcircle.example/app";
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Can you help with this Question");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareString);
        context.startActivity(Intent.createChooser(sharingIntent, ""));
    }


    /**
     * Resets three static AppConstants fields that are shared across screens (both refresh flags
     * to false, RefreshPosition to -1). It then starts TimeLineProfileActivity with the user id as
     * timelineUserId.
     */
    private void startTimeLineProfile(Context context, String id) {

        AppConstants.TimeLineRefresh = false;
        AppConstants.TimeLineRefreshProfile = false;
        AppConstants.RefreshPosition = -1;
        Intent myIntent = new Intent(context, TimeLineProfileActivity.class);
        myIntent.putExtra("timelineUserId", id);
        context.startActivity(myIntent);
    }

    @Override
    public int getItemCount() {
        return _discussionBeans.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.forumTags)
        public TextView forumTags;
        @BindView(R.id.relativeTime)
        public TextView relativeTime;
        @BindView(R.id.forumSubject)
        public TextView forumSubject;
        @BindView(R.id.name_caps_show)
        public TextView txtCapsName;
        @BindView(R.id.authorName)
        public TextView authorName;
        @BindView(R.id.txt_label)
        public TextView txtLabel;
        @BindView(R.id.authorImage)
        public ImageView authorImage;
        @BindView(R.id.forumBody)
        public TextView forumBody;
        @BindView(R.id.btnLike)
        public TextView btnLike;
        @BindView(R.id.likeCount)
        public TextView likeCount;
        @BindView(R.id.btndisLike)
        public TextView btnDisLike;
        @BindView(R.id.btnComment)
        public TextView btnComment;
        @BindView(R.id.commentCount)
        public TextView commentCount;
        @BindView(R.id.layout_share_click)
        public LinearLayout shareClick;
        @BindView(R.id.layout)
        public RelativeLayout layout;
        @BindView(R.id.lay_image)
        public RelativeLayout layoutImageClick;
        /**
         * Tags text from AppUtil.getCommaData, stored per holder; it is only used to fill
         * forumTags during bind.
         */
        private String tags;

        public ViewHolder(View view) {
            super(view);
            // Fills the BindView fields through DiscussionAdapterNoStudent$ViewHolder_ViewBinding.
            // The returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
