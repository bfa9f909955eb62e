/*
 * Keeps one shared cache of available vehicles together with the user's selected trip start and
 * end times, and answers lookup, filter, grouping and time-bound queries over them. fetchVehicles
 * waits for stations to load, builds a gig or standard query, calls the API, and passes the result
 * through updateAvailableVehicles. That method filters the list and indexes it by id, and a failed
 * fetch clears both collections. The filter and grouping methods read this cache along with
 * StationManager's stations and OneWayManager's selected rental type. The time setters keep start
 * and end at or after the next thirty-minute block and within the configured trip lengths, posting
 * NotifyVMDatesChangeEvent whenever a value is accepted.
 */
package com.zenrolix.urbanactive.cityone.managers.vehicle;

import android.util.SparseArray;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.events.vehicle.NotifyVMDatesChangeEvent;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.market.MarketManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.oneWay.OneWayManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;
import com.zenrolix.urbanactive.cityone.models.OtherReservation;
import com.zenrolix.urbanactive.cityone.models.Station;
import com.zenrolix.urbanactive.cityone.models.Vehicle;
import com.zenrolix.urbanactive.cityone.models.VehicleReservationBoundsRequest;
import com.zenrolix.urbanactive.cityone.models.VehicleReservationBoundsResponse;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

/**
 * Single instance reached through getInstance; the vehicle list, the id map and the selected times
 * are state shared by every caller of that instance.
 */
public class VehicleManager {

    private static final String TAG = VehicleManager.class.getSimpleName();

    /**
     * Sentinel filter entry, read once from a string resource when the class loads; a filter list
     * that contains it turns off make/model filtering in
     * getFilteredAvailableVehiclesForActiveStations.
     */
    public static final String ALL = GeneralUtils.getString(R.string.kALL);

    /**
     * Created lazily by getInstance and set back to null by reset, so the next getInstance starts
     * with an empty cache and unset times.
     */
    private static VehicleManager singletonInstance = null;
    /**
     * The cached vehicles in response order after businessRuleClientSideFilter;
     * updateAvailableVehicles replaces this reference rather than copying into it.
     */
    private List<Vehicle> availableVehicles = new ArrayList<>();
    /**
     * Id-to-vehicle index for getVehicleById. When isClearVehicleMapAfterRefresh is false, ids
     * from earlier refreshes stay in it next to the new ones.
     */
    private SparseArray<Vehicle> availableVehiclesMap = new SparseArray<>();
    /**
     * Epoch milliseconds; 0 means unset, and makeStartEndTimesValid resets both times when either
     * one is 0.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Set by setStartNowIfPossible and setStartNow; only setStartNow(true) also moves startTime.
     */
    private boolean startNow = false;
    /**
     * Read by nearly every method here, and replaceable through setConfigManager.
     */
    private ConfigManager configManager = DataProviderApplication.getConfigManager();

    /**
     * Returns a singleton instance of this class.<br/>
     * Please call this method if you want an instance of this class.
     *
     * @return An instance of this class
     */
    public static VehicleManager getInstance() {
        if (singletonInstance == null) {
            singletonInstance = new VehicleManager();
        }
        return singletonInstance;
    }

