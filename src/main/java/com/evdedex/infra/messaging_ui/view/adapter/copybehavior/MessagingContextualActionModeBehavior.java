/*
 * Multi-select behavior driven by the adapter, which calls applyContextualActionBehavior on every
 * bind to install listeners and restore the selected look. A long click calls setSelectable(true),
 * which starts an ActionMode; the framework then calls onCreateActionMode, which inflates the menu
 * and caches the copy and more items. Each toggle passes through addSelectedItem, which syncs both
 * selection stores and then runs enableActionItemsAsRequired to pick the visible actions. Ending
 * the mode, whether by back, by copy or by emptying the selection, reaches onDestroyActionMode,
 * which clears everything. After a configuration change, setActionMode restarts the mode if ids
 * survived, and rebinding refills mSelectedItems item by item.
 */
package com.evdedex.infra.messaging_ui.view.adapter.copybehavior;

import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.messaging_ui.R;
import com.evdedex.infra.ui.view.adapter.viewholder.BaseViewHolder;
import com.evdedex.messaging.model.FileMessage;

import java.io.File;
import java.util.ArrayList;

/**
 * Multi-select mode. A long click starts an ActionMode, and later clicks toggle items. The
 * selection is kept twice: as id-to-content in mSelectedItems, and as ids in mBundledViewData,
 * which is what survives configuration changes.
 */
