/*
 * Defines the binding type for the driver info block layout. It holds a @Bindable mVM slot, read
 * through getVM and written by a subclass's setVM, plus static factories that inflate
 * R.layout.layout_my_info_block_driver or bind a view that is already inflated. The overloads
 * without a binding component pass DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads, which cast the result to this type.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public abstract class LayoutMyInfoBlockDriverBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment.BlockViewModel mVM;

    // methods
    public abstract void setVM(@Nullable com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment.BlockViewModel VM);
    @Nullable
    public com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment.BlockViewModel getVM() {
        // Returns whatever was last stored in mVM, or null if nothing has been stored.
        return mVM;
    }



    protected LayoutMyInfoBlockDriverBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    ) {
        // localFieldCount sets how many observable slots the subclass may register.
        super(bindingComponent, root, localFieldCount);
    }
    @NonNull
    public static LayoutMyInfoBlockDriverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMyInfoBlockDriverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout params for the inflated view, and with attachToRoot true the view
        // is also added to root.
        return (LayoutMyInfoBlockDriverBinding)androidx.databinding.ViewDataBinding.<LayoutMyInfoBlockDriverBinding>inflateInternal(inflater, R.layout.layout_my_info_block_driver, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMyInfoBlockDriverBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMyInfoBlockDriverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy.
        return (LayoutMyInfoBlockDriverBinding)androidx.databinding.ViewDataBinding.<LayoutMyInfoBlockDriverBinding>inflateInternal(inflater, R.layout.layout_my_info_block_driver, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutMyInfoBlockDriverBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMyInfoBlockDriverBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Looks up the binding for view by this layout id, then casts it to this type.
        return (LayoutMyInfoBlockDriverBinding)bind(bindingComponent, view, R.layout.layout_my_info_block_driver);
    }
}
