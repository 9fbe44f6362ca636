/*
 * Shows one consent request or event invitation, loaded by the id in the intent extras, and lets
 * the parent agree or disagree with it. onCreate and onNewIntent both read the extras and call
 * getConsentDetails, which observes the view model and passes a successful model to bindConsent.
 * bindConsent fills the header, body and attachments, then shows either the agree/disagree buttons
 * or a status line. The buttons open a dialog, and the dialog's confirm calls markAgreeDisagree,
 * which on success updates the held consent and replaces the buttons with the status line. The
 * consent field stays null until a detail response has been bound.
 */
package in.welratro.parent.view.consent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;
import com.luseen.autolinklibrary.AutoLinkTextView;

import in.welratro.parent.R;
import in.welratro.parent.listener.OkCancelListener;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Attachment;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.Consent;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.AttachmentType;
import in.welratro.parent.utils.DateTimeFormatter;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.commonadapter.AttachmentServerAdapter;
import in.welratro.parent.view.dialog.ConfirmDialog;

import org.joda.time.DateTime;

import java.text.MessageFormat;
import java.util.ArrayList;

public class ConsentDetailActivity extends BaseActivity {

    /**
     * Root view passed to TransitionManager in bindConsent, so the field changes made there are
     * animated.
     */
    @BindView(R.id.layout_main)
    public RelativeLayout layoutMain;
    @BindView(R.id.img_sender)
    public ImageView imgSender;
    @BindView(R.id.txt_subject)
    public TextView txtSubject;
    @BindView(R.id.txt_sender_name)
    public TextView txtSenderName;
    @BindView(R.id.txt_date_time)
    public TextView txtDateTime;
    @BindView(R.id.txt_body)
    public AutoLinkTextView txtBody;
    @BindView(R.id.txt_last_date)
    public TextView txtLastDate;
    @BindView(R.id.imageRecycler)
    public RecyclerView recyclerView;
    @BindView(R.id.attachments)
    public LinearLayout attachmentLayout;
    @BindView(R.id.btn_agree)
    public Button btnAgree;
    @BindView(R.id.btn_disagree)
    public Button btnDisagree;
    @BindView(R.id.txt_status_completed)
    public TextView txtStatusCompleted;
    @BindView(R.id.layout_agree_disagree_btn)
    public LinearLayout layoutAgreeDisagree;

    /**
     * Image attachments shown in the horizontal RecyclerView; the same list object is given to the
     * adapter in onCreate, and bindConsent appends to it before calling notifyDataSetChanged.
     */
    private ArrayList<Attachment> imageAttachments = new ArrayList<>();
    private AttachmentServerAdapter attachmentServerAdapter;
    /**
     * Non-image attachments, drawn by bindTexts as inflated rows inside attachmentLayout.
     */
    private ArrayList<Attachment> textAttachments = new ArrayList<>();


    /**
     * Scoped to this activity by ViewModelProvider(this), so it is kept across configuration
     * changes.
     */
    public ConsentViewModel consentViewModel;
    /**
     * Non-null when the extras carried a student id; onBackPressed then opens the consent list
     * instead of going back.
     */
    public String studentId;
    /**
     * Null until a detail response with a model is bound; both button handlers check it and ignore
     * taps while it is null.
     */
    public Consent consent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Bound after setContentView because the binding looks up every required view in the decor
        // view, and those views exist only once the layout is inflated.
        ButterKnife.bind(this, getWindow().getDecorView());
        initToolBar();
        consentViewModel = new ViewModelProvider(this).get(ConsentViewModel.class);

