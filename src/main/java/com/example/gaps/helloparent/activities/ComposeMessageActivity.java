/*
 * Lets the user write a message with a subject, a body, up to three compressed image attachments
 * and a set of recipients, then posts it to the server as a multipart request. onCreate reads
 * intent extras to prefill a reply subject or a response template, or to start a five-step
 * showcase tutorial. It also sets the starting recipient flags and finds the current student,
 * either among the logged-in user's students or from the server. The recipient dialog edits the
 * shared state that the send request later reads: sendToClassTeacher, sendToAdmin, the groupId
 * list and the spinnerGroupsList labels. Tapping send checks that a recipient is chosen, shows a
 * progress dialog and runs the validator, whose success callback builds and enqueues the request.
 */
package com.example.gaps.helloparent.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.BaseEntity;
import com.example.gaps.helloparent.domain.Group;
import com.example.gaps.helloparent.domain.Message;
import com.example.gaps.helloparent.domain.Student;
import com.example.gaps.helloparent.domain.User;
import com.example.gaps.helloparent.services.MessageService;
import com.example.gaps.helloparent.services.UserService;
import com.example.gaps.helloparent.utility.AppProgressDialog;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.FilePath;
import com.example.gaps.helloparent.utility.ImgCompressReturnByteAsyncTask;
import com.example.gaps.helloparent.utility.PermissionHelper;
import com.example.gaps.helloparent.utility.ToolbarActionItemTarget;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the Saripaar validation listener, so the validate() call in onOptionsItemSelected ends
 * in either onValidationSucceeded or onValidationFailed.
 */
public class ComposeMessageActivity extends BaseActivity implements Validator.ValidationListener {

    /**
     * The NotEmpty rule makes the validator reject an empty subject. The body has no rule, so an
     * empty body passes validation.
     */
    @BindView(R.id.messageSubject) @NotEmpty(message = "Please enter subject") EditText msgSubject;
    @BindView(R.id.messageBody) EditText msgBody;
    @BindView(R.id.attachment1) ImageView attachment1;
    @BindView(R.id.attachment2) ImageView attachment2;
    @BindView(R.id.attachment3) ImageView attachment3;
    @BindView(R.id.sendTo) TextView sendTo;
    @BindView(R.id.chooseRecepients) TextView chooseRecipients;
    @BindView(R.id.attachmentIcon) TextView attachmentIcon;
    @BindView(R.id.text_to) TextView text_to;
    @BindView(R.id.text_subject) TextView text_subject;
    @BindView(R.id.text_message) TextView text_message;
    @BindView(R.id.text_attachment) TextView text_attachment;


    /**
     * Recipient flags are sent to the server as the strings "true" or "false". By default only the
     * class teacher is selected; onCreate changes this from the sendToAdmin and AdminTeacherSelect
     * extras, and the dialog check boxes change it later.
     */
    private Boolean sendToClassTeacher = true;
    private Boolean sendToAdmin = false;
    private Boolean AdminTeacherSelect = false;

    /**
     * Ids of the ticked classroom groups, which getGroupIds joins for the request.
     */
    private ArrayList<String> groupId= new ArrayList<>();
    /**
     * Labels shown in the sendTo field. The dialog listeners add and remove entries here in step
     * with the flags and groupId, and addSenders reads the list.
     */
    private ArrayList<String> spinnerGroupsList = new ArrayList<>();

    private Message _message;
    private Student _student;

    private UserService _userService = new UserService();
    /**
     * Compressed image bytes for each attachment slot. Each stays null until the matching picker
     * result has been compressed in bindImages.
     */
    private byte[] byteAttachment1;
    private byte[] byteAttachment2;
    private byte[] byteAttachment3;

    private MessageService _messageService = new MessageService();
    private Validator _validator;

    /**
     * Holds at most one progress dialog; showProgressBarForMessage replaces it and
     * hideProgressBarForMessage clears it.
     */
    protected AppProgressDialog messageProgressDialog;

