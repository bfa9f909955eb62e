/*
 * Loads one invoice's details and lets the user ask for it to be rebilled, publishing each outcome
 * as LiveData for the fragment to observe. setInvoiceId must be called first, because
 * getInvoiceDetail and rebillInvoice both send the stored id. getInvoiceDetail keeps the fetched
 * invoice and derives the processing, pay-button and payment-profile flags from it. rebillInvoice
 * sends the rebill request and re-enables the pay button unless the response reports success. Both
 * requests run on the IO scheduler, deliver on the main thread, share the refreshing flag, and are
 * held in one CompositeDisposable that onCleared disposes.
 */
package com.zenrolix.urbanactive.cityone.ui.billing;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.BillingInvoiceManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.models.GetInvoiceDetailData;
import com.zenrolix.urbanactive.cityone.models.Invoice;
import com.zenrolix.urbanactive.cityone.models.PostReBillInvoiceResponse;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class InvoiceDetailFragmentViewModel extends ViewModel {
    private static final String TAG = "InvoiceDetailVM";

    private Lazy<LogManager> logManagerLazy;
    private Lazy<GMApi> gmApiLazy;
    private Lazy<BillingInvoiceManager> billingInvoiceManagerLazy;
    private Lazy<MyInfoManager> myInfoManagerLazy;
    private CompositeDisposable compositeDisposable;

    /**
     * A PublishSubject emits only to observers subscribed at the moment of onNext, so a pay click
     * is lost if nothing is listening yet.
     */
    private final PublishSubject<Invoice> showRebillDialogCommand = PublishSubject.create();

    /**
     * Stays null until a detail fetch succeeds, and is replaced on each later success.
     */
    private Invoice invoice;
    /**
     * Both network calls read this value, so it has to be set before either one starts.
     */
    private String invoiceId;

    @Inject
    InvoiceDetailFragmentViewModel(Lazy<LogManager> logManagerLazy,
                                   Lazy<BillingInvoiceManager> billingInvoiceManagerLazy,
                                   Lazy<GMApi> gmApiLazy,
                                   Lazy<MyInfoManager> myInfoManagerLazy) {
        this.logManagerLazy = logManagerLazy;
        this.gmApiLazy = gmApiLazy;
        this.billingInvoiceManagerLazy = billingInvoiceManagerLazy;
        this.myInfoManagerLazy = myInfoManagerLazy;
        compositeDisposable = new CompositeDisposable();
    }

    private final MutableLiveData<Boolean> isPaymentProcessing = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isPaymentProfileVisible = new MutableLiveData<>();
    private final MutableLiveData<Boolean> refreshingLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isPayFullBalanceButtonEnabled = new MutableLiveData<>();
    private final MutableLiveData<Pair<PostReBillInvoiceResponse, Throwable>> reBillResponsePairLiveData = new MutableLiveData<>();
    private final MutableLiveData<Pair<GetInvoiceDetailData, Throwable>> invoiceResponsePairLiveData = new MutableLiveData<>();

    MutableLiveData<Boolean> isPayFullBalanceButtonEnabled() {
        return isPayFullBalanceButtonEnabled;
    }

    MutableLiveData<Pair<GetInvoiceDetailData, Throwable>> getInvoiceResponsePairLiveData() {
        return invoiceResponsePairLiveData;
    }

    public void getInvoiceDetail() {
        // doOnSubscribe runs on the thread that calls subscribe, not the main-thread scheduler, so
        // this method must be called from the main thread for setValue to be allowed.
        compositeDisposable.add(billingInvoiceManagerLazy.get()
                .fetchInvoiceDetails(invoiceId, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> refreshingLiveData.setValue(true))
                .doAfterTerminate(() -> refreshingLiveData.setValue(false))
                .subscribe((getInvoiceDetailResponse, throwable) -> {
                    // The pair is posted before the flags change, so observers get it on failure
                    // too; on failure first is null and second holds the error.
                    invoiceResponsePairLiveData.setValue(Pair.create(getInvoiceDetailResponse, throwable));
                    if (throwable != null) {
                        logManagerLazy.get().e2(TAG, throwable);
                    } else {
                        invoice = getInvoiceDetailResponse.getInvoice();
                        // Example: a processing invoice that is also due gives processing true,
                        // the pay button disabled and the payment profile shown.
                        isPaymentProcessing.setValue(invoice.isProcessing());
                        isPayFullBalanceButtonEnabled.setValue(!invoice.isProcessing());
                        isPaymentProfileVisible.setValue(invoice.isDue());
                    }
                }));
    }

    @Override
    protected void onCleared() {
        // Disposing drops any request still running, so no callback sets LiveData after the view
        // model is cleared.
        GeneralUtils.dispose(compositeDisposable);
        super.onCleared();
    }

    void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    /**
     * The answer comes from the last posted pair, not the invoice field: false before any load or
     * after a failed load, otherwise the loaded invoice's due flag.
     */
    boolean needRebill() {
        Pair<GetInvoiceDetailData, Throwable> pair = invoiceResponsePairLiveData.getValue();
        if (pair == null || pair.first == null)
            return false;
        return pair.first.getInvoice().isDue();
    }

    /**
     * The request carries the user's guid from MyInfoManager along with the stored invoice id.
     */
    void rebillInvoice() {
        compositeDisposable.add(gmApiLazy.get()
                .rebillInvoice(myInfoManagerLazy.get().getInfo().getGuid(), invoiceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The button is disabled as soon as the request starts, which blocks repeat
                    // taps while it runs.
                    isPayFullBalanceButtonEnabled.setValue(false);
                    refreshingLiveData.setValue(true);
                })
                .doAfterTerminate(() -> refreshingLiveData.setValue(false))
                .subscribe((postReBillInvoiceResponse, throwable) -> {
                    reBillResponsePairLiveData.setValue(Pair.create(postReBillInvoiceResponse, throwable));
                    // Example: an error, a null response or isSuccess false re-enables the button
                    // so the user can retry; only a successful response leaves it disabled.
                    if (throwable == null) {
                        if (postReBillInvoiceResponse == null || !postReBillInvoiceResponse.isSuccess())
                            isPayFullBalanceButtonEnabled.setValue(true);
                        else
                            isPayFullBalanceButtonEnabled.setValue(false);
                    } else {
                        isPayFullBalanceButtonEnabled.setValue(true);
                    }
                }));
    }

    MutableLiveData<Boolean> getRefreshingLiveData() {
        return refreshingLiveData;
    }

    MutableLiveData<Pair<PostReBillInvoiceResponse, Throwable>> getReBillResponsePairLiveData() {
        return reBillResponsePairLiveData;
    }

    Observable<Invoice> showRebillDialogCommand() {
        // hide() returns a plain Observable, so subscribers cannot push values into the subject.
        return showRebillDialogCommand.hide();
    }

    public void onPayButtonClicked() {
        // Sends the invoice from the last successful load, or null if no load has succeeded.
        showRebillDialogCommand.onNext(invoice);
    }

    public LiveData<Boolean> isPaymentProcessingVisible() {
        return isPaymentProcessing;
    }

    public LiveData<Boolean> isPaymentProfileVisible() {
        return isPaymentProfileVisible;
    }
}
