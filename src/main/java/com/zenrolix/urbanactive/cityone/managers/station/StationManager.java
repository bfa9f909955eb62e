/*
 * Keeps the app's station list in memory, backed by a serialized cache file for each app mode and
 * by a remote stations query. fetchStations is the entry point. It loads markets, then tries the
 * cache file, and calls the API when the cache is empty. Otherwise it returns the cached list and
 * starts a background refresh when the last remote load is more than 30 minutes old. A successful
 * remote load rewrites the cache file, clears the dirty flag and records the refresh time. The
 * lookup and filter methods read only the in-memory list, so they find nothing until a fetch has
 * filled it.
 */
package com.zenrolix.urbanactive.cityone.managers.station;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.market.MarketManager;
import com.zenrolix.urbanactive.cityone.managers.oneWay.OneWayManager;
import com.zenrolix.urbanactive.cityone.models.Market;
import com.zenrolix.urbanactive.cityone.models.Station;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.mapbox.mapboxsdk.geometry.LatLng;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StationManager {
    private static final String TAG = "StationManager";
    /**
     * The file name is "StationManager.stations.data" plus "." and the app mode, so each app mode
     * keeps its own cache file.
     */
    private static final String CACHE_FILE_NAME = TAG + ".stations.data";
    private Lazy<ConfigManager> configManagerLazy;
    private Lazy<LogManager> logManagerLazy;
    private Lazy<GMApi> gmApiLazy;
    /**
     * Shared between callers and the background refresh; contents are replaced under the list's
     * own lock so that the clear and the addAll happen together.
     */
    private final List<Station> stations = Collections.synchronizedList(new ArrayList<>());
    /**
     * Starts true so the first fetchStations call loads data; only a successful remote fetch
     * clears it, and setDirty or reset set it again.
     */
    private boolean isDirty = true;
    /**
     * Time in milliseconds of the last successful remote fetch; zero means none in this process,
     * which always passes the 30 minute check in fetchStations.
     */
    private long lastRefreshTimestamp;

    @Inject
    public StationManager(Lazy<ConfigManager> configManagerLazy, Lazy<LogManager> logManagerLazy, Lazy<GMApi> gmApiLazy) {
        this.configManagerLazy = configManagerLazy;
        this.logManagerLazy = logManagerLazy;
        this.gmApiLazy = gmApiLazy;
    }

    @Deprecated
    public static StationManager getInstance() {
        // Returns the instance held by the application's dependency component instead of building
        // a new one.
        return DataProviderApplication.getInstance().getAppComponent().getStationManager();
    }

    /**
     * Clears only the in-memory state; the cache file stays on disk, so a later fetch can still
     * restore it if the user GUID and market still match.
     */
    public void reset() {
        stations.clear();
        isDirty = true;
        lastRefreshTimestamp = 0;
    }

    /**
     * Method to cache stations to file
     *
     * @param stations List of stations
     */
    private void cacheStations(List<Station> stations) {
        ConfigManager config = configManagerLazy.get();
        File stationsFile = new File(DataProviderApplication.getInstance().getCacheDir(), CACHE_FILE_NAME + "." + config.getAppMode());
        try (FileOutputStream fos = new FileOutputStream(stationsFile, false);
             ObjectOutputStream oos = new ObjectOutputStream(fos)) {

            // The record is written as the user GUID, then a market id only when the markets
            // feature is on, then the list; restoreStations reads the fields in this same order.
            oos.writeObject(GMPreferenceHelper.getUserGuid());

            if (config.isFeatureMarkets()) {
                Market market = MarketManager.getInstance().getCurrentOrDefaultMarket();
                if (market != null) {
                    oos.writeObject(market.getMarketId());
                } else {
                    // Zero stands for no market; on restore, a zero id matches whatever market is
                    // current.
                    oos.writeObject(0);
                }
            }

            oos.writeObject(stations);

            logManagerLazy.get().v2(TAG, "Cached stations to file " + stationsFile.getName());

        } catch (IOException e) {
            // A write failure is only logged, and the fetched list still reaches the caller.
            logManagerLazy.get().e2(TAG, "Failed to cache stations file", e);
        }
    }

    /**
     * Method to get stations from file
     *
     * @return List of stations
     */
    private Single<List<Station>> restoreStations() {
        // Runs on whichever thread subscribes; a missing, unreadable or mismatched file gives an
        // empty list, which fetchStations treats as no cache.
        return Single.fromCallable(() -> {
            List stations = new ArrayList();

            ConfigManager config = configManagerLazy.get();
            File stationsFile = new File(DataProviderApplication.getInstance().getCacheDir(), CACHE_FILE_NAME + "." + config.getAppMode());
            try (FileInputStream fis = new FileInputStream(stationsFile);
                 ObjectInputStream ois = new ObjectInputStream(fis)) {

                String guid = (String) ois.readObject();
                int marketId = 0;
                if (config.isFeatureMarkets()) {
                    // If the file was written while the markets feature was off, this read reaches
                    // the list instead of an int; the cast fails, the catch deletes the file and
                    // an empty list is returned.
                    marketId = (int) ois.readObject();
                }
                // Example: a file saved with market 7 is used only while the current market is 7,
                // while a file saved with 0 is used for any market; a different user's GUID
                // discards the file.
                if (guid.equalsIgnoreCase(GMPreferenceHelper.getUserGuid())
                        && (marketId == 0 || marketId == MarketManager.getInstance().getCurrentOrDefaultMarket().getMarketId())) {
                    stations = (List) ois.readObject();

                    logManagerLazy.get().v2(TAG, "Loaded cached stations file");
                } else {
                    stationsFile.delete();
                }
            } catch (Exception e) {
                logManagerLazy.get().e2(TAG, "Failed to LOAD cached stations file");
                stationsFile.delete();
            }

            return stations;
        });
    }

    /**
     * Main Controller method
     *
     * @return Completable to obtain stations from cache or queries if expired or dirty.
     */
    public Completable fetchStations() {
        // already have stations
        if (!isDirty && !stations.isEmpty()) return Completable.complete();

        // else fetch from cache or query
        return MarketManager.getInstance().fetchMarkets()
                .andThen(restoreStations())
                .flatMap(cachedStations -> {
                    // Markets are fetched before this point because both cache validation and the
                    // remote query read the current market.
                    if (cachedStations.isEmpty()) {
                        // cache not available so force API calls
                        return fetchRemoteStations();
                    }

                    // check and update if needed in background but still return cache to speed things up
                    long diff = System.currentTimeMillis() - lastRefreshTimestamp;
                    // The limit is 1000*60*30 = 1,800,000 ms. After a restart the timestamp is 0,
                    // so the first cache hit starts a background refresh. That result is not
                    // returned to the caller: it replaces the in-memory list when it arrives, and
                    // its errors are only logged.
                    if (diff > 1000 * 60 * 30) {
                        // 30 minutes
                        fetchRemoteStations()
                                .subscribeOn(Schedulers.io()) //async
                                .observeOn(Schedulers.io())
                                .subscribe(freshStations -> {
                                    // data is already saved in the file cache, refresh the in-memory list too
                                    synchronized (stations) {
                                        stations.clear();
                                        stations.addAll(freshStations);
                                    }
                                }, e -> {
                                    logManagerLazy.get().e2(TAG, e);
                                });
                    }
                    // A cache-only load leaves isDirty true, so the next fetchStations call reads
                    // the file again instead of returning early.
                    return Single.just(cachedStations);
                })
                .doOnSuccess(newStations -> {
                    // Runs for both the cached and the remote list and replaces the in-memory
                    // contents; on error the list is left unchanged and the Completable fails.
                    synchronized (stations) {
                        stations.clear();
                        stations.addAll(newStations);
                    }
                })
                .doOnError(e -> LogManager.e(TAG, "Failed to fetch stations: " + e.getMessage()))
                .toCompletable();
    }

    /**
     * Method to retrieve stations, API queries
     *
     * @return Single with the list of stations
     */
    private Single<List<Station>> fetchRemoteStations() {
        // Query params are built only when the markets feature is on, and each step appends to
        // queryParams, so an exception partway keeps the params added before it: market id,
        // rental_type=all, operation_hours=1 with days_out=365, and community_id=1 for guests.
        ConfigManager config = configManagerLazy.get();
        String queryParams = "";
        if (config.isFeatureMarkets()) {
            try {
                if (config.getBooleanValue("VEHICLES_AVAILABLE_QUERY_BY_MARKET")) {
                    Market market = MarketManager.getInstance().getCurrentOrDefaultMarket();
                    if (market != null) {
                        queryParams = GeneralUtils.generateQueryParam("market", String.valueOf(market.getMarketId()));
                    }
                }

                if (config.isFeatureOneWay()) {
                    queryParams = GeneralUtils.addQueryParam(queryParams, "rental_type", "all");
                }

                if (config.isStationIncludeBookingHours()) {
                    queryParams = GeneralUtils.addQueryParam(queryParams, "operation_hours", String.valueOf(1));
                    queryParams = GeneralUtils.addQueryParam(queryParams, "days_out", String.valueOf(365));
                }

                if (GMPreferenceHelper.Wrapper.getInstance().isGuestMode()) {
                    queryParams = GeneralUtils.addQueryParam(queryParams, "community_id", Integer.toString(1));
                }
            } catch (Exception e) {
                LogManager.e(TAG, e);
            }
        }

        // Program ids stay null for guests or when the flag is off.
        int[] programIds = null;
        if (!GMPreferenceHelper.Wrapper.getInstance().isGuestMode()
                && config.getBooleanValue("STATIONS_QUERY_BY_PROGRAM_ID")) {
            programIds = GMPreferenceHelper.getGigOrOtherProgramIds();
        }

        // On success the steps run in this order: clear the dirty flag, write the cache file, log,
        // then record the time; the file write runs on the thread that delivers the API result.
        return gmApiLazy.get().rxGetStations(queryParams, programIds)
                .doOnSuccess(stationsList -> {
                    isDirty = false;
                    cacheStations(stationsList);
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeReception, "Attempt to retrieve stations succeeded"));
                    lastRefreshTimestamp = System.currentTimeMillis();
                })
                .doOnError(error -> {
                    LogManager.e(TAG, error);
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Attempt to retrieve stations failed with error: " + error.getMessage()));
                });
    }

    /**
     * Method to return stations list
     *
     * @return List<Station>
     */
    public List<Station> getStations() {
        // With the one-way feature on, the result is filtered by the current one-way selection;
        // otherwise it is a copy, so callers can change it without touching the shared list.
        if (configManagerLazy.get().isFeatureOneWay()) {
            if (OneWayManager.getInstance().isOneWaySelected()) {
                return getOneWayStations();
            } else {
                return getTwoWayStations();
            }
        } else {
            return new ArrayList<>(stations);
        }
    }

    public List<Station> getOneWayStations() {
        return getOneWayStations(stations);
    }

    /**
     * Keeps stations with at least one one-way parking spot; a station with both kinds appears in
     * both this list and the two-way list, and empty input gives an empty list.
     */
    public List<Station> getOneWayStations(List<Station> stations) {
        List<Station> oneWayStations = new ArrayList<>();
        for (Station station : stations) {
            if (station.getParkingOneWay() > 0) {
                oneWayStations.add(station);
            }
        }
        return oneWayStations;
    }

    public List<Station> getTwoWayStations() {
        List<Station> twoWayStations = new ArrayList<>();
        for (Station station : stations) {
            if (station.getParkingTwoWay() > 0) {
                twoWayStations.add(station);
            }
        }
        return twoWayStations;
    }

    /**
     * Method to return station object using stationId
     *
     * @return Station, or null if not found
     */
    public Station getStationById(int stationId) {
        // A linear scan that returns the first match, or null until stations have been fetched.
        for (Station station : stations) {
            if (station.getStationId() == stationId) {
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Returning station: " + station.getName()));
                return station;
            }
        }
        return null;
    }

    /**
     * Method to return station object using stationId
     *
     * @return Maybe<Station>, empty if not found
     */
    public Maybe<Station> fetchStationById(int stationId) {
        // Loads stations if needed, then searches the in-memory list once the Completable
        // finishes; fetch errors pass through as an error, not as an empty Maybe.
        return fetchStations()
                .toSingle(() -> stations)
                .flatMapMaybe(stations -> {
                    for (Station station : stations) {
                        if (station.getStationId() == stationId) {
                            logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Returning station: " + station.getName()));
                            return Maybe.just(station);
                        }
                    }
                    return Maybe.empty();
                });
    }

    public Station getStationByName(String stationName) {
        for (Station station : stations) {
            // The name match ignores case, and the first match is returned.
            if (station.getName().equalsIgnoreCase(stationName)) {
                return station;
            }
        }
        return null;
    }

    public Station getStationByNameAndLatLng(String name, LatLng latLng) {
        for (Station station : stations) {
            // Unlike getStationByName, the name must match exactly, including case, and the
            // coordinates must be equal by LatLng.equals.
            if (station.getLatLng().equals(latLng) && station.getName().equals(name)) {
                return station;
            }
        }
        return null;
    }

    /**
     * Makes the next fetchStations call skip the early return; the current list stays in use until
     * that call replaces it.
     */
    public void setDirty() {
        isDirty = true;
    }

    public boolean hasStations() {
        return !stations.isEmpty();
    }
}
