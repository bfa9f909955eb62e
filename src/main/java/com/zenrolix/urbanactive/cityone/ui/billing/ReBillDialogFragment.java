/*
 * Shows a confirmation dialog for paying an invoice's full outstanding amount with the stored
 * payment card. On confirmation it passes the invoice and its formatted amount to the billing view
 * model shared with the host activity. Dependencies are injected in onAttach, the invoice is
 * restored in onCreate, and onViewCreated uses both to fill the text and wire the two buttons.
 */
package com.zenrolix.urbanactive.cityone.ui.billing;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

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

public class ReBillDialogFragment extends GenericMavenDialogFragment {

    private static final String INVOICE = "INVOICE";

    private Invoice invoice;
    private BillingActivityViewModel billingViewModel;

    @Inject
    MyInfoManager myInfoManager;

    @Inject
    CurrencyFormatter currencyFormatter;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * The invoice travels in the arguments bundle under INVOICE so that it is still available when
     * the framework re-creates the fragment.
     */
    public static ReBillDialogFragment newInstance(Invoice invoice) {
        ReBillDialogFragment reBillDialogFragment = new ReBillDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(INVOICE, invoice);
        reBillDialogFragment.setArguments(args);
        return reBillDialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before the view-model lookup below, because that lookup needs
        // viewModelFactory to be set.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // Scoping the lookup to requireActivity() returns the view model instance the activity
        // holds, so the click below reaches that shared instance rather than a private copy.
        billingViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(BillingActivityViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the arguments; if neither holds an invoice, invoice
        // stays null.
        if (savedInstanceState != null && savedInstanceState.containsKey(INVOICE)) {
            invoice = savedInstanceState.getParcelable(INVOICE);
        } else {
            Bundle arguments = getArguments();
            if(arguments != null){
                invoice = arguments.getParcelable(INVOICE);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The card brand and last four digits shown in the message come from the user's stored
        // payment profile.
        GetMyInfoResponse.PaymentProfile paymentProfile = myInfoManager.getInfo().getPaymentProfile();

        String formattedInvoiceDue = currencyFormatter.formatPrice(invoice.getInvoiceDue());
        String paymentMethod = getString(R.string.kPayFullBalance, formattedInvoiceDue,
                paymentProfile.getBrand(), paymentProfile.getLastFour());

        tvTitle.setText(R.string.kPartialConfirmPayment);
        tvMessage.setText(paymentMethod);
        btnPrimary.setText(R.string.kPartialProceedWithPayment);
        btnPrimary.setOnClickListener(view1 -> {
            // The already formatted amount is passed along, so the view model receives the exact
            // string the user saw and confirmed.
            billingViewModel.onProceedWithPaymentClicked(invoice, formattedInvoiceDue);
            dismiss();
        });
        btnSecondary.setText(R.string.kCancel);
        btnSecondary.setOnClickListener(view1 -> dismiss());
    }

}
