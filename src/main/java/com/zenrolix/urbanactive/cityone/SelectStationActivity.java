/*
 * Lets the user pick a one-way station from a map and a list, then either returns the chosen
 * station id to the caller or, when started with a reservation id, asks the user to confirm
 * changing that reservation's station. onCreate reads the intent extras, starts the map loading
 * asynchronously and wires up the search box. onResume fetches stations from the API, and
 * onMapReady moves the camera and then calls onMapLoaded. Both paths replace the shared stations
 * list and call setUpMapAndList, which rebuilds all markers, the marker-to-station map and the
 * list adapter from that list. The map, mapLoaded, selectedStationId, reservationId and res fields
 * are shared by all of these steps.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.databinding.ActivitySelectStationBinding;
import com.zenrolix.urbanactive.cityone.databinding.LayoutSelectStationStationBinding;
import com.zenrolix.urbanactive.cityone.databinding.LayoutStationSelectInfoWindowBinding;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ConfirmStationChangeDialogFragment;
import com.zenrolix.urbanactive.cityone.managers.FontManager;
import com.zenrolix.urbanactive.cityone.managers.location.LocationManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.market.MarketManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;
import com.zenrolix.urbanactive.cityone.models.Station;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.views.managers.LoadingSpinnerView;
import com.zenrolix.urbanactive.cityone.views.viewmodels.ActivitySelectStation;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutSelectStationStation;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.zenrolix.urbanactive.cityone.utils.GeneralUtils.isNullOrEmpty;

/*
Activity that handles station selection, search, and station map.
 */

public class SelectStationActivity extends MavenBaseActivity implements OnMapReadyCallback {
    private ActivitySelectStationBinding binding;

    public static final int SELECT_STATION_RESULT_CODE = 99;
    /**
     * Intent extra key used in both directions: it carries the preselected station id in and the
     * chosen station id back out in the result.
     */
    public static final String SELECT_STATION_DATA_TAG = "StationID";
    /**
     * Intent extra key for the reservation id; a non-empty value switches the screen into
     * change-station mode, where picking a station opens a confirmation dialog instead of
     * finishing.
     */
    public static final String SELECT_STATION_RES_ID_TAG = "ReservationID";

    /**
     * Null until onMapReady runs; setUpMapAndList dereferences it, so callers either check it for
     * null or run only after the map is ready.
     */
    private MapboxMap map;
    private LoadingSpinnerView loadingSpinnerView;
    private double mapCenterLat;
    private double mapCenterLong;
    private float mapDefaultZoom;
    private boolean mapLoaded = false;

    private List<Station> stations = new ArrayList<>();
    private int selectedStationId;

    /**
     * Markers whose clicks are consumed by the marker click listener, so they never open an info
     * window: the search-location marker and stations with no open one-way parking.
     */
    private List<Marker> disabledMarkers = new ArrayList<>();

    /**
     * Maps each station marker back to its Station. The reservation's drop-off marker is never put
     * here, so a lookup for it returns null; the info window and directions code rely on that to
     * recognise it.
     */
    private HashMap<Marker, Station> stationMarkersMap = new HashMap<>();

    private Icon selectedIcon, defaultIcon, disabledIcon;

