/*
 * A singleton main menu that draws a cached background, hanging buttons and popups, and routes
 * touches and the BACK key. Each button hangs from a static anchor by a Box2D rope joint. While
 * physics is enabled, each render steps the world, moves every button sprite onto its body's
 * center and sets a new random gravity, so the buttons sway. Touches are unprojected into world
 * space; they mark buttons highlighted on touch down and pressed on touch up, and the SwitchSprite
 * and ToggleSprite objects receive the listeners bound here. initialize must run before
 * getInstance, and dialogs hold input until DialogHideListener hands it back to this screen.
 */
package com.valvirex.game.beans.screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Back;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteCache;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RopeJointDef;
import com.badlogic.gdx.utils.Array;
import com.valvirex.game.beans.GameConfig;
import com.valvirex.game.beans.GameLayout;
import com.valvirex.game.beans.effect.Actor;
import com.valvirex.game.beans.effect.EffectPresets;
import com.valvirex.game.beans.fort.ConfirmDialog;
import com.valvirex.game.beans.fort.PopupListener;
import com.valvirex.game.beans.fort.PopupPanel;
import com.valvirex.game.beans.fort.ScorePopup;
import com.valvirex.game.beans.fort.SwitchSprite;
import com.valvirex.game.beans.fort.ToggleSprite;
import com.valvirex.game.beans.fort.TouchTarget;
import com.valvirex.game.beans.manager.AnimationManager;
import com.valvirex.game.beans.manager.Assets;
import com.valvirex.game.beans.manager.DelayedTask;
import com.valvirex.game.beans.manager.EffectManager;
import com.valvirex.game.beans.manager.GeometryUtils;
import com.valvirex.game.beans.manager.Region;
import com.valvirex.game.beans.manager.RegionScaler;
import com.valvirex.game.beans.manager.SoundManager;
import com.valvirex.game.beans.manager.TaskScheduler;

/**
 * 游戏主菜单页面
 */
public class MainMenuScreen implements InputProcessor,CameraScreen{

    /**
     * The single instance, created by initialize; getInstance throws until then.
     */
    private static MainMenuScreen instance;

    /**
     * Private, so instances come only from initialize, which also runs setup.
     */
    private MainMenuScreen() {}

    /**
     * setup calls Assets and EffectManager, so both must be usable before this runs.
     */
    public static void initialize() {
        instance = new MainMenuScreen();
        instance.setup();
    }

    public static MainMenuScreen getInstance() {
        // Throws instead of creating the instance lazily, so initialize must already have run.
        if(instance == null) {
            throw new NullPointerException("----Not Init..");
        }
        return instance;
    }

    /**
     * A reused vector whose components are re-randomized on each physics frame and then passed to
     * the world.
     */
    private Vector2 gravity;
    /**
     * The touch targets scanned by touchDown and touchUp. The title is drawn but never added here,
     * so it never reacts to touch.
     */
    Array buttons;
    /**
     * Built lazily by LoveButtonListener on its first click.
     */
    ConfirmDialog loveDialog;
    /**
     * Built lazily on the first BACK press that happens while help is not showing.
     */
    private ConfirmDialog quitDialog;
    /**
     * The dialog that render draws while dialogShowing is true; whoever opens a dialog sets it.
     */
    PopupPanel activePopup;
    ScorePopup helpPanel;
    /**
     * DialogHideListener clears dialogShowing and HelpDialogListener clears helpShowing; while
     * either is set, render draws the background sprite over the buttons.
     */
    boolean dialogShowing = false,helpShowing = false;
    //页面特效
    private Actor effect;
    private SpriteBatch uiBatch;
    /**
     * Seconds since the title effect last played; the count restarts at zero once it reaches 5.
     */
    private float elapsed;

    Camera camera;
    /**
     * Starts at the origin and is exposed through getCameraPosition.
     */
    protected Vector3 cameraPosition;
    /**
     * The world-space width and height of the camera frustum, measured in setup; it scales every
     * button region and sizes both backgrounds.
     */
    protected Vector2 viewSize;
    /**
     * Holds the cache and batch transform matrices as their getters return them, exposed through
     * getTransforms.
     */
    protected Matrix4[] transforms;

