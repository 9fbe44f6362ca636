/*
 * Links SentMessagesDisplay's eight view fields to their views by ID and clears them again. The
 * one-argument constructor looks up the views in the activity's decor view. The two-argument one
 * lets the base class bind its own views first, then looks up each ID in source, checking its
 * type. unbind nulls the fields and then lets the base class release its part.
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
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class SentMessagesDisplay_ViewBinding extends BaseActivity_ViewBinding {
    private SentMessagesDisplay target;

    @UiThread
    public SentMessagesDisplay_ViewBinding(SentMessagesDisplay target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SentMessagesDisplay_ViewBinding(SentMessagesDisplay target, View source) {
        super(target, source);

        this.target = target;

        // Each view is required, and the description string names the field when a lookup is
        // reported as failing.
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", ImageView.class);
        target.profileText = Utils.findRequiredViewAsType(source, R.id.profileText, "field 'profileText'", TextView.class);
        target.messageSubject = Utils.findRequiredViewAsType(source, R.id.messageSubject, "field 'messageSubject'", TextView.class);
        target.messageReceivers = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'messageReceivers'", ExpandableTextView.class);
        target.messageTime = Utils.findRequiredViewAsType(source, R.id.messageTime, "field 'messageTime'", TextView.class);
        target.webViewBody = Utils.findRequiredViewAsType(source, R.id.webView_body, "field 'webViewBody'", WebView.class);
        target.imageRecycler = Utils.findRequiredViewAsType(source, R.id.imageRecycler, "field 'imageRecycler'", RecyclerView.class);
        target.attachmentLayout = Utils.findRequiredViewAsType(source, R.id.attachments, "field 'attachmentLayout'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        SentMessagesDisplay target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call hit the IllegalStateException check
        // above.
        this.target = null;

        target.profileImage = null;
        target.profileText = null;
        target.messageSubject = null;
        target.messageReceivers = null;
        target.messageTime = null;
        target.webViewBody = null;
        target.imageRecycler = null;
        target.attachmentLayout = null;

        super.unbind();
    }
}
