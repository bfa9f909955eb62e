/*
 * Concrete binding for the sign-up address layout. It records which inputs changed as bits in
 * mDirtyFlags and, in executeBindings, pushes only the affected values into the views. The
 * edit-mode, fragment and SignUpInfo setters each set a bit and request a rebind. The request
 * inside SignUpInfo is registered as observed slot 0, so its change events set bit 0x1 through
 * onFieldChange. Edit mode drives button and country-field visibility, the fragment supplies the
 * back and next click handlers, and the request fills five text fields. A listener on line2Edit
 * writes typed text back into the request's addressTwo.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.managers.CountryResourceHelper;
import com.zenrolix.urbanactive.cityone.models.PostEnrollBasicInfoRequest;
import com.zenrolix.urbanactive.cityone.models.SignUpInfo;
import com.zenrolix.urbanactive.cityone.ui.signup.form.SignUpAddressFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentSignupAddressBindingImpl extends FragmentSignupAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by binding tag, each with its slot in the bindings
     * array: line1Layout 13, line2Layout 14, stateEdit 15.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line1_layout, 13);
        sViewsWithIds.put(R.id.line2_layout, 14);
        sViewsWithIds.put(R.id.state_edit, 15);
    }
    // variables
    @Nullable
    private OnClickListenerImpl mFragmentOnNextBtnClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mFragmentOnBackBtnClickedAndroidViewViewOnClickListener;
    /**
     * Reverse half of the two-way binding on line2Edit: on each text change it copies the current
     * text into mSignUpInfo.request.addressTwo. It is attached in executeBindings only when bit
     * 0x20 is set.
     */
    private InverseBindingListener line2EditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSignUpInfo.request.addressTwo
            String addressTwoInSignUpInfoRequest = TextViewBindingAdapter.getTextString(line2Edit);
            // mSignUpInfo
            SignUpInfo mSignUpInfo = FragmentSignupAddressBindingImpl.this.mSignUpInfo;
            // mSignUpInfo != null
            boolean mSignUpInfoJavaLangObjectNull = false;
            // mSignUpInfo.request
            PostEnrollBasicInfoRequest mSignUpInfoRequest = null;
            // mSignUpInfo.request != null
            boolean mSignUpInfoRequestJavaLangObjectNull = false;

            mSignUpInfoJavaLangObjectNull = (mSignUpInfo) != (null);
            // If either SignUpInfo or its request is null, the typed text is dropped and nothing
            // is created to hold it.
            if (mSignUpInfoJavaLangObjectNull) {

                mSignUpInfoRequest = mSignUpInfo.getRequest();

                mSignUpInfoRequestJavaLangObjectNull = (mSignUpInfoRequest) != (null);
                if (mSignUpInfoRequestJavaLangObjectNull) {

                    mSignUpInfoRequest.setAddressTwo(((String) (addressTwoInSignUpInfoRequest)));
                }
            }
        }
    };

    // state
    private long mDirtyFlags = -1L;

    public FragmentSignupAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array, slots 0 to 12 from the views' binding tags and 13 to
        // 15 from sViewsWithIds. The casts in the private constructor depend on that slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSignupAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, used for the request via
        // updateRegistration(0, ...). Slots are passed in the parent constructor's order; for
        // example, slot 11 becomes backBtn and slot 0 the root FrameLayout.
        super(bindingComponent, root, 1
            , (Button) bindings[11]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[3]
            , (TextInputEditText) bindings[7]
            , (TextInputLayout) bindings[6]
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[13]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[14]
            , (Button) bindings[10]
            , (FrameLayout) bindings[0]
            , (Button) bindings[12]
            , (TextInputEditText) bindings[15]
            , (TextInputLayout) bindings[5]
            , (TextInputEditText) bindings[9]
            , (TextInputLayout) bindings[8]
            );
        // Clears the binding tags set during mapping; the three views found by id carry no such
        // tag and are not touched.
        this.backBtn.setTag(null);
        this.cityEdit.setTag(null);
        this.cityLayout.setTag(null);
        this.countryEdit.setTag(null);
        this.countryLayout.setTag(null);
        this.line1Edit.setTag(null);
        this.line2Edit.setTag(null);
        this.nextBtn.setTag(null);
        this.rootContainer.setTag(null);
        this.saveBtn.setTag(null);
        this.stateLayout.setTag(null);
        this.zipEdit.setTag(null);
        this.zipLayout.setTag(null);
        setRootTag(root);
        // Starting with a full invalidation makes the first executeBindings fill every view and
        // attach the line2Edit text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits used throughout: 0x1 request changed, 0x2 edit mode, 0x4 fragment, 0x8
                // SignUpInfo, 0x20 full refresh. Assigning instead of OR-ing loses nothing,
                // because every mask tested in executeBindings includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one raised only by a request change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes variable ids to the typed setters. An unlisted id changes no field and returns
        // false, telling the caller this layout has no such variable.
        if (21 == variableId) {
            setIsEditMode((boolean) variable);
        }
        else if (61 == variableId) {
            setFragment((SignUpAddressFragment) variable);
        }
        else if (57 == variableId) {
            setSignUpInfo((SignUpInfo) variable);
        }
        else if (23 == variableId) {
            setStringHelper((CountryResourceHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEditMode(boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            // The bit is set under the lock before requestRebind, so the scheduled pass sees it;
            // notifyPropertyChanged(21) tells observers of this binding that isEditMode changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable SignUpAddressFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setSignUpInfo(@Nullable SignUpInfo SignUpInfo) {
        this.mSignUpInfo = SignUpInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setStringHelper(@Nullable CountryResourceHelper StringHelper) {
        // Only stores the helper: no bit is set and no rebind is requested. executeBindings calls
        // the CountryResourceHelper getters statically, so the hints do not depend on the value
        // passed here.
        this.mStringHelper = StringHelper;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the request registered in executeBindings; any other id returns
                // false.
                return onChangeSignUpInfoRequest((PostEnrollBasicInfoRequest) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignUpInfoRequest(PostEnrollBasicInfoRequest SignUpInfoRequest, int fieldId) {
        // Only fieldId 0 sets bit 0x1, which makes the next pass re-read all five address values;
        // other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs while views are
            // updating sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEditMode = mIsEditMode;
        SignUpAddressFragment fragment = mFragment;
        SignUpInfo signUpInfo = mSignUpInfo;
        int isEditModeViewGONEViewVISIBLE = 0;
        int isEditModeViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener fragmentOnNextBtnClickedAndroidViewView = null;
        android.view.View.OnClickListener fragmentOnBackBtnClickedAndroidViewView = null;
        PostEnrollBasicInfoRequest signUpInfoRequest = null;
        java.lang.String signUpInfoRequestAddressOne = null;
        java.lang.String signUpInfoRequestAddressTwo = null;
        java.lang.String signUpInfoRequestCity = null;
        java.lang.String signUpInfoRequestCountryDisplayName = null;
        java.lang.String signUpInfoRequestPostalCode = null;
        java.lang.String stringHelperCityString = null;
        java.lang.String stringHelperKSignUpZipCode = null;
        java.lang.String stringHelperKState = null;

        // Mask 0x22 fires on an edit-mode change or a full refresh. Example: isEditMode true makes
        // countryLayout and saveBtn VISIBLE and backBtn and nextBtn GONE; false swaps the two
        // pairs.
        if ((dirtyFlags & 0x22L) != 0) {
            if (isEditMode) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            // read isEditMode ? View.VISIBLE : View.GONE
            isEditModeViewVISIBLEViewGONE = ((isEditMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if (!isEditMode) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
            // read !isEditMode ? View.VISIBLE : View.GONE
            isEditModeViewGONEViewVISIBLE = ((!isEditMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each listener object is created once and re-pointed at the current fragment with
        // setValue. With a null fragment both locals stay null, so the setOnClickListener calls
        // below remove the buttons' handlers.
        if ((dirtyFlags & 0x24L) != 0 && fragment != null) {
            // read fragment::onNextBtnClicked
            fragmentOnNextBtnClickedAndroidViewView = (((mFragmentOnNextBtnClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnNextBtnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnNextBtnClickedAndroidViewViewOnClickListener).setValue(fragment));
            // read fragment::onBackBtnClicked
            fragmentOnBackBtnClickedAndroidViewView = (((mFragmentOnBackBtnClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnBackBtnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentOnBackBtnClickedAndroidViewViewOnClickListener).setValue(fragment));
        }
        // Mask 0x29 covers a request change (0x1), a new SignUpInfo (0x8) or a full refresh.
        if ((dirtyFlags & 0x29L) != 0) {
            if (signUpInfo != null) {
                // read mSignUpInfo.request
                signUpInfoRequest = signUpInfo.getRequest();
            }
            // Moves observed slot 0 to the current request, or to null when SignUpInfo or its
            // request is missing, so change events follow the object now shown.
            updateRegistration(0, signUpInfoRequest);

            // With a null request, all five strings stay null and are passed as null to the fields
            // below.
            if (signUpInfoRequest != null) {
                // read mSignUpInfo.request.postalCode
                signUpInfoRequestPostalCode = signUpInfoRequest.getPostalCode();
                // read mSignUpInfo.request.countryDisplayName
                signUpInfoRequestCountryDisplayName = signUpInfoRequest.getCountryDisplayName();
                // read mSignUpInfo.request.addressOne
                signUpInfoRequestAddressOne = signUpInfoRequest.getAddressOne();
                // read mSignUpInfo.request.city
                signUpInfoRequestCity = signUpInfoRequest.getCity();
                // read mSignUpInfo.request.addressTwo
                signUpInfoRequestAddressTwo = signUpInfoRequest.getAddressTwo();
            }
        }
        // Hint texts come from static CountryResourceHelper getters and are read only on a full
        // refresh, never on a later variable change.
        if ((dirtyFlags & 0x20L) != 0) {
            // read CountryResourceHelper.getCityString()
            stringHelperCityString = CountryResourceHelper.getCityString();
            // read CountryResourceHelper.getKSignUpZipCode()
            stringHelperKSignUpZipCode = CountryResourceHelper.getKSignUpZipCode();
            // read CountryResourceHelper.getKState()
            stringHelperKState = CountryResourceHelper.getKState();
        }
        // The handlers are set only on a fragment change or a full refresh; edit-mode or request
        // changes leave them as they are.
        if ((dirtyFlags & 0x24L) != 0) {
            this.backBtn.setOnClickListener(fragmentOnBackBtnClickedAndroidViewView);
            this.nextBtn.setOnClickListener(fragmentOnNextBtnClickedAndroidViewView);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.backBtn.setVisibility(isEditModeViewGONEViewVISIBLE);
            this.countryLayout.setVisibility(isEditModeViewVISIBLEViewGONE);
            this.nextBtn.setVisibility(isEditModeViewGONEViewVISIBLE);
            this.saveBtn.setVisibility(isEditModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.cityEdit, signUpInfoRequestCity);
            TextViewBindingAdapter.setText(this.countryEdit, signUpInfoRequestCountryDisplayName);
            TextViewBindingAdapter.setText(this.line1Edit, signUpInfoRequestAddressOne);
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so the
            // value the line2Edit listener just wrote back does not rewrite the field.
            TextViewBindingAdapter.setText(this.line2Edit, signUpInfoRequestAddressTwo);
            TextViewBindingAdapter.setText(this.zipEdit, signUpInfoRequestPostalCode);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.cityLayout.setHint(stringHelperCityString);
            // The watcher carries only the inverse listener; the three null callbacks mean nothing
            // else runs on a text change.
            TextViewBindingAdapter.setTextWatcher(this.line2Edit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, line2EditandroidTextAttrChanged);
            this.stateLayout.setHint(stringHelperKState);
            this.zipLayout.setHint(stringHelperKSignUpZipCode);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SignUpAddressFragment value;
        public OnClickListenerImpl setValue(SignUpAddressFragment value) {
            this.value = value;
            // Returns null for a null fragment, so the caller gets no listener rather than one
            // whose target is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click runs between the Callback enter and exit hooks; the finally block runs the
            // exit hook even when onNextBtnClicked throws.
            Callback.onClick_ENTER(arg0);
            try {
this.value.onNextBtnClicked(arg0); 
            }
            finally {
                Callback.onClick_EXIT();
            }
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SignUpAddressFragment value;
        public OnClickListenerImpl1 setValue(SignUpAddressFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
// Same pattern as OnClickListenerImpl, but forwards to onBackBtnClicked.
this.value.onBackBtnClicked(arg0); 
            }
            finally {
                Callback.onClick_EXIT();
            }
        }
    }
}
