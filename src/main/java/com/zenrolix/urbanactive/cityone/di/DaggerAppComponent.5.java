package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;
import com.zenrolix.urbanactive.cityone.IntroActivity;
import com.zenrolix.urbanactive.cityone.IntroActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.SignUpChooserActivity;
import com.zenrolix.urbanactive.cityone.SignUpChooserActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.ui.billing.BillingActivity;
import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceDetailFragment;
import com.zenrolix.urbanactive.cityone.ui.faq.FaqAnswerFragment;
import com.zenrolix.urbanactive.cityone.ui.faq.FaqAnswerFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.faq.FaqCategoryDetailFragment;
import com.zenrolix.urbanactive.cityone.ui.faq.FaqCategoryDetailFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.faq.FaqCategoryListFragment;
import com.zenrolix.urbanactive.cityone.ui.faq.FaqCategoryListFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.faq.FaqSubCategoryDetailFragment;
import com.zenrolix.urbanactive.cityone.ui.faq.FaqSubCategoryDetailFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.faq.NativeFAQActivity;
import com.zenrolix.urbanactive.cityone.ui.faq.NativeFAQActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.faq.OnCategoryItemClickListener;
import com.zenrolix.urbanactive.cityone.ui.faq.OnQuestionItemClickListener;
import com.zenrolix.urbanactive.cityone.ui.faq.OnSubCategoryItemClickListener;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root object graph for the app. Each activity or fragment handled here gets a builder that takes
 * the instance, then a subcomponent that fills its injected fields from the providers held below.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<ConfigManager> configManagerProvider;

  private Provider<LogManager> logManagerProvider;

  private Provider<MavenViewModelFactory> mavenViewModelFactoryProvider;

  private Provider<EnvironmentManager> provideEnvironmentManagerProvider;

  // application is required and build() throws if it was never set. networkModule falls back to a
  // fresh NetworkModule when none was supplied.
  private static final class Builder implements AppComponent.Builder {
    private DataProviderApplication application;

    private NetworkModule networkModule;

    @Override
    public AppComponent build() {
      // This default is applied before the application check, so a failed build still leaves
      // networkModule filled in.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (application == null) {
        throw new IllegalStateException(DataProviderApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(DataProviderApplication application) {
      // Rejects null right away with a NullPointerException, so build() can only fail for a
      // missing application, not for one passed as null.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  // The inject method sets no members on BillingActivity. The invoice detail fragment builder is
  // nested here so it belongs to the billing activity's scope.
  private final class BillingActivitySubcomponentImpl implements ActivityBuilderModule_ContributeBillingActivity.BillingActivitySubcomponent {
    private BillingActivitySubcomponentImpl(BillingActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(BillingActivity activity) {
    }

    private final class InvoiceDetailFragmentSubcomponentBuilder extends BillingActivityModule_ContributesInvoiceDetailFragment.InvoiceDetailFragmentSubcomponent.Builder {
      private InvoiceDetailFragment seedInstance;

      @Override
      public BillingActivityModule_ContributesInvoiceDetailFragment.InvoiceDetailFragmentSubcomponent build() {
        // seedInstance() has already refused null, so this only trips when build() is called
        // without seedInstance() having been called. AndroidInjector.Builder.create calls both in
        // that order.
        if (seedInstance == null) {
          throw new IllegalStateException(InvoiceDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new InvoiceDetailFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(InvoiceDetailFragment instance) {
        // Null is refused here with a NullPointerException, and a missing call is refused later
        // with an IllegalStateException in build().
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }
  }

  // Same pattern as every builder in this file: seedInstance() rejects null, and build() rejects a
  // builder whose seed was never set.
  private final class BillingActivitySubcomponentBuilder extends ActivityBuilderModule_ContributeBillingActivity.BillingActivitySubcomponent.Builder {
    private BillingActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeBillingActivity.BillingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BillingActivity.class.getCanonicalName() + " must be set");
      }
      return new BillingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BillingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // An inner, non-static class so it can read the enclosing component's providers through
  // DaggerAppComponent.this.
  private final class IntroActivitySubcomponentImpl implements ActivityBuilderModule_ContributeIntroActivity.IntroActivitySubcomponent {
    private IntroActivitySubcomponentImpl(IntroActivitySubcomponentBuilder builder) {


    }

    @Override
    public void inject(IntroActivity activity) {
      injectIntroActivity(activity);
    }

    /**
     * Each injection calls get() on every provider. Whether the activity receives a shared or a
     * new manager depends on how those providers were bound, not on this method.
     */
    private IntroActivity injectIntroActivity(IntroActivity instance) {
      IntroActivity_MembersInjector.injectConfigManager(instance, DaggerAppComponent.this.configManagerProvider.get());
      IntroActivity_MembersInjector.injectEnvironmentManager(instance, DaggerAppComponent.this.provideEnvironmentManagerProvider.get());
      IntroActivity_MembersInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.analyticsManagerProvider.get());
      return instance;
    }
  }

  private final class IntroActivitySubcomponentBuilder extends ActivityBuilderModule_ContributeIntroActivity.IntroActivitySubcomponent.Builder {
    private IntroActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeIntroActivity.IntroActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(IntroActivity.class.getCanonicalName() + " must be set");
      }
      return new IntroActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IntroActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SignUpChooserActivitySubcomponentImpl implements ActivityBuilderModule_ContributeSignUpChooserActivity.SignUpChooserActivitySubcomponent {
    private SignUpChooserActivitySubcomponentImpl(SignUpChooserActivitySubcomponentBuilder builder) {


    }

    @Override
    public void inject(SignUpChooserActivity activity) {
      injectSignUpChooserActivity(activity);
    }

    /**
     * IntroActivity also receives an environment manager, but this screen receives only the config
     * and analytics managers.
     */
    private SignUpChooserActivity injectSignUpChooserActivity(SignUpChooserActivity instance) {
      SignUpChooserActivity_MembersInjector.injectConfigManager(instance, DaggerAppComponent.this.configManagerProvider.get());
      SignUpChooserActivity_MembersInjector.injectAnalyticsManager(instance, DaggerAppComponent.this.analyticsManagerProvider.get());
      return instance;
    }
  }

  private final class SignUpChooserActivitySubcomponentBuilder extends ActivityBuilderModule_ContributeSignUpChooserActivity.SignUpChooserActivitySubcomponent.Builder {
    private SignUpChooserActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeSignUpChooserActivity.SignUpChooserActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SignUpChooserActivity.class.getCanonicalName() + " must be set");
      }
      return new SignUpChooserActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignUpChooserActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Holds the activity instance from its builder plus one builder provider per FAQ fragment type.
  // Every get() on those providers returns a new fragment builder.
  private final class NativeFAQActivitySubcomponentImpl implements ActivityBuilderModule_ContributeNativeFAQActivity.NativeFAQActivitySubcomponent {
    private NativeFAQActivity seedInstance;

    private Provider<NativeFaqActivityModule_BindsCategoryListFragment.FaqCategoryListFragmentSubcomponent.Builder> faqCategoryListFragmentSubcomponentBuilderProvider;

    private Provider<NativeFaqActivityModule_BindsCategoryDetailFragment.FaqCategoryDetailFragmentSubcomponent.Builder> faqCategoryDetailFragmentSubcomponentBuilderProvider;

    private Provider<NativeFaqActivityModule_BindsSubCategoryDetailFragment.FaqSubCategoryDetailFragmentSubcomponent.Builder> faqSubCategoryDetailFragmentSubcomponentBuilderProvider;

    private Provider<NativeFaqActivityModule_BindsFaqAnswerFragment.FaqAnswerFragmentSubcomponent.Builder> faqAnswerFragmentSubcomponentBuilderProvider;

    private NativeFAQActivitySubcomponentImpl(NativeFAQActivitySubcomponentBuilder builder) {

      initialize(builder);

    }

    /**
     * Keys must be the exact fragment classes, and each value is the builder provider for that
     * class. A fragment class absent from this map gets no factory, so injecting it through the
     * activity's fragment injector fails. The raw Provider casts are needed because
     * Provider<X.Builder> is not a Provider<AndroidInjector.Factory<? extends Fragment>> under
     * Java's invariant generics.
     */
    @SuppressWarnings("rawtypes")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The size hint of 4 matches the four put calls. Adding a fragment means adding a put and
      // raising the count.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(4).put(FaqCategoryListFragment.class, (Provider) faqCategoryListFragmentSubcomponentBuilderProvider).put(FaqCategoryDetailFragment.class, (Provider) faqCategoryDetailFragmentSubcomponentBuilderProvider).put(FaqSubCategoryDetailFragment.class, (Provider) faqSubCategoryDetailFragmentSubcomponentBuilderProvider).put(FaqAnswerFragment.class, (Provider) faqAnswerFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * A new dispatching injector and a new map are built each time the activity is injected.
     * Nothing is cached across activity instances.
     */
    @SuppressWarnings("rawtypes")
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Every call asks the module for a new listener built from the current activity instance.
     * Fragments therefore call back into the activity they were injected under.
     */
    private OnCategoryItemClickListener getOnCategoryItemClickListener() {
      return NativeFaqActivityModule_ProvideSectionOnClickListenerFactory.proxyProvideSectionOnClickListener(seedInstance);
    }

    private OnSubCategoryItemClickListener getOnSubCategoryItemClickListener() {
      return NativeFaqActivityModule_ProvideSubCategoryOnClickListenerFactory.proxyProvideSubCategoryOnClickListener(seedInstance);
    }

    /**
     * This is shared by the sub-category detail fragment and the answer fragment, so both route
     * question clicks to the same activity.
     */
    private OnQuestionItemClickListener getOnQuestionItemClickListener() {
      return NativeFaqActivityModule_ProvideQuestionOnClickListenerFactory.proxyProvideQuestionOnClickListener(seedInstance);
    }

    /**
     * The four fragment builder providers do not read seedInstance, so assigning it last is
     * harmless. The listener getters read it only when a fragment is injected, which happens after
     * this constructor has finished.
     */
    private void initialize(final NativeFAQActivitySubcomponentBuilder builder) {
      this.faqCategoryListFragmentSubcomponentBuilderProvider = new Provider<NativeFaqActivityModule_BindsCategoryListFragment.FaqCategoryListFragmentSubcomponent.Builder>() {
        @Override
        public NativeFaqActivityModule_BindsCategoryListFragment.FaqCategoryListFragmentSubcomponent.Builder get() {
          return new FaqCategoryListFragmentSubcomponentBuilder();
        }
      };
      this.faqCategoryDetailFragmentSubcomponentBuilderProvider = new Provider<NativeFaqActivityModule_BindsCategoryDetailFragment.FaqCategoryDetailFragmentSubcomponent.Builder>() {
        @Override
        public NativeFaqActivityModule_BindsCategoryDetailFragment.FaqCategoryDetailFragmentSubcomponent.Builder get() {
          return new FaqCategoryDetailFragmentSubcomponentBuilder();
        }
      };
      this.faqSubCategoryDetailFragmentSubcomponentBuilderProvider = new Provider<NativeFaqActivityModule_BindsSubCategoryDetailFragment.FaqSubCategoryDetailFragmentSubcomponent.Builder>() {
        @Override
        public NativeFaqActivityModule_BindsSubCategoryDetailFragment.FaqSubCategoryDetailFragmentSubcomponent.Builder get() {
          return new FaqSubCategoryDetailFragmentSubcomponentBuilder();
        }
      };
      this.faqAnswerFragmentSubcomponentBuilderProvider = new Provider<NativeFaqActivityModule_BindsFaqAnswerFragment.FaqAnswerFragmentSubcomponent.Builder>() {
        @Override
        public NativeFaqActivityModule_BindsFaqAnswerFragment.FaqAnswerFragmentSubcomponent.Builder get() {
          return new FaqAnswerFragmentSubcomponentBuilder();
        }
      };
      // The builder's seed is copied once. Later changes to the builder do not affect this
      // subcomponent.
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(NativeFAQActivity activity) {
      injectNativeFAQActivity(activity);
    }

    /**
     * The view model factory and log manager come from the root component. The fragment injector
     * is specific to this activity instance.
     */
    private NativeFAQActivity injectNativeFAQActivity(NativeFAQActivity instance) {
      NativeFAQActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.mavenViewModelFactoryProvider.get());
      NativeFAQActivity_MembersInjector.injectLogManager(instance, DaggerAppComponent.this.logManagerProvider.get());
      // Fragments of this activity are resolved through this injector, so the four FAQ fragments
      // only get their view model factory and click listeners when attached to a
      // NativeFAQActivity.
      NativeFAQActivity_MembersInjector.injectDispatchingFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Nested inside the activity subcomponent so the fragment subcomponents can reach the
     * activity's seedInstance and listener getters through the enclosing instance.
     */
    private final class FaqCategoryListFragmentSubcomponentBuilder extends NativeFaqActivityModule_BindsCategoryListFragment.FaqCategoryListFragmentSubcomponent.Builder {
      private FaqCategoryListFragment seedInstance;

      @Override
      public NativeFaqActivityModule_BindsCategoryListFragment.FaqCategoryListFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(FaqCategoryListFragment.class.getCanonicalName() + " must be set");
        }
        return new FaqCategoryListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FaqCategoryListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class FaqCategoryDetailFragmentSubcomponentBuilder extends NativeFaqActivityModule_BindsCategoryDetailFragment.FaqCategoryDetailFragmentSubcomponent.Builder {
      private FaqCategoryDetailFragment seedInstance;

      @Override
      public NativeFaqActivityModule_BindsCategoryDetailFragment.FaqCategoryDetailFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(FaqCategoryDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new FaqCategoryDetailFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FaqCategoryDetailFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class FaqSubCategoryDetailFragmentSubcomponentBuilder extends NativeFaqActivityModule_BindsSubCategoryDetailFragment.FaqSubCategoryDetailFragmentSubcomponent.Builder {
      private FaqSubCategoryDetailFragment seedInstance;

      @Override
      public NativeFaqActivityModule_BindsSubCategoryDetailFragment.FaqSubCategoryDetailFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(FaqSubCategoryDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new FaqSubCategoryDetailFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FaqSubCategoryDetailFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class FaqAnswerFragmentSubcomponentBuilder extends NativeFaqActivityModule_BindsFaqAnswerFragment.FaqAnswerFragmentSubcomponent.Builder {
      private FaqAnswerFragment seedInstance;

      @Override
      public NativeFaqActivityModule_BindsFaqAnswerFragment.FaqAnswerFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(FaqAnswerFragment.class.getCanonicalName() + " must be set");
        }
        return new FaqAnswerFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FaqAnswerFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Each FAQ fragment receives the shared view model factory and the click listener for the
     * level it shows. This one gets the category listener, the detail fragment gets the
     * sub-category listener, and the last two get the question listener.
     */
    private final class FaqCategoryListFragmentSubcomponentImpl implements NativeFaqActivityModule_BindsCategoryListFragment.FaqCategoryListFragmentSubcomponent {
      private FaqCategoryListFragmentSubcomponentImpl(FaqCategoryListFragmentSubcomponentBuilder builder) {


      }

      @Override
      public void inject(FaqCategoryListFragment fragment) {
        injectFaqCategoryListFragment(fragment);
      }

      private FaqCategoryListFragment injectFaqCategoryListFragment(FaqCategoryListFragment instance) {
        FaqCategoryListFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.mavenViewModelFactoryProvider.get());
        FaqCategoryListFragment_MembersInjector.injectOnCategoryItemClickListener(instance, getOnCategoryItemClickListener());
        return instance;
      }
    }

    private final class FaqCategoryDetailFragmentSubcomponentImpl implements NativeFaqActivityModule_BindsCategoryDetailFragment.FaqCategoryDetailFragmentSubcomponent {
      private FaqCategoryDetailFragmentSubcomponentImpl(FaqCategoryDetailFragmentSubcomponentBuilder builder) {


      }

      @Override
      public void inject(FaqCategoryDetailFragment fragment) {
        injectFaqCategoryDetailFragment(fragment);
      }

      private FaqCategoryDetailFragment injectFaqCategoryDetailFragment(FaqCategoryDetailFragment instance) {
        FaqCategoryDetailFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.mavenViewModelFactoryProvider.get());
        FaqCategoryDetailFragment_MembersInjector.injectOnSubCategoryItemClickListener(instance, getOnSubCategoryItemClickListener());
        return instance;
      }
    }

    private final class FaqSubCategoryDetailFragmentSubcomponentImpl implements NativeFaqActivityModule_BindsSubCategoryDetailFragment.FaqSubCategoryDetailFragmentSubcomponent {
      private FaqSubCategoryDetailFragmentSubcomponentImpl(FaqSubCategoryDetailFragmentSubcomponentBuilder builder) {


      }

      @Override
      public void inject(FaqSubCategoryDetailFragment fragment) {
        injectFaqSubCategoryDetailFragment(fragment);
      }

      private FaqSubCategoryDetailFragment injectFaqSubCategoryDetailFragment(FaqSubCategoryDetailFragment instance) {
        FaqSubCategoryDetailFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.mavenViewModelFactoryProvider.get());
        FaqSubCategoryDetailFragment_MembersInjector.injectOnQuestionItemClickListener(instance, getOnQuestionItemClickListener());
        return instance;
      }
    }

    private final class FaqAnswerFragmentSubcomponentImpl implements NativeFaqActivityModule_BindsFaqAnswerFragment.FaqAnswerFragmentSubcomponent {
      private FaqAnswerFragmentSubcomponentImpl(FaqAnswerFragmentSubcomponentBuilder builder) {


      }

      @Override
      public void inject(FaqAnswerFragment fragment) {
        injectFaqAnswerFragment(fragment);
      }

      private FaqAnswerFragment injectFaqAnswerFragment(FaqAnswerFragment instance) {
        // The answer fragment takes the question listener rather than one of its own, so question
        // clicks from this screen go through the same path as clicks from the sub-category list.
        FaqAnswerFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.mavenViewModelFactoryProvider.get());
        FaqAnswerFragment_MembersInjector.injectOnQuestionItemClickListener(instance, getOnQuestionItemClickListener());
        return instance;
      }
    }
  }

  // The activity passed to seedInstance becomes the subcomponent's seedInstance. All FAQ click
  // listeners are built from it.
  private final class NativeFAQActivitySubcomponentBuilder extends ActivityBuilderModule_ContributeNativeFAQActivity.NativeFAQActivitySubcomponent.Builder {
    private NativeFAQActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributeNativeFAQActivity.NativeFAQActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NativeFAQActivity.class.getCanonicalName() + " must be set");
      }
      return new NativeFAQActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NativeFAQActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
