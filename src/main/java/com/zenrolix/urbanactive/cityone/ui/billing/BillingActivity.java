/*
 * Hosts the billing screens in the single container R.id.billingRootLayout and swaps fragments
 * when the shared BillingActivityViewModel sends commands. It starts on the invoice list, pushes
 * the invoice detail and partial pay screens onto the back stack, pops partial pay after a rebill
 * attempt, and shows an error dialog when the rebill fails. Command subscriptions exist only
 * between onResume and onPause. Each lifecycle method reports to the Dynatrace Callback before
 * calling super.
 */
package com.zenrolix.urbanactive.cityone.ui.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GenericMavenDialogFragment;
import com.zenrolix.urbanactive.cityone.models.Invoice;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class BillingActivity extends AppCompatActivity implements HasSupportFragmentInjector {

    private static final String ERROR = "ERROR";
    private static final String EXTRA_INVOICE = "InvoiceDetailActivityextra.invoice";
    /**
     * These tags also serve as back-stack entry names. PARTIAL_PAY is used by replace,
     * addToBackStack, findFragmentByTag and popBackStackImmediate, so all four must see the same
     * value.
     */
    private static final String INVOICE_LIST = "INVOICE_LIST";
    private static final String INVOICE_DETAIL = "INVOICE_DETAIL";
    private static final String PARTIAL_PAY = "PARTIAL_PAY";

    private static final String TAG = "InvoiceDetailActivity";

    /**
     * BillingActivity_MembersInjector assigns this field directly, so it cannot be private, and it
     * is set only after AndroidInjection.inject runs in onCreate.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private BillingActivityViewModel viewModel;
    /**
     * Holds the onResume subscriptions. onPause clears it rather than disposing it, so it can
     * accept new subscriptions on the next resume.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public static Intent newIntent(Context context, Invoice invoice) {
        final Intent intent = new Intent(context, BillingActivity.class);
        intent.putExtra(EXTRA_INVOICE, invoice);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        // Injection happens before super.onCreate because super may restore fragments, and those
        // fragments get injected through supportFragmentInjector, which needs fragmentInjector
        // already set.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        GeneralUtils.setActivityTitle(this, getString(R.string.kBilling), true);

        // The ViewModel is scoped to this activity, so it survives configuration changes, and any
        // fragment that requests it with this activity and factory gets the same instance.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BillingActivityViewModel.class);

        // Activity onCreate() will get called again after configuration changes, however we do not want to re-add Fragments
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.billingRootLayout, InvoiceListFragment.newInstance(), INVOICE_LIST)
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        Callback.onResume(this);
        super.onResume();

        // observeOn runs every fragment transaction on the main thread, whatever thread emits the
        // command.
        disposables.add(viewModel.getShowInvoiceDetailCommand().observeOn(AndroidSchedulers.mainThread())
                .subscribe((invoiceId) -> {
                    // Because this is on the back stack, Back removes the detail screen and shows
                    // the invoice list again.
                    getSupportFragmentManager().beginTransaction()
                            .addToBackStack(INVOICE_DETAIL)
                            .replace(R.id.billingRootLayout, InvoiceDetailFragment.newInstance(invoiceId), INVOICE_DETAIL)
                            .commit();
                }));

        disposables.add(viewModel.getShowPartialPayCommand().observeOn(AndroidSchedulers.mainThread())
                .subscribe((invoice) -> {
                    getSupportFragmentManager().beginTransaction()
                            .addToBackStack(PARTIAL_PAY)
                            .replace(R.id.billingRootLayout, PartialPayFragment.newInstance(invoice), PARTIAL_PAY)
                            .commit();
                }));

        // The inclusive pop removes the partial pay entry and anything above it, which uncovers
        // the invoice detail. The tag check skips the pop when partial pay is not showing.
        disposables.add(viewModel.goBackToInvoiceDetailCommand().observeOn(AndroidSchedulers.mainThread())
                .subscribe(irrelevant -> {
                    FragmentManager fragmentManager = BillingActivity.this.getSupportFragmentManager();
                    if (fragmentManager.findFragmentByTag(PARTIAL_PAY) != null) {
                        fragmentManager.popBackStackImmediate(PARTIAL_PAY, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                }) );
        // On a failed rebill, the view model emits goBackToInvoiceDetailCommand first, so partial
        // pay is already popped when this dialog is shown.
        disposables.add(viewModel.showErrorDialogCommand().observeOn(AndroidSchedulers.mainThread())
                .subscribe(irrelevant -> {
                    GenericMavenDialogFragment.newBasicDialogInstance(getString(R.string.kRebillFailedMessage), null, getString(R.string.kDismiss))
                            .show(getSupportFragmentManager(), ERROR);
                })
        );
    }

    @Override
    protected void onPause() {
        Callback.onPause(this);
        // Commands emitted while paused are never delivered, because the subjects behind them do
        // not replay old values on resume.
        disposables.clear();
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Callback.onOptionsItemSelected_ENTER(item);
        try {
            // The toolbar Up button acts like Back: it pops the top back-stack entry, or finishes
            // the activity when on the invoice list.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
                Callback.onOptionsItemSelected_EXIT();
                return true;
            }
            boolean handled = super.onOptionsItemSelected(item);
            Callback.onOptionsItemSelected_EXIT();
            return handled;
        } catch (Throwable e) {
            Callback.onOptionsItemSelected_EXIT();
            throw e;
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    protected void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
