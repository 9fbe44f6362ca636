/*
 * Feeds a RecyclerView on the profile screen with timeline entries, building one of two row kinds
 * from each entry's TypeLabel. "Post" rows show up to three attachment images or a link preview;
 * "Poll" rows show a nested vote list. onCreateViewHolder inflates the layout picked by
 * getItemViewType, and onBindViewHolder fills it and attaches click handlers that toggle likes,
 * share, show owner or report menus, and open comment, detail, web, blog, image or video screens.
 * Entries live in mDataList, which handlers read and change in place, and navigation goes through
 * the context cast to TimeLineProfileActivity, which also runs delete, report and voting requests.
 * Handlers that open comment, detail, media or web screens first record the row position in
 * AppConstants.RefreshPosition.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.util.DisplayMetrics;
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

public class TimeLineProfileAdapter extends RecyclerView.Adapter {

  /**
   * Used for resources, image loading and navigation; many handlers cast it to
   * TimeLineProfileActivity, so the adapter works only when created with that activity.
   */
  private Context context;

  /**
   * Stored as given, so the caller and this adapter share one list; setDate appends to it, and
   * like handlers change entries in it in place.
   */
  public List<TimeLineData> mDataList;

  /**
   * Signed-in user read once from preferences at construction; it may be null and is used only for
   * the avatar beside the comment prompt.
   */
  private User user;

  /**
   * Single service instance reused for every like request sent from both row kinds.
   */
  TimeLineServices services;

  public TimeLineProfileAdapter(Context context, List<TimeLineData> mDataList) {
    this.context = context;
    this.mDataList = mDataList;

    services = new TimeLineServices();

    PreferenceService preferenceService = new PreferenceService();
    // Parsed from the JSON string saved under the "PFUser" key; the avatar code later checks for
    // null rather than assuming a user was stored.
    user = BaseEntity.fromJson(preferenceService.getString("PFUser"), User.class);
  }

  /**
   * Appends the new page to the existing entries rather than replacing them, then redraws every
   * row; passing the same data twice shows those entries twice.
   */
  public void setDate(List<TimeLineData> data) {
    this.mDataList.addAll(data);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    // Counts every entry, including any whose label gives no view type.
    return mDataList.size();
  }

  @Override
  public long getItemId(int id) {
    // Delegates to the base class, which returns RecyclerView.NO_ID, so rows are tracked by
    // position only.
    return super.getItemId(id);
  }

  @Override
  public int getItemViewType(int position) {
    // Maps TypeLabel to a view type: "Post" gives 1, "Poll" gives 2 and any other label gives -1.
    // The label must not be null, since a Java switch on a null String throws
    // NullPointerException.
    String typeLabel = mDataList.get(position).TypeLabel;

    int resultType = -1;

    switch (typeLabel) {
      case "Post":
        resultType = 1;
        break;
      case "Poll":
        resultType = 2;
        break;
    }

    return resultType;
  }

  public TimeLineData getItem(int position) {
    // No extra bounds check: an invalid position throws IndexOutOfBoundsException from the list
    // itself.
    return mDataList.get(position);
  }

  @Override
  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    RecyclerView.ViewHolder RecyclerViewHolder;

    // Type 1 inflates the post layout and type 2 the poll layout; any other type, such as the -1
    // from an unknown label, returns null.
    switch (viewType) {
      case 1:
        View v1 =
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_timeline_profile, parent, false);
        RecyclerViewHolder = new ViewHolderPost(v1);
        break;
      case 2:
        View v2 =
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_timeline_vote, parent, false);
        RecyclerViewHolder = new ViewHolderPoll(v2);
        break;

      default:
        RecyclerViewHolder = null;
        break;
    }

    return RecyclerViewHolder;
  }

  @Override
  public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

    // Reads the entry at the holder's current adapter position rather than the position argument;
    // handlers below also ask the holder for its position again when clicked, while acting on the
    // entry captured here.
    TimeLineData timeLineData = getItem(holder.getAdapterPosition());

    // A null entry is skipped, leaving whatever the recycled row showed before.
    if (timeLineData == null) return;

    String typeLabel = timeLineData.TypeLabel;

    // Dispatches on the same label as getItemViewType, so the cast to ViewHolderPost or
    // ViewHolderPoll in each branch matches the holder created for that label; an unknown label
    // binds nothing.
    switch (typeLabel) {
      case "Post":

        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Half the screen width, used as the side of the square right-hand thumbnail; on a
        // 1080-pixel-wide screen this is 540.
        final int widthLeftRightImg = (displayMetrics.widthPixels / 2);
        // Final copy so the click listeners below can capture this entry.
        final TimeLineData data = timeLineData;

        ((ViewHolderPost) holder).txtUserName.setText(
            MessageFormat.format("{0}", data.CreatedBy.Name));

        // Visibility depends on Level, but the text shown is LevelDescriptive; MessageFormat
        // prints a null argument as the text "null".
        if (data.CreatedBy.Level != null) {
          ((ViewHolderPost) holder).txtUserLabel.setVisibility(View.VISIBLE);
          ((ViewHolderPost) holder)
              .txtUserLabel.setText(
                  MessageFormat.format("{0}", data.CreatedBy.LevelDescriptive));
        } else {
          ((ViewHolderPost) holder).txtUserLabel.setVisibility(View.GONE);
        }

        // A profile image URL shows a circular avatar loaded at 200 pixels with a placeholder;
        // without one the image is hidden and the initial-letter view is shown instead.
        if (data.CreatedBy.Image != null) {
          ((ViewHolderPost) holder).txtUserCaps.setVisibility(View.GONE);
          ((ViewHolderPost) holder).userImage.setVisibility(View.VISIBLE);

          GlideApp.with(context)
              .load(data.CreatedBy.Image)
              .placeholder(R.drawable.user)
              .override(200)
              .circleCrop()
              .into(((ViewHolderPost) holder).userImage);
        } else {

          ((ViewHolderPost) holder).txtUserCaps.setVisibility(View.VISIBLE);
          ((ViewHolderPost) holder).userImage.setVisibility(View.GONE);

          // Shows the first character of the name, for example "P" for "Parent"; when Name is null
          // the letter view keeps its previous text.
          if (data.CreatedBy.Name != null) {
            ((ViewHolderPost) holder)
                .txtUserCaps.setText(String.valueOf(data.CreatedBy.Name.charAt(0)));
          }
        }

        // The play overlay appears for the "YouTube" and "video" link types in any letter case;
        // the same two values choose the player when the image area is tapped.
        if (data.LinkTypeString.equalsIgnoreCase("YouTube")
            || data.LinkTypeString.equalsIgnoreCase("video")) {
          ((ViewHolderPost) holder).imgPlay.setVisibility(View.VISIBLE);
        } else {
          ((ViewHolderPost) holder).imgPlay.setVisibility(View.GONE);
        }

        ((ViewHolderPost) holder)
            .txtTime.setText(
                DateTimeFormatter.setFormattedDatTime(
                    DateTimeFormatter.convertToCurrentTimeZone(data.CreatedAt)));

        // The body is shown only when it is non-null and not blank after trimming; it passes
        // through AppUtil.addnewLine and is then parsed as HTML, and the styled result is set
        // directly.
        if (data.Body != null && !data.Body.toString().trim().equalsIgnoreCase("")) {
          ((ViewHolderPost) holder).txtBody.setVisibility(View.VISIBLE);
          ((ViewHolderPost) holder).txtBody.setText(Html.fromHtml(AppUtil.addnewLine(data.Body)));
        } else {
          ((ViewHolderPost) holder).txtBody.setVisibility(View.GONE);
        }

        // With attachments, the link-preview title and description are hidden and the first
        // attachment fills the main image; the attachment count then decides which extra
        // thumbnails appear.
        if (data.Attachments.size() > 0) {

          ((ViewHolderPost) holder).txtDescription.setVisibility(View.GONE);
          ((ViewHolderPost) holder).txtTitle.setVisibility(View.GONE);
          ((ViewHolderPost) holder).imgMiddle.setVisibility(View.VISIBLE);

          int imgHeight;
          // One attachment keeps its own aspect ratio through getHeightOfImage; two or more use a
          // square area as tall as the screen is wide.
          if (data.Attachments.size() == 1) {

            imgHeight = getHeightOfImage(this.context, data.Attachments.get(0).Dimensions);
          } else {

            imgHeight = displayMetrics.widthPixels;
          }

          // Replaces the main image's layout parameters so its height follows the value just
          // chosen while its width fills the parent.
          RelativeLayout.LayoutParams layParamsImg =
              new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, imgHeight);
          ((ViewHolderPost) holder).imgMiddle.setLayoutParams(layParamsImg);

          // Decodes at a third of the screen width and half the chosen height to save memory; on a
          // 1080-pixel screen with a 1080 height that is 360 by 540.
          GlideApp.with(context)
              .load(data.Attachments.get(0).Url)
              .override(displayMetrics.widthPixels / 3, imgHeight / 2)
              .into(((ViewHolderPost) holder).imgMiddle);

          // A second attachment fills the left thumbnail at up to 250 pixels; with only one
          // attachment the whole thumbnail row is hidden.
          if (data.Attachments.size() > 1) {
            ((ViewHolderPost) holder).layoutBelowImage.setVisibility(View.VISIBLE);
            GlideApp.with(context)
                .load(data.Attachments.get(1).Url)
                .override(250)
                .into(((ViewHolderPost) holder).imgLeft);
          } else {
            ((ViewHolderPost) holder).layoutBelowImage.setVisibility(View.GONE);
          }

          // A third attachment adds a square right thumbnail of half the screen width and narrows
          // the left one by 15 pixels to leave room for the 5-pixel margin; on a 1080-pixel screen
          // the right is 540 by 540 and the left 525 by 540.
          if (data.Attachments.size() > 2) {
            LinearLayout.LayoutParams layoutParamsRight =
                new LinearLayout.LayoutParams(widthLeftRightImg, widthLeftRightImg);

            layoutParamsRight.setMargins(5, 0, 0, 0);

            ((ViewHolderPost) holder).layoutRightImage.setVisibility(View.VISIBLE);
            ((ViewHolderPost) holder).layoutRightImage.setLayoutParams(layoutParamsRight);

            ((ViewHolderPost) holder)
                .imgLeft.setLayoutParams(
                    new LinearLayout.LayoutParams(widthLeftRightImg - 15, widthLeftRightImg));

            GlideApp.with(context)
                .load(data.Attachments.get(2).Url)
                .override(250)
                .into(((ViewHolderPost) holder).imgRight);
          } else {

            ((ViewHolderPost) holder).layoutRightImage.setVisibility(View.GONE);
          }

          // More than three attachments show the shadow layer; only the first three images are
          // ever loaded.
          if (data.Attachments.size() > 3) {
            ((ViewHolderPost) holder).layoutShadow.setVisibility(View.VISIBLE);
          } else {
            ((ViewHolderPost) holder).layoutShadow.setVisibility(View.GONE);
          }
        } else {

          ((ViewHolderPost) holder).layoutBelowImage.setVisibility(View.GONE);

          // Without attachments the row previews the link instead; MetaLink is read directly here,
          // so such entries are expected to carry a MetaLink object. Its image is decoded as a
          // square one third of the screen width.
          if (data.MetaLink.Image != null) {
            ((ViewHolderPost) holder).imgMiddle.setVisibility(View.VISIBLE);

            GlideApp.with(context)
                .load(data.MetaLink.Image)
                .override(displayMetrics.widthPixels / 3, displayMetrics.widthPixels / 3)
                .into(((ViewHolderPost) holder).imgMiddle);
          } else {
            // Url Doesn't have Image
            ((ViewHolderPost) holder).imgMiddle.setVisibility(View.GONE);
          }

          // Title and description are each parsed as HTML and hidden when absent.
          if (data.MetaLink.Title != null) {
            ((ViewHolderPost) holder).txtTitle.setVisibility(View.VISIBLE);
            ((ViewHolderPost) holder).txtTitle.setText(Html.fromHtml(data.MetaLink.Title));
          } else {
            ((ViewHolderPost) holder).txtTitle.setVisibility(View.GONE);
          }

          if (data.MetaLink.Description != null) {
            ((ViewHolderPost) holder).txtDescription.setVisibility(View.VISIBLE);
            ((ViewHolderPost) holder)
                .txtDescription.setText(Html.fromHtml(data.MetaLink.Description));
          } else {
            ((ViewHolderPost) holder).txtDescription.setVisibility(View.GONE);
          }
        }

        // The heart is a font glyph taken from string resources: filled when IsUpvote is set,
        // empty otherwise. The counts below go through MessageFormat, so 1234 likes read "1,234"
        // followed by the like label in an English locale.
        if (data.IsUpvote) {
          ((ViewHolderPost) holder)
              .iconLike.setText(context.getResources().getString(R.string.icon_heart_fill));
        } else {
          ((ViewHolderPost) holder)
              .iconLike.setText(context.getResources().getString(R.string.icon_heart_empty));
        }

        ((ViewHolderPost) holder)
            .txtLike.setText(
                MessageFormat.format(
                    "{0} " + context.getResources().getString(R.string.txt_like),
                    data.LikesCount));

        ((ViewHolderPost) holder)
            .txtComment.setText(
                MessageFormat.format(
                    "{0} " + context.getResources().getString(R.string.txt_comment),
                    data.CommentsCount));

        // popular comments
        if (data.PopularComment != null) {

          ((ViewHolderPost) holder).layoutCommentShow.setVisibility(View.VISIBLE);

          ((ViewHolderPost) holder)
              .recyclerViewComments.setLayoutManager(new LinearLayoutManager(context, 1, false));
          ((ViewHolderPost) holder).recyclerViewComments.setHasFixedSize(true);

          // A fresh nested adapter is built on every bind, showing PopularComments with the entry
          // id; orientation 1 is LinearLayoutManager.VERTICAL, and with nested scrolling off the
          // list moves with the outer list.
          TimelineCommentsAdapter timelineCommentsAdapter =
              new TimelineCommentsAdapter(context, data.Id, data.PopularComments);

          ((ViewHolderPost) holder).recyclerViewComments.setAdapter(timelineCommentsAdapter);
          ((ViewHolderPost) holder).recyclerViewComments.setNestedScrollingEnabled(false);
          // Tapping a comment opens the comment screen with the id string the nested adapter
          // reports.
          timelineCommentsAdapter.setOnClickListener(
              new TimelineItemClickListener() {
                @Override
                public void onItemClick(View v, String string) {

                  // for refresh adapter
                  AppConstants.RefreshPosition = holder.getAdapterPosition();

                  MainApplication.getInstance()
                      .trackEvent("Timeline", "Comment", "from profile page Comment page open");

                  Intent intent =
                      new Intent(
                          (TimeLineProfileActivity) context, TimeLineCommentActivity.class);

                  // The id comes from the nested adapter's callback, not from this entry.
                  intent.putExtra("id", string);
                  ((TimeLineProfileActivity) context).startActivity(intent);
                }
              });

          // The prompt avatar shows the signed-in user's image when one is stored, otherwise the
          // default user drawable.
          if (user != null && user.Image != null) {

            GlideApp.with(context)
                .load(user.Image)
                .placeholder(R.drawable.user)
                .override(200)
                .centerCrop()
                .into(((ViewHolderPost) holder).imgGiveUserComment);
          } else {

            ((ViewHolderPost) holder).imgGiveUserComment.setImageResource(R.drawable.user);
          }
        } else {
          ((ViewHolderPost) holder).layoutCommentShow.setVisibility(View.GONE);
        }

        ((ViewHolderPost) holder)
            .layoutLikeClick.setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {

                    MainApplication.getInstance()
                        .trackEvent(
                            "Timeline",
                            "Like",
                            "Like by profile page on timeline id - " + data.Id);

                    // Flips the like state on the shared entry and adjusts its count before any
                    // server reply, so the screen updates at once: an unliked entry with 4 likes
                    // becomes liked with 5, and a second tap returns it to 4.
                    if (data.IsUpvote) {
                      data.IsUpvote = false;
                      data.LikesCount = data.LikesCount - 1;

                      ((ViewHolderPost) holder)
                          .iconLike.setText(
                              TimeLineProfileAdapter.this
                                  .context
                                  .getResources()
                                  .getString(R.string.icon_heart_empty));
                    } else {
                      data.IsUpvote = true;
                      data.LikesCount = data.LikesCount + 1;

                      ((ViewHolderPost) holder)
                          .iconLike.setText(
                              TimeLineProfileAdapter.this
                                  .context
                                  .getResources()
                                  .getString(R.string.icon_heart_fill));
                    }

                    ((ViewHolderPost) holder)
                        .txtLike.setText(
                            MessageFormat.format(
                                "{0} "
                                    + TimeLineProfileAdapter.this.context.getResources()
                                    .getString(R.string.txt_like),
                                data.LikesCount));

                    // Animates the heart after its glyph has changed.
                    AppUtil.bounceAnimation(
                        TimeLineProfileAdapter.this.context, ((ViewHolderPost) holder).iconLike);

                    // Sends the toggle to the server with the current user id; both callbacks are
                    // empty, so neither the reply nor a failure changes the local state set above.
                    services
                        .likePerform(AppUtil.getUserId(), data.Id)
                        .enqueue(
                            new Callback<ResponseBody>() {
                              @Override
                              public void onResponse(
                                  Call<ResponseBody> call, Response<ResponseBody> response) {}

                              @Override
                              public void onFailure(Call<ResponseBody> call, Throwable t) {}
                            });
                  }
                });

        ((ViewHolderPost) holder)
            .layoutCommentShow.setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {

                    MainApplication.getInstance()
                        .trackEvent("Timeline", "Comment", "from profile page Comment page open");
                    // for refresh adapter
                    AppConstants.RefreshPosition = holder.getAdapterPosition();

                    // Passes only the entry id, under the "id" key, to the comment screen; the
                    // comment-preview area and the comment button behave the same way.
                    Intent intent =
                        new Intent(
                            (TimeLineProfileActivity) context, TimeLineCommentActivity.class);

                    intent.putExtra("id", data.Id);
                    ((TimeLineProfileActivity) context).startActivity(intent);
                  }
                });

        ((ViewHolderPost) holder)
            .layoutCommentClick.setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {

                    MainApplication.getInstance()
                        .trackEvent("Timeline", "Comment", "from profile page Comment page open");
                    // for refresh adapter
                    AppConstants.RefreshPosition = holder.getAdapterPosition();

                    Intent intent =
                        new Intent(
                            (TimeLineProfileActivity) context, TimeLineCommentActivity.class);

                    intent.putExtra("id", data.Id);
                    ((TimeLineProfileActivity) context).startActivity(intent);
                  }
                });

        ((ViewHolderPost) holder)
            .layoutShareClick.setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {

                    MainApplication.getInstance()
                        .trackEvent(
                            "Timeline",
                            "Share",
                            "Share from profile page on timeline id - " + data.Id);

                    // Shares a fixed invitation text, not anything about this entry; only the
                    // tracked event names the entry id.
                    share((TimeLineProfileActivity) context);
                  }
                });

        ((ViewHolderPost) holder)
            .layoutImage.setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {

                    // for refresh adapter
                    AppConstants.RefreshPosition = holder.getAdapterPosition();

                    // Routes an image-area tap by link type: YouTube links go to the standalone
                    // player, "video" links to AppUtil.openExoPlayer, and anything else to the
                    // image pager, a blog screen or the web view depending on Url.
                    if (data.LinkTypeString.equalsIgnoreCase("YouTube")) {

                      playYouTube(data.Url);

                    } else if (data.LinkTypeString.equalsIgnoreCase("video")) {

                      AppUtil.openExoPlayer(context, data.Url, "Video", false, false);

                    } else {

                      // With no usable Url, the whole entry is sent as JSON to the image pager.
                      if (data.Url == null || data.Url.trim().isEmpty()) {

                        Intent intent =
                            new Intent(
                                (TimeLineProfileActivity) context, TimeLineImageViewPager.class);
                        intent.putExtra("data", data.toJson());
                        ((TimeLineProfileActivity) context).startActivity(intent);
                      } else {

                        // A Url containing the site's base web address followed by "blogs",
                        // compared in lower case, is treated as a blog post and opened inside the
                        // app.
                        if (data.Url
                            .toLowerCase()
                            .contains(
                                (((TimeLineProfileActivity) context)
                                            .getResources()
                                            .getString(R.string.webUrl)
                                        + "blogs")
                                    .toLowerCase())) {

                          Intent intent =
                              new Intent(
                                  (TimeLineProfileActivity) context, BlogDisplayActivity.class);
                          // The blog id is everything after the last hyphen: a Url ending in
                          // "my-first-post-42" gives "42"; a Url with no hyphen gives the whole
                          // Url, since lastIndexOf returns -1 and the substring starts at 0.
                          intent.putExtra(
                              "blogId", data.Url.substring(data.Url.lastIndexOf("-") + 1));
                          ((TimeLineProfileActivity) context).startActivity(intent);
                        } else {
                          // Open a WEB VIEW

                          Intent i =
                              new Intent((TimeLineProfileActivity) context, TimeLineWebActivity.class);
                          // Like the body-click path, this falls back to "" when MetaLink is
                          // null.
                          i.putExtra("title", data.MetaLink != null ? data.MetaLink.Title : "");
                          // The full Url goes to the web screen unchanged, with the preview title
                          // when there is one.
                          i.putExtra("url", data.Url);
                          ((TimeLineProfileActivity) context).startActivity(i);
                        }
                      }
                    }
                  }
                });

        ((ViewHolderPost) holder)
            .txtBody.setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {

                    AppConstants.RefreshPosition = holder.getAdapterPosition();

                    // click on body text :
                    if (data.Body != null
                        && !data.Body.trim().equalsIgnoreCase("")
                        && AppUtil.isURlMatch(data.Body)) {

                      // A body that holds a URL, as AppUtil.isURlMatch decides, opens that URL
                      // under the same blog-or-web rule as the image area; a body with no URL
                      // falls back to the details page for the entry now at this row's position.
                      String webUrl = AppUtil.getURL(data.Body);

                      // check blogs url
                      if (webUrl
                          .toLowerCase()
                          .contains(
                              (((TimeLineProfileActivity) context)
                                          .getResources()
                                          .getString(R.string.webUrl)
                                      + "blogs")
                                  .toLowerCase())) {

                        Intent intent =
                            new Intent(
                                (TimeLineProfileActivity) context, BlogDisplayActivity.class);
                        intent.putExtra(
                            "blogId", webUrl.substring(webUrl.lastIndexOf("-") + 1));
                        ((TimeLineProfileActivity) context).startActivity(intent);
                      } else {
                        // Open a WEB VIEW

                        Intent i =
                            new Intent((TimeLineProfileActivity) context, TimeLineWebActivity.class);
                        i.putExtra(
                            "title",
                            data.MetaLink != null ? data.MetaLink.Title : "");
                        // Only the extracted URL, not the whole body, is passed to the web screen.
                        i.putExtra("url", webUrl);
                        ((TimeLineProfileActivity) context).startActivity(i);
                      }
                    } else {
                      // body doesn't contain any link
                      startDetailsPage(mDataList.get(holder.getAdapterPosition()));
                    }
                  }
                });

        // click on Right Arrow for three dotted menu
        ((ViewHolderPost) holder)
            .iconRightArrow.setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {

                    // The entry's creator gets the popup whose handler covers delete and report;
                    // any other user goes straight to the activity's report dialog with the entry
                    // id and current row position.
                    if (AppUtil.getUserId().equals(data.CreatedBy.Id)) {

                      // The position is read when the arrow is tapped, so delete and report act on
                      // the row's index at that moment.
                      showPopupMenu(
                          ((TimeLineProfileActivity) context),
                          ((ViewHolderPost) holder).iconRightArrow,
                          data,
                          holder.getAdapterPosition());
                    } else {

                      ((TimeLineProfileActivity) context)
                          .showReportDialog(data.Id, holder.getAdapterPosition());
                    }
                  }
                });

        // user label click

        ((ViewHolderPost) holder)
            .txtUserLabel.setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    MainApplication.getInstance()
                        .trackEvent("Timeline", "Click", "Level open on profile page");
                    // Shows the shared level explanation dialog; nothing here depends on the
                    // entry.
                    AppUtil.showLevelDialog(context);
                  }
                });

        break;

      case "Poll":

        // Poll rows repeat the post header, like and comment logic, and add a pin marker, a vote
        // list, a vote total and an ended notice; they have no attachments or link preview.
        final TimeLineData data1 = timeLineData;

        ((ViewHolderPoll) holder)
            .txtUserName.setText(MessageFormat.format("{0}", data1.CreatedBy.Name));

        if (data1.CreatedBy.Level != null) {
          ((ViewHolderPoll) holder).txtUserLabel.setVisibility(View.VISIBLE);
          ((ViewHolderPoll) holder)
              .txtUserLabel.setText(
                  MessageFormat.format("{0}", data1.CreatedBy.LevelDescriptive));
        } else {
          ((ViewHolderPoll) holder).txtUserLabel.setVisibility(View.GONE);
        }

        if (data1.CreatedBy.Image != null) {
          ((ViewHolderPoll) holder).txtUserCaps.setVisibility(View.GONE);
          ((ViewHolderPoll) holder).userImage.setVisibility(View.VISIBLE);

          // Loads the avatar with the application context rather than the adapter context, unlike
          // the post branch.
          GlideApp.with(MainApplication.getAppContext())
              .load(data1.CreatedBy.Image)
              .placeholder(R.drawable.user)
              .override(200)
              .circleCrop()
              .into(((ViewHolderPoll) holder).userImage);
        } else {

          ((ViewHolderPoll) holder).txtUserCaps.setVisibility(View.VISIBLE);
          ((ViewHolderPoll) holder).userImage.setVisibility(View.GONE);

          if (data1.CreatedBy.Name != null) {
            ((ViewHolderPoll) holder)
                .txtUserCaps.setText(String.valueOf(data1.CreatedBy.Name.charAt(0)));
          }
        }

        // Only poll rows show the pin marker; the post binding has no pin view.
        if (data1.IsPinned) {
          ((ViewHolderPoll) holder).IconPinned.setVisibility(View.VISIBLE);
        } else {
          ((ViewHolderPoll) holder).IconPinned.setVisibility(View.GONE);
        }

        ((ViewHolderPoll) holder)
            .txtTime.setText(
                DateTimeFormatter.setFormattedDatTime(
                    DateTimeFormatter.convertToCurrentTimeZone(data1.CreatedAt)));

        ((ViewHolderPoll) holder)
            .txtBody.setText(
                MessageFormat.format(
                    "{0}",
                    data1.Body != null ? Html.fromHtml(AppUtil.addnewLine(data1.Body)) : ""));

        // The body set above passes through MessageFormat, which calls toString on the parsed
        // HTML, so poll text shows without the styling kept for posts, and a null body shows as
        // empty. The heart glyph follows IsUpvote as in posts.
        if (data1.IsUpvote) {
          ((ViewHolderPoll) holder)
              .iconLike.setText(context.getResources().getString(R.string.icon_heart_fill));
        } else {
          ((ViewHolderPoll) holder)
              .iconLike.setText(context.getResources().getString(R.string.icon_heart_empty));
        }

        ((ViewHolderPoll) holder)
            .txtLike.setText(
                MessageFormat.format(
                    "{0} " + context.getResources().getString(R.string.txt_like),
                    data1.LikesCount));

        ((ViewHolderPoll) holder)
            .txtComment.setText(
                MessageFormat.format(
                    "{0} " + context.getResources().getString(R.string.txt_comment),
                    data1.CommentsCount));

        ((ViewHolderPoll) holder)
            .recyclerViewVote.setLayoutManager(
                new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ((ViewHolderPoll) holder).recyclerViewVote.setHasFixedSize(true);

        // The nested vote adapter gets the row position at bind time, the poll id, the IsPolled
        // and HasEnded flags and the options; it is rebuilt on every bind.
        TimelineVoteAdapter timelineVoteAdapter =
            new TimelineVoteAdapter(
                context,
                holder.getAdapterPosition(),
                data1.Id,
                data1.IsPolled,
                data1.HasEnded,
                data1.PollOptions);

        ((ViewHolderPoll) holder).recyclerViewVote.setAdapter(timelineVoteAdapter);
        ((ViewHolderPoll) holder).recyclerViewVote.setNestedScrollingEnabled(false);
        timelineVoteAdapter.setOnClickListener(
            new MyClickListenerPoll() {
              @Override
              public void onItemClick(View v, String TimelineId, String OptionId, int Position) {

                // Only taps on the voting area act; taps reported from the voted icon are ignored.
                switch (v.getId()) {
                  case R.id.icon_voted:

                    break;

                  case R.id.layout_voting_click:

                    // A position of -1 sends nothing; any other position is passed with the poll
                    // and option ids to the activity, which submits the vote.
                    if (Position == -1) {
                      // already polled
                    } else {
                      TimeLineProfileActivity mActivity = ((TimeLineProfileActivity) context);
                      mActivity.votingSubmit(TimelineId, OptionId, Position);
                    }

                    break;
                }
              }
            });

        ((ViewHolderPoll) holder)
            .txtVoteCount.setText(
                MessageFormat.format("{0} Vote", data1.TotalVoteCount));

        // The vote total set just before uses MessageFormat, so 1500 votes show as "1,500 Vote" in
        // an English locale; the ended notice shows only when HasEnded is set.
        if (data1.HasEnded) {
          ((ViewHolderPoll) holder).txtPollEnded.setVisibility(View.VISIBLE);
        } else {
          ((ViewHolderPoll) holder).txtPollEnded.setVisibility(View.GONE);
        }

        // popular comments
        if (data1.PopularComment != null) {

          ((ViewHolderPoll) holder).layoutCommentShow.setVisibility(View.VISIBLE);

          ((ViewHolderPoll) holder)
              .recyclerViewComments.setLayoutManager(
                  new LinearLayoutManager(context, 1, false));
          ((ViewHolderPoll) holder).recyclerViewComments.setHasFixedSize(true);

          // Rebuilt on every bind, as in the post branch.
          TimelineCommentsAdapter timelineCommentsAdapter =
              new TimelineCommentsAdapter(context, data1.Id, data1.PopularComments);

          ((ViewHolderPoll) holder).recyclerViewComments.setAdapter(timelineCommentsAdapter);
          ((ViewHolderPoll) holder).recyclerViewComments.setNestedScrollingEnabled(false);
          // Unlike the post branch, tapping a popular comment here records no tracking event.
          timelineCommentsAdapter.setOnClickListener(
              new TimelineItemClickListener() {
                @Override
                public void onItemClick(View v, String string) {

                  // for refresh adapter
                  AppConstants.RefreshPosition = holder.getAdapterPosition();

                  Intent intent =
                      new Intent(
                          (TimeLineProfileActivity) context, TimeLineCommentActivity.class);

                  intent.putExtra("id", string);
                  ((TimeLineProfileActivity) context).startActivity(intent);
                }
              });

          // Unlike the post branch, this avatar is loaded without cropping.
          if (user != null && user.Image != null) {

            GlideApp.with(MainApplication.getAppContext())
                .load(user.Image)
                .placeholder(R.drawable.user)
                .override(200)
                .into(((ViewHolderPoll) holder).imgGiveUserComment);
          } else {

            ((ViewHolderPoll) holder).imgGiveUserComment.setImageResource(R.drawable.user);
          }
        } else {
          ((ViewHolderPoll) holder).layoutCommentShow.setVisibility(View.GONE);
        }

        ((ViewHolderPoll) holder)
            .layoutCommentShow.setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {

                    MainApplication.getInstance()
                        .trackEvent("Timeline", "Comment", "Comment page open");
                    // for refresh adapter
                    AppConstants.RefreshPosition = holder.getAdapterPosition();

                    Intent intent =
                        new Intent(
                            (TimeLineProfileActivity) context, TimeLineCommentActivity.class);

                    // Passes only the poll id to the comment screen; tracking here uses a shorter
                    // label than on post rows.
                    intent.putExtra("id", data1.Id);
                    ((TimeLineProfileActivity) context).startActivity(intent);
                  }
                });

        ((ViewHolderPoll) holder)
            .layoutCommentClick.setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {

                    MainApplication.getInstance()
                        .trackEvent("Timeline", "Comment", "Comment page open");
                    // for refresh adapter
                    AppConstants.RefreshPosition = holder.getAdapterPosition();

                    Intent intent =
                        new Intent(
                            (TimeLineProfileActivity) context, TimeLineCommentActivity.class);

                    intent.putExtra("id", data1.Id);
                    ((TimeLineProfileActivity) context).startActivity(intent);
                  }
                });

        ((ViewHolderPoll) holder)
            .layoutLikeClick.setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {

                    MainApplication.getInstance()
                        .trackEvent("Timeline", "Like", "Like timeline id - " + data1.Id);

                    // Same immediate toggle as for posts, applied to the poll entry: the count
                    // moves by one and the glyph switches before the server call.
                    if (data1.IsUpvote) {
                      data1.IsUpvote = false;
                      data1.LikesCount = data1.LikesCount - 1;

                      ((ViewHolderPoll) holder)
                          .iconLike.setText(
                              TimeLineProfileAdapter.this
                                  .context
                                  .getResources()
                                  .getString(R.string.icon_heart_empty));
                    } else {
                      data1.IsUpvote = true;
                      data1.LikesCount = data1.LikesCount + 1;

                      ((ViewHolderPoll) holder)
                          .iconLike.setText(
                              TimeLineProfileAdapter.this
                                  .context
                                  .getResources()
                                  .getString(R.string.icon_heart_fill));
                    }

                    ((ViewHolderPoll) holder)
                        .txtLike.setText(
                            MessageFormat.format(
                                "{0} "
                                    + TimeLineProfileAdapter.this.context.getResources()
                                    .getString(R.string.txt_like),
                                data1.LikesCount));

                    AppUtil.bounceAnimation(
                        TimeLineProfileAdapter.this.context, ((ViewHolderPoll) holder).iconLike);

                    // Sends the like for the poll id; the empty callbacks leave the local toggle
                    // in place whatever the reply.
                    services
                        .likePerform(AppUtil.getUserId(), data1.Id)
                        .enqueue(
                            new Callback<ResponseBody>() {
                              @Override
                              public void onResponse(
                                  Call<ResponseBody> call, Response<ResponseBody> response) {}

                              @Override
                              public void onFailure(Call<ResponseBody> call, Throwable t) {}
                            });
                  }
                });

        ((ViewHolderPoll) holder)
            .layoutShareClick.setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {

                    MainApplication.getInstance()
                        .trackEvent("Timeline", "Share", "Share timeline id - " + data1.Id);

                    // Same fixed invitation as post rows.
                    share((TimeLineProfileActivity) context);
                  }
                });

        ((ViewHolderPoll) holder)
            .iconRightArrow.setOnClickListener(
                new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {

                    // Same owner check as post rows, comparing the signed-in id with the poll
                    // creator's id.
                    if (AppUtil.getUserId().equals(data1.CreatedBy.Id)) {

                      showPopupMenu(
                          ((TimeLineProfileActivity) context),
                          ((ViewHolderPoll) holder).iconRightArrow,
                          data1,
                          holder.getAdapterPosition());
                    } else {

                      ((TimeLineProfileActivity) context)
                          .showReportDialog(data1.Id, holder.getAdapterPosition());
                    }
                  }
                });

        ((ViewHolderPoll) holder)
            .txtUserLabel.setOnClickListener(
                new View.OnClickListener() {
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
   * Opens the details screen with the whole entry serialised to JSON under "data"; used by body
   * taps without a URL and by taps elsewhere on a row.
   */
  public void startDetailsPage(TimeLineData data) {
    Intent intent = new Intent((TimeLineProfileActivity) context, TimeLineDetailsActivity.class);
    intent.putExtra("data", data.toJson());
    ((TimeLineProfileActivity) context).startActivity(intent);
  }

  /**
   * Starts the YouTube standalone player only when AppUtil.checkPlayServices passes and an
   * 11-character id can be read from url; otherwise nothing opens.
   */
  private void playYouTube(String url) {

    if (AppUtil.checkPlayServices((TimeLineProfileActivity) context)) {

      if (url != null) {
        // Starts empty so a failing lookup leaves nothing to play.
        String videoId = "";

        try {

          videoId = getYoutubeVideoId(url);

          // getYoutubeVideoId returns an empty string, never null, when no id is found, so an
          // unmatched link simply opens nothing.
          if (videoId != null && !videoId.equalsIgnoreCase("")) {

            // The arguments after the id start playback at 100 milliseconds, autoplay it, and use
            // full-screen rather than lightbox mode.
            Intent intent =
                YouTubeStandalonePlayer.createVideoIntent(
                    (TimeLineProfileActivity) context, AppConstants.YoutubeAPI, videoId, 100, true, false);

            ((TimeLineProfileActivity) context).startActivity(intent);
          }

        } catch (Exception e) {
          // Any failure building or starting the player intent is printed and swallowed, leaving
          // the user on this screen.
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Returns the 11-character YouTube id in youtubeUrl, or an empty string when the input is null,
   * blank, does not start with "http", does not match, or the captured part has any other length.
   */
  public String getYoutubeVideoId(String youtubeUrl) {

    String video_id = "";

    // The "http" test is case-sensitive, so a link starting with "HTTP" returns an empty id even
    // though the pattern itself ignores case.
    if (youtubeUrl != null && youtubeUrl.trim().length() > 0 && youtubeUrl.startsWith("http")) {

      // Matches anything up to a youtu.be/, v/, /u/w/, embed/ or watch? marker, skips an optional
      // "?", "v" and "=", then captures into group 7 everything up to the next "#", "&" or "?";
      // the unescaped dot matches any character.
      String expression =
          "^.*((youtu.be"
              + "\\/)"
              + "|(v\\/)|(\\/u\\/w\\/)|(embed"
              + "\\/)|(watch\\?))\\??v?=?([^#&\\?]*).*";
      CharSequence input = youtubeUrl;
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
   * Opens the system chooser with a fixed subject and invitation text; the context parameter hides
   * the adapter's field of the same name.
   */
  private void share(Context context) {

    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.setType("text/plain");
    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Hello Parent");
    sendIntent.putExtra(
        Intent.EXTRA_TEXT,
        "Hey! I would like you to check this out https://sample-app.example/app");

    // Wrapping the intent in a chooser lets the user pick the target app each time.
    context.startActivity(Intent.createChooser(sendIntent, "Share"));
  }

  /**
   * Shows the owner menu anchored to view; a null entry shows nothing. Delete asks for
   * confirmation first, while report goes straight to the activity's report dialog with the
   * position captured when the arrow was tapped.
   */
  public void showPopupMenu(
      final Context context, final View view, final TimeLineData data, final int position) {

    if (data != null) {

      final PopupMenu popupMenu = new PopupMenu(context, view);

      // Menu items come from the menu_timeline_post_delete resource; the handler acts only on the
      // delete and report ids.
      popupMenu.inflate(R.menu.menu_timeline_post_delete);

      popupMenu.setOnMenuItemClickListener(
          new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {

              switch (item.getItemId()) {
                case R.id.menu_delete:
                  // call method for Press delete Menu
                  popupMenu.dismiss();
                  askDeleteDialog(context, data, position);
                  break;
                case R.id.menu_report:
                  // Navigate to Report Dialog
                  popupMenu.dismiss();
                  ((TimeLineProfileActivity) context).showReportDialog(data.Id, position);
                  break;
              }
              // Returning false reports the click as not consumed; the explicit dismiss calls have
              // already closed the menu, and other item ids are ignored.
              return false;
            }
          });

      popupMenu.show();
    }
  }

  // Ask Dialog for Delete Post
  public void askDeleteDialog(final Context context, final TimeLineData data, final int position) {

    // Confirmation for deleting a post: only the positive button asks the activity to delete,
    // passing the signed-in user id, the entry id and the position captured earlier; the negative
    // button just closes the dialog.
    AlertDialog.Builder builder = new AlertDialog.Builder(context);

    builder
        .setMessage(context.getResources().getString(R.string.txt_sure_delete))
        .setPositiveButton(
            android.R.string.yes,
            new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {

                // Closes the dialog before the activity's delete runs with the position captured
                // when the menu was opened.
                dialog.dismiss();

                MainApplication.getInstance().trackEvent("Timeline", "Delete", "post");

                ((TimeLineProfileActivity) context).deletePost(AppUtil.getUserId(), data.Id, position);
              }
            })
        .setNegativeButton(
                android.R.string.no,
                new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                  }
                })
            .show();
  }

  /**
   * Scales the screen width by the image's height-to-width ratio, so the image fills the width
   * without distortion; a null dimension gives a square.
   */
  private int getHeightOfImage(Context context, Dimension dimension) {

    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    int height = displayMetrics.widthPixels;

    if (dimension != null) {

      // For a 1080-pixel-wide screen and an image 800 wide by 600 high, the height is 600 * 1080 /
      // 800 = 810.
      height = (int) (dimension.Height * height / dimension.Width);
    }

    return height;
  }

  /**
   * Holder for post rows; ButterKnife fills its fields through the post binding class, so each
   * field must keep the id and type that class expects.
   */
  public class ViewHolderPost extends RecyclerView.ViewHolder {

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

    // For Like Share Comment Icon Like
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

    public ViewHolderPost(View itemView) {
      super(itemView);
      // Binding must run before the font calls below, which use the fields it fills.
      ButterKnife.bind(this, itemView);

      // Name text is semi-bold, other text regular, and the time, comment and share icons use the
      // icon font.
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

      MainApplication.getInstance().setFontIconMoon(iconTime);
      MainApplication.getInstance().setFontIconMoon(iconComment);
      MainApplication.getInstance().setFontIconMoon(iconShare);

      // A tap elsewhere on the row opens the details page for the entry at the row's current
      // position; the size check skips the tap when the list is empty.
      itemView.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              if (mDataList.size() > 0) {
                // for refresh adapter
                AppConstants.RefreshPosition = getAdapterPosition();
                startDetailsPage(mDataList.get(getAdapterPosition()));
              }
            }
          });
    }
  }

  /**
   * Holder for poll rows; it also binds the profile area, pin marker, vote list, vote count and
   * ended notice, all required by the poll binding class.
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

    @BindView(R.id.txt_body)
    TextView txtBody;

    @BindView(R.id.icon_arrow_right)
    ImageView iconRightArrow;

    @BindView(R.id.layout_like)
    RelativeLayout layoutLikeClick;

    @BindView(R.id.layout_comment)
    RelativeLayout layoutCommentClick;

    @BindView(R.id.layout_share)
    RelativeLayout layoutShareClick;

    // For Like Share Comment Icon Like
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
      // The font calls below depend on the fields bound here.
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

      itemView.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              // Same row tap as post rows: opens details for the entry at the current position
              // unless the list is empty.
              if (mDataList.size() > 0) {
                // for refresh adapter
                AppConstants.RefreshPosition = getAdapterPosition();
                startDetailsPage(mDataList.get(getAdapterPosition()));
              }
            }
          });
    }
  }
}