    private SpriteCache cache;
    private SpriteBatch batch;
    /**
     * The id that endCache returns for the background; render draws the background by this id on
     * each frame.
     */
    private int cacheId;
    private SwitchSprite newGameButton;
    private Body newGameBody;
    private SwitchSprite loveButton;
    private Body loveBody;
    private SwitchSprite helpButton;
    Body helpBody;
    ToggleSprite soundButton;
    private Body soundBody;
    ToggleSprite musicButton;
    private Body musicBody;
    private SwitchSprite titleButton;
    private Body titleBody;
    private SwitchSprite wallButton;
    private Body wallBody;
    private Sprite background;
    private World world;

    private Box2DDebugRenderer debugRenderer;
    /**
     * When false, render skips both the world step and the button sync.
     */
    private boolean physicsEnabled = true;

    /**
     * 创建旋绳
     * @param button 按钮精灵
     * @param length 绳子长度
     */
    private Body createRope(SwitchSprite button,float length){
        //创建铃铛
        CircleShape shape = new CircleShape();
        // The dynamic ball's radius is the sprite's origin x, which loadButtons sets to half the
        // width, so the ball fills the button.
        shape.setRadius(button.getOriginX());
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = 1f;
        BodyDef bodyDef = new BodyDef();
        bodyDef.allowSleep = true;
        bodyDef.type = BodyType.DynamicBody;
        // Both bodies start at the pivot, so the ball begins on the anchor and the rope lets it
        // drift at most length away.
        bodyDef.position.set(button.getPivot().x,button.getPivot().y);
        Body dynaBody = world.createBody(bodyDef);
        dynaBody.createFixture(fixtureDef);

        //准备创建安置点
        shape.setRadius(0.1f);
        // The same shape and defs are reused for the anchor; Box2D copies the shape into each
        // fixture, so shrinking the radius does not alter the ball.
        fixtureDef.shape = shape;
        bodyDef.allowSleep = true;
        // Static, so the anchor stays fixed while the ball swings around it.
        bodyDef.type = BodyType.StaticBody;
        bodyDef.position.set(button.getPivot().x,button.getPivot().y);
        Body sepBody = world.createBody(bodyDef);
        sepBody.createFixture(fixtureDef);

        RopeJointDef ropeDef = new RopeJointDef();
        // maxLength caps the distance between anchor and ball; loadButtons passes half the width,
        // so a button drifts at most its own radius, and the title gets 1.
        ropeDef.maxLength = length;
        ropeDef.bodyA = sepBody;
        ropeDef.bodyB = dynaBody;
        world.createJoint(ropeDef);
        // Disposed only after both fixtures exist, since each fixture already holds its own copy
        // of the shape.
        shape.dispose();
        return dynaBody;
    }

    /**
     * 创建旋绳
     * @param button 按钮精灵
     * @param length 绳子长度
     */
    private Body createRope(ToggleSprite button,float length){
        //创建铃铛
        CircleShape shape = new CircleShape();
        // Builds the bodies and the rope the same way as the SwitchSprite overload; only the
        // parameter type differs.
        shape.setRadius(button.getOriginX());
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = 1f;
        BodyDef bodyDef = new BodyDef();
        bodyDef.allowSleep = true;
        bodyDef.type = BodyType.DynamicBody;
        bodyDef.position.set(button.getPivot().x,button.getPivot().y);
        Body dynaBody = world.createBody(bodyDef);
        dynaBody.createFixture(fixtureDef);

        //准备创建安置点
        shape.setRadius(0.1f);
        fixtureDef.shape = shape;
        bodyDef.allowSleep = true;
        bodyDef.type = BodyType.StaticBody;
        bodyDef.position.set(button.getPivot().x,button.getPivot().y);
        Body sepBody = world.createBody(bodyDef);
        sepBody.createFixture(fixtureDef);

        RopeJointDef ropeDef = new RopeJointDef();
        ropeDef.maxLength = length;
        ropeDef.bodyA = sepBody;
        ropeDef.bodyB = dynaBody;
        world.createJoint(ropeDef);
        shape.dispose();
        return dynaBody;
    }
    /**
     * 创建墙
     */
    private void createWorldBounds(){
        // One static body def serves every body created here.
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyType.StaticBody;

        world.createBody(bodyDef);

        EdgeShape shape = new EdgeShape();
        // Two vertical edges run between boxBottom and y=48, at x=w and x=w2. For example,
        // boxLeft 10 and boxHalfWidth 20 give walls at x=10 and x=50.
        float w = GameLayout.boxLeft,
                w2 = GameLayout.boxLeft + 2 * GameLayout.boxHalfWidth,
                h = GameLayout.boxBottom;
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        // A restitution of 1 makes anything that hits these edges bounce back with no lost speed.
        fixtureDef.restitution = 1f;

        shape.set(w, h, w, 48);
        Body body = world.createBody(bodyDef);
        body.createFixture(fixtureDef);
        shape.set(w2, h, w2, 48);
        body = world.createBody(bodyDef);
        body.createFixture(fixtureDef);
        shape.dispose();
    }

