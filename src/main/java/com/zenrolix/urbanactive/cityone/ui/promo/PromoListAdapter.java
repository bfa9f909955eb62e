/*
 * Feeds a RecyclerView with a mixed list of promo and referral rows. It maps each item class to a
 * view type, inflates a data-binding layout for each type, and binds the holders that carry data.
 * The item list is held by reference and edited in place: addPromo inserts code rows ordered by
 * expiration days, removePromoById drops rows by id, and onItemClicked toggles expansion, each
 * followed by a matching notify call. Per-row errors are kept as text on the items.
 * showErrorMessage clears every other error first, and the HasError methods let
 * PromoListItemErrorDecorator draw a freshly inflated error view above the row. The activity is
 * shared with holders as their action listener and serves as the context for error inflation.
 */
package com.zenrolix.urbanactive.cityone.ui.promo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.PromoItemErrorViewBinding;
import com.zenrolix.urbanactive.cityone.databinding.PromoListPromoCodeBinding;
import com.zenrolix.urbanactive.cityone.databinding.PromoListPromoHeaderBinding;
import com.zenrolix.urbanactive.cityone.databinding.PromoListPromoInputBinding;
import com.zenrolix.urbanactive.cityone.databinding.PromoListPromoMessageBinding;
import com.zenrolix.urbanactive.cityone.databinding.PromoListRefCodeBinding;
import com.zenrolix.urbanactive.cityone.databinding.PromoListRefHeaderBinding;
import com.zenrolix.urbanactive.cityone.databinding.PromoListRefInviteBinding;
import com.zenrolix.urbanactive.cityone.databinding.PromoListRefMessageBinding;
import com.zenrolix.urbanactive.cityone.models.Promo;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

import java.util.LinkedList;
import java.util.List;

public class PromoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PromoListItemErrorDecorator.HasError {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to be distinct, 1 to 4 for promo rows and 5 to 8 for referral rows.
     */
    private static final int TYPE_PROMO_HEADER = 1;
    private static final int TYPE_PROMO_MESSAGE = 2;
    private static final int TYPE_PROMO_CODE = 3;
    private static final int TYPE_PROMO_INPUT = 4;

    private static final int TYPE_REFERRAL_HEADER = 5;
    private static final int TYPE_REFERRAL_MESSAGE = 6;
    private static final int TYPE_REFERRAL_INVITE = 7;
    private static final int TYPE_REFERRAL_CODE = 8;

    /**
     * After setPromoItems this is the caller's list, not a copy; addPromo and removePromoById add
     * to and remove from it, so it must be mutable.
     */
    private List<PromoAdapterItem> promoAdapterItems = new LinkedList<>();

    /**
     * Acts as the action listener for the code, input and invite holders and as the context for
     * inflating error views.
     */
    private PromoListActivity promoListActivity;
    private Promo appliedPromo;

    public PromoListAdapter(PromoListActivity promoListActivity, Promo appliedPromo) {
        this.promoListActivity = promoListActivity;
        this.appliedPromo = appliedPromo;
    }

    void setAppliedPromo(Promo appliedPromo){
        this.appliedPromo = appliedPromo;
    }

