/*
 * Drives the quote box binding. setPrice takes a quote and a pricing status, rebuilds the
 * breakdown rows on success and passes a price and the status to the inner view model, whose
 * observable title, cost, fetching and detail-shown fields the layout binds to. The constructor
 * creates the model and attaches it to the binding, so it must run before any setter. Each
 * QuoteBoxView owns one binding and one model.
 */
package com.zenrolix.urbanactive.cityone.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.LayoutQuoteBoxBinding;
import com.zenrolix.urbanactive.cityone.databinding.QuoteLineItemBinding;
import com.zenrolix.urbanactive.cityone.models.ReservationQuoteResponse;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.Utils;
import com.zenrolix.urbanactive.cityone.views.viewmodels.BaseViewModel;

import java.util.ArrayList;

public class QuoteBoxView {

    public enum PricingStatus {
        FETCHING, FAILED, SUCCESS
    }
    private LayoutQuoteBoxBinding binding;
    private QuoteBoxViewModel viewModel;

    public QuoteBoxView(LayoutQuoteBoxBinding binding){
        this.binding = binding;
        viewModel = new QuoteBoxViewModel();
        this.binding.setViewModel(viewModel);
    }

    public void setOneWayPrice(){
        viewModel.setOneWayPrice();
    }

    /**
     * quoteData is read only for SUCCESS, so it can be null for FETCHING or FAILED. Both of those
     * pass a price of 0, which the model does not use.
     */
    public void setPrice(ReservationQuoteResponse.ReservationQuoteResponseData quoteData, PricingStatus status) {
        float price = 0f;

        switch (status) {
            // FETCHING hides the breakdown views and then falls through to FAILED's break, so
            // neither status changes the price from 0 or touches the existing rows.
            case FETCHING:
                binding.quoteDetailsTxt.setVisibility(View.GONE);
                binding.quoteDetailsIc.setVisibility(View.GONE);
                binding.priceDetailContainer.setVisibility(View.GONE);

            case FAILED:
                break;

            case SUCCESS:
                populateQuoteLineItems(quoteData);
                // The details label and icon appear only when at least one line item or tax row
                // was added; the container's own visibility is not changed here.
                if(binding.priceDetailContainer.getChildCount() > 0){
                    binding.quoteDetailsTxt.setVisibility(View.VISIBLE);
                    binding.quoteDetailsIc.setVisibility(View.VISIBLE);
                }
                price = quoteData.getTotalPriceValue();
                break;

            default:
                break;
        }

        viewModel.setPrice(price, status);
    }

    /**
     * Clears the earlier rows, then appends invoice line items followed by tax infos, each in list
     * order; a null or empty list adds nothing. Example: two line items and one tax info give
     * three rows, with the tax last.
     */
    private void populateQuoteLineItems(ReservationQuoteResponse.ReservationQuoteResponseData quoteData) {
        if(binding.priceDetailContainer.getChildCount() > 0) {
            binding.priceDetailContainer.removeAllViews();
        }

        ArrayList<ReservationQuoteResponse.ReservationQuoteResponseData.InvoiceLineItem> invoiceLineItems = quoteData.getInvoiceLineItems();
        if(invoiceLineItems != null && invoiceLineItems.size() > 0){
            for ( ReservationQuoteResponse.ReservationQuoteResponseData.InvoiceLineItem invoiceLineItem : invoiceLineItems) {
                populateQuoteItem(invoiceLineItem.getDescription(), invoiceLineItem.getAmount());
            }
        }
        ArrayList<ReservationQuoteResponse.ReservationQuoteResponseData.InvoiceTaxInfo> invoiceTaxInfos = quoteData.getInvoiceTaxInfos();
        if(invoiceTaxInfos != null && invoiceTaxInfos.size() > 0){
            for ( ReservationQuoteResponse.ReservationQuoteResponseData.InvoiceTaxInfo invoiceTaxInfo : invoiceTaxInfos) {
                // Tax amounts go through String.valueOf, while line item amounts are used as they
                // are.
                populateQuoteItem(invoiceTaxInfo.getDescription(), String.valueOf(invoiceTaxInfo.getAmount()));
            }
        }
    }

    private void populateQuoteItem(String nameStr, String valueStr) {
        // Inflating with attachToRoot set to true adds the row to the container at once, so the
        // child count that setPrice checks includes it.
        QuoteLineItemBinding itemBinding = DataBindingUtil.inflate((LayoutInflater) binding.getRoot().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.quote_line_item, binding.priceDetailContainer, true);
        itemBinding.setNameStr(nameStr);
        itemBinding.setValueStr(valueStr);
    }

    public class QuoteBoxViewModel extends BaseViewModel{

        public ObservableField<String> cost = new ObservableField<>();
        public ObservableField<String> costTitle = new ObservableField<>();
        public ObservableBoolean priceFetching = new ObservableBoolean(false);
        public ObservableBoolean quoteDetailShowed = new ObservableBoolean(false);

        private void setOneWayPrice(){
            costTitle.set(GeneralUtils.getString(R.string.kOneWayEstimatedCost));
        }

        private void setPrice(float price, QuoteBoxView.PricingStatus status) {
            switch(status){
                case FETCHING:
                    // Closes an open breakdown before cost is cleared, because ToggleQuoteDetail
                    // only flips the flag while cost is non-empty.
                    if(quoteDetailShowed.get()) {
                        ToggleQuoteDetail();
                    }
                    costTitle.set(GeneralUtils.getString(R.string.kEstimatingCost));
                    cost.set(null);
                    priceFetching.set(true);
                    break;

                case SUCCESS:
                    // The title depends on gig mode from the inherited configManager: the weekly
                    // cost string when it is on, the estimated cost string otherwise.
                    costTitle.set(GeneralUtils.getString(configManager.isGigMode()
                            ? R.string.kEstimatedWeeklyCostIncludesTax
                            : R.string.kEstimatedCostIncludeTax));
                    cost.set(GeneralUtils.formatPrice(price));
                    priceFetching.set(false);
                    break;

                case FAILED:
                    costTitle.set(GeneralUtils.getString(R.string.kEstimatedCostNotAvailable));
                    cost.set(null);
                    priceFetching.set(false);
                    break;

                default:
                    break;
            }
        }

        public void ToggleQuoteDetail(){
            // While there is no cost, for example during fetching or after a failure, the toggle
            // does nothing, so the details cannot open without a price.
            if(!Utils.isNullOrEmpty(cost.get()))
                quoteDetailShowed.set(!quoteDetailShowed.get());
        }
    }
}
