/*
 * Confirmation dialog for a partial invoice payment, opened by PartialPayFragment with the invoice
 * and the amount text the user entered. It fills the title, message and two buttons of
 * GenericMavenDialogFragment; the message combines the entered amount, the formatted balance due,
 * and the brand and last four digits of the stored payment profile. Confirming passes the invoice
 * and amount to the activity-scoped BillingActivityViewModel and closes the dialog, so the payment
 * itself happens elsewhere. The invoice and amount survive recreation through the saved-state
 * bundle.
 */
package com.zenrolix.urbanactive.cityone.ui.billing;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.dialog.GenericMavenDialogFragment;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.models.GetMyInfoResponse;
import com.zenrolix.urbanactive.cityone.models.Invoice;
import com.zenrolix.urbanactive.cityone.utils.CurrencyFormatter;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class PartialRebillDialogFragment extends GenericMavenDialogFragment {
    private static final String VALUE = "VALUE";
    private static final String INVOICE = "INVOICE";
    private String value;
    private Invoice invoice;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    CurrencyFormatter currencyFormatter;
    @Inject
    MyInfoManager myInfoManager;

    private BillingActivityViewModel billingViewModel;

    /**
     * The amount is passed as the displayed string, not a number, so the dialog shows exactly what
     * the pay screen held.
     */
    public static PartialRebillDialogFragment newInstance(Invoice invoice, String value) {
        PartialRebillDialogFragment fragment = new PartialRebillDialogFragment();

        Bundle args = new Bundle();
        args.putParcelable(INVOICE, invoice);
        args.putString(VALUE, value);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // Because this view model is looked up on the activity, the confirmation reaches the same
        // instance that PartialPayFragment observes.
        billingViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(BillingActivityViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the arguments bundle.
        if (savedInstanceState != null) {
            invoice = savedInstanceState.getParcelable(INVOICE);
            value = savedInstanceState.getString(VALUE);
        } else {
            Bundle args = getArguments();
            if (args != null) {
                invoice = args.getParcelable(INVOICE);
                value = args.getString(VALUE);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The card brand and last four digits come from the payment profile that MyInfoManager
        // holds.
        GetMyInfoResponse.PaymentProfile paymentProfile = myInfoManager.getInfo().getPaymentProfile();
        tvTitle.setText(R.string.kPartialConfirmPayment);

        // The value is shown as received, while the balance due goes through the formatter.
        String message = getString(R.string.kInvoicePartialPayConfirmationMessage, value,
                currencyFormatter.formatPrice(invoice.getInvoiceDue()), paymentProfile.getBrand(), paymentProfile.getLastFour());
        tvMessage.setText(message);

        btnPrimary.setText(R.string.kPartialProceedWithPayment);
        btnPrimary.setOnClickListener(v -> {
            // The view model is notified before the dialog is dismissed, so the payment request is
            // made even though the dialog closes.
            billingViewModel.onProceedWithPaymentClicked(invoice, value);
            this.dismiss();
        });
        btnSecondary.setText(R.string.kClose);
        // Close only dismisses; nothing is sent to the view model.
        btnSecondary.setOnClickListener(v -> this.dismiss());

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes both fields under the argument keys, so onCreate restores them the same way it
        // reads the arguments.
        outState.putParcelable(INVOICE, invoice);
        outState.putString(VALUE, value);

        super.onSaveInstanceState(outState);
    }
}
