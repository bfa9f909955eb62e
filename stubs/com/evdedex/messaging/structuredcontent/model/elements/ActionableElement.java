// Stand-in for the EvdeDex messaging SDK's structured-content element that carries actions.
package com.evdedex.messaging.structuredcontent.model.elements;

import com.evdedex.messaging.structuredcontent.model.actions.BaseAction;

import org.json.JSONArray;

import java.util.List;

public interface ActionableElement {

    List<BaseAction> getActions();

    /** Post-backs for the global listener, or null. */
    JSONArray getMetadata();
}
