/*
 * Hosts the help section: goToPage swaps sub-pages in and out of the flContainer child layout,
 * starting with the top-level page when the view is created. Child pages such as
 * HelpMessageUsOptionsFragment move around by calling goToPage on this parent fragment. FAQ opens
 * a separate activity, and CHAT starts the EvdeDex messaging SDK and opens its conversation screen
 * instead of a child fragment. Dependencies are field-injected in onAttach. The
 * CompositeDisposable holds a delayed service start that is scheduled after the chat opens, and it
 * is cleared in onDestroy.
 */
package com.zenrolix.urbanactive.cityone.ui.help;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentHelpContainerBinding;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.models.GetMyInfoResponse;
import com.zenrolix.urbanactive.cityone.push.evdedex.LpFirebaseRegistrationIntentService;
import com.zenrolix.urbanactive.cityone.ui.faq.NativeFAQActivity;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;
import com.evdedex.infra.BadArgumentException;
import com.evdedex.infra.CampaignInfo;
import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.InitEvdeDexProperties;
import com.evdedex.infra.LPAuthenticationParams;
import com.evdedex.infra.callbacks.InitEvdeDexCallBack;
import com.evdedex.infra.model.LPWelcomeMessage;
import com.evdedex.messaging.sdk.api.EvdeDex;
import com.evdedex.messaging.sdk.api.model.ConsumerProfile;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class HelpContainerFragment extends Fragment {
    private static final String TAG = "HelpContainerFragment";

    /**
     * These are the pages goToPage can show; each one maps to a child fragment, an activity, or
     * the chat SDK.
     */
    public enum HelpPage {
        TOP_LEVEL, FAQ, MESSAGE_US, CALL_US, CHAT, SUBMIT_REQUEST_CATEGORIES,
        SUBMIT_REQUEST
    }

    private FragmentHelpContainerBinding binding;
    @Inject
    LogManager logManager;
    @Inject
    ConfigManager configManager;
    @Inject
    MyInfoManager myInfoManager;
    @Inject
    MavenViewModelFactory viewModelFactory;
    /**
     * Holds the two-second timer that starts the registration service; clearing it in onDestroy
     * disposes a timer that has not fired yet.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static HelpContainerFragment newInstance() {
        return new HelpContainerFragment();
    }

    public HelpContainerFragment() {}

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle method, such as onCreateView, uses logManager.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Records a tab-select analytics event each time this view is created, not only on the
        // first visit.
        HashMap<String, Object> contextDataMap = new HashMap<>();
        contextDataMap.put(GeneralUtils.getString(R.string.Maven_Help_TabSelect), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_Help_TabSelect, contextDataMap);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help_container, container, false);
        // Replaces the process-wide default uncaught exception handler every time this view is
        // created.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());


        logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "HelpFragment launched"));
        // TOP_LEVEL is never added to the back stack, so it becomes the root page of the child
        // container.
        goToPage(HelpPage.TOP_LEVEL);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    public void goToPage(HelpPage helpPage) {
        goToPage(helpPage, null);
    }

    public void goToPage(HelpPage helpPage, Bundle bundle) {
        // Every page goes on the back stack so Back returns to the previous page; only TOP_LEVEL
        // turns this off.
        boolean addToBackstack = true;
        Fragment fragment = null;
        // CALL_US has no case here, so fragment stays null and the call does nothing.
        switch (helpPage) {
            case TOP_LEVEL:
                addToBackstack = false;
                fragment = HelpV2Fragment.newInstance();
                break;
            case FAQ:
                // FAQ returns early: it starts an activity and runs no fragment transaction.
                Intent nativeFaqIntent = new Intent(getActivity(), NativeFAQActivity.class);
                startActivity(nativeFaqIntent);
                return;


            case MESSAGE_US:
                fragment = HelpMessageUsOptionsFragment.newInstance(bundle);
                break;
            // CHAT leaves fragment null, so the transaction block below is skipped and the SDK
            // shows its own screen.
            case CHAT:
                initEvdeDexChat();
                break;
            case SUBMIT_REQUEST_CATEGORIES:
                fragment = HelpSubmitRequestCategoryFragment.newInstance();
                break;
            case SUBMIT_REQUEST:
                fragment = HelpSubmitRequestFragment.newInstance(bundle);
                break;
        }

        if (fragment != null) {
            // Removes whatever page is in the container as part of the same transaction, so
            // popping the back stack puts that page back.
            Fragment previousFragment = getChildFragmentManager().findFragmentById(binding.flContainer.getId());
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

            if (previousFragment != null) {
                fragmentTransaction.remove(previousFragment);
            }
            // Custom animations apply only to operations added after this call, so the remove
            // above runs without them and the replace below runs with them.
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            fragmentTransaction.replace(binding.flContainer.getId(), fragment);
            if (addToBackstack) {
                fragmentTransaction.addToBackStack(null);
            }
            fragmentTransaction.commit();
            // Runs the commit at once, so the next goToPage call finds the new page with
            // findFragmentById.
            getChildFragmentManager().executePendingTransactions();

        }
    }

    /**
     * Initializes the EvdeDex SDK, then opens a conversation from its success callback.
     */
    private void initEvdeDexChat() {
        // Initialization runs asynchronously; the conversation is opened only from onInitSucceed.
        EvdeDex.initialize(getContext(), new InitEvdeDexProperties("EVDEDEX_ACCOUNT_ID", "com.zenrolix.urbanactive.cityone", new InitEvdeDexCallBack() {
            @Override
            public void onInitSucceed() {
                logManager.d2(TAG, "EvdeDex inited");
                EvdeDex.setIsDebuggable(Constants.debugBuild);
                // The callback can arrive after the fragment has detached; getActivity is then
                // null and nothing is shown.
                final Activity activity = getActivity();
                if (activity != null) {
                    ConversationViewParams conversationViewParams = new ConversationViewParams();
                    conversationViewParams.setLpWelcomeMessage(new LPWelcomeMessage(getString(R.string.kLPWelcomeMessage)));
                    try {
                        // Long.valueOf throws NumberFormatException if the configured engagement
                        // id is null or not numeric; only BadArgumentException is caught below.
                        conversationViewParams.setCampaignInfo(new CampaignInfo(1551686714L, Long.valueOf(configManager.getEvdeDexEngagementId()), null ,null,null));
                        MyInfoManager.MyInfo myInfo = myInfoManager.getInfo();
                        if (myInfo != null) {
                            GetMyInfoResponse.PersonalInfo personalInfo = myInfo.getPersonalInfo();
                            StringBuilder phoneNumberSb = new StringBuilder();
                            phoneNumberSb.append(myInfo.getEmail()).append(" / ").append(myInfo.getGuid());
                            ConsumerProfile.Builder profileBuilder = new ConsumerProfile.Builder();
                            if (personalInfo != null) {
                                phoneNumberSb.insert(0, personalInfo.getPhoneNumber() + " / ");
                                profileBuilder.setFirstName(personalInfo.getFirstName()).setLastName(personalInfo.getLastName());
                            }
                            profileBuilder.setPhoneNumber(phoneNumberSb.toString());
                            // A profile is set only when myInfo exists; without it, the
                            // conversation opens with no profile set here.
                            EvdeDex.setUserProfile(profileBuilder.build());
                        }
                        EvdeDex.showConversation(activity, new LPAuthenticationParams(), conversationViewParams);
                        // Waits two seconds on the main thread before starting the registration
                        // service; the subscription is kept in disposables so onDestroy can cancel
                        // it.
                        disposables.add(Completable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                                .subscribe(() -> activity.startService(new Intent(activity, LpFirebaseRegistrationIntentService.class))));
                    } catch (BadArgumentException e) {
                        logManager.e2(TAG, e);
                    }
                }
            }

            @Override
            public void onInitFailed(Exception e) {
                // A failed initialization is only logged; the user gets no page or message from
                // this path.
                logManager.e2(TAG, "EvdeDex init Failed");
            }
        }));
    }
}
