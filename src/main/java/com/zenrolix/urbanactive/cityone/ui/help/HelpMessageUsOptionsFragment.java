/*
 * Shows the message-us options page inside HelpContainerFragment. It has two rows whose visibility
 * comes from boolean arguments, and taps on them come back from the view model as ClickAction
 * events. onClickAction maps messageAdvisor to CHAT and submitRequest to
 * SUBMIT_REQUEST_CATEGORIES, then asks the parent container to navigate. The view model is first
 * field-injected and later reassigned in onActivityCreated. onCreateView runs before
 * onActivityCreated, so the binding and the click observer use the injected instance.
 */
package com.zenrolix.urbanactive.cityone.ui.help;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentHelpMessageUsOptionsBinding;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

public class HelpMessageUsOptionsFragment extends Fragment {
    /**
     * These are argument keys; a null bundle or a missing key hides the matching row.
     */
    public static final String ARG_MESSAGE_ADVISOR_ENABLED = "ARG_MESSAGE_ADVISOR_ENABLED";
    public static final String ARG_SUBMIT_REQUEST_ENABLED = "ARG_SUBMIT_REQUEST_ENABLED";

    @Inject
    MavenViewModelFactory viewModelFactory;
    @Inject
    HelpMessageUsOptionsFragmentViewModel viewModel;
    @Inject
    ConfigManager configManager;
    @Inject
    LogManager logManager;

    private FragmentHelpMessageUsOptionsBinding binding;

    public HelpMessageUsOptionsFragment() {
    }

    /**
     * The bundle may be null; getArguments then returns null, and both rows are hidden.
     */
    public static HelpMessageUsOptionsFragment newInstance(Bundle bundle) {
        HelpMessageUsOptionsFragment helpMessageUsOptionsFragment = new HelpMessageUsOptionsFragment();
        helpMessageUsOptionsFragment.setArguments(bundle);
        return helpMessageUsOptionsFragment;
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Gets the view model scoped to this fragment from the factory; the assignment happens
        // after onCreateView has already used the field.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HelpMessageUsOptionsFragmentViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        HashMap<String, Object> contextDataMap = new HashMap<>();
        // Sends the same tab-select event as HelpContainerFragment, each time this page's view is
        // created.
        contextDataMap.put(GeneralUtils.getString(R.string.Maven_Help_TabSelect), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_Help_TabSelect, contextDataMap);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help_message_us_options, container, false);
        binding.setVM(viewModel);
        // The observer is tied to this fragment's view lifecycle and stops when the view is
        // destroyed.
        viewModel.clickActionLiveData.observe(getViewLifecycleOwner(), this::onClickAction);

        //Message advisor
        boolean messageAdvisorEnabled = arguments != null && arguments.containsKey(ARG_MESSAGE_ADVISOR_ENABLED) ? arguments.getBoolean(ARG_MESSAGE_ADVISOR_ENABLED) : false;

        // The row shows only when the argument is present and true; otherwise it is GONE and takes
        // no space.
        binding.lMessageAdvisor.container.setVisibility(messageAdvisorEnabled ? View.VISIBLE : View.GONE);


        //SubmitRequest
        boolean submitRequestEnabled = arguments != null && arguments.containsKey(ARG_SUBMIT_REQUEST_ENABLED) ? arguments.getBoolean(ARG_SUBMIT_REQUEST_ENABLED) : false;
        // Follows the same rule as the advisor row, using ARG_SUBMIT_REQUEST_ENABLED.
        binding.lSubmitRequest.container.setVisibility(submitRequestEnabled ? View.VISIBLE : View.GONE);

        return binding.getRoot();
    }

    private void onClickAction(HelpMessageUsOptionsFragmentViewModel.ClickAction action) {
        // Starts as null; any action outside the two cases leaves it null.
        HelpContainerFragment.HelpPage destination=null;
        switch (action) {
            case messageAdvisor:
                destination = HelpContainerFragment.HelpPage.CHAT;
                break;
            case submitRequest:
                destination = HelpContainerFragment.HelpPage.SUBMIT_REQUEST_CATEGORIES;
                break;
            default:
                break;
        }
        // Navigates only when hosted by HelpContainerFragment; under any other parent, the tap is
        // ignored.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof HelpContainerFragment) {
            ((HelpContainerFragment)parentFragment).goToPage(destination);
        }
    }

}
