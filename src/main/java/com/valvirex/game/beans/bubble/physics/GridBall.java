/*
 * Board data for one ball: its grid row and column, its kind, and a back-reference to the Ball
 * built for it. Static tables give each kind a Color and an RGB triple. getPoints turns the kind
 * into the bit set that Ball stores as flags.
 */
package com.valvirex.game.beans.bubble.physics;

import com.badlogic.gdx.graphics.Color;

public class GridBall {
    /**
     * Ten colours in a fixed order: C0 to C7 at indexes 0 to 7, B0 at 8 and B1 at 9.
     */
    private static Color[] colors = new Color[10];
    /**
     * RGB copies of colors with the same indexing, filled by the static block.
     */
    private static float[][] colorValues;

    /**
     * BallFactory sets row and column to -1 for balls that are not placed on the grid.
     */
    int row;
    int column;
    public BallKind kind;
    /**
     * Set by the Ball constructor.
     */
    Ball ball;

    public GridBall(int row, int column, BallKind kind) {
        this.row = row;
        this.column = column;
        this.kind = kind;
    }
    /**
     * Any kind not listed, such as N or S0, returns null, and a null kind makes the switch throw
     * NullPointerException.
     */
    public static float[] getColorValues(BallKind kind) {
        float[] values = null;
        switch(kind) {
            case C0:
                values = colorValues[0];
                break;
            case C1:
                values = colorValues[1];
                break;
            case C2:
                values = colorValues[2];
                break;
            case C3:
                values = colorValues[3];
                break;
            case C4:
                values = colorValues[4];
                break;
            case C5:
                values = colorValues[5];
                break;
            case C6:
                values = colorValues[6];
                break;
            case C7:
                values = colorValues[7];
                break;
            case B0:
                values = colorValues[8];
                break;
            case B1:
                values = colorValues[9];
        }

        return values;
    }

    /**
     * Returns the shared Color object itself, so changing it changes the colour for every caller.
     */
    public static Color getColor(BallKind kind) {
        Color color = null;
        switch(kind) {
            case C0:
                color = colors[0];
                break;
            case C1:
                color = colors[1];
                break;
            case C2:
                color = colors[2];
                break;
            case C3:
                color = colors[3];
                break;
            case C4:
                color = colors[4];
                break;
            case C5:
                color = colors[5];
                break;
            case C6:
                color = colors[6];
                break;
            case C7:
                color = colors[7];
                break;
            case B0:
                color = colors[8];
                break;
            case B1:
                color = colors[9];
        }

        return color;
    }

    /**
     * Used as flags: 7 sets bits 1, 2 and 4, 3 sets bits 1 and 2, and 1 sets only bit 1; any other
     * kind gives 0.
     */
    public int getPoints() {
        int points = 0;
        switch(this.kind) {
            case C0:
            case C1:
            case C2:
            case C3:
            case C4:
            case C5:
            case C6:
            case C7:
                points = 7;
                break;
            case B0:
                points = 3;
                break;
            case B1:
                points = 1;
        }

        return points;
    }

    static {
        colors[0] = new Color(0.70980394F, 0.09803922F, 0.5882353F, 1.0F);
        colors[1] = new Color(0.7764706F, 0.14509805F, 0.11764706F, 1.0F);
        colors[2] = new Color(0.26666668F, 0.64705884F, 0.99215686F, 1.0F);
        colors[3] = new Color(0.88235295F, 0.9372549F, 0.2901961F, 1.0F);
        colors[4] = new Color(0.30588236F, 0.99215686F, 0.41960785F, 1.0F);
        colors[5] = new Color(0.9764706F, 0.9764706F, 0.9764706F, 1.0F);
        colors[6] = new Color(0.36862746F, 1.0F, 0.9490196F, 1.0F);
        colors[7] = new Color(1.0F, 0.69411767F, 0.36862746F, 1.0F);
        colors[8] = new Color(0.99607843F, 0.7411765F, 0.18039216F, 1.0F);
        colors[9] = new Color(0.85490197F, 0.9764706F, 0.2F, 1.0F);
        // Must run after colors is filled; each entry keeps r, g and b and drops alpha.
        GridBall.colorValues = new float[10][];

        for(int i = 0; i < GridBall.colorValues.length; ++i) {
            GridBall.colorValues[i] = new float[]{GridBall.colors[i].r, GridBall.colors[i].g, GridBall.colors[i].b};
        }

    }
}
