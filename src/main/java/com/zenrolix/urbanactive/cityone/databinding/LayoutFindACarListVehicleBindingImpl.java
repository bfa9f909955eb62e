/*
 * Keeps the views of one vehicle row in the find-a-car list in step with a
 * LayoutFindACarListVehicle view model. setVM and the change handlers for the model's eleven
 * observable fields only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits, reads just the values behind them, re-registers listeners on the current
 * observables, and pushes text, visibility, caps, image and click handling into the views. Bits
 * 0x1 to 0x400 stand for local fields 0 to 10, 0x800 for a new view model and 0x1000 for a full
 * invalidation, so a single changed field refreshes only the views that depend on it.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;

public class LayoutFindACarListVehicleBindingImpl extends LayoutFindACarListVehicleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only image_container is mapped by id alone. It lands in slot 12 of the 13-slot bindings
        // array and has no binding expression of its own.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 12);
    }
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * One listener instance is cached and re-pointed at each new view model, so a rebind does not
     * allocate a new listener.
     */
    private com.zenrolix.urbanactive.cityone.databinding.LayoutFindACarListVehicleBindingImpl.OnClickListenerImpl mVMItemClickedAndroidViewViewOnClickListener;

    public LayoutFindACarListVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 13-slot array, so every view gets a fixed
        // index that the constructor below casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutFindACarListVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of local observable fields, ids 0 to 10, which onFieldChange switches
        // over.
        super(bindingComponent, root, 11
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared on every bound view so that only the root keeps the binding tag set by
        // setRootTag.
        this.costContainer.setTag(null);
        this.lvVehicle.setTag(null);
        this.lvcImgCarImage.setTag(null);
        this.lvcTxtColor.setTag(null);
        this.lvcTxtDash.setTag(null);
        this.lvcTxtMake.setTag(null);
        this.lvcTxtModel.setTag(null);
        this.lvcTxtYear.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, because no view holds model data yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here, because every first-level mask
                // tested in executeBindings includes 0x1000, so this bit alone re-evaluates the
                // whole row.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has been recorded but executeBindings has not
            // consumed it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 31 is accepted, the same id setVM reports through
        // notifyPropertyChanged. Any other id returns false to signal that the variable does not
        // belong to this layout.
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutFindACarListVehicle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutFindACarListVehicle VM) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new model.
        this.mVM = VM;
        synchronized(this) {
            // 0x800 appears in every first-level mask, so a new model makes each value and
            // registration be re-read from it.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so each case
        // casts to the observable type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeVMLastItem((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVMColor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVMGigWeeklyCost((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeVMYear((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVMCleanerMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVMIsP2P((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVMMake((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVMMavenCost((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVMModel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVMGigMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeVMImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMLastItem(androidx.databinding.ObservableBoolean VMLastItem, int fieldId) {
        // fieldId 0 means the observable's whole value changed. Every handler below follows this
        // pattern, setting bit 1 << localFieldId and returning true so a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMColor(androidx.databinding.ObservableField<java.lang.String> VMColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMGigWeeklyCost(androidx.databinding.ObservableField<java.lang.CharSequence> VMGigWeeklyCost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMYear(androidx.databinding.ObservableField<java.lang.String> VMYear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMCleanerMode(androidx.databinding.ObservableBoolean VMCleanerMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMIsP2P(androidx.databinding.ObservableBoolean VMIsP2P, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMMake(androidx.databinding.ObservableField<java.lang.String> VMMake, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMMavenCost(androidx.databinding.ObservableField<java.lang.String> VMMavenCost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMModel(androidx.databinding.ObservableField<java.lang.String> VMModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMGigMode(androidx.databinding.ObservableBoolean VMGigMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Image is local field 10, so its bit 0x400 is the highest per-field bit, just below 0x800 for
     * the view model.
     */
    private boolean onChangeVMImage(androidx.databinding.ObservableField<java.lang.String> VMImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the view model or an observable is null: null
        // text, false flags, and visibility values derived from false.
        ObservableBoolean vMLastItem = null;
        ObservableField<String> vMColor = null;
        ObservableField<CharSequence> vMGigWeeklyCost = null;
        ConfigManager vMConfigManager = null;
        ObservableField<String> vMYear = null;
        ObservableBoolean vMIsP2P = null;
        ObservableField<String> vMMake = null;
        ObservableField<String> vMMavenCost = null;
        ObservableField<String> vMModel = null;
        ObservableField<String> vMImage = null;
        ObservableBoolean vMCleanerMode = null;
        java.lang.String vMColorGet = null;
        boolean vMIsP2PGet = false;
        android.view.View.OnClickListener vMItemClickedAndroidViewViewOnClickListener = null;
        java.lang.String vMMakeGet = null;
        java.lang.String vMMavenCostGet = null;
        java.lang.String vMYearGet = null;
        java.lang.String vMModelGet = null;
        boolean vMLastItemGet = false;
        java.lang.String vMImageGet = null;
        boolean vMConfigManagerFeaturePricing = false;
        int mavenCostVisibility = 0;
        int vMLastItemGetViewGONEViewVISIBLE = 0;
        boolean vMCleanerModeGet = false;
        boolean notVMCleanerModeGet = false;
        androidx.databinding.ObservableBoolean vMGigMode = null;
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutFindACarListVehicle vM = mVM;
        int vMIsP2PGetViewVISIBLEViewGONE = 0;
        java.lang.CharSequence vMGigWeeklyCostGet = null;
        int vMGigModeGetViewGONEViewVISIBLE = 0;
        boolean vMMavenCostNotNull = false;
        boolean vMGigModeGet = false;
        boolean notVMGigModeGet = false;
        boolean showMavenCost = false;
        boolean showCostContainer = false;
        int vMGigModeGetViewVISIBLEViewGONE = 0;
        int costContainerVisibility = 0;

        // 0x1fff covers all thirteen bits that can be stored in mDirtyFlags, so a pass with none
        // of them skips every read.
        if ((dirtyFlags & 0x1fffL) != 0) {


            if ((dirtyFlags & 0x1801L) != 0) {

                    if (vM != null) {
                        // read VM.lastItem
                        vMLastItem = vM.lastItem;
                    }
                    // Moves the listener for slot 0 onto the current lastItem observable. A null
                    // observable only clears the slot, so a later change to the old model's field
                    // no longer reaches this binding.
                    updateRegistration(0, vMLastItem);


                    if (vMLastItem != null) {
                        // read VM.lastItem.get()
                        vMLastItemGet = vMLastItem.get();
                    }
                // Bits from 0x2000 upward are set only in the local copy, marking which branch a
                // condition took in this pass. They are never written back to mDirtyFlags.
                if((dirtyFlags & 0x1801L) != 0) {
                    if(vMLastItemGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read VM.lastItem.get() ? View.GONE : View.VISIBLE
                    vMLastItemGetViewGONEViewVISIBLE = ((vMLastItemGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // Example: if only color changes, onChangeVMColor sets 0x2. This block runs, and the
            // color text at 604 is the only view written.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (vM != null) {
                        // read VM.color
                        vMColor = vM.color;
                    }
                    updateRegistration(1, vMColor);

                    if (vMColor != null) {
                        // read VM.color.get()
                        vMColorGet = vMColor.get();
                    }
            }

            if ((dirtyFlags & 0x1804L) != 0) {

                    if (vM != null) {
                        // read VM.gigWeeklyCost
                        vMGigWeeklyCost = vM.gigWeeklyCost;
                    }
                    updateRegistration(2, vMGigWeeklyCost);

                    if (vMGigWeeklyCost != null) {
                        // read VM.gigWeeklyCost.get()
                        vMGigWeeklyCostGet = vMGigWeeklyCost.get();
                    }
            }

            // The pricing flag is read under the cleanerMode bit 0x10, so a cleanerMode change
            // also re-reads getConfigManager().isFeaturePricing().
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (vM != null) {
                        // read VM.getConfigManager()
                        vMConfigManager = vM.getConfigManager();
                    }

                    if (vMConfigManager != null) {
                        // read VM.getConfigManager().isFeaturePricing()
                        vMConfigManagerFeaturePricing = vMConfigManager.isFeaturePricing();
                    }
                // 0x400000 marks pricing on, and it gates the cleanerMode read at 516.
                if((dirtyFlags & 0x1810L) != 0) {
                    if(vMConfigManagerFeaturePricing) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }

            if ((dirtyFlags & 0x1808L) != 0) {

                    if (vM != null) {
                        // read VM.year
                        vMYear = vM.year;
                    }
                    updateRegistration(3, vMYear);

                    if (vMYear != null) {
                        // read VM.year.get()
                        vMYearGet = vMYear.get();
                    }
            }

            // With a null view model the listener local stays null, so lvVehicle's click listener
            // is cleared at 598.
            if ((dirtyFlags & 0x1800L) != 0) {

                    // The cached instance is created on first use and re-pointed with setValue.
                    // setValue returns itself because vM is non-null here.
                    if (vM != null) {
                        // read VM::itemClicked
                        vMItemClickedAndroidViewViewOnClickListener = (((mVMItemClickedAndroidViewViewOnClickListener == null) ? (mVMItemClickedAndroidViewViewOnClickListener = new com.zenrolix.urbanactive.cityone.databinding.LayoutFindACarListVehicleBindingImpl.OnClickListenerImpl()) : mVMItemClickedAndroidViewViewOnClickListener).setValue(vM));
                    }
            }

            if ((dirtyFlags & 0x1820L) != 0) {

                    if (vM != null) {
                        // read VM.isP2P
                        vMIsP2P = vM.isP2P;
                    }
                    updateRegistration(5, vMIsP2P);

                    if (vMIsP2P != null) {
                        // read VM.isP2P.get()
                        vMIsP2PGet = vMIsP2P.get();
                    }
                if((dirtyFlags & 0x1820L) != 0) {
                    if(vMIsP2PGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read VM.isP2P.get() ? View.VISIBLE : View.GONE
                    vMIsP2PGetViewVISIBLEViewGONE = ((vMIsP2PGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x1840L) != 0) {

                    if (vM != null) {
                        // read VM.make
                        vMMake = vM.make;
                    }
                    updateRegistration(6, vMMake);

                    if (vMMake != null) {
                        // read VM.make.get()
                        vMMakeGet = vMMake.get();
                    }
            }

            // The mask includes the gigMode bit 0x200 as well as mavenCost's 0x80, because the
            // cost's visibility at 563 depends on both values.
            if ((dirtyFlags & 0x1a80L) != 0) {

                    if (vM != null) {
                        // read VM.mavenCost
                        vMMavenCost = vM.mavenCost;
                    }
                    updateRegistration(7, vMMavenCost);

                    if (vMMavenCost != null) {
                        // read VM.mavenCost.get()
                        vMMavenCostGet = vMMavenCost.get();
                    }

                    // read (VM.mavenCost.get()) != (null)
                    vMMavenCostNotNull = (vMMavenCostGet) != (null);
                // 0x10000 marks a non-null maven cost, which makes the block at 534 read gigMode.
                if((dirtyFlags & 0x1a80L) != 0) {
                    if(vMMavenCostNotNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }

            if ((dirtyFlags & 0x1900L) != 0) {

                    if (vM != null) {
                        // read VM.model
                        vMModel = vM.model;
                    }
                    updateRegistration(8, vMModel);

                    if (vMModel != null) {
                        // read VM.model.get()
                        vMModelGet = vMModel.get();
                    }
            }

            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (vM != null) {
                        // read VM.gigMode
                        vMGigMode = vM.gigMode;
                    }
                    updateRegistration(9, vMGigMode);


                    if (vMGigMode != null) {
                        // read VM.gigMode.get()
                        vMGigModeGet = vMGigMode.get();
                    }
                if((dirtyFlags & 0x1a00L) != 0) {
                    if(vMGigModeGet) {
                            dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x2000000L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE. The two results are always opposite: gig
                // mode true gives 0 here and 8 below.
                if(vMGigModeGet) {
                        vMGigModeGetViewVISIBLEViewGONE = 0;
                }
                else {
                        vMGigModeGetViewVISIBLEViewGONE = 8;
                }
                if(vMGigModeGet) {
                        vMGigModeGetViewGONEViewVISIBLE = 8;
                }
                else {
                        vMGigModeGetViewGONEViewVISIBLE = 0;
                }
            }

            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (vM != null) {
                        // read VM.image
                        vMImage = vM.image;
                    }
                    updateRegistration(10, vMImage);

                    if (vMImage != null) {
                        // read VM.image.get()
                        vMImageGet = vMImage.get();
                    }
            }
        }

        // cleanerMode is read and registered only when pricing is on. With pricing off,
        // notVMCleanerModeGet stays false, which is harmless because showCostContainer is then
        // false anyway.
        if ((dirtyFlags & 0x400000L) != 0) {

                if (vM != null) {
                    // read VM.cleanerMode
                    vMCleanerMode = vM.cleanerMode;
                }
                updateRegistration(4, vMCleanerMode);

                if (vMCleanerMode != null) {
                    // read VM.cleanerMode.get()
                    vMCleanerModeGet = vMCleanerMode.get();
                }


                // read !VM.cleanerMode.get()
                notVMCleanerModeGet = !vMCleanerModeGet;
        }

        // gigMode is re-read here so that notVMGigModeGet is set whenever the cost is non-null.
        // With a null cost it stays false, and showMavenCost is false regardless.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (vM != null) {
                    // read VM.gigMode
                    vMGigMode = vM.gigMode;
                }
                updateRegistration(9, vMGigMode);


                if (vMGigMode != null) {
                    // read VM.gigMode.get()
                    vMGigModeGet = vMGigMode.get();
                }
            if((dirtyFlags & 0x1a00L) != 0) {
                if(vMGigModeGet) {
                        dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                }
            }


                // read !VM.gigMode.get()
                notVMGigModeGet = !vMGigModeGet;
        }

        // Example: cost "12" with gig mode off gives notVMGigModeGet true, so showMavenCost is
        // true and the text is VISIBLE. Gig mode on, or a null cost, gives GONE.
        if ((dirtyFlags & 0x1a80L) != 0) {

                // the maven cost is shown only when it is set and gig mode is off
                showMavenCost = ((vMMavenCostNotNull) ? (notVMGigModeGet) : (false));
            if((dirtyFlags & 0x1a80L) != 0) {
                if(showMavenCost) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                mavenCostVisibility = ((showMavenCost) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Example: pricing on and cleaner mode off gives VISIBLE. Pricing off gives GONE whatever
        // cleanerMode holds, because cleanerMode is not even read then.
        if ((dirtyFlags & 0x1810L) != 0) {

                // the cost container is shown only with feature pricing and outside cleaner mode
                showCostContainer = ((vMConfigManagerFeaturePricing) ? (notVMCleanerModeGet) : (false));
            if((dirtyFlags & 0x1810L) != 0) {
                if(showCostContainer) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
                costContainerVisibility = ((showCostContainer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // From here the views are written. Each write is guarded by the same mask that produced
        // its value, so views whose inputs did not change are left alone.
        if ((dirtyFlags & 0x1810L) != 0) {

            this.costContainer.setVisibility(costContainerVisibility);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            this.lvVehicle.setOnClickListener(vMItemClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // The current image string and the vehicle_placeholder2 drawable are both handed to
            // CustomBinding.loadImage, which decides how they are shown.
            com.zenrolix.urbanactive.cityone.binding.CustomBinding.loadImage(this.lvcImgCarImage, vMImageGet, getDrawableFromResource(this.lvcImgCarImage, R.drawable.vehicle_placeholder2));
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            TextViewBindingAdapter.setText(this.lvcTxtColor, vMColorGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            // In gig mode, color and dash are hidden and the weekly cost text in slot 8 is shown.
            // Outside gig mode this is reversed.
            this.lvcTxtColor.setVisibility(vMGigModeGetViewGONEViewVISIBLE);
            this.lvcTxtDash.setVisibility(vMGigModeGetViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(vMGigModeGetViewVISIBLEViewGONE);
            // setAllCaps exists only from API level 14, so older builds keep the text's own
            // casing.
            if(getBuildSdkInt() >= 14) {
                // Make, model and year are shown in capitals only while gig mode is on.
                this.lvcTxtMake.setAllCaps(vMGigModeGet);
                this.lvcTxtModel.setAllCaps(vMGigModeGet);
                this.lvcTxtYear.setAllCaps(vMGigModeGet);
            }
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            TextViewBindingAdapter.setText(this.lvcTxtMake, vMMakeGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            TextViewBindingAdapter.setText(this.lvcTxtModel, vMModelGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            TextViewBindingAdapter.setText(this.lvcTxtYear, vMYearGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            this.mboundView10.setVisibility(vMIsP2PGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // The view in slot 11 is hidden for the last item in the list.
            this.mboundView11.setVisibility(vMLastItemGetViewGONEViewVISIBLE);
        }
        // The cost text uses 0x1880 because it depends only on the cost. Its visibility uses
        // 0x1a80 below because it also depends on gig mode.
        if ((dirtyFlags & 0x1880L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, vMMavenCostGet);
        }
        if ((dirtyFlags & 0x1a80L) != 0) {

            this.mboundView7.setVisibility(mavenCostVisibility);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, vMGigWeeklyCostGet);
        }
    }
    /**
     * Forwards a click on the row to the view model set through setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutFindACarListVehicle value;
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutFindACarListVehicle value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the view's listener instead of
            // installing one with nothing behind it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Callback's enter and exit hooks wrap the click. The finally block makes the exit
            // hook run even if itemClicked throws.
            Callback.onClick_ENTER(arg0);
            try {
                this.value.itemClicked(arg0); 
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
