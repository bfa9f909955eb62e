/*
 * Shows stations and markets as Mapbox markers on a car-finding screen that lives inside a parent
 * FindACarFragment, and redraws them as filters, zoom and searches change. onMapReady moves the
 * camera to the configured centre. Marker building then runs through propagateMap when that move
 * finishes with the parent's vehicles ready, and again on each filter event once the map has
 * loaded. setupMap fills the market and station MarkerOptions lists on a computation thread, then
 * on the main thread refocuses the camera and forces onCameraIdle, which decides by zoom level
 * whether market pins or stations are drawn. Those lists, the searched-location marker and the
 * station-to-vehicles map are shared by the camera, search, click and info-window handlers, and
 * tapping a station's info window opens its vehicle list in the parent's child fragment manager.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.events.vehicle.NotifyApplyFiltersEvent;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.FontManager;
import com.zenrolix.urbanactive.cityone.managers.location.LocationManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.market.MarketManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;
import com.zenrolix.urbanactive.cityone.models.Market;
import com.zenrolix.urbanactive.cityone.models.Station;
import com.zenrolix.urbanactive.cityone.models.Vehicle;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.exceptions.InvalidLatLngBoundsException;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.SupportMapFragment;
import com.squareup.otto.Subscribe;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Acts as its own map-ready, marker-click and camera-idle listener; the click and camera-idle
 * listeners are attached to the map in propagateMap, not at creation.
 */
