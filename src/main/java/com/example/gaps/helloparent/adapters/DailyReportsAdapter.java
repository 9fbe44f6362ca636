package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.ImageZoomActivity;
import com.example.gaps.helloparent.domain.DailyReportsData;
import com.google.gson.Gson;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one subject per row, with optional class-work and home-work sections. The attachment
 * markers open ImageZoomActivity.
 */
public class DailyReportsAdapter extends RecyclerView.Adapter<DailyReportsAdapter.ViewHolder> {

    private Context context;
    private ArrayList<DailyReportsData> mDataList;

    public DailyReportsAdapter(Context context, ArrayList<DailyReportsData> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_subject)
        TextView txtSubject;
        @BindView(R.id.txt_class_work)
        TextView txtClassWork;
        @BindView(R.id.txt_class_des)
        TextView txtClassDes;
        @BindView(R.id.txt_home_work)
        TextView txtHomeWork;
        @BindView(R.id.txt_home_des)
        TextView txtHomeDes;
        @BindView(R.id.img_attachment_class)
        TextView imgAttachmentClass;
        @BindView(R.id.img_attachment_home)
        TextView imgAttachmentHome;
        @BindView(R.id.layout_class_work)
        LinearLayout layoutClassWork;
        @BindView(R.id.layout_home_work)
        LinearLayout layoutHomeWork;

        /**
         * Fonts are applied once per holder rather than on every bind, since the same views are
         * reused.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            MainApplication.getInstance().setFontRegular(txtSubject);
            MainApplication.getInstance().setFontRegular(txtClassWork);
            MainApplication.getInstance().setFontRegular(txtClassDes);
            MainApplication.getInstance().setFontRegular(txtHomeWork);
            MainApplication.getInstance().setFontRegular(txtHomeDes);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_reports, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // This reads the holder's adapter position rather than the position argument.
        final DailyReportsData data = mDataList.get(holder.getAdapterPosition());
        if (data == null)
            return;
        // MessageFormat with "{0}" turns a null subject into the text "null" instead of throwing.
        holder.txtSubject.setText(MessageFormat.format("{0}", data.SubejctName));
        if (data.ClassWork != null) {
            holder.layoutClassWork.setVisibility(View.VISIBLE);
            // A null, empty or blank remark shows "No details". Otherwise the trimmed remark is
            // shown.
            holder.txtClassDes.setText(MessageFormat.format("{0}", (data.ClassWork.Remark != null && !data.ClassWork.Remark.trim().isEmpty()) ? data.ClassWork.Remark.trim() : "No details"));
            // The marker shows only when at least one attachment exists. The same test guards the
            // click.
            if (data.ClassWork.Attachments != null && data.ClassWork.Attachments.size() > 0) {
                holder.imgAttachmentClass.setVisibility(View.VISIBLE);
            } else {
                holder.imgAttachmentClass.setVisibility(View.GONE);
            }
        } else {
            holder.layoutClassWork.setVisibility(View.GONE);
        }

        if (data.HomeWork != null) {
            holder.layoutHomeWork.setVisibility(View.VISIBLE);
            holder.txtHomeDes.setText(MessageFormat.format("{0}", (data.HomeWork.Remark != null && !data.HomeWork.Remark.trim().isEmpty()) ? data.HomeWork.Remark.trim() : "No details"));
            if (data.HomeWork.Attachments != null && data.HomeWork.Attachments.size() > 0) {
                holder.imgAttachmentHome.setVisibility(View.VISIBLE);
            } else {
                holder.imgAttachmentHome.setVisibility(View.GONE);
            }
        } else {
            holder.layoutHomeWork.setVisibility(View.GONE);
        }
        // Listeners are set even when the marker is hidden, so the click repeats the attachment
        // check. The data used is the item captured at bind time.
        holder.imgAttachmentClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.ClassWork != null && data.ClassWork.Attachments != null && data.ClassWork.Attachments.size() > 0) {
                    MainApplication.getInstance().trackEvent("Daily Reports", "Click", "attachment view");
                    Gson gson = new Gson();
                    // Attachments go through Gson and back into a JSONArray, wrapped under
                    // "jsonAttachments" and passed as the "attachments" string extra. "position" 0
                    // opens the first one.
                    String jsonText = gson.toJson(data.ClassWork.Attachments);
                    Bundle bundle = new Bundle();
                    try {
                        JSONArray m_jArry = new JSONArray(jsonText);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("jsonAttachments", m_jArry);
                        Intent nextScreen = new Intent(context, ImageZoomActivity.class);
                        bundle.putString("attachments", jsonObject.toString());
                        bundle.putInt("position", 0);
                        nextScreen.putExtras(bundle);
                        context.startActivity(nextScreen);
                    } catch (JSONException e) {
                        Log.e("Error", "JSONException");
                    }
                }
            }
        });

        // Same flow as the class-work marker, using the home-work attachments.
        holder.imgAttachmentHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.HomeWork != null && data.HomeWork.Attachments != null && data.HomeWork.Attachments.size() > 0) {
                    MainApplication.getInstance().trackEvent("Daily Reports", "Click", "attachment view");
                    Gson gson = new Gson();
                    String jsonText = gson.toJson(data.HomeWork.Attachments);
                    Bundle bundle = new Bundle();
                    try {
                        JSONArray m_jArry = new JSONArray(jsonText);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("jsonAttachments", m_jArry);
                        Intent nextScreen = new Intent(context, ImageZoomActivity.class);
                        bundle.putString("attachments", jsonObject.toString());
                        bundle.putInt("position", 0);
                        nextScreen.putExtras(bundle);
                        context.startActivity(nextScreen);
                    } catch (JSONException e) {
                        Log.e("Error", "JSONException");
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

}
