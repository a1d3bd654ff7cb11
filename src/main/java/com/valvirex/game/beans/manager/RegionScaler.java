package com.valvirex.game.beans.manager;

public class RegionScaler {

	/**
	 * Stretches tiles on each axis separately, and width and height stay unchanged. offsetY is
	 * flipped to the opposite edge: height 100, offsetY 20 and desired height 50 give 40.
	 */
	public static void fitScale(float desiredWidth, float desiredHeight, Region region){
		
		float scaleX = desiredWidth / region.width;
		float scaleY = desiredHeight / region.height;
		
		region.scaleX *= scaleX;
		region.offsetY = (region.height - region.offsetY) * scaleY;
		region.tileX *= scaleX;
		region.tileY *= scaleY;
	}
	
	
	
	public static void fillScale(float desiredWidth, float desiredHeight, Region region){
		float scaleX = desiredWidth / region.width;
		float scaleY = desiredHeight / region.height;
		
		region.scaleX *= scaleX;
		region.offsetY = (region.height - region.offsetY) * scaleY;
		
		
		// Applies the smaller factor to both axes to keep the tile aspect ratio.
		if(scaleX >= scaleY){
			region.tileX *= scaleY;
			region.tileY *= scaleY;
		}else{
			region.tileX *= scaleX;
			region.tileY *= scaleX;
		}
	}
	
}
