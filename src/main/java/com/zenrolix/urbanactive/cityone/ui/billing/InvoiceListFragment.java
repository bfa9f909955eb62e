/*
 * Shows the user's invoices as a paged, date-sorted RecyclerView with pull-to-refresh colors and
 * an empty-state text, driven by InvoiceListFragmentViewModel. Dependencies are injected in
 * onAttach, where both view models are built. onCreateView wires observers to the view lifecycle,
 * onStart asks for invoices each time the fragment becomes visible, and scrolling near the end
 * requests the next page. Item clicks go to the activity-scoped BillingActivityViewModel.
 */
package com.zenrolix.urbanactive.cityone.ui.billing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FragmentInvoiceListBinding;
import com.zenrolix.urbanactive.cityone.managers.BillingInvoiceManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.models.InvoiceListItem;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.views.recyclable.RecyclerViewHeaderDecoration;
import com.zenrolix.urbanactive.cityone.views.viewmodels.MavenViewModelFactory;

import dagger.Lazy;
import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class InvoiceListFragment extends Fragment implements OnInvoiceItemClickListener {
    private static final String TAG = "InvoiceListFragment";

    private FragmentInvoiceListBinding binding;
    private InvoiceListFragmentViewModel invoiceListViewModel;
    private BillingActivityViewModel billingViewModel;
    private InvoiceAdaptor invoiceAdaptor;

    @Inject
    MavenViewModelFactory viewModelFactory;
    @Inject
    Lazy<LogManager> logManager;
    @Inject
    Lazy<BillingInvoiceManager> billingInvoiceManager;

    public static InvoiceListFragment newInstance() {
        return new InvoiceListFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach and before the view models are built, because both
        // lookups below need viewModelFactory.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // This view model is scoped to the fragment, while the billing one is scoped to the
        // activity, so the same instance is returned to other callers in that activity.
        invoiceListViewModel = ViewModelProviders.of(this, viewModelFactory).get(InvoiceListFragmentViewModel.class);
        billingViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(BillingActivityViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_list, container, false);
        binding.setViewModel(invoiceListViewModel);

        binding.swipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.refresh_colors));
        binding.invoiceRecyclerview.setHasFixedSize(true);
        binding.invoiceRecyclerview.setLayoutManager(new LinearLayoutManager(requireContext()));
        invoiceAdaptor = new InvoiceAdaptor(this);
        // Stable ids require the adaptor to return a unique getItemId for each item.
        invoiceAdaptor.setHasStableIds(true);
        binding.invoiceRecyclerview.setAdapter(invoiceAdaptor);
        binding.invoiceRecyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only pages while the manager reports more pages and the layout manager is
                // linear, since the cast below depends on it.
                if (billingInvoiceManager.get().canFetchNextPage()
                        && binding.invoiceRecyclerview.getLayoutManager() instanceof LinearLayoutManager) {
                    // Example: with 20 items, a last visible position of 17 leaves 3, so nothing
                    // is fetched; position 18 leaves 2, so the next page is requested.
                    int remainingItem = invoiceAdaptor.getItemCount()
                            - ((LinearLayoutManager) binding.invoiceRecyclerview.getLayoutManager())
                            .findLastVisibleItemPosition();
                    if (remainingItem < 3)
                        invoiceListViewModel.fetchNextPage();
                }
            }
        });
        // The decoration is given the adaptor, so headers follow the adaptor's current items.
        binding.invoiceRecyclerview.addItemDecoration(new RecyclerViewHeaderDecoration(invoiceAdaptor));

        // A null emptiness value hides both the list and the empty text.
        invoiceListViewModel.getEmptyLiveData().observe(getViewLifecycleOwner(), invoiceEmpty -> {
            if (invoiceEmpty != null) {
                onInvoiceEmpty(invoiceEmpty);
            } else {
                binding.invoiceRecyclerview.setVisibility(View.INVISIBLE);
                binding.emptyText.setVisibility(View.INVISIBLE);
            }
        });

        invoiceListViewModel.getRefreshingLiveData().observe(getViewLifecycleOwner(), refreshing -> {
            // A null value counts as not refreshing.
            binding.swipeRefreshLayout.setRefreshing(refreshing != null && refreshing);
        });

        invoiceListViewModel.getNextPageLoading().observe(getViewLifecycleOwner(), isNextPageLoading -> {
            // The identity check matches the boxed true the view model sets. Posting runs
            // addLoading on a later pass of the main loop instead of inside the current callback.
            if (isNextPageLoading == Boolean.TRUE)
                binding.invoiceRecyclerview.post(invoiceAdaptor::addLoading);
        });

        invoiceListViewModel.getInvoicesPairLiveData().observe(getViewLifecycleOwner(), pair -> {
            if (pair == null)
                return;
            // On error a toast is shown, and the empty state only if no items are loaded. The
            // adaptor keeps the items it already had.
            if (pair.second != null) {
                GeneralUtils.showToast(R.string.kErrorTryAgain);
                if (invoiceAdaptor.getItemCount() == 0)
                    onInvoiceEmpty(true);
            } else {
                if (pair.first != null) {
                    // Sorting a copy leaves the list held by the LiveData pair in its original
                    // order.
                    List<InvoiceListItem> invoiceList = new ArrayList<>(pair.first);
                    Collections.sort(invoiceList, InvoiceListItem.DATE_COMPARATOR);
                    invoiceAdaptor.setInvoices(invoiceList);
                    // The whole list is redrawn, since setInvoices replaces every item.
                    invoiceAdaptor.notifyDataSetChanged();
                }
            }
        });
        return binding.getRoot();
    }

    private void onInvoiceEmpty(Boolean invoiceEmpty) {
        // The Boolean is unboxed, so callers must pass a non-null value; both callers here do.
        binding.invoiceRecyclerview.setVisibility(invoiceEmpty ? View.INVISIBLE : View.VISIBLE);
        binding.emptyText.setVisibility(invoiceEmpty ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start with forceRefresh false, so returning to the fragment asks for
        // invoices again, and the manager decides how that request is served.
        invoiceListViewModel.fetchInvoices(false);
    }

    @Override
    public void onItemClicked(InvoiceListItem invoice) {
        // The click is forwarded to the activity-level view model, which handles it.
        billingViewModel.onInvoiceListItemClicked(invoice);
    }

    public FragmentInvoiceListBinding getBinding() {
        return binding;
    }
}
