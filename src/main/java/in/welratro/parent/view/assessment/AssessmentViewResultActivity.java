/*
 * Shows a student's result for one assessment: title, question count, total marks, percentage and
 * a list of questions. onCreate binds the views and sets up the list and the collapsing app bar.
 * It then reads the assessment id from the intent extras and asks AssessmentViewModel for the
 * result; the observer either reports an error or calls bindData, which fills the header and
 * refreshes the shared question list. The app bar listener and onPrepareOptionsMenu share
 * isCollapse to switch the toolbar text, navigation icon and status bar between light and dark
 * styles. Dialog helpers open the assessment details, a question's answer, or an image or video.
 */
package in.welratro.parent.view.assessment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Assessment;
import in.welratro.parent.model.AssessmentViewResult;
import in.welratro.parent.model.Question;
import in.welratro.parent.model.Student;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.AttachmentType;
import in.welratro.parent.view.base.BaseActivity;

import java.text.MessageFormat;
import java.util.ArrayList;

public class AssessmentViewResultActivity extends BaseActivity {
    /**
     * Set by bindData from the server result and null until then, so the info icon does nothing
     * before data arrives.
     */
    public Assessment studentAssessment;
    /**
     * Owned by the activity and shared with the adapter.
     */
    public ArrayList<Question> mDataList = new ArrayList<>();
    public AssessmentViewResultAdapter adapter;
    public AssessmentViewModel assessmentViewModel;

    @BindView(R.id.app_layout_change)
    public AppBarLayout mAppBarLayout;

    @BindView(R.id.txt_header)
    public TextView txtHeader;

    @BindView(R.id.txt_percentage_toolbar)
    public TextView txtPercentageToolbar;

    @BindView(R.id.recycler)
    public RecyclerView recyclerView;

    @BindView(R.id.icon_info)
    public TextView iconInfo;

    @BindView(R.id.txt_title)
    public TextView txtTitle;

    @BindView(R.id.txt_total_question)
    public TextView txtTotalQuestion;

    @BindView(R.id.txt_total_marks)
    public TextView txtTotalMarks;

    @BindView(R.id.image_student)
    public ImageView imgStudent;

    @BindView(R.id.txt_student_name)
    public TextView txtStudentName;

