/*
 * Runs the launcher: an active ball at the launch point, a queued ball at the target spot, and an
 * optional loaded boom or cutter item that takes the next shot instead of the active ball. Taps
 * reach handleTouch, which either swaps the two balls (centre square) or loads an item from, or
 * returns it to, its area. The game then pulls the ball to fire from retrieveBullet, which
 * advances the queue or spends the item. Each animation opens with Effects.beginTween and closes
 * in one of three listener classes, which also reshow the recycle and centre effects hidden when
 * it began. setLayout has to run before activate and drawCounts, because it creates the effect
 * actors and the label origins they read.
 */
package com.valvirex.game.beans.fort;

import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Cubic;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.valvirex.game.beans.GameFonts;
import com.valvirex.game.beans.GameLayout;
import com.valvirex.game.beans.GameStats;
import com.valvirex.game.beans.ItemSpender;
import com.valvirex.game.beans.Checks.Effects;
import com.valvirex.game.beans.bubble.physics.Ball;
import com.valvirex.game.beans.bubble.physics.BallFactory;
import com.valvirex.game.beans.bubble.physics.BallKind;
import com.valvirex.game.beans.bubble.physics.GridBall;
import com.valvirex.game.beans.effect.Actor;
import com.valvirex.game.beans.manager.Assets;
import com.valvirex.game.beans.manager.EffectManager;
import com.valvirex.game.beans.manager.GeometryUtils;
import com.valvirex.game.beans.manager.Region;
import com.valvirex.game.beans.manager.RegionScaler;
import com.valvirex.game.beans.manager.ShotHandle;
import com.valvirex.game.beans.manager.ShotPool;
import com.valvirex.game.beans.manager.SoundManager;

/**
 * 发射炮台
 */
public class Fort {
    /**
     * Cached count text and its y for the boom and cutter labels; drawCounts rebuilds them only
     * when GameStats reports a different count.
     */
    protected String knife3Label;
    protected String knife4Label;
    protected float knife3LabelY;
    protected float knife4LabelY;

    /**
     * activeBullet sits at launchPos and is fired by retrieveBullet when no item is loaded;
     * queuedBullet waits at targetPos and moves up after each shot.
     */
    private Ball activeBullet;
    private Ball queuedBullet;
    /**
     * Loaded boom (B0) or cutter (B1); while non-null, retrieveBullet returns it instead of
     * activeBullet and draw paints it whatever the value of ready. Package-visible so
     * LaunchEndListener can clear it.
     */
    Ball flyingBullet;

    /**
     * Touch square that triggers fireCenter, built in setLayout around the target ball.
     */
    private Rectangle centerBounds;
    /**
     * Package-visible so the listeners can toggle them; recycleEffect and fortCenterEffect show at
     * rest and are hidden at the start of each load animation, shootBoomEffect only during the
     * reload after a regular shot.
     */
    Actor recycleEffect;
    Actor shootBoomEffect;
    Actor fortCenterEffect;

    EffectManager effectManager;
    /**
     * Each fired ball and each loaded item gets a ShotHandle over a slot from findFree(), set as
     * its sprite callback.
     */
    private ShotPool shotPool;
    private Sprite fortSprite;
    /**
     * Reused colour; the fort sprite is re-tinted with it whenever the ball that fires next
     * changes.
     */
    private Color tintColor;
    /**
     * World positions with stripBottom already added; balls are placed at launchPos minus
     * halfBallSize on both axes, but at targetPos minus halfBallSize only on x.
     */
    private Vector2 launchPos;
    private Vector2 targetPos;

    /**
     * Pads drawn under the boom and cutter areas, spun in opposite directions by draw.
     */
    private Sprite stageBoomSprite;
    private Sprite stageCutterSprite;

    /**
     * Touch areas for the two items, and the spots they start from and return to.
     */
    private Rectangle boomArea;
    private Rectangle cutterArea;

    /**
     * Label anchors in scaled units: area x times scaleX plus 5, area y times scaleY.
     */
    private Vector2 boomOrigin;
    private Vector2 cutterOrigin;

