/*
 * Shows a form for a new discussion with a subject, a body, a tag chooser and an attachment list.
 * onCreate fills the tag list with three fixed tags and makes the tag field open a dialog with one
 * checkbox per tag. The toolbar home item closes the activity.
 */
package in.welratro.parent.view.discussion;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.dialog.AppProgressDialog;

import java.util.ArrayList;


public class CreateDiscussionActivity extends BaseActivity {
    private String tags = "";
    @BindView(R.id.forumSubject)
    public TextView forumSubject;
    @BindView(R.id.forumBody)
    public TextView forumBody;

    @BindView(R.id.tagsSpinner)
    public TextView tagsSpinner;
    public PermissionHelper permissionHelper;

    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    private AppProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_discussion;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initToolBar();
        ButterKnife.bind(this, getWindow().getDecorView());
        // Added on each onCreate, and the dialog lists them in this order.
        _forumTags.add("Diet");
        _forumTags.add("Education");
        _forumTags.add("Habits");
        // The tags field is clickable text rather than a real spinner, and each tap builds the
        // dialog anew.
        tagsSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogToFilterForums();
            }
        });

    }


    private int GALLERY = 1111;
    private ArrayList<String> _forumTags = new ArrayList<>();
    private ArrayList<String> _selectedTags = new ArrayList<>();


    private ArrayList<String> attachments = new ArrayList<>();


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen straight away, with no check for typed text.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    public void showDialogToFilterForums() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_select_group, null);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.groupsLayout);
        TextView title = view.findViewById(R.id.title);
        TextView btnDone = view.findViewById(R.id.btnDone);

        // Boxes are created fresh each time the dialog opens, all unchecked, so earlier ticks do
        // not carry over between openings.
        for (String tag : _forumTags) {
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(tag);
            checkBox.setChecked(false);
            ll.addView(checkBox);
        }

        alertBuilder.setView(view);
        AlertDialog alert = alertBuilder.create();
        alert.show();
        // The title is set after show, which works because it belongs to the same inflated view
        // the dialog displays.
        title.setText("Filter by tags");

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });
    }
}