    /**
     * Replaces the whole list and rebinds every row; single-row changes go through the targeted
     * add and remove methods so RecyclerView can animate them.
     */
    void setPromoItems(List<PromoAdapterItem> promoAdapterItems) {
        this.promoAdapterItems = promoAdapterItems;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_PROMO_MESSAGE: {
                PromoListPromoMessageBinding binding = DataBindingUtil.inflate(inflater,
                        R.layout.promo_list_promo_message, parent, false);
                return new PromoMessageViewHolder(binding);

            }
            case TYPE_PROMO_CODE: {
                PromoListPromoCodeBinding itemBinding = DataBindingUtil.inflate(inflater,
                        R.layout.promo_list_promo_code, parent, false);
                return new PromoCodeItemViewHolder(itemBinding, promoListActivity);
            }

            case TYPE_PROMO_INPUT: {
                PromoListPromoInputBinding itemBinding = DataBindingUtil.inflate(inflater,
                        R.layout.promo_list_promo_input, parent, false);
                return new PromoInputItemViewHolder(itemBinding, promoListActivity);
            }

            case TYPE_PROMO_HEADER: {
                PromoListPromoHeaderBinding binding =
                        DataBindingUtil.inflate(inflater, R.layout.promo_list_promo_header, parent, false);
                return new RecyclerView.ViewHolder(binding.getRoot()) {};
            }

            case TYPE_REFERRAL_HEADER: {
                PromoListRefHeaderBinding binding =
                        DataBindingUtil.inflate(inflater, R.layout.promo_list_ref_header, parent, false);
                return new RecyclerView.ViewHolder(binding.getRoot()){};
            }

            case TYPE_REFERRAL_MESSAGE: {
                PromoListRefMessageBinding binding =
                        DataBindingUtil.inflate(inflater, R.layout.promo_list_ref_message, parent, false);
                return new RefMessageViewHolder(binding);
            }

            case TYPE_REFERRAL_INVITE: {
                PromoListRefInviteBinding itemBinding = DataBindingUtil.inflate(inflater,
                        R.layout.promo_list_ref_invite, parent, false);
                return new PromoRefInviteItemViewHolder(itemBinding, promoListActivity);
            }

            case TYPE_REFERRAL_CODE: {
                PromoListRefCodeBinding itemBinding = DataBindingUtil.inflate(inflater,
                        R.layout.promo_list_ref_code, parent, false);
                return new RefCodeViewHolder(itemBinding);
            }

            default:
                throw new IllegalArgumentException("Not handled type: " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PromoAdapterItem item = promoAdapterItems.get(position);
        if (holder.getItemViewType() == TYPE_PROMO_CODE) {
            ((PromoCodeItemViewHolder) holder).bind((PromoCodeItem) item);
        } else if (holder.getItemViewType() == TYPE_PROMO_MESSAGE) {
            ((PromoMessageViewHolder) holder).bind((PromoMessageItem) item);
        } else if (holder.getItemViewType() == TYPE_REFERRAL_MESSAGE) {
            ((RefMessageViewHolder) holder).bind((ReferralMessageItem) item);
        } else if (holder.getItemViewType() == TYPE_REFERRAL_CODE) {
            ((RefCodeViewHolder) holder).bind((ReferralCodeItem) item);
        } else if (holder.getItemViewType() == TYPE_PROMO_INPUT) {
            ((PromoInputItemViewHolder) holder).bind((PromoInputItem) item);
        }
    }

    @Override
    public long getItemId(int position) {
        // Derives a long from the item's string id; RecyclerView consults it only when stable ids
        // are enabled.
        return GeneralUtils.convertUuidToLong(getItem(position).getId());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return promoAdapterItems != null ? promoAdapterItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        PromoAdapterItem item = getItem(position);

        if (item instanceof PromoMessageItem) {
            return TYPE_PROMO_MESSAGE;
        }

        if (item instanceof PromoHeaderItem) {
            return TYPE_PROMO_HEADER;
        }

        if (item instanceof PromoInputItem) {
            return TYPE_PROMO_INPUT;
        }


        if (item instanceof ReferralHeaderItem) {
            return TYPE_REFERRAL_HEADER;
        }

        if (item instanceof ReferralMessageItem) {
            return TYPE_REFERRAL_MESSAGE;
        }

        if (item instanceof ReferralInviteItem) {
            return TYPE_REFERRAL_INVITE;
        }

        if (item instanceof ReferralCodeItem) {
            return TYPE_REFERRAL_CODE;
        }

        return TYPE_PROMO_CODE;
    }

    /**
     * Keeps code rows in ascending order of expiration days: the new promo goes before the first
     * code row whose days are equal or greater, so on a tie the new promo comes first.
     */
    void addPromo(Promo promo, boolean isNew) {
        int index = -1;
        // Position used when the list has no code rows at all, so the list must then hold at least
        // two rows for the insert to fit.
        int lastPromoIndex = 2;

        for (int i = 0; i < promoAdapterItems.size(); ++i) {
            PromoAdapterItem item = promoAdapterItems.get(i);

            if (item instanceof PromoCodeItem) {
                PromoCodeItem codeItem = (PromoCodeItem) item;

                int nextDays = codeItem.getPromo().getExpirationDays();
                // Example: code rows at 2, 3 and 4 with 1, 5 and 10 days, and a new promo of 7
                // days. Rows 2 and 3 are passed, lastPromoIndex becomes 4, row 4 matches, and the
                // promo is inserted at 4 ahead of the 10-day row.
                if (promo.getExpirationDays() <= nextDays) {
                    index = i;
                    break;
                }

                // Tracks the slot just after the latest code row seen, for use when no row
                // matches.
                lastPromoIndex = i + 1;
            }
        }

        // no promo expires later: fall back to the position after the last promo
        if (index < 0) {
            index = lastPromoIndex;
        }

        // Drops any pending edit error on the input row, so hasErrorView reports false for it on
        // the next draw.
        PromoInputItem inputItem = findPromoInputItem();
        if (inputItem != null) {
            inputItem.setErrorStr(null);
        }

        promoAdapterItems.add(index, new PromoCodeItem(promo, false, isNew));
        notifyItemInserted(index);
    }

    /**
     * Linear scan returning the first row whose id equals the given one, or -1 for no match or a
     * null list; each item's id must be non-null because equals is called on it.
     */
    private int findPromoPositionById(String id) {
        if (promoAdapterItems != null) {
            int index = 0;
            for (PromoAdapterItem item : promoAdapterItems) {
                if (item.getId().equals(id)) {
                    return index;
                }

                index++;
            }
        }

        return -1;
    }

    /**
     * Removing an id that is not present does nothing.
     */
    void removePromoById(String id) {
        if (promoAdapterItems != null) {
            int index = findPromoPositionById(id);
            if (index >= 0) {
                promoAdapterItems.remove(index);
                notifyItemRemoved(index);
            }
        }
    }

    public PromoAdapterItem getItem(int position) {
        return promoAdapterItems != null ? promoAdapterItems.get(position) : null;
    }

    /**
     * Only promo code rows react: their expanded flag flips and the row is rebound. The position
     * is looked up by id because the caller passes the item, not its position.
     */
    void onItemClicked(PromoAdapterItem promoAdapterItem) {
        if (promoAdapterItem instanceof PromoCodeItem) {
            PromoCodeItem item = (PromoCodeItem) promoAdapterItem;
            item.setExpanded(!item.isExpanded());

            int index = findPromoPositionById(item.getId());
            if (index >= 0) {
                notifyItemChanged(index);
            }
        }
    }

    void onPromoCodeApplyClicked(PromoCodeItem promoAdapterItem){}

    void showErrorMessage(@NonNull PromoAdapterItem promoAdapterItem, @StringRes int error) {
        String errorMessageStr = DataProviderApplication.getInstance().getString(error);

        showErrorMessage(promoAdapterItem, errorMessageStr);
    }

    void showErrorMessage(@NonNull PromoAdapterItem promoAdapterItem, @NonNull String errorMessageStr) {
        // Clearing first means at most one row carries an error at a time.
        clearErrors();

        promoAdapterItem.setErrorStr(errorMessageStr);
        // Notifying the row triggers a relayout and redraw, during which the decorator picks up
        // the new error text.
        int index = findPromoPositionById(promoAdapterItem.getId());

        notifyItemChanged(index);
    }

    @Override
    public boolean hasErrorView(int position) {
        PromoAdapterItem item = getItem(position);

        return item.hasError();
    }

    @Override
    public View getErrorView(int position) {
        if (hasErrorView(position)) {
            PromoAdapterItem item = getItem(position);
            PromoItemErrorViewBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(promoListActivity),
                    R.layout.promo_item_error_view, null, false);
            binding.messageText.setText(item.getErrorStr());

            return binding.getRoot();
        }

        return null;
    }

