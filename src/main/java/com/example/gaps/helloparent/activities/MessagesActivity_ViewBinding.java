/*
 * Binds MessagesActivity's fields to a layout that holds a list, an action button, a loading bar,
 * a tooltip area and a bottom menu. The menu has five entries, each with an icon text view and a
 * container layout, plus home and message labels and three notification counters. The constructor
 * first defers to the navigation parent binding and then resolves each id under the supplied root,
 * casting to the field's declared class. unbind marks the binding spent, nulls every field in
 * binding order and finally hands off to the parent. Any required view that is missing or mistyped
 * aborts construction with an exception.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MessagesActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  /**
   * Set once in the constructor and cleared by unbind; its null state is the only guard against
   * unbinding twice.
   */
  private MessagesActivity target;

  @UiThread
  public MessagesActivity_ViewBinding(MessagesActivity target) {
    // The decor view is the window's root, so the lookups below succeed only once the layout has
    // been attached with the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessagesActivity_ViewBinding(MessagesActivity target, View source) {
    // The navigation parent binds its fields first, so those views must also be present under the
    // same root.
    super(target, source);

    this.target = target;

    // Field names do not always echo their ids: layoutMain comes from layout_main,
    // floatingActionButton from fab, layoutTooltipArchive from layout_tooltip_click.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // The cast requires the view under fab to be a FloatingActionButton or a subclass; a plain
    // ImageButton there would throw IllegalStateException.
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.fab, "field 'floatingActionButton'", FloatingActionButton.class);
    target.progressBarLoadingData = Utils.findRequiredViewAsType(source, R.id.progressBarLoadingData, "field 'progressBarLoadingData'", ProgressBar.class);
    target.layoutTooltipArchive = Utils.findRequiredViewAsType(source, R.id.layout_tooltip_click, "field 'layoutTooltipArchive'", RelativeLayout.class);
    // Only the home icon is requested as TextViewAwesomeWebFont, so the layout must declare that
    // custom class for this id; the other icons need only be TextViews.
    target.txtIconHome = Utils.findRequiredViewAsType(source, R.id.txt_icon_home_menu, "field 'txtIconHome'", TextViewAwesomeWebFont.class);
    target.txtIconMessage = Utils.findRequiredViewAsType(source, R.id.txt_icon_message_menu, "field 'txtIconMessage'", TextView.class);
    target.txtIconDiscussion = Utils.findRequiredViewAsType(source, R.id.txt_icon_discussion_menu, "field 'txtIconDiscussion'", TextView.class);
    target.txtIconTimeline = Utils.findRequiredViewAsType(source, R.id.txt_icon_timeline_menu, "field 'txtIconTimeline'", TextView.class);
    target.txtIconBlog = Utils.findRequiredViewAsType(source, R.id.txt_icon_blog_menu, "field 'txtIconBlog'", TextView.class);
    // The five containers map one-to-one onto the five icon ids above; the blog entry's container
    // id is layout_articles_menu_bottom.
    target.messageBottonMenu = Utils.findRequiredViewAsType(source, R.id.layout_message_menu_bottom, "field 'messageBottonMenu'", LinearLayout.class);
    target.discussionBottonMenu = Utils.findRequiredViewAsType(source, R.id.layout_discussion_menu_bottom, "field 'discussionBottonMenu'", LinearLayout.class);
    target.homeBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_home_menu_bottom, "field 'homeBottomMenu'", LinearLayout.class);
    target.timelineBottonMenu = Utils.findRequiredViewAsType(source, R.id.layout_timeline_menu_bottom, "field 'timelineBottonMenu'", LinearLayout.class);
    target.blogBottonMenu = Utils.findRequiredViewAsType(source, R.id.layout_articles_menu_bottom, "field 'blogBottonMenu'", LinearLayout.class);
    target.txtHomeMenu = Utils.findRequiredViewAsType(source, R.id.txt_home_menu, "field 'txtHomeMenu'", TextView.class);
    target.txtMessageMenu = Utils.findRequiredViewAsType(source, R.id.txt_message_menu, "field 'txtMessageMenu'", TextView.class);
    // The three notification views are plain TextViews; any code that shows counts through them
    // depends on these fields being bound.
    target.txtDiscussionNoti = Utils.findRequiredViewAsType(source, R.id.txt_discussion_notification, "field 'txtDiscussionNoti'", TextView.class);
    target.txtTimeLineNoti = Utils.findRequiredViewAsType(source, R.id.txt_timeline_notification, "field 'txtTimeLineNoti'", TextView.class);
    target.txtMessageNoti = Utils.findRequiredViewAsType(source, R.id.txt_message_notification, "field 'txtMessageNoti'", TextView.class);
  }

  @Override
  public void unbind() {
    MessagesActivity target = this.target;
    // A repeated unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes the binding unusable even if a later step were to throw.
    this.target = null;

    // Nulling runs in binding order; after it, reading any of these fields from the activity
    // yields null.
    target.layoutMain = null;
    target.recyclerView = null;
    target.floatingActionButton = null;
    target.progressBarLoadingData = null;
    target.layoutTooltipArchive = null;
    target.txtIconHome = null;
    target.txtIconMessage = null;
    target.txtIconDiscussion = null;
    target.txtIconTimeline = null;
    target.txtIconBlog = null;
    target.messageBottonMenu = null;
    target.discussionBottonMenu = null;
    target.homeBottomMenu = null;
    target.timelineBottonMenu = null;
    target.blogBottonMenu = null;
    target.txtHomeMenu = null;
    target.txtMessageMenu = null;
    target.txtDiscussionNoti = null;
    target.txtTimeLineNoti = null;
    target.txtMessageNoti = null;

    // Parent fields are released after this class's, mirroring the constructor, which bound them
    // before.
    super.unbind();
  }
}
