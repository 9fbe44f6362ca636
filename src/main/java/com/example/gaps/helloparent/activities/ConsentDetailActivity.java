/*
 * Shows one consent request or RSVP invitation for a student and sends the parent's agree or
 * disagree answer. The consent arrives either as JSON in the launching intent or as an id that is
 * fetched through ConsentService, and both paths end in bindConsent. bindConsent fills the views,
 * decides from the deadline and any earlier response whether the answer buttons appear, and splits
 * attachments into images and other files. The Agree and Disagree taps are gated by school and
 * student flags taken from the cached user, go through a confirmation dialog, and finish in
 * saveConsentResponse, which records the response date and redraws the result badge.
 */
package com.example.gaps.helloparent.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.adapters.AttachmentsAdapter;
import com.example.gaps.helloparent.domain.Attachment;
import com.example.gaps.helloparent.domain.BaseEntity;
import com.example.gaps.helloparent.domain.Consent;
import com.example.gaps.helloparent.domain.Student;
import com.example.gaps.helloparent.domain.User;
import com.example.gaps.helloparent.services.ConsentService;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.PermissionHelper;

import java.text.MessageFormat;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsentDetailActivity extends BaseActivity {

    @BindView(R.id.btnAgree)
    TextView btnAgree;

    @BindView(R.id.btnDisagree)
    TextView btnDisagree;

    @BindView(R.id.messageSender)
    TextView messageSender;

    @BindView(R.id.messageSubject)
    TextView messageSubject;

    @BindView(R.id.icon_time)
    TextView icon_time;

    @BindView(R.id.messageTime)
    TextView messageTime;

    @BindView(R.id.webView_body)
    WebView webViewBody;

    @BindView(R.id.attachments)
    LinearLayout attachmentLayout;

    @BindView(R.id.imageRecycler)
    RecyclerView recyclerView;

    @BindView(R.id.btnResponse)
    TextView btnResponse;

    @BindView(R.id.sendResponse)
    LinearLayout sendResponse;

    @BindView(R.id.profileText)
    TextView profileText;

    @BindView(R.id.profileImage)
    ImageView profileImage;


    /**
     * Filled by bindConsent from the consent's attachments: images go to a horizontal RecyclerView
     * and everything else becomes inflated rows in attachmentLayout. Both lists are cleared and
     * refilled on every bind.
     */
    private ArrayList<Attachment> imageAttachments = new ArrayList<>();
    private ArrayList<Attachment> textAttachments = new ArrayList<>();
    /**
     * Read from the "isAgreePerform" extra in onCreate only; when true, bindConsent ends by
     * simulating a tap on Agree.
     */
    private boolean isAgreePerform = false;

    /**
     * Replaced on every attachment tap, so onRequestPermissionsResult forwards results only to the
     * most recently created helper.
     */
    PermissionHelper permissionHelper;
    /**
     * Both flags start false and are recomputed from the matching student in onCreate and
     * onNewIntent; if no student matches, they keep their current values and both buttons stay
     * blocked.
     */
    private boolean IsSchoolDeactivated = false;
    private boolean IsStudentActivate=false;


    //Data and services
    private Consent _consent = new Consent();
    private ConsentService _consentService = new ConsentService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consent_detail);
        ButterKnife.bind(this);
        initToolbar();
        MainApplication.getInstance().setFontRegular(messageTime);
        MainApplication.getInstance().setFontSemiBold(messageSender);
        MainApplication.getInstance().setFontSemiBold(messageSubject);
        MainApplication.getInstance().setFontIconMoon(icon_time);

        User user = AppUtil.getUser();
        String flagStudentId = flagStudentId(getIntent().getExtras());
        // Finds the student whose Id equals the chosen id. If several match, the last one wins.
        if (user != null && user.Students != null && user.Students.size() != 0) {
            for (Student student : user.Students) {
                if (student.Id.equals(flagStudentId)) {
                    IsSchoolDeactivated = student.IsSchoolDeactivated;
                    // True only when the student has no DeactivateDate, the student's class is
                    // absent or has no DeactivateDate, and IsOfActiveSession is non-null and true.
                    // A null IsOfActiveSession gives false.
                    IsStudentActivate =(student.DeactivateDate==null && (student.Class==null || student.Class.DeactivateDate==null) && student.IsOfActiveSession!=null && student.IsOfActiveSession)?true:false;
                }
            }
        }
        /* Agree button click */
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order: deactivated school shows the not-allowed dialog,
                // then inactive student shows a toast, then an already answered consent
                // (ResponseDate set) silently ignores the tap.
                if (!IsSchoolDeactivated) {
                    if (IsStudentActivate) {
                        if (_consent != null && _consent.ResponseDate == null) {
                            // Invitations need an attendee count, so they open the RSVP dialog
                            // instead of the plain yes/no confirmation. Both routes send an
                            // agreeing response.
                            if (_consent.IsInvitation) {

                                // Guards against showing a dialog while the activity is closing,
                                // which matters when the tap comes from performClick after an
                                // asynchronous fetch.
                                if (!ConsentDetailActivity.this.isFinishing()) {
                                    showDialog();
                                }
                            } else {
                                MainApplication.getInstance().trackEvent("Consent/RSVP", "Agree", "Agree consent/RSVP");
                                showDialogConfirm(true);
                            }
                        }
                    } else {
                        AppUtil.showToastError(getApplicationContext(), "Student deactivated.");
                    }
                } else {
                    AppUtil.showDialogNotRight(ConsentDetailActivity.this, null);
                }
            }
        });

        /* Disagree button click */
        btnDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!IsSchoolDeactivated) {
                    if(IsStudentActivate) {
                        // Disagree has no invitation branch: for RSVPs and consents alike it asks
                        // the plain confirmation and sends a refusal without attendee count or
                        // notes.
                        if (_consent != null && _consent.ResponseDate == null) {
                            MainApplication.getInstance().trackEvent("Consent/RSVP", "Disagree", "Disagree consent/RSVP");
                            showDialogConfirm(false);

                        }
                    }
                    else {
                        AppUtil.showToastError(getApplicationContext(), "Student deactivated.");
                    }
                } else {
                    AppUtil.showDialogNotRight(ConsentDetailActivity.this, null);
                }
            }
        });


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String studentId = extras.getString("studentId");
            String consent = extras.getString("consent");
            String consentId = extras.getString("consentId");
            // getBoolean returns false when the extra is missing.
            isAgreePerform = extras.getBoolean("isAgreePerform");

            // An embedded JSON consent takes priority; the network fetch happens only when no JSON
            // is given and both ids are present. That is the same condition flagStudentId uses to
            // choose which student to check.
            if (consent != null) {
                _consent = BaseEntity.fromJson(consent, Consent.class);
                if (_consent != null) {
                    bindConsent(null);
                }
            } else if (studentId != null && consentId != null) {
                preferenceService.setString("PFStudentId", studentId);
                getConsentId(consentId);
            }
        }
    }

    /**
     * Returns the intent's studentId only when the consent will be fetched by id, i.e. no
     * "consent" JSON and both "studentId" and "consentId" present. In every other case, including
     * null extras, it falls back to AppUtil.getStudentId().
     */
    private String flagStudentId(Bundle extras) {
        if (extras != null && extras.getString("consent") == null && extras.getString("studentId") != null && extras.getString("consentId") != null) {
            return extras.getString("studentId");
        }
        return AppUtil.getStudentId();
    }

    /**
     * Builds a yes/no confirmation whose text depends on agree. Only the yes button calls
     * saveConsentResponse, passing null attendee count and notes; no just closes the dialog.
     */
    public void showDialogConfirm(boolean agree) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ConsentDetailActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_confirm_consent_send, null);
        alertDialogBuilder.setView(dialogView);

        TextView textView = (TextView) dialogView.findViewById(R.id.textView);
        TextView yesButton = (TextView) dialogView.findViewById(R.id.txt_yes);
        TextView noButton = (TextView) dialogView.findViewById(R.id.txt_no);


        if (agree) {
            textView.setText(getResources().getString(R.string.txt_consent_agree_confirm));
        } else {
            textView.setText(getResources().getString(R.string.txt_consent_disagree_confirm));
        }

        // The dialog is created and shown before the listeners are attached. The listeners capture
        // the final dialog reference so each button can dismiss it.
        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                saveConsentResponse(agree, null, null);
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        User user = AppUtil.getUser();
        String flagStudentId = flagStudentId(intent.getExtras());
        if (user != null && user.Students != null && user.Students.size() != 0) {
            for (Student student : user.Students) {
                if (student.Id.equals(flagStudentId)) {
                    IsSchoolDeactivated = student.IsSchoolDeactivated;
                    IsStudentActivate =(student.DeactivateDate==null && (student.Class==null || student.Class.DeactivateDate==null) && student.IsOfActiveSession!=null && student.IsOfActiveSession)?true:false;
                }
            }
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String studentId = extras.getString("studentId");
            String consent = extras.getString("consent");
            String consentId = extras.getString("consentId");
            // Unlike onCreate, the fetch branch here needs only consentId, so a null studentId may
            // be written to the preference.
            if (consent != null) {
                _consent = BaseEntity.fromJson(consent, Consent.class);
                if (_consent != null) {
                    bindConsent(null);
                }

            } else if (consentId != null) {
                preferenceService.setString("PFStudentId", studentId);
                getConsentId(consentId);
            }
        }
    }

    /**
     * Opens the full-screen RSVP form, which can be cancelled by back or outside touch. The form
     * collects the expected number of attendees and optional notes.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(ConsentDetailActivity.this);
        LayoutInflater inflater = getLayoutInflater();

        View view = inflater.inflate(R.layout.dialog_rsvp_confirmation, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);

        if (dialog.getWindow() != null)
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);

        dialog.show();


        Button submitButton = (Button) dialog.findViewById(R.id.btnSubmit);
        final EditText noOfPersons = (EditText) dialog.findViewById(R.id.noOfPersons);
        final EditText notes = (EditText) dialog.findViewById(R.id.notes);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean cancel = false;
                // An empty count shows an inline error and keeps the dialog open. Any non-empty
                // text is sent as typed, while notes are trimmed first.
                if (noOfPersons.getText().toString().equals("")) {
                    noOfPersons.setError("Please enter expected no of attendees");
                    cancel = true;
                }

                if (!cancel) {
                    dialog.dismiss();
                    saveConsentResponse(true, noOfPersons.getText().toString(), notes.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Get Consent detail by consent id
     */
    public void getConsentId(String consentId) {
        final long startTime = System.currentTimeMillis();
        showProgressBar();
        Call<Consent> call = _consentService.getConsentById(AppUtil.getStudentId(), consentId);
        call.enqueue(new Callback<Consent>() {
            @Override
            public void onResponse(Call<Consent> call, Response<Consent> response) {

                // Skips all view work once the activity is finishing, because the callback can
                // arrive after the screen has closed.
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        Consent consent = response.body();
                        // A successful response with an empty body leaves the current _consent and
                        // views unchanged.
                        if (consent != null) {
                            _consent = consent;
                            bindConsent(consentId);

                        }
                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<Consent> call, Throwable t) {

                onFailureHandle(t);
            }
        });
    }

    /**
     * Bind Consent data to view
     */
    public void bindConsent(String consentId) {

        if (_consent == null) return;

        TextView txt_title = (TextView) toolbar.findViewById(R.id.title);
        if (_consent.IsInvitation) {
            txt_title.setText(getResources().getString(R.string.txt_Rsvp));
        } else {
            txt_title.setText(getResources().getString(R.string.txt_consent));
        }
        // A consent with no ReadTime sends a read-time call for the current student. Its result is
        // ignored, and _consent.ReadTime is not updated locally.
        if (_consent.ReadTime == null) {
            setReadTime();
        }

        //set sender profile image
        if (_consent.SenderImage != null) {
            profileText.setVisibility(View.GONE);
            profileImage.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(_consent.SenderImage)
                    .apply(new RequestOptions().override(300, 300).centerCrop().circleCrop())
                    .into(profileImage);
        } else if (_consent.SenderName != null && !_consent.SenderName.isEmpty()) {
            profileText.setVisibility(View.VISIBLE);
            profileImage.setVisibility(View.GONE);
            profileText.setBackgroundResource(R.drawable.circle_blue);
            // Shows only the first character of the name in a blue circle; for a sender named
            // "Board" the circle shows "B".
            profileText.setText(_consent.SenderName.subSequence(0, 1));
        }


        //disable send response section if expire
        if (_consent.ResponseDate == null) {
            if (AppUtil.convertToCurrentTimeZone(_consent.LastDate).isEqualNow() || AppUtil.convertToCurrentTimeZone(_consent.LastDate).isAfter(DateTime.now())) {
                sendResponse.setVisibility(View.VISIBLE);
                btnResponse.setVisibility(View.GONE);
            } else {
                sendResponse.setVisibility(View.GONE);
                btnResponse.setVisibility(View.VISIBLE);
                if (_consent.IsInvitation) {

                    btnResponse.setText(MessageFormat.format("Event expired on {0}", AppUtil.convertToCurrentTimeZone(_consent.LastDate).toString("dd MMM, yyyy")));

                } else {
                    btnResponse.setText(MessageFormat.format("Consent expired on {0}", AppUtil.convertToCurrentTimeZone(_consent.LastDate).toString("dd MMM, yyyy")));
                }
            }
        } else {
            sendResponse.setVisibility(View.GONE);
            // For an answered consent, green with the agree text means Response is true and red
            // with the disagree text means false. The text is then replaced by a dated sentence
            // that depends on IsInvitation. A null Response hides the badge.
            if (_consent.Response != null) {
                btnResponse.setBackground((_consent.Response) ? getResources().getDrawable(R.drawable.roundbutton_big_green) : getResources().getDrawable(R.drawable.roundbutton_big_red));
                btnResponse.setText((_consent.Response) ? getResources().getString(R.string.txt_agree) : getResources().getString(R.string.txt_dis_agree));
                btnResponse.setVisibility(View.VISIBLE);
                if (_consent.ResponseDate != null) {
                    if (_consent.IsInvitation) {

                        btnResponse.setText(_consent.Response ? "You gave consent for attending this event on " + AppUtil.convertToCurrentTimeZone(_consent.ResponseDate).toString("dd MMM, yyyy") : getResources().getString(R.string.txt_dis_agreed) + " on " + AppUtil.convertToCurrentTimeZone(_consent.ResponseDate).toString("dd MMM, yyyy"));
                    } else {
                        btnResponse.setText(_consent.Response ? "You gave consent on " + AppUtil.convertToCurrentTimeZone(_consent.ResponseDate).toString("dd MMM, yyyy") : getResources().getString(R.string.txt_dis_agreed) + " on " + AppUtil.convertToCurrentTimeZone(_consent.ResponseDate).toString("dd MMM, yyyy"));
                    }
                }

            } else {
                btnResponse.setVisibility(View.GONE);
            }
        }

        messageSubject.setText(_consent.Subject);
        messageSender.setText(_consent.SenderName);
        messageTime.setText(AppUtil.getDisplayDate(AppUtil.convertToCurrentTimeZone(_consent.CreatedAt)));
        bindMessageBody(_consent.Body);

        // bindTexts inserted the previous rows at indices 0 to n-1, so removing index 0 n times
        // deletes exactly those rows. This must run before textAttachments is cleared, because its
        // size drives the loop.
        for (int i = 0; i < textAttachments.size(); i++) {
            attachmentLayout.removeViewAt(0);
        }
        imageAttachments.clear();
        textAttachments.clear();
        // The existing adapter still holds imageAttachments, so notifying after the clear empties
        // the previous images even when the new consent has none.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }

        if (_consent.Attachments != null && _consent.Attachments.size() != 0) {

            for (Attachment attachment : _consent.Attachments) {
                // This suffix test ignores case and needs no dot. Url must be non-null.
                if (attachment.Url.toLowerCase().endsWith("jpg") || attachment.Url.toLowerCase().endsWith("jpeg") || attachment.Url.toLowerCase().endsWith("png") || attachment.Url.toLowerCase().endsWith("gif")) {
                    imageAttachments.add(attachment);
                } else {
                    textAttachments.add(attachment);
                }
            }

            if (imageAttachments.size() != 0) {
                bindImages();
            }
            if (textAttachments.size() != 0) {
                bindTexts();
            }
        }

        // Runs the Agree click handler with all its checks, so a launch with isAgreePerform opens
        // the confirmation or RSVP dialog as soon as the data is shown. This happens on every bind
        // in this instance.
        if (isAgreePerform) {
            btnAgree.performClick();
        }
    }

    //Bind Message body
    public void bindMessageBody(String body) {

        // The body is passed through AppUtil.changeFont and loaded as UTF-8 HTML with no base URL.
        String html = AppUtil.changeFont(body);
        webViewBody.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    //Bind Images
    public void bindImages() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(ConsentDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        final AttachmentsAdapter adapter = new AttachmentsAdapter(ConsentDetailActivity.this, imageAttachments);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    //Bind Attachment text views
    private void bindTexts() {
        //Bind Texts attachments
        if (textAttachments != null && textAttachments.size() > 0) {

            for (int i = 0; i < textAttachments.size(); i++) {

                LayoutInflater inflater = (LayoutInflater) getSystemService(ConsentDetailActivity.LAYOUT_INFLATER_SERVICE);
                View listItem = inflater.inflate(R.layout.item_attachment_video_pdf, null);

                ImageView iconView = (ImageView) listItem.findViewById(R.id.img_icon);

                final TextView txtAttachment = (TextView) listItem.findViewById(R.id.txt_attachment);
                RelativeLayout layoutClick= (RelativeLayout)listItem.findViewById(R.id.layout_add);


                txtAttachment.setText(textAttachments.get(i).Name);

                // Video suffixes are matched with a dot, except "3gp". For example "clip.MOV"
                // lowercases to "clip.mov" and gets the video icon, while "notes.docx" gets the
                // file icon.
                if (textAttachments.get(i).Url.toLowerCase().endsWith(".mp4".toLowerCase()) ||
                        textAttachments.get(i).Url.toLowerCase().endsWith("3gp".toLowerCase()) ||
                        textAttachments.get(i).Url.toLowerCase().endsWith(".flv".toLowerCase()) ||
                        textAttachments.get(i).Url.toLowerCase().endsWith(".avi".toLowerCase()) ||
                        textAttachments.get(i).Url.toLowerCase().endsWith(".mkv".toLowerCase()) ||
                        textAttachments.get(i).Url.toLowerCase().endsWith(".mov".toLowerCase()) ||
                        textAttachments.get(i).Url.toLowerCase().endsWith(".mpg".toLowerCase())) {

                    iconView.setImageResource(R.drawable.icon_video1);
                } else {
                    iconView.setImageResource(R.drawable.icon_file);
                }
                // The tag stores the row's position so the permission callback can look up the
                // attachment in textAttachments when the tap happens.
                layoutClick.setTag(i);
                layoutClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap asks for storage read and write permissions with request code
                        // 333. The attachment opens only after both are granted.
                        permissionHelper = new PermissionHelper(ConsentDetailActivity.this,
                                new String[]{
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                }, 333);
                        permissionHelper.request(new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onPermissionGranted() {
                                int position = (Integer) layoutClick.getTag();
                                AppUtil.openVideoPlayer(ConsentDetailActivity.this,textAttachments.get(position).Url,textAttachments.get(position).Name);

                            }

                            @Override
                            public void onIndividualPermissionGranted(String[] grantedPermission) {

                            }

                            @Override
                            public void onPermissionDenied() {

                            }

                            @Override
                            public void onPermissionDeniedBySystem() {
                                // Only a denial by the system shows a toast; an ordinary denial
                                // does nothing.
                                showToastError(getResources().getString(R.string.txt_allow_require_permission));
                            }
                        });
                    }
                });
                attachmentLayout.addView(listItem, i, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null)

            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Send Response on Consent
     */
    public void saveConsentResponse(Boolean isAgree, String noOfAttendees, String notes) {
        if (_consent == null) return;

        long startTime = System.currentTimeMillis();
        showProgressBar();

        Call<ResponseBody> call = _consentService.saveConsentResponse(AppUtil.getStudentId(), _consent.ConsentItemId, isAgree, noOfAttendees, notes);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (!isFinishing()) {
                    hideProgressBar();

                    if (response.isSuccessful()) {
                        // Stamping ResponseDate with the local time makes later Agree and Disagree
                        // taps fall through their ResponseDate == null checks, so the answer
                        // cannot be sent twice from this screen.
                        _consent.ResponseDate = new DateTime();
                        showToastSuccess((isAgree) ? getResources().getString(R.string.txt_about_your_approval) : getResources().getString(R.string.txt_about_your_disapproval));
                        btnResponse.setBackgroundDrawable((isAgree) ? getResources().getDrawable(R.drawable.roundbutton_big_green) : getResources().getDrawable(R.drawable.roundbutton_big_red));


                        // Only an agreement text includes the date; a refusal shows just the
                        // disagreed string.
                        if (_consent.IsInvitation) {
                            btnResponse.setText(isAgree ? "You gave consent for attending this event on " + _consent.ResponseDate.toString("dd MMM, yyyy") : getResources().getString(R.string.txt_dis_agreed));
                        } else {
                            btnResponse.setText(isAgree ? "You gave consent on " + _consent.ResponseDate.toString("dd MMM, yyyy") : getResources().getString(R.string.txt_dis_agreed));
                        }
                        sendResponse.setVisibility(View.GONE);
                        btnResponse.setVisibility(View.VISIBLE);
                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only hides the progress bar; the answer section stays visible
                // so the user can try again.
                if (!isFinishing()) {
                    hideProgressBar();
                }
            }
        });

    }

    /**
     * Set read time of consent
     */
    public void setReadTime() {
        // Sends the read-time call for the current student and this consent's ConsentItemId. Both
        // callbacks are empty, so neither success nor failure changes the screen.
        Call<ResponseBody> call = _consentService.setReadTime(AppUtil.getStudentId(), _consent.ConsentItemId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home button closes the screen. Every item, including home, still reaches the
        // superclass handler, and its result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
