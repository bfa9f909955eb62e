// Stand-in for the EvdeDex messaging SDK's structured-content view builder: only its container-operations type.
package com.evdedex.infra.messaging_ui.uicomponents.structuredcontent.visitor;

public final class ViewBuilderVisitor {

    private ViewBuilderVisitor() {
    }

    /** What the builder may do to the view holding the structured content. */
    public interface StructuredContentContainerOperations {
    }
}
