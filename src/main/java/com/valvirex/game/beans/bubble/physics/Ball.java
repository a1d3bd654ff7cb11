/*
 * Pairs a GridBall with a TweenSprite and starts the ball's animations on the shared
 * AnimationManager ticker. The constructor links the two objects both ways and copies the point
 * value into flags, which the contact listeners test bit by bit. The numeric tween types passed to
 * Tween.to are the cases handled by BallTweenAccessor, which turns them into changes of sprite
 * position, scale and rotation.
 */
package com.valvirex.game.beans.bubble.physics;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.equations.Bounce;
import aurelienribon.tweenengine.equations.Circ;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.valvirex.game.beans.GameLayout;
import com.valvirex.game.beans.fort.TweenSprite;
import com.valvirex.game.beans.effect.Actor;
import com.valvirex.game.beans.manager.AnimationManager;
import com.valvirex.game.beans.manager.Assets;

public class Ball {
    public TweenSprite sprite;
    public GridBall data;
    public Actor state;

    /**
     * Bit set taken from getPoints: 7 for C kinds, 3 for B0, 1 for B1 and 0 otherwise; bits 1 and
     * 2 decide how a bullet behaves in BallContactListener.
     */
    public int flags;
    static BallKind[] ballKinds = BallKind.values();

    private int hitFlags = 0;
    public int hits = 0;
    public Fixture body;
    public Ball(GridBall gridBall)
    {
        this.data = gridBall;
        gridBall.ball = this;
        // Read before initSprite, so a ball built with kind N keeps the flags of N (0 from
        // getPoints) even after it is given a C kind.
        this.flags = gridBall.getPoints();
        this.initSprite();
    }
    private void initSprite()
    {
        if (this.data.kind == BallKind.N)
        {
            // MathUtils.random(int, int) includes both ends, so any of the seven kinds C0 to C6
            // can be picked.
            int index = MathUtils.random(BallKind.C0.ordinal(), BallKind.C6.ordinal());
            this.data.kind = ballKinds[index];
        }
        this.sprite = new TweenSprite(Assets.getPlayingAtlas().findRegion(this.data.kind.getRegionName()));
        this.sprite.setBounds(0.0F, 0.0F, GameLayout.ballSize, GameLayout.ballSize);
        this.sprite.setOrigin(GameLayout.halfBallSize, GameLayout.halfBallSize);
    }
    public void playTween(int type, float delay, TweenCallback callback)
    {
        switch (type)
        {
            case 2:
                // Two 0.7 s scale steps, down to 0.75 and then back to 1.0, so the whole pulse
                // takes 1.4 s after the delay and the callback fires once at the end.
                Timeline timeline = Timeline.createSequence().beginSequence().push(Tween.to(this, 2, 0.7F).target(0.75F).ease(Bounce.OUT)).push(Tween.to(this, 2, 0.7F).target(1.0F).ease(Bounce.OUT)).delay(delay).setCallback(callback);
                timeline.start(AnimationManager.getInstance().getTicker());
                this.hitFlags |= 2;
                return;
            case 8:
                this.sprite.setScale(0.0F);
                Tween growTween = Tween.to(this, 8, 0.5F).target(1.0F).ease(Bounce.OUT).delay(delay).setCallback(callback);
                growTween.start(AnimationManager.getInstance().getTicker());
                return;
            case 10:
                Tween spinTween = Tween.to(this, 10, 1.0F).target(0.0F, 360.0F).ease(Circ.OUT).setCallback(callback);
                // The user data lets a callback such as BallRemovalCallback get this ball back
                // from the tween source.
                spinTween.setUserData(this);
                spinTween.delay(delay);
                spinTween.start(AnimationManager.getInstance().getTicker());
                this.hitFlags |= 10;
                return;
            // Any other type starts nothing, so the callback is never called.
            default:
        }
    }
    public void playTweenWith(int type, float delay, TweenCallback callback, TweenEquation equation, float ...targets)
    {
        switch (type)
        {
            case 1:
                Tween moveTween = Tween.to(this, 1, 0.5F).target(targets).delay(delay).ease(equation).setCallback(callback);
                moveTween.start(AnimationManager.getInstance().getTicker());
                return;
            case 2:
                Tween scaleTween = Tween.to(this, 2, 0.5F).target(targets).delay(delay).ease(equation).setCallback(callback);
                scaleTween.start(AnimationManager.getInstance().getTicker());
                return;
            case 10:
                Tween spinTween = Tween.to(this, 10, 1.0F).target(0.0F, 360.0F).ease(Circ.OUT).setCallback(callback);
                spinTween.setUserData(this);
                spinTween.delay(delay);
                spinTween.start(AnimationManager.getInstance().getTicker());
                this.hitFlags |= 10;
                return;
            default:
        }
    }
}
