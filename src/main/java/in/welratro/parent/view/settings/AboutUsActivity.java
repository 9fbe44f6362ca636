package in.welratro.parent.view.settings;

import in.welratro.parent.model.AboutAPI;
import in.welratro.parent.model.AboutUs;
import in.welratro.parent.model.AboutUsItem;

/**
 * Shows the About Us section of the app config the way PrivacyActivity shows Terms and Privacy.
 * Sections 0 and 1 are Terms and Privacy; the About section is the one whose module or display
 * name mentions "about", else the third one.
 */
public class AboutUsActivity extends PrivacyActivity {

    @Override
    protected void bindAboutUs(AboutAPI mAboutUs) {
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
}
