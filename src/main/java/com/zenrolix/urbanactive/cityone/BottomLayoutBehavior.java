/*
 * Keeps a RelativeLayout above a Snackbar inside a CoordinatorLayout: it declares a dependency on
 * any SnackbarLayout and, each time that view moves, shifts the child up by the part of the
 * snackbar that is showing.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

/**
 * Moves the layout up along with a showing snackbar.
 */
public class BottomLayoutBehavior extends CoordinatorLayout.Behavior<RelativeLayout> {
    private static final String TAG = "BottomLayoutBehavior";

    @SuppressWarnings("unused")
    public BottomLayoutBehavior() {
        super();
    }

    /**
     * CoordinatorLayout needs this two-argument constructor to create the behavior when the
     * behavior is named in a layout XML attribute.
     */
    public BottomLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        // For example, a 120-pixel snackbar at the start of its slide, with translationY 120,
        // gives 0 and leaves the child in place; fully shown, at 0, it gives -120 and lifts the
        // child by the snackbar's full height.
        float translationY = dependency.getTranslationY() - dependency.getHeight();
        child.setTranslationY(translationY);
        return true;
    }
}
