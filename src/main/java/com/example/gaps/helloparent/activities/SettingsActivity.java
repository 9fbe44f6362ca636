/*
 * Settings screen that binds its views, applies fonts and wires each row to an action: About Us,
 * community guidelines, help, notification settings, the store rating page, a language picker or
 * logout. Logout and a language change both end by clearing the task with finishAffinity and
 * starting a fresh activity (login or dashboard), so no screen from the old session or locale
 * stays on the back stack. onResume copies three unread counters from preferenceService into the
 * bottom-menu badges, and the discussion and timeline tabs reset their counters before navigating.
 * progressDialog covers the two-second wait before the restart after a language change and is
 * dismissed on stop and destroy.
 */
package com.example.gaps.helloparent.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.ForumFilter;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.AppProgressDialog;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.FCMTokenHandle;
import com.example.gaps.helloparent.utility.LocaleHelper;
import com.example.gaps.helloparent.utility.NotificationHelper;

import java.text.MessageFormat;

/**
 * preferenceService, drawerLayout, toolbar, set() and the toast helpers are not declared here and
 * come from BaseNavigationActivity or its ancestors.
 */
public class SettingsActivity extends BaseNavigationActivity
{

	@BindView(R.id.aboutUs)
	TextView aboutUs;
	@BindView(R.id.communityGuidelines)
	TextView communityGuidelines;
	@BindView(R.id.help)
	TextView help;
	@BindView(R.id.rateUs)
	TextView rateUs;
	@BindView(R.id.logout)
	TextView logout;
	@BindView(R.id.txt_notification_setting)
	TextView txtNotification;
	@BindView(R.id.txt_language)
	TextView txtLanguage;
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
	@BindView(R.id.txt_discussion_notification)
	TextView txtDiscussionNoti;
	@BindView(R.id.txt_timeline_notification)
	TextView txtTimeLineNoti;
	@BindView(R.id.txt_message_notification)
	TextView txtMessageNoti;
	@BindView(R.id.txt_message_menu)
	TextView txtMessageMenu;
	@BindView(R.id.txt_discussion_menu)
	TextView txtDiscussionMenu;
	@BindView(R.id.txt_timeline_menu)
	TextView txtTimelineMenu;
	@BindView(R.id.txt_blog_menu)
	TextView txtBlogMenu;
	@BindView(R.id.txt_home_menu)
	TextView txtHomeMenu;
	/**
	 * Holds the dialog only while it is showing; hideProgress dismisses it and sets it back to
	 * null.
	 */
	AppProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		// Binding has to follow setContentView because the views are looked up in the content just
		// set; before it every @BindView field is null, and the listener setup below would throw.
		ButterKnife.bind(this);
		set();
		drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);

		MainApplication.getInstance().setFontRegular(aboutUs);
		MainApplication.getInstance().setFontRegular(communityGuidelines);
		MainApplication.getInstance().setFontRegular(help);
		MainApplication.getInstance().setFontRegular(rateUs);
		MainApplication.getInstance().setFontRegular(txtNotification);
		MainApplication.getInstance().setFontRegular(txtLanguage);
		MainApplication.getInstance().setFontRegular(logout);
		MainApplication.getInstance().setFontRegular(txtDiscussionNoti);
		MainApplication.getInstance().setFontRegular(txtTimeLineNoti);
		MainApplication.getInstance().setFontRegular(txtMessageNoti);

		MainApplication.getInstance().setFontIconMoon(txtIconMessage);
		MainApplication.getInstance().setFontIconMoon(txtIconDiscussion);
		MainApplication.getInstance().setFontIconMoon(txtIconTimeline);
		MainApplication.getInstance().setFontIconMoon(txtIconBlog);

		// The home tab's label and icon are coloured with the primary theme text colour, unlike
		// the other tabs.
		txtHomeMenu.setTextColor(getResources().getColor(R.color.theme_text_primary));
		txtIconHome.setTextColor(getResources().getColor(R.color.theme_text_primary));
		aboutUs.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(getApplicationContext(), AboutUsMainActivity.class);
				startActivity(intent);
			}
		});

		communityGuidelines.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(getApplicationContext(), CommunityGuidelinesActivity.class);
				startActivity(intent);
			}
		});

		help.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// trackEvent takes a category, an action and a label, in that order.
				MainApplication.getInstance().trackEvent("Setting", "Help", "Open help page");
				Intent intent = new Intent(getApplicationContext(), HelpActivity.class);
				startActivity(intent);
			}
		});

		rateUs.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				MainApplication.getInstance().trackEvent("Setting", "Rate", "Open google play for give rating");
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app&hl=en")));
			}
		});

		txtNotification.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startActivity(new Intent(getApplicationContext(), AppSettingActivity.class));
			}
		});

		txtLanguage.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showLanguageDialog(txtLanguage);
			}
		});

		logout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The auth key is read here, when the token task is built, before the preference
				// entries below are cleared.
				new FCMTokenHandle(null, "com.example.gaps.helloparent.Util.action.DEL", AppUtil.getAuthKey()).execute();

				// Clears the stored session: booleans go to false, counters to 0 and strings to
				// null, so onResume on any later screen shows no badges.
				preferenceService.setBoolean("PFIsLogged", false);
				preferenceService.setString("PFPhone", null);
				preferenceService.setString("PFAuthKey", null);
				preferenceService.setString("PFStudentId", null);
				preferenceService.setString("PFUser", null);
				preferenceService.setInt("PFUnreadMessagesCount", 0);
				preferenceService.setString("PFNotifications", null);
				preferenceService.setString("PFGroupNotifications", null);
				preferenceService.setString("PFUserId", null);
				preferenceService.setString("PFForumFilter", null);
				preferenceService.setString("PFCacheData", null);
				preferenceService.setString("PFShortcut", null);
				preferenceService.setString("PFTutorials", null);
				preferenceService.setString("PFEmail", null);
				preferenceService.setString("PFPhone", null);
				preferenceService.setString("PFBirthday", null);
				preferenceService.setInt("PFDiscussionNoti", 0);
				preferenceService.setInt("PFTimlineNoti", 0);
				preferenceService.setString("PFCustomCard", null);
				preferenceService.setBoolean("PFBatteryCardSwipe", false);
				preferenceService.setBoolean("PFIsRateFiveStar", false);

				// Uses the application context so the cancel does not depend on this activity,
				// which is finished just below.
				NotificationHelper helper = new NotificationHelper(MainApplication.getAppContext());
				helper.cancelAll();

				showToastSuccess(getResources().getString(R.string.txt_logout_success));

				// finishAffinity closes this activity and those below it in the task, and
				// NEW_TASK|CLEAR_TASK starts LoginActivity in an empty task, so Back cannot return
				// to logged-in screens.
				ActivityCompat.finishAffinity(SettingsActivity.this);
				Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
			}
		});

		// Must run after ButterKnife.bind, because it sets listeners on the bound tab layouts.
		bottomMenuClick();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// A badge is shown only for a count above 0, and zero or negative hides it. MessageFormat
		// formats the int with the locale's grouping, so 1200 is shown as "1,200" in an English
		// locale.
		if (preferenceService.getInt("PFUnreadMessagesCount") > 0)
		{
			txtMessageNoti.setVisibility(View.VISIBLE);
			txtMessageNoti.setText(MessageFormat.format("{0}", preferenceService.getInt("PFUnreadMessagesCount")));
		}
		else
		{
			txtMessageNoti.setVisibility(View.GONE);
		}
		if (preferenceService.getInt("PFDiscussionNoti") > 0)
		{
			txtDiscussionNoti.setVisibility(View.VISIBLE);
			txtDiscussionNoti.setText(MessageFormat.format("{0}", preferenceService.getInt("PFDiscussionNoti")));
		}
		else
		{
			txtDiscussionNoti.setVisibility(View.GONE);
		}
		if (preferenceService.getInt("PFTimlineNoti") > 0)
		{
			txtTimeLineNoti.setVisibility(View.VISIBLE);
			txtTimeLineNoti.setText(MessageFormat.format("{0}", preferenceService.getInt("PFTimlineNoti")));
		}
		else
		{
			txtTimeLineNoti.setVisibility(View.GONE);
		}
	}

	/**
	 * Each tab hands a fixed key to AppUtil.bottomMenuClick, which performs the navigation;
	 * discussion and timeline also clear their unread counters first.
	 */
	public void bottomMenuClick()
	{
		homeBottomMenu.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				AppUtil.bottomMenuClick(SettingsActivity.this, "home");
			}
		});

		messageBottomMenu.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				AppUtil.bottomMenuClick(SettingsActivity.this, "message_school_event");
			}
		});

		discussionBottomMenu.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Only when there are unread discussions: the counter is cleared and the stored
				// forum filter is loaded, or created if none is stored, set to sort by "Newest"
				// and saved before navigating.
				if (preferenceService.getInt("PFDiscussionNoti") != 0)
				{
					preferenceService.setInt("PFDiscussionNoti", 0);
					ForumFilter customObject = AppUtil.getForumFilter();
					if (customObject == null)
					{
						customObject = new ForumFilter();
					}
					customObject.sortBy = "Newest";
					AppUtil.saveForumFilter(customObject);
				}
				AppUtil.bottomMenuClick(SettingsActivity.this, "discussions");
			}
		});

		timelineBottomMenu.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Timeline only clears its counter; it has no filter to change.
				if (preferenceService.getInt("PFTimlineNoti") != 0)
				{
					preferenceService.setInt("PFTimlineNoti", 0);
				}
				AppUtil.bottomMenuClick(SettingsActivity.this, "timeline");
			}
		});

		blogBottomMenu.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				AppUtil.bottomMenuClick(SettingsActivity.this, "blog");
			}
		});
	}
   /**
    * Shows a full-screen popup with three language options. Each option dismisses the popup first.
    * It then finds the current language by comparing the About Us row's text, ignoring case, with
    * that row's label in the chosen language. A match only shows an error toast; otherwise setText
    * applies the locale code. The parameter shadows the field and serves as the popup's anchor
    * view.
    */
   private void showLanguageDialog(TextView txtLanguage) {
        // custom dialog
        LayoutInflater inflater = getLayoutInflater();
        final View popupView = inflater.inflate(R.layout.item_set_language,(ViewGroup) this.findViewById(R.id.layout_dialog_language));
        // popup fills the whole screen
        final PopupWindow mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        // set focusable property true
        mPopupWindow.setFocusable(true);

        // animation
        mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

        // The three language option views are found in the popup's own view, not in the activity
        // layout.
        TextView englishText = popupView.findViewById(R.id.txt_english);
        TextView hindiText = popupView.findViewById(R.id.txt_hindi);
        TextView kannadaText = popupView.findViewById(R.id.txt_kannada);

        // clicking on the background layout dismisses the dialog
        RelativeLayout touchlayout = (RelativeLayout) popupView.findViewById(R.id.layout_dialog_language);
        // A tap on the background layout closes the popup without changing anything.
        touchlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        // switch to English unless it is already the current language
        englishText.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // The check works only while R.string.text_about_us in English equals this
                // literal; if the two differ, the English locale is applied again instead of the
                // toast being shown.
                if (aboutUs.getText().toString().equalsIgnoreCase("About us")) {
                    showToastError("Already set to English language !");
                } else {
                    MainApplication.getInstance().trackEvent("Setting", "Language", "Change english language.");
                    showToastSuccess("Changing current language.");
                    setText("en");
                }

            }
        }));
        // switch to Hindi unless it is already the current language
        hindiText.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // The same check as for English, made against a fixed Hindi string.
                if (aboutUs.getText().toString().equalsIgnoreCase("हैलो पैरेंट के बारे में")) {
                    showToastError("Already set to Hindi language !");
                } else {
                    MainApplication.getInstance().trackEvent("Setting", "Language", "Change hindi language.");
                    showToastSuccess("Changing current language.");
                    setText("hi");
                }

            }
        }));

        // switch to Kannada unless it is already the current language
        kannadaText.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // The same check, made against a fixed Kannada string.
                if (aboutUs.getText().toString().equalsIgnoreCase("ನಮ್ಮ ಬಗ್ಗೆ")) {
                    showToastError("Already set to kannada language !");
                } else {
                    MainApplication.getInstance().trackEvent("Setting", "Language", "Change Kannada language.");
                    showToastSuccess("Changing current language.");
                    setText("kn");
                }
            }
        }));

        // dialog will show
        mPopupWindow.showAtLocation(txtLanguage, Gravity.CENTER, 0, 0);
    }

    /**
     * LocaleHelper.setLocale returns a Context for the chosen language. Strings from its resources
     * relabel the visible views at once, while the activity's own resources keep the old locale,
     * so every label is read through this context. The Dashboard restart after 2000 ms then
     * rebuilds the screens in the new language.
     */
    public void setText(String language) {
       Context context = LocaleHelper.setLocale(SettingsActivity.this, language,true);
        Resources resources = context.getResources();

        aboutUs.setText(resources.getString(R.string.text_about_us));
        communityGuidelines.setText(resources.getString(R.string.text_community_guidelines));
        help.setText(resources.getString(R.string.text_help));
        rateUs.setText(resources.getString(R.string.text_rate_us));
        txtNotification.setText(resources.getString(R.string.text_app_setting));
        txtLanguage.setText(resources.getString(R.string.text_set_lang));
        logout.setText(resources.getString(R.string.text_logout));

	   // The bottom-menu labels are null-checked before relabelling, unlike the settings rows
	   // above.
	   if(txtMessageMenu!=null)
        txtMessageMenu.setText(resources.getString(R.string.txt_nav_message));
	   if(txtDiscussionMenu!=null)
	    txtDiscussionMenu.setText(resources.getString(R.string.txt_nav_discussion));
	   if(txtTimelineMenu!=null)
        txtTimelineMenu.setText(resources.getString(R.string.txt_nav_timeline));
	   if(txtBlogMenu!=null)
        txtBlogMenu.setText(resources.getString(R.string.txt_article));
        if(txtHomeMenu!=null)
        txtHomeMenu.setText(resources.getString(R.string.txt_home));
        // The toolbar title is relabelled only when an action bar is set; toolbar is inherited.
        if (getSupportActionBar() != null)
        {
            TextView txtViewTItle = toolbar.findViewById(R.id.title);
            MainApplication.getInstance().setFontRegular(txtViewTItle);
            txtViewTItle.setText(resources.getString(R.string.txt_nav_setting));
        }

        // The dialog stays up during the 2000 ms delay below and is hidden when the Runnable runs.
        showProgress(context);
        // restart from the dashboard so the new locale applies everywhere
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                // The task is cleared before DashboardActivity starts, so every screen is created
                // fresh under the new locale.
                ActivityCompat.finishAffinity(SettingsActivity.this);
                Intent intent = new Intent(SettingsActivity.this, DashboardActivity.class);
                startActivity(intent);
            }
        }, 2000);
    }

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Dismisses any dialog still showing when the activity is destroyed, for example if it
		// finishes before the delayed restart runs.
		hideProgress();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		// Hiding on stop means no progress dialog stays visible once the activity leaves the
		// screen.
		hideProgress();
	}

	/**
	 * If a dialog is already showing, hideProgressBar is called before progressDialog is replaced
	 * by a new dialog showing the loader text from resources.
	 */
	protected void showProgress(Context context)
	{
		if (progressDialog != null && progressDialog.isShowing())
		{
			hideProgressBar();
		}
		progressDialog = new AppProgressDialog(this, getResources().getString(R.string.loaderTextDialog));
		progressDialog.show();
	}

	/**
	 * Safe to call more than once: it does nothing when no dialog is held or the held one is not
	 * showing.
	 */
	protected void hideProgress()
	{
		if (progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

}
