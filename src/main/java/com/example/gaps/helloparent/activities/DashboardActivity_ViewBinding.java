/*
 * Binds the dashboard activity's view fields to views found in its layout, then releases them
 * again. The constructor first lets the base navigation binding fill in its own fields, then looks
 * up each dashboard view by resource id in the same root view. It casts each one to the type its
 * field expects and writes it into the activity. Calling unbind later sets every one of those
 * fields to null and then passes the call to the base class. Binding must happen once, after the
 * layout is inflated, and unbinding only once after that.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.JCropImageView;

/**
 * Extends the base navigation binding so the fields the activity inherits are bound by the parent
 * class. This class handles only the dashboard's own fields, both when binding and when unbinding.
 */
public class DashboardActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  /**
   * Holds the bound activity while its bindings are live. A null value means unbind has already
   * run, and the guard in unbind relies on that.
   */
  private DashboardActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs. Otherwise none of the required ids exist under the decor view, and the
   * first lookup fails.
   */
  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
    // Runs before any dashboard lookup, so the base class's required views are checked and bound
    // first, from the same root view.
    super(target, source);

    // Kept so that unbind can reach the activity's fields without being handed the activity again.
    this.target = target;

    // Each lookup searches the source view's tree for the id and casts the match to the given
    // class. If the id is missing or the view has another type, ButterKnife throws
    // IllegalStateException, and the quoted field text appears in the error message. Because every
    // binding here is required, a view removed or retyped in the layout makes construction fail,
    // not leave a null field.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.imgSchoolLogo = Utils.findRequiredViewAsType(source, R.id.img_school_logo, "field 'imgSchoolLogo'", ImageView.class);
    target.txtSchoolName = Utils.findRequiredViewAsType(source, R.id.txt_school_name, "field 'txtSchoolName'", TextView.class);
    target.iconThought = Utils.findRequiredViewAsType(source, R.id.icon_moon_thought, "field 'iconThought'", TextView.class);
    target.txtThoughtLabel = Utils.findRequiredViewAsType(source, R.id.txt_thought_label, "field 'txtThoughtLabel'", TextView.class);
    target.txtQuote = Utils.findRequiredViewAsType(source, R.id.txt_quote, "field 'txtQuote'", TextView.class);
    target.imgQuoteShare = Utils.findRequiredViewAsType(source, R.id.img_quote_share, "field 'imgQuoteShare'", ImageView.class);
    // The menu, dynamic, album, message, event, consent and fee lists are bound only as
    // RecyclerView instances. Their adapters and layout managers must be set elsewhere after
    // binding, because nothing here configures them.
    target.recyclerViewMenu = Utils.findRequiredViewAsType(source, R.id.recycle_menu, "field 'recyclerViewMenu'", RecyclerView.class);
    target.layoutDynamicShow = Utils.findRequiredViewAsType(source, R.id.layout_dynamic_show, "field 'layoutDynamicShow'", LinearLayout.class);
    target.recyclerViewDynamic = Utils.findRequiredViewAsType(source, R.id.recycle_dynamic, "field 'recyclerViewDynamic'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.layoutVideoShow = Utils.findRequiredViewAsType(source, R.id.layout_video_show, "field 'layoutVideoShow'", LinearLayout.class);
    // Cast to the project's JCropImageView rather than a plain ImageView. The layout must declare
    // that exact class under img_marketing, or the cast inside the lookup throws.
    target.imgMarketing = Utils.findRequiredViewAsType(source, R.id.img_marketing, "field 'imgMarketing'", JCropImageView.class);
    target.imgPlayPause = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'imgPlayPause'", ImageView.class);
    target.txtVideoTitle = Utils.findRequiredViewAsType(source, R.id.txt_video_title, "field 'txtVideoTitle'", TextView.class);
    target.imgVideoShare = Utils.findRequiredViewAsType(source, R.id.img_video_share, "field 'imgVideoShare'", ImageView.class);
    target.imgVideoShareWhatsApp = Utils.findRequiredViewAsType(source, R.id.img_video_share_whats_app, "field 'imgVideoShareWhatsApp'", ImageView.class);
    target.layoutShare = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
    target.iconAlbum = Utils.findRequiredViewAsType(source, R.id.icon_moon_album, "field 'iconAlbum'", TextView.class);
    target.txtAlbum = Utils.findRequiredViewAsType(source, R.id.txt_album, "field 'txtAlbum'", TextView.class);
    target.recyclerViewAlbum = Utils.findRequiredViewAsType(source, R.id.recycler_album, "field 'recyclerViewAlbum'", RecyclerView.class);
    target.layoutAlbumShow = Utils.findRequiredViewAsType(source, R.id.layout_album_show, "field 'layoutAlbumShow'", LinearLayout.class);
    target.iconCabTrack = Utils.findRequiredViewAsType(source, R.id.icon_moon_cab_track, "field 'iconCabTrack'", TextView.class);
    target.txtCabTrack = Utils.findRequiredViewAsType(source, R.id.txt_cab_track, "field 'txtCabTrack'", TextView.class);
    target.layoutMapShow = Utils.findRequiredViewAsType(source, R.id.layout_map_show, "field 'layoutMapShow'", LinearLayout.class);
    target.coordinatorLayoutSwipe = Utils.findRequiredViewAsType(source, R.id.coordinator_layout_swipe, "field 'coordinatorLayoutSwipe'", CoordinatorLayout.class);
    target.layoutBatteryOptimization = Utils.findRequiredViewAsType(source, R.id.layout_battery_optimization, "field 'layoutBatteryOptimization'", LinearLayout.class);
    target.iconBattery = Utils.findRequiredViewAsType(source, R.id.icon_moon_battery, "field 'iconBattery'", TextView.class);
    target.txtBatteryLabel = Utils.findRequiredViewAsType(source, R.id.txt_battery_label, "field 'txtBatteryLabel'", TextView.class);
    target.txtBatteryOptimization = Utils.findRequiredViewAsType(source, R.id.txt_battery_optimization, "field 'txtBatteryOptimization'", TextView.class);
    // Lookups use the R ids exactly as the layout declares them, and field names need not match
    // them. Renaming an id in the layout means changing the reference here as well.
    target.iconMessage = Utils.findRequiredViewAsType(source, R.id.icon_moon_massage, "field 'iconMessage'", TextView.class);
    target.txtMessageLabel = Utils.findRequiredViewAsType(source, R.id.txt_message_label, "field 'txtMessageLabel'", TextView.class);
    target.layoutMessageShow = Utils.findRequiredViewAsType(source, R.id.layout_message_show, "field 'layoutMessageShow'", LinearLayout.class);
    target.txtComposeMessage = Utils.findRequiredViewAsType(source, R.id.txt_compose_message, "field 'txtComposeMessage'", TextView.class);
    target.txtViewAllMessage = Utils.findRequiredViewAsType(source, R.id.txt_view_all, "field 'txtViewAllMessage'", TextView.class);
    target.recyclerViewMessage = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recyclerViewMessage'", RecyclerView.class);
    target.layoutComposeClick = Utils.findRequiredViewAsType(source, R.id.layout_compose_message, "field 'layoutComposeClick'", LinearLayout.class);
    target.iconEvent = Utils.findRequiredViewAsType(source, R.id.icon_moon_event, "field 'iconEvent'", TextView.class);
    target.txtEventLabel = Utils.findRequiredViewAsType(source, R.id.txt_event_label, "field 'txtEventLabel'", TextView.class);
    target.layoutEventShow = Utils.findRequiredViewAsType(source, R.id.layout_event_show, "field 'layoutEventShow'", LinearLayout.class);
    target.txtEventViewAll = Utils.findRequiredViewAsType(source, R.id.txt_event_view_all, "field 'txtEventViewAll'", TextView.class);
    target.recyclerViewEvent = Utils.findRequiredViewAsType(source, R.id.recycler_event, "field 'recyclerViewEvent'", RecyclerView.class);
    target.layoutEventMoreClick = Utils.findRequiredViewAsType(source, R.id.layout_more_event_click, "field 'layoutEventMoreClick'", LinearLayout.class);
    target.iconConsent = Utils.findRequiredViewAsType(source, R.id.icon_moon_consent, "field 'iconConsent'", TextView.class);
    target.txtConsentLabel = Utils.findRequiredViewAsType(source, R.id.txt_consent_label, "field 'txtConsentLabel'", TextView.class);
    target.layoutConsentShow = Utils.findRequiredViewAsType(source, R.id.layout_consent_show, "field 'layoutConsentShow'", LinearLayout.class);
    target.txtConsentMore = Utils.findRequiredViewAsType(source, R.id.txt_consent_more, "field 'txtConsentMore'", TextView.class);
    target.recyclerViewConsent = Utils.findRequiredViewAsType(source, R.id.recycler_consent, "field 'recyclerViewConsent'", RecyclerView.class);
    target.layoutConsentMoreClick = Utils.findRequiredViewAsType(source, R.id.layout_more_consent_click, "field 'layoutConsentMoreClick'", LinearLayout.class);
    target.layoutFeeShow = Utils.findRequiredViewAsType(source, R.id.layout_fee_show, "field 'layoutFeeShow'", LinearLayout.class);
    target.iconMoonFee = Utils.findRequiredViewAsType(source, R.id.icon_moon_fee, "field 'iconMoonFee'", TextView.class);
    // The field name and the id it reads differ here: txtTotalFee is filled from txt_fee_label.
    // Edits to either one must keep this pairing.
    target.txtTotalFee = Utils.findRequiredViewAsType(source, R.id.txt_fee_label, "field 'txtTotalFee'", TextView.class);
    target.txtPayNow = Utils.findRequiredViewAsType(source, R.id.txt_pay_now, "field 'txtPayNow'", TextView.class);
    target.recyclerViewFee = Utils.findRequiredViewAsType(source, R.id.recycler_fee, "field 'recyclerViewFee'", RecyclerView.class);
    // The home icon is the only bottom-menu icon bound as TextViewAwesomeWebFont. The other four
    // icons need only TextView, so swapping their view class in the layout does not break these
    // casts as long as it stays a TextView.
    target.txtIconHome = Utils.findRequiredViewAsType(source, R.id.txt_icon_home_menu, "field 'txtIconHome'", TextViewAwesomeWebFont.class);
    target.txtIconMessage = Utils.findRequiredViewAsType(source, R.id.txt_icon_message_menu, "field 'txtIconMessage'", TextView.class);
    target.txtIconDiscussion = Utils.findRequiredViewAsType(source, R.id.txt_icon_discussion_menu, "field 'txtIconDiscussion'", TextView.class);
    target.txtIconTimeline = Utils.findRequiredViewAsType(source, R.id.txt_icon_timeline_menu, "field 'txtIconTimeline'", TextView.class);
    target.txtIconBlog = Utils.findRequiredViewAsType(source, R.id.txt_icon_blog_menu, "field 'txtIconBlog'", TextView.class);

    // The five bottom-menu containers are bound as LinearLayout. Any change to their root element
    // type in the layout has to keep that type or update the class passed here.
    target.homeBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_home_menu_bottom, "field 'homeBottomMenu'", LinearLayout.class);
    target.messageBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_message_menu_bottom, "field 'messageBottomMenu'", LinearLayout.class);
    target.discussionBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_discussion_menu_bottom, "field 'discussionBottomMenu'", LinearLayout.class);
    target.timelineBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_timeline_menu_bottom, "field 'timelineBottomMenu'", LinearLayout.class);
    target.blogBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_articles_menu_bottom, "field 'blogBottomMenu'", LinearLayout.class);

    // Binds the message menu label and the notification text views for discussion, message and
    // timeline. The activity can set their text and visibility only after this constructor has
    // returned.
    target.txtMessageMenu = Utils.findRequiredViewAsType(source, R.id.txt_message_menu, "field 'txtMessageMenu'", TextView.class);
    target.txtDiscussionNoti = Utils.findRequiredViewAsType(source, R.id.txt_discussion_notification,"field 'txtDiscussionNoti'", TextView.class);
    target.txtMessageNoti = Utils.findRequiredViewAsType(source, R.id.txt_message_notification, "field 'txtMessageNoti'", TextView.class);
      target.txtTimeLineNoti = Utils.findRequiredViewAsType(source, R.id.txt_timeline_notification, "field 'txtTimeLineNoti'", TextView.class);
  }

  /**
   * Releases everything the constructor bound. Calling it a second time on the same binding throws
   * instead of doing nothing.
   */
  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated call stops here before
    // touching any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled. Even if a later step throws, a second call still hits
    // the guard above and does not run the clearing again.
    this.target = null;

    // Sets each bound field to null so the activity no longer holds references to the views in its
    // layout. Any code that reads these fields after unbinding sees null and must check for it.
    target.nestedScrollView = null;
    target.imgSchoolLogo = null;
    target.txtSchoolName = null;
    target.iconThought = null;
    target.txtThoughtLabel = null;
    target.txtQuote = null;
    target.imgQuoteShare = null;
    target.recyclerViewMenu = null;
    target.layoutDynamicShow = null;
    target.recyclerViewDynamic = null;
    target.progressBar = null;
    target.layoutVideoShow = null;
    target.imgMarketing = null;
    target.imgPlayPause = null;
    target.txtVideoTitle = null;
    target.imgVideoShare = null;
    target.imgVideoShareWhatsApp = null;
    target.layoutShare = null;
    target.iconAlbum = null;
    target.txtAlbum = null;
    target.recyclerViewAlbum = null;
    target.layoutAlbumShow = null;
    target.iconCabTrack = null;
    target.txtCabTrack = null;
    target.layoutMapShow = null;
    target.coordinatorLayoutSwipe = null;
    target.layoutBatteryOptimization = null;
    target.iconBattery = null;
    target.txtBatteryLabel = null;
    target.txtBatteryOptimization = null;
    target.iconMessage = null;
    target.txtMessageLabel = null;
    target.layoutMessageShow = null;
    target.txtComposeMessage = null;
    target.txtViewAllMessage = null;
    target.recyclerViewMessage = null;
    target.layoutComposeClick = null;
    target.iconEvent = null;
    target.txtEventLabel = null;
    target.layoutEventShow = null;
    target.txtEventViewAll = null;
    target.recyclerViewEvent = null;
    target.layoutEventMoreClick = null;
    target.iconConsent = null;
    target.txtConsentLabel = null;
    target.layoutConsentShow = null;
    target.txtConsentMore = null;
    target.recyclerViewConsent = null;
    target.layoutConsentMoreClick = null;
    target.layoutFeeShow = null;
    target.iconMoonFee = null;
    target.txtTotalFee = null;
    target.txtPayNow = null;
    target.recyclerViewFee = null;
    target.txtIconHome = null;
    target.txtIconMessage = null;
    target.txtIconDiscussion = null;
    target.txtIconTimeline = null;
    target.txtIconBlog = null;
    target.homeBottomMenu = null;
    target.messageBottomMenu = null;
    target.discussionBottomMenu = null;
    target.timelineBottomMenu = null;
    target.blogBottomMenu = null;
    target.txtMessageMenu = null;
    target.txtDiscussionNoti = null;
    target.txtMessageNoti = null;
    target.txtTimeLineNoti = null;

    // Called last, the reverse of the constructor's order, so the base class clears its own fields
    // and target only after the dashboard fields are released.
    super.unbind();
  }
}
