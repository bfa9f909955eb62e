/*
 * Binds a list of Markets to data-bound rows that show the market name and a favorite star, and
 * passes a tap anywhere else in a row to the owning CleanerFindACarFragment. savedMarketId marks
 * the favorite market. favoriteMarket tracks the holder now showing the lit star, so lighting
 * another star can turn the old one off without rebinding. Tapping a lit star persists null
 * through MarketManager, and tapping an unlit one persists that row's market.
 */
package com.zenrolix.urbanactive.cityone.views.recyclable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.LayoutCleanerMarketListItemBinding;
import com.zenrolix.urbanactive.cityone.fragments.home.CleanerFindACarFragment;
import com.zenrolix.urbanactive.cityone.managers.market.MarketManager;
import com.zenrolix.urbanactive.cityone.models.Market;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutCleanerMarketListItem;

import java.util.List;

public class CleanerMarketsRecyclerAdapter extends RecyclerView.Adapter<CleanerMarketsRecyclerAdapter.CleanerMarketViewHolder> {

    private LayoutInflater inflater;
    private List<Market> items;
    private CleanerFindACarFragment parent;
    /**
     * The holder that now shows the lit star, or null when no bound row shows it.
     */
    private CleanerMarketsRecyclerAdapter.CleanerMarketViewHolder favoriteMarket = null;
    private int savedMarketId;

    public CleanerMarketsRecyclerAdapter(Context context, CleanerFindACarFragment parent, List<Market> items, int savedMarketId) {
        this.items = items;
        this.savedMarketId = savedMarketId;
        this.parent = parent;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public CleanerMarketsRecyclerAdapter.CleanerMarketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutCleanerMarketListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_cleaner_market_list_item, parent, false);
        binding.setVM(new LayoutCleanerMarketListItem());
        return new CleanerMarketsRecyclerAdapter.CleanerMarketViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(CleanerMarketViewHolder holder, int position) {
        Market item = items.get(position);
        holder.binding.getVM().marketName.set(item.getName());
        holder.market = item;

        boolean isSaved = item.getMarketId() == savedMarketId;
        // Holders are recycled, so a holder that showed the favorite but is now bound to another
        // market must drop the reference, or a later star tap would dim an unrelated row.
        if(isSaved) {
            favoriteMarket = holder;
        } else if (favoriteMarket == holder) {
            favoriteMarket = null;
        }
        holder.binding.ivCleanerMarketFavoriteStar.setActivated(isSaved);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the whole list and redraws every row. savedMarketId is kept, so the star follows
     * the same market id in the new list.
     */
    public void setMarkets(List<Market> newMarketList) {
        items = newMarketList;
        notifyDataSetChanged();
    }

    public class CleanerMarketViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LayoutCleanerMarketListItemBinding binding = null;
        private Market market;

        private CleanerMarketViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.getBinding(itemView);

            binding.getRoot().setOnClickListener(this);
            binding.ivCleanerMarketFavoriteStar.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ivCleanerMarketFavoriteStar) {
                // A lit star means this row is the favorite, so the tap clears it; otherwise the
                // tap moves the favorite here and dims the previous holder's star.
                if(binding.ivCleanerMarketFavoriteStar.isActivated()) {
                    favoriteMarket = null;
                    MarketManager.getInstance().persistSelectedMarket(null);
                }
                else {
                    if (favoriteMarket != null) {
                        favoriteMarket.binding.ivCleanerMarketFavoriteStar.setActivated(false);
                    }

                    favoriteMarket = this;
                    savedMarketId = market.getMarketId();
                    MarketManager.getInstance().persistSelectedMarket(market);
                }
                // Both branches end here: the star flips its own state, lit to unlit or unlit to
                // lit.
                binding.ivCleanerMarketFavoriteStar.setActivated(!binding.ivCleanerMarketFavoriteStar.isActivated());
                return;
            }
            // Any tap outside the star selects this row's market in the fragment.
            parent.changeSelectedMarket(market);
        }
    }
}