    /**
     * 加载按钮
     */
    private void loadButtons(){
        // An unordered array with initial capacity 6; the order does not matter because touch
        // handling scans every element.
        buttons = new Array(false,6);
        TextureAtlas tmp = Assets.loadAtlas("uiskin.os");
        
        /** 初始化游戏按钮 */
		Sprite sprite = tmp.createSprite("newGameN");
		Sprite spriteDown = tmp.createSprite("newGameC");
		newGameButton = new SwitchSprite(sprite,spriteDown);
		Region region = Assets.getRegion("newGameButton");
		// fillScale is called on the region before its fields are read, so any scaling it applies
		// carries into the bounds and the pivot.
		RegionScaler.fillScale(viewSize.x, viewSize.y, region);
        newGameButton.setBounds(region.x, region.y, region.width, region.height);
        // A centered origin makes getOriginX half the width; that one value serves as the ball
        // radius, the rope length and the offset in syncButtonsWithBodies.
        newGameButton.setOrigin(region.width/2, region.height/2);
        // The pivot is the button's center in layout coordinates, and createRope places both
        // bodies there. Example: region x 10 and width 8 give origin x 4 and pivot x 14.
        newGameButton.setPivot(region.x + newGameButton.getOriginX(), region.y + newGameButton.getOriginY());
        newGameBody = createRope(newGameButton, newGameButton.getOriginX());
        buttons.add(newGameButton);
        
        /** 初始化喜欢按钮 */
        sprite = tmp.createSprite("loveN");
		spriteDown = tmp.createSprite("loveC");
		loveButton = new SwitchSprite(sprite,spriteDown);
		region = Assets.getRegion("loveButton");
		RegionScaler.fillScale(viewSize.x, viewSize.y, region);
        loveButton.setBounds(region.x, region.y, region.width, region.height);
        loveButton.setOrigin(region.width/2, region.height/2);
        loveButton.setPivot(region.x + loveButton.getOriginX(), region.y + loveButton.getOriginY());
        loveBody = createRope(loveButton, loveButton.getOriginX());
        buttons.add(loveButton);
        
        /** 初始化帮助按钮 */
        sprite = tmp.createSprite("helpN");
		spriteDown = tmp.createSprite("helpC");
		helpButton = new SwitchSprite(sprite,spriteDown);
		region = Assets.getRegion("helpButton");
		RegionScaler.fillScale(viewSize.x, viewSize.y, region);
        helpButton.setBounds(region.x, region.y, region.width, region.height);
        helpButton.setOrigin(region.width/2, region.height/2);
        helpButton.setPivot(region.x + helpButton.getOriginX(), region.y + helpButton.getOriginY());
        helpBody = createRope(helpButton, helpButton.getOriginX());
        buttons.add(helpButton);
        
        /** 初始化音乐按钮 */
        sprite = tmp.createSprite("music");
		spriteDown = tmp.createSprite("musicN");
		musicButton = new ToggleSprite(sprite,spriteDown);
		region = Assets.getRegion("musicButton");
		RegionScaler.fillScale(viewSize.x, viewSize.y, region);
        musicButton.setBounds(region.x, region.y, region.width, region.height);
        musicButton.setOrigin(region.width/2, region.height/2);
        musicButton.setPivot(region.x + musicButton.getOriginX(), region.y + musicButton.getOriginY());
        musicBody = createRope(musicButton, musicButton.getOriginX());
        // The flipped state mirrors SoundManager's music flag at load time, so the toggle starts
        // in step with the setting.
        musicButton.setFlipped(SoundManager.isMusicEnabled());
        buttons.add(musicButton);
        
        // The wall button is created only under debugLog, and every other use of wallButton and
        // wallBody checks the same flag.
        if(GameConfig.debugLog){
            /** 初始化墙按钮 */
            sprite = tmp.createSprite("wallN");
    		spriteDown = tmp.createSprite("wallC");
    		wallButton = new SwitchSprite(sprite,spriteDown);
    		region = Assets.getRegion("wallButton");
    		RegionScaler.fillScale(viewSize.x, viewSize.y, region);
            wallButton.setBounds(region.x, region.y, region.width, region.height);
            wallButton.setOrigin(region.width/2, region.height/2);
            wallButton.setPivot(region.x + wallButton.getOriginX(), region.y + wallButton.getOriginY());
            wallBody = createRope(wallButton, wallButton.getOriginX());
            buttons.add(wallButton);
        }
        /** 初始化音效按钮 */
        sprite = tmp.createSprite("sound");
		spriteDown = tmp.createSprite("soundN");
		soundButton = new ToggleSprite(sprite,spriteDown);
		region = Assets.getRegion("soundButton");
		RegionScaler.fillScale(viewSize.x, viewSize.y, region);
        soundButton.setBounds(region.x, region.y, region.width, region.height);
        soundButton.setOrigin(region.width/2, region.height/2);
        soundButton.setPivot(region.x + soundButton.getOriginX(), region.y + soundButton.getOriginY());
        soundBody = createRope(soundButton, soundButton.getOriginX());
        // Like the music toggle, this one starts from SoundManager's current sound flag.
        soundButton.setFlipped(SoundManager.isSoundEnabled());
        buttons.add(soundButton);

    	/** 初始化标题 */
    	sprite = tmp.createSprite(GameConfig.titleRegion);
		// The same sprite serves both states, so the title looks unchanged whatever its state.
		titleButton = new SwitchSprite(sprite,sprite);
		region = Assets.getRegion("title");
		RegionScaler.fillScale(viewSize.x, viewSize.y, region);
        titleButton.setBounds(region.x, region.y, region.width, region.height);
        titleButton.setOrigin(region.width/2, region.height/2);
        titleButton.setPivot(region.x + titleButton.getOriginX(), region.y + titleButton.getOriginY());
        // A rope length of 1, rather than half the width, is passed for the title.
        titleBody = createRope(titleButton, 1);

    	/** 初始化背景图片 */
    	TextureAtlas.AtlasRegion bgRegion = tmp.findRegion("bg");
    	// The full-view background goes into the SpriteCache once, and render then draws it by
    	// cacheId without adding it again.
    	cache.beginCache();
    	cache.add(bgRegion,0,0,viewSize.x,viewSize.y);
        cacheId = cache.endCache();
        
    	// bgBlue covers the whole view and is drawn over the buttons only while a dialog or help
    	// is open.
    	background = tmp.createSprite("bgBlue");
    	background.setBounds(0, 0, viewSize.x, viewSize.y);
    }
    
