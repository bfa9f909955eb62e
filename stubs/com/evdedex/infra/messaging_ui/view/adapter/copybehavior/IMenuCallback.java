// Stand-in for the EvdeDex messaging SDK's listener for the contextual menu opening and closing.
package com.evdedex.infra.messaging_ui.view.adapter.copybehavior;

public interface IMenuCallback {

    void onMenuOpen();

    void onMenuClose();
}
