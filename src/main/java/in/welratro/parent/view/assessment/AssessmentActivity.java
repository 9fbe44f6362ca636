/*
 * Shows the assessments for the month of a selected date. The user can step back or forward a
 * month, pick a date, refresh, or open one assessment. Every date change calls bindDate, which
 * resets the label and empties the list, then getAssessmentWithProgressDialog, which shows the
 * progress bar and asks the view model for that date. The observer drops responses that arrive
 * after finishing or for a date that is no longer selected. Otherwise it refills mDataList in
 * place. The adapter holds this same list object, so rows change only through mutation plus
 * notifyDataSetChanged.
 */
package in.welratro.parent.view.assessment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Assessment;
import in.welratro.parent.model.Student;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.dialog.ConfirmDialog;
import in.welratro.parent.view.dialog.MyDatePickerDialog;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class AssessmentActivity extends BaseActivity {

    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.month)
    public TextView txtMonth;
    @BindView(R.id.back)
    public TextView back;
    @BindView(R.id.forward)
    public TextView forward;
    @BindView(R.id.txt_not_found)
    public TextView txtNotFound;

    public AssessmentAdapter assessmentAdapter;
    /**
     * Shared with AssessmentAdapter by reference. It must be cleared and refilled, never
     * reassigned, or the adapter keeps drawing the old list.
     */
    public ArrayList<Assessment> mDataList = new ArrayList<>();
    public AssessmentViewModel assessmentViewModel;
    /**
     * Date whose month is shown and requested. Joda DateTime is immutable, so every change assigns
     * a new value here.
     */
    public DateTime selectedDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The views are looked up under the window's decor view, so this must come after
        // setContentView or the lookups find nothing.
        ButterKnife.bind(this, getWindow().getDecorView());
        initToolBar();
        assessmentViewModel = new ViewModelProvider(this).get(AssessmentViewModel.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // The activity itself is passed as context; the adapter casts it back to
        // AssessmentActivity for its click handlers.
        assessmentAdapter = new AssessmentAdapter(this, mDataList);
        recyclerView.setAdapter(assessmentAdapter);
        // The screen starts on the current date and time.
        selectedDate = new DateTime();
        bindDate();
        clickListener();
        // No fetch is made here. onResume runs next and loads the list, and the response hides
        // this progress bar.
        showProgressBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_assessment;
    }

    /**
     * Empties the rows before a new fetch so the previous month's items are not shown while
     * loading. txtNotFound is left as it was until a successful response arrives.
     */
    private void bindDate() {
        txtMonth.setText(selectedDate.toString(AppConstants.DATE_SHOW_FORMAT));
        mDataList.clear();
        assessmentAdapter.notifyDataSetChanged();

    }

    private void clickListener() {
        txtMonth.setOnClickListener(view -> {
            showDatePicker();
        });
        back.setOnClickListener(view -> {
            // Joda clamps the day of month. Day 31 minus one month gives the last day of a shorter
            // month, so repeated steps can drift the day downward.
            selectedDate = selectedDate.minusMonths(1);
            bindDate();
            getAssessmentWithProgressDialog();
        });
        forward.setOnClickListener(view -> {
            selectedDate = selectedDate.plusMonths(1);
            bindDate();
            getAssessmentWithProgressDialog();
        });
    }

    private void getAssessmentList() {


        // The exact date string sent is kept so the observer can compare it with selectedDate when
        // the response arrives.
        String requestedDate = selectedDate.toString("yyyy-MM-dd");
        assessmentViewModel.getAssessmentList(requestedDate).observe(this, collectionResponse -> {
            // A response can arrive after finish(), or for a date no longer selected; the views
            // are left untouched then.
            if (isFinishing() || !requestedDate.equals(selectedDate.toString("yyyy-MM-dd"))) {
                return;
            }
            // Hidden before the error checks so that failed responses also clear the progress bar.
            hideProgressBar();
            // On error the list is not touched. After a month change it stays empty from bindDate;
            // after a refresh or resume it keeps its earlier rows.
            if (collectionResponse.getBaseErrorResponse() != null) {
                // A response carrying a throwable goes to onFailureHandle. Any other error goes to
                // showError with its status.
                if (collectionResponse.getBaseErrorResponse().getThrowable() != null) {
                    onFailureHandle(collectionResponse.getBaseErrorResponse().getThrowable());
                    return;
                }
                showError(collectionResponse.getBaseErrorResponse().getStatus());
                return;
            }
            mDataList.clear();
            // Null data counts as an empty result, which makes txtNotFound visible below.
            if (collectionResponse.getData() != null) {
                mDataList.addAll(collectionResponse.getData());
            }
            assessmentAdapter.notifyDataSetChanged();
            txtNotFound.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
        });
    }

    private void getAssessmentWithProgressDialog() {
        // Returns without fetching once finish() has been called.
        if (isFinishing())
            return;
        showProgressBar();
        getAssessmentList();
    }

    private void showDatePicker() {
        // The picker opens on the current selectedDate.
        MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(selectedDate, false, false);
        // The lambda parameter shadows the field, so this.selectedDate is needed for the
        // assignment. A null pick changes nothing.
        datePickerDialog.onDateSetClick(selectedDate -> {
            if (selectedDate != null) {
                this.selectedDate = selectedDate;
                bindDate();
                getAssessmentWithProgressDialog();
            }
        });
        datePickerDialog.show(getSupportFragmentManager(), datePickerDialog.getTag());
    }

    /**
     * Called from the adapter's info icon with that row's assessment.
     */
    public void dialogShowDetails(Assessment assessment) {
        DialogAssessmentDetails dialogAssessmentDetails = DialogAssessmentDetails.getInstance(assessment);
        dialogAssessmentDetails.show(getSupportFragmentManager(), dialogAssessmentDetails.getTag());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated into the toolbar set up by initToolBar, not into the menu argument.
        toolbar.inflateMenu(R.menu.menu_cab_track);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_refresh:
                // The event is logged before reloading. A refresh does not call bindDate, so the
                // current rows stay visible until the response replaces them.
                MainApplication.getInstance().LogEvent("Assessment", "Refresh",
                        "Refresh to get assessment list");
                getAssessmentWithProgressDialog();
                break;
        }
        // The superclass runs for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, for example after SubmitAssessmentActivity
        // closes, so the list is refreshed each time. It does not show the progress bar itself.
        getAssessmentList();
    }

    /**
     * The event is logged before any check, so it is recorded even when the page is not opened.
     */
    public void openDetailsPage(Assessment data) {
        MainApplication.getInstance().LogEvent("Assessment", "Open",
                "Open Assessment id- " + data.getAssessmentId());
        Student student = AppUtil.getStudentById();
        // Without a current student nothing is opened.
        if (student == null) return;
        if (student.isSchoolDeactivated() || student.isDeactivated()) {
            // When both flags are set, the school-deactivated message takes precedence over the
            // child-deactivated one.
            ConfirmDialog.getInstance("Information",
                    student.isSchoolDeactivated() ? getResources().getString(R.string.txt_school_deactivate) : getResources().getString(R.string.text_child_deactivated_for_fee), "Ok", "Ok", false)
                    .show(getSupportFragmentManager(), "student_deactivated");
            return;
        }
        Intent intent = new Intent(this, SubmitAssessmentActivity.class);
        // The assessment id travels under AppConstants.ID for SubmitAssessmentActivity to read.
        intent.putExtra(AppConstants.ID, data.getAssessmentId());
        startActivity(intent);
    }
}
