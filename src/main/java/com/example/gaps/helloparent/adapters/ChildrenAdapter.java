/*
 * Lists a parent's children, one row each showing name, date of birth and school. The context is
 * taken from the parent view when a row is created. Each bind uses that context to show the swipe
 * icon only when the list sits inside MyProfileEditActivity. The ViewHolder binds the row views
 * and sets icon and text fonts once per holder.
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

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.MyProfileEditActivity;
import com.example.gaps.helloparent.domain.Children;
import com.example.gaps.helloparent.utility.AppUtil;

import java.util.ArrayList;

public class ChildrenAdapter extends RecyclerView.Adapter<ChildrenAdapter.ViewHolder> {
    /**
     * Not passed to the constructor. It is set in onCreateViewHolder, and onBindViewHolder reads
     * it, so it is null until the first row is created.
     */
    private Context context;
    private ArrayList<Children> mDataList;

    public ChildrenAdapter(ArrayList<Children> mDataList) {
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public ChildrenAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Overwritten on each row creation with the RecyclerView's own context.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_children, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Children entity = mDataList.get(position);
        holder.childName.setText(entity.Name);
        // The stored DOB is first converted to the current time zone and then formatted for
        // display, both through AppUtil.
        holder.childDob.setText(AppUtil.displayDob(AppUtil.convertToCurrentTimeZone(entity.DOB)));
        holder.childSchool.setText(entity.SchoolName);
        // The swipe icon is set both ways on every bind, so a recycled row never keeps the wrong
        // visibility.
        if(context instanceof MyProfileEditActivity)
        {
            holder.swipeIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.swipeIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {return super.getItemId(position); }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.childName)
        TextView childName;
        @BindView(R.id.childDob)
        TextView childDob;
        @BindView(R.id.childSchool)
        TextView childSchool;
        @BindView(R.id.nameImage)
        TextView nameImage;
        @BindView(R.id.dobImage)
        TextView dobImage;
        @BindView(R.id.schoolImage)
        TextView schoolImage;
        @BindView(R.id.swipeIcon)
        ImageView swipeIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            // The fields must be bound before the font calls below use them.
            ButterKnife.bind(this, itemView);

            MainApplication.getInstance().setFontIconMoon(nameImage);
            MainApplication.getInstance().setFontIconMoon(dobImage);
            MainApplication.getInstance().setFontIconMoon(schoolImage);
            MainApplication.getInstance().setFontRegular(childName);
            MainApplication.getInstance().setFontRegular(childDob);
            MainApplication.getInstance().setFontRegular(childSchool);
        }
    }
}
