/*
 * Builds a grid of selectable vehicle filter items inside the find-a-car fragment's recycler view
 * and reports which filters are currently chosen. The constructor reads two config flags (whether
 * an "ALL" item leads the list, and whether several items may be picked) and sets up a grid
 * layout. setupFiltersByModels or setupFiltersByVehicles then build a sorted item list and pass it
 * to setupFiltersByFilterItems. On the first call that method creates the adapter; on later calls
 * it swaps the items in through a DiffUtil diff. The adapter tracks selection twice, as a flag on
 * each item and as a set of item keys, and keeps the two in step on every click. Each click also
 * toggles the fragment's filter and posts an apply-filters event, and the selection getters read
 * the key set against the current items.
 */
package com.zenrolix.urbanactive.cityone.views.managers;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.FilterItemBinding;
import com.zenrolix.urbanactive.cityone.databinding.FragmentFindACarBinding;
import com.zenrolix.urbanactive.cityone.events.vehicle.NotifyApplyFiltersEvent;
import com.zenrolix.urbanactive.cityone.fragments.home.FindACarFragment;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.vehicle.VehicleManager;
import com.zenrolix.urbanactive.cityone.models.Vehicle;
import com.zenrolix.urbanactive.cityone.models.VehicleModel;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.views.viewmodels.VehicleFilterItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class FilterTrayHandler
{
    /**
     * Used as the tag for debug logging in the adapter's click handler.
     */
    private static final String TAG = "FilterTrayView";

    /**
     * Taken from the fragment once and only used in the constructor to reach the recycler view.
     */
    private final FragmentFindACarBinding binding;
    private FindACarFragment findACarFragment;

    private RecyclerView recyclerView;
    /**
     * Stays null until the first setupFilters call, so the getters below need their fallback
     * branches and resetfilter relies on a prior setup.
     */
    private VehicleItemAdaptor filterAdaptor;
    /**
     * When true, an ALL item is added to every list, and the adapter's ALL helpers treat index 0
     * as that item.
     */
    private boolean vehicleFilterIncludeAll;
    private boolean multipleSelectMode;

    /**
     * Before any filter list exists, this returns a new one-element list holding
     * VehicleManager.ALL, the same result the adapter gives when nothing is selected.
     */
    public List<String> getSelectedMakeModels()
    {
        if (null !=filterAdaptor)
        {
            return filterAdaptor.getSelectedMakeModels();
        }
        else
        {
            List<String> all = new LinkedList<>();
            all.add(VehicleManager.ALL);
            return all;
        }
    }

    /**
     * Returns null before the adapter exists, but a possibly empty list afterwards, so callers
     * must handle both.
     */
    public List<VehicleFilterItem> getSelectedFilterItems()
    {
        if (null !=filterAdaptor)
        {
            return filterAdaptor.getSelectedFilterItems();
        }
        else
        {
           return null;
        }
    }

    /**
     * The fragment's getBinding() must already return the inflated binding, because the recycler
     * view is read from it here.
     */
    public FilterTrayHandler(FindACarFragment findACarFragment)
    {
        ConfigManager configManager = DataProviderApplication.getConfigManager();

        this.vehicleFilterIncludeAll = configManager.getVehicleFilterIncludeAll();
        this.multipleSelectMode = configManager.getVehicleFilterMultipleSelectMode();

        this.findACarFragment = findACarFragment;
        this.binding = findACarFragment.getBinding();
        // Init Members
        this.recyclerView = binding.modelRecyclerview;

        // Init RecycleView
        final Context context = recyclerView.getContext();
        final MarginDecoration marginDecoration = new MarginDecoration(context);
        recyclerView.addItemDecoration(marginDecoration);
        // The recycler view's own size does not depend on how many filter items the adapter holds.
        recyclerView.setHasFixedSize(true);

        // The column count comes from config rather than from the layout.
        final GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(),
                configManager.getVehicleFilterColumnCount());
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * The first call creates the adapter, which preselects ALL when that item is enabled. Later
     * calls keep the same adapter so the existing selection keys carry over.
     */
    private void setupFiltersByFilterItems(List<VehicleFilterItem> filterItems)
    {
        if (filterAdaptor == null)
        {
            filterAdaptor = new VehicleItemAdaptor(filterItems, this.vehicleFilterIncludeAll, this.multipleSelectMode);
            recyclerView.setAdapter(filterAdaptor);
        }
        else
        {
            // The diff has to be computed before setItems, because filterAdaptor.items still
            // points at the old list here. Only the resulting inserts, removes and moves are then
            // dispatched.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new FilterItemDiffCallback(filterAdaptor.items, filterItems));

            filterAdaptor.setItems(filterItems);
            diffResult.dispatchUpdatesTo(filterAdaptor);
        }

    }

    /**
     * Makes one item per model from its id, class name and model, with an optional leading ALL
     * item, then sorts by VehicleFilterItem's natural order.
     */
    public void setupFiltersByModels(List<VehicleModel> models)
    {
        List<VehicleFilterItem> filters = new ArrayList<>();
        if (this.vehicleFilterIncludeAll)
        {
            filters.add(new VehicleFilterItem(VehicleManager.ALL, ""));
        }

        for (VehicleModel model : models)
        {
            filters.add(new VehicleFilterItem(model.getModelId(),
                    model.getVehicleClassName(),
                    model.getModel()));
        }

        Collections.sort(filters);

        setupFiltersByFilterItems(filters);
    }

    /**
     * Makes one item per distinct make-and-model string. The first vehicle seen with that string
     * supplies the vehicle class, so two "Ford Focus" cars give a single item.
     */
    public void setupFiltersByVehicles(List<Vehicle> vehicles)
    {
        List<VehicleFilterItem> filterItems = new ArrayList<>();
        if (this.vehicleFilterIncludeAll)
        {
            filterItems.add(new VehicleFilterItem(VehicleManager.ALL, ""));
        }

        Set<String> makeModels = new HashSet<>();
        for (Vehicle vehicle : vehicles)
        {
            // Joins make and model with one space: make "Ford" and model "Focus" give "Ford
            // Focus", which is both the dedupe key and the item's label.
            String makeModel = vehicle.getMake() + " " + vehicle.getModel();
            if (!makeModels.contains(makeModel))
            {
                makeModels.add(makeModel);
                filterItems.add(new VehicleFilterItem(vehicle.getVehicleClass(), makeModel));
            }
        }

        Collections.sort(filterItems);

        setupFiltersByFilterItems(filterItems);
    }
    /**
     * Must only be called after a setup has created the adapter, since filterAdaptor is
     * dereferenced directly. Passing null to unSelectOtherItems matches no item, so every
     * remaining selected item is cleared and the getters fall back to ALL.
     */
    public void resetfilter()
    {
        filterAdaptor.unSelectAllItem();
        filterAdaptor.unSelectOtherItems(null);
    }

    /**
     * Two items count as the same row when both their vehicle class and make-model strings are
     * equal.
     */
    private static class FilterItemDiffCallback extends DiffUtil.Callback
    {

        private final List<VehicleFilterItem> oldList;
        private final List<VehicleFilterItem> newList;


        public FilterItemDiffCallback(List<VehicleFilterItem> old, List<VehicleFilterItem> newerList)
        {
            this.oldList = old;
            this.newList = newerList;
        }

        @Override
        public int getOldListSize()
        {
            // A null list is treated as empty, so the diff reports every new row as inserted.
            return oldList != null ? oldList.size() : 0;
        }

        @Override
        public int getNewListSize()
        {
            return newList != null ? newList.size() : 0;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition)
        {
            VehicleFilterItem oldItem = oldList.get(oldItemPosition);
            VehicleFilterItem newItem = newList.get(newItemPosition);
            String oldVehicleClass = oldItem.getVehicleClass();
            String oldMakeModel = oldItem.getMakeModel();
            String newVehicleClass = newItem.getVehicleClass();
            String newMakeModel = newItem.getMakeModel();
            // equals is called on the old item's values, so its vehicle class and make-model must
            // not be null.
            return oldVehicleClass.equals(newVehicleClass) && oldMakeModel.equals(newMakeModel);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition)
        {
            // Always true, so rows matched by areItemsTheSame never get a change notification from
            // the diff.
            return true;
        }

    }


    // region FilterItemViewHolder
    private static class VehicleItemViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Kept so onBindViewHolder can put a new item into the inflated layout.
         */
        private final FilterItemBinding binding;

        /**
         * The adapter itself is passed in as the click listener. A tap on the root reaches the
         * adapter's onClick, which gets the item back through this binding.
         */
        public VehicleItemViewHolder(FilterItemBinding binding, View.OnClickListener onClickListener)
        {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(onClickListener);
        }
    }
    // endregion

    private final class VehicleItemAdaptor extends RecyclerView.Adapter<VehicleItemViewHolder> implements View.OnClickListener
    {
        /**
         * The list currently shown. setItems replaces it, and every index-based helper reads it.
         */
        private List<VehicleFilterItem> items;
        private boolean includeAll;
        private boolean multiSelectionMode;
        /**
         * Holds buildKey() values of the selected items. It is not reset by setItems, so a
         * selection survives a refresh when the keys still match.
         */
        private Set<String> selectedItemKeys = new HashSet<>();

        /**
         * With includeAll set, index 0 starts out selected and its key is stored, so the list must
         * not be empty.
         */
        public VehicleItemAdaptor(List<VehicleFilterItem> items, boolean includeAllItem, boolean multiSelectionMode)
        {
            this.items = items;
            this.includeAll = includeAllItem;
            this.multiSelectionMode = multiSelectionMode;
            if (this.includeAll)
            {
                items.get(0).setSelected(true);
                selectedItemKeys.add(items.get(0).buildKey());
            }
        }

        @Override
        public VehicleItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            FilterItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.filter_item,
                    parent,
                    false);

            return new VehicleItemViewHolder(binding, this);
        }

        @Override
        public void onBindViewHolder(VehicleItemViewHolder holder, int position)
        {
            holder.binding.setFilterItem(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        /**
         * Re-marks new items whose key is already in the set. If none match, the set is cleared
         * and ALL is selected when enabled: with {"Ford Focus"} selected and no Ford Focus in the
         * new list, the result is ALL alone. Keys with no match stay in the set as long as at
         * least one other key matches.
         */
        public void setItems(List<VehicleFilterItem> newItems)
        {
            this.items = newItems;

            boolean selected = false;
            for(VehicleFilterItem item: newItems)
            {
                String key = item.buildKey();
                if (this.selectedItemKeys.contains(key))
                {
                    item.setSelected(true);
                    selected = true;
                }
            }
            if (!selected)
            {
                this.selectedItemKeys.clear();
                if (this.includeAll)
                {
                    this.selectAllItem();
                }
            }
        }
        @Override
        public void onClick(View v) {
            LogManager.d(TAG, "filter item clicked");

            FilterItemBinding binding = DataBindingUtil.getBinding(v);
            VehicleFilterItem filterItem = binding.getFilterItem();
            // The tapped item's key is expected to be in the current list, since findItemPos
            // returns -1 when it is missing.
            int selectItemPos = findItemPos(filterItem);

            VehicleFilterItem selectedItem = items.get(selectItemPos);
            LogManager.d(TAG, "filterItem: " + selectedItem.toString());

            // Tapping an ALL item that is already selected returns before toggling, so no event is
            // posted and ALL cannot be switched off by tapping it.
            if ( (selectedItem.isSelected()) && (selectedItem.getVehicleClass().equals(VehicleManager.ALL)) )
            { // this is a double click on ALL, do nothing
                return;
            }
            // The flag is flipped and the row redrawn first; the key set is then changed to match
            // the new flag.
            selectedItem.setSelected(!selectedItem.isSelected());
            notifyItemChanged(selectItemPos);

            String modelKey = selectedItem.buildKey();
            if (selectedItem.isSelected())
            {
                selectedItemKeys.add(modelKey);
            }
            else
            {
                selectedItemKeys.remove(modelKey);
            }
            // Class and make-model are joined with no separator, and the result is sent as the
            // analytics value.
            String action = selectedItem.getVehicleClass() + selectedItem.getMakeModel();

            // There are three cases. A newly selected ALL clears every other item. A newly
            // selected single item drops ALL, or clears the others in single-select mode. A
            // deselected item falls back to ALL when nothing else stays selected.
            if (selectedItem.getVehicleClass().equals(VehicleManager.ALL))
            {
                unSelectOtherItems(selectedItem); // ALL selected. Deselect the others
                HashMap<String, Object> properties = new HashMap<>();
                properties.put(GeneralUtils.getString(R.string.Maven_FindACar_ListViewModelSelect), "Pressed");
                AnalyticsManager.trackAction(R.string.Maven_FindACar_ListViewModelSelect, properties);
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "All car types selected"));
            }
            else if (selectedItem.isSelected())
            { // individual vehicle selected
                // With an ALL item present, only ALL is removed here, so other selections stay in
                // place and multiSelectionMode is not consulted.
                if (includeAll)
                {
                    unSelectAllItem(); // unselect "ALL"
                }
                else if (!multiSelectionMode)
                {
                    unSelectOtherItems(selectedItem);
                }

                HashMap<String, Object> properties = new HashMap<>();
                properties.put(GeneralUtils.getString(R.string.Maven_FindACar_ListViewMakeModelSelected), action);
                AnalyticsManager.trackAction(R.string.Maven_FindACar_ListViewMakeModelSelected, properties);
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Individual car type selected"));

                AnalyticsManager.getInstance().logVehicleSearch(selectedItem.getMakeModel());
            }
            else
            { // this item isn't selected any more!
                // so select "ALL" if there's no multiple filters are already selected. Other wise there must be only one selected already, so continue leaving if unselected
                if (!otherFiltersSelected(selectedItem))
                {
                    // This does nothing when includeAll is false. The key set may then end up
                    // empty, which getSelectedMakeModels reports as ALL.
                    selectAllItem(); // "ALL" filter selected
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "All selected because all others were deselected"));
                }
            }

            // This runs for every state change, so the fragment and listeners to
            // NotifyApplyFiltersEvent re-read the selection after each tap.
            FilterTrayHandler.this.findACarFragment.toggleFilter();
            // apply modal related filters
            DataProviderApplication.postEvent(new NotifyApplyFiltersEvent());
            // write vehicle filter select log
            LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Vehicle type filter selected"));

        }
        /**
         * Searches linearly by buildKey() instead of by reference, because the bound item may come
         * from a list that setItems has since replaced.
         */
        private int findItemPos(VehicleFilterItem item)
        {
            for(int i=0; i<items.size(); i++)
            {
                if (items.get(i).buildKey().equals(item.buildKey()))
                {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Walks the items in display order rather than set order, adding each selected item's
         * make-model, or its vehicle class when it has none. An empty result becomes a single
         * VehicleManager.ALL entry.
         */
        public List<String> getSelectedMakeModels()
        {
            List<String> selectedMakeModels = new LinkedList<>();
            for(VehicleFilterItem item: this.items)
            {
                String modelKey = item.buildKey();
                if (this.selectedItemKeys.contains(modelKey))
                {
                    selectedMakeModels.add(item.hasMakeModel() ? item.getMakeModel() : item.getVehicleClass() );
                }
            }
            if (selectedMakeModels.size() == 0)
            {
                selectedMakeModels.add(VehicleManager.ALL);
            }
            return selectedMakeModels;
        }

        /**
         * Uses the same walk but returns the item objects, with no ALL fallback, so the result can
         * be empty.
         */
        public List<VehicleFilterItem> getSelectedFilterItems()
        {
            List<VehicleFilterItem> selectedFilterItemsList = new LinkedList<>();
            for(VehicleFilterItem item: this.items)
            {
                String modelKey = item.buildKey();
                if (this.selectedItemKeys.contains(modelKey))
                {
                    selectedFilterItemsList.add(item);
                }
            }
            return selectedFilterItemsList;
        }

        /**
         * Clears every selected item except the one given, comparing by reference. Each cleared
         * row is redrawn and its key removed.
         */
        public void unSelectOtherItems(VehicleFilterItem item)
        {
            if (( this.items != null ) && (this.items.size() > 0 ) )
            { // deselect all other vehicle types
                for(int i=0; i<this.items.size(); i++)
                {
                    VehicleFilterItem anotherItem =  this.items.get(i);
                    if ( (anotherItem.isSelected()) && (anotherItem !=item) )
                    {
                        anotherItem.setSelected(false);
                        notifyItemChanged(i);
                        if (this.selectedItemKeys.contains(anotherItem.buildKey()))
                        {
                            selectedItemKeys.remove(anotherItem.buildKey());
                        }
                    }
                }
            }
        }

        /**
         * Acts only when includeAll is set, and treats index 0 as ALL. The ALL key is removed from
         * the set even if its flag was already off.
         */
        public void unSelectAllItem()
        {
            if (this.includeAll)
            {
                VehicleFilterItem allItem =  this.items.get(0); // unselect "ALL"
                if (allItem.isSelected())
                {
                    allItem.setSelected(false);
                    notifyItemChanged(0);
                }
                String modelKey = allItem.buildKey();
                if (this.selectedItemKeys.contains(modelKey))
                {
                    selectedItemKeys.remove(modelKey);
                }
            }
        }

        /**
         * Selects index 0 and reduces the key set to that one key. The other items' selected flags
         * are not changed here.
         */
        public void selectAllItem()
        {
            if (this.includeAll)
            {
                VehicleFilterItem item = this.items.get(0); // select "ALL"
                if (!item.isSelected())
                {
                    item.setSelected(true);
                    notifyItemChanged(0);
                }
                selectedItemKeys.clear();
                selectedItemKeys.add(this.items.get(0).buildKey());
            }
        }


        /**
         * Scans from index 1, so index 0 is skipped whether or not an ALL item is present. Items
         * are compared by reference with the one being deselected.
         */
        public boolean otherFiltersSelected(VehicleFilterItem item)
        {
            for(int i=1; i<this.items.size(); i++) // skip the first "ALL" item
            {
                if ( (this.items.get(i).isSelected()) && (this.items.get(i) !=item) )
                {
                    return true;
                }
            }
            return false;
        }
    }

    // region MarginDecoration
    private static final class MarginDecoration extends RecyclerView.ItemDecoration
    {

        private int margin;

        public MarginDecoration(Context context)
        {
            // Reads spacing_sm in pixels once. It is applied to all four sides of every item, so
            // neighbouring items end up two margins apart.
            margin = context.getResources().getDimensionPixelSize(R.dimen.spacing_sm);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
        {
            outRect.set(margin, margin, margin, margin);
        }
    }
    // endregion

}
