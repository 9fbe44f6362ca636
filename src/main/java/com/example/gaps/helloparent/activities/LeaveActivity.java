/*
 * Lets a parent request leave for the selected student by choosing a date range and giving a
 * reason, then sends the request as a message. onCreate binds the views, sets both dates to today
 * (shown as 1 day), decides through getStudent whether the Apply button appears, and wires the
 * calendar icons and suggestion chips. Each date picker updates its DateTime field and calls
 * checkDateValidations, which keeps the end date on or after the start date and recomputes the
 * inclusive day count. Apply runs the validator; only on success is the message composed through
 * MessageService, with the button hidden while the request is in flight. showProgress and
 * hideProgress share the single progressDialog field.
 */
package com.example.gaps.helloparent.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.Student;
import com.example.gaps.helloparent.domain.User;
import com.example.gaps.helloparent.services.MessageService;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppProgressDialog;
import com.example.gaps.helloparent.utility.AppUtil;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.joda.time.Days;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveActivity extends BaseActivity implements Validator.ValidationListener {
    @BindView(R.id.text_from)
    TextView text_from;
    @BindView(R.id.text_to)
    TextView text_to;
    @BindView(R.id.text_no_of_days)
    TextView text_no_of_days;
    @BindView(R.id.fromDate)
    EditText fromDate;
    @BindView(R.id.toDate)
    EditText toDate;
    @BindView(R.id.remarks)
    @NotEmpty(message = "Please enter the reason for leave.")
    EditText remarks;
    @BindView(R.id.btnApply)
    Button btnApply;
    @BindView(R.id.daysApplied)
    TextView daysApplied;
    @BindView(R.id.calendarImage1)
    TextViewAwesomeWebFont calendarImage1;
    @BindView(R.id.calendarImage2)
    TextViewAwesomeWebFont calendarImage2;
    @BindView(R.id.txt_suggestion_1)
    TextView txtSuggestion1;
    @BindView(R.id.txt_suggestion_2)
    TextView txtSuggestion2;
    @BindView(R.id.txt_suggestion_3)
    TextView txtSuggestion3;
    @BindView(R.id.textDisabled)
    TextView textDisabled;
    @BindView(R.id.layout_horizontal_scrollview)
    LinearLayout layoutHorizontalScrollview;

    /**
     * Checks the annotated fields of this activity (only remarks carries a rule) and reports back
     * through the listener methods below.
     */
    private Validator _validator;
    /**
     * Today's date taken from Calendar in onCreate; month is zero-based, as Calendar and
     * DatePickerDialog use it, which is why every DateTime built from it adds 1.
     */
    private int day, month, year;
    /**
     * Ids passed to showDialog and matched in onCreateDialog to choose which picker and listener
     * to use.
     */
    private int FROM_DATE = 0;
    private int TO_DATE = 1;
    /**
     * Chosen dates at midnight; both start as today and are what the day count is computed from.
     */
    private DateTime fromDateSend;
    private DateTime toDateSend;
    /**
     * Whole days from start to end; the shown count is days + 1, so a single day counts as 1.
     */
    private int days;
    private MessageService _messageService = new MessageService();
    private AppProgressDialog progressDialog;
    private String studentName;
    /**
     * Today at midnight, used as the earliest date either picker allows.
     */
    private DateTime currentDate;

    private DatePickerDialog.OnDateSetListener fromDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            // DatePicker months are zero-based and Joda months start at 1, so choosing March gives
            // selectedMonth 2 and a DateTime month of 3.
            fromDateSend = new DateTime(selectedYear,
                    selectedMonth + 1, selectedDay, 0, 0);
            fromDate.setText(AppUtil.displayDob(fromDateSend));
            // A new start date later than the current end date pulls the end date forward to
            // match.
            checkDateValidations();
        }
    };
    private DatePickerDialog.OnDateSetListener toDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            toDateSend = new DateTime(selectedYear,
                    selectedMonth + 1, selectedDay, 0, 0);
            toDate.setText(AppUtil.displayDob(toDateSend));
            checkDateValidations();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave);
        ButterKnife.bind(this);
        MainApplication.getInstance().trackScreenView("Leave");
        initToolbar();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        MainApplication.getInstance().setFontRegular(text_to);
        MainApplication.getInstance().setFontRegular(text_from);
        MainApplication.getInstance().setFontRegular(textDisabled);
        MainApplication.getInstance().setFontRegular(daysApplied);
        MainApplication.getInstance().setFontRegular(text_no_of_days);
        MainApplication.getInstance().setFontRegular(fromDate);
        MainApplication.getInstance().setFontRegular(toDate);
        MainApplication.getInstance().setFontRegular(remarks);
        MainApplication.getInstance().setFontSemiBold(btnApply);
        MainApplication.getInstance().setFontRegular(txtSuggestion1);
        MainApplication.getInstance().setFontRegular(txtSuggestion2);
        MainApplication.getInstance().setFontRegular(txtSuggestion3);
        final Calendar c = Calendar.getInstance();
        day = c.get(Calendar.DAY_OF_MONTH);
        month = c.get(Calendar.MONTH);
        year = c.get(Calendar.YEAR);
        // Midnight on both ends makes daysBetween count whole calendar days regardless of the time
        // of day.
        currentDate = new DateTime(year, month + 1, day, 0, 0);
        fromDateSend = new DateTime(year, month + 1, day, 0, 0);
        toDateSend = new DateTime(year, month + 1, day, 0, 0);
        fromDate.setText(AppUtil.displayDob(fromDateSend));
        toDate.setText(AppUtil.displayDob(toDateSend));
        // Both dates are today here, so days is 0 and the label shows 1.
        days = Days.daysBetween(fromDateSend, toDateSend).getDays();
        daysApplied.setText(MessageFormat.format("{0}", days + 1));
        _validator = new Validator(this);
        _validator.setValidationListener(this);
        // Must run after the views are bound, since it sets the visibility of the Apply button and
        // the disabled notice.
        getStudent();
        clickListeners();
    }

    /**
     * Finds the current student among the user's students and stores the name used in the message
     * subject. If no student matches, or the user or list is null, the name stays null and both
     * views keep their layout visibility.
     */
    public void getStudent() {
        User user = AppUtil.getUser();
        if (user != null && user.Students != null) {
            for (Student aStudent : user.Students) {
                if (aStudent.Id.equals(AppUtil.getStudentId())) {
                    studentName = aStudent.Name;
                    // Apply is offered only when neither the student nor the student's class is
                    // deactivated, the student is in the active session, and parent replies are
                    // allowed; a null flag counts as not allowed.
                    if (aStudent.DeactivateDate == null
                            && (aStudent.Class == null || aStudent.Class.DeactivateDate == null)
                            && aStudent.IsOfActiveSession != null && aStudent.IsOfActiveSession
                            && aStudent.CanParentReply != null && aStudent.CanParentReply) {
                        btnApply.setVisibility(View.VISIBLE);
                        textDisabled.setVisibility(View.GONE);
                    } else if (aStudent.CanParentReply != null && !aStudent.CanParentReply) {
                        btnApply.setVisibility(View.GONE);
                        textDisabled.setVisibility(View.VISIBLE);
                        textDisabled.setText(getResources().getString(R.string.text_feature_disabled_school));
                    } else {
                        btnApply.setVisibility(View.GONE);
                        textDisabled.setVisibility(View.VISIBLE);
                        textDisabled.setText(getResources().getString(R.string.text_feature_disabled));
                    }
                }
            }
        }
    }

    public void clickListeners() {
        calendarImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker itself is built and shown in onCreateDialog.
                showDialog(FROM_DATE);
            }
        });

        calendarImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(TO_DATE);
            }
        });

        txtSuggestion1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final StringBuilder stringBuilder = new StringBuilder();
                // Existing remarks are kept only if they contain non-whitespace text; the
                // suggestion is appended directly with no separator, so text "Sick" plus a
                // suggestion becomes "Sick" followed at once by the suggestion text.
                if (!remarks.getText().toString().trim().isEmpty()) {
                    stringBuilder.append(remarks.getText().toString());
                }
                stringBuilder.append(getResources().getString(R.string.txt_leave_suggestion1));
                // The text update is posted to the remarks view's queue and skipped once the
                // activity is destroyed.
                if (!isDestroyed()) {
                    remarks.post(new Runnable() {
                        @Override
                        public void run() {
                            remarks.setText(stringBuilder.toString());
                            // Puts the cursor after the appended text.
                            remarks.setSelection(remarks.getText().toString().length());
                            // Each chip hides itself after use, so each suggestion can be appended
                            // at most once per screen.
                            viewGone(txtSuggestion1);
                        }
                    });
                }
            }
        });

        txtSuggestion2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final StringBuilder stringBuilder = new StringBuilder();
                if (!remarks.getText().toString().trim().isEmpty()) {
                    stringBuilder.append(remarks.getText().toString());
                }
                stringBuilder.append(getResources().getString(R.string.txt_leave_suggestion2));
                if (!isDestroyed()) {
                    remarks.post(new Runnable() {
                        @Override
                        public void run() {
                            remarks.setText(stringBuilder.toString());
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
                final StringBuilder stringBuilder = new StringBuilder();
                if (!remarks.getText().toString().trim().isEmpty()) {
                    stringBuilder.append(remarks.getText().toString());
                }
                stringBuilder.append(getResources().getString(R.string.txt_leave_suggestion3));
                if (!isDestroyed()) {
                    remarks.post(new Runnable() {
                        @Override
                        public void run() {
                            remarks.setText(stringBuilder.toString());
                            remarks.setSelection(remarks.getText().toString().length());
                            viewGone(txtSuggestion3);
                        }
                    });
                }
            }
        });
    }

    private void viewGone(TextView textView) {
        if (textView != null) {
            // On API 21 and up the removal is animated within the chip row; older versions simply
            // hide the chip.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                TransitionManager.beginDelayedTransition(layoutHorizontalScrollview);
            }
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Both pickers open on today's date, not on the previously chosen one.
        if (id == FROM_DATE) {
            DatePickerDialog dialog =
                    new DatePickerDialog(this, fromDateSetListener, year, month,
                            day);
            // Dates before today cannot be picked, so neither the start nor the end of the leave
            // can lie in the past.
            dialog.getDatePicker().setMinDate((currentDate.toLocalDateTime()).toDate().getTime());
            dialog.show();
        } else if (id == TO_DATE) {
            DatePickerDialog dialog =
                    new DatePickerDialog(this, toDateSetListener, year, month,
                            day);
            dialog.getDatePicker().setMinDate((currentDate.toLocalDateTime()).toDate().getTime());
            dialog.show();
        }
        return super.onCreateDialog(id);
    }

    /**
     * Runs after every date change and keeps the range ordered by moving the end date, never the
     * start date.
     */
    public void checkDateValidations() {
        days = Days.daysBetween(fromDateSend, toDateSend).getDays();
        // An end date before the start date is reset to the start date
        if (days < 0) {
            toDateSend = fromDateSend;
            toDate.setText(AppUtil.displayDob(toDateSend));
        }
        // Example: start on the 10th and end on the 8th gives days -2, the end is reset to the
        // 10th, days becomes 0 and the label shows 1.
        days = Days.daysBetween(fromDateSend, toDateSend).getDays();
        daysApplied.setText(MessageFormat.format("{0}", days + 1));
    }

    @OnClick(R.id.btnApply)
    public void applyForLeave() {
        // Results arrive through onValidationSucceeded or onValidationFailed, the listener
        // registered in onCreate.
        _validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        MainApplication.getInstance().trackEvent("Apply Leave", "Submit", "Leave submit");
        // Hidden so the request cannot be sent twice while it is in flight; both failure paths
        // below show it again, and success closes the screen.
        btnApply.setVisibility(View.GONE);
        String sub = studentName + ": Request for Leave";
        // The body is built from the displayed text of the date and day-count fields rather than
        // the DateTime values, with the parts separated by HTML line breaks.
        String text = MessageFormat.format("From: {0} <br /> To: {1} <br /> No. of days: {2} <br /> Remarks: {3}", fromDate.getText().toString(), toDate.getText().toString(), daysApplied.getText().toString(), AppUtil.addnewLine(remarks.getText().toString()));
        showProgress();
        // The request runs asynchronously; the callbacks below handle its result.
        _messageService.composeNewMessage(AppUtil.getStudentId(), AppUtil.getRequestBody(String.valueOf(true)), AppUtil.getRequestBody(String.valueOf(false)), AppUtil.getRequestBody(""), AppUtil.getRequestBody(sub), AppUtil.getRequestBody(AppUtil.addnewLine(text)), null, null, null, null, null)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // UI updates are skipped when the activity is already finishing.
                        if (!isFinishing()) {
                            hideProgress();
                            if (response.isSuccessful()) {
                                showToastSuccess("Applied for leave successfully.");
                                finish();
                            } else {
                                btnApply.setVisibility(View.VISIBLE);
                                // Reached for a non-successful HTTP status; the response is passed
                                // on to showError.
                                showError(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (!isFinishing()) {
                            hideProgress();
                            onFailureHandle(t);
                            btnApply.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error is shown inline on its EditText when the failing view is one, otherwise as a
        // toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.setError(message);
            } else {
                showToastError(message);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing when the activity stops or is destroyed without
        // finishing.
        if (!isFinishing()) {
            hideProgress();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!isFinishing()) {
            hideProgress();
        }
    }

    protected void showProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            hideProgressBar();
        }
        // A new dialog replaces the field each time, so hideProgress always acts on the latest
        // one.
        progressDialog = new AppProgressDialog(this, getResources().getString(R.string.loaderTextDialog));
        progressDialog.show();
    }

    protected void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // Clearing the field makes later hideProgress calls do nothing.
            progressDialog = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
