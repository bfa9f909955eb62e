/*
 * Declares the typed view holder for layout_image, which exposes four views: an action image, a
 * delete image, a time label and the main image view. The subclass supplies these views through
 * the constructor. The static inflate and bind overloads create or attach an instance, and the
 * short forms fill in DataBindingUtil's default component.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public abstract class LayoutImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionImage;
    @NonNull
    public final ImageView delete;
    @NonNull
    public final TextView imageTime;
    @NonNull
    public final ImageView imageView;

    /**
     * The views must be passed in the order of the parameters. The subclass supplies them from
     * slots 1, 3, 4 and 2 of its mapped array.
     */
    protected LayoutImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView actionImage
        , ImageView delete
        , TextView imageTime
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionImage = actionImage;
        this.delete = delete;
        this.imageTime = imageTime;
        this.imageView = imageView;
    }

    @NonNull
    public static LayoutImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component and optional attachment to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as an Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static LayoutImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.layout_image chooses the XML that is inflated. The returned binding is typed by
        // the generic argument.
        return ViewDataBinding.<LayoutImageBinding>inflateInternal(inflater, R.layout.layout_image, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as an Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static LayoutImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must insert the resulting root view.
        return ViewDataBinding.<LayoutImageBinding>inflateInternal(inflater, R.layout.layout_image, null, false, component);
    }

    public static LayoutImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as an Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static LayoutImageBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that already exists. The view must be the root of layout_image, otherwise
        // the cast fails.
        return (LayoutImageBinding) bind(component, view, R.layout.layout_image);
    }
}
