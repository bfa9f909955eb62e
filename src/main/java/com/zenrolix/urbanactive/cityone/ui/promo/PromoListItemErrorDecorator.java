/*
 * Draws an error banner above each visible RecyclerView row whose adapter reports an error,
 * painting after the rows themselves. For each child it asks the HasError source by adapter
 * position. The returned view is never attached, so the decorator measures and lays it out itself.
 * It then shifts the canvas so the banner's bottom edge meets the top of the child's padded
 * content.
 */
package com.zenrolix.urbanactive.cityone.ui.promo;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class PromoListItemErrorDecorator extends RecyclerView.ItemDecoration {
    private HasError hasError;

    public PromoListItemErrorDecorator(HasError hasError) {
        this.hasError = hasError;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int childCount = parent.getChildCount();
        for (int layoutPos = 0; layoutPos < childCount; layoutPos++) {
            View child = parent.getChildAt(layoutPos);
            int adapterPos = parent.getChildAdapterPosition(child);
            // Rows being removed or not yet laid out report NO_POSITION and are skipped.
            if (adapterPos != RecyclerView.NO_POSITION && hasError.hasErrorView(adapterPos)) {
                View header = hasError.getErrorView(adapterPos);
                if(header != null) {
                    measureHeaderView(header, parent);
                    c.save();
                    // Example: child top 300, padding top 0 and banner height 48 draw the banner
                    // from 252 to 300, just above the row.
                    c.translate(0, child.getTop() + child.getPaddingTop() -  header.getHeight());
                    header.draw(c);
                    c.restore();
                }
            }
        }
    }

    /**
     * MATCH_PARENT width with a 1080-wide parent and 16 padding on each side gives an exact width
     * of 1048. Layout at 0,0 gives getHeight a value for the translate.
     */
    private void measureHeaderView(View view, ViewGroup parent) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int width = View.MeasureSpec.makeMeasureSpec(parent.getWidth(),
                View.MeasureSpec.AT_MOST);
        int height = View.MeasureSpec.makeMeasureSpec(parent.getHeight(),
                View.MeasureSpec.AT_MOST);
        int childWidth = ViewGroup.getChildMeasureSpec(width,
                parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(height,
                parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);
        view.measure(childWidth, childHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public interface HasError {
        boolean hasErrorView(int position);
        View getErrorView(int position);
    }
}
