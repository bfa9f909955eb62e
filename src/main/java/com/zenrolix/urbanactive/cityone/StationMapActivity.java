/*
 * Shows one station on a Mapbox map, reading its name, address and position from the launching
 * Intent's extras. onCreate starts the map only when all three are present; otherwise it shows a
 * server-error toast. onMapReady then adds a single marker, zooms to it and selects it, so that
 * its info window, filled by CustomInfoWindowAdapter, appears. Tapping the info window opens a
 * directions URL for the station's coordinates with ACTION_VIEW. The start, resume, pause, stop,
 * save, low-memory and destroy callbacks forward to binding.mapView, as MapView requires.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.databinding.ActivityStationMapBinding;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

public class StationMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Extra keys that the launching code sets; the position extra must be a Parcelable LatLng.
     */
    public static final String EXTRA_STATION_NAME = "StationMapActivity.extra.station.name";
    public static final String EXTRA_STATION_ADDRESS = "StationMapActivity.extra.station.address";
    public static final String EXTRA_STATION_LATLNG = "StationMapActivity.extra.station.latlng";

    private ActivityStationMapBinding binding;

    private String stationName;
    private String stationAddress;
    private LatLng stationLatLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_station_map);

        GeneralUtils.setActivityTitle(this, GeneralUtils.getString(R.string.kStationMapTitle), true);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_clear); //custom icon
        }

        // The launching Intent must carry extras, because getExtras returns null when it has none
        // and the containsKey calls below need a Bundle.
        Bundle bundle = getIntent().getExtras();

        if (bundle.containsKey(EXTRA_STATION_NAME)) {
            stationName = bundle.getString(EXTRA_STATION_NAME);
        }
        if (bundle.containsKey(EXTRA_STATION_ADDRESS)) {
            stationAddress = bundle.getString(EXTRA_STATION_ADDRESS);
        }
        if (bundle.containsKey(EXTRA_STATION_LATLNG)) {
            stationLatLng = bundle.getParcelable(EXTRA_STATION_LATLNG);
        }

        // Name and address must be non-empty and the position must be set. Otherwise
        // mapView.onCreate and getMapAsync are skipped, so onMapReady never runs and stationLatLng
        // is never read.
        if (!GeneralUtils.isNullOrEmpty(stationName) &&
                !GeneralUtils.isNullOrEmpty(stationAddress) &&
                stationLatLng != null) {
            // Passing savedInstanceState lets the map restore the state that onSaveInstanceState
            // below saved into the Bundle.
            binding.mapView.onCreate(savedInstanceState);
            binding.mapView.getMapAsync(this);
        } else {
            Toast.makeText(this, R.string.kServerErrorBody, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The finally block makes the EXIT hook run on both return paths and on exceptions.
        Callback.onOptionsItemSelected_ENTER(item);
        try {
            // The Up button, drawn with the ic_clear icon, acts like Back.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
                return true;
            }

            return super.onOptionsItemSelected(item);
        } finally {
            Callback.onOptionsItemSelected_EXIT();
        }
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onStart() {
        Callback.onStart(this);
        super.onStart();
        binding.mapView.onStart();
    }

    @Override
    protected void onStop() {
        Callback.onStop(this);
        super.onStop();
        binding.mapView.onStop();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
        binding.mapView.onDestroy();
    }

    @Override
    public void onMapReady(MapboxMap mapboxMap) {

        mapboxMap.setInfoWindowAdapter(new CustomInfoWindowAdapter());

        mapboxMap.setMaxZoomPreference(Constants.MAP_MAX_ZOOM_LEVEL);

        // Returning false keeps the map's default handling, which selects the marker and shows its
        // info window, while the camera moves to the marker.
        mapboxMap.setOnMarkerClickListener(marker -> {
            mapboxMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            return false;
        });

        mapboxMap.setOnInfoWindowClickListener(marker -> {
            // For a station at latitude 40.5 and longitude -3.7, the query becomes
            // daddr=40.5,-3.7, a destination for directions; returning true marks the click as
            // handled.
            startActivity(new Intent(
                    android.content.Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?daddr=" + stationLatLng.getLatitude() +
                                "," + stationLatLng.getLongitude())
                    )
            );
            return true;
        });

        Marker stationMarker = mapboxMap.addMarker(
                new MarkerOptions().position(stationLatLng));

        // Asks for zoom 15, although setMaxZoomPreference above caps the camera at
        // Constants.MAP_MAX_ZOOM_LEVEL if that is lower. The marker is selected only when the
        // animation finishes, so a cancelled animation leaves the info window closed.
        mapboxMap.animateCamera(CameraUpdateFactory
                        .newLatLngZoom(stationLatLng, 15),
                new MapboxMap.CancelableCallback() {
                    @Override
                    public void onCancel() {
                        //no-op
                    }

                    @Override
                    public void onFinish() {
                        mapboxMap.selectMarker(stationMarker);
                    }
                });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    /**
     * Reuses one inflated view for every info window and fills it from the activity's station
     * fields rather than from the marker, which matches the single marker this screen adds.
     */
    private class CustomInfoWindowAdapter implements MapboxMap.InfoWindowAdapter {

        /**
         * Inflated once, with no parent, when onMapReady builds the adapter, so the map can use it
         * as a standalone view.
         */
        private final View contentsView = getLayoutInflater().inflate(R.layout.layout_staion_map_infowindow, null);

        @Override
        public View getInfoWindow(Marker marker) {
            ((TextView) contentsView.findViewById(R.id.iwStationName)).setText(stationName);
            ((TextView) contentsView.findViewById(R.id.iwStationAddress)).setText(stationAddress);
            return contentsView;
        }
    }
}
