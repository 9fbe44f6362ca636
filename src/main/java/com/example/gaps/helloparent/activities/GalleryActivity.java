/*
 * Shows a two-tab photo screen, with a gallery page and an albums page, inside the app's
 * navigation shell and its bottom menu. onCreate binds and styles the views, attaches
 * PhotosAdapter to the pager and tabs, stores a student id passed in the intent, and may start a
 * two-step showcase tutorial. The bottom menu listeners clear unread counters kept in
 * preferenceService before handing navigation to AppUtil. onResume reads those same counters to
 * show or hide the badges. One progress dialog field is replaced by showProgress and dismissed by
 * hideProgress.
 */
package com.example.gaps.helloparent.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.ForumFilter;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppProgressDialog;
import com.example.gaps.helloparent.utility.AppUtil;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.material.tabs.TabLayout;

import java.text.MessageFormat;

public class GalleryActivity extends BaseNavigationActivity {
    /**
     * Holds one dialog at a time; showProgress overwrites it and hideProgress dismisses it, so
     * both act on the last dialog shown.
     */
    private AppProgressDialog progressDialog;
    /**
     * Both showcases are fields because their own button listeners hide them from inside anonymous
     * classes; albumSV stays null until the first showcase's button is pressed.
     */
    ShowcaseView gallerySV,albumSV;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.activity_posts_tabs)
    TabLayout tabs;

    //Bottom Menus
    @BindView(R.id.layout_message_menu_bottom)
    LinearLayout messageBottomMenu;
    @BindView(R.id.layout_discussion_menu_bottom)
    LinearLayout discussionBottomMenu;
    @BindView(R.id.layout_home_menu_bottom)
    LinearLayout homeBottomMenu;
    @BindView(R.id.layout_timeline_menu_bottom)
    LinearLayout timelineBottomMenu;
    @BindView(R.id.layout_articles_menu_bottom)
    LinearLayout blogBottomMenu;

    //Bottom Icons

    @BindView(R.id.txt_icon_home_menu)
    TextViewAwesomeWebFont txtIconHome;
    @BindView(R.id.txt_icon_message_menu)
    TextView txtIconMessage;
    @BindView(R.id.txt_icon_discussion_menu)
    TextView txtIconDiscussion;
    @BindView(R.id.txt_icon_timeline_menu)
    TextView txtIconTimeline;
    @BindView(R.id.txt_icon_blog_menu)
    TextView txtIconBlog;

    //bottom Labels
    @BindView(R.id.txt_home_menu)
    TextView txtHomeMenu;

    //bottom notifications labels
    @BindView(R.id.txt_message_notification)
    TextView txtMessageNoti;
    @BindView(R.id.txt_discussion_notification)
    TextView txtDiscussionNoti;
    @BindView(R.id.txt_timeline_notification)
    TextView txtTimeLineNoti;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout; every @BindView field is null before this call.
        ButterKnife.bind(this);
        drawerLayout =  findViewById(R.id.drawerLayout);
        //Drawer
        set();

        //initiate fonts for notification labels
        MainApplication.getInstance().setFontRegular(txtDiscussionNoti);
        MainApplication.getInstance().setFontRegular(txtTimeLineNoti);
        MainApplication.getInstance().setFontRegular(txtMessageNoti);

        //initiate fonts for Icons
        MainApplication.getInstance().setFontIconMoon(txtIconMessage);
        MainApplication.getInstance().setFontIconMoon(txtIconDiscussion);
        MainApplication.getInstance().setFontIconMoon(txtIconTimeline);
        MainApplication.getInstance().setFontIconMoon(txtIconBlog);
        // Of the menu entries, only the home label and icon get the primary theme text color here.
        txtHomeMenu.setTextColor(getResources().getColor(R.color.theme_text_primary));
        txtIconHome.setTextColor(getResources().getColor(R.color.theme_text_primary));

        //setup and bind viewpager with fragment
        FragmentManager fm = getSupportFragmentManager();
        viewPager.setAdapter(new PhotosAdapter(fm));
        // Position 1 is AlbumsFragment in PhotosAdapter, so the screen opens on the albums tab;
        // the adapter must be set first or there is no page to select.
        viewPager.setCurrentItem(1);
        // The tabs take their labels from PhotosAdapter.getPageTitle and follow the pager's
        // selection.
        tabs.setupWithViewPager(viewPager);

        //set studentId in preferences
        Bundle data =getIntent().getExtras();
        // With no extras, the stored student id is left as it is and no tutorial runs.
        if (data != null) {
            String studentId = data.getString("studentId");
            String feature = data.getString("feature");
            if(studentId!=null)
            {
                // The id is written only when it differs from AppUtil.getStudentId(); the tutorial
                // needs both a non-null student id and feature equal to "photos".
                if(!studentId.equals(AppUtil.getStudentId()))
                    preferenceService.setString("PFStudentId",studentId);
               if(feature!=null && feature.equals("photos"))
                   createGalleryTutorial();
            }
        }
        bottomMenuClick();
    }

    //Bind bottom menu clicks
    public void bottomMenuClick()
    {
        // Each menu item passes this activity and a fixed key string to AppUtil.bottomMenuClick.
        homeBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(GalleryActivity.this, "home");

            }
        });

        messageBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(GalleryActivity.this, "message_school_event");
            }
        });

        discussionBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A nonzero unread count is cleared before leaving, and the saved forum filter is
                // set to sort by Newest; a fresh ForumFilter is created when none was saved. With
                // a zero count the filter is left untouched.
                if (preferenceService.getInt("PFDiscussionNoti") != 0)
                {
                    preferenceService.setInt("PFDiscussionNoti", 0);
                    ForumFilter forumFilter = AppUtil.getForumFilter();
                    if(forumFilter==null)
                        forumFilter = new ForumFilter();
                    forumFilter.sortBy ="Newest";
                    AppUtil.saveForumFilter(forumFilter);
                }
                AppUtil.bottomMenuClick(GalleryActivity.this, "discussions");
            }
        });

        timelineBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is spelled PFTimlineNoti here and in onResume; both places must use the
                // same spelling for this reset to hide the badge.
                if (preferenceService.getInt("PFTimlineNoti") != 0)
                {
                    preferenceService.setInt("PFTimlineNoti", 0);
                }
                AppUtil.bottomMenuClick(GalleryActivity.this, "timeline");
            }
        });

        blogBottomMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.bottomMenuClick(GalleryActivity.this, "blog");
            }
        });
    }

    @Override
    protected void onResume() {
        // Badges are refreshed on every resume, so a counter reset by a menu click before leaving
        // shows up when the user returns. Zero or negative counts hide the badge with GONE, which
        // also removes it from the layout.
        super.onResume();
        //bottom notifications
        if (preferenceService.getInt("PFUnreadMessagesCount") > 0) {
            txtMessageNoti.setVisibility(View.VISIBLE);
            // MessageFormat formats the integer with the default locale's grouping, so 1234 shows
            // as 1,234 in an English locale and 7 shows as 7.
            txtMessageNoti.setText(MessageFormat.format("{0}", preferenceService.getInt("PFUnreadMessagesCount")));
        } else {
            txtMessageNoti.setVisibility(View.GONE);
        }

        if (preferenceService.getInt("PFDiscussionNoti") > 0) {
            txtDiscussionNoti.setVisibility(View.VISIBLE);
            txtDiscussionNoti.setText(MessageFormat.format("{0}", preferenceService.getInt("PFDiscussionNoti")));
        } else {
            txtDiscussionNoti.setVisibility(View.GONE);
        }

        if (preferenceService.getInt("PFTimlineNoti") > 0) {
            txtTimeLineNoti.setVisibility(View.VISIBLE);
            txtTimeLineNoti.setText(MessageFormat.format("{0}", preferenceService.getInt("PFTimlineNoti")));
        } else {
            txtTimeLineNoti.setVisibility(View.GONE);
        }

    }

   public void  createGalleryTutorial()
   {
       // tutorialOpened is an inherited flag that stays true for the whole tutorial; only the
       // second showcase's button clears it.
       tutorialOpened =true;
       RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
       lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
       lps.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
       // Converts 12dp to pixels and truncates the result. Density 2.0 gives 24, and density 1.33
       // gives 15.96, stored as 15.
       int margin = Float.valueOf((12 * getResources().getDisplayMetrics().density)).intValue();
       lps.setMargins(margin, margin, margin, margin);

       // Both steps target the tab strip, so each showcase highlights the same view.
       final ViewTarget feedbackTraget = new ViewTarget(R.id.activity_posts_tabs, GalleryActivity.this);

       gallerySV= new ShowcaseView.Builder(GalleryActivity.this)
               .withMaterialShowcase()
               .setTarget(feedbackTraget)
               .setContentTitle("Gallery")
               .setContentText("Tap to see the collection of pictures from your messages")
               .setStyle(R.style.CustomShowcaseTheme2)
               .replaceEndButton(R.layout.custom_button)
               .blockAllTouches()
               .build();

       // The same bottom-left params, with equal margins on all sides, are reused for the second
       // showcase's button.
       gallerySV.setButtonPosition(lps);
       // overrideButtonClick replaces the default button action, so this listener is what chains
       // step one to step two; blockAllTouches stops touches elsewhere on the screen.
       gallerySV.overrideButtonClick(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               gallerySV.hide();
               // Selects the albums page before its showcase is built; onCreate already opened the
               // pager on that page.
               viewPager.setCurrentItem(1);
               albumSV = new ShowcaseView.Builder(GalleryActivity.this)
                       .withMaterialShowcase()
                       .setTarget(feedbackTraget)
                       .setContentTitle("Albums")
                       .setContentText("Tap to see the pictures of events shared by the schools")
                       .setStyle(R.style.CustomShowcaseTheme2)
                       .replaceEndButton(R.layout.custom_button)
                       .blockAllTouches()
                       .build();
               albumSV.setButtonPosition(lps);
               albumSV.setButtonText("Got it");
               albumSV.overrideButtonClick(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       // Closing the last step ends the tutorial by resetting tutorialOpened.
                       albumSV.hide();
                       tutorialOpened = false;
                   }
               });
           }
       });
   }

    //progress
    protected void showProgress() {

        // If a dialog is already showing, the inherited hideProgressBar is called before the field
        // is replaced with a new dialog that uses the loaderTextDialog text.
        if(progressDialog!=null && progressDialog.isShowing())
        {
            hideProgressBar();
        }
        progressDialog = new AppProgressDialog(this,getResources().getString(R.string.loaderTextDialog));
        progressDialog.show();
    }

    protected void hideProgress() {
        // Does nothing when no dialog was ever created or when it is already dismissed.
        if (progressDialog != null) {
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Builds the two pages when the pager asks for them; as a FragmentStatePagerAdapter it may
     * destroy a page's fragment and later call getItem again for a new one.
     */
    class PhotosAdapter extends FragmentStatePagerAdapter {

        PhotosAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 or 1 returns null, and getCount keeps the pager from
            // asking for those. The analytics event is sent each time a fragment is created here,
            // which can happen when a page is built and not only when its tab is tapped.
            Fragment fragment = null;
            switch (position) {

                case 0:
                    fragment = new GalleryFragment();
                    MainApplication.getInstance().trackEvent("Gallery", "Click Tab", "Gallery tab selected to show gallery");
                    break;
                case 1:
                    fragment = new AlbumsFragment();
                    MainApplication.getInstance().trackEvent("Albums", "Click Tab", "Album tab selected to show album");
                    break;
            }

            return fragment;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Looks up the array on every call and indexes it by position, so photos_tabs_title
            // needs at least two entries; otherwise position 1 throws
            // ArrayIndexOutOfBoundsException.
            String[] titles = getResources().getStringArray(R.array.photos_tabs_title);

            return titles[position];
        }

        @Override
        public int getCount() {
            // Must agree with the cases in getItem and with the size of the title array.
            return 2;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The inherited deleteCache runs after the base teardown, with this activity as context.
        deleteCache(this);
    }
}
