/*
 * Holds an effect's emission shape settings and reads them from a text reader after the inherited
 * fields, but only when the value is active.
 */
package com.valvirex.game.beans.effect;

import java.io.BufferedReader;
import java.io.IOException;

public class ShapeData extends LoadableValue {

	ShapeType shape = ShapeType.point;
	boolean edges;
	EllipseSide side = EllipseSide.both;
	
	public void copyFrom (ShapeData value) {
		super.copyValue(value);
		this.shape = value.shape;
		this.edges = value.edges;
		this.side = value.side;
	}
	
	@Override
	public void load (BufferedReader reader) throws IOException {
		super.load(reader);
		if (active) {
			shape = ShapeType.valueOf(ValueReader.readString(reader, "shape"));
			// Edges and side are read only for ellipse shapes. For other shapes they keep their
			// earlier values and are not reset.
			if (shape == ShapeType.ellipse) {
				edges = ValueReader.readBoolean(reader, "edges");
				side = EllipseSide.valueOf(ValueReader.readString(reader, "side"));
			}
		}
	}
}
