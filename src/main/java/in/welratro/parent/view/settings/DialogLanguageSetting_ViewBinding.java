/*
 * Binds the language dialog's three language TextViews and its click layout from a view hierarchy,
 * and nulls them again on unbind. The one-argument constructor uses the dialog window's decor view
 * as that hierarchy.
 */
package in.welratro.parent.view.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class DialogLanguageSetting_ViewBinding implements Unbinder {
  private DialogLanguageSetting target;

  public DialogLanguageSetting_ViewBinding(DialogLanguageSetting target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView fails at bind time, naming the field, when an id is missing from the layout.
   * castView also checks the type of the three TextViews, while layoutClick stays a plain View
   * with no cast.
   */
  public DialogLanguageSetting_ViewBinding(DialogLanguageSetting target, View source) {
    this.target = target;

    target.txtEnglish = Utils.castView(Utils.findRequiredView(source, R.id.txt_english, "field 'txtEnglish'"), R.id.txt_english, "field 'txtEnglish'", TextView.class);
    target.txtHindi = Utils.castView(Utils.findRequiredView(source, R.id.txt_hindi, "field 'txtHindi'"), R.id.txt_hindi, "field 'txtHindi'", TextView.class);
    target.txtKannada = Utils.castView(Utils.findRequiredView(source, R.id.txt_kannada, "field 'txtKannada'"), R.id.txt_kannada, "field 'txtKannada'", TextView.class);
    target.layoutClick = Utils.findRequiredView(source, R.id.layoutClick, "field 'layoutClick'");
  }

  @Override
  public void unbind() {
    DialogLanguageSetting target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEnglish = null;
    target.txtHindi = null;
    target.txtKannada = null;
    target.layoutClick = null;
  }
}
