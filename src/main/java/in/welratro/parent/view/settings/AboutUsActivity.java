package in.welratro.parent.view.settings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.welratro.parent.R;
import in.welratro.parent.model.AboutAPI;
import in.welratro.parent.model.AboutUs;
import in.welratro.parent.model.AboutUsItem;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseActivity;

import java.util.ArrayList;

/**
 * Shows the About Us section of the app config as a list, the way PrivacyActivity shows Terms and
 * Privacy. Sections 0 and 1 are Terms and Privacy; the About section is the one whose module or
 * display name mentions "about", else the third one.
 */
public class AboutUsActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public ArrayList<AboutUsItem> mDataList = new ArrayList<>();
    public AboutUsViewModel aboutUsViewModel;
    public AboutUsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initToolBar();
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(getResources().getString(R.string.text_about_us));
        aboutUsViewModel = new ViewModelProvider(this).get(AboutUsViewModel.class);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new AboutUsAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);
        getAboutUs();
    }

    private void getAboutUs() {
        showProgressBar();
        aboutUsViewModel.getAboutUs().observe(this, (Observer<CommonResponse<AboutAPI>>) response -> {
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

    private void bindAboutUs(AboutAPI mAboutUs) {
        AboutUs aboutUs = null;
        for (AboutUs section : mAboutUs.getAboutUs()) {
            if (isAboutSection(section.getModule()) || isAboutSection(section.getDisplayName())) {
                aboutUs = section;
                break;
            }
        }
        if (aboutUs == null && mAboutUs.getAboutUs().size() > 2) {
            aboutUs = mAboutUs.getAboutUs().get(2);
        }
        if (aboutUs == null) return;

        if (aboutUs.getDisplayName() != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(aboutUs.getDisplayName());
        }
        mDataList.clear();
        if (aboutUs.getItems() != null)
            mDataList.addAll(aboutUs.getItems());
        // Same blank trailing row as PrivacyActivity.
        if (mDataList.size() > 0)
            mDataList.add(new AboutUsItem("", ""));
        adapter.notifyDataSetChanged();
    }

    private boolean isAboutSection(String name) {
        return name != null && name.toLowerCase().contains("about");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }
}
