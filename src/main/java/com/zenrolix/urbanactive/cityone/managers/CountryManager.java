package com.zenrolix.urbanactive.cityone.managers;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.models.State;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.RegionConfig;
import com.zenrolix.urbanactive.cityone.utils.RegionHosts;
import com.zenrolix.urbanactive.cityone.utils.Utils;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class to handle retrieving the supported countries and states (provinces or regions) Maintains an in-memory copy of country & state data. Does not make subsequent calls to get the
 * countries and states we've already downloaded once
 */
@Singleton
public class CountryManager {

    private final static String TAG = "CountryManager";
    public final static String US = "US";

    private Lazy<GMApi> gmApiLazy;
    private final Map<String, RegionHosts> countryMap;
    private final Map<String, List<State>> countryRegionsMap;
    private final List<RegionHosts> allRegions;

    @Inject public CountryManager(Lazy<GMApi> gmApiLazy) {
        this.gmApiLazy = gmApiLazy;
        countryMap = Collections.synchronizedMap(new HashMap<>());
        countryRegionsMap = Collections.synchronizedMap(new HashMap<>());
        allRegions = Collections.synchronizedList(new LinkedList<>());
    }

    /**
     * Build the {@link RegionHosts} list sorted by name, and the country lookup map, if not built yet.
     *
     * @return a {@link Completable} that always completes
     */
    public synchronized Completable buildAllRegions() {
        // Builds only once: a non-empty list means it is already built. reset empties it so the
        // next call rebuilds. Clearing countryRegionsMap here also drops any states cached before
        // the first build.
        if (allRegions.isEmpty()) {
            allRegions.addAll(RegionConfig.getAllRegions());
            Collections.sort(allRegions, RegionHosts.NAME_COMPARATOR);
            countryRegionsMap.clear();
            for (RegionHosts rh : allRegions) {
                // If two regions share a country code, the later one in name order wins.
                countryMap.put(rh.getCountryCode(), rh);
            }
        }
        return Completable.complete();
    }


    public Completable fetchStates(String countryIso2Code) {
        if (countryIso2Code != null) {
            // States already cached for this code skip the network call.
            if (getCountryStates(countryIso2Code) != null) {
                return Completable.complete();
            } else {
                return gmApiLazy.get().getRegions(countryIso2Code)
                        .doOnSuccess(response -> {
                            List<State> states = response.getData();
                            // The cache key comes from the first state with a non-empty country
                            // code, not from the requested code. If no state has one, nothing is
                            // cached and the next call fetches again.
                            String key = null;
                            for (State st : states) {
                                if (!Utils.isNullOrEmpty(st.getCountryIsoTwoCharacter())) {
                                    key = st.getCountryIsoTwoCharacter();
                                    break;
                                }
                            }
                            if (key != null) {
                                setStates(key, states);
                            }
                        })
                        .toCompletable();

            }
        } else {
            // A null code fails instead of completing.
            return Completable.error(new RuntimeException("country code was null"));
        }

    }

    /**
     * @deprecated use Dagger injection instead
     */
    @Deprecated
    public static CountryManager getInstance() {
        return DataProviderApplication.getInstance().getAppComponent().getCountryManager();
    }

    public void reset() {
        countryMap.clear();
        countryRegionsMap.clear();
        allRegions.clear();
    }

    public void setStates(String countryCode, List<State> states) {
        // Sorts the given list in place, so the caller's list is reordered and stored as is.
        Collections.sort(states, State.NAME_COMPARATOR);
        countryRegionsMap.put(countryCode, states);
    }

    public RegionHosts findCountryByIso2Code(String iso2Code) {
        return countryMap.get(iso2Code);
    }

    public Single<List<RegionHosts>> getCountries() {
        return buildAllRegions()
                .toSingle(() -> allRegions)
                .onErrorReturn(error -> new LinkedList<>());
    }

    public List<State> getCountryStates(String country) {
        return countryRegionsMap.get(country);
    }

    @Deprecated
    public State getCountryState(String country, String abbr) {
        // search the list of states for abbr
        State countryState = null;
        List<State> states = getCountryStates(country);
        if (states != null) {
            for (State state : states) {
                if (state.getAbbreviation().equals(abbr)) {
                    countryState = state;
                    break;
                }
            }
        }

        return countryState;
    }

    /**
     * Checks whether or not we have downloaded a list of states (provinces or regions in some countries)
     *
     * @param country The ISO-2 code of the country that we want to check on
     * @return true if states for the country are in memory
     */
    public boolean hasRegionsForCountry(String country) {
        return countryRegionsMap.containsKey(country);
    }

    public State findStateByAbbr(String country, String stateAbbr) {
        // A null or empty country falls back to the country of the current environment region.
        country = Utils.isNullOrEmpty(country) ? EnvironmentManager.getInstance().getCurrentRegion().getCountryCode() : country;
        State retval = null;
        List<State> states = getCountryStates(country);
        if (states != null) {
            for (State st : states) {
                if (st.getAbbreviation().equals(stateAbbr)) {
                    retval = st;
                    break;
                }
            }
        }
        return retval;
    }

}
