/*
 * Shows one calendar event, fetched by the id in the launching intent's extras. onCreate binds the
 * views and sets up a horizontal image list over the shared imageAttachments list. onCreate and
 * onNewIntent then handle the extras the same way: they may store a new student id, clear the
 * event's notification and request the event through CalendarViewModel. The observer in
 * getEventById either reports an error or warning, or passes the first returned event to
 * bindEvent. bindEvent fills the text sections and splits attachments between the image list and
 * rows built by bindTexts. When a student id arrived with the intent, going back opens
 * CalendarActivity instead of popping the back stack.
 */
package in.welratro.parent.view.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkTextView;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.local.NotificationGroup;
import in.welratro.parent.model.Attachment;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.Event;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.AttachmentType;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.commonadapter.AttachmentServerAdapter;

import java.util.ArrayList;

import org.joda.time.base.AbstractDateTime;

public class CalendarDisplayActivity extends BaseActivity {

    @BindView(R.id.date)
    public TextView date;
    @BindView(R.id.eventSubject)
    public TextView eventSubject;
    @BindView(R.id.eventBody)
    public AutoLinkTextView eventBody;
    @BindView(R.id.eventVenue)
    public TextView eventVenue;
    @BindView(R.id.eventTime)
    public TextView eventTime;

    @BindView(R.id.imageRecycler)
    public RecyclerView imageRecycler;

    @BindView(R.id.attachments)
    public LinearLayout attachmentLayout;

    @BindView(R.id.icon_time)
    public TextView icon_time;

    @BindView(R.id.icon_location)
    public TextView icon_location;

    @BindView(R.id.layout_main)
    public LinearLayout layoutMain;

    /**
     * Obtained in onCreate from a ViewModelProvider scoped to this activity, so it must be set
     * before getEventById runs.
     */
    public CalendarViewModel calendarViewModel;

    /**
     * Read from the ID extra; while it is null no event is requested.
     */
    private String _eventId;

    /**
     * Read from the STUDENT_ID extra; being non-null also changes what onBackPressed does.
     */
    private String _studentId;

