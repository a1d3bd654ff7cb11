/*
 * Static purchase helper: each method spends scale gold only when GameStats holds at least that
 * much, grants the item, then notifies the one shared listener, which setListener replaces.
 */
package com.valvirex.game.beans;

public class ItemSpender {
    
    private static SpendListener listener;
    
    public static void spendEnergy(int scale) {
        if (GameStats.getGold() >= scale) {
            // Energy is granted at five per gold: scale 3 adds 15 boom for 3 gold.
            GameStats.addBoom(scale*5);
            GameStats.spendGold(scale);
            if (listener != null) listener.onEnergySpent();
        } else {
            if (listener != null) listener.onNotEnough();
        }
    }
    
    public static void setListener(SpendListener listener) {
        ItemSpender.listener = listener;
    }

    public static void spendGold(int scale) {
        if (GameStats.getGold() >= scale) {
            GameStats.addCutter(scale);
            GameStats.spendGold(scale);
            if (listener != null) listener.onGoldSpent();
        } else {
            if (listener != null) listener.onNotEnough();
        }
    }
    
}
