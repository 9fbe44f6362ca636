/*
 * Connects each view field of TimeLineDetailsActivity to the view with the matching id, and clears
 * those fields again on unbind. ButterKnife.bind in the activity reaches the two-argument
 * constructor with the decor view as the search root. Every lookup goes through
 * Utils.findRequiredView, which throws an IllegalStateException naming the field when the id is
 * absent, and through Utils.castView, which throws when the view is of another class. Because of
 * this, a layout change that drops or retypes a view fails at bind time rather than later. unbind
 * sets every field back to null and may succeed only once.
 */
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

import butterknife.internal.Utils;

import in.welratro.parent.R;
import in.welratro.parent.utils.JCropImageView;

/**
 * Keeps the activity as its target between binding and unbind; a null target means the bindings
 * were already cleared.
 */
public class TimeLineDetailsActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null before it clears the fields, and that is why a second unbind
     * throws.
     */
    private TimeLineDetailsActivity target;

    /**
     * Binds against the whole window by delegating to the two-argument form with the decor view as
     * the root.
     */
    public TimeLineDetailsActivity_ViewBinding(TimeLineDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns one field for each BindView annotation in the activity. Any root view may be passed,
     * as long as it contains every required id.
     */
    public TimeLineDetailsActivity_ViewBinding(TimeLineDetailsActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the exception message, so a failed lookup points
        // to the annotation that needs the view; each line below follows the same pattern.
        target.nestedScrollView = Utils.castView(Utils.findRequiredView(source, R.id.nestextscrollview, "field 'nestedScrollView'"), R.id.nestextscrollview, "field 'nestedScrollView'", NestedScrollView.class);
        target.layoutProfileClick = Utils.castView(Utils.findRequiredView(source, R.id.lay_image, "field 'layoutProfileClick'"), R.id.lay_image, "field 'layoutProfileClick'", RelativeLayout.class);
        target.userImage = Utils.castView(Utils.findRequiredView(source, R.id.userImage, "field 'userImage'"), R.id.userImage, "field 'userImage'", ImageView.class);
        target.txtUserCaps = Utils.castView(Utils.findRequiredView(source, R.id.txt_username_caps, "field 'txtUserCaps'"), R.id.txt_username_caps, "field 'txtUserCaps'", TextView.class);
        target.txtUserName = Utils.castView(Utils.findRequiredView(source, R.id.txt_username, "field 'txtUserName'"), R.id.txt_username, "field 'txtUserName'", TextView.class);
        target.txtUserLabel = Utils.castView(Utils.findRequiredView(source, R.id.txt_userlevel, "field 'txtUserLabel'"), R.id.txt_userlevel, "field 'txtUserLabel'", TextView.class);
        target.txtTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_time, "field 'txtTime'"), R.id.txt_time, "field 'txtTime'", TextView.class);
        target.layoutImage = Utils.castView(Utils.findRequiredView(source, R.id.layout_image, "field 'layoutImage'"), R.id.layout_image, "field 'layoutImage'", LinearLayout.class);
        // img_middle in the layout must be a JCropImageView or a subclass of it; a plain ImageView
        // with that id would make castView throw.
        target.imgMiddle = Utils.castView(Utils.findRequiredView(source, R.id.img_middle, "field 'imgMiddle'"), R.id.img_middle, "field 'imgMiddle'", JCropImageView.class);
        target.txtBody = Utils.castView(Utils.findRequiredView(source, R.id.txt_body, "field 'txtBody'"), R.id.txt_body, "field 'txtBody'", TextView.class);
        target.iconLike = Utils.castView(Utils.findRequiredView(source, R.id.icon_like, "field 'iconLike'"), R.id.icon_like, "field 'iconLike'", TextView.class);
        target.txtLike = Utils.castView(Utils.findRequiredView(source, R.id.txt_like, "field 'txtLike'"), R.id.txt_like, "field 'txtLike'", TextView.class);
        target.iconComment = Utils.castView(Utils.findRequiredView(source, R.id.icon_comment, "field 'iconComment'"), R.id.icon_comment, "field 'iconComment'", TextView.class);
        target.txtComment = Utils.castView(Utils.findRequiredView(source, R.id.txt_comment, "field 'txtComment'"), R.id.txt_comment, "field 'txtComment'", TextView.class);
        target.txtShare = Utils.castView(Utils.findRequiredView(source, R.id.textShare, "field 'txtShare'"), R.id.textShare, "field 'txtShare'", TextView.class);
        target.layoutBelowImage = Utils.castView(Utils.findRequiredView(source, R.id.layout_below_img, "field 'layoutBelowImage'"), R.id.layout_below_img, "field 'layoutBelowImage'", LinearLayout.class);
        target.imgPlay = Utils.castView(Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay'"), R.id.img_play, "field 'imgPlay'", ImageView.class);
        target.imgLeft = Utils.castView(Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft'"), R.id.img_left, "field 'imgLeft'", ImageView.class);
        target.imgRight = Utils.castView(Utils.findRequiredView(source, R.id.img_right, "field 'imgRight'"), R.id.img_right, "field 'imgRight'", ImageView.class);
        target.layoutRightImage = Utils.castView(Utils.findRequiredView(source, R.id.layout_right_img, "field 'layoutRightImage'"), R.id.layout_right_img, "field 'layoutRightImage'", FrameLayout.class);
        target.layoutShadow = Utils.castView(Utils.findRequiredView(source, R.id.layout_shadow, "field 'layoutShadow'"), R.id.layout_shadow, "field 'layoutShadow'", RelativeLayout.class);
        // The comment list and the poll list are separate RecyclerViews. If their ids were
        // swapped, onCreate would attach the comment adapter to the poll view.
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_details_timeline, "field 'recyclerView'"), R.id.recycler_details_timeline, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressBar_details, "field 'progressBar'"), R.id.progressBar_details, "field 'progressBar'", ProgressBar.class);
        target.edtComment = Utils.castView(Utils.findRequiredView(source, R.id.edt_comment, "field 'edtComment'"), R.id.edt_comment, "field 'edtComment'", EditText.class);
        target.imageSendComment = Utils.castView(Utils.findRequiredView(source, R.id.img_comment_send, "field 'imageSendComment'"), R.id.img_comment_send, "field 'imageSendComment'", ImageView.class);
        target.txtEmpty = Utils.castView(Utils.findRequiredView(source, R.id.txt_empty, "field 'txtEmpty'"), R.id.txt_empty, "field 'txtEmpty'", TextView.class);
        target.layoutLikeClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_like_click, "field 'layoutLikeClick'"), R.id.layout_like_click, "field 'layoutLikeClick'", RelativeLayout.class);
        target.recyclerViewPoll = Utils.castView(Utils.findRequiredView(source, R.id.recycler_poll, "field 'recyclerViewPoll'"), R.id.recycler_poll, "field 'recyclerViewPoll'", RecyclerView.class);
        target.layoutVote = Utils.castView(Utils.findRequiredView(source, R.id.layout_vote, "field 'layoutVote'"), R.id.layout_vote, "field 'layoutVote'", LinearLayout.class);
        target.txtPollEnded = Utils.castView(Utils.findRequiredView(source, R.id.txt_poll_ended, "field 'txtPollEnded'"), R.id.txt_poll_ended, "field 'txtPollEnded'", TextView.class);
        target.txtVoteCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_vote_count, "field 'txtVoteCount'"), R.id.txt_vote_count, "field 'txtVoteCount'", TextView.class);
    }

    /**
     * Copies target into a local and nulls the field before any other step, so a repeated call
     * reaches the exception instead of clearing twice. Each view reference is then dropped, so the
     * activity no longer holds the views after unbinding.
     */
    @Override
    public void unbind() {
        TimeLineDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled in the order they were assigned. The order has no effect at runtime,
        // but keeping the two lists aligned makes it easy to see when a field is added or removed.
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
