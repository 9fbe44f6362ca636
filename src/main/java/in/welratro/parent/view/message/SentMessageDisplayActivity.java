/*
 * Shows one sent message, fetched by the id passed in the launching intent's extras, and refetched
 * when a new intent reaches the running activity. The fetch goes through MessageViewModel as
 * LiveData, and a successful response is stored in the message field and drawn by bindMessage.
 * bindMessage splits the attachments into images, shown in a horizontal list through an adapter
 * that shares the imageAttachments list, and other files, shown as inflated rows. The share menu
 * item and the profile image tap both read the stored message, so they do nothing until a response
 * has arrived.
 */
package in.welratro.parent.view.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;
import com.luseen.autolinklibrary.AutoLinkTextView;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Attachment;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.Message;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.AttachmentType;
import in.welratro.parent.utils.DateTimeFormatter;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.commonadapter.AttachmentServerAdapter;
import in.welratro.parent.view.dialog.DialogMethodFile;

import java.util.ArrayList;

/**
 * Views are injected by ButterKnife through the matching _ViewBinding class, so each annotated
 * field stays null until bind runs in onCreate.
 */
public class SentMessageDisplayActivity extends BaseActivity {

    @BindView(R.id.layout_top_visible)
    public LinearLayout layoutTopVisible;
    @BindView(R.id.profileImage)
    public ImageView profileImage;
    @BindView(R.id.profileText)
    public TextView profileText;
    @BindView(R.id.messageSubject)
    public TextView messageSubject;
    @BindView(R.id.layout_recipient)
    public RelativeLayout layoutRecipient;
    @BindView(R.id.txt_recipient)
    public TextView txtRecipient;
    @BindView(R.id.messageTime)
    public TextView messageTime;
    @BindView(R.id.txt_body)
    public AutoLinkTextView txtBody;
    @BindView(R.id.imageRecycler)
    public RecyclerView imageRecycler;

    @BindView(R.id.attachments)
    public LinearLayout attachmentLayout;

    /**
     * This same list instance is handed to attachmentsAdapter, so items added here appear only
     * after notifyDataSetChanged.
     */
    private ArrayList<Attachment>  imageAttachments = new ArrayList<>();
    /**
     * Holds every attachment whose URL is not classed as an image, and each one is drawn as a row
     * by bindTexts.
     */
    private ArrayList<Attachment>  textAttachments = new ArrayList<>();

    public AttachmentServerAdapter attachmentsAdapter;

