package com.zenrolix.urbanactive.cityone.managers;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.models.GetInvoiceDetailData;
import com.zenrolix.urbanactive.cityone.models.InvoiceListItem;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

import dagger.Lazy;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A {@link Singleton} to manage all {@link com.zenrolix.urbanactive.cityone.models.InvoiceListItem}s.
 * <p>
 * This class assumes that it will be the only class responsible for updating the {@link com.zenrolix.urbanactive.cityone.models.InvoiceListItem} list and making
 * sure the data is always up-to-date or consistent.
 */
@Singleton
public class BillingInvoiceManager {

    private static final String TAG = BillingInvoiceManager.class.getName();
    /**
     * Two minutes: 1000 * 60 = 60000 as an int, then * 2L gives 120000L ms, so the product is a
     * long before it is boxed to Long.
     */
    private static final Long REFRESH_LIST_TIMEOUT = 1000 * 60 * 2L;
    private static final int PAGE_COUNT = 200;

    //keep track of timestamps (epoch milliseconds) in order to control refresh logic for list in memory
    private static final Map<String, Long> inMemoryTimeStamps = Collections.synchronizedMap(new HashMap<>());

    /**
     * Guarded by locking on itself. Callers receive this list itself, not a copy, so later appends
     * and clears show up in lists already handed out.
     */
    private final List<InvoiceListItem> invoiceListItems = new ArrayList<>();
    private final Map<String, GetInvoiceDetailData> invoiceDetailItems = new HashMap<>();
    /**
     * Starts true so the first fetchInvoices call always goes to the network. Only a successful
     * list fetch clears it; setDirty and reset set it again.
     */
    private boolean isDirty = true;
    /**
     * Instance of the api provider {@link GMApi}
     */
    private Lazy<GMApi> gmApi;
    /**
     * Instance of the logging manager {@link LogManager}
     */
    private Lazy<LogManager> logManager;
    /**
     * Instance of the configManager {@link ConfigManager}
     */
    private Lazy<ConfigManager> configManager;

    private Lazy<MyInfoManager> myInfoManagerLazy;

    private volatile int page = 1;
    private volatile boolean isLoading = false;
    private volatile boolean pageLock = false;

    /**
     * Constructor for {@link Singleton} injection
     *
     * @param gmApi             - {@link Lazy} api provider
     * @param logManager        - {@link Lazy} logging manager
     * @param configManager     - {@link Lazy} config manager
     * @param myInfoManagerLazy - {@link Lazy} user info manager
     */
    @Inject
    public BillingInvoiceManager(Lazy<GMApi> gmApi, Lazy<LogManager> logManager, Lazy<ConfigManager> configManager, Lazy<MyInfoManager> myInfoManagerLazy) {
        this.gmApi = gmApi;
        this.logManager = logManager;
        this.configManager = configManager;
        this.myInfoManagerLazy = myInfoManagerLazy;
    }


