/*
 * Keeps the list of markets and which one is current, filling the list from a per-user,
 * per-app-mode cache file or from GMApi. fetchMarkets (after MyInfo when logged in) leads to
 * buildMarketSingle, which serves the in-memory list, else the cache file, else a remote fetch.
 * onMarketFetched then replaces the list, and calculateCurrentMarket picks the current market from
 * the persisted selection, MyInfo or location and sets TimeUtil's time zone. Remote fetches
 * rewrite the cache file and stamp lastRefreshTimestamp, and a cache hit more than an hour after
 * the last remote refresh starts a background refresh. The selected market ID is kept in session
 * preferences keyed by app mode.
 */
package com.zenrolix.urbanactive.cityone.managers.market;

import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.location.LocationManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;
import com.zenrolix.urbanactive.cityone.models.Market;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;

import dagger.Lazy;

import io.reactivex.Completable;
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
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Responsible for fetching and managing markets.
 */
@Singleton
public class MarketManager {

    private static final String TAG = "MarketManager";

    // Markets are kept in a list and retrieved via call to service api
    private final List<Market> markets = Collections.synchronizedList(new LinkedList<Market>());

    // Don't use this member unless absolutely needed
    private Market currentMarket = null;
    // Keep a timestamp for the last time markets were refreshed remotely
    // Any consideration of a market for use for display/selection is considered valid for one hour and must be refreshed after that.
    private long lastRefreshTimestamp = 0L;
    /**
     * This is 3,600,000 ms, i.e. 60 minutes, compared against the time since lastRefreshTimestamp.
     * While that timestamp is still 0 (after start or reset()), any cache hit exceeds it and
     * starts a refresh.
     */
    private static final long REFRESH_INTERVAL = 3600000L;

    /**
     * generateSelectedMarketIdKey appends "." and the app mode, so each mode keeps its own
     * selected market.
     */
    private static final String PREFS_KEY_SELECTED_MARKET = "MarketManager.selectedRegion";

    /**
     * Also suffixed with the app mode, giving one cache file per mode inside the app cache
     * directory.
     */
    private static final String CACHE_FILE_NAME = "MarketManager.markets.data";

    private Lazy<GMApi> gmApiLazy;
    private Lazy<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperLazy;
    private Lazy<LogManager> logManagerLazy;

    /**
     * All three dependencies arrive as Lazy, so none is resolved until a method first calls get()
     * on it.
     */
    @Inject
    public MarketManager(Lazy<GMApi> gmApiLazy,
                         Lazy<GMPreferenceHelper.Wrapper> gmPreferenceHelperWrapperLazy,
                         Lazy<LogManager> logManagerLazy) {
        this.gmApiLazy = gmApiLazy;
        this.gmPreferenceHelperWrapperLazy = gmPreferenceHelperWrapperLazy;
        this.logManagerLazy = logManagerLazy;
    }

    /**
     * Overwrites the file (append false) with the current user GUID followed by the list, and
     * restoreCachedMarkets reads them back in that same order. Write failures, including a Market
     * that cannot be serialized, are only logged.
     */
    private void cacheMarkets(List<Market> markets) {
        File file = new File(DataProviderApplication.getInstance().getCacheDir(), generateCacheFileName());

        try (FileOutputStream fos = new FileOutputStream(file, false);
             ObjectOutputStream oos = new ObjectOutputStream(fos)) {
            // write identifier first
            oos.writeObject(GMPreferenceHelper.getUserGuid());
            // then write the market list
            oos.writeObject(markets);

            LogManager.i(TAG, "Cached markets to file " + file.getName());
        }
        catch (IOException ex) {
            LogManager.e(TAG, "Failed to cache markets file");
        }
    }

    private String generateCacheFileName() {
        return CACHE_FILE_NAME + "." + DataProviderApplication.getConfigManager().getAppMode();
    }

