/*
 * Binds the compose-message screen's views to fields on ComposeMessageActivity with ButterKnife,
 * and wires the three attachment images to the activity's image pickers. The constructor finds
 * each view by id and casts it to the field's type, then unbind() reverses that work. Construct
 * once, after the activity's layout is set, and call unbind() exactly once.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class ComposeMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind(); null afterwards, which is how a repeated unbind is
   * detected.
   */
  private ComposeMessageActivity target;

  /**
   * Kept only so unbind() can remove the click listeners set on these views.
   */
  private View attachment1View;
  private View attachment2View;
  private View attachment3View;

  @UiThread
  public ComposeMessageActivity_ViewBinding(ComposeMessageActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComposeMessageActivity_ViewBinding(final ComposeMessageActivity target, View source) {
    // The parent binds its own fields first, so this class only handles fields specific to this
    // screen.
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is absent or the view is of the wrong type, so a
    // layout change fails at bind time.
    target.text_to = Utils.findRequiredViewAsType(source, R.id.text_to, "field 'text_to'", TextView.class);
    target.text_subject = Utils.findRequiredViewAsType(source, R.id.text_subject, "field 'text_subject'", TextView.class);
    target.text_message = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'text_message'", TextView.class);
    target.text_attachment = Utils.findRequiredViewAsType(source, R.id.text_attachment, "field 'text_attachment'", TextView.class);
    target.chooseRecipients = Utils.findRequiredViewAsType(source, R.id.chooseRecepients, "field 'chooseRecipients'", TextView.class);
    target.sendTo = Utils.findRequiredViewAsType(source, R.id.sendTo, "field 'sendTo'", TextView.class);
    target.messageSubject = Utils.findRequiredViewAsType(source, R.id.messageSubject, "field 'messageSubject'", EditText.class);
    target.messageBody = Utils.findRequiredViewAsType(source, R.id.messageBody, "field 'messageBody'", EditText.class);
    View view;
    // The view is found once and then cast, so the same instance serves as the field, the retained
    // reference and the click target.
    view = Utils.findRequiredView(source, R.id.attachment1, "field 'attachment1' and method 'selectImage1'");
    target.attachment1 = Utils.castView(view, R.id.attachment1, "field 'attachment1'", ImageView.class);
    attachment1View = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage1();
      }
    });
    view = Utils.findRequiredView(source, R.id.attachment2, "field 'attachment2' and method 'selectImage2'");
    target.attachment2 = Utils.castView(view, R.id.attachment2, "field 'attachment2'", ImageView.class);
    attachment2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage2();
      }
    });
    view = Utils.findRequiredView(source, R.id.attachment3, "field 'attachment3' and method 'selectImage3'");
    target.attachment3 = Utils.castView(view, R.id.attachment3, "field 'attachment3'", ImageView.class);
    attachment3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage3();
      }
    });
    target.attachmentIcon = Utils.findRequiredViewAsType(source, R.id.attachmentIcon, "field 'attachmentIcon'", TextView.class);
  }

  @Override
  public void unbind() {
    ComposeMessageActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_to = null;
    target.text_subject = null;
    target.text_message = null;
    target.text_attachment = null;
    target.chooseRecipients = null;
    target.sendTo = null;
    target.messageSubject = null;
    target.messageBody = null;
    target.attachment1 = null;
    target.attachment2 = null;
    target.attachment3 = null;
    target.attachmentIcon = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    attachment1View.setOnClickListener(null);
    attachment1View = null;
    attachment2View.setOnClickListener(null);
    attachment2View = null;
    attachment3View.setOnClickListener(null);
    attachment3View = null;

    // Runs last so the parent clears its own bindings after this class.
    super.unbind();
  }
}
