/*
 * Declares the typed view holder for layout_ldw_box, which exposes a ConstraintLayout container
 * and two TextViews for the protection plan label and name. It carries two @Bindable variables, a
 * LayoutLDWBox view model and its nested LDWClickedListener. A generated subclass must implement
 * both setters, while the getters return the stored fields. The static factories inflate or bind
 * the layout, and the short forms use DataBindingUtil's default component.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.LayoutLDWBox;

public abstract class LayoutLdwBoxBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout gigCTLDW;
    @NonNull
    public final TextView ldwProtectionPlan;
    @NonNull
    public final TextView ldwProtectionPlanName;
    // variables
    @Bindable
    protected LayoutLDWBox mVM;
    @Bindable
    protected LayoutLDWBox.LDWClickedListener mClickListener;

    /**
     * The subclass must pass the container and the two text views in this order.
     */
    protected LayoutLdwBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout gigCTLDW
        , TextView ldwProtectionPlan
        , TextView ldwProtectionPlanName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gigCTLDW = gigCTLDW;
        this.ldwProtectionPlan = ldwProtectionPlan;
        this.ldwProtectionPlanName = ldwProtectionPlanName;
    }

    public abstract void setVM(@Nullable LayoutLDWBox VM);

    @Nullable
    public LayoutLDWBox getVM() {
        return mVM;
    }

    /**
     * The parameter name ClickedListener differs from the property name; the property stays
     * clickListener, as the getter below shows.
     */
    public abstract void setClickListener(@Nullable LayoutLDWBox.LDWClickedListener ClickedListener);

    @Nullable
    public LayoutLDWBox.LDWClickedListener getClickListener() {
        // Returns the listener last given to setClickListener, or null.
        return mClickListener;
    }

    @NonNull
    public static LayoutLdwBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
    public static LayoutLdwBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id and the cast target must stay paired for inflateInternal to return this
        // type.
        return ViewDataBinding.<LayoutLdwBoxBinding>inflateInternal(inflater, R.layout.layout_ldw_box, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLdwBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as an Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static LayoutLdwBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent. The caller adds the view itself.
        return ViewDataBinding.<LayoutLdwBoxBinding>inflateInternal(inflater, R.layout.layout_ldw_box, null, false, component);
    }

    public static LayoutLdwBoxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as an Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static LayoutLdwBoxBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an existing root view of layout_ldw_box. Any other view makes the cast fail.
        return (LayoutLdwBoxBinding) bind(component, view, R.layout.layout_ldw_box);
    }
}