    /**
     * False only between fireKnife3/fireKnife4 loading an item and the next fireCenter, pinTo call
     * or retrieveBullet; while false, draw skips activeBullet so only the item shows at the launch
     * point.
     */
    private boolean ready = true;

    /**
     * loadListener ends tweens into the launch position, returnListener ends tweens sending
     * flyingBullet back to its area, and shotListener ends the tween after a shot.
     */
    private TweenCallback loadListener = new CenterEndListener(this);

    private TweenCallback returnListener = new LaunchEndListener(this);

    private TweenCallback shotListener = new BoomEndListener(this);

    /**
     * Grows by 0.5 degree per draw call and resets to 0 once it passes 360.
     */
    private float spinAngle = 0;
    /**
     * Starting at -1 makes the first drawCounts call build both labels for any non-negative count.
     */
    protected int knife3Count = -1;
    protected int knife4Count = -1;

    /**
     * Only creates sprites and scratch objects; areas, positions and effect actors come from
     * setLayout, and the balls from activate.
     */
    public Fort(TextureAtlas atlas, EffectManager effectManager, ShotPool shotPool, String fortStage) {
        this.effectManager = effectManager;
        this.shotPool = shotPool;

        fortSprite = atlas.createSprite(fortStage);
        tintColor = new Color();
        launchPos = new Vector2();
        targetPos = new Vector2();

        stageBoomSprite = atlas.createSprite("stageBoom");
        stageCutterSprite = atlas.createSprite("stageCutter");
    }

    /**
     * Swaps the active and queued balls and tweens each into the other's slot. A loaded item is
     * first sent home by the pinTo method for its kind; the tint that method sets is overwritten
     * below with the new active ball's colour.
     */
    private void fireCenter() {
        // 交换当前球与下一个球
        ready = true;
        if (flyingBullet != null) {
            if (flyingBullet.data.kind == BallKind.B0) {
                pinToBoomArea();
            } else if (flyingBullet.data.kind == BallKind.B1) {
                pinToCutterArea();
            }
        }
        // Plain three-way swap of references; the sprites are still at their old slots until the
        // tweens below move them.
        Ball poped = this.queuedBullet;
        this.queuedBullet = activeBullet;
        activeBullet = poped;

        // Only the move to launchPos carries loadListener, so this single beginTween is closed by
        // CenterEndListener; the queued ball's tween has no callback.
        Effects.beginTween();
        // 补间类型 1 为位置，2 为缩放
        activeBullet.playTweenWith(1, 0,
                loadListener, Cubic.OUT,
                launchPos.x - GameLayout.halfBallSize, launchPos.y
                        - GameLayout.halfBallSize);

        queuedBullet.playTweenWith(1, 0,
                null, Cubic.OUT,
                targetPos.x - GameLayout.halfBallSize, targetPos.y);
        tintColor.set(GridBall.getColor(activeBullet.data.kind));
        fortSprite.setColor(tintColor);

        recycleEffect.setVisible(false);
        fortCenterEffect.setVisible(false);
    }

    /**
     * Tweens the loaded item back to the centre of boomArea, subtracting the sprite origin so the
     * origin lands on the centre, and scales it back to 2, its size when first created in
     * fireKnife3. returnListener then releases its handle and clears flyingBullet. No boom is
     * spent, since only retrieveBullet calls useBoom. Needs a non-null flyingBullet.
     */
    private void pinToBoomArea() {

        Effects.beginTween();
        flyingBullet.playTweenWith(1, 0,
                returnListener, Cubic.OUT,
                boomArea.x + boomArea.width / 2 - flyingBullet.sprite.getOriginX(), boomArea.y + boomArea.height / 2 - flyingBullet.sprite.getOriginY());
        flyingBullet.playTweenWith(2, 0,
                null, Back.OUT, 2);
        // Fort goes back to the active ball's colour, as that ball fires next once the item is
        // gone.
        tintColor.set(GridBall.getColor(activeBullet.data.kind));
        fortSprite.setColor(tintColor);

        recycleEffect.setVisible(false);
        fortCenterEffect.setVisible(false);
        ready = true;
    }

