// Stand-in for the EvdeDex messaging SDK's structured-content action (link, navigate, publish text...).
package com.evdedex.messaging.structuredcontent.model.actions;

import android.content.Context;

public abstract class BaseAction {

    /** Runs the action once. */
    public interface OnClickListener {
        void onClick();
    }

    public abstract OnClickListener getOnClickListener(Context context, String brandId);
}
