/*
 * Two button identities, YES and NO, with no behaviour attached.
 */
package com.valvirex.game.beans.fort;

public enum ButtonType {
    YES, NO;
}
