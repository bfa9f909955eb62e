/*
 * Forwards a SwipeRefreshLayout refresh to the Listener with the sourceId fixed at construction,
 * so one Listener can serve several layouts. Dynatrace enter and exit calls bracket each refresh,
 * and the exit call sits in finally so it still runs when the listener throws.
 */
package com.zenrolix.urbanactive.cityone.generated.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dynatrace.android.callback.Callback;

public final class OnRefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    final Listener mListener;
    final int mSourceId;

    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId );
    }

    public OnRefreshListener(Listener listener , int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        Callback.onRefresh_ENTER();
      try {
        mListener._internalCallbackOnRefresh(mSourceId );
      } finally {
        Callback.onRefresh_EXIT();
      }

    }
}