public class MessagingContextualActionModeBehavior extends ContextualActionBehavior implements ActionMode.Callback,
        MenuItem.OnMenuItemClickListener{


    private static final String TAG = MessagingContextualActionModeBehavior.class.getSimpleName();
    //menuItems
    private MenuItem copyItem;
    /**
     * Cached in onCreateActionMode; null until then, which is why enableActionItemsAsRequired
     * touches these only when mMode is set.
     */
    private MenuItem moreItem;
    /**
     * Keyed by item id; the value is a File for messages with a usable local path, else the
     * holder's text to copy.
     */
    private SparseArray<Object> mSelectedItems = new SparseArray<>();
    /**
     * Set in onCreateActionMode and cleared in onDestroyActionMode; non-null means the mode is on
     * screen.
     */
    private ActionMode mMode;
    /**
     * Lets setSelectable ignore repeated calls, so a second mode is never started over an active
     * one.
     */
    private boolean mIsSelectable = false;

    public MessagingContextualActionModeBehavior(ContextualItemAction contextualItemAction, ArrayList bundledViewData, boolean isFileSelected) {
        super(contextualItemAction,bundledViewData,isFileSelected);
    }

    /**
     * Reads the holder's current selected state, which callers have already set or toggled, and
     * brings both stores in line with it; for example, selecting item 7 puts 7 into mSelectedItems
     * and adds Integer 7, and clicking it again deletes both.
     */
    private void addSelectedItem(int itemId, BaseViewHolder viewHolder, FileMessage fileMessage){
        Object item;
        boolean isSelected = viewHolder.itemView.isSelected();


        if (hasFilePath(fileMessage)) {
            item = new File(fileMessage.getLocalUrl());
        } else {
            item = viewHolder.getTextToCopy();
        }
        if (isSelected) {
            // Put or overridePut
            mSelectedItems.put(itemId, item);

            //add to listToBeRetainedConfigurationChange
            if(!mBundledViewData.contains(new Integer(itemId))) {
                // Skipped if already present, so rebinding the same item during scrolling adds no
                // duplicate id; removal below passes an Integer, so it removes by value, not by
                // index.
                mBundledViewData.add(new Integer(itemId));
            }

        } else {
            //If you click again to cancel
            mSelectedItems.delete(itemId);
            //delete from listToBeRetainedConfigurationChange
            mBundledViewData.remove(new Integer(itemId));
        }
        // Runs after every change; when the last id is removed this ends the action mode.
        enableActionItemsAsRequired();
    }


    /**
     * onEvent save the data
     */
    @Override
    public ArrayList getListOfSelectedItems() {
        // Returns the live id list itself, so whatever the caller saves reflects later changes
        // too.
        return mBundledViewData;
    }

    /**
     * the  last item need to be a  select on configuration changes
     */
    @Override
    public boolean getIfFileSelectedBeforeOrientation() {
        return hasFile();
    }


    @Override
    public void setActionMode() {
        // Restarts the mode only when ids survived; an empty list leaves selection off.
        if(mBundledViewData.size() > 0){
            setSelectable(true);
        }
    }

    /**
     * If the two stores differ in size, some restored ids are not yet re-bound (say three ids
     * retained but one item visible), so their contents are unknown and the constructor flag is
     * used; otherwise true when any stored value is a File.
     */
    private boolean hasFile(){

        if(mSelectedItems.size() != mBundledViewData.size()){
            return mIsFileSelected;
        }

        if(mSelectedItems != null) {
            for (int i = 0; i < mSelectedItems.size(); i++) {
                if (mSelectedItems.get(mSelectedItems.keyAt(i)) instanceof File) {
                    return true;
                }
            }
        }
        return  false;
    }

    /**
     * Also empties the shared id list, so a finished selection is not restored later.
     */
    private void clearAll() {
        mSelectedItems.clear();
        mBundledViewData.clear();
        setSelectable(false);
    }

    private boolean isSelected(int itemId) {
        return (mSelectedItems.get(itemId) != null);
    }

    /**
     * The flag is set before startActionMode because onCreateActionMode checks isSelectable.
     * Finishing the mode leads to onDestroyActionMode, clearAll and a second setSelectable(false),
     * which returns at the equality check.
     */
    private void setSelectable(boolean isSelectable){
        if(mIsSelectable == isSelectable) {
            return;
        }

        mIsSelectable = isSelectable;
        if (isSelectable) {
            mActivityProvider.getActivity().startActionMode(this);
        } else if (mMode != null) {
            mMode.finish();
        }
        LPMobileLog.d(TAG, "set Selectable : " +  isSelectable);
    }

    @Override
    public boolean isSelectable(){
        return  mIsSelectable;
    }

    /**
     * Installs the handler on the holder directly; getOnClickListener below returns the same
     * behavior for the caller to attach.
     */
    public void setOnClickListener(final int itemId, final BaseViewHolder viewHolder , final FileMessage fileMessage) {
        viewHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClick(itemId, viewHolder, fileMessage);
            }
        });
    }

    @Override
    public View.OnClickListener getOnClickListener(final int itemId, final BaseViewHolder viewHolder , final FileMessage fileMessage) {
        return  new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClick(itemId ,viewHolder,fileMessage);
            }
        };
    }

    /**
     * Clicks act only while the mode is active; a file without a usable path is ignored. The
     * view's selected state is flipped first because addSelectedItem reads it.
     */
    private void onViewClick(final int itemId, final BaseViewHolder viewHolder , final FileMessage fileMessage) {
        if (isSelectable()) {
            if (isFile(fileMessage) && !hasFilePath(fileMessage)) {
                return;
            }
            viewHolder.itemView.setSelected(!viewHolder.itemView.isSelected());
            addSelectedItem(itemId, viewHolder, fileMessage);
        }
    }

    public void setOnLongClickListener(final int itemId, final BaseViewHolder viewHolder, final FileMessage fileMessage) {
        viewHolder.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
               return onViewLongClick(itemId, viewHolder, fileMessage);
            }
        });
    }

    @Override
    public View.OnLongClickListener getOnLongClickListener(final int itemId, final BaseViewHolder viewHolder, final FileMessage fileMessage) {
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return onViewLongClick(itemId, viewHolder, fileMessage);
            }
        };
    }

    /**
     * The first long click starts the mode, selects the item and consumes the event; while the
     * mode is active, long clicks are left unconsumed and select nothing.
     */
    private boolean onViewLongClick(final int itemId, final BaseViewHolder viewHolder, FileMessage fileMessage) {
        if (!isSelectable()){
                if (isFile(fileMessage) && !hasFilePath(fileMessage)) {
                    return false;
                }
                setSelectable(true);
                viewHolder.itemView.setSelected(true);
                addSelectedItem(itemId, viewHolder, fileMessage);
                return true;
            }

            return false;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Turns off long-click on a holder leaving the screen.
        holder.itemView.setLongClickable(false);
    }

    /**
     * When retained ids exist and this id is one of them, it is re-added so mSelectedItems refills
     * as items scroll in; for example, with ids [3, 5] kept, binding 5 marks it selected, while
     * binding 4 refreshes the menu and shows 4 as unselected.
     */
    public void setSelected(int itemId, BaseViewHolder viewHolder,FileMessage fileMessage) {
        //data aulready exists on configuration change - no need to  perform
        if(mBundledViewData!= null && mBundledViewData.size() != 0){
            //upon scrolling
            if(mBundledViewData.contains( new Integer(itemId))){
                viewHolder.itemView.setSelected(true);
                addSelectedItem(itemId, viewHolder, fileMessage);
                return;
            }
            //retain the menu
            enableActionItemsAsRequired();
        }
        viewHolder.itemView.setSelected(isSelected(itemId));
    }

    @Override
    public void applyContextualActionBehavior(final int itemId, final BaseViewHolder viewHolder , final FileMessage fileMessage) {
        // Listeners go on first, then the selected state is restored, which may add the item back
        // into the selection.
        setOnLongClickListener(itemId, viewHolder, fileMessage);
        setOnClickListener(itemId, viewHolder, fileMessage);
        setSelected(itemId, viewHolder, fileMessage);
    }

    /**
     * Builds the menu only when selectable. It stores the mode, tells the menu callback, caches
     * the copy and more items, and registers this object as the click listener for share and save
     * in the More submenu.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        boolean result = false;
        if (isSelectable()) {
            this.mMode = mode;
            mMenuCallback.onMenuOpen();
            mActivityProvider.getActivity().getMenuInflater().inflate(R.menu.lpmessaging_ui_action_mode_item_menu, menu);
            copyItem = menu.findItem(R.id.action_mode_menu_copy);
            moreItem = menu.findItem(R.id.action_mode_menu_more);
            moreItem.getSubMenu().findItem(R.id.action_mode_more_menu_share).setOnMenuItemClickListener(this);
            moreItem.getSubMenu().findItem(R.id.action_mode_more_menu_save).setOnMenuItemClickListener(this);
            result = true;
        }
        return result;
    }

    /**
     * Filters out items in the menu that can't be applied to the current number of selected items.
     */
    private void enableActionItemsAsRequired() {

        // Visibility by selection: none ends the mode; one file shows only More (share, save); one
        // text shows only Copy; several including a file show neither; several texts show only
        // Copy.
        if (mMode != null) {
            if (mBundledViewData.size() == 0 ) {
                setSelectable(false);
            } else if (mBundledViewData.size() == 1) {
                if (hasFile()) {
                    copyItem.setVisible(false);
                    moreItem.setVisible(true);
                } else {
                    copyItem.setVisible(true);
                    moreItem.setVisible(false);
                }
            } else {
                if (hasFile()) {
                    copyItem.setVisible(false);
                    moreItem.setVisible(false);
                } else {
                    copyItem.setVisible(true);
                    moreItem.setVisible(false);
                }
            }
        }
    }

    /**
     * Copy joins the selection, hands it to the clipboard action and finishes the mode, which
     * clears the selection. More is consumed here, and its submenu entries arrive through
     * onMenuItemClick.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        //don't support copying multiple file paths to the clipboard
        if(item.getItemId() == R.id.action_mode_menu_copy){
            String textToSaveAsClipboard = getSelectionTextToCopy();
            mContextualItemAction.PerformCopyTextToClipboard(textToSaveAsClipboard);
            mode.finish();
            return true;

        }else if(item.getItemId() == R.id.action_mode_menu_more){
            return true;
        }
        return false;
    }


    /**
     * Values are joined in SparseArray key order, that is by ascending item id, and separated by
     * newlines with none trailing; for example {2:"hi", 9:"yo"} gives "hi\nyo". Each value is
     * appended through toString.
     */
    public String getSelectionTextToCopy() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mSelectedItems.size(); i++) {
            LPMobileLog.d(TAG, "mSelectedPositions.keyAt(i) = " + mSelectedItems.keyAt(i));
            stringBuilder.append(mSelectedItems.get(mSelectedItems.keyAt(i)));
            if (i < mSelectedItems.size() - 1) {
                stringBuilder.append('\n');
            }
        }
        return stringBuilder.toString();
    }


    // Called when the user exits the action mode
    @Override
    public void onDestroyActionMode(ActionMode mode) {

       //take care of case where back button is pressed
        clearAll();
        // Tells the callback the menu closed after the selection is cleared; dropping mMode stops
        // later menu updates.
        mMenuCallback.onMenuClose();
        mMode = null;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed.
        return false;
    }

    /**
     * Takes the first stored value as the file, since More is shown only for a single selection
     * counted as a file. Share and save pass its path to the action performer, and other ids fall
     * back to the base.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        // get the selected file from the contextual menu bar
        File selectedFile = (File) mSelectedItems.get(mSelectedItems.keyAt(0));
        if (selectedFile != null) {
            if (menuItem.getItemId() == R.id.action_mode_more_menu_share) {
                // share file
                mContextualItemAction.performFileAction(selectedFile.getPath(), ContextualItemAction.Action.SHARE);
                return true;
            } else if (menuItem.getItemId() == R.id.action_mode_more_menu_save) {
                // save file
                mContextualItemAction.performSaveFile(selectedFile.getPath());
                return true;
            }
        }
        return super.onMenuItemClick(menuItem);
    }
}
