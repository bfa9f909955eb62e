/*
 * Runs a filter drawer that slides vertically over the rest of the layout using ViewDragHelper.
 * After inflation, init finds the filter container and its model list. A posted runnable then
 * measures the container and sets the drag range to its height, with tops running from minus that
 * height when closed to 0 when open. onInterceptTouchEvent lets the model list keep certain
 * vertical scrolls and otherwise lets the drag helper decide. onTouchEvent and computeScroll feed
 * the drag and its settle animation, and release snapping, toggleFilter and onLayout all read the
 * shared filterOpened state.
 */
package com.zenrolix.urbanactive.cityone.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;

/*
 * Custom layout class that manages the filter view drawer behaviour 
 */
public class FindCarLayout extends RelativeLayout {
    private static final String TAG = "FindCarLayout";
    /**
     * Fraction of dragRange the drawer must be pulled from its resting end before release snaps it
     * to the other end.
     */
    private static final float DRAG_RATIO = 0.25f;

    private ViewDragHelper viewDragHelper;
    private ViewGroup filterContainer;
    private int dragRange;
    private int minTop;
    private int maxTop;
    private int draggingTop;
    private float initialY;
    private float dy = 0;
    private int previousState;
    private boolean filterOpened;
    private RecyclerView filterRecyclerView;

    public FindCarLayout(Context context) {
        super(context);
    }

    public FindCarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FindCarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FindCarLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init() {
        // The container height is read only after layout, so until this runs dragRange, minTop and
        // maxTop are all 0.
        post(() -> {
            int height = filterContainer.getHeight();
            LogManager.d(TAG, "filter height: " + height);
            setDragRange(height);
            setMaxTop(0);
            setMinTop(-height);
        });
        requestLayout();

        // here get the desired views from the hierarchy
        filterContainer = findViewById(R.id.carLocatorFilterLayout);
        filterRecyclerView = findViewById(R.id.model_recyclerview);

        initDragHelper();
    }

    @Override
    protected void onFinishInflate() {
        if (!isInEditMode()) {
            init();
        }
        super.onFinishInflate();
    }

    private void initDragHelper() {
        viewDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(final View child, final int pointerId) {
                return R.id.carLocatorFilterLayout == child.getId();
            }

            @Override
            public void onViewDragStateChanged(final int state) {
                // Only a change from dragging or settling to idle updates filterOpened, and only
                // when the container rests exactly at one end.
                if (state == previousState) return;

                if ((previousState == ViewDragHelper.STATE_DRAGGING || previousState == ViewDragHelper.STATE_SETTLING) && state == ViewDragHelper.STATE_IDLE) {

                    final int top = filterContainer.getTop();
                    if (top == minTop) {
                        filterOpened = false;
                        LogManager.v(TAG, "filter closed");
                    } else if (top == maxTop) {
                        filterOpened = true;
                        LogManager.v(TAG, "filter opened");
                    }
                }
                previousState = state;
            }
			    
			@Override
			public int getViewVerticalDragRange(View child) {
				return dragRange;
			}
			
			@Override
			public int clampViewPositionVertical(View child, int top, int dy) {
				return Math.min(Math.max(top, minTop), maxTop);
			}
			
			@Override
			public int getOrderedChildIndex(int index) {
				// Every child index above the container's maps to the container. When the helper
				// searches for the view under a touch, it therefore tests the container's bounds
				// in place of children drawn after it.
				int filterContainerIndex = indexOfChild(filterContainer);
				return index > filterContainerIndex ? filterContainerIndex : index;
			}
			
			@Override
			public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
				draggingTop = top;
			}
			
