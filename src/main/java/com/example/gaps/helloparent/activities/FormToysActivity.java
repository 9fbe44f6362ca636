/*
 * Collects a toy review whose image is uploaded as soon as it is picked, then shares it on the
 * timeline and sends the form data. Picking an image goes through a storage permission request and
 * a gallery chooser, then onActivityResult and updateFile. updateFile uploads the file as
 * multipart and stores the returned Attachment in arrayImage, the state that cancel and save also
 * read. Save needs an uploaded image. It first creates a timeline post from timelineBody and the
 * attachment JSON, and only when that succeeds does sendData post the form.
 */
package com.example.gaps.helloparent.activities;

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

public class FormToysActivity extends BaseActivity {

    /**
     * Set once in onCreate by getTimelineBody and used unchanged as the text of the timeline post.
     */
    String timelineBody;
    /**
     * Stays "Yes" unless the user checks a radio button; after that it holds that button's label
     * text.
     */
    String recommendedTo = "Yes";

    @BindView(R.id.txt_upload_toy)
    TextView txtUploadToy;
    @BindView(R.id.txt_share_below)
    TextView txtShareBelow;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.txt_recommended)
    TextView txtRecommended;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.edt_cost)
    EditText edtCost;
    @BindView(R.id.edt_review)
    EditText edtReview;

    @BindView(R.id.img_upload_toy)
    ImageView imgUploadToy;
    @BindView(R.id.img_cancel_toy)
    ImageView imgCancelToy;
    @BindView(R.id.img_toy_pick)
    ImageView imgToyPick;
    @BindView(R.id.layout_image_show)
    FrameLayout layoutImageShow;

    /**
     * Holds at most one attachment, because the upload callback clears the list before adding and
     * cancel empties it. Save reads only index 0.
     */
    ArrayList<Attachment> arrayImage = new ArrayList<>();
    /**
     * Request code that onActivityResult matches to recognise the gallery chooser's result.
     */
    private static int GALLERY_RESULT = 123;
    /**
     * Kept in a field so onRequestPermissionsResult can forward results to the helper made by the
     * latest pick tap.
     */
    PermissionHelper permissionHelper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_toys);
        ButterKnife.bind(this);
        initToolBar();
        MainApplication.getInstance().trackScreenView("Form Toys");
        MainApplication.getInstance().setFontSemiBold(txtShareBelow);
        MainApplication.getInstance().setFontRegular(txtUploadToy);
        MainApplication.getInstance().setFontRegular(txtRecommended);
        MainApplication.getInstance().setFontRegular(btnSave);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The group is re-read instead of using the callback's id argument. An id of -1
                // means nothing is checked, and then recommendedTo keeps its previous value.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                if (selectedId != -1) {
                    RadioButton checkedButton = (RadioButton) findViewById(selectedId);
                    recommendedTo = checkedButton.getText().toString();
                }
            }
        });

        // Built before any save tap, so the post text reflects the user summary as it was when the
        // screen opened.
        getTimelineBody();
        imgToyPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGalleryImage();
            }
        });
        imgCancelToy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets to the no-image state, so validation fails again until another upload
                // completes.
                arrayImage.clear();
                imgUploadToy.setImageResource(R.drawable.attach);
                imgCancelToy.setVisibility(View.GONE);
                layoutImageShow.setVisibility(View.GONE);
                imgToyPick.setVisibility(View.VISIBLE);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().trackEvent("Form Toys", "Click", "Tab to save Form Toys");
                // validationCheck guarantees at least one attachment before get(0) is read below.
                if (validationCheck()) {
                    final FormDataSend formData = new FormDataSend();
                    formData.Image = new ArrayList<>();
                    formData.Image.add(arrayImage.get(0).getUrl());
                    // Cost and Review are only assigned when they are non-blank after trimming;
                    // otherwise they keep whatever FormDataSend starts with.
                    if (!edtCost.getText().toString().trim().isEmpty()) {
                        formData.Cost = edtCost.getText().toString().trim();
                    }
                    if (!edtReview.getText().toString().trim().isEmpty()) {
                        formData.Review = edtReview.getText().toString().trim();
                    }
                    formData.RecommendToOthers = recommendedTo;
                    // The flag is true because the timeline post is always made before this data
                    // is sent.
                    formData.ShareOnTimeline = true;
                    // Order matters: sendData runs only from the success branch of the timeline
                    // call, so a failed post sends no form data.
                    shareTimeline(timelineBody, arrayImage, formData);
                }
            }
        });
    }

    private void getTimelineBody() {
        UserSummary user = AppUtil.getUserSummary();
        // With a non-blank name, the first space-separated token is used, so "Sam Lee" gives "Sam
        // has liked…". A null user or a null or blank name falls back to the fixed first-person
        // text.
        if (user != null && user.getName() != null && !user.getName().trim().isEmpty()) {
            String firstName = user.getName();
            firstName = firstName.split(" ")[0];
            timelineBody = firstName + " has liked and recommended this toy for his child.";
        } else {
            timelineBody = "I liked this toy for my child and recommend it for other children as well.";
        }
    }

    private void shareTimeline(String body, ArrayList<Attachment> attachments, final FormDataSend dataSend) {
        showProgressBar();
        // The whole attachment list is serialised with Gson and passed as the last argument, with
        // the user id and the body text. The three middle arguments are null.
        String attachmentJson = new Gson().toJson(attachments);
        TimeLineServices timeLineServices = new TimeLineServices();
        Call<ResponseBody> call = timeLineServices.createPostImage(AppUtil.getUserId(), body, null, null, null, attachmentJson);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Once the activity is finishing, the response is ignored, so no progress bar,
                // toast or next request touches a closing screen.
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        AppUtil.showToastSuccess(getApplicationContext(), getResources().getString(R.string.txt_success_share_on_timeline));
                        // send data after successfully share on timeline
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendData(dataSend);
                            }
                        });
                    } else
                        showError(response);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures are handed to the base class handler.
                onFailureHandle(t);
            }
        });
    }

    private void sendData(FormDataSend dataSend) {
        showProgressBar();
        UserService service = new BaseService().getRestClient().create(UserService.class);
        // The form is posted under the key "ParentToyPurchaseFormData". A non-2xx reply goes to
        // showError and leaves the user on the form.
        Call<ResponseBody> call = service.sendFormData("ParentToyPurchaseFormData", dataSend);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        AppUtil.showToastSuccess(getApplicationContext(), "Successfully sent.");
                        // This flag is set before TimeLineActivity opens. finish() then removes
                        // this form from the back stack.
                        AppConstants.TimeLineRefreshBottom = true;
                        startActivity(new Intent(getApplicationContext(), TimeLineActivity.class));
                        finish();
                    } else
                        showError(response);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFailureHandle(t);
            }
        });
    }

    //============================= Form Validation ======================================//

    private boolean validationCheck() {
        // An uploaded image is the only required input. Cost, review and recommendation may be
        // left as they are.
        boolean isValid = true;

        if (arrayImage.size() == 0) {
            isValid = false;
            showToastError(getResources().getString(R.string.txt_please_select_toy_image));
        }
        return isValid;
    }

    //========================================= Pick Image From Gallery ================================//

    private void getGalleryImage() {
        // A new helper is made on every tap, asking for both storage permissions with request code
        // 444.
        permissionHelper = new PermissionHelper(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 444);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                MainApplication.getInstance().trackEvent("Form Toys", "Click", "click to select the picture of toy.");
                // ACTION_GET_CONTENT is limited to images. EXTRA_MIME_TYPES is added on KitKat and
                // later, and the read-URI grant flag above API 22.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    String[] mimeTypes = {"image/*"};
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                }
                intent.setDataAndTypeAndNormalize(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                startActivityForResult(Intent.createChooser(intent, "Select Image"), GALLERY_RESULT);
            }

            // Partial grants and plain denials do nothing. Only a denial by the system shows the
            // warning toast.
            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {
            }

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
        // Before the first pick tap permissionHelper is null, so results are passed only to super.
        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for GALLERY_RESULT that carries data is handled; cancelled picks do
        // nothing.
        if (requestCode == GALLERY_RESULT && resultCode == RESULT_OK && data != null) {
            // A null data URI, or one whose string starts with the docs storage prefix, gets the
            // warning toast. Other URIs are resolved to a file path, and a null path is silently
            // ignored.
            if (data.getData() != null
                    && !data.getData().toString().startsWith("content://com.google.android.apps.docs.storage/")) {
                final String path = FilePath.getPath(this, data.getData());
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

    private void updateFile(final String filePath) {
        showProgressBar();
        try {
            // Each upload gets a random UUID id. The target URL is the api_file_upload string
            // resource followed by "api/v1/attachments".
            final String uploadId = UUID.randomUUID().toString();
            MultipartUploadRequest request = new MultipartUploadRequest(getApplicationContext(), uploadId,
                    getResources().getString(R.string.api_file_upload) + "api/v1/attachments");
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // notification channel config is needed on Android 8.0 (API level 26) and above
                request.setNotificationConfig(AppUtil.getNotificationConfigFileUpload());
            }
            // The file goes in the multipart field "file", sent with the user's auth key. The
            // request is retried at most twice.
            request.addFileToUpload(filePath, "file"); //Adding file
            request.addHeader("Authorization", AppUtil.getAuthKey());
            request.setMaxRetries(2);
            request.setDelegate(new UploadStatusDelegate() {
                @Override
                public void onProgress(Context context, UploadInfo uploadInfo) {
                }

                @Override
                public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
                    hideProgressBar();
                    showToastError("try again later");
                }

                @Override
                public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
                    hideProgressBar();
                    // Only HTTP 200 counts as success. Any other code, or a null response, is
                    // treated as a failure.
                    if (serverResponse == null || serverResponse.getHttpCode() != 200) {
                        showToastError("try again later");
                    } else {
                        Log.e("onCompleted", serverResponse.getBodyAsString());
                        try {
                            Attachment attachment = GsonBuilderEntity.fromJson(serverResponse.getBodyAsString(), Attachment.class);
                            // The image is accepted only if the body parses into an Attachment
                            // with a non-null URL. That attachment then replaces the list
                            // contents, so validation passes.
                            if (attachment != null && attachment.getUrl() != null) {
                                arrayImage.clear();
                                arrayImage.add(attachment);
                                layoutImageShow.setVisibility(View.VISIBLE);
                                imgCancelToy.setVisibility(View.VISIBLE);

                                // The preview loads the local file path, not the uploaded URL,
                                // sized to 200 pixels with the attach icon as placeholder.
                                Glide.with(MainApplication.getAppContext()).load(filePath).placeholder(R.drawable.attach).override(200).into(imgUploadToy);
                            }
                        } catch (Exception e) {
                            showToastError("try again later");
                        }
                    }
                }

                @Override
                public void onCancelled(Context context, UploadInfo uploadInfo) {
                    hideProgressBar();
                    showToastError("try again later");
                }
            });
            request.startUpload(); //Starting the upload
        } catch (Exception exc) {
            hideProgressBar();
            showToastError("try again later");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the form; the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        // Returns the same layout that onCreate sets.
        return R.layout.activity_form_toys;
    }
}
