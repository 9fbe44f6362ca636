/*
 * Fills NoStudentsActivity's annotated view fields by looking up each id in a source view, and
 * sets them back to null on unbind. The one-argument constructor uses the window's decor view as
 * the source and delegates to the two-argument one. That constructor lets the base binding fill
 * BaseActivity's fields first, then sets this class's fields. unbind reverses this in the opposite
 * order and can run only once.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;

public class NoStudentsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept so unbind can clear the fields; null afterwards marks the bindings as cleared.
     */
    private NoStudentsActivity target;

    @UiThread
    public NoStudentsActivity_ViewBinding(NoStudentsActivity target) {
        // The decor view is used as the source, so every id below must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoStudentsActivity_ViewBinding(NoStudentsActivity target, View source) {
        // The base binding runs first, so inherited fields are set before this class's fields.
        super(target, source);

        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
        // type; the quoted field name appears in that error message.
        target.updateProfile = Utils.findRequiredViewAsType(source, R.id.update_profile, "field 'updateProfile'", TextView.class);
        target.arrow1 = Utils.findRequiredViewAsType(source, R.id.arrow1, "field 'arrow1'", TextView.class);
        target.noKids1 = Utils.findRequiredViewAsType(source, R.id.noKids1, "field 'noKids1'", TextView.class);
        target.arrow2 = Utils.findRequiredViewAsType(source, R.id.arrow2, "field 'arrow2'", TextView.class);
        target.noKids2 = Utils.findRequiredViewAsType(source, R.id.noKids2, "field 'noKids2'", TextView.class);
        target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
        target.text_what = Utils.findRequiredViewAsType(source, R.id.text_what, "field 'text_what'", TextView.class);
        target.text_oops = Utils.findRequiredViewAsType(source, R.id.text_oops, "field 'text_oops'", TextView.class);
        target.txtLatestBlog = Utils.findRequiredViewAsType(source, R.id.txt_latest_blog, "field 'txtLatestBlog'", TextView.class);
        target.txtLatestDiscussion = Utils.findRequiredViewAsType(source, R.id.txt_latest_discussion, "field 'txtLatestDiscussion'", TextView.class);
        target.progressBlog = Utils.findRequiredViewAsType(source, R.id.progress_blog, "field 'progressBlog'", ProgressBar.class);
        target.progressDiscussion = Utils.findRequiredViewAsType(source, R.id.progress_discussion, "field 'progressDiscussion'", ProgressBar.class);
        target.recyclerViewBlog = Utils.findRequiredViewAsType(source, R.id.recycler_blog, "field 'recyclerViewBlog'", RecyclerView.class);
        target.recyclerViewDiscussion = Utils.findRequiredViewAsType(source, R.id.recycler_discussion, "field 'recyclerViewDiscussion'", RecyclerView.class);
        target.txtLatestTeachKids = Utils.findRequiredViewAsType(source, R.id.txt_latest_teach_kids, "field 'txtLatestTeachKids'", TextView.class);
        target.recyclerViewTeachKids = Utils.findRequiredViewAsType(source, R.id.recycler_teach_kids, "field 'recyclerViewTeachKids'", RecyclerView.class);
        target.progressTeachKids = Utils.findRequiredViewAsType(source, R.id.progress_teach_kids, "field 'progressTeachKids'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        NoStudentsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.updateProfile = null;
        target.arrow1 = null;
        target.noKids1 = null;
        target.arrow2 = null;
        target.noKids2 = null;
        target.contact = null;
        target.text_what = null;
        target.text_oops = null;
        target.txtLatestBlog = null;
        target.txtLatestDiscussion = null;
        target.progressBlog = null;
        target.progressDiscussion = null;
        target.recyclerViewBlog = null;
        target.recyclerViewDiscussion = null;
        target.txtLatestTeachKids = null;
        target.recyclerViewTeachKids = null;
        target.progressTeachKids = null;

        // The base binding is cleared only after this class's own fields.
        super.unbind();
    }
}
