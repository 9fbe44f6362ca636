/*
 * Shows one day's daycare report for the current student, with meals and activities merged into
 * one sorted list. Back and forward arrows and a date picker change the day. onCreate binds the
 * views, sets currentDate and fromDate to now, and applies any student id and dd-MM-yyyy date from
 * the launching intent; it then wires the clicks and loads data. Each day change updates fromDate,
 * empties the list, refreshes the heading and calls getDayCare, whose LiveData reply goes through
 * bindData into the mDataList that the adapter reads.
 */
package in.welratro.parent.view.daycare;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.ActivitiesMeals;
import in.welratro.parent.model.ActivitiesShow;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.DayCareModel;
import in.welratro.parent.model.MealShow;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.dialog.MyDatePickerDialog;

import java.util.ArrayList;
import java.util.Collections;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class DayCareReportActivity extends BaseActivity {

    public @BindView(R.id.recycler) RecyclerView recyclerView;
    public @BindView(R.id.back) TextView back;
    public @BindView(R.id.forward) TextView forward;
    public @BindView(R.id.month) TextView txtMonth;
    public @BindView(R.id.txt_not_found) TextView txtNotFound;
    private DayCareReportAdapter adapter;
    private DayCareViewModel dayCareViewModel;
    /**
     * The moment the screen was created. The forward arrow never moves past its calendar day.
     */
    private DateTime currentDate;
    /**
     * The day being shown and requested. Every change to it is followed by setPublicTxtMonth and
     * getDayCare.
     */
    private DateTime fromDate;
    /**
     * Shared with DayCareReportAdapter by reference and never reassigned, so it is always cleared
     * and refilled in place.
     */
    private ArrayList<ActivitiesMeals> mDataList = new ArrayList<>();

    /**
     * Meals become rows with no end date and the activity flag false; activities become rows with
     * no quantity and the flag true. The rows are then sorted by ActivitiesMeals' own ordering. A
     * null model or null lists leave the list empty, which makes txtNotFound visible.
     */
    private void bindData(DayCareModel model) {
        mDataList.clear();

        if (model != null) {
            if (model.getMeals() != null) {
                for (MealShow meals : model.getMeals()) {
                    mDataList.add(new ActivitiesMeals(meals.getMealName(), meals.getMealTime(),
                            null, meals.getRemark(), meals.getQuantity(), meals.getAttachments(), false));
                }
            }

            if (model.getActivities() != null) {
                for (ActivitiesShow activities : model.getActivities()) {
                    mDataList.add(new ActivitiesMeals(activities.getName(), activities.getStartDate(),
                            activities.getEndDate(), activities.getRemark(), null, activities.getAttachments(), true));
                }
            }
        }
        if (mDataList.size() > 0) Collections.sort(mDataList);
        adapter.notifyDataSetChanged();
        txtNotFound.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void getDayCare() {
        // Kept for the check in onChanged, which compares it with whatever fromDate holds when the
        // reply arrives.
        final DateTime requestedDate = fromDate;
        showProgressBar();
        // Replies are ignored once the activity is finishing, or when a later day is shown. Errors
        // carrying a throwable go to onFailureHandle; all others show their status.
        dayCareViewModel.getDayCare(fromDate.toString("yyyy-MM-dd"), AppUtil.getStudentId()).observe(this, new Observer<CommonResponse<DayCareModel>>() {
            @Override
            public void onChanged(CommonResponse<DayCareModel> response) {
                if (!isFinishing() && requestedDate.equals(fromDate)) {
                    hideProgressBar();
                    if (response.getBaseErrorResponse() != null) {
                        if (response.getBaseErrorResponse().getThrowable() != null) {
                            onFailureHandle(response.getBaseErrorResponse().getThrowable());
                        } else {
                            showError(response.getBaseErrorResponse().getStatus());
                        }
                    } else {
                        bindData(response.getModel());
                    }
                }
            }
        });
    }

    private void openDatePicker() {
        MyDatePickerDialog datePicker = new MyDatePickerDialog(fromDate, true, false);
        datePicker.onDateSetClick(new MyDatePickerDialog.DateListener() {
            @Override
            public void onDateSetClick(DateTime selectedDate) {
                fromDate = selectedDate;
                // Emptied at once, so the old day's rows do not stay on screen while the picked
                // day loads.
                mDataList.clear();
                adapter.notifyDataSetChanged();
                setPublicTxtMonth();
                getDayCare();
            }
        });
        datePicker.show(getSupportFragmentManager(), "CalenderDate");
    }

    public void clickListeners() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back has no lower limit: each tap moves one day earlier and reloads.
                fromDate = fromDate.minusDays(1);
                setPublicTxtMonth();
                mDataList.clear();
                adapter.notifyDataSetChanged();
                getDayCare();
            }
        });
        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves ahead only while the shown calendar day is before today's. The comparison
                // uses local dates, so the time of day does not matter, and on today itself the
                // tap does nothing.
                if (fromDate.toLocalDate().isBefore(currentDate.toLocalDate())) {
                    fromDate = fromDate.plusDays(1);
                    setPublicTxtMonth();
                    mDataList.clear();
                    adapter.notifyDataSetChanged();
                    getDayCare();
                }
            }
        });
        txtMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        // Binding must run before setPublicTxtMonth, which writes to txtMonth and forward.
        ButterKnife.bind(this, getWindow().getDecorView());

        this.initToolBar();
        dayCareViewModel = new ViewModelProvider(this).get(DayCareViewModel.class);
        currentDate = new DateTime();
        fromDate = new DateTime();
        setPublicTxtMonth();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // The adapter gets mDataList itself, so changes made by bindData show once
        // notifyDataSetChanged is called.
        adapter = new DayCareReportAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String studentId = bundle.getString(AppConstants.STUDENT_ID);
            String dateString = bundle.getString("date");
            // A student id from the intent is stored under PFStudentId only when it differs from
            // the current one, and before the first request is made.
            if (studentId != null && !studentId.equals(AppUtil.getStudentId())) {

                PreferenceService.getInstance().setString("PFStudentId", studentId);
            }
            if (dateString != null) {
                try {
                    // The extra must be in dd-MM-yyyy form. If parsing fails, fromDate stays at
                    // now and the error is only logged.
                    fromDate = DateTimeFormat.forPattern("dd-MM-yyyy").parseDateTime(dateString);
                    setPublicTxtMonth();
                } catch (Exception e) {
                    Log.d("Exception", "Date format Exception");
                }
            }
        }
        clickListeners();
        // Runs after any intent date is applied, so the first request uses that day.
        getDayCare();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String studentId = bundle.getString(AppConstants.STUDENT_ID);
            String dateString = bundle.getString("date");
            if (studentId != null && !studentId.equals(AppUtil.getStudentId())) {

                PreferenceService.getInstance().setString("PFStudentId", studentId);
            }
            if (dateString != null) {
                try {
                    fromDate = DateTimeFormat.forPattern("dd-MM-yyyy").parseDateTime(dateString);
                    setPublicTxtMonth();
                } catch (Exception e) {
                    Log.d("Exception", "Date format Exception");
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button acts like the back key, and the item is still passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_day_care_report;
    }

    public void setPublicTxtMonth() {
        // The heading shows day, short month name and year.
        txtMonth.setText(fromDate.toString("dd MMM, YYYY"));

        // The forward arrow is hidden only when fromDate and currentDate hold the same instant to
        // the millisecond; in every other case it is shown.
        if (fromDate.toLocalDateTime().toDate().getTime() == currentDate.toLocalDateTime().toDate().getTime()) {
            forward.setVisibility(View.GONE);
        } else {
            forward.setVisibility(View.VISIBLE);
        }
    }

}
