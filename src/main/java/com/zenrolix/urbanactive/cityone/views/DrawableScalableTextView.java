/*
 * Scales a TextView's compound drawables by a factor read from the DrawableScalableTextView
 * styleable or set later through setDrawableScale. Each change rebuilds the drawables and
 * reapplies all four sides to the view.
 */
package com.zenrolix.urbanactive.cityone.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenrolix.urbanactive.cityone.R;

public class DrawableScalableTextView extends TextView {

	private float drawableScale;

	public DrawableScalableTextView(Context context) {
		super(context);
	}

	public DrawableScalableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	public DrawableScalableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs, defStyleAttr);
	}

	public DrawableScalableTextView(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(attrs, defStyleAttr);
	}

	private void init(AttributeSet attrs, int defStyle) {
		if (isInEditMode()) return;

		final TypedArray a = getContext().getTheme()
				.obtainStyledAttributes(attrs, R.styleable.DrawableScalableTextView, defStyle, 0);
		// Reads index 0 of the styleable, defaulting to 1, which keeps intrinsic sizes.
		drawableScale = a.getFloat(0, 1.f);
		a.recycle();
		scaleDrawables();

	}

	private void scaleDrawables() {
		Drawable[] drawables = getCompoundDrawables();
		for (int i = 0; i < drawables.length; i++) {
			Drawable drawable = drawables[i];
			if (drawable != null) {
				Rect r = drawable.getBounds();
				int dHeight = drawable.getIntrinsicHeight();
				int dWidth = drawable.getIntrinsicWidth();
				// A scale within 0.0001 of 1 counts as 1. Otherwise a mutated copy gets the
				// intrinsic size times the scale from the current top left, e.g. 24 by 24 at scale
				// 1.5 gives 36 by 36.
				if (Math.abs(drawableScale - 1.f) > 0.0001) {
					Drawable d = drawable.getConstantState().newDrawable().mutate();
					r.right = r.left + (int) (dWidth * drawableScale);
					r.bottom = r.top + (int) (dHeight * drawableScale);
					d.setBounds(r);
					drawables[i] = d;
				} else {
					r = new Rect(r.left, r.top, r.left + dWidth, r.top + dHeight);
				}
				drawable.setBounds(r);
			}
		}
		// setCompoundDrawables uses the bounds already set on each drawable, which is why bounds
		// are assigned above.
		setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
	}

	public void setDrawableScale(float scale) {
		drawableScale = scale;
		scaleDrawables();
		invalidate();
	}
}
