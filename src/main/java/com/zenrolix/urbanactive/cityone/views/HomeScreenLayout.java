/*
 * Sizes the key fob child and places it directly under the pager, as wide as the pager and as tall
 * as the pager plus the toolbar. onFinishInflate looks up the three children once. onMeasure lets
 * RelativeLayout measure as usual, then re-measures the key fob and grows its own height. onLayout
 * moves the key fob after the normal layout pass.
 */
package com.zenrolix.urbanactive.cityone.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenrolix.urbanactive.cityone.R;

/**
 * A dynamic layout for the home screen.
 *
 * Measures the KeyFob layout to the size of the viewPager plus the toolbar and
 * places it directly below the viewPager.
 */

public class HomeScreenLayout extends RelativeLayout {
    private static final String TAG = "HomeScreenLayout";

    private View viewPager;
    private View keyFob;
    private View toolbar;

    public HomeScreenLayout(Context context) {
        super(context);
    }

    public HomeScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeScreenLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeScreenLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {

        // The children exist once inflation finishes, so these lookups find them before any
        // measure or layout pass reads the fields.
        init();

        super.onFinishInflate();
    }

    private void init() {
        viewPager = findViewById(R.id.container);
        keyFob = findViewById(R.id.keyFobLayout);
        toolbar = findViewById(R.id.toolbar);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // This runs after super.onMeasure because it reads the measured sizes of the pager, the
        // toolbar and this view.
        int[] dims = measureChildrenHSL(widthMeasureSpec, heightMeasureSpec);
        if (dims != null) {
            setMeasuredDimension(dims[0], dims[1]);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        int pagerBottom = viewPager.getBottom();
        System.currentTimeMillis();
        // This replaces the position RelativeLayout gave the key fob: its top is the pager's
        // bottom and its height is the pager height plus the toolbar height, matching the exact
        // size forced in measureChildrenHSL.
        keyFob.layout(0, pagerBottom, viewPager.getRight(), pagerBottom + viewPager.getMeasuredHeight() + toolbar.getMeasuredHeight());
    }

    public int[] measureChildrenHSL(int widthMeasureSpec, int heightMeasureSpec) {
        int height = viewPager.getMeasuredHeight();
        int width = viewPager.getMeasuredWidth();

        if (toolbar != null) {
            height += toolbar.getMeasuredHeight();
        }

        if (keyFob != null) {
            keyFob.measure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            );
        }

        // Example: a pager 800 high, a toolbar 56 high and an own measured height of 1000 give a
        // key fob of exactly 856 and a reported height of 1856.
        return new int[]{width, getMeasuredHeight() + height};
    }
}
