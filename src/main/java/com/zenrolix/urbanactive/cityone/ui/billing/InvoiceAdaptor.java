/*
 * Backs the invoice list: it holds invoice rows plus null entries that stand for loading rows,
 * builds a view holder for each, and also serves as the header source for a
 * RecyclerViewHeaderDecoration. The owning fragment supplies the colour resources, the click
 * listener given to each row binding, and the RecyclerView used as the parent when the header is
 * inflated. The view type, the row binding and the header all read the same list. Most methods
 * lock on that list while reading or changing it.
 */
package com.zenrolix.urbanactive.cityone.ui.billing;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.InvoiceListItemBinding;
import com.zenrolix.urbanactive.cityone.databinding.InvoiceListItemHeaderBinding;
import com.zenrolix.urbanactive.cityone.models.InvoiceListItem;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.views.recyclable.RecyclerViewHeaderDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView Adaptor for invoice's items
 * Each item gets a month header from its month string e.g Jan. 2020, Feb. 2020
 */
class InvoiceAdaptor extends RecyclerView.Adapter<InvoiceItemViewHolder> implements RecyclerViewHeaderDecoration.HasHeader {

    /**
     * getItemViewType maps null entries to TYPE_LOADING and every other entry to TYPE_NORMAL, and
     * onCreateViewHolder picks the layout from that value.
     */
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_LOADING = 2;

    /**
     * One list serves as both the data and the lock, so it is never reassigned; a null entry marks
     * a loading row.
     */
    private final List<InvoiceListItem> invoices = new ArrayList<>();
    private InvoiceListFragment fragment;
    private InvoiceListItemHeaderBinding headerBinding;

    /**
     * The colours are resolved once in the constructor from the fragment's resources, so the
     * fragment must have resources available when the adapter is built.
     */
    private final int invoiceRedColor;
    private final int lightBlackColor;
    private final int gmGreyColor;

    InvoiceAdaptor(InvoiceListFragment fragment) {
        this.fragment = fragment;
        invoiceRedColor = ResourcesCompat.getColor(fragment.getResources(), R.color.invoice_red, null);
        lightBlackColor = ResourcesCompat.getColor(fragment.getResources(), R.color.dark_light_black, null);
        gmGreyColor = ResourcesCompat.getColor(fragment.getResources(), R.color.gm_grey, null);
    }

    /**
     * Appends a null placeholder that is shown as a loading row
     */
    void addLoading() {
        // The append and the notification happen under one lock so the reported index matches the
        // new slot; with 3 invoices, the null lands at index 3 and position 3 is reported.
        synchronized (invoices) {
            invoices.add(null);
            notifyItemInserted(invoices.size() - 1);
        }
    }

    /**
     * Replaces the current items with the given invoices
     * @param invoiceItems new invoices
     */
    public void setInvoices(List<InvoiceListItem> invoiceItems) {

        // The same list object is refilled rather than replaced, so it stays valid as the lock.
        // Clearing and adding under the lock keeps readers from seeing a half-filled list.
        synchronized (invoices) {
            invoices.clear();
            invoices.addAll(invoiceItems);
        }
    }

    @NonNull
    @Override
    public InvoiceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Loading rows use a plain layout with no data binding, so DataBindingUtil.getBinding
        // would give null for them.
        if (viewType == TYPE_LOADING) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rv_loading, parent, false);
            return new InvoiceItemViewHolder(view);
        } else {
            // Normal rows are inflated through data binding so onBindViewHolder can recover the
            // binding from itemView later.
            InvoiceListItemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.invoice_list_item, parent, false);
            return new InvoiceItemViewHolder(binding.getRoot());
        }
    }


    @Override
    public void onBindViewHolder(@NonNull InvoiceItemViewHolder holder, int position) {
        synchronized (invoices) {
            // Loading rows have a null entry and nothing to bind, so they are skipped.
            if (holder.getItemViewType() != TYPE_LOADING) {
                InvoiceListItemBinding binding = DataBindingUtil.getBinding(holder.itemView);

                InvoiceListItem invoice = invoices.get(position);

                if (binding != null) {
                    binding.setInvoice(invoice);
                    binding.setListener(fragment);

                    // The divider shows when the row counts as the same month as the row before
                    // it. Otherwise it is INVISIBLE, not GONE, so the row keeps the same height.
                    boolean showDivider = isSameMonthAsPrevious(position);
                    if (showDivider) {
                        binding.divider.setVisibility(View.VISIBLE);
                    } else {
                        binding.divider.setVisibility(View.INVISIBLE);
                    }

                    // hasBalance is checked before isPaid, so an item reporting both shows in red
                    // with bold "balance due" text. A paid item gets grey, normal "paid" text, and
                    // an item that is neither gets null text, which clears the field.
                    binding.invoiceTotal.setTextColor(invoice.hasBalance() ? invoiceRedColor : lightBlackColor);
                    String statusStr = null;
                    if (invoice.hasBalance()) {
                        statusStr = GeneralUtils.getString(R.string.kBalanceDue);
                    } else if (invoice.isPaid()) {
                        statusStr = GeneralUtils.getString(R.string.kPaid);
                    }

                    binding.invoiceStatus.setText(statusStr);
                    binding.invoiceStatus.setTextColor(invoice.hasBalance() ? invoiceRedColor : gmGreyColor);
                    // The current typeface is passed back in, so only the bold or normal style
                    // changes.
                    binding.invoiceStatus.setTypeface(binding.invoiceStatus.getTypeface(), invoice.hasBalance() ? Typeface.BOLD : Typeface.NORMAL);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        synchronized (invoices) {
            return invoices.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        synchronized (invoices) {
            return invoices.get(position) == null ? TYPE_LOADING : TYPE_NORMAL;
        }
    }

    private boolean isSameMonthAsPrevious(int position) {
        synchronized (invoices) {
            // Position 0 has no row before it, so it returns false and the first row always gets a
            // header.
            if (position > 0) {
                InvoiceListItem current = invoices.get(position);
                if (current != null) {
                    return true;
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes whenever rows shift.
        return position;
    }

    /**
     * The decoration asks this for each position; a header is drawn wherever the row does not
     * count as the same month as the previous row.
     */
    @Override public boolean hasHeaderView(int position) {
        return !isSameMonthAsPrevious(position);
    }

    @Nullable
    @Override
    public View getHeaderView(int position) {
        if (hasHeaderView(position)) {
            // One header binding is inflated lazily and reused for every header position. Each
            // call rebinds it, so the returned view is shared and only reflects the latest
            // position asked for. The RecyclerView is the parent only for layout params, and the
            // header is not attached to it.
            if (headerBinding == null) {
                headerBinding = DataBindingUtil.inflate(LayoutInflater.from(fragment.requireContext()),
                        R.layout.invoice_list_item_header, fragment.getBinding().invoiceRecyclerview, false);
            }
            InvoiceListItem invoiceListItem = getInvoiceAt(position);
            // For a loading placeholder or an out-of-range position, the text is left unchanged
            // and the header keeps its previous month.
            if (invoiceListItem != null) {
                headerBinding.setHeader(invoiceListItem.getMonthStr());
                // Running the pending bindings puts the new month text into the view before it is
                // returned, rather than on a later frame.
                headerBinding.executePendingBindings();
            }
            return headerBinding.getRoot();
        }
        return null;
    }

    private InvoiceListItem getInvoiceAt(int position) {
        // A position past the end gives null instead of throwing.
        if (position < invoices.size()) {
            return invoices.get(position);
        }
        return null;
    }
}
