/*
 * Feeds a RecyclerView with timeline entries, turning each TimeLineData into one of three rows
 * chosen by its TypeLabel: a progress row, a post row with images or a link preview, or a poll row
 * with voting options. getItemViewType and onCreateViewHolder map the label to a layout.
 * onBindViewHolder fills that layout and wires handlers that open comment, detail, profile, web,
 * blog or video screens, toggle likes, and send reports, deletes and votes through
 * TimeLineServices. The adapter edits the caller's list in place and follows each change with a
 * notify call. Many handlers cast the context to MyProfileTimelineActivity and write the tapped
 * row into static AppConstants fields before leaving.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.gaps.helloparent.activities.MyProfileTimelineActivity;
import com.example.gaps.helloparent.activities.TimeLineWebActivity;
import com.example.gaps.helloparent.listener.MyClickListenerPoll;
import com.example.gaps.helloparent.services.TimeLineServices;
import com.google.android.youtube.player.YouTubeStandalonePlayer;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.listener.TimelineItemClickListener;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Dimension;
import in.welratro.parent.model.TimeLineData;
import in.welratro.parent.model.User;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.DateTimeFormatter;
import in.welratro.parent.utils.GsonBuilderEntity;
import in.welratro.parent.utils.JCropImageView;
import in.welratro.parent.utils.TimelineType;
import in.welratro.parent.view.customview.MDToast;
import in.welratro.parent.view.customview.TextViewAwesomeWebFont;
import in.welratro.parent.view.parentblog.BlogDisplayActivity;
import in.welratro.parent.view.timeline.TimeLineCommentActivity;
import in.welratro.parent.view.timeline.TimeLineDetailsActivity;
import in.welratro.parent.view.timeline.TimeLineImageViewPager;
import in.welratro.parent.view.timeline.TimeLineProfileActivity;
import in.welratro.parent.view.timeline.TimelineCommentsAdapter;

import java.text.MessageFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends the raw RecyclerView.Adapter type, so every holder arrives as RecyclerView.ViewHolder
 * and onBindViewHolder casts it by the item's TypeLabel. The cast holds because onCreateViewHolder
 * built the holder from the same label through getItemViewType.
 */
public class MyProfileTimelineAdapter extends RecyclerView.Adapter {
    /**
     * The caller's own list, stored by reference: add and remove calls here change the list the
     * caller holds, and each change is followed by a notify call so RecyclerView stays in step.
     * Every item needs a non-null TypeLabel.
     */
    private List<TimeLineData> mDataList;
    /**
     * Used for resources, Glide and starting screens. Many handlers cast it to
     * MyProfileTimelineActivity, so any other Context leads to ClassCastException on those taps.
     */
    private Context context;
    /**
     * Signed-in user, parsed once at construction. Only its image is used, for the avatar beside
     * the comment box, and both uses check it for null.
     */
    private User user;

    /**
     * Reads the stored user JSON under the "PFUser" key and parses it once, so a later change to
     * the stored user is not seen by this adapter instance.
     */
    public MyProfileTimelineAdapter(Context context, List<TimeLineData> dataList) {
        this.context = context;
        mDataList = dataList;
        PreferenceService service = PreferenceService.getInstance();
        String json = service.getString("PFUser");
        user = GsonBuilderEntity.fromJson(json, User.class);
    }

