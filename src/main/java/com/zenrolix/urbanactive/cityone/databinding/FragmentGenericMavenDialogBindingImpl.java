/*
 * Holds view references for a dialog layout that has no bound variables, so its binding cycle only
 * sets and clears a dirty flag. The constructor maps the inflated views into an 11-slot array and
 * passes them to the superclass. It then tags the root and calls invalidateAll, which schedules
 * executeBindings. That pass clears the flags and leaves every view untouched.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrolix.urbanactive.cityone.R;

public class FragmentGenericMavenDialogBindingImpl extends FragmentGenericMavenDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id maps to its slot in the array built by mapBindings; slot 0 is taken by
        // the root layout, so these run 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnXClose, 1);
        sViewsWithIds.put(R.id.ivMavenDialogTopIcon, 2);
        sViewsWithIds.put(R.id.tvMavenDialogTitle, 3);
        sViewsWithIds.put(R.id.tvMavenDialogMessage, 4);
        sViewsWithIds.put(R.id.tvMavenDialogMessage2, 5);
        sViewsWithIds.put(R.id.llMavenDialogCheckboxContainer, 6);
        sViewsWithIds.put(R.id.cbMavenDialogCheckbox, 7);
        sViewsWithIds.put(R.id.tvMavenDialogCheckboxText, 8);
        sViewsWithIds.put(R.id.btnMavenDialogPrimary, 9);
        sViewsWithIds.put(R.id.btnMavenDialogSecondary, 10);
    }

    /**
     * Starts with every bit set, so hasPendingBindings already reports true before the
     * constructor's invalidateAll narrows it to flag 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentGenericMavenDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the ten ids above plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentGenericMavenDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root LinearLayout; its tag is cleared before setRootTag stores this
        // binding on the root view.
        this.genericDialogLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, nothing is stored and every id gets true back.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock makes hasPendingBindings return false once this
            // pass starts; flag 0 has no expression behind it, so no view is updated.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
