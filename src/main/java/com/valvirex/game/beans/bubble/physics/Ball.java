package com.valvirex.game.beans.bubble.physics;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.valvirex.game.beans.GameLayout;
import com.valvirex.game.beans.fort.TweenSprite;
import com.valvirex.game.beans.effect.Actor;
import com.valvirex.game.beans.manager.AnimationManager;
import com.valvirex.game.beans.manager.Assets;

/**
 * Constructing a Ball also links the GridBall back to it, so the two must not be paired with
 * others afterwards.
 */
public class Ball {
    public TweenSprite sprite;
    public GridBall data;
    public Actor state;

    public int flags;
    /**
     * Indexed by ordinal, so a random ordinal can be turned back into a kind.
     */
    static BallKind[] ballKinds = BallKind.values();

    private int hitFlags = 0;
    public int hits = 0;
    public Fixture body;
    public Ball(GridBall gridBall)
    {
        this.data = gridBall;
        gridBall.ball = this;
        // flags starts as the kind's points: 7 (binary 111) for C kinds, 3 (011) for B0, 1 (001)
        // for B1. Contact code reads bits 1 and 2, and flags is not updated if the kind changes
        // later.
        this.flags = gridBall.getPoints();
        this.initSprite();
    }
    private void initSprite()
    {
        // Kind N is replaced by a random kind from C0 to C6 inclusive before the region lookup, so
        // the sprite never uses N.
        if (this.data.kind == BallKind.N)
        {
            int index = MathUtils.random(BallKind.C0.ordinal(), BallKind.C6.ordinal());
            this.data.kind = ballKinds[index];
        }
        this.sprite = new TweenSprite(Assets.getPlayingAtlas().findRegion(this.data.kind.getRegionName()));
        this.sprite.setBounds(0.0F, 0.0F, GameLayout.expandScale, GameLayout.expandScale);
        this.sprite.setOrigin(GameLayout.pulseScale, GameLayout.pulseScale);
    }
    /**
     * Only types 2, 8 and 10 start anything; any other type returns at once and the callback never
     * fires.
     */
    public void playTween(int type, float delay, a.a.m callback)
    {
        switch (type)
        {
            case 2:
                a.a.d timeline = a.a.d.n().o().a(a.a.i.a(this, 2, 0.7F).d(0.75F).a(a.a.a.e.b)).a(a.a.i.a(this, 2, 0.7F).d(1.0F).a(a.a.a.e.b)).a(delay).a(callback);
                timeline.a(AnimationManager.getInstance().getTicker());
                this.hitFlags |= 2;
                return;
            case 8:
                // Scale is zeroed first because the type-8 start value is read from the sprite's
                // current scale.
                this.sprite.setScale(0.0F);
                a.a.i growTween = a.a.i.a(this, 8, 0.5F).d(1.0F).a(a.a.a.e.b).a(delay).a(callback);
                growTween.a(AnimationManager.getInstance().getTicker());
                return;
            case 10:
                a.a.i spinTween = a.a.i.a(this, 10, 1.0F).a(0.0F, 360.0F).a(a.a.a.i.b).a(callback);
                spinTween.a(this);
                spinTween.a(delay);
                spinTween.a(AnimationManager.getInstance().getTicker());
                // Adding 10 sets bits 2 and 8 (binary 1010), not a single flag.
                this.hitFlags |= 10;
                return;
            default:
        }
    }
    /**
     * Targets must match the slot layout of the type: two values (x, y) for type 1 and one scale
     * for type 2. Type 10 ignores both the targets and the equation.
     */
    public void playTweenWith(int type, float delay, a.a.m callback, a.a.n equation, float ...targets)
    {
        switch (type)
        {
            case 1:
                a.a.i moveTween = a.a.i.a(this, 1, 0.5F).a(targets).a(delay).a(equation).a(callback);
                moveTween.a(AnimationManager.getInstance().getTicker());
                return;
            case 2:
                a.a.i scaleTween = a.a.i.a(this, 2, 0.5F).a(targets).a(delay).a(equation).a(callback);
                scaleTween.a(AnimationManager.getInstance().getTicker());
                return;
            case 10:
                a.a.i spinTween = a.a.i.a(this, 10, 1.0F).a(0.0F, 360.0F).a(a.a.a.i.b).a(callback);
                spinTween.a(this);
                spinTween.a(delay);
                spinTween.a(AnimationManager.getInstance().getTicker());
                this.hitFlags |= 10;
                return;
            default:
        }
    }
}
