/*
 * Shows one sent message that arrives in the launching Intent under the "message" extra. It shows
 * the sender's picture or initial, the subject, the recipients, the time sent, an HTML body in a
 * WebView, and the attachments. onCreate binds the views, then createReceiverArray builds the
 * recipient labels and calls bindMessage, which fills every view and splits attachments by URL
 * suffix into images, shown in a horizontal RecyclerView, and other files, shown as rows added to
 * a LinearLayout. Links tapped in the body go to checkRedirectURL instead of loading in the
 * WebView.
 */
package com.example.gaps.helloparent.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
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
import com.example.gaps.helloparent.domain.Group;
import com.example.gaps.helloparent.domain.Message;
import com.example.gaps.helloparent.domain.MyClass;
import com.example.gaps.helloparent.domain.User;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.PermissionHelper;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.text.MessageFormat;
import java.util.ArrayList;

public class SentMessagesDisplay extends BaseActivity {

    /**
     * The annotated view fields are filled by ButterKnife.bind in onCreate and stay null until
     * then.
     */
    @BindView(R.id.profileImage)
    ImageView profileImage;
    @BindView(R.id.profileText)
    TextView profileText;
    @BindView(R.id.messageSubject)
    TextView messageSubject;
    @BindView(R.id.expand_text_view)
    ExpandableTextView messageReceivers;
    @BindView(R.id.messageTime)
    TextView messageTime;
    @BindView(R.id.webView_body)
    WebView webViewBody;

    public AttachmentsAdapter attachmentsAdapter;
    /**
     * A new helper is created on every attachment tap, and onRequestPermissionsResult forwards
     * results to whichever one was created last.
     */
    PermissionHelper permissionHelper;
    public LinearLayoutManager layoutManager;

    @BindView(R.id.imageRecycler)
    RecyclerView imageRecycler;
    @BindView(R.id.attachments)
    LinearLayout attachmentLayout;
    /**
     * Filled by bindMessage: URLs ending in an image suffix go here and every other attachment
     * goes to textAttachments.
     */
    private ArrayList<Attachment> imageAttachments = new ArrayList<>();
    private ArrayList<Attachment> textAttachments = new ArrayList<>();

