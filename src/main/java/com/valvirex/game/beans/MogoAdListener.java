/*
 * Ad listener for MainActivity that acts only on ad clicks, granting delayed gold at most once per
 * 30 seconds; the other callbacks are empty or return fixed values.
 */
package com.valvirex.game.beans;

import android.view.ViewGroup;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.controller.listener.AdsMogoListener;

class MogoAdListener implements AdsMogoListener {

    MogoAdListener(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;

    @Override
    public void onCloseMogoDialog() {
    }

    @Override
    public boolean onCloseAd() {
        return false;
    }

    @Override
    public void onClickAd(String arg0) {
        long time = System.currentTimeMillis();
        // The window is measured from the last rewarded click, kept on the activity: clicks at 0 s
        // and 20 s reward once, and a click at 31 s rewards again.
        if (time - activity.lastTimestamp > 30*1000) {
            GameStats.addGoldDelayed(8, 5f);
            activity.lastTimestamp = time;
        }
    }

    @Override
    public void onRequestAd(String arg0) {
    }

    @Override
    public void onReceiveAd(ViewGroup arg0, String arg1) {
    }

    @Override
    public void onFailedReceiveAd() {
    }

    @Override
    public Class getCustomEvemtPlatformAdapterClass(AdsMogoCustomEventPlatformEnum arg0) {
        return null;
    }

    @Override
    public void onRealClickAd() {
    }

}
