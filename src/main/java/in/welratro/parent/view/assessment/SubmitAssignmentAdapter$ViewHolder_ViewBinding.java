/*
 * Binds the fourteen widget fields of a SubmitAssignmentAdapter.ViewHolder to the views with
 * matching ids under a row's root view, and later clears them. The constructor does every lookup
 * at once and keeps the holder, so unbind can null those same fields afterwards. Each binding can
 * be unbound only once: a second unbind finds the stored holder gone and throws.
 */
package in.welratro.parent.view.assessment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class SubmitAssignmentAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. It is set to null by unbind, and that null is how a
     * repeated unbind is detected.
     */
    private SubmitAssignmentAdapter.ViewHolder target;

    /**
     * Utils.findRequiredView fails with an exception naming the field when an id is absent from
     * source, and castView fails when the view is not of the given class. So the inflated layout
     * must contain every id below, each with a matching widget type.
     */
    @UiThread
    public SubmitAssignmentAdapter$ViewHolder_ViewBinding(SubmitAssignmentAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txtQuestion = Utils.castView(Utils.findRequiredView(source, R.id.txt_question, "field 'txtQuestion'"), R.id.txt_question, "field 'txtQuestion'", TextView.class);
        target.txtQuestionMarks = Utils.castView(Utils.findRequiredView(source, R.id.txt_question_marks, "field 'txtQuestionMarks'"), R.id.txt_question_marks, "field 'txtQuestionMarks'", TextView.class);
        target.imgQuestion = Utils.castView(Utils.findRequiredView(source, R.id.img_question, "field 'imgQuestion'"), R.id.img_question, "field 'imgQuestion'", ImageView.class);
        target.txtAnswer = Utils.castView(Utils.findRequiredView(source, R.id.txt_answer, "field 'txtAnswer'"), R.id.txt_answer, "field 'txtAnswer'", TextView.class);
        target.imgAttachmentClick = Utils.castView(Utils.findRequiredView(source, R.id.img_attachment_click, "field 'imgAttachmentClick'"), R.id.img_attachment_click, "field 'imgAttachmentClick'", ImageView.class);
        target.layoutAttachment = Utils.castView(Utils.findRequiredView(source, R.id.layout_attachment, "field 'layoutAttachment'"), R.id.layout_attachment, "field 'layoutAttachment'", FrameLayout.class);
        target.imageAttachment = Utils.castView(Utils.findRequiredView(source, R.id.img_attachment, "field 'imageAttachment'"), R.id.img_attachment, "field 'imageAttachment'", ImageView.class);
        // The delete icon is looked up under the id delete, so any change to the layout must keep
        // that id, not one matching the field name.
        target.imgDelete = Utils.castView(Utils.findRequiredView(source, R.id.delete, "field 'imgDelete'"), R.id.delete, "field 'imgDelete'", ImageView.class);
        // The four option ids must point at RadioButton widgets, otherwise castView rejects them.
        target.radioOption1 = Utils.castView(Utils.findRequiredView(source, R.id.radio_option1, "field 'radioOption1'"), R.id.radio_option1, "field 'radioOption1'", RadioButton.class);
        target.radioOption2 = Utils.castView(Utils.findRequiredView(source, R.id.radio_option2, "field 'radioOption2'"), R.id.radio_option2, "field 'radioOption2'", RadioButton.class);
        target.radioOption3 = Utils.castView(Utils.findRequiredView(source, R.id.radio_option3, "field 'radioOption3'"), R.id.radio_option3, "field 'radioOption3'", RadioButton.class);
        target.radioOption4 = Utils.castView(Utils.findRequiredView(source, R.id.radio_option4, "field 'radioOption4'"), R.id.radio_option4, "field 'radioOption4'", RadioButton.class);
        target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.txtUploading = Utils.castView(Utils.findRequiredView(source, R.id.txt_uploading, "field 'txtUploading'"), R.id.txt_uploading, "field 'txtUploading'", TextView.class);
    }

    /**
     * Releases the holder's view references so the bound widgets are no longer reachable through
     * this holder.
     */
    @Override
    @CallSuper
    public void unbind() {
        SubmitAssignmentAdapter.ViewHolder target = this.target;
        // A second call on the same binding ends here, because the first call already set the
        // stored holder to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is cleared before the fields are nulled, so the binding is marked
        // spent even though the local copy is still used below.
        this.target = null;

        target.txtQuestion = null;
        target.txtQuestionMarks = null;
        target.imgQuestion = null;
        target.txtAnswer = null;
        target.imgAttachmentClick = null;
        target.layoutAttachment = null;
        target.imageAttachment = null;
        target.imgDelete = null;
        target.radioOption1 = null;
        target.radioOption2 = null;
        target.radioOption3 = null;
        target.radioOption4 = null;
        target.progressBar = null;
        target.txtUploading = null;
    }
}