    /**
     * Same as pinToBoomArea, but aimed at the centre of cutterArea.
     */
    private void pinToCutterArea() {
        Effects.beginTween();
        flyingBullet.playTweenWith(1, 0,
                returnListener, Cubic.OUT,
                cutterArea.x + cutterArea.width / 2 - flyingBullet.sprite.getOriginX(), cutterArea.y + cutterArea.height / 2 - flyingBullet.sprite.getOriginY());
        flyingBullet.playTweenWith(2, 0,
                null, Back.OUT, 2);
        tintColor.set(GridBall.getColor(activeBullet.data.kind));
        fortSprite.setColor(tintColor);

        recycleEffect.setVisible(false);
        fortCenterEffect.setVisible(false);
        ready = true;
    }

    /**
     * Tap on the boom area. A loaded boom is sent home. Otherwise, when the boom count is zero or
     * less, ItemSpender.spendEnergy(1) runs and the count is read again, so loading goes ahead
     * only if the count is above zero by then. The count itself is not lowered here;
     * retrieveBullet does that when the boom is fired.
     */
    private void fireKnife3() {
        if (flyingBullet != null && flyingBullet.data.kind == BallKind.B0) {
            pinToBoomArea();
        } else {
            if (GameStats.getBoomCount() <= 0) {
                ItemSpender.spendEnergy(1);
            }
            if (GameStats.getBoomCount() > 0) {
                // A loaded cutter gives way to the boom: its shot handle goes back to the pool.
                if (flyingBullet != null) effectManager.recycleJudgeEffect(flyingBullet.sprite);
                // 发射飞刀3
                ready = false;
                // The new B0 starts at the centre of boomArea at scale 2, then tweens to the
                // launch point while a second tween takes its scale to 1.
                Ball b = BallFactory.createB0();
                Effects.beginTween();
                ShotHandle handle = new ShotHandle(shotPool,
                        shotPool.findFree());
                handle.activate();
                handle.setTexture("knife3.png");
                b.sprite.setCallback(handle);
                b.sprite.setScale(2f);
                b.sprite.setPosition(boomArea.x + boomArea.width / 2
                        - b.sprite.getOriginX(), boomArea.y
                        + boomArea.height / 2 - b.sprite.getOriginY());
                // loadListener (CenterEndListener) closes the beginTween above once the boom
                // reaches launchPos.
                b.playTweenWith(1, 0, loadListener, Cubic.OUT,
                        launchPos.x - GameLayout.halfBallSize, launchPos.y
                        - GameLayout.halfBallSize);
                b.playTweenWith(2, 0, null, Back.OUT, 1);
                tintColor.set(GridBall.getColor(b.data.kind));
                fortSprite.setColor(tintColor);

                recycleEffect.setVisible(false);
                fortCenterEffect.setVisible(false);
                // Stays loaded, with ready false, until retrieveBullet, fireCenter, a second tap
                // on this area or a tap that loads the cutter.
                this.flyingBullet = b;
            }
        }
    }

