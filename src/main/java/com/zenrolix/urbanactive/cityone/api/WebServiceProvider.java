package com.zenrolix.urbanactive.cityone.api;

import com.zenrolix.urbanactive.cityone.managers.log.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Two separate trackers: mCallsInFlight records call kinds only, while inFlightMap keeps the Call
 * itself so it can be cancelled.
 */
public abstract class WebServiceProvider {

    public static final String TAG = "WebServiceProvider";

    ArrayList<Class> mCallsInFlight = new ArrayList<Class>();

    private Map<Class<?>, Call<?>> inFlightMap = new HashMap<>();


    /**
     * Checks and marks in one step: the first call for a class returns false and records it. Later
     * calls return true until clearInFlight.
     */
    boolean isInFlight(Class aClass)
    {
        if(!mCallsInFlight.contains(aClass))
        {
            mCallsInFlight.add(aClass);
            return false;
        }
        return true;
    }

    /**
     *
     * @param aClass key identifying the kind of call
     * @param call the call about to be made
     * @param shouldCancelExecution whether a previous call of the same kind is cancelled and replaced
     * @return isInFlight - true if in flight, false otherwise
     */
    boolean isCancellableCallInFlight(Class<?> aClass, Call<?> call, boolean shouldCancelExecution) {
        // check if the call is already in flight
        Call<?> previousCall = inFlightMap.get(aClass);

        if (previousCall != null)
        {
            // if the previous call is to be cancelled, cancel it and return false (not in flight) else return true
            if ( shouldCancelExecution )
            {
                // A failure to cancel is only logged; the new call still takes the slot.
                try {
                    previousCall.cancel();
                }
                catch (Exception e) {
                    LogManager.e(TAG, e);
                }

                // this call will take its place.
                inFlightMap.put(aClass, call);
                LogManager.d(TAG, "cancelled");
                return false;
            }
            return true;
        }

        inFlightMap.put(aClass, call);
        return false;
    }

    /**
     * Empties both the list used by isInFlight and inFlightMap.
     */
    void clearInFlight()
    {
        mCallsInFlight.clear();
        inFlightMap.clear();
    }
}
