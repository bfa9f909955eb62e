/*
 * Shows a dialog with the fuel card details of one vehicle. newInstance packs the vehicle id and
 * fuel type into the arguments, onAttach injects the API client, onCreate reads the arguments
 * back, and onCreateView inflates the data-bound layout, fills in config-driven text and starts an
 * asynchronous fuel card request. The reply arrives on the main thread in onFuelCardFetched, which
 * writes the pin, odometer and zip code into the binding, or shows a toast and logs the first
 * error code. The request's Disposable is released when the view is destroyed.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.databinding.FragmentDialogRefuelBinding;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.GetFuelCardsMAResponse;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RefuelDialogFragment extends DialogFragment {
    private static final String vehicle_id = "vehicleId";
    private static final String fuel_type = "fuelType";

    @Inject
    GMApi gmApi;

    private String vehicleId;
    private String fuelType;
    private Disposable apiDisposable;
    private FragmentDialogRefuelBinding binding;

    /**
     * The values travel in the arguments Bundle because the framework keeps arguments when it
     * recreates a fragment, which constructor parameters would not survive.
     */
    public static RefuelDialogFragment newInstance(String vehicleId, String fuelType) {
        RefuelDialogFragment fragment = new RefuelDialogFragment();
        Bundle args = new Bundle();
        args.putString(vehicle_id, vehicleId);
        args.putString(fuel_type, fuelType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so gmApi is set before any later lifecycle step can
        // use it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the process-wide default uncaught exception handler each time a dialog instance
        // is created.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());
        // Without arguments both values stay null, and the null vehicle id is still passed to the
        // request below.
        if (getArguments() != null) {
            vehicleId = getArguments().getString(vehicle_id);
            fuelType = getArguments().getString(fuel_type);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_refuel, container, false);

        // The request starts on every view creation; it runs on the io scheduler and delivers its
        // result or error to onFuelCardFetched on the main thread, where the binding may be
        // touched.
        apiDisposable = gmApi.rxGetVehicleFuelCard(vehicleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFuelCardFetched);

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "RefuelFragment launched"));

        binding.setClickListener(this);
        binding.setMessageString(DataProviderApplication.getConfigManager().getStringResValueForConfig("REFUEL_DIALOG_MESSAGE_RES"));
        binding.setShowOdoAndZipCode(DataProviderApplication.getConfigManager().isRefuelShowOdoAndZip());
        binding.setFuelType(fuelType);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        DataProviderApplication.registerForEvents(this);
    }

    @Override
    public void onStop() {
        DataProviderApplication.unregisterForEvents(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Disposing here drops a late result, so onFuelCardFetched does not touch the binding
        // after its view is gone.
        if (apiDisposable != null && !apiDisposable.isDisposed()) {
            apiDisposable.dispose();
        }
        super.onDestroyView();
    }

    public void onFuelCardFetched(GetFuelCardsMAResponse response, Throwable throwable) {
        // Success needs a non-null response flagged successful with non-null data; a failed call
        // arrives with a null response and takes the else branch.
        if (response != null && response.isSuccess() && response.getData() != null) {
            binding.setDriverID(response.getData().getPin());
            binding.setOdometerValue(String.valueOf(response.getData().getOdometer()));
            binding.setZipCode(response.getData().getZipCode());

            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeReception, "Succeeded in retrieving refuel information"));
        } else {
            Toast.makeText(getActivity(), R.string.kRefuelError, Toast.LENGTH_LONG).show();
            String logMsg = "Failed to retrieve refuel information.";
            // Only the first code is used; with codes [{code 12, message "expired"}] the binding
            // shows "12" and the log reads "Failed to retrieve refuel information. Code 12:
            // expired".
            if (response != null && response.getCodes() != null && response.getCodes().size() > 0) {
                binding.setErrorCode(String.valueOf(response.getCodes().get(0).getCode()));
                logMsg += " Code " + response.getCodes().get(0).getCode() + ": " + response.getCodes().get(0).getMessage();
            }
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, logMsg));
        }
    }

    public void onOkClicked(View view) {
        dismiss();
    }
}
