/*
 * Wires the dialog's close button to a RequireLocationDialogFragment. setFragment stores the
 * fragment and sets a dirty bit, and executeBindings later wraps the fragment's onClose in a
 * reused OnClickListenerImpl and sets it on the button in slot 1. The icon, title and message are
 * looked up by id only and are not bound. mDirtyFlags is read and cleared under the object lock,
 * so a fragment set during a pass is applied by the next one.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.fragments.dialog.RequireLocationDialogFragment;

public class FragmentRequireLocationDialogBindingImpl extends FragmentRequireLocationDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // These three views have no binding expression, so they are found by id into slots 2 to 4; the
    // root and the button carry binding tags for slots 0 and 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loc_icon, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.message, 4);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * The button is not exposed by the base type; only executeBindings touches it.
   */
  @NonNull
  private final Button mboundView1;

  // listeners
  @Nullable
  private OnClickListenerImpl mFragmentOnCloseAndroidViewViewOnClickListener;

  public FragmentRequireLocationDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: root, button and the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentRequireLocationDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observable fields, since the fragment is a plain variable; onFieldChange therefore has no
    // cases.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
    );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (Button) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 falls inside the 0x3 mask, so the first pass sets the click listener.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 61 is also the id setFragment passes to notifyPropertyChanged; other ids return false.
    if (61 == variableId) {
      setFragment((RequireLocationDialogFragment) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable RequireLocationDialogFragment Fragment) {
    this.mFragment = Fragment;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(61);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    RequireLocationDialogFragment fragment = mFragment;
    OnClickListenerImpl fragmentOnCloseAndroidViewViewOnClickListener = null;

    // Example: setFragment(null) leaves dirtyFlags at 0x1, the mask matches, and the listener
    // resolves to null, clearing the button's click handler; with a fragment, one listener
    // instance is created on first use and re-pointed by setValue on later passes.
    if ((dirtyFlags & 0x3L) != 0) {

      // read Fragment != null ? Fragment::onClose : null
      fragmentOnCloseAndroidViewViewOnClickListener =
          ((fragment) != (null)) ? (fragment == null ? null
              : ((mFragmentOnCloseAndroidViewViewOnClickListener == null) ? (mFragmentOnCloseAndroidViewViewOnClickListener =
                  new OnClickListenerImpl()) : mFragmentOnCloseAndroidViewViewOnClickListener).setValue(
                  fragment)) : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.mboundView1.setOnClickListener(fragmentOnCloseAndroidViewViewOnClickListener);
    }
  }

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements View.OnClickListener {

    /**
     * Fragment that clicks are forwarded to; set by executeBindings before the listener is
     * installed.
     */
    private RequireLocationDialogFragment value;

    public OnClickListenerImpl setValue(RequireLocationDialogFragment value) {
      this.value = value;
      // Null for a null fragment, so no listener is installed and onClick is only reached with a
      // fragment set.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
      // The exit hook sits in finally so it runs even if onClose throws.
      Callback.onClick_ENTER(view);
      try {
        this.value.onClose(view);
      } finally {
        Callback.onClick_EXIT();
      }
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Fragment
      flag 1 (0x2L): null
  flag mapping end*/
}
