/*
 * Shows a month of meal plans for one meal type. dateTime is the displayed month; the arrows and
 * the month picker change it, clear the list and refetch from the first to the last day of that
 * month. A counter discards replies from superseded fetches. Filter options come from each
 * successful reply's type map, or from five local defaults. Choosing one from the chip row or the
 * filter dialog sets selectedMealFilter and refetches. A student id in the intent replaces the
 * stored one when it differs.
 */
package in.welratro.parent.view.mealplanner;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.welratro.parent.R;
import in.welratro.parent.databinding.ActivityMealPlannerBinding;
import in.welratro.parent.listener.RItemListener;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.AutoCompleteModel;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.MealPlanner;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.dialog.ConfirmDialog;
import in.welratro.parent.view.dialog.MealPlannerFilterDialog;
import in.welratro.parent.view.dialog.MyDatePickerDialog;
import in.welratro.parent.view.dialog.MyMonthPicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

public class MealPlannerActivity extends BaseActivity implements RItemListener<AutoCompleteModel> {

    private static final String TAG = MealPlannerActivity.class.getSimpleName();
    /**
     * Starts at the current moment with minutes and seconds zeroed; only its year and month reach
     * the fetch.
     */
    public DateTime dateTime;
    public MealPlannerAdapter adapter;
    /**
     * Shared with MealPlannerAdapter, so it is cleared and refilled in place, never replaced.
     */
    public List<MealPlanner> mDataList = new ArrayList<>();
    /**
     * Shared by the chip adapter and the filter dialog.
     */
    public ArrayList<AutoCompleteModel> mealList = new ArrayList<>();
    /**
     * Matches the id of the first local default option.
     */
    public String selectedMealFilter = "Meal";
    public MealPlannerViewModel mealPlannerViewModel;
    private ActivityMealPlannerBinding mBinding;
    /**
     * Bumped by every fetch; only the reply whose id equals the current value is applied.
     */
    private int mealPlannerRequestId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_meal_planner;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mBinding.executePendingBindings();
        initToolBar();

        mealPlannerViewModel = new ViewModelProvider(this).get(MealPlannerViewModel.class);

        dateTime = new DateTime().withMinuteOfHour(0).withSecondOfMinute(0);

        adapter = new MealPlannerAdapter(this, mDataList);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recycler.setAdapter(adapter);

        // setPublicTxtMonth notifies the adapter, so the adapter must be created first.
        clickListeners();
        setPublicTxtMonth(dateTime);

