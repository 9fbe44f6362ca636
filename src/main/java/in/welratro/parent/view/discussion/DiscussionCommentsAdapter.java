/*
 * Shows the comments of one discussion, one row per DiscussionComment from a list the caller
 * provides. onBindViewHolder fills each row with a letter badge on a random colour in place of the
 * author photo, the body text, the net score, and an attachment strip and reply list that both
 * stay hidden. The like and dislike handlers change the comment object's flags and counts in place
 * and rewrite the icons and score text directly, without asking the adapter to rebind. Because the
 * comment objects are changed in place, the caller's list sees the new counts and flags.
 */
package in.welratro.parent.view.discussion;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.model.DiscussionComment;
import in.welratro.parent.utils.ExpandableTextView;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.commonadapter.AttachmentServerAdapter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class DiscussionCommentsAdapter extends RecyclerView.Adapter<DiscussionCommentsAdapter.ViewHolder> {

    private BaseActivity _baseActivity;
    /**
     * The empty list is replaced by the constructor argument, which is kept by reference.
     */
    private List<DiscussionComment> _forumComments = new ArrayList<>();
    private String _forumId;
    private Context context;
    private HashMap<String, List<DiscussionComment>> _hashMapComents;
    /**
     * A new colour is drawn on every bind, so a row's badge colour changes each time it is rebound
     * or recycled.
     */
    private Random random;

    public DiscussionCommentsAdapter(BaseActivity baseActivity, String forumId, List<DiscussionComment> forumComments, HashMap<String, List<DiscussionComment>> hashMapComents) {
        _baseActivity = baseActivity;
        _forumId = forumId;
        _forumComments = forumComments;
        _hashMapComents = hashMapComents;
        random = new Random();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return _forumComments.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Unlike DiscussionAdapter, this adapter indexes the list with the position argument.
        DiscussionComment forumComment = _forumComments.get(position);
        if (forumComment == null) return;

        // The photo view is hidden and the letter badge is shown on every bind, so a recycled row
        // never keeps a visible photo.
        holder.authorImage.setVisibility(View.GONE);
        holder.authorNameCaps.setVisibility(View.VISIBLE);

        // The badge background in the layout must be a GradientDrawable, or this cast throws.
        GradientDrawable drawable = (GradientDrawable) holder.authorNameCaps.getBackground();
        // nextInt(255) returns 0 to 254, so each colour channel stays in that range.
        drawable.setColor(Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255)));
        holder.authorNameCaps.setBackground(drawable);
        holder.authorNameCaps.setText("H");

        // A null Body is shown as an empty string.
        holder.forumBody.setText(MessageFormat.format("{0}", forumComment.Body != null ? forumComment.Body : ""));
        // The score is UpVotesCount minus DownVotesCount: 5 up and 2 down shows "3". MessageFormat
        // formats the number for the current locale, so 1234 can appear as "1,234".
        holder.likeCount.setText(MessageFormat.format("{0}", forumComment.UpVotesCount - forumComment.DownVotesCount));
        holder.imagesRecyclerView.setVisibility(View.GONE);
        holder.relativeTime.setText("20 Sep 2019");
        // The like button toggles the upvote, and adding an upvote removes any downvote. Example:
        // up 4, down 1, IsDownvote true; a tap sets IsUpvote, up becomes 5, clears IsDownvote,
        // down becomes 0, and the score shows 5.
        holder.btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forumComment.IsUpvote) {
                    forumComment.IsUpvote = false;
                    forumComment.UpVotesCount--;
                    holder.btnLike.setText(R.string.icon_like);
                } else {
                    forumComment.IsUpvote = true;
                    forumComment.UpVotesCount++;
                    if (forumComment.IsDownvote) {
                        forumComment.IsDownvote = false;
                        forumComment.DownVotesCount--;
                    }
                    holder.btnLike.setText(R.string.icon_like_filled);
                    holder.btnDisLike.setText(R.string.icon_dislike);
                }
                // The score text is recomputed from the updated counts because there is no notify
                // call and so no rebind.
                holder.likeCount.setText(MessageFormat.format("{0}", forumComment.UpVotesCount - forumComment.DownVotesCount));
            }
        });

        // Mirror of the like handler: adding a downvote removes any upvote, and both icons are
        // reset to match.
        holder.btnDisLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forumComment.IsDownvote) {
                    forumComment.IsDownvote = false;
                    forumComment.DownVotesCount--;
                    holder.btnDisLike.setText(R.string.icon_dislike);
                } else {
                    forumComment.IsDownvote = true;
                    forumComment.DownVotesCount++;
                    if (forumComment.IsUpvote) {
                        forumComment.IsUpvote = false;
                        forumComment.UpVotesCount--;
                    }
                    holder.btnLike.setText(R.string.icon_like);
                    holder.btnDisLike.setText(R.string.icon_dislike_filled);
                }
                holder.likeCount.setText(MessageFormat.format("{0}", forumComment.UpVotesCount - forumComment.DownVotesCount));
            }
        });

        holder.btnReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder.textReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder.authorNameCaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        holder.authorImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // A new horizontal layout manager and a new AttachmentServerAdapter for this comment's
        // Attachments are attached on every bind, replacing those of a recycled row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_baseActivity, RecyclerView.HORIZONTAL, false);
        AttachmentServerAdapter attachmentServerAdapter = new AttachmentServerAdapter(_baseActivity, forumComment.Attachments);
        holder.imagesRecyclerView.setLayoutManager(linearLayoutManager);
        holder.imagesRecyclerView.setAdapter(attachmentServerAdapter);
        holder.replyRecyclerView.setVisibility(View.GONE);
    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Records the parent's context each time a holder is created.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_forum_comments, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_author_image)
        public ImageView authorImage;
        @BindView(R.id.name_caps_show)
        public TextView authorNameCaps;
        @BindView(R.id.authorName)
        public TextView authorName;
        @BindView(R.id.txt_label)
        public TextView txtLabel;
        @BindView(R.id.icon_time)
        public TextView icon_time;
        @BindView(R.id.relativeTime)
        public TextView relativeTime;
        @BindView(R.id.forumBody)
        public ExpandableTextView forumBody;
        @BindView(R.id.btnReply)
        public TextView btnReply;
        @BindView(R.id.textReply)
        public TextView textReply;
        @BindView(R.id.btnLike)
        public TextView btnLike;
        @BindView(R.id.btndisLike)
        public TextView btnDisLike;
        @BindView(R.id.likeCount)
        public TextView likeCount;
        @BindView(R.id.imagesRecycler)
        public RecyclerView imagesRecyclerView;
        @BindView(R.id.replyRecycler)
        public RecyclerView replyRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through DiscussionCommentsAdapter$ViewHolder_ViewBinding
            // before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
