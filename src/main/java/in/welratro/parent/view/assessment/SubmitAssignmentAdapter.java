/*
 * Shows a list of Question objects as RecyclerView rows. Each row shows the number, text, marks
 * and optional image of a question, and either lettered radio options or a subjective answer with
 * an attachment picker, plus an upload status line. onCreateViewHolder inflates a row and binds
 * its widgets, then onBindViewHolder hands the question to ViewHolder.bind, which sets every view
 * and click listener. Option and delete clicks change the Question in place and call
 * notifyItemChanged, so the row is bound again from the updated object. Answer, question-image and
 * attachment clicks are passed to the hosting activity.
 */
package in.welratro.parent.view.assessment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.enums.UploadingImage;
import in.welratro.parent.model.Question;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.AttachmentType;
import in.welratro.parent.view.base.BaseViewHolder;

import java.text.MessageFormat;
import java.util.ArrayList;

public class SubmitAssignmentAdapter extends RecyclerView.Adapter<SubmitAssignmentAdapter.ViewHolder> {
    /**
     * Used for the answer-attachment Glide load and, through instanceof checks, to reach the
     * hosting activity. Row clicks that call the activity do nothing unless this is a
     * SubmitAssessmentActivity or a SubmitAssignmentActivity.
     */
    private Context context;
    /**
     * The caller's list is stored by reference, and row clicks change its Question objects
     * directly. The caller therefore sees answers and cleared attachments without any copy back.
     */
    private ArrayList<Question> mDataList;

