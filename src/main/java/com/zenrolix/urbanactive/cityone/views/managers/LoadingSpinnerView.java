/*
 * Inflates the shared loading-bar layout into a parent view and shows or hides its progress
 * indicator through visibility. One constructor inflates into a given view group and can set a
 * background colour, and the other first finds the parent by id inside a root view. Both end by
 * applying the stored state, which starts false, so the indicator begins hidden. show and hide
 * both go through set, which remembers the state even when no indicator view was found.
 */
package com.zenrolix.urbanactive.cityone.views.managers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolix.urbanactive.cityone.R;

public class LoadingSpinnerView
{
    private boolean isOn = false;
    private View rlLoading;

    /**
     * The Void parameter can only be null and is not read.
     */
    public LoadingSpinnerView(ViewGroup rootParent, int backgroundColor, final Void nulla)
    {
        final LayoutInflater inflater = LayoutInflater.from(rootParent.getContext());
        // Inflating with a root returns that root, so the indicator lookup searches the whole
        // parent group.
        final View loadingView = inflater.inflate(R.layout.layout_loading_bar, rootParent);
        rlLoading = loadingView.findViewById(R.id.progressIndicator);
        // Zero means the layout's own background is kept.
        if (backgroundColor != 0)
        {
            rlLoading.setBackgroundColor(backgroundColor);
        }
        this.set(isOn);
    }

    public LoadingSpinnerView(View rootView, int parentViewId)
    {
        attach(rootView, parentViewId);
    }

    private void attach(View rootView, int parentViewId)
    {
        // Inflate Separate Loading Screen into the given parent view
        final ViewGroup parentView = (ViewGroup) rootView.findViewById(parentViewId);
        final LayoutInflater inflater = (LayoutInflater) rootView.getContext().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_loading_bar, parentView);
        // The lookup searches all of rootView, not just the parent the bar was inflated into.
        rlLoading = rootView.findViewById(R.id.progressIndicator);
        this.set(isOn);
    }

    protected void finalize() throws Throwable
    {
        try
        {
            rlLoading = null;
        }
        finally
        {
            super.finalize();
        }
    }

    /**
     * GONE is used instead of INVISIBLE so the hidden bar takes no layout space. If the indicator
     * was not found, only the flag changes.
     */
    public void set(boolean on)
    {
        this.isOn = on;
        if (this.rlLoading != null)
        {
            if (on)
            {  // turn on
                this.rlLoading.setVisibility(View.VISIBLE);
            }
            else
            { // turn off
                this.rlLoading.setVisibility(View.GONE);
            }
        }
    }

    public void show()
    {
        this.set(true);
    }

    public void hide()
    {
        this.set(false);
    }
}
