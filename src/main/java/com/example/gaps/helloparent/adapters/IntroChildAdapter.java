/*
 * Shows a list of Student records in a RecyclerView, one row each with a circular photo, the
 * student's name and the school name. onCreateViewHolder inflates a row, and ViewHolder binds its
 * views through ButterKnife. onBindViewHolder then fills those views from the list entry at the
 * holder's position. It loads the photo with GlideApp, or falls back to a default drawable. The
 * list is kept by reference, so changes made to it by the caller appear once the adapter is
 * notified.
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
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.Student;

import java.text.MessageFormat;
import java.util.ArrayList;

public class IntroChildAdapter extends RecyclerView.Adapter<IntroChildAdapter.ViewHolder> {

    /**
     * Backing list shared with the caller. getItemCount and binding read it directly, so a null
     * list fails on first use.
     */
    private ArrayList<Student> mDataList;
    private Context context;

    public IntroChildAdapter(Context context, ArrayList<Student> items) {
        this.context = context;
        mDataList = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's, so later Glide loads in
        // onBindViewHolder use the RecyclerView's context.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_intro_child_adapter, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads the entry at the holder's current adapter position rather than the position
        // argument. A null entry returns early and leaves the row showing whatever a recycled
        // holder last held.
        final Student student = mDataList.get(holder.getAdapterPosition());
        if (student == null)
            return;

        // A null name or school name is shown as an empty string. The "{0}" pattern inserts the
        // text unchanged.
        holder.txtStudentName.setText(MessageFormat.format("{0}", student.Name == null ? "" : student.Name));
        holder.txtSchoolName.setText(MessageFormat.format("{0}", student.SchoolName == null ? "" : student.SchoolName));
        if (student.Image != null) {
            // Glide sizes the image to 200 by 200 pixels, crops it to a circle and shows the user
            // drawable until it has loaded.
            GlideApp.with(context)
                    .load(student.Image)
                    .placeholder(R.drawable.user)
                    .override(200)
                    .circleCrop()
                    .into(holder.imgStudent);
        } else {
            // Setting the default image here keeps a recycled holder from showing an earlier
            // student's photo.
            holder.imgStudent.setImageResource(R.drawable.user);
        }
    }

    @Override
    public long getItemId(int position) {
        // Returns the base value, RecyclerView.NO_ID, so rows have no stable ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_student)
        ImageView imgStudent;
        @BindView(R.id.txt_name)
        TextView txtStudentName;
        @BindView(R.id.txt_school_name)
        TextView txtSchoolName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