        // The stored student id is updated before the first fetch below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String studId = bundle.getString(AppConstants.STUDENT_ID);
            if (studId != null && !studId.equals(AppUtil.getStudentId())) {
                PreferenceService.getInstance().setString("PFStudentId", studId);
            }
        }

        // Creates the chip adapter before any reply arrives; updateMealFilterList notifies the
        // chips only when an adapter exists.
        getMealFilterListLocally();
        getMealPlannerList();

    }

    /**
     * Only the stored student id is updated here; no fetch is started, so the current list stays
     * until the next month or filter change.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String studId = bundle.getString(AppConstants.STUDENT_ID);
            if (studId != null && !studId.equals(AppUtil.getStudentId())) {
                PreferenceService.getInstance().setString("PFStudentId", studId);
            }
        }
    }

    /**
     * The pattern gives the full month name, a comma and the year. The list is emptied immediately
     * so the previous month's rows vanish while loading.
     */
    public void setPublicTxtMonth(DateTime dateTime) {
        mBinding.month.setText(dateTime.toString("MMMM, YYYY"));
        mDataList.clear();
        adapter.notifyDataSetChanged();
    }

    public void clickListeners() {
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joda clamps the day, so day 31 becomes day 30 in a 30-day month; only the month
                // matters afterwards.
                dateTime = dateTime.minusMonths(1);
                setPublicTxtMonth(dateTime);
                getMealPlannerList();

            }
        });

        mBinding.forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateTime = dateTime.plusMonths(1);
                setPublicTxtMonth(dateTime);
                getMealPlannerList();
            }
        });

        mBinding.month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMonthPicker();
            }
        });

    }

    private void openMonthPicker() {
        MyMonthPicker myMonthPicker = new MyMonthPicker(dateTime, false, false);
        myMonthPicker.onDateSetClick(new MyDatePickerDialog.DateListener() {
            @Override
            public void onDateSetClick(DateTime dateTime) {
                // The qualified name is needed because the parameter shadows the field.
                MealPlannerActivity.this.dateTime = dateTime;
                setPublicTxtMonth(dateTime);
                getMealPlannerList();
            }
        });
        myMonthPicker.show(getSupportFragmentManager(), myMonthPicker.getTag());
    }

    private void getMealPlannerList() {
        // Day-of-month minimum is 1 and maximum is the month's length, such as 28, 30 or 31; the
        // yyyy-MM-dd format drops the time of day.
        AbstractDateTime startOfMonth = dateTime.dayOfMonth().withMinimumValue();
        AbstractDateTime endDate = dateTime.dayOfMonth().withMaximumValue();
        showProgressBar();
        // Example: a fetch takes id 1, a forward tap starts id 2; when reply 1 arrives 1 != 2, so
        // it is ignored and the progress bar stays until reply 2.
        final int requestId = ++mealPlannerRequestId;
        mealPlannerViewModel.getMealPlannerList(selectedMealFilter, startOfMonth.toString("yyyy-MM-dd"), endDate.toString("yyyy-MM-dd"))
                .observe(this, new Observer<CollectionResponse<MealPlanner>>() {
                    @Override
                    public void onChanged(CollectionResponse<MealPlanner> mealPlannerCollectionResponse) {
                        if (isFinishing()) return;
                        // Replies to requests superseded by a later one are ignored.
                        if (requestId != mealPlannerRequestId) return;
                        hideProgressBar();

                        if (mealPlannerCollectionResponse.getBaseErrorResponse() != null) {
                            if (mealPlannerCollectionResponse.getBaseErrorResponse().getThrowable() != null)
                                onFailureHandle(mealPlannerCollectionResponse.getBaseErrorResponse().getThrowable());
                            else showError(mealPlannerCollectionResponse.getBaseErrorResponse().getStatus());
                        } else {
                            mDataList.clear();
                            // A null data list counts as empty, which shows the not-found view.
                            if (mealPlannerCollectionResponse.getData1() != null)
                                mDataList.addAll(mealPlannerCollectionResponse.getData1());
                            adapter.notifyDataSetChanged();
                            mBinding.notFound.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);

                            // Filter options are refreshed from every successful reply.
                            updateMealFilterList(mealPlannerCollectionResponse.getMealPlannerTypes());
                        }
                    }
                });
    }

    /**
     * Rebuilds the options from the server map, with key as id and value as label, checking only
     * the option equal to the current filter. The list is cleared first because the local fallback
     * appends rather than replaces; a null or empty map falls back to the defaults, which also
     * installs a new chip adapter.
     */
    private void updateMealFilterList(Map<String, String> mealPlannerTypes) {
        mealList.clear();
        if (mealPlannerTypes == null || mealPlannerTypes.isEmpty()) {
            getMealFilterListLocally();
            return;
        }

        for (Map.Entry<String, String> entry : mealPlannerTypes.entrySet()) {
            AutoCompleteModel model = new AutoCompleteModel(entry.getKey(), entry.getValue());
            model.setCheck(entry.getKey().equals(selectedMealFilter));
            mealList.add(model);
        }
        // Order follows the map's own iteration order.
        if (mBinding.rvMealType.getAdapter() != null)
            mBinding.rvMealType.getAdapter().notifyDataSetChanged();
    }

    /**
     * Appends five defaults whose ids are the filter strings sent to the server; none is marked
     * checked. A fresh adapter is attached on each call.
     */
    private void getMealFilterListLocally() {
        mealList.add(new AutoCompleteModel("Meal", "Meal"));
        mealList.add(new AutoCompleteModel("Breakfast", "Breakfast"));
        mealList.add(new AutoCompleteModel("Lunch", "Lunch"));
        mealList.add(new AutoCompleteModel("Snacks", "Snacks"));
        mealList.add(new AutoCompleteModel("SnacksEvening", "Snacks Evening"));

        mBinding.rvMealType.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        AdapterMealPlannerFilter adapterMealPlannerFilter = new AdapterMealPlannerFilter(mealList, this);
        mBinding.rvMealType.setAdapter(adapterMealPlannerFilter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        toolbar.inflateMenu(R.menu.menu_meal_planner);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both branches still pass the item to super below.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.menu_filter_meals){
            showDialogFilter();
        }
        return super.onOptionsItemSelected(item);
    }

    public void showDialogForRemarks(String message) {
        ConfirmDialog dialog = ConfirmDialog.getInstance("Details", message, "Ok", "Ok", false);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * The dialog gets the current filter and the shared option list. The chip checks are not
     * changed here; they catch up when the next successful reply rebuilds the list with the new
     * filter checked.
     */
    private void showDialogFilter() {
        MealPlannerFilterDialog dialog = MealPlannerFilterDialog.getInstance(selectedMealFilter, mealList);
        dialog.setClickListener(new TaskCallback<String>() {
            @Override
            public void onTaskDone(String selectedFilter) {
                selectedMealFilter = selectedFilter;
                Log.e(TAG, selectedMealFilter);
                getMealPlannerList();
            }
        });
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    @Override
    public void onItemClick(AutoCompleteModel mealType, Integer position, Integer flag) {
        selectedMealFilter = mealType.getId();
        getMealPlannerList();
    }
}
