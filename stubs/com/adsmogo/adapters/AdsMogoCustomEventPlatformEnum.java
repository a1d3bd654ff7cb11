/*
 * Stand-in for the AdsMogo ad SDK (not served anywhere): the custom ad platforms, of which the
 * game uses none.
 */
package com.adsmogo.adapters;

public enum AdsMogoCustomEventPlatformEnum {
}
