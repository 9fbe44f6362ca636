/*
 * Finds the recycler and description views by id in the given root and assigns them to the
 * activity's fields, after the base binding has bound its own views. unbind nulls these fields
 * first and then lets the base clear its own.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class AlbumImagesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AlbumImagesActivity target;

  @UiThread
  public AlbumImagesActivity_ViewBinding(AlbumImagesActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumImagesActivity_ViewBinding(AlbumImagesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    AlbumImagesActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.description = null;

    super.unbind();
  }
}
