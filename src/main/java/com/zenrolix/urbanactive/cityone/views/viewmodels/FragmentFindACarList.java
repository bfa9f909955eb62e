/*
 * View model for the vehicle list. It drives the swipe-to-refresh spinner, the visibility of the
 * time picker and the list header, and it supplies a scroll listener that pauses image loading.
 * onSwipeDown raises the spinner and posts VehiclesSwipeDownEvent. Nothing in this class lowers
 * the spinner again, so whoever handles the reload must call setRefreshing(false).
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.squareup.picasso.Picasso;

public class FragmentFindACarList extends BaseViewModel {
    public ObservableBoolean refreshing = new ObservableBoolean(false);
    public ObservableBoolean timePicker = new ObservableBoolean(true);
    public LayoutStationVehicleListHeader layoutStationVehicleListHeader = new LayoutStationVehicleListHeader();

    public void onSwipeDown() {
        refreshing.set(true);
        DataProviderApplication.postEvent(new VehiclesSwipeDownEvent());
    }

    public void setRefreshing(boolean isRefreshing) {
        refreshing.set(isRefreshing);
    }

    public void initHeader() {
        // The header fills its own trip text; call this again whenever the chosen trip times
        // change.
        layoutStationVehicleListHeader.setTripText();
    }

    public void hideStationListTimePicker() {
        timePicker.set(false);
    }

    public void showStationListTimePicker() {
        timePicker.set(true);
    }

    //region Pause Picasso on rv scroll
    public RecyclerView.OnScrollListener rvScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            Picasso picasso = Picasso.get();
            // Loads resume while the list is idle or being dragged and pause while it flings or
            // settles. Only Picasso requests tagged with the application instance are paused;
            // requests with other tags are unaffected.
            if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                picasso.resumeTag(DataProviderApplication.getInstance());
            } else {
                picasso.pauseTag(DataProviderApplication.getInstance());
            }
        }
    };
    //endregion

    public class VehiclesSwipeDownEvent {}
}
