/*
 * Declares the view references and bindable variables for the find-a-car layout, and leaves the
 * variable setters to subclasses. Every static inflate and bind method resolves to
 * R.layout.fragment_find_a_car. The overloads without a component pass DataBindingUtil's default
 * component, and the deprecated ones hand the component to ViewDataBinding, which builds the
 * binding. Callers supply a FragmentFindACar view model and a FindACarFragment listener through
 * setVM and setListener, and read them back with the getters.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.home.FindACarFragment;
import com.zenrolix.urbanactive.cityone.views.FindCarLayout;
import com.zenrolix.urbanactive.cityone.views.viewmodels.FragmentFindACar;

public abstract class FragmentFindACarBinding extends ViewDataBinding {
    @NonNull
    public final Button btnOneWay;
    @NonNull
    public final Button btnRoundTrip;
    @NonNull
    public final LinearLayout carLocatorFilterLayout;
    @NonNull
    public final RelativeLayout filterSliderBackingLayout;
    @NonNull
    public final ImageView listviewIcon;
    @NonNull
    public final FrameLayout locationMap;
    @NonNull
    public final LinearLayout mTIndicator;
    @NonNull
    public final ImageView mapviewIcon;
    @NonNull
    public final ImageView marketFilterBtn;
    @NonNull
    public final RecyclerView modelRecyclerview;
    @NonNull
    public final LinearLayout oneWayButtonContainer;
    @NonNull
    public final LinearLayout oneWayToggleContainer;
    @NonNull
    public final FrameLayout preIconsLayout;
    @NonNull
    public final ImageView resetCursorBtn;
    @NonNull
    public final FindCarLayout rlFindACarTopLevel;
    @NonNull
    public final ImageView searchClearBtn;
    @NonNull
    public final RelativeLayout searchCurrentLocation;
    @NonNull
    public final EditText searchTextCurrentLocation;
    @NonNull
    public final TextView tripEndInfo;
    @NonNull
    public final TextView tripEndLabel;
    @NonNull
    public final TextView tripStartInfo;
    @NonNull
    public final TextView tripStartLabel;
    @NonNull
    public final TextView vehicleTextview;
    /**
     * Read by getVM. This class never assigns it, so it stays null unless a subclass sets it, and
     * callers of getVM must allow for null.
     */
    @Bindable
    protected FragmentFindACar mVM;
    /**
     * Read by getListener. Like mVM, it is never assigned here, so it is null until a subclass
     * stores a value.
     */
    @Bindable
    protected FindACarFragment mListener;

    protected FragmentFindACarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnOneWay, Button btnRoundTrip, LinearLayout carLocatorFilterLayout,
            RelativeLayout filterSliderBackingLayout, ImageView listviewIcon, FrameLayout locationMap,
            LinearLayout mTIndicator, ImageView mapviewIcon, ImageView marketFilterBtn,
            RecyclerView modelRecyclerview, LinearLayout oneWayButtonContainer,
            LinearLayout oneWayToggleContainer, FrameLayout preIconsLayout,
            ImageView resetCursorBtn, FindCarLayout rlFindACarTopLevel, ImageView searchClearBtn,
            RelativeLayout searchCurrentLocation, EditText searchTextCurrentLocation,
            TextView tripEndInfo, TextView tripEndLabel, TextView tripStartInfo,
            TextView tripStartLabel, TextView vehicleTextview) {

        // The local field count tells ViewDataBinding how many observable fields the subclass
        // tracks. Each view argument is then stored as given, so the order of the parameters must
        // match the order in which the subclass passes the views.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOneWay = btnOneWay;
        this.btnRoundTrip = btnRoundTrip;
        this.carLocatorFilterLayout = carLocatorFilterLayout;
        this.filterSliderBackingLayout = filterSliderBackingLayout;
        this.listviewIcon = listviewIcon;
        this.locationMap = locationMap;
        this.mTIndicator = mTIndicator;
        this.mapviewIcon = mapviewIcon;
        this.marketFilterBtn = marketFilterBtn;
        this.modelRecyclerview = modelRecyclerview;
        this.oneWayButtonContainer = oneWayButtonContainer;
        this.oneWayToggleContainer = oneWayToggleContainer;
        this.preIconsLayout = preIconsLayout;
        this.resetCursorBtn = resetCursorBtn;
        this.rlFindACarTopLevel = rlFindACarTopLevel;
        this.searchClearBtn = searchClearBtn;
        this.searchCurrentLocation = searchCurrentLocation;
        this.searchTextCurrentLocation = searchTextCurrentLocation;
        this.tripEndInfo = tripEndInfo;
        this.tripEndLabel = tripEndLabel;
        this.tripStartInfo = tripStartInfo;
        this.tripStartLabel = tripStartLabel;
        this.vehicleTextview = vehicleTextview;
    }

    /**
     * Subclasses implement this setter, and getVM returns whatever they leave in mVM.
     */
    public abstract void setVM(@Nullable FragmentFindACar VM);

    @Nullable
    public FragmentFindACar getVM() {
        return mVM;
    }

    public abstract void setListener(@Nullable FindACarFragment Listener);

    @Nullable
    public FindACarFragment getListener() {
        return mListener;
    }

    @NonNull
    public static FragmentFindACarBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. root supplies layout params and, when attachToRoot
        // is true, also receives the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFindACarBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding that ViewDataBinding creates
        // for it, cast to this type.
        return ViewDataBinding.<FragmentFindACarBinding>inflateInternal(inflater,
                R.layout.fragment_find_a_car, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFindACarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFindACarBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a view hierarchy itself.
        return ViewDataBinding.<FragmentFindACarBinding>inflateInternal(inflater,
                R.layout.fragment_find_a_car, null, false, component);
    }

    public static FragmentFindACarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFindACarBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds or finds the binding for a view that is already inflated from this layout. The
        // cast relies on the layout id mapping to a subclass of this type.
        return (FragmentFindACarBinding) bind(component, view, R.layout.fragment_find_a_car);
    }
}
