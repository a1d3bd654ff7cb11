/*
 * Runs a hex-grid bubble board on Box2D. Board balls are circle fixtures on one dynamic anchor
 * body that is held at the launch position and may only turn, while shots fly as separate bullet
 * bodies. attachBody lays out the static grid, the walls and the starting balls. update turns each
 * queued PendingHit into an attached ball, a blast or a removal, and draw both renders the board
 * and removes balls whose cell has moves set or was left unselected by the last connectivity
 * search. The cells' visited, selected and moves flags, floodQueue and scratchCells are static and
 * shared by every search. setListener must run before attachBody, and start ends the round by
 * giving every ball its own body.
 */
package com.valvirex.game.beans.bubble.physics;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Transform;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.utils.Array;
import com.valvirex.game.beans.GameLayout;
import com.valvirex.game.beans.GameStats;
import com.valvirex.game.beans.screen.MenuPanel;
import com.valvirex.game.beans.screen.PhysicsSprite;
import com.valvirex.game.beans.fort.Fort;
import com.valvirex.game.beans.fort.Rating;
import com.valvirex.game.beans.fort.Side;
import com.valvirex.game.beans.fort.TweenSprite;
import com.valvirex.game.beans.Checks.Effects2;
import com.valvirex.game.beans.manager.DelayedTask;
import com.valvirex.game.beans.manager.EffectManager;
import com.valvirex.game.beans.manager.SoundManager;
import com.valvirex.game.beans.manager.TaskScheduler;

import java.util.ArrayList;
import java.util.Iterator;

public class BubbleBoard implements PhysicsSprite {

	/**
	 * Point where update holds the anchor body while the round runs; initGrid sets it from
	 * GameLayout.origin, so it is null until the grid is first built.
	 */
	private static Vector2 launchPos;
	/**
	 * Indexed as grid[row][column]. There are 25 rows; even rows have 23 cells and odd rows 22.
	 */
	static GridCell[][] grid;
	/**
	 * Filled once by initGrid, in the order bottom-left, bottom-right, top-right, top-left.
	 */
	private static Vector2[][] bulletSpawns;
	/**
	 * The origins put even row 12, column 11 (centerCell) at (0, 0): -11 * cellWidth + 11 *
	 * cellWidth = 0 and -12 * rowHeight + 12 * rowHeight = 0. Odd rows start half a cell further
	 * right, which gives the hex offset.
	 */
	static float oddRowStartX = -11.0F * GameLayout.cellWidth + GameLayout.halfCellWidth;
	static float evenRowStartX = -11.0F * GameLayout.cellWidth;
	static float rowStartY = -12.0F * GameLayout.cellWidth * MathUtils.sinDeg(60);
	static float cellWidth = GameLayout.cellWidth;
	/**
	 * cellWidth * sin 60° is the vertical distance between the centres of touching balls in
	 * neighbouring hex rows.
	 */
	static float rowHeight = GameLayout.cellWidth * MathUtils.sinDeg(60);


	/**
	 * draw fills these with the fixtures and Ball actors that are popping or falling. It destroys
	 * the fixtures at its end, after the body walk, so no fixture list changes while it is being
	 * walked.
	 */
	static Array pendingFixtures = new Array(false, 30);
	static Array pendingActors = new Array(false, 30);

	/**
	 * Breadth-first queue shared by every grid search. A moving index reads the entries and none
	 * is removed during the search, so afterwards it holds every cell the search reached;
	 * popSameColor and dropFloating use that as their result.
	 */
	static final Array<GridPosition> floodQueue = new Array<>(false, 60);
	/**
	 * Six reusable neighbour slots: 0 and 3 are in the same row (column right and left), 1 and 2
	 * are in row + 1, and 4 and 5 are in row − 1. Each neighbour walk overwrites them, so a slot
	 * must be copied before it is queued.
	 */
	static GridPosition[] scratchCells = new GridPosition[6];

	static {
		for (int i = 0; i < scratchCells.length; i++) {
			scratchCells[i] = new GridPosition();
		}
	}

	/**
	 * Root of the board. It lies at local (0, 0) of the anchor, gets density 1000 in createAnchor,
	 * seeds dropFloating and popFromCenter, and draw forces it selected with moves 0, so draw
	 * never removes it.
	 */
	private static final GridPosition centerCell = new GridPosition(12, 11);
	private GameStats stats;
	MenuPanel hud;
	private World world;
	Body anchorBody;
	Fixture wallBottom;
	Fixture wallTop;
	Fixture wallLeft;
	Fixture wallRight;

	/**
	 * Box bounds saved by createWalls for draw's wall-proximity checks.
	 */
	private float bottomY;

	private float topY;

	private float rightX;
	private float leftX;
	private Fort bulletSupply;
	/**
	 * Set by shoot: true after a B0 or B1 shot. While it is true, draw removes unconnected balls
	 * without score or a boom effect.
	 */
	private boolean bulbShot = false;
	/**
	 * Set by start and consumed by the next update, which splits the anchor body apart.
	 */
	private boolean launchPending = false;
	/**
	 * While false, update runs events and hits and holds the anchor. Once true, draw destroys
	 * whole bodies instead of fixtures and shows no ratings.
	 */
	boolean roundOver = false;
	/**
	 * Every third shot schedules afterShot with a one-second delay and resets this count.
	 */
	private int shotCount = 0;
	private Runnable afterShot = new StartGameTask(this);
	/**
	 * Seconds until the next random animation event. The first comes after 6 s; triggerRandomEvent
	 * sets each later gap.
	 */
	private float eventTimer = 6.0F;
	private boolean eventDue = false;
	/**
	 * Reused for every fixture position in draw; centroid sums the positions of scored balls.
	 */
	Vector2 scratchPoint = new Vector2();
	Vector2 centroid = new Vector2();
	private final Array<Body> bodyList = new Array<Body>();
	/**
	 * One callback shared by every pop tween that draw starts.
	 */
	private TweenCallback popCallback = new BallRemovalCallback(this);
	/**
	 * attachBody installs beginListener for the round; start replaces it with settleListener.
	 */
	private ContactListener beginListener = new BallContactListener(this);
	private ContactListener settleListener = new EdgeContactListener(this);
	EffectManager effects;
	/**
	 * Holds PendingHit entries; update resolves and empties it each frame while the round runs.
	 */
	Array bodiesToRemove;

	/**
	 * Only stores the effect manager and creates the hit list. The world, fort, grid and HUD
	 * arrive later through setListener and attachBody.
	 */
	public BubbleBoard(EffectManager effectManager) {
		this.effects = effectManager;
		this.bodiesToRemove = new Array();
	}

