package in.welratro.parent.view.childprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import d.b.b_2;
import d.b.c_2;

import in.welratro.parent.R;
import in.welratro.parent.view.base.BaseNavigationActivity_ViewBinding;

/**
 * Binds the child profile screen's views and click handlers onto a ChildProfileActivity; unbind()
 * reverses all of it and can run only once.
 */
public class ChildProfileActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
    private ChildProfileActivity target;

    /**
     * Views with click handlers are also held here, because several of them (hint, edit icon,
     * bottom menu items) are not fields on the target, and unbind() needs them to remove their
     * listeners.
     */
    private View txtAuthorizedPersonShowView;
    private View viewCreateMessageView;
    private View txtHintAuthorizedPersonView;
    private View imgEditOpenAuthorizedPersonView;
    private View layoutHomeMenuBottomView;
    private View layoutMessageMenuBottomView;
    private View layoutChildProfileView;
    private View layoutHelpView;

    public ChildProfileActivity_ViewBinding(ChildProfileActivity target) {
        // Uses the window's decor view as the root, so every id below is looked up across the
        // whole window, not just the content layout.
        this(target, target.getWindow().getDecorView());
    }

    public ChildProfileActivity_ViewBinding(final ChildProfileActivity target, View source) {
        // The base class binds its own views first; unbind() mirrors this by calling
        // super.unbind() last.
        super(target, source);

        this.target = target;
        View view;

        target.background = c_2.a(c_2.b(source, R.id.background, "field 'background'"), R.id.background, "field 'background'", ImageView.class);
        target.admissionId = c_2.a(c_2.b(source, R.id.admissionId, "field 'admissionId'"), R.id.admissionId, "field 'admissionId'", TextView.class);
        target.className = c_2.a(c_2.b(source, R.id.className, "field 'className'"), R.id.className, "field 'className'", TextView.class);
        target.bloodGroup = c_2.a(c_2.b(source, R.id.bloodGroup, "field 'bloodGroup'"), R.id.bloodGroup, "field 'bloodGroup'", TextView.class);
        target.dateOfBirth = c_2.a(c_2.b(source, R.id.dateOfBirth, "field 'dateOfBirth'"), R.id.dateOfBirth, "field 'dateOfBirth'", TextView.class);
        target.gender = c_2.a(c_2.b(source, R.id.gender, "field 'gender'"), R.id.gender, "field 'gender'", TextView.class);
        target.fatherImage = c_2.a(c_2.b(source, R.id.fatherImage, "field 'fatherImage'"), R.id.fatherImage, "field 'fatherImage'", ImageView.class);
        target.iconFatherImage = c_2.a(c_2.b(source, R.id.icon_father_image, "field 'iconFatherImage'"), R.id.icon_father_image, "field 'iconFatherImage'", TextView.class);
        target.fatherName = c_2.a(c_2.b(source, R.id.fatherName, "field 'fatherName'"), R.id.fatherName, "field 'fatherName'", TextView.class);
        target.fatherMobile = c_2.a(c_2.b(source, R.id.fatherMobile, "field 'fatherMobile'"), R.id.fatherMobile, "field 'fatherMobile'", TextView.class);
        target.motherImage = c_2.a(c_2.b(source, R.id.motherImage, "field 'motherImage'"), R.id.motherImage, "field 'motherImage'", ImageView.class);
        target.iconMotherImage = c_2.a(c_2.b(source, R.id.icon_mother_image, "field 'iconMotherImage'"), R.id.icon_mother_image, "field 'iconMotherImage'", TextView.class);
        target.motherName = c_2.a(c_2.b(source, R.id.motherName, "field 'motherName'"), R.id.motherName, "field 'motherName'", TextView.class);
        target.motherMobile = c_2.a(c_2.b(source, R.id.motherMobile, "field 'motherMobile'"), R.id.motherMobile, "field 'motherMobile'", TextView.class);
        target.emergencyContactName = c_2.a(c_2.b(source, R.id.emergencyContactName, "field 'emergencyContactName'"), R.id.emergencyContactName, "field 'emergencyContactName'", TextView.class);
        target.emergencyContactMobile = c_2.a(c_2.b(source, R.id.emergencyContactMobile, "field 'emergencyContactMobile'"), R.id.emergencyContactMobile, "field 'emergencyContactMobile'", TextView.class);
        target.address = c_2.a(c_2.b(source, R.id.address, "field 'address'"), R.id.address, "field 'address'", TextView.class);
        target.groups = c_2.a(c_2.b(source, R.id.groups, "field 'groups'"), R.id.groups, "field 'groups'", TextView.class);
        target.genderImage = c_2.a(c_2.b(source, R.id.genderImage, "field 'genderImage'"), R.id.genderImage, "field 'genderImage'", TextView.class);
        target.cabStatus = c_2.a(c_2.b(source, R.id.cabStatus, "field 'cabStatus'"), R.id.cabStatus, "field 'cabStatus'", TextView.class);
        // This view gets both a field and a click handler, so the same found view is used for the
        // field, the listener and the stored reference.
        view = c_2.b(source, R.id.txt_authorized_person_show, "field 'txtAuthorizedPersonShow' and method 'openAuthorizedPerson'");
        target.txtAuthorizedPersonShow = c_2.a(view, R.id.txt_authorized_person_show, "field 'txtAuthorizedPersonShow'", TextView.class);
        txtAuthorizedPersonShowView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void doClick(View view) {
                target.openAuthorizedPerson();
            }
        });
        target.txtHealthDetails = c_2.a(c_2.b(source, R.id.txt_health_details, "field 'txtHealthDetails'"), R.id.txt_health_details, "field 'txtHealthDetails'", TextView.class);
        target.txtFatherOccupation = c_2.a(c_2.b(source, R.id.fatherOccupation, "field 'txtFatherOccupation'"), R.id.fatherOccupation, "field 'txtFatherOccupation'", TextView.class);
        target.txtMotherOccupation = c_2.a(c_2.b(source, R.id.motherOccupation, "field 'txtMotherOccupation'"), R.id.motherOccupation, "field 'txtMotherOccupation'", TextView.class);
        target.txtFatherEmail = c_2.a(c_2.b(source, R.id.fatherEmail, "field 'txtFatherEmail'"), R.id.fatherEmail, "field 'txtFatherEmail'", TextView.class);
        target.txtMotherEmail = c_2.a(c_2.b(source, R.id.motherEmail, "field 'txtMotherEmail'"), R.id.motherEmail, "field 'txtMotherEmail'", TextView.class);
        target.txtCaste = c_2.a(c_2.b(source, R.id.txt_caste, "field 'txtCaste'"), R.id.txt_caste, "field 'txtCaste'", TextView.class);
        target.txtReligion = c_2.a(c_2.b(source, R.id.txt_religion, "field 'txtReligion'"), R.id.txt_religion, "field 'txtReligion'", TextView.class);
        target.txtNationality = c_2.a(c_2.b(source, R.id.txt_nationality, "field 'txtNationality'"), R.id.txt_nationality, "field 'txtNationality'", TextView.class);
        // createMessageView is stored as a plain View with no type given, so any view type in the
        // layout is accepted under this id.
        view = c_2.b(source, R.id.view_create_message, "field 'createMessageView' and method 'sendMessageForUpdateChildProfile'");
        target.createMessageView = view;
        viewCreateMessageView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void doClick(View view) {
                target.sendMessageForUpdateChildProfile();
            }
        });
        target.mAppBarLayout = c_2.a(c_2.b(source, R.id.app_layout_change, "field 'mAppBarLayout'"), R.id.app_layout_change, "field 'mAppBarLayout'", AppBarLayout.class);
        target.collapsingToolbarLayout = c_2.a(c_2.b(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'"), R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.txtIconChildProfile = c_2.a(c_2.b(source, R.id.txt_icon_child_profile, "field 'txtIconChildProfile'"), R.id.txt_icon_child_profile, "field 'txtIconChildProfile'", TextView.class);
        target.txtChildProfileMenu = c_2.a(c_2.b(source, R.id.txt_child_profile_menu, "field 'txtChildProfileMenu'"), R.id.txt_child_profile_menu, "field 'txtChildProfileMenu'", TextView.class);
        // This view, the edit icon below and txt_authorized_person_show all call
        // openAuthorizedPerson(), so a change to that method affects three touch targets.
        view = c_2.b(source, R.id.txt_hint_authorized_person, "method 'openAuthorizedPerson'");
        txtHintAuthorizedPersonView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void doClick(View view) {
                target.openAuthorizedPerson();
            }
        });
        view = c_2.b(source, R.id.img_edit_open_authorized_person, "method 'openAuthorizedPerson'");
        imgEditOpenAuthorizedPersonView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void doClick(View view) {
                target.openAuthorizedPerson();
            }
        });
        // The four bottom-menu layouts are not fields on the target; they are kept here only so
        // their listeners can be cleared.
        view = c_2.b(source, R.id.layout_home_menu_bottom, "method 'menuHomeClick'");
        layoutHomeMenuBottomView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void doClick(View view) {
                target.menuHomeClick();
            }
        });
        view = c_2.b(source, R.id.layout_message_menu_bottom, "method 'menuMessageClick'");
        layoutMessageMenuBottomView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void doClick(View view) {
                target.menuMessageClick();
            }
        });
        view = c_2.b(source, R.id.layout_child_profile, "method 'menuChildProfileClick'");
        layoutChildProfileView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void doClick(View view) {
                target.menuChildProfileClick();
            }
        });
        view = c_2.b(source, R.id.layout_help, "method 'menuHelpClick'");
        layoutHelpView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void doClick(View view) {
                target.menuHelpClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target is set to null before the views are released, so a second call finds it null and
        // throws instead of touching views that are already gone.
        ChildProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Removing each listener stops the anonymous handlers, which hold the activity, from
        // keeping it reachable through the views.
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

        // Runs after this class has released its own views, the reverse of the constructor, where
        // super(...) ran first.
        super.unbind();
    }
}
