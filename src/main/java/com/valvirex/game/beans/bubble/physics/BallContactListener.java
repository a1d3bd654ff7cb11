/*
 * Decides, for each Box2D contact on the board, whether a bullet bounces, passes through or is
 * queued for removal, and plays the matching sounds and HUD edge hints. Fixtures are told apart by
 * their FixtureData type and by identity against the board's four wall fixtures. A bullet's hit
 * flag is set in endContact and read in the other callbacks. Its hits counter grows in
 * beginContact and is read in preSolve. Removals are queued as PendingHit objects in
 * board.bodiesToRemove, because Box2D does not allow bodies to be destroyed inside a contact
 * callback.
 */
package com.valvirex.game.beans.bubble.physics;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.valvirex.game.beans.fort.Side;
import com.valvirex.game.beans.manager.SoundManager;

class BallContactListener implements ContactListener {
    final BubbleBoard board;

    BallContactListener(BubbleBoard board) {
        this.board = board;
    }

    @Override
    public void beginContact(Contact contact) {
        Fixture fixtureA = contact.getFixtureA();
        Fixture fixtureB = contact.getFixtureB();
        FixtureData dataB = (FixtureData) fixtureB.getUserData();
        // A bullet that has not yet left an edge passes through the bottom wall; the wall is only
        // checked as fixture A here.
        if (fixtureA == board.wallBottom && FixtureData.isType(fixtureB, FixtureType.BULLET) && !dataB.hit) {
            contact.setEnabled(false);
        } else if (FixtureData.isType(fixtureA, FixtureType.EDGE)) {
            if (dataB.getType() == FixtureType.BULLET) {
                // B1 bullets are queued with no cell, so their PendingHit keeps row and column at
                // -1.
                if (dataB.getBall().data.kind == BallKind.B1) {
                    PendingHit pendingHit = new PendingHit(board, fixtureB);
                    board.bodiesToRemove.add(pendingHit);
                } else if (++dataB.getBall().hits > 7) {
                    contact.setEnabled(false);
                    dataB.getBall().data.kind = BallKind.B1;
                    PendingHit pendingHit = new PendingHit(board, fixtureB);
                    board.bodiesToRemove.add(pendingHit);
                } else if ((dataB.getBall().flags & 1) != 0) {
                    SoundManager.playCollisionEdgeSound();
                    if (fixtureA == board.wallRight) {
                        board.hud.showEdge(Side.RIGHT);
                    } else if (fixtureA == board.wallLeft) {
                        board.hud.showEdge(Side.LEFT);
                    } else if (fixtureA == board.wallTop) {
                        board.hud.showEdge(Side.TOP);
                    } else if (fixtureA == board.wallBottom) {
                        board.hud.showEdge(Side.BOTTOM);
                    }
                }
            }
        } else {
            SoundManager.playCollisionImmediately();
        }
    }

    @Override
    public void endContact(Contact contact) {
        Fixture fixtureA = contact.getFixtureA();
        if (FixtureData.isType(fixtureA, FixtureType.EDGE)) {
            Fixture fixtureB = contact.getFixtureB();
            if (FixtureData.isType(fixtureB, FixtureType.BULLET)) {
                FixtureData dataB = (FixtureData) fixtureB.getUserData();
                // Once this is set, beginContact and preSolve stop letting this bullet through the
                // bottom wall.
                dataB.hit = true;
            }
        }
    }

    /**
     * Box2D calls this before each solver step for touching contacts and re-enables contacts every
     * step, so setEnabled(false) here has to repeat for as long as the case holds.
     */
    @Override
    public void preSolve(Contact contact, Manifold manifold) {
        Fixture fixtureB = contact.getFixtureB();
        Fixture fixtureA = contact.getFixtureA();
        FixtureData dataA = (FixtureData) fixtureA.getUserData();
        FixtureData dataB = (FixtureData) fixtureB.getUserData();
        // A normal ball touching any of the four walls as fixture A calls board.start() and skips
        // the rest of this method.
        if (fixtureA == board.wallBottom) {
            if (dataB.getType() == FixtureType.NORMAL_BALL) {
                board.start();
                return;
            }

            if (dataB.getType() == FixtureType.BULLET && !dataB.hit) {
                contact.setEnabled(false);
                return;
            }
        } else {
            if (fixtureA == board.wallTop) {
                if (dataB.getType() == FixtureType.NORMAL_BALL) {
                    board.start();
                    return;
                }
            } else if (fixtureA == board.wallRight) {
                if (dataB.getType() == FixtureType.NORMAL_BALL) {
                    board.start();
                    return;
                }
            } else if (fixtureA == board.wallLeft) {
                if (dataB.getType() == FixtureType.NORMAL_BALL) {
                    board.start();
                    return;
                }
            }
        }

        int[] cell = new int[2];
        if (dataB.getType() == FixtureType.BULLET) {
            if (dataA.getType() == FixtureType.EDGE) {
                // Edge contacts are disabled for bullets without flag bit 1 and for bullets past 7
                // hits, which beginContact has already queued for removal.
                if ((dataB.getBall().flags & 1) == 0) {
                    contact.setEnabled(false);
                } else if (dataB.getBall().hits > 7) {
                    contact.setEnabled(false);
                }
            } else if (dataA.getType() == FixtureType.NORMAL_BALL) {
                // The cell comes from the bullet's centre, taken in the anchor body's local frame.
                BubbleBoard.toCellStatic(board, board.anchorBody.getLocalPoint(fixtureB.getBody().getWorldCenter()), cell);
                // Without flag bit 2 (B1 per getPoints), the computed cell is replaced by the
                // struck ball's own row and column. The hit is queued there and the bullet passes
                // through.
                if ((dataB.getBall().flags & 2) == 0) {
                    GridBall gridBall = dataA.getBall().data;
                    cell[0] = gridBall.row;
                    cell[1] = gridBall.column;
                    PendingHit pendingHit = new PendingHit(board, fixtureB, cell);
                    board.bodiesToRemove.add(pendingHit);
                    contact.setEnabled(false);
                } else if (!BubbleBoard.grid[cell[0]][cell[1]].visited && BubbleBoard.isAdjacentStatic(board, cell[0], cell[1])) {
                    PendingHit pendingHit = new PendingHit(board, fixtureB, cell);
                    board.bodiesToRemove.add(pendingHit);
                }
            }
        } else if (dataA.getType() == FixtureType.BULLET) {
            if (dataB.getType() == FixtureType.EDGE) {
                if ((dataA.getBall().flags & 1) == 0) {
                    contact.setEnabled(false);
                } else if (dataA.getBall().hits > 7) {
                    contact.setEnabled(false);
                }
            } else if (dataB.getType() == FixtureType.NORMAL_BALL) {
                BubbleBoard.toCellStatic(board, board.anchorBody.getLocalPoint(fixtureA.getBody().getWorldCenter()), cell);
                if ((dataA.getBall().flags & 2) == 0) {
                    GridBall gridBall = dataB.getBall().data;
                    cell[0] = gridBall.row;
                    cell[1] = gridBall.column;
                    PendingHit pendingHit = new PendingHit(board, fixtureA, cell);
                    board.bodiesToRemove.add(pendingHit);
                    contact.setEnabled(false);
                } else if (!BubbleBoard.grid[cell[0]][cell[1]].visited && BubbleBoard.isAdjacentStatic(board, cell[0], cell[1])) {
                    PendingHit pendingHit = new PendingHit(board, fixtureA, cell);
                    board.bodiesToRemove.add(pendingHit);
                }
            }
        }

    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }
}
