/*
 * Shows a list of comments. On creation it inflates the layout, sets up the toolbar, binds the
 * views, copies the comments from Comments.getComments() into a list, and hands that list to an
 * AlbumCommentsAdapter in a vertical RecyclerView. A text view appears in place of the list when
 * there are no comments. The options menu puts a comment icon, drawn from a font glyph, in the
 * toolbar, and the home button closes the screen.
 */
package in.welratro.parent.view.album;

import android.os.Bundle;
import android.text.Layout;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.model.AlbumImage;
import in.welratro.parent.model.CommentList;
import in.welratro.parent.model.Comments;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.customview.FontDrawableAwesome;

import java.util.ArrayList;
import java.util.List;

public class AlbumCommentsActivity extends BaseActivity {

    public CommentList commentList = new CommentList();
    @BindView(R.id.edt_comment)
    public EditText editComment;
    @BindView(R.id.recycleview)
    public RecyclerView recycleview;
    @BindView(R.id.noComments)
    public TextView noComments;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    public List<Comments> commentsList;
    public LinearLayoutManager linearLayoutManager;
    public AlbumCommentsAdapter albumCommentsAdapter;
    public int position;
    public String albumImageData, imageId, albumId;
    public AlbumImage albumImage;

    /**
     * Builds the toolbar icon from the icon_comment font glyph, centred, in the blackLight colour,
     * with its size read in pixels from the _15sdp dimension.
     */
    private FontDrawableAwesome getFontDrawableArchive() {
        FontDrawableAwesome icon = new FontDrawableAwesome(this, R.string.icon_comment, false, false);
        icon.setTextColor(getResources().getColor(R.color.blackLight));
        icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._15sdp));
        icon.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        return icon;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initToolBar();
        // Must come after setContentView, because binding looks up the four annotated views in the
        // decor view and throws if any of them is missing.
        ButterKnife.bind(this, getWindow().getDecorView());

        // The adapter holds this copy, so later changes to the list returned by
        // Comments.getComments() are not seen here.
        commentsList = new ArrayList<>(Comments.getComments());
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recycleview.setLayoutManager(linearLayoutManager);
        if (commentsList == null || commentsList.size() == 0) {
            noComments.setVisibility(View.VISIBLE);
        } else {
            noComments.setVisibility(View.GONE);
        }

        albumCommentsAdapter = new AlbumCommentsAdapter(this, commentsList);
        recycleview.setAdapter(albumCommentsAdapter);
        albumCommentsAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_album_comment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        toolbar.inflateMenu(R.menu.menu_comment);
        // Replaces the icon set by the menu resource with the font drawable; returning true lets
        // the menu show.
        menu.findItem(R.id.menu_comment).setIcon(getFontDrawableArchive());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home (up) button finishes the activity, and the event is still passed on to the base
        // class.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
