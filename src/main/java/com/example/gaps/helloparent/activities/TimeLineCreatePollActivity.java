/*
 * Lets the user write a poll made of a question and two to four options, with options 3 and 4
 * revealed one at a time by the add-more row. Once onCreate binds the views, focus and text
 * listeners on the option fields switch the visible character counter to the field being edited,
 * showing 25 minus that field's length. Choosing the create menu item validates the question and
 * first two options, joins the options into one comma-separated string in getOption, and sends it
 * through TimeLineServices.createPoll. A successful response sets the shared static
 * AppConstants.TimeLineRefreshBottom flag, opens TimeLineActivity and closes this screen.
 */
package com.example.gaps.helloparent.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.gaps.helloparent.services.TimeLineServices;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.timeline.TimeLineActivity;

import java.text.MessageFormat;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeLineCreatePollActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Log tag holding the class's fully qualified name, used when setTextCountVisible swallows an
     * exception.
     */
    private static String TAG = TimeLineCreatePollActivity.class.getName();

    /**
     * Supplies the Retrofit call that createPoll enqueues.
     */
    TimeLineServices timeLineServices = new TimeLineServices();

    /**
     * These fields are null until ButterKnife.bind runs in onCreate, and are set back to null when
     * the binding is cleared.
     */
    @BindView(R.id.img_user) ImageView userImage;
    @BindView(R.id.txt_username) TextView txtUserName;
    @BindView(R.id.edt_question) EditText edtQuestion;
    @BindView(R.id.edt_option1) EditText edtOption1;
    @BindView(R.id.edt_option2) EditText edtOption2;
    @BindView(R.id.edt_option3) EditText edtOption3;
    @BindView(R.id.edt_option4) EditText edtOption4;
    @BindView(R.id.txt_count1) TextView txtCount1;
    @BindView(R.id.txt_count2) TextView txtCount2;
    @BindView(R.id.txt_count3) TextView txtCount3;
    @BindView(R.id.txt_count4) TextView txtCount4;
    /**
     * Tapping this row first reveals option 3, then option 4, and the row hides itself once option
     * 4 shows.
     */
    @BindView(R.id.layout_add_more) LinearLayout layoutMoreClick;
    /**
     * Options 3 and 4 count toward the poll only while these rows are visible, because getOption
     * checks their visibility.
     */
    @BindView(R.id.layout_option3) RelativeLayout layoutOption3;
    @BindView(R.id.layout_option4) RelativeLayout layoutOption4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_line_create_poll);
        // Must follow setContentView, because binding looks up each @BindView id in the inflated
        // layout, and every listener set up below uses the bound fields.
        ButterKnife.bind(this);

        initToolBar();
        MainApplication.getInstance().trackScreenView("Timeline Poll Screen");
        MainApplication.getInstance().setFontRegular(txtUserName);

        //show user image and username
        if (AppUtil.getUserSummary() != null) {
            // When the user summary is null, neither image nor name is set and the layout defaults
            // stay. When an image value exists, Glide decodes it at 200x200, centre-crops it into
            // a circle and shows the user drawable until loading ends.
            if (AppUtil.getUserSummary().getImage() != null) {
                Glide.with(MainApplication.getAppContext())
                        .load(AppUtil.getUserSummary().getImage())
                        .placeholder(R.drawable.user)
                        .override(200, 200)
                        .centerCrop()
                        .circleCrop()
                        .into(userImage);
            }
            if (AppUtil.getUserSummary().getName()!=null) {
                txtUserName.setText(MessageFormat.format("{0}", AppUtil.getUserSummary().getName()));
            }
            else{
                // A missing name falls back to the greeting text instead of leaving the previous
                // text.
                txtUserName.setText(MessageFormat.format("{0}","Hi"));
            }
        }

        // All four option fields share onFocusChange, which picks the counter by view id.
        edtOption1.setOnFocusChangeListener(this);
        edtOption2.setOnFocusChangeListener(this);
        edtOption3.setOnFocusChangeListener(this);
        edtOption4.setOnFocusChangeListener(this);
        layoutMoreClick.setOnClickListener(this);

        // onTextChanged runs after every edit. The four watchers differ only in which field and
        // counter they touch.
        edtOption1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Blank or whitespace-only text resets the counter to 25 without changing its
                // visibility. For example, two spaces show 25 even though the raw length is 2,
                // because this check trims the text while setTextCountVisible counts it untrimmed.
                if (edtOption1.getText().toString().trim().isEmpty()) {
                    edtOption1.setSelection(edtOption1.getText().length());
                    txtCount1.setText(MessageFormat.format("{0}", 25));
                }
                else {
                    // Non-blank text shows this counter, hides the other three and writes the
                    // remaining count. For example, "Blue" gives 25 - 4 = 21.
                    setTextCountVisible(TEXT.COUNT1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        edtOption2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (edtOption2.getText().toString().trim().isEmpty()) {
                    edtOption2.setSelection(edtOption2.getText().length());
                    txtCount2.setText(MessageFormat.format("{0}", 25));
                }
                else {
                    setTextCountVisible(TEXT.COUNT2);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        edtOption3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (edtOption3.getText().toString().trim().isEmpty()) {
                    edtOption3.setSelection(edtOption3.getText().length());
                    txtCount3.setText(MessageFormat.format("{0}", 25));
                }
                else {
                    setTextCountVisible(TEXT.COUNT3);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        edtOption4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (edtOption4.getText().toString().trim().isEmpty()) {
                    edtOption4.setSelection(edtOption4.getText().length());
                    txtCount4.setText(MessageFormat.format("{0}", 25));
                }
                else {
                    setTextCountVisible(TEXT.COUNT4);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_time_line_create_poll;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_add_more: {
                if (layoutOption3.getVisibility() == View.VISIBLE) {
                    layoutOption4.setVisibility(View.VISIBLE);
                    layoutMoreClick.setVisibility(View.GONE);
                }
                else {
                    layoutOption3.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean isFocus) {
        switch (view.getId()) {
            case R.id.edt_option1: {
                setTextCountVisible(TEXT.COUNT1);
                break;
            }

            case R.id.edt_option2: {
                setTextCountVisible(TEXT.COUNT2);
                break;
            }

            case R.id.edt_option3: {
                setTextCountVisible(TEXT.COUNT3);
                break;
            }

            case R.id.edt_option4: {
                setTextCountVisible(TEXT.COUNT4);
                break;
            }
        }
    }

    /**
     * Tells setTextCountVisible which counter to show: COUNT1 to COUNT4 map to options 1 to 4.
     */
    public enum TEXT {
        COUNT1, COUNT2, COUNT3, COUNT4
    }

    /**
     * Shows the chosen counter, hides the other three and sets its text to 25 minus the untrimmed
     * length of the matching field. For example, "Maybe" shows 20.
     */
    private void setTextCountVisible(final TEXT text) {
        // runOnUiThread runs the runnable at once when called on the UI thread, as the listener
        // callbacks are, and posts it otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    switch (text) {
                        case COUNT1: {
                            txtCount1.setVisibility(View.VISIBLE);
                            txtCount2.setVisibility(View.GONE);
                            txtCount3.setVisibility(View.GONE);
                            txtCount4.setVisibility(View.GONE);

                            txtCount1.setText(MessageFormat.format("{0}", 25 - edtOption1.getText().length()));
                            break;
                        }
                        case COUNT2: {
                            txtCount1.setVisibility(View.GONE);
                            txtCount2.setVisibility(View.VISIBLE);
                            txtCount3.setVisibility(View.GONE);
                            txtCount4.setVisibility(View.GONE);

                            txtCount2.setText(MessageFormat.format("{0}", 25 - edtOption2.getText().length()));
                            break;
                        }
                        case COUNT3: {
                            txtCount1.setVisibility(View.GONE);
                            txtCount2.setVisibility(View.GONE);
                            txtCount3.setVisibility(View.VISIBLE);
                            txtCount4.setVisibility(View.GONE);

                            txtCount3.setText(MessageFormat.format("{0}", 25 - edtOption3.getText().length()));
                            break;
                        }
                        case COUNT4: {
                            txtCount1.setVisibility(View.GONE);
                            txtCount2.setVisibility(View.GONE);
                            txtCount3.setVisibility(View.GONE);
                            txtCount4.setVisibility(View.VISIBLE);

                            txtCount4.setText(MessageFormat.format("{0}", 25 - edtOption4.getText().length()));
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Any exception is only logged with a fixed message, and the counters keep
                    // whatever state they had reached.
                    Log.e(TAG, "Exception");
                }
            }
        });
    }

    /**
     * Joins the trimmed option texts with commas in field order. Options 1 and 2 always appear;
     * options 3 and 4 appear only when their row is visible and their text is non-blank. For
     * example, "Yes", " No ", a visible option 3 of "Maybe" and a hidden option 4 give
     * "Yes,No,Maybe". Text left in a field whose row is still hidden is dropped.
     */
    private String getOption() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(edtOption1.getText().toString().trim());
        stringBuilder.append(",");
        stringBuilder.append(edtOption2.getText().toString().trim());

        if (layoutOption3.getVisibility() == View.VISIBLE && !edtOption3.getText().toString().trim().isEmpty()) {
            stringBuilder.append(",");
            stringBuilder.append(edtOption3.getText().toString().trim());
        }

        if (layoutOption4.getVisibility() == View.VISIBLE && !edtOption4.getText().toString().trim().isEmpty()) {
            stringBuilder.append(",");
            stringBuilder.append(edtOption4.getText().toString().trim());
        }

        return stringBuilder.toString();
    }

    /**
     * Checks the question, then option 1, then option 2, shows a toast for the first blank one and
     * returns false. Whitespace-only text counts as blank. Options 3 and 4 are never required.
     */
    private boolean checkValidation() {
        if (edtQuestion.getText().toString().trim().isEmpty()) {
            AppUtil.showToastError(getApplicationContext(), "Please ask a question.");
            return false;
        }
        else if (edtOption1.getText().toString().trim().isEmpty()) {
            AppUtil.showToastError(getApplicationContext(), "Please provide option 1.");
            return false;
        }
        else if (edtOption2.getText().toString().trim().isEmpty()) {
            AppUtil.showToastError(getApplicationContext(), "Please provide option 2.");
            return false;
        }

        return true;
    }

    /**
     * Shows the progress bar and then sends the poll asynchronously under the current user id. The
     * callback arrives later, possibly after the screen has started closing.
     */
    private void createPoll(String question, String options) {
        showProgressBar();
        timeLineServices.createPoll(AppUtil.getUserId(), question, options).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // When the activity is already finishing, all UI work is skipped, including hiding
                // the progress bar.
                if (!isFinishing()) {
                    hideProgressBar();

                    if (response.isSuccessful()) {
                        AppUtil.showToastSuccess(getApplicationContext(), "Poll created successfully.");
                        // Shared static flag, set before TimeLineActivity is started.
                        AppConstants.TimeLineRefreshBottom = true;
                        startActivity(new Intent(getApplicationContext(), TimeLineActivity.class));
                        // Closes this screen after starting the timeline, so the filled-in form
                        // does not stay on the back stack.
                        onBackPressed();
                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Failure handling, including any progress-bar cleanup, is left to the base
                // class's onFailureHandle.
                onFailureHandle(t);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the poll menu into the toolbar prepared by initToolBar. That menu provides the
        // create item handled in onOptionsItemSelected.
        toolbar.inflateMenu(R.menu.menu_timeline_poll);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The tracking event fires before validation, so a tap on create is recorded even when the
        // form is rejected.
        if (item.getItemId() == R.id.menu_create_post) {
            MainApplication.getInstance().trackEvent("Timeline Poll", "Create", "click to create poll");
            if (checkValidation()) {
                createPoll(edtQuestion.getText().toString().trim(), getOption());
            }
        }
        else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every item, including the ones handled above, is also passed to the base handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
