/*
 * Connects the eleven view fields of TimeLineImageViewPager to views found by id, and clears them
 * on unbind. Each lookup throws an IllegalStateException naming the field when the id is missing
 * or the view has a different class, so layout mismatches surface as soon as onCreate binds. The
 * pager must be an ExtendedViewPager, and the like, comment and share click areas must be
 * LinearLayouts, because those are the classes the views are cast to.
 */
package in.welratro.parent.view.timeline;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.welratro.parent.R;
import in.welratro.parent.view.customview.ExtendedViewPager;

public class TimeLineImageViewPager_ViewBinding implements Unbinder {
    private TimeLineImageViewPager target;

    /**
     * Searches the decor view, the same root the activity passes to ButterKnife.bind.
     */
    public TimeLineImageViewPager_ViewBinding(TimeLineImageViewPager target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes any root view that contains all eleven ids and keeps the activity as target until
     * unbind.
     */
    public TimeLineImageViewPager_ViewBinding(TimeLineImageViewPager target, View source) {
        this.target = target;

        target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.iconLike = Utils.castView(Utils.findRequiredView(source, R.id.icon_like, "field 'iconLike'"), R.id.icon_like, "field 'iconLike'", TextView.class);
        target.txtLike = Utils.castView(Utils.findRequiredView(source, R.id.txt_like, "field 'txtLike'"), R.id.txt_like, "field 'txtLike'", TextView.class);
        target.iconComment = Utils.castView(Utils.findRequiredView(source, R.id.icon_comment, "field 'iconComment'"), R.id.icon_comment, "field 'iconComment'", TextView.class);
        target.txtComment = Utils.castView(Utils.findRequiredView(source, R.id.txt_comment, "field 'txtComment'"), R.id.txt_comment, "field 'txtComment'", TextView.class);
        target.iconShare = Utils.castView(Utils.findRequiredView(source, R.id.icon_share, "field 'iconShare'"), R.id.icon_share, "field 'iconShare'", TextView.class);
        target.txtShare = Utils.castView(Utils.findRequiredView(source, R.id.txt_share, "field 'txtShare'"), R.id.txt_share, "field 'txtShare'", TextView.class);
        target.layoutLikeClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_like, "field 'layoutLikeClick'"), R.id.layout_like, "field 'layoutLikeClick'", LinearLayout.class);
        target.layoutCommentClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_comment, "field 'layoutCommentClick'"), R.id.layout_comment, "field 'layoutCommentClick'", LinearLayout.class);
        target.layoutShareClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_share, "field 'layoutShareClick'"), R.id.layout_share, "field 'layoutShareClick'", LinearLayout.class);
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ExtendedViewPager.class);
    }

    @Override
    public void unbind() {
        // Nulls the target before the fields, so a second unbind throws instead of running again.
        // Afterwards the activity holds no view references.
        TimeLineImageViewPager target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.iconLike = null;
        target.txtLike = null;
        target.iconComment = null;
        target.txtComment = null;
        target.iconShare = null;
        target.txtShare = null;
        target.layoutLikeClick = null;
        target.layoutCommentClick = null;
        target.layoutShareClick = null;
        target.viewPager = null;
    }
}
