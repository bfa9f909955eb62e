/*
 * Turns billing user actions into one-shot commands and exposes progress state as LiveData. Click
 * handlers push values into PublishSubjects, which are exposed as read-only Observables that
 * BillingActivity subscribes to while resumed. onProceedWithPaymentClicked sends a rebill request,
 * reflects its progress in the refreshing and pay-button LiveData, and then emits navigation,
 * refresh or error commands. The ViewModel owns these request subscriptions and disposes them in
 * onCleared.
 */
package com.zenrolix.urbanactive.cityone.ui.billing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.models.Invoice;
import com.zenrolix.urbanactive.cityone.models.InvoiceListItem;
import com.zenrolix.urbanactive.cityone.models.InvoiceRebill;
import com.zenrolix.urbanactive.cityone.utils.Irrelevant;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;

import javax.inject.Inject;

public class BillingActivityViewModel extends ViewModel {

    /**
     * PublishSubjects keep no past values, so a command emitted while nothing is subscribed is
     * dropped rather than queued.
     */
    private final PublishSubject<Irrelevant> showErrorDialogCommand = PublishSubject.create();
    private final PublishSubject<String> showInvoiceDetailSubject = PublishSubject.create();
    private final PublishSubject<Invoice> showPartialPaySubject = PublishSubject.create();

    private final PublishSubject<Irrelevant> goBackToInvoiceDetailCommand = PublishSubject.create();
    private final PublishSubject<Irrelevant> refreshInvoiceDetailCommand = PublishSubject.create();

    private final MutableLiveData<Boolean> refreshingLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> payButtonEnabledLiveData = new MutableLiveData<>();

    private final Lazy<GMApi> gmApi;
    private final Lazy<MyInfoManager> infoManager;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public BillingActivityViewModel(Lazy<GMApi> gmApi, Lazy<MyInfoManager> infoManager) {
        this.gmApi = gmApi;
        this.infoManager = infoManager;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing here means an unfinished rebill never reaches the LiveData or subjects after
        // the ViewModel is gone.
        disposables.clear();
    }

    public void onInvoiceListItemClicked(InvoiceListItem invoiceListItem) {
        showInvoiceDetailSubject.onNext(invoiceListItem.getInvoiceId());
    }

    public void onPartialPayButtonClicked(Invoice invoice) {
        showPartialPaySubject.onNext(invoice);
    }

    public Observable<String> getShowInvoiceDetailCommand() {
        // hide() stops subscribers from casting back to the subject and emitting commands
        // themselves.
        return showInvoiceDetailSubject.hide();
    }

    public Observable<Invoice> getShowPartialPayCommand() {
        return showPartialPaySubject.hide();
    }

    public LiveData<Boolean> isRefreshing() {
        return refreshingLiveData;
    }

    public LiveData<Boolean> isPayButtonEnabled() {
        return payButtonEnabledLiveData;
    }

    public Observable<Irrelevant> goBackToInvoiceDetailCommand() {
        return goBackToInvoiceDetailCommand.hide();
    }

    public Observable<Irrelevant> refreshInvoiceDetailCommand() {
        return this.refreshInvoiceDetailCommand.hide();
    }

    public Observable<Irrelevant> showErrorDialogCommand() {
        return showErrorDialogCommand.hide();
    }

    /**
     * Strips "$", "," and "." and reads the remaining digits as an int: for example, "$1,234.56"
     * gives 123456. Any other character, or nothing left after stripping, throws
     * NumberFormatException.
     */
    private int parsePaymentInput(String input) {
        String amount = input.replaceAll("[$,.]", "");
        return Integer.valueOf(amount);
    }

    void onProceedWithPaymentClicked(Invoice invoice, String payAmount) {
        String invoiceId = invoice.getId();
        String guid = infoManager.get().getInfo().getGuid();
        // Paying the full due amount sends no explicit amount
        Integer amountToPay = new BigDecimal(payAmount.replaceAll("[$,]", "")).compareTo(invoice.getInvoiceDue()) == 0 ? null : Integer.valueOf(parsePaymentInput(payAmount));
        // With "$1,234.56" and a due of 1234.56, compareTo ignores scale and matches, so null is
        // sent. With "$500.00", 50000 is sent. A non-numeric payAmount throws before any request
        // is made.
        disposables.add(gmApi.get().partialRebillInvoice(guid, invoiceId, new InvoiceRebill(invoiceId, amountToPay))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // This hook runs on the calling thread and setValue needs the main thread, so
                    // callers must be on it. Disabling the pay button blocks a second request
                    // while one is in flight.
                    payButtonEnabledLiveData.setValue(false);
                    refreshingLiveData.setValue(true);
                })
                .doAfterTerminate(() -> refreshingLiveData.setValue(false))
                .subscribe((response, error) -> {
                    // A null response, or one whose isSuccess is false, counts as a failure just
                    // as an error does.
                    if (response != null && response.isSuccess() && error == null) {
                        payButtonEnabledLiveData.setValue(false);
                        goBackToInvoiceDetailCommand.onNext(Irrelevant.INSTANCE);
                        refreshInvoiceDetailCommand.onNext(Irrelevant.INSTANCE);
                    } else {
                        // Partial pay is popped before the error dialog is requested, and the pay
                        // button is enabled again so the user can retry.
                        goBackToInvoiceDetailCommand.onNext(Irrelevant.INSTANCE);
                        showErrorDialogCommand.onNext(Irrelevant.INSTANCE);
                        payButtonEnabledLiveData.setValue(true);
                    }
                }));

    }

}
