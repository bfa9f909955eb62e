/*
 * Binds one HelpItem to a row with an icon, a title, a body text and a clickable container. setVM
 * stores the item, sets dirty flag 0x1 and requests a rebind. executeBindings later takes and
 * clears the dirty flags under the object lock, reads the item's fields and pushes them to the
 * views. The icon is GONE when the item's image resource is 0. Clicks on the container go through
 * a reused OnClickListenerImpl, which forwards to the item's listener between Callback enter and
 * exit calls.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.binding.CustomBinding;
import com.zenrolix.urbanactive.cityone.ui.help.HelpItem;

public class LayoutHelpItemBindingImpl extends LayoutHelpItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// No included layouts and no views found only by id, so every bound view is located
		// through its binding tag.
		sIncludes = null;
		sViewsWithIds = null;
	}

	// listeners
	@Nullable
	private OnClickListenerImpl mVMOnClickListenerOnClickAndroidViewViewOnClickListener;
	// state
	private long mDirtyFlags = -1L;

	@SuppressWarnings("unchecked")
	public LayoutHelpItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings returns a 4-slot array indexed by view tag. The casts below read it as slot
		// 0 container, 1 icon, 2 title and 3 text.
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private LayoutHelpItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
									  @NonNull Object[] bindings) {
		super(bindingComponent, root, 0
				, (ConstraintLayout) bindings[0]
				, (ImageView) bindings[1]
				, (TextView) bindings[3]
				, (TextView) bindings[2]
		);
		// The tags were only needed to locate the views during mapping, so each one is cleared
		// afterwards.
		this.container.setTag(null);
		this.ivItemIcon.setTag(null);
		this.tvText.setTag(null);
		this.tvTitle.setTag(null);
		setRootTag(root);
		// Sets a nonzero dirty flag so the first frame binds the views even if setVM is never
		// called.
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
			// 0x2 is the "null" flag from the flag mapping. Any nonzero value passes the 0x3 mask
			// in executeBindings, which binds default values when no item is set.
			mDirtyFlags = 0x2L;
		}
		super.requestRebind();
	}

	/**
	 * @return true if there are bindings waiting to be executed
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// mDirtyFlags starts at -1L, so bindings are pending from construction until the first
			// executeBindings clears them.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Only id 31 is accepted. Any other id leaves the binding unchanged and returns false, so
		// callers can tell the variable is not part of this layout.
		boolean variableSet = true;
		// 31 is the id of the "vM" variable
		if (31 == variableId) {
			setVM((HelpItem) variable);
		} else  {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Sets the HelpItem bound to this layout and requests a rebind.
	 *
	 * @param VM the help item to display
	 */
	@Override
	public void setVM(@Nullable HelpItem VM) {
		this.mVM = VM;
		synchronized(this) {
			// OR keeps any flags already pending, such as 0x2 from invalidateAll, until the next
			// executeBindings.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(31);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The layout observes no fields, so no change is ever reported and no rebind is triggered
		// from here.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The flags are copied and cleared in one locked step. A setVM that runs while binding
			// is in progress sets a fresh flag and schedules another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int vMIconVisibility = 0;
		java.lang.String vMTitle = null;
		OnClickListenerImpl vMOnClickListenerOnClickAndroidViewViewOnClickListener = null;
		android.view.View.OnClickListener vMOnClickListener = null;
		int vMImageResource = 0;
		java.lang.String vMText = null;
		HelpItem vM = mVM;
		boolean vMImageResourceIsZero = false;

		// Mask 0x3 covers flag 0 (the item changed) and flag 1 (invalidateAll).
		if ((dirtyFlags & 0x3L) != 0) {

				// With a null item the defaults stay in place: resource 0 hides the icon, the null
				// listener removes container clicks, and the null strings clear both texts.
				if (vM != null) {
					// read vM.imageResource
					vMImageResource = vM.getImageResource();
					// read vM.onClickListener
					vMOnClickListener = vM.getOnClickListener();
					// read vM.text
					vMText = vM.getText();
					// read vM.title
					vMTitle = vM.getTitle();
				}

				// read vM.imageResource == 0
				vMImageResourceIsZero = (vMImageResource) == (0);
			if((dirtyFlags & 0x3L) != 0) {
				if(vMImageResourceIsZero) {
						dirtyFlags |= 0x8L;
				}
				else {
						dirtyFlags |= 0x4L;
				}
			}

				if (vMOnClickListener != null) {
					// The wrapper is created once and then reused on every rebind. Only the
					// delegate it forwards to changes.
					if (mVMOnClickListenerOnClickAndroidViewViewOnClickListener == null) {
						mVMOnClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
					}
					// read vM::onClick
					vMOnClickListenerOnClickAndroidViewViewOnClickListener = mVMOnClickListenerOnClickAndroidViewViewOnClickListener.setValue(vMOnClickListener);
				}
				// read vM.imageResource == 0 ? View.GONE : View.VISIBLE
				vMIconVisibility = ((vMImageResourceIsZero) ? (View.GONE) : (View.VISIBLE));
		}

		if ((dirtyFlags & 0x3L) != 0) {
			// A null listener removes click handling from the container.
			this.container.setOnClickListener(vMOnClickListenerOnClickAndroidViewViewOnClickListener);
			CustomBinding.setImageViewResource(this.ivItemIcon, vMImageResource);
			// Example: imageResource 0 gives GONE; any other value, such as a drawable id, gives
			// VISIBLE.
			this.ivItemIcon.setVisibility(vMIconVisibility);
			TextViewBindingAdapter.setText(this.tvText, vMText);
			TextViewBindingAdapter.setText(this.tvTitle, vMTitle);
		}
	}
	/* flag mapping
        flag 0 (0x1L): vM
        flag 1 (0x2L): null
        flag 2 (0x4L): vM.imageResource == 0 ? View.GONE : View.VISIBLE
        flag 3 (0x8L): vM.imageResource == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
	public static class OnClickListenerImpl implements android.view.View.OnClickListener{
		@Nullable
		private android.view.View.OnClickListener value;
		public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
			this.value = value;
			// Returning null for a null delegate lets the caller pass null to setOnClickListener
			// and so clear the click handler.
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			Callback.onClick_ENTER(arg0);
			try {
				this.value.onClick(arg0); 
				Callback.onClick_EXIT();
			}
			catch(Throwable th) {
				// The exit callback runs on both the normal and the failing path, and the original
				// Throwable is rethrown unchanged.
				Callback.onClick_EXIT();
				throw th;
			}
		}
	}
}
