/*
 * Declares the typed binding for the promo_item_error_view layout: a nullable message string bound
 * into a text view inside a frame container. The subclass implements setMessage to store the text
 * and schedule a rebind. The static factories inflate that layout or wrap an existing view,
 * returning the binding cast to this type.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public abstract class PromoItemErrorViewBinding extends ViewDataBinding {
    /**
     * Read by the subclass on each binding pass and passed to the text view as is, including null.
     */
    @Bindable protected String mMessage;

    public String getMessage() {
        return mMessage;
    }

    public abstract void setMessage(@Nullable String Message);

    /**
     * The layout's root view, taken from slot 0.
     */
    @NonNull
    public final FrameLayout messageContainer;
    /**
     * Receives mMessage; taken from slot 1.
     */
    @NonNull
    public final TextView messageText;

    protected PromoItemErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout messageContainer, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageContainer = messageContainer;
        this.messageText = messageText;
    }


    /**
     * Uses the default component and a required parent; with attachToRoot false, the parent only
     * supplies layout parameters.
     */
    @NonNull public static PromoItemErrorViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromoItemErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PromoItemErrorViewBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.promo_item_error_view, root, attachToRoot, bindingComponent);
    }

    @NonNull public static PromoItemErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromoItemErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (PromoItemErrorViewBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.promo_item_error_view, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from promo_item_error_view.
     */
    @NonNull public static PromoItemErrorViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromoItemErrorViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PromoItemErrorViewBinding) bind(bindingComponent, view, R.layout.promo_item_error_view);
    }
}
