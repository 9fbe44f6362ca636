/*
 * Form screen where a parent whose child is missing asks for help, either from a school already
 * linked to their children or, under "Others", from a school they type in. Picking a school in
 * SchoolSelectDialog sets selectedSchoolId and shows the free-text school field only for "Others".
 * On send, the trimmed fields pass through checkValidation and then sendRequest. sendRequest
 * either posts an admin message through DashboardViewModel.createMessage or, for "Others", a
 * helpline request through contactToHP. Both paths show a progress bar, close the screen on
 * "SUCCESS" and otherwise show an error or a warning.
 */
package in.welratro.parent.view.dashboard.kids;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import in.welratro.parent.R;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.model.AutoCompleteModel;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.Message;
import in.welratro.parent.model.MessageCreateRequest;
import in.welratro.parent.model.Student;
import in.welratro.parent.model.UserSummary;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.dashboard.DashboardViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ChildNotListedActivity extends BaseActivity {
    @BindView(R.id.edt_school_name_drop_down)
    public EditText edtSchoolNameDropDown;
    @BindView(R.id.inputLayout_school_name)
    public TextInputLayout inputLayoutSchoolName;
    @BindView(R.id.edt_school_name)
    public EditText edtSchoolName;
    @BindView(R.id.edt_name)
    public EditText edtName;
    @BindView(R.id.edt_class_session)
    public EditText edtClassSession;
    @BindView(R.id.edt_father_no)
    public EditText edtFatherNo;
    @BindView(R.id.edt_mother_no)
    public EditText edtMotherNo;
    @BindView(R.id.btn_send)
    public Button btnSend;
    private DashboardViewModel dashboardViewModel;
    /**
     * School choices for the dialog: one entry per distinct school from the stored student list,
     * followed by a final "Others" entry.
     */
    private ArrayList<AutoCompleteModel> mDataList = new ArrayList<>();
    /**
     * Null until a school is picked, the school's id after a known school is picked, and an empty
     * string after "Others" is picked. checkValidation and sendRequest branch on these three
     * states.
     */
    private String selectedSchoolId;
    private static String OTHERS = "Others";

    @Override
    public int getLayoutId() {
        return R.layout.activity_child_not_listed;
    }

    /**
     * Only appends to mDataList, so each extra call would add the schools and "Others" again;
     * onCreate calls it once.
     */
    private void bindSchools() {
        ArrayList<Student> list = AppUtil.getStudentList();
        if (list != null) {
            // Keyed by school id, which drops duplicates and keeps first-seen order. Students at
            // (S1, North), (S2, East) and (S1, North) give North, East. A repeated id keeps its
            // first position but takes the later student's name.
            LinkedHashMap<String, AutoCompleteModel> linkedHashMap = new LinkedHashMap<>();
            for (Student student : list) {
                // Students missing either a school id or a school name are left out of the
                // choices.
                if (student.getSchoolId() != null && student.getSchoolName() != null) {
                    linkedHashMap.put(student.getSchoolId(), new AutoCompleteModel(student.getSchoolId(), student.getSchoolName()));
                }
            }
            mDataList.addAll(linkedHashMap.values());
        }
        // Added even when the student list is null, so the dialog always has at least this entry;
        // its empty id marks the free-text path.
        mDataList.add(new AutoCompleteModel("", OTHERS));
    }

    /**
     * Shows the free-text school field only when the chosen name is exactly "Others" and animates
     * the change inside coordinatorLayout; a null name leaves the field as it is.
     */
    private void schoolNameVisible(String selectedSchoolName) {
        if (selectedSchoolName != null) {
            TransitionManager.beginDelayedTransition(coordinatorLayout, null);
            inputLayoutSchoolName.setVisibility(selectedSchoolName.equals(OTHERS) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one snackbar message
     * and returns false.
     */
    private boolean checkValidation(String schoolName, String childName, String classSession, String fatherNo, String motherNo) {
        if (selectedSchoolId == null) {
            showSnackBarMsg("Please select school name.");
            return false;
        }
        // An empty selectedSchoolId means "Others" was picked, so the typed school name becomes
        // required; for a known school the typed name is not checked.
        if (TextUtils.isEmpty(selectedSchoolId) && TextUtils.isEmpty(schoolName)) {
            showSnackBarMsg("Please enter school name.");
            return false;
        }
        if (TextUtils.isEmpty(childName)) {
            showSnackBarMsg("Please enter child's name.");
            return false;
        }
        if (TextUtils.isEmpty(classSession)) {
            showSnackBarMsg("Please enter class-session.");
            return false;
        }
        if (TextUtils.isEmpty(fatherNo)) {
            showSnackBarMsg("Please enter father mobile number.");
            return false;
        }
        if (!AppUtil.isValidPhoneNo(fatherNo)) {
            showSnackBarMsg("Please enter valid father mobile number.");
            return false;
        }
        // The mother's number is optional: an empty value passes, but anything typed must pass the
        // same phone check as the father's.
        if (!TextUtils.isEmpty(motherNo) && !AppUtil.isValidPhoneNo(motherNo)) {
            showSnackBarMsg("Please enter valid mother mobile number.");
            return false;
        }
        return true;
    }

    /**
     * Builds the admin message line by line. An empty mother's number leaves that label with
     * nothing after it, and the sign-off name is left out when no user summary or name is stored.
     */
    private String getMessageBody(String childName, String classSession, String fatherNo, String motherNo) {
        StringBuilder sb = new StringBuilder();
        sb.append("Dear Sir/Mam,");
        sb.append("\n\n");
        sb.append("Kindly update the mobile number for my child as I am not able to access his/her profile.");
        sb.append("\n");
        sb.append("Child Name: ");
        sb.append(childName);
        sb.append("\n");
        sb.append("Class: ");
        sb.append(classSession);
        sb.append("\n");
        sb.append("Father Mobile No: ");
        sb.append(fatherNo);
        sb.append("\n");
        sb.append("Mother Mobile No: ");
        sb.append(motherNo);
        sb.append("\n\n");
        sb.append("Regards,");
        sb.append("\n");
        UserSummary userSummary = AppUtil.getUserSummary();
        if (userSummary != null && userSummary.getName() != null) {
            sb.append(userSummary.getName());
        }
        return sb.toString();
    }

    private void sendRequest(String schoolName, String childName, String classSession, String fatherNo, String motherNo) {
        // A non-empty id means a known school, so the request goes to that school's admin as a
        // message; an empty id (the "Others" case) goes to the helpline instead.
        if (selectedSchoolId != null && !TextUtils.isEmpty(selectedSchoolId)) {
            MessageCreateRequest request = new MessageCreateRequest("Correction in Child Profile", getMessageBody(childName, classSession, fatherNo, motherNo));
            // Addressed to the admin only, with empty subject and group id lists, and no group id
            // list is passed to createMessage.
            request.setIs_send_to_admin(true);
            request.setSubject_ids(new ArrayList<>());
            request.setGroup_ids(new ArrayList<>());
            showProgressBar();
            dashboardViewModel.createMessage(request, null).observe(this, new Observer<CommonResponse<Message>>() {
                @Override
                public void onChanged(CommonResponse<Message> messageCommonResponse) {
                    // Skips all UI work if the screen is already closing when the result arrives.
                    if (!isFinishing()) {
                        hideProgressBar();
                        // An error object means the call itself failed: a throwable goes to
                        // onFailureHandle, otherwise the status is shown. Without one, the status
                        // message decides: "SUCCESS" closes the screen, "Failed" shows the first
                        // field error, and anything else shows a generic retry text. Both
                        // comparisons ignore case.
                        if (messageCommonResponse.getBaseErrorResponse() != null) {
                            if (messageCommonResponse.getBaseErrorResponse().getThrowable() != null) {
                                onFailureHandle(messageCommonResponse.getBaseErrorResponse().getThrowable());
                            } else {
                                showError(messageCommonResponse.getBaseErrorResponse().getStatus());
                            }
                        } else {
                            if (messageCommonResponse.getStatusMessage().equalsIgnoreCase("SUCCESS")) {
                                showToastSuccess("Request sent successfully.");
                                finish();
                            } else if (messageCommonResponse.getStatusMessage().equalsIgnoreCase("Failed")) {
                                showToastWarning(AppUtil.getMapFirstValue(messageCommonResponse.getFieldErrorMessageMap()));
                            } else {
                                showToastWarning(getResources().getString(R.string.tryAgain));
                            }
                        }
                    }
                }
            });
        } else {
            showProgressBar();
            // The helpline request carries no mother's number; its result is handled the same way
            // as the message path above.
            dashboardViewModel.contactToHP(getRequest(schoolName, childName, classSession, fatherNo), null).observe(this, new Observer<CommonModel>() {
                @Override
                public void onChanged(CommonModel commonModel) {
                    if (!isFinishing()) {
                        hideProgressBar();
                        if (commonModel.getBaseErrorResponse() != null) {
                            if (commonModel.getBaseErrorResponse().getThrowable() != null) {
                                onFailureHandle(commonModel.getBaseErrorResponse().getThrowable());
                            } else {
                                showError(commonModel.getBaseErrorResponse().getStatus());
                            }
                        } else {
                            if (commonModel.getStatusMessage().equalsIgnoreCase("SUCCESS")) {
                                showToastSuccess("Request sent successfully.");
                                finish();
                            } else if (commonModel.getStatusMessage().equalsIgnoreCase("Failed")) {
                                showToastWarning(AppUtil.getMapFirstValue(commonModel.getFieldErrorMessageMap()));
                            } else {
                                showToastWarning(getResources().getString(R.string.tryAgain));
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Helpline map: child name, typed school name, class, the father's number under
     * "school_number", and a fixed reason.
     */
    private Map<String, Object> getRequest(String schoolName, String childName, String classSession, String fatherNo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("student_name", childName);
        map.put("school_name", schoolName);
        map.put("class_name", classSession);
        map.put("school_number", fatherNo);
        map.put("reason", "Child not found");
        return map;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView so the annotated views exist in the decor view.
        // initToolBar and bindSchools then run before any click can open the dialog.
        ButterKnife.bind(this, getWindow().getDecorView());
        initToolBar();
        bindSchools();
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        edtSchoolNameDropDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the full choice list and the current selection each time it
                // opens; a null pick leaves everything unchanged.
                SchoolSelectDialog schoolSelectDialog = SchoolSelectDialog.getInstance(mDataList, selectedSchoolId);
                schoolSelectDialog.setClickListener(new TaskCallback<AutoCompleteModel>() {
                    @Override
                    public void onTaskDone(AutoCompleteModel autoCompleteModel) {
                        if (autoCompleteModel != null) {
                            selectedSchoolId = autoCompleteModel.getId();
                            edtSchoolNameDropDown.setText(autoCompleteModel.getName());
                            schoolNameVisible(autoCompleteModel.getName());
                        }
                    }
                });
                schoolSelectDialog.show(getSupportFragmentManager(), schoolSelectDialog.getTag());
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are trimmed before validation, so input made only of spaces counts as
                // empty.
                String schoolName = edtSchoolName.getText().toString().trim();
                String childName = edtName.getText().toString().trim();
                String classSession = edtClassSession.getText().toString().trim();
                String fatherNo = edtFatherNo.getText().toString().trim();
                String motherNo = edtMotherNo.getText().toString().trim();
                if (checkValidation(schoolName, childName, classSession, fatherNo, motherNo)) {
                    sendRequest(schoolName, childName, classSession, fatherNo, motherNo);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes the screen; the super call still runs for every item.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
