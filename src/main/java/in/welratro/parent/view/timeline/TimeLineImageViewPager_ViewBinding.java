package in.welratro.parent.view.timeline;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import d.b.c_2;

import in.welratro.parent.R;
import in.welratro.parent.view.customview.ExtendedViewPager;

public class TimeLineImageViewPager_ViewBinding implements Unbinder {
    private TimeLineImageViewPager target;

    /**
     * Defaults the root to the decor view, the same root onCreate passes to ButterKnife.bind.
     */
    public TimeLineImageViewPager_ViewBinding(TimeLineImageViewPager target) {
        this(target, target.getWindow().getDecorView());
    }

    public TimeLineImageViewPager_ViewBinding(TimeLineImageViewPager target, View source) {
        this.target = target;

        target.txtTitle = c_2.a(c_2.b(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.iconLike = c_2.a(c_2.b(source, R.id.icon_like, "field 'iconLike'"), R.id.icon_like, "field 'iconLike'", TextView.class);
        target.txtLike = c_2.a(c_2.b(source, R.id.txt_like, "field 'txtLike'"), R.id.txt_like, "field 'txtLike'", TextView.class);
        target.iconComment = c_2.a(c_2.b(source, R.id.icon_comment, "field 'iconComment'"), R.id.icon_comment, "field 'iconComment'", TextView.class);
        target.txtComment = c_2.a(c_2.b(source, R.id.txt_comment, "field 'txtComment'"), R.id.txt_comment, "field 'txtComment'", TextView.class);
        target.iconShare = c_2.a(c_2.b(source, R.id.icon_share, "field 'iconShare'"), R.id.icon_share, "field 'iconShare'", TextView.class);
        target.txtShare = c_2.a(c_2.b(source, R.id.txt_share, "field 'txtShare'"), R.id.txt_share, "field 'txtShare'", TextView.class);
        target.layoutLikeClick = c_2.a(c_2.b(source, R.id.layout_like, "field 'layoutLikeClick'"), R.id.layout_like, "field 'layoutLikeClick'", LinearLayout.class);
        target.layoutCommentClick = c_2.a(c_2.b(source, R.id.layout_comment, "field 'layoutCommentClick'"), R.id.layout_comment, "field 'layoutCommentClick'", LinearLayout.class);
        target.layoutShareClick = c_2.a(c_2.b(source, R.id.layout_share, "field 'layoutShareClick'"), R.id.layout_share, "field 'layoutShareClick'", LinearLayout.class);
        // viewPager is bound with ExtendedViewPager, the field's declared type. Changing that type
        // in the activity means changing it here too.
        target.viewPager = c_2.a(c_2.b(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ExtendedViewPager.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw IllegalStateException rather than null
        // the fields again.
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
