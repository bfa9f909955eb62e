/*
 * Lets the user change the start and end time of an existing reservation, which arrives in the
 * intent extra EXTRA_RESERVATION. onCreate binds the layout to ChangeTripActivityViewModel and
 * observes its LiveData. Picked times update the two labels, a price estimate opens a confirmation
 * dialog, and the update response opens a success dialog or shows an error. The time pickers
 * report back through two BasicCallback fields, which hand the chosen time to the view model.
 * Confirming in the dialog calls updateReservation. OK in the success dialog, or the up button,
 * closes the screen.
 */
package com.zenrolix.urbanactive.cityone.ui.trip;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.ActivityChangeTripBinding;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ConfirmReservationChangeFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.MonthlyOnlyDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ReservationChangeSuccessFragment;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.models.Code;
import com.zenrolix.urbanactive.cityone.models.UpdateReservationResponse2;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.utils.BasicCallback;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.TimeUtil;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;
import com.zenrolix.urbanactive.cityone.views.managers.DateTimePickerView;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutVehicleImageDescription;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

public class ChangeTripActivity extends AppCompatActivity implements ConfirmReservationChangeFragment.ButtonClickListener, ReservationChangeSuccessFragment.ButtonClickListener {
    private static final String TAG = "ChangeTripActivity";
    /**
     * Intent extra key. Its value must be a Parcelable UserReservation, which onCreate reads.
     */
    public static final String EXTRA_RESERVATION = "extra.reservation";

    @Inject
    MavenViewModelFactory viewModelFactory;
    @Inject
    ConfigManager configManager;
    @Inject
    LogManager logManager;
    @Inject
    ReservationManager reservationManager;

    private ActivityChangeTripBinding binding;
    private ChangeTripActivityViewModel viewModel;

    /**
     * The observers and click handlers below read this without null checks, so the screen relies
     * on the extra being present.
     */
    private UserReservation userReservation;

    /**
     * A single picker serves both time fields. The callback passed when it is loaded decides which
     * field it updates.
     */
    private DateTimePickerView vDateTimePicker = new DateTimePickerView();

    /**
     * Runs when the picker reports a selection. It reads the chosen time back from the shared
     * picker and ignores the Bundle.
     */
    private BasicCallback setStartTimeCallback = new BasicCallback() {
        @Override
        public void onComplete(Bundle data) {
            // user has selected a time
            long time = vDateTimePicker.getSelectedTime();
            viewModel.setStartTime(time);
        }
    };

