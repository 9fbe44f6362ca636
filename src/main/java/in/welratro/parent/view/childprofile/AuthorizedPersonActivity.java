/*
 * Lists the current student's authorized persons, lets the parent request a new one with a photo,
 * and deletes approved ones. onCreate fills mDataList from the cached student, then getPendingList
 * appends pending requests from the view model. The adapter shares this list, so each change here
 * is followed by a notify call. Adding runs dialog, image picker (onActivityResult sets
 * imageFileUpload), compressImageAndSend, then addDeleteAuthorizedPerson. Deleting runs adapter
 * tap, askDeleteDialog, deleteApprovedAuthorizedPerson, then updateCache. IsModify, set from the
 * student's deactivation flags, gates both actions.
 */
package in.welratro.parent.view.childprofile;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.bumptech.glide.Glide;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.listener.OkCancelListener;
import in.welratro.parent.model.AuthorizedPersons;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.Student;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.FilePath;
import in.welratro.parent.utils.GsonBuilderEntity;
import in.welratro.parent.utils.ImgCompressReturnByteAsyncTask;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AuthorizedPersonActivity extends BaseActivity {


    @BindView(R.id.fab)
    public FloatingActionButton fabCreate;
    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.txt_not_found)
    public TextView txtNotFound;

    public AdapterAuthorized adapter;
    /**
     * Shared by reference with the adapter. Cached approved entries come first and pending ones
     * after.
     */
    public ArrayList<AuthorizedPersons> mDataList = new ArrayList<>();

    /**
     * Stays false when no student is found. Otherwise it is true only when neither the student nor
     * its school is deactivated; the adapter reads it for each row and each delete tap.
     */
    public boolean IsModify;
    public Student student;


    public PermissionHelper permissionHelper;
    /**
     * Local path of the chosen photo, with null meaning none. It is cleared when the add dialog
     * opens and when the picked path has no file extension.
     */
    public String imageFileUpload;
    /**
     * Thumbnail inside the add dialog that is currently open; onActivityResult loads the picked
     * image into it.
     */
    public ImageView imgAttachmentDialog;
    public ChildProfileViewModel childProfileViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());
        initToolBar();

        childProfileViewModel = new ViewModelProvider(this).get(ChildProfileViewModel.class);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AdapterAuthorized(this, mDataList);
        recyclerView.setAdapter(adapter);

        student = AppUtil.getStudentById();
        if (student != null) {
            if (student.getAuthorizedPersons() != null) {
                mDataList.addAll(student.getAuthorizedPersons());
                adapter.notifyDataSetChanged();
            }
            IsModify = !(student.isSchoolDeactivated() || student.isDeactivated());
        }

        // When edits are not allowed the add button is hidden, and its click handler also checks
        // IsModify.
        fabCreate.setVisibility(!IsModify ? View.GONE : View.VISIBLE);
        fabCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IsModify) {
                    showDialogAddAuthorizePerson();
                }

            }
        });

        // Runs after the cached entries are added, so pending entries are appended after them and
        // the not-found label reflects both.
        getPendingList();
    }

    /**
     * With a photo, compresses it in a background task and sends the bytes. If compression returns
     * null, nothing is sent and only hideProgressBar is called. Position -1 marks the call as an
     * add.
     */
    private void compressImageAndSend(final String name, final String relation) {
        if (imageFileUpload != null) {
            ImgCompressReturnByteAsyncTask imgCompress = new ImgCompressReturnByteAsyncTask();
            imgCompress.listener = new ImgCompressReturnByteAsyncTask.MyListener() {
                @Override
                public void getResponse(byte[] bytes) {
                    if (bytes != null) {
                        addDeleteAuthorizedPerson(getRequest(true, name, relation), bytes, -1);
                    } else {
                        hideProgressBar();
                    }
                }
            };
            imgCompress.execute(imageFileUpload);
        } else
            addDeleteAuthorizedPerson(getRequest(true, name, relation), null, -1);
    }

    /**
     * approval_request_type is 0 when isAdd is true and 2 otherwise. Both callers in this class
     * pass true.
     */
    private Map<String, Object> getRequest(boolean isAdd, String name, String relation) {
        Map<String, Object> request = new HashMap<>();
        request.put("student_id", AppUtil.getStudentId());
        request.put("school_id", AppUtil.getSchoolId());
        request.put("approval_request_type", isAdd ? 0 : 2);
        request.put("name", name);
        request.put("relation", relation);
        return request;
    }

    /**
     * position -1 means an add; any other value is the list index to remove, and it also picks the
     * success message. An error with a throwable goes to onFailureHandle, and one without shows
     * its status. A "Failed" message shows the first field error, and any other non-success
     * message shows the generic retry text.
     */
    private void addDeleteAuthorizedPerson(final Map<String, Object> request, byte[] imageBytes, final int position) {
        showProgressBar();
        childProfileViewModel.addDeleteAuthorizedPerson(request, imageBytes).observe(this, new Observer<CommonResponse<AuthorizedPersons>>() {
            @Override
            public void onChanged(CommonResponse<AuthorizedPersons> repoResponse) {
                // Once the activity is finishing, no toast is shown and no list change is made.
                if (isFinishing()) return;
                hideProgressBar();
                if (repoResponse.getBaseErrorResponse() != null) {
                    if (repoResponse.getBaseErrorResponse().getThrowable() != null) {
                        onFailureHandle(repoResponse.getBaseErrorResponse().getThrowable());
                    } else {
                        showError(repoResponse.getBaseErrorResponse().getStatus());
                    }
                    return;
                }
                if (repoResponse.getStatusMessage().equalsIgnoreCase("Success")) {
                    showToastSuccess((position == -1) ? "Request Sent successfully." : "Deleted successfully.");
                    if (position == -1) {
                        AuthorizedPersons data = repoResponse.getModel();
                        if (data != null) {
                            // Marked pending so the new row shows the pending label and no delete
                            // icon, matching the entries loaded by getPendingList.
                            data.setPending(true);
                            mDataList.add(data);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // position is the adapter position captured when delete was tapped, so it
                        // must still index the same entry.
                        mDataList.remove(position);
                        adapter.notifyItemRemoved(position);
                    }
                    txtNotFound.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);

                } else if (repoResponse.getStatusMessage().equalsIgnoreCase("Failed")) {
                    showToastWarning(AppUtil.getMapFirstValue(repoResponse.getFieldErrorMessageMap()));
                } else
                    showToastWarning(getResources().getString(R.string.tryAgain));
            }
        });
    }

    /**
     * Deletes an approved person by id through the view model. On success it removes the row at
     * position and the same id from the cached student list, so the cache matches the screen.
     */
    private void deleteApprovedAuthorizedPerson(final String authPersonId, final int position) {
        showProgressBar();
        childProfileViewModel.deleteAuthorizedPerson(authPersonId).observe(this, new Observer<CommonModel>() {
            @Override
            public void onChanged(CommonModel repoResponse) {
                if (isFinishing()) return;
                hideProgressBar();
                if (repoResponse.getBaseErrorResponse() != null) {
                    if (repoResponse.getBaseErrorResponse().getThrowable() != null) {
                        onFailureHandle(repoResponse.getBaseErrorResponse().getThrowable());
                    } else {
                        showError(repoResponse.getBaseErrorResponse().getStatus());
                    }
                    return;
                }
                if (repoResponse.getStatusMessage().equalsIgnoreCase("Success")) {
                    showToastSuccess("Deleted successfully.");
                    mDataList.remove(position);
                    adapter.notifyItemRemoved(position);
                    txtNotFound.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                    updateCache(authPersonId);
                } else if (repoResponse.getStatusMessage().equalsIgnoreCase("Failed")) {
                    showToastWarning(AppUtil.getMapFirstValue(repoResponse.getFieldErrorMessageMap()));
                } else
                    showToastWarning(getResources().getString(R.string.tryAgain));

            }
        });
    }

    /**
     * Removes this person from the cached student list
     */
    private void updateCache(String id) {
        // Finds the student whose id equals the current student id and drops the first authorized
        // person with the given id. It then writes the whole list back as JSON under
        // PFStudentLists, which happens even when nothing matched.
        ArrayList<Student> studentList = AppUtil.getStudentList();
        if (studentList != null) {
            for (int i = 0; i < studentList.size(); i++) {
                if (studentList.get(i).getId().equals(AppUtil.getStudentId())) {
                    ArrayList<AuthorizedPersons> tmpList = studentList.get(i).getAuthorizedPersons();
                    if (tmpList != null) {
                        for (int pos = 0; pos < tmpList.size(); pos++) {
                            // Stops at the first match, so only one entry is removed even if ids
                            // repeat.
                            if (tmpList.get(pos).getId().equals(id)) {
                                tmpList.remove(pos);
                                break;
                            }
                        }
                    }
                    studentList.get(i).setAuthorizedPersons(tmpList);
                    break;
                }
            }

            PreferenceService.getInstance().setString("PFStudentLists", GsonBuilderEntity.getJsonBuilder().toJson(studentList));
        }
    }

    /**
     * Each returned item is flagged pending before it is appended. A null data list adds nothing,
     * but the not-found label is still updated.
     */
    private void getPendingList() {
        showProgressBar();
        childProfileViewModel.getPendingAuthorizedPersonList().observe(this, new Observer<CollectionResponse<AuthorizedPersons>>() {
            @Override
            public void onChanged(CollectionResponse<AuthorizedPersons> collectionResponse) {
                if (isFinishing()) return;
                hideProgressBar();
                if (collectionResponse.getData() != null) {
                    for (AuthorizedPersons model : collectionResponse.getData()) {
                        model.setPending(true);
                        mDataList.add(model);
                    }
                    adapter.notifyDataSetChanged();
                }
                txtNotFound.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Called from the adapter's delete icon. Only OK triggers the server delete; cancel just
     * closes the dialog.
     */
    public void askDeleteDialog(final AuthorizedPersons person, final int position) {
        final ConfirmDialog dialog = ConfirmDialog.getInstance("Are you sure you want to delete this?",
                "Delete", "Cancel", true);
        dialog.setOnClickListener(new OkCancelListener() {
            @Override
            public void okClick() {
                deleteApprovedAuthorizedPerson(person.getId(), position);
            }

            @Override
            public void cancelClick() {
            }
        });
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    public void showDialogAddAuthorizePerson() {
//        reset value
        imageFileUpload = null;

        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        View v = getLayoutInflater().inflate(R.layout.dialog_edit_authorized_persion, null);
        builder.setView(v);

        TextView txtTitle = v.findViewById(R.id.txt_title);
        TextView txtSaveClick = v.findViewById(R.id.txt_save_click);
        TextView txtCancelClick = v.findViewById(R.id.txt_cancel_click);
        EditText edtName = v.findViewById(R.id.edt_name);
        EditText edtRelation = v.findViewById(R.id.edt_relation);
        imgAttachmentDialog = v.findViewById(R.id.img_attachment);

        final AlertDialog dialog = builder.create();
        dialog.show();

        txtSaveClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = edtName.getText().toString().trim();
                String relation = edtRelation.getText().toString().trim();
                // Name, relation and photo are all required. They are checked in that order, only
                // the first missing one is reported, and the dialog stays open.
                if (name.length() == 0) {
                    showToastWarning("Please enter name");
                } else if (relation.length() == 0) {
                    showToastWarning("Please enter relation");
                } else if (imageFileUpload == null) {
                    showToastWarning(getResources().getString(R.string.txt_please_attach_image));
                } else {
                    // The trimmed text has already been copied into locals, so dismissing first is
                    // safe.
                    dialog.dismiss();
                    compressImageAndSend(name, relation);
                }
            }
        });

        txtCancelClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        imgAttachmentDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permissionCheck();
            }
        });

    }

    /**
     * Requests storage permission, then opens the image picker
     */
    private void permissionCheck() {
        // Created once and reused. The helper receives results through onRequestPermissionsResult
        // below.
        if (permissionHelper == null)
            permissionHelper = new PermissionHelper(this, PermissionHelper.getStoragePermission(), 555);

        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*"});
                // The read and write URI grant flags are added only above API 22.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                // The chooser opens only when some app can handle the intent; otherwise the tap
                // does nothing. Request code 222 is matched in onActivityResult.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(Intent.createChooser(intent, "Select Image"), 222);
                }
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {

            }

            @Override
            public void onPermissionDenied() {
                showToastWarning("Please allow required storage/gallery permissions under Settings.");
            }

            @Override
            public void onPermissionDeniedBySystem() {
                showToastWarning("Please allow required storage/gallery permissions under Settings.");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only the image chooser's code 222 with an OK result and non-null data.
        if (requestCode == 222 && resultCode == RESULT_OK && data != null) {
            try {
                imageFileUpload = FilePath.getPath(this, data.getData());
                // A path without a file extension, or no open dialog thumbnail, clears the
                // selection, so Save asks for an image again.
                if (AppUtil.hasFileExtension(imageFileUpload) && imgAttachmentDialog != null) {
                    Glide.with(MainApplication.getAppContext()).load(imageFileUpload)
                            .override(250, 250)
                            .centerCrop()
                            .into(imgAttachmentDialog);
                } else {
                    imageFileUpload = null;
                }

            } catch (Exception e) {
                // Any exception while resolving or loading the path is only logged.
                Log.e("IOException", "Error");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home button closes the screen.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results so the helper can run the callback given in permissionCheck. This is
        // skipped when no request has been made yet.
        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorized_person;
    }
}
