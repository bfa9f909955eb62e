/*
 * Draws a dot indicator that tracks one ViewPager and the adapter that pager currently holds.
 * Three listeners feed it: a page-change listener, an adapter-change listener and a data-set
 * observer. Through updatePages they set the page count and current page that onMeasure and onDraw
 * read. setViewPager must be called before anything shows; until then the count is zero and
 * nothing is drawn. The pager and adapter listeners are each swapped, never stacked, so only the
 * latest pager and adapter move the dots.
 */
package com.zenrolix.urbanactive.cityone.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager, centred in the view; the dot of the current page is
 * filled in the selected colour. It follows page changes, and adapter changes that the adapter
 * announces with notifyDataSetChanged.
 */
public class ViewPagerIndicator extends View {

    /**
     * Sizes are in dp; init turns them into pixels, so at density 2 a dot has radius 8 px and the
     * gap is 16 px.
     */
    private static final float DOT_RADIUS_DP = 4f;
    private static final float DOT_GAP_DP = 8f;
    private static final int SELECTED_COLOR = Color.rgb(0x33, 0x33, 0x33);
    private static final int UNSELECTED_COLOR = Color.rgb(0xBB, 0xBB, 0xBB);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float dotRadius;
    private float dotGap;

    private ViewPager viewPager;
    private PagerAdapter observedAdapter;
    private int pageCount;
    private int currentPage;

    /**
     * A page change keeps the page count, so a redraw is enough and no new layout is asked for.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            invalidate();
        }
    };

    /**
     * When the pager gets a different adapter, the old one stops being watched and the dots follow
     * the new one.
     */
    private final ViewPager.OnAdapterChangeListener adapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter,
                                     @Nullable PagerAdapter newAdapter) {
            observeAdapter(newAdapter);
        }
    };

    /**
     * Fires on the adapter's notifyDataSetChanged; the page count and current page are read again.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updatePages();
        }
    };

    public ViewPagerIndicator(Context context) {
        super(context);
        init();
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Pixel sizes are fixed here once, from the display density at construction time.
        float density = getResources().getDisplayMetrics().density;
        dotRadius = DOT_RADIUS_DP * density;
        dotGap = DOT_GAP_DP * density;
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Shows the pages of viewPager and follows it from now on; a pager shown before is let go.
     * Null clears the indicator.
     */
    public void setViewPager(ViewPager viewPager) {
        // The old pager's listeners are removed first, or it would keep moving this indicator's
        // dots.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
            this.viewPager.removeOnAdapterChangeListener(adapterChangeListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
            viewPager.addOnAdapterChangeListener(adapterChangeListener);
            observeAdapter(viewPager.getAdapter());
        } else {
            // With no pager the adapter watch is dropped too, leaving a count of zero and an empty
            // view.
            observeAdapter(null);
        }
    }

    private void observeAdapter(PagerAdapter adapter) {
        // Unregistering before registering keeps exactly one adapter feeding updatePages.
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        updatePages();
    }

    private void updatePages() {
        // With no adapter the count is 0; currentPage may fall outside 0..pageCount-1, and then no
        // dot is drawn selected.
        pageCount = observedAdapter != null ? observedAdapter.getCount() : 0;
        currentPage = viewPager != null ? viewPager.getCurrentItem() : 0;
        // The measured width depends on pageCount, so a new layout is needed besides the redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Gaps sit only between dots, and Math.max keeps the gap term at 0 for no pages; three
        // pages at density 2 give 3*16 + 2*16 = 80 px.
        int contentWidth = (int) Math.ceil(pageCount * 2 * dotRadius + Math.max(0, pageCount - 1) * dotGap);
        int contentHeight = (int) Math.ceil(2 * dotRadius);
        // resolveSize keeps this wanted size unless the parent's measure spec fixes or caps it.
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount <= 0) {
            return;
        }
        // The row is centred in the space inside the padding; if that space is narrower than the
        // row, the dots overflow equally on both sides.
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float rowWidth = pageCount * 2 * dotRadius + (pageCount - 1) * dotGap;
        // This is the centre of the first dot; with inner width 100 and row 80 it lies 10 + 8 = 18
        // px past the left padding, and each next dot is 2r + gap further on.
        float x = getPaddingLeft() + (innerWidth - rowWidth) / 2f + dotRadius;
        float y = getPaddingTop() + innerHeight / 2f;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == currentPage ? SELECTED_COLOR : UNSELECTED_COLOR);
            canvas.drawCircle(x, y, dotRadius, paint);
            x += 2 * dotRadius + dotGap;
        }
    }
}
