/*
 * Holds the empty-list message for My Trips, choosing the no-upcoming or no-past text from the
 * flag passed to set.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import androidx.databinding.ObservableField;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

public class LayoutMyTripsMessage
{
    public ObservableField<String> message = new ObservableField<>();

    public void set(boolean isUpcoming)
    {
        if (isUpcoming)
        {
            message.set(GeneralUtils.getString(R.string.kMyTripsNoUpcoming));
        }
        else
        {
            message.set(GeneralUtils.getString(R.string.kMyTripsNoPast));
        }
    }
}
