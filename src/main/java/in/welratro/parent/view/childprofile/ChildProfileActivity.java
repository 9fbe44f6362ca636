/*
 * Shows the selected child's profile in a collapsing-toolbar screen and lets a parent request a
 * new background, father or mother photo. onResume loads the student and bindStudent fills the
 * views. The pending image request from the ViewModel, observed from onCreate, decides whether
 * each photo slot shows a requested image blurred or the stored one. Changing a photo runs in a
 * fixed order: the slot dialog sets RESULT_IMAGE_FOR, the permission request opens the camera, and
 * the captured file goes to the crop screen with RESULT_IMAGE_FOR as request code. The cropped
 * file is then previewed, compressed if needed and sent through createImageRequest. The two
 * deactivation flags, copied from the student, gate the photo edit entry points and the
 * create-message view.
 */
package in.welratro.parent.view.childprofile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hp.hpcamera.ui.HpCameraActivity;
import com.theartofdev.edmodo.cropper.CropImage;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.local.BottomClick;
import in.welratro.parent.model.AuthorizedPersons;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.Entity;
import in.welratro.parent.model.HealthDetails;
import in.welratro.parent.model.ImageRequest;
import in.welratro.parent.model.Student;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.FilePath;
import in.welratro.parent.utils.ImgCompressReturnPathAsyncTask;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.base.BaseNavigationActivity;
import in.welratro.parent.view.dialog.DialogImagePick;
import in.welratro.parent.view.dialog.ShowImageDialog;
import in.welratro.parent.view.message.ComposeMessageActivity;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ChildProfileActivity extends BaseNavigationActivity {

    /**
     * Log tag, the simple class name; used when the permission request is denied.
     */
    private static String TAG = ChildProfileActivity.class.getSimpleName();
    /**
     * The bound views exist only after ButterKnife.bind in onCreate; iconFatherImage and
     * iconMotherImage are shown or hidden in bindStudent by the deactivation flags.
     */
    @BindView(R.id.appBarLayout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.iconFatherImage)
    public TextView iconFatherImage;
    @BindView(R.id.iconMotherImage)
    public TextView iconMotherImage;
    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.backgroundImage)
    public ImageView background;
    @BindView(R.id.bloodGroup)
    public TextView bloodGroup;
    @BindView(R.id.admissionId)
    public TextView admissionId;
    @BindView(R.id.className)
    public TextView className;
    @BindView(R.id.dateOfBirth)
    public TextView dateOfBirth;
    @BindView(R.id.gender)
    public TextView gender;
    @BindView(R.id.genderImage)
    public TextView genderImage;
    @BindView(R.id.fatherName)
    public TextView fatherName;
    @BindView(R.id.zfatherImage)
    public ImageView fatherImage;
    @BindView(R.id.txtFatherOccupation)
    public TextView txtFatherOccupation;
    @BindView(R.id.txtFatherEmail)
    public TextView txtFatherEmail;
    @BindView(R.id.fatherMobile)
    public TextView fatherMobile;
    @BindView(R.id.motherName)
    public TextView motherName;
    @BindView(R.id.zmotherImage)
    public ImageView motherImage;
    @BindView(R.id.txtMotherOccupation)
    public TextView txtMotherOccupation;
    @BindView(R.id.txtMotherEmail)
    public TextView txtMotherEmail;
    @BindView(R.id.motherMobile)
    public TextView motherMobile;
    @BindView(R.id.emergencyContactName)
    public TextView emergencyContactName;
    @BindView(R.id.emergencyContactMobile)
    public TextView emergencyContactMobile;
    @BindView(R.id.groups)
    public TextView groups;
    @BindView(R.id.cabStatus)
    public TextView cabStatus;
    @BindView(R.id.address)
    public TextView address;
    @BindView(R.id.txtCaste)
    public TextView txtCaste;
    @BindView(R.id.txtReligion)
    public TextView txtReligion;
    @BindView(R.id.txtNationality)
    public TextView txtNationality;
    @BindView(R.id.txtHealthDetails)
    public TextView txtHealthDetails;
    @BindView(R.id.txtAuthorizedPersonShow)
    public TextView txtAuthorizedPersonShow;
    @BindView(R.id.txtChildProfileMenu)
    public TextView txtChildProfileMenu;
    @BindView(R.id.txtIconChildProfile)
    public TextView txtIconChildProfile;
    @BindView(R.id.layoutCreateMessage)
    public View createMessageView;
    /**
     * Created on the first permissionAsk call and kept, so onRequestPermissionsResult forwards
     * results to the same helper; null until then.
     */
    public PermissionHelper permissionHelper;
    /**
     * Copied from the student in bindStudent. While either is true, the photo edit entry points do
     * nothing and the edit icons and menu item are hidden. Both start false, so before a student
     * is bound the edits are allowed.
     */
    public boolean IsSchoolDeactivated = false, IsStudentDeactivated = false;
    /**
     * Loaded in onResume and null until then or when no student is found. The methods that read it
     * check for null first, except showDialogHealthDetails, which relies on its caller's check.
     */
    private Student student;
    /**
     * True while the app bar is fully collapsed; drives the black or white icon tint in
     * onPrepareOptionsMenu.
     */
    private boolean isCollapse;
    /**
     * Read only for its camera file in onActivityResult; while it is null the camera branch there
     * does nothing.
     */
    public DialogImagePick dialogImagePick;
    /**
     * Holds DialogImageRequest.CHILD (background), FATHER or MOTHER once a slot is chosen, and is reused as
     * the request code for the crop screen. It must stay distinct from GALLERY and CAMERA, which
     * onActivityResult checks first, or a crop result would be handled as a gallery or camera
     * result.
     */
    private int RESULT_IMAGE_FOR = 0;
    /**
     * Obtained from ViewModelProvider in onCreate, so it survives configuration changes. It serves
     * both the pending-image query and createImageRequest.
     */
    public ChildProfileViewModel childProfileViewModel;

    /**
     * True only for a non-null value with at least one non-whitespace character: null and "  "
     * give false, " x " gives true. Used to hide empty health rows.
     */
    private boolean checkNullEmpty(String value) {
        return value != null && !TextUtils.isEmpty(value.trim());
    }

    private void clickListener() {
        fatherImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap is logged before the deactivation check, so blocked taps are still
                // recorded.
                MainApplication.getInstance().LogEvent("Child Profile", "Click", "change father image");
                if (!IsSchoolDeactivated && !IsStudentDeactivated) {
                    // Father and mother taps both go through showDialogForProfile with their own
                    // slot constant, which later becomes the request code for the crop screen.
                    showDialogForProfile(DialogImageRequest.FATHER);
                }
            }
        });
        motherImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().LogEvent("Child Profile", "Click", "change mother image");
                if (!IsSchoolDeactivated && !IsStudentDeactivated) {
                    showDialogForProfile(DialogImageRequest.MOTHER);
                }
            }
        });
        txtHealthDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showDialogHealthDetails reads student.getHealthDetails() without its own null
                // check, so this guard keeps it from running on a missing student or missing
                // details.
                if (student != null && student.getHealthDetails() != null) {
                    showDialogHealthDetails();
                } else {
                    showToastWarning("Health details not available.");
                }
            }
        });
        createMessageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // School deactivation is checked before student deactivation, so with both set the
                // dialog receives null rather than true. Only an active student at an active
                // school reaches the compose screen with the correction subject and the
                // AdminTeacherSelect extra preset.
                if (!IsSchoolDeactivated) {
                    if (!IsStudentDeactivated) {
                        Intent intent = new Intent(getApplicationContext(), ComposeMessageActivity.class);
                        intent.putExtra(ComposeMessageActivity.SUBJECT, getResources().getString(R.string.txt_correct_child_profile));
                        intent.putExtra("AdminTeacherSelect", true);
                        startActivity(intent);
                    } else {
                        showDialogNotRight(true);
                    }
                } else {
                    showDialogNotRight(null);
                }
            }
        });

    }

    /**
     * Joins entity names with a comma and space, adding the separator only before the second and
     * later names. Names "A" and "B" give "A, B", a single entry gives just its name, and an empty
     * list gives an empty string.
     */
    private String getCabText(ArrayList<Entity> cabList) {
        StringBuilder cabToShow = new StringBuilder();
        for (Entity entity : cabList) {
            if (cabToShow.length() > 0) {
                cabToShow.append(", ");
            }
            cabToShow.append(entity.getName());
        }
        return cabToShow.toString();
    }

    private void getPendingImageRequest() {
        // Registers a lifecycle-bound observer once, from onCreate. Each emission redraws all
        // three photo slots through setPendingImage from the response model, which may be null.
        childProfileViewModel.getPendingImageRequest().observe(this, new Observer<CommonResponse<ImageRequest>>() {
            @Override
            public void onChanged(final CommonResponse<ImageRequest> imageRequestCommonResponse) {
                // If the student is not loaded yet when this fires, setPendingImage returns
                // without drawing anything.
                setPendingImage(imageRequestCommonResponse.getModel());
            }
        });
    }

    /**
     * Draws a request image blurred into one slot chosen by a DialogImageRequest constant. The
     * background is loaded at 400 by 400 with blur only; the parent photos at 200 by 200 with blur
     * and then a circle crop. A null path, or a code matching no case, leaves the views untouched.
     */
    private void imageBlurBinding(int resultRequest, String path) {

        if (path == null)
            return;
        switch (resultRequest) {
            case DialogImageRequest.CHILD:
                // about background
                Glide.with(ChildProfileActivity.this)
                        .asBitmap()
                        .override(400, 400)
                        .load(path)
                        .transform(new BlurTransformation(5, 2))
                        .into(background);
                break;

            case DialogImageRequest.FATHER:
                // father  image
                Glide.with(ChildProfileActivity.this)
                        .asBitmap()
                        .override(200, 200)
                        .load(path)
                        .transform(new MultiTransformation<>(new BlurTransformation(5, 2), new CropCircleTransformation()))
                        .into(fatherImage);
                break;


            case DialogImageRequest.MOTHER:
                // mother image
                Glide.with(ChildProfileActivity.this)
                        .asBitmap()
                        .override(200, 200)
                        .load(path)
                        .transform(new MultiTransformation<>(new BlurTransformation(5, 2), new CropCircleTransformation()))
                        .into(motherImage);
                break;
        }

    }


    private void imageCompressAndUpload(String imagePath) {
        // Sends nothing unless AppUtil.hasFileExtension accepts the path. When AppUtil.is300KB is
        // true, compression runs on ImgCompressReturnPathAsyncTask and the upload starts from its
        // callback with the new path; a null path from the task drops the upload. Otherwise the
        // original file is uploaded directly.
        if (AppUtil.hasFileExtension(imagePath)) {
            if (AppUtil.is300KB(imagePath)) {
                ImgCompressReturnPathAsyncTask compressTask = new ImgCompressReturnPathAsyncTask();
                compressTask.listener = new ImgCompressReturnPathAsyncTask.MyListener() {
                    @Override
                    public void getResponse(String path) {
                        if (path != null) {
                            imageUpdate(path);
                        }
                    }
                };
                compressTask.execute(imagePath);
            } else
                imageUpdate(imagePath);
        }
    }

    private void imageUpdate(String path) {
        int imageType;
        // Maps the slot in RESULT_IMAGE_FOR to the image type sent with the request: CHILD gives
        // 0, FATHER 1, MOTHER 2, and any other value -1. With -1 no request is made and no
        // progress bar is shown. For example, a crop finished for the mother slot sends type 2
        // with the cropped path.
        switch (RESULT_IMAGE_FOR) {
            case DialogImageRequest.CHILD:
                // about background
                imageType = 0;
                break;
            case DialogImageRequest.FATHER:
                imageType = 1;
                //  father  image
                break;
            case DialogImageRequest.MOTHER:
                // mother image
                imageType = 2;
                break;
            default:
                imageType = -1;
                break;
        }
        if (imageType != -1) {
            showProgressBar();
            // A new observer is added on each upload. The progress bar shown above is hidden only
            // when a response arrives while the activity is not finishing.
            childProfileViewModel.createImageRequest(imageType, path).observe(this, new Observer<CommonResponse<ImageRequest>>() {
                @Override
                public void onChanged(final CommonResponse<ImageRequest> imageRequestCommonResponse) {
                    if (!isFinishing()) {
                        hideProgressBar();
                        // Error responses are split: a throwable goes to onFailureHandle,
                        // otherwise the status goes to showError. Only a response without an error
                        // object is read for its status message.
                        if (imageRequestCommonResponse.getBaseErrorResponse() != null) {
                            if (imageRequestCommonResponse.getBaseErrorResponse().getThrowable() != null) {
                                onFailureHandle(imageRequestCommonResponse.getBaseErrorResponse().getThrowable());
                            } else {
                                showError(imageRequestCommonResponse.getBaseErrorResponse().getStatus());
                            }
                        } else {
                            // The status message is compared case-insensitively. "Success" shows
                            // the confirmation and draws the returned image blurred in the same
                            // slot. "Failed" shows the first value of the field error map, and any
                            // other text falls back to the connection warning.
                            if (imageRequestCommonResponse.getStatusMessage().equalsIgnoreCase("Success")) {
                                showToastSuccess(getResources().getString(R.string.txt_request_send_to_school));
                                if (imageRequestCommonResponse.getModel() != null) {
                                    // The slot is read from RESULT_IMAGE_FOR when the response
                                    // arrives, not captured when the request was sent.
                                    imageBlurBinding(RESULT_IMAGE_FOR, imageRequestCommonResponse.getModel().getImage());
                                }
                            } else if (imageRequestCommonResponse.getStatusMessage().equalsIgnoreCase("Failed")) {
                                showToastWarning(AppUtil.getMapFirstValue(imageRequestCommonResponse.getFieldErrorMessageMap()));
                            } else {
                                showToastWarning(getResources().getString(R.string.checkInternet));
                            }
                        }
                    }
                }
            });
        }
    }

    private void permissionAsk() {
        // The helper is built once with the storage-and-camera permission set. Only a full grant
        // opens HpCameraActivity; partial grants are ignored, a plain denial is only logged, and
        // onPermissionDeniedBySystem shows the permission toast.
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(this, PermissionHelper.getStoragePermissionWithCamera(), 444);
        }
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {

                Intent intent = new Intent(ChildProfileActivity.this, HpCameraActivity.class);
                // The camera result arrives in internalCameraLauncher's callback, not in
                // onActivityResult.
                internalCameraLauncher.launch(intent, null);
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
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started. On RESULT_OK with data, it reads the captured file path from the
     * PATH extra and the rotation from ROTATION. It then opens the crop screen with
     * RESULT_IMAGE_FOR as request code, so onActivityResult's crop branch handles the result.
     */
    public ActivityResultLauncher<Intent> internalCameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(final ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                Intent intent1 = result.getData();
                if (intent1 != null) {
                    String filPath = intent1.getExtras().getString("PATH");
                    int roatation = result.getData().getExtras().getInt("ROTATION", -90);
                    CropImage.ActivityBuilder cropImageIntent = CropImage.activity(Uri.fromFile(new File(filPath)));
                    // Brings any rotation of -360 or more into 0 to 359. A missing ROTATION extra
                    // gives the default -90, and (-90 + 360) % 360 is 270; a rotation of 90 stays
                    // 90.
                    cropImageIntent.setRotationDegrees((roatation + 360) % 360);
                    cropImageIntent.setAllowRotation(true);
                    Intent i = cropImageIntent.getIntent(ChildProfileActivity.this);
                    // Uses startActivityForResult rather than a launcher, so the cropped result
                    // returns through onActivityResult.
                    ChildProfileActivity.this.startActivityForResult(i, RESULT_IMAGE_FOR);
                }
            }
        }
    });

    /**
     * Lists authorised person names comma-separated; two persons named A and B show "A, B". A null
     * list, an empty list, or a join that yields no text shows the no-persons message. A null name
     * is appended as the text "null" by StringBuilder.
     */
    private void setAuthorizedPerson() {

        if (student == null) {
            return;
        }

        if (student.getAuthorizedPersons() != null) {
            StringBuilder authSetter = new StringBuilder();
            for (AuthorizedPersons authorizedPerson : student.getAuthorizedPersons()) {
                if (authSetter.length() > 0) {
                    authSetter.append(", ");
                }
                authSetter.append(authorizedPerson.getName());
            }
            if (authSetter.toString().isEmpty())
                txtAuthorizedPersonShow.setText("There are no authorised persons added.");
            else {
                txtAuthorizedPersonShow.setText(MessageFormat.format("{0}", authSetter.toString()));
            }

        } else {
            txtAuthorizedPersonShow.setText("There are no authorised persons added.");
        }
    }

    /**
     * With no pending request, every slot shows the stored image or a placeholder. With one, each
     * slot independently shows its requested image blurred through imageBlurBinding, or falls back
     * the same way. The background fallback picks R.drawable.girl when isGender() is false and
     * R.drawable.boy when true, matching bindStudent, which labels true as male.
     */
    private void setPendingImage(final ImageRequest imageRequest) {
        if (student == null) {
            return;
        }
        if (imageRequest == null) {
            // The background is loaded with the application context, the parent photos with the
            // activity. Parent photos show the user drawable while loading and are centre-cropped
            // at 300 by 300.
            Glide.with(MainApplication.getAppContext()).load(student.getImage() != null ? student.getImage() : !student.isGender() ? R.drawable.girl : R.drawable.boy).override(400, 400).into(background);
            Glide.with(ChildProfileActivity.this).load(student.getFatherImage() != null ? student.getFatherImage() : R.drawable.father_placeholder).override(300, 300).placeholder(R.drawable.user).centerCrop().into(fatherImage);
            Glide.with(ChildProfileActivity.this).load(student.getMotherImage() != null ? student.getMotherImage() : R.drawable.mother_placeholder).placeholder(R.drawable.user).override(300, 300).centerCrop().into(motherImage);
            return;
        }

        if (imageRequest.getStudentImage() != null) {
            imageBlurBinding(DialogImageRequest.CHILD, imageRequest.getStudentImage());
        } else {
            Glide.with(MainApplication.getAppContext()).load(student.getImage() != null ? student.getImage() : !student.isGender() ? R.drawable.girl : R.drawable.boy).override(400, 400).into(background);
        }

        if (imageRequest.getFatherImage() != null) {
            imageBlurBinding(DialogImageRequest.FATHER, imageRequest.getFatherImage());
        } else {
            Glide.with(ChildProfileActivity.this).load(student.getFatherImage() != null ? student.getFatherImage() : R.drawable.father_placeholder).override(300, 300).placeholder(R.drawable.user).centerCrop().into(fatherImage);
        }
        if (imageRequest.getMotherImage() != null) {
            imageBlurBinding(DialogImageRequest.MOTHER, imageRequest.getMotherImage());
        } else {
            Glide.with(ChildProfileActivity.this).load(student.getMotherImage() != null ? student.getMotherImage() : R.drawable.mother_placeholder).placeholder(R.drawable.user).override(300, 300).centerCrop().into(motherImage);
        }
    }

    /**
     * Applies the decor view's system UI flags only on API 23 and later; older devices keep their
     * current status bar.
     */
    private void setWindowView(final int systemUiVisibility) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        }
    }

    //this method use for show dialog
    private void showDialogForProfile(int flag) {
        // The dialog returns the chosen slot through the callback. A null result leaves
        // RESULT_IMAGE_FOR unchanged and asks for no permission; only a non-null one starts the
        // permission and camera chain.
        DialogImageRequest dialogImageRequest = DialogImageRequest.newInstance(flag);
        dialogImageRequest.setOnClickListener(new TaskCallback<Integer>() {
            @Override
            public void onTaskDone(@Nullable Integer result) {
                if (result != null) {
                    RESULT_IMAGE_FOR = result;
                    permissionAsk();
                }
            }
        });
        dialogImageRequest.show(getSupportFragmentManager(), dialogImageRequest.getTag());
    }

    //below method use for crop image and view in dialog
    private void showPopupImage(String path) {

        // ShowImageDialog previews the cropped file and hands a path back through the callback;
        // the path it returns is the one compressed and uploaded.
        ShowImageDialog showImageDialog = ShowImageDialog.newInstance(path);
        showImageDialog.setClickListener(new TaskCallback<String>() {
            @Override
            public void onTaskDone(@Nullable String result) {
                imageCompressAndUpload(result);
            }
        });
        showImageDialog.show(getSupportFragmentManager(), showImageDialog.getTag());

    }

    //bind the student data with view
    public void bindStudent() {

        // Returns with no change when no student is loaded; onResume already checks this before
        // calling.
        if (this.student == null) {
            return;
        }
        // The flags are set before the icon visibility lines below. The click handlers and
        // onPrepareOptionsMenu read them later.
        IsSchoolDeactivated = student.isSchoolDeactivated();
        IsStudentDeactivated = student.isDeactivated();
        // Each text field negates AppUtil.isObjectNotNullOrEmpty to pick a fallback. A missing
        // name shows "Child Profile" as title, a missing class shows an empty string, and most
        // other fields show "Not available".
        collapsingToolbarLayout.setTitle(!AppUtil.isObjectNotNullOrEmpty(student.getName()) ? "Child Profile" : student.getName());
        admissionId.setText(!AppUtil.isObjectNotNullOrEmpty(student.getIdentifier()) ? "Not available" : student.getIdentifier());
        bloodGroup.setText(!AppUtil.isObjectNotNullOrEmpty(student.getBloodGroup()) ? "Blood Group not available" : student.getBloodGroup());
        className.setText(!AppUtil.isObjectNotNullOrEmpty(student.getClassName()) ? "" : student.getClassName());
        dateOfBirth.setText(!AppUtil.isObjectNotNullOrEmpty(student.getDateOfBirth()) ? "Not available" : AppUtil.displayDob(student.getDateOfBirth()));
        // isGender() true means male here, for both the label and the gender icon text.
        gender.setText(student.isGender() ? getResources().getString(R.string.text_male) : getResources().getString(R.string.text_female));
        genderImage.setText(student.isGender() ? getResources().getString(R.string.maleImage) : getResources().getString(R.string.femaleImage));
        fatherName.setText(!AppUtil.isObjectNotNullOrEmpty(student.getFatherName()) ? "Not available" : student.getFatherName());
        motherName.setText(!AppUtil.isObjectNotNullOrEmpty(student.getMotherName()) ? "Not available" : student.getMotherName());

        // With a country code, code and number are joined by a hyphen: code 44 and number 12345
        // show "44-12345". Without a code only the number is shown. The mother and emergency
        // contacts follow the same rule.
        if (student.getFatherCountryCode() != null) {
            fatherMobile.setText(MessageFormat.format("{0}-{1}", student.getFatherCountryCode() != null ? student.getFatherCountryCode() : "", student.getFatherContactNumber()));
        } else {
            fatherMobile.setText(student.getFatherContactNumber());
        }

        txtFatherOccupation.setText(!AppUtil.isObjectNotNullOrEmpty(student.getFatherOccupation()) ? "Not available" : student.getFatherOccupation());
        txtFatherEmail.setText(!AppUtil.isObjectNotNullOrEmpty(student.getFatherEmail()) ? "Not available" : student.getFatherEmail());
        if (student.getMotherCountryCode() != null) {
            motherMobile.setText(MessageFormat.format("{0}-{1}", student.getMotherCountryCode() != null ? student.getMotherCountryCode() : "", student.getMotherContactNumber()));
        } else {
            motherMobile.setText(student.getMotherContactNumber());
        }

        txtMotherOccupation.setText(!AppUtil.isObjectNotNullOrEmpty(student.getMotherOccupation()) ? "Not available" : student.getMotherOccupation());
        txtMotherEmail.setText(!AppUtil.isObjectNotNullOrEmpty(student.getMotherEmail()) ? "Not available" : student.getMotherEmail());
        emergencyContactName.setText(!AppUtil.isObjectNotNullOrEmpty(student.getEmergencyName()) ? "Not available" : student.getEmergencyName());
        if (student.getEmergencyCountryCode() != null) {
            emergencyContactMobile.setText(MessageFormat.format("{0}-{1}", student.getEmergencyCountryCode() != null ? student.getEmergencyCountryCode() : "", student.getEmergencyContactNo()));
        } else {
            emergencyContactMobile.setText(student.getEmergencyContactNo());
        }

        // AppUtil.getCommaData joins the group list; an empty result shows the no-groups text.
        String commaGroupList = AppUtil.getCommaData(student.getGroupList());
        if (commaGroupList.isEmpty()) {
            groups.setText("No groups available");
        } else {
            groups.setText(commaGroupList);
        }
        // A null or empty cab list shows the no-cab text; otherwise getCabText joins the cab
        // names.
        if (student.getCabList() != null && student.getCabList().size() > 0) {
            cabStatus.setText(MessageFormat.format("{0}", getCabText(student.getCabList())));
        } else {
            cabStatus.setText("No cab available");
        }
        address.setText(student.getLine1() != null ? student.getLine1() : "No Address");
        txtCaste.setText(!AppUtil.isObjectNotNullOrEmpty(student.getCaste()) ? "Not available" : student.getCaste());
        txtReligion.setText(!AppUtil.isObjectNotNullOrEmpty(student.getReligion()) ? "Not available" : student.getReligion());
        // Unlike the other fields, a missing nationality falls back to "Indian" rather than "Not
        // available".
        txtNationality.setText(!AppUtil.isObjectNotNullOrEmpty(student.getNationality()) ? "Indian" : student.getNationality());
        // The camera icons on the parent photos follow the same rule as the click handlers: shown
        // only when neither the school nor the student is deactivated.
        iconFatherImage.setVisibility(!IsSchoolDeactivated && !IsStudentDeactivated ? View.VISIBLE : View.GONE);
        iconMotherImage.setVisibility(!IsSchoolDeactivated && !IsStudentDeactivated ? View.VISIBLE : View.GONE);
        // Authorised persons are rebuilt on every bind, after the flags and texts.
        setAuthorizedPerson();
    }


    /**
     * The four bottom bar handlers all delegate to AppUtil.bottomMenuClick with their BottomClick
     * value, including CHILD_PROFILE for this screen itself.
     */
    @OnClick(R.id.bottom_child_profile_ll)
    public void menuChildProfileClick() {
        AppUtil.bottomMenuClick(this, BottomClick.CHILD_PROFILE);
    }

    @OnClick(R.id.bottom_help_ll)
    public void menuHelpClick() {
        AppUtil.bottomMenuClick(this, BottomClick.HELP);
    }

    @OnClick(R.id.bottom_home_ll)
    public void menuHomeClick() {
        AppUtil.bottomMenuClick(this, BottomClick.HOME);
    }

    @OnClick(R.id.bottom_message_ll)
    public void menuMessageClick() {
        AppUtil.bottomMenuClick(this, BottomClick.MESSAGE);
    }

    @Override
    public int getLayoutId() {
        // Layout passed to setContentView in onCreate.
        return R.layout.activity_child_profile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Branches are tested in order, so the GALLERY and CAMERA codes take precedence over
        // RESULT_IMAGE_FOR. The crop branch needs RESULT_OK. A result carrying the cropper's error
        // code that matched no earlier branch is only logged.
        super.onActivityResult(requestCode, resultCode, intent);
        // GALLERY is the gallery pick and CAMERA the camera capture. Both lead to the same crop screen,
        // keyed by the currently selected slot.
        if (requestCode == DialogImagePick.GALLERY && resultCode == Activity.RESULT_OK && intent != null) {
            // picked from gallery
            if (!ChildProfileActivity.this.isFinishing()) {
                // The gallery branch crops the returned content Uri directly, without the rotation
                // setting the HpCamera path applies.
                CropImage.ActivityBuilder cropImageIntent = CropImage.activity(intent.getData());
                cropImageIntent.setAllowRotation(true);
                startActivityForResult(cropImageIntent.getIntent(ChildProfileActivity.this), RESULT_IMAGE_FOR);
            }

        } else if (requestCode == DialogImagePick.CAMERA && resultCode == Activity.RESULT_OK) {
            // taken with the camera
            // A recreated activity no longer holds dialogImagePick, so the result is dropped.
            File imageFile = dialogImagePick != null ? dialogImagePick.getCameraFile() : null;
            if (imageFile != null) {
                CropImage.ActivityBuilder cropImageIntent = CropImage.activity(Uri.fromFile(imageFile));
                cropImageIntent.setAllowRotation(true);
                startActivityForResult(cropImageIntent.getIntent(ChildProfileActivity.this), RESULT_IMAGE_FOR);
            }

        } else if (requestCode == RESULT_IMAGE_FOR && resultCode == Activity.RESULT_OK) {
            if (!ChildProfileActivity.this.isFinishing()) {
                // A crop counts as successful only when the result extra exists and carries no
                // error. A missing intent or extra leaves it false, and nothing further happens.
                CropImage.ActivityResult result = null;
                boolean isCropSuccessful = false;
                if (intent != null) {
                    result = intent.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_RESULT);
                }
                if (result != null) {
                    if (result.getError() == null) {
                        isCropSuccessful = true;
                    } else {
                        isCropSuccessful = false;
                    }
                }

                if (isCropSuccessful) {
                    Uri imageUri = result.getUri();
                    if (imageUri != null) {
                        // FilePath.getPath turns the cropped Uri into a file path. The preview
                        // opens only when AppUtil.hasFileExtension accepts it;
                        // imageCompressAndUpload repeats the same check.
                        String imagePath = FilePath.getPath(ChildProfileActivity.this, imageUri);
                        if (AppUtil.hasFileExtension(imagePath))
                            showPopupImage(imagePath);
                    }
                }
            }
        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            // Reached for the cropper's error code from any request code that matched no earlier
            // branch; nothing is shown to the user.
            Log.e("Error", "Error Cropping Image");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored before any result can be delivered, so a crop finished after the activity
            // was recreated still matches its request code and maps to the right slot in
            // imageUpdate.
            RESULT_IMAGE_FOR = savedInstanceState.getInt("RESULT_IMAGE_FOR", 0);
        }
        setContentView(getLayoutId());
        // Binding must precede clickListener, the app bar listener and every bound-field access
        // below.
        ButterKnife.bind(this, getWindow().getDecorView());
        initSideMenu();
        // Marks the child profile entry as selected in the bottom bar and side menu views.
        txtIconChildProfile.setSelected(true);
        txtChildProfileMenu.setSelected(true);
        childProfileViewModel = new ViewModelProvider(this).get(ChildProfileViewModel.class);
        clickListener();
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The bar is fully collapsed when the absolute offset equals the total scroll
                // range; offsets between the two ends keep the previous state. The menu is
                // invalidated only when the state changes: every layout pass reports the offset,
                // and rebuilding the menu lays the toolbar out again.
                // invalidateOptionsMenu makes onPrepareOptionsMenu recolour the icons black when
                // collapsed and white when expanded.
                if (!isCollapse && Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    isCollapse = true;
                    ChildProfileActivity.this.invalidateOptionsMenu();
                    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark status bar icons while
                    // collapsed, matching the black toolbar icons. Passing 0 on expansion clears
                    // it.
                    setWindowView(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
                } else if (isCollapse && verticalOffset == 0) {
                    isCollapse = false;
                    ChildProfileActivity.this.invalidateOptionsMenu();
                    setWindowView(0);
                }
            }
        });
        // Observing starts last, once the ViewModel and views exist.
        getPendingImageRequest();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the profile menu into the inherited toolbar rather than into the menu argument.
        toolbar.inflateMenu(R.menu.menu_my_profile);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the edit_image item is handled here. It opens the slot dialog for the background
        // and is gated like the parent photos; super still runs for every item.
        if (id == R.id.edit_image) {
            MainApplication.getInstance().LogEvent("Child Profile", "Click", "change child image");
            if (!IsSchoolDeactivated && !IsStudentDeactivated) {
                showDialogForProfile(DialogImageRequest.CHILD);
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The plain edit item is always hidden on this screen.
        MenuItem menuItem = menu.findItem(R.id.edit);
        menuItem.setVisible(false);
        MenuItem img = menu.findItem(R.id.edit_image);
        // The navigation icon is tinted black when isCollapse is true and white otherwise, the
        // same rule used for the edit_image icon below.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(isCollapse ? Color.BLACK : Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
        // The edit_image item is shown and tinted only when neither flag is set; with either flag
        // it is hidden.
        if (!IsSchoolDeactivated && !IsStudentDeactivated) {
            img.setVisible(true);
            img.getIcon().setColorFilter(isCollapse ? Color.BLACK : Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        } else {
            img.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to the helper created in permissionAsk, which calls the callback registered
        // there. Before any request the helper is null and nothing is forwarded.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore the slot if the activity is recreated while the camera or
        // crop screen is open.
        outState.putInt("RESULT_IMAGE_FOR", RESULT_IMAGE_FOR);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the student on every resume, so returning from screens opened here, such as
        // AuthorizedPersonActivity, rebinds the views with what AppUtil.getStudentById returns.
        // Photo slots are not redrawn here, only by the pending-image observer.
        this.student = AppUtil.getStudentById();
        if (student != null) {
            bindStudent();
        }
    }

    @OnClick(R.id.imgAuthorizePersonUpdate)
    public void openAuthorizedPerson() {
        // Opens the authorised person screen; no deactivation check applies here.
        startActivity(new Intent(this, AuthorizedPersonActivity.class));
    }

    @OnClick(R.id.txtSendAMessageUpdate)
    public void sendMessageForUpdateChildProfile() {
        // Unlike the create-message view, opens the compose screen with no preset subject, no
        // extras and no deactivation check.
        startActivity(new Intent(getApplicationContext(), ComposeMessageActivity.class));
    }

    /**
     * Expects student and its health details to be non-null, as checked by the txtHealthDetails
     * click handler. Each text field is shown when non-blank and its row hidden otherwise, and
     * each list when non-empty. show_health_detail records whether any row was filled.
     */
    public void showDialogHealthDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        View view = this.getLayoutInflater().inflate(R.layout.dialog_health_details, null);
        builder.setView(view);

        ImageView imgEdit = view.findViewById(R.id.img_edit);
        LinearLayout layoutRegularMedicine = view.findViewById(R.id.layout_regular_medicine);
        LinearLayout layoutMedicineAllergies = view.findViewById(R.id.layout_medicine_allergies);
        LinearLayout layoutFoodAllergies = view.findViewById(R.id.layout_food_allergies);
        LinearLayout layoutOtherAllergies = view.findViewById(R.id.layout_other_allergies);
        LinearLayout layoutSpacialCondition = view.findViewById(R.id.layout_spacial_condition);
        LinearLayout layoutPhysician = view.findViewById(R.id.layout_physician);
        LinearLayout layoutPhysicianEmail = view.findViewById(R.id.layout_physician_email);
        LinearLayout layoutPhysicianContact = view.findViewById(R.id.layout_physician_contact);
        LinearLayout layoutDentist = view.findViewById(R.id.layout_dentist);
        LinearLayout layoutDentistEmail = view.findViewById(R.id.layout_dentist_email);
        LinearLayout layoutDentistContact = view.findViewById(R.id.layout_dentist_contact);
        LinearLayout layoutHospital = view.findViewById(R.id.layout_hospital);
        LinearLayout layoutHospitalEmail = view.findViewById(R.id.layout_hospital_email);
        LinearLayout layoutHospitalContact = view.findViewById(R.id.layout_hospital_contact);
        LinearLayout layoutChildHad = view.findViewById(R.id.layout_child_had);
        LinearLayout layoutSuffer = view.findViewById(R.id.layout_suffer);
        TextView txtRegularMedicine = view.findViewById(R.id.txt_regular_medicine);
        TextView txtMedicineAllergies = view.findViewById(R.id.txt_medicine_allergies);
        TextView txtFoodAllergies = view.findViewById(R.id.txt_food_allergies);
        TextView txtOtherAllergies = view.findViewById(R.id.txt_other_allergies);
        TextView txtSpacialCondition = view.findViewById(R.id.txt_spacial_condition);
        TextView txtPhysician = view.findViewById(R.id.txt_physician);
        TextView txtPhysicianEmail = view.findViewById(R.id.txt_physician_email);
        TextView txtPhysicianContact = view.findViewById(R.id.txt_physician_contact);
        TextView txtDentist = view.findViewById(R.id.txt_dentist);
        TextView txtDentistEmail = view.findViewById(R.id.txt_dentist_email);
        TextView txtDentistContact = view.findViewById(R.id.txt_dentist_contact);
        TextView txtHospital = view.findViewById(R.id.txt_hospital);
        TextView txtHospitalEmail = view.findViewById(R.id.txt_hospital_email);
        TextView txtHospitalContact = view.findViewById(R.id.txt_hospital_contact);
        TextView txtChildHad = view.findViewById(R.id.txt_child_had);
        TextView txtChildSuffer = view.findViewById(R.id.txt_child_suffer);

        boolean show_health_detail;

        HealthDetails healthDetails = student.getHealthDetails();
        show_health_detail = false;

        // checkNullEmpty trims only for the test; the shown text keeps any surrounding spaces,
        // since formatting "{0}" with a String returns it unchanged.
        if (checkNullEmpty(healthDetails.getRegularMedication())) {
            txtRegularMedicine.setText(MessageFormat.format("{0}", healthDetails.getRegularMedication()));
            show_health_detail = true;
        } else {
            layoutRegularMedicine.setVisibility(View.GONE);

        }

        if (checkNullEmpty(healthDetails.getMedicineAllergies())) {
            txtMedicineAllergies.setText(MessageFormat.format("{0}", healthDetails.getMedicineAllergies()));
            show_health_detail = true;
        } else {
            layoutMedicineAllergies.setVisibility(View.GONE);

        }

        if (checkNullEmpty(healthDetails.getFoodAllergies())) {
            txtFoodAllergies.setText(MessageFormat.format("{0}", healthDetails.getFoodAllergies()));
            show_health_detail = true;
        } else {
            layoutFoodAllergies.setVisibility(View.GONE);

        }

        if (checkNullEmpty(healthDetails.getOtherAllergies())) {
            txtOtherAllergies.setText(MessageFormat.format("{0}", healthDetails.getOtherAllergies()));
            show_health_detail = true;
        } else {
            layoutOtherAllergies.setVisibility(View.GONE);

        }

        if (checkNullEmpty(healthDetails.getSpecialCondition())) {
            txtSpacialCondition.setText(MessageFormat.format("{0}", healthDetails.getSpecialCondition()));
            show_health_detail = true;
        } else {
            layoutSpacialCondition.setVisibility(View.GONE);

        }

        if (checkNullEmpty(healthDetails.getPhysician())) {
            txtPhysician.setText(MessageFormat.format("{0}", healthDetails.getPhysician()));
            show_health_detail = true;
        } else {
            layoutPhysician.setVisibility(View.GONE);

        }

        if (checkNullEmpty(healthDetails.getPhysicianEmail())) {
            txtPhysicianEmail.setText(MessageFormat.format("{0}", healthDetails.getPhysicianEmail()));
            show_health_detail = true;
        } else {
            layoutPhysicianEmail.setVisibility(View.GONE);

        }

        if (checkNullEmpty(healthDetails.getPhysicianContactNo())) {
            txtPhysicianContact.setText(MessageFormat.format("{0}", healthDetails.getPhysicianContactNo()));
            show_health_detail = true;
        } else {
            layoutPhysicianContact.setVisibility(View.GONE);

        }

        if (checkNullEmpty(healthDetails.getDentist())) {
            txtDentist.setText(MessageFormat.format("{0}", healthDetails.getDentist()));
            show_health_detail = true;
        } else {
            layoutDentist.setVisibility(View.GONE);

        }

        if (checkNullEmpty(healthDetails.getDentistEmail())) {
            txtDentistEmail.setText(MessageFormat.format("{0}", healthDetails.getDentistEmail()));
            show_health_detail = true;
        } else {
            layoutDentistEmail.setVisibility(View.GONE);

        }

        if (checkNullEmpty(healthDetails.getDentistContactNo())) {
            txtDentistContact.setText(MessageFormat.format("{0}", healthDetails.getDentistContactNo()));
            show_health_detail = true;
        } else {
            layoutDentistContact.setVisibility(View.GONE);

        }

        if (checkNullEmpty(healthDetails.getHospital())) {
            txtHospital.setText(MessageFormat.format("{0}", healthDetails.getHospital()));
            show_health_detail = true;
        } else {
            layoutHospital.setVisibility(View.GONE);

        }

        if (checkNullEmpty(healthDetails.getHospitalEmail())) {
            txtHospitalEmail.setText(MessageFormat.format("{0}", healthDetails.getHospitalEmail()));
            show_health_detail = true;
        } else {
            layoutHospitalEmail.setVisibility(View.GONE);

        }

        if (checkNullEmpty(healthDetails.getHospitalContactNo())) {
            txtHospitalContact.setText(MessageFormat.format("{0}", healthDetails.getHospitalContactNo()));
            show_health_detail = true;
        } else {
            layoutHospitalContact.setVisibility(View.GONE);

        }


        // The two list fields are joined by AppUtil.getCommaData and count as filled when they
        // have at least one element.
        if (healthDetails.getChildHad() != null && healthDetails.getChildHad().size() > 0) {
            txtChildHad.setText(MessageFormat.format("{0}", AppUtil.getCommaData(healthDetails.getChildHad())));
            show_health_detail = true;
        } else {
            layoutChildHad.setVisibility(View.GONE);

        }

        if (healthDetails.getSuffersFrom() != null && healthDetails.getSuffersFrom().size() > 0) {
            txtChildSuffer.setText(MessageFormat.format("{0}", AppUtil.getCommaData(healthDetails.getSuffersFrom())));
            show_health_detail = true;
        } else {
            layoutSuffer.setVisibility(View.GONE);
        }

        // The dialog is built and shown only when at least one row was filled. Otherwise the same
        // warning as for missing details appears, so a details object whose fields are all blank
        // behaves like having no details.
        if (show_health_detail) {
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else {
            showToastWarning("Health details not available.");
        }

    }
}
