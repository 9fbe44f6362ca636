/*
 * Lets a parent upload one apparel photo, add optional cost and review text, pick a recommendation
 * answer and submit them. Picking first requests storage permission, then opens the system image
 * chooser; onActivityResult resolves a file path and updateFile uploads it as multipart. The
 * server's Attachment reply becomes the single entry in arrayImage. Saving needs that entry and
 * builds a FormDataSend, which goes first to a timeline post; sendData submits the form only after
 * that post succeeds, then opens the timeline screen and finishes. The radio listener and
 * getTimelineBody fill recommendedTo and timelineBody before save reads them.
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

public class FormApparelActivity extends BaseActivity {

    @BindView(R.id.txt_share_below)
    TextView txtShareBelow;
    @BindView(R.id.edt_cost)
    EditText edtCost;
    @BindView(R.id.edt_review)
    EditText edtReview;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.txt_recommended)
    TextView txtRecommended;
    @BindView(R.id.img_upload_apparel)
    ImageView imgUploadApparel;
    @BindView(R.id.img_cancel_apparel)
    ImageView imgCancelApparel;
    @BindView(R.id.txt_upload_apparel)
    TextView txtUploadApparel;
    @BindView(R.id.img_apparel_pick)
    ImageView imgApparelPick;
    @BindView(R.id.layout_image_show)
    FrameLayout layoutImageShow;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Holds "Yes" until the user changes the radio selection. The listener then copies the chosen
     * button's label text, so the value submitted is whatever that label reads.
     */
    String recommendedTo = "Yes";
    /**
     * Holds at most one Attachment: each successful upload clears it before adding, and the cancel
     * button empties it. The save handler reads index 0 only after validationCheck has confirmed
     * an entry exists.
     */
    ArrayList<Attachment> arrayImage = new ArrayList<>();
    /**
     * Request code that links the chooser started in getGalleryImage to its branch in
     * onActivityResult.
     */
    private static int GALLERY_RESULT = 123;
    /**
     * Set once in onCreate by getTimelineBody and used as the text of the timeline post on save.
     */
    String timelineBody;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_apparel);
        ButterKnife.bind(this);
        initToolBar();
        MainApplication.getInstance().trackScreenView("Form Apparel");

        MainApplication.getInstance().setFontRegular(txtUploadApparel);
        MainApplication.getInstance().setFontSemiBold(txtShareBelow);
        MainApplication.getInstance().setFontRegular(txtRecommended);
        MainApplication.getInstance().setFontRegular(btnSave);


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedId = radioGroup.getCheckedRadioButtonId();
                // -1 means no button is checked, and in that case the previous recommendedTo value
                // is kept.
                if (selectedId != -1) {
                    RadioButton radioButton = findViewById(selectedId);
                    recommendedTo = radioButton.getText().toString();
                }
            }
        });

        // Runs before any click handler is attached, so timelineBody is ready by the time save can
        // be pressed.
        getTimelineBody();

        imgApparelPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGalleryImage();
            }
        });
        imgCancelApparel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back to the no-image state. With arrayImage empty, validationCheck blocks
                // saving until a new upload succeeds.
                arrayImage.clear();
                imgUploadApparel.setImageResource(R.drawable.attach);
                imgCancelApparel.setVisibility(View.GONE);
                layoutImageShow.setVisibility(View.GONE);
                imgApparelPick.setVisibility(View.VISIBLE);
            }
        });


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().trackEvent("Form Toys", "Click", "Tab to save Form Toys");
                // validationCheck returns true only when arrayImage is non-empty, so get(0) below
                // cannot fail.
                if (validationCheck()) {
                    final FormDataSend formDataSend = new FormDataSend();
                    formDataSend.Image = new ArrayList<>();
                    formDataSend.Image.add(arrayImage.get(0).getUrl());

                    // Blank or whitespace-only input leaves Cost and Review unset, so no empty
                    // strings are sent.
                    if (!edtCost.getText().toString().trim().isEmpty())
                        formDataSend.Cost = edtCost.getText().toString().trim();

                    if (!edtReview.getText().toString().trim().isEmpty())
                        formDataSend.Review = edtReview.getText().toString().trim();

                    formDataSend.RecommendToOthers = recommendedTo;
                    formDataSend.ShareOnTimeline = true;

                    // form data is sent once the timeline post succeeds
                    shareTimeline(timelineBody, arrayImage,formDataSend);

                }
            }
        });
    }

    private void getTimelineBody() {
        UserSummary user = AppUtil.getUserSummary();

        if (user != null && user.getName() != null && !user.getName().trim().isEmpty()) {
            // Keeps only the text before the first space. For example, a two-word name gives just
            // its first word followed by the sentence.
            timelineBody = user.getName().split(" ")[0] + " has liked and recommended this apparel for his child.";
        } else {
            // A first-person sentence is used when no usable name is stored.
            timelineBody = "I liked this apparel for my child and recommend it for other children as well.";
        }
    }

    /**
     * Posts desc and the attachments, turned into JSON by Gson, to the timeline. dataSend is
     * submitted only from the success branch, so if the post fails or is rejected, the form is
     * never sent.
     */
    private void shareTimeline(String desc, ArrayList<Attachment> attachments,final FormDataSend dataSend) {
        showProgressBar();
        String attachmentJson = new Gson().toJson(attachments);
        new TimeLineServices().createPostImage(AppUtil.getUserId(), desc, null, null, null, attachmentJson).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        AppUtil.showToastSuccess(getApplicationContext(), getResources().getString(R.string.txt_success_share_on_timeline));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // sendData shows its own progress bar for this second request.
                                sendData(dataSend);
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

    private void sendData(FormDataSend formDataSend) {
        showProgressBar();

        // Sends the form under the type key "ParentApparelPurchaseFormData" through a UserService
        // created from the base REST client.
        new BaseService().getRestClient().create(UserService.class).sendFormData("ParentApparelPurchaseFormData", formDataSend).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        AppUtil.showToastSuccess(getApplicationContext(), "Successfully sent.");
                        // The shared AppConstants flag is set before navigating, so any code that
                        // reads TimeLineRefreshBottom sees it set when the timeline opens.
                        AppConstants.TimeLineRefreshBottom = true;
                        startActivity(new Intent(getApplicationContext(), TimeLineActivity.class));
                        // Finishing takes this form off the back stack, so pressing Back on the
                        // timeline does not return to it.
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

    private boolean validationCheck() {
        // The uploaded image is the only required input; cost, review and the recommendation may
        // be left as they are.
        if (arrayImage.size() == 0) {
            showToastError(getResources().getString(R.string.txt_please_select_apparel_image));
            return false;
        }
        return true;
    }

    /**
     * Kept as a field so onRequestPermissionsResult can pass the system's answer to the helper
     * that made the request.
     */
    PermissionHelper permissionHelper;

    private void getGalleryImage() {
        // A new helper is created on every tap, with 444 as its permission request code.
        permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 444);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                MainApplication.getInstance().trackEvent("Form Toys", "Click", "click to select the picture of toy.");
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // EXTRA_MIME_TYPES is set only from KitKat onward.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    String[] mimeTypes = {"image/*"};
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                }
                // Points the intent at the external images collection and sets the type again in
                // normalized form, along with the data.
                intent.setDataAndTypeAndNormalize(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                startActivityForResult(Intent.createChooser(intent, "Select Image"), GALLERY_RESULT);
            }

            // An ordinary denial does nothing. Only a system-level denial shows a message.
            @Override
            public void onPermissionDenied() {

            }

            @Override
            public void onPermissionDeniedBySystem() {
                showToastError(getResources().getString(R.string.txt_allow_require_permission));
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionHelper is null until getGalleryImage has run once, so a result that arrives
        // before then is not passed on.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GALLERY_RESULT) {
            if (resultCode == RESULT_OK) {
                // A cancelled chooser, or a result with no Intent, ends without any message.
                if (data != null) {

                    if (data.getData() != null) {
                        // FilePath.getPath turns the content Uri into a file path. A null result
                        // is dropped without any message.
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
                        // Reached when the result Intent carries no single data Uri.
                        showToastError("Attach file from internal and external storage only.");
                    }
                }
            }
        }
    }

    private void updateFile(final String path) {

        showProgressBar();
        try {

            // A random UUID gives each upload its own id in the upload service.
            String uploadId = UUID.randomUUID().toString();

            // The endpoint is the api_file_upload string resource followed by
            // "api/v1/attachments".
            MultipartUploadRequest request = new MultipartUploadRequest(getApplicationContext(), uploadId, getResources().getString(R.string.api_file_upload) + "api/v1/attachments");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The upload notification config is set only on Android O and later.
                request.setNotificationConfig(AppUtil.getNotificationConfigFileUpload());
            }

            request.addFileToUpload(path, "file");
            request.addHeader("Authorization", AppUtil.getAuthKey());
            // Lets the upload library retry a failed upload twice before it reports onError.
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
                    // Only HTTP 200 counts as success; any other code, including other 2xx codes,
                    // shows the retry message.
                    if (serverResponse != null && serverResponse.getHttpCode() == 200) {
                        Log.e("onCompleted", serverResponse.getBodyAsString());

                        try {
                            // Parses the body as an Attachment. A parse error is caught below and
                            // reported like a failed upload.
                            Attachment attachment = GsonBuilderEntity.fromJson(serverResponse.getBodyAsString(), Attachment.class);
                            // An Attachment with no URL is skipped without a message and
                            // arrayImage is left as it was, so saving stays blocked if nothing was
                            // uploaded before.
                            if (attachment != null && attachment.getUrl() != null) {
                                arrayImage.clear();
                                arrayImage.add(attachment);
                                layoutImageShow.setVisibility(View.VISIBLE);
                                imgCancelApparel.setVisibility(View.VISIBLE);
                                // The preview loads the local file path rather than the uploaded
                                // URL. It is sized with override(200), and the attach drawable is
                                // shown as the placeholder.
                                Glide.with(MainApplication.getAppContext())
                                        .load(path)
                                        .placeholder(R.drawable.attach)
                                        .override(200)
                                        .into(imgUploadApparel);
                            }
                        } catch (Exception e) {
                            showToastError("try again later");
                        }
                    } else {
                        showToastError("try again later");
                    }

                }

                @Override
                public void onCancelled(Context context, UploadInfo uploadInfo) {
                    hideProgressBar();
                    showToastError("try again later");
                }
            });
            request.startUpload();
        } catch (Exception e) {
            // An exception while building or starting the request stops the spinner and shows the
            // same retry message.
            hideProgressBar();
            showToastError("try again later");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up just finishes this activity, and the call still falls through to the base class.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        // The same layout that onCreate passes to setContentView.
        return R.layout.activity_form_apparel;
    }
}
