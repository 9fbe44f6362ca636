/*
 * Wires MessageDisplayActivity's view fields to its layout on construction and releases them on
 * unbind. The parent binding is handled first on the way in and last on the way out. Every lookup
 * is required, so the layout must contain each listed id with a view of the declared class,
 * including the progress bar. A binding object serves one bind/unbind cycle; its target field
 * going null marks it as spent.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class MessageDisplayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind relies on it to refuse a repeated call.
   */
  private MessageDisplayActivity target;

  @UiThread
  public MessageDisplayActivity_ViewBinding(MessageDisplayActivity target) {
    // Searches the whole window from its decor view, which contains the layout only after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDisplayActivity_ViewBinding(MessageDisplayActivity target, View source) {
    // Base-class views are bound before this class's own, so a missing base view fails before any
    // lookup below runs.
    super(target, source);

    this.target = target;

    // A missing id or a view whose class cannot be cast to the requested type raises
    // IllegalStateException that quotes this description, stopping the constructor part-way.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", ImageView.class);
    target.profileText = Utils.findRequiredViewAsType(source, R.id.profileText, "field 'profileText'", TextView.class);
    target.messageSubject = Utils.findRequiredViewAsType(source, R.id.messageSubject, "field 'messageSubject'", TextView.class);
    target.messageSender = Utils.findRequiredViewAsType(source, R.id.messageSender, "field 'messageSender'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.messageTime, "field 'messageTime'", TextView.class);
    // The id imageRecycler feeds the field recyclerView; ids and field names do not always match
    // here, so check the id argument rather than the field name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.imageRecycler, "field 'recyclerView'", RecyclerView.class);
    target.attachmentLayout = Utils.findRequiredViewAsType(source, R.id.attachments, "field 'attachmentLayout'", LinearLayout.class);
    target.replyMessageBody = Utils.findRequiredViewAsType(source, R.id.replyMessageBody, "field 'replyMessageBody'", EditText.class);
    target.addAttachment = Utils.findRequiredViewAsType(source, R.id.addAttachment, "field 'addAttachment'", ImageView.class);
    target.sendMessage = Utils.findRequiredViewAsType(source, R.id.sendMessage, "field 'sendMessage'", TextView.class);
    target.imagesToSend = Utils.findRequiredViewAsType(source, R.id.imagesToSend, "field 'imagesToSend'", LinearLayout.class);
    // This view must exist in the layout too; a layout without progressBarLoadingData cannot be
    // bound here.
    target.progressBarLoadingData = Utils.findRequiredViewAsType(source, R.id.progressBarLoadingData, "field 'progressBarLoadingData'", ProgressBar.class);
    target.replyIcon = Utils.findRequiredViewAsType(source, R.id.replyIcon, "field 'replyIcon'", TextView.class);
    target.layoutReply = Utils.findRequiredViewAsType(source, R.id.layoutReply, "field 'layoutReply'", LinearLayout.class);
    target.textReply = Utils.findRequiredViewAsType(source, R.id.textReply, "field 'textReply'", TextView.class);
    target.icon_time = Utils.findRequiredViewAsType(source, R.id.icon_time, "field 'icon_time'", TextView.class);
    target.imgStar = Utils.findRequiredViewAsType(source, R.id.img_star, "field 'imgStar'", ImageView.class);
    target.webViewBody = Utils.findRequiredViewAsType(source, R.id.webView_body, "field 'webViewBody'", WebView.class);
  }

  @Override
  public void unbind() {
    MessageDisplayActivity target = this.target;
    // The message distinguishes a repeated unbind from a binding that never had a target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding is marked spent even though the clearing below
    // cannot be undone.
    this.target = null;

    // Each field is set to null in the same order it was bound, leaving the activity holding none
    // of these views.
    target.profileImage = null;
    target.profileText = null;
    target.messageSubject = null;
    target.messageSender = null;
    target.messageTime = null;
    target.recyclerView = null;
    target.attachmentLayout = null;
    target.replyMessageBody = null;
    target.addAttachment = null;
    target.sendMessage = null;
    target.imagesToSend = null;
    target.progressBarLoadingData = null;
    target.replyIcon = null;
    target.layoutReply = null;
    target.textReply = null;
    target.icon_time = null;
    target.imgStar = null;
    target.webViewBody = null;

    // The parent clears its own bindings only after this class's fields are gone.
    super.unbind();
  }
}
