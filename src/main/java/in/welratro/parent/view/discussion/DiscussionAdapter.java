/*
 * Fills a RecyclerView with discussion posts, one row per DiscussionBean in a list supplied by the
 * caller. getItemViewType always reports ItemView, so onCreateViewHolder inflates adapter_forum
 * and onBindViewHolder hands each bean to ViewHolderItem.bind. bind chooses the vote icon fonts
 * from the bean's flags and attaches click handlers that open the detail screen, share the
 * subject, or toggle a vote. A vote tap changes the bean itself and calls notifyItemChanged, and
 * the resulting rebind redraws the icon from the new flag.
 */
package in.welratro.parent.view.discussion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.model.DiscussionBean;
import in.welratro.parent.model.ViewType;
import in.welratro.parent.utils.ExpandableTextView;
import in.welratro.parent.view.base.BaseViewHolder;
import in.welratro.parent.view.base.RecycleViewPagingAdapter;
import in.welratro.parent.view.commonpage.ViewHolderProgress;

import java.util.ArrayList;

public class DiscussionAdapter extends RecycleViewPagingAdapter {

    /**
     * The caller's list is kept by reference. Any later additions or removals the caller makes
     * show up in getItemCount and onBindViewHolder, but only after a matching notify call.
     */
    private ArrayList<DiscussionBean> _discussionBeans;
    /**
     * Used to load the icon fonts on every bind and to start the detail and share activities.
     */
    private Context context;
    public DiscussionAdapter(ArrayList<DiscussionBean> discussionBeans, Context context) {
        _discussionBeans = discussionBeans;
        this.context = context;
    }

    /**
     * Builds a plain-text ACTION_SEND intent with a fixed subject line and a message that quotes
     * the discussion subject, then shows the system app chooser.
     */
    private void share(final Context context, final String subject){
        // Java string concatenation turns a null subject into the literal text "null" inside the
        // quotes.
        String message = "Hey! I thought you could help a parent seeking an answer on \"" + subject + "\" on the Acme Family App. Reply to the question here https://acmefamily.example/app";

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Can you help with this Question");
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        // The chooser is started from the supplied context and given an empty title.
        context.startActivity(Intent.createChooser(sendIntent, ""));
    }

    @Override
    public void addLoadingView() {

    }

    @Override
    public void removeLoadingView() {

    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Always ItemView, so onCreateViewHolder always inflates adapter_forum.
     */
    @Override
    public int getItemViewType(int position) {
        return ViewType.ItemView;
    }

    @Override
    public int getItemCount() {
        // Null entries still count toward the size and get a row; onBindViewHolder skips filling
        // them.
        return _discussionBeans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the holder's current adapter position rather than the position argument, and uses
        // it to index the list.
        int pos = holder.getAdapterPosition();
        DiscussionBean discussionBean = _discussionBeans.get(pos);
        // For a null bean the row is left as it is, so a recycled row keeps the views and
        // listeners from its previous item.
        if (discussionBean == null) return;
        // Only item rows are filled; a ViewHolderProgress row receives no data.
        if (holder instanceof ViewHolderItem) {
            ((ViewHolderItem) holder).bind(discussionBean);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Maps the view type to a layout. ItemLoader gives the load-more row, ItemView gives a
        // discussion row, and any other value falls through to return null.
        switch (viewType) {
            case ViewType.ItemLoader: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, parent, false);
                return new ViewHolderProgress(view);
            }
            case ViewType.ItemView: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_forum, parent, false);
                return new ViewHolderItem(view);
            }
        }
        return null;
    }

    /**
     * Declared as an inner class so bind can reach the adapter's context, share and
     * notifyItemChanged.
     */
    public class ViewHolderItem extends BaseViewHolder<DiscussionBean> {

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
        public ExpandableTextView forumBody;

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
        @BindView(R.id.btnFollow)
        public TextView btnFollow;
        @BindView(R.id.textFollow)
        public TextView textFollow;
        @BindView(R.id.layout)
        public RelativeLayout layout;
        @BindView(R.id.lay_image)
        public RelativeLayout layoutImageClick;
        @BindView(R.id.layout_share_click)
        public LinearLayout shareClick;
        @BindView(R.id.layout_comment_click)
        public LinearLayout layoutCommentClick;
        @BindView(R.id.answered_Time)
        public TextView txtAnswerTime;
        @BindView(R.id.layout_answer)
        public RelativeLayout layoutAnswered;

        public ViewHolderItem(View itemView) {
            super(itemView);
            // Fills the @BindView fields through DiscussionAdapter$ViewHolderItem_ViewBinding;
            // this must happen before bind reads any of them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(final DiscussionBean data) {
            // Both icon fonts are looked up again on every bind, because the chosen typeface
            // depends on the bean.
            Typeface solidFont = ResourcesCompat.getFont(context, R.font.fontawesome_solid);
            Typeface regularFont = ResourcesCompat.getFont(context, R.font.fontawesome_regular);

            // The solid icon font marks an active vote and the regular font an inactive one.
            if (data.IsUpvote)
                btnLike.setTypeface(solidFont);
            else
                btnLike.setTypeface(regularFont);

            // The dislike flag is handled apart from the like flag, and neither toggle clears the
            // other, so both icons can be solid at once.
            if (data.IsDownvote)
                btnDisLike.setTypeface(solidFont);
            else
                btnDisLike.setTypeface(regularFont);

            // Opens DiscussionDetailActivity with no extras, so the intent does not say which
            // discussion was tapped.
            layoutCommentClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent=new Intent(context, DiscussionDetailActivity.class);
                    context.startActivity(intent);
                }
            });


            // Always loads the fixed header_background drawable, also used on error, resized to
            // 200x200 and center-cropped. Using the application context ties the load to the
            // application rather than to a screen.
            Glide
                    .with(MainApplication.getAppContext())
                    .load(R.drawable.header_background)
                    .error(R.drawable.header_background)
                    .override(200, 200)
                    .centerCrop()
                    .into(authorImage);

            // A tap anywhere on the row layout opens the same detail screen as the comment area.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context, DiscussionDetailActivity.class);
                    context.startActivity(intent);
                }
            });

            shareClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this bind's bean, so the subject it shares is that of
                    // the bean bound when it was set.
                    share(context, data.Subject);
                }
            });

            btnLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Only the flag changes, not any count. Example: IsUpvote false, tap, the flag
                    // becomes true, the row rebinds, and btnLike gets solidFont.
                    data.IsUpvote = !data.IsUpvote;
                    // The position is read at click time, so it follows the row if items moved
                    // after binding.
                    notifyItemChanged(getAdapterPosition());
                }
            });

            btnDisLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    data.IsDownvote = !data.IsDownvote;
                    notifyItemChanged(getAdapterPosition());
                }
            });

        }


    }
}
