/*
 * Holds one observable flag for the offline overlay's visibility, false until set.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import androidx.databinding.ObservableBoolean;

public class LayoutOfflineOverlay extends BaseViewModel {

    public ObservableBoolean isVisible = new ObservableBoolean(false);
}
