/*
 * Shows a full-screen, translucent dialog without a title, with its layout inflated through data
 * binding. The fragment hands itself to the binding so the layout can route its two button clicks
 * to the handlers here. Both handlers only dismiss, and subclasses can override them and use the
 * protected binding and config manager.
 */
package com.zenrolix.urbanactive.cityone.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentFullScreenDialogBinding;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

public class FullScreenDialogFragment extends AppCompatDialogFragment {
    protected FragmentFullScreenDialogBinding binding;
    protected ConfigManager configManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configManager = DataProviderApplication.getConfigManager();
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_full_screen_dialog, container, false);
        binding.setFragment(this);
        return binding.getRoot();
    }

    /**
     * Called from the layout through the bound fragment, and the View argument is whatever the
     * binding passes in.
     */
    public void onPrimaryBtnClicked(View view) {
        dismiss();
    }

    public void onSecondaryBtnClicked(View view) {
        dismiss();
    }
}
