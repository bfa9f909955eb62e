/*
 * Single-item behavior that uses the platform's floating context menu instead of selection. On
 * each bind, applyListeners installs a context-menu listener; when the menu opens, it inflates
 * copy, share and save entries and shows the ones that fit the message. Text messages offer copy,
 * and files with a usable local path offer share and save, each entry served by a
 * MyOnMenuItemClickListener built for that item. No selection state is kept, so the selection
 * methods return false or null, or do nothing.
 */
package com.evdedex.infra.messaging_ui.view.adapter.copybehavior;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.messaging_ui.R;
import com.evdedex.infra.ui.view.adapter.viewholder.BaseViewHolder;
import com.evdedex.messaging.model.FileMessage;

import java.util.ArrayList;

public class MessagingContextualSimpleMenuBehavior extends ContextualActionBehavior {


    public MessagingContextualSimpleMenuBehavior(ContextualItemAction contextualItemAction, ArrayList bundledViewData, boolean isFileSelected) {
        super(contextualItemAction,bundledViewData, isFileSelected);
    }

    @Override
    public void applyContextualActionBehavior(int itemId, BaseViewHolder viewHolder , FileMessage fileMessage) {
        // Item id is unused; only the context menu listener is installed.
        applyListeners(viewHolder, fileMessage);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

    }

    @Override
    public View.OnClickListener getOnClickListener(final int itemId, final BaseViewHolder viewHolder, final FileMessage fileMessage) {
        // No click handling in this mode.
        return null;
    }

    @Override
    public View.OnLongClickListener getOnLongClickListener(final int itemId, final BaseViewHolder viewHolder, final FileMessage fileMessage) {
        // The long press is left unconsumed so the view's context menu can open.
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                //False means the contextual menu will be open
                return false;
            }
        };
    }

    @Override
    public boolean getIfFileSelectedBeforeOrientation() {
        return false;
    }

    @Override
    public ArrayList getListOfSelectedItems() {
        // Returns null rather than an empty list, since nothing is retained.
        return null;
    }
    @Override
    public void setActionMode(){}

    /**
     * Replaces the listener on each bind. Nothing is added if no activity provider is set. A file
     * without a usable path gets the inflated menu with its visibility left as the resource sets
     * it. For example, a text message shows copy and hides share and save.
     */
    void applyListeners(final BaseViewHolder viewHolder, final FileMessage fileMessage) {
        viewHolder.itemView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                if (mActivityProvider != null) {
                    mActivityProvider.getActivity().getMenuInflater().inflate(R.menu.lpmessaging_ui_item_copy_menu, menu);
                        if (isFile(fileMessage)) {
                            if (hasFilePath(fileMessage)) {
                                menu.findItem(R.id.context_menu_share)
                                        .setVisible(true)
                                        .setOnMenuItemClickListener(
                                                new MyOnMenuItemClickListener(viewHolder, fileMessage.getLocalUrl()));

                                menu.findItem(R.id.context_menu_save)
                                        .setVisible(true)
                                        .setOnMenuItemClickListener(
                                                new MyOnMenuItemClickListener(viewHolder, fileMessage.getLocalUrl()));

                                menu.findItem(R.id.context_menu_copy).setVisible(false);
                            }
                        } else {
                            menu.findItem(R.id.context_menu_copy)
                                    .setOnMenuItemClickListener(
                                            new MyOnMenuItemClickListener(viewHolder, viewHolder.getTextToCopy()));
                            menu.findItem(R.id.context_menu_copy).setVisible(true);
                            menu.findItem(R.id.context_menu_share).setVisible(false);
                            menu.findItem(R.id.context_menu_save).setVisible(false);
                        }
                }
            }
        });
    }



    @Override
    public boolean isSelectable(){
        return  false;
    }

    /**
     * One instance per menu entry. The string holds a local path for share and save, or copy text
     * for copy. Copy reads fresh text from the holder and ignores the field.
     */
    private class MyOnMenuItemClickListener implements  MenuItem.OnMenuItemClickListener {

        private String filePath;
        private BaseViewHolder viewHolder;

        MyOnMenuItemClickListener(BaseViewHolder viewHolder, String pathOrText) {
            this.viewHolder = viewHolder;
            this.filePath = pathOrText;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {

            // handle clipboard copy
            if (item.getItemId() == R.id.context_menu_copy) {
                mContextualItemAction.PerformCopyTextToClipboard(viewHolder.getTextToCopy());
                return true;
            } else if (item.getItemId() == R.id.context_menu_share) {
                // handle share
                mContextualItemAction.performFileAction(filePath, ContextualItemAction.Action.SHARE);
                return true;
            } else if (item.getItemId() == R.id.context_menu_save) {
                // save file
                mContextualItemAction.performSaveFile(filePath);
                return true;
            }
            return false;
        }
    }

}
