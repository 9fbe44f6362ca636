/*
 * Lets the user write a message with recipients, a subject, a body and up to ten attachments.
 * onCreate reads optional extras: a preset subject, two flags choosing the default recipients, and
 * a file URL to attach. It then loads the class subjects through the view model, which fills the
 * list of possible recipients. The recipient field opens a multi-select dialog over that list. The
 * send menu validates the input, asks for confirmation, builds a MessageCreateRequest, hands it to
 * a background CreateMessageTask and closes the screen. Picked files pass through attachImage into
 * attachmentFiles. AddAttachmentAdapter shares that same list, so bindImages only needs to notify
 * it.
 */
package in.welratro.parent.view.message;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.backgroundtask.CreateMessageTask;
import in.welratro.parent.enums.MessageEnum;
import in.welratro.parent.listener.OkCancelListener;
import in.welratro.parent.listener.SelectedItemListener;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.AutoCompleteModel;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.Group;
import in.welratro.parent.model.MessageCreateRequest;
import in.welratro.parent.model.Student;
import in.welratro.parent.model.SubjectClass;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.AttachmentType;
import in.welratro.parent.utils.FilePath;
import in.welratro.parent.utils.ImgCompressReturnPathAsyncTask;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.commonadapter.AddAttachmentAdapter;
import in.welratro.parent.view.dialog.ConfirmDialog;
import in.welratro.parent.view.dialog.PopUpMultiSelectFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ComposeMessageActivity extends BaseActivity {

    /**
     * Intent extra key holding a subject that is pre-filled into the subject field.
     */
    public static String SUBJECT = "in.parent.SUBJECT";
    /**
     * ADMIN and CLASS_TEACHER serve as both id and label of fixed recipients. createMessage
     * matches these ids to set request flags instead of adding them to the id lists.
     */
    private static String ADMIN = "Admin";
    private static String CLASS_TEACHER = "Class Teacher";
    /**
     * Request code for the file picker, checked in onActivityResult.
     */
    private static int GALLERY = 101;
    /**
     * The same list instance is given to AddAttachmentAdapter, so it must be changed in place and
     * never reassigned.
     */
    public ArrayList<String> attachmentFiles = new ArrayList<>();
    @BindView(R.id.edt_recipient) public EditText edtRecipient;
    @BindView(R.id.edt_subject) public EditText edtSubject;
    @BindView(R.id.edt_body) public EditText edtBody;
    @BindView(R.id.recycler) public RecyclerView recyclerView;
    private MessageViewModel messageViewModel;
    private boolean sendToAdmin = false;
    /**
     * When true, this extra preselects both Admin and Class Teacher; sendToAdmin is checked first
     * and wins if both are set.
     */
    private boolean AdminTeacherSelect = false;
    /**
     * receiverList holds every choice offered in the dialog. selectedReceiverList holds the
     * current choice, which drives both the recipient text and the request.
     */
    private ArrayList<AutoCompleteModel> receiverList = new ArrayList<>();
    private ArrayList<AutoCompleteModel> selectedReceiverList = new ArrayList<>();
    private Student _student;
    private AddAttachmentAdapter addAttachmentAdapter;
    private PermissionHelper permissionHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        initToolBar();
        messageViewModel = new ViewModelProvider(this)
            .get(MessageViewModel.class);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        addAttachmentAdapter = new AddAttachmentAdapter(this, attachmentFiles);
        recyclerView.setAdapter(addAttachmentAdapter);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String message_subject = bundle.getString(SUBJECT);

            sendToAdmin = bundle.getBoolean("sendToAdmin");
            AdminTeacherSelect = bundle.getBoolean("AdminTeacherSelect");

            if (message_subject != null) {
                edtSubject.setText(message_subject);
                // The cursor is placed after the pre-filled subject.
                edtSubject.setSelection(edtSubject.getText().length());
            }

            String url = bundle.getString(AppConstants.URL);

            if (url != null) {
                // A URL passed in the extras goes through the same checks as a picked file.
                attachImage(url);
            }
        }


        // Default recipients: sendToAdmin gives Admin only. Otherwise AdminTeacherSelect gives
        // Admin and Class Teacher. Otherwise, including when there are no extras, Class Teacher is
        // the only recipient.
        if (sendToAdmin) {
            selectedReceiverList.add(new AutoCompleteModel(ADMIN, ADMIN));
        } else if (AdminTeacherSelect) {
            selectedReceiverList.add(new AutoCompleteModel(ADMIN, ADMIN));
            selectedReceiverList.add(new AutoCompleteModel(CLASS_TEACHER, CLASS_TEACHER));
        } else {
            selectedReceiverList.add(new AutoCompleteModel(CLASS_TEACHER, CLASS_TEACHER));
        }

        edtRecipient.setText(AppUtil.getCommaData(selectedReceiverList));


        // The selected student is looked up only to offer its groups as recipients. If no id
        // matches, _student stays null and no groups are added.
        ArrayList<Student> studentList = AppUtil.getStudentList();

        if (studentList != null) {
            String selectedStudentId = AppUtil.getStudentId();
            for (Student student : studentList) {
                if (student.getId().equals(selectedStudentId)) {
                    _student = student;
                    break;
                }
            }
        }


        edtRecipient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogFilter(getResources().getString(R.string.text_select_receiver), receiverList, selectedReceiverList);
            }
        });

        // The choices load asynchronously, so receiverList stays empty until the response reaches
        // bindRecipient.
        getSubjectByClassId();
    }

    /**
     * A path without a file extension is ignored silently. Files over the 50MB check are refused
     * with a toast. Images over the 300KB check are compressed first, and every other file is
     * added by its original path.
     */
    private void attachImage(String url) {
        if (AppUtil.hasFileExtension(url)) {
            if (!AppUtil.is50MB(url)) {
                if (AppUtil.attachmentType(url) == AttachmentType.IMAGE && AppUtil.is300KB(url)) {
                    ImgCompressReturnPathAsyncTask task = new ImgCompressReturnPathAsyncTask();
                    // Compression runs in the background. Its path is added only when the callback
                    // returns a non-null result, so the attachment appears later or not at all.
                    task.listener = new ImgCompressReturnPathAsyncTask.MyListener() {

                        @Override
                        public void getResponse(String filePath) {
                            if (filePath != null) {
                                attachmentFiles.add(filePath);
                                bindImages();
                            }

                        }
                    };
                    task.execute(url);
                } else {
                    attachmentFiles.add(url);
                    bindImages();
                }
            } else {
                showToastError("File limit size: 50mb");
            }
        }
    }

    /**
     * Adds the three fixed choices, then each class subject flagged as a subject, then each of the
     * student's groups flagged as not a subject. createMessage later uses that flag to sort ids
     * into subject_ids or group_ids.
     */
    private void bindRecipient(List<SubjectClass> classSubject) {

        receiverList.add(new AutoCompleteModel(ADMIN, ADMIN));
        receiverList.add(new AutoCompleteModel(CLASS_TEACHER, CLASS_TEACHER));
        // This id is matched in createMessage to set the account flag, while the dialog shows the
        // label "Fees/Account".
        receiverList.add(new AutoCompleteModel("is_send_to_Account", "Fees/Account"));

        if (classSubject != null && classSubject.size() > 0) {
            for (SubjectClass subjectClass : classSubject) {
                receiverList.add(new AutoCompleteModel(subjectClass.getMasterSubjectId(), subjectClass.getMasterSubjectName(), true));
            }
        }

        if (_student != null && _student.getGroupList() != null) {

            for (Group group : _student.getGroupList()) {
                receiverList.add(new AutoCompleteModel(group.getId(), group.getName(), false));
            }
        }
    }


    /**
     * Maps the selection onto the request. The three fixed ids set boolean flags, and every other
     * choice goes into subject_ids or group_ids by its subject flag. For example, choosing Admin,
     * one subject and one group gives is_send_to_admin true, one subject id and one group id.
     */
    private void createMessage() {

        // The body passes through AppUtil.addNewLine before it is sent; the subject is sent as
        // typed.
        MessageCreateRequest req = new MessageCreateRequest(edtSubject.getText().toString(), AppUtil.addNewLine(edtBody.getText().toString()));

        ArrayList<String> subject_ids = new ArrayList<>();
        ArrayList<String> group_ids = new ArrayList<>();


        for (AutoCompleteModel model : selectedReceiverList) {
            if (model.getId().equals(CLASS_TEACHER)) {
                req.setIs_send_to_class(true);
            } else if (model.getId().equals(ADMIN)) {
                req.setIs_send_to_admin(true);
            } else if (model.getId().equals("is_send_to_Account")) {
                req.setIs_send_to_Account(true);
            } else {
                if (model.isSubject()) {
                    subject_ids.add(model.getId());
                } else {
                    group_ids.add(model.getId());
                }
            }
        }

        req.setGroup_ids(group_ids);
        req.setSubject_ids(subject_ids);

        // The notification id is a random number from 0 to 9998.
        req.setNotificationId(new Random().nextInt(9999));
        req.setMessageEnum(MessageEnum.CREATE);

        // Attachments are set on the request only when there are some, and the toast text tells
        // the user which kind of send has started.
        if (attachmentFiles.size() > 0) {
            req.setAttachmentFiles(attachmentFiles);
            showToastSuccess("Uploading attachments in background...");
        } else {
            showToastSuccess("Sending message...");
        }
        CreateMessageTask messageTask = new CreateMessageTask();
        messageTask.execute(req);
        // The screen closes right after the task starts and does not wait for its result.
        finish();
    }


    /**
     * The permission helper is created once, with request code 555. onRequestPermissionsResult
     * forwards the system's answer to it.
     */
    private void getImageGallery() {
        if (permissionHelper == null)
            permissionHelper = new PermissionHelper(this, PermissionHelper.getStoragePermission(), 555);

        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override public void onPermissionGranted() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*|application/pdf|video/*");

                String[] mimeTypes = {"image/*", "application/pdf", "video/*"};

                // EXTRA_MIME_TYPES lists the three accepted families: any image, PDF and any
                // video.
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                // The 50 * 1024 * 1024 value is 52,428,800 bytes and is passed to the picker as a
                // hint. attachImage still checks the chosen file's size itself.
                intent.putExtra("android.intent.extra.sizeLimit", 50L * 1024 * 1024);
                intent.addCategory(Intent.CATEGORY_OPENABLE);

                // Read and write URI grant flags are added only on API levels above 22.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }

                // The picker starts only if some app can handle the intent; otherwise the menu tap
                // has no effect.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, GALLERY);
                }
            }

            @Override public void onIndividualPermissionGranted(String[] grantedPermission) {}

            // An ordinary denial is silent; only a denial by the system shows the permission
            // toast.
            @Override public void onPermissionDenied() {}

            @Override public void onPermissionDeniedBySystem() {
                showToastError(getResources().getString(R.string.txt_allow_require_permission));
            }
        });
    }


    /**
     * Removes the first entry equal to the path and refreshes the attachment strip.
     */
    public void removeAttachment(String filePath) {
        attachmentFiles.remove(filePath);
        bindImages();
    }

    public void bindImages() {
        if (addAttachmentAdapter != null) {
            addAttachmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each emission shows results only while the activity is not finishing. It hides the progress
     * bar and passes the data list to bindRecipient, which accepts a null or empty list.
     */
    public void getSubjectByClassId() {
        showProgressBar();
        messageViewModel.getClassSubjectList(AppUtil.getSelectedStudentClassId()).observe(this, new Observer<CollectionResponse<SubjectClass>>() {
            @Override
            public void onChanged(CollectionResponse<SubjectClass> classSubjectResponse) {
                if (!isFinishing()) {
                    hideProgressBar();
                    bindRecipient(classSubjectResponse.getData());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == GALLERY && resultCode == RESULT_OK && data != null) {

            try {
                // The picker's content URI is turned into a file path. A null path attaches
                // nothing and shows an error toast.
                String filePath = FilePath.getPath(this, data.getData());
                if (filePath != null) {
                    attachImage(filePath);
                } else {
                    showToastError("Unable to attach the selected file.");
                }
            } catch (Exception e) {
                // If path resolution fails, the error is logged, nothing is attached and the user is told.
                Log.e("Error", "Exception", e);
                showToastError("Unable to attach the selected file.");
            }
        }
    }
    /**
     * The dialog receives both the full list and the current selection. Its callback replaces the
     * selection as a whole and rebuilds the recipient text from it.
     */
    private void showDialogFilter(String title, ArrayList<AutoCompleteModel> list, ArrayList<AutoCompleteModel> seletedList) {

        PopUpMultiSelectFilter filterDialog = PopUpMultiSelectFilter.newInstance(title, list, seletedList);
        filterDialog.setOnClickListener(new SelectedItemListener() {
            @Override public void onItemClick(String value, ArrayList<AutoCompleteModel> list) {
                selectedReceiverList.clear();
                selectedReceiverList.addAll(list);
                edtRecipient.setText(AppUtil.getCommaData(selectedReceiverList));
            }

        });
        filterDialog.show(getSupportFragmentManager(), "dialog_filter");
    }

    /**
     * Sending needs at least one receiver and a subject that is not blank after trimming; the body
     * may be empty.
     */
    private boolean validationCheck() {
        if (selectedReceiverList.size() == 0) {
            showSnackBarMsg("Please select a receiver.");
            return false;
        } else if (TextUtils.isEmpty(edtSubject.getText().toString().trim())) {
            showSnackBarMsg("Please enter subject.");
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_compose_message;
    }

    private void sendMessageDialogConfirm() {
        ConfirmDialog dialog = ConfirmDialog.getInstance("Send this message?", "Yes", "No", true);
        dialog.setOnClickListener(new OkCancelListener() {
            @Override public void okClick() {
                createMessage();
            }

            @Override public void cancelClick() {

            }
        });
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated into the toolbar field rather than the passed menu.
        toolbar.inflateMenu(R.menu.menu_compose_message);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (null != permissionHelper) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_attachment:
                // At 10 attachments the picker is not opened; below that it is.
                if (attachmentFiles.size() < 10) {
                    getImageGallery();
                } else {
                    showToastWarning("You cann't add more than 10 attachments.");
                }
                break;
            case R.id.sendMessage:
                if (validationCheck()) {
                    sendMessageDialogConfirm();
                }
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // The superclass is called after every case, including the ones handled here.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {


        // Back leaves at once only when both subject and body are empty. Spaces count as content,
        // and attachments or recipients alone do not bring up the confirmation.
        if (TextUtils.isEmpty(edtSubject.getText().toString()) && TextUtils.isEmpty(edtBody.getText().toString())) {
            super.onBackPressed();
        } else {
            showDialogForBack();
        }
    }

    /**
     * OK closes the screen and discards the draft; Cancel keeps the user on the screen.
     */
    public void showDialogForBack() {

        ConfirmDialog confirmDialog = ConfirmDialog.getInstance(
            getString(R.string.text_alert_send_message),
            getString(R.string.text_ok),
            getString(R.string.text_cancel),
            true
        );
        confirmDialog.setOnClickListener(new OkCancelListener() {
            @Override
            public void okClick() {
                finish();

            }

            @Override public void cancelClick() {
            }
        });

        confirmDialog.show(getSupportFragmentManager(), confirmDialog.getTag());
    }
}
