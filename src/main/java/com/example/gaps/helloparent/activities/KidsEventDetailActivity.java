/*
 * Shows the detail screen for one public event, taking the event either as a JSON extra or by
 * fetching it by id from the calendar service, then filling the views through bindEvent. Every
 * view, click and callback path reads the shared _publicEvent field, so bindEvent and the click
 * handlers only work once that field is set. bindEvent also starts the asynchronous map lookup,
 * and onMapReady later reads the same event to place a marker. Attachments are split by URL
 * extension into a horizontal image list and inflated rows that open the file after a storage
 * permission request. The interest button toggles the user's interest through service calls,
 * passing through a vendor-consent dialog when the event has an email.
 */
package com.example.gaps.helloparent.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.gaps.helloparent.adapters.AttachmentsAdapter;
import com.example.gaps.welratro.domain.PublicEvent;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.model.Attachment;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.CalendarService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.GsonBuilderEntity;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.base.BaseActivity;

import java.text.MessageFormat;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KidsEventDetailActivity extends BaseActivity implements OnMapReadyCallback {

    @BindView(R.id.background)
    ImageView coverImage;
    @BindView(R.id.eventSubject)
    TextView eventSubject;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.btnInterest)
    Button btnInterest;
    @BindView(R.id.eventDate)
    TextView eventDate;
    @BindView(R.id.eventTime)
    TextView eventTime;
    @BindView(R.id.eventLocation)
    TextView eventLocation;
    @BindView(R.id.eventPrice)
    TextView eventPrice;
    @BindView(R.id.tagsLayout)
    FlexboxLayout tagsLayout;
    @BindView(R.id.attachments)
    LinearLayout attachmentLayout;
    @BindView(R.id.icon_calendar)
    TextView icon_calendar;
    @BindView(R.id.icon_time)
    TextView icon_time;
    @BindView(R.id.icon_location)
    TextView icon_location;
    @BindView(R.id.icon_price)
    TextView icon_price;
    @BindView(R.id.imageRecycler)
    RecyclerView recyclerView;
    /**
     * Created only in bindImages, and only when at least one image attachment exists, so it can
     * remain null.
     */
    public AttachmentsAdapter attachmentsAdapter;
    @BindView(R.id.fab_share)
    FloatingActionButton fabShare;
    @BindView(R.id.txt_interested)
    TextView txtInterested;
    @BindView(R.id.icon_interest)
    TextView iconInterested;


    /**
     * Filled by bindEvent from the event's attachments; URLs ending in an image extension go here
     * and feed the horizontal RecyclerView.
     */
    private ArrayList<Attachment> imageAttachments = new ArrayList<>();
    /**
     * Holds every attachment that is not an image; bindTexts turns each into a clickable row
     * inside attachmentLayout.
     */
    private ArrayList<Attachment> textAttachments = new ArrayList<>();
    /**
     * Set only in onCreate from the extras, even when a JSON event is also present; bindEvent
     * converts dates to the current time zone only when this is non-null.
     */
    private String publicEventId;
    /**
     * Retrofit proxy built when the field is initialised; all three server calls in this activity
     * go through it.
     */
    private CalendarService _eventService = new BaseService().getRestClient().create(CalendarService.class);
    /**
     * The event being shown; stays null until JSON parsing or a successful fetch sets it, and the
     * interest and share paths read it.
     */
    private PublicEvent _publicEvent;
    /**
     * Replaced on every attachment click, so onRequestPermissionsResult forwards results to the
     * helper from the latest click.
     */
    PermissionHelper permissionHelper;

    //google map
    private GoogleMap mMap;
    /**
     * Assigned in bindEvent; onMapReady reads it to find the map view, so it is null if the map
     * becomes ready before any bind.
     */
    private SupportMapFragment mapFragment;

    /**
     * Returns the same layout that onCreate passes to setContentView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_public_event_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind can find the annotated views.
        setContentView(R.layout.activity_public_event_detail);
        ButterKnife.bind(this);

        // Fonts are applied after binding, since each call needs the bound view instance.
        MainApplication.getInstance().trackScreenView("Event Details");
        initToolBar();

        MainApplication.getInstance().setFontRegular(eventTime);
        MainApplication.getInstance().setFontRegular(eventLocation);
        MainApplication.getInstance().setFontRegular(eventPrice);
        MainApplication.getInstance().setFontRegular(description);
        MainApplication.getInstance().setFontRegular(btnInterest);
        MainApplication.getInstance().setFontRegular(eventDate);
        MainApplication.getInstance().setFontRegular(txtInterested);

        MainApplication.getInstance().setFontSemiBold(eventSubject);

        MainApplication.getInstance().setFontIconMoon(icon_calendar);
        MainApplication.getInstance().setFontIconMoon(icon_location);
        MainApplication.getInstance().setFontIconMoon(icon_price);
        MainApplication.getInstance().setFontIconMoon(icon_time);
        MainApplication.getInstance().setFontIconMoon(iconInterested);


        // A JSON event in the extras wins and is bound at once; the id is only used to fetch from
        // the server when no JSON is passed.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            String eventJson = extras.getString("publicEvent");
            publicEventId = extras.getString("publicEventId");

            if (eventJson != null) {
                _publicEvent = GsonBuilderEntity.fromJson(eventJson, PublicEvent.class);
                // A JSON string that parses to null leaves the screen unbound, with no fallback
                // fetch by id.
                if (_publicEvent != null) bindEvent();
            } else {
                if (publicEventId != null) getPublicEventById(publicEventId);
            }

        }

        // The checks run in order: an already interested user is unmarked; otherwise a non-blank
        // vendor Email opens the consent dialog; otherwise interest is sent without vendor
        // contact. Example: IsInterested null and Email " " trims to empty, so
        // markEventAsInterested(false) runs directly. Clicks before the event loads do nothing.
        btnInterest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_publicEvent != null) {
                    if (_publicEvent.IsInterested != null && _publicEvent.IsInterested) {
                        markEventAsUninterested();
                    } else if (_publicEvent.Email != null && !_publicEvent.Email.trim().isEmpty()) {
                        showDialogForVendor();
                    } else {
                        markEventAsInterested(false);
                    }
                }
            }
        });

        fabShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tracking label reads _publicEvent.Id before share() checks the event for
                // null.
                MainApplication.getInstance().trackEvent("Kid Events", "Click", "Share event for Id - " + _publicEvent.Id);
                share();
            }
        });

    }

    /**
     * Runs when the activity receives a new intent, routing it like onCreate: JSON first, then id.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Bundle extras = intent.getExtras();
        if (extras != null) {

            String eventJson = extras.getString("publicEvent");
            // This local variable shadows the field, so the field keeps the value from onCreate
            // and the time zone rule in bindEvent does not change.
            String publicEventId = extras.getString("publicEventId");

            if (eventJson != null) {
                _publicEvent = GsonBuilderEntity.fromJson(eventJson, PublicEvent.class);
                if (_publicEvent != null) bindEvent();
            } else if (publicEventId != null) {
                getPublicEventById(publicEventId);
            }
        }


    }

    /**
     * The map is shown only when an event with Coordinates is loaded; otherwise the map view is
     * hidden.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mMap = googleMap;
        // If no fragment or view is available yet, the callback does nothing at all.
        final View mapView = mapFragment != null ? mapFragment.getView() : null;
        if (mapView != null) {

            if (mMap != null && _publicEvent != null && _publicEvent.Coordinates != null) {
                mapView.setVisibility(View.VISIBLE);
                // The coordinates list is read as longitude at index 0 and latitude at index 1.
                // Example: [77.59, 12.97] becomes LatLng(12.97, 77.59), centred at zoom 13.
                LatLng location = new LatLng(_publicEvent.Coordinates.coordinates.get(1), _publicEvent.Coordinates.coordinates.get(0));
                mMap.addMarker(new MarkerOptions().position(location));
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 13f));
            } else
                mapFragment.getView().setVisibility(View.GONE);
        }
    }

    /**
     * get event by id
     *
     * @param eventId
     */
    public void getPublicEventById(String eventId) {
        // The progress bar is hidden in onResponse only when the activity is still running; the
        // failure path leaves it to onFailureHandle.
        showProgressBar();
        // Asynchronous fetch scoped to the current user id; the result replaces _publicEvent and
        // triggers a full bindEvent.
        _eventService.getPublicEventById(AppUtil.getUserId(), eventId).enqueue(new Callback<PublicEvent>() {
            @Override
            public void onResponse(Call<PublicEvent> call, Response<PublicEvent> response) {
                // Skips all view work once the activity is finishing, so a late response does not
                // update a closing screen.
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        PublicEvent publicEvent = response.body();
                        if (publicEvent != null) {
                            _publicEvent = publicEvent;
                            bindEvent();
                        }
                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<PublicEvent> call, Throwable t) {
                onFailureHandle(t);
            }
        });
    }

    /**
     * Adding values to the view
     */
    public void bindEvent() {

        // Looked up on every bind; getMapAsync calls onMapReady later, and by then _publicEvent is
        // already set.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // cover image, with a default header when none is set
        if (_publicEvent.CoverImage != null) {
            // Glide loads the remote cover asynchronously, centre-cropped into the header image.
            Glide.with(this)
                    .load(_publicEvent.CoverImage)
                    .centerCrop()
                    .into(coverImage);
        } else {
            // Falls back to a bundled header drawable when the event has no cover URL.
            Glide.with(this)
                    .load(R.drawable.header_background)
                    .centerCrop()
                    .into(coverImage);
        }

        //binding the contents
        eventSubject.setText(_publicEvent.Title);
        description.setText(_publicEvent.Description);

        //updating the button text and color based on interest
        if (_publicEvent.IsInterested != null && _publicEvent.IsInterested) {
            // When the user is interested, the button offers the opposite action: "not interested"
            // text on a red background.
            btnInterest.setText(getResources().getString(R.string.txt_i_am_not_interested));
            btnInterest.setBackgroundDrawable(getResources().getDrawable(R.drawable.roundbutton_big_red));
        } else {
            btnInterest.setText(getResources().getString(R.string.txt_i_am_interested));
            btnInterest.setBackgroundDrawable(getResources().getDrawable(R.drawable.roundbutton_big_blue));
        }

        //hide interest button if event end date is past current date
        if (_publicEvent.ToDate != null && _publicEvent.ToDate.isBeforeNow()) {
            // An event whose end time has passed hides the button; bindEvent never makes it
            // visible again.
            btnInterest.setVisibility(View.GONE);
        }

        //iterating and adding the tags
        for (String tag : _publicEvent.Tags) {
            // Each tag becomes a new grey chip appended to the flexbox with 15-pixel padding; a
            // second bind appends another set.
            TextView textView = new TextView(this);
            textView.setText(tag);
            textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.roundbutton_big_grey));
            textView.setPadding(15, 15, 15, 15);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params);
            tagsLayout.addView(textView);
        }

        // The date and time rows appear if either date is present; both rows are hidden only when
        // both dates are null.
        if (_publicEvent.FromDate != null || _publicEvent.ToDate != null) {

            icon_calendar.setVisibility(View.VISIBLE);
            eventDate.setVisibility(View.VISIBLE);
            icon_time.setVisibility(View.VISIBLE);
            eventTime.setVisibility(View.VISIBLE);

            DateTime fDate = null;
            DateTime tDate = null;

            // Events fetched or opened by id are converted to the device's time zone; events
            // passed as JSON are shown exactly as parsed.
            if (publicEventId != null) {
                fDate = AppUtil.convertToCurrentTimeZone(_publicEvent.FromDate);
            } else {
                fDate = _publicEvent.FromDate;
            }
            if (publicEventId != null) {
                tDate = AppUtil.convertToCurrentTimeZone(_publicEvent.ToDate);
            } else {
                tDate = _publicEvent.ToDate;
            }

            // Shows start and end days as weekday, two-digit day, month abbreviation and year,
            // joined by " - ".
            eventDate.setText(MessageFormat.format("{0} - {1}",
                    fDate.toString("EEE, dd MMM YYYY"), tDate.toString("EEE, dd MMM YYYY")));

            // Shows only clock times, for example "9:05 AM - 11:30 AM".
            eventTime.setText(MessageFormat.format("{0} - {1}",
                    fDate.toString("h:mm a"), tDate.toString("h:mm a")));

        } else {
            icon_calendar.setVisibility(View.GONE);
            eventDate.setVisibility(View.GONE);
            icon_time.setVisibility(View.GONE);
            eventTime.setVisibility(View.GONE);
        }


        //adding location
        if (_publicEvent.Location == null) {
            // Location and price rows are each shown only when their value is non-null, with the
            // text used as received.
            icon_location.setVisibility(View.GONE);
            eventLocation.setVisibility(View.GONE);
        } else {
            icon_location.setVisibility(View.VISIBLE);
            eventLocation.setVisibility(View.VISIBLE);
            eventLocation.setText(_publicEvent.Location);
        }

        if (_publicEvent.Price == null) {
            icon_price.setVisibility(View.GONE);
            eventPrice.setVisibility(View.GONE);
        } else {
            icon_price.setVisibility(View.VISIBLE);
            eventPrice.setVisibility(View.VISIBLE);
            eventPrice.setText(_publicEvent.Price);
        }

        // A count of zero hides the row. Example: 3 shows "Currently interested - 3";
        // MessageFormat applies locale grouping, so 1234 shows as "1,234".
        if (_publicEvent.InterestedUsersCount == 0) {
            iconInterested.setVisibility(View.GONE);
            txtInterested.setVisibility(View.GONE);
        } else {
            iconInterested.setVisibility(View.VISIBLE);
            txtInterested.setVisibility(View.VISIBLE);
            txtInterested.setText(MessageFormat.format("Currently interested - {0}", _publicEvent.InterestedUsersCount));
        }

        // The match is on the lowercased URL's ending without a leading dot, so "photo.PNG" counts
        // as an image, while videos, PDFs and everything else go to the text list.
        if (_publicEvent.Attachments != null && _publicEvent.Attachments.size() != 0) {
            for (Attachment attachment : _publicEvent.Attachments) {
                if (attachment.getUrl().toLowerCase().endsWith("jpg") || attachment.getUrl().toLowerCase().endsWith("jpeg") || attachment.getUrl().toLowerCase().endsWith("png") || attachment.getUrl().toLowerCase().endsWith("gif")) {
                    imageAttachments.add(attachment);
                } else
                    textAttachments.add(attachment);
            }

            // Each list is bound only when it has entries, so an empty group leaves its container
            // untouched.
            if (imageAttachments.size() != 0) bindImages();
            if (textAttachments.size() != 0) bindTexts();
        }

    }


    /**
     * binds List of images to view
     */
    public void bindImages() {
        // A horizontal layout manager makes the image attachments scroll sideways in one row.
        recyclerView.setLayoutManager(new LinearLayoutManager(KidsEventDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
        attachmentsAdapter = new AttachmentsAdapter(KidsEventDetailActivity.this, imageAttachments);
        recyclerView.setAdapter(attachmentsAdapter);
        attachmentsAdapter.notifyDataSetChanged();
    }

    /**
     * binds list of texts to view
     */

    private void bindTexts() {
        // Inflates one row per non-image attachment, picking a video icon or a file icon, and
        // wires each row to request storage permissions before opening the URL.
        if (textAttachments != null && textAttachments.size() > 0) {
            for (int i = 0; i < textAttachments.size(); i++) {

                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent; the row's layout params come from the addView call
                // below.
                View viewDynamic = inflater.inflate(R.layout.item_attachment_video_pdf, null);
                ImageView icon = (ImageView) viewDynamic.findViewById(R.id.img_icon);
                TextView title = (TextView) viewDynamic.findViewById(R.id.txt_attachment);
                RelativeLayout layoutClick = (RelativeLayout) viewDynamic.findViewById(R.id.layout_add);

                title.setText(textAttachments.get(i).getName());

                // Lowercased URL endings .mp4, 3gp, .flv, .avi, .mkv, .mov and .mpg get the video
                // icon; for example "clip.MOV" matches, and "x.pdf" gets the file icon.
                if (textAttachments.get(i).getUrl().toLowerCase().endsWith((".mp4".toLowerCase()))
                        || textAttachments.get(i).getUrl().toLowerCase().endsWith("3gp".toLowerCase())
                        || textAttachments.get(i).getUrl().toLowerCase().endsWith((".flv".toLowerCase()))
                        || textAttachments.get(i).getUrl().toLowerCase().endsWith((".avi".toLowerCase()))
                        || textAttachments.get(i).getUrl().toLowerCase().endsWith((".mkv".toLowerCase()))
                        || textAttachments.get(i).getUrl().toLowerCase().endsWith((".mov".toLowerCase()))
                        || textAttachments.get(i).getUrl().toLowerCase().endsWith((".mpg".toLowerCase()))) {
                    icon.setImageResource(R.drawable.icon_video1);

                } else {
                    icon.setImageResource(R.drawable.icon_file);

                }

                // The row index is stored in the tag so the callback can look up its attachment
                // when it fires.
                layoutClick.setTag(i);

                layoutClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request code 333 identifies this storage permission request; results
                        // reach the helper through onRequestPermissionsResult.
                        permissionHelper = new PermissionHelper(KidsEventDetailActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 333);
                        permissionHelper.request(new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onPermissionGranted() {
                                int pos = (int) layoutClick.getTag();
                                // On grant, every attachment type, not only video, is opened
                                // through AppUtil.openVideoPlayer with its URL.
                                AppUtil.openVideoPlayer(KidsEventDetailActivity.this, textAttachments.get(pos).getUrl());

                            }

                            @Override
                            public void onPermissionDenied() {

                            }

                            @Override
                            public void onPermissionDeniedBySystem() {
                                // Only a system-level denial shows a warning toast; a plain denial
                                // does nothing.
                                showToastWarning(getResources().getString(R.string.txt_allow_require_permission));
                            }

                            @Override
                            public void onIndividualPermissionGranted(String[] grantedPermission) {

                            }
                        });
                    }
                });


                // Inserting at index i keeps rows in the same order as textAttachments.
                attachmentLayout.addView(viewDynamic, i, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results are forwarded only once some attachment click has created a helper.
        if (permissionHelper != null) permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * asks the user whether to be contacted by the vendor, then marks the event as interested
     */
    public void showDialogForVendor() {

        // The dialog cannot be cancelled, so it closes only through Yes or No, and both paths mark
        // the event as interested.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_confirm_consent_send, null);
        builder.setView(view);
        builder.setCancelable(false);
        TextView txt = (TextView) view.findViewById(R.id.textView);
        txt.setText("Do you want to be contacted by vendor?");

        TextView yes = (TextView) view.findViewById(R.id.txt_yes);
        TextView no = (TextView) view.findViewById(R.id.txt_no);

        final AlertDialog dialog = builder.create();
        // Shown before the listeners are attached; the buttons are views inside the dialog, so the
        // later wiring still applies.
        dialog.show();

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only Yes logs this extra vendor-request tracking event before sending with
                // vendor contact enabled.
                MainApplication.getInstance().trackEvent("Kid Events", "Vendor Request", "I am interested on event Id - " + _publicEvent.Id);
                markEventAsInterested(true);
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // No still marks interest, just without asking the vendor to make contact.
                markEventAsInterested(false);
            }
        });
    }

    /**
     * mark the current public event as interested
     *
     * @param isContactedByVendor = whether to be contacted by the vendor
     */
    public void markEventAsInterested(boolean isContactedByVendor) {
        // On success this changes only the local IsInterested flag and the button; the
        // interested-count text keeps its old value.
        MainApplication.getInstance().trackEvent("Kid Events", "Click", "I am interested on event Id - " + _publicEvent.Id);
        showProgressBar();
        _eventService.markPublicEventAsInterested(AppUtil.getUserId(), _publicEvent.Id, isContactedByVendor).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        showToastSuccess(getResources().getString(R.string.txt_you_shall_be_notified_event));
                        _publicEvent.IsInterested = true;
                        btnInterest.setText(getResources().getString(R.string.txt_i_am_not_interested));
                        // The button switches to the opposite action, matching the interested
                        // state that bindEvent draws.
                        btnInterest.setBackground(ContextCompat.getDrawable(KidsEventDetailActivity.this, R.drawable.roundbutton_big_red));
                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFailureHandle(t);
            }
        });
    }

    /**
     * mark the current public event as Uninterested
     */
    public void markEventAsUninterested() {
        // The reverse of markEventAsInterested: on success it clears the flag and restores the
        // blue "interested" button.
        MainApplication.getInstance().trackEvent("Kid Events", "Click", "I am not interested on event Id - " + _publicEvent.Id);
        showProgressBar();
        _eventService.markPublicEventAsUninterested(AppUtil.getUserId(), _publicEvent.Id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        _publicEvent.IsInterested = false;
                        btnInterest.setText(getResources().getString(R.string.txt_i_am_interested));
                        // Server failures leave the flag and button unchanged and report through
                        // showError.
                        btnInterest.setBackground(ContextCompat.getDrawable(KidsEventDetailActivity.this, R.drawable.roundbutton_big_blue));
                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onFailureHandle(t);
            }
        });
    }

    public void share() {
        // Builds a plain-text share message containing the event title and opens the system
        // chooser; does nothing when no event is loaded.
        if (_publicEvent != null) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String message = "Hey, You might be interested in the event " + _publicEvent.Title + ". Click here to read the full activity on Family Hub. https://familyhub.example/app \n\nShared via FamilyHub";
            // The subject extra is a single space, so the text body carries all the content.
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, " ");
            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
            startActivity(Intent.createChooser(sendIntent, "Share via"));
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen; the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu, so the toolbar shows no option items.
        return true;
    }
}
