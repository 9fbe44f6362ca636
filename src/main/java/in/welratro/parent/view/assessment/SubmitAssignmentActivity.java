/*
 * Shows one assessment's questions so the user can type answers or attach files, then saves a
 * draft or submits the whole set. onCreate binds the views, gives the list adapter the shared
 * mDataList and loads the assessment whose ID came in the intent; getAssessmentDetails stores it
 * and bindData copies its questions into mDataList. Typed answers come back through
 * showDialogAnswer, and attachments go through getAttachmentGallery, onActivityResult,
 * compressImage and uploadImage, each writing into the question at selectedPosition. Save and
 * Submit both build their request with getRequest from assessment and mDataList and post it
 * through saveAndSubmit. The two differ only in the "submit" flag and in what happens on success.
 */
package in.welratro.parent.view.assessment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import in.welratro.parent.R;
import in.welratro.parent.enums.UploadingImage;
import in.welratro.parent.listener.OkCancelListener;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Assessment;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.Question;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.AttachmentType;
import in.welratro.parent.utils.FilePath;
import in.welratro.parent.utils.ImgCompressReturnPathAsyncTask;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.dialog.DialogImagePick;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Toolbar, progress bar, toast and error helpers are inherited rather than defined here.
 */
public class SubmitAssignmentActivity extends BaseActivity {

    /**
     * True while the app bar is fully collapsed. It drives the header text colour, the navigation
     * icon tint in onPrepareOptionsMenu and the status bar style.
     */
    private boolean isCollapse;
    public DialogImagePick dialogImagePick;
    /**
     * Index of the question the next picked or captured file belongs to. It stays -1 until
     * permission is granted in getAttachmentGallery, and it is read only when the upload starts,
     * so a newer pick overwrites it.
     */
    public int selectedPosition = -1;
    /**
     * Created on first use with request code 444 and reused after that; onRequestPermissionsResult
     * forwards results to it.
     */
    private PermissionHelper permissionHelper;
    public AssessmentViewModel assessmentViewModel;
    /**
     * Null until the details request succeeds. Save and Submit check it before getRequest reads
     * its fields.
     */
    public Assessment assessment;
    /**
     * The adapter holds this exact list instance, so bindData refills it in place instead of
     * replacing it. getRequest sends this list as "questions".
     */
    public ArrayList<Question> mDataList = new ArrayList<>();
    public SubmitAssignmentAdapter adapter;