    /**
     * Tutorial steps. Each one is built only when the button of the previous step is pressed.
     */
    ShowcaseView recipientsSV,subjectSV,bodySV,attachmentsSV,sendSV;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_message);
        ButterKnife.bind(this);
        MainApplication.getInstance().trackScreenView("Create Message");
        initToolbar();


        // The validator checks the annotated fields of this activity (here the subject) and
        // reports back to this listener.
        _validator = new Validator(this);
        _validator.setValidationListener(this);

        MainApplication.getInstance().setFontRegular(text_to);
        MainApplication.getInstance().setFontRegular(text_subject);
        MainApplication.getInstance().setFontRegular(text_message);
        MainApplication.getInstance().setFontRegular(text_attachment);
        MainApplication.getInstance().setFontRegular(sendTo);
        MainApplication.getInstance().setFontRegular(msgSubject);
        MainApplication.getInstance().setFontRegular(msgBody);
        MainApplication.getInstance().setFontIconMoon(chooseRecipients);
        MainApplication.getInstance().setFontIconMoon(attachmentIcon);

        // At most one of the three branches below runs. A message to reply to takes precedence
        // over a prefilled response, and a prefilled response takes precedence over the tutorial.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String message = extras.getString("message");
            final String responseText = extras.getString("responseText");
            final String responseTitle = extras.getString("responseTitle");
            // Bundle.getBoolean returns false for a missing key, so an intent without these extras
            // leaves admin sending and the tutorial off.
            Boolean isMessageTutorial = extras.getBoolean("isMessageTutorial");
            sendToAdmin = extras.getBoolean("sendToAdmin");
            AdminTeacherSelect = extras.getBoolean("AdminTeacherSelect");
            if (message != null) {
                // The extra holds a JSON string that is parsed into a Message; bindMessage then
                // fills the subject from it.
                _message = BaseEntity.fromJson(extras.getString("message"), Message.class);
                bindMessage();
            } else if(responseText!=null && responseTitle!=null) {
                msgSubject.setText(responseTitle);
                // Moves the cursor to the end of the prefilled subject so the user can keep
                // typing.
                msgSubject.setSelection(msgSubject.getText().length());
                msgBody.setText(responseText);
            }
            else if(isMessageTutorial) {
                createMessageTutorial();
            }
        }
        msgSubject.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Strips one leading space per call. Because setText fires this listener again, "  Hi"
            // becomes " Hi" and then "Hi", so any run of leading spaces is removed.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The subject may not start with a space
                String str = s.toString();
                boolean flag = false;
                if (str.startsWith(" ")) {
                    str = str.replaceFirst(" ", "");
                    flag = true;
                }
                if (flag) {
                    msgSubject.setText(str);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        chooseRecipients.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSpinnerGroups();
            }
        });

        // This default label matches sendToClassTeacher starting as true.
        spinnerGroupsList.add("Class Teacher");

        // Admin-only mode replaces the default label with "Admin" and turns off the teacher flag.
        if (sendToAdmin){
            sendTo.setText("Admin");
            spinnerGroupsList.clear();
            spinnerGroupsList.add("Admin");
            sendToClassTeacher=false;
        }
        // This block runs after the admin block. When both extras are true, it wins and selects
        // both the teacher and the admin.
        if (AdminTeacherSelect){
            sendTo.setText("Class Teacher, Admin");
            spinnerGroupsList.clear();
            spinnerGroupsList.add("Class Teacher");
            spinnerGroupsList.add("Admin");
            sendToAdmin = true;
            sendToClassTeacher=true;
        }

        User user = AppUtil.getUser();
        // The student is looked up by id among the logged-in user's students. If none matches,
        // _student stays null and is fetched from the server.
        if (user != null && user.Students != null) {
            String studentId = AppUtil.getStudentId();
            for (Student student : user.Students) {
                if (student.Id.equals(studentId)) {
                    this._student = student;
                    break;
                }
            }
        }
        // Without a student, the recipient dialog shows only the teacher and admin boxes until the
        // server lookup fills _student.
        if (_student == null) {
            getStudentById();
        }
    }

    /**
     * Chains five ShowcaseViews. Each step's button hides that step and builds the next one; the
     * last step shows "Got it" and clears tutorialOpened, which lets back presses work again.
     */
    public void createMessageTutorial() {
        // While tutorialOpened is true, onBackPressed does nothing.
        tutorialOpened=true;
        final RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lps.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // The button margin is 12 dp converted to pixels and truncated by intValue. At density 2.0
        // it is 24 px; at 2.75 it is 33 px.
        float densityDpiAsFloat = getResources().getDisplayMetrics().density;
        Integer buttonMargin = Float.valueOf(densityDpiAsFloat * 12).intValue();
        lps.setMargins(buttonMargin, buttonMargin, buttonMargin, buttonMargin);

        ViewTarget recipientsTarget = new ViewTarget(R.id.chooseRecepients, this);
        ViewTarget subjectTarget = new ViewTarget(R.id.messageSubject, this);
        ViewTarget bodyTarget = new ViewTarget(R.id.messageBody, this);
        ViewTarget attachmentsTarget = new ViewTarget(R.id.attachmentsLayout, this);
        // Points the last step at the send action in the toolbar menu rather than at a view in the
        // layout.
        ToolbarActionItemTarget sendTarget = new ToolbarActionItemTarget (toolbar,R.id.sendMessage);

        // blockAllTouches keeps the user from using the screen behind each step until its button
        // is pressed.
        recipientsSV = new ShowcaseView.Builder(this)
                .withMaterialShowcase()
                .setTarget(recipientsTarget)
                .setContentTitle("Create Message")
                .setContentText("Tap here to select the relevant receipent for your message.")
                .setStyle(R.style.CustomShowcaseTheme2)
                .replaceEndButton(R.layout.custom_button)
                .blockAllTouches()
                .build();
        recipientsSV.setButtonPosition(lps);
        recipientsSV.overrideButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recipientsSV.hide();
                subjectSV = new ShowcaseView.Builder(ComposeMessageActivity.this)
                        .withMaterialShowcase()
                        .setTarget(subjectTarget)
                        .setContentTitle("Create Message")
                        .setContentText("Type you message subject here.")
                        .setStyle(R.style.CustomShowcaseTheme2)
                        .replaceEndButton(R.layout.custom_button)
                        .blockAllTouches()
                        .build();
                subjectSV.setButtonPosition(lps);
                subjectSV.overrideButtonClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        subjectSV.hide();
                        bodySV = new ShowcaseView.Builder(ComposeMessageActivity.this)
                                .withMaterialShowcase()
                                .setTarget(bodyTarget)
                                .setContentTitle("Create Message")
                                .setContentText("Type you message body here.")
                                .setStyle(R.style.CustomShowcaseTheme2)
                                .replaceEndButton(R.layout.custom_button)
                                .blockAllTouches()
                                .build();
                        bodySV.setButtonPosition(lps);
                        bodySV.overrideButtonClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bodySV.hide();
                                attachmentsSV = new ShowcaseView.Builder(ComposeMessageActivity.this)
                                        .withMaterialShowcase()
                                        .setTarget(attachmentsTarget)
                                        .setContentTitle("Create Message")
                                        .setContentText("Tap here to add attachments to your message.")
                                        .setStyle(R.style.CustomShowcaseTheme2)
                                        .replaceEndButton(R.layout.custom_button)
                                        .blockAllTouches()
                                        .build();
                                attachmentsSV.setButtonPosition(lps);
                                attachmentsSV.overrideButtonClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        attachmentsSV.hide();
                                        sendSV = new ShowcaseView.Builder(ComposeMessageActivity.this)
                                                .withMaterialShowcase()
                                                .setTarget(sendTarget)
                                                .setContentTitle("Create Message")
                                                .setContentText("Tap here to send your message.")
                                                .setStyle(R.style.CustomShowcaseTheme2)
                                                .replaceEndButton(R.layout.custom_button)
                                                .blockAllTouches()
                                                .build();
                                        sendSV.setButtonPosition(lps);
                                        sendSV.setButtonText("Got it");
                                        sendSV.overrideButtonClick(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                sendSV.hide();
                                                tutorialOpened=false;
                                            }
                                        });
                                    }
                                });
                            }
                        });

                    }
                });
            }
        });
    }

    private void bindMessage() {
        // MessageFormat inserts the original subject after "Re: ". A null subject is formatted as
        // "null".
        msgSubject.setText(MessageFormat.format("Re: {0}", _message.Subject));
    }

    /**
     * Requests the current student asynchronously. A non-success response or a network failure
     * sends the same request again straight away; retries stop only when the activity is
     * finishing. A successful response with an empty body leaves _student unchanged.
     */
    public void getStudentById() {
        _userService.getStudentById(AppUtil.getStudentId()).enqueue(new retrofit2.Callback<Student>() {
            @Override
            public void onResponse(Call<Student> call, Response<Student> response) {
                if (isFinishing()) return;
                if (response.isSuccessful()) {
                    Student student = response.body();
                    if (student != null) {
                        _student = student;
                    }
                } else {
                    getStudentById();
                }
            }

            @Override
            public void onFailure(Call<Student> call, Throwable t) {
                if (isFinishing()) return;
                getStudentById();
            }
        });
    }
    /**
     * Builds the recipient dialog again each time it opens. The teacher and admin boxes start from
     * the current flags, and a group box starts ticked if its id is in groupId. Every tick updates
     * the shared state at once, and setCancelable(false) leaves Done as the only way out.
     */
    public void setSpinnerGroups() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialog = View.inflate(this, R.layout.dialog_select_group, null);
        builder.setView(dialog);
        builder.setCancelable(false);

        AlertDialog alertDialog = builder.create();
        // The dialog is shown before it is filled; all its views are looked up on the inflated
        // layout.
        alertDialog.show();

        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.groupsLayout);
        ImageView btn_done = (ImageView) dialog.findViewById(R.id.btnDone);
        TextView txt_title = (TextView)dialog.findViewById(R.id.title);
        MainApplication.getInstance().setFontRegular(txt_title);
        if (linearLayout == null) return;

        CheckBox teacher = new CheckBox(this);
        MainApplication.getInstance().setFontRegular(teacher);
        teacher.setText(R.string.text_class_teacher);
        teacher.setChecked(sendToClassTeacher);
        linearLayout.addView(teacher);

        CheckBox admin = new CheckBox(this);
        MainApplication.getInstance().setFontRegular(admin);
        admin.setText(R.string.text_admin);
        admin.setChecked(sendToAdmin);
        linearLayout.addView(admin);

        // These listeners are attached after setChecked, so setting the starting state does not
        // add labels a second time.
        teacher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sendToClassTeacher = isChecked;
                if(isChecked) {
                    spinnerGroupsList.add("Class Teacher");
                    }
                else{
                    spinnerGroupsList.remove("Class Teacher");
                    }
               }
       });
        admin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
              sendToAdmin = isChecked;
                  if(isChecked) {
                      spinnerGroupsList.add("Admin");
                  }else{
                      spinnerGroupsList.remove("Admin");
                  }
            }
        });

        // Group boxes appear only once _student and its groups are loaded. This also guarantees
        // that changeGroupIds has a student to search.
        if (_student != null && _student.Groups != null && _student.Groups.size() > 0) {
            for (int i = 0; i < _student.Groups.size(); i++) {
                final Group classroom = _student.Groups.get(i);
                final CheckBox checkBox = new CheckBox(this);
                MainApplication.getInstance().setFontRegular(checkBox);
                checkBox.setText(classroom.Name);
                linearLayout.addView(checkBox);

                // The listener is attached after this, so pre-ticking a box already in groupId
                // does not add its id and label again.
                if(groupId.contains(classroom.Id)) {
                    checkBox.setChecked(true);
                }
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // Groups are matched by their visible name. If two groups share a name,
                        // ticking either box toggles both ids.
                        changeGroupIds(checkBox.getText().toString(), isChecked);
                    }
                });
            }
        }
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSenders();
                alertDialog.dismiss();
            }
        });
    }
    /**
     * Joins the labels with ", ". For example, ["Class Teacher", "Maths"] becomes "Class Teacher,
     * Maths", and an empty list clears the field.
     */
    public void addSenders(){
        StringBuilder sb = new StringBuilder();
        for (String s : spinnerGroupsList) {
            if (sb.length() > 0) sb.append(", ");
                sb.append(s);
        }
        sendTo.setText(sb.toString());
    }

    /**
     * Needs _student to be non-null. It is called only from group boxes, which exist only after
     * the student has loaded. Every group whose Name equals name is added to or removed from both
     * lists.
     */
    public void changeGroupIds(String name, Boolean isChecked) {
        for (Group classroom : _student.Groups) {
            if (classroom.Name.equals(name) && isChecked) {
                groupId.add(classroom.Id);
                spinnerGroupsList.add(classroom.Name);
            }else if (classroom.Name.equals(name) && !isChecked) {
                groupId.remove(classroom.Id);
                spinnerGroupsList.remove(classroom.Name);
            }
        }
    }

    /**
     * Joins the ids with commas and no spaces, so ["a1", "b2"] gives "a1,b2". An empty list gives
     * an empty string.
     */
    public String getGroupIds() {
        StringBuilder sb = new StringBuilder();
        for (String s : groupId) {
            if (sb.length() > 0) sb.append(",");
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * The request codes 111, 222 and 333 choose the attachment slot; onActivityResult and
     * bindImages map them back to the image and byte fields.
     */
    @OnClick(R.id.attachment1)
    public void selectImage1() {
        getImageGallery(111);
    }

    @OnClick(R.id.attachment2)
    public void selectImage2() {
        getImageGallery(222);
    }

    @OnClick(R.id.attachment3)
    public void selectImage3() {
        getImageGallery(333);
    }

    /**
     * Kept in a field so that onRequestPermissionsResult can pass the system's answer to the
     * helper that made the request. Each picker tap replaces it.
     */
    PermissionHelper permissionHelper;
    private void getImageGallery(final int pass) {
        permissionHelper = new PermissionHelper(ComposeMessageActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 444);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {

            @Override
            public void onPermissionGranted() {
                Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // API 23 and above gets the flag that grants read access to the picked image URI.
                if (Build.VERSION.SDK_INT > 22) {
                    pickPhoto.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                // The slot's code is used as the request code, so the result arrives in
                // onActivityResult tagged with the slot.
                startActivityForResult(pickPhoto, pass);
            }

            @Override
            public void onPermissionDeniedBySystem() {
                showToastError(getResources().getString(R.string.txt_allow_require_permission));
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {

            }

            @Override
            public void onPermissionDenied() {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the latest helper; before any picker tap there is none, and the
        // result is only handled by the base class.
        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only picker results for the three slots with RESULT_OK are handled, so a cancelled pick
        // leaves the slot as it was.
        if ((requestCode == 111 || requestCode == 222 || requestCode == 333) && resultCode == RESULT_OK) {
            if (data == null) return;

            try {
                // Turns the picked URI into a file path. A null path or any exception is only
                // logged, and the slot is left unchanged.
                String path = FilePath.getPath(this, data.getData());
                if(path != null) {
                    bindImages(requestCode, path);
                }
            } catch (Exception ex) {
                Log.d("Error","Exception");
            }
        }
    }

    private void bindImages(final int requestCode, final String path) {
       if(path == null){
           return;
       }

        // Compresses the image in the background and delivers the bytes to the listener.
        ImgCompressReturnByteAsyncTask imgComp = new ImgCompressReturnByteAsyncTask();
        imgComp.listener = new ImgCompressReturnByteAsyncTask.MyListener() {
            @Override
            public void getResponse(byte[] response) {
                // An empty or null result keeps the slot's previous bytes and preview.
                if (response == null || response.length == 0) return;
                switch (requestCode) {
                    case 111:
                        byteAttachment1 = response;
                        // The preview is loaded from the original file, resized to 200 by 200,
                        // while the compressed bytes are what get uploaded.
                        Glide.with(MainApplication.getAppContext()).load(path).apply(new RequestOptions().override(200, 200)).into(attachment1);
                        break;
                    case 222:
                        byteAttachment2 = response;
                        Glide.with(MainApplication.getAppContext()).load(path).apply(new RequestOptions().override(200, 200)).into(attachment2);
                        break;
                    case 333:
                        byteAttachment3 = response;
                        Glide.with(MainApplication.getAppContext()).load(path).apply(new RequestOptions().override(200, 200)).into(attachment3);
                        break;
                }
            }
        };
        imgComp.execute(path);
    }

    @Override
    public void onValidationSucceeded() {
        // Runs only after the subject has passed validation; the recipient check already happened
        // in onOptionsItemSelected.
        MainApplication.getInstance().trackEvent("Message", "Create", "try create message");
        // The dialog shown by onOptionsItemSelected is replaced here, so only one stays tracked.
        showProgressBarForMessage();
        // The flags, group ids, subject and body are sent as text parts, and each attachment slot
        // is sent as a named JPEG part from its bytes.
        _messageService.composeNewMessage(
                AppUtil.getStudentId(),
                AppUtil.getRequestBody(String.valueOf(sendToClassTeacher)),
                AppUtil.getRequestBody(String.valueOf(sendToAdmin)),
                AppUtil.getRequestBody(getGroupIds()),
                AppUtil.getRequestBody(msgSubject.getText().toString()),
                AppUtil.getRequestBody(AppUtil.addnewLine(msgBody.getText().toString())),
                null,
                AppUtil.getMultiPartByByte("attachment1", "attachment1.jpg", byteAttachment1),
                AppUtil.getMultiPartByByte("attachment2", "attachment2.jpg", byteAttachment2),
                AppUtil.getMultiPartByByte("attachment3", "attachment3.jpg", byteAttachment3),
                null
        ).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Skips all UI work if the activity is already closing when the reply arrives.
                if (isFinishing()) return;
                hideProgressBarForMessage();

                if (response.isSuccessful()) {

                    // On success the user is sent to the messages list, and this screen is
                    // finished so back does not return to the draft.
                    showToastSuccess(getResources().getString(R.string.txt_message_send_successfully));
                    Intent intent = new Intent(getApplicationContext(), MessagesActivity.class);
                    startActivity(intent);
                    ComposeMessageActivity.this.finish();
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (isFinishing()) return;
                hideProgressBarForMessage();
                onFailureHandle(t);
            }
        });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Hides the dialog that onOptionsItemSelected showed before validation started.
        hideProgressBarForMessage();
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Errors on text fields appear inline on the field; any other error is shown as a
            // toast.
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                showToastError(message);
            }
        }
    }

    /**
     * Dismisses any dialog already showing before creating a new one, so the field never loses
     * track of a visible dialog.
     */
    private void showProgressBarForMessage() {
        if (messageProgressDialog != null && messageProgressDialog.isShowing()) {
            hideProgressBarForMessage();
        }
        messageProgressDialog = new AppProgressDialog(this, "Sending message...Please wait");
        messageProgressDialog.show();
    }

    /**
     * Clears the field only when a dialog is showing, so calling this twice does nothing the
     * second time.
     */
    private void hideProgressBarForMessage() {
        if (messageProgressDialog != null && messageProgressDialog.isShowing()) {
            messageProgressDialog.dismiss();
            messageProgressDialog = null;
        }
    }
    @Override
    public void onBackPressed() {
        // Back is ignored while the tutorial is open; otherwise the user is asked to confirm
        // leaving.
        if(!tutorialOpened) {
            showDialogForBack(getString(R.string.text_alert_send_message), getResources().getString(R.string.txt_yes), getResources().getString(R.string.txt_no));
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The menu is inflated into the toolbar itself rather than into the menu passed in, and
        // the tutorial's send target looks up this item in the toolbar.
        toolbar.inflateMenu(R.menu.menu_compose_message);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.sendMessage:
                // At least one recipient is required: a ticked group, the class teacher or the
                // admin. The progress dialog is shown before validation, and onValidationFailed
                // hides it again if the subject is empty.
                if(groupId.size() == 0 && !sendToClassTeacher && !sendToAdmin) {
                    showToastError("Please a select a recipient.");
                }
                else {
                    showProgressBarForMessage();
                    _validator.validate();
                }
                break;
            // The toolbar's home arrow goes through the same confirm-on-back path as the hardware
            // back button.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