    /**
     * Nothing runs until the Single is subscribed, because fromCallable defers the file read. The
     * Single never errors: it emits the cached list, or an empty list when the file is missing,
     * unreadable or belongs to another user.
     */
    private Single<List<Market>> restoreCachedMarkets() {
        return Single.fromCallable(() -> {
            File file = new File(DataProviderApplication.getInstance().getCacheDir(), generateCacheFileName());

            List<Market> markets = new ArrayList<>();

            try (FileInputStream fis = new FileInputStream(file);
                 ObjectInputStream ois = new ObjectInputStream(fis)) {
                // Compare the identifier with the current user GUID
                String sUserIdentifierFromCache = (String)ois.readObject();
                String sUserIdentifierCurrent = GMPreferenceHelper.getUserGuid();

                // If it matches, then restore the markets list
                // This accounts for the fact that the UserGuid could be null (i.e. value does not yet exist, was not yet requested),
                // in which case nothing gets loaded regardless.
                if (sUserIdentifierFromCache.equalsIgnoreCase(sUserIdentifierCurrent)) {
                    markets = (ArrayList<Market>)ois.readObject();
                }
                else {
                    // No match, user has changed, do not restore
                    // Need to remove the cache
                    file.delete();
                }

            } catch (Exception ex) {
                // Any read failure, a missing file included, lands here. Deleting the file keeps
                // the same bad file from being read again, and the empty list makes
                // buildMarketSingle fetch remotely.
                LogManager.e(TAG, "Failed to LOAD cached markets file: " + ex.getMessage());
                file.delete();
            }

            return markets;
        });
    }

    @Deprecated
    public static MarketManager getInstance() {
        // Looks the singleton up through the application's component instead of receiving it by
        // injection.
        return DataProviderApplication.getInstance().getAppComponent().getMarketManager();
    }

    /**
     * Clears in-memory state only, while the cache file and the persisted selection stay. The next
     * buildMarketSingle therefore reloads from the file and, with the timestamp at 0, starts a
     * background refresh.
     */
    public void reset() {
        markets.clear();
        currentMarket = null;
        lastRefreshTimestamp = 0;
    }

    /**
     * Always fetches markets.
     */
    public Completable fetchMarkets() {
        Single<List<Market>> single = null;

        // When logged in, the market chain starts only after MyInfo has been fetched, so
        // calculateCurrentMarket can read it. A failed MyInfo fetch fails the returned Completable
        // and loads no markets.
        if (AccountHelper.getInstance().isLoggedIn()) {
            single = MyInfoManager
                    .getInstance()
                    .fetchAndReturnMyInfo()
                    .doOnSuccess(myInfo ->
                            LogManager.d(TAG, "got my info"))
                    .flatMap(myInfo -> buildMarketSingle());
        } else {
            single = buildMarketSingle();
        }

        // Callers learn only completion or error; they read the list afterwards through getMarkets
        // or the current-market accessors.
        return single.toCompletable();
    }

    /**
     * Picks the source in this order: the in-memory list, then the cache file, then GMApi. Only
     * the cache and remote paths end in onMarketFetched. An in-memory hit returns the live
     * synchronized list itself.
     */
    private Single<List<Market>> buildMarketSingle() {
        // The lock covers only the emptiness check and the building of the chain. The cache read
        // and the network call run later, when the Single is subscribed, outside the lock.
        synchronized (markets) {
            if (markets.isEmpty()) {
                return restoreCachedMarkets()
                        .doOnSuccess(cachedMarkets -> {
                            if (cachedMarkets != null && !cachedMarkets.isEmpty()) {
                                LogManager.i(TAG, "loaded market cache");
                                // Returning cached markets, which is fine for now, but if enough time has elapsed,
                                // then fire another request in the background which will refresh, then cache the markets
                                // if timestamp of last remote refresh is more than X elapsed
                                long currentTimeMillis = System.currentTimeMillis();
                                // Example: with lastRefreshTimestamp at 0, the difference is the
                                // whole epoch time, far above REFRESH_INTERVAL. After a remote
                                // fetch 30 minutes ago it is 1,800,000 ms, and no refresh starts.
                                long timeDiffMillis = currentTimeMillis - lastRefreshTimestamp;

                                if (timeDiffMillis > REFRESH_INTERVAL) {
                                    // This background fetch only rewrites the cache file and the
                                    // timestamp. Its list is not passed to onMarketFetched, so
                                    // memory keeps the cached markets until a later load.
                                    fetchRemoteMarkets()
                                            .subscribeOn(Schedulers.io())
                                            .subscribe((refreshedMarkets, error) -> {
                                                if (error == null)
                                                    LogManager.i(TAG, "refreshed market cache");
                                                else
                                                    error.printStackTrace();
                                            });
                                }
                            } else
                                LogManager.i(TAG, "market cache empty");
                        })
                        .flatMap(cachedMarkets -> {
                            // An empty or rejected cache falls through to a remote fetch, whose
                            // errors reach the subscriber.
                            if (!cachedMarkets.isEmpty())
                                return Single.just(cachedMarkets);
                            else
                                return fetchRemoteMarkets();
                        })
                        .doOnSuccess(this::onMarketFetched);
            }
        }

        // Reached only when the list already holds markets; this path neither refreshes nor
        // recalculates the current market.
        return Single.just(markets);
    }

