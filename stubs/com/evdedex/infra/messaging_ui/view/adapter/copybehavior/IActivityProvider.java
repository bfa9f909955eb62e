// Stand-in for the EvdeDex messaging SDK's source of the activity hosting the conversation.
package com.evdedex.infra.messaging_ui.view.adapter.copybehavior;

import android.app.Activity;

public interface IActivityProvider {

    Activity getActivity();
}
