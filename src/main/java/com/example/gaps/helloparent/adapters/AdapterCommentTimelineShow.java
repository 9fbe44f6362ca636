/*
 * Feeds a RecyclerView with the comments of one timeline post, one item_comment_list row per
 * TimeLineComment, and lets the user like or unlike each comment. Binding fills in the author's
 * name and avatar, the local time, the body and the like state. A tap on the heart flips that
 * comment's own IsUpvote and LikesCount fields and redraws just those two views. It also raises
 * the shared refresh flags in AppConstants and sends the like request for the post ID given to the
 * constructor.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.TimeLineComment;
import com.example.gaps.helloparent.services.TimeLineServices;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppConstants;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.DateTimeFormatter;

import java.text.MessageFormat;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterCommentTimelineShow extends RecyclerView.Adapter<AdapterCommentTimelineShow.ViewHolder> {


    /**
     * Held by reference, not copied, so getItemCount and getItem always read the caller's current
     * list.
     */
    private List<TimeLineComment> mDataList;
    private Context context;
    /**
     * ID of the post these comments belong to, sent with every like request.
     */
    private String timelineID;

    /**
     * Created once per adapter and reused for every like request.
     */
    TimeLineServices services;

    public AdapterCommentTimelineShow(Context context, List<TimeLineComment> mData, String id) {
        this.context = context;
        this.mDataList = mData;
        timelineID = id;
        services = new TimeLineServices();

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    public TimeLineComment getItem(int position) {
        return mDataList.get(position);
    }


    @Override
    @NonNull
    public AdapterCommentTimelineShow.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the returned row itself.
        View parent_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_list, parent, false);
        return new ViewHolder(parent_view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterCommentTimelineShow.ViewHolder holder, int position) {

        final TimeLineComment data = getItem(position);

        // MessageFormat with "{0}" turns the name into text; a null name is shown as the word
        // null.
        holder.txtUserName.setText(MessageFormat.format("{0}", data.CreatedBy.Name));

        // Avatars are loaded at 200 px and cropped to a circle. With no image URL, any pending
        // load on the recycled view is cleared first, so an older request cannot overwrite the
        // default user drawable that is set next.
        if (data.CreatedBy.Image != null)
            GlideApp.with(MainApplication.getAppContext()).load(data.CreatedBy.Image).
                    override(200).circleCrop().into(holder.userImage);
        else {
            GlideApp.with(MainApplication.getAppContext()).clear(holder.userImage);
            holder.userImage.setImageResource(R.drawable.user);
        }

        // The comment's Date is moved into the device time zone before it is formatted for
        // display.
        holder.txtTime.setText(DateTimeFormatter.setFormattedDatTime(DateTimeFormatter.convertToCurrentTimeZone(data.Date)));

        // Set to an empty string rather than skipped, so a recycled row never keeps the previous
        // comment's body.
        if (data.Body != null) {
            holder.txtBody.setText(data.Body);
        } else {
            holder.txtBody.setText("");
        }

        if (data.IsUpvote)
            holder.iconLike.setText(context.getResources().getString(R.string.icon_heart_fill));
        else
            holder.iconLike.setText(context.getResources().getString(R.string.icon_heart_empty));

        // MessageFormat formats the number with grouping, so 1234 likes show as 1,234 in an
        // English locale.
        holder.txtLike.setText(MessageFormat.format("{0}",data.LikesCount));


        // The listener captures this row's data object. Each bind replaces it, so a tap always
        // changes the comment bound to the holder most recently.
        holder.iconLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both flags are set on every tap, whether liking or unliking, to mark the shared
                // timeline state as needing a reload.
                AppConstants.TimeLineRefresh = true;
                AppConstants.TimeLineRefreshProfile = true;
                // Example: a liked comment with 5 likes becomes unliked with 4, and a second tap
                // brings it back to liked with 5.
                if (data.IsUpvote) {
                    data.IsUpvote = false;
                    data.LikesCount -= 1;
                    holder.iconLike.setText(context.getResources().getString(R.string.icon_heart_empty));
                } else {
                    data.IsUpvote = true;
                    data.LikesCount += 1;
                    holder.iconLike.setText(context.getResources().getString(R.string.icon_heart_fill));
                }

                holder.txtLike.setText(MessageFormat.format("{0}",data.LikesCount));


                AppUtil.bounceAnimation(context, holder.iconLike);

                // The result of the like request is ignored; the UI is already updated optimistically
                services.commentLikePerform(AppUtil.getUserId(), timelineID, data.Id).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });

            }

        });
    }


    /**
     * Holds the six views of one comment row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_user)
        ImageView userImage;
        @BindView(R.id.txt_username)
        TextView txtUserName;
        @BindView(R.id.txt_time_date)
        TextView txtTime;
        @BindView(R.id.txt_body)
        TextView txtBody;
        @BindView(R.id.icon_like)
        TextViewAwesomeWebFont iconLike;
        @BindView(R.id.txt_like_count)
        TextView txtLike;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, because the font calls below need the views it assigns and
            // would otherwise get null fields.
            ButterKnife.bind(this, itemView);
            MainApplication.getInstance().setFontRegular(txtTime);
            MainApplication.getInstance().setFontRegular(txtBody);
            MainApplication.getInstance().setFontRegular(txtLike);
            MainApplication.getInstance().setFontSemiBold(txtUserName);
        }
    }
}
