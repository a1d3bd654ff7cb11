/*
 * Runs the whole game through GameHost and reaches the game screen by tapping the menu's new-game
 * body. It then drives the game with taps at world points of the game camera and reads private
 * fields by reflection through get and get0. After each tap, the helpers wait until
 * Checks.isSatisfied, so the next touch is accepted.
 */
package com.valvirex.game.beans;

import static com.valvirex.game.beans.GameHost.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.valvirex.game.beans.bubble.physics.Ball;
import com.valvirex.game.beans.bubble.physics.BallKind;
import com.valvirex.game.beans.bubble.physics.FixtureData;
import com.valvirex.game.beans.bubble.physics.FixtureType;
import com.valvirex.game.beans.fort.Fort;
import com.valvirex.game.beans.fort.Rating;
import com.valvirex.game.beans.manager.EffectManager;
import com.valvirex.game.beans.screen.GameScreen;
import com.valvirex.game.beans.screen.MainMenuScreen;
import com.valvirex.game.beans.screen.MenuPanel;
import com.valvirex.game.beans.screen.PhysicsSprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game screen, reached from MainActivity's start through the menu's new-game
 * button. The first board holds twenty balls; C0 balls sit just below the centre, with one C2
 * hanging on them alone.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

	/**
	 * The count of NORMAL_BALL fixtures on a fresh first board.
	 */
	private static final int FIRST_BOARD = 20;

	private GameHost host;
	private GameScreen game;
	private Fort cannon;
	private Camera camera;

	private void startGame() throws Exception {
		host = GameHost.startToMenu();
		MainMenuScreen menu = MainMenuScreen.getInstance();
		// cpy keeps the point, because getWorldCenter returns the body's own vector, which later
		// calls overwrite.
		Vector2 newGame = ((Body) get(menu, "newGameBody")).getWorldCenter().cpy();
		host.tap(menu.getCamera(), newGame.x, newGame.y);
		game = GameScreen.getInstance();
		camera = game.getCamera();
		cannon = get(game, "cannon");
		// One second of frames, then up to 3 s more until the board has grown in and the gates
		// open.
		host.run(1f);
		host.runUntil(Checks::isSatisfied, 3);
	}

	/** Straight up from the cannon, and waits until the next shot may go. */
	private void shootUp() throws Exception {
		// x 18 is the middle of the 36-unit-wide design.
		tapAndSettle(18, 30);
	}

	private void tapAndSettle(float x, float y) throws Exception {
		host.tap(camera, x, y);
		host.runUntil(Checks::isSatisfied, 2);
	}

	/**
	 * Walks every body in the world and keeps the user data of the fixtures of the given type;
	 * fixtures without user data are skipped.
	 */
	private Array<FixtureData> fixtures(FixtureType type) throws Exception {
		World world = get(game, "world");
		Array<Body> bodies = new Array<Body>();
		world.getBodies(bodies);
		Array<FixtureData> found = new Array<FixtureData>();
		for (Body body : bodies) {
			for (Fixture fixture : body.getFixtureList()) {
				FixtureData data = (FixtureData) fixture.getUserData();
				if (data != null && data.getType() == type) {
					found.add(data);
				}
			}
		}
		return found;
	}

	private int boardBalls() throws Exception {
		return fixtures(FixtureType.NORMAL_BALL).size;
	}

	private GameStats stats() throws Exception {
		return ((PhysicsSprite) get(game, "board")).getStats();
	}

	@Test
	public void aTouchAimsAndAReleaseShootsEveryThirdShotBringsFourBalls() throws Exception {
		startGame();
		Ball loaded = get(cannon, "activeBullet");
		Ball next = get(cannon, "queuedBullet");
		// Pressing only aims: the sprite turns to -45 degrees. The release fires the loaded ball
		// at 45 degrees and moves the queued ball up.
		host.press(camera, 28, 15.5f);
		assertEquals(-45f, ((Sprite) get(cannon, "fortSprite")).getRotation(), 0.5f);
		host.release(camera, 28, 15.5f);
		assertSame(next, get(cannon, "activeBullet"));
		assertEquals(1, fixtures(FixtureType.BULLET).size);
		Vector2 velocity = fixtures(FixtureType.BULLET).first().getBall().body.getBody().getLinearVelocity();
		assertSame(loaded, fixtures(FixtureType.BULLET).first().getBall());
		assertEquals(45f, velocity.angle(), 1f);

		host.runUntil(Checks::isSatisfied, 2);
		shootUp();
		shootUp();
		// The lambda cannot throw fixtures' checked exception, so the exception is rethrown
		// unchecked. After the third shot, four used bullets must appear within 2 s.
		host.runUntil(() -> {
			try {
				int spawned = 0;
				for (FixtureData bullet : fixtures(FixtureType.BULLET)) {
					spawned += bullet.isUsed() ? 1 : 0;
				}
				return spawned == 4;
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}, 2);
	}

	@Test
	public void threeOfAColourPopCutOffBallsFallAndFourOrMoreShowARating() throws Exception {
		startGame();
		assertEquals(FIRST_BOARD, boardBalls());
		Ball shot = get(cannon, "activeBullet");
		// Making the shot C0 sets up a match with the C0 balls below the centre.
		shot.data.kind = BallKind.C0;
		shootUp();
		host.runUntil(() -> get0(game, "activeEffect") != null, 2);
		assertSame(EffectManager.getInstance().getJudgeEffect(Rating.NICE), get(game, "activeEffect"));
		// the shot and three C0 pop, and the C2 that hung on them falls
		assertEquals(FIRST_BOARD + 1 - 5, boardBalls());
		int score = stats().getCurrentScore();
		assertEquals(10 + 20 + 30 + 40 + 50, score);
		// a popping ball turns once round as it shrinks (the tween's end sets 360 either way)
		float turned = 0;
		// 180 frames are 3 s. Readings of 360 are skipped, so a value above 180 can only come from
		// the turn itself.
		for (int frame = 0; frame < 3 * 60; frame++) {
			host.frame();
			if (shot.sprite.getRotation() < 360) {
				turned = Math.max(turned, shot.sprite.getRotation());
			}
		}
		assertTrue(turned + " degrees", turned > 180);
		// After those 3 s the gauge's shown value has caught up with the score.
		assertEquals(score, (int) get(get(get(game, "topFrame"), "gaugeView"), "shownValue"));
	}

	@Test
	public void theBorderFramesSweepAndTheBoardPlaysAnEventNowAndThen() throws Exception {
		startGame();
		// Watches the bottom row's red channel and the smallest ball scale. The loop stops once
		// both drop below 0.9, or after 1800 frames (30 s).
		Sprite frame = get(get(get(game, "borderFrames"), "bottomRow"), "sprite");
		float dimmest = 1;
		float smallestBall = 1;
		// the first event comes after 6 s; a flash whose five tries find no ball shows nothing,
		// and the next event comes 4 s later
		for (int i = 0; i < 30 * 60 && (dimmest >= 0.9f || smallestBall >= 0.9f); i++) {
			host.frame();
			dimmest = Math.min(dimmest, frame.getColor().r);
			for (FixtureData ball : fixtures(FixtureType.NORMAL_BALL)) {
				smallestBall = Math.min(smallestBall, ball.getBall().sprite.getScaleX());
			}
		}
		assertTrue(dimmest < 0.9f);
		assertTrue(smallestBall < 0.9f);
	}

	@Test
	public void marbelousFliesOneGoldToTheStock() throws Exception {
		startGame();
		MenuPanel hud = get(game, "gameCallback");
		// Calls the HUD directly; the 1.2 s lets the gold finish its flight into the stock.
		hud.showRating(Rating.MARBELOUS, 18, 33);
		hud.rewardGold();
		host.run(1.2f);
		assertEquals(1, GameStats.getGold());
	}

	@Test
	public void aTapOnTheCannonsCentreSwapsTheBalls() throws Exception {
		startGame();
		Ball loaded = get(cannon, "activeBullet");
		Ball next = get(cannon, "queuedBullet");
		tapAndSettle(26, 3.5f);
		assertSame(next, get(cannon, "activeBullet"));
		assertSame(loaded, get(cannon, "queuedBullet"));
	}

	@Test
	public void itemsAreBoughtWithGoldOrTheAdsAreOffered() throws Exception {
		startGame();
		// With no gold, the boom button shows the gold sprite and, after 2.1 s, the ads sprite.
		// With one gold it leaves five booms and loads a B0. A second tap unloads the B0 without
		// using a boom. The cutter button buys one cutter, and gold ends at 0.
		tapAndSettle(4.5f, 5.5f);
		assertSame(get(game, "goldSprite"), get(game, "currentSprite"));
		assertNull(get(cannon, "flyingBullet"));
		host.run(2.1f);
		assertSame(get(game, "adsSprite"), get(game, "currentSprite"));

		GameStats.addOneGold();
		tapAndSettle(4.5f, 5.5f);
		assertSame(get(game, "boomSprite"), get(game, "currentSprite"));
		assertEquals(5, GameStats.getBoomCount());
		assertEquals(BallKind.B0, ((Ball) get(cannon, "flyingBullet")).data.kind);
		tapAndSettle(4.5f, 5.5f);
		assertNull(get(cannon, "flyingBullet"));
		assertEquals(5, GameStats.getBoomCount());

		GameStats.addOneGold();
		tapAndSettle(11.5f, 5.5f);
		assertSame(get(game, "cutterSprite"), get(game, "currentSprite"));
		assertEquals(1, GameStats.getCutterCount());
		assertEquals(BallKind.B1, ((Ball) get(cannon, "flyingBullet")).data.kind);
		assertEquals(0, GameStats.getGold());
	}

	@Test
	public void aBoomClearsAroundItsCellAndACutterCutsThrough() throws Exception {
		startGame();
		// The stock is given directly, so no gold is spent. After the boom, the board must hold
		// fewer than 19 balls.
		GameStats.addBoom(1);
		GameStats.addCutter(1);
		tapAndSettle(4.5f, 5.5f);
		shootUp();
		host.run(0.5f);
		assertEquals(0, GameStats.getBoomCount());
		int afterBoom = boardBalls();
		assertTrue(afterBoom + " balls", afterBoom < FIRST_BOARD - 1);

		tapAndSettle(11.5f, 5.5f);
		shootUp();
		host.run(1f);
		assertEquals(0, GameStats.getCutterCount());
		assertTrue(boardBalls() < afterBoom);
		// The cutter leaves no bullet behind.
		assertEquals(0, fixtures(FixtureType.BULLET).size);
	}

	/** Moves the board against the right wall for one step, as a board grown that far would be. */
	private void touchTheWall() throws Exception {
		Body anchor = get(get(game, "board"), "anchorBody");
		// origin.x is 0.5 + 17.5 = 18, so the anchor moves to x 34, close to the play box's right
		// edge at 35.5.
		anchor.setTransform(GameLayout.origin.x + 16, GameLayout.origin.y, anchor.getAngle());
		host.frame();
	}

	@Test
	public void touchingAWallEndsTheRoundWithTheScoreDialogAndAgainStartsAFreshBoard() throws Exception {
		startGame();
		((Ball) get(cannon, "activeBullet")).data.kind = BallKind.C0;
		shootUp();
		int score = stats().getCurrentScore();
		touchTheWall();
		assertTrue((Boolean) get(game, "started"));
		host.runUntil(() -> (Boolean) get0(game, "dialogVisible"), 4);
		Object dialog = get(game, "dialog");
		assertSame(dialog, Gdx.input.getInputProcessor());
		// newRecordShown holds, and the stored best equals this round's score, since no best was
		// stored before.
		assertTrue((Boolean) get(dialog, "newRecordShown"));
		Rectangle bounds = get(dialog, "bounds");
		for (String row : new String[] {"scoreSprites", "historySprites"}) {
			Array<?> digits = get(dialog, row);
			Sprite first = get(digits.first(), "sprite"), last = get(digits.peek(), "sprite");
			// A row is centred when the middle between the first digit's left edge and the last
			// digit's right edge lies at the bounds' centre, within 0.01.
			assertEquals(row + " centred", bounds.x + bounds.width / 2, (first.getX() + last.getX() + last.getWidth()) / 2, 0.01f);
		}
		assertEquals(score, GameStats.preferences().getInteger(GameStats.BEST, 0));

		host.run(2f);
		// The tap on the dialog's right-hand button starts a fresh board and gives the input back
		// to the game.
		host.tap(camera, 26.5f, 24.5f);
		host.run(2f);
		assertSame(game, Gdx.input.getInputProcessor());
		assertEquals(0, stats().getCurrentScore());
		// resetScore read the best that the dialog stored, so the high score is now the last
		// round's score.
		assertEquals(score, stats().getHighScore());
		assertEquals(FIRST_BOARD, boardBalls());
		assertTrue(Checks.isSatisfied());
	}

	@Test
	public void backFromTheDialogOrFromAHoldingBoardGoesToTheMenu() throws Exception {
		startGame();
		// The back key on the game screen goes straight to the menu.
		host.key(KeyEvent.KEYCODE_BACK);
		assertSame(MainMenuScreen.getInstance(), Gdx.input.getInputProcessor());

		MainMenuScreen menu = MainMenuScreen.getInstance();
		Vector2 newGame = ((Body) get(menu, "newGameBody")).getWorldCenter().cpy();
		host.tap(menu.getCamera(), newGame.x, newGame.y);
		host.run(2f);
		touchTheWall();
		host.runUntil(() -> (Boolean) get0(game, "dialogVisible"), 4);
		host.run(2f);
		// The dialog's left-hand button leads back to the menu.
		host.tap(camera, 9.5f, 24.5f);
		host.run(1.5f);
		assertSame(menu, Gdx.input.getInputProcessor());
	}

	@Test
	public void aBannerClickAddsEightGoldFiveSecondsLaterAtMostOnceIn30Seconds() throws Exception {
		startGame();
		View banner = get(host.activity, "banner");
		// Two clicks earn a single reward: nothing after 4.5 s, then 8 gold by 5.5 s, shown in the
		// top frame's label.
		banner.performClick();
		banner.performClick();
		host.run(4.5f);
		assertEquals(0, GameStats.getGold());
		host.run(1f);
		assertEquals(8, GameStats.getGold());
		assertEquals("8", get(get(game, "topFrame"), "labelText"));
	}

	/**
	 * Wraps get's checked exception so that lambdas can call it.
	 */
	private static Object get0(Object target, String name) {
		try {
			return get(target, name);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