    /**
     * When this is non-empty, res is looked up in onCreate, and later code reads res whenever
     * reservationId is non-empty.
     */
    private String reservationId;
    private UserReservation res;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set first, because every later step reads views through this
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_station);

        // The MapView lifecycle has to be forwarded from the activity, starting here with onCreate
        // before getMapAsync is called.
        binding.mapView.onCreate(savedInstanceState);
        binding.setVM(new ActivitySelectStation());
        binding.setEventHandler(this);

        // Defaults to -1 when the caller passes no station, so no station id matches and none is
        // shown as selected.
        selectedStationId = getIntent().getIntExtra(SELECT_STATION_DATA_TAG, -1);
        reservationId = getIntent().getStringExtra(SELECT_STATION_RES_ID_TAG);
        if (!isNullOrEmpty(reservationId)) {
            res = ReservationManager.getInstance().getReservationById(reservationId);
        }

        // The configured centre and zoom are used for the first camera move and as the fallback
        // view when there are no stations.
        mapCenterLat = configManager.getMapCenterLat();
        mapCenterLong = configManager.getMapCenterLong();
        mapDefaultZoom = configManager.getMapDefaultZoom();
        binding.mapView.getMapAsync(this);

        // The spinner stays visible until setUpMapAndList hides it, which happens when there are
        // stations or a drop-off marker to draw.
        loadingSpinnerView = new LoadingSpinnerView(binding.getRoot(), binding.selectStationContainer.getId());
        loadingSpinnerView.show();

        binding.ssRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.searchTextCurrentLocation.setTypeface(FontManager.getInstance().getTypeface(SelectStationActivity.this, R.font.normal_fonts));
        // On the keyboard search action, the typed address is geocoded and the map is rebuilt with
        // a marker at the result. This only happens while the map view is visible; a failed
        // geocode (null) leaves the map unchanged.
        binding.searchTextCurrentLocation.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(!TextUtils.isEmpty(v.getText()) && binding.mapView.getVisibility() == View.VISIBLE) {
                        LatLng searchLocation = LocationManager.getCoordinateFromAddress(v.getContext(), v.getText().toString());
                        if (searchLocation != null && map != null) {
                            setUpMapAndList(searchLocation);
                        }
                    }
                }

                // Returning false leaves the editor action to the default handling.
                return false;
            }
        });
        binding.searchTextCurrentLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box, whether by typing or with the clear button, redraws the map
                // without the search marker and fits the camera to the stations again.
                if (s.length() > 0) {
                    binding.searchClearBtn.setVisibility(View.VISIBLE);
                } else {
                    binding.searchClearBtn.setVisibility(View.GONE);

                    if (binding.mapView.getVisibility() == View.VISIBLE && map != null) {
                        setUpMapAndList(null);
                    }
                }
            }
        });

        // The three marker icons are built once here and reused on every redraw: yellow for the
        // selected station, black for available stations and grey for full ones.
        selectedIcon = IconFactory.getInstance(getApplicationContext()).fromResource(R.drawable.ic_badge_yellow);
        defaultIcon = IconFactory.getInstance(getApplicationContext()).fromResource(R.drawable.ic_badge_black);
        disabledIcon = IconFactory.getInstance(getApplicationContext()).fromResource(R.drawable.ic_badge_grey);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume from whether the map is ready. A station fetch that completes while
        // this is false is dropped, not drawn.
        mapLoaded = map != null;
        binding.mapView.onResume();
        // Stations are fetched again on every resume, so the map and list refresh when the user
        // returns to this screen.
        getOneWayStations();
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.mapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.mapView.onStop();
    }

    @Override
    public void onPause() {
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
        super.onDestroy();
        binding.mapView.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onMapReady(final MapboxMap mapboxMap) {
        this.map = mapboxMap;
        // The rest of the loading continues in the onFinish callback once the initial camera move
        // completes. onCancel does nothing, so if the move is cancelled, onMapLoaded is not called
        // from here.
        mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mapCenterLat, mapCenterLong), mapDefaultZoom),
            new MapboxMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    onMapLoaded();
                }

                @Override
                public void onCancel() {

                }
            }
        );
        mapboxMap.setMaxZoomPreference(Constants.MAP_MAX_ZOOM_LEVEL);
        mapboxMap.getUiSettings().setRotateGesturesEnabled(false);
        // Padding is given in pixels as left, top, right, bottom; the larger top value keeps
        // fitted bounds clear of the top of the map.
        mapboxMap.setPadding(20, 90, 20, 20);
        mapboxMap.setInfoWindowAdapter(new CustomInfoWindowAdapter());
        // The camera pans to any tapped marker. Returning true for disabled markers consumes the
        // click, so full stations and the search marker never open the info window.
        map.setOnMarkerClickListener(marker -> {
            map.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            return disabledMarkers.contains(marker);
        });
    }

    /**
     * Marks the map as ready, seeds the station list from StationManager if it is still empty, and
     * draws it. The NullPointerException is caught for the case where no market, or no
     * reservation, can be resolved.
     */
    private void onMapLoaded() {
        this.mapLoaded = true;
        try {
            // Stations are only seeded when there is no reservation or when the reservation
            // belongs to the current market. For example, a reservation with market id 3 viewed
            // while market 5 is current keeps the list empty, and the map is drawn only when the
            // API fetch returns.
            if (isNullOrEmpty(reservationId) || res.getMarketId() == MarketManager.getInstance().getCurrentOrDefaultMarket().getMarketId()) {
                if (stations.size() == 0) {
                    stations = StationManager.getInstance().getOneWayStations();
                }
            }
        }
        catch (NullPointerException ex) {
            LogManager.d("Select Station", "NullPointerException because no markets found");
        }
        if (stations.size() > 0) {
            setUpMapAndList(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The toolbar home button behaves like the system back button.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds everything from the stations list: it clears the old markers and both marker
     * collections, then adds markers, rebuilds the list adapter and moves the camera. The caller
     * must make sure map is not null.
     */
    public void setUpMapAndList(LatLng searchLocation) {
        disabledMarkers.clear();
        map.clear();
        stationMarkersMap.clear();

        // Collects every point that is drawn so the camera can fit all of them at once.
        LatLngBounds.Builder latLongBuilder = new LatLngBounds.Builder();
        if (searchLocation != null) {
            Marker m = map.addMarker(new MarkerOptions().position(searchLocation));
            disabledMarkers.add(m);
            latLongBuilder.include(searchLocation);
        }

        // The list shows only the selected station and stations with open one-way parking; other
        // stations appear only as grey, unclickable markers.
        ArrayList<Station> availableStationsCSPs = new ArrayList<>();
        Station station = null;
        for (Station s : stations) {
            Marker m = map.addMarker(new MarkerOptions().position(s.getPosition()).title(s.getName()));

            // The selected station is checked first, so it is listed and shown in yellow even when
            // it has no open parking.
            if (s.getStationId() == selectedStationId) {
                availableStationsCSPs.add(s);
                station = s;
                m.setIcon(selectedIcon);
            }
            else if (s.getOpenParkingOneWay() > 0) {
                m.setIcon(defaultIcon);
                availableStationsCSPs.add(s);
            }
            else {
                disabledMarkers.add(m);
                m.setIcon(disabledIcon);
            }
            stationMarkersMap.put(m, s);
            latLongBuilder.include(s.getPosition());
        }
        SelectStationRecyclerAdapter adapter = new SelectStationRecyclerAdapter(this, availableStationsCSPs, station);
        binding.ssRecyclerView.setAdapter(adapter);

        // When the preselected station is not among the fetched stations in reservation mode, the
        // reservation's drop-off station is drawn from its stored coordinates. That marker stays
        // out of stationMarkersMap, so its info window takes the reservation branch.
        if (station == null && !isNullOrEmpty(reservationId)) {
            Marker m = map.addMarker(new MarkerOptions().position(new LatLng(res.getDropOffStationCoordinates()[0], res.getDropOffStationCoordinates()[1])).title(res.getDropOffStationName()));
            m.setIcon(IconFactory.getInstance(getApplicationContext()).fromResource(R.drawable.ic_badge_yellow));
            latLongBuilder.include(m.getPosition());
            loadingSpinnerView.hide();
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(latLongBuilder.build(), Constants.mapBoundsPadding));
        }

        if (stations.size() > 0) {
            loadingSpinnerView.hide();
            // Counts the fitted points. With a single station, no search and no drop-off marker
            // the count is 1, so the camera zooms on that station at the default zoom. With that
            // station plus a search marker the count is 2, so the camera fits bounds around both.
            if (stations.size() + (searchLocation != null ? 1 : 0) + (station == null && !isNullOrEmpty(reservationId) ? 1 : 0) > 1) {
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(latLongBuilder.build(), Constants.mapBoundsPadding));
            }
            else {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(stations.get(0).getPosition(), mapDefaultZoom));
            }
        }
        else {
            // With no stations the camera goes back to the configured centre.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mapCenterLat, mapCenterLong), mapDefaultZoom));
        }
    }

    /**
     * Builds the query from the current market, or from the reservation's return-station query in
     * reservation mode. The result is delivered on the main thread, where the list is replaced and
     * redrawn.
     */
    public void getOneWayStations() {
        String query = null;
        if (isNullOrEmpty(reservationId)) {
            query = MarketManager.getInstance().getCurrentOrDefaultMarket().getMarketQuery();
        }
        else {
            query = res.getReturnStationsQuery();
        }
        compositeDisposable.add(
            GMApi.getInstance().rxGetStations(query, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((returnedStations,error) -> {
                        // A null or empty result counts as a failure and shows the server-error
                        // toast. A successful result is converted through StationManager before it
                        // replaces the list.
                        if (error == null && returnedStations != null && !returnedStations.isEmpty()) {
                            if (mapLoaded) {
                                stations = StationManager.getInstance().getOneWayStations(returnedStations);
                                setUpMapAndList(null);
                            }
                        } else {
                            GeneralUtils.showToast(GeneralUtils.getString(R.string.kServerErrorBody));
                        }
                    })
        );
    }

    public void clearSearchText(View v) {
        // Setting null text empties the field, which fires afterTextChanged and redraws the map
        // without the search marker.
        binding.searchTextCurrentLocation.setText(null);
    }

    public void resetMapZoom(View v) {
        // Clearing the search text makes the map redraw and fit the camera to all stations again,
        // which is how the zoom gets reset.
        binding.searchTextCurrentLocation.setText(null);
    }

    public void mapClicked(View v) {
        // The activated state of the two toggle icons tracks the current mode, and the view-model
        // flag records it.
        binding.mapviewIcon.setActivated(true);
        binding.listviewIcon.setActivated(false);
        binding.getVM().setMapToggle(true);
    }

    public void listClicked(View v) {
        binding.mapviewIcon.setActivated(false);
        binding.listviewIcon.setActivated(true);
        binding.getVM().setMapToggle(false);
    }

    /**
     * Without a reservation, the chosen id is returned with RESULT_OK and the screen closes. With
     * a reservation, a confirmation dialog is shown instead, using the reservation looked up again
     * from ReservationManager.
     */
    public void stationSelected(Station station) {
        if (isNullOrEmpty(reservationId)) {
            selectedStationId = station.getStationId();

            //send selected station id back to the caller
            Intent returnIntent = new Intent();
            returnIntent.putExtra(SELECT_STATION_DATA_TAG, selectedStationId);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
        else {

            // ask the user to confirm the station change

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            ConfirmStationChangeDialogFragment fragment = ConfirmStationChangeDialogFragment.newInstance(ReservationManager.getInstance().getReservationById(reservationId), station);
            fragment.show(fragmentTransaction, "dialog");
        }
    }

    private void onSelectStationClicked(Marker marker) {
        // For the drop-off marker this lookup returns null, but that marker's select button is
        // disabled in its info window.
        Station station = stationMarkersMap.get(marker);
        stationSelected(station);
    }

    /**
     * Station markers use the station's coordinates and the drop-off marker uses the
     * reservation's, formatted as "lat,lng" for the daddr parameter; any other marker returns
     * without doing anything.
     */
    private void onGetDirectionsClicked(Marker marker) {
        Station station = stationMarkersMap.get(marker);
        String destination;
        if (station != null) {
            destination = station.getLatitude() + "," + station.getLongitude();
        }
        // the drop off station marker has no station entry
        else if (res != null) {
            destination = res.getDropOffStationCoordinates()[0] + "," + res.getDropOffStationCoordinates()[1];
        }
        else {
            return;
        }
        // Opens the directions URL with ACTION_VIEW, so any app that handles the link can show the
        // route.
        startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + destination)));
    }

    /**
     * Builds a fresh info-window view every time a marker is tapped, filled either from the
     * marker's station or from the reservation's drop-off data.
     */
    private class CustomInfoWindowAdapter implements MapboxMap.InfoWindowAdapter {

        CustomInfoWindowAdapter() {
        }

        @Override
        public View getInfoWindow(@NonNull Marker marker) {
            View view = null;
            // The content view is passed only so the layout parameters resolve; false keeps the
            // view from being attached to it.
            LayoutStationSelectInfoWindowBinding infoWindowBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_station_select_info_window, findViewById(android.R.id.content), false);

            view = infoWindowBinding.getRoot();
            infoWindowBinding.ssifSelectStation.setTypeface(FontManager.getInstance().getTypeface(SelectStationActivity.this.getApplicationContext(), R.font.normal_fonts));
            infoWindowBinding.ssifGetDirections.setTypeface(FontManager.getInstance().getTypeface(SelectStationActivity.this.getApplicationContext(), R.font.normal_fonts));
            Station station = stationMarkersMap.get(marker);

            if (station != null) {
                infoWindowBinding.ssifStationName.setText(station.getName());
                infoWindowBinding.ssifAdress1.setText(station.getAddressLineOne());

                infoWindowBinding.ssifAdress2.setVisibility(View.VISIBLE);
                infoWindowBinding.ssifAdress2.setText(station.getCSPAddress());

                infoWindowBinding.ssifMilesAway.setText(LocationManager.getDistanceAwayFormatted(station.getPosition()));

                // The already-selected station's button is relabelled and disabled, so it cannot
                // be chosen again.
                if (selectedStationId == station.getStationId()) {
                    infoWindowBinding.ssifSelectStation.setText(GeneralUtils.getString(R.string.kSelectedStation));
                    infoWindowBinding.ssifSelectStation.setEnabled(false);
                }
                else {
                    infoWindowBinding.ssifSelectStation.setText(GeneralUtils.getString(R.string.kSelectStation));
                    infoWindowBinding.ssifSelectStation.setEnabled(true);
                }
            }
            //If the marker does not match a station, then it is the drop off station of the reservation and its select button is shown as already selected and disabled.
            else if (!isNullOrEmpty(reservationId)) {
                infoWindowBinding.ssifStationName.setText(res.getDropOffStationName());
                infoWindowBinding.ssifAdress1.setText(res.getDropOffStationAddress());

                infoWindowBinding.ssifAdress2.setVisibility(View.GONE);

                infoWindowBinding.ssifMilesAway.setText(LocationManager.getDistanceAwayFormatted(new LatLng(res.getDropOffStationCoordinates()[0], res.getDropOffStationCoordinates()[1])));


                infoWindowBinding.ssifSelectStation.setText(GeneralUtils.getString(R.string.kSelectedStation));
                infoWindowBinding.ssifSelectStation.setEnabled(false);

                // The drop-off station is always shown as selected, with a transparent button
                // background.
                infoWindowBinding.ssifSelectStation.setBackground(GeneralUtils.getDrawable(R.drawable.button_transparant));
            }

            // The listeners capture this marker, so each button acts on the marker whose window it
            // belongs to.
            infoWindowBinding.ssifGetDirections.setOnClickListener(v -> onGetDirectionsClicked(marker));
            infoWindowBinding.ssifSelectStation.setOnClickListener(v -> onSelectStationClicked(marker));

            return view;
        }
    }

    @Override
    protected void createContentView(Bundle savedInstanceState) {

    }

    @Override
    protected int getActivityTitleRes() {
        // The title resource shown for this screen.
        return R.string.kStationsMapTitle;
    }

    /**
     * Lists the available stations; the station passed in is the selected one, or null when none
     * of the fetched stations is selected.
     */
    public class SelectStationRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater;
        private List<Station> items;
        private Station station;

        private SelectStationRecyclerAdapter(Context context, ArrayList<Station> items, Station station) {
            this.inflater = LayoutInflater.from(context);
            this.items = items;
            this.station = station;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutSelectStationStationBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_select_station_station, parent, false);
            binding.setVM(new LayoutSelectStationStation());
            View view = binding.getRoot();
            return new SelectStationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            LayoutSelectStationStationBinding binding = DataBindingUtil.getBinding(holder.itemView);

            Station station = items.get(position);
            // Selection is matched by station id, not by object identity. isLastItem is passed to
            // the row view model along with the station.
            boolean isSelected = (this.station != null && station.getStationId() == this.station.getStationId());
            boolean isLastItem = position == (items.size() - 1);
            binding.getVM().set(station, isSelected, isLastItem);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        private class SelectStationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private SelectStationViewHolder(View view) {
                super(view);
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The tapped row's station overwrites the adapter's station field before being
                // passed to stationSelected.
                station = items.get(getLayoutPosition());
                stationSelected(station);
            }
        }
    }
}
