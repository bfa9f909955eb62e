/*
 * Keeps the header row of a my-info block in step with a MyInfoFragment.BlockViewModel: the header
 * image, the name text, the edit button's click handler, and whether the edit button and the hello
 * text are shown. setVM and the change callbacks for the three observed fields only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and writes only the views whose mask matches. The constructor ends with invalidateAll, so
 * the first pass writes every view.
 */
package com.zenrolix.urbanactive.cityone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.binding.CustomBinding;
import com.zenrolix.urbanactive.cityone.fragments.home.MyInfoFragment;

public class LayoutMyInfoBlockHeaderBindingImpl extends LayoutMyInfoBlockHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @Nullable
    private OnClickListenerImpl mVMClickedAndroidViewViewOnClickListener;

    public LayoutMyInfoBlockHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's five tagged views into an array that the private
        // constructor reads by index: 0 is the root layout, 1 the image, and 2 to 4 the text views
        // handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutMyInfoBlockHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding can watch, matching localFieldId
        // cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Clearing the tags removes the markers the layout used to locate these views, now that
        // the views are held in fields.
        this.hello.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.myInfoEdit.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x10, a bit that every mask in executeBindings includes, so the first
        // pass reads all values even before any VM is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping any finer bits, since 0x10 alone already
                // matches every mask below.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has views to write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the variable id this layout uses for its VM. Any other id is declined with false,
        // so the caller knows the variable does not belong here.
        if (31 == variableId) {
            setVM((MyInfoFragment.BlockViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVM(@Nullable MyInfoFragment.BlockViewModel VM) {
        this.mVM = VM;
        synchronized(this) {
            // Bit 0x8 marks the VM object itself as replaced. Masks 0x18, 0x19, 0x1a and 0x1c all
            // include it, so a new VM refreshes every view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for
        // headerBg, 1 for title, 2 for editable.
        switch (localFieldId) {
            case 0 :
                return onChangeVMHeaderBg((ObservableInt) object, fieldId);
            case 1 :
                return onChangeVMTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVMEditable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMHeaderBg(ObservableInt VMHeaderBg, int fieldId) {
        // fieldId 0 means the observable's own value changed. Returning true asks the base class
        // to schedule a rebind; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMTitle(ObservableField<String> VMTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMEditable(ObservableBoolean VMEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change arriving during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            ObservableInt vMHeaderBg = null;
            ObservableField<String> vMTitle = null;
            ObservableBoolean vMEditable = null;
            MyInfoFragment.BlockViewModel vM = mVM;
            View.OnClickListener vMClickedAndroidViewViewOnClickListener = null;
            boolean vMEditableGet = false;
            String vMTitleGet = null;
            int vMEditableViewVISIBLEViewGONE = 0;
            int vMHeaderBgGet = 0;

        // 0x1f covers bits 0 to 4; if none of them is set, nothing needs to be read.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x18L) != 0) {
                    // One OnClickListenerImpl is created on first use and reused, with only its
                    // target VM swapped. With no VM the listener stays null, so the edit button
                    // loses its click handler.
                    if (vM != null) {
                        // read vM.clicked
                        vMClickedAndroidViewViewOnClickListener = (((mVMClickedAndroidViewViewOnClickListener == null) ? (mVMClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVMClickedAndroidViewViewOnClickListener).setValue(vM));
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                        if (vM != null) {
                            // read vM.headerBg
                            vMHeaderBg = vM.headerBg;
                        }
                        // updateRegistration moves slot 0 from the old headerBg observable to the
                        // new one, or to none when it is null, so later changes reach
                        // onChangeVMHeaderBg.
                        updateRegistration(0, vMHeaderBg);

                        // With no VM or no observable, the resource id stays 0 and is still passed
                        // to CustomBinding.setImageViewResource.
                        if (vMHeaderBg != null) {
                            // read vM.headerBg.get()
                            vMHeaderBgGet = vMHeaderBg.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (vM != null) {
                            // read vM.title
                            vMTitle = vM.title;
                        }
                        updateRegistration(1, vMTitle);

                        if (vMTitle != null) {
                            // read vM.title.get()
                            vMTitleGet = vMTitle.get();
                        }
                }
                // Example: editable flips to true, so onChangeVMEditable sets 0x4. Since 0x4 &
                // 0x1c is nonzero, the value is read again and hello and myInfoEdit become
                // VISIBLE; false gives GONE.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (vM != null) {
                            // read vM.editable
                            vMEditable = vM.editable;
                        }
                        updateRegistration(2, vMEditable);

                        if (vMEditable != null) {
                            // read vM.editable.get()
                            vMEditableGet = vMEditable.get();
                        }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(vMEditableGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                        // read vM.editable.get() ? View.VISIBLE : View.GONE
                        vMEditableViewVISIBLEViewGONE = vMEditableGet ? View.VISIBLE : View.GONE;
                }
        }
        // Views are written only after all reads, each under the same mask that guarded its read.
        // For example, a title-only change (0x2) matches just the 0x1a block and updates only the
        // name text.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.hello.setVisibility(vMEditableViewVISIBLEViewGONE);
            this.myInfoEdit.setVisibility(vMEditableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            CustomBinding.setImageViewResource(this.mboundView1, vMHeaderBgGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Passing null here removes any earlier listener, which is what happens when the VM is
            // cleared.
            this.myInfoEdit.setOnClickListener(vMClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            TextViewBindingAdapter.setText(this.name, vMTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Holds the VM whose clicked method receives taps; it is replaced on each rebind rather
         * than a new listener being made.
         */
        private MyInfoFragment.BlockViewModel value;
        public OnClickListenerImpl setValue(MyInfoFragment.BlockViewModel value) {
            this.value = value;
            // Returning null for a null VM lets the caller install no listener at all, instead of
            // one that would call into null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Callback.onClick_ENTER and onClick_EXIT bracket the VM call, and the finally block
            // makes the exit run even if clicked throws.
            Callback.onClick_ENTER(arg0);
            try {
                this.value.clicked(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vM.headerBg
        flag 1 (0x2L): vM.title
        flag 2 (0x4L): vM.editable
        flag 3 (0x8L): vM
        flag 4 (0x10L): null
        flag 5 (0x20L): vM.editable.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): vM.editable.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
