/*
 * Shows a list of birthday notifications, one row per item, each row showing only the
 * notification's message text. The constructor keeps the caller's list by reference and
 * getItemCount reads its size. onBindViewHolder copies the message at the given position into the
 * row's text view, which ButterKnife fills when the holder is constructed.
 */
package in.welratro.parent.view.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.model.BirthDayNotification;

import java.util.ArrayList;

public class TimelineBirthDayAdapter extends RecyclerView.Adapter<TimelineBirthDayAdapter.ViewHolder> {

    private Context context;

    private ArrayList<BirthDayNotification> mDataList;


    public TimelineBirthDayAdapter(Context context, ArrayList<BirthDayNotification> data) {
        this.context = context;

        this.mDataList = data;
    }

    @Override
    public long getItemId(int position) {
        // Returns the base adapter's NO_ID for every row.
        return super.getItemId(position);
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    @Override
    public void onBindViewHolder(TimelineBirthDayAdapter.ViewHolder viewHolder, int position) {
        // Uses the position argument directly, so the list must not change without notifying the
        // adapter, or this index can fall outside it.
        BirthDayNotification birthDayNotification=mDataList.get(position);
        viewHolder.txtBirthDay.setText(birthDayNotification.message);
    }

    @Override
    public TimelineBirthDayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_birthday_timeline, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_happy_birth)
        public TextView txtBirthDay;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
