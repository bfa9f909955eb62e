/*
 * Implements the category label binding for a layout that has no binding variables and no
 * expressions. The constructor maps one tagged view, the label, and marks the binding dirty.
 * executeBindings only takes and clears the flags, because there is nothing to push to the view.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutHelpRequestCategoryItemBindingImpl extends LayoutHelpRequestCategoryItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	// state
	private long mDirtyFlags = -1L;

	@SuppressWarnings("unchecked")
	public LayoutHelpRequestCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	private LayoutHelpRequestCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
													 @NonNull Object[] bindings) {
		super(bindingComponent, root, 0
				, (TextView) bindings[0]
		);
		// The label's tag was only used for mapping, so it is cleared before the root tag is set.
		this.label.setTag(null);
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
			// 0x1 is the only flag. It makes hasPendingBindings report true until the next
			// executeBindings.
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
		// Returns true for every id without storing the value.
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
			// Clearing the flags is the whole pass, because no view receives a bound value.
			mDirtyFlags = 0;
		}
	}
	/* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
}
