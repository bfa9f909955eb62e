/*
 * Shows a mixed list of Station, Vehicle and ViewType marker objects in a RecyclerView, and picks
 * a layout from each item's runtime type. getItemViewType maps the MESSAGE marker to an
 * empty-message layout and maps Station and Vehicle to their data-bound rows. The ADDITIONAL_TEXT
 * marker and any other object get a plain text layout. Only station and vehicle rows are filled
 * when bound. A vehicle row asks StationManager whether its station is P2P, to choose the image
 * scaling, and checks whether it is the last vehicle before the next station or the end of the
 * list.
 */
package com.zenrolix.urbanactive.cityone.views.recyclable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.LayoutFindACarListMessageBinding;
import com.zenrolix.urbanactive.cityone.databinding.LayoutFindACarListStationBinding;
import com.zenrolix.urbanactive.cityone.databinding.LayoutFindACarListVehicleBinding;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ValetInfoDialogFragment;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.station.StationManager;
import com.zenrolix.urbanactive.cityone.models.Station;
import com.zenrolix.urbanactive.cityone.models.Vehicle;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutFindACarListStation;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutFindACarListVehicle;

import java.util.List;

public class FindACarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = FindACarListAdapter.class.getName();

    private final FragmentActivity activity;
    private LayoutInflater inflater;
    /**
     * Holds Station, Vehicle and ViewType objects. isLastInStation reads the item after a vehicle,
     * so the order of the list matters.
     */
    private List<Object> items;
    private ConfigManager configManager;

    /**
     * These are the RecyclerView view-type ids. They are separate from the ViewType enum, which
     * marks items inside the list.
     */
    private static final int ADDITIONAL_TEXT = 0;
    private static final int EMPTY_MESSAGE = 1;
    private static final int STATION = 2;
    private static final int VEHICLE = 3;

    public FindACarListAdapter(FragmentActivity activity, List<Object> items) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        setItems(items);
    }

    /**
     * Only swaps the list reference, so the caller must notify the adapter of the change.
     */
    public void setItems(List<Object> items){
        this.items = items;
    }

    /**
     * Marker values placed in the item list for rows that have no model object.
     */
    public enum ViewType{
        ADDITIONAL_TEXT,
        MESSAGE,
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof ViewType) {
            switch ((ViewType) item) {
                case MESSAGE:
                    return EMPTY_MESSAGE;
                default:
                    return ADDITIONAL_TEXT;
            }
        } else if (item instanceof Station) {
            return STATION;
        } else if (item instanceof Vehicle) {
            return VEHICLE;
        }
        return ADDITIONAL_TEXT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ADDITIONAL_TEXT:
                return new FindACarListViewHolder(inflater.inflate(R.layout.layout_find_a_car_additional_text, parent, false));
            case EMPTY_MESSAGE:
                LayoutFindACarListMessageBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_find_a_car_list_message, parent, false);
                binding.setConfigManager(DataProviderApplication.getConfigManager());
                return new FindACarListViewHolder(binding.getRoot());
            case STATION:
                LayoutFindACarListStationBinding sBinding = DataBindingUtil.inflate(inflater, R.layout.layout_find_a_car_list_station, parent, false);
                sBinding.setVM(new LayoutFindACarListStation());
                // The station layout gets this adapter as its onClickListener binding variable.
                sBinding.setOnClickListener(this);
                return new FindACarListViewHolder(sBinding.getRoot());
            case VEHICLE:
                LayoutFindACarListVehicleBinding vBinding = DataBindingUtil.inflate(inflater, R.layout.layout_find_a_car_list_vehicle, parent, false);
                vBinding.setVM(new LayoutFindACarListVehicle());
                return new FindACarListViewHolder(vBinding.getRoot());
            default:
                return new FindACarListViewHolder(inflater.inflate(R.layout.layout_find_a_car_additional_text, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        // Only station and vehicle rows have data, and the text and message layouts are shown
        // unchanged.
        switch (viewType) {
            case STATION:
                Station station = (Station) items.get(position);
                LayoutFindACarListStationBinding binding = DataBindingUtil.getBinding(holder.itemView);
                binding.getVM().set(station);
                break;
            case VEHICLE:
                Vehicle vehicle = (Vehicle) items.get(position);
                boolean isP2P = false;
                // Any failure in the lookup, for example a station that cannot be found, is logged
                // and leaves isP2P false. The image then uses FIT_CENTER.
                try{
                    isP2P = StationManager.getInstance().getStationById(vehicle.getStationId()).isP2P();
                } catch (Exception e){
                    LogManager.e(TAG,"Failed to get station for vehicleId: "+vehicle.getVehicleId(), e);
                }
                LayoutFindACarListVehicleBinding lvBinding = DataBindingUtil.getBinding(holder.itemView);
                lvBinding.getVM().setVehicle(vehicle, isLastInStation(position), isP2P);
                // P2P vehicle images fill and crop the image view, while the others fit inside it.
                lvBinding.lvcImgCarImage.setScaleType(isP2P ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<Object> getItems() {
        return items;
    }

    /**
     * Opens the valet info dialog on the activity's support FragmentManager, under the tag
     * "dialog".
     */
    public void onValetIconClicked(View view){
        ValetInfoDialogFragment valetInfoDialog = new ValetInfoDialogFragment();
        valetInfoDialog.show(activity.getSupportFragmentManager(), "dialog");
    }

    /**
     * A plain holder, because binding fetches each row's data binding from itemView.
     */
    class FindACarListViewHolder extends RecyclerView.ViewHolder{

        public FindACarListViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Example: for [Station A, Vehicle 1, Vehicle 2, Station B, Vehicle 3], position 1 gives false
     * because a vehicle follows it, position 2 gives true because Station B follows it, and
     * position 4 gives true because it is the last item.
     */
    private boolean isLastInStation(int position) {
        if (items != null) {
            if (position == items.size() - 1) {
                return true;
            }
            return position + 1 < items.size() && items.get(position + 1) instanceof Station;
        }
        return false;
    }
}
