/*
 * Binds a vehicle image and description view-model to an eleven-view layout. A call to setVM, or a
 * change in any of the model's ten observable fields, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits, rereads only the affected fields, and
 * pushes text, visibility, scale type, image and a click listener onto the views. Bits 0x1 to
 * 0x200 belong to the observables (slots 0 to 9 in onFieldChange), 0x400 marks a new view-model
 * and 0x800 marks a full refresh, so a mask such as 0xc01 means "this field, or everything". The
 * nested listener forwards taps on the residential icon to the current model.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.binding.CustomBinding;
import com.zenrolix.urbanactive.cityone.views.ViewPagerIndicator;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutVehicleImageDescription;

/**
 * The six views passed to the superclass become fields there. The root and the views at positions
 * 7 to 10 are kept privately here, because only this class writes to them.
 */
public class LayoutVehicleImageDescriptionBindingImpl extends LayoutVehicleImageDescriptionBinding {

    /**
     * Both this and sViewsWithIds stay null. mapBindings therefore locates views only through
     * their binding tags and has no included layouts to handle.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Holds the pending-change bits. It starts with every bit set, but the constructor's
     * invalidateAll replaces that at once with 0x800. Every later read and write happens inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Created lazily once and reused on every rebind; only its target model is swapped.
     */
    private LayoutVehicleImageDescriptionBindingImpl.OnClickListenerImpl residentialClickListener;
    private final RelativeLayout mboundView0;
    private final TextView mboundView10;
    private final ImageView mboundView7;
    private final ImageView mboundView8;
    private final TextView mboundView9;

