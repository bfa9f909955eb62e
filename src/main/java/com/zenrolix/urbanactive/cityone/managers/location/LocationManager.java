package com.zenrolix.urbanactive.cityone.managers.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * <p> This class has several methods we currently use to access device location.</p>
 */

@Singleton
public class LocationManager {

    /**
     * Static, so every LocationManager instance and the static helpers share one stored fix; it
     * stays null until a fix or a last-known location arrives.
     */
    private final static String TAG = LocationManager.class.getName();
    private static Location myLocation = null;
    private static android.location.LocationManager lm;
    /**
     * Passed as the minimum distance, in metres, to requestLocationUpdates; 0 means updates are
     * not filtered by distance moved.
     */
    private static final int MIN_UPDATE_DISTANCE = 0;

    /**
     * <p>Initializes a new instance of the {@code LocationManager}.</p>
     */
    @Inject
    public LocationManager() {
    }

    /**
     * Resolves the instance through the application's Dagger component; all location state lives
     * in static fields either way.
     */
    public static LocationManager getInstance() {
        return DataProviderApplication.getInstance().getAppComponent().getLocationManager();
    }

    /**
     * <p>Listener for location changes.</p>
     */
    private static LocationListener locationListener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
           // A new fix replaces the stored one only if it is at least 30000 ms newer, or if it
           // came from GPS. For example, a network fix 12 s after the last one is dropped, while a
           // GPS fix is always kept. If either value is null, the new value is stored as is, so
           // the first fix is always accepted and a null callback clears the stored one.
           if (location != null && myLocation != null){
               // A negative difference, meaning an older fix, passes only through the GPS check.
               Long timeDifference = location.getTime() - myLocation.getTime();
               if (timeDifference >= 30000 || "gps".equals(location.getProvider())) {
                   myLocation = location;
                   LogManager.v("newMyLoc", "lat=" + myLocation.getLatitude() + " long=" + myLocation.getLongitude());
               }
           } else {
               myLocation = location;
           }
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * <p>Calculates the distance away of point provided (latitude, longitude) to current location.</p>
     *
     * @param latLng The longitude and latitude coordinates.
     * @return The formatted distance away.
     */
    public String calculateDistanceAwayFormatted(LatLng latLng) {
        // Instance entry point for callers holding the injected manager; it delegates to the
        // static method.
        return getDistanceAwayFormatted(latLng);
    }

    /**
     * <p>Gets the distance away by formatting the distance considering distance units.</p>
     *
     * @param latLng The longitude and latitude coordinates.
     * @return The formatted distance away.
     */
    public static String getDistanceAwayFormatted(LatLng latLng){

        double distanceDouble = calculateDistance(latLng);
        String distance = "";
        // Uses the same flag as calculateDistance, so the number and the unit in the text always
        // agree: true means miles, false means kilometres.
        if (DataProviderApplication.getConfigManager().isImperialOrMetric()){
            distance = String.format(GeneralUtils.getString(R.string.kMilesAwayFormatted), distanceDouble);
        } else {
            distance = String.format(GeneralUtils.getString(R.string.kKilometersAwayFormatted), distanceDouble);
        }

        return distance;
    }

    /**
     * <p>Calculates the distance away of point provided (latitude, longitude) to current location.</p>
     *
     * @param latLng The longitude and latitude coordinates.
     * @return The distance away.
     */
    public static double calculateDistance(LatLng latLng) {
        // Returned when no location can be obtained, so "unknown" cannot be told apart from "at
        // the target".
        double distance = 0d;
        if (myLocation == null) {
            // Starts network-preferred updates and may fill myLocation at once from the last-known
            // location. Otherwise it is still null below and 0 is returned.
            LocationManager.setUpLoc(DataProviderApplication.getContext(), false);
        }
        Location targetLocation = null;
        if (myLocation != null) {
            // The provider name is never read; only the coordinates matter to distanceTo.
            targetLocation = new Location(" ");
            targetLocation.setLatitude(latLng.getLatitude());
            targetLocation.setLongitude(latLng.getLongitude());
            // distanceTo gives metres. For example, 1609.344 m × 0.000621371192237334 ≈ 1.0 mi,
            // and 1500 m × 0.001 = 1.5 km.
            if (DataProviderApplication.getConfigManager().isImperialOrMetric()){
                // meters to miles
                distance = myLocation.distanceTo(targetLocation) * 0.000621371192237334;
            } else {
                // meters to kilometers
                distance = myLocation.distanceTo(targetLocation) * 0.001;
            }
        }
        return distance;
    }

    /**
     * <p> Gets the last known location.</p>
     *
     * @return The last known location.
     */
    public static Location getMyLocation() {
        // May be null. Unlike the other getters, this does not request updates.
        return myLocation;
    }

