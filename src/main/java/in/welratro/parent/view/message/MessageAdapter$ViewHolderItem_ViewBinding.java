/*
 * Binds the twelve view fields of a message row holder to views found under the row's root view,
 * and sets them back to null in unbind. Each lookup requires the id to be present and the view to
 * be of the expected class. The class has no click bindings and no base binding, so its two
 * methods are its whole life cycle: construct once per row view, then unbind at most once.
 */
package in.welratro.parent.view.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class MessageAdapter$ViewHolderItem_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses it to detect a repeated call.
     */
    private MessageAdapter.ViewHolderItem target;

    /**
     * ButterKnife.bind in ViewHolderItem's constructor reaches this constructor, passing the
     * inflated row view as source.
     */
    public MessageAdapter$ViewHolderItem_ViewBinding(MessageAdapter.ViewHolderItem target, View source) {
        this.target = target;

        // A missing id or a view of another type throws here while the row holder is being built,
        // and the message names the field.
        target.viewForeground = Utils.castView(Utils.findRequiredView(source, R.id.view_foreground, "field 'viewForeground'"), R.id.view_foreground, "field 'viewForeground'", LinearLayout.class);
        target.profileImage = Utils.castView(Utils.findRequiredView(source, R.id.profileImage, "field 'profileImage'"), R.id.profileImage, "field 'profileImage'", ImageView.class);
        target.profileText = Utils.castView(Utils.findRequiredView(source, R.id.profileText, "field 'profileText'"), R.id.profileText, "field 'profileText'", TextView.class);
        target.messageSender = Utils.castView(Utils.findRequiredView(source, R.id.messageSender, "field 'messageSender'"), R.id.messageSender, "field 'messageSender'", TextView.class);
        // The id recycle_attachment fills the holder's recyclerView field, which the adapter uses
        // for the horizontal attachment strip.
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycle_attachment, "field 'recyclerView'"), R.id.recycle_attachment, "field 'recyclerView'", RecyclerView.class);
        target.messageSubject = Utils.castView(Utils.findRequiredView(source, R.id.messageSubject, "field 'messageSubject'"), R.id.messageSubject, "field 'messageSubject'", TextView.class);
        target.messageBody = Utils.castView(Utils.findRequiredView(source, R.id.messageBody, "field 'messageBody'"), R.id.messageBody, "field 'messageBody'", TextView.class);
        target.days = Utils.castView(Utils.findRequiredView(source, R.id.days, "field 'days'"), R.id.days, "field 'days'", TextView.class);
        target.imgStar = Utils.castView(Utils.findRequiredView(source, R.id.img_star, "field 'imgStar'"), R.id.img_star, "field 'imgStar'", ImageView.class);
        target.layoutLeftSwipe = Utils.castView(Utils.findRequiredView(source, R.id.layout_left_swipe, "field 'layoutLeftSwipe'"), R.id.layout_left_swipe, "field 'layoutLeftSwipe'", LinearLayout.class);
        target.layoutRightSwipe = Utils.castView(Utils.findRequiredView(source, R.id.layout_right_swipe, "field 'layoutRightSwipe'"), R.id.layout_right_swipe, "field 'layoutRightSwipe'", LinearLayout.class);
        target.txtArchiveBottom = Utils.castView(Utils.findRequiredView(source, R.id.txt_archive_bottom, "field 'txtArchiveBottom'"), R.id.txt_archive_bottom, "field 'txtArchiveBottom'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageAdapter.ViewHolderItem target = this.target;
        // Throws on a second call, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each field lets the row views be collected once the holder no longer needs
        // them.
        target.viewForeground = null;
        target.profileImage = null;
        target.profileText = null;
        target.messageSender = null;
        target.recyclerView = null;
        target.messageSubject = null;
        target.messageBody = null;
        target.days = null;
        target.imgStar = null;
        target.layoutLeftSwipe = null;
        target.layoutRightSwipe = null;
        target.txtArchiveBottom = null;
    }
}
