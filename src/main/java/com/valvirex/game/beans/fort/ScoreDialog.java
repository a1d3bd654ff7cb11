/*
 * Game-over dialog that adds yes and no buttons, two score labels and animated digit rows to the
 * popup panel. setBounds lays out every piece from named regions scaled to the dialog. showScore
 * rebuilds both digit rows from the stats and decides whether the shared new-record label appears,
 * and onStateSettled starts the button and label effects once the panel is showing. Touch and key
 * input count only in the SHOWING state: a press records which button was hit, the matching
 * release calls the listener, and the dialog then pulls itself in.
 */
package com.valvirex.game.beans.fort;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.valvirex.game.beans.GameConfig;
import com.valvirex.game.beans.GameFonts;
import com.valvirex.game.beans.GameStats;
import com.valvirex.game.beans.effect.EffectPresets;
import com.valvirex.game.beans.manager.Assets;
import com.valvirex.game.beans.manager.GeometryUtils;
import com.valvirex.game.beans.manager.Region;
import com.valvirex.game.beans.manager.RegionScaler;
import com.valvirex.game.beans.manager.SoundManager;

/**
 * 游戏结束弹出的结算框.
 */
public class ScoreDialog extends PopupPanel implements InputProcessor {
    /**
     * Static, so every dialog shares one record label; it is created on the first construction and
     * placed by whichever instance last ran setBounds.
     */
    protected static SpriteActor newRecordSprite;

    /**
     * Set by pullIn and cleared by popUp; setScale touches the digit rows and the record label
     * only while it is set.
     */
    protected boolean active = false;

    /**
     * May be null: each callback is guarded, and the dialog still pulls in without one.
     */
    protected ScoreDialogListener choiceListener;

    /**
     * Digit row positions, each placed 1.1 digit heights below its label by showScore.
     */
    protected float scoreY;
    protected float historyY;

    /**
     * Unordered libGDX array of SpriteActor, but only add and clear are used, so index i still
     * holds the i-th digit from the left; null until the first showScore.
     */
    protected Array scoreSprites;
    /**
     * Length of the decimal score text, which bounds the draw and scale loops.
     */
    protected int scoreDigitCount;

    protected Array historySprites;
    protected int historyDigitCount;

    /**
     * True only when the current score is strictly greater than the high score; an equal score
     * shows no label.
     */
    protected boolean newRecordShown = false;

    /**
     * 0 means no button is pressed, 1 means no, 2 means yes. touchDown sets it and touchUp reads
     * and clears it, so a release only counts on the button that was pressed.
     */
    private int pressedButton = 0;

    protected SpriteActor yesButton;
    protected SpriteActor noButton;

    /**
     * Scene-space hit rectangles, copied from the laid-out regions in setBounds and tested in
     * touchDown and touchUp.
     */
    protected Rectangle yesBounds;
    protected Rectangle noBounds;

    protected Sprite currentScoreSprite;
    protected Sprite historyScoreSprite;

    public ScoreDialog(Camera camera, Sprite bgSprite, Sprite _currentScoreSprite, Sprite _historyScoreSprite, Sprite yesSprite, Sprite noSprite) {
        super(camera, bgSprite);
        yesButton = new SpriteActor(yesSprite);
        noButton = new SpriteActor(noSprite);
        yesBounds = new Rectangle();
        noBounds = new Rectangle();
        currentScoreSprite = _currentScoreSprite;
        historyScoreSprite = _historyScoreSprite;

        // 显示破记录精灵.
        if (newRecordSprite == null) {
            // The atlas is loaded only on the first construction because the field is static;
            // later dialogs reuse the same sprite.
            TextureAtlas atlas = Assets.loadAtlas(GameConfig.dialogAtlas);
            newRecordSprite = new SpriteActor(atlas
                    .createSprite("newRecord"));
        }
    }

