/*
 * Abstract binding type for the fragment_find_a_car_list layout, holding three view references and
 * the FragmentFindACarList variable. Its static inflate and bind methods create a binding for that
 * layout or attach one to an existing view. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which call the base class with the
 * layout id. A concrete subclass supplies setVM.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentFindACarList;

public abstract class FragmentFindACarListBinding extends ViewDataBinding {
    public final LinearLayout llFindACarList;
    public final RecyclerView rvFindACar;
    public final SwipeRefreshLayout swipeRefreshLayout;
    @Bindable
    protected FragmentFindACarList mVM;
    protected FragmentFindACarListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,LinearLayout llFindACarList
        ,RecyclerView rvFindACar
        ,SwipeRefreshLayout swipeRefreshLayout
        ) {
        // _localFieldCount tells the base class how many observables a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.llFindACarList = llFindACarList;
        this.rvFindACar = rvFindACar;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    public abstract void setVM(@Nullable FragmentFindACarList VM);
    @Nullable
    public FragmentFindACarList getVM() {
        return mVM;
    }

    @NonNull
    public static FragmentFindACarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFindACarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFindACarListBinding>inflateInternal(inflater, R.layout.fragment_find_a_car_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFindACarListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFindACarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated view is returned detached.
        return ViewDataBinding.<FragmentFindACarListBinding>inflateInternal(inflater, R.layout.fragment_find_a_car_list, null, false, component);
    }
    public static FragmentFindACarListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFindACarListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the base class create the binding type for fragment_find_a_car_list
        // around an existing view.
        return (FragmentFindACarListBinding)bind(component, view, R.layout.fragment_find_a_car_list);
    }
}
