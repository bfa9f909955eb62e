/*
 * Abstract binding for layout_my_info_block that holds the layout's four id-bearing views and the
 * bindable block view model. The generated implementation supplies setVM and the binding logic.
 * The static inflate and bind factories all delegate to ViewDataBinding with this layout's id, and
 * the short overloads fill in DataBindingUtil's default component.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment;

public abstract class LayoutMyInfoBlockBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final TextView blockModelText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView redDot;
    @Bindable
    protected MyInfoFragment.BlockViewModel mVM;

    /**
     * _localFieldCount is the number of observable slots the implementation watches; the views
     * arrive already looked up from the inflated layout.
     */
    protected LayoutMyInfoBlockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrow
        , TextView blockModelText
        , ImageView icon
        , ImageView redDot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.blockModelText = blockModelText;
        this.icon = icon;
        this.redDot = redDot;
    }

    public abstract void setVM(@Nullable MyInfoFragment.BlockViewModel VM);

    @Nullable
    public MyInfoFragment.BlockViewModel getVM() {
        return mVM;
    }

    @NonNull
    public static LayoutMyInfoBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMyInfoBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutMyInfoBlockBinding>inflateInternal(inflater, R.layout.layout_my_info_block, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMyInfoBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMyInfoBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the root view comes back unattached, and the layout's own layout
        // params are not applied.
        return ViewDataBinding.<LayoutMyInfoBlockBinding>inflateInternal(inflater, R.layout.layout_my_info_block, null, false, component);
    }

    public static LayoutMyInfoBlockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMyInfoBlockBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated; the cast relies on the view coming from
        // layout_my_info_block.
        return (LayoutMyInfoBlockBinding)bind(component, view, R.layout.layout_my_info_block);
    }
}
