/*
 * Holds one bindable market name for a row in the cleaner's market list; the name stays null until
 * a caller sets it.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import androidx.databinding.ObservableField;

public class LayoutCleanerMarketListItem {

    public ObservableField<String> marketName = new ObservableField<>();

    public LayoutCleanerMarketListItem() {
    }

}