    private String messageId;
    private MessageViewModel messageViewModel;
    /**
     * Stays null until a successful response, which is why the share and profile image handlers
     * test it first.
     */
    private Message message;
    /**
     * Starts false, so the recipient line begins collapsed, and each tap on the recipient row
     * flips it.
     */
    private boolean isExpandRecipient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());
        // Binding has to follow setContentView, because the lookup searches the window's decor
        // view, which only holds these views once the layout is inflated.
        ButterKnife.bind(this);

        initToolBar();

        attachmentsAdapter = new  AttachmentServerAdapter(this, imageAttachments);
        // The three arguments give a horizontal, not reversed, strip of image attachments.
        imageRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageRecycler.setHasFixedSize(true);
        imageRecycler.setAdapter(attachmentsAdapter);

        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        // Without extras or without an id nothing is fetched, and bindMessage never runs for this
        // launch.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
           messageId = bundle.getString(AppConstants.ID);
            if (messageId != null) {
                getMessageById();
            }
        }


        layoutRecipient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isExpandRecipient = !isExpandRecipient;
                setExpandRecipient();
            }
        });

        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (message != null && message.getSenderImage() != null) {
                    DialogMethodFile.showDialogForProfileImage(SentMessageDisplayActivity.this, message.getSenderImage());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sent_message_display;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated straight into the toolbar field rather than the passed menu, and
        // returning true keeps the options menu enabled.
        toolbar.inflateMenu(R.menu.menu_send_message_display);
        return true;
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The activity instance is reused here, so the id is read again and a fresh fetch stores
        // and binds the new message.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            messageId = bundle.getString(AppConstants.ID);
            if (messageId != null) {
                getMessageById();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.share:
                // Sharing is skipped while no message has loaded, because share dereferences it.
                if (message != null){
                share();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getMessageById() {
        showProgressBar();

        // Observing with this activity as lifecycle owner means the callback runs only while the
        // activity is at least started.
        messageViewModel.getSendMessageById(messageId, AppUtil.getStudentId()).observe(this, new Observer<CommonResponse<Message>>() {
            @Override
            public void onChanged(CommonResponse<Message> commonResponse) {
                // Once the activity is finishing, the response is dropped, so no views are touched
                // during teardown.
                if (!isFinishing()) {
                    hideProgressBar();

                    // Four outcomes: an error with a throwable goes to onFailureHandle, an error
                    // without one shows its status, a model is stored and bound, and otherwise the
                    // first field-error message is shown as a warning.
                    if (commonResponse.getBaseErrorResponse() !=null){
                        if (commonResponse.getBaseErrorResponse().getThrowable() != null) {
                            onFailureHandle(commonResponse.getBaseErrorResponse().getThrowable());
                        } else {
                            showError(commonResponse.getBaseErrorResponse().getStatus());
                        }
                    } else if (commonResponse.getModel() != null) {
                        message = commonResponse.getModel();
                        if (message != null) {
                            bindMessage();
                        }
                    } else {
                        showToastWarning(AppUtil.getMapFirstValue(commonResponse.getFieldErrorMessageMap()));
                    }
                }
            }
        });
    }

    public void bindMessage() {

        layoutTopVisible.setVisibility(View.VISIBLE);

        // A non-null image URL shows the loaded picture; otherwise a text avatar shows the sender
        // name's first character, for example "Admin" gives "A", or "H" when the name is null or
        // empty.
        if (message.getSenderImage() != null) {
            profileText.setVisibility(View.GONE);
            profileImage.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions();
            // The picture is decoded at 200 by 200 and cropped to a circle, with the user drawable
            // shown until it loads.
            requestOptions = requestOptions.override(200, 200).circleCrop();
            Glide.with(MainApplication.getAppContext())
                    .load(message.getSenderImage())
                    .placeholder(R.drawable.user)
                    .apply(requestOptions).into(profileImage);

        }else {
            profileText.setVisibility(View.VISIBLE);
            profileImage.setVisibility(View.GONE);
            profileText.setText(!TextUtils.isEmpty(message.getSenderName()) ? message.getSenderName().subSequence(0, 1) : "H");
        }

        messageSubject.setText(message.getSubject());

        txtRecipient.setText(message.getRecipientDetail() != null ? message.getRecipientDetail() : "");

        // The stored creation time is converted to the device's current time zone before being
        // formatted for display.
        messageTime.setText(AppUtil.displayDateTime(DateTimeFormatter.convertToCurrentTimeZone(message.getCreatedAt())));

        if (message.getBody() != null) {
            // Line breaks are added to the raw body before HTML conversion, and the result is what
            // the auto-link view scans.
            setBodyConfigure(AppUtil.fromHtml(AppUtil.addNewLine(message.getBody())));
        }

        if(message.getAttachments().size() > 0){
            // Each attachment is routed by the type derived from its URL, so a message with two
            // images and one PDF gives two items in the strip and one row.
            for(Attachment item : message.getAttachments()){
                if(AppUtil.attachmentType(item.getUrl()) == AttachmentType.IMAGE)
                    imageAttachments.add(item);
                else
                    textAttachments.add(item);
            }
            // A single refresh after the loop redraws the whole image strip at once.
            attachmentsAdapter.notifyDataSetChanged();

            if(textAttachments.size() != 0){
                bindTexts();
            }
        }

    }

    private void setBodyConfigure(String body) {
        // Link modes and colours are configured before setAutoLinkText at the end of this method,
        // so the text is matched with these settings.
        txtBody.addAutoLinkMode(AutoLinkMode.MODE_URL, AutoLinkMode.MODE_PHONE, AutoLinkMode.MODE_EMAIL);
        txtBody.setUrlModeColor(getResources().getColor(R.color.colorAccent) );
        txtBody.setPhoneModeColor(getResources().getColor(R.color.colorAccent) );
        txtBody.setEmailModeColor(getResources().getColor(R.color.colorAccent) );

        txtBody.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
            @Override
            public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String s) {
                if(s!=null) {
                    // Matched text is trimmed before use; a URL opens a view intent, a phone
                    // number starts a call, and an email opens a mail composer with a fixed
                    // subject.
                    s = s.trim();
                    switch (autoLinkMode){
                        case MODE_URL:
                           AppUtil.openIntentView(SentMessageDisplayActivity.this,s);
                            break;
                        case MODE_PHONE:
                            AppUtil.initiateCall(SentMessageDisplayActivity.this,s);
                            break;
                        case MODE_EMAIL:
                            AppUtil.openGmail(SentMessageDisplayActivity.this, new String[]{s}, "Example School App", null);
                            break;
                    }
                }
            }
        });
        txtBody.setAutoLinkText(body);
    }

    private void setExpandRecipient() {
        // The delayed transition animates the switch between one line and many lines on the next
        // layout pass.
        TransitionManager.beginDelayedTransition(coordinatorLayout);
        if (isExpandRecipient){
            // Expanded shows up to 25 lines, and collapsed returns to one line cut off with an
            // ellipsis at the end.
            txtRecipient.setSingleLine(false);
            txtRecipient.setMaxLines(25);
            txtRecipient.setElegantTextHeight(true);

        } else {
            txtRecipient.setSingleLine(true);
            txtRecipient.setEllipsize(TextUtils.TruncateAt.END);
            txtRecipient.setElegantTextHeight(false);
        }
    }

    /**
     * Joins each item's toString as "Class Teacher (x)" with comma separators; for example ["5A",
     * "6B"] gives "Class Teacher (5A), Class Teacher (6B)", and null or empty input gives "".
     */
    private String getClassRecipient(ArrayList<?> classList){
        StringBuilder strBuild = new StringBuilder();
        if (classList != null && classList.size() > 0 ){
            for (Object item : classList){
                if (strBuild.length() > 0){
                    strBuild.append(", ");
                }
                strBuild.append(new StringBuilder("Class Teacher (").append(item.toString()).append(")").toString());

            }
        }
        return strBuild.toString();
    }

    public void share() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        // A single space stands in for a null subject or shared text, so neither extra is ever
        // null.
        String subject = message.getSubject()!=null?message.getSubject():" ";
        String sharedText = message.getSharedText()!=null?message.getSharedText():" ";

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, sharedText);
        // Wrapping in a chooser always shows the picker titled "Share via" instead of a remembered
        // default app.
        startActivity(Intent.createChooser(shareIntent, "Share via"));

    }

    private void bindTexts(){

        for(int i=0; i<textAttachments.size(); i++){
            LayoutInflater layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent leaves the row without layout params, so addView
            // supplies full-width, wrap-height params below.
            View view = layoutInflater.inflate(R.layout.item_attachment_video_pdf, null);

            ImageView iconView = view.findViewById(R.id.img_icon);
            TextView textView = view.findViewById(R.id.txt_attachment);
            RelativeLayout layoutClick = view.findViewById(R.id.layout_add);

            // Attachments with a null URL get no row at all; a null name shows as "file".
            if(textAttachments.get(i).getUrl() != null){
                textView.setText(textAttachments.get(i).getName()!=null?textAttachments.get(i).getName():"file");
                switch (AppUtil.attachmentType(textAttachments.get(i).getUrl())){
                    case IMAGE:
                        iconView.setImageResource(R.drawable.ic_image_red_24dp);
                        break;
                    case VIDEO:
                        iconView.setImageResource(R.drawable.ic_video_red_24dp);
                        break;
                    case PDF:
                        iconView.setImageResource(R.drawable.ic_pdf_red_24dp);
                        break;
                    case WORD:
                        iconView.setImageResource(R.drawable.ic_word_blue);
                        break;
                    default:
                        iconView.setImageResource(R.drawable.ic_file_blue_24dp);
                        break;
                }

                // The row's position is stored as the tag and read back on click to find the
                // attachment, whatever its type, and open its URL.
                layoutClick.setTag(i);
                layoutClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int index = ((int)layoutClick.getTag());
                        AppUtil.openVideoPlayer(SentMessageDisplayActivity.this,textAttachments.get(index).getUrl());
                    }
                });

                attachmentLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
