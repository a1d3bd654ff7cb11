/*
 * Clears the main menu's helpShowing flag when the help panel reports the HIDE state; it reaches
 * the screen through the owning help button listener.
 */
package com.valvirex.game.beans.screen;

import com.valvirex.game.beans.fort.PanelState;
import com.valvirex.game.beans.fort.StateListener;

class HelpDialogListener implements StateListener {
    final HelpButtonListener parent;

    HelpDialogListener(HelpButtonListener helpButtonListener) {
        this.parent = helpButtonListener;
    }

    @Override
    public void onStateChanged(PanelState state) {
        if(state == PanelState.HIDE){
            parent.screen.helpShowing = false;
        }
    }
}
