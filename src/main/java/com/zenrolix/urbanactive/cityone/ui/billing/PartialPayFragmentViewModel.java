package com.zenrolix.urbanactive.cityone.ui.billing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.models.Invoice;
import com.zenrolix.urbanactive.cityone.utils.CurrencyFormatter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.inject.Inject;

/**
 * Holds the partial amount as formatted text and whether it is acceptable for the current invoice.
 */
public class PartialPayFragmentViewModel extends ViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final PublishSubject<String> showRebillDialogCommand = PublishSubject.create();
    private final MutableLiveData<String> payAmountLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> payAmountValidLiveData = new MutableLiveData<>();
    private final CurrencyFormatter currencyFormatter;
    private Invoice invoice;

    @Inject
    public PartialPayFragmentViewModel(CurrencyFormatter currencyFormatter) {
        this.currencyFormatter = currencyFormatter;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    /**
     * hide() exposes the subject as a plain Observable, so callers cannot push commands into it.
     */
    public Observable<String> showPartialRebillDialogCommand() {
        return showRebillDialogCommand.hide();
    }

    public LiveData<String> currentPayAmount() {
        return payAmountLiveData;
    }

    public LiveData<Boolean> isPayAmountValid() {
        return payAmountValidLiveData;
    }

    /**
     * The dialog receives the unparsed text, not the BigDecimal.
     */
    public void onPayButtonClicked(String value) {
        BigDecimal amount;
        try {
            amount = parsePaymentInput(value);
        } catch (NumberFormatException e) {
            return;
        }
        if (isPaymentValid(invoice, amount)) {
            showRebillDialogCommand.onNext(value);
        }
    }

    /**
     * Strips "$", "," and "." and reads the remaining digits as cents. "$12.34" becomes 1234 at
     * scale 2, i.e. 12.34; typing "12" gives 0.12. Any other character, or nothing left after
     * stripping, makes BigInteger throw NumberFormatException.
     */
    private BigDecimal parsePaymentInput(String value) {
        BigInteger amount = new BigInteger(value.replaceAll("[$,.]", ""));
        return new BigDecimal(amount, 2);
    }

    public void onPayInputChanged(String amount) {
        // Ignores empty text, text with no digits, and text equal to the last formatted value. The
        // last check ends the loop when the fragment writes that value back into the field.
        if (amount.isEmpty() || amount.equals(payAmountLiveData.getValue())) {
            return;
        }

        BigDecimal decimal;
        try {
            decimal = parsePaymentInput(amount);
        } catch (NumberFormatException e) {
            return;
        }
        String formatted = currencyFormatter.formatPrice(decimal);
        payAmountLiveData.setValue(formatted);
        payAmountValidLiveData.setValue(isPaymentValid(invoice, decimal));
    }

    /**
     * checks that the amount is between the minimum partial payment amount and the invoice amount
     *
     * @param amount the amount to check
     * @return true if it is or amount equals the invoice due amount
     */
    private boolean isPaymentValid(Invoice invoice, BigDecimal amount) {
        BigDecimal invoiceDue = invoice.getInvoiceDue();
        // compareTo rather than equals, so 10.0 and 10.00 count as the same amount despite their
        // different scales.
        if (amount.compareTo(invoiceDue) == 0) {
            // if amount is invoice due, return yep
            return true;
        } else {
            // if amount is less than invoice due and at least the minimum partial payment amount
            return amount.compareTo(invoiceDue) < 0 && amount.compareTo(Constants.MINIMUM_PARTIAL_PAYMENT_AMOUNT) >= 0;
        }
    }
}
