/*
 * Stand-in for cocos2d-x's activity (the engine is not rebuilt): a plain Activity, so the game's
 * own activity runs its Android side.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