    /**
     * The same list instance is handed to attachmentsAdapter, so bindEvent clears and refills it
     * in place and then notifies the adapter rather than replacing it.
     */
    private ArrayList<Attachment> imageAttachments = new ArrayList<>();
    /**
     * Holds every attachment not classified as an image; row click listeners index into it when
     * tapped, not when built.
     */
    private ArrayList<Attachment> textAttachments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar_display;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks each id up in the
        // window's decor view.
        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());
        initToolBar();
        calendarViewModel = new ViewModelProvider(this).get(CalendarViewModel.class);
        imageRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageRecycler.setHasFixedSize(true);
        // The adapter starts with an empty list and only shows images once bindEvent fills
        // imageAttachments.
        attachmentsAdapter = new AttachmentServerAdapter(this, imageAttachments);
        imageRecycler.setAdapter(attachmentsAdapter);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            _eventId = bundle.getString(AppConstants.ID);
            _studentId = bundle.getString(AppConstants.STUDENT_ID);
            // The preference is written only when the incoming id differs from
            // AppUtil.getStudentId(). It happens before getEventById, which passes
            // AppUtil.getStudentId() rather than _studentId.
            if (_studentId != null && !_studentId.equals(AppUtil.getStudentId())) {
                PreferenceService.getInstance().setString("PFStudentId", _studentId);
            }
            if (_eventId != null) {
                // Clears the pending notification for this event before the event is loaded.
                NotificationGroup.removeEventNotification(_eventId);
                getEventById();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            _eventId = bundle.getString(AppConstants.ID);
            _studentId = bundle.getString(AppConstants.STUDENT_ID);
            if (_studentId != null && !_studentId.equals(AppUtil.getStudentId())) {
                PreferenceService.getInstance().setString("PFStudentId", _studentId);
            }
            if (_eventId != null) {
                NotificationGroup.removeEventNotification(_eventId);
                getEventById();
            }
        }
    }

    /**
     * Each call observes a fresh LiveData from the repository, which receives one value per
     * request.
     */
    private void getEventById() {
        showProgressBar();
        calendarViewModel.getEventById(_eventId, AppUtil.getStudentId(), AppUtil.getSchoolId()).observe(this, events -> {
            // Skips all UI work when the response arrives after the activity has started
            // finishing.
            if (!isFinishing()) {
                hideProgressBar();
                // A transport failure carries a Throwable and goes to onFailureHandle. Any other
                // error response shows its status.
                if (events.getBaseErrorResponse() != null) {
                    if (events.getBaseErrorResponse().getThrowable() != null) {
                        onFailureHandle(events.getBaseErrorResponse().getThrowable());
                    } else {
                        showError(events.getBaseErrorResponse().getStatus());
                    }
                } else {
                    // Only the first event in the returned list is displayed; any further ones are
                    // ignored.
                    if (events.getData() != null && events.getData().size() > 0) {
                        bindEvent(events.getData().get(0));
                    } else {
                        // A "Failed" status shows the first field error message. Any other status
                        // with no data shows the generic try-again text.
                        if (events.getStatusMessage().equalsIgnoreCase("Failed")) {
                            showToastWarning(AppUtil.getMapFirstValue(events.getFieldErrorMessageMap()));
                        } else {
                            showToastWarning(getResources().getString(R.string.tryAgain));
                        }
                    }
                }

            }
        });
    }

    /**
     * The main layout becomes visible only here, so it stays as the layout defines it until an
     * event arrives.
     */
    public void bindEvent(Event event) {
        layoutMain.setVisibility(View.VISIBLE);
        eventSubject.setText(event.getSubject());
        // The body is hidden when null or only whitespace. Otherwise it goes through addNewLine
        // and then fromHtml before auto-linking.
        if (event.getBody() == null || event.getBody().trim().isEmpty()) {
            eventBody.setVisibility(View.GONE);
        } else {
            eventBody.setVisibility(View.VISIBLE);
            setBodyConfigure(AppUtil.fromHtml(AppUtil.addNewLine(event.getBody())));
        }
        // A missing date hides the date, the time and the time icon together.
        if (event.getDate() == null) {
            date.setVisibility(View.GONE);
            eventTime.setVisibility(View.GONE);
            icon_time.setVisibility(View.GONE);
        } else {
            // The date is shifted to the current time zone. It is formatted as weekday, two-digit
            // day, full month name and year, and the time as 12-hour with a marker, e.g. "09:30
            // PM".
            AbstractDateTime eventDate = AppUtil.convertToCurrentTimeZone(event.getDate());
            date.setVisibility(View.VISIBLE);
            eventTime.setVisibility(View.VISIBLE);
            icon_time.setVisibility(View.VISIBLE);
            date.setText(eventDate.toString("EEEE, dd MMMM YYYY"));
            eventTime.setText(eventDate.toString("hh:mm aa"));
        }
        // Unlike the body, the location is not trimmed, so whitespace-only text still shows.
        if (event.getLocation() == null || event.getLocation().isEmpty()) {
            eventVenue.setVisibility(View.GONE);
            icon_location.setVisibility(View.GONE);
        } else {
            eventVenue.setVisibility(View.VISIBLE);
            icon_location.setVisibility(View.VISIBLE);
            eventVenue.setText(event.getLocation());
        }
        // With no attachments, the lists, the image adapter and any earlier rows are left
        // untouched.
        if (event.getAttachment() != null && event.getAttachment().size() > 0) {
            imageAttachments.clear();
            textAttachments.clear();
            for (Attachment attachment : event.getAttachment()) {
                // Classification goes by URL: IMAGE goes to the horizontal recycler and every
                // other type becomes a row.
                if (AppUtil.attachmentType(attachment.getUrl()) == AttachmentType.IMAGE) {
                    imageAttachments.add(attachment);
                } else {
                    textAttachments.add(attachment);
                }
            }
            attachmentsAdapter.notifyDataSetChanged();
            if (textAttachments.size() > 0) {
                bindTexts();
            }
        }
    }

    /**
     * Inflates one clickable row per text attachment that has a URL and adds it to
     * attachmentLayout.
     */
    private void bindTexts() {
        for (int i = 0; i < textAttachments.size(); i++) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; width and height come from the params passed to addView
            // below.
            View attachmentRow = inflater.inflate(R.layout.item_attachment_video_pdf, null);
            ImageView imageView = attachmentRow.findViewById(R.id.img_icon);
            TextView textView = attachmentRow.findViewById(R.id.txt_attachment);
            RelativeLayout layoutClick = attachmentRow.findViewById(R.id.layout_add);
            // Attachments with a null URL get no row. A null name is shown as "file".
            if (textAttachments.get(i).getUrl() != null) {
                textView.setText(textAttachments.get(i).getName() != null ? textAttachments.get(i).getName() : "file");
                // The icon is picked by attachment type; types not listed get the generic file
                // icon.
                switch (AppUtil.attachmentType(textAttachments.get(i).getUrl())) {
                    case IMAGE:
                        imageView.setImageResource(R.drawable.ic_image_red_24dp);
                        break;
                    case PDF:
                        imageView.setImageResource(R.drawable.ic_pdf_red_24dp);
                        break;
                    case VIDEO:
                        imageView.setImageResource(R.drawable.ic_video_red_24dp);
                        break;
                    case WORD:
                        imageView.setImageResource(R.drawable.ic_word_blue);
                        break;
                    default:
                        imageView.setImageResource(R.drawable.ic_file_blue_24dp);
                        break;
                }
                // The tag keeps index i, so a tap opens textAttachments.get(i)'s URL through
                // AppUtil.openVideoPlayer whatever the file type.
                layoutClick.setTag(i);
                layoutClick.setOnClickListener(view -> {
                    int pos = (Integer) layoutClick.getTag();
                    AppUtil.openVideoPlayer(CalendarDisplayActivity.this, textAttachments.get(pos).getUrl());
                });
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Inserted at child index i, full width and wrapped height.
                attachmentLayout.addView(attachmentRow, i, lp);
            }
        }
    }

    /**
     * Enables URL, phone and email detection before the text is set, so the modes apply to it. All
     * three link kinds use the accent colour.
     */
    private void setBodyConfigure(String text) {
        eventBody.addAutoLinkMode(AutoLinkMode.MODE_URL, AutoLinkMode.MODE_PHONE, AutoLinkMode.MODE_EMAIL);
        eventBody.setUrlModeColor(getResources().getColor(R.color.colorAccent));
        eventBody.setPhoneModeColor(getResources().getColor(R.color.colorAccent));
        eventBody.setEmailModeColor(getResources().getColor(R.color.colorAccent));
        eventBody.setAutoLinkOnClickListener((autoLinkMode, matchedText) -> {
            // The tapped text is trimmed before dispatch. A URL opens a view intent, a phone
            // number starts a call, and an email address goes to AppUtil.openGmail with "Hello
            // Parent" and null.
            if (matchedText != null) {
                matchedText = matchedText.trim();
                switch (autoLinkMode) {
                    case MODE_URL:
                        AppUtil.openIntentView(this, matchedText);
                        break;
                    case MODE_PHONE:
                        AppUtil.initiateCall(this, matchedText);
                        break;
                    case MODE_EMAIL:
                        AppUtil.openGmail(this, new String[]{matchedText}, "Hello Parent", null);
                        break;
                }
            }
        });
        eventBody.setAutoLinkText(text);
    }

    /**
     * Assigned in onCreate and notified by bindEvent after imageAttachments is refilled.
     */
    public AttachmentServerAdapter attachmentsAdapter;

    @Override
    public void onBackPressed() {
        // When opened with a student id, going back starts CalendarActivity and finishes this one;
        // otherwise the default back handling runs.
        if (_studentId != null) {
            startActivity(new Intent(getApplicationContext(), CalendarActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button takes the same path as the back key; super is still called
        // afterwards.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
