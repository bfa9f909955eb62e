/*
 * Defines the binding type for the header info block layout. It exposes three non-null TextViews,
 * hello, myInfoEdit and name, which a subclass constructor passes in, together with a @Bindable
 * mVM slot read through getVM and written through the abstract setVM. Static factories inflate
 * R.layout.layout_my_info_block_header or bind a view that is already inflated. The overloads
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

public abstract class LayoutMyInfoBlockHeaderBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment.BlockViewModel mVM;

    // views
    @NonNull
    public final android.widget.TextView hello;
    /**
     * These view fields are public and final, assigned once in the constructor, so callers can use
     * the views directly without looking them up by id.
     */
    @NonNull
    public final android.widget.TextView myInfoEdit;
    @NonNull
    public final android.widget.TextView name;
    // methods
    public abstract void setVM(@Nullable com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment.BlockViewModel VM);
    @Nullable
    public com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment.BlockViewModel getVM() {
        // Returns whatever was last stored in mVM, or null if nothing has been stored.
        return mVM;
    }



    protected LayoutMyInfoBlockHeaderBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.TextView hello
        , @NonNull android.widget.TextView myInfoEdit
        , @NonNull android.widget.TextView name
    ) {
        // localFieldCount sets how many observable slots the subclass may register; the three
        // views are assigned only after the base constructor returns.
        super(bindingComponent, root, localFieldCount);
        this.hello = hello;
        this.myInfoEdit = myInfoEdit;
        this.name = name;
    }
    @NonNull
    public static LayoutMyInfoBlockHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMyInfoBlockHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout params for the inflated view, and with attachToRoot true the view
        // is also added to root.
        return (LayoutMyInfoBlockHeaderBinding)androidx.databinding.ViewDataBinding.<LayoutMyInfoBlockHeaderBinding>inflateInternal(inflater, R.layout.layout_my_info_block_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMyInfoBlockHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMyInfoBlockHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy.
        return (LayoutMyInfoBlockHeaderBinding)androidx.databinding.ViewDataBinding.<LayoutMyInfoBlockHeaderBinding>inflateInternal(inflater, R.layout.layout_my_info_block_header, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutMyInfoBlockHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMyInfoBlockHeaderBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Looks up the binding for view by this layout id, then casts it to this type.
        return (LayoutMyInfoBlockHeaderBinding)bind(bindingComponent, view, R.layout.layout_my_info_block_header);
    }
}
