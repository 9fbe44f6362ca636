/*
 * Lists Meal entries, each row showing the day of the month, the weekday, the meal text and a
 * remarks icon. onBindViewHolder converts the meal date to the current time zone through AppUtil
 * and fills the row. Tapping the remarks icon calls showDialogForRemarks, which builds an
 * AlertDialog from the dialog_rate layout with only an Ok button. The dialog is built with the
 * context passed to the constructor.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.Meal;
import com.example.gaps.helloparent.utility.AppUtil;

import java.util.List;

import org.joda.time.DateTime;

public class MealAdapter extends RecyclerView.Adapter<MealAdapter.ViewHolder> {


    /**
     * Backing list kept by reference and read by index on every bind.
     */
    private List<Meal> _meals;
    private Context context;

    public MealAdapter(Context context, List<Meal> meals) {
        this.context = context;
        _meals = meals;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_meal, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Indexes by the holder's current adapter position. A null meal returns early and leaves a
        // recycled row unchanged.
        final Meal meal = _meals.get(holder.getAdapterPosition());
        if (meal == null)
            return;

        // Both labels come from one converted DateTime. "dd" gives the two-digit day, such as 07,
        // and "EEE" gives the short weekday, such as Tue, even though that view is eventMonth.
        DateTime dateTime = AppUtil.convertToCurrentTimeZone(meal.Date);
        holder.eventDay.setText(dateTime.toString("dd"));
        holder.eventMonth.setText(dateTime.toString("EEE"));


        holder.eventSubject.setText(meal.Meal);
        // The listener is replaced on each bind and captures this meal, so the dialog shows the
        // remarks of the row as it is bound now.
        holder.remarksIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogForRemarks(context, meal.Remarks);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Returns the base value, RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return _meals.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.eventDay)
        TextView eventDay;
        @BindView(R.id.eventMonth)
        TextView eventMonth;
        @BindView(R.id.eventSubject)
        TextView eventSubject;
        @BindView(R.id.remarksIcon)
        TextView remarksIcon;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Fonts are applied once, when the holder is created: semibold for the day and meal,
            // regular for the weekday, and the icon font for the remarks icon.
            MainApplication.getInstance().setFontSemiBold(eventDay);
            MainApplication.getInstance().setFontSemiBold(eventSubject);
            MainApplication.getInstance().setFontRegular(eventMonth);
            MainApplication.getInstance().setFontIconMoon(remarksIcon);

        }
    }

    /**
     * Builds a new dialog on every call, using the AlertDialogCustom theme and the dialog_rate
     * layout as a one-button remarks box.
     */
    public void showDialogForRemarks(Context context, String remarks) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
        View dialogLayout = View.inflate(context, R.layout.dialog_rate, null);
        builder.setView(dialogLayout);
        // The dialog is created before its views are filled. They are set up through dialogLayout,
        // which the builder already holds.
        final AlertDialog dialog = builder.create();

        TextView title = (TextView) dialogLayout.findViewById(R.id.title);
        TextView message = (TextView) dialogLayout.findViewById(R.id.textView);
        Button btnOk = (Button) dialogLayout.findViewById(R.id.btnOk);
        Button btnCancel = (Button) dialogLayout.findViewById(R.id.btnCancel);

        MainApplication.getInstance().setFontRegular(title);
        MainApplication.getInstance().setFontRegular(message);
        MainApplication.getInstance().setFontRegular(btnOk);
        MainApplication.getInstance().setFontRegular(btnCancel);

        title.setText("Remarks");
        message.setText(remarks);
        btnOk.setText("Ok");
        // The layout's Cancel button is hidden, which leaves Ok as the only button.
        btnCancel.setVisibility(View.GONE);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is final so this listener can reach it. Ok only dismisses the dialog.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
