/*
 * Binds the car-details screen layout to a fragment and a view model, and keeps its views in step
 * with the view model's observable fields. Each observed field, the two variables and a
 * full-refresh request each own one bit in a shared dirty mask. Setters and change callbacks only
 * set bits under the object lock and ask for a rebind. executeBindings later takes and clears the
 * mask, reads just the values whose bits are set, and writes them to the views. It then runs the
 * three included child bindings after its own view updates, so child view models set in the same
 * pass take effect at once.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.binding.CustomBinding;
import com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsMavenFragment;
import com.zenrolix.urbanactive.cityone.views.ViewPagerIndicator;
import com.zenrolix.urbanactive.cityone.views.viewmodels.CarDetailMavenFragmentViewModel;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationStations;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationTime;

/**
 * Holds the views found by mapBindings and the cached click listeners; all view updates happen in
 * executeBindings on the pass that requestRebind schedules.
 */
public class FragmentCarDetailsMavenBindingImpl extends FragmentCarDetailsMavenBinding {

    /**
     * Describes which binding slots hold included layouts, so mapBindings can inflate their child
     * bindings into the 21-entry array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry no binding tag and are found by their resource id instead, mapped to
     * binding slots 19 and 20.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 is the total slot count, matching the array size passed to mapBindings in the public
        // constructor (slots 0 to 20).
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The view in slot 1 (the ConstraintLayout) contains the quote-box include, whose binding
        // lands in slot 18.
        sIncludes.setIncludes(1, 
            new String[] {"layout_quote_box"},
            new int[] {18},
            new int[] {R.layout.layout_quote_box});
        // The view in slot 11 (the time container LinearLayout) contains two includes, whose
        // bindings land in slots 16 and 17 in that order.
        sIncludes.setIncludes(11, 
            new String[] {"layout_reservation_time", "layout_reservation_stations"},
            new int[] {16, 17},
            new int[] {R.layout.layout_reservation_time,
                R.layout.layout_reservation_stations});
        // Slots 19 and 20 match the RadioGroup and FrameLayout that the private constructor reads
        // from bindings[19] and bindings[20].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.installmentsSelector, 19);
        sViewsWithIds.put(R.id.cd_city_p2p_features, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * The unnamed bound views below receive click listeners or visibility from the view model, so
     * they are kept by binding slot number.
     */
    @NonNull
    private final ImageView mboundView10;
    /**
     * Despite its number, this holds the stations include binding from slot 17, not the view in
     * slot 11; it is nullable because it comes from an include.
     */
    @Nullable
    private final LayoutReservationStationsBinding mboundView11;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView9;
    // cached click listeners
    @Nullable
    private OnClickListenerImpl mVMReserveButtonClickedAndroidViewViewOnClickListener;
    /**
     * Each cached listener is created once and then re-pointed at the current fragment or view
     * model through setValue, so a rebind does not allocate a new listener.
     */
    @Nullable
    private OnClickListenerImpl2 mFragmentOnValetIconClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mFragmentOnPromoClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mFragmentOnStationClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mFragmentOnResidentialIconClickedAndroidViewViewOnClickListener;

    /**
     * Walks the inflated view tree once through mapBindings and hands the resulting slot array to
     * the private constructor.
     */
    public FragmentCarDetailsMavenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Reads each slot of the array into a typed field; the indices must match the include and id
     * tables in the static block.
     */
    private FragmentCarDetailsMavenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of local observable slots, 0 to 14, which onFieldChange and the
        // updateRegistration calls use.
        super(bindingComponent, root, 15
            , (ImageView) bindings[6]
            , (ViewPager) bindings[7]
            , (ViewPagerIndicator) bindings[8]
            , (FrameLayout) bindings[20]
            , (Button) bindings[13]
            , (LayoutQuoteBoxBinding) bindings[18]
            , (LayoutReservationTimeBinding) bindings[16]
            , (Button) bindings[14]
            , (TextView) bindings[2]
            , (ScrollView) bindings[0]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[4]
            , (RadioGroup) bindings[19]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so the tags
        // are free for other use.
        this.cdCityImage.setTag(null);
        this.cdCityImageSlider.setTag(null);
        this.cdCityImageSliderIndicators.setTag(null);
        this.cdCityPromoBtn.setTag(null);
        this.cdCityReservationButton.setTag(null);
        this.cdCityRibbon.setTag(null);
        this.cdCityScrollView.setTag(null);
        this.cdCitySplitPayments.setTag(null);
        this.cdCitySubTitle.setTag(null);
        this.cdCityTimeContainer.setTag(null);
        this.cdCityTitle.setTag(null);
        // Views kept only here, not in the superclass, are cast and untagged the same way.
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        // Slot 17 holds the stations binding from the time container include.
        this.mboundView11 = (LayoutReservationStationsBinding) bindings[17];
        // Registers the stations binding as a child of this binding; the time and quote-box
        // bindings go to the superclass constructor instead.
        setContainedBinding(this.mboundView11);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root view so the binding can later be found from it.
        setRootTag(root);
        // Replaces the all-ones initial mask with just the full-refresh bit and schedules the
        // first pass, so every view is written once at start.
        invalidateAll();
    }

