/*
 * Binds the five text views of one online-class row to the ViewHolder's fields and releases them
 * again. Each id is looked up in the row's view and cast to TextView, and unbind nulls all five.
 * The ButterKnife.bind call in the ViewHolder constructor leads here.
 */
package in.welratro.parent.view.onlineclass;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.welratro.parent.R;

public class OnlineClassAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OnlineClassAdapter.ViewHolder target;

    @UiThread
    public OnlineClassAdapter$ViewHolder_ViewBinding(OnlineClassAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txtStartTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_start_time, "field 'txtStartTime'"), R.id.txt_start_time, "field 'txtStartTime'", TextView.class);
        target.txtTopic = Utils.castView(Utils.findRequiredView(source, R.id.txt_topic, "field 'txtTopic'"), R.id.txt_topic, "field 'txtTopic'", TextView.class);
        target.txtEndTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_end_time, "field 'txtEndTime'"), R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
        target.txtJoinClass = Utils.castView(Utils.findRequiredView(source, R.id.txt_join_class, "field 'txtJoinClass'"), R.id.txt_join_class, "field 'txtJoinClass'", TextView.class);
        target.txtTeacherName = Utils.castView(Utils.findRequiredView(source, R.id.txt_teacher_name, "field 'txtTeacherName'"), R.id.txt_teacher_name, "field 'txtTeacherName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineClassAdapter.ViewHolder target = this.target;
        // Only one unbind is allowed per instance; a repeat throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtStartTime = null;
        target.txtTopic = null;
        target.txtEndTime = null;
        target.txtJoinClass = null;
        target.txtTeacherName = null;
    }
}
