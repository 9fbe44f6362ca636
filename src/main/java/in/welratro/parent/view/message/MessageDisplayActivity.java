/*
 * Shows one message fetched by id and lets the parent star, archive, share or reply to it, with
 * images attached to the reply. onCreate and onNewIntent read the message, doc and student ids
 * from the extras, clear that message's notification and call getMessageById. Its observer stores
 * the result in _message and calls bindMessage, which fills the header, reply area, body and
 * attachments. Server attachments are split into images, shown by AttachmentServerAdapter, and
 * other files, inflated as rows by bindTexts. Gallery picks collect in attachmentFiles, which
 * AddAttachmentAdapter displays and sendReply passes to CreateMessageTask before the screen
 * finishes.
 */
package in.welratro.parent.view.message;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;
import com.luseen.autolinklibrary.AutoLinkTextView;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.backgroundtask.CreateMessageTask;
import in.welratro.parent.enums.MessageEnum;
import in.welratro.parent.listener.OkCancelListener;
import in.welratro.parent.local.AdManagerHandler;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.local.NotificationGroup;
import in.welratro.parent.model.Attachment;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.Message;
import in.welratro.parent.model.MessageCreateRequest;
import in.welratro.parent.model.Student;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.AttachmentType;
import in.welratro.parent.utils.DateTimeFormatter;
import in.welratro.parent.utils.FilePath;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.utils.StaticAPI;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.commonadapter.AddAttachmentAdapter;
import in.welratro.parent.view.commonadapter.AttachmentServerAdapter;
import in.welratro.parent.view.customview.FontDrawableAwesome;
import in.welratro.parent.view.dialog.ConfirmDialog;
import in.welratro.parent.view.dialog.DialogMethodFile;

import org.joda.time.DateTime;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Random;

/**
 * Uses coordinatorLayout, toolbar and the progress, toast, snackbar and error helpers from
 * BaseActivity. onCreate inflates the layout returned by getLayoutId.
 */
public class MessageDisplayActivity extends BaseActivity {

    private final static String TAG = MessageDisplayActivity.class.getSimpleName();
    /**
     * Extra key for a boolean saying the message was opened from the archive list. When it is set,
     * the archive menu action unarchives instead of archiving.
     */
    public static String IsArchiveMessageOpen = "IsArchiveMessageOpen";
    /**
     * Extra key for a boolean marking a launch from a notification. onBackPressed then opens
     * MessageActivity instead of the default back behaviour.
     */
    public static String BY_NOTIFICATION = "ByNotification";

    /**
     * ButterKnife binds these views in onCreate, so they are null before that call.
     */
    @BindView(R.id.addAttachment)
    public ImageView addAttachment;
    @BindView(R.id.attachments)
    public LinearLayout attachmentLayout;
    @BindView(R.id.layout_recipient)
    public LinearLayout layoutRecipient;
    @BindView(R.id.layout_top_visible)
    public LinearLayout layoutTopVisible;
    @BindView(R.id.layoutReply)
    public LinearLayout layoutReply;
    @BindView(R.id.profileImage)
    public ImageView profileImage;
    @BindView(R.id.profileText)
    public TextView profileText;
    @BindView(R.id.messageSender)
    public TextView messageSender;
    @BindView(R.id.sendMessage)
    public ImageView sendMessage;
    @BindView(R.id.messageSubject)
    public TextView messageSubject;
    @BindView(R.id.messageTime)
    public TextView messageTime;
    @BindView(R.id.img_star)
    public ImageView imgStar;
    @BindView(R.id.replyMessageBody)
    public EditText replyMessageBody;
    @BindView(R.id.adView)
    public AdManagerAdView mAdView;
    @BindView(R.id.imageRecycler)
    public RecyclerView recyclerView;
    @BindView(R.id.recycleView_add_attachment)
    public RecyclerView recyclerViewAddAttachment;
    @BindView(R.id.txt_body)
    public AutoLinkTextView txtBody;
    @BindView(R.id.textReply)
    public TextView txtReply;


