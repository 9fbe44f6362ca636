package in.welratro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.welratro.parent.R;

/**
 * Typed holder for item_deleted_message. messageLayout is the root view itself, so it is the same
 * object getRoot() returns.
 */
public abstract class ItemDeletedMessageBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final TextView messageSender;

  /**
   * messageLayout comes before messageSender. Both are set once and never changed.
   */
  public ItemDeletedMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout messageLayout, TextView messageSender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageLayout = messageLayout;
    this.messageSender = messageSender;
  }

  @NonNull
  public static ItemDeletedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No binding component. The parent supplies layout params for the row, and for list items
    // attachToParent is normally false.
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
  public static ItemDeletedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemDeletedMessageBinding>inflateInternal(inflater, R.layout.item_deleted_message, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemDeletedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemDeletedMessageBinding>inflateInternal(inflater, R.layout.item_deleted_message, null, false, bindingComponent);
  }

  @NonNull
  public static ItemDeletedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's own layout_ attributes are dropped until it joins a container.
    return inflate(inflater, null);
  }

  /**
   * Expects the root of an inflated item_deleted_message view.
   */
  public static ItemDeletedMessageBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemDeletedMessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemDeletedMessageBinding)bind(bindingComponent, view, R.layout.item_deleted_message);
  }
}
