/*
 * Concrete binding for the message-us options screen. It maps four views: the root
 * ConstraintLayout at index 0, the help-items LinearLayout at 1 and two included help-item layouts
 * at 2 and 3. It passes the model's messageAdvisorItem and submitRequestItem into the two child
 * bindings. setVM sets bit 0x4 and requests a rebind. executeBindings then reads both items, gives
 * them to the children through their own setVM and runs the children's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also reach both children, so the
 * three bindings work as one unit.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentHelpMessageUsOptionsBindingImpl extends FragmentHelpMessageUsOptionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 4 matches the four binding slots. setIncludes(1, ...) says the view at index 1 holds
        // two includes of layout_help_item, whose bindings fill slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"layout_help_item", "layout_help_item"},
            new int[] {2, 3},
            new int[] {com.zenrolix.urbanactive.cityone.R.layout.layout_help_item,
                com.zenrolix.urbanactive.cityone.R.layout.layout_help_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHelpMessageUsOptionsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four entries; slots 2 and 3 hold the child bindings for the
        // includes, not views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHelpMessageUsOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields stand for the two child bindings, ids 0 and 1 in onFieldChange. Slot 2
        // becomes lMessageAdvisor and slot 3 becomes lSubmitRequest.
        super(bindingComponent, root, 2
            , (com.zenrolix.urbanactive.cityone.databinding.LayoutHelpItemBinding) bindings[2]
            , (com.zenrolix.urbanactive.cityone.databinding.LayoutHelpItemBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find the LinearLayout and the root,
        // leaving their tags free.
        this.lvHelpItems.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside the 0xc mask of executeBindings, so the first pass passes both
                // items, or nulls when there is no model, to the children.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated as well, so that their own views get a full bind and not
        // only the parts that changed.
        lMessageAdvisor.invalidateAll();
        lSubmitRequest.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either child counts as pending for this binding, because this binding's
        // pass is what runs the children.
        if (lMessageAdvisor.hasPendingBindings()) {
            return true;
        }
        if (lSubmitRequest.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 31 is handled; any other id returns false and changes nothing.
        if (31 == variableId) {
            setVM((com.zenrolix.urbanactive.cityone.ui.help.HelpMessageUsOptionsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVM(@Nullable com.zenrolix.urbanactive.cityone.ui.help.HelpMessageUsOptionsFragmentViewModel VM) {
        this.mVM = VM;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xc mask, so the next pass reads both items from the new
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is handed to both children so that they use the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        lMessageAdvisor.setLifecycleOwner(lifecycleOwner);
        lSubmitRequest.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change report from child id 0 sets bit 0x1, and one from id 1 sets 0x2. Both bits are
        // outside the 0xc mask, so the model is not read again, but executeBindings still runs
        // both children.
        switch (localFieldId) {
            case 0 :
                return onChangeLSubmitRequest((com.zenrolix.urbanactive.cityone.databinding.LayoutHelpItemBinding) object, fieldId);
            case 1 :
                return onChangeLMessageAdvisor((com.zenrolix.urbanactive.cityone.databinding.LayoutHelpItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLSubmitRequest(LayoutHelpItemBinding LSubmitRequest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLMessageAdvisor(LayoutHelpItemBinding LMessageAdvisor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so one pass uses a single model throughout.
        com.zenrolix.urbanactive.cityone.ui.help.HelpMessageUsOptionsFragmentViewModel vM = mVM;
        com.zenrolix.urbanactive.cityone.ui.help.HelpItem vMMessageAdvisorItem = null;
        com.zenrolix.urbanactive.cityone.ui.help.HelpItem vMSubmitRequestItem = null;

        // 0xc is 0x4 (a new model) plus 0x8 (invalidateAll). With a null model both items stay
        // null, and null is what the children receive.
        if ((dirtyFlags & 0xcL) != 0) {



                if (vM != null) {
                    // read vM.messageAdvisorItem
                    vMMessageAdvisorItem = vM.messageAdvisorItem;
                    // read vM.submitRequestItem
                    vMSubmitRequestItem = vM.submitRequestItem;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Each child's setVM marks that child dirty, so the executeBindingsOn calls below
            // apply the new items in this same pass.
            this.lMessageAdvisor.setVM(vMMessageAdvisorItem);
            this.lSubmitRequest.setVM(vMSubmitRequestItem);
        }
        // These calls are made on every pass, even when no bit of this binding matched, so the
        // children's own pending changes are flushed as well; lMessageAdvisor is always run before
        // lSubmitRequest.
        executeBindingsOn(lMessageAdvisor);
        executeBindingsOn(lSubmitRequest);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffff_ffffffffL;
    /* flag mapping
        flag 0 (0x1L): lSubmitRequest
        flag 1 (0x2L): lMessageAdvisor
        flag 2 (0x4L): vM
        flag 3 (0x8L): null
    flag mapping end*/
}
