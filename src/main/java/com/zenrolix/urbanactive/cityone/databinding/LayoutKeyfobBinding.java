/*
 * Declares the typed view holder for layout_keyfob. It exposes 24 views: five FobItemLayout
 * buttons, the trip action buttons, two progress bars, a no-connection banner and text labels. It
 * also holds three @Bindable variables: a LayoutKeyfob view model, a KeyFobLayout used as the
 * button click listener and a BottomNavLayout used as the reserve click listener. The setters are
 * abstract and the getters return the protected fields, so a generated subclass must store each
 * value and schedule the rebind that applies it. The static inflate and bind overloads create or
 * attach an instance with DataBindingUtil's default component unless one is given.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.views.BottomNavLayout;
import com.zenrolix.urbanactive.cityone.views.FobItemLayout;
import com.zenrolix.urbanactive.cityone.views.KeyFobLayout;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutKeyfob;

public abstract class LayoutKeyfobBinding extends ViewDataBinding {
    @NonNull
    public final FobItemLayout btnKeyFobHorn;
    @NonNull
    public final FobItemLayout btnKeyFobLock;
    @NonNull
    public final FobItemLayout btnKeyFobUnlock;
    @NonNull
    public final FobItemLayout btnKeyfobLockbox;
    @NonNull
    public final FobItemLayout btnKeyfobRemoteStart;
    @NonNull
    public final Button endTrip;
    @NonNull
    public final FrameLayout extendContainer;
    @NonNull
    public final Button extendTrip;
    @NonNull
    public final ProgressBar extendTripProgressbar;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final ImageView ivNoConnectBannerImage;
    @NonNull
    public final RelativeLayout llKeyFobLayout;
    @NonNull
    public final LinearLayout llNoConnectBannerTopLine;
    @NonNull
    public final LinearLayout noCurrentTrip;
    @NonNull
    public final Button refuel;
    @NonNull
    public final Button reserve;
    @NonNull
    public final RelativeLayout rlNoInternetBanner;
    @NonNull
    public final ConstraintLayout rlTripButtons;
    @NonNull
    public final ProgressBar scanningProgressbar;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvNoConnectBannerText;
    @NonNull
    public final TextView tvNoConnectBannerTitle;
    // variables
    @Bindable
    protected BottomNavLayout mReserveClickListener;
    @Bindable
    protected KeyFobLayout mButtonClickListener;
    @Bindable
    protected LayoutKeyfob mVM;

    /**
     * The parameters follow the field order. A subclass must pass the views in exactly this
     * sequence, or views of the same type would be swapped silently.
     */
    protected LayoutKeyfobBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FobItemLayout btnKeyFobHorn
        , FobItemLayout btnKeyFobLock
        , FobItemLayout btnKeyFobUnlock
        , FobItemLayout btnKeyfobLockbox
        , FobItemLayout btnKeyfobRemoteStart
        , Button endTrip
        , FrameLayout extendContainer
        , Button extendTrip
        , ProgressBar extendTripProgressbar
        , LinearLayout firstRow
        , ImageView ivNoConnectBannerImage
        , RelativeLayout llKeyFobLayout
        , LinearLayout llNoConnectBannerTopLine
        , LinearLayout noCurrentTrip
        , Button refuel
        , Button reserve
        , RelativeLayout rlNoInternetBanner
        , ConstraintLayout rlTripButtons
        , ProgressBar scanningProgressbar
        , LinearLayout secondRow
        , TextView statusText
        , TextView title
        , TextView tvNoConnectBannerText
        , TextView tvNoConnectBannerTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnKeyFobHorn = btnKeyFobHorn;
        this.btnKeyFobLock = btnKeyFobLock;
        this.btnKeyFobUnlock = btnKeyFobUnlock;
        this.btnKeyfobLockbox = btnKeyfobLockbox;
        this.btnKeyfobRemoteStart = btnKeyfobRemoteStart;
        this.endTrip = endTrip;
        this.extendContainer = extendContainer;
        this.extendTrip = extendTrip;
        this.extendTripProgressbar = extendTripProgressbar;
        this.firstRow = firstRow;
        this.ivNoConnectBannerImage = ivNoConnectBannerImage;
        this.llKeyFobLayout = llKeyFobLayout;
        this.llNoConnectBannerTopLine = llNoConnectBannerTopLine;
        this.noCurrentTrip = noCurrentTrip;
        this.refuel = refuel;
        this.reserve = reserve;
        this.rlNoInternetBanner = rlNoInternetBanner;
        this.rlTripButtons = rlTripButtons;
        this.scanningProgressbar = scanningProgressbar;
        this.secondRow = secondRow;
        this.statusText = statusText;
        this.title = title;
        this.tvNoConnectBannerText = tvNoConnectBannerText;
        this.tvNoConnectBannerTitle = tvNoConnectBannerTitle;
    }

    /**
     * Abstract setter. The subclass stores the view model and triggers the rebind that pushes it
     * to the views.
     */
    public abstract void setVM(@Nullable LayoutKeyfob VM);

    @Nullable
    public LayoutKeyfob getVM() {
        // Returns the last value given to setVM, or null if it has never been set.
        return mVM;
    }

    /**
     * The reserve listener is typed as BottomNavLayout, so callers must pass that view class.
     */
    public abstract void setReserveClickListener(@Nullable BottomNavLayout reserveClickListener);

    @Nullable
    public BottomNavLayout getReserveClickListener() {
        return mReserveClickListener;
    }

    /**
     * The button listener is typed as KeyFobLayout.
     */
    public abstract void setButtonClickListener(@Nullable KeyFobLayout buttonClickListener);

    @Nullable
    public KeyFobLayout getButtonClickListener() {
        return mButtonClickListener;
    }

    @NonNull
    public static LayoutKeyfobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as an Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static LayoutKeyfobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.layout_keyfob decides what is inflated. The result is typed to this class.
        return ViewDataBinding.<LayoutKeyfobBinding>inflateInternal(inflater, R.layout.layout_keyfob, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutKeyfobBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as an Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static LayoutKeyfobBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent. The caller attaches the root view afterwards.
        return ViewDataBinding.<LayoutKeyfobBinding>inflateInternal(inflater, R.layout.layout_keyfob, null, false, component);
    }

    public static LayoutKeyfobBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as an Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static LayoutKeyfobBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of layout_keyfob for the cast to hold.
        return (LayoutKeyfobBinding) bind(component, view, R.layout.layout_keyfob);
    }
}
