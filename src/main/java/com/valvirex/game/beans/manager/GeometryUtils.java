/*
 * Static helpers for measuring a quad, panning a camera by one step, nudging a vector and testing
 * points against rectangles.
 */
package com.valvirex.game.beans.manager;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.valvirex.game.beans.screen.Direction;
import com.valvirex.game.beans.screen.TurnDirection;

public class GeometryUtils {
	
	
	
	/**
	 * Width comes from the x values of the first two vertices and height from the y values of the
	 * second and third. At least three corners in order are needed, and fewer throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static Vector2 measureSize(Vector3...vertices){
		Vector2 resultSize = new Vector2();
		resultSize.x = Math.abs(vertices[1].x - vertices[0].x);
		resultSize.y = Math.abs(vertices[2].y - vertices[1].y);
		return resultSize;
	}
	
	
	/**
	 * Moves the camera against the named direction by one size step: LEFT translates by +size.x,
	 * so the view's content shifts left.
	 */
	public static void panCamera(Camera camera, Direction direction, Vector2 size){
		
		switch (direction) {
		case LEFT:
			camera.translate(size.x, 0, 0);
			break;
		case RIGHT:
			camera.translate(-size.x, 0, 0);
			break;
		case UP:
			camera.translate(0, -size.y, 0);
			break;
		case DOWN:
			camera.translate(0, size.y, 0);
			break;
		default:
			break;
		}
		
		// Recomputes the camera matrices so the translation shows on the next render.
		camera.update();
	}
	
	
	/**
	 * Unlike panCamera, moves the vector with the named direction: TURN_UP adds size.y, and
	 * TURN_LEFT subtracts size.x.
	 */
	public static void nudgeVector(TurnDirection direction, Vector3 vector, Vector2 size){
		switch (direction) {
		case TURN_LEFT:
			vector.x -= size.x;
			break;
		case TURN_RIGHT:
			vector.x += size.x;
			break;
		case TURN_UP:
			vector.y += size.y;
			break;
		case TURN_DOWN:
			vector.y -= size.y;
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * Edges count as inside: with source.x 0 and width 10, x of 10 returns true.
	 */
	public static boolean containsPoint(Rectangle source, float x, float y){
		if (x < source.x || x > source.x + source.width)
            return false;
        if (y < source.y || y > source.y + source.height)
            return false;
        return true;
	}
	
	/**
	 * Same inclusive test as the float overload.
	 */
	public static boolean containsPoint(Rectangle source, Vector2 point){
		if (point.x < source.x || point.x > source.x + source.width)
            return false;
        if (point.y < source.y || point.y > source.y + source.height)
            return false;
        return true;
	}
}
