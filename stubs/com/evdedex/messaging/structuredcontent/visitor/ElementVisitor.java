// Stand-in for the EvdeDex messaging SDK's visitor over structured-content elements.
package com.evdedex.messaging.structuredcontent.visitor;

public interface ElementVisitor {
}
