/*
 * Connects ApplyForLeaveActivity's public view fields to the views in its layout, then releases
 * them again. The constructor looks up each view by its id under the given root and fails with a
 * message naming the field when a view is missing or of another type. unbind clears the same
 * fields so the activity no longer holds its views.
 */
package in.welratro.parent.view.leave;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class ApplyForLeaveActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set in the constructor and cleared by unbind; null means the bindings are
   * gone.
   */
  private ApplyForLeaveActivity target;

  public ApplyForLeaveActivity_ViewBinding(ApplyForLeaveActivity target) {
    // Without an explicit root, the search runs over the window's decor view, the same root
    // ApplyForLeaveActivity passes to ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForLeaveActivity_ViewBinding(ApplyForLeaveActivity target, View source) {
    this.target = target;

    // Each line finds a required view by id and casts it to the field's type; the quoted text
    // names the field in the error if the lookup or cast fails. This list must match the @BindView
    // fields in the activity and the ids in the layout.
    target.text_from = Utils.castView(Utils.findRequiredView(source, R.id.text_from, "field 'text_from'"), R.id.text_from, "field 'text_from'", TextView.class);
    target.text_to = Utils.castView(Utils.findRequiredView(source, R.id.text_to, "field 'text_to'"), R.id.text_to, "field 'text_to'", TextView.class);
    target.text_no_of_days = Utils.castView(Utils.findRequiredView(source, R.id.text_no_of_days, "field 'text_no_of_days'"), R.id.text_no_of_days, "field 'text_no_of_days'", TextView.class);
    target.calendarImage1 = Utils.castView(Utils.findRequiredView(source, R.id.calendarImage1, "field 'calendarImage1'"), R.id.calendarImage1, "field 'calendarImage1'", TextView.class);
    target.calendarImage2 = Utils.castView(Utils.findRequiredView(source, R.id.calendarImage2, "field 'calendarImage2'"), R.id.calendarImage2, "field 'calendarImage2'", TextView.class);
    target.fromDate = Utils.castView(Utils.findRequiredView(source, R.id.fromDate, "field 'fromDate'"), R.id.fromDate, "field 'fromDate'", EditText.class);
    target.toDate = Utils.castView(Utils.findRequiredView(source, R.id.toDate, "field 'toDate'"), R.id.toDate, "field 'toDate'", EditText.class);
    target.daysApplied = Utils.castView(Utils.findRequiredView(source, R.id.daysApplied, "field 'daysApplied'"), R.id.daysApplied, "field 'daysApplied'", TextView.class);
    target.remarks = Utils.castView(Utils.findRequiredView(source, R.id.remarks, "field 'remarks'"), R.id.remarks, "field 'remarks'", EditText.class);
    target.btnApply = Utils.castView(Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply'"), R.id.btnApply, "field 'btnApply'", Button.class);
    target.textDisabled = Utils.castView(Utils.findRequiredView(source, R.id.textDisabled, "field 'textDisabled'"), R.id.textDisabled, "field 'textDisabled'", TextView.class);
    target.txtSuggestion1 = Utils.castView(Utils.findRequiredView(source, R.id.txt_suggestion_1, "field 'txtSuggestion1'"), R.id.txt_suggestion_1, "field 'txtSuggestion1'", TextView.class);
    target.txtSuggestion2 = Utils.castView(Utils.findRequiredView(source, R.id.txt_suggestion_2, "field 'txtSuggestion2'"), R.id.txt_suggestion_2, "field 'txtSuggestion2'", TextView.class);
    target.txtSuggestion3 = Utils.castView(Utils.findRequiredView(source, R.id.txt_suggestion_3, "field 'txtSuggestion3'"), R.id.txt_suggestion_3, "field 'txtSuggestion3'", TextView.class);
    target.layoutHorizontalScrollview = Utils.castView(Utils.findRequiredView(source, R.id.layout_horizontal_scrollview, "field 'layoutHorizontalScrollview'"), R.id.layout_horizontal_scrollview, "field 'layoutHorizontalScrollview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyForLeaveActivity target = this.target;
    // A second unbind throws instead of silently clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity must not touch these
    // views after unbind.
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
  }
}
