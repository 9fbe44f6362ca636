/*
 * Shows timeline comments in a vertical RecyclerView, backed by AdapterCommentTimelineShow over
 * the list from TimelineCommentsAdapter.getComments(). onCreate must set the content view before
 * ButterKnife.bind, because binding looks the widgets up in the inflated layout. Only after that
 * does it set up the list. The toolbar menu shows a comment icon drawn from a font glyph, and the
 * home button closes the screen.
 */
package in.welratro.parent.view.timeline;

import android.os.Bundle;
import android.text.Layout;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.model.TimeLineData;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.customview.FontDrawableAwesome;

public class TimeLineCommentActivity extends BaseActivity {
    private static String TAG = TimeLineCommentActivity.class.getName();
    @BindView(R.id.txt_empty)
    public TextView txtEmpty;
    @BindView(R.id.recycleview)
    public RecyclerView recyclerView;
    @BindView(R.id.edt_comment)
    public EditText edtComment;
    @BindView(R.id.img_comment_send)
    public ImageView imgCommentSend;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    private TimeLineData timeLineBean;
    private AdapterCommentTimelineShow adapter;
    private String timelineID;

    /**
     * Return icon of comment
     *
     * @return FontDrawableAwesome
     */
    private FontDrawableAwesome getFontDrawableArchive() {
        FontDrawableAwesome fontAwesome = new FontDrawableAwesome(this, R.string.icon_comment, true, false);
        fontAwesome.setTextColor(getResources().getColor(R.color.blackLight));
        // getDimension already returns pixels for the current density, so the size is set in
        // COMPLEX_UNIT_PX to avoid scaling it twice.
        fontAwesome.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._15sdp));
        fontAwesome.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        return fontAwesome;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding against the decor view finds every widget in the window. This matches the
        // one-argument constructor of the generated binding.
        ButterKnife.bind(this, getWindow().getDecorView());
        initToolBar();


        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);

        // timelineID is passed to the adapter as this field currently holds it.
        adapter = new AdapterCommentTimelineShow(this,TimelineCommentsAdapter.getComments(), timelineID);
        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        toolbar.inflateMenu(R.menu.menu_comment);

        // Looks up the item in the menu argument and replaces its icon with the font-glyph
        // drawable built above.
        menu.findItem(R.id.menu_comment).setIcon(getFontDrawableArchive());
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes this screen, and the item is still passed on to super
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_time_line_comment;
    }
}
