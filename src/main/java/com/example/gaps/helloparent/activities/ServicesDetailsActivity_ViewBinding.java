/*
 * Wires the views of the services details screen into the matching fields of
 * ServicesDetailsActivity and clears them again. The constructor first lets
 * BaseActivity_ViewBinding bind its own fields. It then looks up each view by resource id under a
 * root view and stores it, cast to the expected class, on the activity. unbind reverses this: it
 * nulls every field set here and then calls the base unbind. The binding holds the activity only
 * from construction until the first unbind, and a second unbind throws.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.utility.TagCloudView;

import in.welratro.parent.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.relex.circleindicator.CircleIndicator;

public class ServicesDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled; set in the constructor and cleared in unbind, so null
   * here means the bindings were already released.
   */
  private ServicesDetailsActivity target;

  /**
   * Searches the activity's whole window starting from its decor view, so the content view must be
   * set before this runs; otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public ServicesDetailsActivity_ViewBinding(ServicesDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required, so one missing id or a view of the wrong class stops the
   * binding with an exception whose message names the field, as in the quoted strings.
   */
  @UiThread
  public ServicesDetailsActivity_ViewBinding(ServicesDetailsActivity target, View source) {
    // The base binding runs first, so the fields it owns are set before the ones specific to this
    // screen.
    super(target, source);

    this.target = target;

    // Each assignment writes straight into a field of the activity, so those fields must be
    // reachable from this class in the same package, not private.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    // Bound as a TagCloudView rather than a TextView, so the view at tag_subject in the layout
    // must be that class or a subclass.
    target.txtSubject = Utils.findRequiredViewAsType(source, R.id.tag_subject, "field 'txtSubject'", TagCloudView.class);
    target.txtRating = Utils.findRequiredViewAsType(source, R.id.txt_rating, "field 'txtRating'", TextView.class);
    target.imageMap = Utils.findRequiredViewAsType(source, R.id.image_map, "field 'imageMap'", CircleImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_review, "field 'recyclerView'", RecyclerView.class);
    target.transitionsContainer = Utils.findRequiredViewAsType(source, R.id.transitionsContainer, "field 'transitionsContainer'", LinearLayout.class);
    // The five rating rows share the suffixes 1 to 5 across three groups: these layouts, then
    // txtRate1..5 and iconRate1..5 further down, so suffix n names one row in each group.
    target.layoutRate1 = Utils.findRequiredViewAsType(source, R.id.layout_rate1, "field 'layoutRate1'", LinearLayout.class);
    target.layoutRate2 = Utils.findRequiredViewAsType(source, R.id.layout_rate2, "field 'layoutRate2'", LinearLayout.class);
    target.layoutRate3 = Utils.findRequiredViewAsType(source, R.id.layout_rate3, "field 'layoutRate3'", LinearLayout.class);
    target.layoutRate4 = Utils.findRequiredViewAsType(source, R.id.layout_rate4, "field 'layoutRate4'", LinearLayout.class);
    target.layoutRate5 = Utils.findRequiredViewAsType(source, R.id.layout_rate5, "field 'layoutRate5'", LinearLayout.class);
    target.layoutWorkingDays = Utils.findRequiredViewAsType(source, R.id.layout_working_days, "field 'layoutWorkingDays'", LinearLayout.class);
    target.txtWorkingDays = Utils.findRequiredViewAsType(source, R.id.txt_working_days, "field 'txtWorkingDays'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtCall = Utils.findRequiredViewAsType(source, R.id.txt_call, "field 'txtCall'", TextView.class);
    // Call, website and email each bind a label, a value view with the View suffix, and a
    // containing layout just below.
    target.txtCallView = Utils.findRequiredViewAsType(source, R.id.txt_call_view, "field 'txtCallView'", TextView.class);
    target.txtWebsite = Utils.findRequiredViewAsType(source, R.id.txt_website, "field 'txtWebsite'", TextView.class);
    target.txtWebsiteView = Utils.findRequiredViewAsType(source, R.id.txt_website_view, "field 'txtWebsiteView'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", TextView.class);
    target.txtEmailView = Utils.findRequiredViewAsType(source, R.id.txt_email_view, "field 'txtEmailView'", TextView.class);
    target.layoutCall = Utils.findRequiredViewAsType(source, R.id.layout_call, "field 'layoutCall'", LinearLayout.class);
    target.layoutWebsite = Utils.findRequiredViewAsType(source, R.id.layout_website, "field 'layoutWebsite'", LinearLayout.class);
    target.layoutEmail = Utils.findRequiredViewAsType(source, R.id.layout_email, "field 'layoutEmail'", LinearLayout.class);
    target.txtRate = Utils.findRequiredViewAsType(source, R.id.txt_rate, "field 'txtRate'", TextView.class);
    target.txtReview = Utils.findRequiredViewAsType(source, R.id.txt_review, "field 'txtReview'", TextView.class);
    target.txtServices = Utils.findRequiredViewAsType(source, R.id.txt_services, "field 'txtServices'", TextView.class);
    target.serviceTagCloudView = Utils.findRequiredViewAsType(source, R.id.service_tag_cloud_view, "field 'serviceTagCloudView'", TagCloudView.class);
    target.layoutTags = Utils.findRequiredViewAsType(source, R.id.layout_tags, "field 'layoutTags'", LinearLayout.class);
    // The WebView is only referenced here; nulling it in unbind drops this reference but does not
    // destroy the WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.txtReviews = Utils.findRequiredViewAsType(source, R.id.txt_reviews, "field 'txtReviews'", TextView.class);
    target.txtTrustworthy = Utils.findRequiredViewAsType(source, R.id.txt_trustworthy, "field 'txtTrustworthy'", TextView.class);
    target.txtTrustworthyContent = Utils.findRequiredViewAsType(source, R.id.txt_trustworthy_content, "field 'txtTrustworthyContent'", TextView.class);
    target.txtRate1 = Utils.findRequiredViewAsType(source, R.id.txt_rate_1, "field 'txtRate1'", TextView.class);
    target.txtRate2 = Utils.findRequiredViewAsType(source, R.id.txt_rate_2, "field 'txtRate2'", TextView.class);
    target.txtRate3 = Utils.findRequiredViewAsType(source, R.id.txt_rate_3, "field 'txtRate3'", TextView.class);
    target.txtRate4 = Utils.findRequiredViewAsType(source, R.id.txt_rate_4, "field 'txtRate4'", TextView.class);
    target.txtRate5 = Utils.findRequiredViewAsType(source, R.id.txt_rate_5, "field 'txtRate5'", TextView.class);
    target.iconRate1 = Utils.findRequiredViewAsType(source, R.id.icon_rate_1, "field 'iconRate1'", TextView.class);
    target.iconRate2 = Utils.findRequiredViewAsType(source, R.id.icon_rate_2, "field 'iconRate2'", TextView.class);
    target.iconRate3 = Utils.findRequiredViewAsType(source, R.id.icon_rate_3, "field 'iconRate3'", TextView.class);
    target.iconRate4 = Utils.findRequiredViewAsType(source, R.id.icon_rate_4, "field 'iconRate4'", TextView.class);
    target.iconRate5 = Utils.findRequiredViewAsType(source, R.id.icon_rate_5, "field 'iconRate5'", TextView.class);
    // The review entry block is a container, the text input and the send button, followed by the
    // outer review layout.
    target.layoutReviewEnter = Utils.findRequiredViewAsType(source, R.id.layout_review_enter, "field 'layoutReviewEnter'", RelativeLayout.class);
    target.edtReview = Utils.findRequiredViewAsType(source, R.id.edt_review, "field 'edtReview'", EditText.class);
    target.txtSendReview = Utils.findRequiredViewAsType(source, R.id.txt_send_review, "field 'txtSendReview'", TextView.class);
    target.layoutReview = Utils.findRequiredViewAsType(source, R.id.layout_review, "field 'layoutReview'", LinearLayout.class);
  }

  /**
   * Releases the view references held by the activity so they are not retained through it once the
   * screen is torn down.
   */
  @Override
  public void unbind() {
    ServicesDetailsActivity target = this.target;
    // A second call is an error rather than a no-op, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above catches any later call.
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added there without a
    // matching line here keeps its view referenced.
    target.viewPager = null;
    target.indicator = null;
    target.txtSubject = null;
    target.txtRating = null;
    target.imageMap = null;
    target.recyclerView = null;
    target.transitionsContainer = null;
    target.layoutRate1 = null;
    target.layoutRate2 = null;
    target.layoutRate3 = null;
    target.layoutRate4 = null;
    target.layoutRate5 = null;
    target.layoutWorkingDays = null;
    target.txtWorkingDays = null;
    target.txtAddress = null;
    target.txtCall = null;
    target.txtCallView = null;
    target.txtWebsite = null;
    target.txtWebsiteView = null;
    target.txtEmail = null;
    target.txtEmailView = null;
    target.layoutCall = null;
    target.layoutWebsite = null;
    target.layoutEmail = null;
    target.txtRate = null;
    target.txtReview = null;
    target.txtServices = null;
    target.serviceTagCloudView = null;
    target.layoutTags = null;
    target.webView = null;
    target.txtReviews = null;
    target.txtTrustworthy = null;
    target.txtTrustworthyContent = null;
    target.txtRate1 = null;
    target.txtRate2 = null;
    target.txtRate3 = null;
    target.txtRate4 = null;
    target.txtRate5 = null;
    target.iconRate1 = null;
    target.iconRate2 = null;
    target.iconRate3 = null;
    target.iconRate4 = null;
    target.iconRate5 = null;
    target.layoutReviewEnter = null;
    target.edtReview = null;
    target.txtSendReview = null;
    target.layoutReview = null;

    // The base fields are cleared last, the reverse of the constructor, which set them first.
    super.unbind();
  }
}