    /**
     * Works like the start callback but sends the picked time to setEndTime.
     */
    private BasicCallback setEndTimeCallback = new BasicCallback() {
        @Override
        public void onComplete(Bundle data) {
            // user has selected a time
            long time = vDateTimePicker.getSelectedTime();
            viewModel.setEndTime(time);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override calls the matching Callback hook before the superclass method.
        Callback.onCreate(this);
        // Injection runs before super.onCreate, so viewModelFactory and the managers are set
        // before the view model is created below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // inflate layout and onclicks
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_trip);
        binding.setLifecycleOwner(this);
        // This replaces the default uncaught-exception handler for the whole process, not only for
        // this activity.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        GeneralUtils.setActivityTitle(this, GeneralUtils.getString(R.string.kChangeYourTrip), true);
        final ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_clear);
        }

        // view model
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ChangeTripActivityViewModel.class);

        // unpack extras intent
        Bundle extras = getIntent().getExtras();
        // Missing extras fail fast. A bundle without the reservation key passes this check and
        // yields a null reservation.
        if (extras == null) {
            throw new IllegalArgumentException("Need to pass in reservation");
        }

        // get reservation
        userReservation = extras.getParcelable(EXTRA_RESERVATION);

        // set reservation
        if (userReservation != null) {
            viewModel.setUserReservation(userReservation);
        }

        // set layout props
        binding.setVM(viewModel);

        // observe date models
        viewModel.getStartTimeLiveData().observe(this, time -> {
            if (time != null) {
                String stringDate = TimeUtil.formatDatePretty(time, userReservation.getStationTimeZone(), configManager);
                binding.tripStartTime.setText(stringDate);
            } else {
                binding.tripStartTime.setText(null);
            }
        });

        viewModel.getEndTimeLiveData().observe(this, time -> {
            if (time != null) {
                String stringDate = TimeUtil.formatDatePretty(time, userReservation.getStationTimeZone(), configManager);
                binding.tripEndTime.setText(stringDate);
            } else {
                binding.tripEndTime.setText(null);
            }
        });

        // The emitted description is not used. Title and subtitle are rebuilt from the
        // reservation. The subtitle joins model year, manufacturer and model name with spaces,
        // then adds a comma and the formatted reservation number.
        viewModel.getLayoutVehicleImageDescriptionLiveData().observe(this, description -> {
            String title = TimeUtil.formatDatePretty(userReservation.getStartDateTime(), userReservation.getStationTimeZone(), configManager);
            String subtitle = userReservation.getModelYear() + " " + userReservation.getManufacturer() + " " + userReservation.getModelName() + ", " + String.format(GeneralUtils.getString(R.string.kReservationNumberFormatted), userReservation.getReservationId());
            LayoutVehicleImageDescription imageDescriptionViewModel = binding.includeLayoutVehicleImageDescription.getVM();
            imageDescriptionViewModel.setTitleSubtitle(title, subtitle);
        });

        // Every estimate emitted opens a new confirmation dialog. A null or "N/A" estimate shows
        // the not-available text, and any other string, such as a formatted price, is shown
        // unchanged.
        viewModel.getChangeEstimateLiveData().observe(this, (estimate) -> {
            logManager.d2(TAG, "total price: " + estimate);
            // text to show in dialog
            String totalPriceString;
            if (estimate == null || estimate.equals("N/A")) {
                totalPriceString = GeneralUtils.getString(R.string.kEstimatedCostNotAvailable);
            } else {
                totalPriceString = estimate;
            }
            showConfirmationDialog(totalPriceString);
        });

        // The save button stays unclickable while progress shows, so it cannot start a second
        // update until UI_HIDE_PROGRESS arrives. Codes not listed here are ignored.
        viewModel.getNavLiveData().observe(this, (nav) -> {
            switch (nav) {
                case ChangeTripActivityViewModel.UI_HIDE_PROGRESS: // enable saving
                    binding.saveChangeBtn.setClickable(true);
                    binding.progressbar.setVisibility(View.GONE);
                    break;
                case ChangeTripActivityViewModel.UI_SHOW_PROGRESS: // update in progress
                    binding.progressbar.setVisibility(View.VISIBLE);
                    binding.saveChangeBtn.setClickable(false);
                    break;
                case ChangeTripActivityViewModel.UI_INVALID_TIME: // invalid time
                    Toast toast = Toast.makeText(this, getString(R.string.kInvalidTime), Toast.LENGTH_SHORT);
                    // show near the bottom edge
                    int xOffset = 0;
                    // Gravity.BOTTOM makes this offset count upward from the bottom edge.
                    int yOffset = 15;
                    toast.setGravity(Gravity.BOTTOM, xOffset, yOffset);
                    toast.show();
                    break;
                case ChangeTripActivityViewModel.UI_FINISH: // back
                    finish();
                    break;
                case ChangeTripActivityViewModel.UI_API_ERROR: // generic error
                    GeneralUtils.showToast(getString(R.string.kGenericError));
                    break;
            }
        });


        // A null pair is ignored. A pair whose response is null shows the generic error. On
        // failure only the first code is reported, and an empty code list shows nothing.
        viewModel.getUpdateApiResponseLiveDataPair().observe(this, (response) -> {
            if (response != null) {
                UpdateReservationResponse2 updateResponse = response.first;
                if (updateResponse != null) {
                    if (updateResponse.isSuccess()) {
                        logManager.d2(TAG, "reservation updated");
                        // show dialog
                        showChangedDialog(updateResponse);
                        // log
                        logManager.writeLog(new LogEntry(ChangeTripActivity.this, LogManager.LogType.LogTypeReception,
                                "Successfully changed trip"));
                    } else {
                        // error
                        List<Code> codes = updateResponse.getCodes();
                        if (!codes.isEmpty()) {
                            GeneralUtils.notifyReservationUpdateError(getSupportFragmentManager(), codes.get(0).getCode());
                        }
                    }
                } else {
                    // error
                    GeneralUtils.showToast(getString(R.string.kGenericError));
                }
            }
        });
    }

    @Override
    protected void onStart() {
        Callback.onStart(this);
        super.onStart();
        // The activity is registered for events only while it is started. onStop unregisters it
        // before super.onStop.
        DataProviderApplication.registerForEvents(this);
    }

    @Override
    protected void onStop() {
        Callback.onStop(this);
        DataProviderApplication.unregisterForEvents(this);
        super.onStop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes the screen without saving, in the same way as the OK button in the success
        // dialog.
        finish();
        return false;
    }


    public void onStartTimeClicked(View view) {
        // The pair holds the earliest and latest allowed times. Its elements are cast to Long, so
        // the view model must store Long values there.
        Pair minMaxPair = viewModel.getStartTimeMinMaxPair();
        vDateTimePicker.loadDateTimePicker(this, viewModel.getStartTimeLiveData().getValue(), (Long) minMaxPair.first, (Long) minMaxPair.second, userReservation.getStationTimeZone(), setStartTimeCallback);
    }

    public void onEndTimeClicked(View view) {
        // With monthly-only pricing the end time cannot be edited, and a dialog is shown instead
        // of the picker.
        if (userReservation.getPricing().isMonthlyOnly()) {
            MonthlyOnlyDialogFragment fragment = new MonthlyOnlyDialogFragment();
            fragment.show(getSupportFragmentManager(), "dialog");
        } else {
            Pair minMaxPair = viewModel.getEndTimeMinMaxPair();
            // station time zone
            String stationTimeZoneId = userReservation.getStationTimeZone();
            vDateTimePicker.loadDateTimePicker(this, viewModel.getEndTimeLiveData().getValue(), (Long) minMaxPair.first, (Long) minMaxPair.second, stationTimeZoneId, setEndTimeCallback);
        }
    }

    private void showConfirmationDialog(String totalPrice) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The dialog gets the currently selected times, not the reservation's original ones, so it
        // shows what will be saved.
        ConfirmReservationChangeFragment fragment = ConfirmReservationChangeFragment.newInstance(viewModel.getStartTimeLiveData().getValue(), viewModel.getEndTimeLiveData().getValue(), totalPrice, userReservation.getStationTimeZone());
        fragment.setButtonClickListener(this);
        fragment.show(ft, "confirm_dialog");
    }

    private void showChangedDialog(UpdateReservationResponse2 response) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        UpdateReservationResponse2.UpdateReservationResponseData data = response.getData();
        // The total is the currency symbol placed directly before the charges, so "$" and "120.50"
        // give "$120.50".
        ReservationChangeSuccessFragment fragment = ReservationChangeSuccessFragment.newInstance(data.getReservationStartDate(), data.getReservationEndDate(), data.getCurrencySymbol() + data.getTotalCharges(), userReservation.getStationTimeZone());
        fragment.setButtonClickListener(this);
        fragment.show(ft, "success_dialog");
    }

    @Override
    public void onConfirmChangeClicked() {
        // Starts the update. Progress and the result come back through the nav and update-response
        // observers set up in onCreate.
        viewModel.updateReservation();
    }

    @Override
    public void onCancelClicked() {

    }

    @Override
    public void onOKClicked() {
        // Called from the success dialog; closes the screen after a completed change.
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        Callback.onResume(this);
        super.onResume();
    }
}
