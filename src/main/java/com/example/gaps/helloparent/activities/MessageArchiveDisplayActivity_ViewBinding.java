/*
 * Connects MessageArchiveDisplayActivity's view fields to the views of its layout, and later
 * disconnects them. The constructor lets the parent binding attach its own views first. It then
 * looks up each id under the given root and casts the result to the field's declared type, failing
 * on any view that is missing or of the wrong type. unbind does the reverse: it clears the fields,
 * then calls the parent's unbind. The target reference also serves as the bound flag, so each
 * binding can be unbound only once.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class MessageArchiveDisplayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity while it is bound; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private MessageArchiveDisplayActivity target;

  @UiThread
  public MessageArchiveDisplayActivity_ViewBinding(MessageArchiveDisplayActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageArchiveDisplayActivity_ViewBinding(MessageArchiveDisplayActivity target,
      View source) {
    // The parent binding runs first, so base-class fields are assigned before any of the fields
    // below.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent under
    // source or the view is not of the requested class; fields assigned before the failing one
    // stay set.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", ImageView.class);
    target.profileText = Utils.findRequiredViewAsType(source, R.id.profileText, "field 'profileText'", TextView.class);
    target.messageSubject = Utils.findRequiredViewAsType(source, R.id.messageSubject, "field 'messageSubject'", TextView.class);
    target.messageSender = Utils.findRequiredViewAsType(source, R.id.messageSender, "field 'messageSender'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.messageTime, "field 'messageTime'", TextView.class);
    // Field and id names differ here and below (imageRecycler, attachments, img_star,
    // webView_body), so renaming an id in the layout means editing the matching lookup, not the
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.imageRecycler, "field 'recyclerView'", RecyclerView.class);
    target.attachmentLayout = Utils.findRequiredViewAsType(source, R.id.attachments, "field 'attachmentLayout'", LinearLayout.class);
    target.replyMessageBody = Utils.findRequiredViewAsType(source, R.id.replyMessageBody, "field 'replyMessageBody'", EditText.class);
    target.addAttachment = Utils.findRequiredViewAsType(source, R.id.addAttachment, "field 'addAttachment'", ImageView.class);
    target.sendMessage = Utils.findRequiredViewAsType(source, R.id.sendMessage, "field 'sendMessage'", TextView.class);
    target.imagesToSend = Utils.findRequiredViewAsType(source, R.id.imagesToSend, "field 'imagesToSend'", LinearLayout.class);
    target.replyIcon = Utils.findRequiredViewAsType(source, R.id.replyIcon, "field 'replyIcon'", TextView.class);
    target.layoutReply = Utils.findRequiredViewAsType(source, R.id.layoutReply, "field 'layoutReply'", LinearLayout.class);
    target.textReply = Utils.findRequiredViewAsType(source, R.id.textReply, "field 'textReply'", TextView.class);
    target.icon_time = Utils.findRequiredViewAsType(source, R.id.icon_time, "field 'icon_time'", TextView.class);
    target.imgStar = Utils.findRequiredViewAsType(source, R.id.img_star, "field 'imgStar'", ImageView.class);
    target.webViewBody = Utils.findRequiredViewAsType(source, R.id.webView_body, "field 'webViewBody'", WebView.class);
  }

  @Override
  public void unbind() {
    MessageArchiveDisplayActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every listed field reads null, so activity code that runs after unbinding
    // must not touch them.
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
    target.replyIcon = null;
    target.layoutReply = null;
    target.textReply = null;
    target.icon_time = null;
    target.imgStar = null;
    target.webViewBody = null;

    // The parent's fields are released last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
