/*
 * Resolves the data-binding classes for five layouts of this module. getDataBinder turns an
 * R.layout id into a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * and builds the matching binding. getLayoutId goes the other way, from a tag string to the
 * R.layout id. convertBrIdToString names the two binding variable ids, and collectDependencies
 * hands over the mappers of two library modules so that layouts they own are resolved as well.
 */
package in.welratro.parent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.welratro.parent.databinding.ActivityMealPlannerBindingImpl;
import in.welratro.parent.databinding.BottomSheetOfflinePaymentBindingImpl;
import in.welratro.parent.databinding.FragmentImageViewerBindingImpl;
import in.welratro.parent.databinding.ItemDeletedMessageBindingImpl;
import in.welratro.parent.databinding.RowMealTypeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYMEALPLANNER = 1;

  private static final int LAYOUT_BOTTOMSHEETOFFLINEPAYMENT = 2;

  private static final int LAYOUT_FRAGMENTIMAGEVIEWER = 3;

  private static final int LAYOUT_ITEMDELETEDMESSAGE = 4;

  private static final int LAYOUT_ROWMEALTYPE = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meal_planner, LAYOUT_ACTIVITYMEALPLANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_offline_payment, LAYOUT_BOTTOMSHEETOFFLINEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_viewer, LAYOUT_FRAGMENTIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deleted_message, LAYOUT_ITEMDELETEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_meal_type, LAYOUT_ROWMEALTYPE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id from another module yields 0 and goes straight to the null return, leaving that layout
    // to the dependency mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry the tag written for its layout. For example,
      // R.layout.row_meal_type maps to 5, and that case accepts only the tag
      // "layout/row_meal_type_0"; any other tag raises IllegalArgumentException with the received
      // tag in its message.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMEALPLANNER: {
          if ("layout/activity_meal_planner_0".equals(tag)) {
            return new ActivityMealPlannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_meal_planner is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETOFFLINEPAYMENT: {
          if ("layout/bottom_sheet_offline_payment_0".equals(tag)) {
            return new BottomSheetOfflinePaymentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_offline_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEVIEWER: {
          if ("layout/fragment_image_viewer_0".equals(tag)) {
            return new FragmentImageViewerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELETEDMESSAGE: {
          if ("layout/item_deleted_message_0".equals(tag)) {
            return new ItemDeletedMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_deleted_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMEALTYPE: {
          if ("layout/row_meal_type_0".equals(tag)) {
            return new RowMealTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_meal_type is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A known layout still requires the first view's tag, but no case here builds a binding from
    // several root views, so the result is null once the tag is present.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from InnerLayoutIdLookup both give 0, the same value used for
    // an unknown layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers of two library modules, so that layouts and variable ids they own are resolved
    // through them rather than here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.hp.hpcamera.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Binding variable ids: 0 is the "_all" id and 1 is the variable named data.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the root tag string; the keys must match the
     * strings checked in getDataBinder.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_meal_planner_0", R.layout.activity_meal_planner);
      sKeys.put("layout/bottom_sheet_offline_payment_0", R.layout.bottom_sheet_offline_payment);
      sKeys.put("layout/fragment_image_viewer_0", R.layout.fragment_image_viewer);
      sKeys.put("layout/item_deleted_message_0", R.layout.item_deleted_message);
      sKeys.put("layout/row_meal_type_0", R.layout.row_meal_type);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
