/*
 * Runs a book-recommendation form: the user picks an image from the gallery, chooses a
 * recommendation answer and may add a review, then saves. Picking an image goes through a
 * storage-permission request, the system content picker, conversion of the returned URI to a file
 * path, and a background multipart upload whose parsed Attachment becomes the single entry of
 * arrayImage. Saving needs that attachment: it first posts to the timeline with the attachment
 * list as JSON, and only when that post succeeds sends the form data. When the form call succeeds,
 * it sets a shared refresh flag, opens the timeline screen and finishes.
 */
package com.example.gaps.helloparent.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.gaps.helloparent.services.TimeLineServices;
import com.example.gaps.welratro.domain.FormDataSend;
import com.google.gson.Gson;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Attachment;
import in.welratro.parent.model.UserSummary;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.UserService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.FilePath;
import in.welratro.parent.utils.GsonBuilderEntity;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.timeline.TimeLineActivity;

import java.util.ArrayList;
import java.util.UUID;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadStatusDelegate;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormBooksActivity extends BaseActivity {
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult to recognise
     * the image-picker result.
     */
    private static int GALLERY_RESULT = 123;//result gallery constant

    @BindView(R.id.txt_share_below)
    TextView txtShareBelow;
    @BindView(R.id.edt_review)
    EditText edtReview;
    @BindView(R.id.txt_recommended)
    TextView txtRecommended;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    /**
     * Holds the displayed text of the last checked radio button; stays "Yes" until the user
     * changes the selection.
     */
    String recommendedTo = "Yes";
    @BindView(R.id.img_upload_book)
    ImageView imgUploadBook;
    @BindView(R.id.img_cancel_book)
    ImageView imgCancelBook;
    @BindView(R.id.txt_upload_book)
    TextView txtUploadBook;
    @BindView(R.id.img_book_pick)
    ImageView imgBookPick;
    @BindView(R.id.layout_image_show)
    FrameLayout layoutImageShow;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Holds at most one uploaded attachment: a successful upload clears the list before adding,
     * and the cancel button empties it. Save is refused while it is empty.
     */
    ArrayList<Attachment> arrayImage = new ArrayList<>();
    /**
     * Timeline post text, built once in onCreate from the user's first name.
     */
    String timelineBody;
    /**
     * Kept as a field so onRequestPermissionsResult can hand the system result back to the helper
     * that made the request.
     */
    PermissionHelper permissionHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_books);
        ButterKnife.bind(this);
        initToolBar();
        MainApplication.getInstance().trackScreenView("Form Books");

        MainApplication.getInstance().setFontSemiBold(txtShareBelow);
        MainApplication.getInstance().setFontRegular(txtRecommended);
        MainApplication.getInstance().setFontRegular(txtUploadBook);
        MainApplication.getInstance().setFontRegular(btnSave);

        // Reads the checked id from the group rather than using checkedId; -1 means nothing is
        // checked, and the previous value is then kept.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedId = group.getCheckedRadioButtonId();
                if (selectedId != -1) {
                    RadioButton radioButton = findViewById(selectedId);
                    recommendedTo = radioButton.getText().toString();
                }
            }
        });

        // Computed before any click so timelineBody is set by the time save is pressed.
        getTimelineBody();

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().trackEvent("Form Books", "Click", "Tab to save Form Books");
                // Validation guarantees arrayImage has an element, so get(0) below has an index 0
                // to read.
                if (validationCheck()) {
                    FormDataSend formDataSend = new FormDataSend();
                    // An empty or whitespace-only review is left unset on the form object and is
                    // not sent as an empty string.
                    if (!edtReview.getText().toString().trim().isEmpty()) {
                        formDataSend.Review = edtReview.getText().toString().trim();
                    }
                    formDataSend.RecommendToOthers = recommendedTo;
                    formDataSend.Image = new ArrayList<>();
                    formDataSend.Image.add(arrayImage.get(0).getUrl());
                    formDataSend.ShareOnTimeline = true;
                    shareTimeline(timelineBody, arrayImage, formDataSend);
                }
            }
        });

        imgBookPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getGalleryImage();
            }
        });

        // Undoes a selected image: the attachment is dropped and the preview goes back to the
        // picker state, so a later save fails validation until a new image is uploaded.
        imgCancelBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                arrayImage.clear();
                imgUploadBook.setImageResource(R.drawable.attach);
                imgCancelBook.setVisibility(View.GONE);
                layoutImageShow.setVisibility(View.GONE);
                imgBookPick.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Uses the text before the first space of the user's name, so "A B" gives "A has liked and
     * recommended this book for his child." A missing, null or blank name falls back to a
     * first-person sentence.
     */
    private void getTimelineBody() {
        UserSummary user = AppUtil.getUserSummary();
        if (user != null && user.getName() != null && !user.getName().trim().isEmpty()) {
            timelineBody = user.getName().split(" ")[0] + " has liked and recommended this book for his child.";
        } else {
            timelineBody = "I liked this book and recommend it for other kids as well.";
        }
    }

    /**
     * First of two chained calls: the timeline post is made with the attachment list serialised by
     * Gson, and sendData runs only after an HTTP success. If the form call later fails, the
     * timeline post already made is not undone.
     */
    private void shareTimeline(String description, ArrayList<Attachment> imagedata, final FormDataSend formDataSend) {
        showProgressBar();
        String attachmentJson = new Gson().toJson(imagedata);
        TimeLineServices services = new TimeLineServices();
        Call<ResponseBody> postCall = services.createPostImage(AppUtil.getUserId(), description, null, null, null, attachmentJson);
        postCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Responses that arrive while the activity is finishing are ignored, so no toast
                // or follow-up call starts from a closing screen.
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        AppUtil.showToastSuccess(getApplicationContext(), getResources().getString(R.string.txt_success_share_on_timeline));
                        //hit api for send form data
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendData(formDataSend);
                            }
                        });
                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFailureHandle(t);
            }
        });
    }

    /**
     * Sends the form under the "ParentBookPurchaseFormData" key. On success it raises the timeline
     * refresh flag, opens TimeLineActivity and finishes this screen; on an HTTP error it shows the
     * error and the user stays on the form.
     */
    private void sendData(FormDataSend formDataSend) {
        showProgressBar();
        UserService userService = new BaseService().getRestClient().create(UserService.class);
        Call<ResponseBody> call = userService.sendFormData("ParentBookPurchaseFormData", formDataSend);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        AppUtil.showToastSuccess(getApplicationContext(), "Successfully sent.");
                        AppConstants.TimeLineRefreshBottom = true;
                        startActivity(new Intent(getApplicationContext(), TimeLineActivity.class));
                        finish();
                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFailureHandle(t);
            }
        });
    }

    /**
     * The only rule checked is that an uploaded image exists; review and recommendation may be
     * left at their defaults.
     */
    private boolean validationCheck() {
        if (arrayImage.size() == 0) {
            AppUtil.showToastError(getApplicationContext(), getResources().getString(R.string.txt_please_select_book_image));
            return false;
        }

        return true;
    }

    private void getGalleryImage() {
        // A new helper is created on each tap and replaces the field, so forwarded permission
        // results always go to the latest request.
        permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 444);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                MainApplication.getInstance().trackEvent("Form Books", "Click", "click to image attachment");
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // EXTRA_MIME_TYPES is added only on KitKat and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*"});
                }
                // setDataAndTypeAndNormalize sets both data and type, replacing the earlier
                // setType, and points the picker at external media images.
                intent.setDataAndTypeAndNormalize(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // required to read from content provider
                }
                startActivityForResult(Intent.createChooser(intent, "Select Image"), GALLERY_RESULT);
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {

            }

            // A plain denial does nothing; only a denial reported as by the system shows a
            // warning.
            @Override
            public void onPermissionDenied() {

            }

            @Override
            public void onPermissionDeniedBySystem() {
                showToastWarning(getResources().getString(R.string.txt_allow_require_permission));
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //transfer the result in permission helper library.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GALLERY_RESULT && resultCode == RESULT_OK && data != null) {
            if (data.getData() != null && !data.getData().toString().startsWith("content://com.google.android.apps.docs.storage/")) {
                final String path = FilePath.getPath(this, data.getData());
                // If FilePath cannot resolve a local path, nothing happens and no message is
                // shown.
                if (path != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateFile(path);
                        }
                    });
                }
            } else {
                showToastWarning("Attach file from internal and external storage only.");
            }
        }
    }

    /**
     * Uploads the file at path as the multipart field "file" with the auth header, under a random
     * UUID upload id. The target URL is the string resource followed by "api/v1/attachments". The
     * progress bar opened here is closed by each delegate outcome, or by the catch if building or
     * starting the request throws.
     */
    private void updateFile(final String path) {
        showProgressBar();
        try {
            String uploadId = UUID.randomUUID().toString();
            MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(getApplicationContext(), uploadId, getResources().getString(R.string.api_file_upload) + "api/v1/attachments");

            // The upload notification config is set only on Android O and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                multipartUploadRequest.setNotificationConfig(AppUtil.getNotificationConfigFileUpload());
            }
            multipartUploadRequest.addFileToUpload(path, "file");
            multipartUploadRequest.addHeader("Authorization", AppUtil.getAuthKey());

            // The request is retried up to two times before onError is reported.
            multipartUploadRequest.setMaxRetries(2);
            multipartUploadRequest.setDelegate(new UploadStatusDelegate() {
                @Override
                public void onProgress(final Context context, final UploadInfo uploadInfo) {

                }

                @Override
                public void onError(final Context context, final UploadInfo uploadInfo, final ServerResponse serverResponse, final Exception exception) {
                    hideProgressBar();
                    showToastError("try again later");
                }

                @Override
                public void onCompleted(final Context context, final UploadInfo uploadInfo, final ServerResponse serverResponse) {
                    hideProgressBar();
                    // Only HTTP 200 counts as success; any other code, such as 201, shows the
                    // retry toast.
                    if (serverResponse != null && serverResponse.getHttpCode() == 200) {
                        Log.e("onCompleted", serverResponse.getBodyAsString());
                        try {
                            // The response body must parse to an Attachment with a non-null URL;
                            // otherwise the previous attachment and preview stay as they were.
                            // Parse exceptions are caught and shown as the same retry toast.
                            Attachment attachmentMain = GsonBuilderEntity.fromJson(serverResponse.getBodyAsString(), Attachment.class);
                            if (attachmentMain != null && attachmentMain.getUrl() != null) {
                                arrayImage.clear();
                                arrayImage.add(attachmentMain);
                                layoutImageShow.setVisibility(View.VISIBLE);
                                imgCancelBook.setVisibility(View.VISIBLE);
                                // The preview loads the local file path rather than the returned
                                // URL, scaled to 200 pixels, with the attach drawable as
                                // placeholder.
                                Glide.with(MainApplication.getAppContext()).load(path).placeholder(R.drawable.attach).override(200).into(imgUploadBook);
                            }
                        } catch (Exception e) {
                            showToastError("try again later");
                        }
                    } else {
                        showToastError("try again later");
                    }
                }

                @Override
                public void onCancelled(final Context context, final UploadInfo uploadInfo) {
                    hideProgressBar();
                    showToastError("try again later");
                }
            });
            multipartUploadRequest.startUpload();
        } catch (Exception e) {
            hideProgressBar();
            showToastError("try again later");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, and the call still goes on to the superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        // Matches the layout passed to setContentView in onCreate.
        return R.layout.activity_form_books;
    }
}