	/**
	 * Blast search for a B0 hit. It walks breadth-first from the start through occupied cells
	 * whose row and column are each within one of the start, for example rows 11–13 and columns
	 * 10–12 from (12, 11), and sets moves = 2 on each so draw removes them without score. The
	 * start is queued without being marked selected, so if it is occupied it can be reached back
	 * from a neighbour and get moves = 2 as well.
	 */
	private void floodFill(int startRow, int startColumn) {
		clearFlood();
		floodQueue.clear();
		GridPosition start = new GridPosition(startRow, startColumn);
		floodQueue.add(start);
		int index = 0;
		while(index < floodQueue.size) {
			GridPosition current = floodQueue.get(index++);
			int i;
			GridPosition neighbour;
			// Hex grid: even and odd rows are shifted against each other, so their neighbour columns differ.
			if (current.row % 2 == 0) {
				// Even row (r, c): slot 0 = (r, c+1), 1 = (r+1, c), 2 = (r+1, c−1), 3 = (r, c−1),
				// 4 = (r−1, c−1), 5 = (r−1, c).
				scratchCells[4].row = scratchCells[5].row = current.row - 1;
				scratchCells[0].row = scratchCells[3].row = current.row;
				scratchCells[1].row = scratchCells[2].row = current.row + 1;
				scratchCells[0].column = current.column + 1;
				scratchCells[2].column = scratchCells[3].column = scratchCells[4].column = current.column - 1;
				scratchCells[1].column = scratchCells[5].column = current.column;

				for(i = 0; i < scratchCells.length; ++i) {
					neighbour = scratchCells[i];
					if (neighbour.isValid()) {
						GridCell cell = grid[neighbour.row][neighbour.column];
						if (!cell.selected && cell.visited && isAdjacent(start, neighbour)) {
							floodQueue.add(neighbour.copy());
							cell.moves = 2;
						}

						// Set even on empty or unqueued cells, so no cell is tested twice in one
						// walk.
						cell.selected = true;
					}
				}
			} else {
				// Odd rows sit half a cell to the right, so their neighbours shift one column
				// right: slot 0 = (r, c+1), 1 = (r+1, c+1), 2 = (r+1, c), 3 = (r, c−1), 4 = (r−1,
				// c), 5 = (r−1, c+1).
				scratchCells[4].row = scratchCells[5].row = current.row - 1;
				scratchCells[0].row = scratchCells[3].row = current.row;
				scratchCells[1].row = scratchCells[2].row = current.row + 1;
				scratchCells[1].column = scratchCells[5].column = scratchCells[0].column = current.column + 1;
				scratchCells[2].column = scratchCells[4].column = current.column;
				scratchCells[3].column = current.column - 1;

				for(i = 0; i < scratchCells.length; ++i) {
					neighbour = scratchCells[i];
					if (neighbour.isValid()) {
						GridCell cell = grid[neighbour.row][neighbour.column];
						if (!cell.selected && cell.visited && isAdjacent(start, neighbour)) {
							floodQueue.add(neighbour.copy());
							cell.moves = 2;
						}

						cell.selected = true;
					}
				}
			}
		}
	}

	// Maps a position to the nearest hex grid cell as (row, column), clamping the column.
	private void toCell(Vector2 position, int[] cell) {
		// For example, y = 0 maps to row 12. Rows are limited to 0–24, columns to 0–22 on even
		// rows and 0–21 on odd rows.
		int row = MathUtils.clamp(MathUtils.round((position.y - rowStartY) / rowHeight), 0, 24);
		int column;
		// Each row parity uses its own origin and upper bound. For example, x = 0.3 * cellWidth
		// gives round(11.3) = 11 on an even row and round(10.8) = 11 on an odd row.
		if (row % 2 == 0) {
			column = MathUtils.round((position.x - evenRowStartX) / cellWidth);
			if (column < 0) {
				column = 0;
			}

			if (column >= 23) {
				column = 22;
			}
		} else {
			column = MathUtils.round((position.x - oddRowStartX) / cellWidth);
			if (column < 0) {
				column = 0;
			}

			if (column >= 22) {
				column = 21;
			}
		}

		cell[0] = row;
		cell[1] = column;
	}

	/**
	 * Builds the board body for a round. A dynamic anchor at launchPos is joined by a revolute
	 * joint at its own position to a static base, so it can only turn. Each GridBall from
	 * CheckLoader.loadCheck(1) becomes a circle fixture on the anchor at its cell's position in
	 * local space, its cell is marked visited and selected, and its Ball actor and fixture are
	 * linked both ways. It needs bulletSupply, stats and the grid to be set first, which
	 * attachBody does.
	 */
	private void createAnchor(World world) {
		this.bulletSupply.activate(this.stats);
		BodyDef def = new BodyDef();
		def.type = BodyType.DynamicBody;
		def.allowSleep = true;
		def.linearDamping = 0.1F;
		def.angularDamping = 1.2F;
		def.position.set(launchPos);
		Body anchor = world.createBody(def);
		CircleShape shape = new CircleShape();
		shape.setRadius(1.0F);
		FixtureDef fd = new FixtureDef();
		fd.shape = shape;
		BodyDef def2 = new BodyDef();
		def2.allowSleep = true;
		def2.type = BodyType.StaticBody;
		def2.position.set(-1.0F, -1.0F);
		Body base = world.createBody(def2);
		// The base fixture is created while the shape still has radius 1; the loop changes the
		// radius to ballRadius only afterwards.
		Fixture baseFixture = base.createFixture(fd);
		baseFixture.setUserData(FixtureData.edgeData);
		RevoluteJointDef jd = new RevoluteJointDef();
		jd.initialize(base, anchor, anchor.getPosition());
		// A motor with speed 0 and at most 10 torque acts as a brake on the anchor's turning.
		jd.maxMotorTorque = 10.0F;
		jd.motorSpeed = 0.0F;
		jd.enableMotor = true;
		world.createJoint(jd);
		Iterator ballIterator = CheckLoader.loadCheck(1).iterator();
		float index = 0.5F;

		while(ballIterator.hasNext()) {
			GridBall gb = (GridBall)ballIterator.next();
			shape.setPosition(grid[gb.row][gb.column].position);
			grid[gb.row][gb.column].visited = true;
			grid[gb.row][gb.column].selected = true;
			grid[gb.row][gb.column].ball = gb;
			shape.setRadius(GameLayout.ballRadius);
			fd = new FixtureDef();
			fd.shape = shape;
			// The center ball is twenty times denser than the others (1000 vs 50).
			if (gb.row == centerCell.row && gb.column == centerCell.column) {
				fd.density = 1000.0F;
			} else {
				fd.density = 50.0F;
			}

			fd.friction = 0.0F;
			fd.restitution = 0.0F;
			FixtureData fixtureData = new FixtureData(FixtureType.NORMAL_BALL);
			Ball ballActor = new Ball(gb);
			// Entry tweens start at 0.5 s and are staggered 0.02 s per ball; only the last ball
			// gets the EffectCallback.
			if (!ballIterator.hasNext()) {
				ballActor.playTween(8, index, new EffectCallback(this));
			} else {
				ballActor.playTween(8, index, null);
			}
			fixtureData.setBall(ballActor);
			Fixture f = anchor.createFixture(fd);
			f.setUserData(fixtureData);
			fixtureData.getBall().body = f;
			index += 0.02F;
		}

		this.anchorBody = anchor;
		shape.dispose();
		// Clears any motion and puts the anchor back at launchPos with its angle kept.
		this.anchorBody.setLinearVelocity(0.0F, 0.0F);
		this.anchorBody.getPosition().set(launchPos);
		Transform t = this.anchorBody.getTransform();
		this.anchorBody.setTransform(launchPos.x, launchPos.y, t.getRotation());
		this.anchorBody.setAngularVelocity(0.0F);
	}