    /**
     * The annotated fields below are filled by ButterKnife.bind in onCreate and are null before
     * that call.
     */
    @BindView(R.id.app_layout_change)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.txt_header)
    public TextView txtHeader;
    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    @BindView(R.id.txt_total_question)
    public TextView txtTotalQuestion;
    @BindView(R.id.txt_total_marks)
    public TextView txtTotalMarks;
    @BindView(R.id.icon_info)
    public TextView iconInfo;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.btn_save)
    public Button btnSave;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binder looks every required view up
        // in the decor view.
        setContentView(getLayoutId());
        ButterKnife.bind(this,getWindow().getDecorView());
        initToolBar();
        this.assessmentViewModel = new ViewModelProvider(this).get(AssessmentViewModel.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // The adapter holds the same list instance, so later changes to mDataList only need a
        // notify call.
        adapter = new SubmitAssignmentAdapter(this,mDataList);
        recyclerView.setAdapter(adapter);
        // Listeners are attached after binding because they use the bound views.
        clickListener();
        Bundle bundle = getIntent().getExtras();
        // With no extras nothing is loaded and the list stays empty. A missing ID finishes the
        // activity.
        if (bundle != null) {
            String id = bundle.getString(AppConstants.ID);
            if (id == null) {
                finish();
            }
            getAssessmentDetails(id);
        }

    }

    /**
     * Does nothing while assessment is null. Example: title "Essay" with subject "English" shows
     * "Essay (English)"; with no subject name it shows just "Essay", and with no title it shows an
     * empty string.
     */
    private void bindData() {
        if (assessment != null) {
            if (AppUtil.isObjectNotNullOrEmpty(assessment.getSubjectName())) {
                txtTitle.setText(MessageFormat.format("{0} ({1})", assessment.getTitle(),assessment.getSubjectName()));
            } else {
                txtTitle.setText(assessment.getTitle() != null ? assessment.getTitle() : "");
            }
            // A null question list leaves the count blank, as in "Total Questions - ".
            // MessageFormat groups large numbers by locale, so 1200 shows as "1,200".
            txtTotalQuestion.setText(MessageFormat.format("Total Questions - {0}", assessment.getQuestions() != null ? assessment.getQuestions().size() : ""));
            txtTotalMarks.setText(MessageFormat.format("Total Marks - {0}", assessment.getTotalMarks()));
            // Clearing first keeps a reload from duplicating questions.
            mDataList.clear();
            if (assessment.getQuestions() != null) {
                mDataList.addAll(assessment.getQuestions());
            }
            adapter.notifyDataSetChanged();
        }
    }


    private void clickListener() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The bar counts as collapsed when the offset's magnitude equals the scroll range,
                // for example offset -300 with range 300. The isCollapse checks let each branch
                // run only on a state change, so the menu is redrawn once per transition and not
                // on every scroll step.
                if (!isCollapse && Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    // Collapsed
                    txtHeader.setTextColor(Color.BLACK);
                    isCollapse = true;
                    invalidateOptionsMenu();
                    // The light status bar flag only exists from API 23 (M), and setWindowView
                    // does nothing below that level anyway.
                    setWindowView(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
                } else if (isCollapse && verticalOffset == 0) {
                    txtHeader.setTextColor(Color.WHITE);
                    isCollapse = false;
                    invalidateOptionsMenu();
                    setWindowView(0);
                } else {
                    Log.d("OffSet", ":" + verticalOffset);
                }
            }
        });

        iconInfo.setOnClickListener(view -> dialogShowDetails(assessment));

        btnSubmit.setOnClickListener(view -> {
            // This guard also keeps getRequest from being reached with a null assessment. Submit
            // asks for confirmation first.
            if (assessment == null || mDataList.size() <= 0) {
                showToastWarning("Assignment or Question not found.");
            } else {
                confirmDialogSubmit();
            }
        });

        btnSave.setOnClickListener(v -> {
            // Save posts at once with submit=false and needs no confirmation.
            if (assessment == null || mDataList.size() <= 0) {
                showToastWarning("Assignment or Question not found.");
            } else {
                saveAndSubmit(getRequest(false),false);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_assignment_submit;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up navigation closes the screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Tints the back arrow to match txtHeader: black when collapsed, white when expanded.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(isCollapse ? Color.BLACK : Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Replaces all system UI visibility flags at once, so passing 0 clears the light status bar
     * flag. Below M it changes nothing.
     */
    private void setWindowView(int visibilityFlags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(visibilityFlags);
        }
    }

    private void dialogShowDetails(Assessment assessment) {
        // Tapping the info icon before the details have loaded does nothing.
        if (assessment == null) {
            return;
        }
        DialogAssessmentDetails dialog = DialogAssessmentDetails.getInstance(assessment);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    public void dialogShowQuestionImage(String url) {
        DialogAssessmentImageZoom dialog = new DialogAssessmentImageZoom(SubmitAssignmentActivity.this, url);
        dialog.show();
    }

    private void confirmDialogSubmit() {
        // OK posts the request with submit=true; Cancel only closes the dialog.
        DialogAssessmentSubmit dialog = DialogAssessmentSubmit.getInstance(true);
        dialog.setOnClickListener(new OkCancelListener() {
            @Override
            public void cancelClick() {
            }

            @Override
            public void okClick() {
                saveAndSubmit(getRequest(true),true);
            }
        });
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * Shows the progress bar and observes the view model's result for this ID. An error with a
     * throwable goes to onFailureHandle, and one without goes to showError with its status.
     * Otherwise "Success" stores and binds the assessment, "Failed" shows the first field error,
     * and any other message shows a generic retry toast.
     */
    private void getAssessmentDetails(String id) {
        showProgressBar();
        assessmentViewModel.getAssessmentDetails(id).observe(this, new Observer<CommonResponse<Assessment>>() {
            @Override
            public void onChanged(CommonResponse<Assessment> resource) {
                // Once the activity is finishing, the result is ignored and no views are touched.
                if (!isFinishing()) {
                    hideProgressBar();
                    if (resource.getBaseErrorResponse() != null) {
                        if (resource.getBaseErrorResponse().getThrowable() != null) {
                            onFailureHandle(resource.getBaseErrorResponse().getThrowable());
                        } else {
                            showError(resource.getBaseErrorResponse().getStatus());
                        }
                    } else {
                        if (resource.getStatusMessage().equalsIgnoreCase("Success")) {
                            assessment = resource.getModel1();
                            bindData();
                        } else if (resource.getStatusMessage().equalsIgnoreCase("Failed")) {
                            showToastWarning(AppUtil.getMapFirstValue(resource.getFieldErrorMessageMap()));
                        } else {
                            showToastWarning(getResources().getString(R.string.tryAgain));
                        }
                    }
                }
            }
        });
    }

    /**
     * Requires a non-null assessment. The school ID is sent twice, as school_id and
     * selected_school_id. Questions are sent as the live mDataList, so the request carries the
     * answers and uploaded file URLs as they stand at the moment of the call.
     */
    private Map<String, Object> getRequest(boolean isSubmit) {
        HashMap<String, Object> request = new HashMap<>();
        request.put("school_id", assessment.getSchoolId());
        request.put("student_id", assessment.getStudentId());
        request.put("class_id", assessment.getClassId());
        request.put("assessment_id", assessment.getAssessmentId());
        request.put("student_assessment_id", assessment.getStudentAssessmentId());
        request.put("questions", mDataList);
        request.put("title", assessment.getTitle());
        request.put("is_assignment", assessment.isAssignment());
        request.put("subject_id", assessment.getSubjectId());
        request.put("subject_name", assessment.getSubjectName());
        request.put("submit", isSubmit);
        request.put("selected_school_id", assessment.getSchoolId());
        return request;
    }

    /**
     * Permission must be granted before the target question is recorded and the pick dialog opens.
     * The dialog is created once, reused, and set to allow PDF attachments. A normal denial does
     * nothing; only a denial by the system shows a toast.
     */
    public void getAttachmentGallery(int imagePosition) {
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(this, PermissionHelper.getStoragePermissionWithCamera(), 444);
        }
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                selectedPosition = imagePosition;
                if (dialogImagePick == null) {
                    dialogImagePick = new DialogImagePick(SubmitAssignmentActivity.this);
                }
                dialogImagePick.setPDFAttach(true);
                dialogImagePick.show();
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {
            }

            @Override
            public void onPermissionDenied() {
            }

            @Override
            public void onPermissionDeniedBySystem() {
                showToastError(getResources().getString(R.string.txt_allow_require_permission));
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            // Forwarding lets the helper run the callback passed in getAttachmentGallery.
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For GALLERY the file comes from the Uri in data. For CAMERA it comes from the file the pick
        // dialog keeps. Any failure is logged and the user is told; the question stays unchanged.
        if (requestCode == DialogImagePick.GALLERY && resultCode == RESULT_OK && data != null) {
            try {
                // A Uri that cannot be resolved to a path ends with a retry toast and no upload.
                String imagePath = FilePath.getPath(this, data.getData());
                if (imagePath == null) {
                    showToastError(getResources().getString(R.string.tryAgain));
                    return;
                }
                compressImage(imagePath);

            } catch (Exception e) {
                Log.d("Error", "Exception");
                showToastError(getResources().getString(R.string.tryAgain));
            }
        } else if (requestCode == DialogImagePick.CAMERA && resultCode == RESULT_OK) {
            try {
                // The camera file is read from the pick dialog that getAttachmentGallery opened. A
                // null file ends quietly.
                File pictureFile = dialogImagePick.getCameraFile();
                if (pictureFile != null) {
                    compressImage(pictureFile.getPath());
                }
            } catch (Exception e) {
                Log.d("Error", "Exception");
                showToastError(getResources().getString(R.string.tryAgain));
            }
        }
    }

    /**
     * Paths without a file extension are ignored. Images for which AppUtil.is300KB is true are
     * compressed in the background and uploaded from the new path, and a null result drops the
     * upload without a message. Other files, such as PDFs, and the remaining images are uploaded
     * as they are.
     */
    private void compressImage(String path) {
        if (AppUtil.hasFileExtension(path)) {
            AttachmentType type = AppUtil.attachmentType(path);
            if (type == AttachmentType.IMAGE && AppUtil.is300KB(path)) {
                ImgCompressReturnPathAsyncTask compressImage = new ImgCompressReturnPathAsyncTask();
                compressImage.listener = new ImgCompressReturnPathAsyncTask.MyListener() {
                    @Override
                    public void getResponse(String newPath) {
                        if (newPath != null) {
                            uploadImage(newPath, selectedPosition);
                        }
                    }
                };
                compressImage.execute(path);
            } else {
                uploadImage(path, selectedPosition);
            }
        }

    }

    /**
     * FileUploadAssessment hands back the position it was given, and position -1 updates no
     * question. Progress marks the question IN_PROGRESS and redraws its row. The final response
     * stores the upload state and file URL, which getRequest sends later.
     */
    private void uploadImage(String path, int position) {
        new FileUploadAssessment(position, path, new FileUploadAssessment.ResponseListener() {
            @Override
            public void onProgressChange(int position, int progress) {
                if (position != -1) {
                    mDataList.get(position).setUploadingImage(UploadingImage.IN_PROGRESS);
                    mDataList.get(position).setProgress(progress);
                    adapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onResponse(int position, String fileUrl, UploadingImage image) {
                if (position != -1) {
                    mDataList.get(position).setUploadingImage(image);
                    mDataList.get(position).setAnswerImageUrl(fileUrl);
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }


    /**
     * The position is fixed when the dialog opens. A null result leaves the stored answer
     * unchanged.
     */
    public void showDialogAnswer(Question question, int position) {
        DialogEnterAnswer dialog = DialogEnterAnswer.getInstance(question);
        dialog.setSaveListener(new TaskCallback<String>() {
            @Override
            public void onTaskDone(String s) {
                if (s != null) {
                    mDataList.get(position).setAnswer(s);
                    adapter.notifyItemChanged(position);
                }

            }
        });
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * Errors are handled as in getAssessmentDetails. A successful submit closes the screen, while
     * a successful save keeps it open for further edits.
     */
    private void saveAndSubmit(Map<String, Object> request, boolean isSubmit) {
        showProgressBar();
        assessmentViewModel.saveAndSubmit(request).observe(this, new Observer<CommonModel>() {
            @Override
            public void onChanged(CommonModel resource) {
                if (!isFinishing()) {
                    hideProgressBar();
                    if (resource.getBaseErrorResponse() != null) {
                        if (resource.getBaseErrorResponse().getThrowable() != null) {
                            onFailureHandle(resource.getBaseErrorResponse().getThrowable());
                        } else {
                            showError(resource.getBaseErrorResponse().getStatus());
                        }
                    } else {
                        if (resource.getStatusMessage().equalsIgnoreCase("Success")) {
                            if (isSubmit) {
                                showToastSuccess("Assignment submit successfully.");
                                finish();
                            } else {
                                showToastSuccess("Saved successfully.");
                            }
                        } else if (resource.getStatusMessage().equalsIgnoreCase("Failed")) {
                            showToastWarning(AppUtil.getMapFirstValue(resource.getFieldErrorMessageMap()));
                        } else {
                            showToastWarning(getResources().getString(R.string.tryAgain));
                        }
                    }
                }
            }
        });
    }
}
