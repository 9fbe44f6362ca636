/*
 * Lets a user send a helpline message, typed as a complaint, feature suggestion or app feedback,
 * with image or file attachments, the count of three being checked before picking and after
 * compression. onCreate binds views, wires the send and attachment buttons and hides the send area
 * for deactivated students. Attach taps go through a permission request to the image-pick dialog,
 * whose results come back in onActivityResult and are appended to attachmentFiles. That list is
 * shared with AddAttachmentAdapter, so each change to it is followed by notifyDataSetChanged.
 * Sending builds a request map, posts it with the list through SuggestionViewModel and resets the
 * form on success.
 */
package in.welratro.parent.view.helpline;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.Student;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.AttachmentType;
import in.welratro.parent.utils.FilePath;
import in.welratro.parent.utils.ImgCompressReturnPathAsyncTask;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.commonadapter.AddAttachmentAdapter;
import in.welratro.parent.view.dialog.DialogImagePick;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HelpLineActivity extends BaseActivity {

  @BindView(R.id.edt_feedback)
  public EditText edtFeedback;
  @BindView(R.id.btn_send)
  public ImageView btnSend;
  @BindView(R.id.btn_attachment)
  public ImageView btnAttachment;
  @BindView(R.id.radio_group)
  public RadioGroup radioGroup;
  @BindView(R.id.recycler_view)
  public RecyclerView recyclerView;
  @BindView(R.id.txt_not_active)
  public TextView txtNoActive;
  @BindView(R.id.layoutSend)
  public RelativeLayout layoutSend;

  /**
   * Obtained in onCreate through ViewModelProvider, so it is scoped to this activity.
   */
  public SuggestionViewModel suggestionViewModel;
  /**
   * The same list object is handed to AddAttachmentAdapter, which is why callers change it in
   * place and then notify the adapter instead of replacing it.
   */
  public ArrayList<String> attachmentFiles = new ArrayList<>();
  private AddAttachmentAdapter addAttachmentAdapter;
  /**
   * Created lazily on the first attach tap with request code 555 and then reused;
   * onRequestPermissionsResult forwards to it only once it exists.
   */
  public PermissionHelper permissionHelper;
  /**
   * Created lazily after permission is granted and kept, because onActivityResult reads the camera
   * file from this same instance.
   */
  public DialogImagePick dialogImagePick;

  /**
   * Paths without a file extension are ignored. Images for which is300KB is true are handed to a
   * background task and the compressed path is added in its callback; any other file is added
   * straight away.
   */
  private void attachImage(String path) {
    if (AppUtil.hasFileExtension(path)) {
      // Large images are compressed before being attached
      if (AppUtil.attachmentType(path) == AttachmentType.IMAGE && AppUtil.is300KB(path)) {
        ImgCompressReturnPathAsyncTask imgCompressReturnPathAsyncTask = new ImgCompressReturnPathAsyncTask();
        imgCompressReturnPathAsyncTask.listener =
            new ImgCompressReturnPathAsyncTask.MyListener() {
              @Override
              public void getResponse(String path) {
                // A null path from the compression task attaches nothing. The limit of three is
                // checked again here because the list can change while compression runs.
                if (path != null) {
                  if (attachmentFiles.size() >= 3) {
                    showToastWarning(MessageFormat.format(getResources().getString(
                        R.string.txt_cannot_add_image), 3));
                    return;
                  }
                  attachmentFiles.add(path);
                  bindImages();
                }
              }
            };
        imgCompressReturnPathAsyncTask.execute(path);
      } else {
        attachmentFiles.add(path);
        bindImages();
      }
    }
  }

  /**
   * Either deactivation flag hides the send area and shows the notice, and the school message wins
   * when both flags are true. With no student found, only the send area is made visible and the
   * notice keeps the visibility the layout gives it.
   */
  private void checkActive() {
    Student student = AppUtil.getStudentById();
    if (student != null) {
      layoutSend.setVisibility((student.isSchoolDeactivated() || student.isDeactivated())
          ? View.GONE : View.VISIBLE);
      txtNoActive.setVisibility((student.isSchoolDeactivated() || student.isDeactivated())
          ? View.VISIBLE : View.GONE);
      txtNoActive.setText(student.isSchoolDeactivated() ? getResources().getString(
          R.string.txt_school_deactivate) :
          getResources().getString(R.string.text_child_deactivated_for_fee));
    } else {
      layoutSend.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The type flag depends on an exact, case-sensitive match of the radio label, so a label such as
   * 'complain' adds no type flag; the body, helpline marker, student id and school id are sent
   * either way.
   */
  private Map<String, Object> getRequest(String feedback, String checkedRadioButtonText) {
    Map<String, Object> request = new HashMap<>();
    request.put("body", feedback);
    request.put("is_helpline_message", true);
    switch (checkedRadioButtonText) {
      case "Complain":
        request.put("is_complain", true);
        break;
      case "Feature Suggestion":
        request.put("is_feature_suggestion", true);
        break;
      case "App Feedback":
        request.put("is_app_feedback", true);
        break;
    }
    request.put("student_id", AppUtil.getStudentId());
    request.put("selected_school_id", AppUtil.getSchoolId());
    return request;
  }

  /**
   * Each tap requests permissions through the same helper; the dialog opens only from
   * onPermissionGranted, so a denial leaves the attachment list unchanged.
   */
  private void permissionCheck() {
    if (permissionHelper == null) {
      permissionHelper = new PermissionHelper(this,
          PermissionHelper.getStoragePermissionWithCamera(), 555);
    }
    permissionHelper.request(new PermissionHelper.PermissionCallback() {
      @Override
      public void onPermissionGranted() {
        if (dialogImagePick == null) {
          dialogImagePick = new DialogImagePick(HelpLineActivity.this);
        }
        dialogImagePick.show();
      }

      @Override
      public void onIndividualPermissionGranted(String[] grantedPermissions) {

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


  /**
   * Each call observes a new LiveData from the view model. The progress bar shown here is hidden
   * only inside onChanged, and only while the activity is not finishing.
   */
  private void sendSuggestion(String feedback, String checkedRadioButtonText) {
    showProgressBar();
    suggestionViewModel.sendSuggestionToHp(getRequest(feedback, checkedRadioButtonText),
        attachmentFiles).observe(this, new Observer<CommonModel>() {
      @Override
      public void onChanged(CommonModel commonModel) {
        if (!isFinishing()) {
          hideProgressBar();
          // Error responses are handled first: a throwable goes to onFailureHandle, otherwise the
          // error's status is shown. Only without an error is the status message compared,
          // ignoring case, so 'SUCCESS' and 'success' both clear the form.
          if (commonModel.getBaseErrorResponse() != null) {
            if (commonModel.getBaseErrorResponse().getThrowable() != null) {
              onFailureHandle(commonModel.getBaseErrorResponse().getThrowable());
            } else {
              showError(commonModel.getBaseErrorResponse().getStatus());
            }
          } else if (commonModel.getStatusMessage().equalsIgnoreCase("Success")) {
            showToastSuccess(
                getResources().getString(R.string.txt_thank_share_feedback));
            edtFeedback.setText("");
            // Clearing in place keeps the adapter's list reference valid; notifying afterwards
            // removes the attachment items from the list view.
            attachmentFiles.clear();
            addAttachmentAdapter.notifyDataSetChanged();
          } else if (commonModel.getStatusMessage().equalsIgnoreCase("Failed")) {
            showToastWarning(
                AppUtil.getMapFirstValue(commonModel.getFieldErrorMessageMap()));
          } else {
            showToastWarning(getResources().getString(R.string.tryAgain));
          }
        }
      }
    });
  }


  /**
   * Order matters: the layout is set before ButterKnife binds, and the adapter exists before the
   * click listeners are wired, so bindImages and the success path of sendSuggestion find it
   * non-null.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    ButterKnife.bind(this, getWindow().getDecorView());
    initToolBar();
    suggestionViewModel = new ViewModelProvider(this).get(SuggestionViewModel.class);
    recyclerView.setLayoutManager(new LinearLayoutManager(HelpLineActivity.this,
        LinearLayoutManager.HORIZONTAL, false));
    addAttachmentAdapter = new AddAttachmentAdapter(this, attachmentFiles);
    recyclerView.setAdapter(addAttachmentAdapter);
    btnSend.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Blank or whitespace-only text shows a snackbar instead of sending; the body that is sent
        // is trimmed.
        if (!edtFeedback.getText().toString().trim().isEmpty()) {
          // With no button checked the group returns -1, findViewById gives null, and the request
          // falls back to 'App Feedback'.
          RadioButton radioButton = findViewById(radioGroup.getCheckedRadioButtonId());
          String checkedRadioButtonText =
              radioButton != null ? radioButton.getText().toString() : "App Feedback";
          sendSuggestion(edtFeedback.getText().toString().trim(), checkedRadioButtonText);
        } else showSnackBarMsg("Please enter Suggestion");
      }
    });
    btnAttachment.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The limit is checked before asking for permission, so at three attachments no dialog
        // opens.
        if (attachmentFiles.size() < 3) {
          permissionCheck();
        } else {
          showToastWarning(MessageFormat.format(getResources().getString(
              R.string.txt_cannot_add_image), 3));
        }
      }
    });
    checkActive();
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The branch reading data.getData() needs a non-null intent. The other branch reads the file
    // from dialogImagePick, which exists only after permissionCheck was granted. Exceptions in
    // the first are logged and shown to the user; in the second they are only logged.
    if (requestCode == DialogImagePick.GALLERY && resultCode == RESULT_OK
        && null != data) {
      try {
        String filePath = FilePath.getPath(HelpLineActivity.this, data.getData());
        attachImage(filePath);
      } catch (Exception e) {
        Log.e("Error", "Exception", e);
        showToastWarning(getResources().getString(R.string.tryAgain));
      }
    } else if (requestCode == DialogImagePick.CAMERA && resultCode == RESULT_OK) {
      try {
        File cameraFile = dialogImagePick.getCameraFile();
        // A null camera file leaves the attachment list unchanged.
        if (cameraFile != null) attachImage(cameraFile.getPath());
      } catch (Exception e) {
        Log.d("Error", "Exception");
        showToastWarning(getResources().getString(R.string.tryAgain));
      }
    }
  }

  /**
   * Skips the refresh while the adapter has not been created yet.
   */
  public void bindImages() {
    if (addAttachmentAdapter != null) addAttachmentAdapter.notifyDataSetChanged();
  }

  /**
   * ArrayList.remove removes only the first entry equal to filePath; a path not in the list
   * changes nothing but still refreshes the adapter.
   */
  public void removeAttachment(String filePath) {
    attachmentFiles.remove(filePath);
    bindImages();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * The super call runs first; the helper gets the result only if an attach tap has already
   * created it.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (permissionHelper != null)
      permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_help_line;
  }
}