	/**
	 * Colour match. It walks from (row, column) through occupied neighbours whose ball has the
	 * given kind. If the queue then holds three or more cells, the start included, it sets moves =
	 * 1 on all of them so draw pops them with score; with two or fewer nothing changes. For
	 * example, the bullet cell plus two touching balls of its kind gives a size of 3. visited is
	 * tested before kind, so the ball of an empty cell is never read.
	 */
	private void popSameColor(BallKind ballType, int row, int column) {
		clearFlood();
		floodQueue.clear();
		GridPosition start = new GridPosition();
		start.column = column;
		start.row = row;
		floodQueue.add(start);
		int index = 0;

		int i;
		GridPosition neighbour;
		while(index < floodQueue.size) {
			GridPosition current = floodQueue.get(index++);
			if (current.row % 2 == 0) {
				scratchCells[4].row = scratchCells[5].row = current.row - 1;
				scratchCells[0].row = scratchCells[3].row = current.row;
				scratchCells[1].row = scratchCells[2].row = current.row + 1;
				scratchCells[0].column = current.column + 1;
				scratchCells[2].column = scratchCells[3].column = scratchCells[4].column = current.column - 1;
				scratchCells[1].column = scratchCells[5].column = current.column;

				for(i = 0; i < scratchCells.length; ++i) {
					neighbour = scratchCells[i];
					if (neighbour.isValid()) {
						GridCell cell = grid[neighbour.row][neighbour.column];
						if (cell.visited && !cell.selected && cell.ball.kind == ballType) {
							floodQueue.add(neighbour.copy());
						}

						cell.selected = true;
					}
				}
			} else {
				scratchCells[4].row = scratchCells[5].row = current.row - 1;
				scratchCells[0].row = scratchCells[3].row = current.row;
				scratchCells[1].row = scratchCells[2].row = current.row + 1;
				scratchCells[1].column = scratchCells[5].column = scratchCells[0].column = current.column + 1;
				scratchCells[2].column = scratchCells[4].column = current.column;
				scratchCells[3].column = current.column - 1;

				for(i = 0; i < scratchCells.length; ++i) {
					neighbour = scratchCells[i];
					if (neighbour.isValid()) {
						GridCell cell = grid[neighbour.row][neighbour.column];
						if (cell.visited && !cell.selected && cell.ball.kind == ballType) {
							floodQueue.add(neighbour.copy());
						}

						cell.selected = true;
					}
				}
			}
		}

		// Three or more connected balls of the same kind are marked for popping.
		if (floodQueue.size > 2) {
			while(floodQueue.size > 0) {
				GridPosition popped = floodQueue.pop();
				grid[popped.row][popped.column].moves = 1;
			}
		}
	}

	private void removeMissedBullet(PendingHit pending) {
		// column == -1 means the hit found no cell, so only the bullet is removed. Otherwise the
		// cell hit is removed and the board is checked for loose balls.
		if (pending.column == -1) {
			FixtureData fd = (FixtureData)pending.fixture.getUserData();
			this.effects.recycleJudgeEffect(fd.getBall().sprite);
			world.destroyBody(pending.fixture.getBody());
			pending.fixture = null;
		} else {
			// moves = 2 makes the next draw remove the ball in the hit cell without score;
			// dropFloating then frees whatever only it held on.
			grid[pending.row][pending.column].moves = 2;
			dropFloating();
		}

	}

	/**
	 * Resolves a B0 hit. floodFill marks the area around the hit cell, dropFloating recomputes
	 * which balls stay connected, and the boom plays at the cell's position mapped to world space
	 * by the anchor transform before the bullet body is destroyed. The balls are removed in the
	 * next draw.
	 */
	private void snapBullet(PendingHit pending, FixtureData fixtureData) {
		Ball bullet = fixtureData.getBall();
		this.effects.recycleJudgeEffect(bullet.sprite);
		floodFill(pending.row, pending.column);
		dropFloating();
		effects.playBoom(BubbleBoard.grid[pending.row][pending.column].position, anchorBody.getTransform());
		world.destroyBody(pending.fixture.getBody());
		pending.fixture = null;

	}

	// Static accessor for toCell.
	static void toCellStatic(BubbleBoard self, Vector2 position, int[] cell) {
		self.toCell(position, cell);
	}

	// Static accessor for hasSettledNeighbour.
	static boolean isAdjacentStatic(BubbleBoard self, int row, int column) {
		return self.hasSettledNeighbour(row, column);
	}

	/**
	 * True when other's row and column are each within one of origin's. For example, (13, 12) is
	 * adjacent to (12, 11), but (14, 11) is not.
	 */
	private boolean isAdjacent(GridPosition origin, GridPosition other) {
		return !(other.column < origin.column - 1) && !(other.column > origin.column + 1) && !(other.row < origin.row - 1) && !(other.row > origin.row + 1) && !(other.column + other.row > origin.column + origin.row + 2) && !(other.column + other.row < origin.column + origin.row - 2);
	}

	/**
	 * Builds four static edge bodies around the GameLayout box, each tagged FixtureData.edgeData
	 * with restitution 1 so bullets bounce fully elastically, and stores the bounds for draw. The
	 * one FixtureDef and EdgeShape are reused, and each createFixture takes the shape as it is at
	 * that moment.
	 */
	private void createWalls(World world) {
		BodyDef def = new BodyDef();
		def.type = BodyType.StaticBody;
		Body body = world.createBody(def);
		EdgeShape shape = new EdgeShape();
		float left = GameLayout.boxLeft;
		float right = GameLayout.boxLeft + GameLayout.boxHalfWidth * 2.0F;
		float bottom = GameLayout.boxBottom;
		float top = GameLayout.boxBottom + GameLayout.boxHalfHeight * 2.0F;
		this.bottomY = bottom;
		this.topY = top;
		this.rightX = right;
		this.leftX = left;
		shape.set(left, bottom, right, bottom);
		FixtureDef fd = new FixtureDef();
		fd.shape = shape;
		fd.restitution = 1.0F;
		this.wallBottom = body.createFixture(fd);
		this.wallBottom.setUserData(FixtureData.edgeData);
		shape.set(left, top, right, top);
		this.wallTop = world.createBody(def).createFixture(fd);
		this.wallTop.setUserData(FixtureData.edgeData);
		shape.set(left, bottom, left, top);
		this.wallLeft = world.createBody(def).createFixture(fd);
		this.wallLeft.setUserData(FixtureData.edgeData);
		shape.set(right, bottom, right, top);
		this.wallRight = world.createBody(def).createFixture(fd);
		this.wallRight.setUserData(FixtureData.edgeData);
		shape.dispose();
	}

