/*
 * Keeps a bounded buffer of recent points and turns it into a strip of vertices for a trail that
 * widens toward its newer end. addPoints appends raw floats, three per point, and drops the oldest
 * when the buffer is full. update rebuilds the vertices only if points changed since the last
 * rebuild. Each point gives two vertices of five floats. The first two floats are rebuilt x and y,
 * and the third stays zero. The last two are fixed texture coordinates: u 0 or 1, and v rising
 * from 0 to nearly 1 along the trail.
 */
package com.valvirex.game.beans.manager;

import com.badlogic.gdx.math.Vector2;
import com.valvirex.game.beans.GameLayout;

public class Trail {

	  private int capacity;
	  private int size;
	  private int pointCount;
	  private float[] points;
	  private boolean dirty;
	  private float[] vertices;
	  /**
	   * Scratch vector reused for every segment in rebuild.
	   */
	  Vector2 tmpPoint = new Vector2();
	  

	  public Trail(int capacity) {
	    this.dirty = true;
	    // From here on, capacity counts floats, not points, and addPoints compares size against
	    // it.
	    this.capacity = capacity * 3;	//three floats per point
	    this.points = new float[this.capacity];
	    this.vertices = new float[capacity * 5 * 2];	//two vertices of five floats per point
	    this.size = 0;
	    // For 4 points, dv is about 0.333, giving v of 0, 0.333, 0.667 and 0.99999. For 1 point,
	    // dv is infinite, but only v = 0 is written.
	    float dv = 0.99999f / (capacity - 1);
	    float v = 0;		//v texture coordinate
	    for (int i=0;i<capacity;i++) {
	      int idx = i * 10;
	      this.vertices[idx + 3] = 0;
	      this.vertices[idx + 4] = v;	//v texture coordinate
	      this.vertices[idx + 8] = 1;
	      this.vertices[idx + 9] = v;
	      v += dv;
	    }
	  }


	  /**
	   * Shifts the buffer left by count floats, discarding the oldest values; size shrinks by
	   * count.
	   */
	  private void drop(int count) {
	    for (int i=0;i<this.points.length-count;i++) {
	      this.points[i] = this.points[i+count];
	    }
	    this.size -= count;
	  }

	  /** adjust the polyline vertices */
	  private void rebuild() {
	    // The half-width grows by dd per point toward the newest point. With 4 points, dd is
	    // trailHalfWidth/4, giving trailHalfWidth/4, trailHalfWidth/2 and 3*trailHalfWidth/4, and
	    // the last point gets a tenth of the previous value.
	    int end = this.size-3;
	    float dd = GameLayout.trailHalfWidth / (this.size / 3f);
	    float d = 0f;
	    float px = 0f;
	    float py = 0f;
	    int idx = 0;
	    int i = 0;
	    // Each segment gives a direction, and the two vertices sit at distance d on either side of
	    // point i, perpendicular to it.
	    for (; i < end; i+=3) {
	      tmpPoint.x  = this.points[i + 3] - this.points[i];
	      tmpPoint.y = this.points[i + 4] - this.points[i + 1];
	      // Vector2.angle returns degrees, while Math.sin and Math.cos need radians.
	      float ang = (float) Math.toRadians(tmpPoint.angle());
	      d += dd;
	      px = (float)Math.sin(ang) * d;
	      py = (float)Math.cos(ang) * d;
	      this.vertices[idx] = this.points[i] - px;
	      this.vertices[idx+1] = this.points[i+1] + py;
	      this.vertices[idx+5] = this.points[i] + px;
	      this.vertices[idx+6] = this.points[i+1] - py;
	      idx+=10;
	    }
	    px *= 0.1f; py *= 0.1f;
	    // After the loop, i is the newest point, which reuses the last segment's direction.
	    this.vertices[idx] = this.points[i] - px;
	    this.vertices[idx+1] = this.points[i+1] + py;
	    this.vertices[idx+5] = this.points[i] + px;
	    this.vertices[idx+6] = this.points[i+1] - py;
	    // Two vertices per point: size 12 floats is 4 points and 8 vertices.
	    this.pointCount = this.size * 2 / 3;
	  }


	  public void addPoints(float[] data) {
	    // If the new data would not fit, the oldest data.length floats are dropped first: one
	    // point into a full buffer drops exactly the oldest point.
	    if (this.size + data.length > this.capacity) {
	      this.drop(data.length);
	    }
	    for (int i=0;i<data.length;i++) {
	      this.points[this.size++] = data[i];
	    }
	    this.dirty = true;
	  }

	  /**
	   * True only on the call that rebuilt, so callers can re-upload vertices only when they
	   * changed.
	   */
	  public boolean update() {
	    boolean result = false;
	    if (this.dirty) {
	      this.rebuild();
	      this.dirty = false;
	      result = true;
	    }
	    return result;
	  }
	  
	  public float[] getVertices(){
		  return this.vertices;
	  }
	  
	  /**
	   * pointCount holds two vertices per point, so this is the number of floats in use.
	   */
	  public int getVertexCount(){
		  return this.pointCount * 5;
	  }
	  
	  /**
	   * Old floats stay in the arrays but are unused at size 0; dirty forces the next update to
	   * rebuild.
	   */
	  public void clear(){
		  this.size = 0;
		  this.pointCount = 0;
		  this.dirty = true;
	  }
	  

	  public int getPointCount(){
		  return this.pointCount;
	  }
}
