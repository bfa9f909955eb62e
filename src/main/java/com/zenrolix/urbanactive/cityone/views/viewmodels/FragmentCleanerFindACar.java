/*
 * Holds two bindable flags for a cleaner find-a-car screen: the market list starts shown, and the
 * filter view starts hidden until toggleFilter flips it.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import androidx.databinding.ObservableBoolean;

public class FragmentCleanerFindACar extends BaseViewModel {
    public ObservableBoolean showMarketList = new ObservableBoolean(true);
    public ObservableBoolean showFilterView = new ObservableBoolean(false);


    public void toggleFilter() {
        showFilterView.set(!showFilterView.get());
    }
}
