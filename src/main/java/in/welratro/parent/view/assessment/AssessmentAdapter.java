/*
 * Renders each Assessment as a row with its title and subject, start time or end date, duration,
 * marks when verified, and an action button. The button label depends on status and isCanStart.
 * The list is the activity's own object, so the adapter sees its contents live but redraws only
 * when notified. Button taps are routed by the label text, either to openDetailsPage on the
 * activity or to AssessmentViewResultActivity; the info icon opens the details dialog. context
 * must be an AssessmentActivity, because both click handlers cast it.
 */
package in.welratro.parent.view.assessment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Assessment;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseViewHolder;

import java.text.MessageFormat;
import java.util.ArrayList;

public class AssessmentAdapter extends RecyclerView.Adapter<AssessmentAdapter.ViewHolder> {

    /**
     * START and VIEW_RESULT are both shown as labels and read back from the button in the click
     * listener. Changing either value changes which taps are acted on.
     */
    private static String START = "Start";
    private static String VIEW_RESULT = "View Result";
    private ArrayList<Assessment> mDataList;
    private Context context;

    public AssessmentAdapter(Context context,ArrayList<Assessment> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row is read at the holder's adapter position. A null entry returns early and leaves
        // whatever the recycled holder last showed.
        Assessment assessment = mDataList.get(holder.getAdapterPosition());
        if (assessment == null)
            return;
        holder.bind(assessment);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_assessment_list, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder<Assessment> implements AssessmentConstant {
        @BindView(R.id.txt_start_time)
        public TextView txtStartTime;

        @BindView(R.id.txt_title)
        public TextView txtTitle;

        @BindView(R.id.txt_type)
        public TextView txtType;

        @BindView(R.id.icon_info)
        public TextView iconInfo;

        @BindView(R.id.txt_hind_duration)
        public TextView txtHintDuration;

        @BindView(R.id.txt_duration)
        public TextView txtDuration;

        @BindView(R.id.txt_hind_marks)
        public TextView txtHindMarks;

        @BindView(R.id.txt_marks)
        public TextView txtMarks;

        @BindView(R.id.txt_hint_percentage)
        public TextView txtHintPercentage;

        @BindView(R.id.txt_percentage)
        public TextView txtPercentage;

        @BindView(R.id.txt_start)
        public TextView btnStart;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(Assessment assessment) {
            // The selected state follows isActive, so the start-time view's selector styling marks
            // active assessments.
            txtStartTime.setSelected(assessment.isActive());
            // When there is a subject the title reads "Title (Subject)"; otherwise only the title
            // is shown, or an empty string if it is null.
            if (AppUtil.isObjectNotNullOrEmpty(assessment.getSubjectName()))
                txtTitle.setText(MessageFormat.format("{0} ({1})", assessment.getTitle(), assessment.getSubjectName()));
            else
                txtTitle.setText(assessment.getTitle() != null ? assessment.getTitle() : "");
            // Assignments show a fixed 06:00 AM and their end date in the duration slot.
            // Assessments show the start time as hh:mm aa and the duration as "N Mins".
            if (assessment.isAssignment()) {
                txtStartTime.setText("06:00 AM");
                txtType.setText("Assignment");
                txtHintDuration.setText("End Date");
                txtDuration.setText(MessageFormat.format("{0}", assessment.getEndDate() != null ? assessment.getEndDate().toString(AppConstants.DATE_SHOW_FORMAT) : ""));
            } else {
                txtStartTime.setText(assessment.getStartDate() != null ? assessment.getStartDate().toString("hh:mm aa") : "");
                txtType.setText("Assessment");
                txtHintDuration.setText("Duration");
                txtDuration.setText(MessageFormat.format("{0} Mins", assessment.getDuration()));
            }
            // getStatus() must not be null, since equals is called on it. Each branch sets the
            // visibility and text of all four marks views because holders are recycled and would
            // otherwise keep another row's values.
            if (assessment.getStatus().equals(ASSESSMENT_VERIFIED)) {
                txtHindMarks.setVisibility(View.VISIBLE);
                txtMarks.setVisibility(View.VISIBLE);
                txtHintPercentage.setVisibility(View.VISIBLE);
                txtPercentage.setVisibility(View.VISIBLE);

                txtHindMarks.setText("Marks");
                // Verified rows show "scored/total" marks and the percentage with a % sign.
                txtMarks.setText(MessageFormat.format("{0}/{1}", assessment.getMarksScored(), assessment.getTotalMarks()));
                txtPercentage.setText(MessageFormat.format("{0}%", assessment.getPercentage()));
            } else if (assessment.isAssignment() && assessment.getDuration() != null) {
                txtHindMarks.setVisibility(View.VISIBLE);
                txtMarks.setVisibility(View.VISIBLE);
                txtHintPercentage.setVisibility(View.GONE);
                txtPercentage.setVisibility(View.GONE);
                txtHindMarks.setText("Duration");
                txtMarks.setText(MessageFormat.format("{0} Mins", assessment.getDuration()));
                txtPercentage.setText("");
            } else {
                txtHindMarks.setVisibility(View.GONE);
                txtMarks.setVisibility(View.GONE);
                txtHintPercentage.setVisibility(View.GONE);
                txtPercentage.setVisibility(View.GONE);
                txtHindMarks.setText("Marks");
                txtMarks.setText("");
                txtPercentage.setText("");
            }

            // New assessments have no button. Otherwise, with isCanStart, started or in_progress
            // shows Start, verified shows View Result, and anything else shows Evaluation Under
            // Process. Without it, verified shows View Result, not_attended shows Absent, and
            // anything else shows Evaluation Under Process. For example, in_progress with
            // isCanStart false gets Evaluation Under Process.
            if (assessment.getStatus().equals(ASSESSMENT_NEW)) {
                btnStart.setVisibility(View.GONE);
            } else {
                btnStart.setVisibility(View.VISIBLE);
                if (assessment.isCanStart()) {
                    if (assessment.getStatus().equals(ASSESSMENT_STARTED)
                            || assessment.getStatus().equals(ASSESSMENT_IN_PROGRESS)) {
                        setButtonStyle(START);
                    } else if (assessment.getStatus().equals(ASSESSMENT_VERIFIED)) {
                        setButtonStyle(VIEW_RESULT);
                    } else {
                        setButtonStyle("Evaluation Under Process");
                    }
                } else {
                    if (assessment.getStatus().equals(ASSESSMENT_VERIFIED)) {
                        setButtonStyle("View Result");
                    } else if (assessment.getStatus().equals(ASSESSMENT_NOT_ATTENDED)) {
                        setButtonStyle("Absent");
                    } else {
                        setButtonStyle("Evaluation Under Process");
                    }
                }
            }

            // Reassigned on every bind so the listener captures this row's assessment. The label
            // is read when tapped, not when bound.
            btnStart.setOnClickListener(v -> {
                String buttonStatus = btnStart.getText().toString();
                // Start goes to the activity's openDetailsPage, which may instead show a
                // deactivation dialog. View Result also rechecks that the status is verified
                // before opening the result screen with the student assessment id.
                if (buttonStatus.equals(START)) {
                    ((AssessmentActivity) context).openDetailsPage(assessment);
                } else if (buttonStatus.equals(VIEW_RESULT) && assessment.getStatus().equals(ASSESSMENT_VERIFIED)) {
                    MainApplication.getInstance().LogEvent("Assessment", "Click",
                            "View Result student_assessment_id-" + assessment.getStudentAssessmentId());
                    Intent intent = new Intent(context, AssessmentViewResultActivity.class);
                    intent.putExtra(AppConstants.ID, assessment.getStudentAssessmentId());
                    context.startActivity(intent);
                } else {
                    // Absent and Evaluation Under Process taps only write a log line.
                    Log.i("AssessmentAdapter", "Evaluation Under Process or Absent Click");
                }
            });

            // Opens the details dialog through the activity for this row's assessment.
            iconInfo.setOnClickListener(view -> ((AssessmentActivity) context).dialogShowDetails(assessment));
        }

        /**
         * Both text appearance and background are set on every call, so a recycled button never
         * keeps the style of its previous label. Only START and VIEW_RESULT get the positive
         * style; every other label gets the plain style on a transparent background.
         */
        private void setButtonStyle(String style) {
            btnStart.setText(style);
            if (style.equals(START) || style.equals(VIEW_RESULT)) {
                btnStart.setTextAppearance(context, R.style.ButtonPositive);
                btnStart.setBackground(context.getResources().getDrawable(R.drawable.button_positive, null));
            } else {
                btnStart.setTextAppearance(context, R.style.TextViewAbsentAssessment);
                btnStart.setBackground(context.getResources().getDrawable(android.R.color.transparent, null));
            }
        }
    }
}
