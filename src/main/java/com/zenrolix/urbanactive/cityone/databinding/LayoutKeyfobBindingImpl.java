/*
 * Binds a key fob screen's view model to its views: twelve observable flags and one observable
 * title decide which rows, buttons, banners and progress bars show, and two listener objects
 * supply the click handlers. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later copies and clears those bits, re-registers each
 * observable it reads, derives visibilities and listeners, and writes only to views whose inputs
 * changed. Bits 0 to 12 track single observables, 13 to 15 the three variables, and 16 a full
 * refresh; higher bits exist only inside a pass, to record which way a value fell.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.binding.CustomBinding;
import com.zenrolix.urbanactive.cityone.views.BottomNavLayout;
import com.zenrolix.urbanactive.cityone.views.KeyFobLayout;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutKeyfob;

/**
 * Concrete binding for the key fob layout; the named view fields and the mVM, mButtonClickListener
 * and mReserveClickListener variables it reads are inherited, not declared here.
 */
public class LayoutKeyfobBindingImpl extends LayoutKeyfobBinding  {

    /**
     * This layout has no included sub-layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; mapBindings puts them at slots 20 to 27 so the constructor can pass them to the
     * base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_text, 20);
        sViewsWithIds.put(R.id.scanning_progressbar, 21);
        sViewsWithIds.put(R.id.llNoConnectBannerTopLine, 22);
        sViewsWithIds.put(R.id.ivNoConnectBannerImage, 23);
        sViewsWithIds.put(R.id.tvNoConnectBannerTitle, 24);
        sViewsWithIds.put(R.id.tvNoConnectBannerText, 25);
        // The unlock and lock buttons appear only here and at slots 26 and 27 of the constructor's
        // cast list, so nothing in executeBindings writes to them.
        sViewsWithIds.put(R.id.btnKeyFobUnlock, 26);
        sViewsWithIds.put(R.id.btnKeyFobLock, 27);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    /**
     * These four views are held here rather than in the base class: executeBindings sets
     * infoIcon's listener and visibility and the two containers' visibility, while rootFrame only
     * has its tag cleared.
     */
    @NonNull
    private final android.widget.ImageView infoIcon;
    @NonNull
    private final android.widget.FrameLayout bleContainer;
    @NonNull
    private final android.widget.LinearLayout noAccessoryContainer;
    // cached click listeners
    @Nullable
    private com.zenrolix.urbanactive.cityone.databinding.LayoutKeyfobBindingImpl.OnClickListenerImpl infoButtonListener;
    /**
     * Each stub is created on the first pass that binds a non-null listener and then reused, with
     * setValue swapping its target on later passes.
     */
    @Nullable
    private com.zenrolix.urbanactive.cityone.databinding.LayoutKeyfobBindingImpl.OnClickListenerImpl1 extendButtonListener;
    @Nullable
    private com.zenrolix.urbanactive.cityone.databinding.LayoutKeyfobBindingImpl.OnClickListenerImpl5 fuelButtonListener;
    @Nullable
    private com.zenrolix.urbanactive.cityone.databinding.LayoutKeyfobBindingImpl.OnClickListenerImpl3 reserveListener;
    @Nullable
    private com.zenrolix.urbanactive.cityone.databinding.LayoutKeyfobBindingImpl.OnClickListenerImpl4 offlineListener;
    @Nullable
    private com.zenrolix.urbanactive.cityone.databinding.LayoutKeyfobBindingImpl.OnClickListenerImpl2 endButtonListener;

