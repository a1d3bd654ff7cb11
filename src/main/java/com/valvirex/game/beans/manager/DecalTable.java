/*
 * Reads data/logic/decal.os into a map from name to Region. After newlines are removed, records
 * are split on commas. Each record has seven #-separated fields: x, y, width, height, refWidth,
 * refHeight, then the name.
 */
package com.valvirex.game.beans.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.util.HashMap;

class DecalTable {

	static HashMap decals;
	
	public static void load(){
		decals = new HashMap();
		FileHandle file = Gdx.files.internal("data/logic/decal.os");
		String data = file.readString().trim();
		parse(data);
	}
	
	
	public static void parse(String data){
		
		data = data.replaceAll("\n", "");
		String[] lines = data.split(",");
		Region region;
		
		for(int index = 0; index < lines.length; index++){
			region = new Region();
			String[] fields = lines[index].split("#");
			
			// A record with fewer than seven fields, or with a non-integer number, throws and
			// stops the parse. "10#20#30#40#480#800#btn" stores region btn at 10,20 sized 30 by
			// 40.
			region.x = Integer.valueOf(fields[0]);
			region.y = Integer.valueOf(fields[1]);
			region.width = Integer.valueOf(fields[2]);
			region.height = Integer.valueOf(fields[3]);
			region.refWidth = Integer.valueOf(fields[4]);
			region.refHeight = Integer.valueOf(fields[5]);
			
			// A repeated name overwrites the earlier region.
			decals.put(fields[6], region);
		}
		
	}
}
