/*
 * Shows a list of discussion posts in a RecyclerView, each item built from the
 * item_discussion_no_student layout. onBindViewHolder reads one DiscussionBean and fills the
 * holder. It prefers the post's popular comment for author, avatar, body and level label when one
 * exists, and falls back to the post's own fields otherwise. Like and dislike taps change the
 * bean's vote flags and counts in place, redraw the score, then send a request through
 * DiscussionService without using its result. Other taps open the detail screen, a share chooser
 * or the author's profile; the profile launch first resets shared flags in AppConstants.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.DiscussionDetailActivity;
import com.example.gaps.helloparent.activities.NoStudentsActivity;
import com.example.gaps.helloparent.activities.TimeLineProfileActivity;
import com.example.gaps.helloparent.domain.DiscussionBean;
import com.example.gaps.helloparent.services.DiscussionService;
import com.example.gaps.helloparent.utility.AppConstants;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.CircleTransform;
import com.example.gaps.helloparent.utility.DateTimeFormatter;
import com.squareup.picasso.Picasso;

import java.text.MessageFormat;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscussionAdapterNoStudent extends RecyclerView.Adapter<DiscussionAdapterNoStudent.ViewHolder> {
    /**
     * Backing list read by position. The adapter keeps the caller's list reference, so vote
     * changes made on its beans persist across rebinds.
     */
    private ArrayList<DiscussionBean> _discussionBeans;
    /**
     * Used for resources and to launch activities. The item click casts it to NoStudentsActivity,
     * so the adapter must be built with that activity.
     */
    private Context context;
    /**
     * One service instance shared by every like and dislike tap in this adapter.
     */
    private DiscussionService _forumService;

    public DiscussionAdapterNoStudent(Context context, ArrayList<DiscussionBean> discussionBeans) {
        this.context = context;
        _discussionBeans = discussionBeans;
        _forumService = new DiscussionService();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view itself. The parent is
        // still passed so the layout params from the XML apply.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_discussion_no_student, viewGroup, false);
        return new ViewHolder(itemView);
    }

    public DiscussionBean getItem(int position) {
        return _discussionBeans.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int i) {
        // Every branch below sets both text and visibility on each view it touches, because
        // holders are recycled and would otherwise show values left by an earlier item.
        final DiscussionBean discussionBean = getItem(i);

        holder.tags = AppUtil.getCommaData(discussionBean.Tags);
        // mutate() gives this view its own copy of the background drawable, so recoloring it for
        // one author does not recolor other items that share the same drawable resource.
        GradientDrawable bgShape = (GradientDrawable)holder.txtCapsName.getBackground().mutate();
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // text it cannot parse.
        bgShape.setColor(Color.parseColor(discussionBean.colorParse));

        holder.txtCapsName.setBackground(bgShape);
        holder.forumTags.setText(holder.tags);
        holder.forumSubject.setText(discussionBean.Subject);

        // When a popular comment exists, its author, avatar and body replace the post's own. The
        // else branch applies the same rules to the post's fields.
        if (discussionBean.PopularComment != null) {
            if (discussionBean.PopularComment.AuthorName != null) {
                holder.authorName.setText(discussionBean.PopularComment.AuthorName);
            } else {
                holder.authorName.setText("");
            }

            // Avatar rule: a null image URL, or the URL matched below, hides the image and shows
            // the author's first letter instead. A null author name hides that letter too. Any
            // other URL is loaded by Picasso and cropped to a circle.
            if (discussionBean.PopularComment.AuthorImage != null) {
                // The default avatar is replaced by the author's initial
                if (discussionBean.PopularComment.AuthorImage.equalsIgnoreCase("https://cdn.example/images/6288219a.png")) {
                    holder.authorImage.setVisibility(View.GONE);
                    holder.txtCapsName.setVisibility(View.VISIBLE);

                    if (discussionBean.PopularComment.AuthorName != null) {
                        holder.txtCapsName.setText("" + discussionBean.PopularComment.AuthorName.charAt(0));
                    } else {
                        holder.txtCapsName.setVisibility(View.GONE);
                    }
                } else {
                    holder.authorImage.setVisibility(View.VISIBLE);
                    holder.txtCapsName.setVisibility(View.GONE);

                    // fit() waits until the ImageView is measured and scales the image to its
                    // size. Loading into a recycled view replaces any earlier pending request for
                    // that view.
                    Picasso.get()
                            .load(discussionBean.PopularComment.AuthorImage)
                            .fit()
                            .transform(new CircleTransform())
                            .into(holder.authorImage);
                }
            } else {
                holder.authorImage.setVisibility(View.GONE);

                if (discussionBean.PopularComment.AuthorName != null) {
                    holder.txtCapsName.setVisibility(View.VISIBLE);
                    holder.txtCapsName.setText("" + discussionBean.PopularComment.AuthorName.charAt(0));
                } else {
                    holder.txtCapsName.setVisibility(View.GONE);
                }
            }
            holder.forumBody.setText(AppUtil.convertHtmlToString(discussionBean.PopularComment.Body));
        } else {
            if (discussionBean.AuthorName != null) {
                holder.authorName.setText(discussionBean.AuthorName);
            } else {
                holder.authorName.setText("");
            }

            if (discussionBean.AuthorImage != null) {
                // The default avatar is replaced by the author's initial
                if (discussionBean.AuthorImage.equalsIgnoreCase("https://cdn.example/images/6288219a.png")) {
                    holder.authorImage.setVisibility(View.GONE);
                    holder.txtCapsName.setVisibility(View.VISIBLE);

                    if (discussionBean.AuthorName != null) {
                        holder.txtCapsName.setText("" + discussionBean.AuthorName.charAt(0));
                    } else {
                        holder.txtCapsName.setVisibility(View.GONE);
                    }
                } else {
                    holder.authorImage.setVisibility(View.VISIBLE);
                    holder.txtCapsName.setVisibility(View.GONE);

                    Picasso.get()
                            .load(discussionBean.AuthorImage)
                            .fit()
                            .transform(new CircleTransform())
                            .into(holder.authorImage);
                }
            } else {
                holder.authorImage.setVisibility(View.GONE);

                if (discussionBean.AuthorName != null) {
                    holder.txtCapsName.setVisibility(View.VISIBLE);
                    holder.txtCapsName.setText("" + discussionBean.AuthorName.charAt(0));
                } else {
                    holder.txtCapsName.setVisibility(View.GONE);
                }
            }
            holder.forumBody.setText(AppUtil.convertHtmlToString(discussionBean.Body));
        }

        // Label rules: with a popular comment, the label shows its LevelDescriptive text and is
        // hidden when Level is null. Without one, the label is always shown as "Level n", and
        // defaults to Level 1 in yellow when Level is null.
        if (discussionBean.PopularComment != null) {
            if (discussionBean.PopularComment.Level != null) {
                holder.txtLabel.setVisibility(View.VISIBLE);
                holder.txtLabel.setText(MessageFormat.format("{0}", discussionBean.PopularComment.LevelDescriptive));
                // Level is compared as a string, so only the exact values "1" to "9" pick yellow,
                // green or red. For example, "10" or " 3" falls to the black default.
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
                        holder.txtLabel.setBackground(context.getResources().getDrawable(R.drawable.rectangle_black));
                        break;
                }
            } else {
                holder.txtLabel.setVisibility(View.GONE);
            }
        } else {
            holder.txtLabel.setVisibility(View.VISIBLE);
            if (discussionBean.Level != null) {
                holder.txtLabel.setText(MessageFormat.format("Level {0}", discussionBean.Level));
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
                        holder.txtLabel.setBackground(context.getResources().getDrawable(R.drawable.rectangle_black));
                        break;
                }
            } else {
                holder.txtLabel.setText(MessageFormat.format("Level {0}", 1));
                holder.txtLabel.setBackground(context.getResources().getDrawable(R.drawable.rectangle_yellow));
            }
        }

        // The score is net votes: 7 up and 2 down shows 5. MessageFormat applies locale number
        // formatting, so 1234 shows as "1,234" in an English locale.
        holder.likeCount.setText(MessageFormat.format("{0}", (discussionBean.UpVotesCount - discussionBean.DownVotesCount)));
        holder.commentCount.setText(MessageFormat.format("{0}", discussionBean.CommentCount));
        // CreatedAt is converted to the device time zone before being formatted for display.
        holder.relativeTime.setText(DateTimeFormatter.setFormattedDatTime(DateTimeFormatter.convertToCurrentTimeZone(discussionBean.CreatedAt)));

        // Filled and outline icon strings show the current user's vote. These buttons use the icon
        // font set in the ViewHolder constructor.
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

        // Listeners are replaced on each bind and capture this position's bean and holder, so a
        // tap changes the bean currently shown in this row.
        holder.btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like toggles. Removing a like lowers UpVotesCount by one. Adding one raises it
                // and also clears an active dislike. Example: up 5, down 2 with a dislike active
                // becomes up 6, down 1, a score of 5.
                if (discussionBean.IsUpvote) {
                    discussionBean.IsUpvote = false;
                    discussionBean.UpVotesCount = discussionBean.UpVotesCount - 1;
                    holder.btnLike.setText(context.getResources().getString(R.string.icon_like));
                } else {
                    discussionBean.IsUpvote = true;
                    discussionBean.UpVotesCount = discussionBean.UpVotesCount + 1;
                    if (discussionBean.IsDownvote) {
                        discussionBean.IsDownvote = false;
                        discussionBean.DownVotesCount = discussionBean.DownVotesCount - 1;
                    }
                    holder.btnLike.setText(context.getResources().getString(R.string.icon_like_filled));
                    holder.btnDisLike.setText(context.getResources().getString(R.string.icon_dislike));
                }
                holder.likeCount.setText(MessageFormat.format("{0}", (discussionBean.UpVotesCount - discussionBean.DownVotesCount)));

                // The same request is sent whether the tap added or removed the like. Both
                // callbacks are empty, so the bean and the view keep the local values whatever the
                // server answers.
                Call<ResponseBody> callLike = _forumService.likeForum(discussionBean.Id);

                callLike.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
            }
        });

        holder.btnDisLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the like handler: adding a dislike also withdraws an active like, so
                // after a tap the two flags are never both true.
                if (discussionBean.IsDownvote) {
                    discussionBean.IsDownvote = false;
                    discussionBean.DownVotesCount = discussionBean.DownVotesCount - 1;
                    holder.btnDisLike.setText(context.getResources().getString(R.string.icon_dislike));
                } else {
                    discussionBean.IsDownvote = true;
                    discussionBean.DownVotesCount = discussionBean.DownVotesCount + 1;
                    if (discussionBean.IsUpvote) {
                        discussionBean.IsUpvote = false;
                        discussionBean.UpVotesCount = discussionBean.UpVotesCount - 1;
                    }

                    holder.btnLike.setText(context.getResources().getString(R.string.icon_like));
                    holder.btnDisLike.setText(context.getResources().getString(R.string.icon_dislike_filled));
                }
                holder.likeCount.setText(MessageFormat.format("{0}", (discussionBean.UpVotesCount - discussionBean.DownVotesCount)));

                // Sent after every tap, whether it adds or removes the dislike, with the bean id
                // as the only argument.
                Call<ResponseBody> callDisLike = _forumService.dislikeForum(discussionBean.Id);

                callDisLike.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
            }
        });

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the post's detail screen with its id and the "noChild" origin marker, then
                // finishes the host activity. The host must be a NoStudentsActivity for that cast
                // to succeed.
                Intent detailIntent = new Intent(context, DiscussionDetailActivity.class);
                detailIntent.putExtra("forumId", discussionBean.Id);
                detailIntent.putExtra("comeFrom", "noChild");
                context.startActivity(detailIntent);
                ((NoStudentsActivity) context).finish();
            }
        });

        holder.shareClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(context, discussionBean.Subject);
            }
        });

        holder.layoutImageClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The profile target follows the same choice as the display: the popular comment's
                // author if present, else the post author. A null user id makes the tap do
                // nothing.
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

    @Override
    public long getItemId(int position) {
        // Delegates to the base class, which returns RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // Reads the list size on each call. Changes to the list reach the screen only after the
        // adapter is notified.
        return _discussionBeans.size();
    }

    /**
     * Sends plain text through the system chooser, with the subject quoted inside the message. The
     * chooser title is empty.
     */
    private void share(Context context, String forumSubject) {
        String test = "Hey! I thought you could help a parent seeking an answer on \""+forumSubject + "\" on the " +
                "" +
                "Hello Parent App. Reply to the question here https://app.example/app";

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Can you help with this Question");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, test);
        context.startActivity(Intent.createChooser(sharingIntent, ""));
    }

    private void startTimeLineProfile(Context context, String UserID) {
        // These static fields in AppConstants are shared application state, and they are reset
        // here before every profile launch from this list.
        AppConstants.TimeLineRefresh = false;
        AppConstants.TimeLineRefreshProfile = false;
        AppConstants.RefreshPosition = -1;
        Intent profileIntent = new Intent(context, TimeLineProfileActivity.class);
        profileIntent.putExtra("timelineUserId", UserID);
        context.startActivity(profileIntent);
    }

    /**
     * Fields are package-private because the generated binding class assigns them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout)
        RelativeLayout layout;

        @BindView(R.id.forumSubject)
        TextView forumSubject;

        @BindView(R.id.forumTags)
        TextView forumTags;

        @BindView(R.id.authorName)
        TextView authorName;

        @BindView(R.id.relativeTime)
        TextView relativeTime;

        @BindView(R.id.authorImage)
        ImageView authorImage;

        @BindView(R.id.name_caps_show)
        TextView txtCapsName;

        @BindView(R.id.forumBody)
        TextView forumBody;

        @BindView(R.id.txt_label)
        TextView txtLabel;

        @BindView(R.id.btnLike)
        TextView btnLike;

        @BindView(R.id.likeCount)
        TextView likeCount;

        @BindView(R.id.btndisLike)
        TextView btnDisLike;

        @BindView(R.id.commentCount)
        TextView commentCount;

        @BindView(R.id.btnComment)
        TextView btnComment;

        @BindView(R.id.layout_share_click)
        LinearLayout shareClick;

        @BindView(R.id.lay_image)
        RelativeLayout layoutImageClick;
        /**
         * Tag text computed from the bean's Tags in onBindViewHolder, then shown in forumTags.
         */
        private String tags;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come first: until it runs, every annotated field is null and the font
            // calls below would fail.
            ButterKnife.bind(this, itemView);
            MainApplication.getInstance().setFontSemiBold(forumSubject);
            MainApplication.getInstance().setFontSemiBold(authorName);
            MainApplication.getInstance().setFontLightItalic(forumTags);
            MainApplication.getInstance().setFontRegular(forumBody);
            MainApplication.getInstance().setFontRegular(relativeTime);
            MainApplication.getInstance().setFontRegular(likeCount);
            MainApplication.getInstance().setFontRegular(commentCount);
            MainApplication.getInstance().setFontIconMoon(btnLike);
            MainApplication.getInstance().setFontIconMoon(btnDisLike);
            MainApplication.getInstance().setFontIconMoon(btnComment);
        }
    }
}