    /**
     * Needs loadButtons to have run first, because it dereferences every button field; wallButton
     * is touched only when debugLog created it.
     */
    private void bindButtonListeners(){
		newGameButton.setListener(new NewGameListener(this));
        loveButton.setListener(new LoveButtonListener(this));
        helpButton.setListener(new HelpButtonListener(this));
        soundButton.setListener(new SoundButtonListener(this));
        if(GameConfig.debugLog) wallButton.setListener(new WallButtonListener(this));
        musicButton.setListener(new WorldListener(this));
    }
    
    /**
     * Places each sprite so its center sits on its body's center; the title sprite is not
     * repositioned here. Example: a body center of (20,30) with origin (4,4) puts the sprite at
     * (16,26).
     */
    private void syncButtonsWithBodies(){
        Vector2 tmp = newGameBody.getWorldCenter();
        newGameButton.setPosition(tmp.x - newGameButton.getOriginX(), tmp.y - newGameButton.getOriginY());

        tmp = loveBody.getWorldCenter();
        loveButton.setPosition(tmp.x - loveButton.getOriginX(), tmp.y - loveButton.getOriginY());

        tmp = helpBody.getWorldCenter();
        helpButton.setPosition(tmp.x - helpButton.getOriginX(), tmp.y - helpButton.getOriginY());

        tmp = soundBody.getWorldCenter();
        soundButton.setPosition(tmp.x - soundButton.getOriginX(), tmp.y - soundButton.getOriginY());

        tmp = musicBody.getWorldCenter();
        musicButton.setPosition(tmp.x - musicButton.getOriginX(), tmp.y - musicButton.getOriginY());
        
        if(GameConfig.debugLog) {
            tmp = wallBody.getWorldCenter();
            wallButton.setPosition(tmp.x - wallButton.getOriginX(), tmp.y - wallButton.getOriginY());
        }
        
        // MathUtils.random(int,int) returns an integer from -10 to 10 inclusive for each axis, so
        // the pull changes direction and strength each frame and applies at the next step.
        gravity.x = MathUtils.random(-10,10);
    	gravity.y = MathUtils.random(-10,10);
        world.setGravity(gravity);
    }

