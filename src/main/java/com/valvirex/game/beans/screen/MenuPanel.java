/*
 * Callbacks that a PhysicsSprite receives through setListener, covering edges, ratings, round end
 * and gold rewards.
 */
package com.valvirex.game.beans.screen;

import com.valvirex.game.beans.fort.Rating;
import com.valvirex.game.beans.fort.Side;

/**
 * 菜单面板
 */
public interface MenuPanel {

    void breakUp();

    void showEdge(Side side);

    /**
     * Shows the rating at x, y.
     */
    void showRating(Rating rating, float x, float y);

    void endRound();

    void hideEdge(Side side);

    void rewardGold();
}
