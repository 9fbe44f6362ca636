/*
 * Connects the view fields of ConsentDetailActivity to the views in its layout, and later detaches
 * them. The constructor finds each id under a root view and stores the result in the matching
 * activity field. unbind nulls those same fields and then lets BaseActivity_ViewBinding release
 * the fields it bound, so the two classes act as one binding.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class ConsentDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private ConsentDetailActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set or the
   * required lookups below will fail.
   */
  @UiThread
  public ConsentDetailActivity_ViewBinding(ConsentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsentDetailActivity_ViewBinding(ConsentDetailActivity target, View source) {
    // The base binding runs first, so the inherited fields are filled before the ones declared for
    // this activity.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing under source or if the view is not of the given
    // class; the quoted text names the field in that error.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", ImageView.class);
    target.profileText = Utils.findRequiredViewAsType(source, R.id.profileText, "field 'profileText'", TextView.class);
    target.messageSubject = Utils.findRequiredViewAsType(source, R.id.messageSubject, "field 'messageSubject'", TextView.class);
    target.messageSender = Utils.findRequiredViewAsType(source, R.id.messageSender, "field 'messageSender'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.messageTime, "field 'messageTime'", TextView.class);
    target.webViewBody = Utils.findRequiredViewAsType(source, R.id.webView_body, "field 'webViewBody'", WebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.imageRecycler, "field 'recyclerView'", RecyclerView.class);
    target.attachmentLayout = Utils.findRequiredViewAsType(source, R.id.attachments, "field 'attachmentLayout'", LinearLayout.class);
    target.icon_time = Utils.findRequiredViewAsType(source, R.id.icon_time, "field 'icon_time'", TextView.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btnAgree, "field 'btnAgree'", TextView.class);
    target.btnDisagree = Utils.findRequiredViewAsType(source, R.id.btnDisagree, "field 'btnDisagree'", TextView.class);
    target.sendResponse = Utils.findRequiredViewAsType(source, R.id.sendResponse, "field 'sendResponse'", LinearLayout.class);
    target.btnResponse = Utils.findRequiredViewAsType(source, R.id.btnResponse, "field 'btnResponse'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsentDetailActivity target = this.target;
    // Calling unbind twice throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.profileText = null;
    target.messageSubject = null;
    target.messageSender = null;
    target.messageTime = null;
    target.webViewBody = null;
    target.recyclerView = null;
    target.attachmentLayout = null;
    target.icon_time = null;
    target.btnAgree = null;
    target.btnDisagree = null;
    target.sendResponse = null;
    target.btnResponse = null;

    // The base fields are released last, the reverse of the constructor, which bound them first.
    super.unbind();
  }
}
