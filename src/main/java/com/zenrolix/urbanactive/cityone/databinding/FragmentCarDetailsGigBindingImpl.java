/*
 * Keeps a car-detail layout in step with a fragment and a view model. setFragment, setViewModel
 * and changes to three observables each set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings later reads those bits to decide which views to refresh. Three included layouts
 * are child bindings, and invalidation, pending state, lifecycle owner and execution are forwarded
 * to each of them. Promo and reserve clicks go through numbered callbacks into
 * _internalCallbackOnClick, while image clicks go through OnClickListenerImpl to the fragment's
 * onStationClicked. mDirtyFlags is read and written only inside synchronized(this).
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolix.urbanactive.cityone.R;

/**
 * Implementing Listener lets the two numbered click callbacks created in the constructor route
 * back into _internalCallbackOnClick.
 */
public class FragmentCarDetailsGigBindingImpl extends FragmentCarDetailsGigBinding implements com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three layouts included inside the view at binding index 1 get slots 9, 10 and 11 of
        // the 16-slot array that mapBindings builds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"layout_reservation_time_gig", "layout_ldw_box", "layout_quote_box"},
            new int[] {9, 10, 11},
            new int[] {com.zenrolix.urbanactive.cityone.R.layout.layout_reservation_time_gig,
                com.zenrolix.urbanactive.cityone.R.layout.layout_ldw_box,
                com.zenrolix.urbanactive.cityone.R.layout.layout_quote_box});
        // These views carry an id but no binding expression; mapBindings places them at slots 12
        // to 15 so the constructor can pass them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenrolix.urbanactive.cityone.R.id.cd_gig_scroll_view, 12);
        sViewsWithIds.put(com.zenrolix.urbanactive.cityone.R.id.included_container, 13);
        sViewsWithIds.put(com.zenrolix.urbanactive.cityone.R.id.camera_note, 14);
        sViewsWithIds.put(com.zenrolix.urbanactive.cityone.R.id.cd_gig_spinner, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView8;
    // OnClickListeners for views
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback26;
    /**
     * Created once on first use in executeBindings and reused afterwards; each pass only re-points
     * it at the current fragment.
     */
    private OnClickListenerImpl mFragmentOnStationClickedAndroidViewViewOnClickListener;

    public FragmentCarDetailsGigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and collects the views into a 16-entry array, using
        // sIncludes and sViewsWithIds to place each one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentCarDetailsGigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed here is the number of observable slots, matching cases 0 to 5 in
        // onFieldChange; the array entries are cast to the view types the superclass fields
        // expect.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (com.zenrolix.urbanactive.cityone.databinding.LayoutLdwBoxBinding) bindings[10]
            , (android.widget.Button) bindings[6]
            , (com.zenrolix.urbanactive.cityone.databinding.LayoutQuoteBoxBinding) bindings[11]
            , (android.widget.Button) bindings[7]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (com.zenrolix.urbanactive.cityone.databinding.LayoutReservationTimeGigBinding) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Clearing these tags removes the markers that were used to find the bound views in the
        // layout.
        this.cdGigImage.setTag(null);
        this.cdGigPromoBtn.setTag(null);
        this.cdGigResButton.setTag(null);
        this.cdGigSubTitle.setTag(null);
        this.cdGigTitle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the root later.
        setRootTag(root);
        // listeners
        mCallback25 = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on; executeBindings
        // attaches 1 to the promo button and 2 to the reserve button.
        mCallback26 = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty and schedules the first pass, so the views are filled before any
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x100 is set, but it is part of every mask tested in executeBindings
                // (0x140, 0x1b1, 0x180 and the rest), so every block runs. It is also the only bit
                // that attaches the two button callbacks.
                mDirtyFlags = 0x100L;
        }
        // Included bindings keep their own flags, so each one is invalidated separately.
        cdGigTimeLayout.invalidateAll();
        cdGigLdw.invalidateAll();
        cdGigQuoteBox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first; any included layout with pending work also counts, so a
        // caller waiting for bindings to settle sees the whole screen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cdGigTimeLayout.hasPendingBindings()) {
            return true;
        }
        if (cdGigLdw.hasPendingBindings()) {
            return true;
        }
        if (cdGigQuoteBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 61 and 34, so a caller can tell that the variable
        // does not belong to this layout. These are the same ids that setFragment and setViewModel
        // pass to notifyPropertyChanged. A wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (61 == variableId) {
            setFragment((com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsGigFragment) variable);
        }
        else if (34 == variableId) {
            setViewModel((com.zenrolix.urbanactive.cityone.views.viewmodels.CarDetailGigFragmentVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsGigFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x40 only reaches the blocks masked by 0x140, so a new fragment rewires the
            // image click listener and leaves the view-model driven views untouched.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.CarDetailGigFragmentVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in 0x180, 0x181, 0x190 and 0x1a0 but not in 0x140. A new view model
            // therefore re-reads every view-model value and re-registers the three observables,
            // while click wiring stays as it is.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings get the same lifecycle owner, so their observation follows the same
        // lifecycle as this one.
        cdGigTimeLayout.setLifecycleOwner(lifecycleOwner);
        cdGigLdw.setLifecycleOwner(lifecycleOwner);
        cdGigQuoteBox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the change came from: 0 firstTimeRenter, 4 promoText, 5
        // reserveButtonEnabled, 1 to 3 the included bindings. Returning true asks for a rebind; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirstTimeRenter((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCdGigLdw((com.zenrolix.urbanactive.cityone.databinding.LayoutLdwBoxBinding) object, fieldId);
            case 2 :
                return onChangeCdGigTimeLayout((com.zenrolix.urbanactive.cityone.databinding.LayoutReservationTimeGigBinding) object, fieldId);
            case 3 :
                return onChangeCdGigQuoteBox((com.zenrolix.urbanactive.cityone.databinding.LayoutQuoteBoxBinding) object, fieldId);
            case 4 :
                return onChangeViewModelPromoText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelReserveButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFirstTimeRenter(androidx.databinding.ObservableBoolean ViewModelFirstTimeRenter, int fieldId) {
        // Only fieldId 0, a change to the whole observable, counts; any other id returns false and
        // causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeCdGigLdw(com.zenrolix.urbanactive.cityone.databinding.LayoutLdwBoxBinding CdGigLdw, int fieldId) {
        // Only fieldId 0 from the included binding is recorded as a change to it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCdGigTimeLayout(com.zenrolix.urbanactive.cityone.databinding.LayoutReservationTimeGigBinding CdGigTimeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCdGigQuoteBox(com.zenrolix.urbanactive.cityone.databinding.LayoutQuoteBoxBinding CdGigQuoteBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPromoText(androidx.databinding.ObservableField<java.lang.String> ViewModelPromoText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelReserveButtonEnabled(androidx.databinding.ObservableBoolean ViewModelReserveButtonEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated then sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVehicleImage = null;
        int colorColor_call_to_actionColor_gm_light_grey = 0;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutReservationTimeGig viewModelTimeLayout = null;
        float viewModelReserveButtonEnabledTrue03ViewModelReserveButtonEnabledFalse10 = 0f;
        java.lang.String viewModelLicensePlateNumber = null;
        java.lang.String viewModelPromoText = null;
        boolean viewModelIsLDWSupported = false;
        // The fragment, like the view model, is read into a local once, so this pass works with
        // one pair even if a setter runs meanwhile.
        com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsGigFragment fragment = mFragment;
        boolean viewModelReserveButtonEnabled = false;
        int viewModelLDWVisibility = 0;
        androidx.databinding.ObservableBoolean viewModelFirstTimeRenter = null;
        boolean viewModelFirstTimeRenterGet = false;
        com.zenrolix.urbanactive.cityone.views.LayoutLDWBox viewModelLDW = null;
        android.view.View.OnClickListener fragmentOnStationClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPromoText1 = null;
        int viewModelFirstTimeRenterVISIBLEViewModelFirstTimeRenterGONE = 0;
        androidx.databinding.ObservableBoolean viewModelReserveButtonEnabled1 = null;
        com.zenrolix.urbanactive.cityone.views.viewmodels.CarDetailGigFragmentVm viewModel = mViewModel;

        // Runs on full invalidation or a new fragment (0x100 | 0x40).
        if ((dirtyFlags & 0x140L) != 0) {



                // With no fragment the listener stays null, and the image's click listener is
                // cleared near the end of this pass.
                if (fragment != null) {
                    // read fragment::onStationClicked
                    fragmentOnStationClickedAndroidViewViewOnClickListener = (((mFragmentOnStationClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnStationClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnStationClickedAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // 0x1b1 is the union of the four view-model masks below, so the whole group is skipped
        // when only the fragment or an include changed.
        if ((dirtyFlags & 0x1b1L) != 0) {


                // 0x181 covers full invalidation, a new view model, or a firstTimeRenter change
                // (bit 0x1).
                if ((dirtyFlags & 0x181L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.firstTimeRenter
                            viewModelFirstTimeRenter = viewModel.firstTimeRenter;
                        }
                        // Registers the observable in slot 0 so a later set() reaches
                        // onChangeViewModelFirstTimeRenter. With no view model, the null passed
                        // here drops the previous registration.
                        updateRegistration(0, viewModelFirstTimeRenter);


                        // A missing view model or observable leaves the value false, which makes
                        // the view GONE.
                        if (viewModelFirstTimeRenter != null) {
                            // read viewModel.firstTimeRenter.get()
                            viewModelFirstTimeRenterGet = viewModelFirstTimeRenter.get();
                        }
                    if((dirtyFlags & 0x181L) != 0) {
                        if(viewModelFirstTimeRenterGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read viewModelFirstTimeRenter.get() ? View.VISIBLE : View.GONE
                        viewModelFirstTimeRenterVISIBLEViewModelFirstTimeRenterGONE = (viewModelFirstTimeRenterGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }


                // These getters are not observable and are re-read only on full invalidation or a
                // new view model (0x180). A later change in what they return shows up only after
                // setViewModel or invalidateAll.
                if ((dirtyFlags & 0x180L) != 0) {
                    // read ViewModel::isLDWSupported

                        if (viewModel != null) {
                            // read viewModel.isLDWSupported()
                            viewModelIsLDWSupported = viewModel.isLDWSupported();
                            // read viewModel.getLayoutReservationTimeGig()
                            viewModelTimeLayout = viewModel.getLayoutReservationTimeGig();
                            // read viewModel.getVehicleImage()
                            viewModelVehicleImage = viewModel.getVehicleImage();
                            // read viewModel.getLicensePlateNumber()
                            viewModelLicensePlateNumber = viewModel.getLicensePlateNumber();
                            // read viewModel.getTitle()
                            viewModelTitle = viewModel.getTitle();
                            // read viewModel.getLayoutLDWBox()
                            viewModelLDW = viewModel.getLayoutLDWBox();
                        }
                    if((dirtyFlags & 0x180L) != 0) {
                        if(viewModelIsLDWSupported) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read viewModelIsLDWSupported ? View.VISIBLE : View.GONE
                        viewModelLDWVisibility = (viewModelIsLDWSupported) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }


                // 0x190 adds bit 0x10, set when promoText changes, so only the promo text is
                // re-read then.
                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.promoText
                            viewModelPromoText1 = viewModel.promoText;
                        }
                        // Slot 4 routes later promoText changes to onChangeViewModelPromoText.
                        updateRegistration(4, viewModelPromoText1);


                        if (viewModelPromoText1 != null) {
                            // read viewModel.promoText.get()
                            viewModelPromoText = viewModelPromoText1.get();
                        }
                }


                // Example: reserveButtonEnabled set to false sets 0x20, so 0x1a0 matches and the
                // button gets alpha 0.3 and gm_light_grey. Set to true, it gets alpha 1 and
                // call_to_action.
                if ((dirtyFlags & 0x1a0L) != 0) {
                    // read ViewModel::reserveButtonEnabled

                        if (viewModel != null) {
                            // read viewModel.reserveButtonEnabled
                            viewModelReserveButtonEnabled1 = viewModel.reserveButtonEnabled;
                        }
                        // Slot 5 routes later reserveButtonEnabled changes to
                        // onChangeViewModelReserveButtonEnabled.
                        updateRegistration(5, viewModelReserveButtonEnabled1);


                        if (viewModelReserveButtonEnabled1 != null) {
                            // read viewModel.reserveButtonEnabled.get()
                            viewModelReserveButtonEnabled = viewModelReserveButtonEnabled1.get();
                        }
                    if((dirtyFlags & 0x1a0L) != 0) {
                        if(viewModelReserveButtonEnabled) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // read viewModelReserveButtonEnabled ? 1f : 0.3f
                        viewModelReserveButtonEnabledTrue03ViewModelReserveButtonEnabledFalse10 = ((viewModelReserveButtonEnabled) ? (1f) : (0.3f));
                        // read viewModelReserveButtonEnabled ? @color/call_to_action : @color/gm_light_grey
                        colorColor_call_to_actionColor_gm_light_grey = ((viewModelReserveButtonEnabled) ? (getColorFromResource(cdGigResButton, R.color.call_to_action)) : (getColorFromResource(cdGigResButton, R.color.gm_light_grey)));
                }
        }

            // With no view model, the image gets a null source plus the vehicle_placeholder
            // drawable, and the LDW box is GONE. The subtitle is formatted from
            // kLicensePlateFormatted with a null argument.
            if ((dirtyFlags & 0x180L) != 0) {

                com.zenrolix.urbanactive.cityone.binding.CustomBinding.loadImage(this.cdGigImage, viewModelVehicleImage, getDrawableFromResource(cdGigImage, R.drawable.vehicle_placeholder));
                this.cdGigLdw.getRoot().setVisibility(viewModelLDWVisibility);
                // The child only receives its view model here; its own views change when
                // executeBindingsOn runs at the end.
                this.cdGigLdw.setVM(viewModelLDW);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cdGigSubTitle, cdGigSubTitle.getResources().getString(R.string.kLicensePlateFormatted, viewModelLicensePlateNumber));
                this.cdGigTimeLayout.setVM(viewModelTimeLayout);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cdGigTitle, viewModelTitle);
            }
            // The button callbacks are fixed objects, so they are attached only on full
            // invalidation.
            if ((dirtyFlags & 0x100L) != 0) {

                this.cdGigPromoBtn.setOnClickListener(mCallback25);
                this.cdGigResButton.setOnClickListener(mCallback26);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cdGigPromoBtn, viewModelPromoText);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                // View.setAlpha exists from API 11, hence the guard.
                if (getBuildSdkInt() >= 11) {
                    this.cdGigResButton.setAlpha(viewModelReserveButtonEnabledTrue03ViewModelReserveButtonEnabledFalse10);
                }
                // The chosen color int is wrapped in a ColorDrawable and set as the background.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cdGigResButton, androidx.databinding.adapters.Converters.convertColorToDrawable(colorColor_call_to_actionColor_gm_light_grey));
            }
            if ((dirtyFlags & 0x140L) != 0) {

                this.mboundView2.setOnClickListener(fragmentOnStationClickedAndroidViewViewOnClickListener);
            }
            if ((dirtyFlags & 0x181L) != 0) {

                // Visibility is VISIBLE only when firstTimeRenter holds true.
                this.mboundView8.setVisibility(viewModelFirstTimeRenterVISIBLEViewModelFirstTimeRenterGONE);
            }
        // Included bindings run after this pass, so they see the view models just handed to them
        // by setVM.
        executeBindingsOn(cdGigTimeLayout);
        executeBindingsOn(cdGigLdw);
        executeBindingsOn(cdGigQuoteBox);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // Read once into a local so a concurrent setFragment cannot change it between the null
        // check and the call.
        com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsGigFragment fragment = mFragment;



        fragmentJavaLangObjectNull = (fragment) != (null);
        // With no fragment the click is dropped; source ids other than 1 and 2 also do nothing.
        if (fragmentJavaLangObjectNull) {




            switch(sourceId) {
                case 2: {
                    fragment.onReserveButtonClicked();
                    break;
                }
                case 1: {
                    fragment.onPromoClicked();
                    break;
                }
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment whose onStationClicked handles the image click; replaced on each pass
         * through setValue.
         */
        private com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsGigFragment value;
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.ui.detail.CarDetailsGigFragment value) {
            this.value = value;
            // Returns null for a null fragment, so the caller attaches no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            com.dynatrace.android.callback.Callback.onClick_ENTER(arg0);
            // The enter and exit hooks wrap the handler, and the finally runs the exit hook even
            // when onStationClicked throws.
            try { 
            this.value.onStationClicked(arg0); 
            } finally {
                com.dynatrace.android.callback.Callback.onClick_EXIT();
            }        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.firstTimeRenter
        flag 1 (0x2L): cdGigLdw
        flag 2 (0x4L): cdGigTimeLayout
        flag 3 (0x8L): cdGigQuoteBox
        flag 4 (0x10L): viewModel.promoText
        flag 5 (0x20L): viewModel.reserveButtonEnabled
        flag 6 (0x40L): fragment
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.firstTimeRenter.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.firstTimeRenter.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isLDWSupported ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.isLDWSupported ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.reserveButtonEnabled ? 1f : 0.3f
        flag 14 (0x4000L): viewModel.reserveButtonEnabled ? 1f : 0.3f
        flag 15 (0x8000L): viewModel.reserveButtonEnabled ? @color/call_to_action : @color/gm_light_grey
        flag 16 (0x10000L): viewModel.reserveButtonEnabled ? @color/call_to_action : @color/gm_light_grey
    flag mapping end*/
}
