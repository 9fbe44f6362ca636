/*
 * Fills MyProfileEditActivity's ten view fields from the activity's layout, and clears them on
 * unbind. The one-argument constructor uses the window's decor view as the search root, like the
 * bind call in onCreate. Each lookup fails at once, with an error naming the field, if the id is
 * missing or the view has another widget type.
 */
package in.welratro.parent.view.parentprofile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class MyProfileEditActivity_ViewBinding implements Unbinder {
  private MyProfileEditActivity target;

  public MyProfileEditActivity_ViewBinding(MyProfileEditActivity target) {
    // The decor view holds the whole window, including the content set by setContentView, so this
    // must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public MyProfileEditActivity_ViewBinding(MyProfileEditActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, and castView throws when the view is not the
    // declared type; the quoted field name appears in both errors.
    target.edtName = Utils.castView(Utils.findRequiredView(source, R.id.name,
        "field 'edtName'"), R.id.name, "field 'edtName'", EditText.class);
    target.edtEmail = Utils.castView(Utils.findRequiredView(source, R.id.email,
        "field 'edtEmail'"), R.id.email, "field 'edtEmail'", EditText.class);
    target.edtOccupation = Utils.castView(Utils.findRequiredView(source, R.id.occupation,
        "field 'edtOccupation'"), R.id.occupation, "field 'edtOccupation'", EditText.class);
    target.edtOfficeAddress = Utils.castView(Utils.findRequiredView(source, R.id.officeAddress,
        "field 'edtOfficeAddress'"), R.id.officeAddress, "field 'edtOfficeAddress'", EditText.class);
    // Both date fields must be EditText; the activity makes them open a date picker on click.
    target.edtDOB = Utils.castView(Utils.findRequiredView(source, R.id.dateOfBirth,
        "field 'edtDOB'"), R.id.dateOfBirth, "field 'edtDOB'", EditText.class);
    target.edtDateOfAnniversary = Utils.castView(Utils.findRequiredView(source, R.id.dateOfAnniversary,
        "field 'edtDateOfAnniversary'"), R.id.dateOfAnniversary, "field 'edtDateOfAnniversary'", EditText.class);
    target.edtSpouseName = Utils.castView(Utils.findRequiredView(source, R.id.spouseName,
        "field 'edtSpouseName'"), R.id.spouseName, "field 'edtSpouseName'", EditText.class);
    target.edtSpouseMobile = Utils.castView(Utils.findRequiredView(source, R.id.spouseMobile,
        "field 'edtSpouseMobile'"), R.id.spouseMobile, "field 'edtSpouseMobile'", EditText.class);
    // bindProfile reads this group's children by index, so child 0 and child 1 must be
    // RadioButtons.
    target.genderRadioGroup = Utils.castView(Utils.findRequiredView(source, R.id.genderRadioGroup,
        "field 'genderRadioGroup'"), R.id.genderRadioGroup, "field 'genderRadioGroup'", RadioGroup.class);
    target.btnSave = Utils.castView(Utils.findRequiredView(source, R.id.btnSave,
        "field 'btnSave'"), R.id.btnSave, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    MyProfileEditActivity target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any listener in the activity that still reads these fields would find them
    // null.
    target.edtName = null;
    target.edtEmail = null;
    target.edtOccupation = null;
    target.edtOfficeAddress = null;
    target.edtDOB = null;
    target.edtDateOfAnniversary = null;
    target.edtSpouseName = null;
    target.edtSpouseMobile = null;
    target.genderRadioGroup = null;
    target.btnSave = null;
  }
}