    private Single<List<Market>> fetchRemoteMarkets() {
        Single<List<Market>> marketsSingle;

        // Guest mode requests markets with a fixed filter value
        if (gmPreferenceHelperWrapperLazy.get().isGuestMode()) {
            marketsSingle = gmApiLazy.get().getMarketsForUser(new Integer[] {1}, null);
        } else {
            // Non-guest users pass the IDs from getGigOrOtherProgramIds as the filter instead.
            marketsSingle = gmApiLazy.get().getMarketsForUser(null, null, GMPreferenceHelper.getGigOrOtherProgramIds());
        }

        // The timestamp and the cache file are written before downstream sees the list. On error
        // the failure is logged and still passed on.
        return marketsSingle
                .doOnSuccess(markets -> {
                    // Update the refresh time
                    lastRefreshTimestamp = System.currentTimeMillis();
                    // ensure all markets get cached, do this before returning outward
                    cacheMarkets(markets);
                    logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeReception, "Attempt to get remote markets succeeded"));
                })
                .doOnError((ex) -> {
                    logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Attempt to get remote markets failed"));
                });
    }

    /**
     * Swaps the contents under the lock so that no locked reader sees a half-cleared list, then
     * picks the current market outside the lock.
     */
    private void onMarketFetched(List<Market> result) {
        synchronized (markets) {
            markets.clear();
            markets.addAll(result);
        }

        calculateCurrentMarket();
        logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeReception, "Attempt to retrieve markets succeeded"));
    }


    /**
     * Returns a copy so callers can iterate without holding the lock. The copy constructor uses
     * toArray, which the synchronized list guards.
     */
    public List<Market> getMarkets() {
        return new LinkedList<>(markets);
    }

    /**
     * A linear scan that returns the first market with that ID, or null when none matches or the
     * list is empty.
     */
    public Market findMarketById(int marketId) {
        synchronized (markets) {
            if (markets.size() > 0) {
                for (Market market : markets) {
                    if (market.getMarketId() == marketId) {
                        return market;
                    }
                }
            }

            return null;
        }
    }

    /**
     * Iterating a synchronized list needs its lock held, so the names are collected in market
     * order inside the block.
     */
    public List<String> getMarketNames() {
        List<String> marketNames = new LinkedList<>();

        synchronized (markets) {
            for (Market market : markets) {
                marketNames.add(market.getName());
            }
        }

        return marketNames;
    }

    /**
     * Fills currentMarket lazily, trying the persisted ID first and then the first market. Unlike
     * setCurrentMarket, it neither persists the choice nor sets the time zone. Returns null while
     * the list is empty and nothing has been chosen.
     */
    public Market getCurrentOrDefaultMarket() {
        if (currentMarket == null && markets.size() > 0) {
            currentMarket = findMarketById(getPersistedSelectedMarketId());

            if (currentMarket == null) {
                // If no persisted selected market, choose the first one.
                currentMarket = markets.get(0);
            }
        }

        return currentMarket;
    }

    public Market getCurrentMarketOnly() { return currentMarket; }

    public Single<Market> fetchCurrentMarket() {
        // Read once into a local so the null check and the returned value refer to the same
        // market.
        Market currentMarket = this.currentMarket;

        if (currentMarket != null)
            return Single.just(currentMarket);

        // Otherwise loads markets, then resolves the default. If that returns null, RxJava 2
        // signals an error instead of emitting null.
        return fetchMarkets().toSingle(this::getCurrentOrDefaultMarket);
    }

    /**
     * Stations are marked dirty even when no name matches. Matching ignores case and stops at the
     * first hit, which becomes current, sets the time zone and is persisted.
     */
    public void setCurrentMarket(String name) {
        // invalidate all stations when the current market changes.
        StationManager.getInstance().setDirty();

        synchronized (markets) {
            for (Market market : markets) {
                if (market.getName().equalsIgnoreCase(name)) {
                    this.currentMarket = market;
                    TimeUtil.setTimeZone(this.currentMarket.getTimeZone());
                    persistSelectedMarket(this.currentMarket);
                    logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Setting current market to: " + name));
                    break;
                }
            }
        }
    }

    /**
     * Same steps as the name variant, but matched by ID. Called when MyInfo supplies the preferred
     * market ID in GIG mode.
     */
    private void setCurrentMarket(int marketId) {
        // invalidate all stations when the current market changes.
        StationManager.getInstance().setDirty();

        synchronized (markets) {
            for (Market market : markets) {
                if (market.getMarketId() == marketId) {
                    this.currentMarket = market;
                    TimeUtil.setTimeZone(this.currentMarket.getTimeZone());
                    persistSelectedMarket(this.currentMarket);
                    logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Setting current market to: " + market.getName()));
                    break;
                }
            }
        }
    }

    // Private methods

    private void calculateCurrentMarket() {
        Market market = null;

        // Check for persisted selected market.
        // First and foremost, if present, obey what was previously selected.
        market = getPersistedSelectedMarket();
        if (market != null) {
            this.currentMarket = market;
        }
        else {
            // Nothing persisted previously, choose based on app mode

            switch (DataProviderApplication.getConfigManager().getAppMode()) {
                // In GIG mode without MyInfo, currentMarket keeps whatever value it had before
                // this call.
                case ConfigManager.GIG:
                    if (MyInfoManager.getInstance().hasMyInfo()) {
                        // Use the preferred market from personal info as the current market.
                        setCurrentMarket(MyInfoManager.getInstance().getInfo().getPersonalInfo().getPreferredMarketId());
                    }
                    break;
                case ConfigManager.CLEANER:
                    this.currentMarket = getPersistedSelectedMarket();
                    break;
                default:
                    this.currentMarket = findCurrentMarket();
                    break;
            }
        }

        // Every branch ends here, so the time zone follows the chosen market; a null result leaves
        // the time zone unchanged.
        if (this.currentMarket != null)
            TimeUtil.setTimeZone(this.currentMarket.getTimeZone());
    }

    /**
     * Starts from the first market and, with location permission, moves to any strictly closer
     * one, so ties keep the earlier market. For example, distances 5, 3, 3 pick the second.
     * Without permission it uses the MyInfo preferred market if that market is in the list, else
     * keeps the first. Returns null for an empty list.
     */
    private Market findCurrentMarket() {

        Market result = null;

        synchronized (markets) {
            if (!markets.isEmpty()) {
                // Start with the first one
                result = markets.get(0);

                // Try to use location to determine nearest market
                if (PermissionHelper.isAccessLocationPermissionGranted()) {
                    for (Market market : markets) {
                        // see if the current market is closer to the user than the currently selected "current" market.
                        if (LocationManager.calculateDistance(market.getPosition()) < LocationManager.calculateDistance(result.getPosition())) {
                            result = market;
                            // Logs each time a closer market is found, so one call can write
                            // several entries.
                            logManagerLazy.get().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Current market set to: " + market.getName()));
                        }
                    }
                }
                // No location available, so use personal info
                else {
                    MyInfoManager.MyInfo myInfo = MyInfoManager.getInstance().getInfo();

                    if (myInfo != null) {
                        // findMarketById takes the same lock again; Java monitors are reentrant,
                        // so this nested lock does not block.
                        Market market = findMarketById(myInfo.getPersonalInfo().getPreferredMarketId());

                        if (market != null) {
                            result = market;
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Stores the ID as a string in session preferences under the mode-specific key; null removes
     * the stored selection.
     */
    public void persistSelectedMarket(Market selectedMarket) {
        if (selectedMarket != null) {
            GMPreferenceHelper.setCustomPref(generateSelectedMarketIdKey(),
                    Integer.toString(selectedMarket.getMarketId()),
                    GMPreferenceHelper.PrefType.session);
        }
        else {
            GMPreferenceHelper.removeSessionPreference(generateSelectedMarketIdKey());
        }
    }

    private String generateSelectedMarketIdKey() {
        return PREFS_KEY_SELECTED_MARKET + "." + DataProviderApplication.getConfigManager().getAppMode();
    }

    /**
     * Returns 0 when nothing is stored or when the stored value is not an integer, e.g. "abc".
     */
    public int getPersistedSelectedMarketId() {
        String val = gmPreferenceHelperWrapperLazy.get().getCustomStringPref(generateSelectedMarketIdKey(), GMPreferenceHelper.PrefType.session);

        if (val != null) {
            try {
                return Integer.parseInt(val);
            }
            catch (NumberFormatException e) {
                LogManager.e(TAG, "NumberFormatException: Unable to parse persisted market ID value \"" + val + "\"");
                return 0;
            }
        }
        else
            return 0;
    }

    private Market getPersistedSelectedMarket()
    {
        int marketId = getPersistedSelectedMarketId();

        // IDs of 0 or below count as unset and return null without a lookup.
        if (marketId > 0) {
            return findMarketById(marketId);
        }
        else // default for if there was no persisted value found
            return null;
    }

    /**
     * Holding the lock means the answer reflects a finished swap in onMarketFetched, never the
     * cleared middle state.
     */
    public boolean hasMarkets() {
        synchronized (markets) {
            return !markets.isEmpty();
        }
    }
}