    public SubmitAssignmentAdapter(Context context, ArrayList<Question> mDataList){
        this.context = context;
        this.mDataList = mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Defers to the base adapter, which supplies no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The item is read at the holder's current adapter position rather than the position
        // argument.
        Question question = mDataList.get(holder.getAdapterPosition());

        // A null entry is skipped, and the row's views are left as they are.
        if (question == null) {
            return;
        }

        holder.bind(question);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. parent is passed
        // only so the layout's params are applied.
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_submit_assignment, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Declared as an inner class so its click listeners can reach the adapter's context and its
     * notifyItemChanged.
     */
    public class ViewHolder extends BaseViewHolder<Question> {

        @BindView(R.id.txt_answer)
        public TextView txtAnswer;
        @BindView(R.id.img_question)
        public ImageView imgQuestion;
        @BindView(R.id.txt_question)
        public TextView txtQuestion;
        @BindView(R.id.layout_attachment)
        public FrameLayout layoutAttachment;
        @BindView(R.id.img_attachment)
        public ImageView imageAttachment;
        @BindView(R.id.delete)
        public ImageView imgDelete;
        @BindView(R.id.img_attachment_click)
        public ImageView imgAttachmentClick;
        @BindView(R.id.txt_question_marks)
        public TextView txtQuestionMarks;
        @BindView(R.id.radio_option1)
        public RadioButton radioOption1;
        @BindView(R.id.radio_option2)
        public RadioButton radioOption2;
        @BindView(R.id.radio_option3)
        public RadioButton radioOption3;
        @BindView(R.id.radio_option4)
        public RadioButton radioOption4;
        @BindView(R.id.progress_bar)
        public ProgressBar progressBar;
        @BindView(R.id.txt_uploading)
        public TextView txtUploading;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the @BindView fields below. This must run before bind, since bind uses every
            // one of them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(Question question) {

            // For question number 3 with text "Sum?", this shows "Q3. Sum?".
            txtQuestion.setText(MessageFormat.format("Q{0}. {1}", question.getQuestionNo(), question.getQuestionText()));
            txtQuestionMarks.setText(MessageFormat.format("{0}", question.getQuestionMarks()));

            if (AppUtil.isObjectNotNullOrEmpty(question.getQuestionImageUrl())) {

                imgQuestion.setVisibility(View.VISIBLE);
                // Image urls load the picture itself, and any other attachment type shows the PDF
                // placeholder drawable. The request uses the application context and asks for a
                // 400 by 400 result.
                Glide.with(MainApplication.getAppContext()).
                        load(AppUtil.attachmentType(question.getQuestionImageUrl()) == AttachmentType.IMAGE ? question.getQuestionImageUrl() : R.drawable.placeholder_pdf)
                        .override(400, 400).into(imgQuestion);
            } else {
                imgQuestion.setVisibility(View.GONE);
            }

            if (question.isSubjective()) {

                // The radios are unchecked as well as hidden, so no checked state from a previous
                // multiple-choice question stays on the reused buttons.
                radioOption1.setChecked(false);
                radioOption2.setChecked(false);
                radioOption3.setChecked(false);
                radioOption4.setChecked(false);

                radioOption1.setVisibility(View.GONE);
                radioOption2.setVisibility(View.GONE);
                radioOption3.setVisibility(View.GONE);
                radioOption4.setVisibility(View.GONE);
                txtAnswer.setVisibility(View.VISIBLE);

                imgAttachmentClick.setVisibility(View.VISIBLE);
            } else {

                // Multiple-choice branch: the subjective answer text and the attachment picker are
                // hidden.
                txtAnswer.setVisibility(View.GONE);
                imgAttachmentClick.setVisibility(View.GONE);

                radioOption1.setText(question.getOptionAText());
                radioOption2.setText(question.getOptionBText());
                radioOption3.setText(question.getOptionCText());
                radioOption4.setText(question.getOptionDText());

                // The checked states come only from the stored answer letter. An answer of "B"
                // checks radioOption2 and unchecks the other three, and an answer that fails the
                // not-empty check leaves all four unchecked. The check runs first, so equals is
                // called only when it passes.
                radioOption1.setChecked(AppUtil.isObjectNotNullOrEmpty(question.getAnswer()) && question.getAnswer().equals("A"));
                radioOption2.setChecked(AppUtil.isObjectNotNullOrEmpty(question.getAnswer()) && question.getAnswer().equals("B"));
                radioOption3.setChecked(AppUtil.isObjectNotNullOrEmpty(question.getAnswer()) && question.getAnswer().equals("C"));
                radioOption4.setChecked(AppUtil.isObjectNotNullOrEmpty(question.getAnswer()) && question.getAnswer().equals("D"));

                // Options A and B are always shown, while C and D are hidden when their text fails
                // the not-empty check.
                radioOption1.setVisibility(View.VISIBLE);
                radioOption2.setVisibility(View.VISIBLE);
                radioOption3.setVisibility(AppUtil.isObjectNotNullOrEmpty(question.getOptionCText()) ? View.VISIBLE : View.GONE);
                radioOption4.setVisibility(AppUtil.isObjectNotNullOrEmpty(question.getOptionDText()) ? View.VISIBLE : View.GONE);
            }

            // Set for both question kinds. A null answer shows as empty text, and for a
            // multiple-choice question the hidden text view still holds the letter.
            txtAnswer.setText(MessageFormat.format("{0}", question.getAnswer() != null ? question.getAnswer() : ""));

            layoutAttachment.setVisibility(AppUtil.isObjectNotNullOrEmpty(question.getAnswerImageUrl()) ? View.VISIBLE : View.GONE);

            // With IN_PROGRESS and a progress of 45, the line reads "Uploading ... 45%" and the
            // bar is set to 45. The default branch covers IDLE, which the delete click sets, and
            // hides both the text and the bar.
            switch (question.getUploadingImage()) {
                case IN_PROGRESS:

                    txtUploading.setText(MessageFormat.format("Uploading ... {0}%", question.getProgress()));
                    txtUploading.setVisibility(View.VISIBLE);
                    progressBar.setProgress(question.getProgress());
                    progressBar.setVisibility(View.VISIBLE);
                    break;

                case COMPLETE:

                    txtUploading.setVisibility(View.VISIBLE);
                    txtUploading.setText("File uploaded successfully.");
                    progressBar.setVisibility(View.GONE);
                    break;

                case FAILED:

                    txtUploading.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    txtUploading.setText("File upload Failed.");
                    break;

                default:
                    txtUploading.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    break;
            }

            // The answer attachment is loaded with the adapter's context at 300 by 300, unlike the
            // question image. When the url is null, no load is made here.
            if (question.getAnswerImageUrl() != null) {

                Glide.with(context).
                        load(AppUtil.attachmentType(question.getAnswerImageUrl()) == AttachmentType.IMAGE ? question.getAnswerImageUrl() : R.drawable.placeholder_pdf)
                        .override(300, 300).into(imageAttachment);
            }

            // Listeners are replaced on each bind so they capture the current question. The
            // adapter position is read at click time, so it reflects where the row is when it is
            // tapped.
            txtAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // If the context is neither activity, the tap has no effect.
                    if (context instanceof SubmitAssessmentActivity) {
                        ((SubmitAssessmentActivity) context).showDialogAnswer(question, getAdapterPosition());
                    } else if (context instanceof SubmitAssignmentActivity) {
                        ((SubmitAssignmentActivity) context).showDialogAnswer(question, getAdapterPosition());
                    }
                }
            });

            imgQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (context instanceof SubmitAssessmentActivity) {
                        ((SubmitAssessmentActivity) context).dialogShowQuestionImage(question.getQuestionImageUrl());
                    } else if (context instanceof SubmitAssignmentActivity) {
                        ((SubmitAssignmentActivity) context).dialogShowQuestionImage(question.getQuestionImageUrl());
                    }
                }
            });

            // Opens the hosting activity's attachment picker for this row. The chosen file is then
            // handled by that activity.
            imgAttachmentClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (context instanceof SubmitAssessmentActivity) {
                        ((SubmitAssessmentActivity) context).getAttachmentGallery(getAdapterPosition());
                    }

                    if (context instanceof SubmitAssignmentActivity) {
                        ((SubmitAssignmentActivity) context).getAttachmentGallery(getAdapterPosition());
                    }
                }
            });

            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Resets the upload state and drops the attachment url, then binds the row
                    // again. That new bind applies the default status branch, which hides the
                    // upload text and the bar.
                    question.setUploadingImage(UploadingImage.IDLE);
                    question.setAnswerImageUrl(null);
                    notifyItemChanged(getAdapterPosition());
                }
            });

            radioOption1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The letter is stored and the row is bound again, so the checked state is
                    // redrawn from the stored answer. For example, after a tap on option C, the
                    // new bind checks radioOption3 and unchecks the other three.
                    question.setAnswer("A");
                    notifyItemChanged(getAdapterPosition());
                }
            });

            radioOption2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    question.setAnswer("B");
                    notifyItemChanged(getAdapterPosition());
                }
            });

            radioOption3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    question.setAnswer("C");
                    notifyItemChanged(getAdapterPosition());
                }
            });

            radioOption4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    question.setAnswer("D");
                    notifyItemChanged(getAdapterPosition());
                }
            });
        }
    }
}
