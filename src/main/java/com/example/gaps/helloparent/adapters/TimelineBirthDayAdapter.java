/*
 * Lists birthday messages in a RecyclerView, one row per BirthDayNotification, each showing its
 * message in a single TextView. The list passed to the constructor is kept as given, and both the
 * item count and binding read it directly.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.BirthDayNotification;

import java.util.ArrayList;

public class TimelineBirthDayAdapter extends RecyclerView.Adapter<TimelineBirthDayAdapter.ViewHolder> {

    private ArrayList<BirthDayNotification> mDataList;
    private Context context;

    //constructor
    public TimelineBirthDayAdapter(Context context, ArrayList<BirthDayNotification> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    /**
     * << Adapter methods >>
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_birthday_timeline, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry makes the next line throw NullPointerException, because unlike some other
        // adapters this one does not check for null.
        BirthDayNotification user = mDataList.get(position);

        holder.txtBirthDay.setText(user.message);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns RecyclerView's default NO_ID, so rows have no stable ids.
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_happy_birth)
        TextView txtBirthDay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