    /**
     * Mirror of fireKnife3 for the cutter area: a B1 ball, knife4.png, and
     * ItemSpender.spendGold(1) when the cutter count is zero or less.
     */
    private void fireKnife4() {
        if (flyingBullet != null && flyingBullet.data.kind == BallKind.B1) {
            pinToCutterArea();
        } else {
            if (GameStats.getCutterCount() <= 0) {
                ItemSpender.spendGold(1);
            }
            if (GameStats.getCutterCount() > 0) {
                // A loaded boom is replaced at the assignment below without being tweened back, so
                // its handle is released here.
                if (flyingBullet != null) effectManager.recycleJudgeEffect(flyingBullet.sprite);
                // 发射飞刀4
                ready = false;
                Ball b = BallFactory.createB1();
                Effects.beginTween();
                ShotHandle handle = new ShotHandle(shotPool,
                        shotPool.findFree());
                handle.activate();
                handle.setTexture("knife4.png");
                b.sprite.setCallback(handle);
                b.sprite.setScale(2f);
                b.sprite.setPosition(cutterArea.x + cutterArea.width / 2
                        - b.sprite.getOriginX(), cutterArea.y
                        + cutterArea.height / 2 - b.sprite.getOriginY());
                b.playTweenWith(1, 0, loadListener, Cubic.OUT,
                                launchPos.x - GameLayout.halfBallSize, launchPos.y
                                - GameLayout.halfBallSize);
                b.playTweenWith(2, 0, null, Back.OUT, 1);
                tintColor.set(GridBall.getColor(b.data.kind));
                fortSprite.setColor(tintColor);

                // 显示特效
                recycleEffect.setVisible(false);
                fortCenterEffect.setVisible(false);

                this.flyingBullet = b;
            }
        }
    }

    /**
     * 取出要发射的球：有飞出的飞刀时返回飞刀，否则返回当前球
     */
    public Ball retrieveBullet() {
        // Both paths end with ready set to true, so activeBullet is drawn again.
        Ball result = null;

        // Item path: the queue does not move, and the item's count is spent only now, at firing
        // time.
        if (this.flyingBullet != null) {
            // 交出飞刀并扣除对应道具数量
            result = this.flyingBullet;
            flyingBullet = null;
            // The regular active ball fires next, so the fort takes its colour back.
            tintColor.set(GridBall.getColor(activeBullet.data.kind));
            fortSprite.setColor(tintColor);

            // Only B0 and B1 have counts; another kind in flyingBullet spends nothing.
            if (result.data.kind == BallKind.B0) {
                GameStats.useBoom();
            } else if (result.data.kind == BallKind.B1) {
                GameStats.useCutter();
            }
        } else {
            // 为当前球分配发射句柄
            ShotHandle handle = new ShotHandle(shotPool,
                    shotPool.findFree());
            handle.activate();
            activeBullet.sprite.setCallback(handle);
            // 发射下一个球
            result = activeBullet;
            // Example: with active A and queued Q, A is returned, Q tweens to launchPos, and a new
            // random ball R appears at targetPos, growing from scale 0 to 1.
            activeBullet = queuedBullet;
            queuedBullet = BallFactory.createRandom();

            // 播放发射动画
            Effects.beginTween();
            // shotListener (BoomEndListener) closes the beginTween above and hides shootBoomEffect
            // when Q arrives.
            activeBullet.playTweenWith(1, 0,
                    shotListener, Cubic.OUT,
                    launchPos.x - GameLayout.halfBallSize, launchPos.y
                            - GameLayout.halfBallSize);
            queuedBullet.sprite.setPosition(targetPos.x - GameLayout.halfBallSize, targetPos.y);
            queuedBullet.sprite.setScale(0);
            queuedBullet.playTweenWith(2, 0,
                    null, Back.OUT, 1);
            tintColor.set(GridBall.getColor(activeBullet.data.kind));
            fortSprite.setColor(tintColor);

            // 显示特效
            recycleEffect.setVisible(false);
            fortCenterEffect.setVisible(false);
            shootBoomEffect.restart();
            shootBoomEffect.setVisible(true);
        }

        ready = true;
        return result;
    }

    /**
     * The angle is shifted by -90 before use, so 90 gives a sprite rotation of 0 and 180 gives 90.
     * Only the fort and the active ball turn, around the origins set in setLayout.
     */
    public void setRotation(float degree) {
        degree -= 90;
        fortSprite.setRotation(degree);
        if (activeBullet != null) {
            activeBullet.sprite.setRotation(degree);
        }
    }

