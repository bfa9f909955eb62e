/*
 * Declares the typed binding for a promo code list row. It holds a PromoCodeItem and a
 * PromoItemActionListener as bindable variables and exposes the amount, date, message and title
 * text views plus the apply button. The subclass implements the two setters, and the static
 * factories inflate promo_list_promo_code or wrap an existing view, returning the binding cast to
 * this type.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.ui.promo.PromoCodeItem;
import com.zenrolix.urbanactive.cityone.ui.promo.PromoItemActionListener;

public abstract class PromoListPromoCodeBinding extends ViewDataBinding {
    /**
     * Both variables may be null; the getters return whatever the setters last stored.
     */
    @Bindable protected PromoCodeItem mItem;
    @Bindable protected PromoItemActionListener mListener;

    @NonNull
    public final TextView amount;
    @NonNull
    public final Button applyBtn;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView title;

    /**
     * The views arrive in alphabetical order of their field names, so subclasses must pass them in
     * exactly this order.
     */
    protected PromoListPromoCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amount, Button applyBtn, TextView date, TextView message, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.applyBtn = applyBtn;
        this.date = date;
        this.message = message;
        this.title = title;
    }

    /**
     * Abstract: the concrete binding decides how a new item reaches the views.
     */
    public abstract void setItem(@Nullable PromoCodeItem Item);
    public PromoCodeItem getItem() {
        return mItem;
    }

    public abstract void setListener(@Nullable PromoItemActionListener Listener);
    public PromoItemActionListener getListener() {
        return mListener;
    }


    /**
     * Uses the default binding component and a required parent.
     */
    @NonNull public static PromoListPromoCodeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromoListPromoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PromoListPromoCodeBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.promo_list_promo_code, root, attachToRoot, bindingComponent);
    }

    @NonNull public static PromoListPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form taking an explicit component; it inflates with no parent and no attachment.
     */
    @Deprecated
    public static PromoListPromoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (PromoListPromoCodeBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.promo_list_promo_code, null, false, bindingComponent);
    }

    /**
     * Wraps a row view already inflated from promo_list_promo_code.
     */
    @NonNull public static PromoListPromoCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromoListPromoCodeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PromoListPromoCodeBinding) bind(bindingComponent, view, R.layout.promo_list_promo_code);
    }
}