	/**
	 * Turns a coloured bullet into a board ball. It adds a density-60 circle fixture to the anchor
	 * at the hit cell's local position, retypes the FixtureData as NORMAL_BALL and moves it to the
	 * new fixture, records the ball in the grid and destroys the bullet's own body. The used flag
	 * is cleared at the end.
	 */
	private void attachBullet(PendingHit pending, FixtureData fixtureData) {
		CircleShape collisionShape = new CircleShape();
		collisionShape.setPosition(grid[pending.row][pending.column].position);
		collisionShape.setRadius(GameLayout.ballRadius);
		FixtureDef collisionDef = new FixtureDef();
		collisionDef.shape = collisionShape;
		collisionDef.density = 60.0F;
		collisionDef.friction = 0.0F;
		collisionDef.restitution = 0.0F;
		fixtureData.setType(FixtureType.NORMAL_BALL);
		Ball ballActor = fixtureData.getBall();
		this.effects.recycleJudgeEffect(ballActor.sprite);
		// For shots not marked used, the match search runs before the cell is written, so the new
		// ball's cell counts through the queue rather than through visited. Balls from
		// spawnBullets arrive marked used and simply stick, without a match or drop check.
		if(!fixtureData.isUsed()) {
			popSameColor(ballActor.data.kind, pending.row, pending.column);
		}
		ballActor.data.row = pending.row;
		ballActor.data.column = pending.column;
		Fixture attached = anchorBody.createFixture(collisionDef);
		collisionShape.dispose();
		attached.setUserData(fixtureData);
		fixtureData.getBall().body = attached;
		grid[pending.row][pending.column].ball = fixtureData.ball.data;
		grid[pending.row][pending.column].visited = true;
		grid[pending.row][pending.column].selected = true;
		world.destroyBody(pending.fixture.getBody());
		pending.fixture = null;
		if(!fixtureData.isUsed()) {
			dropFloating();
		}
		fixtureData.setUsed(false);
	}

