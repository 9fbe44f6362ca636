/*
 * Shows the detail screen for one timeline post. onCreate inflates the layout, sets up the
 * toolbar, binds the view fields and attaches a vertical comment list, then bindData shows the
 * image block and wires a tap on it to open the image pager. The comment adapter is built from the
 * static comment list exposed by TimelineCommentsAdapter, paired with the timelineID field.
 * setVisibleHandle keeps the image block and the vote block from showing together.
 */
package in.welratro.parent.view.timeline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.model.Dimension;
import in.welratro.parent.model.TimeLineComment;
import in.welratro.parent.model.TimeLineData;
import in.welratro.parent.utils.JCropImageView;
import in.welratro.parent.view.base.BaseActivity;

import java.util.ArrayList;

/**
 * Its annotated view fields are filled by TimeLineDetailsActivity_ViewBinding, so each id must
 * exist in the layout returned by getLayoutId with a matching view class, or binding in onCreate
 * throws.
 */
public class TimeLineDetailsActivity extends BaseActivity {
    private boolean COMMENT_SCROLL = false;
    public TimeLineData timeLineData;
    @BindView(R.id.txt_empty)
    public TextView txtEmpty;
    @BindView(R.id.nestextscrollview)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.recycler_details_timeline)
    public RecyclerView recyclerView;
    @BindView(R.id.progressBar_details)
    public ProgressBar progressBar;
    @BindView(R.id.img_comment_send)
    public ImageView imageSendComment;
    @BindView(R.id.txt_like)
    public TextView txtLike;
    @BindView(R.id.img_right)
    public ImageView imgRight;
    @BindView(R.id.edt_comment)
    public EditText edtComment;
    @BindView(R.id.layout_shadow)
    public RelativeLayout layoutShadow;
    @BindView(R.id.layout_vote)
    public LinearLayout layoutVote;
    @BindView(R.id.txt_poll_ended)
    public TextView txtPollEnded;
    @BindView(R.id.txt_vote_count)
    public TextView txtVoteCount;
    @BindView(R.id.txt_username_caps)
    public TextView txtUserCaps;
    @BindView(R.id.layout_right_img)
    public FrameLayout layoutRightImage;
    @BindView(R.id.layout_image)
    public LinearLayout layoutImage;
    @BindView(R.id.icon_comment)
    public TextView iconComment;
    @BindView(R.id.txt_username)
    public TextView txtUserName;
    @BindView(R.id.txt_userlevel)
    public TextView txtUserLabel;
    @BindView(R.id.txt_time)
    public TextView txtTime;
    @BindView(R.id.layout_below_img)
    public LinearLayout layoutBelowImage;
    @BindView(R.id.icon_like)
    public TextView iconLike;
    @BindView(R.id.userImage)
    public ImageView userImage;
    @BindView(R.id.img_play)
    public ImageView imgPlay;
    @BindView(R.id.layout_like_click)
    public RelativeLayout layoutLikeClick;
    @BindView(R.id.lay_image)
    public RelativeLayout layoutProfileClick;
    private String timelineID;
    @BindView(R.id.txt_body)
    public TextView txtBody;
    @BindView(R.id.txt_comment)
    public TextView txtComment;
    @BindView(R.id.textShare)
    public TextView txtShare;
    @BindView(R.id.img_middle)
    public JCropImageView imgMiddle;
    @BindView(R.id.img_left)
    public ImageView imgLeft;
    @BindView(R.id.recycler_poll)
    public RecyclerView recyclerViewPoll;


    /**
     * Created once in onCreate and kept for the life of the screen.
     */
    private AdapterCommentTimelineShow adapter;
    private ArrayList<TimeLineComment> mDataList = new ArrayList<>();

    /**
     * Runs at the end of onCreate, after binding, because it reads the bound views. It forces the
     * label, avatar and body visible, switches to the image block, and makes a tap on that block
     * start TimeLineImageViewPager with no extras.
     */
    private void bindData() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int width_maxSize = width / 2;
        txtUserLabel.setVisibility(View.VISIBLE);
        userImage.setVisibility(View.VISIBLE);
        txtBody.setVisibility(View.VISIBLE);
        /*At first set Visiblity for layout Image part only*/
        setVisibleHandle(true);
        layoutBelowImage.setVisibility(View.VISIBLE);
        layoutBelowImage.setVisibility(View.GONE);

        layoutImage.setOnClickListener(v -> {
            Intent intent = new Intent(TimeLineDetailsActivity.this, TimeLineImageViewPager.class);
            startActivity(intent);
        });
        txtBody.setOnClickListener(view -> {

        });
    }

    /**
     * Scales the height so the image fills the screen width at its own aspect ratio: on a 1080 px
     * wide screen a 600x400 image gives 1080*400/600 = 720. A null dimension falls back to a
     * square of screen width. Multiplying before the integer division keeps the ratio from being
     * truncated to zero first.
     */
    private int getHeightOfImage(Context context, Dimension imageDimension) {
        int widthOriginal = context.getResources().getDisplayMetrics().widthPixels;
        return imageDimension != null ? (widthOriginal * imageDimension.getHeight()) / imageDimension.getWidth() : widthOriginal;
    }

    /**
     * Shows only one of the two blocks: true selects the image layout, false the poll layout.
     */
    private void setVisibleHandle(boolean isImage) {
        if (isImage) {
            layoutImage.setVisibility(View.VISIBLE);
            layoutVote.setVisibility(View.GONE);
        } else {
            layoutImage.setVisibility(View.GONE);
            layoutVote.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the system chooser titled Share, with a fixed subject and message. Nothing about the
     * current post goes into the intent.
     */
    private void share(Context context) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Family Feed");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey! I would like you to check this out https://familyfeed.example/app");
        context.startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    /* Life cycle*/

    @Override
    public int getLayoutId() {
        return R.layout.activity_time_line_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before binding, because binding searches the decor view for
        // each required id.
        setContentView(getLayoutId());
        initToolBar();
        ButterKnife.bind(this, getWindow().getDecorView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size and disabled nested scrolling let the list sit inside the NestedScrollView,
        // so the whole page scrolls as one instead of the list scrolling on its own.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The list comes from a static source, so this screen shows whatever that list holds at
        // the moment the activity is created.
        adapter = new AdapterCommentTimelineShow(TimeLineDetailsActivity.this, TimelineCommentsAdapter.getComments(), timelineID);
        recyclerView.setAdapter(adapter);
        bindData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and only closes the screen; the call
        // still falls through to the superclass.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no menu items of its own.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onStop() {
        // Runs only when the activity stops without finishing, for example when another screen
        // covers it; a finishing activity skips this.
        if (!TimeLineDetailsActivity.this.isFinishing()) {
            hideProgressBar();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Repeats the check for a destroy that is not a finish, such as one caused by a
        // configuration change.
        if (!TimeLineDetailsActivity.this.isFinishing()) {
            hideProgressBar();
        }
        super.onDestroy();
    }
}
