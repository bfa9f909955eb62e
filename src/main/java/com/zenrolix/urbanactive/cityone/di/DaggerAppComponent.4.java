package com.zenrolix.urbanactive.cityone.di;

import androidx.fragment.app.Fragment;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ReferralInviteDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ReferralInviteDialogFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.managers.BillingInvoiceManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.payment.CurrentPaymentMethodFragment;
import com.zenrolix.urbanactive.cityone.payment.CurrentPaymentMethodFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.billing.BillingActivity;
import com.zenrolix.urbanactive.cityone.ui.billing.BillingActivity_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceDetailFragment;
import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceDetailFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceListFragment;
import com.zenrolix.urbanactive.cityone.ui.billing.InvoiceListFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.billing.PartialPayFragment;
import com.zenrolix.urbanactive.cityone.ui.billing.PartialPayFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.billing.PartialRebillDialogFragment;
import com.zenrolix.urbanactive.cityone.ui.billing.PartialRebillDialogFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.billing.ReBillDialogFragment;
import com.zenrolix.urbanactive.cityone.ui.billing.ReBillDialogFragment_MembersInjector;
import com.zenrolix.urbanactive.cityone.ui.promo.PromoListActivity;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component for the application. Activity and fragment subcomponents are inner classes, so
 * each reaches the app-wide providers below through DaggerAppComponent.this. Only the Builder is
 * static, because it runs before any component instance exists.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * App-wide providers shared by every subcomponent. Fragments that take these through
   * DoubleCheck.lazy call get() only when they first use the value.
   */
  private Provider<BillingInvoiceManager> billingInvoiceManagerProvider;

  private Provider<GMApi> provideGmApiProvider;

  private Provider<LogManager> logManagerProvider;

  private Provider<MavenViewModelFactory> mavenViewModelFactoryProvider;

  private Provider<MyInfoManager> myInfoManagerProvider;

  /**
   * Builder for the promo list activity's subcomponent. It follows the usual seed-then-build
   * protocol: seedInstance must be called with a non-null activity before build().
   */
  private final class PromoListActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributePromoListAcitivty.PromoListActivitySubcomponent
          .Builder {
    private PromoListActivity seedInstance;

    @Override
    public ActivityBuilderModule_ContributePromoListAcitivty.PromoListActivitySubcomponent build() {
      // build() without a prior seedInstance() fails here with IllegalStateException naming the
      // missing class, rather than later with a null activity.
      if (seedInstance == null) {
        throw new IllegalStateException(PromoListActivity.class.getCanonicalName() + " must be set");
      }
      return new PromoListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PromoListActivity instance) {
      // A null activity is rejected at seed time, so the null check in build() only catches a seed
      // that was never set.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class PromoListActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributePromoListAcitivty.PromoListActivitySubcomponent {
    private PromoListActivitySubcomponentImpl(PromoListActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(PromoListActivity activity) {}

    /**
     * The referral invite dialog gets its own builder under the promo list subcomponent. Its
     * fields still come from the app-level providers, not from anything the promo subcomponent
     * holds.
     */
    private final class PLAM_BRIDF_ReferralInviteDialogFragmentSubcomponentBuilder
        extends PromoListActivityModule_BindsReferralInviteDialogFragment
            .ReferralInviteDialogFragmentSubcomponent.Builder {
      private ReferralInviteDialogFragment seedInstance;

      @Override
      public PromoListActivityModule_BindsReferralInviteDialogFragment
              .ReferralInviteDialogFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              ReferralInviteDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new PLAM_BRIDF_ReferralInviteDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ReferralInviteDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class PLAM_BRIDF_ReferralInviteDialogFragmentSubcomponentImpl
        implements PromoListActivityModule_BindsReferralInviteDialogFragment
            .ReferralInviteDialogFragmentSubcomponent {
      private PLAM_BRIDF_ReferralInviteDialogFragmentSubcomponentImpl(
          PLAM_BRIDF_ReferralInviteDialogFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ReferralInviteDialogFragment referralInviteDialogFragment) {
        injectReferralInviteDialogFragment(referralInviteDialogFragment);
      }

      private ReferralInviteDialogFragment injectReferralInviteDialogFragment(
          ReferralInviteDialogFragment instance) {
        // get() runs on every injection, so each dialog instance receives whatever the provider
        // yields at that moment.
        ReferralInviteDialogFragment_MembersInjector.injectConfigManager(
            instance, DaggerAppComponent.this.configManagerProvider.get());
        return instance;
      }
    }
  }

  private final class BillingActivitySubcomponentBuilder
      extends ActivityBuilderModule_ContributeBillingActivity.BillingActivitySubcomponent.Builder {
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

  private final class BillingActivitySubcomponentImpl
      implements ActivityBuilderModule_ContributeBillingActivity.BillingActivitySubcomponent {
    /**
     * One builder provider per fragment type this activity can inject. Adding a fragment type
     * needs a field here, an entry in initialize() and a put() in the map below.
     */
    private Provider<
            BillingActivityModule_ContributesInvoiceDetailFragment.InvoiceDetailFragmentSubcomponent
                .Builder>
        invoiceDetailFragmentSubcomponentBuilderProvider;

    private Provider<
            BillingActivityModule_ContributeRebillDialogFragment.ReBillDialogFragmentSubcomponent
                .Builder>
        reBillDialogFragmentSubcomponentBuilderProvider;

    private Provider<
            BillingActivityModule_ContributeInvoiceListFragment.InvoiceListFragmentSubcomponent
                .Builder>
        invoiceListFragmentSubcomponentBuilderProvider;

    private Provider<
            BillingActivityModule_ContributePartialPayFragment.PartialPayFragmentSubcomponent
                .Builder>
        partialPayFragmentSubcomponentBuilderProvider;

    private Provider<
            BillingActivityModule_ContributePartialRebillDialogFragment
                .PartialRebillDialogFragmentSubcomponent.Builder>
        partialRebillDialogFragmentSubcomponentBuilderProvider;

    private Provider<
            BillingActivityModule_ContributeCurrentPaymentMethodFragment
                .CurrentPaymentMethodFragmentSubcomponent.Builder>
        currentPaymentMethodFragmentSubcomponentBuilderProvider;

    /**
     * initialize() must run before any inject() call. The fragment map reads these provider
     * fields, and they stay null until it has run.
     */
    private BillingActivitySubcomponentImpl(BillingActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Keyed by exact fragment class. A fragment whose class is not one of these six keys cannot be
     * injected through this activity's fragment injector. The raw (Provider) casts are needed
     * because Provider<SomeSubcomponent.Builder> is not a subtype of
     * Provider<AndroidInjector.Factory<? extends Fragment>> under Java generics, hence the
     * suppressed unchecked warning.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The capacity 6 matches the six put() calls. Keep the two in step when adding or removing a
      // fragment.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(6)
          .put(
              InvoiceDetailFragment.class,
              (Provider)
                  DaggerAppComponent.BillingActivitySubcomponentImpl
                      .this.invoiceDetailFragmentSubcomponentBuilderProvider)
          .put(
              ReBillDialogFragment.class,
              (Provider)
                  DaggerAppComponent.BillingActivitySubcomponentImpl
                      .this.reBillDialogFragmentSubcomponentBuilderProvider)
          .put(
              InvoiceListFragment.class,
              (Provider)
                  DaggerAppComponent.BillingActivitySubcomponentImpl
                      .this.invoiceListFragmentSubcomponentBuilderProvider)
          .put(
              PartialPayFragment.class,
              (Provider)
                  DaggerAppComponent.BillingActivitySubcomponentImpl
                      .this.partialPayFragmentSubcomponentBuilderProvider)
          .put(
              PartialRebillDialogFragment.class,
              (Provider)
                  DaggerAppComponent.BillingActivitySubcomponentImpl
                      .this.partialRebillDialogFragmentSubcomponentBuilderProvider)
          .put(
              CurrentPaymentMethodFragment.class,
              (Provider)
                  DaggerAppComponent.BillingActivitySubcomponentImpl
                      .this.currentPaymentMethodFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Builds a new map and a new dispatching injector on each call. It is called once per
     * BillingActivity injection, so every activity instance gets its own.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Each provider returns a brand-new builder from every get(). Every fragment injection
     * therefore gets a separate builder and subcomponent, and no seeded fragment is shared between
     * two injections.
     */
    private void initialize(final BillingActivitySubcomponentBuilder builder) {
      this.invoiceDetailFragmentSubcomponentBuilderProvider =
          new Provider<
              BillingActivityModule_ContributesInvoiceDetailFragment
                  .InvoiceDetailFragmentSubcomponent.Builder>() {
            @Override
            public BillingActivityModule_ContributesInvoiceDetailFragment
                    .InvoiceDetailFragmentSubcomponent.Builder
                get() {
              return new InvoiceDetailFragmentSubcomponentBuilder();
            }
          };
      this.reBillDialogFragmentSubcomponentBuilderProvider =
          new Provider<
              BillingActivityModule_ContributeRebillDialogFragment.ReBillDialogFragmentSubcomponent
                  .Builder>() {
            @Override
            public BillingActivityModule_ContributeRebillDialogFragment
                    .ReBillDialogFragmentSubcomponent.Builder
                get() {
              return new ReBillDialogFragmentSubcomponentBuilder();
            }
          };
      this.invoiceListFragmentSubcomponentBuilderProvider =
          new Provider<
              BillingActivityModule_ContributeInvoiceListFragment.InvoiceListFragmentSubcomponent
                  .Builder>() {
            @Override
            public BillingActivityModule_ContributeInvoiceListFragment
                    .InvoiceListFragmentSubcomponent.Builder
                get() {
              return new InvoiceListFragmentSubcomponentBuilder();
            }
          };
      this.partialPayFragmentSubcomponentBuilderProvider =
          new Provider<
              BillingActivityModule_ContributePartialPayFragment.PartialPayFragmentSubcomponent
                  .Builder>() {
            @Override
            public BillingActivityModule_ContributePartialPayFragment
                    .PartialPayFragmentSubcomponent.Builder
                get() {
              return new PartialPayFragmentSubcomponentBuilder();
            }
          };
      this.partialRebillDialogFragmentSubcomponentBuilderProvider =
          new Provider<
              BillingActivityModule_ContributePartialRebillDialogFragment
                  .PartialRebillDialogFragmentSubcomponent.Builder>() {
            @Override
            public BillingActivityModule_ContributePartialRebillDialogFragment
                    .PartialRebillDialogFragmentSubcomponent.Builder
                get() {
              return new PartialRebillDialogFragmentSubcomponentBuilder();
            }
          };
      this.currentPaymentMethodFragmentSubcomponentBuilderProvider =
          new Provider<
              BillingActivityModule_ContributeCurrentPaymentMethodFragment
                  .CurrentPaymentMethodFragmentSubcomponent.Builder>() {
            @Override
            public BillingActivityModule_ContributeCurrentPaymentMethodFragment
                    .CurrentPaymentMethodFragmentSubcomponent.Builder
                get() {
              return new CurrentPaymentMethodFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(BillingActivity billingActivity) {
      injectBillingActivity(billingActivity);
    }

    /**
     * The fragment injector handed to the activity here is the one its fragments are injected
     * through.
     */
    private BillingActivity injectBillingActivity(BillingActivity instance) {
      BillingActivity_MembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // get() is called per injection. Whether activities share one view-model factory depends on
      // how that provider is scoped.
      BillingActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.mavenViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Fragment subcomponents are inner classes of the activity subcomponent, so they exist only
     * within one BillingActivity's injection graph.
     */
    private final class InvoiceDetailFragmentSubcomponentImpl
        implements BillingActivityModule_ContributesInvoiceDetailFragment
            .InvoiceDetailFragmentSubcomponent {
      private InvoiceDetailFragmentSubcomponentImpl(
          InvoiceDetailFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(InvoiceDetailFragment fragment) {
        injectInvoiceDetailFragment(fragment);
      }

      private InvoiceDetailFragment injectInvoiceDetailFragment(InvoiceDetailFragment instance) {
        InvoiceDetailFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.mavenViewModelFactoryProvider.get());
        // Each of the next three dependencies is wrapped in its own Lazy for this fragment. The
        // underlying provider is called on the first Lazy.get(), and that result is kept for later
        // calls on the same Lazy. A fragment that never touches a manager never triggers its
        // creation.
        InvoiceDetailFragment_MembersInjector.injectBillingInvoiceManager(
            instance, DoubleCheck.lazy(DaggerAppComponent.this.billingInvoiceManagerProvider));
        InvoiceDetailFragment_MembersInjector.injectLogManager(
            instance, DoubleCheck.lazy(DaggerAppComponent.this.logManagerProvider));
        InvoiceDetailFragment_MembersInjector.injectGmApi(
            instance, DoubleCheck.lazy(DaggerAppComponent.this.provideGmApiProvider));
        return instance;
      }
    }

    private final class ReBillDialogFragmentSubcomponentBuilder
        extends BillingActivityModule_ContributeRebillDialogFragment
            .ReBillDialogFragmentSubcomponent.Builder {
      private ReBillDialogFragment seedInstance;

      @Override
      public BillingActivityModule_ContributeRebillDialogFragment.ReBillDialogFragmentSubcomponent
          build() {
        // Same seed rule as the other builders: build() refuses to run until a non-null fragment
        // was passed to seedInstance().
        if (seedInstance == null) {
          throw new IllegalStateException(
              ReBillDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new ReBillDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ReBillDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class ReBillDialogFragmentSubcomponentImpl
        implements BillingActivityModule_ContributeRebillDialogFragment
            .ReBillDialogFragmentSubcomponent {
      private ReBillDialogFragmentSubcomponentImpl(ReBillDialogFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ReBillDialogFragment fragment) {
        injectReBillDialogFragment(fragment);
      }

      private ReBillDialogFragment injectReBillDialogFragment(ReBillDialogFragment instance) {
        // Unlike the invoice fragments, this dialog takes the info manager and the view-model
        // factory eagerly via get(), at injection time.
        ReBillDialogFragment_MembersInjector.injectMyInfoManager(
            instance, DaggerAppComponent.this.myInfoManagerProvider.get());
        // The currency formatter is fetched anew on each injection through the component's
        // accessor.
        ReBillDialogFragment_MembersInjector.injectCurrencyFormatter(
            instance, DaggerAppComponent.this.getCurrencyFormatter());
        ReBillDialogFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.mavenViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class InvoiceListFragmentSubcomponentBuilder
        extends BillingActivityModule_ContributeInvoiceListFragment
            .InvoiceListFragmentSubcomponent.Builder {
      private InvoiceListFragment seedInstance;

      @Override
      public BillingActivityModule_ContributeInvoiceListFragment
              .InvoiceListFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              InvoiceListFragment.class.getCanonicalName() + " must be set");
        }
        return new InvoiceListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(InvoiceListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class InvoiceListFragmentSubcomponentImpl
        implements BillingActivityModule_ContributeInvoiceListFragment
            .InvoiceListFragmentSubcomponent {
      private InvoiceListFragmentSubcomponentImpl(InvoiceListFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(InvoiceListFragment fragment) {
        injectInvoiceListFragment(fragment);
      }

      private InvoiceListFragment injectInvoiceListFragment(InvoiceListFragment instance) {
        // Lazy wrappers defer the invoice and log managers until the list fragment first uses
        // them. The view-model factory in between is fetched immediately.
        InvoiceListFragment_MembersInjector.injectBillingInvoiceManager(
            instance, DoubleCheck.lazy(DaggerAppComponent.this.billingInvoiceManagerProvider));
        InvoiceListFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.mavenViewModelFactoryProvider.get());
        InvoiceListFragment_MembersInjector.injectLogManager(
            instance, DoubleCheck.lazy(DaggerAppComponent.this.logManagerProvider));
        return instance;
      }
    }

    private final class PartialPayFragmentSubcomponentBuilder
        extends BillingActivityModule_ContributePartialPayFragment.PartialPayFragmentSubcomponent
            .Builder {
      private PartialPayFragment seedInstance;

      @Override
      public BillingActivityModule_ContributePartialPayFragment.PartialPayFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              PartialPayFragment.class.getCanonicalName() + " must be set");
        }
        return new PartialPayFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PartialPayFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class PartialPayFragmentSubcomponentImpl
        implements BillingActivityModule_ContributePartialPayFragment.PartialPayFragmentSubcomponent {
      private PartialPayFragmentSubcomponentImpl(PartialPayFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(PartialPayFragment fragment) {
        injectPartialPayFragment(fragment);
      }

      private PartialPayFragment injectPartialPayFragment(PartialPayFragment instance) {
        // Both dependencies are fetched eagerly at injection time. None is deferred for this
        // fragment.
        PartialPayFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.mavenViewModelFactoryProvider.get());
        PartialPayFragment_MembersInjector.injectCurrencyFormatter(
            instance, DaggerAppComponent.this.getCurrencyFormatter());
        return instance;
      }
    }

    private final class PartialRebillDialogFragmentSubcomponentBuilder
        extends BillingActivityModule_ContributePartialRebillDialogFragment
            .PartialRebillDialogFragmentSubcomponent.Builder {
      private PartialRebillDialogFragment seedInstance;

      @Override
      public BillingActivityModule_ContributePartialRebillDialogFragment
              .PartialRebillDialogFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              PartialRebillDialogFragment.class.getCanonicalName() + " must be set");
        }
        return new PartialRebillDialogFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PartialRebillDialogFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class PartialRebillDialogFragmentSubcomponentImpl
        implements BillingActivityModule_ContributePartialRebillDialogFragment
            .PartialRebillDialogFragmentSubcomponent {
      private PartialRebillDialogFragmentSubcomponentImpl(
          PartialRebillDialogFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(PartialRebillDialogFragment fragment) {
        injectPartialRebillDialogFragment(fragment);
      }

      private PartialRebillDialogFragment injectPartialRebillDialogFragment(
          PartialRebillDialogFragment instance) {
        // The formatter, info manager and view-model factory are all obtained at injection time,
        // in this order.
        PartialRebillDialogFragment_MembersInjector.injectCurrencyFormatter(
            instance, DaggerAppComponent.this.getCurrencyFormatter());
        PartialRebillDialogFragment_MembersInjector.injectMyInfoManager(
            instance, DaggerAppComponent.this.myInfoManagerProvider.get());
        PartialRebillDialogFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.mavenViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class CurrentPaymentMethodFragmentSubcomponentBuilder
        extends BillingActivityModule_ContributeCurrentPaymentMethodFragment
            .CurrentPaymentMethodFragmentSubcomponent.Builder {
      private CurrentPaymentMethodFragment seedInstance;

      @Override
      public BillingActivityModule_ContributeCurrentPaymentMethodFragment
              .CurrentPaymentMethodFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              CurrentPaymentMethodFragment.class.getCanonicalName() + " must be set");
        }
        return new CurrentPaymentMethodFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CurrentPaymentMethodFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class CurrentPaymentMethodFragmentSubcomponentImpl
        implements BillingActivityModule_ContributeCurrentPaymentMethodFragment
            .CurrentPaymentMethodFragmentSubcomponent {
      private CurrentPaymentMethodFragmentSubcomponentImpl(
          CurrentPaymentMethodFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(CurrentPaymentMethodFragment fragment) {
        injectCurrentPaymentMethodFragment(fragment);
      }

      private CurrentPaymentMethodFragment injectCurrentPaymentMethodFragment(
          CurrentPaymentMethodFragment instance) {
        // The only field set on this fragment. It is taken eagerly from the app-level provider.
        CurrentPaymentMethodFragment_MembersInjector.injectInfoManager(
            instance, DaggerAppComponent.this.myInfoManagerProvider.get());
        return instance;
      }
    }
  }

  /**
   * Builder for the root component. application() must be called before build(). The network
   * module is optional.
   */
  private static final class Builder implements AppComponent.Builder {
    private NetworkModule networkModule;

    private DataProviderApplication application;

    @Override
    public AppComponent build() {
      // Falls back to a default NetworkModule when none was set, so build() never proceeds with a
      // null module.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // The application is mandatory. Without it, build() fails with IllegalStateException naming
      // DataProviderApplication.
      if (application == null) {
        throw new IllegalStateException(
            DataProviderApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public DaggerAppComponent.Builder application(DataProviderApplication application) {
      // Null is rejected immediately. The method returns this so calls can be chained before
      // build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
