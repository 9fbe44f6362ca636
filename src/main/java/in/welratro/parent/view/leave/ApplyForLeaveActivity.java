/*
 * Lets a parent pick a leave date range, write a reason and submit a leave request for the current
 * student. onCreate binds the views, defaults both dates to tomorrow and wires the listeners. The
 * two date pickers keep fromDateSend no later than toDateSend and call checkDateValidations to
 * refresh the inclusive day count held in days. The apply button is shown only when
 * checkStudentActive allows it. sendLeaveRequest passes the dates, remarks and days to
 * ApplyForLeaveViewModel, then observes the returned LiveData to report the result or close the
 * screen.
 */
package in.welratro.parent.view.leave;

import android.os.Bundle;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.Student;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.dialog.MyDatePickerDialog;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class ApplyForLeaveActivity extends BaseActivity {

    @BindView(R.id.text_from)
    public TextView text_from;
    @BindView(R.id.text_to)
    public TextView text_to;
    @BindView(R.id.text_no_of_days)
    public TextView text_no_of_days;
    @BindView(R.id.calendarImage1)
    public TextView calendarImage1;
    @BindView(R.id.calendarImage2)
    public TextView calendarImage2;
    @BindView(R.id.fromDate)
    public EditText fromDate;
    @BindView(R.id.toDate)
    public EditText toDate;
    @BindView(R.id.daysApplied)
    public TextView daysApplied;
    @BindView(R.id.remarks)
    public EditText remarks;
    @BindView(R.id.btnApply)
    public Button btnApply;
    @BindView(R.id.textDisabled)
    public TextView textDisabled;
    @BindView(R.id.txt_suggestion_1)
    public TextView txtSuggestion1;
    @BindView(R.id.txt_suggestion_2)
    public TextView txtSuggestion2;
    @BindView(R.id.txt_suggestion_3)
    public TextView txtSuggestion3;
    @BindView(R.id.layout_horizontal_scrollview)
    public LinearLayout layoutHorizontalScrollview;


    /**
     * Obtained through ViewModelProvider in onCreate, so it is scoped to this activity.
     */
    public ApplyForLeaveViewModel applyForLeaveViewModel;
    /**
     * Set by checkStudentActive. The keyboard listener in onCreate only toggles the button while
     * this is true, so it never reveals the button for a student who may not apply.
     */
    public boolean hasVisibilityForButton;
    /**
     * The selected range. Both start as tomorrow with minutes and seconds zeroed, and only the
     * calendar day matters in the checks and in the request.
     */
    private DateTime fromDateSend, toDateSend;
    /**
     * Inclusive day count, shown in daysApplied and sent with the request; from and to on the same
     * day gives 1.
     */
    private int days;


    /**
     * Returns true when the first date falls on or before the second, comparing calendar days
     * only. Both DateTimes are printed and parsed back as dd/MM/yyyy, which drops the time of day,
     * so the 5th at 18:00 and the 5th at 09:00 count as equal. A parse failure yields false, which
     * both pickers treat as an invalid range.
     */
    private boolean isEqualOrAfterDate(DateTime fromDate1, DateTime toDate1) {


        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        try {


            Date date1 = sdf.parse(fromDate1.toString("dd/MM/yyyy"));
            Date date2 = sdf.parse(toDate1.toString("dd/MM/yyyy"));
            return (date1 != null && (date1.equals(date2) || date1.before(date2)));


        } catch (ParseException e) {
            Log.d("Error", "ParseException");
            return false;
        }


    }

    private void openDatePicker1() {
        // The picker opens on the current start date. A choice is accepted only when it is not
        // after toDateSend; otherwise the old date is kept and a warning shown.
        MyDatePickerDialog myDatePickerDialog = new MyDatePickerDialog(fromDateSend, false, true);

        myDatePickerDialog.onDateSetClick(new MyDatePickerDialog.DateListener() {
            @Override
            public void onDateSetClick(DateTime pickedDate) {

                if (isEqualOrAfterDate(pickedDate, toDateSend)) {

                    fromDateSend = pickedDate;
                    fromDate.setText(fromDateSend.toString(AppConstants.DATE_SHOW_FORMAT));
                    // Recomputes and redisplays the day count for the new range.
                    checkDateValidations();

                } else {
                    showToastWarning("From date should be less than equal to To date.");
                }

            }
        });

        myDatePickerDialog.show(getSupportFragmentManager(), "MessageDate");


    }

    private void openDatePicker2() {
        // Mirror of openDatePicker1 for the end date: a choice before fromDateSend is rejected and
        // the old end date kept.
        MyDatePickerDialog myDatePickerDialog = new MyDatePickerDialog(toDateSend, false, true);

        myDatePickerDialog.onDateSetClick(new MyDatePickerDialog.DateListener() {
            @Override
            public void onDateSetClick(DateTime pickedDate) {

                if (isEqualOrAfterDate(fromDateSend, pickedDate)) {

                    toDateSend = pickedDate;
                    toDate.setText(toDateSend.toString(AppConstants.DATE_SHOW_FORMAT));
                    checkDateValidations();

                } else {
                    showToastWarning("To date should be greater than equal to from date.");
                }

            }
        });

        myDatePickerDialog.show(getSupportFragmentManager(), "MessageDate");


    }

    /**
     * Hides a used suggestion chip and animates the change across the horizontal row; a null view
     * is ignored.
     */
    private void viewGone(TextView textView) {

        if (textView != null) {
            TransitionManager.beginDelayedTransition(layoutHorizontalScrollview);
            textView.setVisibility(View.GONE);

        }
    }

    /**
     * If period.getDays() comes out negative, the end date is reset to the start date and the count is
     * redone. The stored result is always the count + 1: for example, a count of 2 is shown and sent as 3.
     */
    public void checkDateValidations() {
        // Days.daysBetween on LocalDate counts whole calendar days regardless of the time fields,
        // e.g. the 10th to the 12th gives 2.
        Days period = Days.daysBetween(fromDateSend.toLocalDate(), toDateSend.toLocalDate());
        days = period.getDays();
        if (days < 0) {
            toDateSend = fromDateSend;
            toDate.setText(toDateSend.toString(AppConstants.DATE_SHOW_FORMAT));
            period = Days.daysBetween(fromDateSend.toLocalDate(), toDateSend.toLocalDate());
            days = period.getDays();
        }
        // Pre-increment writes the count + 1 back into the days field itself, and sendLeaveRequest sends
        // that field.
        daysApplied.setText(MessageFormat.format("{0}", ++days));
    }

    public void checkStudentActive() {
        Student student = AppUtil.getStudentById();
        // With no student found, the views keep their layout state and hasVisibilityForButton
        // stays false.
        if (student != null) {

            // The button needs all three conditions: school active, student active, and parent
            // replies allowed.
            hasVisibilityForButton = !student.isSchoolDeactivated() && !student.isDeactivated() && student.isCanParentReply();
            btnApply.setVisibility(hasVisibilityForButton ? View.VISIBLE : View.GONE);
            textDisabled.setVisibility(hasVisibilityForButton ? View.GONE : View.VISIBLE);

            // The message follows a fixed priority: school deactivation first, then student
            // deactivation, then the feature being off. With all three clear, the text is empty
            // and the view is hidden anyway.
            if (student.isSchoolDeactivated()) {

                textDisabled.setText(getResources().getString(R.string.txt_school_deactivate));

            } else if (student.isDeactivated()) {

                    textDisabled.setText(getResources().getString(R.string.text_child_deactivated_for_fee));

            } else {
                    textDisabled.setText(student.isCanParentReply() ? "" : getResources().getString(R.string.text_feature_disabled_school));

            }


        }

    }

    public void clickListeners() {

        calendarImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDatePicker1();
            }
        });

        calendarImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDatePicker2();
            }
        });

        txtSuggestion1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final StringBuilder sb = new StringBuilder();
                // Non-blank remarks are kept and the suggestion text is appended straight after
                // them. Remarks holding only whitespace are replaced by the suggestion alone.
                if (!remarks.getText().toString().trim().isEmpty()) {
                    sb.append(remarks.getText().toString());
                }
                sb.append(getResources().getString(R.string.txt_leave_suggestion1));
                // The edit is posted to the remarks view's queue and skipped once the activity is
                // destroyed. Inside it the caret moves to the end and the chip is hidden, so each
                // chip adds its text at most once.
                if(!isDestroyed()){
                    remarks.post(new Runnable() {
                        @Override
                        public void run() {
                            remarks.setText(sb.toString());
                            remarks.setSelection(remarks.getText().toString().length());
                            viewGone(txtSuggestion1);
                        }
                    });
                }
            }
        });

        txtSuggestion2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final StringBuilder sb = new StringBuilder();
                // Same append-and-hide handling as the first suggestion, using the second
                // suggestion text.
                if (!remarks.getText().toString().trim().isEmpty()) {
                    sb.append(remarks.getText().toString());
                }
                sb.append(getResources().getString(R.string.txt_leave_suggestion2));

                if(!isDestroyed()){
                    remarks.post(new Runnable() {
                        @Override
                        public void run() {
                            remarks.setText(sb.toString());
                            remarks.setSelection(remarks.getText().toString().length());
                            viewGone(txtSuggestion2);
                        }
                    });

                }



            }
        });

        txtSuggestion3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final StringBuilder sb = new StringBuilder();
                // Same append-and-hide handling, using the third suggestion text.
                if (!remarks.getText().toString().trim().isEmpty()) {
                    sb.append(remarks.getText().toString());
                }
                sb.append(getResources().getString(R.string.txt_leave_suggestion3));
                if(!isDestroyed()){
                    remarks.post(new Runnable() {
                        @Override
                        public void run() {
                            remarks.setText(sb.toString());
                            remarks.setSelection(remarks.getText().toString().length());
                            viewGone(txtSuggestion3);
                        }
                    });

                }
            }
        });


        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A blank or whitespace-only reason blocks submission. The date range needs no
                // check here because the pickers and checkDateValidations already keep it ordered.
                if (remarks.getText().toString().trim().isEmpty()) {
                    showToastWarning("Please enter the reason for leave.");
                } else {

                    sendLeaveRequest();

                }

            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife.bind must run after setContentView so the views it looks up exist; every use
        // of a bound field below depends on it.
        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());
        initToolBar();

        applyForLeaveViewModel = new ViewModelProvider(this).get(ApplyForLeaveViewModel.class);

        // Both dates share one DateTime set to tomorrow. Joda DateTime is immutable, so later
        // picks replace the reference rather than alter the shared value.
        toDateSend = fromDateSend = new DateTime().plusDays(1).withMinuteOfHour(0).withSecondOfMinute(0);
        fromDate.setText(fromDateSend.toString(AppConstants.DATE_SHOW_FORMAT));
        toDate.setText(toDateSend.toString(AppConstants.DATE_SHOW_FORMAT));

        // The same instance on both sides gives 0 days, and the pre-increment stores and shows 1.
        days = Days.daysBetween(fromDateSend, toDateSend).getDays();
        daysApplied.setText(MessageFormat.format("{0}", ++days));

        clickListeners();

        // Sets hasVisibilityForButton before any layout pass can trigger the listener registered
        // below.
        checkStudentActive();

        final View activityRootView = findViewById(R.id.relativeLayout);

        // Hide the apply button while the soft keyboard is open
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (hasVisibilityForButton) {
                            try {
                                // When the soft keyboard shrinks the content, the gap between the
                                // window's root view and this layout grows. Once the gap is past
                                // the value AppUtil.dpToPx returns for 200, the button is hidden.
                                // For example, a 1920 px root and 1100 px content leave 820 px,
                                // which hides the button against a 600 px threshold.
                                int heightDiff = activityRootView.getRootView().getHeight()
                                        - activityRootView.getHeight();
                                if (heightDiff > AppUtil.dpToPx(ApplyForLeaveActivity.this, 200)) {
                                    btnApply.setVisibility(View.GONE);
                                } else {

                                    btnApply.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                Log.d("Error", "addOnGlobalLayoutListener");
                                // On any error the button is shown, so it cannot stay hidden by an
                                // exception.
                                btnApply.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                });


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_for_leave;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow acts as Back; the result of the super call is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void sendLeaveRequest() {

        // Records a submit event through MainApplication on every attempt, including ones the
        // server later rejects.
        MainApplication.getInstance().LogEvent("Apply For Leave", "Submit","Leave submit");

        /**
         * Send request to server with params
         */
        showProgressBar();
        // Dates go as yyyy-MM-dd, remarks pass through AppUtil.addNewLine, and days is the
        // inclusive count from checkDateValidations or onCreate. Each submit observes a new
        // LiveData tied to this activity's lifecycle.
        applyForLeaveViewModel.ApplyForLeave(AppUtil.getStudentId(), AppUtil.getSchoolId(), AppUtil.addNewLine(remarks.getText().toString()), fromDateSend.toString("yyyy-MM-dd"), toDateSend.toString("yyyy-MM-dd"), days).observe(ApplyForLeaveActivity.this, new Observer<CommonResponse<okhttp3.ResponseBody>>() {
            @Override
            public void onChanged(CommonResponse<okhttp3.ResponseBody> response) {

                // The progress shown before the request is cleared on every outcome.
                hideProgressBar();
                /**
                 * Common handling
                 */
                if (response.getBaseErrorResponse() != null) {

                    // A Throwable marks a failed call, which goes to onFailureHandle; otherwise
                    // the HTTP status goes to showError.
                    if (response.getBaseErrorResponse().getThrowable() != null) {
                        onFailureHandle(response.getBaseErrorResponse().getThrowable());
                    } else {
                        showError(response.getBaseErrorResponse().getStatus());
                    }

                } else {

                    // With no error, the server's status message chooses the result. Success
                    // closes the screen, Failed shows the first field error message, and any other
                    // text shows the connection warning.
                    if (response.getStatusMessage().equalsIgnoreCase("Success")) {
                        showToastSuccess("Applied for leave successfully.");
                        finish();
                    } else if (response.getStatusMessage().equalsIgnoreCase("Failed")) {
                        showToastWarning(AppUtil.getMapFirstValue(response.getFieldErrorMessageMap()));
                    } else {
                        showToastWarning(getResources().getString(R.string.checkInternet));

                    }
                }
            }
        });


    }


}
