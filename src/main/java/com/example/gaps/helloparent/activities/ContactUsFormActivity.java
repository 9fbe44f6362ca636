/*
 * Collects a child's name, school and class, an optional teacher phone and up to three images,
 * then sends them as one contact message. Tapping the attachment icon opens a camera or gallery
 * choice, and each choice first asks for permissions through a PermissionHelper kept in a field.
 * onActivityResult compresses the picked or captured image in a background task, updateImage
 * uploads it, and a successful upload is appended to sendAttachmentList, the same list the adapter
 * draws. Submit runs Saripaar validation, and on success the text plus a JSON array of the
 * uploaded attachments goes to contactHP.
 */
package com.example.gaps.helloparent.activities;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.adapters.AddAttachmentAdapter;
import com.example.gaps.helloparent.domain.Attachment;
import com.example.gaps.helloparent.listener.GalleryPickListener;
import com.example.gaps.helloparent.services.UserService;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.CustomDialogImagePick;
import com.example.gaps.helloparent.utility.FilePath;
import com.example.gaps.helloparent.utility.ImgCompressReturnPathAsyncTask;
import com.example.gaps.helloparent.utility.PermissionHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsFormActivity extends BaseActivity implements Validator.ValidationListener {

    @BindView(R.id.childName)
    @NotEmpty(message = "Please enter your child's name")
    EditText childName;
    @BindView(R.id.childSchool)
    @NotEmpty(message = "Please enter your child's school")
    EditText childSchool;
    @BindView(R.id.childClass)
    @NotEmpty(message = "Please enter your child's class")
    EditText childClass;
    /**
     * No validation rule here, so an empty teacher phone is sent as an empty string.
     */
    @BindView(R.id.teacherPhone)
    EditText teacherPhone;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.recycle_attachment)
    RecyclerView recyclerViewAttachment;
    @BindView(R.id.addAttachment)
    ImageView imgAttachmentClick;
    @BindView(R.id.reasonEdit)
    EditText reasonEdit;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.text_school)
    TextView text_school;
    @BindView(R.id.text_class)
    TextView text_class;
    @BindView(R.id.text_phone)
    TextView text_phone;

    @BindView(R.id.text_reason)
    TextView text_reason;

    private Validator validator;
    private UserService userService;
    /**
     * Holds only attachments whose upload returned a Url; the adapter gets this same instance, so
     * adding to it and calling notifyDataSetChanged is what shows a new thumbnail.
     */
    private ArrayList<Attachment> sendAttachmentList;
    private AddAttachmentAdapter attachmentAdapter;
    /**
     * Replaced on every camera or gallery pick, so permission results are forwarded only to the
     * most recent request.
     */
    PermissionHelper permissionHelper;
    /**
     * Set just before the camera launches and read back when CAMERA_RESULT arrives; the camera
     * writes the photo into this file.
     */
    private File imageFile = null;

    private static String TAG = SuggestionsActivity.class.getName();
    /**
     * Request codes that tell the two results apart; cameraPick passes the literal 101, which must
     * stay equal to CAMERA_RESULT.
     */
    private static int CAMERA_RESULT = 101;
    private static int GALLERY_RESULT = 102;

    /**
     * The list and service exist before onCreate, so the adapter built there never receives a null
     * list.
     */
    public ContactUsFormActivity() {
        sendAttachmentList = new ArrayList<>();
        userService = new UserService();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us_form);
        ButterKnife.bind(this);

        MainApplication.getInstance().trackScreenView("Contact us");

        initToolbar();

        recyclerViewAttachment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        attachmentAdapter = new AddAttachmentAdapter(this, sendAttachmentList);
        recyclerViewAttachment.setAdapter(attachmentAdapter);

        // The Validator reads the Saripaar annotations on this activity's fields and reports back
        // through the two listener methods below.
        validator = new Validator(this);
        validator.setValidationListener(this);

        MainApplication.getInstance().setFontRegular(text_name);
        MainApplication.getInstance().setFontRegular(childName);
        MainApplication.getInstance().setFontRegular(text_school);
        MainApplication.getInstance().setFontRegular(childSchool);
        MainApplication.getInstance().setFontRegular(text_class);
        MainApplication.getInstance().setFontRegular(childClass);
        MainApplication.getInstance().setFontRegular(text_phone);
        MainApplication.getInstance().setFontRegular(teacherPhone);
        MainApplication.getInstance().setFontRegular(text_reason);
        MainApplication.getInstance().setFontRegular(reasonEdit);

        imgAttachmentClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At most three attachments: with three already uploaded the dialog is not opened
                // and the warning string gets 3 through MessageFormat.
                if (sendAttachmentList.size() < 3) {
                    showDialogBottomSheet();
                } else {
                    showToastWarning(MessageFormat.format(getResources().getString(R.string.txt_cannot_add_image), 3));
                }
            }
        });
    }

    private void showDialogBottomSheet() {
        CustomDialogImagePick customDialog = new CustomDialogImagePick(this);
        customDialog.setOnClickListener(new GalleryPickListener() {
            @Override
            public void onCameraClick(View v) {
                cameraPick();
            }

            @Override
            public void onGalleryClick(View v) {
                imagePick();
            }
        });
        customDialog.show();
    }

    private void imagePick() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                MainApplication.getInstance().trackEvent("Child Profile", "Click", "Image pick");

                // Request code 444 belongs to this helper; storing it in the field lets
                // onRequestPermissionsResult route the grant back to the callback below.
                permissionHelper = new PermissionHelper(ContactUsFormActivity.this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, 444);

                permissionHelper.request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = null;
                        intent = new Intent();
                        intent.setType("image/*");
                        // setDataAndTypeAndNormalize sets the data URI and type together,
                        // replacing what setType alone set, so the picker is limited to
                        // external-storage images.
                        intent.setDataAndTypeAndNormalize(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        intent.setAction(Intent.ACTION_PICK);
                        if (Build.VERSION.SDK_INT > 22)
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        // The chosen image comes back to onActivityResult under GALLERY_RESULT.
                        startActivityForResult(Intent.createChooser(intent, "Select Picture"), GALLERY_RESULT);
                    }

                    @Override
                    public void onPermissionDenied() {
                        Log.d(TAG, "onPermissionDenied() called");
                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                        AppUtil.showToastWarning(ContactUsFormActivity.this, getResources().getString(R.string.txt_allow_require_permission));

                    }

                    // Left empty: a partial grant does nothing, and only onPermissionGranted
                    // launches the picker.
                    @Override
                    public void onIndividualPermissionGranted(String[] grantedPermission) {

                    }
                });
            }
        });
    }

    private void cameraPick() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainApplication.getInstance().trackEvent("Child Profile", "Click", "Camera pick");

                permissionHelper = new PermissionHelper(ContactUsFormActivity.this, new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, 555);

                permissionHelper.request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The target file is created before launch so its path is known when the
                        // result arrives, since the camera returns no data intent with
                        // EXTRA_OUTPUT.
                        imageFile = AppUtil.createImageFileWelraTro();

                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                        } else {
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.
                                    getUriForFile(ContactUsFormActivity.this, "in.welratro.parent.provider", imageFile));
                        }

                        // The grant flags let the camera app write through the content URI it was
                        // given.
                        if (Build.VERSION.SDK_INT > 22) {
                            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }

                        startActivityForResult(takePictureIntent, 101);
                    }

                    @Override
                    public void onPermissionDenied() {
                        Log.d(TAG, "onPermissionDenied() called");
                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                        AppUtil.showToastWarning(ContactUsFormActivity.this, getResources().getString(R.string.txt_allow_require_permission));

                    }

                    @Override
                    public void onIndividualPermissionGranted(String[] grantedPermission) {

                    }
                });

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The null check covers a permission result arriving before any pick has created a helper.
        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both branches go path, then compression, then upload. A gallery URI that FilePath cannot
        // resolve to a path yields null and is silently skipped; a thrown exception shows a toast
        // only in the gallery branch.
        if (requestCode == GALLERY_RESULT && resultCode == RESULT_OK && data != null) {
            if (!isFinishing()) {
                try {
                    String filePath = FilePath.getPath(ContactUsFormActivity.this, data.getData());
                    if (filePath != null) {
                        ImgCompressReturnPathAsyncTask imgCompressReturnPathAsyncTask = new ImgCompressReturnPathAsyncTask();
                        // The task hands the compressed file's path to this listener; a null path
                        // means nothing is uploaded.
                        imgCompressReturnPathAsyncTask.listener = new ImgCompressReturnPathAsyncTask.MyListener() {
                            @Override
                            public void getResponse(String response) {
                                if (response != null)
                                    updateImage(response);
                            }
                        };
                        imgCompressReturnPathAsyncTask.execute(filePath);
                    }

                } catch (Exception e) {
                    Log.d(TAG, "Exception");
                    showToastError("Unable to attach the selected image");
                }
            }

        } else if (requestCode == CAMERA_RESULT && resultCode == RESULT_OK && imageFile != null) {
            if (!isFinishing()) {
                try {
                    String filePath = imageFile.getAbsolutePath();
                    if (filePath != null) {
                        ImgCompressReturnPathAsyncTask imgCompressReturnPathAsyncTask = new ImgCompressReturnPathAsyncTask();
                        imgCompressReturnPathAsyncTask.listener = new ImgCompressReturnPathAsyncTask.MyListener() {
                            @Override
                            public void getResponse(String response) {
                                if (response != null)
                                    updateImage(response);
                            }
                        };
                        imgCompressReturnPathAsyncTask.execute(filePath);
                    }

                } catch (Exception e) {
                    Log.d(TAG, "Exception");
                }
            }
        }
    }

    private void bindAttachment() {
        if (!isFinishing() && attachmentAdapter != null)
            attachmentAdapter.notifyDataSetChanged();
    }

    /**
     * Uploads the file as the multipart part "attachment". A non-success response or a body
     * without Url is dropped without a message, and the progress bar is hidden in every callback
     * unless the activity is finishing.
     */
    private void updateImage(final String filePath) {
        showProgressBar();
        userService.saveAttachment(AppUtil.getMultiPartByPath("attachment", filePath))
                .enqueue(new Callback<Attachment>() {
                    @Override
                    public void onResponse(Call<Attachment> call, Response<Attachment> response) {

                        if (!isFinishing()) {
                            hideProgressBar();

                            if (!response.isSuccessful()) {
                                return;
                            }

                            Attachment attachment = response.body();

                            if (attachment == null || attachment.Url == null)
                                return;

                            // Keeps the local compressed path next to the server Url before the
                            // attachment joins the list.
                            attachment.UrlLocal = filePath;
                            sendAttachmentList.add(attachment);

                            bindAttachment();
                        }
                    }

                    @Override
                    public void onFailure(Call<Attachment> call, Throwable t) {
                        if (!isFinishing()) {
                            hideProgressBar();
                            Log.d("Error", "Exception");
                        }
                    }
                });
    }

    /**
     * Only starts validation; whether the form is sent depends on which listener method the
     * Validator calls.
     */
    @OnClick(R.id.btnSubmit)
    public void submitForm() {
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        showProgressBar();

        Gson gson = new Gson();
        // The whole attachment list becomes a JSON array string for the request; with no
        // attachments it is "[]".
        JsonArray jsonArray = gson.toJsonTree(sendAttachmentList).getAsJsonArray();
        String text = "New message from unmapped user\n Child Name: " + childName.getText().toString() + "\n Child School: " + childSchool.getText().toString() + "\n Child Class: " + childClass.getText().toString();

        userService.contactHP(text, teacherPhone.getText().toString(), jsonArray.toString()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!isFinishing()) {
                    hideProgressBar();
                    // Success closes the form; a non-success response goes to showError and leaves
                    // the form open with its entries for another try.
                    if (response.isSuccessful()) {
                        showToastSuccess("Thank you for the details. We will check the details and get back to you.");

                        finish();
                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures are handled by the base activity's onFailureHandle.
                onFailureHandle(t);
            }
        });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        hideProgressBar();
        // Each error goes onto its own EditText through setError, so several empty fields are
        // flagged together; errors on other views become toasts.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                showToastError(message);
            }
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow closes the form; the call still falls through to the
            // superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
