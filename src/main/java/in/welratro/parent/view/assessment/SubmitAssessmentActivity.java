/*
 * Shows one assessment or assignment as a list of questions, lets the user answer them and attach
 * files, and sends the answers to the server either as a save or as a final submit. The id from
 * the launching Intent is read in onCreate, and each onResume fetches the details through
 * AssessmentViewModel; the result fills assessment, seeds mDataList once and starts a countdown.
 * mDataList is shared by the adapter, the answer dialog and the upload callbacks, and the same
 * list object is sent as the questions of every request. When the countdown ends the answers are
 * submitted automatically; the timer is cancelled on pause and stop and rebuilt from server time
 * on the next resume.
 */
package in.welratro.parent.view.assessment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.Seconds;

public class SubmitAssessmentActivity extends BaseActivity {

    @BindView(R.id.app_layout_change)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.txt_header)
    public TextView txtHeader;
    @BindView(R.id.txt_timer_toolbar)
    public TextView txtTimerToolbar;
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

    /**
     * True once the app bar is fully collapsed; it makes each colour change run once per
     * transition and picks the navigation icon tint in onPrepareOptionsMenu.
     */
    private boolean isCollapse;
    public AssessmentViewModel assessmentViewModel;

    /**
     * Null until the details request succeeds; the Save and Submit buttons and the timer's
     * auto-submit check it before building a request.
     */
    public Assessment assessment;
    public String assessmentId;
    /**
     * Backing list handed to the adapter; answers and upload results are written into its items by
     * position, so indices must match the adapter's rows.
     */
    public ArrayList<Question> mDataList = new ArrayList<>();
    public SubmitAssignmentAdapter adapter;

    private PermissionHelper permissionHelper;
    public DialogImagePick dialogImagePick;
    /**
     * Question index that the next picked file belongs to; set when storage and camera permission
     * is granted and read when the upload starts, -1 meaning none chosen yet.
     */
    public int selectedPosition = -1;
    /**
     * Only one countdown runs at a time: startTimer cancels the old one through stopTimer before
     * creating a new one.
     */
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_assessment_submit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Views are bound after the content view is set and before any listener touches them.
        ButterKnife.bind(this);
        initToolBar();
        assessmentViewModel = new ViewModelProvider(this).get(AssessmentViewModel.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        adapter = new SubmitAssignmentAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);
        clickListener();

        // Only the id is kept here; the fetch runs in onResume, so the progress bar shown now is
        // hidden by the details observer.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            assessmentId = bundle.getString(AppConstants.ID);
            showProgressBar();
        }
    }

    private void clickListener() {
        // Collapse is detected when the offset magnitude equals the full scroll range, and
        // expansion only at offset zero; offsets in between are just logged. invalidateOptionsMenu
        // makes onPrepareOptionsMenu retint the navigation icon to match.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (!isCollapse && Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    isCollapse = true;
                    invalidateOptionsMenu();
                    txtHeader.setTextColor(Color.BLACK);
                    txtTimerToolbar.setTextColor(Color.BLACK);
                    // A light status bar gives dark icons on the white collapsed bar; before API
                    // level M the flag is left at zero.
                    setWindowView(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);

                } else if (isCollapse && verticalOffset == 0) {
                    isCollapse = false;
                    invalidateOptionsMenu();
                    setWindowView(0);
                    txtHeader.setTextColor(Color.WHITE);
                    txtTimerToolbar.setTextColor(Color.WHITE);
                } else {
                    Log.d("OffSet", verticalOffset + ":");
                }

            }
        });

        iconInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogShowDetails(assessment);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against tapping before the details have loaded or when the assessment has
                // no questions.
                if (assessment == null || mDataList.size() <= 0) {
                    showToastWarning("Assessment or Question not found.");
                    return;
                }
                confirmDialogSubmit();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (assessment == null || mDataList.size() <= 0) {
                    showToastWarning("Assessment or Question not found.");
                    return;
                }
                // Save sends submit=false, so the answers are stored without finishing the
                // assessment and the screen stays open.
                saveAndSubmit(getRequest(false), false);
            }
        });
    }

    private void dialogShowDetails(Assessment assessment) {
        if (assessment == null) return;
        DialogAssessmentDetails dialog = DialogAssessmentDetails.getInstance(assessment);
        dialog.show(getSupportFragmentManager(), dialog.getTag());

    }

    /**
     * Each call observes a new LiveData from the view model. The result is dropped if the activity
     * is finishing; an error response goes to onFailureHandle when it carries a throwable,
     * otherwise to showError with its status. A status message of Success closes the screen only
     * for a submit, Failed shows the first field error, and anything else shows a generic retry
     * message.
     */
    private void saveAndSubmit(Map<String, Object> request, boolean isSubmit) {
        showProgressBar();
        assessmentViewModel.saveAndSubmit(request).observe(this, new Observer<CommonModel>() {
            @Override
            public void onChanged(CommonModel response) {
                if (isFinishing()) {
                    return;
                }
                hideProgressBar();
                if (response.getBaseErrorResponse() != null) {
                    if (response.getBaseErrorResponse().getThrowable() != null) {
                        onFailureHandle(response.getBaseErrorResponse().getThrowable());
                    } else {
                        showError(response.getBaseErrorResponse().getStatus());
                    }
                } else if (response.getStatusMessage().equalsIgnoreCase("Success")) {
                    if (isSubmit) {
                        showToastSuccess((assessment.isAssignment() ? "Assignment" : "Assessment") + " submit successfully.");
                        finish();
                    } else {
                        showToastSuccess("Saved successfully.");
                    }

                } else if (response.getStatusMessage().equalsIgnoreCase("Failed")) {
                    showToastWarning(AppUtil.getMapFirstValue(response.getFieldErrorMessageMap()));
                } else {
                    showToastWarning(getResources().getString(R.string.tryAgain));
                }
            }
        });
    }

    /**
     * Builds the request body from the loaded assessment, so assessment must be non-null. The
     * questions entry is mDataList itself, so every typed answer and uploaded image URL set on its
     * items goes with the request; the school id is sent under two keys.
     */
    private Map<String, Object> getRequest(boolean isSubmit) {
        Map<String, Object> request = new HashMap<>();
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
     * On success the loaded model replaces assessment and the screen is rebound; since this runs
     * on every resume, the view is refreshed with server data each time the screen returns.
     */
    private void getAssessmentDetails(String assessmentId) {
        assessmentViewModel.getAssessmentDetails(assessmentId).observe(this, new Observer<CommonResponse<Assessment>>() {
            @Override
            public void onChanged(CommonResponse<Assessment> response) {
                if (isFinishing()) {
                    return;
                }
                hideProgressBar();
                if (response.getBaseErrorResponse() != null) {
                    if (response.getBaseErrorResponse().getThrowable() != null) {
                        onFailureHandle(response.getBaseErrorResponse().getThrowable());
                    } else {
                        showError(response.getBaseErrorResponse().getStatus());
                    }
                } else if (response.getStatusMessage().equalsIgnoreCase("Success")) {
                    assessment = response.getModel1();
                    bindData();

                } else if (response.getStatusMessage().equalsIgnoreCase("Failed")) {
                    showToastWarning(AppUtil.getMapFirstValue(response.getFieldErrorMessageMap()));
                } else {
                    showToastWarning(getResources().getString(R.string.tryAgain));
                }
            }
        });
    }

    /**
     * Header, title and totals are rewritten on every load, but questions are copied into
     * mDataList only while it is empty, so answers entered locally are not overwritten by a later
     * fetch.
     */
    private void bindData() {
        if (assessment == null) return;
        txtHeader.setText(assessment.isAssignment() ? "Assignment" : "Assessment");
        // With a subject name the title reads as "Title (Subject)", otherwise the bare title, or
        // blank when the title is null.
        if (AppUtil.isObjectNotNullOrEmpty(assessment.getSubjectName()))
            txtTitle.setText(MessageFormat.format("{0} ({1})", assessment.getTitle(), assessment.getSubjectName()));
        else
            txtTitle.setText(assessment.getTitle() != null ? assessment.getTitle() : "");
        // When the question list is null the placeholder gets an empty string, giving "Total
        // Questions - ".
        txtTotalQuestion.setText(MessageFormat.format("Total Questions - {0}", assessment.getQuestions() != null ? assessment.getQuestions().size() : ""));
        txtTotalMarks.setText(MessageFormat.format("Total Marks - {0}", assessment.getTotalMarks()));
        if (mDataList.size() == 0 && assessment.getQuestions() != null) {
            mDataList.addAll(assessment.getQuestions());
            adapter.notifyDataSetChanged();
        }
        // The timer is restarted from the server's current time on each bind.
        startTimer(assessment);
    }

    /**
     * No duration hides the timer entirely. An assignment counts down to its actual start date
     * plus the duration in minutes; anything else counts down to its end date, both measured from
     * the server's current time. If no time remains the timer is not started, which also means no
     * auto-submit.
     */
    private void startTimer(Assessment assessment) {
        if (assessment.getDuration() == null) {
            txtTimerToolbar.setVisibility(View.GONE);
            return;
        }
        txtTimerToolbar.setVisibility(View.VISIBLE);
        // Example: current 10:00, actual start 09:50, duration 30 gives an end of 10:20 and 1200
        // seconds, so the CountDownTimer runs 1,200,000 ms, ticking every second.
        long remainSeconds = assessment.isAssignment() ?
                getRemainSec(assessment.getCurrentDatetime(), assessment.getActualStartDate(), assessment.getDuration())
                : getRemainSec(assessment.getCurrentDatetime(), assessment.getEndDate());
        if (remainSeconds <= 0) return;
        stopTimer();
        countDownTimer = new CountDownTimer(remainSeconds * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Hours, then minutes and seconds left after removing whole larger units;
                // 3,725,000 ms gives 1 hour, 62 minus 60 = 2 minutes and 3725 minus 3720 = 5
                // seconds, shown as 01:02:05.
                String text = String.format(Locale.getDefault(), "Time Left : %02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                txtTimerToolbar.setText(text);
            }

            // At zero the answers are submitted with submit=true, the same as confirming the
            // Submit dialog, unless nothing has loaded.
            public void onFinish() {
                txtTimerToolbar.setText("TIME'S UP!!");
                if (assessment == null || mDataList.size() <= 0) {
                    return;
                }
                saveAndSubmit(getRequest(true), true);
            }
        }.start();

    }

    // Seconds left until the start time plus the duration (in minutes)
    private int getRemainSec(DateTime currentServerTime, DateTime endTime, Integer duration) {
        // Missing times count as zero seconds left, which stops startTimer. A duration of 0 leaves
        // the end at the start time itself, and secondsBetween turns negative once the end has
        // passed.
        if (currentServerTime == null || endTime == null) return 0;
        if (duration != 0) endTime = endTime.plusMinutes(duration);
        Seconds periods = Seconds.secondsBetween(currentServerTime, endTime);
        return periods.getSeconds();
    }

    /**
     * Same count without a duration: end minus current, in whole seconds.
     */
    private int getRemainSec(DateTime currentServerTime, DateTime endTime) {
        if (currentServerTime == null || endTime == null) return 0;
        Seconds periods = Seconds.secondsBetween(currentServerTime, endTime);
        return periods.getSeconds();
    }

    private void setWindowView(int systemUiVisibility) {
        // System UI flags are applied only from API level M, where the light status bar flag
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            this.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after invalidateOptionsMenu; tints the back arrow black on the collapsed bar and
        // white on the expanded one.
        if (toolbar.getNavigationIcon() != null)
            toolbar.getNavigationIcon().setColorFilter(isCollapse ? Color.BLACK : Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching here rebuilds the timer that onPause cancelled, using fresh server time.
        if (assessmentId != null) {
            getAssessmentDetails(assessmentId);
        }

    }

    @Override
    public void onPause() {
        // Cancelling keeps the countdown from firing an auto-submit while the screen is not in the
        // foreground.
        stopTimer();
        super.onPause();
    }

    @Override
    public void onStop() {
        stopTimer();
        super.onStop();
    }

    private void confirmDialogSubmit() {
        // Submission happens only on the dialog's OK; cancel does nothing.
        DialogAssessmentSubmit dialogAssessmentSubmit = DialogAssessmentSubmit.getInstance(false);
        dialogAssessmentSubmit.setOnClickListener(new OkCancelListener() {
            @Override
            public void okClick() {
                saveAndSubmit(getRequest(true), true);
            }

            @Override
            public void cancelClick() {

            }
        });
        dialogAssessmentSubmit.show(getSupportFragmentManager(), dialogAssessmentSubmit.getTag());
    }

    public void showDialogAnswer(Question question, int adapterPosition) {
        // Called by the adapter with the row position; a non-null answer from the dialog is stored
        // on that item and only that row is redrawn. An IllegalStateException while showing the
        // dialog is logged and the dialog is skipped.
        try {
            DialogEnterAnswer dialog = DialogEnterAnswer.getInstance(question);
            dialog.setSaveListener(new TaskCallback<String>() {
                @Override
                public void onTaskDone(String itemData) {
                    if (itemData != null) {
                        mDataList.get(adapterPosition).setAnswer(itemData);
                        adapter.notifyItemChanged(adapterPosition);
                    }
                }
            });
            dialog.show(getSupportFragmentManager(), dialog.getTag());
        } catch (IllegalStateException e) {
            Log.d("Error", "IllegalStateException");
        }

    }

    /*IMAGE UPLOAD */
    public void getAttachmentGallery(final int position) {
        // The helper is created once and reused so onRequestPermissionsResult can forward results
        // to it. Only a granted request records the row in selectedPosition and opens the picker,
        // which also allows PDFs.
        if (permissionHelper == null)
            permissionHelper = new PermissionHelper(this, PermissionHelper.getStoragePermissionWithCamera(), 444);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                selectedPosition = position;
                if (dialogImagePick == null)
                    dialogImagePick = new DialogImagePick(SubmitAssessmentActivity.this);
                dialogImagePick.setPDFAttach(true);
                dialogImagePick.show();

            }

            @Override
            public void onPermissionDenied() {

            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {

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
        // Forwarding lets the helper call back the PermissionCallback passed in
        // getAttachmentGallery.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request GALLERY reads a Uri from the result Intent. Request CAMERA reads the file held by the
        // pick dialog. Both need RESULT_OK.
        if (requestCode == DialogImagePick.GALLERY && resultCode == RESULT_OK && null != data) {
            try {
                // A Uri that cannot be resolved to a file path is reported with a retry message
                // instead of being uploaded.
                String path = FilePath.getPath(this, data.getData());
                if (path == null) {
                    showToastError(getResources().getString(R.string.tryAgain));
                    return;
                }
                compressImage(path);
            } catch (Exception e) {
                Log.d("Error", "Exception");
                showToastError(getResources().getString(R.string.tryAgain));
            }

        } else if (requestCode == DialogImagePick.CAMERA && resultCode == RESULT_OK) {
            try {
                // A null camera file ends the flow with no message.
                File file = dialogImagePick.getCameraFile();
                if (file != null)
                    compressImage(file.getPath());
            } catch (Exception e) {
                Log.d("Error", "Exception");
                showToastError(getResources().getString(R.string.tryAgain));
            }
        }
    }

    private void compressImage(String path) {
        // Paths without a file extension are ignored. Images for which AppUtil.is300KB returns
        // true are compressed on a background task first and the compressed path is uploaded;
        // other files, such as PDFs, are uploaded as they are.
        if (!AppUtil.hasFileExtension(path)) return;
        if (AppUtil.attachmentType(path) == AttachmentType.IMAGE && AppUtil.is300KB(path)) {
            ImgCompressReturnPathAsyncTask task = new ImgCompressReturnPathAsyncTask();
            task.listener = new ImgCompressReturnPathAsyncTask.MyListener() {
                @Override
                public void getResponse(String filePath) {
                    if (filePath != null) {
                        uploadImage(filePath);
                    }
                }
            };
            task.execute(path);
        } else
            uploadImage(path);
    }

    private void uploadImage(String mediaUrl) {
        // The upload takes selectedPosition when it starts, so a later pick for another row does
        // not move its results. Progress marks the item IN_PROGRESS, and the final response stores
        // the returned URL and state; position -1 is ignored.
        FileUploadAssessment fileUploadAssessment = new FileUploadAssessment(selectedPosition, mediaUrl, new FileUploadAssessment.ResponseListener() {
            @Override
            public void onProgressChange(int position, int progress) {
                if (position != -1) {
                    mDataList.get(position).setUploadingImage(UploadingImage.IN_PROGRESS);
                    mDataList.get(position).setProgress(progress);
                    adapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onResponse(int position, String responseUrl, UploadingImage uploadingImage) {
                if (position != -1) {
                    mDataList.get(position).setUploadingImage(uploadingImage);
                    mDataList.get(position).setAnswerImageUrl(responseUrl);
                    adapter.notifyItemChanged(position);
                }

            }
        });
    }

    public void dialogShowQuestionImage(String quesUrl) {
        // Image attachments open in the zoom dialog; every other type is passed to the video
        // player.
        if (AppUtil.attachmentType(quesUrl) == AttachmentType.IMAGE) {
            DialogAssessmentImageZoom dialogAssessmentImageZoom = new DialogAssessmentImageZoom(this, quesUrl);
            dialogAssessmentImageZoom.show();
        } else {
            AppUtil.openVideoPlayer(this, quesUrl);
        }
    }

    private void stopTimer() {
        // Nulling the field makes repeated calls from onPause and onStop do nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
