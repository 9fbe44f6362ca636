/*
 * Binds DialogSpouse's three text views and sends taps on the name and mobile views to
 * openEditProfile. The two clickable views are kept in fields so that unbind can remove their
 * listeners, then the target's fields are nulled.
 */
package in.welratro.parent.view.parentprofile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class DialogSpouse_ViewBinding implements Unbinder {
  private DialogSpouse target;

  /**
   * Held only so unbind can detach this view's click listener.
   */
  private View spouseNameView;

  private View spouseMobileView;

  public DialogSpouse_ViewBinding(final DialogSpouse target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view reports
    // every binding that needs it.
    view = Utils.findRequiredView(source, R.id.txt_spouse_name, "field 'txtSpouseName' and method 'openEditProfile'");
    target.txtSpouseName = Utils.castView(view, R.id.txt_spouse_name, "field 'txtSpouseName'", TextView.class);
    spouseNameView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not start two edit screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openEditProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_spouse_mobile, "field 'txtSpouseMobile' and method 'openEditProfile'");
    target.txtSpouseMobile = Utils.castView(view, R.id.txt_spouse_mobile, "field 'txtSpouseMobile'", TextView.class);
    spouseMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openEditProfile();
      }
    });
    target.txtOk = Utils.castView(Utils.findRequiredView(source, R.id.txt_ok,
        "field 'txtOk'"), R.id.txt_ok, "field 'txtOk'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogSpouse target = this.target;
    // unbind may run only once; the second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSpouseName = null;
    target.txtSpouseMobile = null;
    target.txtOk = null;

    // Removing the listeners stops later taps from calling openEditProfile on a dialog whose
    // bindings were cleared.
    spouseNameView.setOnClickListener(null);
    spouseNameView = null;
    spouseMobileView.setOnClickListener(null);
    spouseMobileView = null;
  }
}
