/*
 * Gives typed access to the views of the activity_meal_planner layout through data binding. The
 * static inflate methods build a view tree from that layout, and the bind methods wrap a tree that
 * is already inflated. Both paths end in ViewDataBinding, which produces the binding object and
 * hands its constructor the views it has located. The constructor keeps each view in a final
 * public field, so callers reach the back and forward buttons, the month label, the not-found text
 * and the two recycler views without looking them up. Every convenience overload funnels into one
 * of the deprecated Object-component variants, and only those name the layout resource.
 */
package in.welratro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.welratro.parent.R;
import in.welratro.parent.view.customview.TextViewAwesomeSolid;

public abstract class ActivityMealPlannerBinding extends ViewDataBinding {

  @NonNull
  public final TextViewAwesomeSolid back;

  @NonNull
  public final FrameLayout calenderLayout;

  @NonNull
  public final TextViewAwesomeSolid forward;

  @NonNull
  public final View lay;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView notFound;

  @NonNull
  public final CoordinatorLayout overviewCoordinatorLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvMealType;

  /**
   * _localFieldCount is the number of observable fields the binding watches and goes straight to
   * ViewDataBinding. The view arguments must already be the views found in the inflated tree,
   * because each field is final and is set only here.
   */
  public ActivityMealPlannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewAwesomeSolid back, FrameLayout calenderLayout, TextViewAwesomeSolid forward, View lay,
      TextView month, TextView notFound, CoordinatorLayout overviewCoordinatorLayout,
      RecyclerView recycler, RelativeLayout relativeLayout, RecyclerView rvMealType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.calenderLayout = calenderLayout;
    this.forward = forward;
    this.lay = lay;
    this.month = month;
    this.notFound = notFound;
    this.overviewCoordinatorLayout = overviewCoordinatorLayout;
    this.recycler = recycler;
    this.relativeLayout = relativeLayout;
    this.rvMealType = rvMealType;
  }

  @NonNull
  public static ActivityMealPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Null means no DataBindingComponent is supplied; the four-argument overload does the actual
    // inflation.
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
  public static ActivityMealPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // This is the one inflate path that honours parent and attachToParent; with attachToParent
    // true, the inflated tree is added to parent.
    return ViewDataBinding.<ActivityMealPlannerBinding>inflateInternal(inflater, R.layout.activity_meal_planner, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityMealPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The parent is null and attachToParent is false, so the returned root has no parent and gets
    // no layout params from one; the caller must add it to a container itself.
    return ViewDataBinding.<ActivityMealPlannerBinding>inflateInternal(inflater, R.layout.activity_meal_planner, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityMealPlannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The null literal resolves to the Object-component overload, so this inflates with no parent
    // and does not attach.
    return inflate(inflater, null);
  }

  public static ActivityMealPlannerBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityMealPlannerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when the view tree was inflated from activity_meal_planner, because that
    // layout id is what ViewDataBinding.bind matches against.
    return (ActivityMealPlannerBinding)bind(bindingComponent, view, R.layout.activity_meal_planner);
  }
}