    private void idleUpdate(){
    }

    @Override
    public void moveCamera(Direction direction,TurnDirection dir,TweenCallback callback) {
        // CURRENT skips the pan, so only the nudge below shapes the target.
        if(direction != Direction.CURRENT) GeometryUtils.panCamera(camera,direction,viewSize);

        Vector3 pos = new Vector3();
        // The target starts from the view matrix's translation, taken after any pan, and is then
        // nudged by dir.
        camera.view.getTranslation(pos);

        GeometryUtils.nudgeVector(dir,pos,viewSize);
        
        // The tween runs on this screen with type 0 for 0.8 seconds using Back.OUT, which
        // overshoots slightly before settling. It runs on the AnimationManager ticker, and the
        // callback lets the caller know when it finishes.
        Tween tween =
                Tween.to(this,0,0.800f).ease(Back.OUT);
        tween.target(pos.x, pos.y,pos.z);
        
        tween.setCallback(callback);
        tween.start(AnimationManager.getInstance().getTicker());

    }

    protected void setup(){

        // Order matters. The camera comes before viewSize, and the cache and world come before
        // loadButtons, which uses both. Transforms come after the cache and batch exist, and
        // listeners come after the buttons.
        uiBatch = EffectManager.getInstance().getBatch();
        /** 初始化物理特效 */
        debugRenderer = new Box2DDebugRenderer();

        /** 初始化摄像机 */
    	camera = new OrthographicCamera();
    	((OrthographicCamera) camera).setToOrtho(false, GameLayout.designWidth, GameLayout.designHeight);
    	cameraPosition = new Vector3();


        /** 初始化前景按钮组 */
        viewSize = GeometryUtils.measureSize(camera.frustum.planePoints);
        cache = new SpriteCache(2,false);
        cache.setProjectionMatrix(camera.projection.cpy());
        cache.setTransformMatrix(camera.view.cpy());

        batch = new SpriteBatch(10);
        batch.setProjectionMatrix(camera.projection);
        batch.setTransformMatrix(camera.view);
        gravity = new Vector2();
        // Gravity starts at zero. Box2D keeps its own copy of the gravity, so only the later
        // setGravity calls change it.
        world = new World(gravity,true);
        
        createWorldBounds();
        loadButtons();
    	// Built after loadButtons, it holds the matrix objects that the cache and batch getters
    	// return at this point.
    	transforms = new Matrix4[]{cache.getTransformMatrix(),batch.getTransformMatrix()};
        
    	/** 初始化游戏特效 */
    	effect = Assets.createSprite("mainEffect");
    	// The position uses screen pixels rather than camera units: horizontally centered, at 15%
    	// of the height. Example: an 800x480 display gives (400, 72), and the integer halving
    	// turns a width of 801 into 400.
    	effect.setPosition(Gdx.graphics.getWidth() / 2,Gdx.graphics.getHeight()*0.15f);
    	
    	/** 绑定组件点击事件 */
    	bindButtonListeners();
    }

    @Override
    public Camera getCamera() {
        return camera;
    }

    @Override
    public void dispose() {
        world.dispose();
        debugRenderer.dispose();
        cache.dispose();
        batch.dispose();
    }

    @Override
    public Matrix4[] getTransforms() {
        return transforms;
    }

    @Override
    public Vector3 getCameraPosition() {
        return cameraPosition;
    }

    @Override
    public void hide() {

    }

    @Override
    public boolean keyDown(int keycode) {
    	// Any key plays the button sound, not only BACK.
    	SoundManager.playButtonSound();
         // If help is showing, BACK pulls it closed; otherwise BACK opens the quit dialog,
         // building it on first use.
         if (keycode == Keys.BACK) {
            /** 处理帮助面板 */
            if (helpShowing)
                helpPanel.pull();
            else {
                /** 处理退出面板 */
                if (quitDialog == null) {
                    TextureAtlas tmp = Assets.loadAtlas(GameConfig.dialogAtlas);
                    quitDialog = new ConfirmDialog(camera,tmp.createSprite("dialogBg"),tmp.createSprite("quitYes"),tmp.createSprite("quitNo"));
                    quitDialog.setBounds(0.5f, 20, 35, 30);
                    quitDialog.setMessage(tmp.createSprite("quitMsg"));
                }


                // Together, dialogShowing and activePopup make render draw the quit dialog over
                // the background sprite.
                dialogShowing = true;
                activePopup = quitDialog;

                quitDialog.setListener(dialogListener);
                quitDialog.setListener(new StageListener(this));
                quitDialog.popUp();
                // From here on the dialog receives input; DialogHideListener gives input back to
                // GameConfig.inputProcessor, which show set to this screen.
                Gdx.input.setInputProcessor(quitDialog);
            }
        }
        // Returns true for every key, so each key event counts as handled.
        return true;
    }