    private Message _message;
    /**
     * Recipient labels in the order classes, groups, users, later joined by AppUtil.getCommaData
     * into the "Sent to:" line.
     */
    private ArrayList<String> receivedArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sent_messages_display);
        // Must follow setContentView so the annotated fields can be found in the inflated layout,
        // and must precede any use of those fields.
        ButterKnife.bind(this);
        MainApplication.getInstance().trackScreenView("Sent Message Detail");

        initToolbar();

        MainApplication.getInstance().setFontSemiBold(messageSubject);
        MainApplication.getInstance().setFontRegular(messageTime);

        // If the extras or the message are missing, nothing is bound and the views keep their
        // layout defaults.
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            _message = (Message) extras.getSerializable("message");
            if (null != _message) {
                createReceiverArray();
            }
        }

        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the avatar does nothing when the sender has no image, which is the case
                // where the initial letter is shown instead.
                if(_message.SenderImage != null) {
                    showDialogForProfileImage(_message.SenderImage);
                }
            }
        });
    }

    //create receiving array in message
    public void createReceiverArray() {
        // Classes get a prefix, e.g. a class named "5A" becomes "Class Teacher (5A)"; groups and
        // users are added by plain name.
        for (MyClass mc : _message.Classes) {
            receivedArray.add(MessageFormat.format("Class Teacher ({0})", mc.Name));
        }
        for (Group gr : _message.Groups) {
            receivedArray.add(gr.Name);
        }
        for (User user : _message.Users) {
            receivedArray.add(user.Name);
        }
        // Binding runs only after all three loops, so the "Sent to" line sees every recipient.
        bindMessage();
    }

    //bind message details
    public void bindMessage() {
        // A sender image takes precedence; without one, a blue circle with the first character of
        // the name is shown; with neither, both views keep their layout visibility.
        if (_message.SenderImage != null) {
            profileText.setVisibility(View.GONE);
            profileImage.setVisibility(View.VISIBLE);
            Glide.with(MainApplication.getAppContext())
                    .load(_message.SenderImage).apply(new RequestOptions().override(200, 200).circleCrop())
                    .into(profileImage);
        } else {
            if (_message.SenderName != null && !_message.SenderName.isEmpty()) {
                profileText.setVisibility(View.VISIBLE);
                profileImage.setVisibility(View.GONE);
                profileText.setBackgroundResource(R.drawable.circle_blue);
                // subSequence(0, 1) takes only the first character, e.g. "Teacher" shows "T"; the
                // isEmpty check above keeps this from running on an empty name.
                profileText.setText(_message.SenderName.subSequence(0, 1));
            }
        }

        messageSubject.setText(_message.Subject);
        messageReceivers.setText("Sent to: " + AppUtil.getCommaData(receivedArray));
        // CreatedAt is shifted to the device time zone before being formatted for display.
        messageTime.setText(AppUtil.getDisplayDate(AppUtil.convertToCurrentTimeZone(_message.CreatedAt)));
        bindMessageBody(_message.Body);

        if (_message.Attachments.size() != 0) {
            for (Attachment attach : _message.Attachments) {
                // The suffix test is on the lower-cased URL, so "photo.PNG" counts as an image
                // just like any URL ending in jpg, jpeg, png or gif.
                if (attach.Url.toLowerCase().endsWith("jpg") || attach.Url.toLowerCase().endsWith("jpeg") || attach.Url.toLowerCase().endsWith("png") || attach.Url.toLowerCase().endsWith("gif")) {
                    imageAttachments.add(attach);
                } else {
                    textAttachments.add(attach);
                }
            }
            // Each section is set up only when it has entries, so an empty group leaves its
            // RecyclerView or layout untouched.
            if (imageAttachments.size() != 0) {
                bindImages();
            }

            if (textAttachments.size() != 0) {
                bindTexts();
            }
        }
    }

    public void bindMessageBody(String htmlString) {
        // The body is passed through AppUtil.changeFont before it is loaded.
        String value = AppUtil.changeFont(htmlString);
        webViewBody.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                checkRedirectURL(url);
                return true;
            }

            @RequiresApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                checkRedirectURL(request.getUrl().toString());
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e("webViewBody", "onReceivedError");

            }

        });
        // The content is loaded as an inline UTF-8 HTML string with no base URL and no history
        // URL.
        webViewBody.loadDataWithBaseURL(null, value, "text/html", "UTF-8", null);
    }

    /**
     * The checks run in order and the first match wins: tel: starts a call, mailto: opens an
     * email, a URL ending in "student/payfees" (any case) opens FeesActivity, and other URLs
     * starting with "http" open outside the app; anything else is ignored.
     */
    private void checkRedirectURL(String url) {
        if (null != url) {
            if (url.startsWith("tel:")) {
                AppUtil.initiateCall(this, url);
            } else if (url.startsWith("mailto:")) {
                final String emailID = url.substring(7);
                if (null != emailID) {
                    AppUtil.openGmail(SentMessagesDisplay.this, new String[]{emailID}, "Hello Parent", null);
                }
            } else if (url.toLowerCase().endsWith("student/payfees")) {
                Intent intent = new Intent(SentMessagesDisplay.this, FeesActivity.class);
                startActivity(intent);
            } else if (url.toLowerCase().startsWith("http")) {
                AppUtil.openIntentView(SentMessagesDisplay.this, url);
            }
        }
    }

    //bind all images
    public void bindImages() {

        // A horizontal, non-reversed layout makes the image attachments scroll sideways.
        layoutManager = new LinearLayoutManager(SentMessagesDisplay.this, LinearLayoutManager.HORIZONTAL, false);
        imageRecycler.setLayoutManager(layoutManager);

        attachmentsAdapter = new AttachmentsAdapter(this, imageAttachments);
        imageRecycler.setAdapter(attachmentsAdapter);
        attachmentsAdapter.notifyDataSetChanged();
    }

    //bind other attachments
    private void bindTexts() {
        if (textAttachments != null && textAttachments.size() > 0) {
            // Each non-image attachment gets its own inflated row, inserted at index i so the rows
            // follow list order.
            for (int i = 0; i < textAttachments.size(); i++) {

                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View v = inflater.inflate(R.layout.item_attachment_video_pdf, null);
                final ImageView ivIcon = (ImageView) v.findViewById(R.id.img_icon);
                final TextView textView = (TextView) v.findViewById(R.id.txt_attachment);
                RelativeLayout layoutClick = (RelativeLayout) v.findViewById(R.id.layout_add);

                textView.setText(textAttachments.get(i).Name);

                // URLs ending in mp4, 3gp, flv, avi, mkv, mov or mpg (any case) get the video icon
                // and all others get the file icon.
                if (textAttachments.get(i).Url.toLowerCase().endsWith(".mp4".toLowerCase()) || textAttachments.get(i).Url.toLowerCase().endsWith("3gp".toLowerCase())
                        || textAttachments.get(i).Url.toLowerCase().endsWith(".flv".toLowerCase()) || textAttachments.get(i).Url.toLowerCase().endsWith(".avi".toLowerCase())
                        || textAttachments.get(i).Url.toLowerCase().endsWith(".mkv".toLowerCase()) || textAttachments.get(i).Url.toLowerCase().endsWith(".mov".toLowerCase()) || textAttachments.get(i).Url.toLowerCase().endsWith(".mpg".toLowerCase())) {
                    ivIcon.setImageResource(R.drawable.icon_video1);
                } else {
                    ivIcon.setImageResource(R.drawable.icon_file);
                }

                // The row's position is stored as its tag so the permission callback can find
                // which attachment to open.
                layoutClick.setTag(i);
                layoutClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Both storage permissions are asked for under request code 333 before
                        // anything is opened.
                        permissionHelper = new PermissionHelper(SentMessagesDisplay.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 333);
                        permissionHelper.request(new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onPermissionGranted() {
                                int index = (int) layoutClick.getTag();
                                // Videos and other files alike are handed to
                                // AppUtil.openVideoPlayer once the permissions are granted.
                                AppUtil.openVideoPlayer(SentMessagesDisplay.this, textAttachments.get(index).Url, textAttachments.get(index).Name);
                            }

                            @Override
                            public void onIndividualPermissionGranted(String[] grantedPermission) {

                            }

                            @Override
                            public void onPermissionDenied() {

                            }

                            @Override
                            public void onPermissionDeniedBySystem() {
                                // Only denial by the system shows a toast; plain denial and
                                // partial grants do nothing.
                                showToastError(getResources().getString(R.string.txt_allow_require_permission));
                            }
                        });
                    }
                });

                attachmentLayout.addView(v, i, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The check matters because permissionHelper stays null until the first attachment tap.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void share() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // Shares plain text from Message.getSharedText with the subject as EXTRA_SUBJECT, through
        // a chooser titled "Share via".
        String shareBody = _message.getSharedText();
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, _message.Subject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated into the toolbar field from BaseActivity rather than into the Menu
        // passed in.
        toolbar.inflateMenu(R.menu.menu_message_display);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen and share starts the share chooser; every item still passes to
        // the superclass afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.share:
                share();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
