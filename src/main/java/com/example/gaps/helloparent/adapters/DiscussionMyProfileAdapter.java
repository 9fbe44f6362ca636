/*
 * Shows at most the first three DiscussionBean entries as cards in a RecyclerView, with views
 * bound into a ViewHolder by Butter Knife. onBindViewHolder fills each card from the post's
 * PopularComment when there is one (author, avatar, body, level label, answer time) and otherwise
 * from the post itself. It then sets the net vote count, comment count, relative time and icon
 * glyphs. Vote and follow taps change flags and counters on the shared bean, redraw the card at
 * once and then send the matching DiscussionService request. Other taps open the detail screen, a
 * user timeline, a share chooser or the level dialog.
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
import java.util.Random;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscussionMyProfileAdapter extends RecyclerView.Adapter<DiscussionMyProfileAdapter.ViewHolder> {

  /**
   * Replaced by the parent's context in onCreateViewHolder; used to load images, read resources
   * and start activities from click handlers.
   */
  private Context context;
  /**
   * Held by reference from the constructor; vote and follow clicks change its beans in place, so
   * those values survive rebinding.
   */
  private ArrayList<DiscussionBean> _discussionBeans;
  /**
   * One service instance per adapter, shared by every click handler it creates.
   */
  private DiscussionService _forumService;

  public DiscussionMyProfileAdapter(Context context, ArrayList<DiscussionBean> discussionBeans) {
    this.context = context;
    _discussionBeans = discussionBeans;
    _forumService = new DiscussionService();
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Refreshes the context from the RecyclerView, so later resource lookups and activity starts
    // use the hosting screen.
    context = parent.getContext();
    View listItem =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.adapter_forum, parent, false);
    return new ViewHolder(listItem);
  }

  /**
   * No bounds check: a position outside the list makes ArrayList.get throw
   * IndexOutOfBoundsException.
   */
  public DiscussionBean getItem(int position) {
    return _discussionBeans.get(position);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    // Final so the anonymous listeners below can capture the same bean and change it on later
    // taps.
    final DiscussionBean discussionBean = getItem(position);

    holder.tags = AppUtil.getCommaData(discussionBean.Tags);
    // mutate() gives this item its own drawable state, so recolouring one initial badge does not
    // change badges that share the same background resource.
    GradientDrawable gd = (GradientDrawable) holder.txtCapsName.getBackground().mutate();
    Random rand = new Random();
    // A new random opaque colour (each channel 0 to 255) is picked on every bind, so a card can
    // change colour when it is rebound after scrolling.
    gd.setColor(Color.argb(255, rand.nextInt(256), rand.nextInt(256), rand.nextInt(256)));
    holder.txtCapsName.setBackground(gd);
    holder.forumTags.setText(holder.tags);

    holder.forumSubject.setText(discussionBean.Subject);
    // A popular comment takes precedence: its author, avatar and body replace the post's own in
    // the header and body area.
    if (discussionBean.PopularComment != null) {
      if (discussionBean.PopularComment.AuthorName != null)
        holder.authorName.setText(discussionBean.PopularComment.AuthorName);
      else holder.authorName.setText("");

      if (discussionBean.PopularComment.AuthorImage != null) {
        // When the avatar URL equals this fixed address (ignoring case), the image is hidden and
        // the author's first letter is shown instead; for an author named "Parent" the badge reads
        // "P".
        if (discussionBean.PopularComment.AuthorImage.equalsIgnoreCase("https://storage.example/images/6288219a.png")) {
          holder.authorImage.setVisibility(View.GONE);
          holder.txtCapsName.setVisibility(View.VISIBLE);
          if (discussionBean.PopularComment.AuthorName != null)
            holder.txtCapsName.setText(String.valueOf(discussionBean.PopularComment.AuthorName.charAt(0)));
          else holder.txtCapsName.setVisibility(View.GONE);
        } else {
          holder.authorImage.setVisibility(View.VISIBLE);
          holder.txtCapsName.setVisibility(View.GONE);
          // Glide loads the avatar at a requested size of 200 pixels and crops it to a circle
          // before it is placed in the ImageView.
          GlideApp
              .with(context)
              .load(discussionBean.PopularComment.AuthorImage)
              .override(200)
              .circleCrop()

              .into(holder.authorImage);
        }
      } else {
        // With no avatar URL, the badge shows the first letter if there is an author name, and
        // otherwise both image and badge are hidden.
        holder.authorImage.setVisibility(View.GONE);
        if (discussionBean.PopularComment.AuthorName != null) {
          holder.txtCapsName.setVisibility(View.VISIBLE);
          holder.txtCapsName.setText(String.valueOf(discussionBean.PopularComment.AuthorName.charAt(0)));
        }
        else holder.txtCapsName.setVisibility(View.GONE);

      }

      // The body is stored as HTML and converted to display text before it reaches the expandable
      // view.
      holder.forumBody.setText(AppUtil.convertHtmlToString(discussionBean.PopularComment.Body));
    } else {
      // Same avatar and initial rules as above, applied to the post's own author when there is no
      // popular comment.
      if (discussionBean.AuthorName != null)
        holder.authorName.setText(discussionBean.AuthorName);
      else holder.authorName.setText("");
      if (discussionBean.AuthorImage != null) {
        if (discussionBean.AuthorImage.equalsIgnoreCase("https://storage.example/images/6288219a.png")) {
          holder.authorImage.setVisibility(View.GONE);
          holder.txtCapsName.setVisibility(View.VISIBLE);
          if (discussionBean.AuthorName !=null)
            holder.txtCapsName.setText(String.valueOf(discussionBean.AuthorName.charAt(0)));
          else holder.txtCapsName.setVisibility(View.GONE);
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
        }
        else holder.txtCapsName.setVisibility(View.GONE);
      }
      holder.forumBody.setText(AppUtil.convertHtmlToString(discussionBean.Body));
    }

    // Second pass over the same condition: sets the level label and the answer row for the popular
    // comment, or the post's own level.
    if (discussionBean.PopularComment != null) {
      holder.layoutAnswered.setVisibility(View.VISIBLE);
      if (discussionBean.PopularComment.Level != null) {
        holder.txtLabel.setVisibility(View.VISIBLE);
        holder.txtLabel.setText(MessageFormat.format("{0}", discussionBean.PopularComment.LevelDescriptive));

        // Level is a string: "1" to "3" gives yellow, "4" to "6" green, "7" to "9" red; anything
        // else, such as "10", gives black.
        switch (discussionBean.PopularComment.Level) {
          case "1":
          case "2":
          case "3":
            holder.txtLabel.setBackground(
                context.getResources().getDrawable(R.drawable.rectangle_yellow));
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
      // The answer row was shown at the start of this branch but is hidden again when the comment
      // has no date; with a date it reads " . <local time> .".
      if (discussionBean.PopularComment.Date != null) {
        holder.layoutAnswered.setVisibility(View.VISIBLE);
        holder.txtAnswerTime.setText(
            String.valueOf(" . " + AppUtil.convertToCurrentTimeZone(discussionBean.PopularComment.Date) + " ."));
      } else {
        holder.layoutAnswered.setVisibility(View.GONE);

      }

    } else {
      // Without a popular comment the answer row is always hidden and the label always shown.
      holder.layoutAnswered.setVisibility(View.GONE);
      holder.txtLabel.setVisibility(View.VISIBLE);
      if (discussionBean.Level != null) {

        holder.txtLabel.setText(MessageFormat.format("{0}", discussionBean.LevelDescriptive));

        switch (discussionBean.Level) {
          case "1":
          case "2":
          case "3":
            holder.txtLabel.setBackground(
                context.getResources().getDrawable(R.drawable.rectangle_yellow));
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
        // A missing level falls back to "Level 1" on a yellow background.
        holder.txtLabel.setText(MessageFormat.format("Level {0}", 1));
        holder.txtLabel.setBackground(
            context.getResources().getDrawable(R.drawable.rectangle_yellow));
      }
    }
    // Net score: 7 upvotes and 2 downvotes show "5"; it can go negative, and MessageFormat adds
    // locale grouping, so 1234 may show as "1,234".
    holder.likeCount.setText(MessageFormat.format("{0}", discussionBean.UpVotesCount - discussionBean.DownVotesCount));
    holder.commentCount.setText(MessageFormat.format("{0}", discussionBean.CommentCount));
    // CreatedAt is converted to the device time zone first, then formatted as the relative time
    // text.
    holder.relativeTime.setText(DateTimeFormatter.setFormattedDatTime(DateTimeFormatter.convertToCurrentTimeZone(discussionBean.CreatedAt)));

    // These strings are glyphs drawn by the icon font that the ViewHolder sets on the buttons.
    if (discussionBean.IsUpvote)
      holder.btnLike.setText(context.getResources().getString(R.string.icon_like_filled));
    else
      holder.btnLike.setText(context.getResources().getString(R.string.icon_like));

    if (discussionBean.IsDownvote)
      holder.btnDisLike.setText(context.getResources().getString(R.string.icon_dislike_filled));
    else
      holder.btnDisLike.setText(context.getResources().getString(R.string.icon_dislike));


    // Order matters: following wins, then the user's own post shows the eye and "view" text, and
    // only other posts offer follow.
    if (discussionBean.IsFollower) {
      holder.btnFollow.setText(context.getResources().getString(R.string.icon_following));
      holder.textFollow.setText(R.string.text_following);
    } else if (discussionBean.UserId.equals(AppUtil.getUserId())) {
      holder.textFollow.setText(R.string.text_view);
      holder.btnFollow.setText(context.getResources().getString(R.string.icon_eye));
    } else {
      holder.textFollow.setText(R.string.text_follow);
      holder.btnFollow.setText(context.getResources().getString(R.string.icon_add_recepients));
    }


    // setting click events
    holder.btnLike.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The tap is tracked before any state changes, on every click.
        MainApplication.getInstance().trackEvent("Discussion", "Click", "Upvote by discussion Id-" + discussionBean.Id);

        // A second tap removes the upvote; adding an upvote also removes an active downvote, so at
        // most one vote is set at a time.
        if (discussionBean.IsUpvote) {
          discussionBean.IsUpvote = false;
          discussionBean.UpVotesCount = discussionBean.UpVotesCount - 1;
          holder.btnLike.setText(context.getResources().getString(R.string.icon_like));
        } else {
          discussionBean.IsUpvote = true;
          discussionBean.UpVotesCount = discussionBean.UpVotesCount + 1;
          // Example: 3 up, 1 down with a downvote set; tapping like gives 4 up, 0 down, and the
          // count shows 4.
          if (discussionBean.IsDownvote) {
            discussionBean.IsDownvote = false;
            discussionBean.DownVotesCount = discussionBean.DownVotesCount - 1;
          }


          holder.btnLike.setText(context.getResources().getString(R.string.icon_like_filled));
          holder.btnDisLike.setText(context.getResources().getString(R.string.icon_dislike));
        }
        // Recomputed with the same formula as in binding, so the shown count matches the bean
        // after rebinding.
        holder.likeCount.setText(MessageFormat.format("{0}", discussionBean.UpVotesCount - discussionBean.DownVotesCount));

        // The bean and the card are updated before the request goes out, and neither callback
        // changes them.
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

        // Mirrors the like handler: a second tap removes the downvote, and adding one clears any
        // upvote.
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
          // Both icons are reset because adding a downvote always leaves the upvote unset.
          holder.btnLike.setText(context.getResources().getString(R.string.icon_like));
          holder.btnDisLike.setText(context.getResources().getString(R.string.icon_dislike_filled));

        }
        holder.likeCount.setText(MessageFormat.format("{0}", discussionBean.UpVotesCount - discussionBean.DownVotesCount));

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
        // the user's own discussion cannot be followed
        if (discussionBean.UserId.equals(AppUtil.getUserId())) {
          return;
        }
        // Toggles the follow flag on the bean and changes the text and icon before the request is
        // sent.
        if (discussionBean.IsFollower) {
          discussionBean.IsFollower = false;
          holder.textFollow.setText(context.getResources().getString(R.string.text_follow));
          holder.btnFollow.setText(context.getResources().getString(R.string.icon_follow));

          // Unfollow request for this discussion id; the callbacks leave the card as it is.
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

          // Follow request, sent after the card already shows the following state.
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

    holder.layout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Tapping anywhere on the card opens the discussion detail screen with the discussion id
        // as the "forumId" extra.
        Intent i = new Intent(context, DiscussionDetailActivity.class);
        i.putExtra("forumId", discussionBean.Id);
        context.startActivity(i);
      }
    });


    holder.shareClick.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MainApplication.getInstance().trackEvent("Discussion", "Click", "Share discussion Id-" + discussionBean.Id);
        // Only the subject goes into the shared text.
        share(context, discussionBean.Subject);

      }
    });

    holder.layoutImageClick.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens the popular comment author's timeline when a comment exists, otherwise the post
        // author's; a null user id leaves the tap without effect.
        if (discussionBean.PopularComment != null) {
          if (discussionBean.PopularComment.UserId != null)
            startTimeLineProfile(context, discussionBean.PopularComment.UserId);
        } else if (discussionBean.UserId != null)
          startTimeLineProfile(context, discussionBean.UserId);
      }
    });

    holder.txtLabel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The level label opens a dialog built by AppUtil.
        AppUtil.showLevelDialog(context);
      }
    });

    holder.layoutCommentClick.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MainApplication.getInstance().trackEvent("Discussion", "Click", "Comment by discussion Id-" + discussionBean.Id);

        // Same detail screen and extra as a tap on the card; only the tracking event differs.
        Intent i = new Intent(context, DiscussionDetailActivity.class);
        i.putExtra("forumId", discussionBean.Id);
        context.startActivity(i);
      }
    });

  }

  @Override
  public long getItemId(int position) {
    // Falls back to the base adapter, which returns RecyclerView.NO_ID because stable ids are not
    // enabled.
    return super.getItemId(position);
  }

  @Override
  public int getItemCount() {
    // Caps the list at three cards: a list of 5 shows 3, and a list of 2 shows 2.
    return _discussionBeans.size() < 3 ? _discussionBeans.size() : 3;
  }


  /**
   * Inner class, so each holder keeps a reference to its adapter instance.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.forumTags)
    TextView forumTags;
    @BindView(R.id.relativeTime)
    TextView relativeTime;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.forumSubject)
    TextView forumSubject;

    @BindView(R.id.name_caps_show)
    TextView txtCapsName;

    @BindView(R.id.authorName)
    TextView authorName;
    @BindView(R.id.txt_label)
    TextView txtLabel;
    @BindView(R.id.authorImage)
    ImageView authorImage;
    @BindView(R.id.forumBody)
    ExpandableTextView forumBody;
    @BindView(R.id.btnLike)
    TextView btnLike;
    @BindView(R.id.likeCount)
    TextView likeCount;
    @BindView(R.id.btndisLike)
    TextView btnDisLike;
    @BindView(R.id.btnComment)
    TextView btnComment;
    @BindView(R.id.commentCount)
    TextView commentCount;
    @BindView(R.id.btnFollow)
    TextView btnFollow;
    @BindView(R.id.textFollow)
    TextView textFollow;


    @BindView(R.id.lay_image)
    RelativeLayout layoutImageClick;
    @BindView(R.id.layout_share_click)
    LinearLayout shareClick;
    @BindView(R.id.layout_comment_click)
    LinearLayout layoutCommentClick;
    @BindView(R.id.icon_time)
    TextView txtIconTime;
    @BindView(R.id.answered_Time)
    TextView txtAnswerTime;
    @BindView(R.id.layout_answer)
    LinearLayout layoutAnswered;


    /**
     * Comma-joined tag text, rebuilt on each bind and shown in forumTags.
     */
    private String tags;

    public ViewHolder(View itemView) {
      super(itemView);
      // Binding has to happen before the font calls below, because the fields are null until
      // Butter Knife fills them.
      ButterKnife.bind(this, itemView);
      MainApplication.getInstance().setFontSemiBold(forumSubject);
      MainApplication.getInstance().setFontSemiBold(authorName);
      MainApplication.getInstance().setFontLightItalic(forumTags);
      MainApplication.getInstance().setFontRegular(forumBody);
      MainApplication.getInstance().setFontRegular(relativeTime);
      MainApplication.getInstance().setFontRegular(likeCount);
      MainApplication.getInstance().setFontRegular(commentCount);
      MainApplication.getInstance().setFontRegular(textFollow);
      // The icon font makes the glyph strings set during binding render as icons.
      MainApplication.getInstance().setFontIconMoon(btnLike);
      MainApplication.getInstance().setFontIconMoon(btnDisLike);
      MainApplication.getInstance().setFontIconMoon(btnComment);
      MainApplication.getInstance().setFontIconMoon(btnFollow);
      MainApplication.getInstance().setFontIconMoon(txtIconTime);
      MainApplication.getInstance().setFontRegular(txtAnswerTime);


    }
  }


  /**
   * Sends plain text holding the quoted subject through the system chooser, which has an empty
   * title, with a fixed email-style subject line.
   */
  private void share(Context context, String subject) {

    String shareText = "Hey! I thought you could help a parent seeking an answer on \"" + subject +
        "\" on the Hello Parent App. Reply to the question here https://app.example/app";
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("text/plain");
    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Can you help with this Question");
    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
    context.startActivity(Intent.createChooser(shareIntent, ""));

  }

  private void startTimeLineProfile(Context context, String userId) {
    // The static refresh flags are cleared and RefreshPosition set to -1 before the timeline
    // screen starts with the user id as its "timelineUserId" extra.
    AppConstants.TimeLineRefresh = false;
    AppConstants.TimeLineRefreshProfile = false;
    AppConstants.RefreshPosition = -1;
    Intent timeLine = new Intent(context, TimeLineProfileActivity.class);
    timeLine.putExtra("timelineUserId", userId);
    context.startActivity(timeLine);

  }
}
