/*
 * Assigns the fragment's recycler and no-images text views, found by id in the inflated layout,
 * and unbind sets both back to null.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class AlbumsFragment_ViewBinding implements Unbinder {
  private AlbumsFragment target;

  @UiThread
  public AlbumsFragment_ViewBinding(AlbumsFragment target, View source) {
    // Kept so unbind can reach the fragment; nulling it marks the binding as cleared.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.noImages = Utils.findRequiredViewAsType(source, R.id.textNoImages, "field 'noImages'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    AlbumsFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noImages = null;
  }
}