    /**
     * <p>Gets the country code from current location.</p>
     *
     * @return The current location country code.
     */
    public static String getMyLocationCountryCode() {
        // Stays null when there is no location, no Geocoder, no matching address or an I/O error.
        String countryCode = null;
        if (myLocation == null) {
            LocationManager.setUpLoc(DataProviderApplication.getContext(), false);
        }
        if (myLocation != null) {
            if (Geocoder.isPresent()) {
                Geocoder geocoder = new Geocoder(DataProviderApplication.getContext(), Locale.getDefault());
                List<Address> lstAddresses = null;
                try {
                    // Blocking lookup that asks for at most one address for the stored
                    // coordinates.
                    lstAddresses = geocoder.getFromLocation(myLocation.getLatitude(), myLocation.getLongitude(), 1);
                    if (lstAddresses != null && lstAddresses.size() > 0) {
                        Address address = lstAddresses.get(0);
                        countryCode = address.getCountryCode();
                    }
                } catch (IOException exp) {
                    LogManager.e(TAG, exp.getMessage());
                }
            }
        }
        return countryCode;
    }

    /**
     * <p>Checks that at least one provider is anabled.</p>
     *
     * @return True if there is at least one provider enabled; otherwise false.
     */
    public static boolean isLocationEnabled(){
        // True when either the GPS or the network provider is enabled. Any exception, including a
        // missing service, yields false.
        boolean isEnabled = false;
        try {
            boolean gps_enabled = false;
            boolean network_enabled = false;
            // Also stores the service in the shared field that stopLocationService unregisters
            // from.
            lm = (android.location.LocationManager) DataProviderApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
            gps_enabled = lm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
            network_enabled = lm.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
            if ( gps_enabled || network_enabled){
                isEnabled = true;
            }
        } catch(Exception e) {
            e.printStackTrace();
            return false;
        }
        return isEnabled;
    }

    /**
     * <p> Requesting location.</p>
     *
     * @param context The context.
     * @param gpsPreferred Indicates if it is requesting location using GPS or not.
     */
    public static void setUpLoc(Context context, boolean gpsPreferred) {

        try{
            // Without the permission nothing is requested and myLocation is left unchanged.
            if (PermissionHelper.isAccessLocationPermissionGranted()) {

                lm = (android.location.LocationManager) DataProviderApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
                boolean gps_enabled = lm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
                boolean network_enabled = lm.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);

                // GPS is used only when it is both enabled and preferred; otherwise the network
                // provider is used. If neither provider is enabled, nothing is requested.
                if (gps_enabled && gpsPreferred) {
                    // At least 3000 ms between updates, with no distance filter. All updates go to
                    // the single static listener.
                    lm.requestLocationUpdates(android.location.LocationManager.GPS_PROVIDER,
                            3000L, MIN_UPDATE_DISTANCE, locationListener);
                    LogManager.d("GPS", "GPS Enabled");
                    // Seeds myLocation right away from the provider's last-known fix, bypassing
                    // the 30 s rule. This stores null if the provider has none.
                    if (lm != null)
                        myLocation = lm.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
                } else if (network_enabled) {
                    lm.requestLocationUpdates(android.location.LocationManager.NETWORK_PROVIDER,
                            3000L, MIN_UPDATE_DISTANCE, locationListener);
                    LogManager.d("Network", "Network Enabled");
                    if (lm != null)
                        myLocation = lm.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
                }
            }
        } catch (SecurityException e){
            // A SecurityException, for example after the permission is revoked between the check
            // and the request, is logged in every build type.
            Log.e(TAG, String.valueOf(e));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * <p> Stopping location services.</p>
     *
     * @param context The context.
     */
    public static void stopLocationService(Context context){
        // Unregisters only when the service has been obtained by setUpLoc or isLocationEnabled;
        // otherwise this does nothing.
        if (PermissionHelper.isAccessLocationPermissionGranted() && lm!=null) {
            lm.removeUpdates(locationListener);
        }
    }

    /**
     * <p> Get a coordinate based on the address received.</p>
     *
     * @param context The context.
     * @param address The address we need to generate coordinates from.
     * @return The coordinates (latitude, longitude) if a location was found; otherwise null.
     */
    public static LatLng getCoordinateFromAddress(Context context, String address){
        // Null or blank input returns null without a lookup.
        if (address != null && !address.trim().isEmpty()){
            Geocoder geocoder = new Geocoder(context);
            List<Address> addresses;
            try {
                // Blocking lookup for at most one match. An IOException or no match yields null.
                addresses = geocoder.getFromLocationName(address, 1);
                if (addresses!= null && addresses.size() > 0){
                    Address initialAddress = addresses.get(0);
                    return new LatLng(initialAddress.getLatitude(), initialAddress.getLongitude());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
