/*
 * Makes the nested HomeScreenActivity.SurveyDialogFragment injectable. Its class, the nested type
 * rather than the activity, keys an entry that holds a builder for a subcomponent injecting that
 * dialog.
 */
package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;

import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = HomeScreenActivityModule_ProvideSurveyDialogFragment
                .SurveyDialogFragmentSubcomponent.class
)
public abstract class HomeScreenActivityModule_ProvideSurveyDialogFragment {
    private HomeScreenActivityModule_ProvideSurveyDialogFragment() {}

    /**
     * The key is the nested class literal. A lookup for this dialog's runtime class matches only
     * that exact type.
     */
    @Binds
    @IntoMap
    @FragmentKey(HomeScreenActivity.SurveyDialogFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            SurveyDialogFragmentSubcomponent.Builder builder);

    /**
     * Parent component bindings are visible here, so the dialog can receive whatever its enclosing
     * graph provides.
     */
    @Subcomponent
    public interface SurveyDialogFragmentSubcomponent
            extends AndroidInjector<HomeScreenActivity.SurveyDialogFragment> {
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<HomeScreenActivity.SurveyDialogFragment> {}
    }
}
