/*
 * Binds the sign-up personal-info form to its data. The constructor maps the layout's 22 view
 * slots and forces a first full bind. Each setter stores a value, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Edit mode decides which buttons and layouts are shown, and outside edit
 * mode the ConfigManager decides whether the market field and SMS section appear. The SignUpInfo
 * request fills the text fields and the checkbox, and it is observed through local field slot 0,
 * so its change events return through onFieldChange as bit 0x1.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;

public class FragmentSignupPersonalInfoBindingImpl extends FragmentSignupPersonalInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each resource id to its slot in the 22-entry bindings array; the views listed here
        // take slots 14 to 21, and the constructor reads both these and the lower slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.first_name_layout, 14);
        sViewsWithIds.put(R.id.last_name_layout, 15);
        sViewsWithIds.put(R.id.phone_layout, 16);
        sViewsWithIds.put(R.id.dob_layout, 17);
        sViewsWithIds.put(R.id.dob_edit, 18);
        sViewsWithIds.put(R.id.invite_code_layout, 19);
        sViewsWithIds.put(R.id.invite_code_edit, 20);
        sViewsWithIds.put(R.id.enroll_sms_message, 21);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Slot 8 is kept as a field because executeBindings sets its visibility from the SMS opt-in
     * enrollment result; slot 13 above follows edit mode.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    // listeners
    private OnClickListenerImpl2 mFragmentOnBackBtnClickedAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on the first bind that has a fragment and is then reused;
     * later rebinds only call setValue with the current fragment.
     */
    private OnClickListenerImpl1 mFragmentOnMarketClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl mFragmentOnNextBtnClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root and fills an array of 22 slots (indexes 0 to 21), using sViewsWithIds
     * for the views located by id, and hands that array to the private constructor.
     */
    public FragmentSignupPersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentSignupPersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 is the one executeBindings
        // registers for the SignUpInfo request, and the casts fix each array slot to the view type
        // the base class takes.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.Button) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Button) bindings[12]
            );
        this.backBtn.setTag(null);
        this.emailEdit.setTag(null);
        this.emailLayout.setTag(null);
        this.enrollSmsCheckbox.setTag(null);
        this.firstNameEdit.setTag(null);
        this.lastNameEdit.setTag(null);
        this.marketEdit.setTag(null);
        this.marketLayout.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.nextBtn.setTag(null);
        this.phoneEdit.setTag(null);
        this.rootContainer.setTag(null);
        this.saveBtn.setTag(null);
        setRootTag(root);
        // Sets bit 0x40 so the first executeBindings computes every expression; this replaces the
        // all-ones value the mDirtyFlags initializer gave.
        invalidateAll();
    }

    /**
     * Bit 0x40 stands for a full rebind: every mask tested in executeBindings (0x42, 0x48, 0x4c,
     * 0x60, 0x61) includes it, so each block runs. Assigning instead of OR-ing drops earlier bits,
     * which 0x40 already covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by numeric id to its setter and returns false for any other id so the caller
     * knows it was not used. A wrong type throws ClassCastException, and for id 21 a null value
     * throws when the Boolean is unboxed for setIsEditMode.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (61 == variableId) {
            setFragment((com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpPersonalInfoFragment) variable);
        }
        else if (59 == variableId) {
            setConfigManager((com.zenrolix.urbanactive.cityone.managers.ConfigManager) variable);
        }
        else if (21 == variableId) {
            setIsEditMode((Boolean) variable);
        }
        else if (11 == variableId) {
            setDefaultCommunity((com.zenrolix.urbanactive.cityone.models.GetCommunitiesResponse.Community) variable);
        }
        else if (57 == variableId) {
            setSignUpInfo((com.zenrolix.urbanactive.cityone.models.SignUpInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The fragment, config-manager, edit-mode and sign-up-info setters all follow one order: store
     * the value, set their own bit under the lock (0x2, 0x4, 0x8, 0x20), notify observers of the
     * id, then request a rebind.
     */
    @Override
    public void setFragment(@Nullable com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpPersonalInfoFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setConfigManager(@Nullable com.zenrolix.urbanactive.cityone.managers.ConfigManager ConfigManager) {
        this.mConfigManager = ConfigManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setIsEditMode(boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setDefaultCommunity(@Nullable com.zenrolix.urbanactive.cityone.models.GetCommunitiesResponse.Community DefaultCommunity) {
        this.mDefaultCommunity = DefaultCommunity;
    }
    @Override
    public void setSignUpInfo(@Nullable com.zenrolix.urbanactive.cityone.models.SignUpInfo SignUpInfo) {
        this.mSignUpInfo = SignUpInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Receives change events for observed objects by slot; slot 0 is the request registered in
     * executeBindings, and any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSignUpInfoRequest((com.zenrolix.urbanactive.cityone.models.PostEnrollBasicInfoRequest) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignUpInfoRequest(com.zenrolix.urbanactive.cityone.models.PostEnrollBasicInfoRequest SignUpInfoRequest, int fieldId) {
        // Only field id 0, the id a whole-object notifyChange reports, sets bit 0x1 and asks for a
        // rebind; a property-specific id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock so that setters called during this pass
     * start a fresh set. It then computes each value into locals and writes only to views whose
     * masks intersect the copy. Bits above 0x40 are added only to the local copy to record which
     * branch a condition took, so each config getter is called only where its value is used.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String signUpInfoRequestFirstName = null;
        boolean signUpInfoRequestSmsOptIn = false;
        int isEditModeViewVISIBLEViewGONE = 0;
        boolean configManagerIsGigMode = false;
        int isEditModeViewGONEViewVISIBLE = 0;
        com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpPersonalInfoFragment fragment = mFragment;
        com.zenrolix.urbanactive.cityone.managers.ConfigManager configManager = mConfigManager;
        boolean isEditMode = mIsEditMode;
        com.zenrolix.urbanactive.cityone.models.PostEnrollBasicInfoRequest signUpInfoRequest = null;
        boolean configManagerGetSMSOptInEnrollment = false;
        android.view.View.OnClickListener fragmentOnMarketClickedAndroidViewViewOnClickListener = null;
        java.lang.String signUpInfoRequestEmail = null;
        java.lang.String signUpInfoRequestPhoneNumber = null;
        com.zenrolix.urbanactive.cityone.models.SignUpInfo signUpInfo = mSignUpInfo;
        boolean notIsEditMode = false;
        com.zenrolix.urbanactive.cityone.models.Market signUpInfoPreferredMarket = null;
        java.lang.String mSignUpInfoPreferredMarketName = null;
        android.view.View.OnClickListener fragmentOnNextBtnClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnBackBtnClickedAndroidViewViewOnClickListener = null;
        int configManagerIsGigModeViewGONEViewVISIBLE = 0;
        int configManagerGetSMSOptInEnrollmentViewVISIBLEViewGONE = 0;
        java.lang.String signUpInfoRequestLastName = null;
        java.lang.Boolean signUpInfoRequestSmsOptIn1 = null;

        // Mask 0x42 covers a new fragment or a full bind. With a null fragment the three listener
        // locals stay null, so the click listeners on the views are cleared below.
        if ((dirtyFlags & 0x42L) != 0) {
            if (fragment != null) {
                // read fragment::onNextBtnClicked(android.view.View)
                fragmentOnNextBtnClickedAndroidViewViewOnClickListener = (((mFragmentOnNextBtnClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnNextBtnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnNextBtnClickedAndroidViewViewOnClickListener).setValue(fragment));
                // read fragment::onMarketClicked(android.view.View)
                fragmentOnMarketClickedAndroidViewViewOnClickListener = (((mFragmentOnMarketClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnMarketClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentOnMarketClickedAndroidViewViewOnClickListener).setValue(fragment));
                // read fragment::onBackBtnClicked(android.view.View)
                fragmentOnBackBtnClickedAndroidViewViewOnClickListener = (((mFragmentOnBackBtnClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnBackBtnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFragmentOnBackBtnClickedAndroidViewViewOnClickListener).setValue(fragment));
            }
        }
        // Mask 0x4c covers edit mode, the config manager or a full bind. Outside edit mode this
        // sets bit 0x800, which allows the isGigMode read, and the check further down sets 0x400,
        // which allows the smsOptInEnrollment read; in edit mode neither getter is called.
        if ((dirtyFlags & 0x4cL) != 0) {


                if (isEditMode) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            if((dirtyFlags & 0x48L) != 0) {
                if(isEditMode) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // Example: isEditMode true makes emailLayout and saveBtn VISIBLE and backBtn,
            // mboundView13 and nextBtn GONE; false gives the reverse.
            if((dirtyFlags & 0x48L) != 0) {
                    // read isEditMode ? View.VISIBLE : View.GONE
                    isEditModeViewVISIBLEViewGONE = ((isEditMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                // read !isEditMode
                notIsEditMode = !isEditMode;
            if((dirtyFlags & 0x48L) != 0) {
                if(notIsEditMode) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x4cL) != 0) {
                if(notIsEditMode) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x48L) != 0) {
                    // read !isEditMode ? View.VISIBLE : View.GONE
                    isEditModeViewGONEViewVISIBLE = ((notIsEditMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Mask 0x61 covers a new SignUpInfo, a change event on its request, or a full bind; the
        // request is read again each time so the observed object follows the current SignUpInfo.
        if ((dirtyFlags & 0x61L) != 0) {



                if (signUpInfo != null) {
                    // read signUpInfo.request
                    signUpInfoRequest = signUpInfo.getRequest();
                }
            // Points observation slot 0 at the current request; when signUpInfo or its request is
            // null, the slot gets null and observes nothing.
            updateRegistration(0, signUpInfoRequest);


            // With a null request every string stays null and smsOptIn stays a null Boolean, which
            // safeUnbox turns into false, so the checkbox shows unchecked and the text fields get
            // null.
            if (signUpInfoRequest != null) {
                // read signUpInfo.request.smsOptIn
                signUpInfoRequestSmsOptIn1 = signUpInfoRequest.getSmsOptIn();
                // read signUpInfo.request.firstName
                signUpInfoRequestFirstName = signUpInfoRequest.getFirstName();
                // read signUpInfo.request.phoneNumber
                signUpInfoRequestPhoneNumber = signUpInfoRequest.getPhoneNumber();
                // read signUpInfo.request.email
                signUpInfoRequestEmail = signUpInfoRequest.getEmail();
                // read signUpInfo.request.lastName
                signUpInfoRequestLastName = signUpInfoRequest.getLastName();
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(signUpInfo.request.smsOptIn)
                signUpInfoRequestSmsOptIn = androidx.databinding.ViewDataBinding.safeUnbox(signUpInfoRequestSmsOptIn1);
            // Mask 0x60 leaves out bit 0x1, so the market name is re-read only for a new
            // SignUpInfo or a full bind, not for change events on the request.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (signUpInfo != null) {
                        // read signUpInfo.preferredMarket
                        signUpInfoPreferredMarket = signUpInfo.getPreferredMarket();
                    }


                if (signUpInfoPreferredMarket != null) {
                    // read signUpInfo.preferredMarket.name
                    mSignUpInfoPreferredMarketName = signUpInfoPreferredMarket.getName();
                }
            }
        }
        // Mask 0xc00 holds the two branch bits set above for the non-edit case; an edit-mode bind
        // sets 0x1000 and 0x200 instead, so this block is skipped, and a null configManager leaves
        // both values false.
        if ((dirtyFlags & 0xc00L) != 0) {

            if((dirtyFlags & 0x400L) != 0) {
                    if (configManager != null) {
                        // read configManager.smsOptInEnrollment
                        configManagerGetSMSOptInEnrollment = configManager.getSMSOptInEnrollment();
                    }
            }
            if((dirtyFlags & 0x800L) != 0) {
                    if (configManager != null) {
                        // read configManager.isGigMode
                        configManagerIsGigMode = configManager.isGigMode();
                    }
            }
        }
        // Example outside edit mode, with smsOptInEnrollment true and isGigMode false: mboundView8
        // and marketLayout both end VISIBLE. In edit mode sms is forced to false and gig mode to
        // true, so both end GONE whatever the config says.
        if ((dirtyFlags & 0x4cL) != 0) {

                // read !isEditMode ? configManager.smsOptInEnrollment : false
                configManagerGetSMSOptInEnrollment = ((notIsEditMode) ? (configManagerGetSMSOptInEnrollment) : (false));
                // read isEditMode ? true : configManager.isGigMode
                configManagerIsGigMode = ((isEditMode) ? (true) : (configManagerIsGigMode));
            if((dirtyFlags & 0x4cL) != 0) {
                if(configManagerGetSMSOptInEnrollment) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x4cL) != 0) {
                if(configManagerIsGigMode) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read smsOptInEnrollment ? View.VISIBLE : View.GONE
                configManagerGetSMSOptInEnrollmentViewVISIBLEViewGONE = ((configManagerGetSMSOptInEnrollment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isGigMode ? View.GONE : View.VISIBLE
                configManagerIsGigModeViewGONEViewVISIBLE = ((configManagerIsGigMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Each block that writes to views uses the same mask as the block that computed its
        // values, so no view receives a local that was left at its default in this pass.
        if ((dirtyFlags & 0x42L) != 0) {

            this.backBtn.setOnClickListener(fragmentOnBackBtnClickedAndroidViewViewOnClickListener);
            this.marketEdit.setOnClickListener(fragmentOnMarketClickedAndroidViewViewOnClickListener);
            this.nextBtn.setOnClickListener(fragmentOnNextBtnClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.backBtn.setVisibility(isEditModeViewGONEViewVISIBLE);
            this.emailLayout.setVisibility(isEditModeViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(isEditModeViewGONEViewVISIBLE);
            this.nextBtn.setVisibility(isEditModeViewGONEViewVISIBLE);
            this.saveBtn.setVisibility(isEditModeViewVISIBLEViewGONE);
        }
        // A field change on the request (bit 0x1) reaches this block, so the form is refilled from
        // the request's current values; TextViewBindingAdapter.setText leaves a view alone when
        // its text already matches.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, signUpInfoRequestEmail);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enrollSmsCheckbox, signUpInfoRequestSmsOptIn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameEdit, signUpInfoRequestFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameEdit, signUpInfoRequestLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, signUpInfoRequestPhoneNumber);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketEdit, mSignUpInfoPreferredMarketName);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            this.marketLayout.setVisibility(configManagerIsGigModeViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(configManagerGetSMSOptInEnrollmentViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Holds the fragment and forwards clicks to onBackBtnClicked; setValue returns null for a null
     * fragment, so the caller installs no listener.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpPersonalInfoFragment value;
        public OnClickListenerImpl2 setValue(com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpPersonalInfoFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Dynatrace user-action tracking around the click
            Callback.onClick_ENTER(arg0);
            // The finally makes the exit callback run even when the handler throws, so every enter
            // call is paired with an exit.
            try {
                this.value.onBackBtnClicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Same shape as OnClickListenerImpl2, but it forwards clicks to the fragment's
     * onMarketClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpPersonalInfoFragment value;
        public OnClickListenerImpl1 setValue(com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpPersonalInfoFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Dynatrace user-action tracking around the click
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onMarketClicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Same shape again, forwarding clicks to onNextBtnClicked; executeBindings attaches it to
     * nextBtn.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpPersonalInfoFragment value;
        public OnClickListenerImpl setValue(com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpPersonalInfoFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Dynatrace user-action tracking around the click
            Callback.onClick_ENTER(arg0);
            try {
                this.value.onNextBtnClicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
}
