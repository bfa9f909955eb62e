package com.zenrolix.urbanactive.cityone.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import com.squareup.picasso.Picasso;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;

/**
 * Static binding adapters used by the layouts. Sizes given as numbers are in dp.
 */
public class CustomBinding {

    /**
     * Loads the image at url into the view. The placeholder shows while loading, when loading
     * fails and when there is no url.
     */
    @BindingAdapter({"imageUrl", "placeholder"})
    public static void loadImage(ImageView view, String url, Drawable placeholder) {
        // Picasso takes a null path as "no image" but rejects an empty one.
        Picasso.get()
                .load(TextUtils.isEmpty(url) ? null : url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(view);
    }

    @BindingAdapter("imageViewResource")
    public static void setImageViewResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    @BindingAdapter("imageResource")
    public static void setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /**
     * A text view shows the image at its end, beside the text. 0 removes it.
     */
    @BindingAdapter("imageResource")
    public static void setImageResource(TextView view, int resId) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resId, 0);
    }

    /**
     * Alpha 0 (transparent) to 255 (opaque) of the view's own background.
     */
    @BindingAdapter("backgroundAlpha")
    public static void setBackgroundAlpha(ConstraintLayout view, int alpha) {
        Drawable background = view.getBackground();
        if (background != null) {
            background.mutate().setAlpha(alpha);
        }
    }

    @BindingAdapter("textViewBackground")
    public static void setTextViewBackground(TextView view, Drawable background) {
        view.setBackground(background);
    }

    /**
     * For a view in a RelativeLayout.
     */
    @BindingAdapter("layout_alignParentEnd")
    public static void setLayoutAlignParentEnd(ImageView view, boolean alignParentEnd) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (alignParentEnd) {
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
        } else {
            params.removeRule(RelativeLayout.ALIGN_PARENT_END);
        }
        view.setLayoutParams(params);
    }

    @BindingAdapter("layout_marginEnd")
    public static void setLayoutMarginEnd(TextView view, float marginEnd) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMarginEnd(GeneralUtils.getPixelsFromDp(view.getContext(), marginEnd));
        view.setLayoutParams(params);
    }

    @BindingAdapter("layout_marginTop")
    public static void setLayoutMarginTop(ConstraintLayout view, int marginTop) {
        setMarginTop(view, marginTop);
    }

    @BindingAdapter("layout_marginTop")
    public static void setLayoutMarginTop(FrameLayout view, int marginTop) {
        setMarginTop(view, marginTop);
    }

    private static void setMarginTop(View view, int marginTop) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = GeneralUtils.getPixelsFromDp(view.getContext(), marginTop);
        view.setLayoutParams(params);
    }

    @BindingAdapter("layout_paddingBottom")
    public static void setLayoutPaddingBottom(TextView view, int paddingBottom) {
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(),
                GeneralUtils.getPixelsFromDp(view.getContext(), paddingBottom));
    }
}
