/*
 * Abstract base for the per-message contextual behaviors of a RecyclerView adapter. Subclasses
 * attach click and long-click handling to each bound view holder and decide which copy, share or
 * save actions a message offers. The base holds the state they share: the action performer, the
 * list of selected ids kept across configuration changes, the file-selected flag, and the activity
 * provider and menu callback given through setters. The action-mode subclass calls the activity
 * provider and menu callback without null checks, so both must be set before selection starts. Two
 * helpers sort a FileMessage into text, file, or file with a usable local path.
 */
package com.evdedex.infra.messaging_ui.view.adapter.copybehavior;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.ui.view.adapter.viewholder.BaseViewHolder;
import com.evdedex.messaging.model.FileMessage;

import java.util.ArrayList;

//MessagingContextualSimpleMenuBehavior, MessagingContextualActionModeBehavior
public abstract class ContextualActionBehavior implements MenuItem.OnMenuItemClickListener {

    protected IActivityProvider mActivityProvider;
    // Listener for Menu Items state change
    protected IMenuCallback mMenuCallback;
    protected ContextualItemAction mContextualItemAction;
    //holds the selected data
    protected ArrayList mBundledViewData;
    /**
     * Flag given at construction; the action-mode subclass reports it instead of inspecting items
     * while the restored selection is only partly re-bound.
     */
    protected boolean mIsFileSelected;


    /**
     * A null list becomes an empty one so subclasses can call size and contains freely; a non-null
     * list is kept by reference, so later changes here show in the caller's list.
     */
    ContextualActionBehavior(ContextualItemAction contextualItemAction, ArrayList<Integer> bundledViewData, boolean isFileSelected) {
        mContextualItemAction = contextualItemAction;
        mIsFileSelected = isFileSelected;
        if (bundledViewData != null) {
            mBundledViewData = bundledViewData;
        } else {
            mBundledViewData = new ArrayList<>();
        }
    }

    /**
     * Apply relevant behavior
     *
     * @param itemId
     * @param viewHolder
     */
    public abstract void applyContextualActionBehavior(int itemId, BaseViewHolder viewHolder, FileMessage fileMessage);

    public abstract void onViewRecycled(RecyclerView.ViewHolder holder);

    public abstract void setActionMode();

    public abstract boolean getIfFileSelectedBeforeOrientation();

    public abstract ArrayList getListOfSelectedItems();

    public abstract View.OnClickListener getOnClickListener(int itemId, BaseViewHolder viewHolder, FileMessage fileMessage);

    public abstract View.OnLongClickListener getOnLongClickListener(int itemId, BaseViewHolder viewHolder, FileMessage fileMessage);

    /**
     * Default false; only the action-mode subclass returns true, and only while its mode is
     * active.
     */
    public boolean isSelectable() {
        return false;
    }

    /**
     * Returning false leaves the click unconsumed; the action-mode subclass falls back to this for
     * ids it does not handle.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return false;
    }

    // Sets Activity provider
    public void setActivityProvider(IActivityProvider activityProvider) {
        mActivityProvider = activityProvider;
    }

    // Sets listener for menu state
    public void setMenuStateListener(IMenuCallback callback) {
        mMenuCallback = callback;
    }

    /**
     * True only for a non-null message with a non-empty file type and local URL, where the URL
     * does not contain "VOICE"; for example, a typed file whose local URL is empty gives false, so
     * nothing can be shared or saved.
     */
    protected boolean hasFilePath(FileMessage fileMessage){
        return fileMessage != null &&
                !TextUtils.isEmpty(fileMessage.getFileType()) &&
                !TextUtils.isEmpty(fileMessage.getLocalUrl()) &&
                !fileMessage.getLocalUrl().contains("VOICE");
    }

    /**
     * Any non-empty file type counts as a file, even without a local path; callers pair it with
     * hasFilePath to skip such items.
     */
    protected boolean isFile(FileMessage fileMessage){
        return fileMessage != null && !TextUtils.isEmpty(fileMessage.getFileType());
    }

    public ContextualItemAction getContextualItemAction() {
        return mContextualItemAction;
    }
}
