/*
 * Binds the views of the message display screen to fields of MessageDisplayActivity and later
 * releases them. On construction it looks up each view by resource id under a root view, checks
 * the view's type and stores it on the target. unbind sets every one of those fields back to null.
 * The target's layout must already be in place before construction, and unbind may be called only
 * once per instance.
 */
package in.welratro.parent.view.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.luseen.autolinklibrary.AutoLinkTextView;

import in.welratro.parent.R;

public class MessageDisplayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private MessageDisplayActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set first;
   * otherwise the lookups below find nothing and fail.
   */
  public MessageDisplayActivity_ViewBinding(MessageDisplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through findRequiredView, which throws IllegalStateException naming the field
   * if the id is absent under source. It then goes through castView, which throws if the view is
   * not of the stated class. A layout missing any of these eighteen ids, or using a different
   * widget type, therefore fails here rather than leaving a null field.
   */
  public MessageDisplayActivity_ViewBinding(MessageDisplayActivity target, View source) {
    this.target = target;

    target.layoutTopVisible = Utils.castView(Utils.findRequiredView(source, R.id.layout_top_visible, "field 'layoutTopVisible'"), R.id.layout_top_visible, "field 'layoutTopVisible'", LinearLayout.class);
    target.profileImage = Utils.castView(Utils.findRequiredView(source, R.id.profileImage, "field 'profileImage'"), R.id.profileImage, "field 'profileImage'", ImageView.class);
    target.profileText = Utils.castView(Utils.findRequiredView(source, R.id.profileText, "field 'profileText'"), R.id.profileText, "field 'profileText'", TextView.class);
    target.messageSubject = Utils.castView(Utils.findRequiredView(source, R.id.messageSubject, "field 'messageSubject'"), R.id.messageSubject, "field 'messageSubject'", TextView.class);
    target.messageSender = Utils.castView(Utils.findRequiredView(source, R.id.messageSender, "field 'messageSender'"), R.id.messageSender, "field 'messageSender'", TextView.class);
    target.messageTime = Utils.castView(Utils.findRequiredView(source, R.id.messageTime, "field 'messageTime'"), R.id.messageTime, "field 'messageTime'", TextView.class);
    // txtBody must be an AutoLinkTextView in the layout, not a plain TextView, or the cast check
    // rejects it.
    target.txtBody = Utils.castView(Utils.findRequiredView(source, R.id.txt_body, "field 'txtBody'"), R.id.txt_body, "field 'txtBody'", AutoLinkTextView.class);
    // The recyclerView field is bound to the imageRecycler id; the names differ, so a rename must
    // change both sides together.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.imageRecycler, "field 'recyclerView'"), R.id.imageRecycler, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewAddAttachment = Utils.castView(Utils.findRequiredView(source, R.id.recycleView_add_attachment, "field 'recyclerViewAddAttachment'"), R.id.recycleView_add_attachment, "field 'recyclerViewAddAttachment'", RecyclerView.class);
    target.attachmentLayout = Utils.castView(Utils.findRequiredView(source, R.id.attachments, "field 'attachmentLayout'"), R.id.attachments, "field 'attachmentLayout'", LinearLayout.class);
    target.replyMessageBody = Utils.castView(Utils.findRequiredView(source, R.id.replyMessageBody, "field 'replyMessageBody'"), R.id.replyMessageBody, "field 'replyMessageBody'", EditText.class);
    target.addAttachment = Utils.castView(Utils.findRequiredView(source, R.id.addAttachment, "field 'addAttachment'"), R.id.addAttachment, "field 'addAttachment'", ImageView.class);
    target.sendMessage = Utils.castView(Utils.findRequiredView(source, R.id.sendMessage, "field 'sendMessage'"), R.id.sendMessage, "field 'sendMessage'", ImageView.class);
    target.imgStar = Utils.castView(Utils.findRequiredView(source, R.id.img_star, "field 'imgStar'"), R.id.img_star, "field 'imgStar'", ImageView.class);
    target.layoutRecipient = Utils.castView(Utils.findRequiredView(source, R.id.layout_recipient, "field 'layoutRecipient'"), R.id.layout_recipient, "field 'layoutRecipient'", LinearLayout.class);
    target.layoutReply = Utils.castView(Utils.findRequiredView(source, R.id.layoutReply, "field 'layoutReply'"), R.id.layoutReply, "field 'layoutReply'", LinearLayout.class);
    target.txtReply = Utils.castView(Utils.findRequiredView(source, R.id.textReply, "field 'txtReply'"), R.id.textReply, "field 'txtReply'", TextView.class);
    target.mAdView = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdView'"), R.id.adView, "field 'mAdView'", AdManagerAdView.class);
  }

  @Override
  public void unbind() {
    MessageDisplayActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so the instance counts as unbound; the fields are
    // reached through the local copy.
    this.target = null;

    // Dropping each reference lets the views be collected with the activity, so the activity must
    // not touch these fields after unbind.
    target.layoutTopVisible = null;
    target.profileImage = null;
    target.profileText = null;
    target.messageSubject = null;
    target.messageSender = null;
    target.messageTime = null;
    target.txtBody = null;
    target.recyclerView = null;
    target.recyclerViewAddAttachment = null;
    target.attachmentLayout = null;
    target.replyMessageBody = null;
    target.addAttachment = null;
    target.sendMessage = null;
    target.imgStar = null;
    target.layoutRecipient = null;
    target.layoutReply = null;
    target.txtReply = null;
    target.mAdView = null;
  }
}
