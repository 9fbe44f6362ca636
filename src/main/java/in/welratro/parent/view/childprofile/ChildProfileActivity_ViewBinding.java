/*
 * Wires ChildProfileActivity's views and click handlers to a layout through ButterKnife, and later
 * undoes that wiring. The constructor first lets the base navigation binding attach its own views.
 * It then looks up each required view by id, casts it to the declared widget type and stores it in
 * a field of the activity. Eight clickable views also get a debouncing listener that forwards to
 * an activity method. unbind clears this class's activity fields and listeners before handing off
 * to the base unbind, and the binding can be cleared only once, since a second unbind throws.
 */
package in.welratro.parent.view.childprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.welratro.parent.R;
import in.welratro.parent.view.base.BaseNavigationActivity_ViewBinding;

/**
 * Holds the bound activity plus every view that received a click listener, so unbind can detach
 * those listeners even from views the activity keeps no field for.
 */
public class ChildProfileActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    private ChildProfileActivity target;

    /**
     * Views kept so unbind can remove their listeners. Six of these eight have no matching
     * activity field, so for them this is the only reference the binding holds.
     */
    private View txtAuthorizedPersonShowView;
    private View viewCreateMessageView;
    private View txtHintAuthorizedPersonView;
    private View imgEditOpenAuthorizedPersonView;
    private View layoutHomeMenuBottomView;
    private View layoutMessageMenuBottomView;
    private View layoutChildProfileView;
    private View layoutHelpView;

    /**
     * Binds against the activity's whole window by using the decor view as the search root, so
     * every id must be reachable from the content already set on that window when this runs.
     */
    public ChildProfileActivity_ViewBinding(ChildProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup uses findRequiredView, which throws when the id is absent from source, and
     * castView, which throws when the view is not of the expected class. A layout change that
     * drops or retypes a view therefore fails here at bind time rather than later as a null field.
     */
    public ChildProfileActivity_ViewBinding(final ChildProfileActivity target, View source) {
        // The base binding runs first so the navigation views it owns are bound before this class
        // adds its own.
        super(target, source);

        this.target = target;
        // Reused temporary for each view that needs a listener, with or without a matching field.
        View view;

        target.background = Utils.castView(Utils.findRequiredView(source, R.id.background, "field 'background'"), R.id.background, "field 'background'", ImageView.class);
        target.admissionId = Utils.castView(Utils.findRequiredView(source, R.id.admissionId, "field 'admissionId'"), R.id.admissionId, "field 'admissionId'", TextView.class);
        target.className = Utils.castView(Utils.findRequiredView(source, R.id.className, "field 'className'"), R.id.className, "field 'className'", TextView.class);
        target.bloodGroup = Utils.castView(Utils.findRequiredView(source, R.id.bloodGroup, "field 'bloodGroup'"), R.id.bloodGroup, "field 'bloodGroup'", TextView.class);
        target.dateOfBirth = Utils.castView(Utils.findRequiredView(source, R.id.dateOfBirth, "field 'dateOfBirth'"), R.id.dateOfBirth, "field 'dateOfBirth'", TextView.class);
        target.gender = Utils.castView(Utils.findRequiredView(source, R.id.gender, "field 'gender'"), R.id.gender, "field 'gender'", TextView.class);
        target.fatherImage = Utils.castView(Utils.findRequiredView(source, R.id.fatherImage, "field 'fatherImage'"), R.id.fatherImage, "field 'fatherImage'", ImageView.class);
        target.iconFatherImage = Utils.castView(Utils.findRequiredView(source, R.id.icon_father_image, "field 'iconFatherImage'"), R.id.icon_father_image, "field 'iconFatherImage'", TextView.class);
        target.fatherName = Utils.castView(Utils.findRequiredView(source, R.id.fatherName, "field 'fatherName'"), R.id.fatherName, "field 'fatherName'", TextView.class);
        target.fatherMobile = Utils.castView(Utils.findRequiredView(source, R.id.fatherMobile, "field 'fatherMobile'"), R.id.fatherMobile, "field 'fatherMobile'", TextView.class);
        target.motherImage = Utils.castView(Utils.findRequiredView(source, R.id.motherImage, "field 'motherImage'"), R.id.motherImage, "field 'motherImage'", ImageView.class);
        target.iconMotherImage = Utils.castView(Utils.findRequiredView(source, R.id.icon_mother_image, "field 'iconMotherImage'"), R.id.icon_mother_image, "field 'iconMotherImage'", TextView.class);
        target.motherName = Utils.castView(Utils.findRequiredView(source, R.id.motherName, "field 'motherName'"), R.id.motherName, "field 'motherName'", TextView.class);
        target.motherMobile = Utils.castView(Utils.findRequiredView(source, R.id.motherMobile, "field 'motherMobile'"), R.id.motherMobile, "field 'motherMobile'", TextView.class);
        target.emergencyContactName = Utils.castView(Utils.findRequiredView(source, R.id.emergencyContactName, "field 'emergencyContactName'"), R.id.emergencyContactName, "field 'emergencyContactName'", TextView.class);
        target.emergencyContactMobile = Utils.castView(Utils.findRequiredView(source, R.id.emergencyContactMobile, "field 'emergencyContactMobile'"), R.id.emergencyContactMobile, "field 'emergencyContactMobile'", TextView.class);
        target.address = Utils.castView(Utils.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'", TextView.class);
        target.groups = Utils.castView(Utils.findRequiredView(source, R.id.groups, "field 'groups'"), R.id.groups, "field 'groups'", TextView.class);
        target.genderImage = Utils.castView(Utils.findRequiredView(source, R.id.genderImage, "field 'genderImage'"), R.id.genderImage, "field 'genderImage'", TextView.class);
        target.cabStatus = Utils.castView(Utils.findRequiredView(source, R.id.cabStatus, "field 'cabStatus'"), R.id.cabStatus, "field 'cabStatus'", TextView.class);
        // This text view is both stored on the activity and made clickable; the description string
        // names both uses, so a missing-view error points at the field and at the method.
        view = Utils.findRequiredView(source, R.id.txt_authorized_person_show, "field 'txtAuthorizedPersonShow' and method 'openAuthorizedPerson'");
        target.txtAuthorizedPersonShow = Utils.castView(view, R.id.txt_authorized_person_show, "field 'txtAuthorizedPersonShow'", TextView.class);
        txtAuthorizedPersonShowView = view;
        // DebouncingOnClickListener ignores further clicks that arrive before it re-enables itself
        // on the main thread, so a quick double tap does not call openAuthorizedPerson twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openAuthorizedPerson();
            }
        });
        target.txtHealthDetails = Utils.castView(Utils.findRequiredView(source, R.id.txt_health_details, "field 'txtHealthDetails'"), R.id.txt_health_details, "field 'txtHealthDetails'", TextView.class);
        // Field names and ids differ from here on: txtFatherOccupation comes from
        // R.id.fatherOccupation, and the same holds for the mother occupation and both email
        // fields, so renaming an id means changing it in both the lookup and the description.
        target.txtFatherOccupation = Utils.castView(Utils.findRequiredView(source, R.id.fatherOccupation, "field 'txtFatherOccupation'"), R.id.fatherOccupation, "field 'txtFatherOccupation'", TextView.class);
        target.txtMotherOccupation = Utils.castView(Utils.findRequiredView(source, R.id.motherOccupation, "field 'txtMotherOccupation'"), R.id.motherOccupation, "field 'txtMotherOccupation'", TextView.class);
        target.txtFatherEmail = Utils.castView(Utils.findRequiredView(source, R.id.fatherEmail, "field 'txtFatherEmail'"), R.id.fatherEmail, "field 'txtFatherEmail'", TextView.class);
        target.txtMotherEmail = Utils.castView(Utils.findRequiredView(source, R.id.motherEmail, "field 'txtMotherEmail'"), R.id.motherEmail, "field 'txtMotherEmail'", TextView.class);
        target.txtCaste = Utils.castView(Utils.findRequiredView(source, R.id.txt_caste, "field 'txtCaste'"), R.id.txt_caste, "field 'txtCaste'", TextView.class);
        target.txtReligion = Utils.castView(Utils.findRequiredView(source, R.id.txt_religion, "field 'txtReligion'"), R.id.txt_religion, "field 'txtReligion'", TextView.class);
        target.txtNationality = Utils.castView(Utils.findRequiredView(source, R.id.txt_nationality, "field 'txtNationality'"), R.id.txt_nationality, "field 'txtNationality'", TextView.class);
        // No cast is made because the activity field takes the plain View; tapping it calls
        // sendMessageForUpdateChildProfile.
        view = Utils.findRequiredView(source, R.id.view_create_message, "field 'createMessageView' and method 'sendMessageForUpdateChildProfile'");
        target.createMessageView = view;
        viewCreateMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.sendMessageForUpdateChildProfile();
            }
        });
        target.mAppBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.app_layout_change, "field 'mAppBarLayout'"), R.id.app_layout_change, "field 'mAppBarLayout'", AppBarLayout.class);
        target.collapsingToolbarLayout = Utils.castView(Utils.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'"), R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.txtIconChildProfile = Utils.castView(Utils.findRequiredView(source, R.id.txt_icon_child_profile, "field 'txtIconChildProfile'"), R.id.txt_icon_child_profile, "field 'txtIconChildProfile'", TextView.class);
        target.txtChildProfileMenu = Utils.castView(Utils.findRequiredView(source, R.id.txt_child_profile_menu, "field 'txtChildProfileMenu'"), R.id.txt_child_profile_menu, "field 'txtChildProfileMenu'", TextView.class);
        // Three separate views, txt_authorized_person_show, this hint text and the edit icon
        // below, all route to openAuthorizedPerson. Each one gets its own listener instance that
        // unbind removes.
        view = Utils.findRequiredView(source, R.id.txt_hint_authorized_person, "method 'openAuthorizedPerson'");
        txtHintAuthorizedPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openAuthorizedPerson();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_edit_open_authorized_person, "method 'openAuthorizedPerson'");
        imgEditOpenAuthorizedPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openAuthorizedPerson();
            }
        });
        // The four bottom-menu layouts (home, message, child profile, help) are bound only for
        // clicks; each listener forwards to the matching menu method on the activity.
        view = Utils.findRequiredView(source, R.id.layout_home_menu_bottom, "method 'menuHomeClick'");
        layoutHomeMenuBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.menuHomeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_message_menu_bottom, "method 'menuMessageClick'");
        layoutMessageMenuBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.menuMessageClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_child_profile, "method 'menuChildProfileClick'");
        layoutChildProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.menuChildProfileClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_help, "method 'menuHelpClick'");
        layoutHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.menuHelpClick();
            }
        });
    }

    /**
     * Clears this class's bindings and then the base class's. Calling it a second time throws
     * IllegalStateException, because target was already set to null by the first call.
     */
    @Override
    public void unbind() {
        ChildProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so a repeat call is rejected even if a later step in
        // this method throws.
        this.target = null;

        // Nulling each field drops the activity's references to the views; any activity code that
        // runs after unbind must expect these fields to be null.
        target.background = null;
        target.admissionId = null;
        target.className = null;
        target.bloodGroup = null;
        target.dateOfBirth = null;
        target.gender = null;
        target.fatherImage = null;
        target.iconFatherImage = null;
        target.fatherName = null;
        target.fatherMobile = null;
        target.motherImage = null;
        target.iconMotherImage = null;
        target.motherName = null;
        target.motherMobile = null;
        target.emergencyContactName = null;
        target.emergencyContactMobile = null;
        target.address = null;
        target.groups = null;
        target.genderImage = null;
        target.cabStatus = null;
        target.txtAuthorizedPersonShow = null;
        target.txtHealthDetails = null;
        target.txtFatherOccupation = null;
        target.txtMotherOccupation = null;
        target.txtFatherEmail = null;
        target.txtMotherEmail = null;
        target.txtCaste = null;
        target.txtReligion = null;
        target.txtNationality = null;
        target.createMessageView = null;
        target.mAppBarLayout = null;
        target.collapsingToolbarLayout = null;
        target.txtIconChildProfile = null;
        target.txtChildProfileMenu = null;

        // Removing each listener cuts the link from the view to its anonymous listener, which
        // holds the activity through the captured target.
        txtAuthorizedPersonShowView.setOnClickListener(null);
        txtAuthorizedPersonShowView = null;
        viewCreateMessageView.setOnClickListener(null);
        viewCreateMessageView = null;
        txtHintAuthorizedPersonView.setOnClickListener(null);
        txtHintAuthorizedPersonView = null;
        imgEditOpenAuthorizedPersonView.setOnClickListener(null);
        imgEditOpenAuthorizedPersonView = null;
        layoutHomeMenuBottomView.setOnClickListener(null);
        layoutHomeMenuBottomView = null;
        layoutMessageMenuBottomView.setOnClickListener(null);
        layoutMessageMenuBottomView = null;
        layoutChildProfileView.setOnClickListener(null);
        layoutChildProfileView = null;
        layoutHelpView.setOnClickListener(null);
        layoutHelpView = null;

        // Runs last, so the base class's navigation views are released after this class's own.
        super.unbind();
    }
}
