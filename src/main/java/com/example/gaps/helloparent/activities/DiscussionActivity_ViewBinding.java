/*
 * Finds the discussion screen's views under a root view and stores them in fields of a
 * DiscussionActivity, then sets those fields back to null when unbound. The constructor first lets
 * BaseNavigationActivity_ViewBinding bind the parent's views. It then fills the list, floating
 * button, loading indicator, feature-toggle, bottom-menu and notification-badge fields. unbind
 * works in the reverse order: it clears this class's fields, then calls the parent's unbind. One
 * instance serves one activity and can be unbound only once.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class DiscussionActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  /**
   * Kept so that unbind can reach the activity. It becomes null once bindings are cleared, which
   * is how a second unbind is detected.
   */
  private DiscussionActivity target;

  @UiThread
  public DiscussionActivity_ViewBinding(DiscussionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. Otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscussionActivity_ViewBinding(DiscussionActivity target, View source) {
    // Runs before the fields below, so the parent's views are bound first.
    super(target, source);

    this.target = target;

    // Each ButterKnife lookup finds the view by id under source and casts it to the given class.
    // If the id is missing or the view has the wrong class, it throws IllegalStateException, and
    // the quoted field name appears in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.btnCreateForum = Utils.findRequiredViewAsType(source, R.id.fab, "field 'btnCreateForum'", FloatingActionButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarLoadingData, "field 'progressBar'", ProgressBar.class);
    target.layoutFeature = Utils.findRequiredViewAsType(source, R.id.layout_feature, "field 'layoutFeature'", LinearLayout.class);
    target.txtFeatureDisable = Utils.findRequiredViewAsType(source, R.id.txt_feature_disable, "field 'txtFeatureDisable'", TextView.class);
    target.txtFeatureEnable = Utils.findRequiredViewAsType(source, R.id.txt_feature_enable, "field 'txtFeatureEnable'", TextView.class);
    // This field is the only one bound as TextViewAwesomeWebFont, so the home icon in the layout
    // must be that subclass, not a plain TextView.
    target.txtIconHome = Utils.findRequiredViewAsType(source, R.id.txt_icon_home_menu, "field 'txtIconHome'", TextViewAwesomeWebFont.class);
    target.txtIconMessage = Utils.findRequiredViewAsType(source, R.id.txt_icon_message_menu, "field 'txtIconMessage'", TextView.class);
    target.txtIconDiscussion = Utils.findRequiredViewAsType(source, R.id.txt_icon_discussion_menu, "field 'txtIconDiscussion'", TextView.class);
    target.txtIconTimeline = Utils.findRequiredViewAsType(source, R.id.txt_icon_timeline_menu, "field 'txtIconTimeline'", TextView.class);
    target.txtIconBlog = Utils.findRequiredViewAsType(source, R.id.txt_icon_blog_menu, "field 'txtIconBlog'", TextView.class);
    // These five containers each use their own layout id. The blog field is read from
    // R.id.layout_articles_menu_bottom, so the field name and the id do not match.
    target.messageBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_message_menu_bottom, "field 'messageBottomMenu'", LinearLayout.class);
    target.discussionBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_discussion_menu_bottom, "field 'discussionBottomMenu'", LinearLayout.class);
    target.homeBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_home_menu_bottom, "field 'homeBottomMenu'", LinearLayout.class);
    target.timelineBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_timeline_menu_bottom, "field 'timelineBottomMenu'", LinearLayout.class);
    target.blogBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_articles_menu_bottom, "field 'blogBottomMenu'", LinearLayout.class);
    target.txtHomeMenu = Utils.findRequiredViewAsType(source, R.id.txt_home_menu, "field 'txtHomeMenu'", TextView.class);
    target.txtDiscussionMenu = Utils.findRequiredViewAsType(source, R.id.txt_discussion_menu, "field 'txtDiscussionMenu'", TextView.class);
    target.txtDiscussionNoti = Utils.findRequiredViewAsType(source, R.id.txt_discussion_notification, "field 'txtDiscussionNoti'", TextView.class);
    target.txtTimeLineNoti = Utils.findRequiredViewAsType(source, R.id.txt_timeline_notification, "field 'txtTimeLineNoti'", TextView.class);
    target.txtMessageNoti = Utils.findRequiredViewAsType(source, R.id.txt_message_notification, "field 'txtMessageNoti'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscussionActivity target = this.target;
    // A second unbind, or an unbind after this one, fails here instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding is marked cleared even if a later
    // step throws.
    this.target = null;

    // Setting each field to null means the activity no longer holds these views. Code that runs
    // after unbind must not use them.
    target.recyclerView = null;
    target.btnCreateForum = null;
    target.progressBar = null;
    target.layoutFeature = null;
    target.txtFeatureDisable = null;
    target.txtFeatureEnable = null;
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
    target.txtDiscussionMenu = null;
    target.txtDiscussionNoti = null;
    target.txtTimeLineNoti = null;
    target.txtMessageNoti = null;

    // Called last, so the parent's views are released after this class's views, the reverse of
    // binding order.
    super.unbind();
  }
}
