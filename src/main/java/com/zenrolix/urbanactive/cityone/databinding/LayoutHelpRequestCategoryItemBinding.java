/*
 * Declares the typed view holder for layout_help_request_category_item, which exposes a single
 * TextView named label. Static factories either inflate that layout or attach to an existing view.
 * The overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads that take one.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public abstract class LayoutHelpRequestCategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;

    protected LayoutHelpRequestCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    @NonNull
    public static LayoutHelpRequestCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the app-wide default binding component. When attachToRoot is true, the new
        // view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as an Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static LayoutHelpRequestCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which XML is inflated. The result is cast to this type, so the id
        // and the binding class must stay matched.
        return ViewDataBinding.<LayoutHelpRequestCategoryItemBinding>inflateInternal(inflater, R.layout.layout_help_request_category_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutHelpRequestCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as an Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static LayoutHelpRequestCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the view to a
        // hierarchy itself.
        return ViewDataBinding.<LayoutHelpRequestCategoryItemBinding>inflateInternal(inflater, R.layout.layout_help_request_category_item, null, false, component);
    }

    public static LayoutHelpRequestCategoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as an Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static LayoutHelpRequestCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that was already inflated. The view must be the root of
        // layout_help_request_category_item for the cast to succeed.
        return (LayoutHelpRequestCategoryItemBinding) bind(component, view, R.layout.layout_help_request_category_item);
    }
}
