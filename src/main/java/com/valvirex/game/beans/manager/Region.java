package com.valvirex.game.beans.manager;

public class Region implements Cloneable{

	public float scaleX;
	
	public float offsetY;
	
	public float tileX;
	
	public float tileY;
	
	public float width;
	
	public float height;
	
	
	
	/**
	 * Shallow clone. All fields are floats, so the copy is independent. Returns null only if
	 * cloning fails.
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
