package in.welratro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import in.welratro.parent.R;
import in.welratro.parent.model.AutoCompleteModel;

/**
 * Holder for row_meal_type with one bindable value, mData, and no view fields. Views are reached
 * through getRoot().
 */
public abstract class RowMealTypeBinding extends ViewDataBinding {

  /**
   * Written by the subclass in setData. It is null until setData is called.
   */
  @Bindable
  public AutoCompleteModel mData;

  /**
   * No view parameters, because the layout exposes no ids as fields.
   */
  public RowMealTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowMealTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes no binding component. The parent supplies layout params for the row.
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
  public static RowMealTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RowMealTypeBinding>inflateInternal(inflater, R.layout.row_meal_type, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static RowMealTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<RowMealTypeBinding>inflateInternal(inflater, R.layout.row_meal_type, null, false, bindingComponent);
  }

  @NonNull
  public static RowMealTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Expects the root of a view inflated from row_meal_type.
   */
  public static RowMealTypeBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static RowMealTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (RowMealTypeBinding)bind(bindingComponent, view, R.layout.row_meal_type);
  }

  /**
   * The subclass stores the value in mData. Null is allowed.
   */
  public abstract void setData(@Nullable AutoCompleteModel data);

  @Nullable
  public AutoCompleteModel getData() {
    return mData;
  }
}
