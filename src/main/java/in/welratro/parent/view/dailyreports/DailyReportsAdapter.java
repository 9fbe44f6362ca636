/*
 * Shows one row per subject of a daily report, with class-work and home-work sections, and opens
 * the attached images full screen on tap. onBindViewHolder shows or hides each section depending
 * on whether that work exists, fills its text through getRemark, and shows an attachment marker
 * only when the work has attachments. The marker click handlers serialize that work's attachments
 * with Gson and start ImageZoomActivity at the first one. The list given to the constructor is
 * held directly and read on each bind and count.
 */
package in.welratro.parent.view.dailyreports;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.DailyReportsData;
import in.welratro.parent.view.commonpage.ImageZoomActivity;

import java.text.MessageFormat;
import java.util.ArrayList;

public class DailyReportsAdapter extends RecyclerView.Adapter<DailyReportsAdapter.ViewHolder> {

    /**
     * Held for the adapter's lifetime and used to start ImageZoomActivity from the click handlers.
     */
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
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
        // The item is read at the holder's adapter position, not the position argument; a null
        // item returns early and leaves the row's views as last bound.
        final DailyReportsData data = mDataList.get(holder.getAdapterPosition());
        if (data == null)
            return;
        // MessageFormat with "{0}" prints a null subject name as "null".
        holder.txtSubject.setText(MessageFormat.format("{0}", data.getSubjectName()));
        if (data.getClassWork() != null) {
            holder.layoutClassWork.setVisibility(View.VISIBLE);
            // No remarks, or only blank ones, show "No details". Otherwise the trimmed remarks are
            // shown one per line.
            holder.txtClassDes.setText(MessageFormat.format("{0}", getRemark(data.getClassWork().getRemarks())));
            // The marker shows only for a non-null, non-empty attachment list; an empty list hides
            // it the same way null does.
            if (data.getClassWork().getAttachmentModel() != null && data.getClassWork().getAttachmentModel().size() > 0) {
                holder.imgAttachmentClass.setVisibility(View.VISIBLE);
            } else {
                holder.imgAttachmentClass.setVisibility(View.GONE);
            }
        } else {
            // Hiding the whole section leaves its text and marker untouched, so the previous
            // values stay inside the hidden layout.
            holder.layoutClassWork.setVisibility(View.GONE);
        }

        if (data.getHomeWork() != null) {
            holder.layoutHomeWork.setVisibility(View.VISIBLE);
            holder.txtHomeDes.setText(MessageFormat.format("{0}", getRemark(data.getHomeWork().getRemarks())));
            if (data.getHomeWork().getAttachmentModel() != null && data.getHomeWork().getAttachmentModel().size() > 0) {
                holder.imgAttachmentHome.setVisibility(View.VISIBLE);
            } else {
                holder.imgAttachmentHome.setVisibility(View.GONE);
            }
        } else {
            holder.layoutHomeWork.setVisibility(View.GONE);
        }
        // Listeners are set on every bind, replacing the previous ones, and capture this bind's
        // data. The handler re-checks the attachments, which matters because the listener is
        // attached even when the marker is hidden or the section is absent; in those cases the tap
        // does nothing.
        holder.imgAttachmentClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.getClassWork() != null && data.getClassWork().getAttachmentModel() != null && data.getClassWork().getAttachmentModel().size() > 0) {
                    // The same analytics event is logged for class-work and home-work attachments.
                    MainApplication.getInstance().LogEvent("Daily Reports", "Click", "attachment view");
                    Gson gson = new Gson();
                    // Attachments go as Gson JSON under ATTACHMENT_LIST, as ImageZoomActivity
                    // reads them; POSITION 0 opens the first one.
                    String jsonText = gson.toJson(data.getClassWork().getAttachmentModel());
                    Bundle bundle = new Bundle();
                    Intent nextScreen = new Intent(context, ImageZoomActivity.class);
                    bundle.putString(AppConstants.ATTACHMENT_LIST, jsonText);
                    bundle.putInt(AppConstants.POSITION, 0);
                    nextScreen.putExtras(bundle);
                    context.startActivity(nextScreen);
                }
            }
        });

        // Works like the class-work handler, but for the home-work attachments.
        holder.imgAttachmentHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.getHomeWork() != null && data.getHomeWork().getAttachmentModel() != null && data.getHomeWork().getAttachmentModel().size() > 0) {
                    MainApplication.getInstance().LogEvent("Daily Reports", "Click", "attachment view");
                    Gson gson = new Gson();
                    String jsonText = gson.toJson(data.getHomeWork().getAttachmentModel());
                    Bundle bundle = new Bundle();
                    Intent nextScreen = new Intent(context, ImageZoomActivity.class);
                    bundle.putString(AppConstants.ATTACHMENT_LIST, jsonText);
                    bundle.putInt(AppConstants.POSITION, 0);
                    nextScreen.putExtras(bundle);
                    context.startActivity(nextScreen);
                }
            }
        });
    }

    /**
     * Joins the non-blank remarks, trimmed, one per line; "No details" when there are none.
     */
    private static String getRemark(ArrayList<String> remarks) {
        // Worked example: remarks ["  Read ch. 2 ", "", null, "Quiz"] skip the blank and null
        // entries and give "Read ch. 2\nQuiz". Null or all-blank remarks leave the builder empty.
        StringBuilder remark = new StringBuilder();
        if (remarks != null) {
            for (String line : remarks) {
                if (line != null && !line.trim().isEmpty()) {
                    // The newline goes only before the second and later kept remarks, so the
                    // result never starts or ends with one.
                    if (remark.length() > 0) remark.append("\n");
                    remark.append(line.trim());
                }
            }
        }
        return remark.length() > 0 ? remark.toString() : "No details";
    }

    @Override
    public int getItemCount() {
        // Every entry counts, including null ones, which bind to unchanged rows.
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

}
