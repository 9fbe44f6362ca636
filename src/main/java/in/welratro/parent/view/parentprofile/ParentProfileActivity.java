/*
 * Shows the user's parent profile with a collapsing header and a horizontal strip of spouse and
 * child cards, and lets the user change the profile image and add, edit or delete children.
 * Profile data comes from AppUtil.getUserSummary: bindUser fills the header fields and then calls
 * bindChild to rebuild the strip. An image change runs through permission(), DialogImagePick, a
 * crop request, a preview dialog, optional compression and finally the view model upload. A child
 * change goes from a card dialog through a confirm or edit dialog to the view model, and each
 * successful reply is stored under "PFUserSummary" before the strip is rebuilt.
 */
package in.welratro.parent.view.parentprofile;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.theartofdev.edmodo.cropper.CropImage;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.enums.ChildBindEnum;
import in.welratro.parent.listener.OkCancelListener;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.local.BottomClick;
import in.welratro.parent.model.Children;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.UserSummary;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.FilePath;
import in.welratro.parent.utils.ImgCompressReturnPathAsyncTask;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.base.BaseNavigationActivity;
import in.welratro.parent.view.dialog.ConfirmDialog;
import in.welratro.parent.view.dialog.DialogImagePick;
import in.welratro.parent.view.dialog.ShowImageDialog;

import java.io.File;
import java.util.ArrayList;

public class ParentProfileActivity extends BaseNavigationActivity {
    /**
     * Log tag used by the permission-denied callback.
     */
    private static String TAG = ParentProfileActivity.class.getSimpleName();

