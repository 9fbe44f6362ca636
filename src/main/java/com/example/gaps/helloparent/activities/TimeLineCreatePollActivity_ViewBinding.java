/*
 * Connects each view field of TimeLineCreatePollActivity to the view with the matching id inside a
 * source view, and clears those fields again on unbind. The one-argument constructor uses the
 * activity window's decor view as the source. The two-argument constructor lets the superclass
 * bind its own fields first. unbind clears this class's fields before handing over to the
 * superclass, and a second call throws IllegalStateException because target is already null.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class TimeLineCreatePollActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity whose fields are set. It becomes null once unbind runs, which is how a repeated
     * unbind is detected.
     */
    private TimeLineCreatePollActivity target;

    @UiThread
    public TimeLineCreatePollActivity_ViewBinding(TimeLineCreatePollActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TimeLineCreatePollActivity_ViewBinding(TimeLineCreatePollActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with the quoted field name if the id is absent from the source or the
        // view has another type. The classes passed here must match the field types declared in
        // the activity.
        target.userImage = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'userImage'", ImageView.class);
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUserName'", TextView.class);
        target.edtQuestion = Utils.findRequiredViewAsType(source, R.id.edt_question, "field 'edtQuestion'", EditText.class);
        target.edtOption1 = Utils.findRequiredViewAsType(source, R.id.edt_option1, "field 'edtOption1'", EditText.class);
        target.edtOption2 = Utils.findRequiredViewAsType(source, R.id.edt_option2, "field 'edtOption2'", EditText.class);
        target.edtOption3 = Utils.findRequiredViewAsType(source, R.id.edt_option3, "field 'edtOption3'", EditText.class);
        target.edtOption4 = Utils.findRequiredViewAsType(source, R.id.edt_option4, "field 'edtOption4'", EditText.class);
        target.txtCount1 = Utils.findRequiredViewAsType(source, R.id.txt_count1, "field 'txtCount1'", TextView.class);
        target.txtCount2 = Utils.findRequiredViewAsType(source, R.id.txt_count2, "field 'txtCount2'", TextView.class);
        target.txtCount3 = Utils.findRequiredViewAsType(source, R.id.txt_count3, "field 'txtCount3'", TextView.class);
        target.txtCount4 = Utils.findRequiredViewAsType(source, R.id.txt_count4, "field 'txtCount4'", TextView.class);
        target.layoutMoreClick = Utils.findRequiredViewAsType(source, R.id.layout_add_more, "field 'layoutMoreClick'", LinearLayout.class);
        target.layoutOption3 = Utils.findRequiredViewAsType(source, R.id.layout_option3, "field 'layoutOption3'", RelativeLayout.class);
        target.layoutOption4 = Utils.findRequiredViewAsType(source, R.id.layout_option4, "field 'layoutOption4'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TimeLineCreatePollActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropped before the fields are cleared, so any later unbind hits the check above.
        this.target = null;

        target.userImage = null;
        target.txtUserName = null;
        target.edtQuestion = null;
        target.edtOption1 = null;
        target.edtOption2 = null;
        target.edtOption3 = null;
        target.edtOption4 = null;
        target.txtCount1 = null;
        target.txtCount2 = null;
        target.txtCount3 = null;
        target.txtCount4 = null;
        target.layoutMoreClick = null;
        target.layoutOption3 = null;
        target.layoutOption4 = null;

        // The superclass unbinds last, the reverse of the constructor, where it binds first.
        super.unbind();
    }
}
