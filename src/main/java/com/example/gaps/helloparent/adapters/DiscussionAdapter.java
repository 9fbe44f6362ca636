/*
 * Renders a list of discussion entries as RecyclerView rows and handles the taps on each row.
 * onCreateViewHolder inflates a row and stores the parent's Context in a shared field. Binding,
 * image loading, resource lookups and every click handler later use that Context. onBindViewHolder
 * fills the row from the DiscussionBean at that position, showing the popular comment's author,
 * body and level when one exists and the discussion's own otherwise. Vote and follow taps change
 * the bean and the row at once, then send the matching DiscussionService request, whose response
 * and failure callbacks do nothing.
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

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.DiscussionDetailActivity;
import com.example.gaps.helloparent.activities.TimeLineProfileActivity;
import com.example.gaps.helloparent.domain.DiscussionBean;
import com.example.gaps.helloparent.services.DiscussionService;
import com.example.gaps.helloparent.utility.AppConstants;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.DateTimeFormatter;
import com.example.gaps.helloparent.utility.ExpandableTextView;

import java.text.MessageFormat;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscussionAdapter extends RecyclerView.Adapter<DiscussionAdapter.ViewHolder> {

    /**
     * Backing list, held as passed in and not copied. getItem and getItemCount read it directly,
     * and vote and follow taps change its beans in place.
     */
    private ArrayList<DiscussionBean> _discussionBeans;
    /**
     * Null until the first row is created in onCreateViewHolder. onBindViewHolder and all click
     * handlers read it for resources, Glide and starting activities, so binding depends on a row
     * having been created first.
     */
    private Context context;
    /**
     * One service per adapter, shared by the like, dislike, follow and unfollow requests of every
     * row.
     */
    private DiscussionService _forumService;

    public DiscussionAdapter(ArrayList<DiscussionBean> discussionBeans) {
        _discussionBeans = discussionBeans;
        _forumService = new DiscussionService();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overwritten on each row creation. While the adapter serves a single RecyclerView, the
        // parent, and so the Context, stays the same.
        context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // lets the row's own layout params apply.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.adapter_forum, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list. A null entry is returned
     * as is.
     */
    public DiscussionBean getItem(int position) {
        return _discussionBeans.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final DiscussionBean discussionBean = getItem(position);
        // A null bean leaves the row unchanged, so a recycled row keeps showing the previous
        // bean's content.
        if (discussionBean == null) return;
        // The joined tag text is stored on the holder before being shown in forumTags.
        holder.tags = AppUtil.getCommaData(discussionBean.Tags);

        // mutate() gives this row its own copy of the badge background, so recoloring it does not
        // recolor the badges of other rows that share the same drawable state. colorParse must be
        // a string Color.parseColor accepts, such as "#FF5722"; otherwise parseColor throws
        // IllegalArgumentException.
        GradientDrawable convertDrawable = (GradientDrawable) holder.txtCapsName.getBackground().mutate();
        convertDrawable.setColor(Color.parseColor(discussionBean.colorParse));
        holder.txtCapsName.setBackground(convertDrawable);

        holder.forumTags.setText(holder.tags);
        holder.forumSubject.setText(discussionBean.Subject);

        // With a popular comment, the author name, avatar and body come from that comment instead
        // of from the discussion itself.
        if (discussionBean.PopularComment != null) {
            // A null name sets empty text so a recycled row does not keep the previous author's
            // name.
            if (discussionBean.PopularComment.AuthorName != null) {
                holder.authorName.setText(discussionBean.PopularComment.AuthorName);
            } else {
                holder.authorName.setText("");
            }
            if (discussionBean.PopularComment.AuthorImage != null) {
                // The default placeholder image is replaced by the author's initial
                if (discussionBean.PopularComment.AuthorImage.equalsIgnoreCase("https://media-store.example/images/6288219a.png")) {
                    holder.authorImage.setVisibility(View.GONE);
                    holder.txtCapsName.setVisibility(View.VISIBLE);
                    if (discussionBean.PopularComment.AuthorName != null) {
                        // Only the first character of the name is shown; for example "abc" gives
                        // "a".
                        holder.txtCapsName.setText(String.valueOf(discussionBean.PopularComment.AuthorName.charAt(0)));
                    } else {
                        holder.txtCapsName.setVisibility(View.GONE);
                    }

                } else {
                    holder.authorImage.setVisibility(View.VISIBLE);
                    holder.txtCapsName.setVisibility(View.GONE);
                    // override(200) requests a 200-pixel image and circleCrop clips it to a
                    // circle. A new Glide load into the same ImageView replaces any pending one,
                    // so a recycled row does not end up with an earlier row's avatar.
                    GlideApp
                            .with(context)
                            .load(discussionBean.PopularComment.AuthorImage)
                            .override(200)
                            .circleCrop()
                            .into(holder.authorImage);

                }
            } else {
                // With no image URL, the avatar is hidden and the initial badge takes its place,
                // or is hidden too when there is no name.
                holder.authorImage.setVisibility(View.GONE);
                if(discussionBean.PopularComment.AuthorName!= null){
                holder.txtCapsName.setVisibility(View.VISIBLE);
                holder.txtCapsName.setText(String.valueOf(discussionBean.PopularComment.AuthorName.charAt(0)));
             }else {
                    holder.txtCapsName.setVisibility(View.GONE);
            }
            }
            // The comment body is stored as HTML and converted to text before display.
            holder.forumBody.setText(AppUtil.convertHtmlToString(discussionBean.PopularComment.Body));
        } else {
            // Without a popular comment, the same name, avatar and initial rules apply to the
            // discussion's own author.
            if (discussionBean.AuthorName != null) {
                holder.authorName.setText(discussionBean.AuthorName);
            } else {
                holder.authorName.setText("");
            }
            if (discussionBean.AuthorImage != null) {
                // The default placeholder image is replaced by the author's initial
                if (discussionBean.AuthorImage.equalsIgnoreCase("https://media-store.example/images/6288219a.png")) {
                    holder.authorImage.setVisibility(View.GONE);
                    holder.txtCapsName.setVisibility(View.VISIBLE);
                    if (discussionBean.AuthorName != null) {
                        holder.txtCapsName.setText(String.valueOf(discussionBean.AuthorName.charAt(0)));
                    } else {
                        holder.txtCapsName.setVisibility(View.GONE);
                    }

                } else {
                    holder.authorImage.setVisibility(View.VISIBLE);
                    holder.txtCapsName.setVisibility(View.GONE);
                    GlideApp
                            .with(context)
                            .load(discussionBean.AuthorImage)
                            .override(200)
                            .circleCrop()
                            .into(holder.authorImage);

                }
            } else {
                holder.authorImage.setVisibility(View.GONE);
                if (discussionBean.AuthorName != null) {
                    holder.txtCapsName.setVisibility(View.VISIBLE);
                    holder.txtCapsName.setText(String.valueOf(discussionBean.AuthorName.charAt(0)));
                } else {
                    holder.txtCapsName.setVisibility(View.GONE);
                }
            }

            holder.forumBody.setText(AppUtil.convertHtmlToString(discussionBean.Body));
        }

        // Second pass: the level label and answered time, again taken from the popular comment
        // when present.
        if (discussionBean.PopularComment != null) {
            holder.layoutAnswered.setVisibility(View.VISIBLE);
            // A null Level hides the label in this branch. The branch without a popular comment
            // shows a default label instead.
            if (discussionBean.PopularComment.Level != null) {

                holder.txtLabel.setVisibility(View.VISIBLE);
                // MessageFormat with a single "{0}" shows the descriptive text as is, and shows
                // "null" if it is null.
                holder.txtLabel.setText(MessageFormat.format("{0}", discussionBean.PopularComment.LevelDescriptive));
                // Level is compared as a string. "1" to "3" give yellow, "4" to "6" green and "7"
                // to "9" red. Any other value, such as "10" or "0", gets black. The enclosing null
                // check keeps the string switch from throwing NullPointerException.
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

            // The answered row is shown only when the comment has a date. The time is wrapped in "
            // . " and " ." separators around the formatted value.
            if (discussionBean.PopularComment.Date != null) {
                holder.layoutAnswered.setVisibility(View.VISIBLE);
                holder.txtAnswerTime.setText(" . " + (DateTimeFormatter.setFormattedDatTime(DateTimeFormatter.convertToCurrentTimeZone(discussionBean.PopularComment.Date))) + " .");
            } else {
                holder.layoutAnswered.setVisibility(View.GONE);
            }

        } else {
            // Without a popular comment, the answered row is hidden and the label is always shown.
            holder.layoutAnswered.setVisibility(View.GONE);
            holder.txtLabel.setVisibility(View.VISIBLE);
            if (discussionBean.Level != null) {
                holder.txtLabel.setText(MessageFormat.format("{0}", discussionBean.LevelDescriptive));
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
                // A missing Level shows "Level 1" on the Level 1 yellow background.
                holder.txtLabel.setText(MessageFormat.format("Level {0}", 1));
                holder.txtLabel.setBackground(context.getResources().getDrawable(R.drawable.rectangle_yellow));
            }
        }

        // Shows the net score, which can be negative. For example, 12 up and 3 down shows 9, while
        // 1 up and 4 down shows -3. MessageFormat groups digits by locale, so 1234 appears as
        // 1,234 in an English locale.
        holder.likeCount.setText(MessageFormat.format("{0}", discussionBean.UpVotesCount - discussionBean.DownVotesCount));
        holder.commentCount.setText(MessageFormat.format("{0}", discussionBean.CommentCount));

        // Creation time is converted to the device's time zone before formatting.
        holder.relativeTime.setText(DateTimeFormatter.setFormattedDatTime(DateTimeFormatter.convertToCurrentTimeZone(discussionBean.CreatedAt)));

        // The icon strings are drawn as glyphs by the icon font that the ViewHolder sets on these
        // views.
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

        if (discussionBean.IsFollower) {

            holder.btnFollow.setText(context.getResources().getString(R.string.icon_following));
            holder.textFollow.setText(R.string.text_following);

        } else {
            // The poster's own discussion shows View with an eye icon instead of Follow. The
            // follow tap handler ignores taps in this same case.
            if (discussionBean.UserId.equals(AppUtil.getUserId())) {
                holder.textFollow.setText(R.string.text_view);
                holder.btnFollow.setText(context.getResources().getString(R.string.icon_eye));

            } else {
                holder.textFollow.setText(R.string.text_follow);
                holder.btnFollow.setText(context.getResources().getString(R.string.icon_add_recepients));
            }
        }


        // Listeners are set on every bind, replacing the ones from the previous bind. Each click
        // therefore acts on the bean currently bound to this row.
        holder.btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainApplication.getInstance().trackEvent("Discussion", "Click", "Upvote by discussion Id-" + discussionBean.Id);
                // Tapping removes an existing upvote, or adds one and clears any downvote. For
                // example, with 5 up and 2 down while downvoted, a tap gives 6 up and 1 down,
                // raising the score from 3 to 5.
                if (discussionBean.IsUpvote) {
                    discussionBean.IsUpvote = false;
                    discussionBean.UpVotesCount--;
                    holder.btnLike.setText(context.getResources().getString(R.string.icon_like));
                } else {
                    discussionBean.IsUpvote = true;
                    discussionBean.UpVotesCount++;
                    if (discussionBean.IsDownvote) {
                        discussionBean.IsDownvote = false;
                        discussionBean.DownVotesCount--;

                    }
                    holder.btnLike.setText(context.getResources().getString(R.string.icon_like_filled));
                    holder.btnDisLike.setText(context.getResources().getString(R.string.icon_dislike));
                }

                // The count and icons change before the request is sent, and its callbacks do
                // nothing, so the row keeps the local change whatever the server returns. The same
                // likeForum request is sent whether the tap added or removed the upvote.
                holder.likeCount.setText(MessageFormat.format("{0}", discussionBean.UpVotesCount - discussionBean.DownVotesCount));
                _forumService.likeForum(discussionBean.Id).enqueue(new Callback<ResponseBody>() {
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
            public void onClick(View v) {

                MainApplication.getInstance().trackEvent("Discussion", "Click", "Downvote by discussion Id-" + discussionBean.Id);
                // Mirrors the like handler. With 6 up and 1 down while upvoted, a tap gives 5 up
                // and 2 down, lowering the score from 5 to 3.
                if (discussionBean.IsDownvote) {
                    discussionBean.IsDownvote = false;
                    discussionBean.DownVotesCount--;
                    holder.btnDisLike.setText(context.getResources().getString(R.string.icon_dislike));
                } else {
                    discussionBean.IsDownvote = true;
                    discussionBean.DownVotesCount++;
                    if (discussionBean.IsUpvote) {
                        discussionBean.IsUpvote = false;
                        discussionBean.UpVotesCount--;
                    }
                    holder.btnLike.setText(context.getResources().getString(R.string.icon_like));
                    holder.btnDisLike.setText(context.getResources().getString(R.string.icon_dislike_filled));
                }
                holder.likeCount.setText(MessageFormat.format("{0}", discussionBean.UpVotesCount - discussionBean.DownVotesCount));
                // dislikeForum is sent for both adding and removing a downvote, with no handling
                // of the result.
                _forumService.dislikeForum(discussionBean.Id).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });

            }
        });


        holder.btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the user's own discussion do nothing, matching the View state set during
                // binding.
                if (discussionBean.UserId.equals(AppUtil.getUserId())) {
                    return;
                }
                // Toggles the follow flag and the text and icon immediately, then sends
                // unFollowForum or followForum. Neither request's result is handled.
                if (discussionBean.IsFollower) {
                    discussionBean.IsFollower = false;
                    holder.textFollow.setText(context.getResources().getString(R.string.text_follow));
                    holder.btnFollow.setText(context.getResources().getString(R.string.icon_follow));
                    _forumService.unFollowForum(discussionBean.Id).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                        }
                    });

                } else {
                    discussionBean.IsFollower = true;

                    holder.textFollow.setText(context.getResources().getString(R.string.text_following));
                    holder.btnFollow.setText(context.getResources().getString(R.string.icon_following));
                    _forumService.followForum(discussionBean.Id).enqueue(new Callback<ResponseBody>() {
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

        // Tapping the row opens the detail screen. The discussion id is passed under the "forumId"
        // key, which the detail screen must read under the same name.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DiscussionDetailActivity.class);
                intent.putExtra("forumId", discussionBean.Id);
                context.startActivity(intent);
            }
        });

        // Share logs an analytics event and then opens a chooser carrying the discussion subject.
        holder.shareClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().trackEvent("Discussion", "Click", "Share discussion Id-" + discussionBean.Id);
                share(context, discussionBean.Subject);
            }
        });

        // Opens the profile of whichever author the row is showing: the popular comment's author
        // if there is one, otherwise the discussion's author. A null user id makes the tap do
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

        // Tapping the level label shows the level dialog.
        holder.txtLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.showLevelDialog(context);
            }
        });

        // Opens the same detail screen as a row tap, but also logs a comment-click event.
        holder.layoutCommentClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().trackEvent("Discussion", "Click", "Comment by discussion Id-" + discussionBean.Id);
                Intent intent = new Intent(context, DiscussionDetailActivity.class);
                intent.putExtra("forumId", discussionBean.Id);
                context.startActivity(intent);
            }
        });

    }

    /**
     * Defers to RecyclerView.Adapter, which returns RecyclerView.NO_ID, so rows have no stable
     * ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the adapter was given a null list.
        return _discussionBeans.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to the adapter. The fields are
     * package-private so the binding class can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.forumSubject)
        TextView forumSubject;

        @BindView(R.id.name_caps_show)
        TextView txtCapsName;

        @BindView(R.id.answered_Time)
        TextView txtAnswerTime;

        @BindView(R.id.forumBody)
        ExpandableTextView forumBody;

        @BindView(R.id.authorImage)
        ImageView authorImage;

        @BindView(R.id.txt_label)
        TextView txtLabel;

        @BindView(R.id.authorName)
        TextView authorName;

        @BindView(R.id.relativeTime)
        TextView relativeTime;

        @BindView(R.id.icon_time)
        TextView txtIconTime;

        @BindView(R.id.btnLike)
        TextView btnLike;

        @BindView(R.id.btndisLike)
        TextView btnDisLike;

        @BindView(R.id.btnComment)
        TextView btnComment;
        @BindView(R.id.likeCount)
        TextView likeCount;
        @BindView(R.id.commentCount)
        TextView commentCount;

        @BindView(R.id.textFollow)
        TextView textFollow;

        @BindView(R.id.forumTags)
        TextView forumTags;

        @BindView(R.id.btnFollow)
        TextView btnFollow;

        @BindView(R.id.layout)
        RelativeLayout layout;

        @BindView(R.id.lay_image)
        RelativeLayout layoutImageClick;

        @BindView(R.id.layout_share_click)
        LinearLayout shareClick;

        @BindView(R.id.layout_comment_click)
        LinearLayout layoutCommentClick;

        @BindView(R.id.layout_answer)
        LinearLayout layoutAnswered;

        /**
         * Joined tag text, replaced on every bind.
         */
        private String tags;

        public ViewHolder(View view) {
            super(view);
            // Binding must come before the font calls, because it fills the fields they style.
            // Fonts are set once per holder rather than per bind, since recycled holders keep
            // them.
            ButterKnife.bind(this, view);
            MainApplication.getInstance().setFontSemiBold(forumSubject);
            MainApplication.getInstance().setFontSemiBold(authorName);
            MainApplication.getInstance().setFontLightItalic(forumTags);
            MainApplication.getInstance().setFontRegular(forumBody);
            MainApplication.getInstance().setFontRegular(relativeTime);
            MainApplication.getInstance().setFontRegular(likeCount);
            MainApplication.getInstance().setFontRegular(commentCount);
            MainApplication.getInstance().setFontRegular(textFollow);
            MainApplication.getInstance().setFontIconMoon(btnLike);
            MainApplication.getInstance().setFontIconMoon(btnDisLike);
            MainApplication.getInstance().setFontIconMoon(btnComment);
            MainApplication.getInstance().setFontIconMoon(btnFollow);
            MainApplication.getInstance().setFontIconMoon(txtIconTime);
            MainApplication.getInstance().setFontRegular(txtAnswerTime);

        }
    }

    private void share(Context context, String message) {
        // The subject is quoted inside a fixed invitation text that ends with a link to the app.
        message = "Hey! I thought you could help a parent seeking an answer on \"" + message + "\" on the Family Forum App. Reply to the question here https://family-forum.example/app";
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Can you help with this Question");
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        // The chooser is given an empty title, so the system chooser shows without a custom
        // heading.
        context.startActivity(Intent.createChooser(sendIntent, ""));
    }

    private void startTimeLineProfile(Context context, String userId) {

        // Resets the two timeline flags and sets RefreshPosition to -1 in AppConstants before
        // opening the profile. These are static values shared app-wide.
        AppConstants.TimeLineRefresh = false;
        AppConstants.TimeLineRefreshProfile = false;
        AppConstants.RefreshPosition = -1;
        Intent intent = new Intent(context, TimeLineProfileActivity.class);
        // The profile screen is given the user id under the "timelineUserId" key.
        intent.putExtra("timelineUserId", userId);
        context.startActivity(intent);
    }
}
