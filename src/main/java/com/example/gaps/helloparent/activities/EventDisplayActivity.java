/*
 * Shows one event's subject, body, date and time, venue and attachments. The event arrives in one
 * of two ways: as a JSON "event" extra, which is parsed and bound at once, or as an "eventId"
 * extra, which is fetched through EventService. Only after a fetch is the matching saved group
 * notification cancelled and dropped from the stored map. onCreate and onNewIntent run the same
 * steps, so a reused instance rebinds to the new event. bindEvent splits attachments into images,
 * listed in a horizontal RecyclerView, and other files, added as tappable rows that request
 * storage permissions before opening.
 */
package com.example.gaps.helloparent.activities;

import android.Manifest;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.adapters.AttachmentsAdapter;
import com.example.gaps.helloparent.domain.Attachment;
import com.example.gaps.helloparent.domain.BaseEntity;
import com.example.gaps.helloparent.domain.Event;
import com.example.gaps.helloparent.domain.Notifications;
import com.example.gaps.helloparent.services.EventService;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.PermissionHelper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class EventDisplayActivity extends BaseActivity  {

    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.eventSubject)
    TextView eventSubject;

    @BindView(R.id.eventBody)
    TextView eventBody;

    @BindView(R.id.eventDate)
    TextView eventDate;

    @BindView(R.id.eventVenue)
    TextView eventVenue;

    @BindView(R.id.eventTime)
    TextView eventTime;

    @BindView(R.id.imageRecycler)
    RecyclerView imageRecycler;

    @BindView(R.id.attachments)
    LinearLayout attachmentLayout;

    @BindView(R.id.icon_time)
    TextView icon_time;

    @BindView(R.id.icon_location)
    TextView icon_location;

    @BindView(R.id.icon_calendar)
    TextView icon_calendar;

    /**
     * The event on screen, set from the "event" extra or from the fetched response; bindEvent
     * reads it and needs it non-null.
     */
    private Event _event;
    /**
     * Id passed to getEventById; when non-null it also sends Up and back to EventActivity.
     */
    private String _eventId;
    private String _studentId;
    /**
     * Key of this event's notification, computed in both intent paths and used by
     * updateNotification to cancel and forget it.
     */
    private int notificationId;
    /**
     * Replaced on every row tap, so onRequestPermissionsResult forwards results to the helper of
     * the latest tap.
     */
    PermissionHelper permissionHelper;

    public AttachmentsAdapter attachmentsAdapter;
    public LinearLayoutManager layoutManager;

    /**
     * Passed to AttachmentsAdapter in bindImages; bindEvent empties and refills it on each bind.
     */
    private ArrayList<Attachment> imageAttachments = new ArrayList<>();
    /**
     * Non-image attachments; its size also tells bindEvent how many rows bindTexts put at the top
     * of attachmentLayout.
     */
    private ArrayList<Attachment> textAttachments = new ArrayList<>();

    private EventService _eventService = new EventService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_display);
        ButterKnife.bind(this);
        MainApplication.getInstance().trackScreenView("Event Details");

        initToolbar();

        MainApplication.getInstance().setFontRegular(date);
        MainApplication.getInstance().setFontRegular(eventBody);
        MainApplication.getInstance().setFontRegular(eventTime);
        MainApplication.getInstance().setFontRegular(eventDate);
        MainApplication.getInstance().setFontRegular(eventVenue);
        MainApplication.getInstance().setFontSemiBold(eventSubject);

        MainApplication.getInstance().setFontIconMoon(icon_time);
        MainApplication.getInstance().setFontIconMoon(icon_calendar);
        MainApplication.getInstance().setFontIconMoon(icon_location);

        // Without extras nothing is bound, and the views keep their layout defaults.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            String eventJson = extras.getString("event");
            _event = (Event) BaseEntity.fromJson(eventJson, Event.class);
            _eventId = extras.getString("eventId");
            _studentId = extras.getString("studentId");

            // A parsed event is shown directly, with the notification id built from the current
            // student id.
            if (_event != null) {

                notificationId = AppUtil.createNotificationId(AppUtil.getStudentId(), "Event");

                bindEvent();

            } else {

                // When the extra names a different student, that id is stored under "PFStudentId"
                // before the fetch starts.
                if (_studentId != null && !_studentId.equals(AppUtil.getStudentId())) {

                    preferenceService.setString("PFStudentId", _studentId);
                }

                // In this path the id uses the student from the extra rather than the current one.
                notificationId = AppUtil.createNotificationId(_studentId, "Event");

                getEventById();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replaces the state left by the earlier intent; a parseable "event" extra takes
        // precedence over "eventId".
        Bundle extras = intent.getExtras();

        if (extras != null) {

            // As in onCreate, "event" is a JSON string parsed into Event.
            _event = (Event) BaseEntity.fromJson(extras.getString("event"), Event.class);
            _eventId = extras.getString("eventId");
            _studentId = extras.getString("studentId");

            if (_event != null) {

                notificationId = AppUtil.createNotificationId(AppUtil.getStudentId(), "Event");

                bindEvent();

            } else {

                if (_studentId != null && !_studentId.equals(AppUtil.getStudentId())) {

                    preferenceService.setString("PFStudentId", _studentId);
                }

                notificationId = AppUtil.createNotificationId(_studentId, "Event");

                getEventById();
            }
        }
    }

    /**
     * Fetches the event using the current student id and _eventId. On success it binds the event
     * and clears its notification; error responses go to showError and failures to
     * onFailureHandle.
     */
    public void getEventById() {

        showProgressBar();
        _eventService.getEventById(AppUtil.getStudentId(), _eventId).enqueue(new retrofit2.Callback<Event>() {

            @Override
            public void onResponse(Call<Event> call, Response<Event> response) {

                // The callback can arrive after the activity has started finishing; skipping it
                // then keeps the views from being touched.
                if (!isFinishing()) {

                    hideProgressBar();
                    if (response.isSuccessful()) {

                        Event event = response.body();
                        // A successful response with no body hides the progress bar but leaves the
                        // content as it was.
                        if (event != null) {

                            _event = event;
                            bindEvent();

                            updateNotification();
                        }
                    } else {

                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<Event> call, Throwable t) {

                onFailureHandle(t);
            }
        });
    }

    /**
     * Runs only after a fetch. It acts only when the "PFGroupNotifications" preference exists and
     * the loaded map holds an entry for notificationId; it then cancels that system notification,
     * removes the entry and saves the map back.
     */
    public void updateNotification() {

        if (preferenceService.getString("PFGroupNotifications") != null) {

            Notifications _groupNotifications = AppUtil.getGroupNotifications();

            if (_groupNotifications != null &&
                    _groupNotifications.notificationHashMap.get(notificationId) != null) {

                MainApplication.cancelNotification(MainApplication.getAppContext(), notificationId);

                _groupNotifications.notificationHashMap.remove(notificationId);

                AppUtil.saveGroupNotifications(_groupNotifications);
            }
        }
    }

    /**
     * Fills the views from _event. It can run repeatedly, because it first removes the previous
     * attachment rows and empties both lists.
     */
    public void bindEvent() {

        eventSubject.setText(_event.Subject);

        // The body is passed through convertHtmlToString before display; a null or empty body
        // hides the view.
        if (_event.Body != null && !_event.Body.isEmpty()) {

            eventBody.setVisibility(View.VISIBLE);
            eventBody.setText(AppUtil.convertHtmlToString(_event.Body));
        } else {

            eventBody.setVisibility(View.GONE);
        }

        // With no date, the date line, the time line and the clock icon are hidden together.
        if (_event.Date == null) {
            date.setVisibility(View.GONE);
            eventTime.setVisibility(View.GONE);
            icon_time.setVisibility(View.GONE);

        } else {
            date.setVisibility(View.VISIBLE);
            eventTime.setVisibility(View.VISIBLE);
            icon_time.setVisibility(View.VISIBLE);
            // The zone-converted date is formatted twice, giving text such as "Monday, 05 March"
            // and "04:30 PM".
            date.setText(AppUtil.convertToCurrentTimeZone(_event.Date).toString("EEEE, dd MMMM"));
            eventTime.setText(AppUtil.convertToCurrentTimeZone(_event.Date).toString("hh:mm aa"));
        }
        //Venue
        if (_event.Location != null && !_event.Location.isEmpty()) {
            eventVenue.setVisibility(View.VISIBLE);
            icon_location.setVisibility(View.VISIBLE);
            eventVenue.setText(_event.Location);
        } else {

            eventVenue.setVisibility(View.GONE);
            icon_location.setVisibility(View.GONE);
        }

        // This must run before textAttachments.clear(). bindTexts inserted its rows at indices 0
        // to n-1, so removing that many from index 0 drops exactly the old rows. For example, two
        // earlier files remove children 0 and 1 and leave any later children in place.
        attachmentLayout.removeViews(0, textAttachments.size());
        imageAttachments.clear();
        textAttachments.clear();
        // An adapter from an earlier bind is told its data changed once the list is emptied.
        if (attachmentsAdapter != null) {
            attachmentsAdapter.notifyDataSetChanged();
        }

        // Each attachment needs a non-null Url and goes into exactly one of the two lists.
        if (_event.Attachments.size() != 0) {

            for (Attachment attachment : _event.Attachments) {

                // The match is case-insensitive and needs no dot. "a.png", "a.PNG" and "xpng"
                // count as images.
                if (attachment.Url.toLowerCase().endsWith("jpg")
                            || attachment.Url.toLowerCase().endsWith("jpeg")
                            || attachment.Url.toLowerCase().endsWith("png")
                            || attachment.Url.toLowerCase().endsWith("gif")) {

                    imageAttachments.add(attachment);
                } else {

                    textAttachments.add(attachment);
                }
            }
            // Both lists are fields, cleared and then filled in this method.
            if (imageAttachments.size() != 0) {

                // bindImages runs before the recycler is made visible.
                bindImages();
                imageRecycler.setVisibility(View.VISIBLE);
            } else {

                imageRecycler.setVisibility(View.GONE);
            }

            if (textAttachments.size() != 0) {

                bindTexts();
                attachmentLayout.setVisibility(View.VISIBLE);
            } else {

                attachmentLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Installs a new horizontal layout manager and a new adapter over imageAttachments on every
     * call, replacing any from an earlier bind.
     */
    public void bindImages() {

        layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL,
                false);

        imageRecycler.setLayoutManager(layoutManager);
        attachmentsAdapter = new AttachmentsAdapter(this, imageAttachments);
        imageRecycler.setAdapter(attachmentsAdapter);

        attachmentsAdapter.notifyDataSetChanged();
    }

    /**
     * Adds one row per non-image attachment, in list order, each with its name, a video or file
     * icon, and a tap handler.
     */
    private void bindTexts() {

        if (textAttachments != null && textAttachments.size() > 0) {

            for (int i = 0; i < textAttachments.size(); i++) {

                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The row is inflated with a null parent, so its layout params come from the
                // addView call below.
                View child = inflater.inflate(R.layout.item_attachment_video_pdf, null);

                ImageView iconView = child.findViewById(R.id.img_icon);
                TextView nameView = child.findViewById(R.id.txt_attachment);
                RelativeLayout layoutClick = child.findViewById(R.id.layout_add);

                nameView.setText(textAttachments.get(i).Name);

                // The extension check is case-insensitive. ".mp4", ".flv", ".avi", ".mkv", ".mov"
                // and ".mpg" need the dot, while "3gp" doesn't. For example, "clip.MOV" gets the
                // video icon and "notes.pdf" gets the file icon.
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

                // The row's position is stored as its tag, and the listener reads the index back
                // from it when tapped, since the loop variable can't be captured.
                layoutClick.setTag(i);
                layoutClick.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        // Request code 333 pairs this request with the result forwarded in
                        // onRequestPermissionsResult.
                        permissionHelper = new PermissionHelper(EventDisplayActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        , Manifest.permission.READ_EXTERNAL_STORAGE}, 333);

                        permissionHelper.request(new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onPermissionGranted() {

                                // Videos and other files alike open through openVideoPlayer, using
                                // the attachment's Url and Name.
                                Integer pos = (Integer) layoutClick.getTag();

                                AppUtil.openVideoPlayer(EventDisplayActivity.this,
                                        textAttachments.get(pos).Url, textAttachments.get(pos).Name);
                            }

                            // Partial grants and plain denials do nothing; only a denial by the
                            // system shows a toast.
                            @Override
                            public void onIndividualPermissionGranted(String[] grantedPermission) {
                            }

                            @Override
                            public void onPermissionDenied() {
                            }

                            @Override
                            public void onPermissionDeniedBySystem() {

                                showToastError(getResources().getString(R.string.txt_allow_require_permission));
                            }
                        });
                    }
                });

                // Inserting at index i keeps these rows at the top in list order, which the
                // removeViews call in bindEvent depends on.
                attachmentLayout.addView(child, i,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                                , ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * Results go only to the helper from the most recent tap; before any tap nothing is forwarded.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);

        if (permissionHelper != null) {

            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResult);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            // If the screen was opened with an eventId, EventActivity is started before finishing;
            // otherwise the screen just closes.
            if (_eventId != null) {
                startActivity(new Intent(getApplicationContext(), EventActivity.class));
                finish();
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back runs the default handling first, then makes the same EventActivity-or-finish choice
        // as Up.
        super.onBackPressed();

        if (_eventId != null) {
            startActivity(new Intent(getApplicationContext(), EventActivity.class));
            finish();
        } else {
            finish();
        }
    }
}
