/*
 * Collects the user's name for a mobile number passed in, registers it with the server and then
 * routes the user onward according to their students. onCreate binds views, reads the mobile and
 * user id extras, prefetches a stored name when an id is given, and builds a terms link. The
 * register button runs the Saripaar validator. On success the name is checked again locally and
 * sent with the phone, and only a response echoing the same name leads to fetching the user. That
 * user is saved to preferences, and the activity moves to IntroChildActivity, or to
 * NoStudentsActivity when the user has no students.
 */
package com.example.gaps.helloparent.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.GenericResponse;
import com.example.gaps.helloparent.domain.Student;
import com.example.gaps.helloparent.domain.User;
import com.example.gaps.helloparent.services.PreferenceService;
import com.example.gaps.helloparent.services.UserService;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.DateTimeAdapter;
import com.example.gaps.helloparent.utility.LocalDateTimeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationActivity extends BaseActivity
        implements Validator.ValidationListener {

    @BindView(R.id.text_signup)
    TextView txtSignUp;

    @BindView(R.id.btnRegister)
    Button btnRegister;

    @BindView(R.id.text_fName)
    TextView text_fName;

    @BindView(R.id.text_mobile)
    TextView text_mobile;

    @BindView(R.id.layout)
    RelativeLayout layout;

    @BindView(R.id.mobile)
    TextView mobile;

    /**
     * Saripaar checks that this field is non-empty before onValidationSucceeded runs; no other
     * field in this class carries a rule.
     */
    @BindView(R.id.firstName)
    @NotEmpty(message = "Please enter name")
    EditText firstName;
    @BindView(R.id.linkTnC)
    TextView linkTnC;

    @BindView(R.id.checkTnC)
    CheckBox checkTnC;

    /**
     * Created in onCreate; validate() reports back through this activity's two listener methods.
     */
    private Validator _validator;
    private UserService _userService = new UserService();
    private PreferenceService _preferenceService = new PreferenceService();
    /**
     * Server user id from the intent; when it is non-null, onCreate prefetches any name already
     * stored for it.
     */
    private String UserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        ButterKnife.bind(this);
        MainApplication.getInstance().trackScreenView("Enter Name");

        MainApplication.getInstance().setFontSemiBold(txtSignUp);

        MainApplication.getInstance().setFontRegular(text_fName);
        MainApplication.getInstance().setFontRegular(text_mobile);
        MainApplication.getInstance().setFontRegular(firstName);
        MainApplication.getInstance().setFontRegular(mobile);
        MainApplication.getInstance().setFontRegular(linkTnC);
        MainApplication.getInstance().setFontRegular(btnRegister);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The user id is read only alongside a non-null mobile, so an id sent without a mobile
            // is ignored.
            if (bundle.getString("mobile") != null) {
                mobile.setText(bundle.getString("mobile"));
                UserId = bundle.getString("userId");
            }
        }

        _validator = new Validator(this);
        _validator.setValidationListener(this);

        // The clickable range is found by searching the full agreement string for the terms text,
        // so the terms string must appear inside it verbatim.
        Spannable wordtoSpan = new SpannableString(getResources().getString(R.string.text_i_agree));
        final String clickableText = getResources().getString(R.string.text_terms_of_service);

        wordtoSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Launch another activity
                Intent intent = new Intent(RegistrationActivity.this.getApplicationContext(), TermsConditionActivity.class);
                startActivity(intent);
            }
        }, wordtoSpan.toString().indexOf(clickableText), wordtoSpan.toString().indexOf(clickableText) + clickableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        linkTnC.setText(wordtoSpan);
        linkTnC.setText(wordtoSpan);
        // LinkMovementMethod routes taps to the ClickableSpan, and the transparent highlight hides
        // the selection flash on tap.
        linkTnC.setMovementMethod(LinkMovementMethod.getInstance());
        linkTnC.setHighlightColor(Color.TRANSPARENT);


        // Register stays clickable only while the checkbox is ticked; unticking turns off clicks
        // on the button.
        checkTnC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!isChecked) {
                    btnRegister.setClickable(false);
                } else {
                    btnRegister.setClickable(true);
                }
            }
        });

        // Prefetches only when an id is present; otherwise the name field stays as laid out.
        if (UserId != null) {
            tryGerName();
        }

    }

    /**
     * Fetches the name the server holds for UserId and, if it is non-blank, prefills the name
     * field with the cursor at its end. Responses that arrive after the activity starts finishing
     * are dropped, and failures go to the shared failure handler.
     */
    private void tryGerName() {
        showProgressBar();
        _userService.tryGetUserName(UserId).enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        GenericResponse responseBody = response.body();

                        // A missing body, a missing name or a whitespace-only name leaves whatever
                        // the user typed untouched.
                        if (responseBody != null && responseBody.UserName != null && !responseBody.UserName.trim().isEmpty()) {
                            firstName.setText(MessageFormat.format("{0}", responseBody.UserName));
                            firstName.setSelection(firstName.getText().length());
                        }
                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                onFailureHandle(t);
            }
        });
    }

    /**
     * Wired to the binding's debounced click listener; validation results arrive through the two
     * listener callbacks below.
     */
    @OnClick(R.id.btnRegister)
    public void signUp() {
        _validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        // The trimmed name is what gets sent and what the server's reply is compared against.
        final String name = firstName.getText().toString().trim();
        final String phone = mobile.getText().toString();
        if (name.trim().isEmpty()) {
            firstName.setError("Please enter name");
            firstName.requestFocus();
            return;
        } else if (!AppUtil.isValidName(name)) {
            firstName.setError("Only alphabets, space and dot are allowed.");
            firstName.requestFocus();
            return;
        }
        AppUtil.hideSoftKeyboard(this);
        showProgressBar();
        // Success requires the body to equal the name that was sent. Any other body shows the
        // retry message, even with a successful status. For example, sending "Asha" and getting
        // back "asha" fails the comparison.
        _userService.register(name, phone,null).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        String responseBody = response.body();
                        if (responseBody != null && responseBody.equals(name)) {
                            showProgressBar();
                            // A second request loads the full user record that the steps below
                            // persist.
                            _userService.getUserById().enqueue(new Callback<User>() {
                                @Override
                                public void onResponse(Call<User> call, Response<User> response) {
                                    hideProgressBar();
                                    if (response.isSuccessful()) {
                                        User user = response.body();
                                        MainApplication.getInstance().trackEvent("Login", "Successful Name Fill...", "1");

                                        // Stores the login flag, the user as JSON, its id and two
                                        // flags set to true before choosing the next screen.
                                        if (user != null) {
                                            // Signup User
                                            _preferenceService.setBoolean("PFIsLogged", true);
                                            _preferenceService.setString("PFUser", user.toJson());
                                            _preferenceService.setString("PFUserId", user.Id);
                                            _preferenceService.setBoolean("PFIsTokenReplace", true);
                                            _preferenceService.setBoolean("ISTimelineNotiShow", true);
                                            // PFStudentId takes the first student in the list,
                                            // even if the filter below leaves that student out.
                                            if (user.Students.size() > 0) {

                                                _preferenceService.setString("PFStudentId", user.Students.get(0).Id);
                                                ArrayList<Student> studentArrayList = new ArrayList<Student>();
                                                for (Student student : user.Students) {
                                                    // Keeps a student only if it is not deactivated, its
                                                    // class is absent or not deactivated, and
                                                    // IsOfActiveSession is explicitly true; a null flag
                                                    // counts as inactive. For example, a student whose
                                                    // class has a DeactivateDate is dropped.
                                                    if (student.DeactivateDate == null &&
                                                            (student.Class == null || student.Class.DeactivateDate == null) &&
                                                            student.IsOfActiveSession != null &&
                                                            student.IsOfActiveSession == true) {
                                                        studentArrayList.add(student);
                                                    }
                                                }

                                                // The Joda date types need these adapters so Gson
                                                // can serialize the students passed as JSON in the
                                                // extra.
                                                Gson gson = new GsonBuilder()
                                                        .registerTypeAdapter(DateTime.class, new DateTimeAdapter())
                                                        .registerTypeAdapter(LocalDateTime.class, new LocalDateTimeAdapter())
                                                        .create();

                                                Intent intent = new Intent(RegistrationActivity.this.getApplicationContext(), IntroChildActivity.class);
                                                // The list can be empty if every student was
                                                // filtered out, and IntroChildActivity still opens
                                                // in that case.
                                                intent.putExtra("students", gson.toJson(studentArrayList));

                                                startActivity(intent);
                                                finish();
                                            } else {
                                                // Reached only when the user has no students at all,
                                                // not when all of them were filtered out.
                                                Intent intent = new Intent(getApplicationContext(), com.example.gaps.helloparent.activities.NoStudentsActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }

                                        } else {
                                            showToastError("Please try again...!");

                                            // Login Failed
                                        }
                                    } else {
                                        showError(response);
                                    }
                                }

                                @Override
                                public void onFailure(Call<User> call, Throwable t) {
                                    onFailureHandle(t);
                                }
                            });
                        } else {
                            showToastError(getResources().getString(R.string.tryAgain));
                        }
                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                onFailureHandle(t);
            }
        });
    }

    /**
     * Only firstName has a rule, so errors normally land on its EditText; the toast branch covers
     * any view that is not an EditText.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                showToastError(message);
            }
        }
    }
}