    @Override
    public void setScale(float scaleX, float scaleY) {
        super.setScale(scaleX, scaleY);

        yesButton.setScale(scaleX, scaleY);
        noButton.setScale(scaleX, scaleY);
        historyScoreSprite.setScale(scaleX, scaleY);
        currentScoreSprite.setScale(scaleX, scaleY);
        // Buttons and labels always follow the scale, but the digit rows and record label follow
        // it only while active.
        if (active) {
            for (int i = 0; i < scoreDigitCount; i++) {
                SpriteActor actor = (SpriteActor) scoreSprites.get(i);
                actor.setScale(scaleX, scaleY);
            }
            for (int i = 0; i < historyDigitCount; i++) {
                SpriteActor actor = (SpriteActor) historySprites.get(i);
                actor.setScale(scaleX, scaleY);
            }
            if (newRecordShown) {
                newRecordSprite.setScale(scaleX, scaleY);
            }
        }
    }

    /**
     * originX, originY 为本地坐标原点在场景中的位置 对象会根据 width 和 height 调整合适的比例.
     */
    @Override
    public void setBounds(float originX, float originY, float width,
            float height) {
        super.setBounds(originX, originY, width, height);

        // 设置按钮的大小和位置.
        Region no = Assets.getRegion("dialogNo");
        // Button regions scale against the width and height arguments, whereas the labels below
        // scale against the inherited bounds.
        RegionScaler.fillScale(width, height, no);
        // Adding the origin moves the local position into scene coordinates.
        no.x += originX;
        no.y += originY;
        noBounds.set(no.x, no.y, no.width, no.height);
        noButton.setBounds(noBounds.x, noBounds.y, noBounds.width,
                noBounds.height);
        // A centred origin lets scale effects grow the button about its middle.
        noButton.setOrigin(no.width / 2, no.height / 2);

        Region yes = Assets.getRegion("dialogYes");
        RegionScaler.fillScale(width, height, yes);
        yes.x += originX;
        yes.y += originY;
        yesBounds.set(yes.x, yes.y, yes.width, yes.height);
        yesButton.setBounds(yesBounds.x, yesBounds.y, yesBounds.width,
                yesBounds.height);
        yesButton.setOrigin(yes.width / 2, yes.height / 2);

        Region currentScoreRegion = Assets.getRegion("dialogCurrentScore");
        RegionScaler.fillScale(bounds.width, bounds.height, currentScoreRegion);
        // This centres the label horizontally. For example, bounds.x 100, bounds.width 400 and
        // region width 200 give x = 200.
        currentScoreRegion.x = bounds.x
                + (bounds.width - currentScoreRegion.width) / 2;
        // Only y is offset by bounds.y; x was replaced by the centred value, so the region's own x
        // is ignored.
        currentScoreRegion.y += bounds.y;
        currentScoreSprite.setBounds(currentScoreRegion.x,
                currentScoreRegion.y, currentScoreRegion.width,
                currentScoreRegion.height);
        currentScoreSprite.setOrigin(currentScoreRegion.width / 2,
                currentScoreRegion.height / 2);

        Region historyScoreRegion = Assets.getRegion("dialogHistoryScore");
        RegionScaler.fillScale(bounds.width, bounds.height, historyScoreRegion);
        historyScoreRegion.x = bounds.x
                + (bounds.width - historyScoreRegion.width) / 2;
        historyScoreRegion.y += bounds.y;
        historyScoreSprite.setBounds(historyScoreRegion.x,
                historyScoreRegion.y, historyScoreRegion.width,
                historyScoreRegion.height);
        historyScoreSprite.setOrigin(historyScoreRegion.width / 2,
                historyScoreRegion.height / 2);

        // 设置新纪录的显示位置.
        Region newRecordRegion = Assets.getRegion("dialogNewRecord");
        RegionScaler.fillScale(bounds.width, bounds.height, newRecordRegion);
        // Unlike the two labels, the record label keeps its region x and y, offset into the
        // dialog.
        newRecordRegion.x += bounds.x;
        newRecordRegion.y += bounds.y;
        newRecordSprite.setBounds(newRecordRegion.x,
                newRecordRegion.y, newRecordRegion.width,
                newRecordRegion.height);
        newRecordSprite.setOrigin(newRecordRegion.width / 2,
                newRecordRegion.height / 2);
    }

