package com.valvirex.game.beans;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
