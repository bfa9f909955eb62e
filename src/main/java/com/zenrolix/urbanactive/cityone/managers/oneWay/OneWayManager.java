/*
 * Keeps the process-wide one-way rental flags: whether the market allows one-way trips and whether
 * the user picked one. These map to a rental type id. reset discards the instance, so the next
 * getInstance starts with both flags false.
 */
package com.zenrolix.urbanactive.cityone.managers.oneWay;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

/**
 * A singleton object that hold static information about one-way rentals.
 */
public class OneWayManager {
	
	private static OneWayManager singletonInstance;
	private boolean oneWaySelected;
	private boolean marketOneWay;
	
	private OneWayManager() {
	}
	
	public static OneWayManager getInstance() {
		if (singletonInstance == null) {
			singletonInstance = new OneWayManager();
		}
		return singletonInstance; 
	}
	
	public static void reset() {
		// Unregisters the current instance from events before dropping it.
		DataProviderApplication.unregisterForEvents(singletonInstance);
		singletonInstance = null;
	}

	public boolean isOneWaySelected() {
		return oneWaySelected;
	}
	
	public int getSelectedRentalTypeId() {
		// 2 = one-way, 1 = round trip
		return oneWaySelected ? 
				Constants.ONE_WAY_TYPE : Constants.ROUND_TRIP_TYPE;
	}

	public void setOneWaySelected(boolean oneWaySelected) {
		this.oneWaySelected = oneWaySelected;
	}

	public boolean isMarketOneWay() {
		return marketOneWay;
	}

	public void setMarketOneWay(boolean marketOneWay) {
		this.marketOneWay = marketOneWay;
		// Turning the market option off also clears the user's selection, so
		// getSelectedRentalTypeId falls back to the round-trip type.
		if (!marketOneWay) {
			oneWaySelected = false;
		}
	}

}