    @Override
    public void draw(SpriteBatch batch) {
        // Draw order sets the layering: background first, then buttons, labels and digits, with
        // the record label on top.
        super.draw(batch);
        yesButton.draw(batch);
        noButton.draw(batch);
        currentScoreSprite.draw(batch);
        historyScoreSprite.draw(batch);
        // These null checks let the dialog draw before any showScore has built the rows.
        if (scoreSprites != null) {
            for (int i = 0; i < scoreDigitCount; i++) {
                SpriteActor actor = (SpriteActor) scoreSprites.get(i);
                actor.draw(batch);
            }
        }
        if (historySprites != null) {
            for (int i = 0; i < historyDigitCount; i++) {
                SpriteActor actor = (SpriteActor) historySprites.get(i);
                actor.draw(batch);
            }
        }
        if (newRecordShown) {
            newRecordSprite.draw(batch);
        }
    }
    
    public void setListener(ScoreDialogListener listener) {
        choiceListener = listener;
    }

    public void showScore(GameStats stats) {
        // Cleared first so that an earlier record does not carry over to a new result.
        newRecordShown = false;

        Region scoreRegion = Assets.getRegion("dialogScoreUnit");
        RegionScaler.fillScale(bounds.width, bounds.height, scoreRegion);
        int score = stats.getCurrentScore();
        String scoreText = String.valueOf(score);
        scoreDigitCount = scoreText.length();
        if (scoreSprites == null) {
            scoreSprites = new Array(false, 6);
        } else {
            scoreSprites.clear();
        }
        // For example, a label at y 500 and a digit height of 40 give a row at y 456.
        scoreY = currentScoreSprite.getY() - scoreRegion.height * 1.1f;
        float width = scoreRegion.width * scoreDigitCount;
        // Centres the row on the dialog. For example, bounds.x 100, width 400, digit width 30 and score
        // 125 give a row 90 wide that starts at 255.
        float startX = bounds.x + bounds.width / 2 - width / 2;
        for (int i = 0; i < scoreDigitCount; i++) {
            // Each character must be a decimal digit, because its value indexes numberSprites.
            String order = scoreText.substring(i, i + 1);
            int value = Integer.parseInt(order);
            // Each digit gets a copied Sprite, so scaling one actor leaves the shared glyph
            // untouched.
            Sprite sprite = new Sprite((Sprite) GameFonts.numberSprites.get(value));
            SpriteActor actor = new SpriteActor(sprite);
            actor.setBounds(startX, scoreY, scoreRegion.width, scoreRegion.height);
            actor.setOrigin(scoreRegion.width / 2, scoreRegion.height / 2);
            startX += scoreRegion.width;
            scoreSprites.add(actor);
            // Each digit starts at scale 0, and its effect waits 0.1 longer than the previous
            // one's, starting from 0.5; the third digit waits 0.7.
            actor.setUniformScale(0);
            EffectPresets.playEffect(actor, null, 4,
                    0.5f + i * 0.1f);
        }

        // 看是否是破记录： 如果创纪录，则显示标签.
        int historyScore = stats.getHighScore();
        if (score > historyScore) {
            newRecordShown = true;
            // Held at scale 0 here; onStateSettled plays its effect once the panel is showing.
            newRecordSprite.setUniformScale(0);
        }
        scoreText = String.valueOf(historyScore);
        historyDigitCount = scoreText.length();
        if (historySprites == null) {
            historySprites = new Array(false, 6);
        } else {
            historySprites.clear();
        }
        historyY = historyScoreSprite.getY() - scoreRegion.height * 1.1f;
        // Same centring as the score row; for example, high score 4096 with digit width 30 gives a
        // row 120 wide, starting at 240 for bounds x 100 and width 400.
        startX = bounds.x + bounds.width / 2 - scoreRegion.width * historyDigitCount / 2;
        for (int i = 0; i < historyDigitCount; i++) {
            String order = scoreText.substring(i, i + 1);
            int value = Integer.parseInt(order);
            Sprite sprite = new Sprite((Sprite) GameFonts.numberSprites.get(value));
            SpriteActor actor = new SpriteActor(sprite);
            actor.setBounds(startX, historyY, scoreRegion.width,
                    scoreRegion.height);
            actor.setOrigin(scoreRegion.width / 2, scoreRegion.height / 2);
            startX += scoreRegion.width;
            historySprites.add(actor);
            actor.setUniformScale(0);
            // History digits begin at 1.0, after the first current-score digits, with the same 0.1
            // step.
            EffectPresets.playEffect(actor, null, 4,
                    1.0f + i * 0.1f);
        }
    }
    