    /**
     * Created on the first permission() call and kept afterwards, so onRequestPermissionsResult
     * only forwards results once a request has gone through it.
     */
    public PermissionHelper permissionHelper;
    /**
     * Created once the permissions are granted and reused afterwards. onActivityResult reads the
     * camera file back from this same instance, so it has to outlive the pick dialog.
     */
    public DialogImagePick dialogImagePick;
    /**
     * Last summary read by bindUser or bindChild. imageUpload changes its image field and writes
     * it back to preferences.
     */
    private UserSummary userSummary;
    private ParentProfileViewModel parentProfileViewModel;
    private ChildAdapter childAdapter;
    /**
     * This is the same list instance handed to ChildAdapter, so bindChild clears and refills it in
     * place instead of replacing it.
     */
    private ArrayList<Children> childrenArrayList = new ArrayList<>();
    /**
     * True while the app bar is fully collapsed. onPrepareOptionsMenu reads it to choose dark or
     * light icon tints.
     */
    private boolean isCollapse;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.mAppBarLayout)
    public AppBarLayout mAppBarLayout;

    @BindView(R.id.gender)
    public TextView gender;

    @BindView(R.id.genderImage)
    public TextView genderImage;

    @BindView(R.id.email)
    public TextView email;

    @BindView(R.id.dateOfBirth)
    public TextView dateOfBirth;

    @BindView(R.id.dateOfAnniversary)
    public TextView dateOfAnniversary;

    @BindView(R.id.occupation)
    public TextView occupation;

    @BindView(R.id.officeAddress)
    public TextView officeAddress;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.userImage)
    public ImageView userImage;


    /**
     * Layout that onCreate inflates through setContentView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_parent_profile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because the annotated views are looked up in the
        // inflated hierarchy and every later step uses them.
        ButterKnife.bind(this, getWindow().getDecorView());
        initSideMenu();
        parentProfileViewModel = new ViewModelProvider(this).get(ParentProfileViewModel.class);

        // Cards scroll sideways. Fixed size tells the RecyclerView that item changes do not resize
        // the view itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        childAdapter = new ChildAdapter(this, childrenArrayList);
        recyclerView.setAdapter(childAdapter);

        // State changes only at the two ends. With a scroll range of 300, an offset of -300 marks
        // the bar collapsed and 0 marks it expanded, while offsets in between leave isCollapse
        // alone. The menu is therefore redrawn once per transition rather than on every scroll
        // step. invalidateOptionsMenu leads to onPrepareOptionsMenu recoloring the icons, and the
        // status bar switches to dark icons while the bar is collapsed.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout mAppBarLayout, int verticalOffset) {
                if (!isCollapse && Math.abs(verticalOffset) == mAppBarLayout.getTotalScrollRange()) {
                    isCollapse = true;
                    invalidateOptionsMenu();
                    setWindowView(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                } else if (isCollapse && verticalOffset == 0) {
                    isCollapse = false;
                    invalidateOptionsMenu();
                    setWindowView(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        });

        // Fills the views from the stored summary. onResume repeats this only when the refresh
        // flag is set.
        bindUser();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        toolbar.inflateMenu(R.menu.menu_my_profile);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The edit item opens the profile edit screen. The image item starts the permission, pick
        // and crop chain.
        if (item.getItemId() == R.id.edit) {
            startActivity(new Intent(getApplicationContext(), MyProfileEditActivity.class));
        } else if (item.getItemId() == R.id.edit_image) {
            permission();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem edit = menu.findItem(R.id.edit);
        MenuItem editImage = menu.findItem(R.id.edit_image);

        // Icons are black on the collapsed bar and white over the expanded header, so they stay
        // visible in both states. The navigation icon may be absent, hence the check.
        if (toolbar.getNavigationIcon() != null)
            toolbar.getNavigationIcon().setColorFilter(isCollapse ? Color.BLACK : Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        edit.getIcon().setColorFilter(isCollapse ? Color.BLACK : Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        editImage.getIcon().setColorFilter(isCollapse ? Color.BLACK : Color.WHITE, PorterDuff.Mode.SRC_ATOP);

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The light status bar flag exists only from API 23, so older devices keep their default
     * status bar.
     */
    private void setWindowView(int systemUiVisibility) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DialogImagePick.GALLERY && resultCode == RESULT_OK && data != null) {
            Uri picUri = data.getData();
            if (!isFinishing()) {
                // A result under GALLERY carries the chosen image Uri in its data, and it goes
                // straight into the crop request 103, handled further down, unless the activity is
                // already finishing.
                CropImage.ActivityBuilder cropBuilder = CropImage.activity(picUri);
                cropBuilder.setFixAspectRatio(true);
                startActivityForResult(cropBuilder.getIntent(this), 103);
            }
        } else if (requestCode == DialogImagePick.CAMERA && resultCode == RESULT_OK) {
            // A CAMERA result reads nothing from data. The file comes from the DialogImagePick
            // instance created in permission(). A recreated activity no longer holds it, so the
            // result is dropped.
            File pictureFile = dialogImagePick != null ? dialogImagePick.getCameraFile() : null;
            if (pictureFile != null) {
                Uri picUri = Uri.fromFile(pictureFile);
                CropImage.ActivityBuilder cropBuilder = CropImage.activity(picUri);
                cropBuilder.setFixAspectRatio(true);
                startActivityForResult(cropBuilder.getIntent(this), 103);
            }
        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            if (isFinishing()) {
                return;
            }
            CropImage.ActivityResult result = null;
            if (data != null) {
                result = CropImage.getActivityResult(data);
            }
            // the crop succeeded when the result carries no error
            if (result != null && result.getError() == null) {
                Uri imageUri = result.getUri();
                if (imageUri != null) {
                    String imagePath = FilePath.getPath(this, imageUri);
                    if (AppUtil.hasFileExtension(imagePath)) {
                        showPopupImage(imagePath);
                    }
                }
            }
        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            Log.e("Error", "Error Cropping Image");
        }
    }

    /**
     * Runs whenever the image menu item is chosen. Storage and camera access are requested
     * together, and only full approval opens the pick dialog. A partial grant does nothing, a
     * plain denial only logs, and a system-level denial asks the user by toast to allow the
     * permission.
     */
    private void permission() {
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(this, PermissionHelper.getStoragePermissionWithCamera(), 555);
        }
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                if (dialogImagePick == null)
                    dialogImagePick = new DialogImagePick(ParentProfileActivity.this);
                dialogImagePick.show();
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {
            }

            @Override
            public void onPermissionDenied() {
                Log.d(TAG, "onPermissionDenied() called");
            }

            @Override
            public void onPermissionDeniedBySystem() {
                showToastError(getResources().getString(R.string.txt_allow_require_permission));
            }
        });
    }

    /**
     * Preview step between cropping and upload. When the dialog reports back through its callback,
     * the path it returns goes on to imageCompressAndUpload.
     */
    private void showPopupImage(String imagePath) {
        ShowImageDialog showImageDialog = ShowImageDialog.newInstance(imagePath);
        showImageDialog.setClickListener(new TaskCallback<String>() {
            @Override
            public void onTaskDone(String path) {
                imageCompressAndUpload(path);
            }
        });
        showImageDialog.show(getSupportFragmentManager(), showImageDialog.getTag());
    }

    /**
     * Each of the four bottom bar buttons passes its own BottomClick value to
     * AppUtil.bottomMenuClick.
     */
    @OnClick(R.id.menuHomeClick)
    public void menuHomeClick() {
        AppUtil.bottomMenuClick(this, BottomClick.HOME);
    }

    @OnClick(R.id.menuHelpClick)
    public void menuHelpClick() {
        AppUtil.bottomMenuClick(this, BottomClick.HELP);
    }

    @OnClick(R.id.menuChildProfileClick)
    public void menuChildProfileClick() {
        AppUtil.bottomMenuClick(this, BottomClick.CHILD_PROFILE);
    }

    @OnClick(R.id.menuMessageClick)
    public void menuMessageClick() {
        AppUtil.bottomMenuClick(this, BottomClick.MESSAGE);
    }

    /**
     * A null result from the dialog sends nothing to the server. Otherwise addUpdateChild saves
     * the child, and its success message depends on whether the child already had an id.
     */
    public void dialogChildAdd(Children children) {
        DialogAddChild dialogAddChild = DialogAddChild.newInstance(children);
        dialogAddChild.setOnClickListener(new TaskCallback<Children>() {
            @Override
            public void onTaskDone(Children children) {
                if (children != null) {
                    addUpdateChild(children);
                }
            }
        });
        dialogAddChild.show(getSupportFragmentManager(), dialogAddChild.getTag());
    }

    /**
     * Used for the spouse card, whose schoolName field holds the spouse mobile set in bindChild.
     * The dialog's callback asks for confirmation before deleting by the entry's id.
     */
    public void dialogShowSpouse(Children children) {
        if (children != null) {
            DialogSpouse dialogSpouse = DialogSpouse.newInstance(children.getName(), children.getSchoolName());
            dialogSpouse.setOnClickListener(new TaskCallback<Void>() {
                @Override
                public void onTaskDone(Void aVoid) {
                    deleteChildConfirm(children.getId());
                }
            });
            dialogSpouse.show(getSupportFragmentManager(), dialogSpouse.getTag());
        }
    }

    /**
     * Entries without an id are skipped. This covers the spouse and add cards built by bindChild,
     * since they are never given one.
     */
    public void dialogShowChild(Children children) {
        if (children != null && children.getId() != null) {
            final DialogShowChild dialogShowChild = DialogShowChild.newInstance(children);
            dialogShowChild.setOnClickListener(new DialogShowChild.TaskCallback() {
                @Override
                public void onDelete(String childId) {
                    if (childId != null) {
                        deleteChildConfirm(childId);
                    }
                }

                @Override
                public void onEdit(Children children) {
                    if (children != null) {
                        dialogChildAdd(children);
                    }
                }
            });
            dialogShowChild.show(getSupportFragmentManager(), dialogShowChild.getTag());
        }
    }

    /**
     * Results are forwarded only if permission() has created the helper.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);
        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, results);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before rebinding, so each time it is set it causes exactly one
        // reload.
        if (AppConstants.IS_PARENT_PROFILE_REFRESH) {
            AppConstants.IS_PARENT_PROFILE_REFRESH = false;
            bindUser();
        }
    }

    /**
     * Returns early with nothing bound when no summary is available. Each empty text field falls
     * back to a prompt string, and dates are converted to the current time zone before display.
     * The image falls back to a father or mother placeholder depending on the gender flag, where
     * true selects the male strings. bindChild runs last and fetches the summary again.
     */
    public void bindUser() {
        userSummary = AppUtil.getUserSummary();
        if (userSummary == null) return;

        collapsingToolbarLayout.setTitle(AppUtil.isObjectNotNullOrEmpty(userSummary.getName()) ? userSummary.getName() : "Parent Profile");
        gender.setText(userSummary.isGender() ? getResources().getString(R.string.text_male) : getResources().getString(R.string.text_female));
        genderImage.setText(userSummary.isGender() ? getResources().getString(R.string.icon_male) : getResources().getString(R.string.icon_female));

        email.setText(AppUtil.isObjectNotNullOrEmpty(userSummary.getEmailId()) ? userSummary.getEmailId() : getResources().getString(R.string.text_update_email));
        if(userSummary.getDateOfBirth() != null){
            dateOfBirth.setText(AppUtil.displayDob(AppUtil.convertToCurrentTimeZone(userSummary.getDateOfBirth())));
        }else{
            dateOfBirth.setText(R.string.text_update_birthday);
        }
        if(userSummary.getAnniversary() != null){
            dateOfAnniversary.setText(AppUtil.displayDob(AppUtil.convertToCurrentTimeZone(userSummary.getAnniversary())));
        }else{
            dateOfAnniversary.setText(R.string.update_anniversary);
        }
        occupation.setText(AppUtil.isObjectNotNullOrEmpty(userSummary.getOccupation()) ? userSummary.getOccupation() : getResources().getString(R.string.text_update_occupation));
        officeAddress.setText(AppUtil.isObjectNotNullOrEmpty(userSummary.getAddress()) ? userSummary.getAddress() : getResources().getString(R.string.text_update_office_address));
        Glide.with(MainApplication.getAppContext())
                .load(AppUtil.isObjectNotNullOrEmpty(userSummary.getImage()) ? userSummary.getImage() : userSummary.isGender() ? R.drawable.father_placeholder : R.drawable.mother_placeholder)
                .override(600, 400)
                .into(userImage);

        bindChild();

    }

    /**
     * Builds the strip in a fixed order: one spouse slot first, then the summary's children, then
     * one add-child slot. With a spouse mobile and two children, the list holds SPOUSE, child,
     * child, ADD_CHILD. With no spouse mobile and no children, it holds ADD_SPOUSE, ADD_CHILD.
     * When no summary is returned, the list keeps its previous content.
     */
    public void bindChild() {
        userSummary = AppUtil.getUserSummary();
        if (userSummary != null) {
            childrenArrayList.clear();

            if (AppUtil.isObjectNotNullOrEmpty(userSummary.getSpouseMobile())) {
                Children children = new Children();
                children.setName(AppUtil.isObjectNotNullOrEmpty(userSummary.getSpouseName()) ? userSummary.getSpouseName() : "Spouse Name");
                // The spouse card reuses schoolName to carry the mobile number, which
                // dialogShowSpouse reads back as its second argument.
                children.setSchoolName(userSummary.getSpouseMobile());
                children.setChildBindEnum(ChildBindEnum.SPOUSE);
                childrenArrayList.add(children);
            } else {
                Children children = new Children();
                children.setName(ChildAdapter.ADD_SPOUSE);
                children.setChildBindEnum(ChildBindEnum.ADD_SPOUSE);
                childrenArrayList.add(children);
            }

            if (userSummary.getChildren() != null && userSummary.getChildren().size() > 0)
                childrenArrayList.addAll(userSummary.getChildren());

            Children children = new Children();
            children.setName(ChildAdapter.ADD_CHILD);
            children.setChildBindEnum(ChildBindEnum.ADD_CHILD);
            childrenArrayList.add(children);

            if (!isFinishing()) {
                childAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Paths without a file extension are dropped. When AppUtil.is300KB reports true, the file is
     * first compressed on an AsyncTask and the returned path is uploaded; a null result uploads
     * nothing. Otherwise the original path is uploaded directly. The progress bar appears only
     * once imageUpload starts.
     */
    private void imageCompressAndUpload(String imagePath) {
        if (AppUtil.hasFileExtension(imagePath)) {
            if (AppUtil.is300KB(imagePath)) {
                ImgCompressReturnPathAsyncTask imgCompressAsyncTask = new ImgCompressReturnPathAsyncTask();
                imgCompressAsyncTask.listener = new ImgCompressReturnPathAsyncTask.MyListener() {
                    @Override
                    public void getResponse(String result) {
                        if (result != null) {
                            imageUpload(result);
                        }
                    }
                };
                imgCompressAsyncTask.execute(imagePath);
            } else {
                imageUpload(imagePath);
            }
        }
    }

    /**
     * The LiveData from the view model is observed with this activity as owner, so replies
     * arriving after destruction are not delivered, and the isFinishing check drops those arriving
     * while it closes. A base error response wins over the status message: a throwable goes to
     * onFailureHandle, otherwise its status goes to showError. Status messages are compared
     * case-insensitively with Success and Failed. Failed shows the first field error, and anything
     * else shows the connectivity warning.
     */
    private void imageUpload(String path) {
        showProgressBar();
        parentProfileViewModel.updateUserImage(path).observe(this, new Observer<CommonModel> () {
            @Override
            public void onChanged(CommonModel commonResponse) {
                if (!isFinishing()) {
                    hideProgressBar();
                    if (commonResponse.getBaseErrorResponse() != null) {
                        if (commonResponse.getBaseErrorResponse().getThrowable() != null)
                            onFailureHandle(commonResponse.getBaseErrorResponse().getThrowable());
                        else
                            showError(commonResponse.getBaseErrorResponse().getStatus());
                    } else {
                        if (commonResponse.getStatusMessage().equalsIgnoreCase("Success")) {
                            showToastSuccess("Image updated successfully.");
                            // The server's image value is saved into the cached summary and
                            // preferences. The view shows the local file just uploaded, so no
                            // download is needed.
                            if (commonResponse.getUserImage() != null) {
                                userSummary.setImage(commonResponse.getUserImage());
                                PreferenceService.getInstance().setString("PFUserSummary", userSummary.toJson());
                                Glide.with(ParentProfileActivity.this).load(path)
                                        .override(400, 400).into(userImage);
                            }
                        } else if (commonResponse.getStatusMessage().equalsIgnoreCase("Failed")) {
                            showToastWarning(AppUtil.getMapFirstValue(commonResponse.getFieldErrorMessageMap()));
                        } else {
                            showToastWarning(getResources().getString(R.string.checkInternet));
                        }
                    }
                }
            }
        });
    }

    /**
     * Yes sends the id on to deleteChild, and No does nothing.
     */
    private void deleteChildConfirm(final String childId) {
        ConfirmDialog confirmDialog = ConfirmDialog.getInstance("Are you sure you want to delete this child?", "Yes", "No", true);
        confirmDialog.setOnClickListener(new OkCancelListener() {
            @Override
            public void okClick() {
                if (childId != null) {
                    deleteChild(childId);
                }
            }

            @Override
            public void cancelClick() {

            }
        });
        confirmDialog.show(getSupportFragmentManager(), confirmDialog.getTag());
    }

    /**
     * Uses the same reply handling as imageUpload. On success the server returns the updated
     * summary, which is stored as JSON under PFUserSummary before bindChild rebuilds the strip.
     * Without a model, the strip is left unchanged even though the success toast shows.
     */
    private void deleteChild(String childId) {
        showProgressBar();
        parentProfileViewModel.deleteChild(childId).observe(this, new Observer<CommonResponse<UserSummary>> () {
            @Override
            public void onChanged(CommonResponse<UserSummary> commonResponse) {
                if (!isFinishing()) {
                    hideProgressBar();
                    if (commonResponse.getBaseErrorResponse() != null) {
                        if (commonResponse.getBaseErrorResponse().getThrowable() != null)
                            onFailureHandle(commonResponse.getBaseErrorResponse().getThrowable());
                        else
                            showError(commonResponse.getBaseErrorResponse().getStatus());
                    } else {
                        if (commonResponse.getStatusMessage().equalsIgnoreCase("Success")) {
                            showToastSuccess("Child deleted successfully.");
                            if (commonResponse.getModel() != null) {
                                PreferenceService.getInstance().setString("PFUserSummary", commonResponse.getModel().toJson());
                                bindChild();
                            }
                        } else if (commonResponse.getStatusMessage().equalsIgnoreCase("Failed")) {
                            showToastWarning(AppUtil.getMapFirstValue(commonResponse.getFieldErrorMessageMap()));
                        } else {
                            showToastWarning(getResources().getString(R.string.checkInternet));
                        }
                    }
                }
            }
        });
    }

    /**
     * Uses the same reply handling as deleteChild. The success message is chosen from the child
     * that was sent: one with no id is reported as added, and one with an id as updated. The
     * returned summary replaces the stored one and the strip is rebuilt.
     */
    private void addUpdateChild(Children children) {
        showProgressBar();
        parentProfileViewModel.addUpdateChild(children).observe(this, new Observer<CommonResponse<UserSummary>> () {
            @Override
            public void onChanged(CommonResponse<UserSummary> commonResponse) {
                if (!isFinishing()) {
                    hideProgressBar();
                    if (commonResponse.getBaseErrorResponse() != null) {
                        if (commonResponse.getBaseErrorResponse().getThrowable() != null)
                            onFailureHandle(commonResponse.getBaseErrorResponse().getThrowable());
                        else
                            showError(commonResponse.getBaseErrorResponse().getStatus());
                    } else {
                        if (commonResponse.getStatusMessage().equalsIgnoreCase("Success")) {
                            String msg = children.getId() == null ? "Child added successfully." : "Child updated successfully.";
                            showToastSuccess(msg);
                            if (commonResponse.getModel() != null) {
                                PreferenceService.getInstance().setString("PFUserSummary", commonResponse.getModel().toJson());
                                bindChild();
                            }
                        } else if (commonResponse.getStatusMessage().equalsIgnoreCase("Failed")) {
                            showToastWarning(AppUtil.getMapFirstValue(commonResponse.getFieldErrorMessageMap()));
                        } else {
                            showToastWarning(getResources().getString(R.string.checkInternet));
                        }
                    }
                }
            }
        });
    }
}
