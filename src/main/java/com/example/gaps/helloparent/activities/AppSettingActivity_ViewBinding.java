/*
 * Finds each bound view of AppSettingActivity by id and stores it in the matching activity field,
 * after the base binding has set up its own views; unbind later clears them. The one-argument
 * constructor searches from the activity window's decor view.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class AppSettingActivity_ViewBinding extends BaseActivity_ViewBinding {

    private AppSettingActivity target;

    @UiThread
    public AppSettingActivity_ViewBinding(AppSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppSettingActivity_ViewBinding(AppSettingActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type, so the layout must contain all eight views.
        target.layoutAppLock = Utils.findRequiredViewAsType(source, R.id.layout_app_lock, "field 'layoutAppLock'", LinearLayout.class);
        target.switchAppLock = Utils.findRequiredViewAsType(source, R.id.switch_app_lock, "field 'switchAppLock'", Switch.class);
        target.switchMessageEvent = Utils.findRequiredViewAsType(source, R.id.switch_message_event, "field 'switchMessageEvent'", Switch.class);
        target.switchBlog = Utils.findRequiredViewAsType(source, R.id.switch_blog, "field 'switchBlog'", Switch.class);
        target.switchDiscussion = Utils.findRequiredViewAsType(source, R.id.switch_discussion, "field 'switchDiscussion'", Switch.class);
        target.switchDayCare = Utils.findRequiredViewAsType(source, R.id.switch_daycare, "field 'switchDayCare'", Switch.class);
        target.switchTimelineFeature = Utils.findRequiredViewAsType(source, R.id.switch_timeline_feature, "field 'switchTimelineFeature'", Switch.class);
        target.switchDiscussionFeature = Utils.findRequiredViewAsType(source, R.id.switch_discussion_feature, "field 'switchDiscussionFeature'", Switch.class);
    }

    @Override
    public void unbind() {
        // The field is nulled first, so a second unbind throws instead of clearing twice. This
        // class's fields are cleared before super.unbind clears the base ones.
        AppSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutAppLock = null;
        target.switchAppLock = null;
        target.switchMessageEvent = null;
        target.switchBlog = null;
        target.switchDiscussion = null;
        target.switchDayCare = null;
        target.switchTimelineFeature = null;
        target.switchDiscussionFeature = null;

        super.unbind();
    }
}