			@Override
			public void onViewReleased(View releasedChild, float xvel, float yvel) {
				LogManager.d(TAG, "onViewReleased draggingTop: " + draggingTop);
				// A release exactly at an end only records the state, with no settle.
				if (draggingTop == minTop) {
					filterOpened = false;
					LogManager.d(TAG, "filter closed");
					return;
				}

				if (draggingTop == maxTop) {
					filterOpened = true;
					LogManager.d(TAG, "filter opened");
					return;
				}

                // With a 400px container, minTop is -400 and maxTop is 0. When open, a top below
                // -100 snaps closed and anything else snaps open. When closed, a top above -300
                // snaps open and anything else snaps closed, so moving 100px, a quarter of the
                // range, flips either way.
                int top;
                if (filterOpened) {
                    if (draggingTop < maxTop - dragRange * DRAG_RATIO) {
                        top = minTop;
                    } else {
                        top = maxTop;
                    }
                } else {
                    float minRatio = 1 - DRAG_RATIO;
                    if (draggingTop > maxTop - dragRange * minRatio) {
                        top = maxTop;
                    } else {
                        top = minTop;
                    }
                }

                // settleCapturedViewAt returns true while motion remains; computeScroll continues
                // it on each frame after the invalidate.
                if (viewDragHelper.settleCapturedViewAt(0, top)) {
                    ViewCompat.postInvalidateOnAnimation(FindCarLayout.this);
                }
            }
        });
    }


    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        int action = MotionEventCompat.getActionMasked(ev);
        LogManager.v(TAG, "action: " + action);
        // Gesture end clears the tracked delta and cancels the helper so the next gesture starts
        // fresh.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            dy = 0;
            viewDragHelper.cancel();
            return false;
        }

        if (action == MotionEvent.ACTION_DOWN) {
            initialY = ev.getY();
            dy = 0;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // dy is the total vertical movement since ACTION_DOWN, positive when the finger moves
            // down.
            dy = ev.getY() - initialY;
        }

        if (handleNestedScroll(ev, dy))
            return false;

        boolean intercept = viewDragHelper.shouldInterceptTouchEvent(ev);
        LogManager.v(TAG, "onInterceptTouchEvent: " + intercept);
        return intercept;
    }

    private boolean handleNestedScroll(MotionEvent ev, float dy) {
        if (filterRecyclerView.getAdapter() == null)
            return false;

        // List bounds and the raw touch point are both in screen coordinates, with strict edges,
        // so a touch on the border counts as outside.
        int[] location = new int[2];
        filterRecyclerView.getLocationOnScreen(location);
        int recyclerViewBottom = location[1] + filterRecyclerView.getMeasuredHeight();
        int recyclerViewTop = location[1];
        int touchYPosition = (int) ev.getRawY();
        boolean isTouchInRecyclerViewVertical = touchYPosition > recyclerViewTop && touchYPosition < recyclerViewBottom;

        int recyclerViewEnd = location[0] + filterRecyclerView.getMeasuredWidth();
        int recyclerViewStart = location[0];
        int touchXPosition = (int) ev.getRawX();
        boolean isTouchInRecyclerViewHorizontal = touchXPosition > recyclerViewStart && touchXPosition < recyclerViewEnd;

        // The layout manager must be a GridLayoutManager. The list keeps the gesture when the
        // finger moves up while its last item is not fully visible, or moves down while it is. Any
        // other case, including a dy of 0, falls to the drag helper.
        GridLayoutManager layoutManager = (GridLayoutManager) filterRecyclerView.getLayoutManager();
        boolean isLastPositionCompletelyVisible = layoutManager.findLastCompletelyVisibleItemPosition() == filterRecyclerView.getAdapter().getItemCount() - 1;

        return isTouchInRecyclerViewVertical && isTouchInRecyclerViewHorizontal &&
                (!isLastPositionCompletelyVisible && dy < 0
                        || isLastPositionCompletelyVisible && dy > 0);
    }


    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Every event goes to the drag helper, and returning true keeps the rest of the gesture
        // coming to this layout.
        viewDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void toggleFilter() {
		int top;
		// Targets the end opposite the current state. filterOpened is updated later by
		// onViewDragStateChanged when the slide stops there.
		if (filterOpened) {
			top = minTop;
		} else {
			top = maxTop;
		}
		
		if (viewDragHelper.smoothSlideViewTo(filterContainer, 0, top)) {
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}
	
	@Override
	protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
		// super.onLayout returns the container to its laid-out position, so a closed drawer is
		// shifted up by dragRange on each pass to stay hidden. Before the range is measured, the
		// shift is 0.
		super.onLayout(changed, l, t, r, b);
		
		int offsetTop = 0;
		if (!filterOpened) {
			offsetTop = -dragRange;
		}
		if (!isInEditMode()) {
			filterContainer.offsetTopAndBottom(offsetTop);
		}
	}

	public int getMaxTop() {
		return maxTop;
	}

	public void setMaxTop(final int maxTop) {
		this.maxTop = maxTop;
	}

	public int getMinTop() {
		return minTop;
	}

	public void setMinTop(final int minTop) {
		this.minTop = minTop;
	}

	public ViewGroup getFilterContainer() {
		return filterContainer;
	}

	public int getDragRange() {
		return dragRange;
	}

	public void setDragRange(final int dragRange) {
		this.dragRange = dragRange;
	}

	public void showFilter() {
		if (filterContainer.getVisibility() != View.VISIBLE) {
			filterContainer.setVisibility(View.VISIBLE);
		}
	}
}