    public LayoutVehicleImageDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 11 slots, one per tagged view, which the private constructor then
        // casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutVehicleImageDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable fields this binding can watch. It must match the slot ids
        // 0 to 9 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 10
                , (TextView) bindings[4]
                , (ViewPagerIndicator) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ImageView) bindings[3]
                , (ViewPager) bindings[5]
        );
        // Clears each view's tag once mapBindings has used it to find the view.
        this.costContainer.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.pagerIndicator.setTag(null);
        this.resDetInfoTitle.setTag(null);
        this.resDetTitle.setTag(null);
        this.resDetVehicleImage.setTag(null);
        this.vehicleImages.setTag(null);
        // setRootTag links the root back to this binding. invalidateAll then schedules the first
        // full pass, so the views get initial values even before setVM. With no model, the
        // optional views end up GONE and the texts are null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x800 alone is enough because every field mask in
            // executeBindings includes it, so any other bits would be redundant.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the full-refresh bit; only executeBindings
        // zeroes the field.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id, which tells the caller the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 31 is the id of the VM variable
        if (31 == variableId) {
            setVM((LayoutVehicleImageDescription) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVM(@Nullable LayoutVehicleImageDescription VM) {
        // The model is stored before 0x400 is set so the rebind reads the new instance. Because
        // 0x400 is in every field mask, all fields are reread and their registrations move to the
        // new model's observables, or are dropped when the model is null.
        this.mVM = VM;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners of this binding's own bindable VM property.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so each
        // case must pair with the same observable used there. A true result tells the framework a
        // rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeVMVehicleImage((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeVMShowDetailsTop((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeVMImageSliderIndicators((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeVMImageSlider((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeVMVehicleId((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeVMLicensePlate((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeVMTitle((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeVMIsP2P((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeVMResidential((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeVMSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each of these ten handlers sets only its own bit, starting at 0x1 for slot 0 and doubling up
     * to 0x200 for slot 9.
     */
    private boolean onChangeVMVehicleImage(ObservableField<String> VMVehicleImage, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableField and ObservableBoolean
        // report, is treated as a change; any other id returns false and leaves the bits alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVMShowDetailsTop(ObservableBoolean VMShowDetailsTop, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVMImageSliderIndicators(ObservableBoolean VMImageSliderIndicators, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVMImageSlider(ObservableBoolean VMImageSlider, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVMVehicleId(ObservableField<String> VMVehicleId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVMLicensePlate(ObservableField<String> VMLicensePlate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVMTitle(ObservableField<String> VMTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVMIsP2P(ObservableBoolean VMIsP2P, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVMResidential(ObservableBoolean VMResidential, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVMSubtitle(ObservableField<String> VMSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock. A change that arrives while the rest of this
        // method runs then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every computed value starts at null, false or 0. Each view update further down is
        // guarded by the same mask as the branch that computes its value, so a skipped branch's
        // default is never pushed to a view.
        String vMMavenCostStr = null;
        LayoutVehicleImageDescription vM = mVM;
        String vMVehicleImageGet = null;
        boolean vMImageSliderGet = false;
        boolean vMShowDetailsTopGet = false;
        boolean vMIsP2PGet = false;
        boolean vMResidentialGet = false;
        boolean vMMavenCostStrNotNull = false;
        boolean vMSubtitleNotNull = false;
        boolean vMImageSliderNot = false;
        ImageView.ScaleType vMIsP2PScaleType = null;
        boolean vMImageSliderIndicatorsGet = false;
        boolean vMImageSliderAndIndicators = false;
        int vMResidentialVisibility = 0;
        String vMVehicleIdGet = null;
        String vMLicensePlateGet = null;
        int vMShowDetailsTopVisibility = 0;
        int vMIsP2PVisibility = 0;
        Drawable vehiclePlaceholder2 = null;
        String vMSubtitleGet = null;
        LayoutVehicleImageDescriptionBindingImpl.OnClickListenerImpl vMResidentialIconClickedListener = null;
        int vMMavenCostStrVisibility = 0;
        String vMTitleGet = null;
        int vMSubtitleVisibility = 0;
        String decalIdFormatted = null;
        String licensePlateFormatted = null;
        int vMImageSliderVisibility = 0;
        int vMImageSliderNotVisibility = 0;
        int pagerIndicatorVisibility = 0;

        // 0xfff covers all twelve input bits; if none is set there is nothing to recompute.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Each field branch follows the same pattern. It reads the observable from the model,
            // re-registers it in its slot so later changes come back through onFieldChange, then
            // reads its value. With no model, the slot is unregistered and the value keeps its
            // default.
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableField<String> vMVehicleImage = null;
                if (vM != null) {
                    // read VM.vehicleImage
                    vMVehicleImage = vM.vehicleImage;
                }
                updateRegistration(0, vMVehicleImage);
                if (vMVehicleImage != null) {
                    vMVehicleImageGet = vMVehicleImage.get();
                }
                // The placeholder is fetched on every image pass and handed to
                // CustomBinding.loadImage together with the image string, which may be null.
                vehiclePlaceholder2 = getDrawableFromResource(this.resDetVehicleImage, R.drawable.vehicle_placeholder2);
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableBoolean vMShowDetailsTop = null;
                if (vM != null) {
                    // read VM.showDetailsTop
                    vMShowDetailsTop = vM.showDetailsTop;
                }
                updateRegistration(1, vMShowDetailsTop);
                if (vMShowDetailsTop != null) {
                    vMShowDetailsTopGet = vMShowDetailsTop.get();
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                    if (vMShowDetailsTopGet) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }

                // read VM.showDetailsTop ? View.VISIBLE : View.GONE
                vMShowDetailsTopVisibility = ((vMShowDetailsTopGet) ? (View.VISIBLE) : (View.GONE));
            }
            // getMavenCostStr is a plain method call, not an observable. A change in the cost
            // therefore shows only after setVM or invalidateAll, which are the only sources of the
            // 0xc00 bits.
            if ((dirtyFlags & 0xc00L) != 0) {

                if (vM != null) {
                    // Points the shared listener at the current model. setValue returns null for a
                    // null model, so after setVM(null) this branch is skipped and the residential
                    // icon is given a null listener.
                    vMResidentialIconClickedListener = (((residentialClickListener == null) ? (residentialClickListener = new LayoutVehicleImageDescriptionBindingImpl.OnClickListenerImpl()) : residentialClickListener).setValue(vM));
                    // read VM.mavenCostStr()
                    vMMavenCostStr = vM.getMavenCostStr();
                }
                // read VM.mavenCostStr() != null
                vMMavenCostStrNotNull = (vMMavenCostStr) != (null);
                if ((dirtyFlags & 0xc00L) != 0) {
                    if (vMMavenCostStrNotNull) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // read VM.mavenCostStr() != null ? View.VISIBLE : View.GONE
                vMMavenCostStrVisibility = ((vMMavenCostStrNotNull) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0xc0c adds the indicator bit 0x4 to the slider bit 0x8 because the pager
            // indicator depends on both. The two image views depend only on the slider, so they
            // use mask 0xc08.
            if ((dirtyFlags & 0xc0cL) != 0) {
                ObservableBoolean vMImageSlider = null;
                if (vM != null) {
                    // read VM.imageSlider
                    vMImageSlider = vM.imageSlider;
                }
                updateRegistration(3, vMImageSlider);
                if (vMImageSlider != null) {
                    vMImageSliderGet = vMImageSlider.get();
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                    if (vMImageSliderGet) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xc0cL) != 0) {
                    if (vMImageSliderGet) {
                        // 0x2000000 records that the slider is on. It is the only way the
                        // indicator block after this outer section gets to run.
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0xc08L) != 0) {

                    // read VM.imageSlider ? View.VISIBLE : View.GONE
                    vMImageSliderVisibility = ((vMImageSliderGet) ? (View.VISIBLE) : (View.GONE));
                    // read !VM.imageSlider
                    vMImageSliderNot = !vMImageSliderGet;
                    if ((dirtyFlags & 0xc08L) != 0) {
                        if (vMImageSliderNot) {
                            dirtyFlags |= 0x80000L;
                        } else {
                            dirtyFlags |= 0x40000L;
                        }
                    }

                    // read !VM.imageSlider ? View.VISIBLE : View.GONE
                    vMImageSliderNotVisibility = ((vMImageSliderNot) ? (View.VISIBLE) : (View.GONE));
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableField<String> vMVehicleId = null;
                if (vM != null) {
                    // read VM.vehicleId
                    vMVehicleId = vM.vehicleId;
                }
                updateRegistration(4, vMVehicleId);
                if (vMVehicleId != null) {
                    vMVehicleIdGet = vMVehicleId.get();
                }

                // read @string/kDecalIDFormatted
                decalIdFormatted = this.mboundView9.getResources().getString(R.string.kDecalIDFormatted, vMVehicleIdGet);
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField<String> vMLicensePlate = null;
                if (vM != null) {
                    // read VM.licensePlate
                    vMLicensePlate = vM.licensePlate;
                }
                updateRegistration(5, vMLicensePlate);
                if (vMLicensePlate != null) {
                    vMLicensePlateGet = vMLicensePlate.get();
                }

                // read @string/kLicensePlateFormatted
                licensePlateFormatted = this.mboundView10.getResources().getString(R.string.kLicensePlateFormatted, vMLicensePlateGet);
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableField<String> vMTitle = null;
                if (vM != null) {
                    // read VM.title
                    vMTitle = vM.title;
                }
                updateRegistration(6, vMTitle);
                if (vMTitle != null) {
                    vMTitleGet = vMTitle.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableBoolean vMIsP2P = null;
                if (vM != null) {
                    // read VM.isP2P
                    vMIsP2P = vM.isP2P;
                }
                updateRegistration(7, vMIsP2P);
                if (vMIsP2P != null) {
                    vMIsP2PGet = vMIsP2P.get();
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                    if (vMIsP2PGet) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000000L;
                    }
                }

                // read VM.isP2P ? View.VISIBLE : View.GONE
                vMIsP2PVisibility = ((vMIsP2PGet) ? (View.VISIBLE) : (View.GONE));
                // read VM.isP2P ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER
                vMIsP2PScaleType = ((vMIsP2PGet) ? (ImageView.ScaleType.CENTER_CROP) : (ImageView.ScaleType.FIT_CENTER));
            }
            // Mask 0xd00 joins the residential bit 0x100 with the model and full-refresh bits.
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableBoolean vMResidential = null;
                if (vM != null) {
                    // read VM.residential
                    vMResidential = vM.residential;
                }
                updateRegistration(8, vMResidential);
                if (vMResidential != null) {
                    vMResidentialGet = vMResidential.get();
                }
                if ((dirtyFlags & 0xd00L) != 0) {
                    if (vMResidentialGet) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }

                // read VM.residential ? View.VISIBLE : View.GONE
                vMResidentialVisibility = ((vMResidentialGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                ObservableField<String> vMSubtitle = null;
                if (vM != null) {
                    // read VM.subtitle
                    vMSubtitle = vM.subtitle;
                }
                updateRegistration(9, vMSubtitle);
                if (vMSubtitle != null) {
                    vMSubtitleGet = vMSubtitle.get();
                }
                // read VM.subtitle != null
                vMSubtitleNotNull = (vMSubtitleGet) != (null);
                if ((dirtyFlags & 0xe00L) != 0) {
                    if (vMSubtitleNotNull) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }

                // read VM.subtitle != null ? View.VISIBLE : View.GONE
                vMSubtitleVisibility = ((vMSubtitleNotNull) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // the indicators are only read while the image slider is shown
        if ((dirtyFlags & 0x2000000L) != 0) {
            // This block needs slider-on (0x2000000), so with the slider off slot 2 is not
            // re-registered in this pass and the indicator value stays false.
            ObservableBoolean vMImageSliderIndicators = null;
            if (vM != null) {
                // read VM.imageSliderIndicators
                vMImageSliderIndicators = vM.imageSliderIndicators;
            }
            updateRegistration(2, vMImageSliderIndicators);
            if (vMImageSliderIndicators != null) {
                vMImageSliderIndicatorsGet = vMImageSliderIndicators.get();
            }
        }
        // Example: slider on with indicators off gives GONE. Slider off gives GONE whatever the
        // indicators hold, because the ternary never reads them. Only both on gives VISIBLE.
        if ((dirtyFlags & 0xc0cL) != 0) {

            // read VM.imageSlider ? VM.imageSliderIndicators : false
            vMImageSliderAndIndicators = ((vMImageSliderGet) ? (vMImageSliderIndicatorsGet) : (false));
            if ((dirtyFlags & 0xc0cL) != 0) {
                if (vMImageSliderAndIndicators) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }

            // read VM.imageSlider ? VM.imageSliderIndicators : false ? View.VISIBLE : View.GONE
            pagerIndicatorVisibility = ((vMImageSliderAndIndicators) ? (View.VISIBLE) : (View.GONE));
        }
        // Cost text, cost visibility and the icon's listener are refreshed together under the same
        // mask that computed them.
        if ((dirtyFlags & 0xc00L) != 0) {

            TextViewBindingAdapter.setText(this.costContainer, vMMavenCostStr);
            this.costContainer.setVisibility(vMMavenCostStrVisibility);
            // The same icon view gets its visibility separately, under the residential mask, so a
            // residential change alone never touches its listener.
            this.mboundView8.setOnClickListener(vMResidentialIconClickedListener);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, licensePlateFormatted);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // The P2P flag drives two views at once: the badge's visibility and the main image's
            // scale type.
            this.mboundView7.setVisibility(vMIsP2PVisibility);
            this.resDetVehicleImage.setScaleType(vMIsP2PScaleType);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            this.mboundView8.setVisibility(vMResidentialVisibility);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, decalIdFormatted);
        }
        if ((dirtyFlags & 0xc0cL) != 0) {

            // Runs whenever either slider or indicator bit is set, since the combined value
            // depends on both.
            this.pagerIndicator.setVisibility(pagerIndicatorVisibility);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            TextViewBindingAdapter.setText(this.resDetInfoTitle, vMSubtitleGet);
            this.resDetInfoTitle.setVisibility(vMSubtitleVisibility);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            TextViewBindingAdapter.setText(this.resDetTitle, vMTitleGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.resDetTitle.setVisibility(vMShowDetailsTopVisibility);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // The single image and the image pager are set in opposition, so exactly one of them
            // is VISIBLE for any slider value.
            this.resDetVehicleImage.setVisibility(vMImageSliderNotVisibility);
            this.vehicleImages.setVisibility(vMImageSliderVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Runs on an image change, a new model or a full refresh, and uses the placeholder
            // fetched above.
            CustomBinding.loadImage(this.resDetVehicleImage, vMVehicleImageGet, vehiclePlaceholder2);
        }
    }

    /**
     * Static, so it keeps no reference to the binding, only to the model last passed to setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private LayoutVehicleImageDescription value;

        /**
         * Returning null for a null model lets the caller attach no listener at all, rather than
         * one with nothing to call.
         */
        public OnClickListenerImpl setValue(LayoutVehicleImageDescription value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The enter and exit hooks bracket the forwarded call. The exit hook runs on both the
            // normal and the throwing path, and the error is rethrown unchanged.
            Callback.onClick_ENTER(view);
            try {
                value.ResidentialIconClicked(view);
                Callback.onClick_EXIT();
            } catch (Throwable e) {
                Callback.onClick_EXIT();
                throw e;
            }
        }
    }
}