    /**
     * Appends a placeholder item with TypeLabel "Loading", which getItemViewType maps to the
     * progress row. Nothing is added to an empty list, so the spinner only appears under existing
     * content. The Handler is created on the calling thread, which must therefore have a Looper.
     * Posting defers the list change until the current message, such as a scroll callback, has
     * finished.
     */
    public void addLoadingView() {
        //add loading item
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (mDataList!=null&&mDataList.size() > 0) {
                    TimeLineData item=new TimeLineData();
                    item.TypeLabel ="Loading";
                    mDataList.add(item);
                    notifyItemInserted(mDataList.size() - 1);
                }
            }
        });
    }

    /**
     * Removes the last item without checking its label, so it must follow a matching
     * addLoadingView; otherwise a real entry is dropped. Like the add, the change is posted to run
     * later on the calling thread, and an empty list is left alone.
     */
    public void removeLoadingView() {
        //remove loading item
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (mDataList!=null&&mDataList.size() > 0) {
                    mDataList.remove(mDataList.size() - 1);
                    // After removal, size() equals the old last index: with 6 items, index 5 is
                    // removed and notifyItemRemoved(5) is sent.
                    notifyItemRemoved(mDataList.size());
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Returns the base value, RecyclerView.NO_ID, so items have no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {

        // The codes must match the cases in onCreateViewHolder. TypeLabel must be non-null, since
        // switching on a null String throws NullPointerException.
        switch (mDataList.get(position).TypeLabel) {
            case "Loading":
                return TimelineType.LOADING;
            case "Post":
                return TimelineType.POST;
            case "Poll":
                return TimelineType.POLL;
            // Any other label gives -1, which onCreateViewHolder turns into an empty holder and
            // onBindViewHolder leaves unbound.
            default:
                return -1;
        }
    }

    /**
     * No bounds check: an index outside the list throws IndexOutOfBoundsException.
     */
    public TimeLineData getItem(int position) {
        return mDataList.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each known type inflates its own layout into a matching holder. The holder constructors
        // bind views and set fonts, so binding only fills in content.
        switch (viewType) {
            case TimelineType.LOADING:
                View v = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_load_more, viewGroup, false);
                return new ViewHolderProgress(v);
            case TimelineType.POST:
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_timeline, viewGroup, false);
                return new ViewHolderPost(view);
            case TimelineType.POLL:
                View view2 = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_timeline_vote, viewGroup, false);
                return new ViewHolderPoll(view2);
            // An unknown type gets a bare, empty View, so that row takes no space for content and
            // has no handlers.
            default:
                return new RecyclerView.ViewHolder(new View(viewGroup.getContext())) {
                };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Looks the item up by the holder's current adapter position rather than the position
        // argument. The position argument is still captured by the comment-list listeners and by
        // the vote adapter below. A null entry is skipped, which leaves the holder showing its
        // previous content.
        TimeLineData data = getItem(holder.getAdapterPosition());
        if (data == null) return;

        // Switching on TypeLabel again gives the same choice as getItemViewType, so each cast
        // below is to the holder that onCreateViewHolder made for this label.
        switch (data.TypeLabel) {
            case "Loading":
                ViewHolderProgress viewHolderProgress = (ViewHolderProgress) holder;
                viewHolderProgress.progressBar.setIndeterminate(true);
                break;
            case "Post":
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                // Half the screen width, used as the side of each small image under the main one.
                // On a 1080-pixel-wide screen it is 540.
                final int screenWidth = metrics.widthPixels / 2;

                final ViewHolderPost viewHolderPost = (ViewHolderPost) holder;
                // CreatedBy must be non-null from here on. MessageFormat turns a null Name into
                // the text "null" rather than throwing.
                viewHolderPost.txtUserName.setText(MessageFormat.format("{0}", data.CreatedBy.Name));
                // Visibility follows Level, while the shown text comes from LevelDescriptive.
                if (data.CreatedBy.Level != null) {
                    viewHolderPost.txtUserLabel.setVisibility(View.VISIBLE);
                    viewHolderPost.txtUserLabel.setText(MessageFormat.format("{0}", data.CreatedBy.LevelDescriptive));
                } else {
                    viewHolderPost.txtUserLabel.setVisibility(View.GONE);
                }

                // A profile image is loaded as a circle at up to 200 pixels, with a placeholder
                // while it loads. Without one, the first letter of the name is shown in its place.
                if (data.CreatedBy.Image != null) {
                    viewHolderPost.txtUserCaps.setVisibility(View.GONE);
                    viewHolderPost.userImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(data.CreatedBy.Image).placeholder(R.drawable.user).override(200)
                            .circleCrop().into(viewHolderPost.userImage);
                } else {
                    viewHolderPost.txtUserCaps.setVisibility(View.VISIBLE);
                    viewHolderPost.userImage.setVisibility(View.GONE);
                    // An empty Name throws StringIndexOutOfBoundsException from charAt(0). A null
                    // Name skips setText, so the text from the holder's previous item stays.
                    if (data.CreatedBy.Name != null)
                        viewHolderPost.txtUserCaps.setText(
                                MessageFormat.format("{0}", data.CreatedBy.Name.charAt(0)));
                }

                if (data.IsPinned) {
                    viewHolderPost.IconPinned.setVisibility(View.VISIBLE);
                } else {
                    viewHolderPost.IconPinned.setVisibility(View.GONE);
                }

                // LinkTypeString must be non-null. The play icon marks both YouTube links and
                // direct videos, the same two values that pick a player in the media click handler
                // below.
                if (data.LinkTypeString.equalsIgnoreCase("YouTube") || data.LinkTypeString.equalsIgnoreCase("video")) {
                    viewHolderPost.imgPlay.setVisibility(View.VISIBLE);
                } else {
                    viewHolderPost.imgPlay.setVisibility(View.GONE);
                }

                // CreatedAt is shifted to the device time zone before it is formatted for display.
                viewHolderPost.txtTime.setText(DateTimeFormatter.setFormattedDatTime(
                        DateTimeFormatter.convertToCurrentTimeZone(data.CreatedAt)));

                // A body of only whitespace hides the text view. Otherwise the body goes through
                // AppUtil.addNewLine and is then rendered as HTML.
                if (data.Body != null && !data.Body.trim().equalsIgnoreCase("")) {
                    viewHolderPost.txtBody.setVisibility(View.VISIBLE);
                    viewHolderPost.txtBody.setText(Html.fromHtml(AppUtil.addNewLine(data.Body)));
                } else {
                    viewHolderPost.txtBody.setVisibility(View.GONE);
                }

                // Attachments must be non-null. Any attachment selects the gallery layout and
                // hides the link title and description. An empty list falls through to the link
                // layout.
                if (data.Attachments.size() > 0) {
                    //Gallary layout handled

                    viewHolderPost.txtDescription.setVisibility(View.GONE);
                    viewHolderPost.txtTitle.setVisibility(View.GONE);

                    viewHolderPost.imgMiddle.setVisibility(View.VISIBLE);
                    // With several attachments the first one is shown as a square as wide as the
                    // screen. Only a single attachment uses its stored dimensions, through
                    // getHeightOfImage.
                    int height = metrics.widthPixels;
                    if (data.Attachments.size() == 1) {
                        height = getHeightOfImage(context, data.Attachments.get(0).getDimension());
                    }

                    // Fresh layout params on every bind stop a recycled holder from keeping the
                    // height of the previous post's image.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, height);
                    viewHolderPost.imgMiddle.setLayoutParams(params);

                    // Glide is asked for a smaller bitmap than the displayed area. On a 1080-pixel
                    // screen with a height of 810, the request is 360 by 405 pixels.
                    Glide.with(context).load(data.Attachments.get(0).getUrl())
                            .override(metrics.widthPixels / 3, height / 2).into(viewHolderPost.imgMiddle);

                    // The layout follows the count. One attachment shows only the large image. Two
                    // add the left thumbnail. Three add the right thumbnail. Four or more also
                    // show the shadow over the right thumbnail. Thumbnails are fetched at 250 by
                    // 250 and center-cropped.
                    if (data.Attachments.size() > 1) {
                        viewHolderPost.layoutBelowImage.setVisibility(View.VISIBLE);
                        Glide.with(context).load(data.Attachments.get(1).getUrl()).override(250, 250)
                                .centerCrop().into(viewHolderPost.imgLeft);

                        // The right frame is hidden first and only shown again in the
                        // three-or-more branch.
                        viewHolderPost.layoutRightImage.setVisibility(View.GONE);

                        if (data.Attachments.size() > 2) {
                            // With 540 as half the width, the right frame is 540 by 540 with a
                            // 5-pixel left margin. The left thumbnail is 525 by 540, which leaves
                            // room for that margin.
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(screenWidth, screenWidth);
                            params1.setMargins(5, 0, 0, 0);
                            viewHolderPost.layoutRightImage.setLayoutParams(params1);
                            viewHolderPost.layoutRightImage.setVisibility(View.VISIBLE);

                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(screenWidth - 15, screenWidth);
                            viewHolderPost.imgLeft.setLayoutParams(params2);

                            Glide.with(context).load(data.Attachments.get(2).getUrl()).override(250, 250)
                                    .centerCrop().into(viewHolderPost.imgRight);

                            if (data.Attachments.size() > 3) {
                                // The shadow covers the third thumbnail when there are more
                                // attachments than the three drawn.
                                viewHolderPost.layoutShadow.setVisibility(View.VISIBLE);
                            } else {
                                viewHolderPost.layoutShadow.setVisibility(View.GONE);
                            }
                        } else {
                            viewHolderPost.layoutRightImage.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolderPost.layoutBelowImage.setVisibility(View.GONE);
                    }


                } else {
                    //LINK layout handled
                    viewHolderPost.layoutBelowImage.setVisibility(View.GONE);

                    // Link layout: the large image, the title and the description each appear only
                    // when MetaLink and that field are non-null.
                    if (data.MetaLink != null && data.MetaLink.Image != null) {
                        // load image in middle
                        viewHolderPost.imgMiddle.setVisibility(View.VISIBLE);
                        // The preview image is requested as a square one third of the screen
                        // width, which is 360 pixels on a 1080-pixel screen.
                        Glide.with(context).load(data.MetaLink.Image).
                                override(metrics.widthPixels / 3, metrics.widthPixels / 3).into(viewHolderPost.imgMiddle);
                    } else {
                        viewHolderPost.imgMiddle.setVisibility(View.GONE);
                    }

                    if (data.MetaLink != null && data.MetaLink.Title != null) {
                        viewHolderPost.txtTitle.setVisibility(View.VISIBLE);
                        viewHolderPost.txtTitle.setText(Html.fromHtml(data.MetaLink.Title));
                    } else {
                        viewHolderPost.txtTitle.setVisibility(View.GONE);
                    }

                    if (data.MetaLink != null && data.MetaLink.Description != null) {
                        viewHolderPost.txtDescription.setVisibility(View.VISIBLE);
                        viewHolderPost.txtDescription.setText(Html.fromHtml(data.MetaLink.Description));
                    } else {
                        viewHolderPost.txtDescription.setVisibility(View.GONE);
                    }
                }

                // The heart glyph comes from a string resource drawn in an icon font: filled for a
                // liked post, empty otherwise.
                if (data.IsUpvote) {
                    viewHolderPost.iconLike.setText(context.getResources().getString(R.string.icon_heart_fill));
                } else {
                    viewHolderPost.iconLike.setText(context.getResources().getString(R.string.icon_heart_empty));
                }

                // MessageFormat formats the count with locale grouping, so 1234 likes shows as
                // "1,234" under an English locale. The resource text becomes part of the pattern,
                // so a quote or brace in it is read as MessageFormat syntax.
                viewHolderPost.txtLike.setText(MessageFormat.format("{0} " + context.getResources().getString(R.string.txt_like), data.LikesCount));
                viewHolderPost.txtComment.setText(MessageFormat.format("{0} " + context.getResources().getString(R.string.txt_comment), data.CommentsCount));

                // The comment preview shows only when PopularComment is non-null, while the list
                // adapter is given PopularComments. A new layout manager and a new adapter are
                // created on every bind.
                if (data.PopularComment != null) {
                    viewHolderPost.layoutCommentShow.setVisibility(View.VISIBLE);
                    viewHolderPost.recyclerViewComments.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    viewHolderPost.recyclerViewComments.setHasFixedSize(true);

                    TimelineCommentsAdapter cmAdapter = new TimelineCommentsAdapter(context, data.Id, data.PopularComments);
                    viewHolderPost.recyclerViewComments.setAdapter(cmAdapter);
                    // With nested scrolling off, the outer timeline takes scroll gestures that
                    // start over the comment rows.
                    viewHolderPost.recyclerViewComments.setNestedScrollingEnabled(false);
                    cmAdapter.setOnClickListener(new TimelineItemClickListener() {
                        @Override
                        public void onItemClick(View v, String id) {
                            // Records the bind-time position, not the holder's current one, then
                            // opens the comment screen with the id supplied by the comment
                            // adapter.
                            AppConstants.RefreshPosition = position;
                            Intent intent = new Intent((MyProfileTimelineActivity) context, TimeLineCommentActivity.class);
                            intent.putExtra("id", id);
                            ((MyProfileTimelineActivity) context).startActivity(intent);
                        }
                    });
                    if (user != null && user.getImage() != null) {
                        Glide.with(context).load(user.getImage()).placeholder(R.drawable.user)
                                .override(200).into(viewHolderPost.imgGiveUserComment);
                    } else {
                        viewHolderPost.imgGiveUserComment.setImageResource(R.drawable.user);
                    }
                } else {
                    viewHolderPost.layoutCommentShow.setVisibility(View.GONE);
                }

                // Listeners are replaced on every bind and capture this bind's data, so a recycled
                // holder acts on the item it now shows. The row's current position goes into the
                // shared AppConstants.RefreshPosition before the comment screen opens.
                viewHolderPost.layoutCommentShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainApplication.getInstance().trackEvent("Timeline", "Comment", "Comment page open");
                        AppConstants.RefreshPosition = holder.getAdapterPosition();
                        Intent intent = new Intent(context, TimeLineCommentActivity.class);
                        intent.putExtra("id", data.Id);
                        context.startActivity(intent);
                    }
                });

                // The comment button does the same as a tap on the comment preview.
                viewHolderPost.layoutCommentClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainApplication.getInstance().trackEvent("Timeline", "Comment", "Comment page open");
                        AppConstants.RefreshPosition = holder.getAdapterPosition();
                        Intent intent = new Intent(context, TimeLineCommentActivity.class);
                        intent.putExtra("id", data.Id);
                        context.startActivity(intent);
                    }
                });

                // The like is applied locally first: the flag flips, the count moves by one and
                // the icon bounces, and only then is the request sent. Both callbacks are empty,
                // so the response is not read and the local state stays as toggled whatever the
                // server returns.
                viewHolderPost.layoutLikeClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainApplication.getInstance().trackEvent("Timeline", "Like", "Like timeline id - " + data.Id);
                        // For a post with 5 likes that the user has not liked, one tap sets
                        // IsUpvote and shows 6, and a second tap goes back to 5.
                        if (data.IsUpvote) {
                            data.IsUpvote = false;
                            data.LikesCount--;
                            viewHolderPost.iconLike.setText(context.getResources().getString(R.string.icon_heart_empty));
                        } else {
                            data.IsUpvote = true;
                            data.LikesCount++;
                            viewHolderPost.iconLike.setText(context.getResources().getString(R.string.icon_heart_fill));
                        }

                        viewHolderPost.txtLike.setText(MessageFormat.format("{0} " + context.getResources().getString(R.string.txt_like), data.LikesCount));
                        AppUtil.bounceAnimation(context, viewHolderPost.iconLike);
                        TimeLineServices services = new TimeLineServices();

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

                viewHolderPost.layoutShareClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainApplication.getInstance().trackEvent("Timeline", "Share", "Share timeline id - " + data.Id);
                        // Shares a fixed invitation text, not the content of this post.
                        share(context);
                    }
                });

                // The target depends on LinkTypeString and Url. YouTube links go to the standalone
                // player and videos to the app's player. A non-blank Url goes to the web or blog
                // screen. A post with no Url goes to the image pager with the whole item as JSON.
                viewHolderPost.layoutImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppConstants.RefreshPosition = holder.getAdapterPosition();
                        if (data.LinkTypeString.equalsIgnoreCase("YouTube")) {
                            playYouTube(data.Url);
                        } else if (data.LinkTypeString.equalsIgnoreCase("video")) {
                            AppUtil.openExoPlayer(context, data.Url);
                        } else {
                            if (data.Url != null && !data.Url.trim().isEmpty()) {
                                // A URL containing the webUrl resource followed by "blogs",
                                // compared without case, opens the in-app blog screen; any other
                                // URL opens the web view. A null MetaLink passes an empty title.
                                if (!data.Url.toLowerCase().contains((((MyProfileTimelineActivity) context).getResources().getString(R.string.webUrl) + "blogs").toLowerCase())) {
                                    Intent intent = new Intent((MyProfileTimelineActivity) context, TimeLineWebActivity.class);
                                    intent.putExtra("title", data.MetaLink != null ? data.MetaLink.Title : "");
                                    intent.putExtra("url", data.Url);
                                    ((MyProfileTimelineActivity) context).startActivity(intent);
                                } else {
                                    Intent intent = new Intent((MyProfileTimelineActivity) context, BlogDisplayActivity.class);
                                    // The blog id is the text after the last hyphen, so a Url
                                    // ending in "-42" gives "42". A Url without a hyphen gives -1
                                    // + 1 = 0, so the whole Url is passed.
                                    intent.putExtra("blogId", data.Url.substring(data.Url.lastIndexOf("-") + 1));
                                    ((MyProfileTimelineActivity) context).startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent((MyProfileTimelineActivity) context, TimeLineImageViewPager.class);
                                intent.putExtra("data", data.toJson());
                                ((MyProfileTimelineActivity) context).startActivity(intent);
                            }
                        }
                    }
                });

                // A tap on the body opens the first URL in it, sent to the web or blog screen as
                // for the media tap. A body with no URL, or a null body, opens the details page
                // for the row at the holder's current position.
                viewHolderPost.txtBody.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppConstants.RefreshPosition = holder.getAdapterPosition();
                        if (data.Body != null) {
                            // The blank check comes before the URL match, so an empty body goes
                            // straight to the details page.
                            if (!data.Body.toString().trim().equalsIgnoreCase("") && AppUtil.isURlMatch(data.Body)) {
                                String url = AppUtil.getURL(data.Body.toString());

                                if (!url.toLowerCase().contains((((MyProfileTimelineActivity) context).getResources().getString(R.string.webUrl) + "blogs").toLowerCase())) {
                                    Intent intent = new Intent((MyProfileTimelineActivity) context, TimeLineWebActivity.class);
                                    intent.putExtra("title", data.MetaLink != null ? data.MetaLink.Title : "");
                                    intent.putExtra("url", url);
                                    ((MyProfileTimelineActivity) context).startActivity(intent);
                                } else {
                                    Intent intent = new Intent((MyProfileTimelineActivity) context, BlogDisplayActivity.class);
                                    intent.putExtra("blogId", url.substring(url.lastIndexOf("-") + 1));
                                    ((MyProfileTimelineActivity) context).startActivity(intent);
                                }
                            } else {
                                startDetailsPage(mDataList.get(holder.getAdapterPosition()));
                            }
                        } else {
                            startDetailsPage(mDataList.get(holder.getAdapterPosition()));
                        }
                    }
                });

                // The post's author gets the menu with delete and report. Anyone else goes
                // straight to the report dialog. The position passed on is read at tap time.
                viewHolderPost.iconRightArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (AppUtil.getUserId().equals(data.CreatedBy.Id)) {
                            showPopupMenu((MyProfileTimelineActivity) context, viewHolderPost.iconRightArrow, data, holder.getAdapterPosition());
                        } else {
                            showReportDialog(context, data.Id, holder.getAdapterPosition());
                        }
                    }
                });

                // The avatar area and the name both open the author's profile.
                viewHolderPost.layoutProfileClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainApplication.getInstance().trackEvent("Timeline", "Click", "Profile");
                        startTimeLineProfile((MyProfileTimelineActivity) context, data.CreatedBy.Id);
                    }
                });

                viewHolderPost.txtUserName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainApplication.getInstance().trackEvent("Timeline", "Click", "Profile");
                        startTimeLineProfile((MyProfileTimelineActivity) context, data.CreatedBy.Id);
                    }
                });

                // A tap on the level label shows the app's level dialog.
                viewHolderPost.txtUserLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainApplication.getInstance().trackEvent("Timeline", "Click", "Level");
                        AppUtil.showLevelDialog(context);
                    }
                });

                break;
            // Poll rows share the author, pin, time, like, comment and share handling of post rows
            // but have no media, and their body is plain text, not HTML.
            case "Poll":
                ViewHolderPoll viewHolderPoll = (ViewHolderPoll) holder;
                viewHolderPoll.txtUserName.setText(MessageFormat.format("{0}", data.CreatedBy.Name));
                if (data.CreatedBy.Level != null) {
                    viewHolderPoll.txtUserLabel.setVisibility(View.VISIBLE);
                    viewHolderPoll.txtUserLabel.setText(MessageFormat.format("{0}", data.CreatedBy.LevelDescriptive));
                } else {
                    viewHolderPoll.txtUserLabel.setVisibility(View.GONE);
                }

                if (data.CreatedBy.Image != null) {
                    viewHolderPoll.txtUserCaps.setVisibility(View.GONE);
                    viewHolderPoll.userImage.setVisibility(View.VISIBLE);
                    Glide.with(context).load(data.CreatedBy.Image).placeholder(R.drawable.user).override(200)
                            .circleCrop().into(viewHolderPoll.userImage);
                } else {
                    viewHolderPoll.txtUserCaps.setVisibility(View.VISIBLE);
                    viewHolderPoll.userImage.setVisibility(View.GONE);
                    // A null Name leaves the initial unchanged. An empty one throws from
                    // charAt(0).
                    if (data.CreatedBy.Name != null)
                        viewHolderPoll.txtUserCaps.setText("" + data.CreatedBy.Name.charAt(0));
                }

                if (data.IsPinned) {
                    viewHolderPoll.IconPinned.setVisibility(View.VISIBLE);
                } else {
                    viewHolderPoll.IconPinned.setVisibility(View.GONE);
                }

                viewHolderPoll.txtTime.setText(DateTimeFormatter.setFormattedDatTime(
                        DateTimeFormatter.convertToCurrentTimeZone(data.CreatedAt)));

                // A null body becomes an empty string, which stops MessageFormat from printing
                // "null".
                viewHolderPoll.txtBody.setText(MessageFormat.format("{0}", (data.Body != null ? data.Body : "")));

                if (data.IsUpvote) {
                    viewHolderPoll.iconLike.setText(context.getResources().getString(R.string.icon_heart_fill));
                } else {
                    viewHolderPoll.iconLike.setText(context.getResources().getString(R.string.icon_heart_empty));
                }

                viewHolderPoll.txtLike.setText(MessageFormat.format("{0} " + context.getResources().getString(R.string.txt_like), data.LikesCount));
                viewHolderPoll.txtComment.setText(MessageFormat.format("{0} " + context.getResources().getString(R.string.txt_comment), data.CommentsCount));

                // A new vote adapter is built on every bind from the bind position and the poll
                // state, so the options reflect whether the user has voted and whether the poll
                // has ended.
                viewHolderPoll.recyclerViewVote.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                viewHolderPoll.recyclerViewVote.setHasFixedSize(true);
                TimelineVoteAdapter adapter = new TimelineVoteAdapter(context, position, data.Id, data.IsPolled, data.HasEnded, data.PollOptions);
                viewHolderPoll.recyclerViewVote.setAdapter(adapter);
                viewHolderPoll.recyclerViewVote.setNestedScrollingEnabled(false);
                // Taps on the voted icon are ignored, and the proceed button submits the chosen
                // option. pollPos comes from the vote adapter, which was built with this bind's
                // position.
                adapter.setOnClickListener(new MyClickListenerPoll() {
                    @Override
                    public void onItemClick(View v, String id, String option, int pollPos) {
                        int vid = v.getId();
                        switch (vid) {
                            case R.id.icon_voted:

                                break;
                            case R.id.layout_voting_click:
                                // user click on proceed button
                                if (position != -1) {
                                    // Runs only when the bind position is not -1. votingSubmit
                                    // then removes the row at pollPos.
                                    votingSubmit(context, id, option, pollPos);
                                }
                                break;
                        }
                    }
                });

                // Uses the same number formatting as the like count, so 1500 votes shows as "1,500
                // Vote" under an English locale. The word stays singular for every count.
                viewHolderPoll.txtVoteCount.setText(MessageFormat.format("{0} Vote", data.TotalVoteCount));

                // The ended label only reflects HasEnded. Whether voting is still allowed is
                // passed to the vote adapter through HasEnded.
                if (data.HasEnded) {
                    viewHolderPoll.txtPollEnded.setVisibility(View.VISIBLE);
                } else {
                    viewHolderPoll.txtPollEnded.setVisibility(View.GONE);
                }


                if (data.PopularComment != null) {
                    viewHolderPoll.layoutCommentShow.setVisibility(View.VISIBLE);
                    viewHolderPoll.recyclerViewComments.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    viewHolderPoll.recyclerViewComments.setHasFixedSize(true);
                    TimelineCommentsAdapter cmAdapter = new TimelineCommentsAdapter(context, data.Id, data.PopularComments);
                    viewHolderPoll.recyclerViewComments.setAdapter(cmAdapter);
                    viewHolderPoll.recyclerViewComments.setNestedScrollingEnabled(false);

                    cmAdapter.setOnClickListener(new TimelineItemClickListener() {
                        @Override
                        public void onItemClick(View v, String id) {
                            // Uses the bind-time position, like the post row's comment list.
                            AppConstants.RefreshPosition = position;
                            Intent intent = new Intent(context, TimeLineCommentActivity.class);
                            intent.putExtra("id", id);
                            context.startActivity(intent);
                        }
                    });

                    if (user != null && user.getImage() != null) {
                        Glide.with(context).load(user.getImage()).placeholder(R.drawable.user)
                                .override(200).circleCrop().into(viewHolderPoll.imgGiveUserComment);
                    } else {
                        viewHolderPoll.imgGiveUserComment.setImageResource(R.drawable.user);
                    }

                } else {
                    viewHolderPoll.layoutCommentShow.setVisibility(View.GONE);
                }

                viewHolderPoll.layoutCommentShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainApplication.getInstance().trackEvent("Timeline", "Comment", "Comment page open");
                        AppConstants.RefreshPosition = holder.getAdapterPosition();
                        Intent intent = new Intent(context, TimeLineCommentActivity.class);
                        intent.putExtra("id", data.Id);
                        context.startActivity(intent);
                    }
                });

                viewHolderPoll.layoutCommentClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainApplication.getInstance().trackEvent("Timeline", "Comment", "Comment page open");
                        AppConstants.RefreshPosition = holder.getAdapterPosition();
                        // Casts context to MyProfileTimelineActivity, while the preview handler
                        // above uses it directly. Both open the same comment screen.
                        Intent intent = new Intent((MyProfileTimelineActivity) context, TimeLineCommentActivity.class);
                        intent.putExtra("id", data.Id);
                        ((MyProfileTimelineActivity) context).startActivity(intent);
                    }
                });

                viewHolderPoll.layoutLikeClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainApplication.getInstance().trackEvent("Timeline", "Like", "Like timeline id - " + data.Id);
                        if (data.IsUpvote) {
                            data.IsUpvote = false;
                            data.LikesCount--;
                            viewHolderPoll.iconLike.setText(context.getResources().getString(R.string.icon_heart_empty));
                        } else {
                            data.IsUpvote = true;
                            data.LikesCount++;
                            viewHolderPoll.iconLike.setText(context.getResources().getString(R.string.icon_heart_fill));
                        }

                        viewHolderPoll.txtLike.setText(MessageFormat.format("{0} " + context.getResources().getString(R.string.txt_like), data.LikesCount));
                        AppUtil.bounceAnimation(context, viewHolderPoll.iconLike);
                        TimeLineServices services = new TimeLineServices();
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

                viewHolderPoll.layoutShareClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainApplication.getInstance().trackEvent("Timeline", "Share", "Share timeline id - " + data.Id);
                        share((MyProfileTimelineActivity) context);
                    }
                });

                viewHolderPoll.iconRightArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (AppUtil.getUserId().equals(data.CreatedBy.Id)) {
                            showPopupMenu((MyProfileTimelineActivity) context, viewHolderPoll.iconRightArrow, data, holder.getAdapterPosition());
                        } else {
                            showReportDialog(context, data.Id, holder.getAdapterPosition());
                        }
                    }
                });

                viewHolderPoll.layoutProfileClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainApplication.getInstance().trackEvent("Timeline", "Click", "Profile");
                        startTimeLineProfile((MyProfileTimelineActivity) context, data.CreatedBy.Id);
                    }
                });

                viewHolderPoll.txtUserName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MainApplication.getInstance().trackEvent("Timeline", "Click", "Profile");
                        startTimeLineProfile((MyProfileTimelineActivity) context, data.CreatedBy.Id);
                    }
                });

                viewHolderPoll.txtUserLabel.setOnClickListener(new View.OnClickListener() {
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
     * Clears both refresh flags and sets RefreshPosition to -1 before opening the profile, so no
     * row is marked for refresh. The Intent constructor casts context to
     * MyProfileTimelineActivity, which throws for any other Context.
     */
    private void startTimeLineProfile(Context context, String id) {
        AppConstants.TimeLineRefresh = false;
        AppConstants.TimeLineRefreshProfile = false;
        AppConstants.RefreshPosition = -1;
        Intent intent = new Intent((MyProfileTimelineActivity) context, TimeLineProfileActivity.class);
        intent.putExtra("timelineUserId", id);
        context.startActivity(intent);
    }

    /**
     * Passes the whole item as JSON under "data", so data must be non-null. Row taps use it, and
     * so do body taps that hold no URL.
     */
    public void startDetailsPage(TimeLineData data) {
        Intent intent = new Intent((MyProfileTimelineActivity) context, TimeLineDetailsActivity.class);
        intent.putExtra("data", data.toJson());
        ((MyProfileTimelineActivity) context).startActivity(intent);
    }

    /**
     * Does nothing when AppUtil.checkPlayServices reports false, when url is null, or when no
     * valid id comes out. The standalone player is asked to start at 100 milliseconds, autoplay,
     * and open full screen rather than as a lightbox. Any exception from building or starting the
     * intent is logged and dropped.
     */
    private void playYouTube(String url) {
        if (!AppUtil.checkPlayServices((MyProfileTimelineActivity) context)) {
            return;
        }
        if (url != null) {
            try {
                String videoId = getYoutubeVideoId(url);
                if (videoId != null && !videoId.equalsIgnoreCase("")) {
                    Intent intent = YouTubeStandalonePlayer.createVideoIntent(
                            (MyProfileTimelineActivity) context, AppConstants.YoutubeAPI, videoId, 100, true, false
                    );
                    ((MyProfileTimelineActivity) context).startActivity(intent);
                }
            } catch (Exception ex) {
                Log.e("YouTube", "Exception");
            }

        }
    }

    /**
     * Returns an empty string unless the URL starts with "http" (case-sensitive), the whole URL
     * matches the pattern, and the captured id is exactly 11 characters long.
     */
    public String getYoutubeVideoId(String youtubeUrl) {

        String video_id = "";

        if (youtubeUrl != null && youtubeUrl.trim().length() > 0 && youtubeUrl.startsWith("http")) {

            // Group 7 is the id. Groups 2 to 6 are the path markers youtu.be/, v/, /u/w/, embed/
            // and watch?, and group 1 wraps them. After the marker an optional "?", "v" and "="
            // are skipped, and the id runs up to the first #, & or ?. For a URL ending in watch?v=
            // plus 11 characters and then &t=10, group 7 holds those 11 characters.
            String expression = "^.*((youtu.be" + "/)" + "|(v/)|(/u/w/)|(embed/)|(watch\\?))\\??v?=?([^#&\\?]*).*";
            Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(youtubeUrl);
            if (matcher.matches()) {
                String groupIndex1 = matcher.group(7);
                if (groupIndex1 != null && groupIndex1.length() == 11)
                    video_id = groupIndex1;
            }
        }
        return video_id;
    }

    /**
     * Sends plain text through the system chooser with a fixed subject and message. No data from
     * the post is included.
     */
    private void share(Context context) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Hello Parent");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey! I would like you to check this out https://sharelink.example/app");
        context.startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    /**
     * A null item shows nothing. The listener returns false for both entries, so the click is not
     * reported as consumed. Each branch dismisses the menu itself before it opens its dialog. The
     * position is the one captured when the menu opened.
     */
    public void showPopupMenu(Context context, View view, TimeLineData data, int position) {
        if (data != null) {
            final PopupMenu popupMenu = new PopupMenu(context, view);
            popupMenu.inflate(R.menu.menu_timeline_post_delete);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.menu_delete:
                            popupMenu.dismiss();
                            askDeleteDialog(context, data, position);
                            break;
                        case R.id.menu_report:
                            popupMenu.dismiss();
                            showReportDialog(context, data.Id, position);
                            break;
                    }
                    return false;
                }
            });
            popupMenu.show();
        }
    }

    /**
     * Deletion only goes ahead after the positive button. The negative button just closes the
     * dialog.
     */
    private void askDeleteDialog(final Context context, final TimeLineData data, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.txt_sure_delete));
        builder.setPositiveButton(context.getResources().getString(R.string.txt_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                MainApplication.getInstance().trackEvent("Timeline", "Delete", "post");
                deletePost(context, AppUtil.getUserId(), data.Id, position);
            }
        }).setNegativeButton(context.getResources().getString(R.string.txt_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Scales the stored aspect ratio to the screen width with integer division. A 1080-pixel
     * screen and an 800 by 600 image give 1080 * 600 / 800 = 810. A null dimension gives a square,
     * and a Width of zero throws ArithmeticException.
     */
    private int getHeightOfImage(Context context, Dimension dimension) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int imageHeight = 0;
        if (dimension != null) {
            imageHeight = (screenWidth * dimension.Height) / (dimension.Width);
        } else {
            imageHeight = screenWidth;
        }

        return imageHeight;
    }

    /**
     * Holder for the loading row. onBindViewHolder only switches its progress bar to
     * indeterminate.
     */
    public class ViewHolderProgress extends RecyclerView.ViewHolder {
        @BindView(R.id.progress)
        ProgressBar progressBar;

        private ViewHolderProgress(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binds views with ButterKnife and applies fonts once at creation, so binding only sets
     * content. A tap on the row opens details for the item at the holder's current position. The
     * tap is skipped when the list is empty or the holder has no position.
     */
    public class ViewHolderPoll extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user_give_comment)
        ImageView imgGiveUserComment;
        @BindView(R.id.userImage)
        ImageView userImage;
        @BindView(R.id.txt_username_caps)
        TextView txtUserCaps;
        @BindView(R.id.icon_pinned)
        ImageView IconPinned;
        @BindView(R.id.txt_username)
        TextView txtUserName;
        @BindView(R.id.txt_userlevel)
        TextView txtUserLabel;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.txt_body)
        TextView txtBody;
        @BindView(R.id.recycler_vote)
        RecyclerView recyclerViewVote;
        @BindView(R.id.txt_vote_count)
        TextView txtVoteCount;
        @BindView(R.id.txt_poll_ended)
        TextView txtPollEnded;
        @BindView(R.id.txt_like)
        TextView txtLike;
        @BindView(R.id.txt_comment)
        TextView txtComment;
        @BindView(R.id.layout_comment_show)
        LinearLayout layoutCommentShow;
        @BindView(R.id.recycler_comment)
        RecyclerView recyclerViewComments;
        @BindView(R.id.txt_give_comment)
        TextView txtGiveComment;
        @BindView(R.id.layout_like)
        RelativeLayout layoutLikeClick;
        @BindView(R.id.layout_comment)
        RelativeLayout layoutCommentClick;
        @BindView(R.id.layout_share)
        RelativeLayout layoutShareClick;
        @BindView(R.id.txt_share)
        TextView txtShare;
        @BindView(R.id.lay_image)
        RelativeLayout layoutProfileClick;

        @BindView(R.id.icon_time)
        TextView iconTime;
        @BindView(R.id.icon_comment)
        TextView iconComment;
        @BindView(R.id.icon_share)
        TextView iconShare;
        @BindView(R.id.icon_like)
        TextViewAwesomeWebFont iconLike;
        @BindView(R.id.icon_arrow_right)
        ImageView iconRightArrow;

        public ViewHolderPoll(View itemView) {
            super(itemView);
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


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mDataList.size() > 0 && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        AppConstants.RefreshPosition = getAdapterPosition();
                        startDetailsPage(mDataList.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    /**
     * Holder for post rows, bound by ButterKnife with fonts set once at creation. Besides the
     * fields it shares with poll rows, it carries the gallery views (large image, two thumbnails,
     * shadow) and the link title and description.
     */
    public class ViewHolderPost extends RecyclerView.ViewHolder {

        @BindView(R.id.img_user_give_comment)
        ImageView imgGiveUserComment;
        @BindView(R.id.userImage)
        ImageView userImage;
        @BindView(R.id.txt_username_caps)
        TextView txtUserCaps;
        @BindView(R.id.icon_pinned)
        ImageView IconPinned;
        @BindView(R.id.txt_username)
        TextView txtUserName;
        @BindView(R.id.txt_userlevel)
        TextView txtUserLabel;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.txt_body)
        TextView txtBody;
        @BindView(R.id.txt_desription)
        TextView txtDescription;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_like)
        TextView txtLike;
        @BindView(R.id.txt_comment)
        TextView txtComment;
        @BindView(R.id.layout_comment_show)
        LinearLayout layoutCommentShow;
        @BindView(R.id.recycler_comment)
        RecyclerView recyclerViewComments;
        @BindView(R.id.txt_give_comment)
        TextView txtGiveComment;
        @BindView(R.id.img_middle)
        JCropImageView imgMiddle;
        @BindView(R.id.img_play)
        ImageView imgPlay;
        @BindView(R.id.layout_below_img)
        LinearLayout layoutBelowImage;
        @BindView(R.id.img_left)
        ImageView imgLeft;
        @BindView(R.id.layout_right_img)
        FrameLayout layoutRightImage;
        @BindView(R.id.img_right)
        ImageView imgRight;
        @BindView(R.id.layout_shadow)
        RelativeLayout layoutShadow;
        @BindView(R.id.layout_like)
        RelativeLayout layoutLikeClick;
        @BindView(R.id.layout_comment)
        RelativeLayout layoutCommentClick;
        @BindView(R.id.layout_share)
        RelativeLayout layoutShareClick;
        @BindView(R.id.txt_share)
        TextView txtShare;
        @BindView(R.id.lay_image)
        RelativeLayout layoutProfileClick;
        @BindView(R.id.layout_image)
        LinearLayout layoutImage;

        @BindView(R.id.icon_time)
        TextView iconTime;
        @BindView(R.id.icon_comment)
        TextView iconComment;
        @BindView(R.id.icon_share)
        TextView iconShare;
        @BindView(R.id.icon_like)
        TextViewAwesomeWebFont iconLike;
        @BindView(R.id.icon_arrow_right)
        ImageView iconRightArrow;


        public ViewHolderPost(View itemView) {
            super(itemView);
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

            // Reads the position at tap time and skips the tap when the list is empty or the
            // holder no longer has a position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mDataList.size() > 0 && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        AppConstants.RefreshPosition = getAdapterPosition();
                        startDetailsPage(mDataList.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    /**
     * Uses the framework AlertDialog with a custom layout that holds a text field and back and
     * send buttons. Blank text keeps the dialog open and shows a prompt. Otherwise the dialog
     * closes, success is shown and the row at position is removed before the report request is
     * sent. The callbacks are empty, so the response changes nothing here.
     */
    public void showReportDialog(final Context context, final String timelineID, final int position) {

        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.item_timeline_report, null);
        alertDialogBuilder.setView(view);
        final android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        final EditText edtReport = view.findViewById(R.id.edt_report);
        TextView txtBack = view.findViewById(R.id.txt_back_report);
        TextView txtSend = view.findViewById(R.id.txt_send_report);

        txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        txtSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed for this check and again when it is sent, so surrounding
                // spaces never reach the server.
                if (edtReport.getText().toString().trim().equalsIgnoreCase("")) {
                    MDToast t = MDToast.makeText(context, context.getResources().getString(R.string.txt_enter_report), MDToast.LENGTH_SHORT, 3);
                    t.show();
                } else {
                    alertDialog.dismiss();
                    Toast.makeText(context, context.getResources().getString(R.string.txt_send_report_success), Toast.LENGTH_SHORT).show();
                    // position was read when the dialog opened and must still be a valid index, or
                    // remove throws IndexOutOfBoundsException.
                    mDataList.remove(position);
                    notifyItemRemoved(position);
                    TimeLineServices services = new TimeLineServices();
                    services.sendReport(AppUtil.getUserId(), timelineID, edtReport.getText().toString().trim()).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                        }
                    });
                    // The event is tracked right after the request is queued, whatever its result.
                    MainApplication.getInstance().trackEvent("Timeline", "Report", "post");
                }
            }
        });
    }

    /**
     * Removes the row and shows success once the server confirms the deletion. A failed request
     * leaves the row in place.
     */
    public void deletePost(Context context, String userId, String id, int pos) {
        TimeLineServices services = new TimeLineServices();
        services.deletePost(userId, id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The row is removed only if it still holds the deleted post.
                if (response.isSuccessful() && pos < mDataList.size() && id.equals(mDataList.get(pos).Id)) {
                    // If the post was at index 3 and a row above it was removed while the request
                    // ran, index 3 now holds a different Id, so nothing is removed.
                    mDataList.remove(pos);
                    notifyItemRemoved(pos);
                    MDToast t = MDToast.makeText(context, context.getResources().getString(R.string.txt_post_delete_successfully), MDToast.LENGTH_SHORT, 1);
                    t.show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Shows the success message and removes the row at pos before the request is sent. Both
     * callbacks are empty, so the result of the request reaches neither the list nor the user. pos
     * must be a valid index when this is called.
     */
    public void votingSubmit(Context context, String TimeLineId, String OptionId, int pos) {
        MDToast t = MDToast.makeText(context, "Successfully voted.", MDToast.LENGTH_SHORT, 1);
        t.show();
        mDataList.remove(pos);
        notifyItemRemoved(pos);
        TimeLineServices services = new TimeLineServices();
        services.votingSubmit(AppUtil.getUserId(), TimeLineId, OptionId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
}
