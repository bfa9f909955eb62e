/*
 * Lists appointment time slots in a dialog, showing each slot's start time in the station's time
 * zone and dimming the slots that cannot be chosen. Callers create it with newInstance, which puts
 * the header, slots and time zone into the arguments. They then use setters for the click listener
 * and the renewal flag, which changes the availability rule. onCreate restores fields from the
 * arguments, or from saved state when there are none, and onCreateView hands them to
 * TimeSlotAdapter. The selection is handled entirely by the caller's listener.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentDialogGigPickupTimeslotBinding;
import com.zenrolix.urbanactive.cityone.models.GetAppointmentTimeSlotsResponse;

import java.util.TimeZone;

public class TimeSlotDialogFragment extends DialogFragment {

    private String stationTimeZone;
    private String headerText;
    private GetAppointmentTimeSlotsResponse.TimeSlot[] timeSlots;
    /**
     * Not saved in the arguments or in saved state, so after recreation it is null until the
     * caller sets it again, and taps do nothing.
     */
    private AdapterView.OnItemClickListener onItemClickListener;
    private FragmentDialogGigPickupTimeslotBinding binding;

    private static final String EXTRA_HEADER_TEXT = "TimeSlotDialogFragment.extra.header.text";
    private static final String EXTRA_TIME_SLOTS = "TimeSlotDialogFragment.extra.time.slots";
    private static final String EXTRA_STATION_TIMEZONE = "TimeSlotDialogFragment.extra.stationTimeZone";
    /**
     * Written only to saved state; newInstance never sets it, so renewal mode comes from
     * setForRenewal.
     */
    private static final String EXTRA_FOR_RENEWAL = "TimeSlotDialogFragment.extra.forRenewal";
    /**
     * In renewal mode a slot counts as selectable when it is not on a break, whatever its
     * availability.
     */
    private boolean forRenewal = false;

    public TimeSlotDialogFragment() {
    }

    public static TimeSlotDialogFragment newInstance(String headerText, GetAppointmentTimeSlotsResponse.TimeSlot[] timeSlots,
                                                     String stationTimeZone) {
        TimeSlotDialogFragment fragment = new TimeSlotDialogFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_HEADER_TEXT, headerText);
        args.putParcelableArray(EXTRA_TIME_SLOTS, timeSlots);
        args.putString(EXTRA_STATION_TIMEZONE, stationTimeZone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current field value is the fallback, so a value set through setForRenewal before
            // onCreate is kept when the saved state lacks the key.
            forRenewal = savedInstanceState.getBoolean(EXTRA_FOR_RENEWAL, forRenewal);
        }
        // Arguments win over saved state, so saved header, slots and time zone are read only when
        // no arguments were set.
        Bundle args = getArguments() != null ? getArguments() : savedInstanceState;
        if (args != null) {
            // A header set through setHeaderText before onCreate is overwritten here; the setter
            // only takes effect between onCreate and onCreateView.
            headerText = args.getString(EXTRA_HEADER_TEXT);
            Parcelable[] parcelables = args.getParcelableArray(EXTRA_TIME_SLOTS);
            if (parcelables != null) {
                // The array from the Bundle is a Parcelable[] and cannot be cast to TimeSlot[] as
                // a whole, so each element is cast into a new typed array.
                timeSlots = new GetAppointmentTimeSlotsResponse.TimeSlot[parcelables.length];
                for (int i = 0; i < parcelables.length; i++) {
                    timeSlots[i] = (GetAppointmentTimeSlotsResponse.TimeSlot) parcelables[i];
                }
            }
            stationTimeZone = args.getString(EXTRA_STATION_TIMEZONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_gig_pickup_timeslot, container, false);
        // Resource 0 is passed because getView inflates its own row layout. An unrecognised time
        // zone id gives GMT from TimeZone.getTimeZone.
        TimeSlotAdapter adapter = new TimeSlotAdapter(getActivity(), 0, timeSlots, TimeZone.getTimeZone(stationTimeZone), forRenewal);
        binding.listview.setAdapter(adapter);
        binding.headerText.setText(headerText);
        binding.listview.setOnItemClickListener(onItemClickListener);
        return binding.getRoot();
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setForRenewal(boolean forRenewal) {
        this.forRenewal = forRenewal;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the header, slots and renewal flag go into saved state; the time zone is read from
        // the arguments alone.
        outState.putString(EXTRA_HEADER_TEXT, headerText);
        outState.putBoolean(EXTRA_FOR_RENEWAL, forRenewal);
        outState.putParcelableArray(EXTRA_TIME_SLOTS, timeSlots);
    }

    public static class TimeSlotAdapter extends ArrayAdapter<GetAppointmentTimeSlotsResponse.TimeSlot> {
        private final TimeZone stationTimeZone;
        private boolean forRenewal;

        public TimeSlotAdapter(@NonNull Context context, int resource, @NonNull GetAppointmentTimeSlotsResponse.TimeSlot[] objects, TimeZone stationTimeZone, boolean forRenewal) {
            super(context, resource, objects);
            this.forRenewal = forRenewal;
            this.stationTimeZone = stationTimeZone;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View view = convertView;
            // Reuses a recycled row when the list supplies one; otherwise it inflates the
            // platform's single-text row.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            }
            TextView textView = view.findViewById(android.R.id.text1);
            GetAppointmentTimeSlotsResponse.TimeSlot timeSlot = getItem(position);
            textView.setText(timeSlot.getStartTimeStr(stationTimeZone));
            // Normal mode dims slots without availability, and renewal mode dims slots on a break.
            // For example, a full slot that is not on a break is fully opaque when forRenewal is
            // true. Dimming only changes alpha, so dimmed rows still reach the click listener.
            if ((!forRenewal && timeSlot.hasAvailableSlots()) || (forRenewal && !timeSlot.isOnBreak())) {
                textView.setAlpha(1.0f);
            } else {
                textView.setAlpha(0.3f);
            }
            return view;
        }
    }
}
