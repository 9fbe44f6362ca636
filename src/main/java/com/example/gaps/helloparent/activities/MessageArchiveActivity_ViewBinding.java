/*
 * Binds the message archive screen's layout, progress bar, recycler list and no-message text to
 * fields of the activity, looking each up by view ID under a root view and throwing if one is
 * missing or of the wrong type. The one-argument constructor uses the window's decor view as that
 * root. unbind nulls these fields, then the base class bindings.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class MessageArchiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MessageArchiveActivity target;

  @UiThread
  public MessageArchiveActivity_ViewBinding(MessageArchiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageArchiveActivity_ViewBinding(MessageArchiveActivity target, View source) {
    // The base class binds its own views before these four.
    super(target, source);

    this.target = target;

    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutMain'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.archive_recycle, "field 'recyclerView'", RecyclerView.class);
    target.txtNoMessage = Utils.findRequiredViewAsType(source, R.id.txt_no_message, "field 'txtNoMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageArchiveActivity target = this.target;
    // Nulling target below makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.txtNoMessage = null;

    super.unbind();
  }
}
