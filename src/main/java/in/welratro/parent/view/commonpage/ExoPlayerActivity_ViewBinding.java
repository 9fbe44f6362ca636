/*
 * Assigns the activity's four view fields to views looked up by id under a root view, and sets
 * them back to null on unbind. The four lookups run in the constructor, so the fields are usable
 * as soon as it returns.
 */
package in.welratro.parent.view.commonpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class ExoPlayerActivity_ViewBinding implements Unbinder {
  private ExoPlayerActivity target;

  /**
   * Uses the window's decor view as the root, the same root onCreate passes to ButterKnife.bind.
   */
  public ExoPlayerActivity_ViewBinding(ExoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExoPlayerActivity_ViewBinding(ExoPlayerActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // view has a different type. The quoted field name goes into either error message.
    target.videoFullScreenPlayer = Utils.castView(Utils.findRequiredView(source, R.id.videoFullScreenPlayer, "field 'videoFullScreenPlayer'"), R.id.videoFullScreenPlayer, "field 'videoFullScreenPlayer'", PlayerView.class);
    target.spinnerVideoDetails = Utils.castView(Utils.findRequiredView(source, R.id.spinnerVideoDetails, "field 'spinnerVideoDetails'"), R.id.spinnerVideoDetails, "field 'spinnerVideoDetails'", ProgressBar.class);
    target.fabDownload = Utils.castView(Utils.findRequiredView(source, R.id.fab_download, "field 'fabDownload'"), R.id.fab_download, "field 'fabDownload'", FloatingActionButton.class);
    target.imgBack = Utils.castView(Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExoPlayerActivity target = this.target;
    // Unbinding is allowed only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoFullScreenPlayer = null;
    target.spinnerVideoDetails = null;
    target.fabDownload = null;
    target.imgBack = null;
  }
}
