/*
 * Implements the layout_image binding, which has no variables. A static table maps four view ids
 * to binding slots 1 to 4, and the root LinearLayout fills slot 0 through its tag. The constructor
 * hands the slotted views to the base class and keeps the root privately. Binding passes only
 * clear the dirty flags, because no values are bound.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public class LayoutImageBindingImpl extends LayoutImageBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Views that have ids but no binding tags are listed here with their slot numbers, so
		// mapBindings can place them in the array.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.action_image, 1);
		sViewsWithIds.put(R.id.image_view, 2);
		sViewsWithIds.put(R.id.delete, 3);
		sViewsWithIds.put(R.id.image_time, 4);
	}

	// views
	@NonNull
	private final LinearLayout mboundView0;
	// state
	private long mDirtyFlags = -1L;

	@SuppressWarnings("unchecked")
	public LayoutImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Five slots: the root at 0 plus the four id-mapped views.
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private LayoutImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
								   @NonNull Object[] bindings) {
		// The image view comes from slot 2 but is passed last, matching the base class's parameter
		// order rather than the slot order.
		super(bindingComponent, root, 0
				, (ImageView) bindings[1]
				, (ImageView) bindings[3]
				, (TextView) bindings[4]
				, (ImageView) bindings[2]
		);
		// The root is kept only in this class, because the base class exposes no field for it.
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Marks all bindings as dirty and requests a rebind during the next frame.
	 *
	 * @see #requestRebind()
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// The single flag 0x1 marks the binding dirty so the first frame runs a pass.
			mDirtyFlags = 0x1L;
		}
		super.requestRebind();
	}

	/**
	 * @return true if there are bindings waiting to be executed
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Every id is reported as set, although there is no variable to store.
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Nothing follows the clear, because this layout binds no expressions.
			mDirtyFlags = 0;
		}
	}
	/* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
}
