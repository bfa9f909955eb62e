/*
 * Binds one promo code list row. A PromoCodeItem fills the title, amount and expiry texts, the
 * expiry color, the apply button's visibility, and the root's selected and activated states. A
 * PromoItemActionListener receives row clicks and apply-button clicks. setItem, setListener and
 * invalidateAll record bits in mDirtyFlags (0x1 item, 0x2 listener, 0x4 full refresh) and request
 * a rebind. executeBindings later takes and clears those bits under the lock and pushes values
 * into the views. The listener is never copied into a view; each click reads mListener at that
 * moment through _internalCallbackOnClick.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ui.promo.PromoCodeItem;
import com.zenrolix.urbanactive.cityone.ui.promo.PromoItemActionListener;

public class PromoListPromoCodeBindingImpl extends PromoListPromoCodeBinding implements com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The message view is located by its id rather than by a binding tag, and mapBindings
        // stores it in slot 5 of the six-slot bindings array.
        sViewsWithIds.put(R.id.message, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PromoListPromoCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PromoListPromoCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 0 of the bindings array is the root ConstraintLayout, kept separately below; the
        // cast order of the other slots must match the parent constructor's view parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each view's tag drops the marker mapBindings used to find it.
        this.amount.setTag(null);
        this.applyBtn.setTag(null);
        this.date.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        // setRootTag links this binding to the root view, so a later bind or
        // DataBindingUtil.getBinding on the same view returns this object.
        setRootTag(root);
        // listeners
        mCallback11 = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.zenrolix.urbanactive.cityone.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x4 so the first pass fills every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough: executeBindings tests both 0x5 and 0x4, so both of its
                // view-update blocks run.
                mDirtyFlags = 0x4L;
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 18 feeds setItem and 6 feeds setListener; any other id returns false. A
        // value of the wrong type for a matching id throws ClassCastException at the cast.
        if (18 == variableId) {
            setItem((PromoCodeItem) variable);
        }
        else if (6 == variableId) {
            setListener((PromoItemActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PromoCodeItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only the item bit is added; executeBindings then re-reads every item-derived value,
            // not just the one that changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable PromoItemActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 lies outside both masks tested in executeBindings, so a listener change
            // updates no view; later clicks simply read the new listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter running during this pass
        // sets fresh bits and triggers another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        java.lang.String itemPromoAmountFormatted = null;
        java.lang.String itemPromoTitle = null;
        boolean itemApplied = false;
        int itemPromoExpirationDays = 0;
        java.lang.String itemExpirationDaysStr = null;
        com.zenrolix.urbanactive.cityone.ui.promo.PromoCodeItem item = mItem;
        boolean itemEnableApplyButton = false;
        com.zenrolix.urbanactive.cityone.ui.promo.PromoItemActionListener listener = mListener;
        boolean itemSelected = false;
        com.zenrolix.urbanactive.cityone.models.Promo itemPromo = null;
        int itemEnableApplyButtonViewVISIBLEViewGONE = 0;
        int DateTextViewColor = 0;

        // 0x5 covers an item change (0x1) or a full refresh (0x4). With a null item every value
        // keeps its default: texts are null, enableApplyButton is false so the button is GONE, and
        // expiration days are 0 so the date turns red.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.enableApplyButton
                    itemEnableApplyButton = item.isEnableApplyButton();
                    // read item.promo
                    itemPromo = item.getPromo();
                    // read item.applied
                    itemApplied = item.isApplied();
                    // read item.expirationDaysStr
                    itemExpirationDaysStr = item.getExpirationDaysStr();
                    // read item.selected
                    itemSelected = item.isSelected();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemEnableApplyButton) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read item.enableApplyButton ? View.VISIBLE : View.GONE
                itemEnableApplyButtonViewVISIBLEViewGONE = ((itemEnableApplyButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // A non-null item with a null promo leaves title and amount null and expiration
                // days 0. Fewer than 4 days selects accent_red for the date, otherwise light_text:
                // 3 days is red, 4 days is light_text.
                if (itemPromo != null) {
                    // read item.promo.expirationDays
                    itemPromoExpirationDays = itemPromo.getExpirationDays();
                    // read item.promo.title
                    itemPromoTitle = itemPromo.getTitle();
                    // read item.promo.amountFormatted
                    itemPromoAmountFormatted = itemPromo.getAmountFormatted();
                }


                // read item.promo.expirationDays < 4
                boolean itemPromoExpirationDaysLt4 = (itemPromoExpirationDays) < (4);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemPromoExpirationDaysLt4) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.promo.expirationDays < 4 ? @color/accent_red : @color/light_text
                DateTextViewColor = ((itemPromoExpirationDaysLt4) ? (getColorFromResource(date, R.color.accent_red)) : (getColorFromResource(date, R.color.light_text)));
        }
        // Pushes the values computed above; using the same 0x5 test guarantees they were computed
        // in this pass rather than left at their defaults.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, itemPromoAmountFormatted);
            this.applyBtn.setVisibility(itemEnableApplyButtonViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, itemExpirationDaysStr);
            this.date.setTextColor(DateTextViewColor);
            // The root's selected state mirrors item.selected, and below its activated state
            // mirrors item.applied.
            this.mboundView0.setSelected(itemSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemPromoTitle);
            // setActivated exists only from API level 11, so older devices skip it.
            if(getBuildSdkInt() >= 11) {
                this.mboundView0.setActivated(itemApplied);
            }
        }
        // Only a full refresh attaches the click listeners; the callback objects never change, so
        // later item changes do not need to reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.applyBtn.setOnClickListener(mCallback12);
            this.mboundView0.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.zenrolix.urbanactive.cityone.ui.promo.PromoCodeItem item = mItem;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.zenrolix.urbanactive.cityone.ui.promo.PromoItemActionListener listener = mListener;



        // Source id 1 is the root row and 2 the apply button. The item passed is whatever mItem
        // holds at click time, possibly null. A null listener makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // is listener not null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onPromoCodeItemClicked(item);
                }
                break;
            }
            case 2: {
                // is listener not null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onPromoCodeItemApplyClicked(item);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
