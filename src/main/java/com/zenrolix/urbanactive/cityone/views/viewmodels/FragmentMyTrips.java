/*
 * Supplies a RecyclerView scroll listener for the trips list that pauses Picasso image loads while
 * the list flings or settles, and resumes them when it is idle or dragged.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.squareup.picasso.Picasso;

public class FragmentMyTrips extends BaseViewModel {

    //region Pause Picasso on rv scroll
    public RecyclerView.OnScrollListener rvScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            Picasso picasso = Picasso.get();
            // The pause and resume tag is the application instance, so only Picasso requests
            // tagged with that same object are affected; onScrolled only defers to the base class.
            if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                picasso.resumeTag(DataProviderApplication.getInstance());
            } else {
                picasso.pauseTag(DataProviderApplication.getInstance());
            }
        }
    };
    //endregion

}
