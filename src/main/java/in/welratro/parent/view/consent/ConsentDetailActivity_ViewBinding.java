/*
 * Assigns each view field of ConsentDetailActivity from the view with the matching id under a root
 * view, and clears those fields again on unbind. The one-argument constructor uses the activity's
 * decor view as the root. Each lookup names its field in the failure message if the view is
 * missing or has the wrong type. unbind clears the stored target first, so a second call throws
 * IllegalStateException, and then sets all thirteen view fields to null.
 */
package in.welratro.parent.view.consent;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luseen.autolinklibrary.AutoLinkTextView;

import in.welratro.parent.R;

public class ConsentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings have already been cleared.
   */
  private ConsentDetailActivity target;

  @UiThread
  public ConsentDetailActivity_ViewBinding(ConsentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsentDetailActivity_ViewBinding(ConsentDetailActivity target, View source) {
    this.target = target;

    // Every view is required; ButterKnife throws naming the field in quotes if the id is absent or
    // the view cannot be cast to the field's type.
    target.layoutMain = Utils.castView(Utils.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
    target.imgSender = Utils.castView(Utils.findRequiredView(source, R.id.img_sender, "field 'imgSender'"), R.id.img_sender, "field 'imgSender'", ImageView.class);
    target.txtSubject = Utils.castView(Utils.findRequiredView(source, R.id.txt_subject, "field 'txtSubject'"), R.id.txt_subject, "field 'txtSubject'", TextView.class);
    target.txtSenderName = Utils.castView(Utils.findRequiredView(source, R.id.txt_sender_name, "field 'txtSenderName'"), R.id.txt_sender_name, "field 'txtSenderName'", TextView.class);
    target.txtDateTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_date_time, "field 'txtDateTime'"), R.id.txt_date_time, "field 'txtDateTime'", TextView.class);
    target.txtBody = Utils.castView(Utils.findRequiredView(source, R.id.txt_body, "field 'txtBody'"), R.id.txt_body, "field 'txtBody'", AutoLinkTextView.class);
    target.txtLastDate = Utils.castView(Utils.findRequiredView(source, R.id.txt_last_date, "field 'txtLastDate'"), R.id.txt_last_date, "field 'txtLastDate'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.imageRecycler, "field 'recyclerView'"), R.id.imageRecycler, "field 'recyclerView'", RecyclerView.class);
    target.attachmentLayout = Utils.castView(Utils.findRequiredView(source, R.id.attachments, "field 'attachmentLayout'"), R.id.attachments, "field 'attachmentLayout'", LinearLayout.class);
    target.btnAgree = Utils.castView(Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree'"), R.id.btn_agree, "field 'btnAgree'", Button.class);
    target.btnDisagree = Utils.castView(Utils.findRequiredView(source, R.id.btn_disagree, "field 'btnDisagree'"), R.id.btn_disagree, "field 'btnDisagree'", Button.class);
    target.txtStatusCompleted = Utils.castView(Utils.findRequiredView(source, R.id.txt_status_completed, "field 'txtStatusCompleted'"), R.id.txt_status_completed, "field 'txtStatusCompleted'", TextView.class);
    target.layoutAgreeDisagree = Utils.castView(Utils.findRequiredView(source, R.id.layout_agree_disagree_btn, "field 'layoutAgreeDisagree'"), R.id.layout_agree_disagree_btn, "field 'layoutAgreeDisagree'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsentDetailActivity target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind fails at this check
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.imgSender = null;
    target.txtSubject = null;
    target.txtSenderName = null;
    target.txtDateTime = null;
    target.txtBody = null;
    target.txtLastDate = null;
    target.recyclerView = null;
    target.attachmentLayout = null;
    target.btnAgree = null;
    target.btnDisagree = null;
    target.txtStatusCompleted = null;
    target.layoutAgreeDisagree = null;
  }
}