    void clearErrors() {
        // Each row that had an error is reset and rebound so its error view stops being drawn.
        for (PromoAdapterItem item : promoAdapterItems) {
            if (item.hasError()) {
                item.setErrorStr(null);

                int index = findPromoPositionById(item.getId());
                notifyItemChanged(index);
            }
        }
    }

    void showPromoEditErrorMessage(@StringRes int error) {
        // Targets the input row; if there is no input row, nothing is shown.
        PromoInputItem item = findPromoInputItem();
        if (item != null) {
            showErrorMessage(item, error);
        }
    }

    void setValidating(Boolean validating){

    }
    void updatePromoInput(String input) {
        // Stores the text on the input row without notifying, so no rebind happens.
        PromoInputItem item = findPromoInputItem();
        if(item != null) {
            item.setInput(input);
        }
    }

    /**
     * Null-aware comparison with the stored input: null against null matches, null against text
     * does not, and otherwise String.equals decides. With no input row it reports true. Example:
     * stored "AB" and input null gives false.
     */
    boolean isSamePromoInput(String input){
        PromoInputItem item = findPromoInputItem();
        if(item != null){
            if(item.getInput() == null){
                return !(input != null);
            }
            else return item.getInput().equals(input);
        }
        return true;
    }

    /**
     * Returns the first input row or null; callers treat null as there being no input row.
     */
    private PromoInputItem findPromoInputItem() {
        for (PromoAdapterItem item : promoAdapterItems) {
            if (item instanceof PromoInputItem) {
                return (PromoInputItem) item;
            }
        }

        return null;
    }
}
