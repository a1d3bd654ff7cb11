package com.valvirex.game.beans.manager;

public class RegionScaler {

	/**
	 * Stretches the size on each axis separately, and refWidth and refHeight stay unchanged. y is
	 * flipped to the opposite edge: refHeight 100, y 20 and desired height 50 give 40.
	 */
	public static void fitScale(float desiredWidth, float desiredHeight, Region region){
		
		float scaleX = desiredWidth / region.refWidth;
		float scaleY = desiredHeight / region.refHeight;
		
		region.x *= scaleX;
		region.y = (region.refHeight - region.y) * scaleY;
		region.width *= scaleX;
		region.height *= scaleY;
	}
	
	
	
	public static void fillScale(float desiredWidth, float desiredHeight, Region region){
		float scaleX = desiredWidth / region.refWidth;
		float scaleY = desiredHeight / region.refHeight;
		
		region.x *= scaleX;
		region.y = (region.refHeight - region.y) * scaleY;
		
		
		// Applies the smaller factor to both axes to keep the aspect ratio.
		if(scaleX >= scaleY){
			region.width *= scaleY;
			region.height *= scaleY;
		}else{
			region.width *= scaleX;
			region.height *= scaleX;
		}
	}
	
}
