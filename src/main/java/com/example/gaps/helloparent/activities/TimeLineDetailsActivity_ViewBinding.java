/*
 * Connects the view fields of TimeLineDetailsActivity to views found by id in a source view, and
 * clears them on unbind. It follows the same order as the other bindings: the superclass binds
 * first, own fields are cleared before the superclass unbinds, and a second unbind throws
 * IllegalStateException. The bound views include a nested scroll container, a user header with
 * image, names and time, an image area with play and side images, like and comment icons with
 * their texts, a share text, a list view and comment input, and views used for polls and votes.
 */
package com.example.gaps.helloparent.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.textview.TextViewAwesomeWebFont;
import com.example.gaps.helloparent.utility.JCropImageView;

public class TimeLineDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity receiving the views. It is null after unbind and serves as the marker for a
     * repeated unbind.
     */
    private TimeLineDetailsActivity target;

    @UiThread
    public TimeLineDetailsActivity_ViewBinding(TimeLineDetailsActivity target) {
        // Uses the window's decor view as the source, so any view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TimeLineDetailsActivity_ViewBinding(TimeLineDetailsActivity target, View source) {
        // The superclass binds its own fields before this class looks up any of the views below.
        super(target, source);

        this.target = target;

        // Several ids differ from their field names: nestextscrollview for nestedScrollView,
        // lay_image for layoutProfileClick, txt_userlevel for txtUserLabel, txt_desription for
        // txtDescription and textShare for txtShare. Renaming a layout id therefore means changing
        // the matching line here.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestextscrollview, "field 'nestedScrollView'", NestedScrollView.class);
        target.layoutProfileClick = Utils.findRequiredViewAsType(source, R.id.lay_image, "field 'layoutProfileClick'", RelativeLayout.class);
        target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", ImageView.class);
        target.txtUserCaps = Utils.findRequiredViewAsType(source, R.id.txt_username_caps, "field 'txtUserCaps'", TextView.class);
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUserName'", TextView.class);
        target.txtUserLabel = Utils.findRequiredViewAsType(source, R.id.txt_userlevel, "field 'txtUserLabel'", TextView.class);
        target.iconTime = Utils.findRequiredViewAsType(source, R.id.icon_time, "field 'iconTime'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
        target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'layoutImage'", LinearLayout.class);
        // Looked up as JCropImageView, so the layout must declare that view type at img_middle or
        // the lookup fails.
        target.imgMiddle = Utils.findRequiredViewAsType(source, R.id.img_middle, "field 'imgMiddle'", JCropImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtBody = Utils.findRequiredViewAsType(source, R.id.txt_body, "field 'txtBody'", TextView.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_desription, "field 'txtDescription'", TextView.class);
        // The like icon is looked up as TextViewAwesomeWebFont, while the time and comment icons
        // are plain TextView. Each layout element must have the matching class.
        target.iconLike = Utils.findRequiredViewAsType(source, R.id.icon_like, "field 'iconLike'", TextViewAwesomeWebFont.class);
        target.txtLike = Utils.findRequiredViewAsType(source, R.id.txt_like, "field 'txtLike'", TextView.class);
        target.iconComment = Utils.findRequiredViewAsType(source, R.id.icon_comment, "field 'iconComment'", TextView.class);
        target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
        target.txtShare = Utils.findRequiredViewAsType(source, R.id.textShare, "field 'txtShare'", TextView.class);
        target.layoutBelowImage = Utils.findRequiredViewAsType(source, R.id.layout_below_img, "field 'layoutBelowImage'", LinearLayout.class);
        target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
        target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.layoutRightImage = Utils.findRequiredViewAsType(source, R.id.layout_right_img, "field 'layoutRightImage'", FrameLayout.class);
        target.layoutShadow = Utils.findRequiredViewAsType(source, R.id.layout_shadow, "field 'layoutShadow'", RelativeLayout.class);
        // Two separate RecyclerViews are bound, one at recycler_details_timeline and one at
        // recycler_poll (bound below as recyclerViewPoll). Swapping the ids would hand each field
        // the wrong list.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_details_timeline, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_details, "field 'progressBar'", ProgressBar.class);
        target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
        target.imageSendComment = Utils.findRequiredViewAsType(source, R.id.img_comment_send, "field 'imageSendComment'", ImageView.class);
        target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
        target.layoutLikeClick = Utils.findRequiredViewAsType(source, R.id.layout_like_click, "field 'layoutLikeClick'", LinearLayout.class);
        // The poll and vote views are required lookups like all the others, so the layout must
        // contain them whether or not the screen shows a poll.
        target.recyclerViewPoll = Utils.findRequiredViewAsType(source, R.id.recycler_poll, "field 'recyclerViewPoll'", RecyclerView.class);
        target.layoutVote = Utils.findRequiredViewAsType(source, R.id.layout_vote, "field 'layoutVote'", LinearLayout.class);
        target.txtPollEnded = Utils.findRequiredViewAsType(source, R.id.txt_poll_ended, "field 'txtPollEnded'", TextView.class);
        target.txtVoteCount = Utils.findRequiredViewAsType(source, R.id.txt_vote_count, "field 'txtVoteCount'", TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy keeps the activity reachable for clearing its fields after the target field
        // is nulled.
        TimeLineDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields, so a repeated call throws at the check above.
        this.target = null;

        // Clears every field bound in the constructor. A field added there needs a matching line
        // here, or it keeps its view after unbind.
        target.nestedScrollView = null;
        target.layoutProfileClick = null;
        target.userImage = null;
        target.txtUserCaps = null;
        target.txtUserName = null;
        target.txtUserLabel = null;
        target.iconTime = null;
        target.txtTime = null;
        target.layoutImage = null;
        target.imgMiddle = null;
        target.txtTitle = null;
        target.txtBody = null;
        target.txtDescription = null;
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

        // The superclass clears its own fields last.
        super.unbind();
    }
}
