/*
 * Tells DiffUtil how a RecyclerView list that mixes Station, Vehicle and other objects changed
 * between two snapshots. Items are matched first by exact class and then by station or vehicle ID.
 * Their contents are compared with equals, so an item with the same ID but new details is redrawn
 * rather than treated as moved. A null list is treated as empty.
 */
package com.zenrolix.urbanactive.cityone.views.recyclable;

import androidx.recyclerview.widget.DiffUtil;

import com.zenrolix.urbanactive.cityone.models.Station;
import com.zenrolix.urbanactive.cityone.models.Vehicle;

import java.util.List;
import java.util.Objects;

/**
 * Vehicle list diff call back
 *
 */
public class VehicleListDiffCallback extends DiffUtil.Callback {

    private List<Object> oldList;
    private List<Object> newList;

    public VehicleListDiffCallback(List<Object> oldList, List<Object> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return (oldList != null) ? oldList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return (newList != null) ? newList.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil only asks about positions below the reported sizes, so a null list, reported as
        // size 0, is never indexed here.
        Object oldItem = oldList.get(oldItemPosition);
        Object newItem = newList.get(newItemPosition);

        if(isSameListItemType(oldItem, newItem)) {
            if(oldItem instanceof Station && newItem instanceof Station) {
                Station oldStation = (Station) oldItem;
                Station newStation = (Station) newItem;
                return oldStation.getStationId() == newStation.getStationId();
            } else if (oldItem instanceof  Vehicle && newItem instanceof Vehicle) {
                Vehicle oldVehicle = (Vehicle) oldItem;
                Vehicle newVehicle = (Vehicle) newItem;
                return oldVehicle.getVehicleId() == newVehicle.getVehicleId();
            } else {
                // Two items of the same class that is neither Station nor Vehicle always count as
                // the same item, so any change between them shows only through areContentsTheSame.
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean isSameListItemType(Object oldItem, Object newItem) {
        // This checks for the exact same class, so a subclass never matches its parent class.
        return oldItem.getClass().equals(newItem.getClass());
    }

    /**
     * Contents count as equal only when the old and new items are equal, so a Station or Vehicle
     * with the same ID but changed details is reported as changed.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }
}