    /**
     * Request code for the image picker; onActivityResult only handles results that carry it.
     */
    private static int GALLERY = 123;
    /**
     * Message from the server. It stays null until getMessageById's observer gets a model, which
     * is why most click and menu handlers check it first.
     */
    private Message _message;
    private String _docId;
    private String _studentId;
    private String messageId;

    private boolean isArchiveMessageOpen;
    private boolean isByNotification;
    private AddAttachmentAdapter addAttachmentsAdapter;
    private AttachmentServerAdapter attachmentServerAdapter;
    /**
     * Server attachments whose URL is classed as IMAGE. This same list instance is handed to
     * AttachmentServerAdapter, so it has to be changed in place and never reassigned.
     */
    private ArrayList<Attachment> imageAttachments = new ArrayList<>();
    /**
     * Non-image server attachments; bindTexts turns each one into a row.
     */
    private ArrayList<Attachment> textAttachments = new ArrayList<>();
    /**
     * Local paths of images picked for the reply. The list is shared with AddAttachmentAdapter,
     * and permissionCheck and onActivityResult cap it at 10.
     */
    private ArrayList<String> attachmentFiles = new ArrayList<>();
    private MessageViewModel messageViewModel;
    /**
     * Created lazily in permissionCheck. onRequestPermissionsResult forwards results to it only
     * once it exists.
     */
    public PermissionHelper permissionHelper;