    /**
     * Internal method to make the invoice request and return the resulting list.
     *
     * @return response.data of <b>status is success</b> or error if <b>status is error</b>
     */
    private Single<List<InvoiceListItem>> fetchInvoicesRequest() {
        // isLoading stays true from subscription until termination or disposal, so
        // canFetchNextPage refuses overlapping page requests.
        final int requestPage = page;
        return myInfoManagerLazy.get().fetchAndReturnMyInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> isLoading = true)
                .doFinally(() -> isLoading = false)
                .flatMap(myInfoResponse -> gmApi.get()
                        .getInvoices(myInfoResponse.getGuid(), requestPage, PAGE_COUNT, configManager.get().isGigMode() ? Constants.PROGRAM_TYPE_GIG : Constants.PROGRAM_TYPE_MAVEN, InvoiceListItemSort.newest.name()))
                .flatMap(response -> {
                    synchronized (invoiceListItems) {
                        if (requestPage != page) {
                            // Paging moved on while this page loaded, so its results are not applied.
                            return Single.fromCallable(() -> invoiceListItems);
                        }
                        if (response != null && response.isSuccess()) {
                            // Page 1 replaces the list; later pages append to it.
                            if (page == 1) {
                                invoiceListItems.clear();
                            }

                            // Null data means there are no more pages. Step back so page names the
                            // last page that loaded, and lock paging.
                            if (response.getData() == null) {
                                if (page > 1) {
                                    page--;
                                }
                                pageLock = true;
                            } else {
                                // Example: page 2 with PAGE_COUNT 200 covers 400 items, so a total
                                // count of 400 or less marks this page as the last one.
                                if ((page * PAGE_COUNT) >= response.getData().getTotalCount()) {
                                    pageLock = true;
                                }
                                for (InvoiceListItem item : response.getData().getInvoices()) {
                                    // Items already present (by equals) are skipped, so refetching
                                    // an overlapping page adds no duplicates.
                                    if (!invoiceListItems.contains(item)) {
                                        invoiceListItems.add(item);
                                    }
                                }
                            }
                            return Single.fromCallable(() -> invoiceListItems);
                        }
                        // On failure the list, page and pageLock stay as they were.
                        return Single.error(new Throwable(response == null ? "Invoice List Response was null" : "Invoice List Response status was: " + response.getStatus()));
                    }
                })
                .doOnSuccess(invoiceListItems -> {
                    // The timestamp and the clean flag change only on success, so after a failed
                    // request the next fetchInvoices call can retry.
                    addInMemoryTimeStamp(TAG, System.currentTimeMillis());
                    isDirty = false;
                });
    }

    /**
     * Method to load {@link #invoiceListItems}.
     *
     * @param force if TRUE, then data is refreshed in-memory
     * @return {@link Single} emitting the invoice list
     */
    public Single<List<InvoiceListItem>> fetchInvoices(boolean force) {
        synchronized (invoiceListItems) {
            if (!force && !isDirty) {
                if (!invoiceListItems.isEmpty()) {
                    // getInMemoryTimeStamp returns 0 for a missing key, so a list with no
                    // timestamp always counts as stale.
                    if (System.currentTimeMillis() - getInMemoryTimeStamp(TAG) > REFRESH_LIST_TIMEOUT) {
                        // The refresh runs in the background and fills this same list in place.
                        // This call returns the cached list at once and does not wait.
                        fetchInvoicesRequest()
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .subscribe((invoice, error) -> logManager.get().d2(TAG,
                                        new StringBuilder("Background invoice list refresh, status: ")
                                                .append(invoice != null ? "success" : "error")
                                                .toString()));
                    }
                    return Single.fromCallable(() -> invoiceListItems);
                }
            }
            // Every other case restarts at page 1 with paging unlocked, so the first page clears
            // the list.
            page = 1;
            pageLock = false;
            return fetchInvoicesRequest();
        }

    }

    public Single<List<InvoiceListItem>> fetchNextPage() {
        return Single.defer(() -> {
            synchronized (invoiceListItems) {
                if (canFetchNextPage()) {
                    // The page advances before the request. A page with null data is stepped back in
                    // fetchInvoicesRequest.
                    page++;
                    isLoading = true;
                    return fetchInvoicesRequest();
                }
                return Single.fromCallable(() -> invoiceListItems);
            }
        });

    }

    /**
     * Fetch invoice details
     *
     * @param invoiceId the ID of the invoice to fetch
     * @param force     if TRUE, the cached details are ignored and fetched again
     * @return {@link Single}{@link GetInvoiceDetailData} - the thing requested
     */
    public Single<GetInvoiceDetailData> fetchInvoiceDetails(String invoiceId, boolean force) {

        synchronized (invoiceDetailItems) {
            // Cached details count only while the list is not dirty, so setDirty also invalidates
            // them. The map lookup runs at subscription time.
            if (!force && !isDirty && invoiceDetailItems.containsKey(invoiceId)) {
                return Single.fromCallable(() -> invoiceDetailItems.get(invoiceId));
            }

            return myInfoManagerLazy.get().fetchAndReturnMyInfo()
                    .subscribeOn(Schedulers.io())
                    .flatMap(myInfoResponse -> gmApi.get().getInvoiceById(invoiceId, myInfoResponse.getGuid()))
                    .flatMap(response -> {
                        if (response != null && response.isSuccess()) {
                            synchronized (invoiceDetailItems) {
                                // Stored before emitting, so the next non-forced call uses the
                                // cache.
                                invoiceDetailItems.put(invoiceId, response.getData());
                            }
                            return Single.fromCallable(response::getData);
                        }
                        return Single.error(new Throwable(response == null ? "Invoice Detail Response was null" : "Invoice Detail Response status was: " + response.getStatus()));
                    })
                    .doOnError(throwable -> logManager.get().e2(TAG, "Failed to fetch Invoice Details(ID#: " + invoiceId + "): " + throwable.getMessage()));

        }
    }

    /**
     * Add a millisecond time stamp for a given key
     *
     * @param key       a key to identify the object who you want to track the in memory timestamp against
     * @param timeStamp A timestamp in milliseconds
     */
    public void addInMemoryTimeStamp(String key, Long timeStamp) {
        // Null or empty keys and null timestamps are ignored without error.
        if (!GeneralUtils.isNullOrEmpty(key) && timeStamp != null) {
            synchronized (inMemoryTimeStamps) {
                inMemoryTimeStamps.put(key, timeStamp);
            }
        }
    }

    /**
     * get an in memory time stamp associated with the given key
     *
     * @param key the key used to retrieve the associated timestamp
     * @return the timestamp or zero if the key is not found
     */
    public long getInMemoryTimeStamp(String key) {
        // Locking makes the containsKey/get pair atomic. Without the check, unboxing the null for
        // a missing key would throw.
        synchronized (inMemoryTimeStamps) {
            if (inMemoryTimeStamps.containsKey(key)) {
                return inMemoryTimeStamps.get(key);
            } else {
                return 0;
            }
        }
    }

    /**
     * Remove the in-memory time stamp of the given key
     *
     * @param key a key to identify the object who you want to remove in memory timestamp
     */
    public void removeInMemoryTimeStamp(String key) {
        if (!GeneralUtils.isNullOrEmpty(key)) {
            inMemoryTimeStamps.remove(key);
        }
    }

    /**
     * Set the dirty flag for the invoice data and clear the cached data.
     *
     * The next time data is requested it will be fetched again.
     */
    public void setDirty() {
        synchronized (invoiceListItems) {
            invoiceListItems.clear();
        }
        synchronized (invoiceDetailItems) {
            invoiceDetailItems.clear();
        }
        // Both caches are emptied before the flag is set, so the next list or detail request goes
        // to the network.
        isDirty = true;
    }

    /**
     * Checks that no request is running and the last page has not been reached yet
     *
     * @return if the {@link #fetchInvoicesRequest()} is allowed to be called
     */
    public boolean canFetchNextPage() {
        return !isLoading && !pageLock;
    }

    /**
     * Resets the {@link InvoiceListItem} list and the cached invoice details
     */
    public void reset() {
        // Unlike setDirty, this also rewinds paging. isLoading is left to the running request.
        synchronized (invoiceListItems) {
            this.invoiceListItems.clear();
            pageLock = false;
            page = 1;
        }
        synchronized (invoiceDetailItems) {
            this.invoiceDetailItems.clear();
        }
        isDirty = true;
    }

    /**
     * Control the server-side data sort for the {@link InvoiceListItem} list
     */
    private enum InvoiceListItemSort {
        /**
         * The constant's name is sent to the API as the sort value; only newest is used here.
         */
        newest, oldest
    }
}
