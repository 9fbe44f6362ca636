/*
 * Lets a parent score a school on several criteria and send the scores with a comment. onCreate
 * takes the student from the intent and builds one zero-rated RatingModel per criterion key, taken
 * from a JSON list in the extras or a fixed default list. It then shows them through
 * SchoolRatingAdapter. Pressing send checks that every criterion has a score, posts through
 * RatingViewModel and watches the returned LiveData to report the result and close. The bottom
 * actions are hidden while the root view has shrunk enough to suggest a keyboard.
 */
package in.welratro.parent.view.rating;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.RatingModel;
import in.welratro.parent.model.Student;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolRatingActivity extends BaseActivity {


    @BindView(R.id.txt_school_name)
    public TextView txtSchoolName;
    @BindView(R.id.txt_skip)
    public TextView txtSkip;
    @BindView(R.id.btn_send_feedback)
    public Button btnSendFeedback;
    public SchoolRatingAdapter adapter;
    @BindView(R.id.recycleView)
    public RecyclerView recyclerView;
    @BindView(R.id.edt_content)
    public EditText edtContent;
    public RatingViewModel ratingViewModel;
    /**
     * Filled by bindDataModel before the adapter is created, and read by getRatingMap on send.
     */
    public ArrayList<RatingModel> mDataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_rating;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());
        ratingViewModel = new ViewModelProvider(this).get(RatingViewModel.class);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String studentId = extras.getString(AppConstants.STUDENT_ID, null);
            // The intent's student id is stored only when it differs from the current one, and
            // before AppUtil.getStudentById is called further down.
            if (studentId != null && !studentId.equals(AppUtil.getStudentId())) {
                PreferenceService.getInstance().setString("PFStudentId", studentId);
            }
            String ratingKeys = extras.getString("ratingKeys");
            // A missing ratingKeys extra gives a null string, which Gson turns into a null list,
            // so the default criteria are used.
            List<String> mList = new Gson().fromJson(ratingKeys, new TypeToken<ArrayList<String>>() {
            }.getType());
            bindDataModel(mList);
        } else {
            bindDataModel(null);
        }

        adapter = new SchoolRatingAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);

        Student student = AppUtil.getStudentById();
        if (student != null && student.getSchoolName() != null) {
            txtSchoolName.setText(student.getSchoolName());
        }


        // Hide the bottom actions while the soft keyboard is open
        final View activityRootView = findViewById(R.id.main_layout);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                try {
                    // The difference between the window root and the layout grows when the
                    // keyboard takes space. For example, heights of 2000 and 1200 px give a
                    // difference of 800, which hides the buttons if 200 dp converts to 600 px.
                    int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                    if (heightDiff > AppUtil.dpToPx(SchoolRatingActivity.this, 200)) {
                        txtSkip.setVisibility(View.GONE);
                        btnSendFeedback.setVisibility(View.GONE);
                    } else {
                        txtSkip.setVisibility(View.VISIBLE);
                        btnSendFeedback.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    Log.d("Error", "addOnGlobalLayoutListener");
                    txtSkip.setVisibility(View.VISIBLE);
                    btnSendFeedback.setVisibility(View.VISIBLE);
                }
            }
        });

        btnSendFeedback.setOnClickListener(view -> {
            Map<String, Float> map = getRatingMap();
            // A null map means a criterion is still unrated and the warning was already shown, so
            // nothing is sent.
            if (map != null)
                addSchoolRating(map, edtContent.getText().toString().trim());
        });

        txtSkip.setOnClickListener(view -> finish());

    }

    private void addSchoolRating(Map<String, Float> map, String content) {
        showProgressBar();
        // Each press creates a new LiveData and observer tied to this activity, so repeated sends
        // each report once.
        ratingViewModel.addSchoolRating(map, content).observe(this, new Observer<CommonModel>() {
            @Override
            public void onChanged(CommonModel commonModel) {
                if (isFinishing()) return;
                hideProgressBar();
                if (commonModel.getBaseErrorResponse() != null) {
                    // A Throwable means the request got no usable reply; otherwise the error holds
                    // an HTTP status for showError.
                    if (commonModel.getBaseErrorResponse().getThrowable() != null) {
                        onFailureHandle(commonModel.getBaseErrorResponse().getThrowable());
                    } else {
                        showError(commonModel.getBaseErrorResponse().getStatus());
                    }
                } else {
                    // Status text is compared ignoring case; a body saying FAILED shows the first
                    // field error, and anything else shows the generic retry text.
                    if (commonModel.getStatusMessage().equalsIgnoreCase("SUCCESS")) {
                        showToastSuccess("Thank you for sharing your valuable feedback. The same has been sent to the school.");
                        finish();
                    } else if (commonModel.getStatusMessage().equalsIgnoreCase("Failed")) {
                        showToastWarning(AppUtil.getMapFirstValue(commonModel.getFieldErrorMessageMap()));
                    } else {
                        showToastWarning(getResources().getString(R.string.tryAgain));
                    }
                }
            }
        });
    }


    private void bindDataModel(List<String> keys) {
        // An empty key list yields no criteria, so getRatingMap returns an empty map and the send
        // goes through with no scores.
        if (keys != null) {
            for (String key : keys) {
                mDataList.add(new RatingModel(key, 0));
            }
        } else {
            mDataList.add(new RatingModel("Infrastructure", 0));
            mDataList.add(new RatingModel("Curriculum and activities", 0));
            mDataList.add(new RatingModel("Security", 0));
            mDataList.add(new RatingModel("Communication", 0));
            mDataList.add(new RatingModel("Staff", 0));
        }
    }


    /**
     * Stops at the first criterion with a score of 0, so a partial map is never returned;
     * duplicate criterion texts collapse into one entry holding the later score.
     */
    private Map<String, Float> getRatingMap() {
        Map<String, Float> requestMap = new HashMap<>();
        for (RatingModel model : mDataList) {
            if (model.getRating() == 0) {
                showToastWarning("Please rate all criteria.");
                return null;
            }
            requestMap.put(model.getText(), model.getRating());
        }
        return requestMap;
    }
}