    /**
     * Unregisters the current instance from the application's event bus before dropping it.
     */
    public static void reset() {
        DataProviderApplication.unregisterForEvents(singletonInstance);
        singletonInstance = null;
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private VehicleManager() {

    }

    // This "fetch" method returns a Single<List<Vehicle>> that will contain the list of available
    // Vehicles for the selected date range and market, or (if "GIG" mode) for the next 15 days
    // in the user's market.
    //
    public Single<List<Vehicle>> fetchVehicles() {
        // The query is built only after the station fetch completes. The gig-or-standard choice
        // sits inside fromCallable, so it is made again on every subscription.
        return StationManager.getInstance().fetchStations()
                .andThen(Single.fromCallable(() -> {
                    AvailableVehicleQueryModel queryModel;
                    if (configManager.isGigMode()) {
                        // buildGigQueryModel returns null when user info or markets are missing.
                        // RxJava 2 turns a null from fromCallable into a NullPointerException
                        // error, so that case goes through doOnError.
                        queryModel = buildGigQueryModel();
                    } else {
                        queryModel = buildMavenQueryModel();
                    }
                    return queryModel;
                }))
                .flatMap(queryModel ->
                       GMApi
                        .getInstance()
                        .getAvailableVehicles2(queryModel.startDate,
                                               queryModel.endDate,
                                               queryModel.marketQuery,
                                               queryModel.programIds)
                )
                .doOnSuccess(getVehiclesAvailableResponse -> {
                    // A response whose data is null clears the cache instead of replacing it.
                    updateAvailableVehicles(getVehiclesAvailableResponse.getData());
                    LogManager.getInstance().writeLog(new LogEntry(
                            this, LogManager.LogType.LogTypeReception, "Attempt to retrieve available vehicles succeeded"));
                })
                .doOnError(throwable -> {
                    // Locks on the same monitor as updateAvailableVehicles and
                    // getAvailableVehicles, so readers never see one collection cleared and the
                    // other not.
                    synchronized (this) {
                        // Clearing on failure leaves no vehicles from an earlier range on display
                        // after a failed refresh.
                        availableVehicles.clear();
                        availableVehiclesMap.clear();
                    }
                    LogManager.e(TAG, throwable);
                    LogManager.getInstance().writeLog(new LogEntry(
                            this, LogManager.LogType.LogTypeError, "Attempt to retrieve available vehicles failed with error: " + throwable.getMessage()));
                })
                .map(getVehiclesAvailableResponse -> availableVehicles);
    }

    /**
     * Builds the gig query. The start is the literal "immediate", the end comes from
     * getGigEndTime, and the user's preferred market is turned into a query string with the gig
     * program and ignore_operation_hours=1 added. No program ids are sent.
     */
    private AvailableVehicleQueryModel buildGigQueryModel() {
        if (!MyInfoManager.getInstance().hasMyInfo() || !MarketManager.getInstance().hasMarkets()) {
            return null;
        }

        // Compute the end time (15 days from now, rounded down to the hour):
        String endTimeString = getGigEndTime();

        // Get the market query of the current market for the user's preferred market id
        String marketQuery = MarketManager.getInstance().getCurrentOrDefaultMarket()
                .getMarketQuery(MyInfoManager.getInstance().getInfo().getPersonalInfo().getPreferredMarketId());

        // Add the program to the marketQuery
        marketQuery = GeneralUtils.addQueryParam(marketQuery,
                                                 "program",
                                                 String.valueOf(Constants.PROGRAM_TYPE_GIG));

        // Tell the API to "ignore operation hours"
        marketQuery = GeneralUtils.addQueryParam(marketQuery,
                                                 "ignore_operation_hours",
                                                 String.valueOf(1));

        // Program ids are null here because the program travels inside marketQuery.
        return new AvailableVehicleQueryModel(
                "immediate",
                endTimeString,
                marketQuery,
                null
        );
    }

    /**
     * Returns now plus 15 days with minutes, seconds and milliseconds cleared in UTC. For example,
     * 10:47:12 UTC on day D becomes 10:00:00.000 UTC on day D+15, formatted for the server.
     */
    private String getGigEndTime() {
        // Compute the gig window's end time
        final int days = 15;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(Constants.UTC_TIME_ZONE);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return TimeUtil.formatPostReservationUTCServerDateTime(calendar.getTimeInMillis());
    }

    private AvailableVehicleQueryModel buildMavenQueryModel() {
        // getStartTime and getEndTime first run makeStartEndTimesValid, so an unset or past
        // selection is corrected before it is formatted into the query.
        String startTimeString = TimeUtil.formatDate(getStartTime());
        String endTimeString = TimeUtil.formatDate(getEndTime());

        // Stays empty when the markets feature is off, so no market, rental-type or community
        // parameters are sent.
        String marketQuery = "";

        boolean featureMarkets = configManager.isFeatureMarkets();
        if (featureMarkets) {
            // Parameters are added one after another. If any step throws, the error is logged and
            // whatever was already built is kept.
            try {
                boolean queryByMarket = configManager.getBooleanValue("VEHICLES_AVAILABLE_QUERY_BY_MARKET");
                if (queryByMarket) {
                    int currentMarketId = MarketManager.getInstance().getCurrentOrDefaultMarket().getMarketId();
                    // generateQueryParam starts a new query string; the later calls append to it
                    // with addQueryParam.
                    marketQuery = GeneralUtils.generateQueryParam("market", String.valueOf(currentMarketId));
                }

                if (configManager.isFeatureOneWay()) {
                    marketQuery = GeneralUtils.addQueryParam(marketQuery, "rental_type", "all");
                }

                if (GMPreferenceHelper.Wrapper.getInstance().isGuestMode()) {
                    // Guest sessions are limited to community id 1.
                    marketQuery = GeneralUtils.addQueryParam(marketQuery, "community_id", Integer.toString(1));
                }
            } catch (Exception e) {
                LogManager.e(TAG, "markQuery exception");
            }
        }

        // Unlike gig mode, this query sends the program ids from preferences as a separate
        // argument.
        return new AvailableVehicleQueryModel(
                startTimeString,
                endTimeString,
                marketQuery,
                GMPreferenceHelper.getGigOrOtherProgramIds()
        );
    }

    /**
     * startNow becomes true only when at least one configured program allows immediate trips and
     * the user is not a first-time user. An empty program list gives false. The loop stops at the
     * first match. Unlike setStartNow(true), this does not move startTime.
     */
    public void setStartNowIfPossible() {
        //disable startNow if immediate reservations are not enabled for any of the programs
        int[] programIds = GMPreferenceHelper.getProgramIds();
        boolean immediateTrips = false;
        for (int i = 0; i < programIds.length && !immediateTrips; i++) {
            immediateTrips = DataProviderApplication.getConfigManager().isProgramFeatureImmediateTrips(programIds[i])
                    && !MyInfoManager.getInstance().isFirstTimeUser();
        }
        startNow = immediateTrips;
    }

    /**
     * Wraps the vehicle id as a decimal string and both times as UTC server date-times, then
     * returns the API's Single without subscribing to it.
     */
    public Single<VehicleReservationBoundsResponse> getVehicleReservationBounds(int vehicleId,
                                                                                Long startTimeLong,
                                                                                Long endTimeLong) {
        VehicleReservationBoundsRequest boundsRequest = new VehicleReservationBoundsRequest();
        boundsRequest.setVehicle_id(vehicleId + "");
        boundsRequest.setStart_date_time(TimeUtil.formatPostReservationUTCServerDateTime(startTimeLong));
        boundsRequest.setEnd_date_time(TimeUtil.formatPostReservationUTCServerDateTime(endTimeLong));

        return GMApi.getInstance().postFetchVehicleReservationBounds(boundsRequest);
    }

    /**
     * Holds the same lock as updateAvailableVehicles. With the one-way feature on it returns a new
     * list of only the vehicles whose rental type equals the selected one; otherwise it returns
     * the cached list itself.
     */
    public List<Vehicle> getAvailableVehicles() {
        synchronized (this) {
            if (configManager.isFeatureOneWay()) {
                List<Vehicle> vehiclesByRentalType = new ArrayList<>();
                for (Vehicle vehicle : availableVehicles) {
                    if (vehicle.getRentalType() == OneWayManager.getInstance().getSelectedRentalTypeId())
                        vehiclesByRentalType.add(vehicle);
                }

                return vehiclesByRentalType;
            }
            return availableVehicles;
        }
    }

    /**
     * Returns null for ids not in the map, and logs only when the vehicle is found.
     */
    public Vehicle getVehicleById(int vehicleId) {
        if (availableVehiclesMap.get(vehicleId) != null) {
            LogManager.getInstance().writeLog(new LogEntry(this,
                    LogManager.LogType.LogTypeInfo, "Returning vehicle:" + availableVehiclesMap.get(vehicleId).getVehicleId()));
        }
        return availableVehiclesMap.get(vehicleId);
    }

    /**
     * A vehicle is kept when its id is in the map, its station is known to StationManager, and,
     * when the one-way feature is on, its rental type equals the one selected before the loop
     * began.
     */
    private ArrayList<Vehicle> getAvailableVehiclesForActiveStations() {
        ArrayList<Vehicle> filteredList = new ArrayList<>();
        int rentalTypeId = OneWayManager.getInstance().getSelectedRentalTypeId();
        //foreach vehicles from selected station
        for (Vehicle vehicle : availableVehicles) {
            if (availableVehiclesMap.get(vehicle.getVehicleId()) != null) {
                boolean isRentAllowed = true;
                if (configManager.isFeatureOneWay()) {
                    if (vehicle.getRentalType() != rentalTypeId)
                        isRentAllowed = false;
                }
                if (isRentAllowed && StationManager.getInstance().getStationById(vehicle.getStationId()) != null)
                    filteredList.add(vehicle);
            }
        }
        return filteredList;
    }

    /**
     * Matches the exact string "make model", for example "Ford Focus". A list containing ALL
     * returns every active-station vehicle, and an empty list returns none.
     */
    public ArrayList<Vehicle> getFilteredAvailableVehiclesForActiveStations(List<String> filterList) {
        ArrayList<Vehicle> activeStationsVehicles = getAvailableVehiclesForActiveStations();
        //foreach vehicles from selected station
        ArrayList<Vehicle> newList = new ArrayList<>();
        if (!filterList.contains(ALL)) {
            for (Vehicle vehicle : activeStationsVehicles) {
                //if vehicle name is not filtered
                String target = vehicle.getMake() + " " + vehicle.getModel();
                if (filterList.contains(target)) {
                    newList.add(vehicle);//add it to the result list
                }
            }
            activeStationsVehicles = newList;
        }

        return activeStationsVehicles;
    }

    /**
     * Case-insensitive substring test of one word against eight text fields; a match in any one
     * field is enough.
     */
    private boolean doesVehicleMatchSearchWord(Vehicle vehicle, String searchWord) {
        return vehicle.getMake().toLowerCase().contains(searchWord.toLowerCase())
                || vehicle.getModel().toLowerCase().contains(searchWord.toLowerCase())
                || vehicle.getColor().toLowerCase().contains(searchWord.toLowerCase())
                || vehicle.getDecal().toLowerCase().contains(searchWord.toLowerCase())
                || vehicle.getPlate().toLowerCase().contains(searchWord.toLowerCase())
                || vehicle.getVehicleClass().toLowerCase().contains(searchWord.toLowerCase())
                || vehicle.getStationName().toLowerCase().contains(searchWord.toLowerCase())
                || vehicle.getStationAddress().toLowerCase().contains(searchWord.toLowerCase());
    }

    /**
     * Each space-separated word must match at least one field, so words are ANDed and fields are
     * ORed. With "blue ford", a vehicle coloured Blue of make Ford is kept, but a blue vehicle of
     * another make is not. Null or empty text returns every active-station vehicle.
     */
    public ArrayList<Vehicle> getFilteredAvailableVehiclesForActiveStations(String searchText) {
        ArrayList<Vehicle> activeStationsVehicles = getAvailableVehiclesForActiveStations();
        //foreach vehicles from selected station
        ArrayList<Vehicle> newList = new ArrayList<>();
        if (searchText != null && !searchText.equals("")) {
            for (Vehicle vehicle : activeStationsVehicles) {
                boolean containsSearchWord = true;
                // With two spaces in a row, split yields an empty word, and every field contains
                // the empty string, so such a word always matches.
                String[] searchWords = searchText.split(" ");
                for (String s : searchWords) {
                    if (!doesVehicleMatchSearchWord(vehicle, s)) {
                        containsSearchWord = false;
                        break;
                    }
                }
                if (containsSearchWord) {
                    newList.add(vehicle);
                }
            }
            activeStationsVehicles = newList;
        }

        return activeStationsVehicles;
    }

    /**
     * Groups the make/model-filtered vehicles by the Station object StationManager returns for
     * each station id. Each TreeSet orders vehicles by Vehicle's natural ordering, and vehicles
     * that compare as equal keep only one entry.
     */
    public Map<Station, TreeSet<Vehicle>> getFilteredVehicleSet(List<String> filterList) {
        Map<Station, TreeSet<Vehicle>> map = new HashMap<>();
        ArrayList<Vehicle> filteredList = VehicleManager.getInstance().getFilteredAvailableVehiclesForActiveStations(filterList);
        for (Vehicle v : filteredList) {
            //group them by station
            int stationId = v.getStationId();
            Station station = StationManager.getInstance().getStationById(stationId);
            if (map.containsKey(station)) {
                map.get(station).add(v);
            } else {
                TreeSet<Vehicle> treeSet = new TreeSet<>();
                treeSet.add(v);
                map.put(station, treeSet);
            }
        }
        return map;
    }

    /**
     * Same grouping as the make/model overload, applied to the free-text search results.
     */
    public Map<Station, TreeSet<Vehicle>> getFilteredVehicleSet(String searchText) {
        Map<Station, TreeSet<Vehicle>> map = new HashMap<>();
        ArrayList<Vehicle> filteredList = VehicleManager.getInstance().getFilteredAvailableVehiclesForActiveStations(searchText);
        for (Vehicle v : filteredList) {
            //group them by station
            Station station = StationManager.getInstance().getStationById(v.getStationId());
            if (map.containsKey(station)) {
                map.get(station).add(v);

            } else {
                TreeSet<Vehicle> treeSet = new TreeSet<>();
                treeSet.add(v);
                map.put(station, treeSet);
            }
        }
        return map;
    }

    /**
     * Builds a summary of the vehicle classes among the given ids, counting only cached vehicles
     * of the selected rental type. An empty id array returns "". If the cache is empty, or no id
     * yields a counted vehicle, it returns the fallback "N vehicles" with the array length as N.
     */
    public String getVehicleTypesString(int[] vehicleIds) {
        ArrayList<String> vList = new ArrayList<>();
        String vehicleTypes = "";
        //make sure we have at least one so we can proceed to show it
        if (vehicleIds.length < 1) {
            return vehicleTypes;
        }
        if (availableVehicles.size() > 0) {

            //Loop over each vehicle bring it from the vehicle Manager using the id and
            //get the class and add it to the list
            for (int i = 0; i < vehicleIds.length; i++) {
                Vehicle tempVehicle = getVehicleById(vehicleIds[i]);
                if (tempVehicle != null) {
                    int rentalType = OneWayManager.getInstance().getSelectedRentalTypeId();
                    if (rentalType == tempVehicle.getRentalType())
                        vList.add(tempVehicle.getVehicleClass());
                }
            }

            //Loop over the list of vehicle types and Collect the count for each vehicle type
            //We do that by loop over the list one time for each vehicle type and then
            //removing ones that we found their count previously so we don't check them again
            //
            while (vList.size() > 0) {
                //Count number of similar vehicle types
                int vCount = Collections.frequency(vList, vList.get(0));
                // With ids resolving to Sedan, Sedan, SUV, the first pass appends " Sedans 2 |"
                // and the second " SUV 1 |". The plural "s" is added only when the count is 2 or
                // more.
                vehicleTypes = vehicleTypes + " " + vList.get(0) + (vCount >= 2 ? "s " : " ") + vCount + " |";
                // Removes from the end backwards so indexes stay valid. Index 0, which holds the
                // value being compared, is removed last.
                for (int i = vList.size() - 1; i >= 0; i--) {
                    if (vList.get(i).equals(vList.get(0))) {
                        vList.remove(i);
                    }
                }
            }
            if (vehicleTypes.length() > 0) {
                // Drops only the final "|", so the example above becomes " Sedans 2 | SUV 1 ",
                // with its leading and trailing spaces kept.
                return vehicleTypes.substring(0, vehicleTypes.length() - 1);
            }
        }
        return (vehicleIds.length + " vehicles");
    }

    /**
     * Starts from the given start time minus the maximum trip length in days, clamped up to the
     * next thirty-minute block, or from that block when no start is given. Each other reservation
     * offers its end plus the minimum gap after a reservation. Because earliestTime only grows,
     * the result is the latest such candidate between the starting bound and endTimeAllowed.
     */
    public Long getEarliestPickup(int vehicleId, Long endTimeAllowed, Long startTimeLong, ArrayList<OtherReservation> otherReservationArrayList) {
        Calendar calendar = Calendar.getInstance();
        if (startTimeLong != null) {
            calendar.setTimeInMillis(startTimeLong);
            calendar.add(Calendar.DAY_OF_MONTH, -configManager.getMaximumTripLengthDays());//a trip cannot exceed that length
            //if this back-ward time is still earlier than now then we set it to now
            if (calendar.getTimeInMillis() < TimeUtil.getNextThirtyMinuteBlock().getTimeInMillis()) {
                calendar.setTimeInMillis(TimeUtil.getNextThirtyMinuteBlock().getTimeInMillis());
            }
        } else {
            calendar.setTimeInMillis(TimeUtil.getNextThirtyMinuteBlock().getTimeInMillis());
        }

        Long earliestTime = calendar.getTimeInMillis();//we start assuming this is it.
        // With no list passed in, the cached vehicle's reservations are used. An unknown vehicle
        // returns the starting bound unchanged.
        if (otherReservationArrayList == null) {
            if (getVehicleById(vehicleId) == null) {
                return earliestTime;
            }
            otherReservationArrayList = getVehicleById(vehicleId).getOtherReservations();
        }
        Calendar otherCal = Calendar.getInstance();
        for (OtherReservation reservation : otherReservationArrayList) {
            Long endTime = reservation.getEndDateTimeRaw();
            if (endTime != null) {
                otherCal.setTimeInMillis(endTime);
                // For example, a reservation ending 09:00 with a 30-minute gap offers 09:30.
                otherCal.add(Calendar.MINUTE, configManager.getStartMinMinsAfterPrevRes());
                Long candidate = otherCal.getTimeInMillis();
                if (candidate >= earliestTime && candidate <= endTimeAllowed) {
                    earliestTime = candidate;
                }
            }
        }
        LogManager.getInstance().writeLog(new LogEntry(this,
                LogManager.LogType.LogTypeInfo, "Returning earliest pickup at: " + new Date(earliestTime)));
        return earliestTime;

    }

    /**
     * The upper bound is the next thirty-minute block plus the maximum months ahead, minus the
     * minimum trip length in hours, so a trip started at the bound can still reach its minimum
     * length. Each later reservation start, less a gap, can pull it earlier. Because latestTime
     * only shrinks, the result is the earliest candidate that is not before startTimeLong.
     */
    public Long getLatestPickUp(Vehicle vehicle, Long startTimeLong, ArrayList<OtherReservation> otherReservationArrayList) {
        if (otherReservationArrayList == null) {
            // With a null vehicle and no list, there are no reservations, so only the configured
            // bound applies.
            if (vehicle != null)
                otherReservationArrayList = vehicle.getOtherReservations();
            else
                otherReservationArrayList = null;
        }
        Calendar calendar = TimeUtil.getNextThirtyMinuteBlock();
        calendar.add(Calendar.MONTH, configManager.getMaxMonthsFutureRes());

        int minimumTripLength = configManager.getMinimumTripLength();
        calendar.add(Calendar.HOUR_OF_DAY, -minimumTripLength);//latest allowable start should the minimum trip length
        // (otherwise it would be over the maximum end-time).

        Long latestTime = calendar.getTimeInMillis();
        if (otherReservationArrayList != null) {
            for (OtherReservation reservation : otherReservationArrayList) {
                Long startTime = reservation.getStartDateTimeRaw();
                if (startTime != null) {
                    calendar.setTimeInMillis(startTime);
                    // Monthly-only vehicles must leave room for a whole minimum monthly
                    // reservation plus the end gap before the next booking begins. Other vehicles
                    // subtract only the start gap.
                    if (vehicle != null && vehicle.isSupportMonthlyBillingOnly()) {
                        calendar.add(Calendar.DAY_OF_MONTH, -configManager.getIntValue("MONTHLY_VEHICLE_MIN_RESERVATION_DAYS"));
                        calendar.add(Calendar.MINUTE, -configManager.getEndMinMinsBeforeNextRes());
                    } else {
                        calendar.add(Calendar.MINUTE, -configManager.getStartMinMinsBeforeNextRes());
                    }
                    Long candidate = calendar.getTimeInMillis();
                    if (candidate <= latestTime && candidate >= startTimeLong) {
                        latestTime = candidate;
                    }
                }
            }
        }
        LogManager.getInstance().writeLog(new LogEntry(this,
                LogManager.LogType.LogTypeInfo, "Returning latest pickup at: " + new Date(latestTime)));
        return latestTime;

    }

    /**
     * This method returns latest allowable dropoff time that occurs after starttime and before nextres
     *
     * @param vehicleId   id of a vehicle
     * @param thisResTime pickup time for this new reservation
     * @param startTime   The start time for the drop off in milliseconds
     * @return a timestamp that represents the latest allowable dropoff time.
     */
    public Long getLatestDropOff(int vehicleId, Long thisResTime, Long startTime, ArrayList<OtherReservation> otherReservations) {
        // With no list passed in, the cached vehicle's reservations are used; an unknown vehicle
        // leaves the list null and only the trip-length limit applies.
        if (otherReservations == null) {
            Vehicle vehicle = getVehicleById(vehicleId);
            otherReservations = null;
            if (vehicle != null) {
                otherReservations = vehicle.getOtherReservations();
            }
        }
        // For example, a pickup at 10:00 on day D with a 3-day maximum bounds dropoff at D+3
        // 10:00. A reservation starting D+1 12:00 with a 60-minute gap lowers it to D+1 11:00,
        // provided that is not before startTime.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(thisResTime);
        calendar.add(Calendar.DAY_OF_MONTH, configManager.getMaximumTripLengthDays());

        Long latestTime = calendar.getTimeInMillis();
        if (otherReservations != null) {
            for (OtherReservation reservation : otherReservations) {
                Long startTimeVal = reservation.getStartDateTimeRaw();
                if (startTimeVal != null) {
                    calendar.setTimeInMillis(startTimeVal);
                    calendar.add(Calendar.MINUTE, -configManager.getEndMinMinsBeforeNextRes());
                    Long candidate = calendar.getTimeInMillis();
                    if (candidate <= latestTime && candidate >= startTime) {
                        latestTime = candidate;
                    }
                }
            }
        }
        LogManager.getInstance().writeLog(new LogEntry(this,
                LogManager.LogType.LogTypeInfo, "Returning latest dropoff at: " + new Date(latestTime)));
        return latestTime;
    }

    /**
     * Case-insensitive substring checks in order, so "Compact SUV" maps to eco. An unknown id or
     * unmatched class gives sedan.
     */
    public int getVehicleClassDrawable(int id) {
        Vehicle vehicle = getVehicleById(id);
        if (vehicle != null) {
            String vClass = vehicle.getVehicleClass();
            if (vClass.toLowerCase().contains("compact")
                    || vClass.toLowerCase().contains("eco-car")) {
                return R.drawable.status_eco;
            } else if (vClass.toLowerCase().contains("suv")) {
                return R.drawable.status_suv;
            }
        }
        return R.drawable.status_sedan;
    }

    /**
     * Electric fuel types get the battery icon; everything else, unknown ids included, gets the
     * fuel icon.
     */
    public int getVehicleFuelTypeDrawable(int id) {
        Vehicle vehicle = getVehicleById(id);
        if (vehicle != null) {
            if (vehicle.getFuelType().toLowerCase().contains("electric")) {
                return R.drawable.status_battery;
            }
        }
        return R.drawable.status_fuel;
    }

    /**
     * The first colour word found in the order below wins, so "Blue-Green" gives blue. Unknown ids
     * and unmatched colours give white.
     */
    public String getVehicleColorHex(int id) {
        if (getVehicleById(id) != null) {
            String vColor = getVehicleById(id).getColor().toLowerCase();
            if (vColor.contains("blue")) {
                return "#0000FF";
            } else if (vColor.contains("red")) {
                return "#FF0000";
            } else if (vColor.contains("silver")) {
                return "#C0C0C0";
            } else if (vColor.contains("grey") || vColor.contains("gray")) {
                return "#808080";
            } else if (vColor.contains("black") || vColor.contains("ebony")) {
                return "#000000";
            } else if (vColor.contains("yellow")) {
                return "#FFFF00";
            } else if (vColor.contains("green")) {
                return "#008000";
            } else if (vColor.contains("brown")) {
                return "#A52A2A";
            } else if (vColor.contains("orange")) {
                return "#FFA500";
            } else if (vColor.contains("purple") || vColor.contains("violet")) {
                return "#800080";
            } else {
                return "#FFFFFF";
            }
        }
        return "#FFFFFF";
    }

    //region Time Selection Methods ============================================
    public boolean setStartNow(boolean startNow) {
        // Turning startNow off leaves both times as they are. The method returns true in every
        // case.
        this.startNow = startNow;
        if (startNow) {
            // Writes the field directly rather than through setStartTime, so no event is posted
            // here. makeStartEndTimesValid then fills or corrects the end time and may post
            // events.
            startTime = TimeUtil.getNextThirtyMinuteBlock().getTimeInMillis();
            makeStartEndTimesValid();
        }

        return true;
    }

    /**
     * Accepts only times at or after the next thirty-minute block; earlier times return false and
     * change nothing.
     */
    public boolean setStartTime(long startTime) {
        boolean returnValue = false;
        //make sure it's in the future, otherwise return false:

        if (startTime >= TimeUtil.getNextThirtyMinuteBlock().getTimeInMillis()) {
            returnValue = true;
            this.startTime = startTime;
            // Integer division truncates, so an end 30 minutes after the new start gives 0 and is
            // reset like an end at or before the start. An unset end of 0 gives a negative value
            // and is reset too.
            long startEndDiff = (endTime - this.startTime) / Constants.MILLIS_PER_HR;//diff in hours
            if (startEndDiff <= 0) {
                //if the start is after end or exactly at it
                Calendar endTimeCalendar = Calendar.getInstance();
                endTimeCalendar.setTimeInMillis(this.startTime);
                endTimeCalendar.add(Calendar.HOUR, configManager.getDefaultTripLength());
                endTime = endTimeCalendar.getTimeInMillis();
            } else if (startEndDiff >= configManager.getMaximumTripLengthHours()) {
                //if the start end diff is too long
                Calendar endTimeCalendar = Calendar.getInstance();
                endTimeCalendar.setTimeInMillis(this.startTime);
                endTimeCalendar.add(Calendar.HOUR, configManager.getDefaultTripLength());
                endTime = endTimeCalendar.getTimeInMillis();
            }
            // Posted on every accepted start, even when the end is left unchanged.
            DataProviderApplication.postEvent(new NotifyVMDatesChangeEvent().success());
        }
        return returnValue;
    }

    public boolean setEndTime(long endTime) {
        boolean returnValue = false;
        //make sure it's after start and within the maximum trip length, otherwise return false:
        long startEndDiff = (endTime - startTime) / Constants.MILLIS_PER_HR;//diff in hours
        if (startEndDiff > 0 && endTime - startTime <= TimeUnit.HOURS.toMillis(configManager.getMaximumTripLengthHours())) {
            returnValue = true;
            this.endTime = endTime;
            DataProviderApplication.postEvent(new NotifyVMDatesChangeEvent().success());
        }
        return returnValue;
    }

    /**
     * Calling this getter, like getEndTime, may rewrite both times and post change events.
     */
    public long getStartTime() {
        makeStartEndTimesValid();
        return startTime;
    }

    public long getEndTime() {
        makeStartEndTimesValid();
        return endTime;
    }

    public boolean isStartNow() {
        return startNow;
    }

    /**
     * If both times are set and the start has slipped into the past, the start moves to the next
     * thirty-minute block. If the remaining span is then shorter than the minimum trip length, the
     * end moves to that block plus the default length. If either time is unset, both are rebuilt
     * from the next block.
     */
    public void makeStartEndTimesValid() {
        if (startTime != 0 && endTime != 0) {
            if (startTime < TimeUtil.getNextThirtyMinuteBlock().getTimeInMillis()) {
                Calendar tempCal = TimeUtil.getNextThirtyMinuteBlock();
                setStartTime(tempCal.getTimeInMillis());
                // Reads startTime after setStartTime changed it, so the span is measured from the
                // new start.
                long startEndDiff = (endTime - startTime) / Constants.MILLIS_PER_HR;//diff in hours
                if (startEndDiff < configManager.getMinimumTripLength()) {
                    tempCal.add(Calendar.HOUR, configManager.getDefaultTripLength());
                    setEndTime(tempCal.getTimeInMillis());
                }
            }
        } else {
            Calendar tempCal = TimeUtil.getNextThirtyMinuteBlock();
            setStartTime(tempCal.getTimeInMillis());
            tempCal.add(Calendar.HOUR_OF_DAY, configManager.getDefaultTripLength());
            setEndTime(tempCal.getTimeInMillis());
        }
    }

    //endregion Time Selection Methods =========================================
    public void updateAvailableVehicles(List<Vehicle> availableVehicles) {
        // Holds the lock shared with getAvailableVehicles and the error path of fetchVehicles, so
        // the list and map change together.
        synchronized (this) {
            if (availableVehicles == null) {
                this.availableVehicles.clear();
                this.availableVehiclesMap.clear();
            } else {
                // The filter removes entries from the caller's list in place, and that same list
                // becomes the cache.
                this.availableVehicles = businessRuleClientSideFilter(availableVehicles);
                if (configManager.isClearVehicleMapAfterRefresh()) {
                    this.availableVehiclesMap.clear();
                }
                for (Vehicle vehicle : this.availableVehicles) {
                    // When two vehicles share an id, the later one in the list replaces the
                    // earlier one in the map.
                    this.availableVehiclesMap.put(vehicle.getVehicleId(), vehicle);
                }
            }
        }
    }

    // Drops monthly-only vehicles whose next reservation window overlaps the selected start or end time
    private List<Vehicle> businessRuleClientSideFilter(List<Vehicle> availableVehicles) {
        // Walks backwards so that removing index i does not shift the entries still to be checked.
        // For example, with a 30-day minimum, a next reservation on day D and a selected start on
        // D+10, the vehicle is dropped.
        for (int i = availableVehicles.size() - 1; i >= 0; i--) {
            Vehicle vehicle = availableVehicles.get(i);
            if (null != vehicle.getCost() && vehicle.getCost().isMonthlyOnly()
                    && null != vehicle.timeUntilNextReservation()) {
                boolean startTimeOverlaps = TimeUtil.timeWithinBoundary(
                        startTime,
                        vehicle.startTimeOfNextRes(),
                        vehicle.startTimeOfNextRes() + TimeUnit.DAYS.toMillis(configManager.getIntValue("MONTHLY_VEHICLE_MIN_RESERVATION_DAYS")));

                if (!startTimeOverlaps) {
                    boolean endTimeOverlaps = TimeUtil.timeWithinBoundary(endTime,
                            vehicle.startTimeOfNextRes(),
                            vehicle.startTimeOfNextRes() + TimeUnit.DAYS.toMillis(configManager.getIntValue("MONTHLY_VEHICLE_MIN_RESERVATION_DAYS")));

                    if (!endTimeOverlaps)
                        continue;
                }
                availableVehicles.remove(i);
            }
        }

        return availableVehicles;
    }

    /**
     * Returns the raw field without running makeStartEndTimesValid, so it can be 0 and posts no
     * events.
     */
    public long justGetStartTime() {
        return startTime;
    }

    /**
     * Every later query, filter and time rule uses the new config.
     */
    public void setConfigManager(ConfigManager configManager) {
        this.configManager = configManager;
    }

    /**
     * Carries the query built inside fromCallable to the getAvailableVehicles2 call in
     * fetchVehicles; programIds is null for gig queries.
     */
    private static class AvailableVehicleQueryModel {
        private final String startDate;
        private final String endDate;
        private final String marketQuery;
        private final int[] programIds;

        public AvailableVehicleQueryModel(String startDate, String endDate, String marketQuery, int[] programIds) {
            this.startDate = startDate;
            this.endDate = endDate;
            this.marketQuery = marketQuery;
            this.programIds = programIds;
        }
    }

}