        attachmentServerAdapter=new AttachmentServerAdapter(this,imageAttachments);
        // Images scroll sideways; setHasFixedSize tells RecyclerView that adapter changes never
        // resize the RecyclerView itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(attachmentServerAdapter);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            studentId = bundle.getString(AppConstants.STUDENT_ID);
            // The student id is written under "PFStudentId" only when it differs from
            // AppUtil.getStudentId(); a null or matching id leaves the stored value untouched.
            if (studentId != null && !studentId.equals(AppUtil.getStudentId()))
                PreferenceService.getInstance().setString("PFStudentId", studentId);
            String id = bundle.getString(AppConstants.ID);
            // Without an id nothing is fetched, so consent stays null and both buttons do nothing.
            if (id != null)
                getConsentDetails(id);

        }

        clickListener();

    }

    @Override
    public void onNewIntent(Intent intent1) {
        // Repeats the extras handling from onCreate using the newly delivered intent, so a running
        // instance reloads with the new id.
        super.onNewIntent(intent1);
        Bundle bundle = intent1.getExtras();
        if (bundle != null) {
            studentId = bundle.getString(AppConstants.STUDENT_ID);
            if (studentId != null && !studentId.equals(AppUtil.getStudentId()))
                PreferenceService.getInstance().setString("PFStudentId", studentId);
            String id = bundle.getString(AppConstants.ID);
            if (id != null)
                getConsentDetails(id);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consent_detail;
    }

    /**
     * Wires both buttons; each one does nothing until a consent has been bound.
     */
    private void clickListener() {
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (consent != null) {
                    // Only agreeing on an invitation collects the attendees and a remark.
                    // Disagreeing on an invitation uses the plain confirm dialog.
                    if (consent.isInvitation()) {
                        showInvitationConfirm();
                    } else showDialogConfirm(true);

                }
            }
        });

        btnDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (consent != null) {
                    showDialogConfirm(false);
                }
            }
        });

    }


    /**
     * The message depends on isAgree; OK sends the choice with null attendees and remark, and
     * cancel leaves the screen unchanged.
     */
    public void showDialogConfirm(final boolean isAgree) {
        ConfirmDialog confirmDialog = ConfirmDialog.getInstance(getResources().getString(isAgree?R.string.txt_consent_agree_confirm:R.string.txt_consent_disagree_confirm), "Ok", "Cancel", true);

        confirmDialog.setOnClickListener(new OkCancelListener() {
            @Override
            public void okClick() {
                markAgreeDisagree(isAgree,consent.getId(),null,null);
            }

            @Override
            public void cancelClick() {

            }
        });
        confirmDialog.show(getSupportFragmentManager(), confirmDialog.getTag());
    }

    /**
     * Used only for agreeing to an invitation; the dialog's submit supplies the attendees and
     * remark that are sent with the request.
     */
    public void showInvitationConfirm() {
        DialogShowInvitationConfirm dialogShowInvitationConfirm = DialogShowInvitationConfirm.getInstance();

        dialogShowInvitationConfirm.setOnClickListener(new DialogShowInvitationConfirm.OnClickListener() {
            @Override
            public void onSubmit(String attendees, String remark) {
                // Accepting an invitation is always sent as agree, together with the entered
                // attendees and remark.
                markAgreeDisagree(true, consent.getId(),attendees, remark);
            }
        });
        dialogShowInvitationConfirm.show(getSupportFragmentManager(), dialogShowInvitationConfirm.getTag());
    }

    /**
     * Shows the progress bar and observes the result with this activity as lifecycle owner; the
     * callback returns early when the activity is finishing, so it never touches the views of a
     * closing screen.
     */
    private void getConsentDetails(String id) {
        showProgressBar();
        consentViewModel.getConsentDetails(id).observe(this, new Observer<CommonResponse<Consent>>() {
            @Override
            public void onChanged(@Nullable CommonResponse<Consent> consentCommonResponse) {
                if (!isFinishing()) {
                    hideProgressBar();
                    // An error object takes priority: with a throwable it goes to onFailureHandle,
                    // otherwise its status goes to showError.
                    if (consentCommonResponse.getBaseErrorResponse() != null) {
                        if (consentCommonResponse.getBaseErrorResponse().getThrowable() != null) {
                            onFailureHandle(consentCommonResponse.getBaseErrorResponse().getThrowable());
                        } else {
                            showError(consentCommonResponse.getBaseErrorResponse().getStatus());
                        }
                    } else {
                        // The status message is compared without regard to case; "Success" binds
                        // the model, "Failed" shows the first field error, and any other value
                        // shows the generic retry text.
                        if (consentCommonResponse.getStatusMessage().equalsIgnoreCase("Success")) {
                            bindConsent(consentCommonResponse.getModel());

                        } else if (consentCommonResponse.getStatusMessage().equalsIgnoreCase("Failed")) {
                            showToastWarning(AppUtil.getMapFirstValue(consentCommonResponse.getFieldErrorMessageMap()));
                        } else {
                            showToastWarning(getResources().getString(R.string.tryAgain));

                        }
                    }
                }

            }
        });
    }
    /**
     * Follows the same branching as getConsentDetails; only the success branch differs, updating
     * local state and the view instead of binding a fresh model.
     */
    private void markAgreeDisagree(boolean isAgree,String consentId,String attendees,String remark) {
        showProgressBar();
        consentViewModel.markAgreeDisagree(isAgree,consentId,attendees,remark).observe(this, new Observer<CommonResponse<Consent>>() {
            @Override
            public void onChanged(@Nullable CommonResponse<Consent> consentCommonResponse) {
                if (!isFinishing()) {
                    hideProgressBar();
                    if (consentCommonResponse.getBaseErrorResponse() != null) {
                        if (consentCommonResponse.getBaseErrorResponse().getThrowable() != null) {
                            onFailureHandle(consentCommonResponse.getBaseErrorResponse().getThrowable());
                        } else {
                            showError(consentCommonResponse.getBaseErrorResponse().getStatus());
                        }
                    } else {
                        if (consentCommonResponse.getStatusMessage().equalsIgnoreCase("Success")) {
                            // Sets the two static flags in AppConstants that mark the dashboard
                            // and consent data for refresh.
                            AppConstants.IS_DASHBOARD_FRESH=true;
                            AppConstants.IS_CONSENT_REFRESH=true;
                            // The held consent is updated locally with the current time and the
                            // choice, so its state matches the server without another fetch.
                            consent.setResponseDate(new DateTime());
                            consent.setResponse(isAgree);
                            showToastSuccess(getResources().getString(isAgree?R.string.txt_about_your_approval:R.string.txt_about_your_disapproval));
                            layoutAgreeDisagree.setVisibility(View.GONE);
                            txtStatusCompleted.setVisibility(View.VISIBLE);
                            txtStatusCompleted.setBackground(getResources().getDrawable(isAgree?R.drawable.roundbutton_big_green: R.drawable.roundbutton_big_red,null));
                            DateTime dateTime=new DateTime();
                            // The date shown is the device's current time formatted as day, short
                            // month name and four-digit year, not a date returned by the server.
                            txtStatusCompleted.setText((isAgree?"You gave consent on ":"You disagreed on ")+dateTime.toString("dd MMM, yyyy"));
                        } else if (consentCommonResponse.getStatusMessage().equalsIgnoreCase("Failed")) {
                            showToastWarning(AppUtil.getMapFirstValue(consentCommonResponse.getFieldErrorMessageMap()));
                        } else {
                            showToastWarning(getResources().getString(R.string.tryAgain));

                        }
                    }
                }

            }
        });
    }

    /**
     * Stores the argument even when it is null; everything it displays is inside the null check,
     * so a null model only clears the field.
     */
    private void bindConsent(Consent consent) {
        this.consent=consent;
        if (consent != null) {

            // Called before the view changes below, so the layout animates into its new state.
            TransitionManager.beginDelayedTransition(layoutMain);
            txtSubject.setText(this.consent.getSubject());
           // Falls back to the user drawable when the sender image is null or empty, and decodes
           // it at 200 by 200 pixels, centred inside the view.
           Glide.with(this).load(AppUtil.isObjectNotNullOrEmpty(this.consent.getSenderImage())?this.consent.getSenderImage(): R.drawable.user).placeholder(R.drawable.user).override(200,200).centerInside().into(imgSender);
            txtSenderName.setText(this.consent.getSenderName()!=null? this.consent.getSenderName():"");
            txtDateTime.setText(AppUtil.getDisplayDate(DateTimeFormatter.convertToCurrentTimeZone(this.consent.getCreatedAt())));
            // Creation and last dates are converted to the current time zone before formatting.
            txtLastDate.setText(MessageFormat.format("Last Date : {0} ", DateTimeFormatter.convertToCurrentTimeZone(consent.getLastDate()).toString(AppConstants.DATE_SHOW_FORMAT)));
            if (consent.getBody() != null) {
                // Newlines are added before the HTML is parsed, and the result is then set with
                // link detection applied.
                setBodyConfigure(AppUtil.fromHtml(AppUtil.addNewLine(consent.getBody())));
            }
        // Images go to the horizontal list, every other file type to the attachment rows
        if (AppUtil.isObjectNotNullOrEmpty(consent.getAttachments())) {
            for (Attachment attachment : consent.getAttachments()) {
                // Attachments without a URL are skipped and do not appear in either list.
                if (attachment.getUrl()!=null) {
                    if (AppUtil.attachmentType(attachment.getUrl()) == AttachmentType.IMAGE)
                        imageAttachments.add(attachment);
                    else
                        textAttachments.add(attachment);
                }
            }
            // Notified once, after the loop, rather than once per item.
            attachmentServerAdapter.notifyDataSetChanged();
            if (textAttachments.size()>0)
                bindTexts();

        }
            // Picks one of three states. No response and still active shows the buttons. No
            // response and inactive shows "Event expired on …" for invitations or "Consent expired
            // on …" otherwise. A response date shows a green or red status with the stored date.
            if (this.consent.getResponseDate()==null) {
                if (this.consent.isActive()) {
                    layoutAgreeDisagree.setVisibility(View.VISIBLE);
                    txtStatusCompleted.setVisibility(View.GONE);

                } else {
                    layoutAgreeDisagree.setVisibility(View.GONE);
                    txtStatusCompleted.setVisibility(View.VISIBLE);
                    txtStatusCompleted.setText(MessageFormat.format("{0} expired on {1}", this.consent.isInvitation() ? "Event" : "Consent", AppUtil.convertToCurrentTimeZone(this.consent.getLastDate()).toString("dd MMM, yyyy")));
                }
            } else {
                layoutAgreeDisagree.setVisibility(View.GONE);
                txtStatusCompleted.setVisibility(View.VISIBLE);
                txtStatusCompleted.setBackground(getResources().getDrawable(this.consent.isResponse()?R.drawable.roundbutton_big_green: R.drawable.roundbutton_big_red,null));
                // The stored response date is converted to the current time zone, unlike the
                // success path in markAgreeDisagree, which shows the device's current time.
                DateTime dateTime=DateTimeFormatter.convertToCurrentTimeZone(this.consent.getResponseDate());
                txtStatusCompleted.setText((this.consent.isResponse()?"You gave consent on ":"You disagreed on ")+dateTime.toString("dd MMM, yyyy"));
            }
        }
    }

    /**
     * Enables detection of URLs, phone numbers and email addresses, all in the accent colour, and
     * sets the text last, after the modes and colours it uses.
     */
    private void setBodyConfigure(String text) {
        txtBody.addAutoLinkMode(AutoLinkMode.MODE_URL, AutoLinkMode.MODE_PHONE, AutoLinkMode.MODE_EMAIL);
        txtBody.setUrlModeColor(getResources().getColor(R.color.colorAccent));
        txtBody.setPhoneModeColor(getResources().getColor(R.color.colorAccent));
        txtBody.setEmailModeColor(getResources().getColor(R.color.colorAccent));
        txtBody.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
            @Override
            public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                // Matches are trimmed before use: a phone number starts a call, an email opens a
                // mail composer with the subject "School Diary", and a URL opens a view intent.
                if (matchedText != null) {
                    switch (autoLinkMode) {
                        case MODE_PHONE: {
                            AppUtil.initiateCall(ConsentDetailActivity.this, matchedText.trim());
                            break;
                        }

                        case MODE_EMAIL: {
                            AppUtil.openGmail(ConsentDetailActivity.this, new String[]{matchedText.trim()}, "School Diary", null);
                            break;
                        }
                        case MODE_URL: {
                            AppUtil.openIntentView(ConsentDetailActivity.this, matchedText.trim());
                            break;
                        }

                    }

                }
            }
        });
        txtBody.setAutoLinkText(text);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through onBackPressed, so it follows the same
        // student-dependent route; the super result is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    // When opened for a specific student, go back to the consent list instead of the previous screen
    @Override
    public void onBackPressed() {
        if (studentId != null) {
            startActivity(new Intent(this, ConsentActivity.class));
            // Finishing here removes this detail screen from the back stack after the list is
            // opened.
            finish();
        } else super.onBackPressed();

    }
    /**
     * Adds one row per non-image attachment, showing its name (or "file" when the name is null)
     * and an icon picked from the type of its URL.
     */
    private void bindTexts(){
        for (int i=0;i<textAttachments.size();i++){
            LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the layout params are supplied explicitly in addView
            // below.
            View view = li.inflate(R.layout.item_attachment_video_pdf, null);
            ImageView icon = (ImageView) view.findViewById(R.id.img_icon);
            TextView textAttachment = (TextView) view.findViewById(R.id.txt_attachment);
            RelativeLayout layoutAttachement=view.findViewById(R.id.layout_add);
            if (textAttachments.get(i).getUrl()!=null){
                textAttachment.setText(textAttachments.get(i).getName()!=null? textAttachments.get(i).getName():"file");
                AttachmentType attachmentType=AppUtil.attachmentType(textAttachments.get(i).getUrl());
                switch (attachmentType) {
                    case WORD:
                        icon.setImageResource(R.drawable.ic_word_blue);
                        break;
                    case PDF:
                        icon.setImageResource(R.drawable.ic_pdf_red_24dp);
                        break;
                    case VIDEO:
                        icon.setImageResource(R.drawable.ic_video_red_24dp);
                        break;
                    case IMAGE:
                        icon.setImageResource(R.drawable.ic_image_red_24dp);
                        break;
                    default:
                        icon.setImageResource(R.drawable.ic_file_blue_24dp);
                        break;
                }
                // The row's index is stored as its tag; for example, the second text attachment
                // gets tag 1 and opens textAttachments.get(1) when tapped.
                layoutAttachement.setTag(i);
                layoutAttachement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos=(int )layoutAttachement.getTag();
                       // Every attachment type in these rows is opened through
                       // AppUtil.openVideoPlayer with its URL.
                       AppUtil.openVideoPlayer(ConsentDetailActivity.this,textAttachments.get(pos).getUrl());
                    }
                });
               // Inserted at index i, so the rows keep the attachment order, full width and
               // wrapped to their content height.
               attachmentLayout.addView(view, i, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            }


        }


    }
}