    @Override
    protected void onStateSettled() {
        super.onStateSettled();
        // Effects start only when the settled state is SHOWING, so the buttons and record label
        // animate after the dialog has finished appearing.
        if (state == PanelState2.SHOWING) {
            EffectPresets.playEffect(noButton, null, 2,
                    0);
            EffectPresets.playEffect(yesButton, null, 2,
                    0);
            if (newRecordShown) {
                EffectPresets.playEffect(newRecordSprite, null,
                        4, 0);
            }
        }
    }
    
    @Override
    public void popUp() {
        active = false;
        super.popUp();
    }

    @Override
    public void pullIn() {
        active = true;
        super.pullIn();
    }

    @Override
    public boolean keyUp(int keycode) {
        if (state == PanelState2.SHOWING) {
            // Back confirms, the same as yes; every key is consumed, because the method returns
            // true in any state.
            if (keycode == Input.Keys.BACK) {
                if (choiceListener != null) {
                    choiceListener.onConfirm();
                }
                pullIn();
            }
        }
        return true;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (state == PanelState2.SHOWING) {
            // Screen coordinates are unprojected through the camera into scene space before the
            // hit tests.
            touchPoint.set(screenX, screenY, 0);
            camera.unproject(touchPoint);
            if (GeometryUtils.containsPoint(bounds, touchPoint.x,
                    touchPoint.y)) {
                // A touch outside the dialog leaves pressedButton unchanged, while one inside but
                // off both buttons resets it to 0.
                if (GeometryUtils.containsPoint(noBounds, touchPoint.x,
                        touchPoint.y)) {
                    EffectPresets.playEffect(noButton, null,
                            2, 0f);
                    pressedButton = 1;
                    SoundManager.playButtonSound();
                } else if (GeometryUtils.containsPoint(yesBounds, touchPoint.x,
                        touchPoint.y)) {
                    EffectPresets.playEffect(yesButton, null,
                            2, 0f);
                    pressedButton = 2;
                    SoundManager.playButtonSound();
                } else {
                    pressedButton = 0;
                }
            }
        }
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (state == PanelState2.SHOWING) {
            touchPoint.set(screenX, screenY, 0);
            camera.unproject(touchPoint);
            if (GeometryUtils.containsPoint(bounds, touchPoint.x,
                    touchPoint.y)) {
                // A release fires only if it lands on the same button the press recorded, so
                // sliding from no to yes does nothing.
                if (pressedButton == 1 && GeometryUtils.containsPoint(noBounds, touchPoint.x,
                        touchPoint.y)) {
                    if (choiceListener != null) {
                        choiceListener.onCancel();
                    }
                    pullIn();
                } else if (pressedButton == 2 && GeometryUtils.containsPoint(yesBounds, touchPoint.x,
                        touchPoint.y)) {
                    if (choiceListener != null) {
                        choiceListener.onConfirm();
                    }
                    pullIn();
                }
            }
        }
        // Cleared on every release, even outside SHOWING or outside the dialog, so a stale press
        // never carries over.
        pressedButton = 0;
        return true;
    }
}