	/**
	 * True if any in-grid neighbour holds a ball that is not about to pop (moves == 0). It
	 * overwrites scratchCells, so it must not run in the middle of another neighbour walk.
	 */
	private boolean hasSettledNeighbour(int row, int column) {
		int i;
		GridPosition neighbour;
		if (row % 2 == 0) {
			scratchCells[4].row = scratchCells[5].row = row - 1;
			scratchCells[0].row = scratchCells[3].row = row;
			scratchCells[1].row = scratchCells[2].row = row + 1;
			scratchCells[0].column = column + 1;
			scratchCells[2].column = scratchCells[3].column = scratchCells[4].column = column - 1;
			scratchCells[1].column = scratchCells[5].column = column;

			for(i = 0; i < scratchCells.length; ++i) {
				neighbour = scratchCells[i];
				if (neighbour.isValid()) {
					GridCell cell = grid[neighbour.row][neighbour.column];
					if (cell.visited && cell.moves == 0) {
						return true;
					}
				}
			}
		} else {
			scratchCells[4].row = scratchCells[5].row = row - 1;
			scratchCells[0].row = scratchCells[3].row = row;
			scratchCells[1].row = scratchCells[2].row = row + 1;
			scratchCells[1].column = scratchCells[5].column = scratchCells[0].column = column + 1;
			scratchCells[2].column = scratchCells[4].column = column;
			scratchCells[3].column = column - 1;

			for(i = 0; i < scratchCells.length; ++i) {
				neighbour = scratchCells[i];
				if (neighbour.isValid()) {
					GridCell cell = grid[neighbour.row][neighbour.column];
					if (cell.visited && cell.moves == 0) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Reuses an existing grid by clearing only visited on each cell; selected, moves and ball keep
	 * their values.
	 */
	private static void clearOccupied() {
		for(int x = 0; x < grid.length; ++x) {
			for(int y = 0; y < grid[x].length; ++y) {
				grid[x][y].visited = false;
			}
		}

	}

	/**
	 * Builds the static grid once. Row i lies at rowStartY + i * rowHeight, and cell j at its
	 * row's start plus j * cellWidth. It then derives the four corner bullet spawns.
	 */
	private static void initGrid() {
		grid = new GridCell[25][];
		float currentY = rowStartY;

		for(int i = 0; i < 25; ++i) {
			float startx;
			if (i % 2 == 0) {
				startx = evenRowStartX;
				grid[i] = new GridCell[23];

				for(int currentX = 0; currentX < grid[i].length; ++currentX) {
					grid[i][currentX] = new GridCell();
					grid[i][currentX].position.set(startx, currentY);
					startx += cellWidth;
				}
			} else {
				startx = oddRowStartX;
				grid[i] = new GridCell[22];

				for(int currentX = 0; currentX < grid[i].length; ++currentX) {
					grid[i][currentX] = new GridCell();
					grid[i][currentX].position.set(startx, currentY);
					startx += cellWidth;
				}
			}

			currentY += rowHeight;
		}

		launchPos = GameLayout.origin;
		// One spawn point per corner: [0] is the position, [1] the velocity towards the launch position.
		bulletSpawns = new Vector2[4][2];
		bulletSpawns[0][0] = new Vector2();
		bulletSpawns[0][1] = new Vector2();
		bulletSpawns[0][0].x = GameLayout.boxLeft + GameLayout.halfCellWidth;
		bulletSpawns[0][0].y = GameLayout.boxBottom + GameLayout.halfCellWidth;
		bulletSpawns[0][1].x = launchPos.x - bulletSpawns[0][0].x;
		bulletSpawns[0][1].y = launchPos.y - bulletSpawns[0][0].y;
		bulletSpawns[1][0] = new Vector2();
		bulletSpawns[1][1] = new Vector2();
		bulletSpawns[1][0].x = GameLayout.boxLeft + GameLayout.boxHalfWidth * 2.0F - GameLayout.halfCellWidth;
		bulletSpawns[1][0].y = GameLayout.boxBottom + GameLayout.halfCellWidth;
		bulletSpawns[1][1].x = launchPos.x - bulletSpawns[1][0].x;
		bulletSpawns[1][1].y = launchPos.y - bulletSpawns[1][0].y;
		bulletSpawns[2][0] = new Vector2();
		bulletSpawns[2][1] = new Vector2();
		bulletSpawns[2][0].x = GameLayout.boxLeft + GameLayout.boxHalfWidth * 2.0F - GameLayout.halfCellWidth;
		bulletSpawns[2][0].y = GameLayout.boxBottom + GameLayout.boxHalfHeight * 2.0F - GameLayout.halfCellWidth;
		bulletSpawns[2][1].x = launchPos.x - bulletSpawns[2][0].x;
		bulletSpawns[2][1].y = launchPos.y - bulletSpawns[2][0].y;
		bulletSpawns[3][0] = new Vector2();
		bulletSpawns[3][1] = new Vector2();
		bulletSpawns[3][0].x = GameLayout.boxLeft + GameLayout.halfCellWidth;
		bulletSpawns[3][0].y = GameLayout.boxBottom + GameLayout.boxHalfHeight * 2.0F - GameLayout.halfCellWidth;
		bulletSpawns[3][1].x = launchPos.x - bulletSpawns[3][0].x;
		bulletSpawns[3][1].y = launchPos.y - bulletSpawns[3][0].y;

		// Scales every direction to length 60, so all spawned bullets start at the same speed; for
		// example, (3, 4) becomes (36, 48).
		for(int i = 0; i < bulletSpawns.length; ++i) {
			bulletSpawns[i][1] = bulletSpawns[i][1].nor().mul(60.0F);
		}

	}

	/**
	 * Launches one random ball from each corner towards launchPos at speed 60. Their FixtureData
	 * is marked used, so attachBullet glues them to the board without a match or drop check.
	 */
	final void spawnBullets() {


		for(int i = 0; i < 4; ++i) {
			CircleShape shape = new CircleShape();
			shape.setRadius(GameLayout.ballRadius);
			FixtureDef collisionDef = new FixtureDef();
			collisionDef.shape = shape;
			collisionDef.density = 1.0F;
			collisionDef.friction = 0.0F;
			collisionDef.restitution = 0.0F;
			BodyDef def = new BodyDef();
			def.linearDamping = 0.5F;
			def.type = BodyType.DynamicBody;
			def.position.set(bulletSpawns[i][0]);
			// Continuous collision keeps these fast bodies from passing through the board between
			// steps.
			def.bullet = true;
			Body bullet = world.createBody(def);
			FixtureData fdt = new FixtureData(FixtureType.BULLET);
			fdt.setUsed(true);
			fdt.hit = true;
			fdt.setBall(BallFactory.createRandom());
			Fixture f = bullet.createFixture(collisionDef);
			f.setUserData(fdt);
			fdt.getBall().body = f;
			bullet.setLinearVelocity(bulletSpawns[i][1]);
			shape.dispose();
		}
	}

	/**
	 * Each grid search calls this first so that marks from an earlier search do not block it.
	 */
	private static void clearFlood() {
		for(int x = 0; x < grid.length; ++x) {
			for(int y = 0; y < grid[x].length; ++y) {
				grid[x][y].selected = false;
			}
		}

	}

	/**
	 * MathUtils.random(2) returns 0, 1 or 2. Each event plays type-2 tweens and sets the next gap:
	 * 10 s after the center wave, 8 s after a row sweep and 4 s after a flash.
	 */
	private void triggerRandomEvent() {
		switch(MathUtils.random(2)) {
			case 0:
				popFromCenter();
				eventTimer = 10.0F;
				break;
			case 1:
				sweepRows();
				eventTimer = 8.0F;
				break;
			case 2:
				flashRandomCell();
				eventTimer = 4.0F;
		}

	}

	/**
	 * Makes up to five picks at row and column offsets from −6 to 6 around centerCell (rows 6–18,
	 * columns 5–17, all inside the grid). An empty pick is skipped. The first occupied pick plays
	 * tween 2 on its occupied neighbours, delayed 0.1 s per slot, and returns; the picked ball
	 * itself is not animated.
	 */
	private void flashRandomCell() {
		GridPosition random = new GridPosition();
		int i = 0;

		int index;
		GridPosition neighbour;
		for( ; i < 5; ++i) {
			int x = MathUtils.random(-6, 6);
			int y = MathUtils.random(-6, 6);
			random.row = x + centerCell.row;
			random.column = centerCell.column + y;
			if (!grid[random.row][random.column].visited) {
				continue;
			}

			if (random.row % 2 == 0) {
				scratchCells[4].row = scratchCells[5].row = random.row - 1;
				scratchCells[0].row = scratchCells[3].row = random.row;
				scratchCells[1].row = scratchCells[2].row = random.row + 1;
				scratchCells[0].column = random.column + 1;
				scratchCells[2].column = scratchCells[3].column = scratchCells[4].column = random.column - 1;
				scratchCells[1].column = scratchCells[5].column = random.column;

				for(index = 0; index < scratchCells.length; ++index) {
					neighbour = scratchCells[index];
					if (neighbour.isValid()) {
						GridCell cell = grid[neighbour.row][neighbour.column];
						if (cell.visited) {
							cell.ball.ball.playTween(2, index * 0.1F, null);
						}
					}
				}
			} else {
				scratchCells[4].row = scratchCells[5].row = random.row - 1;
				scratchCells[0].row = scratchCells[3].row = random.row;
				scratchCells[1].row = scratchCells[2].row = random.row + 1;
				scratchCells[1].column = scratchCells[5].column = scratchCells[0].column = random.column + 1;
				scratchCells[2].column = scratchCells[4].column = random.column;
				scratchCells[3].column = random.column - 1;

				for(index = 0; index < scratchCells.length; ++index) {
					neighbour = scratchCells[index];
					if (neighbour.isValid()) {
						GridCell cell = grid[neighbour.row][neighbour.column];
						if (cell.visited) {
							cell.ball.ball.playTween(2, index * 0.1F, null);
						}
					}
				}
			}



			return;
		}

	}

	/**
	 * Row by row from a random end, each row is delayed 0.1 s more than the last, from 0.1 s for
	 * the first row to about 2.5 s for the 25th.
	 */
	private void sweepRows() {
		int direction = 1;
		int startRow;
		int endRow;
		if (MathUtils.random(1) == 0) {
			startRow = 0;
			endRow = grid.length;
		} else {
			startRow = grid.length - 1;
			endRow = -1;
			direction = -1;
		}

		float index = 0.0F;

		for(int i = startRow; i != endRow; i += direction) {
			index += 0.1F;

			for(int j = 0; j < grid[i].length; ++j) {
				GridCell cell = grid[i][j];
				if (cell.visited) {
					cell.ball.ball.playTween(2, index, null);
				}
			}
		}

	}

	/**
	 * Ripple animation: a breadth-first walk from centerCell plays tween 2 on each occupied cell
	 * as it is queued, delayed 0.1 s times the queue position of the cell being expanded, so rings
	 * farther out start later. It changes selected flags but no visited or moves flags.
	 */
	private void popFromCenter() {
		clearFlood();
		floodQueue.clear();
		floodQueue.add(centerCell);
		int index = 0;

		int i;
		GridPosition neighbour;
		while(index < floodQueue.size) {
			GridPosition current = floodQueue.get(index++);
			if (current.row % 2 == 0) {
				scratchCells[4].row = scratchCells[5].row = current.row - 1;
				scratchCells[0].row = scratchCells[3].row = current.row;
				scratchCells[1].row = scratchCells[2].row = current.row + 1;
				scratchCells[0].column = current.column + 1;
				scratchCells[2].column = scratchCells[3].column = scratchCells[4].column = current.column - 1;
				scratchCells[1].column = scratchCells[5].column = current.column;

				for(i = 0; i < scratchCells.length; ++i) {
					neighbour = scratchCells[i];
					if (neighbour.isValid()) {
						GridCell cell = grid[neighbour.row][neighbour.column];
						if (cell.visited && !cell.selected) {
							floodQueue.add(neighbour.copy());
							cell.ball.ball.playTween(2, index * 0.1F, null);
						}

						cell.selected = true;
					}
				}
			} else {
				scratchCells[4].row = scratchCells[5].row = current.row - 1;
				scratchCells[0].row = scratchCells[3].row = current.row;
				scratchCells[1].row = scratchCells[2].row = current.row + 1;
				scratchCells[1].column = scratchCells[5].column = scratchCells[0].column = current.column + 1;
				scratchCells[2].column = scratchCells[4].column = current.column;
				scratchCells[3].column = current.column - 1;

				for(i = 0; i < scratchCells.length; ++i) {
					neighbour = scratchCells[i];
					if (neighbour.isValid()) {
						GridCell cell = grid[neighbour.row][neighbour.column];
						if (cell.visited && !cell.selected) {
							floodQueue.add(neighbour.copy());
							cell.ball.ball.playTween(2, index * 0.1F, null);
						}

						cell.selected = true;
					}
				}
			}
		}


	}

	// Marks every ball still connected to the center cell as selected; the rest will fall off.
	private void dropFloating() {
		clearFlood();
		floodQueue.clear();
		// Cells with moves > 0 are not walked through, so balls that are about to pop cannot hold
		// others up.
		floodQueue.add(centerCell);
		grid[centerCell.row][centerCell.column].selected = true;
		int index = 0;

		int i;
		GridPosition neighbour;
		while(index < floodQueue.size) {
			GridPosition current = floodQueue.get(index++);
			if (current.row % 2 == 0) {
				scratchCells[4].row = scratchCells[5].row = current.row - 1;
				scratchCells[0].row = scratchCells[3].row = current.row;
				scratchCells[1].row = scratchCells[2].row = current.row + 1;
				scratchCells[0].column = current.column + 1;
				scratchCells[2].column = scratchCells[3].column = scratchCells[4].column = current.column - 1;
				scratchCells[1].column = scratchCells[5].column = current.column;

				for(i = 0; i < scratchCells.length; ++i) {
					neighbour = scratchCells[i];
					if (neighbour.isValid()) {
						GridCell cell = grid[neighbour.row][neighbour.column];
						if (!cell.selected && cell.visited && cell.moves == 0) {
							floodQueue.add(neighbour.copy());
						}

						cell.selected = true;
					}
				}
			} else {
				scratchCells[4].row = scratchCells[5].row = current.row - 1;
				scratchCells[0].row = scratchCells[3].row = current.row;
				scratchCells[1].row = scratchCells[2].row = current.row + 1;
				scratchCells[1].column = scratchCells[5].column = scratchCells[0].column = current.column + 1;
				scratchCells[2].column = scratchCells[4].column = current.column;
				scratchCells[3].column = current.column - 1;

				for(i = 0; i < scratchCells.length; ++i) {
					neighbour = scratchCells[i];
					if (neighbour.isValid()) {
						GridCell cell = grid[neighbour.row][neighbour.column];
						if (!cell.selected && cell.visited && cell.moves == 0) {
							floodQueue.add(neighbour.copy());
						}

						cell.selected = true;
					}
				}
			}
		}

		// The walk also set selected on empty and popping neighbours. Clearing it and re-marking
		// only the queued cells leaves selected exactly on the balls joined to the center; draw
		// removes any occupied cell that stays unselected.
		clearFlood();

		while(floodQueue.size > 0) {
			neighbour = floodQueue.pop();
			grid[neighbour.row][neighbour.column].selected = true;
		}

	}

	/**
	 * Ends the round. roundOver stops hit handling and anchor holding at once, launchPending makes
	 * the next update split the board, and the settle listener replaces the round listener.
	 */
	final void start() {
		this.roundOver = true;
		launchPending = true;
		this.hud.breakUp();
		world.setContactListener(settleListener);

	}

	/**
	 * Empty; attachBody resets the per-round state.
	 */
	@Override
	public void reset() {
	}

	/**
	 * While the round runs, counts down to the next event, resolves queued hits by bullet kind and
	 * holds the anchor; after start it splits the board once.
	 */
	@Override
	public void update(float delta) {
		if (!roundOver) {
			eventTimer -= delta;
			if (eventTimer <= 0.0F) {
				eventDue = true;
			}

			if (eventDue) {
				triggerRandomEvent();
				eventDue = false;
			}

			if (bodiesToRemove.size > 0) {
				Iterator iterator = bodiesToRemove.iterator();

				while(iterator.hasNext()) {
					PendingHit pending = (PendingHit)iterator.next();
					// Only bullet fixtures are resolved, but every entry is removed from the list
					// whether it was handled or not.
					if (FixtureData.isType(pending.fixture, FixtureType.BULLET)) {
						FixtureData fixtureData = (FixtureData)pending.fixture.getUserData();
						BallKind ballKind = fixtureData.getBall().data.kind;
						// C0–C7 are ordinary colours that stick, B0 blasts its area and B1 goes
						// through removeMissedBullet; any other kind is dropped with no effect.
						switch(ballKind) {
							case C0:
							case C1:
							case C2:
							case C3:
							case C4:
							case C5:
							case C6:
							case C7:
								attachBullet(pending, fixtureData);
								break;
							case B0:
								SoundManager.playDownSound();
								snapBullet(pending, fixtureData);
								break;
							case B1:
								removeMissedBullet(pending);
								break;
							default:
								break;
						}
					}

					iterator.remove();
				}
			}

			// The anchor is reset every frame: velocity zeroed and position forced back to
			// launchPos with its angle kept, so of a hit's effect only rotation remains.
			anchorBody.setLinearVelocity(0.0F, 0.0F);
			anchorBody.getPosition().set(launchPos);
			Transform t = anchorBody.getTransform();
			anchorBody.setTransform(launchPos.x, launchPos.y, t.getRotation());
			float av = anchorBody.getAngularVelocity();
			// Angular speeds below 0.1 rad/s either way snap to zero, so the board comes to rest.
			if (av < 0.1D && av > -0.1F) {
				anchorBody.setAngularVelocity(0.0F);
			}
		}

		// Break the board apart: every attached ball becomes its own body and is pushed outwards.
		if (this.launchPending) {
			this.launchPending = false;
			roundOver = true;
			Iterator iterator = anchorBody.getFixtureList().iterator();
			CircleShape collisionShape = new CircleShape();
			collisionShape.setRadius(GameLayout.ballRadius);
			FixtureDef fixtureDef = new FixtureDef();
			fixtureDef.shape = collisionShape;
			fixtureDef.friction = 0.0F;
			fixtureDef.restitution = 0.0F;
			fixtureDef.density = 10.0F;
			BodyDef bodyDef = new BodyDef();
			bodyDef.type = BodyType.DynamicBody;
			bodyDef.allowSleep = true;
			Vector2 vImpulse = new Vector2();
			Transform transform = anchorBody.getTransform();

			while(iterator.hasNext()) {
				Fixture f = (Fixture)iterator.next();
				FixtureData fixtureData = (FixtureData)f.getUserData();
				GridBall ball = fixtureData.getBall().data;
				// The anchor transform turns each fixture's local cell position into a world
				// position, where a new body takes over the FixtureData.
				vImpulse.set(grid[ball.row][ball.column].position);
				transform.mul(vImpulse);
				bodyDef.position.set(vImpulse);
				Body b = world.createBody(bodyDef);
				f = b.createFixture(fixtureDef);
				f.setUserData(fixtureData);
				fixtureData.getBall().body = f;
				// The impulse is the offset from launchPos with y replaced by 12, times 100; a
				// ball 3 units right of launchPos gets (300, 1200).
				vImpulse.sub(launchPos);
				vImpulse.y = 12.0F;
				vImpulse.mul(100.0F);
				b.applyLinearImpulse(vImpulse, b.getWorldCenter(), true);
			}

			collisionShape.dispose();
			// anchorBody is null afterwards; roundOver keeps update and draw from using it.
			world.destroyBody(anchorBody);
			anchorBody = null;
		}
	}

	/**
	 * Also applies pending removals. Each NORMAL_BALL fixture pops if its cell has moves > 0,
	 * drops if its cell is unselected, and is drawn otherwise; BULLET fixtures are drawn at their
	 * body position. Removed fixtures are destroyed only after the body walk.
	 */
	@Override
	public void draw(SpriteBatch batch) {
		// Reset every frame so the center ball is never popped or dropped.
		grid[centerCell.row][centerCell.column].selected = true;
		grid[centerCell.row][centerCell.column].moves = 0;
		world.getBodies(bodyList);
		Iterator bodies = bodyList.iterator();
		// score counts the balls scored this frame and goes to addScore before each increment (0,
		// 1, 2, …).
		int score = 0;
		centroid.set(0.0F, 0.0F);
		int direction = 0;

		while(bodies.hasNext()) {
			Body body = (Body)bodies.next();
			Transform transform = body.getTransform();
			Array<Fixture> fixtures = body.getFixtureList();

			for(int fixtureIndex = 0; fixtureIndex < fixtures.size; ++fixtureIndex) {
				Fixture fixture = fixtures.get(fixtureIndex);
				FixtureData fixtureData = (FixtureData)fixture.getUserData();
				if (fixtureData != null) {
					if (fixtureData.getType() == FixtureType.NORMAL_BALL) {
						CircleShape collision = (CircleShape) fixture.getShape();
						// The circle's position is its cell position in body-local space;
						// transform.mul later maps it to world space.
						scratchPoint.set(collision.getPosition());
						GridBall ball = fixtureData.getBall().data;
						TweenSprite actor = fixtureData.getBall().sprite;
						// moves 1 (colour match) scores and adds to the centroid, while moves 2
						// (blast or B1 hit) only removes. Both get the tinted boom effect and the
						// pop tween.
						if (grid[ball.row][ball.column].moves > 0) {
							if (grid[ball.row][ball.column].moves == 1) {
								effects.spawnParticle(stats.addScore(score++), scratchPoint, 0.0F, transform);
								centroid.add(scratchPoint);
							}

							ball.ball.state = this.effects.obtainEffect("bulbbleBoom", true);
							ball.ball.state.getTint().setColors(GridBall.getColorValues(ball.kind));
							ball.ball.playTween(10, 0.1F, this.popCallback);
							pendingFixtures.add(fixture);
							pendingActors.add(fixtureData.getBall());
							// The cell is cleared now so later searches see it empty, while the
							// fixture lives until the end of this draw.
							grid[ball.row][ball.column].reset();
							transform.mul(scratchPoint);
							if (ball.ball.state != null) {
								ball.ball.state.setPosition(scratchPoint.x * GameLayout.scaleX, scratchPoint.y * GameLayout.scaleY);
							}

							// Sprites are placed by their lower-left corner, half a ball below and
							// left of the centre.
							scratchPoint.x -= GameLayout.halfBallSize;
							scratchPoint.y -= GameLayout.halfBallSize;
							ball.ball.sprite.setPosition(scratchPoint.x, scratchPoint.y);
						} else if (!grid[ball.row][ball.column].selected) {
							pendingFixtures.add(fixture);
							pendingActors.add(fixtureData.getBall());
							grid[ball.row][ball.column].reset();
							if (!this.bulbShot) {
								effects.spawnParticle(stats.addScore(score++), scratchPoint, 0.0F, transform);
								ball.ball.state = this.effects.obtainEffect("bulbbleBoom", true);
								ball.ball.state.getTint().setColors(GridBall.getColorValues(ball.kind));
								centroid.add(scratchPoint);
							}

							ball.ball.playTween(10, 0.1F, this.popCallback);
							transform.mul(scratchPoint);
							if (ball.ball.state != null) {
								ball.ball.state.setPosition(scratchPoint.x * GameLayout.scaleX, scratchPoint.y * GameLayout.scaleY);
							}

							scratchPoint.x -= GameLayout.halfBallSize;
							scratchPoint.y -= GameLayout.halfBallSize;
							ball.ball.sprite.setPosition(scratchPoint.x, scratchPoint.y);
						} else {
							transform.mul(scratchPoint);
							scratchPoint.x -= GameLayout.halfBallSize;
							scratchPoint.y -= GameLayout.halfBallSize;
							actor.setPosition(scratchPoint.x, scratchPoint.y);
							if (ball.column == centerCell.column && ball.row == centerCell.row) {
								// Only the center ball's sprite turns with the body.
								actor.setRotation(MathUtils.radiansToDegrees * body.getAngle());
							}

							actor.draw(batch);
							// Remember which walls the board comes close to.
							if (scratchPoint.y - bottomY < 4.0F) {
								// Bits: 1 bottom within 4, 2 top within 6, 4 left within 4, 8
								// right within 6, measured from the sprite's lower-left corner.
								direction |= 1;
							} else if (topY - scratchPoint.y < 6.0F) {
								direction |= 2;
							}

							if (scratchPoint.x - leftX < 4.0F) {
								direction |= 4;
							} else if (rightX - scratchPoint.x < 6.0F) {
								direction |= 8;
							}
						}
					} else if (fixtureData.getType() == FixtureType.BULLET) {
						// Bullet circles sit at their body origin, so the body position is the
						// ball centre.
						scratchPoint.set(body.getPosition());
						TweenSprite sprite = fixtureData.getBall().sprite;
						sprite.update(scratchPoint);
						scratchPoint.x -= GameLayout.halfBallSize;
						scratchPoint.y -= GameLayout.halfBallSize;
						sprite.setPosition(scratchPoint.x, scratchPoint.y);
						// B1 bullets are moved but not drawn here.
						if (fixtureData.getBall().data.kind != BallKind.B1) {
							sprite.draw(batch);
						}
					}
				}
			}
		}

		// When both bits are set, bottom wins over top and left over right.
		if ((direction & 1) != 0) {
			this.hud.showEdge(Side.BOTTOM);
		} else if ((direction & 2) != 0) {
			this.hud.showEdge(Side.TOP);
		}

		if ((direction & 4) != 0) {
			this.hud.showEdge(Side.LEFT);
		} else if ((direction & 8) != 0) {
			this.hud.showEdge(Side.RIGHT);
		}

		// Rating needs at least four balls scored in one frame: 4–7 NICE, 8–13 PERFECT, 14–21
		// EXCELLENT, and 22 or more MARBELOUS plus gold. For example, with 10 balls the mean local
		// position is mapped to world space by the anchor transform, and PERFECT is shown there.
		if (score >= 4 && !this.roundOver) {
			centroid.div(score);
			anchorBody.getTransform().mul(centroid);
			if (score >= 4 && score < 8) {
				hud.showRating(Rating.NICE, centroid.x, centroid.y);
			} else if (score >= 8 && score < 14) {
				hud.showRating(Rating.PERFECT, centroid.x, centroid.y);
			} else if (score >= 14 && score < 22) {
				hud.showRating(Rating.EXCELLENT, centroid.x, centroid.y);
			} else {
				hud.showRating(Rating.MARBELOUS, centroid.x, centroid.y);
				hud.rewardGold();
			}
		}

		// Balls held in pendingActors are redrawn each frame at their cell position, mapped
		// through their body's transform.
		if (!this.roundOver && pendingActors.size > 0) {
			for(int i = 0; i < pendingActors.size; ++i) {
				Ball p = (Ball)pendingActors.get(i);
				Transform t = p.body.getBody().getTransform();
				Vector2 pos = grid[p.data.row][p.data.column].position;
				scratchPoint.set(pos);
				t.mul(scratchPoint);
				if (p.state != null) {
					p.state.setPosition(scratchPoint.x * GameLayout.scaleX, scratchPoint.y * GameLayout.scaleY);
				}

				scratchPoint.x -= GameLayout.halfBallSize;
				scratchPoint.y -= GameLayout.halfBallSize;
				p.sprite.setPosition(scratchPoint.x, scratchPoint.y);
				p.sprite.draw(batch);
			}
		}

		// After start each ball owns its body, so the whole body goes; during the round the balls
		// share the anchor, so only the fixture is removed.
		while(pendingFixtures.size > 0) {
			Fixture fixture = (Fixture)pendingFixtures.pop();
			if (this.roundOver) {
				this.world.destroyBody(fixture.getBody());
				SoundManager.playCollisionSound();
			} else {
				fixture.getBody().destroyFixture(fixture);
				SoundManager.playBoomSound();
			}
		}


	}

	/**
	 * Fires the next bullet from bulletSupply. A B1 gets cutterRadius and twice the given velocity
	 * and a B0 the normal radius; both set bulbShot, so the balls they free fall without score.
	 * pos is scaled in place, so the caller's vector changes.
	 */
	@Override
	public void shoot(Vector2 pos) {
		CircleShape collisionShape = new CircleShape();
		Ball bullet = this.bulletSupply.retrieveBullet();
		if (bullet.data.kind == BallKind.B1) {
			SoundManager.playLightingSound();
			collisionShape.setRadius(GameLayout.cutterRadius);
			pos.mul(2.0F);
			this.bulbShot = true;
		} else if (bullet.data.kind == BallKind.B0) {
			SoundManager.playShootSound();
			this.bulbShot = true;
			collisionShape.setRadius(GameLayout.ballRadius);
		} else {
			SoundManager.playShootSound();
			collisionShape.setRadius(GameLayout.ballRadius);
			this.bulbShot = false;
		}

		FixtureDef collisionDef = new FixtureDef();
		collisionDef.shape = collisionShape;
		collisionDef.density = 1000.0F;
		collisionDef.friction = 0.0F;
		collisionDef.restitution = 1.0F;
		BodyDef def = new BodyDef();
		def.type = BodyType.DynamicBody;
		def.position.set(this.bulletSupply.getLaunchPos());
		def.bullet = true;
		Body body = world.createBody(def);
		FixtureData fixtureData = new FixtureData(FixtureType.BULLET);
		fixtureData.setBall(bullet);
		Fixture f = body.createFixture(collisionDef);
		f.setUserData(fixtureData);
		fixtureData.getBall().body = f;
		// The impulse is pos times the mass, so the resting bullet starts with velocity pos; for
		// example, pos (0, 20) gives speed 20 upward.
		body.applyLinearImpulse(pos.mul(body.getMass()), body.getWorldCenter(), true);
		collisionShape.dispose();
		++this.shotCount;
		// Shots 1 and 2 only count; the third schedules afterShot after 1 s and restarts the count
		// at 0.
		if (this.shotCount > 2) {
			TaskScheduler.getInstance().addTask(new DelayedTask(1.0F, this.afterShot));
			this.shotCount = 0;
		}

	}

	/**
	 * Starts a round on the given world. It resets the hit list, score, flags, shot count and
	 * Effects2, builds the grid on first use or clears occupancy otherwise, then creates the walls
	 * and the anchor with its balls and installs the round listener. stats must already exist, so
	 * setListener has to be called first.
	 */
	@Override
	public void attachBody(World world, Fort fort) {
		this.bodiesToRemove.clear();
		stats.resetScore();
		this.roundOver = false;
		this.launchPending = false;
		Effects2.reset();
		this.shotCount = 0;
		this.bulletSupply = fort;
		if (grid == null) {
			initGrid();
		} else {
			clearOccupied();
		}

		this.world = world;
		this.createWalls(world);
		this.createAnchor(world);
		world.setContactListener(beginListener);
	}

	/**
	 * GameStats is created only on the first call; later calls replace hud but keep the first
	 * GameStats.
	 */
	@Override
	public void setListener(MenuPanel listener) {
		this.hud = listener;
		if (this.stats == null) {
			this.stats = new GameStats(listener);
		}

	}

	@Override
	public GameStats getStats() {
		return this.stats;
	}

}
