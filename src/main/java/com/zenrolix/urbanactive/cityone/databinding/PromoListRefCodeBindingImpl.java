/*
 * Fills one referral code row from a ReferralCodeItem. It sets the amount text from the item's
 * promo, an awarded-on line built from a string resource and the awarded date, and the expiry
 * text, colored by how many days remain. setItem and invalidateAll set bits in mDirtyFlags (0x1
 * item, 0x2 full refresh) and request a rebind. executeBindings takes and clears the bits under
 * the lock, recomputes every value when either bit is set, then writes the three TextViews. There
 * are no click callbacks and no observable fields.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ui.promo.ReferralCodeItem;

public class PromoListRefCodeBindingImpl extends PromoListRefCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PromoListRefCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four slots: 0 is the root LinearLayout, and 1 to 3 are the three TextViews in the order
        // the parent constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PromoListRefCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.amount.setTag(null);
        this.awarded.setTag(null);
        this.date.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This first pass fills the row even if setItem is never called, leaving null texts and a
        // red date.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask, so a full refresh recomputes everything, just
                // as an item change does.
                mDirtyFlags = 0x2L;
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
        // Only id 18 is accepted, feeding setItem; other ids return false. A value that is not a
        // ReferralCodeItem throws ClassCastException at the cast.
        if (18 == variableId) {
            setItem((ReferralCodeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ReferralCodeItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marking 0x1 is enough, because executeBindings re-reads every item-derived value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps a concurrent setItem from being
        // lost: its bit lands after the clear and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        java.lang.String itemPromoAmountFormatted = null;
        java.lang.String itemExpirationDaysStr = null;
        com.zenrolix.urbanactive.cityone.models.Promo itemPromo = null;
        java.lang.String itemAwardedDateString = null;
        int itemPromoExpirationDays = 0;
        com.zenrolix.urbanactive.cityone.ui.promo.ReferralCodeItem item = mItem;
        java.lang.String awardedAndroidStringKAwardedOnFormatItemAwardedDateString = null;
        int DateTextViewColor = 0;

        // 0x3 means the item changed or a full refresh was requested. With a null item the texts
        // stay null and expiration days stay 0, which selects the red date color.
        if ((dirtyFlags & 0x3L) != 0) {



                // Reads the expiry text, the promo and the awarded date string. Below, the date
                // string is inserted into the kAwardedOnFormatted resource using the awarded
                // view's resources, even when it is null.
                if (item != null) {
                    // read item.expirationDaysStr
                    itemExpirationDaysStr = item.getExpirationDaysStr();
                    // read item.promo
                    itemPromo = item.getPromo();
                    // read item.awardedDateString
                    itemAwardedDateString = item.getAwardedDateString();
                }


                // A null promo leaves the amount null and expiration days 0. Fewer than 4 days
                // turns the date accent_red, otherwise light_text: 3 days is red, 7 days is
                // light_text.
                if (itemPromo != null) {
                    // read item.promo.expirationDays
                    itemPromoExpirationDays = itemPromo.getExpirationDays();
                    // read item.promo.amountFormatted
                    itemPromoAmountFormatted = itemPromo.getAmountFormatted();
                }


                // read @string/kAwardedOnFormatted
                awardedAndroidStringKAwardedOnFormatItemAwardedDateString = awarded.getResources().getString(R.string.kAwardedOnFormatted, itemAwardedDateString);


                // read item.promo.expirationDays < 4
                boolean itemPromoExpirationDaysLt4 = (itemPromoExpirationDays) < (4);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPromoExpirationDaysLt4) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.promo.expirationDays < 4 ? @color/accent_red : @color/light_text
                DateTextViewColor = ((itemPromoExpirationDaysLt4) ? (getColorFromResource(date, R.color.accent_red)) : (getColorFromResource(date, R.color.light_text)));
        }
        // Writes the amount, the awarded line, and the expiry text and color together; the same
        // mask as above guarantees the values were recomputed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, itemPromoAmountFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awarded, awardedAndroidStringKAwardedOnFormatItemAwardedDateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, itemExpirationDaysStr);
            this.date.setTextColor(DateTextViewColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
