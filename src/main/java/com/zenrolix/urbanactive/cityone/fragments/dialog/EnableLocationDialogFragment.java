/*
 * Shows a location prompt with three choices bound through data binding: close, open this app's
 * page in system settings, or pick a region. Close and settings dismiss, and back cancels, and
 * each then calls the callback with an empty Bundle. Choosing a region passes the callback to the
 * region picker instead, so the callback is reached through that picker. The callback is a plain
 * field set by newInstance, and each handler checks it for null.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentEnableLocationDialogBinding;
import com.zenrolix.urbanactive.cityone.utils.BasicCallback;
import com.zenrolix.urbanactive.cityone.views.managers.RegionPickerDialogView;

public class EnableLocationDialogFragment extends DialogFragment {
    private FragmentEnableLocationDialogBinding binding;
    private BasicCallback callback = null;

    public static EnableLocationDialogFragment newInstance(BasicCallback callback) {
        EnableLocationDialogFragment dialog =  new EnableLocationDialogFragment();
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.zenrolix.urbanactive.cityone.R.layout.fragment_enable_location_dialog, container, false);
        binding.setFragment(this);
        // Taps outside do not close the dialog, so only the buttons or back end it.
        getDialog().setCanceledOnTouchOutside(false);

        return binding.getRoot();
    }

    public void onClose(View v){
        dismiss();
        if (callback != null) {
            callback.onComplete(new Bundle());
        }
    }

    public void onOpenSettings(View v) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI selects this app's own details page in system settings.
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        // New task, no history and exclude from recents keep the settings screen separate from
        // this app's back stack and recent tasks.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
        dismiss();
        if (callback != null) {
            callback.onComplete(new Bundle());
        }
    }

    public void onChooseRegion(View v){
        RegionPickerDialogView regionPickerDialogView = new RegionPickerDialogView();
        // The callback is passed on, so the picker calls it and this handler does not.
        regionPickerDialogView.loadPicker(getActivity(), callback);
        dismiss();
    }

    /**
     * Back cancels the dialog and notifies the callback like close does.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            callback.onComplete(new Bundle());
        }
    }

    /**
     * Dismissal itself never notifies the callback. Only the button handlers and back do,
     * directly or through the region picker.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
