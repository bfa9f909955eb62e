// Stand-in for the EvdeDex messaging SDK's listener for structured-content post-backs.
package com.evdedex.infra.messaging_ui.uicomponents.list;

import org.json.JSONArray;

public interface OnSCActionClickListener {

    void onClick(JSONArray postBacks);
}
