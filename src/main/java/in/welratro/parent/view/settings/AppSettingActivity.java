/*
 * Lets the user switch two kinds of notification on and off: message events and day care. The
 * current user's NotificationSetting is loaded from PrefNotificationSetting, or created and saved
 * if absent. Each switch writes its flag into that object and saves the whole object again at
 * once.
 */
package in.welratro.parent.view.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.local.PrefNotificationSetting;
import in.welratro.parent.model.NotificationSetting;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseActivity;

public class AppSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.switch_message_event)
    public SwitchCompat switchMessageEvent;

    @BindView(R.id.switch_daycare)
    public SwitchCompat switchDayCare;

    /**
     * Setting object for the current user. The switches edit it in place, and every change writes
     * the whole object back.
     */
    public NotificationSetting notificationSetting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());
        initToolBar();

        notificationSetting = PrefNotificationSetting.getNotificationSettingById(AppUtil.getUserId());
        // With no saved setting, a default NotificationSetting is stored right away, so the next
        // visit finds one.
        if(notificationSetting == null) {
            notificationSetting = new NotificationSetting();
            PrefNotificationSetting.setNotificationSettingById(AppUtil.getUserId(), notificationSetting);
        }
        // Listeners are attached before bindData. setChecked there calls onCheckedChanged when a
        // saved flag differs from the switch's initial state, which writes the same values back
        // once more.
        switchMessageEvent.setOnCheckedChangeListener(this);
        switchDayCare.setOnCheckedChangeListener(this);

        bindData();
    }

    private void bindData() {
        switchMessageEvent.setChecked(notificationSetting.isMessageEvent);
        switchDayCare.setChecked(notificationSetting.isDayCare);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_setting;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both switches share this listener and are told apart by view ID. Any other ID is
        // ignored.
        switch (buttonView.getId()) {
            case R.id.switch_message_event:
                notificationSetting.isMessageEvent = isChecked;
                setNotification();
                break;
            case R.id.switch_daycare:
                notificationSetting.isDayCare = isChecked;
                setNotification();
                break;
        }
    }

    private void setNotification() {
        // onCreate sets the field before any listener is attached, so this check matters only if
        // the public field is cleared from outside.
        if (notificationSetting != null) {
            PrefNotificationSetting.setNotificationSettingById(AppUtil.getUserId(), notificationSetting);
        }
    }

}
