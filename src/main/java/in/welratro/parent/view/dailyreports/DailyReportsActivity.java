/*
 * Shows one day's reports for the student held in preferences, fetching them from a REST service
 * and listing them in a RecyclerView. The back arrow, the forward arrow and a date picker all move
 * fromDate and then call getDailyReports. getDailyReports numbers each request so that only the
 * newest reply reaches bindData. bindData refills the list the adapter was given, toggles the
 * empty-state text and the forward arrow, and relabels the date. currentDate is fixed at creation
 * and caps how far forward the user can move.
 */
package in.welratro.parent.view.dailyreports;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.DailyReportsData;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.DailyReportsService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailyReportsActivity extends BaseActivity {

    @BindView(R.id.recycler_daily_reports)
    RecyclerView recyclerView;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.forward)
    TextView forward;
    @BindView(R.id.month)
    TextView txtMonth;
    @BindView(R.id.txt_no_daily_reports)
    TextView txtNoDailyReports;

    private DailyReportsAdapter adapter;
    /**
     * bindData clears and refills this same list object before notifying the adapter that was
     * constructed with it, rather than assigning a new list.
     */
    private ArrayList<DailyReportsData> mDataList = new ArrayList<>();
    /**
     * The day being shown, at local midnight; every request sends it as yyyy-MM-dd.
     */
    private DateTime fromDate;
    /**
     * Today at local midnight, taken once in onCreate; the forward arrow and the picker cannot
     * pass it.
     */
    private DateTime currentDate;
    private DailyReportsService dailyReportsService = new BaseService().getRestClient().create(DailyReportsService.class);
    private CollectionResponse<DailyReportsData> dailyReports;
    /**
     * Number of the most recent reports request; replies of older requests are dropped.
     */
    private int latestRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initToolBar();

        Bundle extras = getIntent().getExtras();
        String dateString = null;
        // A STUDENT_ID extra (sent by the DailyReport push) replaces the stored PFStudentId only
        // when it differs from AppUtil.getStudentId(); its "date" extra (dd-MM-yyyy) picks the day.
        if (extras != null) {
            String studentId = extras.getString(AppConstants.STUDENT_ID);
            if (studentId != null && !studentId.equals(AppUtil.getStudentId())) {
                PreferenceService.getInstance().setString("PFStudentId", studentId);
            }
            dateString = extras.getString("date");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        adapter = new DailyReportsAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);

        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);

        // Calendar.MONTH counts from 0 while Joda counts from 1, so March arrives as 2 and becomes
        // 3.
        currentDate = new DateTime(year, month + 1, day, 0, 0);
        fromDate = new DateTime(year, month + 1, day, 0, 0);
        if (dateString != null) {
            try {
                // The parsed value is at midnight in the default zone, so it compares exactly with
                // currentDate; if parsing fails, fromDate stays today.
                fromDate = DateTimeFormat.forPattern("dd-MM-yyyy").parseDateTime(dateString);
            } catch (Exception e) {
                Log.d("Exception", "Date format Exception");
            }
        }
        txtMonth.setText(fromDate.toString("dd MMM, YYYY"));

        clickListeners();
        // First load starts on today (or the pushed date); bindData hides the forward arrow on
        // today.
        getDailyReports();

    }

    /**
     * Only the stored student id is updated here; the shown day is not changed and the list is not
     * reloaded.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String studentId = extras.getString(AppConstants.STUDENT_ID);
            if (studentId != null && !studentId.equals(AppUtil.getStudentId())) {
                PreferenceService.getInstance().setString("PFStudentId", studentId);
            }
        }
    }

    public void clickListeners() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no lower bound on going back.
                fromDate = fromDate.minusDays(1);
                getDailyReports();
            }
        });

        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares epoch millis of both midnights, so forward moves only while the shown
                // day is before today.
                if (fromDate.toLocalDateTime().toDate().getTime() < currentDate.toLocalDateTime().toDate().getTime()) {
                    fromDate = fromDate.plusDays(1);
                    getDailyReports();
                }

            }
        });
        txtMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is not used; onCreateDialog always builds the same date picker.
                showDialog(0);
            }
        });
    }

    public void setTxtMonth(DateTime date) {
        txtMonth.setText(date.toString("dd MMM, YYYY"));
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // DatePickerDialog months count from 0, so Joda's 1-based month is reduced by one.
        DatePickerDialog dialog = new DatePickerDialog(this, fromDateSetListener, fromDate.getYear(), fromDate.getMonthOfYear() - 1, fromDate.getDayOfMonth());
        // On API 22 the latest selectable day is set one day past today; on every other version it
        // is today.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            DateTime newDate = currentDate.plusDays(1);
            dialog.getDatePicker().setMaxDate(newDate.toLocalDateTime().toDate().getTime());
        } else {
            dialog.getDatePicker().setMaxDate(currentDate.toLocalDateTime().toDate().getTime());
        }
        // Both buttons use the dialog itself as their click listener.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.ok), dialog);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.text_cancel), dialog);
        dialog.show();
        // The picker is shown directly above; the value returned comes from the superclass.
        return super.onCreateDialog(id);
    }

    private DatePickerDialog.OnDateSetListener fromDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Converts the picker's 0-based month back to Joda's 1-based month, at midnight,
            // matching how currentDate is built.
            fromDate = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0);
            getDailyReports();

        }
    };

    /**
     * Posts a JSON body of student_id, school_id and date to the service asynchronously and binds
     * the reply to the screen.
     */
    private void getDailyReports() {

        final long startTime = System.currentTimeMillis();
        // With two quick back taps, requests 1 and 2 are sent; if reply 1 arrives after request 2
        // has started, latestRequest is 2, so reply 1 is ignored and the spinner stays up for
        // request 2.
        final int requestNumber = ++latestRequest;
        showProgressBar();
        Map<String, Object> body = new HashMap<>();
        body.put("student_id", AppUtil.getStudentId());
        body.put("school_id", AppUtil.getSchoolId());
        body.put("date", fromDate.toString("yyyy-MM-dd"));
        dailyReportsService.getDailyReports(AppUtil.getRequestBody(new JSONObject(body).toString(), AppConstants.MediaType_APPLICATION_JSON)).enqueue(new Callback<CollectionResponse<DailyReportsData>>() {
            @Override
            public void onResponse(Call<CollectionResponse<DailyReportsData>> call, Response<CollectionResponse<DailyReportsData>> response) {
                if (requestNumber != latestRequest) {
                    return;
                }
                // Skips touching views once the activity is closing.
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        // Saved in a field so that bindData can read it; a null body makes
                        // bindData leave the screen unchanged.
                        dailyReports = response.body();
                        bindData();
                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<CollectionResponse<DailyReportsData>> call, Throwable t) {
                if (requestNumber != latestRequest) {
                    return;
                }
                if (!isFinishing()) {
                    hideProgressBar();
                }
                // Runs even while the activity is finishing, unlike the view updates above.
                onFailureHandle(t);
            }
        });

    }

    /**
     * Copies the last response into the adapter's list and updates the empty text, the forward
     * arrow and the date label.
     */
    private void bindData() {
        // The server sends one row per subject, already holding its class work and home work.
        if (dailyReports != null) {
            mDataList.clear();

            if (dailyReports.getData() != null) {
                mDataList.addAll(dailyReports.getData());
            }
            // Runs even when the list is empty, so a day with no reports clears the previous day's
            // rows.
            adapter.notifyDataSetChanged();
            if (mDataList.size() > 0) {
                txtNoDailyReports.setVisibility(View.GONE);
            } else {
                txtNoDailyReports.setVisibility(View.VISIBLE);
            }
            // Exact millisecond equality holds only when the shown day is today at midnight, the
            // same way currentDate was built.
            if (fromDate.toLocalDateTime().toDate().getTime() == currentDate.toLocalDateTime().toDate().getTime()) {
                forward.setVisibility(View.GONE);
            } else {
                forward.setVisibility(View.VISIBLE);
            }
            // The label changes only here, so after a tap it keeps showing the previous day until
            // a successful reply arrives.
            setTxtMonth(fromDate);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the system back button.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_reports;
    }
}
