// Stand-in for the EvdeDex messaging SDK's text style of a structured-content element.
package com.evdedex.messaging.structuredcontent.model.elements.basic;

public interface ElementStyle {

    enum Size {
        small,
        medium,
        large
    }

    /** Colour as an ARGB int, or null for the view's own colour. */
    Integer getTextColor();

    boolean isBold();

    boolean isItalic();

    Size getSize();
}
