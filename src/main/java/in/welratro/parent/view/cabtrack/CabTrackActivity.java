/*
 * Shows where the selected student's cab is on a Google map and keeps it current. onCreate reads
 * cab availability through CabTrackViewModel before requesting the map, and onMapReady makes the
 * first fetch or reports that no cab is assigned. Each fetch observes a fresh LiveData once, then
 * bindLocation places the marker and sets isTrapActive from the trip state. A Handler runnable,
 * posted in onResume and removed on pause, stop and destroy, refetches every ten seconds but only
 * while that flag is true; the refresh menu item fetches on demand.
 */
package in.welratro.parent.view.cabtrack;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.model.TrackCabResponse;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseActivity;

public class CabTrackActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Polling interval in milliseconds: 10 * 1000 = 10000.
     */
    private static final int TEN_SECOND = 10 * 1000;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    @BindView(R.id.txt_time)
    public TextView txtTime;

    @BindView(R.id.txt_minutes_info)
    public TextView txtMinutesInfo;

    /**
     * Set once in onCreate; when false, no fetch is made from the map, the timer or the refresh
     * item.
     */
    private boolean isCabAvailable;

    public GoogleMap mMap;

    public Marker marker;

    /**
     * True only while the last bound response reported an active trip; it gates the ten-second
     * refetch.
     */
    private boolean isTrapActive;

    public CabTrackViewModel cabTrackViewModel;

    /**
     * Created on the main thread, so the runnable runs there and may touch views.
     */
    public Handler handler = new Handler();
    public Runnable runnable = new Runnable() {
        public void run() {
            if (isTrapActive)
                callLocation();
            // Reposts itself whether or not a fetch ran, so polling picks up as soon as a later
            // response marks the trip active.
            handler.postDelayed(runnable, TEN_SECOND);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_cab_track;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());
        initToolBar();
        // The view model must exist before getCabAvailable reads through it.
        cabTrackViewModel = new ViewModelProvider(this).get(CabTrackViewModel.class);
        getCabAvailable();
        // getMapAsync calls onMapReady later, after isCabAvailable has been set above.
        SupportMapFragment mapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.google_map);
        mapFragment.getMapAsync(this);
    }

    private void getCabAvailable() {
        isCabAvailable = cabTrackViewModel.isCabAvailable();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        toolbar.inflateMenu(R.menu.menu_cab_track);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Map display settings: traffic and indoor maps off, buildings on
        mMap.setTrafficEnabled(false);
        mMap.setIndoorEnabled(false);
        mMap.setBuildingsEnabled(true);
        // The first fetch waits for the map so markLocation has a map to draw on.
        if(isCabAvailable)
        getCabLocation();
        else
            txtTime.setText(getResources().getString(R.string.txt_cab_not_available));

    }



    private void getCabLocation() {
        progressBar.setVisibility(View.VISIBLE);
        // Each call gets a new LiveData from the repository, so the observer removes itself after
        // the first value to keep observers from piling up across polls.
        final LiveData<TrackCabResponse> cabLocationData = cabTrackViewModel.getCabLocation();
        cabLocationData.observe(this, new Observer<TrackCabResponse>() {
            @Override
            public void onChanged(TrackCabResponse trackCabResponse) {
                cabLocationData.removeObserver(this);
                // Skips UI updates when the response arrives after the activity has started
                // finishing.
                if (isFinishing()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // Transport failures carry a throwable and go to onFailureHandle, while HTTP
                // errors carry only a status and go to showError. Otherwise a status of SUCCESS
                // binds the location, Failed shows the first field error, and anything else shows
                // a retry message.
                if (trackCabResponse.getBaseErrorResponse() != null) {

                    if (trackCabResponse.getBaseErrorResponse().getThrowable() != null) {
                        onFailureHandle(trackCabResponse.getBaseErrorResponse().getThrowable());
                    } else
                        showError(trackCabResponse.getBaseErrorResponse().getStatus());
                } else if (trackCabResponse.getStatusMessage().equalsIgnoreCase("SUCCESS")) {
                    bindLocation(trackCabResponse);
                }else if (trackCabResponse.getStatusMessage().equalsIgnoreCase("Failed")) {
                    showToastWarning(AppUtil.getMapFirstValue(trackCabResponse.getFieldErrorMessageMap()));
                }else {
                    showToastWarning(getResources().getString(R.string.tryAgain));
                }
            }
        });
    }

    private void bindLocation(TrackCabResponse trackCabResponse) {
        // A missing response or location means no trip: polling stops and the minutes line is
        // hidden.
        if (trackCabResponse == null || trackCabResponse.getCabLocation() == null) {
            isTrapActive = false;
            txtTime.setText(getResources().getString(R.string.txt_no_active_trip_running));
            txtMinutesInfo.setVisibility(View.GONE);
        } else {
            // Polling continues only while the server reports the trip as active; a finished trip
            // still shows its last position.
            isTrapActive = trackCabResponse.isTripActive();
            markLocation(trackCabResponse.getCabLocation().getLatitude(), trackCabResponse.getCabLocation().getLongitude());
            txtTime.setText(trackCabResponse.getLastUpdatedAt());
            this.txtMinutesInfo.setText(trackCabResponse.isTripActive() ? getResources().getString(R.string.txt_location_update) :
                    getResources().getString(R.string.txt_no_current_trip));
            txtMinutesInfo.setVisibility(View.VISIBLE);
        }
    }

    private void markLocation(Double latitude, Double longitude) {
        // Does nothing until onMapReady has stored the map.
        if (mMap != null) {
            LatLng location = new LatLng(latitude, longitude);
            // Removes the previous marker so only the latest position is drawn.
            if (marker != null) {
                marker.remove();
                marker = null;
            }
            // Anchor 0.5, 0.5 centres the icon on the point, and flat keeps it drawn against the
            // map surface; the camera then animates to the point at zoom 15.
            marker = mMap.addMarker(new MarkerOptions().position(location).anchor(0.5f, 0.5f).
                    flat(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_cab_marker)));
            // Center the camera on the cab
            // Centers at zoom 15 on the new position.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15f));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh) {
            // Logs the refresh as an analytics event, then fetches even when no trip is active.
            MainApplication.getInstance().LogEvent("Cabs Track", "Refresh", "Refresh to get cab location");
            callLocation();
        } else if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Schedules the first poll ten seconds after each resume; the removal in onPause keeps
        // repeated resumes from stacking runnables.
        handler.postDelayed(runnable, TEN_SECOND);
    }

    @Override
    public void onPause() {
        removeHandler();
        super.onPause();
    }

    @Override
    public void onStop() {
        removeHandler();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        removeHandler();
        super.onDestroy();
    }

    private void removeHandler() {
        // Calling this again from onStop and onDestroy only removes runnables that are still
        // queued, so repeat calls have no further effect.
        if (runnable != null && handler != null) {
            handler.removeCallbacks(runnable);
        }
    }
    private void callLocation() {
        // Fetches only when the student has a cab assigned.
        if (isCabAvailable)
           getCabLocation();

    }
}
