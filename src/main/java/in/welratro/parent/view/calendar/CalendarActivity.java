/*
 * Shows the current student's events for one month in a list. It lets the user step back or
 * forward one month, or pick a month. currentMonth is the single record of the shown month; every
 * change sets the header, empties the shared mDataList, refreshes the adapter and calls
 * getEventList. getEventList asks CalendarViewModel for the first-to-last-day range and refills
 * mDataList when the answer arrives. CalendarAdapter holds the same list instance, so
 * notifyDataSetChanged is enough after each edit. A long press in the adapter calls
 * checkPermission, which requests READ_CALENDAR and then passes the event to AddInGoogleCalendar.
 */
package in.welratro.parent.view.calendar;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.local.NotificationGroup;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.Event;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.dialog.MyDatePickerDialog;
import in.welratro.parent.view.dialog.MyMonthPicker;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

public class CalendarActivity extends BaseActivity {

    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.back)
    public TextView back;
    @BindView(R.id.forward)
    public TextView forward;
    @BindView(R.id.month)
    public TextView month;
    @BindView(R.id.noEvents)
    public TextView noEvents;

    public CalendarAdapter calendarAdapter;
    public CalendarViewModel calendarViewModel;
    public LinearLayoutManager layoutManager;
    /**
     * Shared by reference with CalendarAdapter. It is created in the constructor so it exists
     * before onCreate builds the adapter.
     */
    private ArrayList<Event> mDataList;
    /**
     * Holds a time of day too, but getEventList formats only the month's first and last dates.
     */
    private DateTime currentMonth;
    /**
     * Created on the first long press and reused afterwards; onRequestPermissionsResult forwards
     * results to it.
     */
    public PermissionHelper permissionHelper;

    public CalendarActivity() {
        mDataList = new ArrayList<>();
    }

    private void getEventList() {
        // Day-of-month set to its maximum gives the month's last day, e.g. the 29th for February
        // 2024; the time of day is kept but not formatted.
        AbstractDateTime monthEnd = currentMonth.dayOfMonth().withMaximumValue();
        AbstractDateTime monthStart = currentMonth.dayOfMonth().withMinimumValue();
        // Captured so the callback can tell whether the month changed while the request was
        // pending. Month changes assign a different DateTime, so equals fails for stale answers.
        final DateTime requestedMonth = currentMonth;
        showProgressBar();
        // Passes the month end before the month start, both as yyyy-MM-dd, with the stored student
        // and school ids.
        calendarViewModel.getEventList(monthEnd.toString("yyyy-MM-dd"), monthStart.toString("yyyy-MM-dd"), AppUtil.getStudentId(), AppUtil.getSchoolId()).observe(this, new Observer<CollectionResponse<Event>>() {
            @Override
            public void onChanged(CollectionResponse<Event> eventCollectionResponse) {
                // A response can arrive while the activity is finishing, or after another month was
                // chosen, and the UI is left alone then.
                if (isFinishing() || !requestedMonth.equals(currentMonth))
                    return;

                // Only answers for the current month hide the progress bar; a stale answer leaves
                // it for the newer request's callback.
                hideProgressBar();
                // An error with a throwable goes to the shared failure handler, and any other
                // error shows the message for its status code.
                if (eventCollectionResponse.getBaseErrorResponse() != null) {
                    if (eventCollectionResponse.getBaseErrorResponse().getThrowable() != null) {
                        onFailureHandle(eventCollectionResponse.getBaseErrorResponse().getThrowable());
                    } else {
                        showError(eventCollectionResponse.getBaseErrorResponse().getStatus());
                    }
                } else {
                    // Cleared before adding, so the list holds only this answer; null data leaves
                    // it empty and shows the no-events label.
                    mDataList.clear();
                    if (eventCollectionResponse.getData() != null) {
                        mDataList.addAll(eventCollectionResponse.getData());
                    }

                    bindEvents();
                }
            }
        });
    }

    private void openMonthPicker() {
        // The picker opens on the shown month; the two false flags are passed as they stand.
        MyMonthPicker myMonthPicker = new MyMonthPicker(currentMonth, false, false);
        myMonthPicker.onDateSetClick(new MyDatePickerDialog.DateListener() {
            @Override
            public void onDateSetClick(DateTime pickedMonth) {
                // Replacing currentMonth also makes any pending answer for the old month be
                // ignored.
                currentMonth = pickedMonth;
                month.setText(currentMonth.toString("MMMM, YYYY"));
                // Emptied before the new request so the previous month's rows are not shown while
                // loading.
                mDataList.clear();
                calendarAdapter.notifyDataSetChanged();
                getEventList();
            }
        });

        myMonthPicker.show(getSupportFragmentManager(), myMonthPicker.getTag());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must run after setContentView so the bound views exist; findRequiredView throws for any
        // missing id.
        ButterKnife.bind(this, getWindow().getDecorView());
        initToolBar();
        // Scoped to this activity, so the same ViewModel instance is returned after a
        // configuration change.
        calendarViewModel = new ViewModelProvider(this).get(CalendarViewModel.class);

        currentMonth = new DateTime();
        month.setText(currentMonth.toString("MMMM, YYYY"));
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The activity itself is the adapter's context, and the adapter casts it back to
        // CalendarActivity on long press.
        calendarAdapter = new CalendarAdapter(this, mDataList);
        recyclerView.setAdapter(calendarAdapter);

        Bundle bundle = getIntent().getExtras();
        // A student id extra that differs from the stored one is saved under "PFStudentId" before
        // the first fetch runs.
        if (bundle != null) {
            String studentId = bundle.getString(AppConstants.STUDENT_ID);
            if (studentId != null && !studentId.equals(AppUtil.getStudentId())) {
                PreferenceService.getInstance().setString("PFStudentId", studentId);
            }
        }

        //removing all event notification from tray.
        NotificationGroup.removeAllEventNotification();

        // Runs after the adapter is attached, since bindEvents refreshes it.
        getEventList();
        clickListeners();
    }

    public void bindEvents() {
        month.setText(currentMonth.toString("MMMM, YYYY"));
        calendarAdapter.notifyDataSetChanged();
        // Shows the no-events label for an empty list, including when the answer carried null
        // data.
        if (mDataList.size() == 0) {
            noEvents.setVisibility(View.VISIBLE);
        } else {
            noEvents.setVisibility(View.GONE);
        }
    }

    public void checkPermission(Event event) {
        if (permissionHelper == null) {
            // Asks only for READ_CALENDAR; 402 is the request code that identifies this request in
            // the results.
            permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.READ_CALENDAR}, 402);
        }
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // The activity is passed as the context used to start the calendar intent.
                AddInGoogleCalendar.getInstance().addEventInDevice(CalendarActivity.this, event);
            }

            @Override
            public void onPermissionDenied() {
                showToastWarning("Please allow calender permission.");
            }

            @Override
            public void onPermissionDeniedBySystem() {
                // A denial by the user or by the system shows the same warning.
                showToastWarning("Please allow calender permission.");
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {
            }
        });
    }

    public void clickListeners() {
        month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMonthPicker();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // minusMonths clamps the day to the shorter month, e.g. 31 March 2024 becomes 29
                // February 2024.
                currentMonth = currentMonth.minusMonths(1);
                month.setText(currentMonth.toString("MMMM, YYYY"));
                mDataList.clear();
                calendarAdapter.notifyDataSetChanged();
                getEventList();
            }
        });

        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // plusMonths clamps the same way, e.g. 31 January 2024 becomes 29 February 2024.
                currentMonth = currentMonth.plusMonths(1);
                month.setText(currentMonth.toString("MMMM, YYYY"));
                mDataList.clear();
                calendarAdapter.notifyDataSetChanged();
                getEventList();
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Saves a differing student id as onCreate does; it starts no fetch itself.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String studentId = bundle.getString(AppConstants.STUDENT_ID);
            if (studentId != null && !studentId.equals(AppUtil.getStudentId())) {
                PreferenceService.getInstance().setString("PFStudentId", studentId);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home button acts as back.
            case android.R.id.home:
                this.onBackPressed();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the helper can call the callback registered in checkPermission.
        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
