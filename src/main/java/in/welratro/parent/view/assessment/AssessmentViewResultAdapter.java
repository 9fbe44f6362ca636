/*
 * Shows a list of graded questions, one row per Question. Each row gives the number and text,
 * marks obtained out of total, an optional question image, and either the student's written answer
 * or up to four options colored by correctness, plus any teacher comment. onCreateViewHolder
 * inflates a row and the ViewHolder binds its fields once. onBindViewHolder fetches the Question
 * and hands it to bind. Bind resets every option's color and checked state on each call because
 * rows are reused. Taps on long text or on images call back into the context, which must be an
 * AssessmentViewResultActivity for those clicks to work.
 */
package in.welratro.parent.view.assessment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.welratro.parent.R;
import in.welratro.parent.model.Question;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.AttachmentType;
import in.welratro.parent.view.base.BaseViewHolder;

import java.text.MessageFormat;
import java.util.ArrayList;

public class AssessmentViewResultAdapter extends RecyclerView.Adapter<AssessmentViewResultAdapter.ViewHolder> {
    /**
     * Used for Glide loads and color lookups, and cast to AssessmentViewResultActivity when a row
     * is tapped.
     */
    private Context context;
    /**
     * Kept as the caller's list object. getItemCount and onBindViewHolder read it directly, so it
     * must not be null.
     */
    private ArrayList<Question> mDataList;

