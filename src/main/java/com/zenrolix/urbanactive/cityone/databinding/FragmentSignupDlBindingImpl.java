/*
 * Binds the driver-licence signup layout to three variables: an edit-mode flag, the owning
 * SignUpDriverLicenseFragment and a SignUpInfo. Each setter records a bit in mDirtyFlags and
 * requests a rebind, and executeBindings later reads and clears those bits to update only the
 * affected views. Edit mode toggles which buttons are visible, the fragment supplies click
 * handlers wrapped in three cached listener objects, and SignUpInfo supplies the licence number
 * text. The state-field hint is refreshed only on a full invalidation.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.CountryResourceHelper;
import com.zenrolix.urbanactive.cityone.models.GetMyInfoResponse;
import com.zenrolix.urbanactive.cityone.models.SignUpInfo;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpDriverLicenseFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentSignupDlBindingImpl extends FragmentSignupDlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions go in slots 7–16 of the array that
     * mapBindings fills; slots 0–6 hold the root and the views whose properties are set in
     * executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 6 has no public field in the base binding, so it is kept here; its visibility follows
     * the back and next buttons.
     */
    @NonNull
    private final TextView mboundView6;
    /**
     * Bit 1 is isEditMode, 2 is fragment, 4 is signUpInfo and 8 is a full invalidation;
     * executeBindings tests combinations such as 9 (edit mode or full), 10 (fragment or full) and
     * 12 (signUpInfo or full).
     */
    private long mDirtyFlags;
    /**
     * Created on first bind and reused on later passes, with only their target fragment swapped by
     * setValue.
     */
    private FragmentSignupDlBindingImpl.OnClickListenerImpl mNextBtnListener;
    private FragmentSignupDlBindingImpl.OnClickListenerImpl1 mBackBtnListener;
    private FragmentSignupDlBindingImpl.OnClickListenerImpl2 mSaveListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dl_number_layout, 7);
        sViewsWithIds.put(R.id.dl_country_layout, 8);
        sViewsWithIds.put(R.id.dl_country_edit, 9);
        sViewsWithIds.put(R.id.dl_state_edit, 10);
        sViewsWithIds.put(R.id.dl_ssn_layout, 11);
        sViewsWithIds.put(R.id.dl_ssn_edit, 12);
        sViewsWithIds.put(R.id.exp_layout, 13);
        sViewsWithIds.put(R.id.exp_edit, 14);
        sViewsWithIds.put(R.id.canada_note, 15);
        sViewsWithIds.put(R.id.dl_delay_note, 16);
    }

    public FragmentSignupDlBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, covering slots 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentSignupDlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are handed to the base constructor by slot number, so each index here must agree
        // with the sViewsWithIds table and the layout's tagged views.
        super(bindingComponent, root, 0, (Button) bindings[4], (TextView) bindings[15], (TextInputEditText) bindings[9],
                (TextInputLayout) bindings[8], (TextView) bindings[16], (TextInputEditText) bindings[1],
                (TextInputLayout) bindings[7], (TextInputEditText) bindings[12],
                (TextInputLayout) bindings[11], (TextInputEditText) bindings[10],
                (TextInputLayout) bindings[2], (TextInputEditText) bindings[14],
                (TextInputLayout) bindings[13], (Button) bindings[3],
                (FrameLayout) bindings[0], (Button) bindings[5]);
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.backBtn.setTag((Object) null);
        this.dlNumberEdit.setTag((Object) null);
        this.dlStateLayout.setTag((Object) null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.nextBtn.setTag((Object) null);
        this.rootContainer.setTag((Object) null);
        this.saveBtn.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces any pending bits; because 8 is part of every mask
            // executeBindings checks, the next pass refreshes all views, including the state hint
            // that no setter triggers.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids match those each setter passes to notifyPropertyChanged; any other id returns
        // false and leaves every variable unchanged.
        if (21 == variableId) {
            this.setIsEditMode((Boolean) variable);
        } else if (61 == variableId) {
            this.setFragment((SignUpDriverLicenseFragment) variable);
        } else if (57 == variableId) {
            this.setSignUpInfo((SignUpInfo) variable);
        } else {
            return false;
        }

        return true;
    }

    /**
     * Each setter stores the value, sets its own dirty bit under the lock, notifies observers and
     * schedules a rebind, so views change only when executeBindings runs.
     */
    public void setIsEditMode(boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setFragment(@Nullable SignUpDriverLicenseFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(61);
        super.requestRebind();
    }

    public void setSignUpInfo(@Nullable SignUpInfo SignUpInfo) {
        this.mSignUpInfo = SignUpInfo;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(57);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock means a setter called during this pass marks new
            // work for the next pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean isEditMode = this.mIsEditMode;
        SignUpDriverLicenseFragment fragment = this.mFragment;
        SignUpInfo signUpInfo = this.mSignUpInfo;
        int signUpInfoAndIsEditModeViewVISIBLEViewGONE = 0;
        long dlNumber = dirtyFlags & 9L;
        int IsEditModeViewVISIBLEViewGONE = 0;
        boolean isEditModeViewGONE = false;
        // Example: isEditMode true gives 0 (VISIBLE) for the save button and 8 (GONE) for back,
        // next and mboundView6; false gives the reverse.
        if ((dirtyFlags & 9L) != 0L) {
            boolean isEditModeViewVISIBLE = false;
            if (dlNumber != 0L) {
                if (isEditMode) {
                    isEditModeViewVISIBLE = true;
                    dirtyFlags |= 128L;
                } else {
                    isEditModeViewVISIBLE = false;
                    dirtyFlags |= 64L;
                }
            }

            if (isEditModeViewVISIBLE) {
                IsEditModeViewVISIBLEViewGONE = 0;
            } else {
                IsEditModeViewVISIBLEViewGONE = 8;
            }
            isEditModeViewGONE = !isEditMode;

            if ((dirtyFlags & 9L) != 0L) {
                if (isEditModeViewGONE) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if (isEditModeViewGONE) {
                signUpInfoAndIsEditModeViewVISIBLEViewGONE = 0;
            } else {
                signUpInfoAndIsEditModeViewVISIBLEViewGONE = 8;
            }
        }

        FragmentSignupDlBindingImpl.OnClickListenerImpl fragmentOnNextBtnClickedAndroidViewViewOnClickListener = null;
        FragmentSignupDlBindingImpl.OnClickListenerImpl1 fragmentOnBackBtnClickedAndroidViewViewOnClickListener = null;
        FragmentSignupDlBindingImpl.OnClickListenerImpl2 fragmentOnSaveClickedAndroidViewViewOnClickListener = null;

        // When the fragment bit is dirty but the fragment is null, the three locals stay null and
        // the later setOnClickListener calls remove the handlers.
        if ((dirtyFlags & 10L) != 0L && fragment != null) {
            if (this.mNextBtnListener == null) {
                this.mNextBtnListener = new FragmentSignupDlBindingImpl.OnClickListenerImpl();
            }

            fragmentOnNextBtnClickedAndroidViewViewOnClickListener = this.mNextBtnListener.setValue(fragment);

            if (this.mBackBtnListener == null) {
                this.mBackBtnListener = new FragmentSignupDlBindingImpl.OnClickListenerImpl1();
            }

            fragmentOnBackBtnClickedAndroidViewViewOnClickListener = this.mBackBtnListener.setValue(fragment);

            if (this.mSaveListener == null) {
                this.mSaveListener = new FragmentSignupDlBindingImpl.OnClickListenerImpl2();
            }

            fragmentOnSaveClickedAndroidViewViewOnClickListener = this.mSaveListener.setValue(fragment);
        }

        String signUpInfoMyInfoDlLicenseNumber = null;
        long hint = dirtyFlags & 12L;
        if (hint != 0L) {
            GetMyInfoResponse.DriversLicense myInfoDl = null;
            // The licence number stays null if either signUpInfo or its getMyInfoDl() result is
            // null, and setText then receives null.
            if (signUpInfo != null) {
                myInfoDl = signUpInfo.getMyInfoDl();
            }

            if (myInfoDl != null) {
                signUpInfoMyInfoDlLicenseNumber = myInfoDl.getLicenseNumber();
            }
        }

        long kState = dirtyFlags & 8L;
        String stateHint = null;
        if (kState != 0L) {
            // Only a full invalidation sets bit 8, so the hint is fetched from
            // CountryResourceHelper once per invalidateAll, not on each variable change.
            stateHint = CountryResourceHelper.getKState();
        }

        if ((dirtyFlags & 10L) != 0L) {
            this.backBtn.setOnClickListener(fragmentOnBackBtnClickedAndroidViewViewOnClickListener);
            this.nextBtn.setOnClickListener(fragmentOnNextBtnClickedAndroidViewViewOnClickListener);
            this.saveBtn.setOnClickListener(fragmentOnSaveClickedAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 9L) != 0L) {
            this.backBtn.setVisibility(signUpInfoAndIsEditModeViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(signUpInfoAndIsEditModeViewVISIBLEViewGONE);
            this.nextBtn.setVisibility(signUpInfoAndIsEditModeViewVISIBLEViewGONE);
            this.saveBtn.setVisibility(IsEditModeViewVISIBLEViewGONE);
        }

        if ((dirtyFlags & 12L) != 0L) {
            // Goes through TextViewBindingAdapter rather than calling setText directly.
            TextViewBindingAdapter.setText(this.dlNumberEdit, signUpInfoMyInfoDlLicenseNumber);
        }

        if ((dirtyFlags & 8L) != 0L) {
            this.dlStateLayout.setHint(stateHint);
        }

    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards a click to the fragment's onNextBtnClicked; setValue returns null for a null
     * fragment so the button ends up with no listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SignUpDriverLicenseFragment value;

        public FragmentSignupDlBindingImpl.OnClickListenerImpl setValue(SignUpDriverLicenseFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // The finally block ensures onClick_EXIT runs even if the fragment's handler throws,
            // keeping each ENTER paired with an EXIT.
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onNextBtnClicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, forwarding to onBackBtnClicked.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private SignUpDriverLicenseFragment value;

        public FragmentSignupDlBindingImpl.OnClickListenerImpl1 setValue(SignUpDriverLicenseFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onBackBtnClicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }

        }
    }

    /**
     * Same pattern again, forwarding to onSaveClicked.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private SignUpDriverLicenseFragment value;

        public FragmentSignupDlBindingImpl.OnClickListenerImpl2 setValue(SignUpDriverLicenseFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onSaveClicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }

        }
    }
}
