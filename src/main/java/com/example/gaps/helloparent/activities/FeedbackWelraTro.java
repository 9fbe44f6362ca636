/*
 * Shows a screen where the user types a suggestion and sends it with UserService.sendFeedback for
 * the current student id. onCreate binds the views, sets fonts and registers this activity as
 * listener of a Saripaar validator. Tapping the send view runs validation, which calls back either
 * onValidationSucceeded, which posts the text through Retrofit and clears it on success, or
 * onValidationFailed, which reports the errors. Launch extras may store a student id in
 * preferences and, with feature "suggestiontohp", open a ShowcaseView overlay that blocks touches
 * until dismissed, tracked by the tutorialOpened flag.
 */
package com.example.gaps.helloparent.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.services.UserService;
import com.example.gaps.helloparent.utility.AppUtil;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackWelraTro extends BaseActivity implements Validator.ValidationListener {
    @BindView(R.id.recepients)
    TextView recipients;

    @BindView(R.id.to)
    TextView text_to;

    @BindView(R.id.feedbackMessage)
    TextView feedbackMessage;

    /**
     * This is the only field here the validator checks, so blank text fails validation with this
     * message and no request is sent.
     */
    @BindView(R.id.feedback)
    @NotEmpty(message = "Enter Suggestion")
    EditText feedbackText;

    @BindView(R.id.sendFeedback)
    TextView sendFeedback;

    private Validator _validator;
    private UserService _userService = new UserService();

    ShowcaseView feedbackSV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_hello_parent);
        // Binding must follow setContentView so the ids resolve, and must precede the font calls
        // below, which use the bound fields.
        ButterKnife.bind(this);
        MainApplication.getInstance().trackScreenView("Suggestion to HP Team");
        initToolbar();
        MainApplication.getInstance().setFontRegular(feedbackText);
        MainApplication.getInstance().setFontRegular(sendFeedback);
        MainApplication.getInstance().setFontRegular(recipients);
        MainApplication.getInstance().setFontRegular(feedbackMessage);
        MainApplication.getInstance().setFontSemiBold(text_to);
        // Keeps the keyboard closed when the screen opens, even though an input field is present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The validator scans this activity's annotated fields, and its results arrive through the
        // listener set on the next line.
        _validator = new Validator(this);
        _validator.setValidationListener(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String studentId = bundle.getString("studentId");
            String feature = bundle.getString("feature");
            if (studentId != null) {
                // The preference is written only when the passed id differs from the one AppUtil
                // returns.
                if (!studentId.equals(AppUtil.getStudentId())) {
                    preferenceService.setString("PFStudentId", studentId);
                }
                // The tutorial is reached only when a studentId extra is also present.
                if (feature != null) {
                    if (feature.equals("suggestiontohp")) {
                        createFeedbackTutorial();
                    }
                }
            }
        }

        sendFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _validator.validate();
            }
        });
    }

    public void createFeedbackTutorial() {
        tutorialOpened = true;
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lps.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lps.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Converts 12dp to pixels, truncating; at density 2.0 this gives 24px on every side of the
        // button.
        int margin = ((Float) (12 * getResources().getDisplayMetrics().density)).intValue();
        lps.setMargins(margin, margin, margin, margin);
        ViewTarget target = new ViewTarget(R.id.feedbackLayout, this);
        feedbackSV = new ShowcaseView.Builder(this)
                .withMaterialShowcase()
                .setTarget(target)
                .setContentTitle(getResources().getString(R.string.txt_send_feedback))
                .setContentText(getResources().getString(R.string.txt_send_feedback_to_hello_parent))
                .setStyle(R.style.CustomShowcaseTheme2)
                .replaceEndButton(R.layout.custom_button)
                .blockAllTouches()
                .build();
        feedbackSV.setButtonPosition(lps);
        feedbackSV.setButtonText("Got it");
        // Dismissing the overlay also resets tutorialOpened, so the flag stays true only while the
        // overlay is showing.
        feedbackSV.overrideButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackSV.hide();
                tutorialOpened = false;
            }
        });
    }

    @Override
    public void onValidationSucceeded() {
        showProgressBar();
        // The request runs asynchronously via enqueue, and the progress bar stays visible until
        // one of the callbacks below handles it.
        _userService.sendFeedback(AppUtil.getStudentId(), feedbackText.getText().toString()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Skips UI updates if the activity was closed while the request was in flight.
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        showToastSuccess(getResources().getString(R.string.txt_thank_share_feedback));
                        // The text is cleared only on success, so after an error response it is
                        // kept for another attempt.
                        feedbackText.setText("");
                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures go to the shared base-class handler instead of
                // the response branch.
                onFailureHandle(t);
            }
        });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            // EditTexts show the message inline, while any other failing view gets a toast; one
            // message is shown for each error.
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else showToastError(message);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen, and the item is still passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