    /**
     * A single listener is shared by both dialogs; as a field initializer it exists before setup
     * runs.
     */
    PopupListener dialogListener = new DialogHideListener(this);

    @Override
    public boolean keyTyped(char character) {
        return true;
    }

    @Override
    public boolean keyUp(int keycode) {
        
        return true;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return true;
    }

    @Override
    public void pause() {

    }

    @Override
    public void render(float delta) {
    	
    	/** 组件闪动效果 */
    	elapsed += delta;
    	// Once 5 seconds have accumulated, the title plays effect 2 and the timer restarts at
    	// zero, dropping any excess. Example: 313 deltas of 0.016 reach 5.008, and the extra 0.008
    	// is lost.
    	if(elapsed >= 5f) {
    		EffectPresets.playEffect(titleButton, null, 2, 0);
    		elapsed= 0;
    	}
    	// The cached background draws first, so everything after it lands on top.
    	cache.begin();
        cache.draw(cacheId);
        cache.end();

        if (physicsEnabled) {
            // The world steps with 2 velocity and 2 position iterations, and then the sprites move
            // onto the bodies the step just moved.
            world.step(delta, 2, 2);
            syncButtonsWithBodies();
       } else {
            idleUpdate();
        }
        // The effect draws with EffectManager's batch, between the background and the buttons.
        uiBatch.begin();
		effect.draw(uiBatch,delta);
		uiBatch.end();

        // Everything is drawn back to front: the title and buttons, then the background sprite
        // while a dialog or help is open, then the active popup on top.
        batch.begin();
        titleButton.draw(batch);
        newGameButton.draw(batch);
        if(GameConfig.debugLog) wallButton.draw(batch);
        loveButton.draw(batch);
        soundButton.draw(batch);
        musicButton.draw(batch);
        helpButton.draw(batch);
        if(dialogShowing || helpShowing)
        	background.draw(batch);
        if(dialogShowing)
        	activePopup.draw(batch);
        batch.end();
        // The help panel renders itself after batch.end, outside this batch.
        if(helpShowing) helpPanel.render();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void resume() {

        
    }

    @Override
    public boolean scrolled(int amount) {
        return true;
    }

    @Override
    public void show() {
        // Registers this screen as the processor that dialogs hand input back to.
        GameConfig.inputProcessor = this;

        SoundManager.startMenuMusic();
        Gdx.input.setInputProcessor(this);
        
		// BallUpdateTask for this screen is scheduled to run one second after showing, and each
		// show adds a new task.
		DelayedTask dt = new DelayedTask(
				1.0f,
				new BallUpdateTask(this));
		TaskScheduler.getInstance().addTask(dt);
    }

    /**
     * Reused scratch vectors, so touch handling does not allocate a new vector on each event.
     */
    private Vector3 touchPoint3 = new Vector3();
    private Vector2 touchPoint = new Vector2();

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        touchPoint3.set(screenX,screenY,0f);
        // unproject turns screen pixels, whose y grows downward, into world coordinates for this
        // camera.
        camera.unproject(touchPoint3);
        touchPoint.set(touchPoint3.x,touchPoint3.y);
        // Every button is updated on each touch, so touching one button clears the highlight on
        // all the others.
        for(int i=0;i<buttons.size;i++){
            TouchTarget tmp = (TouchTarget) buttons.get(i);
            if (tmp.contains(touchPoint)){
            	tmp.setHighlighted(true);
            } else {
            	tmp.setHighlighted(false);
            }
            	
        }
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        touchPoint3.set(screenX, screenY, 0f);
        camera.unproject(touchPoint3);
        touchPoint.set(touchPoint3.x,touchPoint3.y);
        for (int i = 0; i < buttons.size; i++) {
            TouchTarget tmp = (TouchTarget) buttons.get(i);
            // A button is marked pressed only if the finger lifts inside it, so sliding off a
            // button before release leaves it unpressed.
            if (tmp.contains(touchPoint)) {
                tmp.setPressed(true);
            } else
            	tmp.setPressed(false);
        }
        return true;
    }
}
