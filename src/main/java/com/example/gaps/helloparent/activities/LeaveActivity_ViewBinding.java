/*
 * Binds the views of the leave-application screen into the fields of a LeaveActivity through
 * ButterKnife and wires the apply button to applyForLeave. The constructor lets the base binding
 * handle the parent activity's views first, then looks up each view by id under a source view.
 * unbind reverses this: it nulls every field, detaches the click listener and then unbinds the
 * base class. A binding can be unbound only once; a second call throws.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;

public class LeaveActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LeaveActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the apply button.
   */
  private View btnApplyView;

  @UiThread
  public LeaveActivity_ViewBinding(LeaveActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveActivity_ViewBinding(final LeaveActivity target, View source) {
    // The base binding runs first and binds the views declared for the parent activity type.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing from the
    // layout or the view has a different type.
    target.text_from = Utils.findRequiredViewAsType(source, R.id.text_from, "field 'text_from'", TextView.class);
    target.text_to = Utils.findRequiredViewAsType(source, R.id.text_to, "field 'text_to'", TextView.class);
    target.text_no_of_days = Utils.findRequiredViewAsType(source, R.id.text_no_of_days, "field 'text_no_of_days'", TextView.class);
    target.calendarImage1 = Utils.findRequiredViewAsType(source, R.id.calendarImage1, "field 'calendarImage1'", TextViewAwesomeWebFont.class);
    target.calendarImage2 = Utils.findRequiredViewAsType(source, R.id.calendarImage2, "field 'calendarImage2'", TextViewAwesomeWebFont.class);
    target.fromDate = Utils.findRequiredViewAsType(source, R.id.fromDate, "field 'fromDate'", EditText.class);
    target.toDate = Utils.findRequiredViewAsType(source, R.id.toDate, "field 'toDate'", EditText.class);
    target.daysApplied = Utils.findRequiredViewAsType(source, R.id.daysApplied, "field 'daysApplied'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", EditText.class);
    // The apply button is fetched untyped first because the same view serves both the field and
    // the click handler.
    view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'applyForLeave'");
    target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    // The debouncing listener drops repeated clicks fired in quick succession, so a double tap
    // does not call applyForLeave twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyForLeave();
      }
    });
    target.textDisabled = Utils.findRequiredViewAsType(source, R.id.textDisabled, "field 'textDisabled'", TextView.class);
    target.txtSuggestion1 = Utils.findRequiredViewAsType(source, R.id.txt_suggestion_1, "field 'txtSuggestion1'", TextView.class);
    target.txtSuggestion2 = Utils.findRequiredViewAsType(source, R.id.txt_suggestion_2, "field 'txtSuggestion2'", TextView.class);
    target.txtSuggestion3 = Utils.findRequiredViewAsType(source, R.id.txt_suggestion_3, "field 'txtSuggestion3'", TextView.class);
    target.layoutHorizontalScrollview = Utils.findRequiredViewAsType(source, R.id.layout_horizontal_scrollview, "field 'layoutHorizontalScrollview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LeaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_from = null;
    target.text_to = null;
    target.text_no_of_days = null;
    target.calendarImage1 = null;
    target.calendarImage2 = null;
    target.fromDate = null;
    target.toDate = null;
    target.daysApplied = null;
    target.remarks = null;
    target.btnApply = null;
    target.textDisabled = null;
    target.txtSuggestion1 = null;
    target.txtSuggestion2 = null;
    target.txtSuggestion3 = null;
    target.layoutHorizontalScrollview = null;

    // Detaching the listener releases its reference to the activity, along with the field
    // references cleared above.
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;

    super.unbind();
  }
}