public class FindACarMapFragment extends SupportMapFragment implements
        OnMapReadyCallback,
        MapboxMap.OnMarkerClickListener,
        MapboxMap.OnCameraIdleListener {

    private static final String TAG = "FindACarMapFragment";

    private static final int LOCATION_INT = 0;

    /**
     * Tag under which the station vehicle list fragment is added to the parent's child fragment
     * manager; onCreate and addStationFragment both look it up by this tag.
     */
    public static final String TAG_STATION_VEHICLE_LIST = "station_vehicle_list";


    private ConfigManager configManager;
    private FindACarFragment findACarFragment;

    /**
     * Filtered stations mapped to their vehicles. It is assigned on a computation thread in
     * setupMap and read on the main thread by buildBounds and the info-window text; stations
     * missing from it count as having no vehicles.
     */
    private Map<Station, TreeSet<Vehicle>> stationVehicleMap;
    private MapboxMap carLocatorMap;

    /**
     * Subscription of the latest setupMap pipeline, disposed before each new run and in onStop so
     * an older run's result is not delivered afterwards.
     */
    private Disposable disposable;
    /**
     * Marker for the last geocoded search. Every redraw clears the map, so onCameraIdle adds it
     * back after each clear until clearSearchLocation sets it to null.
     */
    private MarkerOptions searchedLocation;
    private MarkerIconFactory markerIconFactory;

    /**
     * Both lists are filled from the computation thread in setupMap and read on the main thread.
     * synchronizedList only guards single calls, so each loop over them holds the list's own lock.
     */
    private final List<MarkerOptions> marketMarkerOptions = Collections.synchronizedList(new ArrayList<MarkerOptions>());
    private final List<MarkerOptions> stationMarkerOptions = Collections.synchronizedList(new ArrayList<MarkerOptions>());

    /**
     * Last search text; the info-window adapter compares marker titles with it to show the
     * searched place without address or inventory rows.
     */
    private String sCurrentLocation;
    /**
     * mapLoaded turns true when the initial camera move finishes; reFocusMap asks the next
     * setupMap result to move the camera; mapIsSetup guards the one-time listener and UI setup and
     * is reset in onPause.
     */
    private boolean mapLoaded, reFocusMap = true, mapIsSetup = false;

    /**
     * Zoom seen at the previous camera-idle pass, compared with the current zoom to detect a
     * crossing of the market/station cutoff.
     */
    private double lastCameraZoom = 100;
    /**
     * While true, the next camera-idle pass redraws markers whatever the zoom; setupMap and a
     * successful search set it, and the redraw clears it.
     */
    private boolean forceIconLogic = true;

    public static FindACarMapFragment newInstance() {
        return new FindACarMapFragment();
    }

    /**
     * Stores the map and moves the camera without animation to the configured centre and default
     * zoom. mapLoaded is set only in the finish callback of that move.
     */
    public void onMapReady(MapboxMap carLocatorMap) {
        this.carLocatorMap = carLocatorMap;
        this.carLocatorMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(configManager.getMapCenterLat(), configManager.getMapCenterLong()), configManager.getMapDefaultZoom()),
                new MapboxMap.CancelableCallback() {
                    public void onFinish() {
                        mapLoaded = true;
                        // If the parent's vehicles are not ready yet, markers wait for the next
                        // filter event, which checks only mapLoaded.
                        if (findACarFragment.isVehiclesReady()) {
                            propagateMap();
                        }
                    }

                    public void onCancel() {
                    }
                });
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Map is ready"));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configManager = DataProviderApplication.getConfigManager();
        // The parent must be a FindACarFragment; the cast fails otherwise, and every later step
        // relies on this reference.
        findACarFragment = (FindACarFragment) getParentFragment();
        // Map readiness arrives later through onMapReady, which needs configManager already set
        // above.
        getMapAsync(this);

        // If returning to the map (after having selected a station) pop the station fragment
        FragmentManager fm = findACarFragment.getChildFragmentManager();
        // A station list left on the back stack from an earlier station tap is popped so the map
        // is shown again.
        if (fm.findFragmentByTag(TAG_STATION_VEHICLE_LIST) != null) {
            fm.popBackStack();
        }
        // The factory decodes its base bitmaps once here, and they are reused for every station
        // icon.
        markerIconFactory = new MarkerIconFactory(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLocationService();
        // Filter events are received only between onResume and onPause.
        DataProviderApplication.registerForEvents(this);
    }

    /**
     * Runs only with location permission. It warns with a dialog when both the GPS and network
     * providers are off, unless the static settings-opened flag is set, then calls setUpLoc with
     * true and with false whether or not the dialog showed.
     */
    private void checkLocationService() {
        if (PermissionHelper.isAccessLocationPermissionGranted()) {
            android.location.LocationManager locationManager = (android.location.LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            if (!locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER) &&
                    !locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)
                    && !Constants.s_locationSettingsOpened) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                dialog.setTitle(getString(R.string.kLocationIsOff));
                dialog.setMessage(getString(R.string.kLocationIsOffMessage));
                dialog.setPositiveButton(getString(R.string.kOK), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        // Launch Settings
                        Constants.s_locationSettingsOpened = true;
                        Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        FindACarMapFragment.this.startActivity(settingsIntent);
                    }
                });


                dialog.setNegativeButton(getString(R.string.kCancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    }
                });

                AlertDialog alert = dialog.create();
                alert.setCanceledOnTouchOutside(true);
                alert.show();
            }

            LocationManager.setUpLoc(getActivity(), true);
            LocationManager.setUpLoc(getActivity(), false);
        }
    }

    @Override
    public void onPause() {
        DataProviderApplication.unregisterForEvents(this);
        // Makes propagateMap redo the one-time map setup, listeners included, after the fragment
        // resumes.
        mapIsSetup = false;
        super.onPause();
    }

    @Override
    public void onStop() {
        // The map is null if onMapReady never ran; the location layer is switched off only when
        // fine-location permission allows the call.
        if (carLocatorMap != null) {
            if (PermissionHelper.isAccessFineLocationPermissionGranted()) {
                carLocatorMap.setMyLocationEnabled(false);
            }
        }
        LocationManager.stopLocationService(getContext());
        // Disposes any setupMap work still running so its result does not reach the map after
        // stop.
        GeneralUtils.dispose(disposable);
        super.onStop();
    }

    /**
     * Chooses what to draw after the camera settles. With markets on, a redraw happens only when
     * the zoom crossed or touched the cutoff since the last pass, or when forceIconLogic is set.
     * At or below the cutoff only market pins are drawn; above it, every market except the current
     * one plus all stations, both added after an async current-market lookup. The searched marker
     * is re-added synchronously, so it appears before those async markers.
     */
    public void onCameraIdle() {

        // With markets off, only a forced redraw happens here and it draws the stations. Zoom
        // tracking stops as well.
        if (!configManager.isFeatureMarkets()) {
            if (forceIconLogic) {
                forceIconLogic = false;
                carLocatorMap.clear();
                synchronized (stationMarkerOptions) {
                    for (MarkerOptions mo : stationMarkerOptions) {
                        carLocatorMap.addMarker(mo);
                    }
                }
                if (searchedLocation != null) {
                    carLocatorMap.addMarker(searchedLocation);
                }
            }
            return;
        }

        double currentCameraZoom = carLocatorMap.getCameraPosition().zoom;

        boolean mustChangeIcons;

        // Example with a cutoff of 12: going from 11 to 13, or 13 to 11, redraws, while 13 to 14
        // does not. A previous zoom exactly at the cutoff always satisfies one side, so moving
        // away from the cutoff redraws as well.
        mustChangeIcons = ((lastCameraZoom <= Constants.MAP_MARKET_STATION_CUTOFF_ZOOM) && (currentCameraZoom >= Constants.MAP_MARKET_STATION_CUTOFF_ZOOM) )
                || ((lastCameraZoom >= Constants.MAP_MARKET_STATION_CUTOFF_ZOOM) && (currentCameraZoom <= Constants.MAP_MARKET_STATION_CUTOFF_ZOOM));

        mustChangeIcons |= forceIconLogic;

        if (mustChangeIcons) {

            // Clearing removes every marker, the searched one included, which is why it is added
            // back below.
            carLocatorMap.clear();

            // A zoom equal to the cutoff draws markets, matching the inclusive comparisons above.
            if (currentCameraZoom <= Constants.MAP_MARKET_STATION_CUTOFF_ZOOM) {
                synchronized (marketMarkerOptions) {
                    for (MarkerOptions marketMarkerOption : marketMarkerOptions) {
                        carLocatorMap.addMarker(marketMarkerOption);
                    }
                }

            } else {
                // fetchCurrentMarket() is called on every refresh
                MarketManager.getInstance().fetchCurrentMarket()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((currentMarket, throwable) -> {
                            // If the current-market lookup fails, this pass adds no markets or
                            // stations.
                            if (throwable == null) {

                                // Add markets except the current one...
                                synchronized (marketMarkerOptions) {
                                    for (MarkerOptions mo : marketMarkerOptions) {
                                        // Market MarkerOptions carry the market name as title, so
                                        // the current market is skipped by a case-insensitive
                                        // title match.
                                        if (!mo.getTitle().equalsIgnoreCase(currentMarket.getName())) {
                                            carLocatorMap.addMarker(mo);
                                        }
                                    }
                                }


                                // ...and add stations
                                try {
                                    synchronized (stationMarkerOptions) {
                                        for (MarkerOptions mo : stationMarkerOptions) {
                                            carLocatorMap.addMarker(mo);
                                        }
                                    }
                                } catch (ConcurrentModificationException e) {
                                    String errmsg = "Caught ConcurrentModificationException. 'stationMarkerOptions' " +
                                            "list modified in computation thread while iterating in main.";
                                    LogManager.e(TAG, errmsg);
                                    GeneralUtils.serverLogError(this, errmsg);
                                    this.onCameraIdle();
                                    return;
                                }
                            }
                        });
            }

            // Re-add searched location marker
            if (searchedLocation != null) {
                carLocatorMap.addMarker(searchedLocation);
            }

            // Clearing it here means one forced redraw per request.
            if (forceIconLogic) {
                forceIconLogic = false;
            }
        }

        // Stored whether or not a redraw happened, so the next crossing test compares against the
        // latest idle zoom.
        lastCameraZoom = currentCameraZoom;
    }

    /**
     * Does the one-time map configuration on the first call after each resume, guarded by
     * mapIsSetup, then rebuilds markers through setupMap on every call as long as the map exists.
     */
    private void propagateMap() {
        getActivity();

        //initial setup of map when user goes onto this fragment
        if(!mapIsSetup && (carLocatorMap != null)) {

            mapIsSetup = true;

            // Mapbox takes padding as left, top, right, bottom in pixels, so camera fits and
            // centring leave 250 px at the top and 50 px on the other sides.
            carLocatorMap.setPadding(50, 250, 50, 50);

            // Same level as the single-station zoom used in setupMap, so that zoom is not clipped.
            carLocatorMap.setMaxZoomPreference(18);

            //Setting style on Mapbox
            carLocatorMap.setStyle(GeneralUtils.getString(R.string.mapbox_style_mapbox_streets));

            //Setups for Zoom, Rotation and Tilt gestures
            carLocatorMap.setOnMarkerClickListener(this);
            carLocatorMap.setOnCameraIdleListener(this);
            carLocatorMap.getUiSettings().setZoomControlsEnabled(false);
            carLocatorMap.getUiSettings().setRotateGesturesEnabled(false);
            carLocatorMap.getUiSettings().setTiltGesturesEnabled(false);
            // One adapter instance both builds windows and hears close events, so it can restore
            // the icon it swapped when the window opened.
            CustomMarkerInfoWindowAdapter customMarkerInfoWindowAdapter = new CustomMarkerInfoWindowAdapter();
            carLocatorMap.setInfoWindowAdapter(customMarkerInfoWindowAdapter);
            carLocatorMap.setOnInfoWindowCloseListener(customMarkerInfoWindowAdapter);

            // Tapping a station's info window opens its vehicle list; titles that match no
            // station, such as a market or the searched place, do nothing.
            carLocatorMap.setOnInfoWindowClickListener(marker -> {
                Station station = StationManager.getInstance().getStationByName(marker.getTitle());
                if(station != null){
                    addStationFragment(station);
                }
                return false;
            });

            if (PermissionHelper.isAccessLocationPermissionGranted()) {
                carLocatorMap.setMyLocationEnabled(true);
            }
        }

        if (carLocatorMap != null) {
            setupMap();
        }
    }

    /**
     * Hides the map and shows the station vehicle list in the parent's map container, reusing the
     * tagged list fragment if there is one, and records the change on the back stack under
     * "station" so back returns to the map. commit() applies later, and the station is handed over
     * after it on whichever instance was used.
     */
    private void addStationFragment(Station station){
        FragmentManager fm = findACarFragment.getChildFragmentManager();
        FragmentManager.enableDebugLogging(true);
        FragmentListViewStation fragment = (FragmentListViewStation) fm.findFragmentByTag(TAG_STATION_VEHICLE_LIST);
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);

        // The map is hidden only when it is currently visible.
        if (isVisible()) {
            fragmentTransaction.hide(FindACarMapFragment.this);
        }

        if (fragment == null) {
            fragment = FragmentListViewStation.newInstance();
            fragmentTransaction.add(findACarFragment.getBinding().locationMap.getId(),fragment, TAG_STATION_VEHICLE_LIST);
        } else{
            Log.i(TAG, "add method to update listview of vehicles");
            fragmentTransaction.show(fragment);
        }

        fragmentTransaction.addToBackStack("station");
        fragmentTransaction.commit();

        fragment.setStation(station);
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "Station popup window tapped"));
    }

    /**
     * Bus handler for filter changes. The event's refreshMap value is taken only while reFocusMap
     * is false; once true, it stays true until a setupMap result clears it. Nothing is rebuilt
     * before the initial camera move has finished.
     */
    @Subscribe
    public void onFilterEvent(NotifyApplyFiltersEvent event) {

        // Refocus map if passed in as true normally
        // Do not if this is being forced from
        // another method otherwise map should not be refocused
        if (!reFocusMap) {
            reFocusMap = event.refreshMap;
        }

        if (mapLoaded) {
            propagateMap();
        }
    }

    /**
     * Rebuilds all marker options. It cancels the previous run and clears the map and both lists
     * first, then on a computation thread stores the filtered station map, creates one station
     * MarkerOptions per known station and, with markets on, one per market. Back on the main
     * thread it may move the camera, then forces a redraw through onCameraIdle, which is where
     * markers are actually added to the map.
     */
    private void setupMap() {
        GeneralUtils.dispose(disposable);
        carLocatorMap.clear();
        marketMarkerOptions.clear();
        stationMarkerOptions.clear();



        // Get the station map filtered according to user settings,
        // calculate marker values for all, and all markets
        disposable = findACarFragment.getFilteredStationSet()
                .subscribeOn(Schedulers.computation())
                .doOnSuccess(map -> {
                    long stamp1 = System.currentTimeMillis();
                    stationVehicleMap = map;
                    // The icon factory must get the map before the loop, because vehicle counts
                    // are read from it.
                    markerIconFactory.setStationMap(stationVehicleMap);
                    // Every station gets a marker, including stations missing from the filtered
                    // map; those get a count of 0 and the grey or inactive pin.
                    for (Station station : StationManager.getInstance().getStations()) {
                        LatLng position = station.getLatLng();
                        MarkerOptions mo = new MarkerOptions().position(position);
                        mo.setTitle(station.getName());
                        Icon markerIcon = markerIconFactory.getStationIcon(station);
                        mo.setIcon(markerIcon);
                        stationMarkerOptions.add(mo);
                    }

                    if (configManager.isFeatureMarkets()) {
                        // generate markets
                        Icon currentMarketIcon = IconFactory.getInstance(getActivity()).fromResource(R.drawable.ic_market_pin_active);
                        Icon marketIcon = IconFactory.getInstance(getActivity()).fromResource(R.drawable.ic_market_pin_inactive);

                        for (final Market m : MarketManager.getInstance().getMarkets()) {
                            LatLng position = new LatLng(m.getLatitude(),
                                    m.getLongitude());

                            MarkerOptions mo = new MarkerOptions().position(position);
                            mo.setTitle(m.getName());

                            // The market whose name matches the current or default market,
                            // ignoring case, gets the active pin; all others get the inactive one.
                            if (m.getName().equalsIgnoreCase(MarketManager.getInstance().getCurrentOrDefaultMarket().getName())) {
                                // overwrite pin image for current market.
                                mo.setIcon(currentMarketIcon);
                            } else {
                                mo.setIcon(marketIcon);
                            }
                            marketMarkerOptions.add(mo);
                        }
                    }

                    LogManager.d(TAG, "#map thread: " + Thread.currentThread().getName());
                    LogManager.d(TAG, "#map0: " + (System.currentTimeMillis() - stamp1));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((x, throwable) -> {
                    // center the map to its gravity
                    long stamp2 = System.currentTimeMillis();
                    // One station zooms to level 18 on it; several fit the bounds from buildBounds
                    // with 100 px padding; none returns to the configured centre and default zoom.
                    if (reFocusMap) {

                        if (stationMarkerOptions.size() > 0) {

                            LatLngBounds.Builder bounds = buildBounds();

                            if (stationMarkerOptions.size() == 1) {
                                carLocatorMap.animateCamera(CameraUpdateFactory.newLatLngZoom(stationMarkerOptions.get(0)
                                        .getPosition(), 18));
                            } else {
                                carLocatorMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
                            }
                        } else {
                            carLocatorMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                                    new LatLng(configManager.getMapCenterLat(), configManager.getMapCenterLong()), configManager.getMapDefaultZoom()));
                        }

                        // reFocusMap stays on until a run finishes with vehicles ready, so earlier
                        // runs keep refocusing and the spinner stays visible.
                        if (findACarFragment.isVehiclesReady()) {
                            reFocusMap = false;
                            findACarFragment.getLoadingSpinnerView().hide();
                        }
                    }
                    LogManager.d(TAG, "#map: " + (System.currentTimeMillis() - stamp2));

                    // Forcing the icon logic makes the following onCameraIdle call draw markers
                    // even when the zoom has not crossed the cutoff.
                    forceIconLogic = true;

                    // icons are reset when the map is reloaded
                    // triggering this event makes it so that zoom level is checked after reloading the map
                    onCameraIdle();
                });
    }

    /**
     * Builds camera bounds. With markets on, a current market whose calculated distance is at most
     * MAX_DISTANCE_CURRENT_LOC, and location permission, it fits the user plus nearby filtered
     * stations. A distance of zero, which is the value left when markets are off or no market was
     * found, falls back to fitting every station marker.
     */
    private LatLngBounds.Builder buildBounds() {
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        double minDistance = 0D;
        double tmpDistance;
        boolean accessLocationPermissionGranted = PermissionHelper.isAccessLocationPermissionGranted();

        if (configManager.isFeatureMarkets()) {
            Market currentMarket = MarketManager.getInstance().getCurrentOrDefaultMarket();
            if (currentMarket != null) {
                minDistance = LocationManager.calculateDistance(currentMarket.getPosition());
            } else {
                LogManager.e(TAG, "Current market returned empty!");
            }
        }

        // Only stations in the filtered map count here, unlike the marker list, which holds every
        // station.
        List<Station> inRangeStations = new ArrayList<>();
        if (stationVehicleMap != null) {
            inRangeStations.addAll(stationVehicleMap.keySet());
        }

        // If the current market is within range of the user's location, fit the map
        // to the user and the nearest stations; otherwise show every station
        if (minDistance <= Constants.MAX_DISTANCE_CURRENT_LOC && accessLocationPermissionGranted && minDistance != 0) {
            // With three or more filtered stations, keeps the two closest. Example with distances
            // A=5, B=3, C=4, D=1: the swap gives [B,A], C beats A to give [B,C], then D beats B to
            // give [D,B].
            if (inRangeStations.size() > 2) { // Find closest two nearby stations
                LatLng[] stations = {inRangeStations.get(0).getPosition(), inRangeStations.get(1).getPosition()};
                if (LocationManager.calculateDistance(stations[1]) < LocationManager.calculateDistance(stations[0])) {
                    stations[0] = inRangeStations.get(1).getPosition();
                    stations[1] = inRangeStations.get(0).getPosition();
                }

                for (int i = 2; i < inRangeStations.size(); ++i) {
                    final Station station = inRangeStations.get(i);
                    tmpDistance = LocationManager.calculateDistance(station.getPosition());
                    if (tmpDistance < LocationManager.calculateDistance(stations[0])) {
                        stations[1] = stations[0];
                        stations[0] = station.getPosition();
                    } else if (tmpDistance < LocationManager.calculateDistance(stations[1])){
                        stations[1] = station.getPosition();
                    }
                }

                // Re-center the map around the user's current location along with the two closest stations with cars
                bounds.include(stations[0]);
                bounds.include(stations[1]);
                bounds.include(new LatLng(LocationManager.getMyLocation().getLatitude(), LocationManager.getMyLocation()
                        .getLongitude()));
            } else if (inRangeStations.size() > 0) {
                // Re-center the map around the user's current location along with all stations with cars
                for (Station station : inRangeStations) {
                    bounds.include(station.getPosition());
                }
                bounds.include(new LatLng(LocationManager.getMyLocation().getLatitude(), LocationManager.getMyLocation()
                        .getLongitude()));
            } else { // Re-center the map around the user's current location along with all stations
                synchronized (stationMarkerOptions) {
                    for (MarkerOptions mo : stationMarkerOptions) {
                        bounds.include(mo.getPosition());
                    }
                }
                bounds.include(new LatLng(LocationManager.getMyLocation().getLatitude(), LocationManager.getMyLocation()
                        .getLongitude()));
            }
        } else { // Locate every station no matter the distance away
            synchronized (stationMarkerOptions) {
                for (MarkerOptions mo : stationMarkerOptions) {
                    bounds.include(mo.getPosition());
                }
            }
        }

        // Callers call build() themselves; Mapbox throws InvalidLatLngBoundsException when fewer
        // than two points were included.
        return bounds;
    }

    /**
     * A marker whose title matches a market switches the parent to that market and returns true,
     * consuming the tap. Any other marker pans the camera to itself and returns false so the map
     * still opens its info window.
     */
    public boolean onMarkerClick(Marker marker) {
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User tapped marker"));

        synchronized (marketMarkerOptions) {
            for (MarkerOptions marketMarkerOption : marketMarkerOptions) {
                if (GeneralUtils.stringEqualsNullSafe(marker.getTitle(), marketMarkerOption.getTitle())) {

                    // Call change market method
                    findACarFragment.marketChangeRefresh(marketMarkerOption.getTitle(), true);
                    return true;
                }
            }
        }
        carLocatorMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        return false;
    }

    /**
     * Removes every map marker titled with the given text and forgets the searched marker when one
     * matched; with no map yet, nothing happens.
     */
    public void clearSearchLocation(final String searchedLocationStr) {

        if (carLocatorMap != null) {
            for (Marker marker : carLocatorMap.getMarkers()) {
                if (GeneralUtils.stringEqualsNullSafe(marker.getTitle(), searchedLocationStr)) {
                    carLocatorMap.removeMarker(marker);
                    searchedLocation = null;
                }
            }
        }
    }

    /**
     * Moves the camera for a search. Non-empty text while visible is geocoded off the main thread;
     * the first hit is added to the bounds from buildBounds, stored as the searched marker, and
     * the camera animates with 15 px padding. Empty text or a hidden map instead fits the bounds
     * to the user's location, adding a plain user marker.
     */
    void changeSearchLocation(final String searchStr) {
        sCurrentLocation = searchStr;
        LatLngBounds.Builder bounds = buildBounds();
        Location userLocation;

        if (!GeneralUtils.isNullOrEmpty(searchStr) && isVisible()) {
            Geocoder geocoder = new Geocoder(getContext());

            // Asks for at most one match, on an io thread since the lookup blocks on the network.
            // The geocoder throws IOException when its service is unavailable, and that case only
            // prints the trace.
            Single.fromCallable(() -> {
                List<Address> found = geocoder.getFromLocationName(searchStr, 1);
                return found != null ? found : new ArrayList<Address>();
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((addresses, throwable) -> {
                        if (throwable != null) {
                            throwable.printStackTrace();
                            return;
                        }
                        // The fragment may have been hidden while the lookup ran, and the result
                        // is then dropped.
                        if (!isVisible()) {
                            return;
                        }

                        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "Search field clicked with text: " + searchStr));

                        if (addresses.size() > 0) {
                            Address address = addresses.get(0);

                            LatLng coordinate = new LatLng(address.getLatitude(), address.getLongitude());
                            bounds.include(coordinate);

                            searchedLocation = new MarkerOptions().position(coordinate).title(searchStr);
                            forceIconLogic = true;
                            // The marker is not added here; forceIconLogic makes the redraw that
                            // runs when the animated camera settles add it.
                            carLocatorMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 15));
                            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeReception, "Search returned valid result"));

                        } else {
                            Log.i(TAG, "The address listed does not exist");
                            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeReception, "Search returned no result"));
                        }
                    });
            // No search text or map not visible: fit the map to the user's location
        } else {
            userLocation = LocationManager.getMyLocation();
            if (userLocation != null) {
                LatLng userLatLng = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
                carLocatorMap.addMarker(new MarkerOptions().position(userLatLng));
                bounds.include(userLatLng);
            }
            // With no stations and no known location the bounds can hold too few points; the
            // exception is sent to the server log and the camera stays where it is.
            try {
                carLocatorMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 15));
            } catch (InvalidLatLngBoundsException e) {
                String errmsg = "InvalidLatLngBoundsException in changeSearchLocation()\n" + GeneralUtils.getCurrentDataFormattedForLogging() + e.getMessage();
                GeneralUtils.serverLogError(this, errmsg);
            }
        }
    }

    /**
     * Lets the parent ask for the next setupMap result to refocus the camera.
     */
    public void setReFocusMap(boolean reFocusMap) {
        this.reFocusMap = reFocusMap;
    }

    /**
     * Draws station pin icons with the station's vehicle count written on them. setStationMap must
     * be called before any icon is requested, because counts are read from that map.
     */
    private static class MarkerIconFactory {

        private final Context context;

        private Map<Station, TreeSet<Vehicle>> stationMap;

        private final Bitmap stationBlackBitmap;
        private final Bitmap gigDailyStationBitmap;
        private final Bitmap gigDailyStationGreyBitmap;
        private final Bitmap gigDailyStationYellowBitmap;
        private final Bitmap stationGreyBitmap;
        private final Bitmap stationYellowBitmap;
        private final Bitmap residentialStationBitmap;
        private final Bitmap residentialStationGreyBitmap;
        private final Bitmap p2pStationSelectedBitmap;
        private final Bitmap p2pStationBitmap;
        private final Bitmap p2pStationInactiveBitmap;

        /**
         * Every base pin is decoded once here; each icon later draws on a mutable copy, so these
         * bitmaps stay unchanged.
         */
        private MarkerIconFactory(Context context) {
            this.context = context;
            Resources resources = context.getResources();
            this.stationBlackBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_badge_black);
            this.gigDailyStationBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_badge_gig_daily);
            this.gigDailyStationGreyBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_badge_gig_daily_grey);
            this.gigDailyStationYellowBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_badge_gig_daily_yellow);
            this.stationGreyBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_badge_grey);
            this.stationYellowBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_badge_yellow);
            this.residentialStationBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_residential_station_pin);
            this.residentialStationGreyBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_residential_station_pin_grey);
            this.p2pStationSelectedBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_p2p_station_active);
            this.p2pStationBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_p2p_station);
            this.p2pStationInactiveBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_p2p_station_inactive);
        }

        private void setStationMap(Map<Station, TreeSet<Vehicle>> stationMap) {
            this.stationMap = stationMap;
        }

        private Icon getStationIcon(Station station) {
            return getStationIcon(station, false);
        }

        private Icon getStationIcon(Station station, boolean selected) {
            return IconFactory.getInstance(context).fromBitmap(getStationMarkerBitmapWithNumberOverlay(station, selected));
        }

        /**
         * Picks the base pin by station kind, checked in this order: residential pins ignore
         * selection and turn grey at zero cars; P2P, gig-daily and standard pins use their
         * selected variant when selected, otherwise a normal or grey/inactive one depending on
         * whether any cars are available. Example: a standard station with 0 cars that is selected
         * gets the yellow pin showing "0".
         */
        private Bitmap getStationMarkerBitmapWithNumberOverlay(Station station, boolean selected) {
            int numberOfCars = getNumAvailableCars(station);
            Bitmap baseBitmap;

            if (station.isResidential()) {
                baseBitmap = numberOfCars > 0 ? residentialStationBitmap : residentialStationGreyBitmap;
            } else if (station.isP2P()) {
                baseBitmap = selected ? p2pStationSelectedBitmap : numberOfCars > 0 ? p2pStationBitmap : p2pStationInactiveBitmap;
            } else if (station.isGigDailyStation()) {
                baseBitmap = selected ? gigDailyStationYellowBitmap : numberOfCars > 0 ? gigDailyStationBitmap : gigDailyStationGreyBitmap;
            } else {
                baseBitmap = selected ? stationYellowBitmap : numberOfCars > 0 ? stationBlackBitmap : stationGreyBitmap;
            }

            return getBitmap(numberOfCars, baseBitmap);
        }

        /**
         * Copies the base pin and draws the count centred horizontally. For a 100 px tall pin the
         * text is 30 px high with its baseline at y = 55, or y = 40 for gig-daily pins.
         */
        private Bitmap getBitmap(int numberOfCars, Bitmap baseBitmap) {
            Bitmap workingBitmap = baseBitmap.copy(baseBitmap.getConfig(), true);
            Canvas canvas = new Canvas(workingBitmap);
            Paint paint = new Paint();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);

            //a float that would adjust the font size of the text on the marker
            float fontSize = 0.3f;

            paint.setTextSize(baseBitmap.getHeight() * fontSize);
            paint.setTypeface(FontManager.getInstance().getTypeface(context, R.font.normal_fonts));
            // Identity comparison works because baseBitmap is always one of the decoded fields;
            // text is black only on the standard yellow pin.
            paint.setColor((baseBitmap == stationYellowBitmap) ? Color.BLACK : Color.WHITE);

            //align the text to the center of the pin
            paint.setTextAlign(Paint.Align.CENTER);

            //float height to set position of text vertically within the pin
            //a float that would adjust the position of the marker text vertically
            float verticalIncrement = (baseBitmap == gigDailyStationBitmap
                    || baseBitmap == gigDailyStationYellowBitmap
                    || baseBitmap == gigDailyStationGreyBitmap) ? .4f : .55f;
            float height = baseBitmap.getHeight() * verticalIncrement;
            canvas.drawText(String.valueOf(numberOfCars), baseBitmap.getWidth() * .5f, height, paint);

            return workingBitmap;
        }

        /**
         * Size of the station's vehicle set in the filtered map, or 0 when the station is not in
         * it.
         */
        private int getNumAvailableCars(Station station) {
            int availableCars = 0;
            if (stationMap.containsKey(station)) {
                TreeSet<Vehicle> set = stationMap.get(station);
                availableCars = set.size();
            }
            return availableCars;
        }
    }

    /**
     * Not static, so it can reach the fragment's icon factory, vehicle map and last search text.
     * It keeps the marker and icon of the open window so that closing restores the icon
     * getInfoWindow replaced with the selected variant.
     */
    class CustomMarkerInfoWindowAdapter implements
            MapboxMap.InfoWindowAdapter,
            MapboxMap.OnInfoWindowCloseListener {
        private final View contentsView;
        private Icon currentIcon;
        private Marker currentMarker;

        CustomMarkerInfoWindowAdapter() {
            // One inflated view is reused for every info window, so each call overwrites its texts
            // and visibility.
            contentsView = getActivity().getLayoutInflater().inflate(R.layout.layout_station_info_window, null);
        }

        public View getInfoWindow(Marker marker) {

            currentIcon = marker.getIcon();
            currentMarker = marker;
            // Looked up by both name and position, so stations that share a name are told apart.
            Station station = StationManager.getInstance().getStationByNameAndLatLng(marker.getTitle(), marker.getPosition());
            TextView infoWindowStationName= contentsView.findViewById(R.id.infoWindowStationName);
            TextView infoWindowStationAddress= contentsView.findViewById(R.id.infoWindowStationAddress);
            TextView infoWindowStationInventory = contentsView.findViewById(R.id.infoWindowStationInventory);

            Typeface typeface = FontManager.getInstance().getTypeface(getContext(), R.font.normal_fonts);
            infoWindowStationName.setTypeface(typeface);
            infoWindowStationAddress.setTypeface(typeface);
            infoWindowStationInventory.setTypeface(typeface);

            if (station != null) {
                infoWindowStationName.setText(station.getName());
                infoWindowStationAddress.setText(station.getAddress());
                infoWindowStationInventory.setText(getVehicleTypeString(station));

                infoWindowStationAddress.setVisibility(View.VISIBLE);
                infoWindowStationInventory.setVisibility(View.VISIBLE);
            } else if (marker.getTitle() != null && marker.getTitle().equalsIgnoreCase(sCurrentLocation)) {
                infoWindowStationName.setText(marker.getTitle());
                infoWindowStationAddress.setVisibility(View.GONE);
                infoWindowStationInventory.setVisibility(View.GONE);
            }

            if (station != null) {
                // Swaps in the selected pin while the window is open; onInfoWindowClose puts the
                // saved icon back.
                marker.setIcon(markerIconFactory.getStationIcon(station, true));
            }

            return contentsView;
        }

        /**
         * Summarises a station's vehicles by class; vehicles of classes X, X and Y give "X: 2 | Y:
         * 1", with pairs in HashMap order, which is unspecified. Returns null when the station is
         * not in the filtered map or has no vehicles.
         */
        private String getVehicleTypeString(Station station) {
            TreeSet<Vehicle> vehicleSet;
            String vehicleTypeStr = null;
            if (stationVehicleMap.containsKey(station)) {
                int counter = 0, count;
                vehicleSet = stationVehicleMap.get(station);
                String vehicleClass;
                Map<String, Integer> vehicleClassCount = new HashMap<>();
                for (Vehicle v : vehicleSet) {
                    vehicleClass = v.getVehicleClass();
                    if (vehicleClassCount.containsKey(vehicleClass)) {
                        count = vehicleClassCount.get(vehicleClass);
                        ++count;
                        vehicleClassCount.put(vehicleClass, count);
                    } else {
                        vehicleClassCount.put(vehicleClass, 1);
                    }
                }
                if (vehicleClassCount.size() > 0) {
                    StringBuilder sb = new StringBuilder();

                    Set entries = vehicleClassCount.entrySet();
                    for (Object entryObject : entries) {
                        Map.Entry entry = (Map.Entry) entryObject;
                        if (counter > 0) {
                            sb.append(" | ");
                        }

                        sb.append(entry.getKey()).append(": ").append(entry.getValue());
                        ++counter;
                    }
                    vehicleTypeStr = sb.toString();
                }
            }

            return vehicleTypeStr;
        }

        /**
         * Restores the icon saved when the last window opened.
         */
        public void onInfoWindowClose(Marker marker) {
            if (currentMarker != null) {
                currentMarker.setIcon(currentIcon);
            }
        }
    }
}
