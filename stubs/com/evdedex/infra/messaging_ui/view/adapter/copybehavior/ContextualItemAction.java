// Stand-in for the EvdeDex messaging SDK's copy/share/save actions on conversation items.
package com.evdedex.infra.messaging_ui.view.adapter.copybehavior;

public interface ContextualItemAction {

    enum Action {
        SHARE
    }

    void PerformCopyTextToClipboard(String text);

    void performFileAction(String filePath, Action action);

    void performSaveFile(String filePath);
}
