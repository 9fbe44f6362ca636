/*
 * Shows one red marker on a Google map at coordinates passed in the starting intent. onCreate
 * reads the Latitude and Longitude extras into fields and, if AppUtil.checkPlayServices allows,
 * asks the map fragment for its map asynchronously. onMapReady later uses those fields to place
 * the marker and move the camera, and the toolbar's home item closes the screen.
 */
package com.example.gaps.helloparent.activities;

import android.os.Bundle;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseActivity;

public class ServicesMapActivity extends BaseActivity implements OnMapReadyCallback {

    GoogleMap mMap;
    /**
     * Latitude and Longitude stay 0.0 when no extras arrive, and onMapReady reads that as no
     * location.
     */
    double Latitude;
    double Longitude;

    @Override
    public int getLayoutId() {
        return R.layout.activity_services_map;
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_services_map );
        ButterKnife.bind( this );
        initToolBar();

        MainApplication.getInstance().trackScreenView( "Service Map Page" );

        Bundle extras = getIntent().getExtras();
        if ( extras != null ) {
            // Bundle.getDouble returns 0.0 for a missing key, so a missing extra also means no
            // marker.
            Latitude = extras.getDouble( "Latitude" );
            Longitude = extras.getDouble( "Longitude" );
        }

        // If this check fails, this activity never requests the map, so onMapReady does not run
        // and the map stays unconfigured.
        if ( AppUtil.checkPlayServices( this ) ) {
            SupportMapFragment mapFragment = ( SupportMapFragment ) getSupportFragmentManager().findFragmentById( R.id.google_map );
            mapFragment.getMapAsync( this );
        }
    }

    @Override
    public void onMapReady( GoogleMap googleMap ) {
        mMap = googleMap;

        if ( mMap != null ) {
            mMap.setTrafficEnabled( false );
            mMap.setIndoorEnabled( false );
            mMap.setBuildingsEnabled( true );

            // Zero in either coordinate skips the marker, so a point exactly on the equator or the
            // prime meridian shows none.
            if ( Latitude != 0 && Longitude != 0 ) {
                LatLng latLng = new LatLng( Latitude, Longitude );
                CameraUpdate center = CameraUpdateFactory.newLatLng( latLng );
                CameraUpdate zoom = CameraUpdateFactory.zoomTo( 15 );
                mMap.addMarker( new MarkerOptions().position( latLng ).flat( true ).icon( BitmapDescriptorFactory.defaultMarker( BitmapDescriptorFactory.HUE_RED ) ) );
                // The camera is centered first, then the zoom animates to level 15 around that
                // center.
                mMap.moveCamera( center );
                mMap.animateCamera( zoom );
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        int id = item.getItemId();
        // The home arrow finishes the activity, and the event is still passed on to the
        // superclass.
        if ( id == android.R.id.home ) {
            finish();
        }
        return super.onOptionsItemSelected( item );
    }
}
