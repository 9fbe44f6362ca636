/*
 * Lists day-care activities and meals as timeline rows, one per ActivitiesMeals item. Each row
 * shows the start time split into clock and AM/PM parts, a title, a remark and a detail line. The
 * detail line is the end time for activities and the quantity for meals. Rows that have
 * attachments show an indicator, and tapping such a row opens ImageZoomActivity with the
 * attachment list as JSON.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.ImageZoomActivity;
import com.example.gaps.helloparent.domain.ActivitiesMeals;
import com.google.gson.Gson;

import java.text.MessageFormat;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DayCareAdapter extends RecyclerView.Adapter<DayCareAdapter.ViewHolder> {
    
    /**
     * Used only to start ImageZoomActivity from a row tap.
     */
    private Context _context;
    
    /**
     * Defers to RecyclerView, which returns NO_ID unless item ids are overridden elsewhere.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_attachment)
        TextView imgAttachment;
        @BindView(R.id.txt_quantity)
        TextView txtQuantity;
        @BindView(R.id.imageLayout)
        LinearLayout layoutColor;
        @BindView(R.id.time)
        TextView txtTime;
        @BindView(R.id.time_period)
        TextView txtTimePeroid;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_desription)
        TextView txtDescription;
        @BindView(R.id.layout_click)
        RelativeLayout layoutClick;


        public ViewHolder(View view) {
            super(view);
            // Binding must come before the font calls, since the fields are null until it runs.
            ButterKnife.bind(this, view);
             MainApplication.getInstance().setFontRegular(txtDescription);
            MainApplication.getInstance().setFontRegular(txtTimePeroid);
            MainApplication.getInstance().setFontSemiBold(txtTitle);
            MainApplication.getInstance().setFontSemiBold(txtTime);
        }
    }


    /**
     * Reads straight from the backing list without a bounds check.
     */
    public ActivitiesMeals getItem(int position) {
        return mDataList.get(position);
    }

    /**
     * Stores the caller's list reference, so later changes to it show only after a notify call.
     */
    public DayCareAdapter(Context context, List<ActivitiesMeals> dataList) {
        this._context = context;
        this.mDataList = dataList;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_child_schedule, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ActivitiesMeals meals = getItem(position);
        if (meals.Name != null)
            holder.txtTitle.setText(meals.Name);
        else
            holder.txtTitle.setText("");
        // Activities show their end time, formatted as 12-hour hours and minutes with the AM/PM
        // marker, for example 02:30 PM. Meals show their quantity instead. Each case hides the
        // line when its value is absent.
        if (meals.isActivity) {
            if (meals.EndDate != null) {
                holder.txtQuantity.setVisibility(View.VISIBLE);
                holder.txtQuantity.setText(MessageFormat.format("End Time : {0}", meals.EndDate.toString("hh:mm aa")));
            } else {
                holder.txtQuantity.setVisibility(View.GONE);
            }
        } else {
            // A quantity that is empty or only whitespace counts as absent.
            if (meals.Quantity != null && !meals.Quantity.trim().isEmpty()) {
                holder.txtQuantity.setVisibility(View.VISIBLE);
                holder.txtQuantity.setText(MessageFormat.format("Quantity : {0}", meals.Quantity));
            } else {
                holder.txtQuantity.setVisibility(View.GONE);
            }
        }
        if (meals.Remark != null)
            holder.txtDescription.setText(meals.Remark);
        else
            holder.txtDescription.setText("");

        // The indicator is shown or hidden on every bind so a recycled row never keeps a stale
        // state.
        if (meals.Attachments != null && meals.Attachments.size() > 0)
            holder.imgAttachment.setVisibility(View.VISIBLE);
        else
            holder.imgAttachment.setVisibility(View.GONE);
        // StartDate is dereferenced without a check, so every item needs one. For a 9:15 morning
        // start, the "hh:mm" and "aa" patterns give "09:15" and the AM marker in separate views.
        holder.txtTime.setText(meals.StartDate.toString("hh:mm"));
        holder.txtTimePeroid.setText(meals.StartDate.toString("aa"));
        // Taps do nothing when the row has no attachments. Otherwise Gson serialises the
        // attachment list, which is re-parsed into a JSONArray and wrapped under
        // "jsonAttachments". The result is sent as the "attachments" string extra, with position 0
        // so the viewer opens on the first attachment. A parsing failure is only logged.
        holder.layoutClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (meals.Attachments != null && meals.Attachments.size() > 0) {
                            MainApplication.getInstance().trackEvent("Daycare Reports", "Click", "attachment view");
                            Gson gson = new Gson();
                            String jsonattachment = gson.toJson(meals.Attachments);
                            try {
                                JSONArray object = new JSONArray(jsonattachment);
                                JSONObject message = new JSONObject();
                                message.put("jsonAttachments", object);
                                
                                Intent i = new Intent(_context, ImageZoomActivity.class);
                                i.putExtra("attachments", message.toString());
                                i.putExtra("position", 0);
                                _context.startActivity(i);
                            } catch (JSONException e) {
                                Log.e("Error","JSONException");
                            }
                        }
                    }
                });
    }

    /**
     * The backing list shared with the caller; it is set only in the constructor.
     */
    private List<ActivitiesMeals> mDataList;

    /**
     * Every item is shown; this adapter applies no cap.
     */
    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
