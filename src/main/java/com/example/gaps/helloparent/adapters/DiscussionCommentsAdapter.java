/*
 * Shows a forum discussion's comments as RecyclerView rows, and nests each comment's replies as a
 * second copy of the same adapter. onBindViewHolder fills a row from a DiscussionComment: avatar
 * or coloured initial, level badge, net vote count, attachments strip and replies list. Like and
 * dislike clicks change the comment object and the row at once, then send the vote through
 * DiscussionService. Reply clicks open AddCommentActivity, and avatar clicks open
 * TimeLineProfileActivity. The context field is captured in onCreateViewHolder and used by every
 * later bind and click.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.AddCommentActivity;
import com.example.gaps.helloparent.activities.BaseActivity;
import com.example.gaps.helloparent.activities.TimeLineProfileActivity;
import com.example.gaps.helloparent.domain.DiscussionComment;
import com.example.gaps.helloparent.services.DiscussionService;
import com.example.gaps.helloparent.utility.AppConstants;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.DateTimeFormatter;
import com.example.gaps.helloparent.utility.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscussionCommentsAdapter extends RecyclerView.Adapter<DiscussionCommentsAdapter.ViewHolder> {

    /**
     * Set in onCreateViewHolder from the parent view. RecyclerView always creates a holder before
     * binding it, so the field is filled before onBindViewHolder reads it.
     */
    private Context context;
    private BaseActivity _baseActivity;

    /**
     * The list passed to the constructor is used directly as the adapter's data, so getItemCount
     * follows its current size.
     */
    private List<DiscussionComment> _forumComments = new ArrayList<>();
    private DiscussionService _forumService;
    private String _forumId;
    private Random random;
    /**
     * Replies, keyed by the Id of the comment they answer. Null for a replies adapter, so nesting
     * stops after one level.
     */
    private HashMap<String, List<DiscussionComment>> _hashMapComents;

    /**
     * The replies map may be null. A top-level adapter passes it in, while each nested replies
     * adapter is built with null.
     */
    public DiscussionCommentsAdapter(BaseActivity activity, String forumId, List<DiscussionComment> forumComments,
                                     HashMap<String, List<DiscussionComment>> hashMapComents) {
        _baseActivity = activity;
        _forumId = forumId;
        _forumComments = forumComments;
        _hashMapComents = hashMapComents;
        _forumService = new DiscussionService();
        random = new Random();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_forum_comments, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // A null entry still counts in getItemCount but leaves its row unbound. A recycled holder
        // would then keep the previous comment's content.
        final DiscussionComment forumComment = _forumComments.get(position);
        if (forumComment == null)
            return;

        // A default author image is shown as the author's initial instead
        if (forumComment.AuthorImage != null &&
                !forumComment.AuthorImage.equalsIgnoreCase("https://storage.example/images/6288219a.png")) {
            holder.authorImage.setVisibility(View.VISIBLE);
            holder.authorNameCaps.setVisibility(View.GONE);
            GlideApp.with(context).load(forumComment.AuthorImage).override(200).circleCrop().into(holder.authorImage);
        } else {
            holder.authorImage.setVisibility(View.GONE);
            holder.authorNameCaps.setVisibility(View.VISIBLE);
            // Casts the badge background to GradientDrawable, so the name_caps_show background
            // must be a shape drawable, or the cast throws.
            GradientDrawable bgShape = (GradientDrawable) holder.authorNameCaps.getBackground();
            // Each channel is drawn from 0 to 254, so the badge colour changes on every bind,
            // including rebinds of the same comment.
            bgShape.setColor(Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255)));
            holder.authorNameCaps.setBackground(bgShape);
        }

        if (forumComment.AuthorName != null && !forumComment.AuthorName.isEmpty()) {
            holder.authorName.setText(forumComment.AuthorName);
            // The initial is the first character of AuthorName, which is non-empty here.
            holder.authorNameCaps.setText(forumComment.AuthorName.charAt(0) + "");
        } else {
            // A missing or empty AuthorName leaves the authorName view untouched and shows a fixed
            // letter in the badge instead.
            holder.authorNameCaps.setText("H");
        }

        holder.forumBody.setText(MessageFormat.format("{0}", forumComment.Body != null ? forumComment.Body : ""));
        // The label shows the net score, up votes minus down votes. For example, 7 up and 3 down
        // displays 4.
        holder.likeCount.setText(MessageFormat.format("{0}", forumComment.UpVotesCount - forumComment.DownVotesCount));

        // setting upvote and downvote icons
        if (forumComment.IsUpvote) {
            holder.btnLike.setText(R.string.icon_like_filled);
        } else {
            holder.btnLike.setText(R.string.icon_like);
        }
        if (forumComment.IsDownvote) {
            holder.btnDisLike.setText(R.string.icon_dislike_filled);
        } else {
            holder.btnDisLike.setText(R.string.icon_dislike);
        }

        //Set Visibility of Attachments
        if (forumComment.Attachments.size() > 0) {
            holder.imagesRecyclerView.setVisibility(View.VISIBLE);
        } else {
            holder.imagesRecyclerView.setVisibility(View.GONE);
        }
        // Converts the comment's Date to the device's time zone before formatting it for display.
        holder.relativeTime.setText(DateTimeFormatter.setFormattedDatTime(DateTimeFormatter.convertToCurrentTimeZone(forumComment.Date)));

        if (forumComment.Level != null) {
            holder.txtLabel.setVisibility(View.VISIBLE);
            holder.txtLabel.setText(MessageFormat.format("{0}", forumComment.LevelDescriptive));
            // Level is compared as a string. "1" to "3" and any unlisted value get the yellow
            // badge, "4" to "6" green, and "7" to "9" red. For example, "5" is green and "10" is
            // yellow.
            switch (forumComment.Level) {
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
                    holder.txtLabel.setBackground(context.getResources().getDrawable(R.drawable.rectangle_yellow));
                    break;
            }
        } else {
            holder.txtLabel.setVisibility(View.GONE);
        }

        // Like Reply
        holder.btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().trackEvent("Discussion", "Click", "In comment Upvote by discussion Id-" + forumComment.Id);
                // Visual effect for like
                if (forumComment.IsUpvote) {
                    forumComment.IsUpvote = false;
                    forumComment.UpVotesCount--;
                    holder.btnLike.setText(R.string.icon_like);
                } else {
                    forumComment.IsUpvote = true;
                    forumComment.UpVotesCount++;
                    //In case if the post is already marked as disliked by the click on like
                    if (forumComment.IsDownvote) {
                        forumComment.IsDownvote = false;
                        forumComment.DownVotesCount--;
                    }
                    holder.btnLike.setText(R.string.icon_like_filled);
                    holder.btnDisLike.setText(R.string.icon_dislike);
                }

                // The count is recomputed from the changed comment object. A later rebind of this
                // row therefore shows the same numbers.
                holder.likeCount.setText(MessageFormat.format("{0}", forumComment.UpVotesCount - forumComment.DownVotesCount));

                // The request goes out after the local change. Both callbacks are empty, so a
                // failed call leaves the optimistic counts on screen.
                _forumService.likeComment(_forumId, forumComment.Id).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });

            }
        });

        // Dislike Reply
        holder.btnDisLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().trackEvent("Discussion", "Click", "In comment downvote by discussion Id-" + forumComment.Id);

                // This mirrors the like handler with the roles swapped. A second click withdraws
                // the down vote, and a first click also removes any up vote.
                if (forumComment.IsDownvote) {
                    forumComment.IsDownvote = false;
                    forumComment.DownVotesCount--;
                    holder.btnDisLike.setText(R.string.icon_dislike);
                } else {
                    forumComment.IsDownvote = true;
                    forumComment.DownVotesCount++;
                    //In case if the post is already marked as liked by the click on dislike
                    if (forumComment.IsUpvote) {
                        forumComment.IsUpvote = false;
                        forumComment.UpVotesCount--;
                    }
                    holder.btnLike.setText(R.string.icon_like);
                    holder.btnDisLike.setText(R.string.icon_dislike_filled);
                }
                holder.likeCount.setText(MessageFormat.format("{0}", forumComment.UpVotesCount - forumComment.DownVotesCount));

                // Uses the separate dislike endpoint. As with likes, the response is not used to
                // correct the local counts.
                _forumService.dislikeComment(_forumId, forumComment.Id).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });


            }
        });

        // Reply icon
        holder.btnReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainApplication.getInstance().trackEvent("Discussion", "Click", "In comment Reply by discussion Id-" + forumComment.Id);

                // Passes the forum id and the whole comment as JSON, so AddCommentActivity knows
                // which comment is being answered.
                Intent forumCommentIntent = new Intent(context, AddCommentActivity.class);
                forumCommentIntent.putExtra("forumId", _forumId);
                forumCommentIntent.putExtra("forumComment", forumComment.toJson());
                context.startActivity(forumCommentIntent);
            }
        });

        // Starts the same reply screen as btnReply but records no analytics event.
        holder.textReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent forumCommentIntent = new Intent(context, AddCommentActivity.class);
                forumCommentIntent.putExtra("forumId", _forumId);
                forumCommentIntent.putExtra("forumComment", forumComment.toJson());
                context.startActivity(forumCommentIntent);
            }
        });

        holder.authorNameCaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Comments without a UserId have no profile to open, so the click is ignored.
                if (forumComment.UserId != null) {
                    startTimeLineProfile(context, forumComment.UserId);
                }
            }
        });

        holder.authorImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (forumComment.UserId != null) {
                    startTimeLineProfile(context, forumComment.UserId);
                }
            }
        });

        // The badge opens the general level explanation dialog, whatever the comment's own level.
        holder.txtLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppUtil.showLevelDialog(context);
            }
        });


        //Settting Images Recycler view
        LinearLayoutManager layoutManagerImages = new LinearLayoutManager(_baseActivity, LinearLayoutManager.HORIZONTAL, false);
        // A new attachments adapter and layout manager are built on every bind, replacing whatever
        // the recycled holder carried.
        AttachmentsAdapter imagesAdapter = new AttachmentsAdapter(_baseActivity, forumComment.Attachments);
        holder.imagesRecyclerView.setLayoutManager(layoutManagerImages);
        holder.imagesRecyclerView.setAdapter(imagesAdapter);

        //Settting Reply Recycler View
        if (_hashMapComents != null && _hashMapComents.get(forumComment.Id) != null) {
            holder.replyRecyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManagerReplies = new LinearLayoutManager(context);
            // The nested adapter gets a null map, so a reply never shows replies of its own.
            DiscussionCommentsAdapter repliesAdapter = new DiscussionCommentsAdapter(_baseActivity, _forumId, _hashMapComents.get(forumComment.Id), null);
            holder.replyRecyclerView.setLayoutManager(layoutManagerReplies);
            holder.replyRecyclerView.setAdapter(repliesAdapter);
        } else {
            holder.replyRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return _forumComments.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the base adapter's default, so items have no stable ids.
        return super.getItemId(position);
    }

    /**
     * Holds the views of one comment row. The constructor binds them, then applies the app's text
     * font or icon font to each one.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_author_image)
        CircleImageView authorImage;

        @BindView(R.id.name_caps_show)
        TextView authorNameCaps;

        @BindView(R.id.authorName)
        TextView authorName;

        @BindView(R.id.txt_label)
        TextView txtLabel;

        @BindView(R.id.icon_time)
        TextView icon_time;

        @BindView(R.id.relativeTime)
        TextView relativeTime;

        @BindView(R.id.forumBody)
        ExpandableTextView forumBody;

        @BindView(R.id.btnReply)
        TextView btnReply;

        @BindView(R.id.textReply)
        TextView textReply;

        @BindView(R.id.btnLike)
        TextView btnLike;

        @BindView(R.id.btndisLike)
        TextView btnDisLike;

        @BindView(R.id.likeCount)
        TextView likeCount;

        @BindView(R.id.imagesRecycler)
        RecyclerView imagesRecyclerView;

        @BindView(R.id.replyRecycler)
        RecyclerView replyRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding has to come before the font calls, since those calls use the bound fields.
            ButterKnife.bind(this, itemView);

            MainApplication.getInstance().setFontRegular(authorName);
            MainApplication.getInstance().setFontRegular(txtLabel);
            MainApplication.getInstance().setFontRegular(relativeTime);
            MainApplication.getInstance().setFontRegular(textReply);
            MainApplication.getInstance().setFontRegular(likeCount);
            MainApplication.getInstance().setFontIconMoon(icon_time);
            // The like, dislike, reply and time views show glyphs from the icon font, which is why
            // the bind code sets string resources on them rather than images.
            MainApplication.getInstance().setFontIconMoon(btnReply);
            MainApplication.getInstance().setFontIconMoon(btnLike);
            MainApplication.getInstance().setFontIconMoon(btnDisLike);
        }
    }

    //Timeline Profile
    private void startTimeLineProfile(Context context, String userId) {
        // Resets the shared timeline refresh flags and position before opening the profile. State
        // left behind by an earlier screen therefore does not carry into this one.
        AppConstants.TimeLineRefresh = false;
        AppConstants.TimeLineRefreshProfile = false;
        AppConstants.RefreshPosition = -1;
        Intent intent = new Intent(context, TimeLineProfileActivity.class);
        intent.putExtra("timelineUserId", userId);
        context.startActivity(intent);
    }

}
