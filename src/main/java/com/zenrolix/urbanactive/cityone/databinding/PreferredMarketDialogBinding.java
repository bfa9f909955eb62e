/*
 * Declares the typed binding for the preferred_market_dialog layout, exposing its title text view
 * and market list view as final fields with no data variables. The static inflate and bind
 * factories load or wrap that layout and return the concrete binding cast to this type.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public abstract class PreferredMarketDialogBinding extends ViewDataBinding {
    /**
     * No binding expression writes to this list; its content is set through this reference.
     */
    @NonNull
    public final ListView marketList;
    /**
     * Taken from view slot 1 by the subclass.
     */
    @NonNull
    public final TextView title;

    protected PreferredMarketDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView marketList, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.marketList = marketList;
        this.title = title;
    }


    /**
     * Passes the default binding component; the root must be non-null here, unlike in the
     * deprecated overload.
     */
    @NonNull public static PreferredMarketDialogBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PreferredMarketDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PreferredMarketDialogBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.preferred_market_dialog, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so the result is not attached anywhere until the caller adds its
     * root.
     */
    @NonNull public static PreferredMarketDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PreferredMarketDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (PreferredMarketDialogBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.preferred_market_dialog, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from preferred_market_dialog.
     */
    @NonNull public static PreferredMarketDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PreferredMarketDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PreferredMarketDialogBinding) bind(bindingComponent, view, R.layout.preferred_market_dialog);
    }
}
