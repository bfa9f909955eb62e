package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutFindACarListVehicle;

/**
 * Base binding for layout_find_a_car_list_vehicle. It exposes nine views as final fields and one
 * bindable variable, the vehicle VM.
 */
public abstract class LayoutFindACarListVehicleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout costContainer;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final RelativeLayout lvVehicle;
    @NonNull
    public final ImageView lvcImgCarImage;
    @NonNull
    public final TextView lvcTxtColor;
    @NonNull
    public final TextView lvcTxtDash;
    @NonNull
    public final TextView lvcTxtMake;
    @NonNull
    public final TextView lvcTxtModel;
    @NonNull
    public final TextView lvcTxtYear;
    /**
     * The subclass setter stores this field and reports the change through the binding's property
     * notification.
     */
    @Bindable
    protected LayoutFindACarListVehicle mVM;

    protected LayoutFindACarListVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout costContainer
        , FrameLayout imageContainer
        , RelativeLayout lvVehicle
        , ImageView lvcImgCarImage
        , TextView lvcTxtColor
        , TextView lvcTxtDash
        , TextView lvcTxtMake
        , TextView lvcTxtModel
        , TextView lvcTxtYear
    ) {
        // _localFieldCount is the number of observable slots the subclass may register for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.costContainer = costContainer;
        this.imageContainer = imageContainer;
        this.lvVehicle = lvVehicle;
        this.lvcImgCarImage = lvcImgCarImage;
        this.lvcTxtColor = lvcTxtColor;
        this.lvcTxtDash = lvcTxtDash;
        this.lvcTxtMake = lvcTxtMake;
        this.lvcTxtModel = lvcTxtModel;
        this.lvcTxtYear = lvcTxtYear;
    }

    /**
     * Gets the VM
     *
     * @return LayoutFindACarListVehicle The VM for this layout
     */
    public LayoutFindACarListVehicle getVM() {
        return mVM;
    }

    /**
     * Sets the VM
     *
     * @param vM The vM to set for this layout
     */
    public abstract void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutFindACarListVehicle vM);

    /**
     * Method that enables us to inflate the LayoutFindACarListVehicleBinding for the given LayoutInflater and ViewGroup
     *
     * @param inflater The layout inflater to use
     * @param root The ViewGroup that will contain the view
     * @param attachToRoot Boolean indicating whether the view should be attached to the root
     *
     * @return LayoutFindACarListVehicleBinding The Layout Binding
     */
    @NonNull
    public static LayoutFindACarListVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. Passing a component explicitly goes through the
        // deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Method that enables us to inflate the LayoutFindACarListVehicleBinding for the given LayoutInflater and ViewGroup
     *
     * @param inflater The layout inflater to use
     * @param root The ViewGroup that will contain the view
     * @param attachToRoot Boolean indicating whether the view should be attached to the root
     * @param component the data binding component to use
     *
     * @return LayoutFindACarListVehicleBinding The Layout Binding
     */
    @NonNull
    @Deprecated
    public static LayoutFindACarListVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root immediately. Otherwise root only
        // supplies layout parameters, as with LayoutInflater.
        return ViewDataBinding.<LayoutFindACarListVehicleBinding>inflateInternal(inflater, R.layout.layout_find_a_car_list_vehicle, root, attachToRoot, component);
    }
    /**
     * Method that enables us to inflate the LayoutFindACarListVehicleBinding for the given LayoutInflater
     *
     * @param inflater The layout inflater to use
     *
     * @return LayoutFindACarListVehicleBinding The Layout Binding
     */
    @NonNull
    public static LayoutFindACarListVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Method that enables us to inflate the LayoutFindACarListVehicleBinding for the given LayoutInflater
     *
     * @param inflater The layout inflater to use
     * @param component The DataBindingComponent to use
     *
     * @return LayoutFindACarListVehicleBinding The Layout Binding
     */
    @NonNull
    @Deprecated
    public static LayoutFindACarListVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the caller must add the returned root
        // view to a hierarchy.
        return ViewDataBinding.<LayoutFindACarListVehicleBinding>inflateInternal(inflater, R.layout.layout_find_a_car_list_vehicle, null, false, component);
    }
    /**
     * Method that enables us to bind an inflated LayoutFindACarListVehicleBinding with the given view
     *
     * @param view The view to bind to
     *
     * @return LayoutFindACarListVehicleBinding The Layout Binding
     */
    public static LayoutFindACarListVehicleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Method that enables us to bind an inflated LayoutFindACarListVehicleBinding with the given view
     *
     * @param view The view to bind to
     * @param component The DataBindingComponent to use
     *
     * @return LayoutFindACarListVehicleBinding The Layout Binding
     */
    @Deprecated
    public static LayoutFindACarListVehicleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of layout_find_a_car_list_vehicle, or the cast fails.
        return (LayoutFindACarListVehicleBinding)bind(component, view, R.layout.layout_find_a_car_list_vehicle);
    }
}