    /**
     * Paints pads, fort, active ball, queued ball, then loaded item, so later ones cover earlier
     * ones. The spin grows per call, so its speed follows how often draw runs.
     */
    public void draw(SpriteBatch batch) {


        spinAngle += 0.5f;
        if (spinAngle > 360) {
            spinAngle = 0;
        }
        stageBoomSprite.setRotation(-spinAngle);
        stageCutterSprite.setRotation(spinAngle);
        stageBoomSprite.draw(batch);
        stageCutterSprite.draw(batch);

        if (Effects.isFortShown()) {
            fortSprite.draw(batch);
        }

        // Hidden while an item is loaded (ready false), because the item occupies the launch
        // point.
        if (activeBullet != null && ready) {
            activeBullet.sprite.draw(batch);
        }

        if (queuedBullet != null) {
            queuedBullet.sprite.draw(batch);
        }

        //把飞出的飞刀也画上
        if (flyingBullet != null) {
            flyingBullet.sprite.draw(batch);
        }
    }

    /**
     * Adds the text height from getBounds to the origin y, so each label sits above its origin
     * instead of hanging below it; strings and heights are recomputed only when a count changes.
     */
    public void drawCounts(SpriteBatch batch, float delta) {
        // 报刀数量
        if (knife3Count != GameStats.getBoomCount()) {
            knife3Count = GameStats.getBoomCount();
            knife3Label = "" + knife3Count;
            knife3LabelY = boomOrigin.y
                    + GameFonts.scoreSmallFont
                    .getBounds(knife3Label).height;
        }
        GameFonts.scoreSmallFont.draw(batch, knife3Label,
                boomOrigin.x, knife3LabelY);

        // 剪刀数量
        if (knife4Count != GameStats.getCutterCount()) {
            knife4Count = GameStats.getCutterCount();
            knife4Label = "" + knife4Count;
            knife4LabelY = cutterOrigin.y
                    + GameFonts.scoreSmallFont
                    .getBounds(knife4Label).height;
        }
        GameFonts.scoreSmallFont.draw(batch, knife4Label, cutterOrigin.x,
                knife4LabelY);
    }

    /**
     * Builds every area, position and effect from the layout regions. The parameter activeBullet
     * shadows the field of the same name and is read here only as a region.
     */
    public void setLayout(final Region activeBullet, Region targetBullet,
                          Region bottomStage) {
        // stripBottom is added to every y here.
        float centerX = bottomStage.x;
        float centerY = bottomStage.y + GameLayout.stripBottom;
        float width = bottomStage.width;
        float height = bottomStage.height;
        fortSprite.setBounds(centerX, centerY, width, height);
        // Origin is the launch point's offset inside the stage; both y values lack stripBottom, so
        // the offset is unaffected, and setRotation turns the fort around the launch point.
        fortSprite.setOrigin(activeBullet.x - bottomStage.x,
                activeBullet.y - bottomStage.y);

        launchPos.set(activeBullet.x, activeBullet.y
                + GameLayout.stripBottom);

        targetPos.set(targetBullet.x, targetBullet.y
                + GameLayout.stripBottom);

        // 计算宽度，填满剩下空间
        Region activeStage = Assets.getRegion("stageBoom");
        // The region's x, y, width and height are read only after fillScale has been applied to
        // it.
        RegionScaler.fillScale(GameLayout.designWidth, GameLayout.stripHeight,
                activeStage);
        centerX = activeStage.x;
        centerY = activeStage.y + GameLayout.stripBottom;
        width = activeStage.width;
        height = activeStage.height;
        boomArea = new Rectangle(centerX, centerY, width, height);

        // Example: with x 100 and scaleX 1.5, the label x is 100 × 1.5 + 5 = 155.
        centerX = activeStage.x * GameLayout.scaleX + 5;
        centerY = boomArea.y * GameLayout.scaleY;
        boomOrigin = new Vector2(centerX, centerY);

        stageBoomSprite.setBounds(boomArea.x, boomArea.y, boomArea.width,
                boomArea.height);
        stageBoomSprite.setOrigin(boomArea.width / 2, boomArea.height / 2);

        Region passiveStage = Assets.getRegion("stageCutter");
        RegionScaler.fillScale(GameLayout.designWidth, GameLayout.stripHeight,
                passiveStage);
        // x comes from the boom region, not the cutter region, so the cutter area starts flush at
        // the boom area's right edge; a boom area at 0 with width 120 puts the cutter area at 120.
        centerX = activeStage.x + activeStage.width;
        centerY = passiveStage.y + GameLayout.stripBottom;
        width = passiveStage.width;
        height = passiveStage.height;
        cutterArea = new Rectangle(centerX, centerY, width, height);

        centerX = cutterArea.x * GameLayout.scaleX + 5;
        centerY = cutterArea.y * GameLayout.scaleY;
        cutterOrigin = new Vector2(centerX, centerY);

        stageCutterSprite.setBounds(cutterArea.x, cutterArea.y,
                cutterArea.width, cutterArea.height);
        stageCutterSprite.setOrigin(cutterArea.width / 2, cutterArea.height / 2);

        // A square with side 2 × cellWidth, centred on the target's x, with its bottom edge at the
        // target's y.
        width = (GameLayout.cellWidth) * 2;
        height = width;
        centerX = targetBullet.x - GameLayout.cellWidth;
        centerY = targetBullet.y + GameLayout.stripBottom;
        centerBounds = new Rectangle(centerX, centerY, height, height);

        // 特效
        fortCenterEffect = effectManager.obtainEffect(
                "fort_center", true);
        fortCenterEffect.setPosition(launchPos.x * GameLayout.scaleX, launchPos.y
                * GameLayout.scaleY);
        fortCenterEffect.setVisible(false);

        recycleEffect = effectManager.obtainEffect("energyRecycle", true);
        recycleEffect.setPosition(launchPos.x * GameLayout.scaleX, launchPos.y
                * GameLayout.scaleY);
        recycleEffect.setVisible(false);

        shootBoomEffect = effectManager.obtainEffect("shootBoom", true);
        shootBoomEffect.setPosition(launchPos.x * GameLayout.scaleX, launchPos.y
                * GameLayout.scaleY);
        shootBoomEffect.setVisible(false);

    }