    /**
     * Flag 17 (0x20000) is part of every mask that executeBindings tests directly, so setting only
     * that bit makes the next pass update every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // Children are invalidated too, because their own bindings are not reached through this
        // binding's mask.
        cdCityResTimes.invalidateAll();
        mboundView11.invalidateAll();
        cdCityQuoteBox.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or any of the three included bindings
     * does, checked in that order.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cdCityResTimes.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (cdCityQuoteBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Lets callers set a variable by its numeric id; returning false tells the caller this layout
     * has no variable with that id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 61: fragment, 31: VM
        if (61 == variableId) {
            setFragment((CarDetailsMavenFragment) variable);
        }
        else if (31 == variableId) {
            setVM((CarDetailMavenFragmentViewModel) variable);
        }
        else {
            // Any id other than 61 or 31 is ignored, leaving both fields unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment and marks flag 15 (0x8000); on the next pass only the four fragment
     * click listeners are rewired, because their mask 0x28000 is the only one holding that bit.
     */
    @Override
    public void setFragment(@Nullable CarDetailsMavenFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Notifies observers of this binding that property 61 changed before scheduling the
        // rebind.
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    /**
     * Stores the view model and marks flag 16 (0x10000); every mask in executeBindings except the
     * fragment one contains that bit, so all view-model values are read again.
     */
    @Override
    public void setVM(@Nullable CarDetailMavenFragmentViewModel VM) {
        this.mVM = VM;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Passes the owner down to all three included bindings; LiveData values such as isQuoteVisible
     * are only observed while a lifecycle owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cdCityResTimes.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        cdCityQuoteBox.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number given to updateRegistration or updateLiveDataRegistration
     * when the observable was registered; each slot dispatches to the handler that sets its own
     * dirty bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVMVehicleImageUrl((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVMSplitPayments((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVMImageSliderIndicators((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVMReserveEnabled((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVMImageSlider((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVMSubTitle((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVMIsResidential((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVMIsQuoteVisible((LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVMFirstTimeRenter((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeVMTitle((ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVMIsP2P((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeCdCityResTimes((LayoutReservationTimeBinding) object, fieldId);
            case 12 :
                return onChangeCdCityQuoteBox((LayoutQuoteBoxBinding) object, fieldId);
            case 13 :
                return onChangeVMIsValet((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeVMPromoText((ObservableField<java.lang.String>) object, fieldId);
        }
        // Slot numbers outside 0 to 14 report no change, so no rebind follows.
        return false;
    }
    // fieldId 0 means "all properties changed"
    private boolean onChangeVMVehicleImageUrl(ObservableField<java.lang.String> VMVehicleImageUrl, int fieldId) {
        // A fieldId of 0 means the whole observable changed; any other property id is ignored and
        // returns false, so no dirty bit is set and no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMSplitPayments(ObservableBoolean VMSplitPayments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMImageSliderIndicators(ObservableBoolean VMImageSliderIndicators, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMReserveEnabled(ObservableBoolean VMReserveEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMImageSlider(ObservableBoolean VMImageSlider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMSubTitle(ObservableField<java.lang.String> VMSubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMIsResidential(ObservableBoolean VMIsResidential, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMIsQuoteVisible(LiveData<java.lang.Boolean> VMIsQuoteVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMFirstTimeRenter(ObservableBoolean VMFirstTimeRenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMTitle(ObservableField<java.lang.String> VMTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMIsP2P(ObservableBoolean VMIsP2P, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 11 (0x800) is not in any mask that executeBindings tests, so a change here only leads
     * to a pass in which the child runs its own bindings through executeBindingsOn.
     */
    private boolean onChangeCdCityResTimes(LayoutReservationTimeBinding CdCityResTimes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Likewise flag 12 (0x1000) matches no mask here; the quote box is updated by its own binding
     * at the end of the pass.
     */
    private boolean onChangeCdCityQuoteBox(LayoutQuoteBoxBinding CdCityQuoteBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMIsValet(ObservableBoolean VMIsValet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMPromoText(ObservableField<java.lang.String> VMPromoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes to the views; it reads values into locals first and then writes
     * only the views whose mask bits are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading both variables once keeps this pass on one consistent fragment and view model
        // even if a setter runs meanwhile.
        CarDetailsMavenFragment fragment = mFragment;
        CarDetailMavenFragmentViewModel vM = mVM;
        // Locals default to null, false or 0, so a view whose source is missing gets a null
        // listener, null text, or GONE visibility.
        OnClickListenerImpl1 fragmentOnPromoClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 fragmentOnValetIconClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 fragmentOnStationClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 fragmentOnResidentialIconClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl vMReserveButtonClickedAndroidViewViewOnClickListener = null;
        java.lang.String vMVehicleImageUrl = null;
        java.lang.String vMPromoText = null;
        java.lang.String vMSubTitle = null;
        java.lang.String vMTitle = null;
        LayoutReservationTime vMTimeViewModel = null;
        LayoutReservationStations vMStationsViewModel = null;
        int vMReserveEnabledCallToActionGmGrey = 0;
        boolean vMImageSliderGetBoolean = false;
        boolean vMImageSliderIndicatorsGetBoolean = false;
        boolean vMReserveEnabledGetBoolean = false;
        float vMReserveEnabledAlpha = 0f;
        int vMIsValetViewVISIBLEViewGONE = 0;
        int vMSplitPaymentsViewVISIBLEViewGONE = 0;
        int vMImageSliderViewVISIBLEViewGONE = 0;
        int vMImageSliderNViewVISIBLEViewINVISIBLE = 0;
        int vMIsResidentialViewVISIBLEViewGONE = 0;
        int vMIsQuoteVisibleViewVISIBLEViewGONE = 0;
        int vMFirstTimeRenterViewVISIBLEViewGONE = 0;
        int vMIsP2PViewVISIBLEViewGONE = 0;
        int vMIsP2PViewGONEViewVISIBLE = 0;
        int cdCityImageSliderIndicatorsViewVISIBLEViewGONE = 0;

        // Runs on a fragment change or a full refresh; with a null fragment every listener local
        // stays null, and the views lose their click handlers below.
        if ((dirtyFlags & 0x28000L) != 0 && fragment != null) {
            // read fragment::onPromoClicked
            if (mFragmentOnPromoClickedAndroidViewViewOnClickListener == null) {
                mFragmentOnPromoClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            // setValue returns the cached instance itself here, because the fragment is non-null
            // inside this block.
            fragmentOnPromoClickedAndroidViewViewOnClickListener = mFragmentOnPromoClickedAndroidViewViewOnClickListener.setValue(fragment);
            // read fragment::onValetIconClicked
            if (mFragmentOnValetIconClickedAndroidViewViewOnClickListener == null) {
                mFragmentOnValetIconClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            fragmentOnValetIconClickedAndroidViewViewOnClickListener = mFragmentOnValetIconClickedAndroidViewViewOnClickListener.setValue(fragment);
            // read fragment::onStationClicked
            if (mFragmentOnStationClickedAndroidViewViewOnClickListener == null) {
                mFragmentOnStationClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3();
            }
            fragmentOnStationClickedAndroidViewViewOnClickListener = mFragmentOnStationClickedAndroidViewViewOnClickListener.setValue(fragment);
            // read fragment::onResidentialIconClicked
            if (mFragmentOnResidentialIconClickedAndroidViewViewOnClickListener == null) {
                mFragmentOnResidentialIconClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4();
            }
            fragmentOnResidentialIconClickedAndroidViewViewOnClickListener = mFragmentOnResidentialIconClickedAndroidViewViewOnClickListener.setValue(fragment);
        }
        // 0x367ff covers flags 0 to 10, 13, 14, 16 and 17, which are all the view-model-derived
        // values; flags 11, 12 and 15 alone skip this whole block.
        if ((dirtyFlags & 0x367ffL) != 0) {

            // The child view models and the reserve listener depend only on the view model
            // reference, so they are read only when the view model is replaced or everything is
            // refreshed.
            if ((dirtyFlags & 0x30000L) != 0 && vM != null) {
                    // read VM.stationsViewModel
                    vMStationsViewModel = vM.stationsViewModel;
                    // read VM::ReserveButtonClicked
                    if (mVMReserveButtonClickedAndroidViewViewOnClickListener == null) {
                        mVMReserveButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // The listener wraps the view model itself, so a click calls whatever object
                    // the view model is on the last pass that set it.
                    vMReserveButtonClickedAndroidViewViewOnClickListener = mVMReserveButtonClickedAndroidViewViewOnClickListener.setValue(vM);
                    // read VM.timeViewModel
                    vMTimeViewModel = vM.timeViewModel;
            }
            // Each value block follows one pattern: fetch the observable, re-point its slot with
            // updateRegistration so later changes reach onFieldChange, then read its current
            // value.
            if ((dirtyFlags & 0x30001L) != 0) {
                    // read VM.vehicleImageUrl
                    ObservableField<java.lang.String> vMVehicleImageUrl1 = (vM != null) ? vM.vehicleImageUrl : null;
                    // Passing null when the view model is null drops the slot's old registration,
                    // and the URL stays null.
                    updateRegistration(0, vMVehicleImageUrl1);
                    if (vMVehicleImageUrl1 != null) {
                        vMVehicleImageUrl = vMVehicleImageUrl1.get();
                    }
            }
            // Example: splitPayments true gives VISIBLE for cdCitySplitPayments; false, or a null
            // view model, gives GONE.
            if ((dirtyFlags & 0x30002L) != 0) {
                    // read VM.splitPayments
                    ObservableBoolean vMSplitPayments = (vM != null) ? vM.splitPayments : null;
                    updateRegistration(1, vMSplitPayments);
                    boolean vMSplitPaymentsGetBoolean = false;
                    if (vMSplitPayments != null) {
                        vMSplitPaymentsGetBoolean = vMSplitPayments.get();
                    }
                    // Records in a high local bit which branch was taken; these bits exist only
                    // for this pass, since mDirtyFlags was already cleared.
                    dirtyFlags |= vMSplitPaymentsGetBoolean ? 0x20000000L : 0x10000000L;
                    vMSplitPaymentsViewVISIBLEViewGONE = vMSplitPaymentsGetBoolean ? View.VISIBLE : View.GONE;
            }
            // One boolean drives three button properties: true gives the call_to_action color,
            // alpha 1.0 and enabled; false or a null view model gives gm_grey, alpha 0.5 and
            // disabled.
            if ((dirtyFlags & 0x30008L) != 0) {

                    // read VM.reserveEnabled
                    ObservableBoolean vMReserveEnabled = (vM != null) ? vM.reserveEnabled : null;
                    updateRegistration(3, vMReserveEnabled);

                    // read VM.reserveEnabled.get()
                    if(vMReserveEnabled != null) {
                        vMReserveEnabledGetBoolean = vMReserveEnabled.get();
                    }

                    // As with split payments, the branch is recorded in high bits of the local
                    // mask only.
                    if(vMReserveEnabledGetBoolean) {
                            dirtyFlags |= 0x80000000L | 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L | 0x1000000000L;
                    }
                    // read VM.reserveEnabled.get() ? @color/call_to_action : @color/gm_grey
                    vMReserveEnabledCallToActionGmGrey = getColorFromResource(this.cdCityReservationButton,
                            vMReserveEnabledGetBoolean ? R.color.call_to_action : R.color.gm_grey);
                    // read VM.reserveEnabled.get() ? 1.0f : 0.5f
                    vMReserveEnabledAlpha = vMReserveEnabledGetBoolean ? 1.0f : 0.5f;
            }
            // The mask includes the indicators bit (0x4) as well as the slider bit (0x10), because
            // the indicator visibility needs the slider value too; a change to the indicators
            // alone still re-reads the slider.
            if ((dirtyFlags & 0x30014L) != 0) {
                    // read VM.imageSlider
                    ObservableBoolean vMImageSlider = (vM != null) ? vM.imageSlider : null;
                    updateRegistration(4, vMImageSlider);

                    // read VM.imageSlider.get()
                    if(vMImageSlider != null) {
                        vMImageSliderGetBoolean = vMImageSlider.get();
                    }

                // Only a slider change or a full refresh records the slider's visibility branch
                // bit.
                if((dirtyFlags & 0x30010L) != 0) {
                    dirtyFlags |= vMImageSliderGetBoolean ? 0x200000000L : 0x100000000L;
                }
                // the indicators are only read while the slider is shown
                if((dirtyFlags & 0x30014L) != 0) {
                    // 0x800000000 is the bit tested below to decide whether imageSliderIndicators
                    // is read at all.
                    if(vMImageSliderGetBoolean) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // The main image and the slider swap: with the slider on, the slider is VISIBLE
                // and the image INVISIBLE, so the image still keeps its layout space; with it off,
                // the image is VISIBLE and the slider GONE.
                if((dirtyFlags & 0x30010L) != 0) {
                    // read VM.imageSlider.get() ? View.VISIBLE : View.GONE
                    vMImageSliderViewVISIBLEViewGONE = vMImageSliderGetBoolean ? View.VISIBLE : View.GONE;
                    dirtyFlags |= !vMImageSliderGetBoolean ? 0x2000000L : 0x1000000L;
                    // read !VM.imageSlider.get() ? View.VISIBLE : View.INVISIBLE
                    vMImageSliderNViewVISIBLEViewINVISIBLE = !vMImageSliderGetBoolean ? View.VISIBLE : View.INVISIBLE;
                }
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                    // read VM.subTitle
                    ObservableField<java.lang.String> vMSubTitle1 = (vM != null) ? vM.subTitle : null;
                    updateRegistration(5, vMSubTitle1);
                    if (vMSubTitle1 != null) {
                        vMSubTitle = vMSubTitle1.get();
                    }
            }
            // isResidential controls the icon in mboundView9, whose click goes to the fragment's
            // residential handler.
            if ((dirtyFlags & 0x30040L) != 0) {

                    // read VM.isResidential
                    ObservableBoolean vMIsResidential = (vM != null) ? vM.isResidential : null;
                    updateRegistration(6, vMIsResidential);

                    // read VM.isResidential.get()
                    boolean vMIsResidentialGetBoolean = false;
                    if(vMIsResidential != null) {
                        vMIsResidentialGetBoolean = vMIsResidential.get();
                    }
                    if(vMIsResidentialGetBoolean) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }

                    // read VM.isResidential.get() ? View.VISIBLE : View.GONE
                    vMIsResidentialViewVISIBLEViewGONE = vMIsResidentialGetBoolean ? View.VISIBLE : View.GONE;
            }
            // This value comes from LiveData, so it is registered through
            // updateLiveDataRegistration, and safeUnbox turns a null view model or an unset value
            // into false, which hides the quote box.
            if ((dirtyFlags & 0x30080L) != 0) {

                    // read VM.isQuoteVisible
                    LiveData<java.lang.Boolean> vMIsQuoteVisible = (vM != null) ? vM.isQuoteVisible() : null;
                    updateLiveDataRegistration(7, vMIsQuoteVisible);

                    // read VM.isQuoteVisible.getValue()
                    boolean vMIsQuoteVisibleGetValue = ViewDataBinding.safeUnbox(
                            (vMIsQuoteVisible != null) ? vMIsQuoteVisible.getValue() : null);

                    if(vMIsQuoteVisibleGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }

                    // read VM.isQuoteVisible.getValue() ? View.VISIBLE : View.GONE
                    vMIsQuoteVisibleViewVISIBLEViewGONE = ((vMIsQuoteVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // firstTimeRenter only sets the visibility of the text view in mboundView15.
            if ((dirtyFlags & 0x30100L) != 0) {

                    // read VM.firstTimeRenter
                    ObservableBoolean vMFirstTimeRenter = (vM != null) ? vM.firstTimeRenter : null;
                    updateRegistration(8, vMFirstTimeRenter);

                    // read VM.firstTimeRenter.get()
                    boolean vMFirstTimeRenterGetBoolean = false;
                    if(vMFirstTimeRenter != null) {
                        vMFirstTimeRenterGetBoolean = vMFirstTimeRenter.get();
                    }
                    if(vMFirstTimeRenterGetBoolean) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }

                    // read VM.firstTimeRenter.get() ? View.VISIBLE : View.GONE
                    vMFirstTimeRenterViewVISIBLEViewGONE = ((vMFirstTimeRenterGetBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // The title follows the same register-then-read pattern; a null field leaves the text
            // null.
            if ((dirtyFlags & 0x30200L) != 0) {
                    // read VM.title
                    ObservableField<java.lang.String> vMTitle1 = (vM != null) ? vM.title : null;
                    updateRegistration(9, vMTitle1);
                    if (vMTitle1 != null) {
                        vMTitle = vMTitle1.get();
                    }
            }
            // isP2P drives two views in opposite ways: true shows mboundView10 and hides the
            // station icon in mboundView3, and false does the reverse.
            if ((dirtyFlags & 0x30400L) != 0) {

                    // read VM.isP2P
                    ObservableBoolean vMIsP2P = (vM != null) ? vM.isP2P : null;
                    updateRegistration(10, vMIsP2P);

                    // read VM.isP2P.get()
                    boolean vMIsP2PGetBoolean = false;
                if (vMIsP2P != null) {
                    vMIsP2PGetBoolean = vMIsP2P.get();
                }
                    // Both branch bits for each case are set together, one per derived visibility.
                    if(vMIsP2PGetBoolean) {
                            dirtyFlags |= 0x200000L | 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L | 0x10000000000L;
                    }
                    vMIsP2PViewVISIBLEViewGONE = vMIsP2PGetBoolean ? View.VISIBLE : View.GONE;
                    vMIsP2PViewGONEViewVISIBLE = vMIsP2PGetBoolean ? View.GONE : View.VISIBLE;
            }
            // isValet shows or hides the ribbon, which also carries the fragment's valet click
            // listener.
            if ((dirtyFlags & 0x32000L) != 0) {
                    // read VM.isValet
                    ObservableBoolean vMIsValet = (vM != null) ? vM.isValet : null;
                    updateRegistration(13, vMIsValet);
                    boolean vMIsValetGetBoolean = false;
                    if (vMIsValet != null) {
                        vMIsValetGetBoolean = vMIsValet.get();
                    }
                    dirtyFlags |= vMIsValetGetBoolean ? 0x8000000000L : 0x4000000000L;
                    vMIsValetViewVISIBLEViewGONE = vMIsValetGetBoolean ? View.VISIBLE : View.GONE;
            }
            // Promo text is read here and later written to the promo button's label.
            if ((dirtyFlags & 0x34000L) != 0) {
                    // read VM.promoText
                    ObservableField<java.lang.String> vMPromoText1 = (vM != null) ? vM.promoText : null;
                    updateRegistration(14, vMPromoText1);
                    if (vMPromoText1 != null) {
                        vMPromoText = vMPromoText1.get();
                    }
            }
        }
        // Runs only when the slider read above was true in this pass; with the slider off, the
        // indicators are neither registered nor read and their local stays false.
        if ((dirtyFlags & 0x800000000L) != 0) {

                // read VM.imageSliderIndicators
                ObservableBoolean vMImageSliderIndicators = (vM != null) ? vM.imageSliderIndicators : null;
                // Slot 2 is re-registered only on this path, inside the slider-on branch.
                updateRegistration(2, vMImageSliderIndicators);

                // read VM.imageSliderIndicators.get()
                if(vMImageSliderIndicators != null) {
                    vMImageSliderIndicatorsGetBoolean = vMImageSliderIndicators.get();
                }
        }
        // Example: slider true and indicators true give VISIBLE; slider true and indicators false
        // give GONE; slider false gives GONE without checking the indicators.
        if ((dirtyFlags & 0x30014L) != 0) {

                // read VM.imageSlider.get() ? VM.imageSliderIndicators.get() : false
                boolean vMImageSliderIndicatorsVMImageSliderGetBoolean = vMImageSliderGetBoolean ? vMImageSliderIndicatorsGetBoolean : false;
                // As above, this records the branch in a local bit only.
                dirtyFlags |= vMImageSliderIndicatorsVMImageSliderGetBoolean ? 0x8000000L : 0x4000000L;

                // read (VM.imageSlider.get() && VM.imageSliderIndicators.get()) ? View.VISIBLE : View.GONE
                cdCityImageSliderIndicatorsViewVISIBLEViewGONE = vMImageSliderIndicatorsVMImageSliderGetBoolean ? View.VISIBLE : View.GONE;
        }

        // batch finished
        if ((dirtyFlags & 0x30010L) != 0) {
            // Both visibilities change together so the main image and the slider never need a
            // second pass to swap.
            this.cdCityImage.setVisibility(vMImageSliderNViewVISIBLEViewINVISIBLE);
            this.cdCityImageSlider.setVisibility(vMImageSliderViewVISIBLEViewGONE);
        }
        // Passes the URL with the vehicle_placeholder drawable to CustomBinding.loadImage; the URL
        // may be null when the view model or its field is null.
        if ((dirtyFlags & 0x30001L) != 0) {
            CustomBinding.loadImage(this.cdCityImage, vMVehicleImageUrl,
                    getDrawableFromResource(this.cdCityImage, R.drawable.vehicle_placeholder));
        }
        // Uses the same mask as the computation above, so the indicator row is updated whenever
        // the slider or the indicators change.
        if ((dirtyFlags & 0x30014L) != 0) {
            this.cdCityImageSliderIndicators.setVisibility(cdCityImageSliderIndicatorsViewVISIBLEViewGONE);
        }
        // A null fragment sets null listeners here, which removes the click handlers from all four
        // views.
        if ((dirtyFlags & 0x28000L) != 0) {
            this.cdCityPromoBtn.setOnClickListener(fragmentOnPromoClickedAndroidViewViewOnClickListener);
            this.cdCityRibbon.setOnClickListener(fragmentOnValetIconClickedAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(fragmentOnStationClickedAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(fragmentOnResidentialIconClickedAndroidViewViewOnClickListener);
        }
        // A null promo text is passed straight to setText.
        if ((dirtyFlags & 0x34000L) != 0) {
            TextViewBindingAdapter.setText(this.cdCityPromoBtn, vMPromoText);
        }
        // Visibility is set on the included quote box's root view; its contents are bound by the
        // child binding.
        if ((dirtyFlags & 0x30080L) != 0) {
            this.cdCityQuoteBox.getRoot().setVisibility(vMIsQuoteVisibleViewVISIBLEViewGONE);
        }
        // Hands the child view models to the time and stations bindings, and attaches the reserve
        // listener; with a null view model all three become null.
        if ((dirtyFlags & 0x30000L) != 0) {
            this.cdCityResTimes.setVM(vMTimeViewModel);
            this.cdCityReservationButton.setOnClickListener(vMReserveButtonClickedAndroidViewViewOnClickListener);
            this.mboundView11.setVM(vMStationsViewModel);
        }
        // Alpha, background color and enabled state are applied together so the button's look
        // always matches its enabled state.
        if ((dirtyFlags & 0x30008L) != 0) {
            // View.setAlpha exists only from API level 11, hence the guard.
            if (getBuildSdkInt() >= 11) { this.cdCityReservationButton.setAlpha(vMReserveEnabledAlpha); }
            // The color int is wrapped as a drawable because setBackground takes a drawable.
            ViewBindingAdapter.setBackground(this.cdCityReservationButton,
                    Converters.convertColorToDrawable(vMReserveEnabledCallToActionGmGrey));
            this.cdCityReservationButton.setEnabled(vMReserveEnabledGetBoolean);
        }
        // Ribbon visibility follows isValet; its listener was set in the fragment block above.
        if ((dirtyFlags & 0x32000L) != 0) {
            this.cdCityRibbon.setVisibility(vMIsValetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            this.cdCitySplitPayments.setVisibility(vMSplitPaymentsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            TextViewBindingAdapter.setText(this.cdCitySubTitle, vMSubTitle);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            TextViewBindingAdapter.setText(this.cdCityTitle, vMTitle);
        }
        // The two views get opposite visibilities, so exactly one of them is VISIBLE for a given
        // isP2P value.
        if ((dirtyFlags & 0x30400L) != 0) {
            this.mboundView10.setVisibility(vMIsP2PViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(vMIsP2PViewGONEViewVISIBLE);
        }
        // Only the visibility of this text view is bound here.
        if ((dirtyFlags & 0x30100L) != 0) {
            this.mboundView15.setVisibility(vMFirstTimeRenterViewVISIBLEViewGONE);
        }
        // Visibility of the residential icon; its click handler was wired in the fragment block.
        if ((dirtyFlags & 0x30040L) != 0) {
            this.mboundView9.setVisibility(vMIsResidentialViewVISIBLEViewGONE);
        }

        // Children run after this binding's writes, so child view models set above in this pass
        // are applied at once rather than on a later pass.
        executeBindingsOn(cdCityResTimes);
        executeBindingsOn(mboundView11);
        executeBindingsOn(cdCityQuoteBox);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model whose reserve handler a click calls; it is replaced on each pass that
         * rewires the reserve button.
         */
        private CarDetailMavenFragmentViewModel value;
        /**
         * Returning null for a null value lets the caller install no listener at all instead of
         * one that would call a null target.
         */
        public OnClickListenerImpl setValue(CarDetailMavenFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The Callback enter and exit calls bracket the handler, and the finally block runs
            // the exit even if the handler throws.
            Callback.onClick_ENTER(arg0);
            try{
                // Within this class, the listener is only attached after setValue received a
                // non-null view model, so value is set when a click arrives.
                this.value.ReserveButtonClicked(arg0); 
            }finally{
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Forwards a click on the promo button to the fragment's onPromoClicked, set up the same way
     * as the reserve listener.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CarDetailsMavenFragment value;
        public OnClickListenerImpl1 setValue(CarDetailsMavenFragment value) {
            this.value = value;
            // A null fragment yields null, so the promo button gets no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The click is wrapped in the same Callback enter and exit pair as the other
            // listeners.
            Callback.onClick_ENTER(arg0);
            try{
                this.value.onPromoClicked(arg0); 
            }finally{
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Forwards a click on the ribbon to the fragment's onValetIconClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private CarDetailsMavenFragment value;
        public OnClickListenerImpl2 setValue(CarDetailsMavenFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            Callback.onClick_ENTER(arg0);
            try{
                this.value.onValetIconClicked(arg0); 
            }finally{
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Forwards a click on the station icon in mboundView3 to the fragment's onStationClicked; that
     * icon is hidden when isP2P is true.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private CarDetailsMavenFragment value;
        public OnClickListenerImpl3 setValue(CarDetailsMavenFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            Callback.onClick_ENTER(arg0);
            try{
                this.value.onStationClicked(arg0); 
            }finally{
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Forwards a click on the residential icon in mboundView9 to the fragment's
     * onResidentialIconClicked.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private CarDetailsMavenFragment value;
        public OnClickListenerImpl4 setValue(CarDetailsMavenFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            Callback.onClick_ENTER(arg0);
            try{
                this.value.onResidentialIconClicked(arg0); 
            }finally{
                Callback.onClick_EXIT();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VM.vehicleImageUrl
        flag 1 (0x2L): VM.splitPayments
        flag 2 (0x4L): VM.imageSliderIndicators
        flag 3 (0x8L): VM.reserveEnabled
        flag 4 (0x10L): VM.imageSlider
        flag 5 (0x20L): VM.subTitle
        flag 6 (0x40L): VM.isResidential
        flag 7 (0x80L): VM.isQuoteVisible
        flag 8 (0x100L): VM.firstTimeRenter
        flag 9 (0x200L): VM.title
        flag 10 (0x400L): VM.isP2P
        flag 11 (0x800L): cdCityResTimes
        flag 12 (0x1000L): cdCityQuoteBox
        flag 13 (0x2000L): VM.isValet
        flag 14 (0x4000L): VM.promoText
        flag 15 (0x8000L): fragment
        flag 16 (0x10000L): VM
        flag 17 (0x20000L): null
    flag mapping end*/
}
