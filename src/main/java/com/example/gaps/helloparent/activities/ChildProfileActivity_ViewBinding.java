/*
 * Connects each view field of ChildProfileActivity to the view with the matching id in its layout,
 * and later drops those references again. The one-argument constructor passes the window's decor
 * view to the two-argument one as the root for every lookup. That constructor lets
 * BaseNavigationActivity_ViewBinding bind its own fields through super before it assigns the
 * profile, parent, contact and bottom-menu fields. unbind nulls the same fields and then calls
 * super.unbind, and it may run only once per binding instance.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;

public class ChildProfileActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind; null afterwards is how a second unbind call is
     * detected.
     */
    private ChildProfileActivity target;

    /**
     * The decor view is the root of the whole window, so every view in the inflated content is
     * reachable from it; the activity must already have called setContentView, or the required
     * lookups below fail.
     */
    @UiThread
    public ChildProfileActivity_ViewBinding(ChildProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Calls super first so the base class fields are bound before these. Each
     * findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
     * view is not of the given class; the quoted field description is used in that error message.
     */
    @UiThread
    public ChildProfileActivity_ViewBinding(ChildProfileActivity target, View source) {
        super(target, source);

        this.target = target;

        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
        target.admissionId = Utils.findRequiredViewAsType(source, R.id.admissionId, "field 'admissionId'", TextView.class);
        target.className = Utils.findRequiredViewAsType(source, R.id.className, "field 'className'", TextView.class);
        target.bloodGroup = Utils.findRequiredViewAsType(source, R.id.bloodGroup, "field 'bloodGroup'", TextView.class);
        target.dateOfBirth = Utils.findRequiredViewAsType(source, R.id.dateOfBirth, "field 'dateOfBirth'", TextView.class);
        target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
        // Several ids differ from their field names, for example frame_father_layout feeds
        // frameLayoutFather and txt_father_edit feeds fatherEdit, so renaming a layout id means
        // updating the matching line here.
        target.frameLayoutFather = Utils.findRequiredViewAsType(source, R.id.frame_father_layout, "field 'frameLayoutFather'", FrameLayout.class);
        target.fatherImage = Utils.findRequiredViewAsType(source, R.id.fatherImage, "field 'fatherImage'", ImageView.class);
        target.fatherName = Utils.findRequiredViewAsType(source, R.id.fatherName, "field 'fatherName'", TextView.class);
        target.fatherMobile = Utils.findRequiredViewAsType(source, R.id.fatherMobile, "field 'fatherMobile'", TextView.class);
        target.fatherEdit = Utils.findRequiredViewAsType(source, R.id.txt_father_edit, "field 'fatherEdit'", TextView.class);
        target.frameLayoutMother = Utils.findRequiredViewAsType(source, R.id.frame_mother_layout, "field 'frameLayoutMother'", FrameLayout.class);
        target.motherImage = Utils.findRequiredViewAsType(source, R.id.motherImage, "field 'motherImage'", ImageView.class);
        target.motherName = Utils.findRequiredViewAsType(source, R.id.motherName, "field 'motherName'", TextView.class);
        target.motherMobile = Utils.findRequiredViewAsType(source, R.id.motherMobile, "field 'motherMobile'", TextView.class);
        target.motherEdit = Utils.findRequiredViewAsType(source, R.id.txt_mother_edit, "field 'motherEdit'", TextView.class);
        target.emergencyContactName = Utils.findRequiredViewAsType(source, R.id.emergencyContactName, "field 'emergencyContactName'", TextView.class);
        target.emergencyContactMobile = Utils.findRequiredViewAsType(source, R.id.emergencyContactMobile, "field 'emergencyContactMobile'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.groups = Utils.findRequiredViewAsType(source, R.id.groups, "field 'groups'", TextView.class);
        // dobImage and genderImage are cast to TextView, not ImageView, so the layout must declare
        // TextViews or subclasses at these ids, or the cast check throws.
        target.dobImage = Utils.findRequiredViewAsType(source, R.id.dobImage, "field 'dobImage'", TextView.class);
        target.genderImage = Utils.findRequiredViewAsType(source, R.id.genderImage, "field 'genderImage'", TextView.class);
        target.cabStatus = Utils.findRequiredViewAsType(source, R.id.cabStatus, "field 'cabStatus'", TextView.class);
        target.txtAuthorizedPersonShow = Utils.findRequiredViewAsType(source, R.id.txt_authorized_person_show, "field 'txtAuthorizedPersonShow'", TextView.class);
        target.layoutAuthorizedPersonClick = Utils.findRequiredViewAsType(source, R.id.layout_authorized_person_click, "field 'layoutAuthorizedPersonClick'", RelativeLayout.class);
        target.layoutViewMoreClick = Utils.findRequiredViewAsType(source, R.id.layout_view_more, "field 'layoutViewMoreClick'", LinearLayout.class);
        target.layoutRequestUpdateSend = Utils.findRequiredViewAsType(source, R.id.layout_request_update_send, "field 'layoutRequestUpdateSend'", LinearLayout.class);
        // Only the home icon is required to be a TextViewAwesomeWebFont; the other four menu icons
        // are bound as plain TextView.
        target.txtIconHome = Utils.findRequiredViewAsType(source, R.id.txt_icon_home_menu, "field 'txtIconHome'", TextViewAwesomeWebFont.class);
        target.txtIconMessage = Utils.findRequiredViewAsType(source, R.id.txt_icon_message_menu, "field 'txtIconMessage'", TextView.class);
        target.txtIconDiscussion = Utils.findRequiredViewAsType(source, R.id.txt_icon_discussion_menu, "field 'txtIconDiscussion'", TextView.class);
        target.txtIconTimeline = Utils.findRequiredViewAsType(source, R.id.txt_icon_timeline_menu, "field 'txtIconTimeline'", TextView.class);
        target.txtIconBlog = Utils.findRequiredViewAsType(source, R.id.txt_icon_blog_menu, "field 'txtIconBlog'", TextView.class);
        // The five bottom-menu containers; blogBottomMenu is taken from
        // layout_articles_menu_bottom, not from an id containing "blog".
        target.messageBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_message_menu_bottom, "field 'messageBottomMenu'", LinearLayout.class);
        target.discussionBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_discussion_menu_bottom, "field 'discussionBottomMenu'", LinearLayout.class);
        target.homeBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_home_menu_bottom, "field 'homeBottomMenu'", LinearLayout.class);
        target.timelineBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_timeline_menu_bottom, "field 'timelineBottomMenu'", LinearLayout.class);
        target.blogBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_articles_menu_bottom, "field 'blogBottomMenu'", LinearLayout.class);
        target.txtHomeMenu = Utils.findRequiredViewAsType(source, R.id.txt_home_menu, "field 'txtHomeMenu'", TextView.class);
        target.txtDiscussionNoti = Utils.findRequiredViewAsType(source, R.id.txt_discussion_notification, "field 'txtDiscussionNoti'", TextView.class);
        target.txtTimeLineNoti = Utils.findRequiredViewAsType(source, R.id.txt_timeline_notification, "field 'txtTimeLineNoti'", TextView.class);
        target.txtMessageNoti = Utils.findRequiredViewAsType(source, R.id.txt_message_notification, "field 'txtMessageNoti'", TextView.class);
    }

    /**
     * Copies target to a local, nulls the field and then clears the views, so a repeated call
     * throws instead of clearing twice.
     */
    @Override
    public void unbind() {
        ChildProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the activity no longer holds
        // references to the views; a field added above must also be cleared in this list.
        target.background = null;
        target.admissionId = null;
        target.className = null;
        target.bloodGroup = null;
        target.dateOfBirth = null;
        target.gender = null;
        target.frameLayoutFather = null;
        target.fatherImage = null;
        target.fatherName = null;
        target.fatherMobile = null;
        target.fatherEdit = null;
        target.frameLayoutMother = null;
        target.motherImage = null;
        target.motherName = null;
        target.motherMobile = null;
        target.motherEdit = null;
        target.emergencyContactName = null;
        target.emergencyContactMobile = null;
        target.address = null;
        target.groups = null;
        target.dobImage = null;
        target.genderImage = null;
        target.cabStatus = null;
        target.txtAuthorizedPersonShow = null;
        target.layoutAuthorizedPersonClick = null;
        target.layoutViewMoreClick = null;
        target.layoutRequestUpdateSend = null;
        target.txtIconHome = null;
        target.txtIconMessage = null;
        target.txtIconDiscussion = null;
        target.txtIconTimeline = null;
        target.txtIconBlog = null;
        target.messageBottomMenu = null;
        target.discussionBottomMenu = null;
        target.homeBottomMenu = null;
        target.timelineBottomMenu = null;
        target.blogBottomMenu = null;
        target.txtHomeMenu = null;
        target.txtDiscussionNoti = null;
        target.txtTimeLineNoti = null;
        target.txtMessageNoti = null;

        // Runs last, so the base class clears its own fields after this class, in the reverse of
        // the constructor's order.
        super.unbind();
    }
}
