/*
 * Keeps a password-requirements panel in step with a view model that exposes six ObservableBoolean
 * fields: overall validity, character count, capital letter, special character, lowercase letter
 * and number. Setting the model, or changing one of those booleans, ORs a bit into mDirtyFlags
 * under the object lock and requests a rebind. executeBindings then takes and clears the flags,
 * re-registers listeners on the observables it reads, and rewrites only the views whose bits are
 * set. Each requirement drives one text color and a pair of icons shown opposite to each other,
 * while validity tints two containers with the same color.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolix.urbanactive.cityone.R;

/**
 * Bits 0 to 5 of mDirtyFlags match the local field ids of the six observables, bit 6 marks a new
 * model and bit 7 a full invalidation, as the flag table at the end records.
 */
public class LayoutPassReqsStatusBindingImpl extends LayoutPassReqsStatusBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings is given no included layouts and no extra id-only views to
        // map.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    /**
     * Outer container tinted with the same valid or invalid background color as glPassReqs.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the single
     * bit 0x80 before any pass runs. Every read and write of this field happens inside
     * synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings collects the 18 views of the layout into an array indexed by binding position,
     * which the private constructor then unpacks by index.
     */
    public LayoutPassReqsStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutPassReqsStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the number of observable slots this binding uses, matching local ids 0 to 5 in
        // onFieldChange and the slots passed to updateRegistration. The views passed up are the
        // ones the base class exposes by name.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.GridLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            );
        this.capitalReqText.setTag(null);
        this.charReqText.setTag(null);
        this.glPassReqs.setTag(null);
        this.lowercaseReqText.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.numReqText.setTag(null);
        this.rlPasswordReqs.setTag(null);
        this.symbolReqText.setTag(null);
        // The root tag is set and invalidateAll runs only after every view field is assigned,
        // because the rebind it schedules writes to all of them.
        setRootTag(root);
        // Schedules the first full pass, so views show the state of whatever model is set by then,
        // or the unmet state if none is.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x80 is part of every section mask in
                // executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so the next pass
                // recomputes every view and re-reads every observable, which makes any finer bits
                // redundant.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate-all bit, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 31 (vM) is handled; any other id leaves the binding unchanged and returns false
        // so the caller can tell the variable was not accepted.
        boolean variableSet = true;
        // 31 is the binding id of the "vM" variable
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutPassReqsStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutPassReqsStatus VM) {
        // The reference is stored before the dirty bit is raised, so the pass that follows reads
        // the new model. Bit 0x40 is in every section mask, so replacing the model refreshes all
        // six groups and registers listeners on the new model's observables.
        // notifyPropertyChanged(31) then informs anyone observing this binding's vM property.
        this.mVM = VM;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered under by updateRegistration in
        // executeBindings; an unknown slot sets no bit and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVMIsValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVMCharCount((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVMCapitalLetter((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVMSpecialChar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVMLowercaseLetter((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVMNumber((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeVMIsValid(androidx.databinding.ObservableBoolean VMIsValid, int fieldId) {
        // Only a change of the whole value (field id 0) marks bit 0x1; any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as isValid, marking bit 0x2 for the character-count observable in slot 1.
     */
    private boolean onChangeVMCharCount(androidx.databinding.ObservableBoolean VMCharCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4 for the capital-letter observable in slot 2.
     */
    private boolean onChangeVMCapitalLetter(androidx.databinding.ObservableBoolean VMCapitalLetter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8 for the special-character observable in slot 3.
     */
    private boolean onChangeVMSpecialChar(androidx.databinding.ObservableBoolean VMSpecialChar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10 for the lowercase observable in slot 4.
     */
    private boolean onChangeVMLowercaseLetter(androidx.databinding.ObservableBoolean VMLowercaseLetter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20 for the number observable in slot 5.
     */
    private boolean onChangeVMNumber(androidx.databinding.ObservableBoolean VMNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locals default to false and 0, so with a null model or a null observable each
        // requirement renders as unmet: grey text, invalid icon shown, invalid background tint.
        long dirtyFlags = 0;
        androidx.databinding.ObservableBoolean vMIsValid = null;
        boolean vMIsValidGet = false;
        int vMIsValidContainerColor = 0;
        int vMIsValidGlPassReqsColor = 0;
        androidx.databinding.ObservableBoolean vMCharCount = null;
        boolean vMCharCountGet = false;
        int vMCharCountTextColor = 0;
        int vMCharCountValidIconVisibility = 0;
        int vMCharCountInvalidIconVisibility = 0;
        androidx.databinding.ObservableBoolean vMCapitalLetter = null;
        boolean vMCapitalLetterGet = false;
        int vMCapitalLetterTextColor = 0;
        int vMCapitalLetterValidIconVisibility = 0;
        int vMCapitalLetterInvalidIconVisibility = 0;
        androidx.databinding.ObservableBoolean vMSpecialChar = null;
        boolean vMSpecialCharGet = false;
        int vMSpecialCharTextColor = 0;
        int vMSpecialCharValidIconVisibility = 0;
        int vMSpecialCharInvalidIconVisibility = 0;
        androidx.databinding.ObservableBoolean vMLowercaseLetter = null;
        boolean vMLowercaseLetterGet = false;
        int vMLowercaseLetterTextColor = 0;
        int vMLowercaseLetterValidIconVisibility = 0;
        int vMLowercaseLetterInvalidIconVisibility = 0;
        androidx.databinding.ObservableBoolean vMNumber = null;
        boolean vMNumberGet = false;
        int vMNumberTextColor = 0;
        int vMNumberValidIconVisibility = 0;
        int vMNumberInvalidIconVisibility = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change that arrives while this pass runs sets a
            // fresh bit and leads to another pass instead of being wiped when this one ends.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so a setVM during the pass does not mix two models
        // in one update.
        com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutPassReqsStatus vM = mVM;

        // 0xff covers all eight tracked bits; with none of them set, no view is touched.
        if ((dirtyFlags & 0xffL) != 0) {


                // 0xc1 is the isValid bit 0x1 plus the model bit 0x40 plus the invalidate-all bit
                // 0x80. Example: after setVM the snapshot is 0x40, which passes this and all five
                // masks below; after only capitalLetter changes it is 0x4, so 0x4 & 0xc1 is 0 and
                // only the 0xc4 sections run.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (vM != null) {
                            // read vM.isValid
                            vMIsValid = vM.isValid;
                        }
                        // Slot 0 here matches case 0 in onFieldChange, which is how later changes
                        // to isValid find their way back to bit 0x1.
                        updateRegistration(0, vMIsValid);


                        if (vMIsValid != null) {
                            // read vM.isValid.get()
                            vMIsValidGet = vMIsValid.get();
                        }
                        if((dirtyFlags & 0xc1L) != 0) {
                            if(vMIsValidGet) {
                                    dirtyFlags |= 0x80000L;
                                    dirtyFlags |= 0x200000000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                                    dirtyFlags |= 0x100000000L;
                            }
                        }
                    // read vM.isValid ? @color/password_req_valid_background : @color/password_req_invalid_background
                    vMIsValidContainerColor = ((vMIsValidGet) ? (getColorFromResource(mboundView17, R.color.password_req_valid_background)) : (getColorFromResource(mboundView17, R.color.password_req_invalid_background)));
                    // read vM.isValid ? @color/password_req_valid_background : @color/password_req_invalid_background
                    vMIsValidGlPassReqsColor = ((vMIsValidGet) ? (getColorFromResource(glPassReqs, R.color.password_req_valid_background)) : (getColorFromResource(glPassReqs, R.color.password_req_invalid_background)));
                }
                // Character count uses slot 1 and bit 0x2: true gives green text with mboundView2
                // shown and mboundView3 hidden, false gives grey text and the reverse.
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (vM != null) {
                            // read vM.charCount
                            vMCharCount = vM.charCount;
                        }
                        updateRegistration(1, vMCharCount);


                        if (vMCharCount != null) {
                            // read vM.charCount.get()
                            vMCharCountGet = vMCharCount.get();
                        }
                        if((dirtyFlags & 0xc2L) != 0) {
                            if(vMCharCountGet) {
                                    dirtyFlags |= 0x80000000L;
                                    dirtyFlags |= 0x8000000000L;
                                    dirtyFlags |= 0x20000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000000L;
                                    dirtyFlags |= 0x4000000000L;
                                    dirtyFlags |= 0x10000000000L;
                            }
                        }
                    // read vM.charCount ? @color/accent_green : @color/gm_grey
                    vMCharCountTextColor = ((vMCharCountGet) ? (getColorFromResource(charReqText, R.color.accent_green)) : (getColorFromResource(charReqText, R.color.gm_grey)));
                    // read vM.charCount ? View.VISIBLE : View.INVISIBLE
                    vMCharCountValidIconVisibility = ((vMCharCountGet) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read vM.charCount ? View.INVISIBLE : View.VISIBLE
                    vMCharCountInvalidIconVisibility = ((vMCharCountGet) ? (View.INVISIBLE) : (View.VISIBLE));
                }
                // Capital letter uses slot 2 and bit 0x4, driving capitalReqText, mboundView8 and
                // mboundView9.
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (vM != null) {
                            // read vM.capitalLetter
                            vMCapitalLetter = vM.capitalLetter;
                        }
                        updateRegistration(2, vMCapitalLetter);


                        if (vMCapitalLetter != null) {
                            // read vM.capitalLetter.get()
                            vMCapitalLetterGet = vMCapitalLetter.get();
                        }
                        if((dirtyFlags & 0xc4L) != 0) {
                            if(vMCapitalLetterGet) {
                                    dirtyFlags |= 0x8000L;
                                    dirtyFlags |= 0x20000L;
                                    dirtyFlags |= 0x20000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                                    dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x10000000L;
                            }
                        }
                    // read vM.capitalLetter ? @color/accent_green : @color/gm_grey
                    vMCapitalLetterTextColor = ((vMCapitalLetterGet) ? (getColorFromResource(capitalReqText, R.color.accent_green)) : (getColorFromResource(capitalReqText, R.color.gm_grey)));
                    // read vM.capitalLetter ? View.VISIBLE : View.INVISIBLE
                    vMCapitalLetterValidIconVisibility = ((vMCapitalLetterGet) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read vM.capitalLetter ? View.INVISIBLE : View.VISIBLE
                    vMCapitalLetterInvalidIconVisibility = ((vMCapitalLetterGet) ? (View.INVISIBLE) : (View.VISIBLE));
                }
                // Special character uses slot 3 and bit 0x8, driving symbolReqText, mboundView14
                // (met) and mboundView15 (unmet).
                if ((dirtyFlags & 0xc8L) != 0) {
                        if (vM != null) {
                            // read vM.specialChar
                            vMSpecialChar = vM.specialChar;
                        }
                        updateRegistration(3, vMSpecialChar);


                        if (vMSpecialChar != null) {
                            // read vM.specialChar.get()
                            vMSpecialCharGet = vMSpecialChar.get();
                        }
                        if((dirtyFlags & 0xc8L) != 0) {
                            if(vMSpecialCharGet) {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x2000L;
                                    dirtyFlags |= 0x2000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x1000L;
                                    dirtyFlags |= 0x1000000000L;
                            }
                        }
                    // read vM.specialChar ? View.INVISIBLE : View.VISIBLE
                    vMSpecialCharInvalidIconVisibility = ((vMSpecialCharGet) ? (View.INVISIBLE) : (View.VISIBLE));
                    // read vM.specialChar ? View.VISIBLE : View.INVISIBLE
                    vMSpecialCharValidIconVisibility = ((vMSpecialCharGet) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read vM.specialChar ? @color/accent_green : @color/gm_grey
                    vMSpecialCharTextColor = ((vMSpecialCharGet) ? (getColorFromResource(symbolReqText, R.color.accent_green)) : (getColorFromResource(symbolReqText, R.color.gm_grey)));
                }
                // 0xd0 is the lowercase bit 0x10 plus 0xc0; this group drives lowercaseReqText,
                // mboundView11 (met) and mboundView12 (unmet).
                if ((dirtyFlags & 0xd0L) != 0) {
                        if (vM != null) {
                            // read vM.lowercaseLetter
                            vMLowercaseLetter = vM.lowercaseLetter;
                        }
                        updateRegistration(4, vMLowercaseLetter);


                        if (vMLowercaseLetter != null) {
                            // read vM.lowercaseLetter.get()
                            vMLowercaseLetterGet = vMLowercaseLetter.get();
                        }
                        if((dirtyFlags & 0xd0L) != 0) {
                            if(vMLowercaseLetterGet) {
                                    dirtyFlags |= 0x200000L;
                                    dirtyFlags |= 0x800000L;
                                    dirtyFlags |= 0x2000000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                                    dirtyFlags |= 0x400000L;
                                    dirtyFlags |= 0x1000000L;
                            }
                        }
                    // read vM.lowercaseLetter ? View.INVISIBLE : View.VISIBLE
                    vMLowercaseLetterInvalidIconVisibility = ((vMLowercaseLetterGet) ? (View.INVISIBLE) : (View.VISIBLE));
                    // read vM.lowercaseLetter ? View.VISIBLE : View.INVISIBLE
                    vMLowercaseLetterValidIconVisibility = ((vMLowercaseLetterGet) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read vM.lowercaseLetter ? @color/accent_green : @color/gm_grey
                    vMLowercaseLetterTextColor = ((vMLowercaseLetterGet) ? (getColorFromResource(lowercaseReqText, R.color.accent_green)) : (getColorFromResource(lowercaseReqText, R.color.gm_grey)));
                }
                // 0xe0 is the number bit 0x20 plus 0xc0; this group drives numReqText, mboundView5
                // (met) and mboundView6 (unmet).
                if ((dirtyFlags & 0xe0L) != 0) {
                        if (vM != null) {
                            // read vM.number
                            vMNumber = vM.number;
                        }
                        updateRegistration(5, vMNumber);


                        if (vMNumber != null) {
                            // read vM.number.get()
                            vMNumberGet = vMNumber.get();
                        }
                        if((dirtyFlags & 0xe0L) != 0) {
                            if(vMNumberGet) {
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x8000000L;
                                    dirtyFlags |= 0x800000000L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x4000000L;
                                    dirtyFlags |= 0x400000000L;
                            }
                        }
                    // read vM.number ? View.VISIBLE : View.INVISIBLE
                    vMNumberValidIconVisibility = ((vMNumberGet) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read vM.number ? View.INVISIBLE : View.VISIBLE
                    vMNumberInvalidIconVisibility = ((vMNumberGet) ? (View.INVISIBLE) : (View.VISIBLE));
                    // read vM.number ? @color/accent_green : @color/gm_grey
                    vMNumberTextColor = ((vMNumberGet) ? (getColorFromResource(numReqText, R.color.accent_green)) : (getColorFromResource(numReqText, R.color.gm_grey)));
                }

                // The write-back blocks reuse the same masks as the computations above, so a view
                // is written only when its value was recomputed in this pass.
                if ((dirtyFlags & 0xc1L) != 0) {
                    // background tint needs API 21

                    if (getBuildSdkInt() >= 21) {

                        // Converters wraps the single resolved color in a ColorStateList, so the
                        // tint is the same in every view state.
                        this.glPassReqs.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(vMIsValidGlPassReqsColor));
                        this.mboundView17.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(vMIsValidContainerColor));
                    }

                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        // Icons use INVISIBLE rather than GONE, so the hidden icon keeps its space
                        // and the row does not shift when a requirement flips.
                        this.charReqText.setTextColor(vMCharCountTextColor);
                        this.mboundView2.setVisibility(vMCharCountValidIconVisibility);
                        this.mboundView3.setVisibility(vMCharCountInvalidIconVisibility);
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        // Capital-letter row: text color plus its met and unmet icons.
                        this.capitalReqText.setTextColor(vMCapitalLetterTextColor);
                        this.mboundView8.setVisibility(vMCapitalLetterValidIconVisibility);
                        this.mboundView9.setVisibility(vMCapitalLetterInvalidIconVisibility);
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        // Special-character row, written in a different order from the others;
                        // each call is independent, so order does not matter.
                        this.mboundView15.setVisibility(vMSpecialCharInvalidIconVisibility);
                        this.symbolReqText.setTextColor(vMSpecialCharTextColor);
                        this.mboundView14.setVisibility(vMSpecialCharValidIconVisibility);
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        // Lowercase row: met icon, text color, unmet icon.
                        this.mboundView11.setVisibility(vMLowercaseLetterValidIconVisibility);
                        this.lowercaseReqText.setTextColor(vMLowercaseLetterTextColor);
                        this.mboundView12.setVisibility(vMLowercaseLetterInvalidIconVisibility);
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                        // Number row: unmet icon, text color, met icon.
                        this.mboundView6.setVisibility(vMNumberInvalidIconVisibility);
                        this.numReqText.setTextColor(vMNumberTextColor);
                        this.mboundView5.setVisibility(vMNumberValidIconVisibility);
                }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vM.isValid
        flag 1 (0x2L): vM.charCount
        flag 2 (0x4L): vM.capitalLetter
        flag 3 (0x8L): vM.specialChar
        flag 4 (0x10L): vM.lowercaseLetter
        flag 5 (0x20L): vM.number
        flag 6 (0x40L): vM
        flag 7 (0x80L): null
    flag mapping end*/
}
