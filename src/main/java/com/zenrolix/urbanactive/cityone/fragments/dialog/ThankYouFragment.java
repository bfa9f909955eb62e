/*
 * Shows the confirmation dialog for a new reservation, built from the argument Bundle's vehicle,
 * plate, decal, reservation and time fields plus two station ids. onCreate resolves the stations
 * and the config, and onCreateView inflates the binding and fills it through initViews. initViews
 * takes one of two paths: a one-way trip shows "now", both station addresses and a fixed cost
 * text, while any other trip shows formatted start and end times and the computed total. Either
 * close button opens the home screen on the trips tab, finishes the hosting activity and dismisses
 * the dialog.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentThankYouBinding;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.oneWay.OneWayManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;
import com.zenrolix.urbanactive.cityone.models.Station;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;

public class ThankYouFragment extends AppCompatDialogFragment implements View.OnClickListener {
    private Station station;
    private Station returnStation;
    /**
     * Holds the arguments from onCreate until onDestroy; initViews and every displayed field read
     * from it.
     */
    private Bundle bundle;
    private FragmentThankYouBinding binding;
    private ConfigManager configManager;

    public static ThankYouFragment newInstance(Bundle bundle) {

        ThankYouFragment fragment = new ThankYouFragment();
        fragment.setArguments(bundle);
        // Both stations are resolved here from the id keys, and again in onCreate from the
        // arguments. A missing key reads as 0 through getInt.
        fragment.station = StationManager.getInstance().getStationById(bundle.getInt("stationId"));
        fragment.returnStation = StationManager.getInstance().getStationById(bundle.getInt("returnStationId"));
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are the source of every displayed value.
        bundle = getArguments();
        station = StationManager.getInstance().getStationById(bundle.getInt("stationId"));
        returnStation = StationManager.getInstance().getStationById(bundle.getInt("returnStationId"));
        configManager = DataProviderApplication.getConfigManager();
        // The no-title style and the configured dialog theme are set in onCreate so they are in
        // place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, configManager.getDialogTheme());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_thank_you, container, false);
        binding.setConfigManager(configManager);
        // Installs UnhandledExceptionCatcher as the process-wide default handler for uncaught
        // exceptions, replacing any earlier one; this repeats each time the view is created.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());
        initViews(binding.getRoot());
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "ThankYouFragment launched"));
        return binding.getRoot();
    }


    /**
     * Needs binding, bundle and station already set. The one-way path also reads returnStation, so
     * a reservation shown that way needs a resolvable return station id.
     */
    private void initViews(final View rootView) {
        // Used only for the analytics event; a missing manufacturer or model name is concatenated
        // as the text "null".
        String vehicleName = bundle.getString("manufacturer") + " "
                + bundle.getString("modelName");


        String displayStartDate;
        boolean showCost = configManager.isFeaturePricing();
        // The one-way selection is read from OneWayManager, not from the arguments, so the
        // dialog's layout follows whatever mode that manager holds when the view is built.
        boolean isOneWayDisplay = OneWayManager.getInstance().isOneWaySelected();
        String strCost = "";
        // In one-way mode the drop-off row is reused for the return station's address. The cost
        // line becomes a fixed italic text instead of the booked total.
        if (isOneWayDisplay) {
            displayStartDate = getResources().getString(R.string.kNow);
            binding.tvPickUpLocationTitle.setVisibility(View.VISIBLE);
            binding.tvPickUpLocation.setText(station.getAddress());
            binding.tvPickUpLocation.setVisibility(View.VISIBLE);
            binding.tvDropOffTitle.setText(GeneralUtils.getString(R.string.kDROPOFFLOCATION));
            binding.tvDropOffTime.setText(returnStation.getAddress());
            if (showCost) {
                strCost = getResources().getString(R.string.kOneWayCost);
                binding.tvTotal.setTypeface(null, Typeface.ITALIC);
            }
        } else {
            // Start and end times are both formatted in the pick-up station's time zone, from
            // epoch values that read as 0 when their keys are missing.
            displayStartDate = TimeUtil.formatDatePretty(bundle.getLong("startDateTime"), station.getTimezoneName(), configManager);
            binding.tvDropOffTitle.setText(GeneralUtils.getString(R.string.kDROPOFF));
            binding.tvDropOffTime.setText(TimeUtil.formatDatePretty(bundle.getLong("endDateTime"), station.getTimezoneName(), configManager));
            if (showCost) {
                // The currency symbol and the "total" double fill the kCost format; a missing
                // total reads as 0.0.
                strCost = String.format(GeneralUtils.getString(R.string.kCost),
                        DataProviderApplication.getConfigManager().getCurrencySymbol(), bundle.getDouble("total"));
            }
        }

        /*Sets the ui element text & visibility*/
        String userNameDisplay = getResources().getString(R.string.kName) + GMPreferenceHelper.getUserName();
        String decalDisplay = getResources().getString(R.string.kDecal) + bundle.getString("decal");
        String licenseDisplay = getResources().getString(R.string.kLicensePlateUnformatted) + bundle.getString("registrationPlate");
        String reservationNoText = getResources().getString(R.string.kReservationNumberUnformatted) + bundle.getString("reservationId");

        // Example: modelYear 2021, manufacturer "Acme" and model "Roadster" give "2021 Acme
        // Roadster"; a missing year shows as 0.
        binding.tvCarModel.setText(String.valueOf(bundle.getInt("modelYear") + " " + bundle.getString("manufacturer") + " " + bundle.getString("modelName")));
        // isImmediate overrides both branches for the label only; analytics still receives
        // displayStartDate.
        if (bundle.getBoolean("isImmediate", false)){
            binding.tvPickUpTime.setText(R.string.kNow);
        } else {
            binding.tvPickUpTime.setText(displayStartDate);
        }
        // The match is case-insensitive and covers the whole string, label included, so any
        // occurrence of "null" hides the row.
        if (userNameDisplay.toLowerCase().contains("null")) {
            binding.tvUserName.setVisibility(View.GONE);
        } else {
            binding.tvUserName.setText(userNameDisplay);
        }

        // Missing decal, plate or reservation id values appear as "null" after their labels.
        binding.tvDecalId.setText(decalDisplay);
        binding.tvLicensePlate2.setText(licenseDisplay);
        binding.tvReservationNo.setText(reservationNoText);
        binding.tvTotal.setText(strCost);

        binding.btnThankYouClose.setOnClickListener(this);
        binding.btnXClose.setOnClickListener(this);

        /*AppEvents */
        AnalyticsManager.getInstance().logReservationCreated(
                DataProviderApplication.getConfigManager().getModeDefaultProgramId()
                , vehicleName
                , displayStartDate
                , station.getName());
    }

    @Override
    public void onDestroy() {
        bundle = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Both close buttons take the user home; a click from any other view only dismisses the
        // dialog.
        switch (v.getId()) {
            case R.id.btnThankYouClose:
            case R.id.btnXClose:
                onThankYouCloseClicked(v);
                break;
            default:
                dismiss();
        }
    }

    public void onThankYouCloseClicked(View v) {
        // REORDER_TO_FRONT brings an existing HomeScreenActivity forward instead of stacking a new
        // one. TASK_ON_HOME returns to the home screen when that task is left. The LOAD_TAB extra
        // selects the trips tab.
        Intent intent = new Intent(getActivity(), HomeScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        Bundle bundle = new Bundle();
        bundle.putString("LOAD_TAB", "HOME_SCREEN_TAB_POS_MY_TRIPS");
        intent.putExtras(bundle);
        startActivity(intent);
        // The hosting activity is finished before the dialog is dismissed, so closing the dialog
        // also leaves the screen that opened it.
        getActivity().finish();
        dismiss();
    }
}
