/*
 * Forwards a View click to the Listener together with the sourceId fixed at construction, so one
 * Listener can tell many views apart. Dynatrace enter and exit calls bracket each click, and the
 * exit call sits in finally so it still runs when the listener throws.
 */
package com.zenrolix.urbanactive.cityone.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }

    public OnClickListener(Listener listener , int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        Callback.onClick_ENTER(callbackArg_0);
      try {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
      } finally {
        Callback.onClick_EXIT();
      }

    }
}
