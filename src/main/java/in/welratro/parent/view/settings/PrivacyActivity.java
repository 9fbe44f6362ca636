/*
 * Shows one section of the about-us data as a list. onCreate reads a title from the intent extras,
 * attaches an AboutUsAdapter over mDataList to the RecyclerView, and then asks AboutUsViewModel
 * for the data. The observer passes a successful response to bindAboutUs, which picks a section by
 * title, refills mDataList and notifies the adapter. The adapter and the activity share mDataList,
 * so the list is changed in place and never replaced.
 */
package in.welratro.parent.view.settings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.lifecycle.ViewModelProvider;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.AboutAPI;
import in.welratro.parent.model.AboutUs;
import in.welratro.parent.model.AboutUsItem;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseActivity;

import java.util.ArrayList;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    public ArrayList<AboutUsItem> mDataList = new ArrayList<>();
    public AboutUsViewModel aboutUsViewModel;
    public AboutUsAdapter adapter;
    /**
     * Selects which section is shown. It keeps this default only when the launching intent has no
     * extras at all.
     */
    public String title = "Terms and Conditions";//Default selected

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());
        initToolBar();
        aboutUsViewModel = new ViewModelProvider(this).get(AboutUsViewModel.class);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If extras exist but hold no AppConstants.ID, title becomes null. The action bar then
            // shows the fallback title, and bindAboutUs treats null as the second section.
            title = extras.getString(AppConstants.ID);
            getSupportActionBar().setTitle((title == null) ? "Campus Staff" : title);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new AboutUsAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);
        getAboutUs();
    }

    private void getAboutUs() {
        showProgressBar();
        // Runs on each emission while the activity is at least started. Results that arrive while
        // the activity is finishing are ignored. An error body with a throwable goes to
        // onFailureHandle, and one without a throwable goes to showError with its status.
        // "Success" with a model is bound. "Failed" shows the first field error, and anything else
        // shows the generic try-again text.
        aboutUsViewModel.getAboutUs().observe(this, response -> {
            if (!isFinishing()) {
                hideProgressBar();
                if (response.getBaseErrorResponse() != null) {
                    if (response.getBaseErrorResponse().getThrowable() != null) {
                        onFailureHandle(response.getBaseErrorResponse().getThrowable());
                    } else {
                        showError(response.getBaseErrorResponse().getStatus());
                    }
                } else if (response.getStatusMessage().equalsIgnoreCase("Success") && response.getModel() != null) {
                    bindAboutUs(response.getModel());
                } else if (response.getStatusMessage().equalsIgnoreCase("Failed")) {
                    showToastWarning(AppUtil.getMapFirstValue(response.getFieldErrorMessageMap()));
                } else {
                    showToastWarning(getResources().getString(R.string.tryAgain));
                }

            }
        });
    }

    protected void bindAboutUs(AboutAPI mAboutUs) {
        // When the response has no sections, nothing changes and the previous list stays on
        // screen. Section 0 is used for "Terms and Conditions" and section 1 for any other title,
        // including null.
        if (mAboutUs != null && mAboutUs.getAboutUs().size() > 0) {
            AboutUs aboutUs;
            if (title != null && title.equals("Terms and Conditions"))
                aboutUs = mAboutUs.getAboutUs().get(0);
            else
                aboutUs = mAboutUs.getAboutUs().get(1);


            mDataList.clear();
            if (aboutUs.getItems() != null)
                mDataList.addAll(aboutUs.getItems());
            // A blank item with two empty strings is added at the end only when the section had
            // items. An empty section therefore shows an empty list rather than a single blank
            // row.
            if (mDataList.size() > 0)
                mDataList.add(new AboutUsItem("", ""));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button goes through onBackPressed instead of finish, so back handling in the
        // base class also runs.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }
}
