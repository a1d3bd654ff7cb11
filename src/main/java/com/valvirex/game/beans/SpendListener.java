/*
 * Callbacks ItemSpender fires after a spend attempt: success per item, or not enough gold.
 */
package com.valvirex.game.beans;

public interface SpendListener {

    public void onNotEnough();

    public void onEnergySpent();
    
    public void onGoldSpent();

}