    public AssessmentViewResultAdapter(Context context, ArrayList<Question> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    /**
     * Marks the expected answer. It uses green when isGreen is true and colorAccent otherwise, and
     * the button is always left checked.
     */
    private void changeColorListPurpleGreen(RadioButton radioButton, boolean isGreen) {
        int color = R.color.colorAccent;
        if (isGreen) color = R.color.green;
        radioButton.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(context, color)));
        radioButton.setHighlightColor(context.getResources().getColor(color));
        radioButton.setTextColor(context.getResources().getColor(color));
        radioButton.setChecked(true);
    }

    /**
     * A wrong pick gets a red tint and red text and stays checked. Any other option gets a
     * gray_dim tint with black text and is unchecked, so only the button looks dimmed.
     */
    private void changeColorListRedGray(RadioButton radioButton, boolean isWrongPick) {
        int color = R.color.gray_dim;
        if (isWrongPick) color = R.color.red;
        radioButton.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(context, color)));
        radioButton.setHighlightColor(context.getResources().getColor(isWrongPick ? color : R.color.black));
        radioButton.setTextColor(context.getResources().getColor(isWrongPick ? color : R.color.black));
        radioButton.setChecked(isWrongPick);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Delegates to RecyclerView's default, which reports no stable id for any row.
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the index from the holder rather than from the position argument.
        final Question question = mDataList.get(holder.getAdapterPosition());
        // A null entry is skipped, so bind is never called for it.
        if (question == null) return;
        holder.bind(question);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assessment_view_result, parent, false);

        return new ViewHolder(view);
    }

    /**
     * An inner class rather than a static one, so bind can use the adapter's context and the two
     * color helpers.
     */
    public class ViewHolder extends BaseViewHolder<Question> {

        @BindView(R.id.txt_question)
        public TextView txtQuestion;
        @BindView(R.id.txt_question_marks)
        public TextView txtQuestionMarks;
        @BindView(R.id.txt_answer)
        public TextView txtAnswer;
        @BindView(R.id.txt_teacher_comments)
        public TextView txtTeacherComments;
        @BindView(R.id.img_question)
        public ImageView imgQuestion;
        @BindView(R.id.img_attachment)
        public ImageView imageAttachment;
        @BindView(R.id.radio_option1)
        public RadioButton radioOption1;
        @BindView(R.id.radio_option2)
        public RadioButton radioOption2;
        @BindView(R.id.radio_option3)
        public RadioButton radioOption3;
        @BindView(R.id.radio_option4)
        public RadioButton radioOption4;

        public ViewHolder(View view) {
            super(view);
            // Fields are bound once per holder here. Bind then only updates their contents.
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(final Question question) {
            // For example, question number 3 with text "Capital of France?" shows as "Q3. Capital
            // of France?".
            txtQuestion.setText(MessageFormat.format("Q{0}. {1}", question.getQuestionNo(), question.getQuestionText()));
            // For example, 4 marks obtained out of 5 shows as "4/5".
            txtQuestionMarks.setText(MessageFormat.format("{0}/{1}", question.getQuestionMarksObtained(), question.getQuestionMarks()));
            if (AppUtil.isObjectNotNullOrEmpty(question.getQuestionImageUrl())) {
                imgQuestion.setVisibility(View.VISIBLE);
                // Any attachment that is not an image shows the PDF placeholder drawable instead.
                // The load is limited to 400 by 400.
                Glide.with(context).load(AppUtil.attachmentType(question.getQuestionImageUrl()) == AttachmentType.IMAGE ? question.getQuestionImageUrl() : R.drawable.placeholder_pdf).override(400, 400).into(imgQuestion);
            } else {
                imgQuestion.setVisibility(View.GONE);
            }
            // Even hidden options are reset to gray and unchecked, so a reused row that last
            // showed an objective question keeps no checked or colored option.
            if (question.isSubjective()) {
                changeColorListRedGray(radioOption1, false);
                changeColorListRedGray(radioOption2, false);
                changeColorListRedGray(radioOption3, false);
                changeColorListRedGray(radioOption4, false);
                radioOption1.setVisibility(View.GONE);
                radioOption2.setVisibility(View.GONE);
                radioOption3.setVisibility(View.GONE);
                radioOption4.setVisibility(View.GONE);
                txtAnswer.setVisibility(View.VISIBLE);
            } else {
                // Options A and B are always shown. C and D are shown only when their text is
                // non-empty, which allows two- or three-option questions.
                radioOption1.setVisibility(View.VISIBLE);
                radioOption2.setVisibility(View.VISIBLE);
                txtAnswer.setVisibility(View.GONE);
                radioOption1.setText(question.getOptionAText());
                radioOption2.setText(question.getOptionBText());
                radioOption3.setText(question.getOptionCText());
                radioOption4.setText(question.getOptionDText());
                radioOption3.setVisibility(AppUtil.isObjectNotNullOrEmpty(question.getOptionCText()) ? View.VISIBLE : View.GONE);
                radioOption4.setVisibility(AppUtil.isObjectNotNullOrEmpty(question.getOptionDText()) ? View.VISIBLE : View.GONE);
                // There are four cases: answered and correct, answered and wrong, unanswered with
                // a known expected answer, and neither.
                if (question.getAnswer() != null) {
                    if (question.isCorrect()) {
                        // For a correct answer, the student's letter is also the right one, so
                        // only that option turns green. Matching here is case-sensitive: "a" falls
                        // to default and leaves the options as the row last had them.
                        switch (question.getAnswer()) {
                            // student answer
                            case "A":
                                changeColorListPurpleGreen(radioOption1, true);
                                changeColorListRedGray(radioOption2, false);
                                changeColorListRedGray(radioOption3, false);
                                changeColorListRedGray(radioOption4, false);
                                break;
                            case "B":
                                changeColorListRedGray(radioOption1, false);
                                changeColorListPurpleGreen(radioOption2, true);
                                changeColorListRedGray(radioOption3, false);
                                changeColorListRedGray(radioOption4, false);
                                break;
                            case "C":
                                changeColorListRedGray(radioOption1, false);
                                changeColorListRedGray(radioOption2, false);
                                changeColorListPurpleGreen(radioOption3, true);
                                changeColorListRedGray(radioOption4, false);
                                break;
                            case "D":
                                changeColorListRedGray(radioOption1, false);
                                changeColorListRedGray(radioOption2, false);
                                changeColorListRedGray(radioOption3, false);
                                changeColorListPurpleGreen(radioOption4, true);
                                break;
                            default:
                                break;
                        }
                    } else {
                        // For a wrong answer, the expected option turns green and the student's
                        // pick turns red. For example, expected "B" and answer "c" gives option 2
                        // green, option 3 red and checked (case-insensitive match), and options 1
                        // and 4 gray. A null expected answer becomes "" and falls to default.
                        switch (question.getExpectedAnswer() != null ? question.getExpectedAnswer() : "") {
                            // Actual Answer
                            case "A":
                                changeColorListPurpleGreen(radioOption1, true);
                                changeColorListRedGray(radioOption2, question.getAnswer().equalsIgnoreCase("B"));
                                changeColorListRedGray(radioOption3, question.getAnswer().equalsIgnoreCase("C"));
                                changeColorListRedGray(radioOption4, question.getAnswer().equalsIgnoreCase("D"));
                                break;
                            case "B":
                                changeColorListRedGray(radioOption1, question.getAnswer().equalsIgnoreCase("A"));
                                changeColorListPurpleGreen(radioOption2, true);
                                changeColorListRedGray(radioOption3, question.getAnswer().equalsIgnoreCase("C"));
                                changeColorListRedGray(radioOption4, question.getAnswer().equalsIgnoreCase("D"));
                                break;
                            case "C":
                                changeColorListRedGray(radioOption1, question.getAnswer().equalsIgnoreCase("A"));
                                changeColorListRedGray(radioOption2, question.getAnswer().equalsIgnoreCase("B"));
                                changeColorListPurpleGreen(radioOption3, true);
                                changeColorListRedGray(radioOption4, question.getAnswer().equalsIgnoreCase("D"));
                                break;
                            case "D":
                                changeColorListRedGray(radioOption1, question.getAnswer().equalsIgnoreCase("A"));
                                changeColorListRedGray(radioOption2, question.getAnswer().equalsIgnoreCase("B"));
                                changeColorListRedGray(radioOption3, question.getAnswer().equalsIgnoreCase("C"));
                                changeColorListPurpleGreen(radioOption4, true);
                                break;
                            default:
                                break;
                        }
                    }
                } else if (question.getExpectedAnswer() != null) {
                    // For an unanswered question, the expected option is shown checked in the
                    // accent color and the rest in gray.
                    switch (question.getExpectedAnswer()) {
                        // Actual Answer
                        case "A":
                            changeColorListPurpleGreen(radioOption1, false);
                            changeColorListRedGray(radioOption2, false);
                            changeColorListRedGray(radioOption3, false);
                            changeColorListRedGray(radioOption4, false);
                            break;
                        case "B":
                            changeColorListRedGray(radioOption1, false);
                            changeColorListPurpleGreen(radioOption2, false);
                            changeColorListRedGray(radioOption3, false);
                            changeColorListRedGray(radioOption4, false);
                            break;
                        case "C":
                            changeColorListRedGray(radioOption1, false);
                            changeColorListRedGray(radioOption2, false);
                            changeColorListPurpleGreen(radioOption3, false);
                            changeColorListRedGray(radioOption4, false);
                            break;
                        case "D":
                            changeColorListRedGray(radioOption1, false);
                            changeColorListRedGray(radioOption2, false);
                            changeColorListRedGray(radioOption3, false);
                            changeColorListPurpleGreen(radioOption4, false);
                            break;
                        default:
                            break;
                    }
                } else {
                    // With neither an answer nor an expected answer, all four options are gray and
                    // unchecked.
                    changeColorListRedGray(radioOption1, false);
                    changeColorListRedGray(radioOption2, false);
                    changeColorListRedGray(radioOption3, false);
                    changeColorListRedGray(radioOption4, false);
                }
            }
            // Set for every question, although the text is only visible for subjective ones. The
            // bold label is applied through HTML, and a null answer clears the text.
            txtAnswer.setText(question.getAnswer() != null ? Html.fromHtml(new StringBuilder("<b>Student's Answer - </b>").append(question.getAnswer()).toString()) : "");
            imageAttachment.setVisibility(AppUtil.isObjectNotNullOrEmpty(question.getAnswerImageUrl()) ? View.VISIBLE : View.GONE);
            // Answer attachments that are not images also use the PDF placeholder, loaded at 200
            // by 200.
            if (question.getAnswerImageUrl() != null)
                Glide.with(context).load(AppUtil.attachmentType(question.getAnswerImageUrl()) == AttachmentType.IMAGE ? question.getAnswerImageUrl() : R.drawable.placeholder_pdf).override(200, 200).into(imageAttachment);
            // An empty comment hides the view and also clears its text, so a reused row shows
            // nothing stale.
            if (AppUtil.isObjectNotNullOrEmpty(question.getQuestionTeacherComment())) {
                txtTeacherComments.setVisibility(View.VISIBLE);
                txtTeacherComments.setText(Html.fromHtml(new StringBuilder("<b>Teacher's Comment - </b>").append(question.getQuestionTeacherComment()).toString()));
            } else {
                txtTeacherComments.setVisibility(View.GONE);
                txtTeacherComments.setText("");
            }
            // Listeners are set again on every bind so they capture this row's question. Only
            // answers longer than 50 characters open the full-text dialog, with false selecting
            // answer mode.
            txtAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (question.getAnswer() != null && question.getAnswer().length() > 50)
                        ((AssessmentViewResultActivity) context).dialogShowAnswer(question, false);
                }
            });
            // Comments open the dialog only when longer than 350 characters, with true selecting
            // comment mode.
            txtTeacherComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (question.getQuestionTeacherComment() != null && question.getQuestionTeacherComment().length() > 350)
                        ((AssessmentViewResultActivity) context).dialogShowAnswer(question, true);
                }
            });
            // A tap opens the full question image through the activity whenever a URL is set.
            imgQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (question.getQuestionImageUrl() != null)
                        ((AssessmentViewResultActivity) context).dialogShowImage(question.getQuestionImageUrl());
                }
            });
            imageAttachment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (question.getAnswerImageUrl() != null)
                        ((AssessmentViewResultActivity) context).dialogShowImage(question.getAnswerImageUrl());
                }
            });
        }
    }
}
