/*
 * Loads a level layout from an internal text file and turns each entry into a GridBall with its
 * row, column and kind.
 */
package com.valvirex.game.beans.bubble.physics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

public class CheckLoader {
    public static Array loadCheck(int checkId) {
        // For example, id 3 resolves to data/check/3.dat among the internal files.
        FileHandle handle = Gdx.files.internal("data/check/" + checkId + ".dat");
        return parseCheck(handle);
    }

    public static Array parseCheck(FileHandle handle) {
        String content = handle.readString();
        // Entries have the form row:column:KIND separated by #, and newlines are dropped first;
        // "0:1:C2#1:1:B0" gives two balls.
        String[] entries = content.trim().replaceAll("\n", "").split("#");
        if(entries != null && entries.length > 0) {
            // An unordered libGDX Array, so later removals may reorder entries.
            Array balls = new Array(false, entries.length);

            for(int i = 0; i < entries.length; ++i) {
                String[] parts = entries[i].split(":");
                // A malformed number throws NumberFormatException, an unknown kind name throws
                // IllegalArgumentException from valueOf, and an entry with fewer than three parts
                // throws ArrayIndexOutOfBoundsException.
                int row = Integer.parseInt(parts[0]);
                int column = Integer.parseInt(parts[1]);
                String kindName = parts[2];
                BallKind kind = BallKind.valueOf(kindName);
                GridBall gridBall = new GridBall(row, column, kind);
                balls.add(gridBall);
            }

            return balls;
        } else {
            return null;
        }
    }
}
