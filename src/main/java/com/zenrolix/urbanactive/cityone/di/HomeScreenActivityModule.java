/*
 * Supplies activity-scoped helpers for HomeScreenActivity and lists the home screen's fragments,
 * dialogs and help pages as abstract methods. Two bindings are built from the activity itself: a
 * new PermissionHelper.Wrapper wrapped around it, and the activity serving as
 * NoneParticipantDialogFragment.CallListener. Both carry ActivityScope, so within one activity
 * graph each yields a single shared instance.
 */
package com.zenrolix.urbanactive.cityone.di;

import com.zenrolix.urbanactive.cityone.fragments.home.CurrentTripFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.FindACarFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.MyTripsFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.RefuelDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.TripsFragment;
import com.zenrolix.urbanactive.cityone.ui.help.HelpContainerFragment;
import com.zenrolix.urbanactive.cityone.ui.help.HelpMessageUsOptionsFragment;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestCategoryFragment;
import com.zenrolix.urbanactive.cityone.ui.help.HelpSubmitRequestFragment;
import com.zenrolix.urbanactive.cityone.ui.help.HelpV2Fragment;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.ui.home.NoneParticipantDialogFragment;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
abstract class HomeScreenActivityModule {

    /**
     * Static, so Dagger can call it without a module instance, which an abstract module cannot
     * have. The wrapper is built around whichever HomeScreenActivity the graph holds.
     */
    @ActivityScope
    @Provides
    static PermissionHelper.Wrapper providePermissionHelperWrapper(HomeScreenActivity activity) {
        return new PermissionHelper.Wrapper(activity);
    }

    abstract HomeScreenActivity.SurveyDialogFragment provideSurveyDialogFragment();
    abstract MyTripsFragment provideMyTripsFragment();
    abstract TripsFragment provideTripsFragment();

    abstract FindACarFragment provideFindACarFragment();

    /**
     * Binds makes the activity itself the listener, so the dialog's callbacks reach
     * HomeScreenActivity. This is only valid because HomeScreenActivity is a CallListener.
     */
    @ActivityScope
    @Binds
    abstract NoneParticipantDialogFragment.CallListener provideNoneParticipantDialogFragmentListener(
            HomeScreenActivity activity
    );
    abstract NoneParticipantDialogFragment provideNoneParticipantDialogFragment();

    abstract CurrentTripFragment provideCurrentTripFragment();

    abstract RefuelDialogFragment provideRefuelDialogFragment();

    abstract MyInfoFragment provideMyInfoFragment();

    abstract HelpContainerFragment provideHelpContainerFragment();
    abstract HelpV2Fragment provideHelpFragment();
    abstract HelpMessageUsOptionsFragment provideHelpMessageUsOptionsFragment();
    abstract HelpSubmitRequestCategoryFragment provideHelpSubmitRequestCategoryFragment();
    abstract HelpSubmitRequestFragment provideHelpSubmitRequestFragment();

}
