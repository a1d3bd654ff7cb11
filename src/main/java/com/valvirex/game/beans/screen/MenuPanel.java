package com.valvirex.game.beans.screen;

import com.valvirex.game.beans.fort.Rating;
import com.valvirex.game.beans.fort.Side;

/**
 * 菜单面板
 */
public interface MenuPanel {

    void show();

    void addListener(Side fort);

    /**
     * Shows the rating for a level together with the last and the best score.
     */
    void showAt(Rating level, float lastScore, float bestScore);

    void hide();

    void removeListener(Side managedObject);

    void close();
}