    /**
     * Places two fresh random balls directly, without tweens, tints the fort for the active one
     * and shows the idle effects.
     */
    public void activate(GameStats context) {
        activeBullet = BallFactory.createRandom();
        tintColor.set(GridBall.getColor(activeBullet.data.kind));
        fortSprite.setColor(tintColor);
        queuedBullet = BallFactory.createRandom();
        activeBullet.sprite.setPosition(launchPos.x
                        - GameLayout.halfBallSize,
                launchPos.y - GameLayout.halfBallSize);
        queuedBullet.sprite.setPosition(targetPos.x - GameLayout.halfBallSize,
                targetPos.y);

        recycleEffect.setVisible(true);
        fortCenterEffect.setVisible(true);
    }

    /**
     * Same region test as the outer check in handleTouch: left of designWidth and below boxBottom,
     * both strict.
     */
    public boolean containsTouch(Vector2 touch) {
        return touch.x < GameLayout.designWidth && touch.y < GameLayout.boxBottom;
    }

    public Vector2 getLaunchPos() {
        return launchPos;
    }

    /**
     * Returns true for any touch in that region, even one that misses all three areas. The centre
     * square is tested first, so a point that also lies in an item area triggers fireCenter. The
     * sound plays only when an area is hit.
     */
    public boolean handleTouch(Vector2 touch) {
        boolean handled = false;
        if (touch.x < GameLayout.designWidth && touch.y < GameLayout.boxBottom) {
            if (GeometryUtils.containsPoint(centerBounds, touch)) {
                fireCenter();
                SoundManager.playCollisionSound();
            } else if (GeometryUtils.containsPoint(boomArea, touch)) {
                fireKnife3();
                SoundManager.playCollisionSound();
            } else if (GeometryUtils.containsPoint(cutterArea, touch)) {
                fireKnife4();
                SoundManager.playCollisionSound();
            }
            handled = true;
        }
        return handled;
    }
}
