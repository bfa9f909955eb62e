/*
 * Declares the typed binding for the list_divider layout. It holds a nullable Boolean visibility
 * flag and offers static factories that inflate the layout or bind an existing view, each
 * returning the concrete binding cast to this type.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public abstract class ListDividerBinding extends ViewDataBinding {
    /**
     * Null is allowed; the implementation treats a null flag as visible rather than hiding the
     * divider.
     */
    @Bindable protected Boolean mIsVisible;

    public Boolean getIsVisible() {
        return mIsVisible;
    }

    /**
     * Implemented by the subclass, which also marks the binding dirty and schedules a rebind.
     */
    public abstract void setIsVisible(@Nullable Boolean IsVisible);

    protected ListDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    /**
     * Uses the default binding component. With attachToRoot false, the root only supplies layout
     * parameters.
     */
    @NonNull public static ListDividerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListDividerBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.list_divider, root, attachToRoot, bindingComponent);
    }

    @NonNull public static ListDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListDividerBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.list_divider, null, false, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from list_divider instead of inflating a new one.
     */
    @NonNull public static ListDividerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListDividerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListDividerBinding) bind(bindingComponent, view, R.layout.list_divider);
    }
}
