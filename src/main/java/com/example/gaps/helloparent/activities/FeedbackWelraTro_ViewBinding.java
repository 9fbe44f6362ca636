/*
 * Binds the activity's five view fields by id within a source view, after the base class has done
 * its own bindings, and unbind clears them again and refuses a second call.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class FeedbackWelraTro_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackWelraTro target;

  @UiThread
  public FeedbackWelraTro_ViewBinding(FeedbackWelraTro target) {
    // Uses the window's decor view as the source, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackWelraTro_ViewBinding(FeedbackWelraTro target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or wrong view type raises an error; the quoted field name is used in its
    // message.
    target.recipients = Utils.findRequiredViewAsType(source, R.id.recepients, "field 'recipients'", TextView.class);
    target.text_to = Utils.findRequiredViewAsType(source, R.id.to, "field 'text_to'", TextView.class);
    target.feedbackMessage = Utils.findRequiredViewAsType(source, R.id.feedbackMessage, "field 'feedbackMessage'", TextView.class);
    target.feedbackText = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedbackText'", EditText.class);
    target.sendFeedback = Utils.findRequiredViewAsType(source, R.id.sendFeedback, "field 'sendFeedback'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackWelraTro target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw above.
    this.target = null;

    target.recipients = null;
    target.text_to = null;
    target.feedbackMessage = null;
    target.feedbackText = null;
    target.sendFeedback = null;

    super.unbind();
  }
}
