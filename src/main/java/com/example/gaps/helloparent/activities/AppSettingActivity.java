/*
 * Shows and saves the current user's notification and feature switches. onCreate reads the
 * per-user lists from PrefNotificationSetting and PrefFeatureSetting and picks the entry whose
 * userId matches case-insensitively. bindData then creates any missing entry and copies its flags
 * into the switches. Notification switches save on every checked change through onCheckedChanged
 * and setDateNotification. Feature switches save on click, and turning one off first goes through
 * a confirm dialog. Each save writes the whole list back, holding every user's entries, with only
 * the current user's entry changed.
 */
package com.example.gaps.helloparent.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.FeatureSetting;
import com.example.gaps.helloparent.domain.FeatureSettingByUser;
import com.example.gaps.helloparent.domain.NotificationSetting;
import com.example.gaps.helloparent.domain.NotificationSettingByUser;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.PrefFeatureSetting;
import com.example.gaps.helloparent.utility.PrefNotificationSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the checked-change listener for the four notification switches only; the two feature
 * switches use click listeners instead.
 */
public class AppSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.layout_app_lock)
    LinearLayout layoutAppLock;
    @BindView(R.id.switch_app_lock)
    Switch switchAppLock;
    @BindView(R.id.switch_message_event)
    Switch switchMessageEvent;
    @BindView(R.id.switch_blog)
    Switch switchBlog;
    @BindView(R.id.switch_discussion)
    Switch switchDiscussion;
    @BindView(R.id.switch_daycare)
    Switch switchDayCare;
    @BindView(R.id.switch_timeline_feature)
    Switch switchTimelineFeature;
    @BindView(R.id.switch_discussion_feature)
    Switch switchDiscussionFeature;

    /**
     * All users' notification entries as loaded from preferences; the whole list is saved back, so
     * other users' entries must stay in it.
     */
    private List<NotificationSettingByUser> mDataListNotification;
    private List<FeatureSettingByUser> mDataListFeature;
    /**
     * The current user's entry; it is the same object held in mDataListNotification, so changing
     * its flags also changes the list that gets saved.
     */
    NotificationSettingByUser settingByUserNotification;
    FeatureSettingByUser settingByUserFeature;

    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app_setting);
        ButterKnife.bind(this);

        initToolbar();
        MainApplication.getInstance().trackScreenView("App Settings");

        userId = AppUtil.getUserId();

        // A null result means nothing is stored yet. A non-null list with no entry for this user
        // leaves settingByUserNotification null here, and bindData adds one later.
        mDataListNotification = PrefNotificationSetting.getNotificationSetting(this);

        if (mDataListNotification != null) {
            for (NotificationSettingByUser notificationSetting : mDataListNotification) {
                if (notificationSetting.userId.equalsIgnoreCase(userId)) {
                    settingByUserNotification = notificationSetting;

                    // An entry may be stored without its settings object; a default one is put in
                    // so the flag reads and writes below need no null check.
                    if (settingByUserNotification.notificationSetting == null)
                        settingByUserNotification.notificationSetting = new NotificationSetting();

                    break;
                }
            }
        } else {
            mDataListNotification = new ArrayList<>();

            settingByUserNotification = new NotificationSettingByUser();
            settingByUserNotification.userId = userId;
            settingByUserNotification.notificationSetting = new NotificationSetting();

            mDataListNotification.add(settingByUserNotification);

            // Stores the new entry right away; the local list also holds it, so
            // setDateNotification can later find it by userId.
            PrefNotificationSetting.addNotificationSetting(this, settingByUserNotification);
        }


        // Same lookup as above, for the feature list and settingByUserFeature.
        mDataListFeature = PrefFeatureSetting.getFeatureSetting(this);

        if (mDataListFeature != null) {
            for (FeatureSettingByUser notificationSetting : mDataListFeature) {
                if (notificationSetting.userId.equalsIgnoreCase(userId)) {
                    settingByUserFeature = notificationSetting;

                    if (settingByUserFeature.featureSetting == null)
                        settingByUserFeature.featureSetting = new FeatureSetting();

                    break;
                }
            }
        } else {
            mDataListFeature = new ArrayList<>();

            settingByUserFeature = new FeatureSettingByUser();
            settingByUserFeature.userId = userId;
            settingByUserFeature.featureSetting = new FeatureSetting();

            mDataListFeature.add(settingByUserFeature);

            PrefFeatureSetting.addFeatureSetting(this, settingByUserFeature);
        }


        // These listeners are attached before bindData runs, so its setChecked calls fire
        // onCheckedChanged for any switch whose state changes, and the same stored values are
        // saved back.
        switchMessageEvent.setOnCheckedChangeListener(this);
        switchBlog.setOnCheckedChangeListener(this);
        switchDiscussion.setOnCheckedChangeListener(this);
        switchDayCare.setOnCheckedChangeListener(this);
        // Feature switches use click listeners, which fire on a user tap but not on setChecked, so
        // bindData and the dialog's No button can move them without saving or reopening the
        // dialog. By the time onClick runs the switch has already toggled, so isChecked gives the
        // new state.
        switchTimelineFeature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (((Switch) v).isChecked()) {
                    MainApplication.getInstance().trackEvent("Timeline", "Feature", "Enable Feature timeline");
                    settingByUserFeature.featureSetting.isTimelineFeature = true;
                    setDateFeature();
                } else {
                    // Nothing is stored yet when turning off: the flag stays true until Yes is
                    // chosen in the dialog.
                    dialogConfirmFeatureDisable(getResources().getString(R.string.txt_dialog_timeline_disable), FeatureCheck.Timeline);
                }
            }
        });
        switchDiscussionFeature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (((Switch) v).isChecked()) {
                    MainApplication.getInstance().trackEvent("Discussion", "Feature", "Enable Feature discussions");
                    settingByUserFeature.featureSetting.isDiscussionFeature = true;
                    setDateFeature();
                } else {
                    dialogConfirmFeatureDisable(getResources().getString(R.string.txt_dialog_discussion_disable), FeatureCheck.Discussion);
                }
            }
        });

        bindData();
    }

    /**
     * Makes sure both entries exist before any switch reads them; without this, a user missing
     * from a non-empty stored list would leave a null entry and the flag reads below would fail.
     */
    private void bindData() {

        if (settingByUserNotification == null) {
            if (mDataListNotification == null)
                mDataListNotification = new ArrayList<>();

            settingByUserNotification = new NotificationSettingByUser();
            settingByUserNotification.userId = userId;
            settingByUserNotification.notificationSetting = new NotificationSetting();

            mDataListNotification.add(settingByUserNotification);

            PrefNotificationSetting.addNotificationSetting(this, settingByUserNotification);
        }

        /** Bind Notification Setting **/
        switchMessageEvent.setChecked(settingByUserNotification.notificationSetting.isMessageEvent);
        switchBlog.setChecked(settingByUserNotification.notificationSetting.isBlog);
        switchDiscussion.setChecked(settingByUserNotification.notificationSetting.isDiscussions);
        switchDayCare.setChecked(settingByUserNotification.notificationSetting.isDayCare);


        // Same fallback as above, for the feature entry.
        if (settingByUserFeature == null) {
            if (mDataListFeature == null)
                mDataListFeature = new ArrayList<>();

            settingByUserFeature = new FeatureSettingByUser();
            settingByUserFeature.userId = userId;
            settingByUserFeature.featureSetting = new FeatureSetting();

            mDataListFeature.add(settingByUserFeature);

            PrefFeatureSetting.addFeatureSetting(this, settingByUserFeature);
        }

        switchTimelineFeature.setChecked(settingByUserFeature.featureSetting.isTimelineFeature);
        switchDiscussionFeature.setChecked(settingByUserFeature.featureSetting.isDiscussionFeature);
    }

    /**
     * Copies the new state into the current user's entry and saves at once; any other id matches
     * no case and changes nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {
            case R.id.switch_message_event:
                settingByUserNotification.notificationSetting.isMessageEvent = isChecked;
                setDateNotification();
                break;
            case R.id.switch_blog:
                settingByUserNotification.notificationSetting.isBlog = isChecked;
                setDateNotification();
                break;
            case R.id.switch_discussion:
                settingByUserNotification.notificationSetting.isDiscussions = isChecked;
                setDateNotification();
                break;
            case R.id.switch_daycare:
                settingByUserNotification.notificationSetting.isDayCare = isChecked;
                setDateNotification();
                break;
        }
    }

    /**
     * Asks before a feature is switched off. Yes clears the flag and saves. No turns the switch
     * back on without saving, since the setting was never changed. Closing the dialog another way
     * acts as No.
     */
    public void dialogConfirmFeatureDisable(String message, FeatureCheck featureCheck) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_confirm_consent_send, null);
        builder.setView(dialogView);

        TextView textView = (TextView) dialogView.findViewById(R.id.textView);
        textView.setText(message);

        final TextView yesView = (TextView) dialogView.findViewById(R.id.txt_yes);
        final TextView noView = (TextView) dialogView.findViewById(R.id.txt_no);

        final AlertDialog dialog = builder.create();
        // A back press or outside touch cancels the dialog. Routing that through the No button
        // turns the switch back on, since the tap already turned it off.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                noView.performClick();
            }
        });
        dialog.show();

        // dismiss does not fire the cancel listener, so choosing Yes never also runs the No path.
        yesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                switch (featureCheck) {
                    case Timeline:
                        MainApplication.getInstance().trackEvent("Timeline", "Feature", "Disable Feature timeline");
                        settingByUserFeature.featureSetting.isTimelineFeature = false;
                        break;
                    case Discussion:
                        MainApplication.getInstance().trackEvent("Discussion", "Feature", "Disable Feature discussions");
                        settingByUserFeature.featureSetting.isDiscussionFeature = false;
                        break;
                }
                // Saved once, whichever flag was cleared.
                setDateFeature();
            }
        });

        noView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                switch (featureCheck) {
                    case Timeline:
                        switchTimelineFeature.setChecked(true);
                        break;
                    case Discussion:
                        switchDiscussionFeature.setChecked(true);
                        break;
                }
            }
        });
    }

    /**
     * Finds this user's entry again by userId, puts the current settings object into it and saves
     * the whole list; only the first match is updated. If no entry matches, nothing is saved, but
     * bindData adds one before any switch can change.
     */
    private void setDateNotification() {
        if (mDataListNotification != null) {

            for (int i = 0; i < mDataListNotification.size(); i++) {
                if (mDataListNotification.get(i).userId.equalsIgnoreCase(userId)) {
                    mDataListNotification.get(i).notificationSetting = settingByUserNotification.notificationSetting;
                    PrefNotificationSetting.saveNotificationSetting(this, mDataListNotification);
                    break;
                }
            }
        }
    }

    /**
     * Same steps as setDateNotification, applied to the feature list and settingByUserFeature.
     */
    private void setDateFeature() {
        if (mDataListFeature != null) {

            for (int i = 0; i < mDataListFeature.size(); i++) {
                if (mDataListFeature.get(i).userId.equalsIgnoreCase(userId)) {
                    mDataListFeature.get(i).featureSetting = settingByUserFeature.featureSetting;
                    PrefFeatureSetting.saveFeatureSetting(this, mDataListFeature);
                    break;
                }
            }
        }
    }

    /**
     * The toolbar's home arrow closes the screen; the call still goes on to the superclass, and
     * that result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Tells dialogConfirmFeatureDisable which switch and flag a Yes or No applies to.
     */
    private enum FeatureCheck {
        Timeline,
        Discussion
    }
}