    /**
     * True while the app bar is fully collapsed; onPrepareOptionsMenu reads it to tint the
     * navigation icon.
     */
    private boolean isCollapse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks up each @BindView id in
        // the decor view and fails if one is missing.
        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());
        initToolBar();
        // ViewModelProvider keeps the same AssessmentViewModel for this activity across
        // configuration changes.
        assessmentViewModel = new ViewModelProvider(this).get(AssessmentViewModel.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // The adapter holds this same list. bindData changes it in place with clear and addAll, so
        // the list must not be reassigned.
        adapter = new AssessmentViewResultAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The bar is fully collapsed when the offset's magnitude reaches the total scroll
                // range. For a range of 300, an offset of -300 collapses, -150 only logs and 0
                // expands. The flag makes each switch run once rather than on every scroll
                // callback.
                if (!isCollapse && Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    isCollapse = true;
                    // Makes onPrepareOptionsMenu run again so the navigation icon is re-tinted.
                    invalidateOptionsMenu();
                    txtHeader.setTextColor(Color.BLACK);
                    txtPercentageToolbar.setTextColor(Color.BLACK);
                    // The light status bar flag exists only from Android M, so older versions pass
                    // 0.
                    setWindowView(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
                } else if (isCollapse && verticalOffset == 0) {
                    isCollapse = false;
                    invalidateOptionsMenu();
                    // Passing 0 clears every system UI visibility flag, including the light status
                    // bar.
                    setWindowView(0);
                    txtHeader.setTextColor(Color.WHITE);
                    txtPercentageToolbar.setTextColor(Color.WHITE);
                } else {
                    Log.d("OffSet", verticalOffset + ":");
                }
            }
        });

        iconInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (studentAssessment != null) {
                    dialogShowDetails(studentAssessment);
                }
            }
        });
        // Without an extras bundle or an id, no request is made and the screen stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String assessmentId = bundle.getString(AppConstants.ID);
            if (assessmentId != null) {
                getAssessmentDetails(assessmentId);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_assessment_view_result;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up navigation closes the screen, and the item is still passed to the base class.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // toolbar is inherited from BaseActivity; if it has no navigation icon, there is nothing
        // to tint.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter((isCollapse) ? Color.BLACK : Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Does nothing below Android M, because the only flag used here needs that level.
     */
    private void setWindowView(int option) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(option);
        }
    }

    /**
     * Calls getAssessmentViewResult rather than the details request. The progress bar stays up
     * until the single value arrives.
     */
    private void getAssessmentDetails(String assessmentId) {
        showProgressBar();
        assessmentViewModel.getAssessmentViewResult(assessmentId).observe(this, new Observer<AssessmentViewResult>() {
            @Override
            public void onChanged(AssessmentViewResult result) {
                // Skips all UI work if the activity is already closing.
                if (!isFinishing()) {
                    hideProgressBar();
                    if (result.getBaseErrorResponse() != null) {
                        // A Throwable means the call never got a response, so it goes to the
                        // generic failure handler; otherwise the HTTP status is shown.
                        if (result.getBaseErrorResponse().getThrowable() != null) {
                            onFailureHandle(result.getBaseErrorResponse().getThrowable());
                        } else {
                            showError(result.getBaseErrorResponse().getStatus());
                        }
                    } else {
                        // The status text is compared ignoring case. "Failed" shows the first
                        // field error from the map, and any other value shows a generic retry
                        // message.
                        if (result.getStatusMessage().equalsIgnoreCase("Success")) {
                            bindData(result);
                        } else if (result.getStatusMessage().equalsIgnoreCase("Failed")) {
                            showToastWarning(AppUtil.getMapFirstValue(result.getFieldErrorMessageMap()));
                        } else {
                            showToastWarning(getResources().getString(R.string.tryAgain));
                        }
                    }
                }
            }
        });
    }

    private void bindData(AssessmentViewResult result) {
        if (result != null) {
            // Stored first so the info icon can open the details dialog once data is shown.
            studentAssessment = result.getStudentAssessment();
            Assessment assessmentModel = result.getAssessmentModel();
            if (assessmentModel != null) {
                if (AppUtil.isObjectNotNullOrEmpty(assessmentModel.getSubjectName())) {
                    // With a subject, the title reads like "Unit Test (Science)"; without one it
                    // shows only the title, or empty text if the title is null.
                    txtTitle.setText(MessageFormat.format("{0} ({1})", assessmentModel.getTitle(), assessmentModel.getSubjectName()));
                } else {
                    txtTitle.setText(((assessmentModel.getTitle() != null) ? assessmentModel.getTitle() : ""));
                }
            }
            // MessageFormat groups integers by locale, so 1200 questions would show as 1,200. A
            // null question list leaves the text ending after the dash.
            txtTotalQuestion.setText(MessageFormat.format("Total Questions - {0}", ((studentAssessment.getQuestions() != null) ? studentAssessment.getQuestions().size() : "")));
            txtTotalMarks.setText(MessageFormat.format("Total Marks - {0}", studentAssessment.getTotalMarks()));
            txtPercentageToolbar.setText(MessageFormat.format("{0}%", studentAssessment.getPercentage()));
            // Clearing before adding makes a new result replace the rows instead of appending to
            // them, and a null list leaves the list empty.
            mDataList.clear();
            if (studentAssessment.getQuestions() != null) {
                mDataList.addAll(studentAssessment.getQuestions());
            }
            adapter.notifyDataSetChanged();
            // The student shown is looked up through AppUtil, not taken from the result.
            Student student = AppUtil.getStudentById();
            if (student != null) {
                txtStudentName.setText(((student.getName() != null) ? student.getName() : ""));
                // If the image is empty, a drawable chosen by isGender is used instead, with true
                // giving the boy picture. The image is sized to 200 by 200 and cropped to a
                // circle. It loads through the application context, so the request follows the
                // app's lifecycle rather than this activity's.
                Glide.with(MainApplication.getAppContext()).load(
                        AppUtil.isObjectNotNullOrEmpty(student.getImage()) ? student.getImage() : ((student.isGender()) ? R.drawable.boy : R.drawable.girl))
                        .override(200, 200).circleCrop().into(imgStudent);
            }
        }
    }

    /**
     * Only IMAGE attachments open the zoom dialog; every other type goes to the video player.
     */
    public void dialogShowImage(String url) {
        if (AppUtil.attachmentType(url) == AttachmentType.IMAGE) {
            new DialogAssessmentImageZoom(this, url).show();
        } else {
            AppUtil.openVideoPlayer(this, url);
        }

    }

    /**
     * Opens the answer dialog for one question, passing the correct flag through to the dialog.
     */
    public void dialogShowAnswer(Question question, boolean correct) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        DialogAssessmentAnswerShow.getInstance(question, correct).show(fragmentManager, "dialogShowAnswer");
    }

    /**
     * Returns early on null, matching the check in the info icon's click listener.
     */
    private void dialogShowDetails(Assessment assessment) {
        if (assessment == null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        DialogAssessmentDetails dialogAssessmentDetails = DialogAssessmentDetails.getInstance(assessment);
        dialogAssessmentDetails.show(fragmentManager, dialogAssessmentDetails.getTag());
    }
}
