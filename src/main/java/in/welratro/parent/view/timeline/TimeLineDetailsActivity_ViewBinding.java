package in.welratro.parent.view.timeline;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import d.b.c_2;

import in.welratro.parent.R;
import in.welratro.parent.utils.JCropImageView;

public class TimeLineDetailsActivity_ViewBinding implements Unbinder {
    private TimeLineDetailsActivity target;

    /**
     * With no explicit root, views are looked up under the activity's decor view. That is the same
     * root onCreate passes to ButterKnife.bind.
     */
    public TimeLineDetailsActivity_ViewBinding(TimeLineDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each line passes the view id, the field name and the field's declared class. Changing a
     * field's type or id in the activity means changing it here as well.
     */
    public TimeLineDetailsActivity_ViewBinding(TimeLineDetailsActivity target, View source) {
        this.target = target;

        target.nestedScrollView = c_2.a(c_2.b(source, R.id.nestextscrollview, "field 'nestedScrollView'"), R.id.nestextscrollview, "field 'nestedScrollView'", NestedScrollView.class);
        target.layoutProfileClick = c_2.a(c_2.b(source, R.id.lay_image, "field 'layoutProfileClick'"), R.id.lay_image, "field 'layoutProfileClick'", RelativeLayout.class);
        target.userImage = c_2.a(c_2.b(source, R.id.userImage, "field 'userImage'"), R.id.userImage, "field 'userImage'", ImageView.class);
        target.txtUserCaps = c_2.a(c_2.b(source, R.id.txt_username_caps, "field 'txtUserCaps'"), R.id.txt_username_caps, "field 'txtUserCaps'", TextView.class);
        target.txtUserName = c_2.a(c_2.b(source, R.id.txt_username, "field 'txtUserName'"), R.id.txt_username, "field 'txtUserName'", TextView.class);
        target.txtUserLabel = c_2.a(c_2.b(source, R.id.txt_userlevel, "field 'txtUserLabel'"), R.id.txt_userlevel, "field 'txtUserLabel'", TextView.class);
        target.txtTime = c_2.a(c_2.b(source, R.id.txt_time, "field 'txtTime'"), R.id.txt_time, "field 'txtTime'", TextView.class);
        target.layoutImage = c_2.a(c_2.b(source, R.id.layout_image, "field 'layoutImage'"), R.id.layout_image, "field 'layoutImage'", LinearLayout.class);
        target.imgMiddle = c_2.a(c_2.b(source, R.id.img_middle, "field 'imgMiddle'"), R.id.img_middle, "field 'imgMiddle'", JCropImageView.class);
        target.txtBody = c_2.a(c_2.b(source, R.id.txt_body, "field 'txtBody'"), R.id.txt_body, "field 'txtBody'", TextView.class);
        target.iconLike = c_2.a(c_2.b(source, R.id.icon_like, "field 'iconLike'"), R.id.icon_like, "field 'iconLike'", TextView.class);
        target.txtLike = c_2.a(c_2.b(source, R.id.txt_like, "field 'txtLike'"), R.id.txt_like, "field 'txtLike'", TextView.class);
        target.iconComment = c_2.a(c_2.b(source, R.id.icon_comment, "field 'iconComment'"), R.id.icon_comment, "field 'iconComment'", TextView.class);
        target.txtComment = c_2.a(c_2.b(source, R.id.txt_comment, "field 'txtComment'"), R.id.txt_comment, "field 'txtComment'", TextView.class);
        target.txtShare = c_2.a(c_2.b(source, R.id.textShare, "field 'txtShare'"), R.id.textShare, "field 'txtShare'", TextView.class);
        target.layoutBelowImage = c_2.a(c_2.b(source, R.id.layout_below_img, "field 'layoutBelowImage'"), R.id.layout_below_img, "field 'layoutBelowImage'", LinearLayout.class);
        target.imgPlay = c_2.a(c_2.b(source, R.id.img_play, "field 'imgPlay'"), R.id.img_play, "field 'imgPlay'", ImageView.class);
        target.imgLeft = c_2.a(c_2.b(source, R.id.img_left, "field 'imgLeft'"), R.id.img_left, "field 'imgLeft'", ImageView.class);
        target.imgRight = c_2.a(c_2.b(source, R.id.img_right, "field 'imgRight'"), R.id.img_right, "field 'imgRight'", ImageView.class);
        target.layoutRightImage = c_2.a(c_2.b(source, R.id.layout_right_img, "field 'layoutRightImage'"), R.id.layout_right_img, "field 'layoutRightImage'", FrameLayout.class);
        target.layoutShadow = c_2.a(c_2.b(source, R.id.layout_shadow, "field 'layoutShadow'"), R.id.layout_shadow, "field 'layoutShadow'", RelativeLayout.class);
        target.recyclerView = c_2.a(c_2.b(source, R.id.recycler_details_timeline, "field 'recyclerView'"), R.id.recycler_details_timeline, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = c_2.a(c_2.b(source, R.id.progressBar_details, "field 'progressBar'"), R.id.progressBar_details, "field 'progressBar'", ProgressBar.class);
        target.edtComment = c_2.a(c_2.b(source, R.id.edt_comment, "field 'edtComment'"), R.id.edt_comment, "field 'edtComment'", EditText.class);
        target.imageSendComment = c_2.a(c_2.b(source, R.id.img_comment_send, "field 'imageSendComment'"), R.id.img_comment_send, "field 'imageSendComment'", ImageView.class);
        target.txtEmpty = c_2.a(c_2.b(source, R.id.txt_empty, "field 'txtEmpty'"), R.id.txt_empty, "field 'txtEmpty'", TextView.class);
        target.layoutLikeClick = c_2.a(c_2.b(source, R.id.layout_like_click, "field 'layoutLikeClick'"), R.id.layout_like_click, "field 'layoutLikeClick'", RelativeLayout.class);
        target.recyclerViewPoll = c_2.a(c_2.b(source, R.id.recycler_poll, "field 'recyclerViewPoll'"), R.id.recycler_poll, "field 'recyclerViewPoll'", RecyclerView.class);
        target.layoutVote = c_2.a(c_2.b(source, R.id.layout_vote, "field 'layoutVote'"), R.id.layout_vote, "field 'layoutVote'", LinearLayout.class);
        target.txtPollEnded = c_2.a(c_2.b(source, R.id.txt_poll_ended, "field 'txtPollEnded'"), R.id.txt_poll_ended, "field 'txtPollEnded'", TextView.class);
        target.txtVoteCount = c_2.a(c_2.b(source, R.id.txt_vote_count, "field 'txtVoteCount'"), R.id.txt_vote_count, "field 'txtVoteCount'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is read into a local and cleared before the views are nulled. A second unbind
        // call then hits the null check and throws IllegalStateException instead of running twice.
        TimeLineDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the views. After unbind, any use
        // of these fields throws NullPointerException.
        target.nestedScrollView = null;
        target.layoutProfileClick = null;
        target.userImage = null;
        target.txtUserCaps = null;
        target.txtUserName = null;
        target.txtUserLabel = null;
        target.txtTime = null;
        target.layoutImage = null;
        target.imgMiddle = null;
        target.txtBody = null;
        target.iconLike = null;
        target.txtLike = null;
        target.iconComment = null;
        target.txtComment = null;
        target.txtShare = null;
        target.layoutBelowImage = null;
        target.imgPlay = null;
        target.imgLeft = null;
        target.imgRight = null;
        target.layoutRightImage = null;
        target.layoutShadow = null;
        target.recyclerView = null;
        target.progressBar = null;
        target.edtComment = null;
        target.imageSendComment = null;
        target.txtEmpty = null;
        target.layoutLikeClick = null;
        target.recyclerViewPoll = null;
        target.layoutVote = null;
        target.txtPollEnded = null;
        target.txtVoteCount = null;
    }
}
