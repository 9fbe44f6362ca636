/*
 * Binds MyProfileEditActivity's layout to its fields and button handlers. The constructor looks up
 * thirteen views in the source view and assigns them to the activity, then attaches debounced
 * click listeners to the add-child and save buttons that call the activity's matching methods. The
 * one-argument constructor searches the whole window's decor view. unbind reverses all of this,
 * nulling the fields and detaching both listeners, and can run only once per binding.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class MyProfileEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyProfileEditActivity target;

  /**
   * The activity has no fields for these two buttons, so the binding keeps them itself for unbind
   * to detach their listeners from the same view instances.
   */
  private View btnAddChildView;
  private View btnSaveView;

  @UiThread
  public MyProfileEditActivity_ViewBinding(MyProfileEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfileEditActivity_ViewBinding(final MyProfileEditActivity target, View source) {
    // The base binding attaches the base activity's views before this class touches its own.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the member in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.occupation = Utils.findRequiredViewAsType(source, R.id.occupation, "field 'occupation'", EditText.class);
    target.officeAddress = Utils.findRequiredViewAsType(source, R.id.officeAddress, "field 'officeAddress'", EditText.class);
    target.genderRadioGroup = Utils.findRequiredViewAsType(source, R.id.genderRadioGroup, "field 'genderRadioGroup'", RadioGroup.class);
    target.dateOfBirth = Utils.findRequiredViewAsType(source, R.id.dateOfBirth, "field 'dateOfBirth'", EditText.class);
    // dobImage is bound to calendarImage1 and anniversaryImage to calendarImage2, so these ids do
    // not follow the field names.
    target.dobImage = Utils.findRequiredViewAsType(source, R.id.calendarImage1, "field 'dobImage'", TextView.class);
    target.dateOfAnniversary = Utils.findRequiredViewAsType(source, R.id.dateOfAnniversary, "field 'dateOfAnniversary'", EditText.class);
    target.anniversaryImage = Utils.findRequiredViewAsType(source, R.id.calendarImage2, "field 'anniversaryImage'", TextView.class);
    target.childImage = Utils.findRequiredViewAsType(source, R.id.childImage, "field 'childImage'", ImageView.class);
    target.spouseName = Utils.findRequiredViewAsType(source, R.id.spouseName, "field 'spouseName'", EditText.class);
    target.spouseMobile = Utils.findRequiredViewAsType(source, R.id.spouseMobile, "field 'spouseMobile'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnAddChild, "method 'showDialogForAddingStudent'");
    btnAddChildView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap does
    // not open two add-child dialogs or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialogForAddingStudent();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'saveProfile'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveProfile();
      }
    });
  }

  @Override
  public void unbind() {
    MyProfileEditActivity target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.email = null;
    target.occupation = null;
    target.officeAddress = null;
    target.genderRadioGroup = null;
    target.dateOfBirth = null;
    target.dobImage = null;
    target.dateOfAnniversary = null;
    target.anniversaryImage = null;
    target.childImage = null;
    target.spouseName = null;
    target.spouseMobile = null;
    target.recyclerView = null;

    // Removing the listener releases the anonymous listener, which holds a reference to the
    // activity.
    btnAddChildView.setOnClickListener(null);
    btnAddChildView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
