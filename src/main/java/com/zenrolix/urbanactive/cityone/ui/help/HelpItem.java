/*
 * Holds the title, body text, drawable resource id and click listener for one help option row;
 * HelpMessageUsOptionsFragmentViewModel builds two of these, each with a listener that posts a
 * click action.
 */
package com.zenrolix.urbanactive.cityone.ui.help;

import android.view.View;

public class HelpItem {
    private String title;
    private String text;
    private int imageResource;
    private View.OnClickListener onClickListener;


    /**
     * Leaves every field at its default: null strings and listener, and an image resource of 0.
     */
    public HelpItem() {
    }

    public HelpItem(String title, String text, int imageResource, View.OnClickListener onClickListener) {
        this.title = title;
        this.text = text;
        this.imageResource = imageResource;
        this.onClickListener = onClickListener;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public int getImageResource() {
        return imageResource;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
