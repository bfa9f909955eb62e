/*
 * Shows a fixed valet information dialog, styled with the configured dialog theme, that either of
 * its two buttons dismisses.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentValetInfoBinding;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;

public class ValetInfoDialogFragment extends AppCompatDialogFragment implements View.OnClickListener {

    private FragmentValetInfoBinding binding;
    private ConfigManager configManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configManager = DataProviderApplication.getConfigManager();
        // The theme is set in onCreate so it applies when the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, configManager.getDialogTheme());
        // Replaces the process-wide default uncaught exception handler each time the fragment is
        // created.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_valet_info, container, false);
        binding.btnValetInfoGotIt.setOnClickListener(this);
        binding.btnValetInfoX.setOnClickListener(this);
        LogManager.getInstance().writeLog(new LogEntry(this , LogManager.LogType.LogTypeInfo, "ValetInfoDialogFragment launched"));
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Every click source dismisses the dialog, so the two buttons behave the same.
        dismiss();
    }
}
