/*
 * Lets a user write a comment and attach up to three images, picked from the gallery through a
 * storage-permission request and compressed in the background. Choosing the attach menu item
 * creates a PermissionHelper, and its granted callback opens the picker with the GALLERY request
 * code. onActivityResult turns the returned Uri into a path, compresses it, adds the result to the
 * attachments list and rebuilds the horizontal preview. Permission results reach the helper only
 * through onRequestPermissionsResult. Pressing back with non-blank comment text asks for
 * confirmation before finishing, while a blank comment leaves at once.
 */
package in.welratro.parent.view.discussion;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.utils.FilePath;
import in.welratro.parent.utils.ImgCompressReturnPathAsyncTask;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.commonadapter.AddAttachmentAdapter;

import java.text.MessageFormat;
import java.util.ArrayList;

public class AddCommentActivity extends BaseActivity {


    /**
     * Created afresh on each attach tap, so it stays null until the first one, and
     * onRequestPermissionsResult forwards to whichever helper was made last.
     */
    public PermissionHelper permissionHelper;


    @BindView(R.id.forumSubject)
    public TextView forumSubject;
    @BindView(R.id.comment)
    public TextView comment;
    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    private String forumId;
    private String forumCommentId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_comment;
    }


    /**
     * Builds a new horizontal layout manager and adapter over the shared attachments list on every
     * call, so after each add or remove the preview shows the list's current contents.
     */
    public void bindImages() {
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(AddCommentActivity.this, LinearLayoutManager.HORIZONTAL, false);
        AddAttachmentAdapter addAttachmentAdapter = new AddAttachmentAdapter(this, attachments);
        recyclerView.setLayoutManager(horizontalLayoutManagaer);
        recyclerView.setAdapter(addAttachmentAdapter);
    }

    /**
     * Request code sent with the picker intent and matched in onActivityResult; results with any
     * other code are ignored there.
     */
    private int GALLERY = 1111;
    /**
     * Holds paths of compressed images in the order they were added; its size drives the
     * three-image limit checked before the picker opens.
     */
    private ArrayList<String> attachments = new ArrayList<>();


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold, so a pick that does not return RESULT_OK, or any other
        // request code, leaves the attachments untouched.
        if (requestCode == GALLERY && resultCode == RESULT_OK && data.getData() != null) {
            Uri imageUri = data.getData();
            String path = FilePath.getPath(this, imageUri);
            // A Uri that FilePath cannot turn into a path is dropped silently, with no attachment
            // and no message.
            if (path != null) {
                // Compress the picked image in the background and attach the resulting file
                ImgCompressReturnPathAsyncTask imgCompressReturnPathAsyncTask = new ImgCompressReturnPathAsyncTask();
                imgCompressReturnPathAsyncTask.listener = new ImgCompressReturnPathAsyncTask.MyListener() {
                    @Override
                    public void getResponse(String imagePath) {
                        // A null result from the task adds nothing, so the list and preview stay
                        // unchanged.
                        if (imagePath != null) {
                            attachments.add(imagePath);
                            bindImages();
                        }
                    }
                };
                // Compression runs off the main thread, so the attachment appears only when
                // getResponse fires.
                imgCompressReturnPathAsyncTask.execute(path);
            }
        }
    }

    /**
     * Removes the first entry equal to filePath and redraws; an absent path leaves the list as it
     * was but still rebinds.
     */
    public void removeAttachment(String filePath) {
        attachments.remove(filePath);
        bindImages();
    }


    @Override
    public void onBackPressed() {
        // Whitespace-only text counts as empty, so "  " exits straight away while "hi" opens the
        // confirm dialog.
        if (!comment.getText().toString().trim().isEmpty()) {
            showDialogForBack(getResources().getString(R.string.text_alert_add_comment), getResources().getString(R.string.txt_yes), getResources().getString(R.string.txt_no));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Runs after setContentView because the bound views are looked up in the decor view that
        // the layout fills.
        ButterKnife.bind(this, getWindow().getDecorView());
        initToolBar();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates R.menu.menu_create_forum into the toolbar's own menu rather than into the menu
        // argument.
        toolbar.inflateMenu(R.menu.menu_create_forum);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.send) {

        } else if (item.getItemId() == R.id.attach) {
            // A new helper replaces any earlier one each time attach is chosen, and it is given
            // 444 as the request code for the storage permission.
            permissionHelper = new PermissionHelper(AddCommentActivity.this, PermissionHelper.getStoragePermission(), 444);
            permissionHelper.request(new PermissionHelper.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    // Example: with 2 images attached the picker opens, and once a third is added
                    // the next tap shows the limit toast with "3" filled in by MessageFormat. Only
                    // images whose compression has finished are counted, so one still being
                    // compressed does not count yet.
                    if (attachments.size() < 3) {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_PICK);
                        // Asks for read access on the returned Uri on API 23 and above, that is,
                        // SDK_INT greater than LOLLIPOP_MR1 (22).
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        startActivityForResult(Intent.createChooser(intent, "Select"), GALLERY);
                    } else {
                        AddCommentActivity.this.showToastError(MessageFormat.format(getResources().getString(R.string.txt_cannot_add_image), "3"));
                    }
                }

                @Override
                public void onPermissionDeniedBySystem() {
                    // Only this denial path tells the user anything; the other two callbacks do
                    // nothing.
                    showToastError(getResources().getString(R.string.txt_allow_require_permission));
                }

                @Override
                public void onPermissionDenied() {

                }

                @Override
                public void onIndividualPermissionGranted(String[] grantedPermission) {

                }
            });

        } else if (item.getItemId() == android.R.id.home) {
            // Routes the toolbar up arrow through onBackPressed so it gets the same
            // unsaved-comment confirmation.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper exists only after an attach tap, hence the null check; before that,
        // permission results pass only to super.
        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //Show Dialog Two Buttons Exit/Cancel
    public void showDialogForBack(String message, String positiveButtonText, String negativeButtonText) {
        // Ok dismisses the dialog and finishes the activity, dropping the typed comment, while
        // Cancel only dismisses and leaves the user on the screen.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        View dialogView = View.inflate(this, R.layout.dialog_two_buttons, null);
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();

        TextView txtMessage = dialogView.findViewById(R.id.message);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        Button btnOk = dialogView.findViewById(R.id.btnOk);

        txtMessage.setText(message);
        btnOk.setText(positiveButtonText);
        btnCancel.setText(negativeButtonText);


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                finish();

            }
        });


        // Skips showing when the activity is already finishing, since a dialog shown over a
        // finishing activity can fail to attach its window.
        if (!isFinishing()) {
            alertDialog.show();
        }

    }


}
