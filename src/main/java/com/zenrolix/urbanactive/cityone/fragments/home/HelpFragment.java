/*
 * Shows a help screen whose layout is bound, through data binding, to an inner view model that
 * reads support contact details and feature flags from the injected ConfigManager. Dagger fills
 * configManager and logManager in onAttach. onCreateView then records an analytics event, builds
 * the binding and view model, and logs the launch. Clicks in the layout reach the view model's
 * handlers. These delegate to the fragment's methods, which open the FAQ screen, an e-mail
 * chooser, or the dialer once CALL_PHONE is granted.
 */
package com.zenrolix.urbanactive.cityone.fragments.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentHelpBinding;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.ui.faq.NativeFAQActivity;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

@Deprecated
public class HelpFragment extends Fragment {

    @Inject
    ConfigManager configManager;
    @Inject
    LogManager    logManager;

    /**
     * The class is inner (non-static) so it can read the outer fragment's injected managers, which
     * stay null until onAttach has run. Every field is set once in the constructor, so a config
     * change shows only after a new instance is built.
     */
    public class HelpViewModel {

        public ObservableBoolean optionVisible  = new ObservableBoolean();
        public ObservableBoolean onStarVisible = new ObservableBoolean();
        public ObservableField<String> callUsMessage = new ObservableField<>();
        public ObservableField<String> optionText = new ObservableField<>();
        public ObservableField<String> supportEmail = new ObservableField<>();
        public ObservableField<String> supportPhoneNumber = new ObservableField<>();

        public HelpViewModel(){
            optionVisible.set(configManager.isFeatureHelpShowPhoneOption());
            // A null role, or any role other than exactly "guest", gets the participant text. For
            // example, "Guest" with a capital G still gets the participant wording, because equals
            // is case-sensitive.
            optionText.set("guest".equals(GMPreferenceHelper.getRole()) ?
                    GeneralUtils.getString(R.string.kOptionPhoneOptionGuest) :
                    GeneralUtils.getString(R.string.kOptionPhoneOptionParticipant)
            );
            supportPhoneNumber.set(configManager.getSupportPhoneNumber());
            supportEmail.set(configManager.getSupportEmail());
            // The call-us text is looked up through the config manager by key rather than taken
            // from a fixed string resource.
            callUsMessage.set(configManager.getStringResValueForConfig(
                    "HELP_FRAG_CALL_US_MESSAGE_RES"
            ));
            onStarVisible.set(configManager.isHelpFragShowOnStar());
        }

        /**
         * The View parameter matches the signature data binding uses for click listener method
         * references. It is not used in the body.
         */
        public void FAQClicked(final View v) {
            onFAQClicked();
        }
        public void EmailClicked(final View v) {
            // The intent is started before tracking and logging, so analytics and the log record
            // the press even if the user then cancels the chooser.
            onEmailClicked();
            HashMap<String,Object> eventData = new HashMap<>();
            eventData.put(GeneralUtils.getString(R.string.Maven_Help_Email), "Pressed");
            AnalyticsManager.trackAction(R.string.Maven_Help_Email, eventData);
            logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User initiated e-mail"));
        }
        public void CallClicked(final View v) {
            onCallSupportClicked();
            HashMap<String,Object> eventData = new HashMap<>();
            eventData.put(GeneralUtils.getString(R.string.Maven_Help_CallOnStar), "Pressed");
            AnalyticsManager.trackAction(R.string.Maven_Help_CallOnStar, eventData);
            logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User initiated phone call"));
        }

    }

    static public HelpFragment newInstance() {
        return new HelpFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, the order Dagger's Android support expects. It
        // also runs before onCreateView, which matters because the view model's constructor reads
        // configManager.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The tab-select event is sent each time the view is created, including when the view is
        // rebuilt after rotation or a return from the back stack.
        HashMap<String,Object> eventData = new HashMap<>();
        eventData.put(GeneralUtils.getString(R.string.Maven_Help_TabSelect), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_Help_TabSelect, eventData);
        FragmentHelpBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help, container, false);
        binding.setVM(new HelpViewModel());
        // This replaces the process-wide default uncaught-exception handler every time the view is
        // created. It affects all threads, not just this screen.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());
        logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "HelpFragment launched"));
        return binding.getRoot();
    }

    public void onCallSupportClicked() {
        final FragmentManager fm = getFragmentManager();
        // The dialer opens only in the granted branch, and nothing happens on denial. The number
        // dialed comes from getSupportDialNumber, a separate getter from the supportPhoneNumber
        // shown in the layout.
        PermissionHelper.getInstanceForActivity(fm).validatePermission(Manifest.permission.CALL_PHONE, new PermissionHelper.PermissionHelperCallback() {
            @Override
            public void onPermissionsResult(PermissionHelper.PermissionsStatus status) {
                if (status.isGranted()) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+configManager.getSupportDialNumber()));
                    startActivity(intent);
                    logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Calling support"));
                }
            }
        });
    }

    public void onEmailClicked() {
        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        i.setType("text/plain");
        // EXTRA_EMAIL takes a String array of recipients. Only the configured support address is
        // set, with no subject or body, and the chooser gets an empty title.
        i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {configManager.getSupportEmail()});
        startActivity(Intent.createChooser(i, ""));
    }

    public void onFAQClicked(){
        // This needs the fragment to be attached, because getActivity() supplies the context and
        // startActivity needs a host.
        Intent i = new Intent(getActivity(), NativeFAQActivity.class);
        startActivity(i);
    }
}
