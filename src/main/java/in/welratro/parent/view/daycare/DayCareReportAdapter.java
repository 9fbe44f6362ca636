/*
 * Shows the merged meal and activity rows of a day-care report, one row per entry in a list owned
 * by the activity. Each row shows a time, a title, an optional quantity for meals, an optional
 * remark and an attachment icon. Tapping the icon opens ImageZoomActivity with the row's
 * attachments passed as JSON, starting at the first one.
 */
package in.welratro.parent.view.daycare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.ActivitiesMeals;
import in.welratro.parent.view.base.BaseViewHolder;
import in.welratro.parent.view.commonpage.ImageZoomActivity;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.joda.time.DateTime;

public class DayCareReportAdapter extends RecyclerView.Adapter<DayCareReportAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so getItemCount and binding read the activity's current
     * contents.
     */
    private ArrayList<ActivitiesMeals> mDataList;
    private Context context;

    public DayCareReportAdapter(Context context, ArrayList<ActivitiesMeals> activitiesMeals) {

        this.context = context;
        this.mDataList = activitiesMeals;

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
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The entry is read by the holder's adapter position rather than the position argument. A
        // null entry leaves the holder's previous content on screen.
        ActivitiesMeals data = mDataList.get(holder.getAdapterPosition());
        if (data == null) return;
        holder.bind(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_schedule, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends BaseViewHolder<ActivitiesMeals> {
        public @BindView(R.id.txt_title)
        TextView txtTitle;
        public @BindView(R.id.time)
        TextView txtTime;
        public @BindView(R.id.txt_quantity)
        TextView txtQuantity;
        public @BindView(R.id.txt_description)
        TextView txtDescription;
        public @BindView(R.id.img_attachment)
        TextView imgAttachment;
        public @BindView(R.id.layout_click)
        LinearLayout layoutClick;

        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(ActivitiesMeals data) {
            // The adapter position is appended to the constant, so the row at position 2 gets the
            // constant followed by 2.
            imgAttachment.setContentDescription(AppConstants.CONTENT_DESCRIPTION + getAdapterPosition());
            // A missing start date falls back to a newly created DateTime.
            txtTime.setText((data.getStartDate() != null ? data.getStartDate() : new DateTime()).toString("hh:mm aa"));
            txtTitle.setText(data.getName() != null ? data.getName() : "");

            // Activities never show a quantity. Meals show it only when it has non-blank text: a
            // quantity of 2 shows "Quantity : 2", while an all-space one hides the view.
            if (data.isActivity()) {
                txtQuantity.setVisibility(View.GONE);
            } else if (data.getQuantity() != null && !data.getQuantity().trim().isEmpty()) {
                txtQuantity.setVisibility(View.VISIBLE);
                txtQuantity.setText(MessageFormat.format("Quantity : {0}", data.getQuantity()));
            } else {
                txtQuantity.setVisibility(View.GONE);
            }
            // A remark is shown whenever it is non-null, even if it is empty.
            if (data.getRemark() != null) {
                txtDescription.setVisibility(View.VISIBLE);
                txtDescription.setText(data.getRemark());
            } else {
                txtDescription.setVisibility(View.GONE);
            }
            // Each branch sets visibility explicitly because holders are reused for other rows.
            if (data.getAttachments() != null && data.getAttachments().size() > 0) {
                imgAttachment.setVisibility(View.VISIBLE);
            } else imgAttachment.setVisibility(View.GONE);

            // The listener is replaced on every bind, so a reused holder opens this row's
            // attachments, and the non-empty check is repeated at click time.
            imgAttachment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getAttachments() != null && data.getAttachments().size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString(AppConstants.ATTACHMENT_LIST, new Gson().toJson(data.getAttachments()));
                        // The zoom screen opens at index 0 of the attachment list.
                        bundle.putInt(AppConstants.POSITION, 0);
                        Intent i = new Intent(context, ImageZoomActivity.class);
                        i.putExtras(bundle);
                        context.startActivity(i);
                    }
                }
            });

        }
    }
}
