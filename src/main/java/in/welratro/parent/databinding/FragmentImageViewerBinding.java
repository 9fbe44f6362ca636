package in.welratro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import in.welratro.parent.R;

/**
 * Typed holder for fragment_image_viewer, exposing the upload button and the image pager. Both are
 * set once and never reassigned.
 */
public abstract class FragmentImageViewerBinding extends ViewDataBinding {

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final ViewPager2 vpImage;

  /**
   * Order must match the subclass call: the button first, then the pager.
   */
  public FragmentImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpload, ViewPager2 vpImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpload = btnUpload;
    this.vpImage = vpImage;
  }

  @NonNull
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No binding component is passed. The parent gives the root its layout params even without
    // attaching.
    return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentImageViewerBinding>inflateInternal(inflater, R.layout.fragment_image_viewer, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentImageViewerBinding>inflateInternal(inflater, R.layout.fragment_image_viewer, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes take effect only once it is added to a
    // container.
    return inflate(inflater, null);
  }

  /**
   * Expects the root of an inflated fragment_image_viewer view.
   */
  public static FragmentImageViewerBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentImageViewerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentImageViewerBinding)bind(bindingComponent, view, R.layout.fragment_image_viewer);
  }
}
