/*
 * Shows one invoice in detail. The invoice id comes from the arguments or from saved state and is
 * passed to a fragment-scoped view model, which loads the detail. Each successful result rebuilds
 * a container of inflated rows: reservation, line items, taxes, total, payment transactions and
 * balance. The fragment hosts a child payment method fragment, reports rebill results with a
 * dialog or toast, and opens a rebill dialog when the view model emits a command. An
 * activity-scoped billing view model links it to the rest of the screen: its refresh command
 * reloads the detail, and partial-pay clicks go to it.
 */
package com.zenrolix.urbanactive.cityone.ui.billing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.databinding.FragmentInvoiceDetailBinding;
import com.zenrolix.urbanactive.cityone.databinding.InvoiceDetailItemBinding;
import com.zenrolix.urbanactive.cityone.databinding.InvoiceDetailPaymentTransactionBinding;
import com.zenrolix.urbanactive.cityone.databinding.InvoiceDetailReservationBinding;
import com.zenrolix.urbanactive.cityone.databinding.InvoiceDetailTotalBinding;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GenericMavenDialogFragment;
import com.zenrolix.urbanactive.cityone.managers.BillingInvoiceManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.GetInvoiceDetailData;
import com.zenrolix.urbanactive.cityone.models.Invoice;
import com.zenrolix.urbanactive.cityone.models.InvoiceLineItem;
import com.zenrolix.urbanactive.cityone.models.InvoicePaymentTransaction;
import com.zenrolix.urbanactive.cityone.models.InvoiceTaxInfo;
import com.zenrolix.urbanactive.cityone.models.PostReBillInvoiceResponse;
import com.zenrolix.urbanactive.cityone.payment.CurrentPaymentMethodFragment;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.Lazy;
import dagger.android.support.AndroidSupportInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class InvoiceDetailFragment extends Fragment {

    /**
     * The same key is used in the arguments and in the saved state.
     */
    private static final String EXTRA_INVOICE_ID = "extra.invoice.id";
    private static final String REBILL_DIALOG = "REBILL_DIALOG";
    private static final String TAG = "InvoiceDetailFragment";

    private static final SimpleDateFormat PAYMENT_TRANSACTION_DATE_FORMAT = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    /**
     * This Joda formatter renders each payment transaction's updated time as month/day/year in the
     * rows built by addPaymentTransactions.
     */
    private static final DateTimeFormatter INVOICE_DATE_TIME_FORMATTER = DateTimeFormat.forPattern("MM/dd/yyyy");
    private static final String CURRENT_PAYMENT_METHOD = "CURRENT_PAYMENT_METHOD";

    /**
     * Lazy wrappers build each dependency only on the first get().
     */
    @Inject Lazy<GMApi> gmApi;
    @Inject Lazy<BillingInvoiceManager> billingInvoiceManager;
    @Inject Lazy<LogManager> logManager;
    @Inject MavenViewModelFactory viewModelFactory;

    /**
     * Holds the Rx subscriptions made in onCreateView so they can be dropped together when the
     * view goes away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private String invoiceId;
    private FragmentInvoiceDetailBinding binding;
    private InvoiceDetailFragmentViewModel viewModel;
    private BillingActivityViewModel billingViewModel;

    /**
     * The id is stored in the arguments so it survives recreation of the fragment.
     */
    public static InvoiceDetailFragment newInstance(String invoiceId) {
        Bundle args = new Bundle();
        args.putString(EXTRA_INVOICE_ID, invoiceId);
        InvoiceDetailFragment detailFragment = new InvoiceDetailFragment();
        detailFragment.setArguments(args);
        return detailFragment;
    }

    @Override public void onAttach(@NonNull Context context) {
        // Injection runs first because viewModelFactory is needed two lines below to build both
        // view models.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // The billing view model is scoped to the activity, so other fragments in the same
        // activity share it. The detail view model belongs to this fragment alone.
        billingViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(BillingActivityViewModel.class);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(InvoiceDetailFragmentViewModel.class);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the arguments. If neither holds an id, invoiceId stays
        // null and is still passed to the view model.
        if (savedInstanceState != null) {
            invoiceId = savedInstanceState.getString(EXTRA_INVOICE_ID);
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                invoiceId = bundle.getString(EXTRA_INVOICE_ID);
            }
        }
        viewModel.setInvoiceId(invoiceId);
        // Loading starts before the view exists. The LiveData observers added in onCreateView
        // still receive the latest value when they attach.
        viewModel.getInvoiceDetail();
    }

    @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_detail, container, false);
        binding.swipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.refresh_colors));

        // The payment method child fragment is added into the currentPaymentProfile container
        // under the CURRENT_PAYMENT_METHOD tag. This happens only when it has not been added yet.
        if (getChildFragmentManager().findFragmentByTag(CURRENT_PAYMENT_METHOD) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(binding.currentPaymentProfile.getId(), CurrentPaymentMethodFragment.newInstance(), CURRENT_PAYMENT_METHOD)
                    .commit();
        }
        binding.setViewModel(viewModel);

        // The pair holds data first and an error second. Data wins and rebuilds the views; an
        // error alone shows a toast; if both are null, nothing happens.
        viewModel.getInvoiceResponsePairLiveData().observe(getViewLifecycleOwner(), getInvoicePair -> {
                    if (getInvoicePair != null) {
                        if (getInvoicePair.first != null) {
                            initViews(getInvoicePair.first);
                        } else if (getInvoicePair.second != null) {
                            GeneralUtils.showToast(R.string.kGenericError);
                        }
                    }
                }
        );

        // A null value stops the spinner instead of leaving it running.
        viewModel.getRefreshingLiveData().observe(getViewLifecycleOwner(), isRefreshing -> {
           if (isRefreshing != null) {
               binding.swipeRefreshLayout.setRefreshing(isRefreshing);
           } else {
               binding.swipeRefreshLayout.setRefreshing(false);
           }
        });

        // Comparing to Boolean.TRUE makes both null and false disable the buttons.
        viewModel.isPayFullBalanceButtonEnabled().observe(getViewLifecycleOwner(), isEnabled -> enablePayButtons(isEnabled == Boolean.TRUE));

        // Success requires no error, a non-null response, and a response that reports success.
        // Every other case shows the failure toast.
        viewModel.getReBillResponsePairLiveData().observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                if (response.second == null) {
                    PostReBillInvoiceResponse postReBillInvoiceResponse = response.first;
                    if (postReBillInvoiceResponse != null && postReBillInvoiceResponse.isSuccess()) {
                        // Show success message.
                        GenericMavenDialogFragment.newBasicDialogInstance(
                                "",
                                GeneralUtils.getString(R.string.kRebillSentMessage),
                                GeneralUtils.getString(R.string.kOK))
                                .show(getFragmentManager(), "rebill_success_frag");
                    } else {
                        // Show failed message.
                        GeneralUtils.showToast(R.string.kRebillFailedMessage);
                    }
                } else {
                    // Show failed message.
                    GeneralUtils.showToast(R.string.kRebillFailedMessage);
                }
            }
        });

        viewModel.isPaymentProcessingVisible().observe(getViewLifecycleOwner(), isVisible ->
                binding.paymentProcessingGroup.setVisibility(isVisible == Boolean.TRUE ? View.VISIBLE : View.GONE));

        viewModel.isPaymentProfileVisible().observe(getViewLifecycleOwner(), isVisible ->
                binding.currentPaymentProfile.setVisibility(isVisible ? View.VISIBLE : View.GONE));

        // The rebill dialog is shown on the main thread, and the subscription ends with the view
        // through disposables.
        disposables.add(
                viewModel.showRebillDialogCommand()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(invoice -> {
            ReBillDialogFragment dialog = ReBillDialogFragment.newInstance(invoice);
            dialog.show(getFragmentManager(), REBILL_DIALOG);
        }));

        // Any emission of the shared refresh command reloads this invoice; the emitted value is
        // ignored.
        disposables.add(billingViewModel.refreshInvoiceDetailCommand()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(irrelevant -> viewModel.getInvoiceDetail())
        );
        return binding.getRoot();
    }

    @Override public void onDestroyView() {
        // clear() is used rather than dispose() so the same CompositeDisposable accepts new
        // subscriptions when the view is recreated.
        disposables.clear();
        super.onDestroyView();
    }

    private void initViews(GetInvoiceDetailData getInvoiceDetailData) {
        // The old rows are removed first so a repeated result, such as after a refresh, does not
        // stack duplicate rows.
        if (binding.container.getChildCount() > 0) {
            binding.container.removeAllViews();
        }

        if (getInvoiceDetailData != null) {
            // The order of these calls sets the row order in the container. Payment transactions
            // are added inside addTotal, so they sit between the total and the balance.
            updateHeader(getInvoiceDetailData);
            addReservationInfo(getInvoiceDetailData);
            addLineItems(getInvoiceDetailData);
            addTax(getInvoiceDetailData);
            addTotal(getInvoiceDetailData);
            addBalance(getInvoiceDetailData);
            configurePayButton();
            configurePartialPayButton(getInvoiceDetailData.getInvoice());
            binding.invoiceDetailNote.setVisibility(View.VISIBLE);
        }
    }

    private void updateHeader(GetInvoiceDetailData dataObject) {
        Invoice invoice = dataObject.getInvoice();
        if (invoice != null) {
            String statusStr = null;
            // isDue is checked before isPaid; if the invoice is neither, the status text is
            // cleared with null.
            if (invoice.isDue()) {
                statusStr = getString(R.string.kBalanceDue);
            } else if (invoice.isPaid()) {
                statusStr = getString(R.string.kPaid);
            }

            binding.invoiceStatus.setText(statusStr);
            binding.invoiceStatus.setTextColor(ContextCompat.getColor(requireContext(), invoice.isDue() ? R.color.invoice_red : R.color.dark_light_black));
            binding.invoiceNumber.setText(getString(R.string.kInvoiceWithId, invoice.getInvoiceNumber()));
        }
    }

    private void configurePayButton() {
        // The pay button is visible only when the view model reports that a rebill is needed, and
        // its clicks are handled by the view model.
        binding.payButton.setVisibility(viewModel.needRebill() ? View.VISIBLE : View.GONE);
        binding.payButton.setOnClickListener(view -> viewModel.onPayButtonClicked());
    }

    private void configurePartialPayButton(Invoice invoice) {
        binding.partialPayButton.setVisibility(invoice.isDue() ? View.VISIBLE : View.GONE);
        // The listener captures this invoice. It is set again on every rebuild, so it always
        // refers to the latest result.
        binding.partialPayButton.setOnClickListener(view -> billingViewModel.onPartialPayButtonClicked(invoice));
    }

    /**
     * Both buttons share one enabled state, driven by isPayFullBalanceButtonEnabled.
     */
    private void enablePayButtons(boolean isEnabled) {
        binding.payButton.setEnabled(isEnabled);
        binding.partialPayButton.setEnabled(isEnabled);
    }

    private void addReservationInfo(GetInvoiceDetailData getInvoiceDetailData) {
        // Attaching to the parent on inflate appends each row to the container in call order.
        InvoiceDetailReservationBinding reservationBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.invoice_detail_reservation, binding.container, true);
        reservationBinding.setResId(getInvoiceDetailData.getReservation().getReservationHash());
        reservationBinding.setResStartDate(getInvoiceDetailData.getReservation().getReservationStartDateOnly());
        reservationBinding.setResEndDate(getInvoiceDetailData.getReservation().getReservationEndDateOnly());
    }

    private void addLineItems(GetInvoiceDetailData getInvoiceDetailData) {
        if (getInvoiceDetailData.hasInvoiceLineItems()) {

            LayoutInflater inflater = getLayoutInflater();
            InvoiceDetailItemBinding binding;

            for (InvoiceLineItem lineItem : getInvoiceDetailData.getLineItems()) {
                // One row is added per line item, and the amount is converted to float for
                // formatPrice.
                binding = DataBindingUtil.inflate(inflater, R.layout.invoice_detail_item, this.binding.container, true);
                binding.setNameStr(lineItem.getDescription());
                binding.setValueStr(GeneralUtils.formatPrice(lineItem.getAmount().floatValue()));
            }
        }
    }

    private void addTax(GetInvoiceDetailData getInvoiceDetailData) {
        if (getInvoiceDetailData.hasTaxInfos()) {

            LayoutInflater inflater = getLayoutInflater();
            InvoiceDetailItemBinding binding;

            for (InvoiceTaxInfo taxInfo : getInvoiceDetailData.getInvoiceTaxInfos()) {
                // One row is added per tax entry, formatted the same way as line items.
                binding = DataBindingUtil.inflate(inflater, R.layout.invoice_detail_item, this.binding.container, true);
                binding.setNameStr(taxInfo.getName());
                binding.setValueStr(GeneralUtils.formatPrice(taxInfo.getAmount().floatValue()));
            }
        }
    }

    private void addTotal(GetInvoiceDetailData getInvoiceDetailData) {
        InvoiceDetailTotalBinding totalBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.invoice_detail_total, binding.container, true);
        // The label is uppercased with the device's default locale.
        totalBinding.setNameStr(getString(R.string.kTotal).toUpperCase());
        totalBinding.setValueStr(GeneralUtils.formatPrice(getInvoiceDetailData.getInvoice().getInvoiceTotal()));

        // Payment transactions are appended directly under the total row.
        addPaymentTransactions(getInvoiceDetailData);
    }

    private void addPaymentTransactions(GetInvoiceDetailData getInvoiceDetailData) {
        List<InvoicePaymentTransaction> invoicePaymentTransactions =
                getInvoiceDetailData.getPaymentTransactionsSorted();

        // A null or empty list adds no rows.
        if (invoicePaymentTransactions == null || invoicePaymentTransactions.isEmpty()) {
            return;
        }

        LayoutInflater inflater = getLayoutInflater();
        InvoiceDetailPaymentTransactionBinding paymentTransactionBinding;

        for (InvoicePaymentTransaction paymentTransaction : invoicePaymentTransactions) {
            paymentTransactionBinding = DataBindingUtil.inflate(inflater,
                    R.layout.invoice_detail_payment_transaction, binding.container, true);

            String lastFour = paymentTransaction.getLastFour();
            DateTime updatedDateTime = paymentTransaction.getUpdatedAtDateTime();
            // A transaction with no update time gets an empty date string with no parentheses.
            String dateStr = updatedDateTime != null ? updatedDateTime.toString(INVOICE_DATE_TIME_FORMATTER) : null;
            // The card-specific label is used only when lastFour is exactly 4 characters; any
            // other value falls back to the generic payment label.
            paymentTransactionBinding.setNameStr(lastFour != null && lastFour.length() == 4
                    ? getString(R.string.kPaymentWithCardFormatted, lastFour) : getString(R.string.kPayment));
            paymentTransactionBinding.setValueStr(GeneralUtils.formatPrice(paymentTransaction.getAmount()));
            paymentTransactionBinding.setDateStr(dateStr != null ? "(" + dateStr + ")" : "");
        }
    }

    private void addBalance(GetInvoiceDetailData getInvoiceDetailData) {

        Invoice invoice = getInvoiceDetailData.getInvoice();
        // A balance row appears only for due or paid invoices. The label is "balance due" if due,
        // otherwise "processing" if processing, otherwise "balance", each followed by a colon.
        if (invoice.isDue() || invoice.isPaid()) {
            InvoiceDetailTotalBinding totalBinding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.invoice_detail_total, binding.container, true);
            totalBinding.setNameStr(String.format("%s:",
                    invoice.isDue() ? getString(R.string.kBalanceDue)
                            : (invoice.isProcessing() ? getString(R.string.kProcessing) : getString(R.string.kBalance))));
            // The amount shown is invoiceDue converted to double.
            totalBinding.setValueStr(GeneralUtils.formatPrice(invoice.getInvoiceDue().doubleValue()));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The id is saved so onCreate can restore it and reload the same invoice after recreation.
        outState.putString(EXTRA_INVOICE_ID, invoiceId);
    }
}
