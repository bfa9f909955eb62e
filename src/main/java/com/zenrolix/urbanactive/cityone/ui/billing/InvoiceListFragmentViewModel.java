/*
 * Fetches invoices page by page through BillingInvoiceManager and publishes the result pairs plus
 * empty, refreshing and next-page flags for the list fragment. fetchInvoices toggles the
 * refreshing flag and fetchNextPage toggles nextPageLoading. Both send their result to
 * onInvoiceFetched, which posts the pair and updates the empty flag only on success. Requests are
 * held in one CompositeDisposable that onCleared disposes.
 */
package com.zenrolix.urbanactive.cityone.ui.billing;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrolix.urbanactive.cityone.managers.BillingInvoiceManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.InvoiceListItem;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

import dagger.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class InvoiceListFragmentViewModel extends ViewModel {
    private static final String TAG = "InvoiceListFragmentViewModel";

    private Lazy<ConfigManager> configManagerLazy;
    private Lazy<LogManager> logManagerLazy;
    private Lazy<BillingInvoiceManager> billingInvoiceManagerLazy;
    private CompositeDisposable compositeDisposable;

    private final MutableLiveData<Boolean> emptyLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> refreshingLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> nextPageLoading = new MutableLiveData<>();
    private final MutableLiveData<Pair<List<InvoiceListItem>, Throwable>> invoicesPairLiveData = new MutableLiveData<>();

    @Inject
    InvoiceListFragmentViewModel(Lazy<ConfigManager> configManagerLazy,
                                 Lazy<LogManager> logManagerLazy,
                                 Lazy<BillingInvoiceManager> billingInvoiceManagerLazy) {
        this.configManagerLazy = configManagerLazy;
        this.logManagerLazy = logManagerLazy;
        this.billingInvoiceManagerLazy = billingInvoiceManagerLazy;
        compositeDisposable = new CompositeDisposable();
        // Starting at false makes the fragment show the list and hide the empty text before the
        // first result arrives.
        emptyLiveData.setValue(false);
    }

    MutableLiveData<Boolean> getEmptyLiveData() {
        return emptyLiveData;
    }

    MutableLiveData<Boolean> getRefreshingLiveData() {
        return refreshingLiveData;
    }

    MutableLiveData<Boolean> getNextPageLoading() {
        return nextPageLoading;
    }

    MutableLiveData<Pair<List<InvoiceListItem>, Throwable>> getInvoicesPairLiveData() {
        return invoicesPairLiveData;
    }

    public void fetchInvoices(boolean forceRefresh) {
        // As with the other requests, doOnSubscribe runs on the calling thread, so the call must
        // come from the main thread for setValue to be allowed.
        compositeDisposable.add(billingInvoiceManagerLazy.get()
                .fetchInvoices(forceRefresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> refreshingLiveData.setValue(true))
                .doAfterTerminate(() -> refreshingLiveData.setValue(false))
                .subscribe(this::onInvoiceFetched));
    }

    /**
     * Each request delivers either a list or an error, so exactly one argument is non-null.
     */
    private void onInvoiceFetched(List<InvoiceListItem> invoiceList, Throwable throwable) {
        invoicesPairLiveData.setValue(Pair.create(invoiceList, throwable));
        if (throwable == null) {
            // Example: a null or zero-size list sets empty to true, and three items set it to
            // false; on error the flag keeps its last value.
            emptyLiveData.setValue((invoiceList == null || invoiceList.size() == 0));
        } else {
            LogManager logManager = logManagerLazy.get();
            // The failure goes to the error log and is also written as a stored error log entry.
            logManager.e2(TAG, "Failed to fetch invoices: " + throwable.getMessage());
            logManager.writeLog(new LogEntry(this, LogManager.LogType.LogTypeError, "Attempt to retrieve invoices failed with error: " + throwable.getMessage()));
            // The fragment shows the empty state for an error only if no items are loaded.
        }
    }

    /**
     * Sets nextPageLoading while the request runs. The result goes through the same handler
     * as the first load, and the refreshing flag is left as it is.
     */
    void fetchNextPage() {
        compositeDisposable.add(billingInvoiceManagerLazy.get()
                .fetchNextPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> nextPageLoading.setValue(true))
                .doAfterTerminate(() -> nextPageLoading.setValue(false))
                .subscribe(this::onInvoiceFetched));
    }

    @Override
    protected void onCleared() {
        // Disposing drops any pending first or next-page request, so no callback sets LiveData
        // after the view model is cleared.
        GeneralUtils.dispose(compositeDisposable);
        super.onCleared();
    }
}