    /**
     * Inflates one row per non-image attachment into attachmentLayout, inserting it at the
     * attachment's index, with an icon picked by AttachmentType. Attachments without a URL get no
     * row, and a missing name shows as "file".
     */
    private void bindTexts() {
        for (int i = 0; i < textAttachments.size(); i++) {
            LayoutInflater mInflater = (LayoutInflater) MessageDisplayActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View row = mInflater.inflate(R.layout.item_attachment_video_pdf, null, false);

            ImageView imgIcon = (ImageView) row.findViewById(R.id.img_icon);
            TextView txtAttachment = (TextView) row.findViewById(R.id.txt_attachment);
            final RelativeLayout layoutClick = (RelativeLayout) row.findViewById(R.id.layout_add);
            if (textAttachments.get(i).getUrl() != null) {
                String name = textAttachments.get(i).getName() != null ? textAttachments.get(i).getName() : "file";
                txtAttachment.setText(name);
                AttachmentType attachmentType = AppUtil.attachmentType(textAttachments.get(i).getUrl());
                switch (attachmentType) {
                    case IMAGE:
                        imgIcon.setImageResource(R.drawable.ic_image_red_24dp);
                        break;
                    case VIDEO:
                        imgIcon.setImageResource(R.drawable.ic_video_red_24dp);
                        break;
                    case PDF:
                        imgIcon.setImageResource(R.drawable.ic_pdf_red_24dp);
                        break;
                    case WORD:
                        imgIcon.setImageResource(R.drawable.ic_word_blue);
                        break;
                    default:
                        imgIcon.setImageResource(R.drawable.ic_file_blue_24dp);
                        break;
                }

                // The list index is stored as the view tag, so the click handler reads the
                // attachment back from textAttachments when the row is tapped.
                layoutClick.setTag(i);
                layoutClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int selectedPosition = (int) layoutClick.getTag();
                        final Attachment attachment = textAttachments.get(selectedPosition);
                        if (AppUtil.isObjectNotNullOrEmpty(attachment.getUrl())) {
                            // Every non-image type, PDF and Word included, opens through
                            // AppUtil.openVideoPlayer with the attachment URL. An empty URL does
                            // nothing.
                            AppUtil.openVideoPlayer(MessageDisplayActivity.this, attachment.getUrl());
                        }
                    }
                });
                attachmentLayout.addView(row, i, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * Builds the archive toolbar icon from a font glyph: dark colour, 15sdp in pixels, centred.
     * onCreateOptionsMenu uses it.
     */
    private FontDrawableAwesome getFontDrawableArchive() {
        FontDrawableAwesome fontDrawable = new FontDrawableAwesome(this, R.string.icon_archive_solid, true, false);
        fontDrawable.setTextColor(getResources().getColor(R.color.blackLight));
        fontDrawable.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._15sdp));
        fontDrawable.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        return fontDrawable;
    }

    /**
     * Shows the progress bar and observes the ViewModel's result for the current message, doc and
     * student ids. Results that arrive while the activity is finishing are ignored. An error
     * response is handled first: a throwable goes to onFailureHandle, otherwise the status goes to
     * showError. Failing that, a model is stored and bound. Otherwise the first field-error
     * message is shown as a warning.
     */
    private void getMessageById() {
        showProgressBar();
        // Each call adds another observer owned by this activity; onNewIntent calls this again for
        // each new message id.
        messageViewModel.getMessageById(messageId, _docId, _studentId).observe(this, new Observer<CommonResponse<Message>>() {
            @Override
            public void onChanged(CommonResponse<Message> response) {
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.getBaseErrorResponse() != null) {
                        if (response.getBaseErrorResponse().getThrowable() != null)
                            onFailureHandle(response.getBaseErrorResponse().getThrowable());
                        else
                            showError(response.getBaseErrorResponse().getStatus());
                    } else if (response.getModel() != null) {
                        _message = response.getModel();
                        if (_message != null)
                            bindMessage();
                    } else {
                        showToastWarning(AppUtil.getMapFirstValue(response.getFieldErrorMessageMap()));
                    }
                }
            }
        });
    }

    /**
     * Asks for storage permission with request code 555. Once granted, and only if fewer than 10
     * files are picked so far, it opens a multi-select image chooser that reports back under
     * GALLERY. A multi-select can still go past 10, so onActivityResult checks the total again.
     */
    private void permissionCheck() {
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(this, PermissionHelper.getStoragePermission(), 555);
        }
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                if (attachmentFiles.size() < 10) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    // The read and write URI grant flags are added only above API 22.
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    try {
                        startActivityForResult(Intent.createChooser(intent, "Select Picture"), GALLERY);
                    } catch (ActivityNotFoundException e) {
                        // If no app can handle the pick intent, the failure is only logged and the
                        // user sees nothing.
                        Log.e(TAG, "onPermissionGranted: activity not found", e);
                    }
                } else {
                    showToastWarning("You can't add more than 10 attachments.");
                }
            }

            @Override
            public void onPermissionDenied() {
                showToastWarning("Please allow required storage/gallery permissions under Settings.");
            }

            @Override
            public void onPermissionDeniedBySystem() {
                showToastWarning("Please allow required storage/gallery permissions under Settings.");
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {

            }
        });
    }

    /**
     * Shows a confirm dialog built from string resources. Only OK goes on to sendReply; cancel
     * just closes the dialog.
     */
    private void sendMessageDialogConfirm() {
        String message = getResources().getString(R.string.txt_send_message);
        String confirmButton = getResources().getString(R.string.text_ok);
        String cancelButton = getResources().getString(R.string.text_cancel);
        ConfirmDialog confirmDialog = ConfirmDialog.getInstance(message, confirmButton, cancelButton, true);
        confirmDialog.setOnClickListener(new OkCancelListener() {
            @Override
            public void cancelClick() {

            }

            @Override
            public void okClick() {
                sendReply();

            }
        });
        confirmDialog.show(getSupportFragmentManager(), confirmDialog.getTag());
    }

    /**
     * Turns on URL, phone and email auto-links in the accent colour, then sets the body text. A
     * tapped URL opens a view intent, a phone number starts a call, and an email address opens a
     * mail compose with a fixed subject.
     */
    private void setBodyConfigure(String message) {
        txtBody.addAutoLinkMode(AutoLinkMode.MODE_URL, AutoLinkMode.MODE_PHONE, AutoLinkMode.MODE_EMAIL);
        txtBody.setUrlModeColor(getResources().getColor(R.color.colorAccent));
        txtBody.setPhoneModeColor(getResources().getColor(R.color.colorAccent));
        txtBody.setEmailModeColor(getResources().getColor(R.color.colorAccent));
        txtBody.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
            @Override
            public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                // The matched text is trimmed before use, and a null match is ignored.
                String currentMatchedText = "";
                if (matchedText != null) {
                    currentMatchedText = matchedText.trim();
                    switch (autoLinkMode) {
                        case MODE_URL:
                            AppUtil.openIntentView(MessageDisplayActivity.this, currentMatchedText);
                            break;
                        case MODE_PHONE:
                            AppUtil.initiateCall(MessageDisplayActivity.this, currentMatchedText);
                            break;
                        case MODE_EMAIL:
                            AppUtil.openGmail(MessageDisplayActivity.this, new String[]{currentMatchedText}, "Hello Parent", null);
                            break;
                    }
                }

            }
        });
        txtBody.setAutoLinkText(message);

    }

    /**
     * Flipped on each tap of the recipient layout; setExpandRecipient reads it.
     */
    private boolean isExpandRecipient;

    /**
     * The transition starts on coordinatorLayout before the sender view changes, so switching
     * between up to 25 lines and one ellipsized line animates.
     */
    private void setExpandRecipient() {
        TransitionManager.beginDelayedTransition(coordinatorLayout);

        if (isExpandRecipient) {
            messageSender.setSingleLine(false);
            messageSender.setMaxLines(25);
            messageSender.setElegantTextHeight(true);
        } else {
            messageSender.setSingleLine(true);
            messageSender.setEllipsize(TextUtils.TruncateAt.END);
            messageSender.setElegantTextHeight(false);
        }
    }

    /**
     * Expects _message to be non-null. The reply area depends on the student. School deactivated
     * shows the school-deactivated notice. An active student with replies allowed gets the reply
     * box, unless the message disables replies. Replies not allowed shows the school-disabled
     * notice. A deactivated student whose replies are allowed shows the reply-disabled notice.
     * With no student found, the reply views keep their layout defaults.
     */
    public void bindMessage() {
        layoutTopVisible.setVisibility(View.VISIBLE);
        Student student = AppUtil.getStudentById();
        if (student != null)
            if (!student.isSchoolDeactivated()) {
                if (!student.isDeactivated() && student.isCanParentReply()) {
                    if (_message.isDisableReply()) {
                        layoutReply.setVisibility(View.GONE);
                        txtReply.setVisibility(View.VISIBLE);
                        txtReply.setText(getResources().getString(R.string.text_sender_not_reply));
                    } else {
                        layoutReply.setVisibility(View.VISIBLE);
                        txtReply.setVisibility(View.GONE);
                    }
                } else if (!student.isCanParentReply()) {
                    layoutReply.setVisibility(View.GONE);
                    txtReply.setVisibility(View.VISIBLE);
                    txtReply.setText(R.string.text_feature_disabled_school);
                } else {
                    layoutReply.setVisibility(View.GONE);
                    txtReply.setVisibility(View.VISIBLE);
                    txtReply.setText(R.string.text_reply_disabled);
                }
            } else {
                layoutReply.setVisibility(View.GONE);
                txtReply.setVisibility(View.VISIBLE);
                txtReply.setText(R.string.txt_school_deactivate);
            }
        // Avatar choice: messages of type "WelraTro" get the app icon. Otherwise the sender
        // image is used if present. Otherwise the first character of the sender name is shown, or
        // "H" when there is no name.
        if (_message.getMessageType() != null && _message.getMessageType().equals("WelraTro")) {
            profileText.setVisibility(View.GONE);
            profileImage.setVisibility(View.VISIBLE);
            profileImage.setImageResource(R.drawable.app_icon);
        } else if (_message.getSenderImage() != null) {
            profileText.setVisibility(View.GONE);
            profileImage.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(MainApplication.getAppContext()).load(_message.getSenderImage()).placeholder(R.drawable.placeholder_high).override(200, 200).circleCrop().into(profileImage);
        } else {
            profileText.setVisibility(View.VISIBLE);
            profileImage.setVisibility(View.GONE);
            profileText.setText(!TextUtils.isEmpty(_message.getSenderName()) ? (_message.getSenderName().subSequence(0, 1)) : "H");

        }
        // Sender line: when isShowDesignation is set, only the designation is shown, falling back
        // to the name. Otherwise a designation gives "Name (Designation)", e.g. "Ravi (Teacher)".
        // With neither, the name is shown, or "Hello Parent" when the name is null.
        if (_message.isShowDesignation()) {
            messageSender.setText(MessageFormat.format("{0}", (_message.getDesignation() != null ? (_message.getDesignation()) : _message.getSenderName())));
        } else if (_message.getDesignation() != null) {
            messageSender.setText(MessageFormat.format("{0} ({1})", (_message.getSenderName()), _message.getDesignation()));
        } else {
            messageSender.setText(MessageFormat.format("{0}", (_message.getSenderName() != null ? (_message.getSenderName()) : "Hello Parent")));
        }
        messageSubject.setText((_message.getSubject() != null ? (_message.getSubject()) : ""));
        // createdAt is converted to the current time zone before it is formatted for display.
        messageTime.setText(AppUtil.getDisplayDate(DateTimeFormatter.convertToCurrentTimeZone(_message.getCreatedAt())));
        // The star is filled exactly when starredDate is set; the star click handler uses the same
        // rule.
        imgStar.setImageResource(_message.getStarredDate() != null ? R.drawable.ic_star_fill_white_24dp : R.drawable.ic_star_border_white_24dp);
        if (_message.getBody() != null) {
            // The body goes through addNewLine and then HTML conversion before auto-linking.
            String body = AppUtil.fromHtml(AppUtil.addNewLine(_message.getBody()));
            setBodyConfigure(body);
        }
        // Attachments without a URL are skipped. The rest are appended to the two lists without
        // clearing them first, so binding another message keeps the earlier entries. The image
        // adapter is told about the change and rows are built only when non-image files exist.
        if (_message.getAttachments() != null && _message.getAttachments().size() > 0) {
            for (Attachment attachment : _message.getAttachments()) {
                if (attachment.getUrl() != null) {
                    AttachmentType attachmentType = AppUtil.attachmentType(attachment.getUrl());
                    if (attachmentType == AttachmentType.IMAGE) {
                        imageAttachments.add(attachment);
                    } else {
                        textAttachments.add(attachment);
                    }
                }
            }
            attachmentServerAdapter.notifyDataSetChanged();
            if (textAttachments.size() > 0)
                bindTexts();
        }
        // The banner loads after the message content is bound.
        AdManagerHandler.loadBanner(this,mAdView);

    }

    /**
     * Sets up all click handlers once, from onCreate. The star, profile and archive actions need
     * _message and do nothing while it is null.
     */
    public void clickListeners() {
        imgStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_message != null) {
                    AppConstants.IS_DASHBOARD_FRESH = true;
                    // The star is toggled locally right away. The dashboard refresh flag is set
                    // and the message is stored in MESSAGE_LOCAL_OBJECT for other screens to read,
                    // then the icon is updated and the new starred state goes to StaticAPI with a
                    // null archive value.
                    _message.setStarredDate(_message.getStarredDate() == null ? new DateTime() : null);
                    AppConstants.MESSAGE_LOCAL_OBJECT = _message;
                    MainApplication.getInstance().LogEvent("Star Message", "Click", (_message.getStarredDate() != null ? "Star message marked" : "Unstar message marked"));
                    imgStar.setImageResource(_message.getStarredDate() != null ? R.drawable.ic_star_fill_white_24dp : R.drawable.ic_star_border_white_24dp);
                    StaticAPI.toggleStarAndArchive(_message.getId(), _message.getMessageId(), _message.getStarredDate() != null, null);

                }
            }
        });
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_message != null) {
                    // The full-size profile dialog opens only when the message has a sender image.
                    if (AppUtil.isObjectNotNullOrEmpty(_message.getSenderImage())) {
                        DialogMethodFile.showDialogForProfileImage(MessageDisplayActivity.this, _message.getSenderImage());
                    }
                }

            }
        });
        addAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionCheck();
            }
        });

        layoutRecipient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isExpandRecipient = !isExpandRecipient;
                setExpandRecipient();
            }
        });

        sendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reply is stopped with a snackbar; any other text goes to the confirm
                // dialog.
                if (TextUtils.isEmpty(replyMessageBody.getText().toString())) {
                    showSnackBarMsg("Please enter message.");
                } else {
                    sendMessageDialogConfirm();
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intentData) {
        super.onActivityResult(requestCode, resultCode, intentData);
        if (resultCode == Activity.RESULT_OK && requestCode == GALLERY) {
            if (intentData != null) {
                if (intentData.getClipData() != null) {
                    int size = attachmentFiles.size();
                    int count = intentData.getClipData().getItemCount() + size;
                    if (count > 10) {
                        showToastWarning("You can't add more than 10 attachments.");
                    } else {
                        ClipData mClipData = intentData.getClipData();
                        for (int i = 0; i < mClipData.getItemCount(); i++) {
                            ClipData.Item item = mClipData.getItemAt(i);
                            Uri uri = item.getUri();
                            attachmentFiles.add(FilePath.getPath(this, uri));
                            addAttachmentsAdapter.notifyDataSetChanged();

                        }
                    }
                } else {
                    attachmentFiles.add(FilePath.getPath(this, intentData.getData()));
                    addAttachmentsAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (isByNotification) {
            startActivity(new Intent(getApplicationContext(), MessageActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());
        initToolBar();

        attachmentServerAdapter = new AttachmentServerAdapter(this, imageAttachments);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(attachmentServerAdapter);
        recyclerViewAddAttachment.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        addAttachmentsAdapter = new AddAttachmentAdapter(this, attachmentFiles);
        recyclerViewAddAttachment.setAdapter(addAttachmentsAdapter);

        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            messageId = bundle.getString(AppConstants.ID);
            _docId = bundle.getString(AppConstants.DOC_ID);
            _studentId = bundle.getString(AppConstants.STUDENT_ID);
            isArchiveMessageOpen = bundle.getBoolean(IsArchiveMessageOpen);
            isByNotification = bundle.getBoolean(BY_NOTIFICATION);
            // A student id in the extras that differs from the current one is saved under
            // "PFStudentId" before the fetch starts.
            if (_studentId != null && !_studentId.equals(AppUtil.getStudentId())) {
                PreferenceService.getInstance().setString("PFStudentId", _studentId);
            }
            if (messageId != null) {
                // The message's notification is removed before the fetch, and nothing happens at
                // all when the id is missing.
                NotificationGroup.removeMessageNotification(messageId);
                getMessageById();
            }
        }
        clickListeners();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated into the toolbar, and the archive item then gets the font glyph
        // icon.
        toolbar.inflateMenu(R.menu.menu_message_display_new);
        MenuItem archiveMenu = menu.findItem(R.id.menu_archive);
        archiveMenu.setIcon(getFontDrawableArchive());
        return true;
    }

    @Override
    public void onDestroy() {
        if (mAdView != null)
            mAdView.destroy();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            messageId = bundle.getString(AppConstants.ID);
            _docId = bundle.getString(AppConstants.DOC_ID);
            _studentId = bundle.getString(AppConstants.STUDENT_ID);
            isByNotification = bundle.getBoolean(BY_NOTIFICATION);
            if (_studentId != null && !_studentId.equals(AppUtil.getStudentId())) {
                PreferenceService.getInstance().setString("PFStudentId", _studentId);
            }
            if (messageId != null) {
                NotificationGroup.removeMessageNotification(messageId);
                getMessageById();
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_archive:
                if (_message != null) {
                    AppConstants.IS_DASHBOARD_FRESH = true;
                    MainApplication.getInstance().LogEvent("Message", "Swipe", "Message swipe to archive");
                    showToastSuccess((isArchiveMessageOpen ? "Unarchived successfully." : "Archived successfully."));
                    // The star value is null and the archive flag is the opposite of the current
                    // mode, so an archived message is sent false.
                    StaticAPI.toggleStarAndArchive(_message.getId(), _message.getMessageId(), null, !(isArchiveMessageOpen));
                    if (isArchiveMessageOpen) {
                        AppConstants.IS_MESSAGE_LIST_REFRESH = true;
                        _message.setArchivedDate(null);
                    } else
                        _message.setArchivedDate(new DateTime());
                    AppConstants.MESSAGE_LOCAL_OBJECT = _message;
                    this.onBackPressed();
                }
                break;
            case R.id.share:
                if (_message != null)
                share();
                break;
        }
        // After any of these cases, the result of super.onOptionsItemSelected is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (mAdView != null)
            mAdView.pause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null)
            mAdView.resume();
    }

    /**
     * Removes the first entry equal to the given path and refreshes the picked-attachment list.
     */
    public void removeAttachment(String attachment) {
        attachmentFiles.remove(attachment);
        addAttachmentsAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a reply to _message and returns early if it is null. The subject is "Re: " plus the
     * original subject, e.g. "Fees" becomes "Re: Fees". The body is the typed text, an HTML rule,
     * "On <date>", the sender's name with "wrote:", and then the original body. The only recipient
     * is the sender id, and the list is empty when that id is null. The request is handed to
     * CreateMessageTask and the activity finishes right away without waiting for the result.
     */
    public void sendReply() {
        if (_message == null) return;
        showProgressBar();
        String subject = "Re: " + (_message.getSubject() != null ? (_message.getSubject()) : "");
        String body = replyMessageBody.getText().toString() + "<br /><hr /><br />";
        // Here the date is converted with AppUtil.convertToCurrentTimeZone, while bindMessage uses
        // DateTimeFormatter for its display.
        String DateCreated = " On " + AppUtil.getDisplayDate(AppUtil.convertToCurrentTimeZone(_message.getCreatedAt()));

        body = body + DateCreated + "<br />" + _message.getSenderName() + " wrote:" + "<br />" + "<br />";
        body = body + (_message.getBody() != null ? (_message.getBody()) : "");

        MessageCreateRequest messageCreateRequest = new MessageCreateRequest(subject, body);
        // nextInt(9999) gives a value from 0 to 9998.
        messageCreateRequest.setNotificationId(new Random().nextInt(9999));
        messageCreateRequest.setMessageEnum(MessageEnum.REPLY);
        messageCreateRequest.setReply_message_id(_message.getMessageId());
        ArrayList<String> userIDs = new ArrayList();
        if (_message.getSenderId() != null)
            userIDs.add(_message.getSenderId());
        messageCreateRequest.setUser_ids(userIDs);
        // Picked files are attached only when there are any, and the toast says whether they are
        // uploading in the background or the message is just being sent.
        if (attachmentFiles.size() > 0) {
            messageCreateRequest.setAttachmentFiles(attachmentFiles);
            showToastSuccess("Uploading attachments in background...");
        } else {
            showToastSuccess("Sending message...");
        }
        new CreateMessageTask().execute(messageCreateRequest);
        finish();
    }

    /**
     * Opens a plain-text share chooser. A null subject or shared text becomes a single space. It
     * reads _message without a check, so callers must make sure a message is loaded.
     */
    public void share() {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        String subject = _message.getSubject() != null ? _message.getSubject() : " ";
        String sharedText = _message.getSharedText() != null ? _message.getSharedText() : " ";
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, sharedText);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_display;
    }
}
