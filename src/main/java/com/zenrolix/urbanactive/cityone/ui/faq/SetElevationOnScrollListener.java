/*
 * Gives the passed view 4 dp of elevation while the RecyclerView can still scroll up, meaning it
 * is not at its top, and sets it back to zero at the top. The check runs on every scroll event, so
 * the shadow follows the list position.
 */
package com.zenrolix.urbanactive.cityone.ui.faq;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * custom {@link RecyclerView.OnScrollListener} To set elevation to the passed view.
 * Elevation is set if recyclerview is scrolled
 */
class SetElevationOnScrollListener extends RecyclerView.OnScrollListener {

    private static final int SCROLL_DIRECTION_UP = -1;
    private View elevationView;
    private final Resources resources;

    SetElevationOnScrollListener(View elevationView) {
        this.elevationView = elevationView;
        resources = elevationView.getContext().getResources();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // -1 asks whether there is content above the visible part; applyDimension turns 4 dp into
        // pixels, for example 8 px at a density of 2.0.
        if (recyclerView.canScrollVertically(SCROLL_DIRECTION_UP)) {
            elevationView.setElevation(
                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            4,
                            resources.getDisplayMetrics()
                    )
            );
        } else {
            elevationView.setElevation(0);
        }
    }
}
