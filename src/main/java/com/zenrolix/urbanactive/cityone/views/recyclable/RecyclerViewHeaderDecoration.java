package com.zenrolix.urbanactive.cityone.views.recyclable;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A Decoration that draws a header view above the items that have one.
 */
public class RecyclerViewHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Interface to check if header is present for an item
     */
    public interface HasHeader {

        /**
         * Function to check if the header is present corresponding to an item position.
         *
         * @param position The position of the item in recycler view data source.
         */
        boolean hasHeaderView(int position);

        /**
         * Function to retrieve the header view corresponding to an item position.
         *
         * @param position The position of the item in recycler view data source.
         */
        View getHeaderView(int position);
    }

    private HasHeader hasHeader;

    /**
     * RecyclerViewHeaderDecoration's constructor.
     *
     * @param hasHeader Interface to check if header is present for an item.
     */
    public RecyclerViewHeaderDecoration(final @NonNull HasHeader hasHeader) {
        this.hasHeader = hasHeader;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Only attached children are visited, so headers are drawn only for rows on screen.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View currentView = parent.getChildAt(i);
            int adapterPosition = parent.getChildAdapterPosition(currentView);

            // Views being removed or animated out have no adapter position and get no header.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                continue;
            }

            if (hasHeader.hasHeaderView(adapterPosition)) {
                View header = hasHeader.getHeaderView(adapterPosition);
                if (header != null) {
                    // save/restore keeps the translation from affecting later headers or other
                    // decorations.
                    c.save();
                    // Draws into the gap reserved by getItemOffsets. Example: a 48px header above
                    // a child at y=200 is drawn from y=152.
                    c.translate(0, currentView.getY() - header.getHeight());
                    header.draw(c);
                    c.restore();
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);

        if (position != RecyclerView.NO_POSITION && hasHeader.hasHeaderView(position)) {
            View header = hasHeader.getHeaderView(position);
            // The header is not attached to any layout, so it has no size until measured here.
            // Without this, getHeight() would reserve no space.
            measureHeaderView(header, parent);
            outRect.top = header.getHeight();
        } else {
            outRect.top = 0;
        }
    }

    /**
     * Method to measure the header view size.
     *
     * @param headerView Header view.
     * @param parent     ViewGroup.
     */
    private void measureHeaderView(View headerView, ViewGroup parent) {
        // Headers without layout params default to full width and wrap-content height.
        if (headerView.getLayoutParams() == null) {
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.EXACTLY);
        // The parent's padding is subtracted so the header fits the same content area as the rows.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), headerView.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), headerView.getLayoutParams().height);

        headerView.measure(childWidthSpec, childHeightSpec);

        // Laid out at the origin. The position on screen comes only from the canvas translation in
        // onDrawOver.
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());

    }
}
