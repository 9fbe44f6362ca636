/*
 * Paging adapter for the consent list, reading the same ArrayList the activity fills. Each item's
 * view type decides its row. ItemView rows show a consent and open its detail screen on tap. An
 * ItemLoader row is a placeholder Consent appended at the end while the next page loads.
 * addLoadingView and removeLoadingView add and drop that last entry and notify the recycler of the
 * single change.
 */
package in.welratro.parent.view.consent;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Consent;
import in.welratro.parent.model.ViewType;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.DateTimeFormatter;
import in.welratro.parent.view.base.BaseViewHolder;
import in.welratro.parent.view.base.RecycleViewPagingAdapter;
import in.welratro.parent.view.commonpage.ViewHolderProgress;

import java.util.ArrayList;

public class ConsentAdapter extends RecycleViewPagingAdapter {
    private static String TAG = "ConsentAdapter";
    private Context context;
    /**
     * Shared with the caller, not copied; changes the activity makes appear here once it notifies
     * the adapter.
     */
    private ArrayList<Consent> mDataList;

    public ConsentAdapter(Context context, ArrayList<Consent> data) {
        this.context = context;
        this.mDataList = data;
    }

    @Override
    public void addLoadingView() {
        try {
            // No loader is added to an empty list, so a first page never shows one; errors are
            // logged and swallowed.
            if (mDataList != null && mDataList.size() > 0) {
                Consent data = new Consent();
                data.setViewType(ViewType.ItemLoader);
                mDataList.add(data);
                notifyItemInserted(mDataList.size() - 1);
            }
        } catch (Exception e) {
            Log.d(TAG, "Exception");
        }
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
        // The row type comes from the item itself, so the loader placeholder gets a progress row.
        return mDataList.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the item by the holder's adapter position rather than the position argument.
        Consent data = mDataList.get(holder.getAdapterPosition());
        if (data == null) {
            return;
        }
        if (holder instanceof ViewHolderProgress) {
            ViewHolderProgress viewHolderProgress = (ViewHolderProgress) holder;
            viewHolderProgress.bind(null);
        } else {
            final ViewHolderItem viewHolderItem = (ViewHolderItem) holder;
            viewHolderItem.bind(data);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Unknown view types fall to the default branch, which returns null.
        switch (viewType) {
            case ViewType.ItemLoader:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, parent, false);
                return new ViewHolderProgress(view);
            case ViewType.ItemView:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consent_list, parent, false);
                return new ViewHolderItem(view);
            default:
                return null;
        }
    }

    @Override
    public void removeLoadingView() {
        try {
            if (mDataList != null && mDataList.size() > 0) {
                // Removes the last entry, where addLoadingView puts the loader; after removal the
                // size equals the old last index, e.g. with size 5 it drops index 4, leaves 4
                // items and notifies position 4.
                mDataList.remove(mDataList.size() - 1);
                notifyItemRemoved(mDataList.size());
            }
        } catch (Exception e) {
            Log.d(TAG, "Exception");
        }
    }

    /**
     * Row for one consent; its views are filled by the generated binding in the constructor.
     */
    public class ViewHolderItem extends BaseViewHolder<Consent> {
        @BindView(R.id.img_sender)
        public ImageView imgSender;
        @BindView(R.id.layout_click)
        public LinearLayout layoutClick;
        @BindView(R.id.txt_sender_name)
        public TextView txtSenderName;
        @BindView(R.id.attachment)
        public TextView attachment;
        @BindView(R.id.txt_subject)
        public TextView txtSubject;
        @BindView(R.id.days)
        public TextView days;
        @BindView(R.id.response)
        public ImageView response;

        public ViewHolderItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(Consent model) {
            // Uses the sender image when present, else the default user drawable, sized to 200 by
            // 200 and cropped to a circle.
            Glide.with(context)
                    .load(AppUtil.isObjectNotNullOrEmpty(model.getSenderImage()) ? model.getSenderImage() : R.drawable.user)
                    .placeholder(R.drawable.user)
                    .override(200, 200)
                    .circleCrop()
                    .into(imgSender);
            // Active consents get bold and medium styles, others regular ones; both branches set
            // all three views, so recycled rows do not keep an old style.
            if (model.isActive()) {
                txtSenderName.setTextAppearance(context, R.style.HeadingBold);
                txtSubject.setTextAppearance(context, R.style.SubHeadingMedium);
                days.setTextAppearance(context, R.style.SubHeadingMedium);
            } else {
                txtSenderName.setTextAppearance(context, R.style.HeadingRegular);
                txtSubject.setTextAppearance(context, R.style.SubHeadingRegular);
                days.setTextAppearance(context, R.style.SubHeadingRegular);
            }
            txtSenderName.setText(AppUtil.isObjectNotNullOrEmpty(model.getSenderName()) ? model.getSenderName() : "");
            txtSubject.setText(model.getSubject());
            // The creation time is converted to the current time zone before it is formatted for
            // display.
            days.setText(DateTimeFormatter.setFormattedDatTime(DateTimeFormatter.convertToCurrentTimeZone(model.getCreatedAt())));
            attachment.setVisibility(model.getAttachments() != null && model.getAttachments().size() > 0 ? View.VISIBLE : View.GONE);
            // The response icon appears only once a response date exists: a check for a positive
            // response, a red cancel icon otherwise; without a date it is hidden.
            if (model.getResponseDate()!=null){
                response.setVisibility(View.VISIBLE);
                response.setImageResource(model.isResponse()?R.drawable.ic_check_circle_64:R.drawable.ic_cancel_red);
            }else {
                response.setVisibility(View.GONE);
            }
            layoutClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen with the consent id as the extra under
                    // AppConstants.ID.
                    Intent intent = new Intent(context, ConsentDetailActivity.class);
                    intent.putExtra(AppConstants.ID, model.getId());
                    context.startActivity(intent);
                }
            });
        }
    }
}
