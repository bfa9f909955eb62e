package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.recyclable.FindACarListAdapter;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutFindACarListStation;

/**
 * Base binding for layout_find_a_car_list_station. It exposes five views as final fields and two
 * bindable variables: the station VM and a FindACarListAdapter used as the click target.
 */
public abstract class LayoutFindACarListStationBinding extends ViewDataBinding {
    @NonNull
    public final TextView lvhStationAddress;
    @NonNull
    public final TextView lvhStationDistance;
    @NonNull
    public final TextView lvhStationName;
    @NonNull
    public final ImageView residentialImg;
    @NonNull
    public final RelativeLayout viewHolderLayout;
    /**
     * The subclass setters store these fields and call notifyPropertyChanged, so observers of the
     * binding see each change.
     */
    @Bindable
    protected LayoutFindACarListStation mVM;
    @Bindable
    protected FindACarListAdapter mOnClickListener;

    protected LayoutFindACarListStationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView lvhStationAddress
        , TextView lvhStationDistance
        , TextView lvhStationName
        , ImageView residentialImg
        , RelativeLayout viewHolderLayout
    ) {
        // _localFieldCount is the number of observable slots the subclass may register. The
        // implementation passes 7.
        super(_bindingComponent, _root, _localFieldCount);
        this.lvhStationAddress = lvhStationAddress;
        this.lvhStationDistance = lvhStationDistance;
        this.lvhStationName = lvhStationName;
        this.residentialImg = residentialImg;
        this.viewHolderLayout = viewHolderLayout;
    }

    /**
     * Gets the VM
     *
     * @return LayoutFindACarListStation The VM for this layout
     */
    public LayoutFindACarListStation getVM() {
        return mVM;
    }

    /**
     * Gets the onClickListener
     *
     * @return FindACarListAdapter The onClickListener for this layout
     */
    public FindACarListAdapter getOnClickListener() {
        return mOnClickListener;
    }
    /**
     * Sets the VM
     *
     * @param vM The vM to set for this layout
     */
    public abstract void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutFindACarListStation vM);
    /**
     * Sets the onClickListener
     *
     * @param onClickListener The onClickListener to set for this layout
     */
    public abstract void setOnClickListener(@Nullable com.zenrolix.urbanactive.cityone.views.recyclable.FindACarListAdapter onClickListener);

    /**
     * Method that enables us to inflate the LayoutFindACarListStationBinding for the given LayoutInflater and ViewGroup
     *
     * @param inflater The layout inflater to use
     * @param root The ViewGroup that will contain the view
     * @param attachToRoot Boolean indicating whether the view should be attached to the root
     *
     * @return LayoutFindACarListStationBinding The Layout Binding
     */
    @NonNull
    public static LayoutFindACarListStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. Passing a component explicitly goes through the
        // deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Method that enables us to inflate the LayoutFindACarListStationBinding for the given LayoutInflater and ViewGroup
     *
     * @param inflater The layout inflater to use
     * @param root The ViewGroup that will contain the view
     * @param attachToRoot Boolean indicating whether the view should be attached to the root
     * @param component the data binding component to use
     *
     * @return LayoutFindACarListStationBinding The Layout Binding
     */
    @NonNull
    @Deprecated
    public static LayoutFindACarListStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutFindACarListStationBinding>inflateInternal(inflater, R.layout.layout_find_a_car_list_station, root, attachToRoot, component);
    }
    /**
     * Method that enables us to inflate the LayoutFindACarListStationBinding for the given LayoutInflater
     *
     * @param inflater The layout inflater to use
     *
     * @return LayoutFindACarListStationBinding The Layout Binding
     */
    @NonNull
    public static LayoutFindACarListStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Method that enables us to inflate the LayoutFindACarListStationBinding for the given LayoutInflater
     *
     * @param inflater The layout inflater to use
     * @param component The DataBindingComponent to use
     *
     * @return LayoutFindACarListStationBinding The Layout Binding
     */
    @NonNull
    @Deprecated
    public static LayoutFindACarListStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the caller must add the returned root
        // view to a hierarchy.
        return ViewDataBinding.<LayoutFindACarListStationBinding>inflateInternal(inflater, R.layout.layout_find_a_car_list_station, null, false, component);
    }
    /**
     * Method that enables us to bind an inflated LayoutFindACarListStationBinding with the given view
     *
     * @param view The view to bind to
     *
     * @return LayoutFindACarListStationBinding The Layout Binding
     */
    public static LayoutFindACarListStationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Method that enables us to bind an inflated LayoutFindACarListStationBinding with the given view
     *
     * @param view The view to bind to
     * @param component The DataBindingComponent to use
     *
     * @return LayoutFindACarListStationBinding The Layout Binding
     */
    @Deprecated
    public static LayoutFindACarListStationBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of layout_find_a_car_list_station, or the cast fails.
        return (LayoutFindACarListStationBinding)bind(component, view, R.layout.layout_find_a_car_list_station);
    }
}
