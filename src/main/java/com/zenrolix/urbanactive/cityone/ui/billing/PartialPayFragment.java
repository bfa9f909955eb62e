/*
 * Screen for paying part of an invoice. The user types an amount, and the fragment forwards it to
 * PartialPayFragmentViewModel to be reformatted and validated. Tapping pay asks that view model to
 * emit an event that opens PartialRebillDialogFragment for confirmation. Injection and view model
 * lookup happen in onAttach, before onCreate reads the invoice argument and wires observers on the
 * activity-scoped BillingActivityViewModel. Those observers touch binding, which is only set in
 * onCreateView, so they rely on LiveData delivering values no earlier than the STARTED state. The
 * rebill event subscription lives from onStart to onStop.
 */
package com.zenrolix.urbanactive.cityone.ui.billing;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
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
import com.zenrolix.urbanactive.cityone.databinding.FragmentInvoicePartialPayBinding;
import com.zenrolix.urbanactive.cityone.models.Invoice;
import com.zenrolix.urbanactive.cityone.utils.CurrencyFormatter;
import com.zenrolix.urbanactive.cityone.views.TextWatcherAdapter;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class PartialPayFragment extends Fragment {
    private static final String TAG = "PartialPayFragment";
    /**
     * Key shared by the arguments bundle and the saved-state bundle, so either can be read the
     * same way.
     */
    private static final String EXTRA_INVOICE = TAG + "extra.invoice";
    private static final String REBILL_DIALOG = "REBILL_DIALOG";

    /**
     * Holds the rebill event subscription: it is cleared in onStop so it can be re-added in
     * onStart, and disposed for good in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private FragmentInvoicePartialPayBinding binding;
    private BillingActivityViewModel billingViewModel;
    private PartialPayFragmentViewModel viewModel;
    private Invoice invoice;

    @Inject
    MavenViewModelFactory viewModelFactory;
    @Inject
    CurrencyFormatter currencyFormatter;

    /**
     * The invoice travels as a Parcelable argument, so it is still available when the system
     * recreates the fragment.
     */
    public static Fragment newInstance(Invoice invoice) {
        Fragment fragment = new PartialPayFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_INVOICE, invoice);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection must come first because the ViewModelProviders lookups below need
        // viewModelFactory.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // Scoped to the activity, so this view model is shared with other fragments of the same
        // activity, including PartialRebillDialogFragment; the next line's view model is scoped to
        // this fragment alone.
        billingViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(BillingActivityViewModel.class);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PartialPayFragmentViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // A missing bundle or invoice fails fast, since both the view model and the view need the
        // invoice.
        if (args == null) {
            throw new IllegalArgumentException("No arguments provided for partial pay");
        }
        invoice = args.getParcelable(EXTRA_INVOICE);
        if (invoice == null) {
            throw new IllegalArgumentException("No invoice provided for partial pay");
        }

        viewModel.setInvoice(invoice);

        // Comparing against Boolean.TRUE makes a null value count as false rather than throwing on
        // unboxing.
        billingViewModel.isRefreshing().observe(this, loading -> {
            binding.swipeRefreshLayout.setRefreshing(loading == Boolean.TRUE);
        });

        billingViewModel.isPayButtonEnabled().observe(this, enabled -> {
            enablePayButton(enabled == Boolean.TRUE);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_partial_pay, container, false);

        // Prefers the saved copy and falls back to the argument; if neither holds one, invoice
        // keeps the value that onCreate set.
        if (savedInstanceState != null) {
            invoice = savedInstanceState.getParcelable(EXTRA_INVOICE);
        } else if (getArguments() != null) {
            invoice = getArguments().getParcelable(EXTRA_INVOICE);
        }
        // The hint shows only the currency symbol, and the balance-due label uses the same
        // formatting as the amounts the view model writes back.
        binding.partialPayAmountInput.setHint(currencyFormatter.getCurrencySymbol());
        binding.partialPayBalanceDueValueTextView.setText(currencyFormatter.formatPrice(invoice.getInvoiceDue()));
        binding.partialPayButton.setOnClickListener(v -> onPayPartialBalanceClicked());
        setUpPaymentInput();

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stored under the argument key so that onCreateView can read either bundle alike.
        outState.putParcelable(EXTRA_INVOICE, invoice);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each emitted string is the amount text the user confirmed, and it becomes the dialog's
        // displayed amount; results are moved to the main thread before the dialog is shown.
        disposables.add(
                viewModel.showPartialRebillDialogCommand()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(value -> PartialRebillDialogFragment.newInstance(invoice, value)
                                .show(getFragmentManager(), REBILL_DIALOG)));
    }

    @Override
    public void onStop() {
        // clear() drops the subscription but leaves the container usable for the next onStart,
        // whereas dispose() in onDestroy does not.
        disposables.clear();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    private void enablePayButton(boolean enable) {
        binding.partialPayButton.setEnabled(enable);
    }

    private void onPayPartialBalanceClicked() {
        // Sends the raw text, currency marks included; the view model parses and validates it
        // again before asking for confirmation.
        String value = binding.partialPayAmountInput.getText().toString();
        viewModel.onPayButtonClicked(value);
    }

    private void setUpPaymentInput() {
        // Every edit goes to the view model, which posts a formatted amount back through
        // currentPayAmount.
        binding.partialPayAmountInput.addTextChangedListener(payInputWatcher);
        viewModel.currentPayAmount().observe(this, currentValue -> {
            if (currentValue == null) return;
            // The watcher is detached while the formatted text is written, so setText does not
            // feed a second edit event straight back into the view model.
            binding.partialPayAmountInput.removeTextChangedListener(payInputWatcher);
            binding.partialPayAmountInput.setText(currentValue);
            // Keeps the cursor after the last character so that typing continues at the end.
            binding.partialPayAmountInput.setSelection(currentValue.length());
            binding.partialPayAmountInput.addTextChangedListener(payInputWatcher);
        });
        viewModel.isPayAmountValid().observe(this, isValid -> {
            // Valid input clears the red tint and enables pay, while anything else, including
            // null, tints the field red and disables pay; the isPayButtonEnabled observer also
            // sets this button, so whichever fires last decides its state.
            if (isValid == Boolean.TRUE) {
                binding.partialPayAmountInput.setBackgroundTintList(null);
                binding.partialPayAmountInput.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_light_black));
                enablePayButton(true);
            } else {
                binding.partialPayAmountInput.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.accent_red)));
                binding.partialPayAmountInput.setTextColor(ContextCompat.getColor(requireContext(), R.color.accent_red));
                enablePayButton(false);
            }
        });
    }

    /**
     * Held as a field so the same instance can be removed and re-added around programmatic text
     * updates.
     */
    private final TextWatcherAdapter payInputWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            viewModel.onPayInputChanged(s.toString());
        }
    };
}
