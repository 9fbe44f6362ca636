/*
 * Shows a form where a parent gives a child's name, school and class, an optional school phone,
 * and up to three attached files, and sends them through SuggestionViewModel.contactToHP.
 * Submitting trims the fields, and checkValidation stops at the first problem. getRequest then
 * builds the field map that is sent with the attachment path list, and the observer reports the
 * outcome and closes the screen on success. Attaching runs from the add tap through
 * permissionCheck, DialogImagePick and onActivityResult into attachImage, which may compress an
 * image on a background task before adding its path. attachmentFiles is handed to the adapter at
 * creation and is the list that the limit checks, removeAttachment and the request read.
 */
package in.welratro.parent.view.walkthrough;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import in.welratro.parent.R;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.AttachmentType;
import in.welratro.parent.utils.FilePath;
import in.welratro.parent.utils.ImgCompressReturnPathAsyncTask;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.commonadapter.AddAttachmentAdapter;
import in.welratro.parent.view.dialog.DialogImagePick;
import in.welratro.parent.view.helpline.SuggestionViewModel;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ContactUsFormActivity extends BaseActivity {

    @BindView(R.id.edt_name)
    public EditText edtChildName;
    @BindView(R.id.edt_school_name)
    public EditText edtSchoolName;
    @BindView(R.id.edt_class_name)
    public EditText edtClassName;
    @BindView(R.id.edt_school_mobile)
    public EditText edtSchoolMobile;
    @BindView(R.id.edt_reason)
    public EditText edtReason;
    @BindView(R.id.txt_add_attachment)
    public TextView txtAddAttachment;
    @BindView(R.id.recycle_attachment)
    public RecyclerView recyclerView;


    @BindView(R.id.btnSubmit)
    public Button btnSubmit;

    private AddAttachmentAdapter attachmentAdapter;
    /**
     * Holds local file paths, original or compressed; bindImages follows every change so the strip
     * redraws.
     */
    private ArrayList<String> attachmentFiles = new ArrayList<>();

    /**
     * Created on the first full permission grant and kept, so onActivityResult can ask it for the
     * camera file.
     */
    public DialogImagePick dialogImagePick;

    public PermissionHelper permissionHelper;

    private SuggestionViewModel suggestionViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us_form;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must come before anything below touches the annotated fields; the decor view is
        // the root searched for their ids.
        ButterKnife.bind(this, getWindow().getDecorView());

        initToolBar();

        suggestionViewModel = new ViewModelProvider(this).get(SuggestionViewModel.class);

        // Attachments show as a horizontal strip.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        attachmentAdapter = new AddAttachmentAdapter(this, attachmentFiles);
        recyclerView.setAdapter(attachmentAdapter);

        txtAddAttachment.setOnClickListener(v -> {
            // The limit of three is checked when the picker opens, and again when a compressed
            // image is returned. With three files a toast is shown instead, its message formatted
            // with 3.
            if (attachmentFiles.size() < 3) {
                permissionCheck();
            } else {
                showToastWarning(MessageFormat.format(getResources().getString(R.string.txt_cannot_add_image), 3));
            }
        });

        btnSubmit.setOnClickListener(v -> {
            // Values are trimmed, so input of only spaces counts as empty in checkValidation.
            final String childName = edtChildName.getText().toString().trim();
            final String schoolName = edtSchoolName.getText().toString().trim();
            final String className = edtClassName.getText().toString().trim();
            final String schoolMobile = edtSchoolMobile.getText().toString().trim();

            if (checkValidation(childName, schoolName, className, schoolMobile)) {
                contactToHP(childName, schoolName, className, schoolMobile);
            }
        });
    }

    private boolean checkValidation(String childName, String schoolName, String className, final String schoolMobile) {
        // Checks run in form order and only the first failure is shown. For example, a filled name
        // with a blank school shows the school message and returns false. The phone is optional
        // and is validated only when something was typed.
        if (TextUtils.isEmpty(childName)) {
            showSnackBarMsg("Please enter child's name.");
        } else if (TextUtils.isEmpty(schoolName)) {
            showSnackBarMsg("Please enter child's school name.");
        } else if (TextUtils.isEmpty(className)) {
            showSnackBarMsg("Please enter child's class name.");
        } else if (!TextUtils.isEmpty(schoolMobile) && !AppUtil.isValidPhoneNo(schoolMobile)) {
            showSnackBarMsg("Please enter valid school phone number.");
        } else {
            return true;
        }
        return false;
    }

    private void contactToHP(final String childName, final String schoolName, final String className, final String schoolMobile) {
        // The progress bar stays up until the observer gets a value; each submit tap calls
        // contactToHP again and observes what it returns.
        showProgressBar();
        suggestionViewModel.contactToHP(getRequest(childName, schoolName, className, schoolMobile), attachmentFiles).observe(this, new Observer<CommonModel>() {
            @Override
            public void onChanged(CommonModel commonModel) {
                // isFinishing keeps the result from updating a screen that is already closing.
                if (!isFinishing()) {
                    hideProgressBar();
                    // An error response takes precedence over the status message: a throwable goes
                    // to onFailureHandle, and otherwise its status goes to showError.
                    if (commonModel.getBaseErrorResponse() != null) {
                        if (commonModel.getBaseErrorResponse().getThrowable() != null) {
                            onFailureHandle(commonModel.getBaseErrorResponse().getThrowable());
                        } else {
                            showError(commonModel.getBaseErrorResponse().getStatus());
                        }
                    } else {
                        // Success thanks the user and closes the form. Failed shows the first
                        // value of the field error map. Any other status asks the user to try
                        // again.
                        if (commonModel.getStatusMessage().equalsIgnoreCase("Success")) {
                            showToastSuccess("Thank you for the details. We will check the details and get back to you.");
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

    private Map<String, Object> getRequest(String childName, String schoolName, String className, String schoolMobile) {
        Map<String, Object> requestMap = new HashMap<>();
        // school_number may be an empty string, since the phone field is optional; the attachments
        // are not in this map but are passed beside it.
        requestMap.put("student_name", childName);
        requestMap.put("school_name", schoolName);
        requestMap.put("class_name", className);
        requestMap.put("school_number", schoolMobile);
        requestMap.put("message_type", "ContactToHP");
        requestMap.put("message_sub_type", "ContactToHP");
        return requestMap;
    }

    private void permissionCheck() {
        if (permissionHelper == null) {
            // Created once with request code 555 for storage and camera permissions and then
            // reused; onRequestPermissionsResult forwards to it so these callbacks fire.
            permissionHelper = new PermissionHelper(this, PermissionHelper.getStoragePermissionWithCamera(), 555);
        }
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // The picker dialog is created on the first grant and reused after that.
                if (dialogImagePick == null)
                    dialogImagePick = new DialogImagePick(ContactUsFormActivity.this);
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

    private void attachImage(final String attachmentPath) {
        // A path without a file extension is dropped with no message.
        if (AppUtil.hasFileExtension(attachmentPath)) {
            // Images for which AppUtil.is300KB returns true are compressed on a background task,
            // and only the output path is kept. Other files are added at once, without repeating
            // the three-file check.
            if (AppUtil.attachmentType(attachmentPath) == AttachmentType.IMAGE && AppUtil.is300KB(attachmentPath)) {
                ImgCompressReturnPathAsyncTask myTask = new ImgCompressReturnPathAsyncTask();
                myTask.listener = new ImgCompressReturnPathAsyncTask.MyListener() {
                    @Override
                    public void getResponse(final String outputPath) {
                        // A null output path from compression is dropped without telling the user.
                        if (outputPath != null) {
                            if (attachmentFiles.size() >= 3) {
                                showToastWarning(MessageFormat.format(getResources().getString(R.string.txt_cannot_add_image), 3));
                                return;
                            }
                            attachmentFiles.add(outputPath);
                            bindImages();
                        }
                    }
                };
                myTask.execute(attachmentPath);
            } else {
                attachmentFiles.add(attachmentPath);
                bindImages();
            }
        }
    }

    public void bindImages() {
        // The adapter is null only before onCreate has built it.
        if (attachmentAdapter != null) {
            attachmentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the form; super still runs for every item.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For GALLERY, data carries the picked item's Uri, which is resolved to a path. CAMERA carries no
        // data, and the file comes from dialogImagePick.
        if (requestCode == DialogImagePick.GALLERY && resultCode == Activity.RESULT_OK && data != null) {
            try {
                // FilePath.getPath resolves the picked Uri to a file path; any failure there or in
                // attachImage shows the try-again toast.
                String imagePath = FilePath.getPath(ContactUsFormActivity.this, data.getData());
                attachImage(imagePath);
            } catch (Exception e) {
                Log.d("Error", "Exception");
                showToastWarning(getResources().getString(R.string.tryAgain));
            }
        } else if (requestCode == DialogImagePick.CAMERA && resultCode == Activity.RESULT_OK) {
            try {
                // Any exception here, including an unset dialogImagePick, is logged, the result is
                // dropped and the user is told.
                File file = dialogImagePick.getCameraFile();
                if (file != null) {
                    attachImage(file.getPath());
                }
            } catch (Exception e) {
                Log.d("Error", "Exception");
                showToastWarning(getResources().getString(R.string.tryAgain));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionHelper is null until the add tap first runs permissionCheck, so a result that
        // arrives earlier is ignored here.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void removeAttachment(String _item) {
        // Removes the first entry equal to _item; an unknown path changes nothing, but the strip
        // is still redrawn.
        attachmentFiles.remove(_item);
        bindImages();
    }


}
