package com.zenrolix.urbanactive.cityone.views.viewmodels;

import androidx.databinding.ObservableBoolean;

/*
 * This is the Vm that is attached to the layout of activity select station.
 * Any view specific ui logic go here.
 */
public class ActivitySelectStation {

    /**
     * Starts true, and bound views observe each change.
     */
    public ObservableBoolean mapToggle = new ObservableBoolean(true);

    public void setMapToggle(boolean toggle) {
        mapToggle.set(toggle);
    }

}