    /**
     * mapBindings walks the inflated root once and fills a 28-entry array with tagged views and
     * id-mapped views before the private constructor runs.
     */
    public LayoutKeyfobBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private LayoutKeyfobBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 13 is the count of observable slots, matching cases 0 to 12 of onFieldChange and the
        // slot numbers passed to updateRegistration; the casts must follow the base constructor's
        // parameter order.
        super(bindingComponent, root, 13
            , (com.zenrolix.urbanactive.cityone.views.FobItemLayout) bindings[10]
            , (com.zenrolix.urbanactive.cityone.views.FobItemLayout) bindings[27]
            , (com.zenrolix.urbanactive.cityone.views.FobItemLayout) bindings[26]
            , (com.zenrolix.urbanactive.cityone.views.FobItemLayout) bindings[8]
            , (com.zenrolix.urbanactive.cityone.views.FobItemLayout) bindings[9]
            , (android.widget.Button) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[19]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            );
        // Tags the layout used to locate bound views are cleared once mapBindings has consumed
        // them.
        this.btnKeyFobHorn.setTag(null);
        this.btnKeyfobLockbox.setTag(null);
        this.btnKeyfobRemoteStart.setTag(null);
        this.endTrip.setTag(null);
        this.extendContainer.setTag(null);
        this.extendTrip.setTag(null);
        this.extendTripProgressbar.setTag(null);
        this.firstRow.setTag(null);
        this.llKeyFobLayout.setTag(null);
        // The locally held views are pulled from their slots here, after the base constructor has
        // taken its own.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.infoIcon = (android.widget.ImageView) bindings[17];
        this.infoIcon.setTag(null);
        this.bleContainer = (android.widget.FrameLayout) bindings[3];
        this.bleContainer.setTag(null);
        this.noAccessoryContainer = (android.widget.LinearLayout) bindings[5];
        this.noAccessoryContainer.setTag(null);
        this.noCurrentTrip.setTag(null);
        this.refuel.setTag(null);
        this.reserve.setTag(null);
        this.rlNoInternetBanner.setTag(null);
        this.rlTripButtons.setTag(null);
        this.secondRow.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Schedules the first full bind; until it runs the views keep their layout defaults.
        invalidateAll();
    }

    /**
     * Sets only bit 16, the full-refresh bit, which every view guard in executeBindings includes,
     * so the next pass recomputes every value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
                mDirtyFlags_1 = 0x0L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads happen under the same lock the writers use, so a bit set on another thread is
        // seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable by its numeric id to the typed setter; any other id returns false so
     * the caller knows this layout does not declare it. An object of the wrong type for a known id
     * fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutKeyfob) variable);
        }
        else if (40 == variableId) {
            setButtonClickListener((com.zenrolix.urbanactive.cityone.views.KeyFobLayout) variable);
        }
        else if (13 == variableId) {
            setReserveClickListener((com.zenrolix.urbanactive.cityone.views.BottomNavLayout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 13 marks the view model as replaced; every 0x12xxx, 0x13000 and 0x16004 guard includes
     * it, so all model-derived views are recomputed and each observable is re-registered against
     * the new model.
     */
    @Override
    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutKeyfob VM) {
        this.mVM = VM;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Notifies observers of this binding that variable 31 changed, then requests a rebind.
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Bit 14 reaches only the guards that include it: the info and fuel listeners (0x14000) and
     * the trip buttons' listeners (0x16004).
     */
    @Override
    public void setButtonClickListener(@Nullable com.zenrolix.urbanactive.cityone.views.KeyFobLayout buttonClickListener) {
        this.mButtonClickListener = buttonClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    /**
     * Bit 15 reaches only the reserve button's listener guard (0x18000).
     */
    @Override
    public void setReserveClickListener(@Nullable com.zenrolix.urbanactive.cityone.views.BottomNavLayout reserveClickListener) {
        this.mReserveClickListener = reserveClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration; each case casts to the type registered
     * in that slot and marks that observable's bit. An unknown slot returns false, meaning no
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVMRemoteButton((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVMHasCurrentRes((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVMIsOffline((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVMLockboxButton((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVMShowFuelButton((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVMExtendTripLoading((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVMBleEnabled((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVMNoAccessoryText((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVMLockUnlockButtons((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeVMHornButton((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeVMInfoIcon((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeVMTitle((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeVMShowExtendTrip((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change an ObservableBoolean or ObservableField reports, sets
     * the bit; returning true tells the base class to schedule a rebind. The handlers below repeat
     * this with their own bits up to 0x1000.
     */
    private boolean onChangeVMRemoteButton(ObservableBoolean VMRemoteButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 drives the swap between the key fob layout and the no-trip view.
     */
    private boolean onChangeVMHasCurrentRes(ObservableBoolean VMHasCurrentRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 affects the offline banner, the trip buttons' alpha and where their clicks go.
     */
    private boolean onChangeVMIsOffline(ObservableBoolean VMIsOffline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 affects the lockbox button and also remote start and second-row visibility, which both
     * read the lockbox value.
     */
    private boolean onChangeVMLockboxButton(ObservableBoolean VMLockboxButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 affects only the refuel button's visibility.
     */
    private boolean onChangeVMShowFuelButton(ObservableBoolean VMShowFuelButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 switches between the extend button and its progress bar.
     */
    private boolean onChangeVMExtendTripLoading(ObservableBoolean VMExtendTripLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 affects only the BLE container's visibility.
     */
    private boolean onChangeVMBleEnabled(ObservableBoolean VMBleEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 affects the no-accessory container and the trip buttons' top margin.
     */
    private boolean onChangeVMNoAccessoryText(ObservableBoolean VMNoAccessoryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 affects only the first row's visibility.
     */
    private boolean onChangeVMLockUnlockButtons(ObservableBoolean VMLockUnlockButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 affects the horn button plus the second row's visibility and background.
     */
    private boolean onChangeVMHornButton(ObservableBoolean VMHornButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 affects only the info icon's visibility.
     */
    private boolean onChangeVMInfoIcon(ObservableBoolean VMInfoIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 affects only the title text.
     */
    private boolean onChangeVMTitle(ObservableField<String> VMTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 affects only the extend container's visibility.
     */
    private boolean onChangeVMShowExtendTrip(ObservableBoolean VMShowExtendTrip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, then works only from the local copy, so
     * changes that arrive mid-pass set fresh bits and cause another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Variables are read once into locals so one pass sees one consistent set.
        LayoutKeyfob vm = mVM;
        KeyFobLayout buttonClickListener = mButtonClickListener;
        BottomNavLayout reserveClickListener = mReserveClickListener;
        // secondRowShown starts true so the second row shows whenever remote start or horn is on,
        // without consulting the lockbox.
        Drawable secondRowBackground = null;
        boolean secondRowShown = true;
        boolean remoteButtonValue;
        boolean isOfflineValue;
        boolean hornButtonValue;
        boolean lockboxButtonValue;
        int offlineBannerVisibility;
        int noCurrentTripVisibility;
        int keyFobLayoutVisibility;
        float tripButtonAlpha;
        int tripButtonsMarginTop;
        int refuelVisibility;
        int extendTripVisibility;
        int bleVisibility;
        int noAccessoryVisibility;
        int infoIconVisibility;
        String titleText;
        int hornVisibility;
        int extendContainerVisibility;
        int lockboxVisibility;
        int extendProgressVisibility;
        int firstRowVisibility;
        ObservableBoolean hornButton;
        ObservableBoolean lockboxButton;

        // 0x17fff covers bits 0 to 14 and the full-refresh bit, so only a reserve-listener change
        // skips this block; the else branch zeroes locals that no view guard will then use.
        if ((dirtyFlags & 0x17fffL) != 0) {
            // Remote start is read when it, the lockbox, the horn, the VM or a full refresh is
            // dirty, since remote start and second-row state depend on all of them.
            if ((dirtyFlags & 0x12209L) != 0) {
                // A null VM gives a null observable, which clears slot 0's registration and reads
                // as false.
                ObservableBoolean remoteButton = vm != null ? vm.remoteButton : null;
                // Registering on every read keeps slot 0 attached to the current model's
                // observable after the VM is replaced.
                updateRegistration(0, remoteButton);
                remoteButtonValue = remoteButton != null && remoteButton.get();
                if ((dirtyFlags & 0x12009L) != 0) {
                    // Bit 32, set when remote start is on, is what later makes the lockbox value
                    // be fetched to decide remote start visibility.
                    dirtyFlags |= remoteButtonValue ? 0x100000000L : 0x80000000L;
                }
                if ((dirtyFlags & 0x12209L) != 0) {
                    dirtyFlags |= remoteButtonValue ? 0x1000000000000000L : 0x800000000000000L;
                }
                if ((dirtyFlags & 0x12201L) != 0) {
                    dirtyFlags |= remoteButtonValue ? 0x4000000000000000L : 0x2000000000000000L;
                }
            } else {
                remoteButtonValue = false;
            }
            // Example: hasCurrentRes true gives llKeyFobLayout VISIBLE and noCurrentTrip GONE;
            // false or a null VM swaps them.
            if ((dirtyFlags & 0x12002L) != 0) {
                ObservableBoolean hasCurrentRes = vm != null ? vm.hasCurrentRes : null;
                updateRegistration(1, hasCurrentRes);
                boolean hasCurrentResValue = hasCurrentRes != null && hasCurrentRes.get();
                dirtyFlags |= hasCurrentResValue ? 0x1000000000L : 0x800000000L;
                keyFobLayoutVisibility = hasCurrentResValue ? View.VISIBLE : View.GONE;
                dirtyFlags |= !hasCurrentResValue ? 0x100000L : 0x80000L;
                noCurrentTripVisibility = !hasCurrentResValue ? View.VISIBLE : View.GONE;
            } else {
                // Zero equals View.VISIBLE, but these values are written only under the same guard
                // that computes them, so this branch's zeros never reach a view.
                noCurrentTripVisibility = 0;
                keyFobLayoutVisibility = 0;
            }
            // Also runs for a button-listener change because the click routing below needs
            // isOfflineValue even when only the listener changed.
            if ((dirtyFlags & 0x16004L) != 0) {
                ObservableBoolean isOffline = vm != null ? vm.isOffline : null;
                updateRegistration(2, isOffline);
                isOfflineValue = isOffline != null && isOffline.get();
                // Offline sets bits 24 and 54, which select the offline stub; online sets bits 23
                // and 53, which select the extend and end stubs further down.
                dirtyFlags |= isOfflineValue ? (0x1000000L | 0x40000000000000L) : (0x800000L | 0x20000000000000L);
                // Banner and alpha are recomputed only when the offline value, the VM or a full
                // refresh changed, not for a listener-only change.
                if ((dirtyFlags & 0x12004L) != 0) {
                    dirtyFlags |= isOfflineValue ? (0x4000000L | 0x40000000L) : (0x2000000L | 0x20000000L);
                    offlineBannerVisibility = isOfflineValue ? View.VISIBLE : View.GONE;
                    // trip buttons are dimmed while offline
                    tripButtonAlpha = isOfflineValue ? 0.3F : 1.0F;
                } else {
                    offlineBannerVisibility = 0;
                    tripButtonAlpha = 0.0F;
                }
            } else {
                isOfflineValue = false;
                offlineBannerVisibility = 0;
                tripButtonAlpha = 0.0F;
            }
            // lockboxButton and its value live in outer locals because the remote-start and
            // second-row steps reuse them and re-read from the VM only when this block was
            // skipped.
            if ((dirtyFlags & 0x12008L) != 0) {
                lockboxButton = vm != null ? vm.lockboxButton : null;
                updateRegistration(3, lockboxButton);
                lockboxButtonValue = lockboxButton != null && lockboxButton.get();
                dirtyFlags |= lockboxButtonValue ? 0x400000L : 0x200000L;
                lockboxVisibility = lockboxButtonValue ? View.VISIBLE : View.GONE;
            } else {
                lockboxButton = null;
                lockboxButtonValue = false;
                lockboxVisibility = 0;
            }
            // Example: showFuelButton false or missing hides the refuel button.
            if ((dirtyFlags & 0x12010L) != 0) {
                ObservableBoolean showFuelButton = vm != null ? vm.showFuelButton : null;
                updateRegistration(4, showFuelButton);
                boolean showFuelButtonValue = showFuelButton != null && showFuelButton.get();
                dirtyFlags |= showFuelButtonValue ? 0x10000000L : 0x8000000L;
                refuelVisibility = showFuelButtonValue ? View.VISIBLE : View.GONE;
            } else {
                refuelVisibility = 0;
            }
            // Example: extendTripLoading true shows the progress bar and hides the extend button;
            // false does the reverse, so exactly one of the two is visible.
            if ((dirtyFlags & 0x12020L) != 0) {
                ObservableBoolean extendTripLoading = vm != null ? vm.extendTripLoading : null;
                updateRegistration(5, extendTripLoading);
                boolean extendTripLoadingValue = extendTripLoading != null && extendTripLoading.get();
                dirtyFlags |= extendTripLoadingValue ? 0x400000000000L : 0x200000000000L;
                extendProgressVisibility = extendTripLoadingValue ? View.VISIBLE : View.GONE;
                dirtyFlags |= !extendTripLoadingValue ? 0x40000000000L : 0x20000000000L;
                extendTripVisibility = !extendTripLoadingValue ? View.VISIBLE : View.GONE;
            } else {
                extendTripVisibility = 0;
                extendProgressVisibility = 0;
            }
            // A null VM or observable leaves the BLE container GONE.
            if ((dirtyFlags & 0x12040L) != 0) {
                ObservableBoolean bleEnabled = vm != null ? vm.bleEnabled : null;
                updateRegistration(6, bleEnabled);
                boolean bleEnabledValue = bleEnabled != null && bleEnabled.get();
                dirtyFlags |= bleEnabledValue ? 0x10000000000000L : 0x8000000000000L;
                bleVisibility = bleEnabledValue ? View.VISIBLE : View.GONE;
            } else {
                bleVisibility = 0;
            }
            // Example: with the no-accessory message showing, the trip buttons get a top margin of
            // 250; otherwise 16, applied through CustomBinding.setLayoutMarginTop.
            if ((dirtyFlags & 0x12080L) != 0) {
                ObservableBoolean noAccessoryText = vm != null ? vm.noAccessoryText : null;
                updateRegistration(7, noAccessoryText);
                boolean noAccessoryTextValue = noAccessoryText != null && noAccessoryText.get();
                dirtyFlags |= noAccessoryTextValue ? (0x4000000000L | 0x1000000000000L) : (0x2000000000L | 0x800000000000L);
                tripButtonsMarginTop = noAccessoryTextValue ? 250 : 16;
                noAccessoryVisibility = noAccessoryTextValue ? View.VISIBLE : View.GONE;
            } else {
                noAccessoryVisibility = 0;
                tripButtonsMarginTop = 0;
            }
            // lockUnlockButtons false or missing hides the whole first row.
            if ((dirtyFlags & 0x12100L) != 0) {
                ObservableBoolean lockUnlockButtons = vm != null ? vm.lockUnlockButtons : null;
                updateRegistration(8, lockUnlockButtons);
                boolean lockUnlockButtonsValue = lockUnlockButtons != null && lockUnlockButtons.get();
                dirtyFlags |= lockUnlockButtonsValue ? 0x400000000000000L : 0x200000000000000L;
                firstRowVisibility = lockUnlockButtonsValue ? View.VISIBLE : View.GONE;
            } else {
                firstRowVisibility = 0;
            }
            // hornButton and its value are kept in outer locals for the second-row steps below.
            if ((dirtyFlags & 0x12200L) != 0) {
                hornButton = vm != null ? vm.hornButton : null;
                updateRegistration(9, hornButton);
                hornButtonValue = hornButton != null && hornButton.get();
                dirtyFlags |= hornButtonValue ? 0x100000000000000L : 0x80000000000000L;
                hornVisibility = hornButtonValue ? View.VISIBLE : View.GONE;
            } else {
                hornButton = null;
                hornButtonValue = false;
                hornVisibility = 0;
            }
            // infoIconFlag is the VM's infoIcon observable, named apart from this class's infoIcon
            // view field.
            if ((dirtyFlags & 0x12400L) != 0) {
                ObservableBoolean infoIconFlag = vm != null ? vm.infoIcon : null;
                updateRegistration(10, infoIconFlag);
                boolean infoIconValue = infoIconFlag != null && infoIconFlag.get();
                dirtyFlags |= infoIconValue ? 0x4000000000000L : 0x2000000000000L;
                infoIconVisibility = infoIconValue ? View.VISIBLE : View.GONE;
            } else {
                infoIconVisibility = 0;
            }
            // A null VM or title yields null, which is passed to setText as is.
            if ((dirtyFlags & 0x12800L) != 0) {
                ObservableField<String> vmTitle = vm != null ? vm.title : null;
                updateRegistration(11, vmTitle);
                titleText = vmTitle != null ? vmTitle.get() : null;
            } else {
                titleText = null;
            }
            // Guarded by bit 12 alone among the observables, since only the extend container
            // depends on it.
            if ((dirtyFlags & 0x13000L) != 0) {
                ObservableBoolean showExtendTrip = vm != null ? vm.showExtendTrip : null;
                updateRegistration(12, showExtendTrip);
                boolean showExtendTripValue = showExtendTrip != null && showExtendTrip.get();
                dirtyFlags |= showExtendTripValue ? 0x100000000000L : 0x80000000000L;
                extendContainerVisibility = showExtendTripValue ? View.VISIBLE : View.GONE;
            } else {
                extendContainerVisibility = 0;
            }
        } else {
            lockboxButton = null;
            hornButton = null;
            titleText = null;
            lockboxVisibility = 0;
            hornVisibility = 0;
            tripButtonAlpha = 0.0F;
            remoteButtonValue = false;
            extendContainerVisibility = 0;
            isOfflineValue = false;
            extendTripVisibility = 0;
            extendProgressVisibility = 0;
            firstRowVisibility = 0;
            offlineBannerVisibility = 0;
            lockboxButtonValue = false;
            hornButtonValue = false;
            keyFobLayoutVisibility = 0;
            noCurrentTripVisibility = 0;
            infoIconVisibility = 0;
            bleVisibility = 0;
            noAccessoryVisibility = 0;
            tripButtonsMarginTop = 0;
            refuelVisibility = 0;
        }

        OnClickListenerImpl5 fuelClick;
        OnClickListenerImpl infoClick;
        // Info and fuel stubs are bound when the button listener or a full refresh is dirty; with
        // no listener both views get null listeners.
        if ((dirtyFlags & 0x14000L) != 0 && buttonClickListener != null) {
            // Stubs are created lazily and kept, so a listener change reuses the same instance.
            if (infoButtonListener == null) {
                infoButtonListener = new OnClickListenerImpl();
            }
            infoClick = infoButtonListener.setValue(buttonClickListener);
            if (fuelButtonListener == null) {
                fuelButtonListener = new OnClickListenerImpl5();
            }
            fuelClick = fuelButtonListener.setValue(buttonClickListener);
        } else {
            infoClick = null;
            fuelClick = null;
        }
        OnClickListenerImpl3 reserveClick;
        // The reserve stub follows the same pattern, keyed to bit 15 and the BottomNavLayout
        // listener.
        if ((dirtyFlags & 0x18000L) != 0 && reserveClickListener != null) {
            if (reserveListener == null) {
                reserveListener = new OnClickListenerImpl3();
            }
            reserveClick = reserveListener.setValue(reserveClickListener);
        } else {
            reserveClick = null;
        }

        // remote start is only shown while the lockbox button is off
        boolean lockboxHidden;
        // Bit 32 means remote start is on, the only case where remote start visibility depends on
        // the lockbox.
        if ((dirtyFlags & 0x100000000L) != 0) {
            if (vm != null) {
                lockboxButton = vm.lockboxButton;
            }
            // On a change of remote start alone the lockbox block above was skipped, so this is
            // where slot 3 stays registered and its current value comes from.
            updateRegistration(3, lockboxButton);
            if (lockboxButton != null) {
                lockboxButtonValue = lockboxButton.get();
            }
            if ((dirtyFlags & 0x12008L) != 0) {
                dirtyFlags |= lockboxButtonValue ? 0x400000L : 0x200000L;
            }
            lockboxHidden = !lockboxButtonValue;
        } else {
            lockboxHidden = false;
        }

        View.OnClickListener extendClick;
        OnClickListenerImpl2 endClick;
        OnClickListenerImpl4 offlineClick;
        // Entered only when the offline block set one of its routing bits, that is, when that
        // block ran.
        if ((dirtyFlags & 0x60000001800000L) != 0) {
            // The extend stub is bound only while online (bit 23) and a listener exists.
            if ((dirtyFlags & 0x800000L) != 0 && buttonClickListener != null) {
                if (extendButtonListener == null) {
                    extendButtonListener = new OnClickListenerImpl1();
                }
                extendClick = extendButtonListener.setValue(buttonClickListener);
            } else {
                extendClick = null;
            }
            // The end stub is bound only while online (bit 53).
            if ((dirtyFlags & 0x20000000000000L) != 0 && buttonClickListener != null) {
                if (endButtonListener == null) {
                    endButtonListener = new OnClickListenerImpl2();
                }
                endClick = endButtonListener.setValue(buttonClickListener);
            } else {
                endClick = null;
            }
            // The offline stub is bound only while offline (bits 24 or 54).
            if ((dirtyFlags & 0x40000001000000L) != 0 && buttonClickListener != null) {
                if (offlineListener == null) {
                    offlineListener = new OnClickListenerImpl4();
                }
                offlineClick = offlineListener.setValue(buttonClickListener);
            } else {
                offlineClick = null;
            }
        } else {
            offlineClick = null;
            extendClick = null;
            endClick = null;
        }

        // Bit 59 (remote start off) and bit 62 (remote start on) both mean the horn value is
        // needed below, so it is fetched here in case the horn block was skipped, as on a
        // remote-only change.
        if ((dirtyFlags & 0x4800000000000000L) != 0) {
            if (vm != null) {
                hornButton = vm.hornButton;
            }
            updateRegistration(9, hornButton);
            if (hornButton != null) {
                hornButtonValue = hornButton.get();
            }
            if ((dirtyFlags & 0x12200L) != 0) {
                dirtyFlags |= hornButtonValue ? 0x100000000000000L : 0x80000000000000L;
            }
        }

        // while offline both trip buttons route to the offline handler
        View.OnClickListener endTripClick;
        // Example: online with a listener, end gets the end stub and extend keeps the extend stub;
        // offline, both get the offline stub; without a listener every stub is null.
        if ((dirtyFlags & 0x16004L) != 0) {
            if (isOfflineValue) {
                extendClick = offlineClick;
            }
            endTripClick = !isOfflineValue ? endClick : offlineClick;
        } else {
            endTripClick = null;
            extendClick = null;
        }

        int remoteStartVisibility;
        // Example: remote on and lockbox off leaves lockboxHidden true, so remote start is
        // VISIBLE; remote off forces it false, and remote on with lockbox on was already false,
        // both giving GONE.
        if ((dirtyFlags & 0x12009L) != 0) {
            if (!remoteButtonValue) {
                lockboxHidden = false;
            }
            if (!lockboxHidden) {
                dirtyFlags |= 0x8000000000000000L;
            }
            remoteStartVisibility = lockboxHidden ? View.VISIBLE : View.GONE;
        } else {
            remoteStartVisibility = 0;
        }

        boolean remoteOrHorn;
        // Bit 40 or 39 records the result; bit 39 (neither on) tells the step below to fetch the
        // lockbox value.
        if ((dirtyFlags & 0x12209L) != 0) {
            remoteOrHorn = remoteButtonValue || hornButtonValue;
            dirtyFlags |= remoteOrHorn ? 0x10000000000L : 0x8000000000L;
        } else {
            remoteOrHorn = false;
        }

        // Example: remote start and horn both on picks keyfob_row_bg; any other combination picks
        // keyfob_button_alt.
        if ((dirtyFlags & 0x12201L) != 0) {
            boolean remoteAndHorn = remoteButtonValue && hornButtonValue;
            dirtyFlags |= remoteAndHorn ? 0x40000L : 0x20000L;
            secondRowBackground = getDrawableFromResource(secondRow,
                    remoteAndHorn ? R.drawable.keyfob_row_bg : R.drawable.keyfob_button_alt);
        }

        // Runs only when neither remote start nor horn is on, the one case where second-row
        // visibility depends on the lockbox.
        if ((dirtyFlags & 0x8000000000L) != 0) {
            if (vm != null) {
                lockboxButton = vm.lockboxButton;
            }
            updateRegistration(3, lockboxButton);
            if (lockboxButton != null) {
                lockboxButtonValue = lockboxButton.get();
            }
            if ((dirtyFlags & 0x12008L) != 0) {
                dirtyFlags |= lockboxButtonValue ? 0x400000L : 0x200000L;
            }
        }

        // second row is shown when remote start, horn or lockbox is available
        int secondRowVisibility;
        // Example: remote off, horn off, lockbox on gives VISIBLE; all three off gives GONE;
        // remote or horn on gives VISIBLE whatever the lockbox.
        if ((dirtyFlags & 0x12209L) != 0) {
            if (!remoteOrHorn) {
                secondRowShown = lockboxButtonValue;
            }
            dirtyFlags |= secondRowShown ? 0x400000000L : 0x200000000L;
            secondRowVisibility = secondRowShown ? View.VISIBLE : View.GONE;
        } else {
            secondRowVisibility = 0;
        }

        // From here each view is written only when one of its inputs is dirty, so unchanged views
        // are left alone.
        if ((dirtyFlags & 0x12200L) != 0) {
            this.btnKeyFobHorn.setVisibility(hornVisibility);
        }
        if ((dirtyFlags & 0x12008L) != 0) {
            this.btnKeyfobLockbox.setVisibility(lockboxVisibility);
        }
        if ((dirtyFlags & 0x12009L) != 0) {
            this.btnKeyfobRemoteStart.setVisibility(remoteStartVisibility);
        }
        if ((dirtyFlags & 0x12004L) != 0) {
            // View.setAlpha exists from API 11 onward, hence the build check.
            if (getBuildSdkInt() >= 11) {
                this.endTrip.setAlpha(tripButtonAlpha);
                this.extendTrip.setAlpha(tripButtonAlpha);
            }
            this.rlNoInternetBanner.setVisibility(offlineBannerVisibility);
        }
        // Listeners are reset when the offline state, the button listener, the VM or a full
        // refresh changes.
        if ((dirtyFlags & 0x16004L) != 0) {
            this.endTrip.setOnClickListener(endTripClick);
            this.extendTrip.setOnClickListener(extendClick);
        }
        if ((dirtyFlags & 0x13000L) != 0) {
            this.extendContainer.setVisibility(extendContainerVisibility);
        }
        if ((dirtyFlags & 0x12020L) != 0) {
            this.extendTrip.setVisibility(extendTripVisibility);
            this.extendTripProgressbar.setVisibility(extendProgressVisibility);
        }
        if ((dirtyFlags & 0x12100L) != 0) {
            this.firstRow.setVisibility(firstRowVisibility);
        }
        if ((dirtyFlags & 0x12002L) != 0) {
            this.llKeyFobLayout.setVisibility(keyFobLayoutVisibility);
            this.noCurrentTrip.setVisibility(noCurrentTripVisibility);
        }
        // Both listeners come from the same KeyFobLayout, so they are replaced together.
        if ((dirtyFlags & 0x14000L) != 0) {
            this.infoIcon.setOnClickListener(infoClick);
            this.refuel.setOnClickListener(fuelClick);
        }
        if ((dirtyFlags & 0x12400L) != 0) {
            this.infoIcon.setVisibility(infoIconVisibility);
        }
        if ((dirtyFlags & 0x12040L) != 0) {
            this.bleContainer.setVisibility(bleVisibility);
        }
        // The container and the trip buttons' margin share one input and update together.
        if ((dirtyFlags & 0x12080L) != 0) {
            this.noAccessoryContainer.setVisibility(noAccessoryVisibility);
            CustomBinding.setLayoutMarginTop(this.rlTripButtons, tripButtonsMarginTop);
        }
        if ((dirtyFlags & 0x12010L) != 0) {
            this.refuel.setVisibility(refuelVisibility);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            this.reserve.setOnClickListener(reserveClick);
        }
        // The background is set before visibility so the row never appears with an outdated
        // background.
        if ((dirtyFlags & 0x12201L) != 0) {
            ViewBindingAdapter.setBackground(this.secondRow, secondRowBackground);
        }
        if ((dirtyFlags & 0x12209L) != 0) {
            this.secondRow.setVisibility(secondRowVisibility);
        }
        // Only the title text depends on bit 11.
        if ((dirtyFlags & 0x12800L) != 0) {
            TextViewBindingAdapter.setText(this.title, titleText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Forwards a click to KeyFobLayout.infoButtonClicked.
         */
        private KeyFobLayout value;
        /**
         * Returns null for a null target, so a view never receives a stub with nothing behind it.
         */
        public OnClickListenerImpl setValue(KeyFobLayout value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Callback.onClick_ENTER and onClick_EXIT bracket the handler in try/finally, so the exit
         * call runs even when the handler throws.
         */
        @Override
        public void onClick(View view) {
            Callback.onClick_ENTER(view);
            try {
                this.value.infoButtonClicked(view);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Forwards a click to KeyFobLayout.extendButtonClicked, with the same null rule and click
     * bracketing as above.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private KeyFobLayout value;
        public OnClickListenerImpl1 setValue(KeyFobLayout value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            Callback.onClick_ENTER(view);
            try {
                this.value.extendButtonClicked(view);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Forwards a click to KeyFobLayout.endButtonClicked, bound only while online.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private KeyFobLayout value;
        public OnClickListenerImpl2 setValue(KeyFobLayout value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            Callback.onClick_ENTER(view);
            try {
                this.value.endButtonClicked(view);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Forwards a click to BottomNavLayout.reserveClicked, the only stub with a different target
     * type.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private BottomNavLayout value;
        public OnClickListenerImpl3 setValue(BottomNavLayout value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            Callback.onClick_ENTER(view);
            try {
                this.value.reserveClicked(view);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Forwards a click to KeyFobLayout.onClickOffline; it serves both trip buttons while offline.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private KeyFobLayout value;
        public OnClickListenerImpl4 setValue(KeyFobLayout value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            Callback.onClick_ENTER(view);
            try {
                this.value.onClickOffline(view);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Forwards a click to KeyFobLayout.fuelButtonClicked for the refuel button.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener {
        private KeyFobLayout value;
        public OnClickListenerImpl5 setValue(KeyFobLayout value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            Callback.onClick_ENTER(view);
            try {
                this.value.fuelButtonClicked(view);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start with every bit set until invalidateAll in the constructor narrows them to
     * the full-refresh bit; branch bits above 16 live only in executeBindings' local copy and are
     * never stored back.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
