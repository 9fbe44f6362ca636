/*
 * Connects DashboardActivity's view fields and bottom menu clicks to its layout, on top of the
 * bindings of its base navigation class. The constructor lets the parent binding run first. It
 * then looks up each required view by id, casts it where a specific widget type is needed, and
 * attaches debounced click listeners that call the activity's four menu methods. It keeps the
 * clickable views so that unbind can detach their listeners, clear every field it set, and finally
 * hand over to the parent's unbind. Create it after the content view is set, and call unbind at
 * most once.
 */
package in.welratro.parent.view.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.welratro.parent.R;
import in.welratro.parent.view.base.BaseNavigationActivity_ViewBinding;

import me.relex.circleindicator.CircleIndicator3;

public class DashboardActivity_ViewBinding extends BaseNavigationActivity_ViewBinding {
  /**
   * Kept apart from the parent's own target so this class can null the dashboard-specific fields;
   * unbind sets it to null to mark these bindings as released.
   */
  private DashboardActivity target;

  /**
   * The four menu views are held only so unbind can remove the listeners set on them; the activity
   * itself has no fields for these containers.
   */
  private View menuHomeView;

  private View menuMessageView;

  private View menuChildProfileView;

  private View menuHelpView;

  /**
   * Uses the window's decor view as the search root, so every id below must be present somewhere
   * in the activity's current view hierarchy.
   */
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    // The parent binding runs first, so the base navigation views are bound before any dashboard
    // view.
    super(target, source);

    this.target = target;

