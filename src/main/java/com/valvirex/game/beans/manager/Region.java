/*
 * Rectangle from the decal table, with refWidth and refHeight giving the reference size that
 * RegionScaler measures against.
 */
package com.valvirex.game.beans.manager;

public class Region implements Cloneable{

	public float x;
	
	public float y;
	
	public float width;
	
	public float height;
	
	public float refWidth;
	
	public float refHeight;
	
	
	
	/**
	 * Shallow clone of the six floats. The class implements Cloneable, so the catch branch is not
	 * reached.
	 */
	protected Region copy(){
		try {
			return (Region) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	protected Object clone() {
		return copy();
	}
}
