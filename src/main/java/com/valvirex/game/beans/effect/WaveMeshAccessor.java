package com.valvirex.game.beans.effect;

import aurelienribon.tweenengine.TweenAccessor;

public class WaveMeshAccessor implements TweenAccessor<WaveMesh> {

    /**
     * @param target 填充的对象
     * @param tweenType 补间类型
     * @param returnValues 与tweenType项对应的返回值
     * @return 填充项的个数
     */
	@Override
    public int getValues(WaveMesh target, int tweenType, float[] returnValues) {
        // Returns 1 for every type; only type 0 writes time into slot 0.
        switch (tweenType) {
        case 0:
        	returnValues[0] = target.time;
            break;
        }
        return 1;
    }

	/**
	 * @param target 目标对象
	 * @param tweenType 补间类型
	 * @param newValues 与tweenType项对应的数值
	 */
	@Override
    public void setValues(WaveMesh target, int tweenType, float[] newValues) {
        switch (tweenType) {
        	// Goes through setTime so the mesh is marked dirty.
        	case 0:	target.setTime(newValues[0]);	break;
        }
    }
}