    // Reused for each clickable container, since those views are not stored in the activity.
    View view;
    // Each lookup throws if the id is missing and names the field in the message; castView throws
    // if the view is not of the given class. A layout change that removes or retypes a view
    // therefore fails here, when the screen is created.
    target.imgSchoolLogo = Utils.castView(Utils.findRequiredView(source, R.id.img_school_logo, "field 'imgSchoolLogo'"), R.id.img_school_logo, "field 'imgSchoolLogo'", ImageView.class);
    target.txtSchoolName = Utils.castView(Utils.findRequiredView(source, R.id.txt_school_name, "field 'txtSchoolName'"), R.id.txt_school_name, "field 'txtSchoolName'", TextView.class);
    target.recyclerViewMenu = Utils.castView(Utils.findRequiredView(source, R.id.recycle_menu, "field 'recyclerViewMenu'"), R.id.recycle_menu, "field 'recyclerViewMenu'", RecyclerView.class);
    // Views the activity uses only as a plain View, such as this line, the cab tracking layout and
    // the section containers, skip the cast.
    target.viewMenuLine = Utils.findRequiredView(source, R.id.view_menu_line, "field 'viewMenuLine'");
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.layoutCabTrack = Utils.findRequiredView(source, R.id.layout_cab_track, "field 'layoutCabTrack'");
    target.txtViewAllAlbum = Utils.castView(Utils.findRequiredView(source, R.id.txt_view_all_album, "field 'txtViewAllAlbum'"), R.id.txt_view_all_album, "field 'txtViewAllAlbum'", TextView.class);
    target.recyclerViewAlbum = Utils.castView(Utils.findRequiredView(source, R.id.recycler_album, "field 'recyclerViewAlbum'"), R.id.recycler_album, "field 'recyclerViewAlbum'", RecyclerView.class);
    target.layoutAlbumShow = Utils.findRequiredView(source, R.id.layout_album_show, "field 'layoutAlbumShow'");
    target.layoutPromotion = Utils.findRequiredView(source, R.id.layout_promotion, "field 'layoutPromotion'");
    // The promotion pager and its indicator are bound as their library types, ViewPager2 and
    // CircleIndicator3, so a view of any other class under these ids fails the cast.
    target.viewPager2 = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager2'"), R.id.view_pager, "field 'viewPager2'", ViewPager2.class);
    target.circleIndicator3 = Utils.castView(Utils.findRequiredView(source, R.id.page_indicator, "field 'circleIndicator3'"), R.id.page_indicator, "field 'circleIndicator3'", CircleIndicator3.class);
    target.iconSharePromotion = Utils.castView(Utils.findRequiredView(source, R.id.icon_share_promotion, "field 'iconSharePromotion'"), R.id.icon_share_promotion, "field 'iconSharePromotion'", ImageView.class);
    target.iconSharePromotionOnWhatsapp = Utils.castView(Utils.findRequiredView(source, R.id.icon_share_promotion_what_app, "field 'iconSharePromotionOnWhatsapp'"), R.id.icon_share_promotion_what_app, "field 'iconSharePromotionOnWhatsapp'", TextView.class);
    target.layoutPendingFees = Utils.findRequiredView(source, R.id.layout_pending_fees, "field 'layoutPendingFees'");
    target.txtTitleFees = Utils.castView(Utils.findRequiredView(source, R.id.txt_title_fees, "field 'txtTitleFees'"), R.id.txt_title_fees, "field 'txtTitleFees'", TextView.class);
    target.txtPayNow = Utils.castView(Utils.findRequiredView(source, R.id.txt_pay_now, "field 'txtPayNow'"), R.id.txt_pay_now, "field 'txtPayNow'", TextView.class);
    target.recyclerViewPendingFee = Utils.castView(Utils.findRequiredView(source, R.id.recycler_pending_fee, "field 'recyclerViewPendingFee'"), R.id.recycler_pending_fee, "field 'recyclerViewPendingFee'", RecyclerView.class);
    // The banner must be an AdManagerAdView from the Google Mobile Ads library; any other view
    // type under this id fails the cast.
    target.mAdView = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdView'"), R.id.adView, "field 'mAdView'", AdManagerAdView.class);
    target.layoutMessageShow = Utils.findRequiredView(source, R.id.layout_message_show, "field 'layoutMessageShow'");
    target.txtViewAllMessage = Utils.castView(Utils.findRequiredView(source, R.id.txt_view_all_message, "field 'txtViewAllMessage'"), R.id.txt_view_all_message, "field 'txtViewAllMessage'", TextView.class);
    target.recyclerViewMessage = Utils.castView(Utils.findRequiredView(source, R.id.recycler_message, "field 'recyclerViewMessage'"), R.id.recycler_message, "field 'recyclerViewMessage'", RecyclerView.class);
    target.layoutEventShow = Utils.findRequiredView(source, R.id.layout_event_show, "field 'layoutEventShow'");
    target.txtCalendarViewAll = Utils.castView(Utils.findRequiredView(source, R.id.txt_view_all_calendar, "field 'txtCalendarViewAll'"), R.id.txt_view_all_calendar, "field 'txtCalendarViewAll'", TextView.class);
    target.recyclerViewEvent = Utils.castView(Utils.findRequiredView(source, R.id.recycler_event, "field 'recyclerViewEvent'"), R.id.recycler_event, "field 'recyclerViewEvent'", RecyclerView.class);
    // The battery optimization card and its surrounding CoordinatorLayout are both bound with
    // their exact types.
    target.coordinatorLayoutBattery = Utils.castView(Utils.findRequiredView(source, R.id.layout_battery_optimization_coordinate, "field 'coordinatorLayoutBattery'"), R.id.layout_battery_optimization_coordinate, "field 'coordinatorLayoutBattery'", CoordinatorLayout.class);
    target.cardBatteryOptimization = Utils.castView(Utils.findRequiredView(source, R.id.card_battery_optimization, "field 'cardBatteryOptimization'"), R.id.card_battery_optimization, "field 'cardBatteryOptimization'", LinearLayout.class);
    target.layoutConsentShow = Utils.findRequiredView(source, R.id.layout_consent_show, "field 'layoutConsentShow'");
    target.txtConsentMore = Utils.castView(Utils.findRequiredView(source, R.id.txt_consent_more, "field 'txtConsentMore'"), R.id.txt_consent_more, "field 'txtConsentMore'", TextView.class);
    target.recyclerViewConsent = Utils.castView(Utils.findRequiredView(source, R.id.recycler_consent, "field 'recyclerViewConsent'"), R.id.recycler_consent, "field 'recyclerViewConsent'", RecyclerView.class);
    // The home icon and label are the only bottom-menu parts kept as fields; the clickable
    // containers are wired below.
    target.txtIconHome = Utils.castView(Utils.findRequiredView(source, R.id.txt_icon_home_menu, "field 'txtIconHome'"), R.id.txt_icon_home_menu, "field 'txtIconHome'", TextView.class);
    target.txtHome = Utils.castView(Utils.findRequiredView(source, R.id.txt_home_menu, "field 'txtHome'"), R.id.txt_home_menu, "field 'txtHome'", TextView.class);
    // For method bindings the error text names the click handler, so a missing container reports
    // which handler could not be wired.
    view = Utils.findRequiredView(source, R.id.layout_home_menu_bottom, "method 'menuHomeClick'");
    menuHomeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after a
    // click, so a quick double tap calls the menu method once. The anonymous listener captures the
    // final target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuHomeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_message_menu_bottom, "method 'menuMessageClick'");
    menuMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuMessageClick();
      }
    });
    // Child profile and help follow the same pattern: each listener calls exactly one activity
    // method and ignores the clicked view.
    view = Utils.findRequiredView(source, R.id.layout_child_profile, "method 'menuChildProfileClick'");
    menuChildProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuChildProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help, "method 'menuHelpClick'");
    menuHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuHelpClick();
      }
    });
  }

  /**
   * Releases in the reverse order of setup: dashboard fields first, then the click listeners, then
   * the parent's bindings.
   */
  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    // Fails on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer references the activity.
    this.target = null;

    // Drops the activity's references to the bound views.
    target.imgSchoolLogo = null;
    target.txtSchoolName = null;
    target.recyclerViewMenu = null;
    target.viewMenuLine = null;
    target.progressBar = null;
    target.layoutCabTrack = null;
    target.txtViewAllAlbum = null;
    target.recyclerViewAlbum = null;
    target.layoutAlbumShow = null;
    target.layoutPromotion = null;
    target.viewPager2 = null;
    target.circleIndicator3 = null;
    target.iconSharePromotion = null;
    target.iconSharePromotionOnWhatsapp = null;
    target.layoutPendingFees = null;
    target.txtTitleFees = null;
    target.txtPayNow = null;
    target.recyclerViewPendingFee = null;
    target.mAdView = null;
    target.layoutMessageShow = null;
    target.txtViewAllMessage = null;
    target.recyclerViewMessage = null;
    target.layoutEventShow = null;
    target.txtCalendarViewAll = null;
    target.recyclerViewEvent = null;
    target.coordinatorLayoutBattery = null;
    target.cardBatteryOptimization = null;
    target.layoutConsentShow = null;
    target.txtConsentMore = null;
    target.recyclerViewConsent = null;
    target.txtIconHome = null;
    target.txtHome = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which holds
    // the activity.
    menuHomeView.setOnClickListener(null);
    menuHomeView = null;
    menuMessageView.setOnClickListener(null);
    menuMessageView = null;
    menuChildProfileView.setOnClickListener(null);
    menuChildProfileView = null;
    menuHelpView.setOnClickListener(null);
    menuHelpView = null;

    // The parent binding is released last, mirroring the constructor, where it ran first.
    super.unbind();
  }
}
