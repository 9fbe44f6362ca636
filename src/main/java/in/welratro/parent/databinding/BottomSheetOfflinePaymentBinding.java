/*
 * Gives typed access to the views of the bottom_sheet_offline_payment layout: the amount, the
 * payment-mode spinner, the transaction number and date, the attachment image, the update and
 * cancel buttons, and the loading indicators. The static inflate methods create the view tree from
 * that layout, and the bind methods wrap an existing one. Both paths end in ViewDataBinding, which
 * passes the located views to the constructor, and the constructor stores each one in a final
 * public field. The one-argument and three-argument convenience methods delegate to the deprecated
 * Object-component overloads, which are the only ones that name the layout resource.
 */
package in.welratro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import in.welratro.parent.R;

public abstract class BottomSheetOfflinePaymentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnAttachment;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnUpdate;

  /**
   * The field is an AppCompatTextView, not an edit text, so the amount is shown as text rather
   * than typed into this view.
   */
  @NonNull
  public final AppCompatTextView etAmount;

  /**
   * Also a text view; among the three "et" fields, only etTransactionNo is an AppCompatEditText.
   */
  @NonNull
  public final AppCompatTextView etTransactionDate;

  @NonNull
  public final AppCompatEditText etTransactionNo;

  /**
   * guideEnd and guideStart are ConstraintLayout guidelines, so they take part in positioning and
   * are not visible widgets.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final TextView lblAmount;

  @NonNull
  public final TextView lblAttachment;

  @NonNull
  public final TextView lblModeOfPayment;

  @NonNull
  public final AppCompatTextView lblTransactionDate;

  @NonNull
  public final TextView lblTransactionNo;

  /**
   * pbLoader and pbLoaderImage are separate views, a ProgressBar and an ImageView, and callers can
   * show or hide each one on its own.
   */
  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final ImageView pbLoaderImage;

  @NonNull
  public final AppCompatSpinner spModeOfPayment;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields to watch. The
   * sixteen view arguments must come in this exact order, because each is stored in the field of
   * the same position and every field is final.
   */
  public BottomSheetOfflinePaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnAttachment, AppCompatButton btnCancel,
      AppCompatButton btnUpdate, AppCompatTextView etAmount, AppCompatTextView etTransactionDate,
      AppCompatEditText etTransactionNo, Guideline guideEnd, Guideline guideStart,
      TextView lblAmount, TextView lblAttachment, TextView lblModeOfPayment,
      AppCompatTextView lblTransactionDate, TextView lblTransactionNo, ProgressBar pbLoader,
      ImageView pbLoaderImage, AppCompatSpinner spModeOfPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAttachment = btnAttachment;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.etAmount = etAmount;
    this.etTransactionDate = etTransactionDate;
    this.etTransactionNo = etTransactionNo;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.lblAmount = lblAmount;
    this.lblAttachment = lblAttachment;
    this.lblModeOfPayment = lblModeOfPayment;
    this.lblTransactionDate = lblTransactionDate;
    this.lblTransactionNo = lblTransactionNo;
    this.pbLoader = pbLoader;
    this.pbLoaderImage = pbLoaderImage;
    this.spModeOfPayment = spModeOfPayment;
  }

  @NonNull
  public static BottomSheetOfflinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Null supplies no DataBindingComponent; the four-argument overload performs the inflation.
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
  public static BottomSheetOfflinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The one inflate path that respects parent and attachToParent; when attachToParent is true,
    // the new tree is added to parent.
    return ViewDataBinding.<BottomSheetOfflinePaymentBinding>inflateInternal(inflater, R.layout.bottom_sheet_offline_payment, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetOfflinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToParent false, the returned root is detached and gets no
    // layout params from a parent, so the caller must place it in its container.
    return ViewDataBinding.<BottomSheetOfflinePaymentBinding>inflateInternal(inflater, R.layout.bottom_sheet_offline_payment, null, false, bindingComponent);
  }

  @NonNull
  public static BottomSheetOfflinePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // The null literal picks the Object-component overload, which inflates without a parent.
    return inflate(inflater, null);
  }

  public static BottomSheetOfflinePaymentBinding bind(@NonNull View view) {
    // Delegates with no component; the two-argument overload does the lookup.
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetOfflinePaymentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view tree was inflated from bottom_sheet_offline_payment, since
    // that layout id is passed to ViewDataBinding.bind.
    return (BottomSheetOfflinePaymentBinding)bind(bindingComponent, view, R.layout.bottom_sheet_offline_payment);
  }
}
