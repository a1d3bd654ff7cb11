package com.valvirex.game.beans.bubble.physics;

/**
 * Board grid location.
 * 
 */
class GridPosition implements Cloneable {
  // -1 marks an unset position.
  int column = -1;
  int row = -1;

  /**
   * Constructor
   */
  public GridPosition() {

  }

  /**
   * @param row
   *          row index, valid from 0 to 24.
   * @param column
   *          column index, valid from 0 to 22 (21 on odd rows).
   */
  public GridPosition(final int row, final int column) {
    this.row = row;
    this.column = column;
  }

  /**
   * Return a new independent copy of this position.
   */
  protected GridPosition copy() {
    // Returns null if cloning fails, but this class implements Cloneable, so super.clone() does
    // not throw here. The shallow copy is independent because both fields are ints.
    GridPosition p = null;
    try {
      p = (GridPosition) super.clone();
    } catch (final CloneNotSupportedException e) {
      e.printStackTrace();
    }
    return p;
  }

  /**
   * Is this a valid position?
   */
  public boolean isValid() {
    // Rows 0..24, columns 0..22 on even rows and 0..21 on odd ones: (24, 22) passes, while
    // (25, 0), (0, 23) and (1, 22) fail.
    if ((row < 0) || (row >= 25)) {
      return false;
    }
    if (row % 2 == 0) {
      if ((column < 0) || (column >= 23)) {
        return false;
      }
    } else {
      if ((column < 0) || (column > 21)) {
        return false;
      }
    }
    return true;
  }

  @Override
  protected Object clone() {
    return this.copy();
  }
}
