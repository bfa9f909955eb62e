/*
 * Binds one survey question item to a list row: a question label, four radio options and a comment
 * field. setItem stores the item and sets dirty bit 0x1, and invalidateAll sets bit 0x2. Either
 * path schedules executeBindings, which reads the item once, pushes text, visibility and an end
 * drawable into the views, and attaches click listeners only when bit 0x2 is set. Option clicks
 * come back through _internalCallbackOnClick as an index on the item. Comment edits reach the item
 * through OnTextChangedImpl. Nothing inside the item is observed, so the views change only after
 * setItem or invalidateAll.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolix.urbanactive.cityone.R;

/**
 * Acts as the OnClickListener.Listener for its own four option listeners, so a click on any option
 * lands in _internalCallbackOnClick with that listener's id.
 */
public class SurveyListItemBindingImpl extends SurveyListItemBinding  implements com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only option_group is looked up by resource id; it fills slot 7 of the eight slots that
     * mapBindings fills in the public constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.option_group, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The comment field; its text, visibility and text watcher all come from the item during
     * executeBindings.
     */
    @NonNull
    private final android.widget.EditText mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    /**
     * The constructor sets the listener ids: mCallback5 is id 1 on option0, mCallback6 id 2 on
     * option1, mCallback7 id 3 on option2 and mCallback8 id 4 on option3.
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Created on the first bind that has a non-null item and reused after that; setValue only
     * points it at the current item.
     */
    private OnTextChangedImpl mTextChangedListener;

    /**
     * The 8 is the size of the bindings array; slots 0 to 7 hold the views cast in the private
     * constructor, with slot 7 the option group.
     */
    public SurveyListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SurveyListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, matching onFieldChange, which never
        // reports a change.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has used the tags to find it.
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.option0.setTag(null);
        this.option1.setTag(null);
        this.option2.setTag(null);
        this.option3.setTag(null);
        this.question.setTag(null);
        // Registers this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist and leaves only bit 0x2 set; 0x2 passes both checks in
        // executeBindings, so the first bind fills every view and attaches all four click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost, because
                // 0x2 alone passes the 0x3 check and the bind rereads the whole item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setItem or invalidateAll, means the views lag behind the
            // item.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is accepted, the same id that setItem notifies. Other ids return
        // false, telling the caller the variable does not belong to this layout. A value of
        // another type passed for id 18 throws ClassCastException.
        if (18 == variableId) {
            setItem((com.zenrolix.urbanactive.cityone.EndTripFeedback3PartyFragment.SurveyItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null item is allowed. The next bind then clears the question and option texts, hides all
     * four options and the comment field, drops the asterisk and passes no text watcher.
     */
    public void setItem(@Nullable com.zenrolix.urbanactive.cityone.EndTripFeedback3PartyFragment.SurveyItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs so that a still-pending 0x2 survives; calling setItem before the first bind
            // leaves 0x3, which both fills the views and attaches the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        // notifyPropertyChanged reports id 18 to property listeners, and requestRebind schedules
        // executeBindings instead of running it at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the item is observed, so the setCheckedIndex and setCommentText calls
        // made from this row do not trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setItem that arrives mid-bind sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one item even if setItem swaps mItem
        // meanwhile.
        com.zenrolix.urbanactive.cityone.EndTripFeedback3PartyFragment.SurveyItem item = mItem;
        java.lang.String activityOption0 = null;
        java.lang.String itemOptions1 = null;
        boolean activityOptionUnsupported0 = false;
        boolean activityOptionUnsupported3 = false;
        java.lang.String activityOption3 = null;
        com.zenrolix.urbanactive.cityone.databinding.SurveyListItemBindingImpl.OnTextChangedImpl itemSetValueActivityOnTextChanged = null;
        java.lang.String itemGetComment1 = null;
        java.lang.String itemGetQuestion0 = null;
        int activityOptionUnsupportedViewGONEViewVISIBLE0 = 0;
        int activityOptionUnsupportedViewGONEViewVISIBLE1 = 0;
        java.lang.String activityOption2 = null;
        boolean activityOptionUnsupported2 = false;
        java.lang.String[] itemOptions = null;
        boolean activityOptionUnsupported1 = false;
        boolean itemIsRequired1 = false;
        boolean itemIsShowComment2 = false;
        android.graphics.drawable.Drawable itemIsRequiredQuestionDrawableContextGetDrawableR2McIc = null;
        int activityOptionUnsupportedViewGONEViewVISIBLE3 = 0;
        int itemIsShowCommentViewVISIBLEViewGONE1 = 0;
        int activityOptionUnsupportedViewGONEViewVISIBLE2 = 0;

        // Either bit refreshes the data. For example, after setItem alone the flags are 0x1, and
        // 0x1 & 0x3 = 0x1, so the views update; the listener block below is skipped because 0x1 &
        // 0x2 = 0.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default: null strings, false flags that
                // become GONE below, a null drawable and a null text watcher. The views are
                // therefore cleared rather than left showing the previous item.
                if (item != null) {
                    // read item.showOption(2)
                    activityOptionUnsupported2 = item.showOption(2);
                    // read item.getQuestion()
                    itemGetQuestion0 = item.getQuestion();
                    // read item.showOption(3)
                    activityOptionUnsupported3 = item.showOption(3);
                    // read item.isRequired()
                    itemIsRequired1 = item.isRequired();
                    // read item.showOption(0)
                    activityOptionUnsupported0 = item.showOption(0);
                    // read mTextChangedListener.setValue(item)
                    itemSetValueActivityOnTextChanged = ((mTextChangedListener == null) ? (mTextChangedListener = new OnTextChangedImpl()) : mTextChangedListener).setValue(item);
                    // read item.getOptions()
                    itemOptions = item.getOptions();
                    // read item.showOption(1)
                    activityOptionUnsupported1 = item.showOption(1);
                    // read item.getComment()
                    itemGetComment1 = item.getComment();
                    // read item.isShowComment()
                    itemIsShowComment2 = item.isShowComment();
                }


                    // read item.showOption(2) ? View.VISIBLE : View.GONE
                    activityOptionUnsupportedViewGONEViewVISIBLE2 = ((activityOptionUnsupported2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read item.isRequired() ? @drawable/ic_asterisk : null
                    itemIsRequiredQuestionDrawableContextGetDrawableR2McIc = ((itemIsRequired1) ? (getDrawableFromResource(this.question, R.drawable.ic_asterisk)) : (null));
                    // read item.showOption(3) ? View.VISIBLE : View.GONE
                    activityOptionUnsupportedViewGONEViewVISIBLE3 = ((activityOptionUnsupported3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read item.isShowComment() ? View.VISIBLE : View.GONE
                    itemIsShowCommentViewVISIBLEViewGONE1 = ((itemIsShowComment2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read item.showOption(1) ? View.VISIBLE : View.GONE
                    activityOptionUnsupportedViewGONEViewVISIBLE1 = ((activityOptionUnsupported1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read item.showOption(0) ? View.VISIBLE : View.GONE
                    activityOptionUnsupportedViewGONEViewVISIBLE0 = ((activityOptionUnsupported0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // getFromArray yields null for an index past the end, so an item with two options
                // sets null text on option2 and option3. Whether those buttons show depends only
                // on showOption, not on the array length.
                if(itemOptions != null) {
                    // read item.getOptions()[0]
                    activityOption0 = getFromArray(itemOptions, 0);
                    // read item.getOptions()[2]
                    activityOption2 = getFromArray(itemOptions, 2);
                    // read item.getOptions()[3]
                    activityOption3 = getFromArray(itemOptions, 3);
                    // read item.getOptions()[1]
                    itemOptions1 = getFromArray(itemOptions, 1);
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemGetComment1);
            this.mboundView6.setVisibility(itemIsShowCommentViewVISIBLEViewGONE1);
            // Only the on-change slot gets a listener; the before, after and inverse slots are
            // null, and with a null item the on-change slot is null too.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)itemSetValueActivityOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.option0.setVisibility(activityOptionUnsupportedViewGONEViewVISIBLE0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.option0, activityOption0);
            this.option1.setVisibility(activityOptionUnsupportedViewGONEViewVISIBLE1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.option1, itemOptions1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.option2, activityOption2);
            this.option2.setVisibility(activityOptionUnsupportedViewGONEViewVISIBLE2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.option3, activityOption3);
            this.option3.setVisibility(activityOptionUnsupportedViewGONEViewVISIBLE3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.question, itemGetQuestion0);
            // The asterisk is loaded from the question view's context only when isRequired is
            // true; otherwise the end drawable is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.question, itemIsRequiredQuestionDrawableContextGetDrawableR2McIc);
        }
        // Only invalidateAll sets bit 0x2, so the click listeners are attached on the first bind
        // and not on later item changes. They read mItem at click time, so they need no rebinding
        // when the item changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.option0.setOnClickListener(mCallback5);
            this.option1.setOnClickListener(mCallback6);
            this.option2.setOnClickListener(mCallback7);
            this.option3.setOnClickListener(mCallback8);
        }
    }
    // callback impls: each option button checks its own index
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // Ids 1 to 4 become option indexes 0 to 3. For example, a tap on option2 fires mCallback7,
        // which carries id 3, and calls setCheckedIndex(2). A click with no item set does nothing,
        // and so does any other id.
        switch(sourceId) {
            case 1: {
                com.zenrolix.urbanactive.cityone.EndTripFeedback3PartyFragment.SurveyItem item = mItem;
                if (item != null) {
                    item.setCheckedIndex(0);
                }
                break;
            }
            case 2: {
                com.zenrolix.urbanactive.cityone.EndTripFeedback3PartyFragment.SurveyItem item = mItem;
                if (item != null) {
                    item.setCheckedIndex(1);
                }
                break;
            }
            case 3: {
                com.zenrolix.urbanactive.cityone.EndTripFeedback3PartyFragment.SurveyItem item = mItem;
                if (item != null) {
                    item.setCheckedIndex(2);
                }
                break;
            }
            case 4: {
                com.zenrolix.urbanactive.cityone.EndTripFeedback3PartyFragment.SurveyItem item = mItem;
                if (item != null) {
                    item.setCheckedIndex(3);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The item that comment edits are written to; setValue replaces it on each bind.
         */
        private com.zenrolix.urbanactive.cityone.EndTripFeedback3PartyFragment.SurveyItem value;
        /**
         * Returns null for a null item, so executeBindings hands the adapter no watcher; otherwise
         * it returns this, now pointing at the new item.
         */
        public OnTextChangedImpl setValue(com.zenrolix.urbanactive.cityone.EndTripFeedback3PartyFragment.SurveyItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
        // Passes each change's text, start, before and count unchanged to the item's
        // setCommentText.
        value.setCommentText(s,start,before,count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
