/*
 * Collects a suggestion, a category from a radio group and up to 3 attachments, then sends them
 * through SuggestionViewModel.sendSuggestionToHp. attachmentFiles is the same list the
 * AddAttachmentAdapter was built with, so each change is followed by notifyDataSetChanged through
 * bindImages. Attachments flow from the attachment button through permissionCheck and
 * DialogImagePick to onActivityResult and attachImage, which may compress in the background before
 * adding. Permission results are passed on to PermissionHelper. checkActive hides the send area
 * when the student or school is deactivated.
 */
package in.welratro.parent.view.suggestions;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.Student;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.AttachmentType;
import in.welratro.parent.utils.FilePath;
import in.welratro.parent.utils.ImgCompressReturnPathAsyncTask;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.base.BaseNavigationActivity;
import in.welratro.parent.view.commonadapter.AddAttachmentAdapter;
import in.welratro.parent.view.dialog.DialogImagePick;
import in.welratro.parent.view.helpline.SuggestionViewModel;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SuggestionsActivity extends BaseNavigationActivity {

    @BindView(R.id.schoolName)
    public TextView txtSchoolName;

    @BindView(R.id.edt_feedback)
    public EditText edtFeedback;

    @BindView(R.id.btn_send)
    public ImageView btnSend;

    @BindView(R.id.btn_attachment)
    public ImageView btnAttachment;

    @BindView(R.id.radio_group)
    public RadioGroup radioGroup;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.txt_not_active)
    public TextView txtNoActive;

    @BindView(R.id.layoutSend)
    public RelativeLayout layoutSend;

    private AddAttachmentAdapter addAttachmentAdapter;

    /**
     * Shared by reference with AddAttachmentAdapter; mutate it only through paths that then notify
     * the adapter.
     */
    public ArrayList<String> attachmentFiles = new ArrayList<>();
    public PermissionHelper permissionHelper;
    public SuggestionViewModel suggestionViewModel;
    public DialogImagePick dialogImagePick;

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestions;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Views must be bound before initSideMenu and the listener setup below, which use the
        // bound fields.
        ButterKnife.bind(this, getWindow().getDecorView());
        initSideMenu();

        suggestionViewModel = new ViewModelProvider(this).get(SuggestionViewModel.class);

        // Attachments are laid out in one horizontal row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        addAttachmentAdapter = new AddAttachmentAdapter(this, attachmentFiles);
        recyclerView.setAdapter(addAttachmentAdapter);

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is on trimmed text, but the untrimmed text is sent: "   " shows the
                // snackbar, while " hi " is sent as " hi ".
                if (!edtFeedback.getText().toString().trim().isEmpty()) {
                    // With nothing checked the id is -1, findViewById gives null, and "App
                    // Feedback" is used; that label matches no case in getRequest, so no category
                    // flag is added.
                    RadioButton selectedRadioButton = findViewById(radioGroup.getCheckedRadioButtonId());
                    sendSuggestion(edtFeedback.getText().toString(), selectedRadioButton != null ? selectedRadioButton.getText().toString() : "App Feedback");
                } else {
                    showSnackBarMsg("Please enter Suggestion");
                }
            }
        });

        btnAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit of 3 is checked here, and again when a compressed image is returned.
                if (attachmentFiles.size() < 3) {
                    permissionCheck();
                } else {
                    // The warning string is formatted with the same limit of 3.
                    showToastWarning(MessageFormat.format(getResources().getString(R.string.txt_cannot_add_image), 3));
                }
            }
        });
        checkActive();
    }

    private void checkActive() {
        Student student = AppUtil.getStudentById();
        if (student != null) {
            txtSchoolName.setText(AppUtil.isObjectNotNullOrEmpty(student.getSchoolName()) ? student.getSchoolName() : "");
            // Example: school active but student deactivated hides the send area, shows
            // txtNoActive and picks the fee text below.
            layoutSend.setVisibility(student.isSchoolDeactivated() || student.isDeactivated() ? View.GONE : View.VISIBLE);
            txtNoActive.setVisibility(student.isSchoolDeactivated() || student.isDeactivated() ? View.VISIBLE : View.GONE);
            txtNoActive.setText(student.isSchoolDeactivated() ? getResources().getString(R.string.txt_school_deactivate) : getResources().getString(R.string.text_child_deactivated_for_fee));
        } else {
            layoutSend.setVisibility(View.VISIBLE);
        }
    }

    private void permissionCheck() {
        // Created once with request code 555 and reused, so onRequestPermissionsResult can pass
        // results to the same helper.
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(this, PermissionHelper.getStoragePermissionWithCamera(), 555);
        }
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // Kept in a field so onActivityResult can read getCameraFile from the same dialog
                // instance.
                if (dialogImagePick == null) {
                    dialogImagePick = new DialogImagePick(SuggestionsActivity.this);
                }
                dialogImagePick.show();
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {
            }

            @Override
            public void onPermissionDenied() {
                showToastWarning("Please allow required storage/gallery permissions under Settings.");
            }

            @Override
            public void onPermissionDeniedBySystem() {
                showToastWarning("Please allow required storage/gallery permissions under Settings.");
            }
        });
    }

    public void bindImages() {
        // The null check covers calls made before onCreate creates the adapter.
        if (addAttachmentAdapter != null) {
            addAttachmentAdapter.notifyDataSetChanged();
        }
    }

    public void removeAttachment(String filePath) {
        // Removes the first entry equal to filePath; the list is left unchanged if there is none.
        attachmentFiles.remove(filePath);
        bindImages();
    }

    /**
     * Paths with no file extension are dropped without notice. Images that AppUtil.is300KB flags
     * are compressed in the background, and the returned path is added only when it is non-null
     * and fewer than 3 files are attached.
     * Every other file is added as is.
     */
    private void attachImage(String path) {
        if (AppUtil.hasFileExtension(path)) {
            if (AppUtil.attachmentType(path) == AttachmentType.IMAGE && AppUtil.is300KB(path)) {
                ImgCompressReturnPathAsyncTask imgCompressAsyncTask = new ImgCompressReturnPathAsyncTask();
                imgCompressAsyncTask.listener = new ImgCompressReturnPathAsyncTask.MyListener() {
                    @Override
                    public void getResponse(String filePath) {
                        // A null path from compression adds nothing and shows no message.
                        if (filePath != null) {
                            if (attachmentFiles.size() >= 3) {
                                showToastWarning(MessageFormat.format(getResources().getString(R.string.txt_cannot_add_image), 3));
                                return;
                            }
                            attachmentFiles.add(filePath);
                            bindImages();
                        }
                    }
                };
                imgCompressAsyncTask.execute(path);
            } else {
                attachmentFiles.add(path);
                bindImages();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // GALLERY carries a picked Uri, resolved here to a file path. CAMERA has no data check because
        // the file comes from dialogImagePick's camera file, not from the intent.
        if (requestCode == DialogImagePick.GALLERY && resultCode == RESULT_OK && data != null) {
            try {
                // FilePath.getPath resolves the picked Uri; any exception here ends in the
                // try-again toast and nothing is attached.
                Uri uri = data.getData();
                String filePath = FilePath.getPath(this, uri);
                attachImage(filePath);

            } catch (Exception e) {
                Log.d("Error", "Exception");
                showToastWarning(getResources().getString(R.string.tryAgain));
            }
        } else if (requestCode == DialogImagePick.CAMERA && resultCode == RESULT_OK) {
            try {
                File mFile = dialogImagePick.getCameraFile();
                // A null camera file adds nothing.
                if (mFile != null)
                    attachImage(mFile.getPath());
            } catch (Exception e) {
                Log.d("Error", "Exception");
                showToastWarning(getResources().getString(R.string.tryAgain));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Home finishes the activity but still passes the item to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void sendSuggestion(String body, String selectedOption) {
        showProgressBar();
        // The live attachmentFiles list is passed together with the request map built by
        // getRequest.
        suggestionViewModel.sendSuggestionToHp(getRequest(body, selectedOption), attachmentFiles).observe(this, new Observer<CommonModel>() {
            @Override
            public void onChanged(CommonModel commonModel) {
                if (!isFinishing()) {
                    hideProgressBar();
                    // A transport error goes to onFailureHandle when it carries a throwable,
                    // otherwise to showError with its status.
                    if (commonModel.getBaseErrorResponse() != null) {
                        if (commonModel.getBaseErrorResponse().getThrowable() != null) {
                            onFailureHandle(commonModel.getBaseErrorResponse().getThrowable());
                        } else
                            showError(commonModel.getBaseErrorResponse().getStatus());
                    } else if (commonModel.getStatusMessage().equalsIgnoreCase("Success")) {
                        showToastSuccess(getResources().getString(R.string.txt_thank_share_feedback));
                        edtFeedback.setText("");
                        attachmentFiles.clear();
                        addAttachmentAdapter.notifyDataSetChanged();
                    } else if (commonModel.getStatusMessage().equalsIgnoreCase("Failed")) {
                        // On "Failed", only the first field error from the map is shown.
                        showToastWarning(AppUtil.getMapFirstValue(commonModel.getFieldErrorMessageMap()));
                    } else
                        showToastWarning(getResources().getString(R.string.tryAgain));
                }
            }
        });

    }

    /**
     * Example: body "hi" with "Suggestion" gives body, is_feature_suggestion true, student_id and
     * selected_school_id; any other label adds only body and the two ids.
     */
    private Map<String, Object> getRequest(String body, String selectedOption) {
        Map<String, Object> request = new HashMap<>();
        request.put("body", body);
        switch (selectedOption) {
            case "Complain":
                request.put("is_complain", true);
                break;
            case "Suggestion":
                request.put("is_feature_suggestion", true);
                break;
            case "Feedback":
                request.put("is_app_feedback", true);
                break;
        }
        request.put("student_id", AppUtil.getStudentId());
        request.put("selected_school_id", AppUtil.getSchoolId());
        return request;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Null until the attachment button is first used; before that, results are only passed to
        // the superclass.
        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
