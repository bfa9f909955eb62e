/*
 * Abstract binding for layout_my_info_block_button, a layout that exposes no id-bearing views and
 * binds only the block view model. The generated implementation supplies setVM. The static inflate
 * and bind factories delegate to ViewDataBinding with this layout's id, and the short overloads
 * fill in DataBindingUtil's default component.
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
import com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment;

public abstract class LayoutMyInfoBlockButtonBinding extends ViewDataBinding {
    /**
     * Holds the bound view model; the implementation's setVM stores it here and getVM returns it.
     */
    @Bindable
    protected MyInfoFragment.BlockViewModel mVM;

    /**
     * Only the root and the observable-slot count are passed, because the layout has no views that
     * need fields.
     */
    protected LayoutMyInfoBlockButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVM(@Nullable MyInfoFragment.BlockViewModel VM);

    @Nullable
    public MyInfoFragment.BlockViewModel getVM() {
        return mVM;
    }

    @NonNull
    public static LayoutMyInfoBlockButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot true adds the inflated view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMyInfoBlockButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutMyInfoBlockButtonBinding>inflateInternal(inflater, R.layout.layout_my_info_block_button, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMyInfoBlockButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMyInfoBlockButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the inflated root comes back unattached.
        return ViewDataBinding.<LayoutMyInfoBlockButtonBinding>inflateInternal(inflater, R.layout.layout_my_info_block_button, null, false, component);
    }

    public static LayoutMyInfoBlockButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMyInfoBlockButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated; the cast relies on the view coming from
        // layout_my_info_block_button.
        return (LayoutMyInfoBlockButtonBinding)bind(component, view, R.layout.layout_my_info_block_button);
    }
}
