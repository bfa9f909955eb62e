/*
 * Shows the top-level help screen with three entries (find answers, message us, call us) and
 * routes taps on them. Dagger fills the injected fields in onAttach, and onCreateView inflates the
 * data-bound layout, binds the view model and the three HelpItem rows, and logs the launch.
 * onActivityCreated then assigns the view model field from ViewModelProviders and observes its
 * LiveData to show or hide the OnStar message and the message-us row. All taps go through
 * onClickAction, which either asks the parent HelpContainerFragment to switch pages or starts the
 * dial flow in callClicked.
 */
package com.zenrolix.urbanactive.cityone.ui.help;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentHelpV2Binding;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

public class HelpV2Fragment extends Fragment {
    @Inject
    LogManager logManager;

    @Inject
    ConfigManager configManager;

    @Inject
    MyInfoManager myInfoManager;

    @Inject
    MavenViewModelFactory viewModelFactory;

    /**
     * Filled by injection first, then reassigned in onActivityCreated; onClickAction reads
     * whichever instance the field holds at tap time.
     */
    @Inject
    HelpTopLevelFragmentViewModel helpTopLevelFragmentViewModel;

    /**
     * Set in onCreateView, which runs before onActivityCreated, so the observers registered there
     * can dereference it.
     */
    private FragmentHelpV2Binding binding;

    public static HelpV2Fragment newInstance() {
        return new HelpV2Fragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injection has to happen before onCreateView, which reads logManager and the view model
        // field.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //Get ViewModel from the holder
        helpTopLevelFragmentViewModel =  ViewModelProviders.of(this, viewModelFactory)
                .get(HelpTopLevelFragmentViewModel.class);

        //Subscribe to LiveData changes
        helpTopLevelFragmentViewModel.getOnStarVisibleLiveData().observe(getViewLifecycleOwner(), isVisible ->
                binding.tvOnStarMessage.setVisibility(Boolean.TRUE == isVisible ? View.VISIBLE : View.GONE));

        helpTopLevelFragmentViewModel.getSupportMessageUsLiveData().observe(getViewLifecycleOwner(),
                supportMessageUs -> binding.lMessageUs.container.setVisibility(Boolean.TRUE == supportMessageUs ? View.VISIBLE : View.GONE));

        //Trigger check if message feature is enabled
        helpTopLevelFragmentViewModel.checkMessageFeature();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // analytics tracking
        HashMap<String, Object> inputData = new HashMap<>();
        // The analytics key is the resolved text of the same string resource that names the
        // action.
        inputData.put(GeneralUtils.getString(R.string.Maven_Help_TabSelect), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_Help_TabSelect, inputData);

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help_v2, container, false);
        binding.setVM(helpTopLevelFragmentViewModel);

        //Prepare find answers item
        HelpItem findAnswersItem = new HelpItem(
                GeneralUtils.getString(R.string.kFindAnswers),
                GeneralUtils.getString(R.string.kFindAnswersMessage),
                        R.drawable.ic_help_answers, view -> onClickAction(ClickAction.findAnswers));
        binding.setFindAnswersItem(findAnswersItem);

        //Prepare message us item
        HelpItem messageUsItem =  new HelpItem(
                GeneralUtils.getString(R.string.kMessageUs),
                GeneralUtils.getString(R.string.kMessageUsMessage),
                R.drawable.ic_help_message, view -> onClickAction(ClickAction.messageUs));
        binding.setMessageUsItem(messageUsItem);
        // Hidden from the start so the row never flashes before the view model reports that the
        // feature is supported.
        binding.lMessageUs.container.setVisibility(View.GONE);

        //Prepare call us item
        HelpItem callUsItem =  new HelpItem(
                GeneralUtils.getString(R.string.kCallUs),
                GeneralUtils.getString(R.string.kCallUsHelpMessage),
                R.drawable.ic_help_chat, view -> onClickAction(ClickAction.callUs));
        binding.setCallUsItem(callUsItem);

        // log exceptions
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());
        logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "HelpFragment launched"));


        return binding.getRoot();
    }

    private void onClickAction(ClickAction action)
    {
        // Stays null only for callUs, which returns before navigation, so goToPage always receives
        // a real page.
        HelpContainerFragment.HelpPage destinationPage = null;
        Bundle data = null;
        switch (action) {
            case findAnswers:
                destinationPage = HelpContainerFragment.HelpPage.FAQ;
                break;
            case messageUs:
                destinationPage = HelpContainerFragment.HelpPage.MESSAGE_US;
                data = new Bundle();
                // Both flags are read at tap time, so they reflect the view model's state at that
                // moment rather than when the view was built.
                data.putBoolean("ARG_MESSAGE_ADVISOR_ENABLED", helpTopLevelFragmentViewModel.isSupportChat());
                data.putBoolean("ARG_SUBMIT_REQUEST_ENABLED", helpTopLevelFragmentViewModel.isSupportForm());
                break;
            case callUs:
                callClicked();
                return;
        }

        //Navigate to other fragment
        if (getParentFragment() instanceof HelpContainerFragment) {
            ((HelpContainerFragment) getParentFragment()).goToPage(destinationPage, data);
        }

    }

    public void callClicked() {
        // The dial intent is fired only once CALL_PHONE is granted; if it is denied, the callback
        // does nothing.
        PermissionHelper.getInstanceForActivity(getFragmentManager()).validatePermission(Manifest.permission.CALL_PHONE, new PermissionHelper.PermissionHelperCallback() {
            @Override
            public void onPermissionsResult(@NonNull PermissionHelper.PermissionsStatus permissionsStatus) {
                if (permissionsStatus.isGranted()) {
                    // ACTION_DIAL opens the dialer with the number filled in as "tel:" plus the
                    // configured number, and leaves placing the call to the user.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + configManager.getSupportDialNumber()));
                    startActivity(dialIntent);

                    // Inside the anonymous callback, this is the callback object, not the
                    // fragment, so the log entry's source is the callback.
                    logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Calling support"));
                }
            }
        });

        // analytics tracking
        HashMap<String, Object> inputData = new HashMap<>();
        inputData.put(GeneralUtils.getString(R.string.Maven_Help_CallOnStar), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_Help_CallOnStar, inputData);

        logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User initiated phone call"));
    }

    /**
     * One value for each of the three help rows, used by their click lambdas to choose a branch in
     * onClickAction.
     */
    public enum ClickAction
    {
        findAnswers,
        messageUs,
        callUs
    }
}
