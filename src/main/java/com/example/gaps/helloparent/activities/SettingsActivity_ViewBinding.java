/*
 * Binds SettingsActivity's @BindView fields to views and clears them again. The constructor binds
 * the parent class's fields first, then looks up each id in source and casts the view to the
 * field's type with Utils.findRequiredViewAsType, which throws if a view is missing or has another
 * type. The quoted field name is used in that error message. unbind works once: it nulls every
 * bound field, then passes on to the parent's unbind.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;

public class SettingsActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  /**
   * Kept for unbind; null means the bindings have already been cleared.
   */
  private SettingsActivity target;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the source, so ids anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    // Parent fields are bound before this class's own fields.
    super(target, source);

    this.target = target;

    // Each lookup fails at once if the layout lacks the id, so a view removed from
    // activity_settings surfaces here rather than later as a null field.
    target.aboutUs = Utils.findRequiredViewAsType(source, R.id.aboutUs, "field 'aboutUs'", TextView.class);
    target.communityGuidelines = Utils.findRequiredViewAsType(source, R.id.communityGuidelines, "field 'communityGuidelines'", TextView.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", TextView.class);
    target.rateUs = Utils.findRequiredViewAsType(source, R.id.rateUs, "field 'rateUs'", TextView.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", TextView.class);
    target.txtNotification = Utils.findRequiredViewAsType(source, R.id.txt_notification_setting, "field 'txtNotification'", TextView.class);
    target.txtLanguage = Utils.findRequiredViewAsType(source, R.id.txt_language, "field 'txtLanguage'", TextView.class);
    target.txtIconHome = Utils.findRequiredViewAsType(source, R.id.txt_icon_home_menu, "field 'txtIconHome'", TextViewAwesomeWebFont.class);
    target.txtIconMessage = Utils.findRequiredViewAsType(source, R.id.txt_icon_message_menu, "field 'txtIconMessage'", TextView.class);
    target.txtIconDiscussion = Utils.findRequiredViewAsType(source, R.id.txt_icon_discussion_menu, "field 'txtIconDiscussion'", TextView.class);
    target.txtIconTimeline = Utils.findRequiredViewAsType(source, R.id.txt_icon_timeline_menu, "field 'txtIconTimeline'", TextView.class);
    target.txtIconBlog = Utils.findRequiredViewAsType(source, R.id.txt_icon_blog_menu, "field 'txtIconBlog'", TextView.class);
    target.messageBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_message_menu_bottom, "field 'messageBottomMenu'", LinearLayout.class);
    target.discussionBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_discussion_menu_bottom, "field 'discussionBottomMenu'", LinearLayout.class);
    target.homeBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_home_menu_bottom, "field 'homeBottomMenu'", LinearLayout.class);
    target.timelineBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_timeline_menu_bottom, "field 'timelineBottomMenu'", LinearLayout.class);
    target.blogBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_articles_menu_bottom, "field 'blogBottomMenu'", LinearLayout.class);
    target.txtDiscussionNoti = Utils.findRequiredViewAsType(source, R.id.txt_discussion_notification, "field 'txtDiscussionNoti'", TextView.class);
    target.txtTimeLineNoti = Utils.findRequiredViewAsType(source, R.id.txt_timeline_notification, "field 'txtTimeLineNoti'", TextView.class);
    target.txtMessageNoti = Utils.findRequiredViewAsType(source, R.id.txt_message_notification, "field 'txtMessageNoti'", TextView.class);
    target.txtMessageMenu = Utils.findRequiredViewAsType(source, R.id.txt_message_menu, "field 'txtMessageMenu'", TextView.class);
    target.txtDiscussionMenu = Utils.findRequiredViewAsType(source, R.id.txt_discussion_menu, "field 'txtDiscussionMenu'", TextView.class);
    target.txtTimelineMenu = Utils.findRequiredViewAsType(source, R.id.txt_timeline_menu, "field 'txtTimelineMenu'", TextView.class);
    target.txtBlogMenu = Utils.findRequiredViewAsType(source, R.id.txt_blog_menu, "field 'txtBlogMenu'", TextView.class);
    target.txtHomeMenu = Utils.findRequiredViewAsType(source, R.id.txt_home_menu, "field 'txtHomeMenu'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call fails the check above even though the
    // fields are cleared below.
    this.target = null;

    // Nulls the same fields the constructor set, so the activity holds no view references after
    // unbinding.
    target.aboutUs = null;
    target.communityGuidelines = null;
    target.help = null;
    target.rateUs = null;
    target.logout = null;
    target.txtNotification = null;
    target.txtLanguage = null;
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
    target.txtDiscussionNoti = null;
    target.txtTimeLineNoti = null;
    target.txtMessageNoti = null;
    target.txtMessageMenu = null;
    target.txtDiscussionMenu = null;
    target.txtTimelineMenu = null;
    target.txtBlogMenu = null;
    target.txtHomeMenu = null;

    // The parent's unbind runs last and clears the fields the parent binding set.
    super.unbind();
  }
}
