/*
 * Runs one playable level of the side-scroller: the constructor loads the level's Tiled map, turns
 * its layers into Box2D bodies and wraps each pickup or enemy in a game object whose body user
 * data points back to it. Each frame, update() reads input, steps the physics world at a fixed
 * rate, then updateWorld() works through the bodies that MyContactListener queued during the step:
 * it scores kills, collects coins and power-ups, destroys bodies and checks for death. render()
 * draws the background and HUD, then the world, then whichever window (score, fail or pause)
 * matches the current flags. The flags gameComplete, gameOver and Adventures.paused are shared by
 * input, update and render, and their order of checks decides which screen wins.
 */
package com.ixnovik.States;

import com.ixnovik.GameObjects.BigFoot;
import com.ixnovik.GameObjects.BrokenGrass;
import com.ixnovik.GameObjects.Coin;
import com.ixnovik.GameObjects.Diamond;
import com.ixnovik.GameObjects.FailWindow;
import com.ixnovik.GameObjects.HUD;
import com.ixnovik.GameObjects.Heart;
import com.ixnovik.GameObjects.Key;
import com.ixnovik.GameObjects.Magnet;
import com.ixnovik.GameObjects.MoneyBlock;
import com.ixnovik.GameObjects.PauseWindow;
import com.ixnovik.GameObjects.Penguin;
import com.ixnovik.GameObjects.Runner;
import com.ixnovik.GameObjects.Score;
import com.ixnovik.GameObjects.ScoreWindow;
import com.ixnovik.GameObjects.SnowBall;
import com.ixnovik.GameObjects.Snowman;
import com.ixnovik.GameObjects.Spike;
import com.ixnovik.Handlers.AssetLoader;
import com.ixnovik.Handlers.GameStateManager;
import com.ixnovik.Handlers.InputHandler;
import com.ixnovik.Handlers.InputReader;
import com.ixnovik.Handlers.MyContactListener;
import com.ixnovik.Handlers.Vars;
import com.ixnovik.SuperAdventures.Adventures;
import com.ixnovik.UI.SimpleButton;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.objects.EllipseMapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Ellipse;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.Random;

/**
 * The sprite batch sb and the cameras cam and hudcam are used here but not declared, so they come
 * from GameState; cam follows the runner in world pixels and hudcam maps touches and HUD drawing
 * to screen space.
 */
public class Play extends GameState {
	
	//Runner
	private Animation<TextureRegion> runnerRunning;
	/**
	 * The runner animations are copied from AssetLoader in the constructor according to
	 * runnerSelection; renderWorld picks among them by runner state.
	 */
	private Animation<TextureRegion> runnerJumping;
	private Animation<TextureRegion> runnerDying;
	private TextureRegion runnerHurt;
	
	//world
	private Array<Penguin> penguins;
	private FailWindow failWindow;
	private PauseWindow pauseWindow;
	/**
	 * When true, renderWorld also draws the Box2D fixtures and updateCameraPosition keeps b2dCam
	 * in step with cam, converted to metres.
	 */
	private boolean debug = false;
	/**
	 * Total time since the level began; looping animations (coins, snowballs, penguin walk, runner
	 * run) take their frame from it, while mobs and the runner's jump use their own timers.
	 */
	private float stateTime = 0;
	private TextureRegion background, backgroundBlur;
	/**
	 * tileSize is the pixel width of a Blocks tile and tileMapWidth the map width in tiles, so
	 * their product is the level length in pixels, used for the finish line and for clamping the
	 * camera.
	 */
	private float tileSize;
	private int tileMapWidth;
	/**
	 * gameOver is set once by checkPlayerStatus and gameComplete once by update; both stay set
	 * until the state changes, and they choose the input branch and the window that is drawn.
	 */
	private boolean gameOver = false, gameComplete = false;
	/**
	 * Leftover frame time not yet consumed by whole physics steps; it carries over between frames
	 * so the world advances at a fixed step whatever the frame rate.
	 */
	private double worldAccumulator = 0;
	
	//World and Maps
	private TiledMap tileMap; 
	private OrthogonalTiledMapRenderer tileRenderer; 
	private World world;
	private Box2DDebugRenderer b2dr;
	private OrthographicCamera b2dCam;
	private Array<Spike> spikes;
	private HUD hud;
	private MyContactListener cl;
	private SimpleButton pauseButton;
	/**
	 * Coins available in the level: one per coin object plus 10 per money block, written to Vars
	 * so the perfect-level check can compare against it.
	 */
	private int levelTotalCoins;
	
	/**
	 * Chosen world and level; they must be set before a Play is built, because createTiles builds
	 * the map file name from them and the save calls key on them.
	 */
	public static int map, level;
	
	//Sprite Animations
	private Animation<TextureRegion> coinAnimation, crystalAnimation;
	private TextureRegion magnet, key, heart, diamond, moneyBlock, moneyBlockOff, crystalBlock;
	
	private Runner runner;
	private Body runnerBody;
	private Array<Coin> coins;
	private Array<Magnet> magnets;
	private Array<Heart> hearts;
	private Array<Diamond> diamonds;
	private Array<Key> keys;
	private Array<MoneyBlock> moneyBlocks;
	private Array<BrokenGrass> brokengrasses;
	private Array<Score> scores;
	/**
	 * Selects which hero's animations are used; 1 and 2 are handled in the constructor.
	 */
	public static int runnerSelection= 1;
	/**
	 * Purchase flags read at level start: magnetPurchased widens the runner's coin sensor and is
	 * passed to the runner, heartPurchased raises lives to 3 and is passed to the HUD.
	 */
	public static boolean magnetPurchased;
	public static boolean heartPurchased;
	
	//Penguins
	private Animation<TextureRegion> penguinWalk, penguinDead;

	//snowman
	private Animation<TextureRegion> snowmanDead, snowmanThrow, snowmanIdle, snowBall;
	private Array<Snowman> snowmans;
	private Array<SnowBall> snowballs;
	
	//bigfoot
	private Animation<TextureRegion> bigfootDead, bigfootAttack, bigfootWalk;
	private Array<BigFoot> bigfoots;
	
	private ScoreWindow scoreWindow;

	/**
	 * Builds the level in a fixed order: physics world and debug camera, input, assets, then
	 * bodies from the map, then purchase upgrades, HUD, contact listener and windows. Each later
	 * step needs what an earlier one created, such as the runner for the HUD and listener and
	 * tileMap for every create method.
	 */
	public Play(GameStateManager gsm) {
		super(gsm);
		
		// create world & renderers
		world = new World(new Vector2(0, -15.81f), true); 
		b2dr = new Box2DDebugRenderer();
		b2dCam = new OrthographicCamera();
		// The debug camera views the same virtual screen as cam but in metres, by dividing the
		// pixel size by Vars.PPM.
		b2dCam.setToOrtho(false, Adventures.V_WIDTH / Vars.PPM, Adventures.V_HEIGHT / Vars.PPM);
		
		//reset InputReader
		InputReader.clearValues();
		// Clearing the shared InputReader first keeps a touch left over from the previous screen
		// from firing a jump or a button on the first frame.
		Gdx.input.setInputProcessor(new InputHandler());
	
		if(runnerSelection == 1){
			runnerRunning = AssetLoader.hero1Running;
			runnerJumping = AssetLoader.hero1Jumping;
			runnerDying = AssetLoader.hero1Dying;
			runnerHurt = AssetLoader.runnerHurt;
		}else if(runnerSelection == 2){
			runnerRunning = AssetLoader.hero2Running;
			runnerJumping = AssetLoader.hero2Jumping;
			runnerDying = AssetLoader.hero2Dying;
			runnerHurt = AssetLoader.hero2Hurt;
		}
		
		
		// initAssets must run before any drawing, and the scores and snowballs arrays must exist
		// before any update, since kills, pickups and snowman throws add to them.
		initAssets();
		scores = new Array<Score>();
		snowballs = new Array<SnowBall>();
		// create tile map, player, coins, and powerups
		
		createTiles();			
		createHalfTiles();
		createSpikes();
		createPlayer();
		createCoins();
		createHearts();
		createMagnets();
		createDiamonds();
		createKeys();
		createMoneyBlocks();
		createPenguins();
		createSnowmans();
		createBigFoots();
		createBrokenGrass();
		
		// A bought heart raises both current and maximum lives to 3 for this run.
		if(heartPurchased){
			runner.setLives(3);
			runner.setTotalLives(3);
		}
		if(magnetPurchased){
			runner.setMagnetPurchased(true);
		}

		//store total coins
		Vars.setLevelCoins(map,level, levelTotalCoins);
    	//create and init HUD
		hud = new HUD(runner, map, level);
		// The level banner is hidden during play; it is set true again when the game pauses, fails
		// or completes.
		HUD.showLevel = false;
		HUD.heartPurchased = heartPurchased;
		
	// create contact listener
       cl = new MyContactListener(runner);
       // The listener only records contacts into queues; this class reads and clears them after
       // each step, which keeps body destruction out of the Box2D callback.
       world.setContactListener(cl);

       failWindow = new FailWindow();
       pauseWindow = new PauseWindow();
       scoreWindow = new ScoreWindow(runner);
       
       // The pause button sits 60 px below the top of the game area, sized to its texture region.
       pauseButton = new SimpleButton(900, Adventures.gameHeight -60, 
    		   AssetLoader.pauseButton.getRegionWidth(),AssetLoader.pauseButton.getRegionHeight(), 
    		   AssetLoader.pauseButton);
       
       AssetLoader.songMenu.stop();
       AssetLoader.playMusic(AssetLoader.songPlay);
       
       // Banner ads are hidden during play and an interstitial is preloaded so it can be shown on
       // completion or after repeated failures.
       gsm.game().actionResolver.showAds(false);
       gsm.game().actionResolver.loadInterstital();
	}
	
	/**
	 * Copies shared textures and animations from AssetLoader into fields so the draw code reads
	 * them directly.
	 */
	private void initAssets(){
		backgroundBlur = AssetLoader.backgroundBlur;
    	background = AssetLoader.background;
		coinAnimation = AssetLoader.coinAnimation;
		magnet = AssetLoader.magnet;
		heart = AssetLoader.heart;
		diamond = AssetLoader.diamond;
		key = AssetLoader.key;
		moneyBlockOff = AssetLoader.moneyBlockOff;
		moneyBlock = AssetLoader.moneyBlock;
		penguinDead = AssetLoader.penguinDead;
		penguinWalk = AssetLoader.penguinWalk;
		snowmanDead = AssetLoader.snowmanDead;
		snowmanThrow = AssetLoader.snowmanThrow;
		snowmanIdle = AssetLoader.snowmanIdle;
		snowBall = AssetLoader.snowBall;
		bigfootDead = AssetLoader.bigfootDead;
		bigfootAttack = AssetLoader.bigfootAttack;
		bigfootWalk = AssetLoader.bigfootWalk;
		crystalAnimation = AssetLoader.crystalAnimation;
		crystalBlock = AssetLoader.crystalBlock;
	}
	
	/**
	 * Reads the shared touch state once per frame and acts on it by priority: the score window
	 * after completion, then the fail window, then the pause window, and only in normal play the
	 * pause button or a jump. Buttons fire on touch-up and jumps on touch-down.
	 */
	@Override
	public void handleInput() {
		// The raw touch position is unprojected through hudcam so it can be hit-tested against
		// window and button bounds laid out in HUD coordinates.
		Vector3 vecHud = new Vector3();
		vecHud.set(InputReader.x, InputReader.y, 0);
		hudcam.unproject(vecHud);
		
		if(gameComplete){
			// Menu, Replay and Next request states 4, 1 and 5 (or 3); any touch that hits none of
			// them is discarded so it cannot trigger a button later.
			if(scoreWindow.isMenu(vecHud)  && InputReader.isTouchUp){
               gsm.setState(4);
			}else if(scoreWindow.isReplay(vecHud) && InputReader.isTouchUp){
               gsm.setState(1);
			}else if(scoreWindow.isNext(vecHud) && InputReader.isTouchUp){
				// Next hands the following level to Store first; once level+1 passes
				// Vars.LEVELS_WORLD_1 it switches to state 3 instead of 5, for example level 10 of
				// 10 gives 11 and takes state 3.
				Store.map = map;
				Store.level = level + 1;
				if(level + 1 > Vars.LEVELS_WORLD_1)
                 gsm.setState(3);
				else gsm.setState(5);
			}else{
				InputReader.clearValues();
			}
 
		}else if(gameOver){
			// On failure the windows switch state; retry also clears the global pause flag so the
			// restarted level does not begin paused.
			if(failWindow.isMenu(vecHud) && InputReader.isTouchUp ){
                gsm.setState(4);
			}else if(failWindow.isRetry(vecHud) && InputReader.isTouchUp){
				Adventures.paused = false;
                gsm.setState(1);
			}else if(failWindow.isStore(vecHud) && InputReader.isTouchUp){
				AssetLoader.playSound(AssetLoader.selectAudio);
				gsm.setState(5);
			}
		
		}else if(Adventures.paused){
			// Resume hides the level banner again, restarts the play music and hides the banner ad
			// shown on pause.
			if(pauseWindow.isResume(vecHud) && InputReader.isTouchUp){
                HUD.showLevel = false;
				Adventures.paused = false;
				AssetLoader.playMusic(AssetLoader.songPlay);
				// ads
				gsm.game().actionResolver.showAds(false);
			}else if(pauseWindow.isRestart(vecHud) && InputReader.isTouchUp){
				Adventures.paused = false;
				AssetLoader.playMusic(AssetLoader.songPlay);
				gsm.setState(1);          
            }else if(pauseWindow.isExit(vecHud) && InputReader.isTouchUp){
				Adventures.paused = false;
               gsm.setState(4);
            }
		}else{
        	// The pause button is tested before the jump so a tap on it does not also make the
        	// runner jump; clearing input keeps that same touch from reaching the pause window
        	// next frame.
        	if(pauseButton.isClicked((int)vecHud.x, (int)vecHud.y)){
				InputReader.clearValues();
            	Adventures.paused = true;
            	HUD.showLevel = true;
            	AssetLoader.songPlay.pause();
            	// ads
            	if(!Vars.isAdsPurchased())
            		gsm.game().actionResolver.showAds(true);
            }else{
            	//not paused, handling runner jump
            	if(!Adventures.paused && InputReader.isTouchDown){
            		// Input is cleared before jumping so one touch-down gives one jump rather than
            		// a jump on every frame the flag stays set.
            		InputReader.clearValues();
					runner.jump();
				}
            }
		}
	}
	/**
	 * Handles input first so a pause or window choice made this frame takes effect before any
	 * physics step. All stepping, world updates and the finish check run only while not paused.
	 */
	@Override
	public void update(float delta) {
		handleInput();
		if(!Adventures.paused){
			
		if(Adventures.paused){
            world.step(0, 2, 2);
        } else {
        	// Frame time is capped at 0.25 s so that a long stall (for example a 2 s hitch) adds
        	// at most 0.25 s to the accumulator instead of running a burst of steps.
        	float frameTime = Math.min(delta, 0.25f);
            //fixed timestep world updating
            worldAccumulator += frameTime;
            // Runs as many whole Adventures.STEP steps as the accumulated time covers and keeps
            // the remainder, so a frame shorter than one step may run none and the next frame may
            // run two.
            while (worldAccumulator >= Adventures.STEP) {
                world.step(Adventures.STEP, 2, 2);
                worldAccumulator -= Adventures.STEP;
            }
        }
		
		stateTime = stateTime + delta;
		updateWorld(delta);
		
        // check level complete
        if (runner.getX() * Vars.PPM > tileMapWidth * tileSize && !gameComplete) {
        	// The level ends when the runner's x in pixels passes the map width in pixels
        	// (tileMapWidth * tileSize); the gameComplete guard makes this block run only once.
        	InputReader.clearValues();
            gameComplete = true;
            HUD.showLevel = true;
            //perfect level checking
            if(Vars.getLevelCoins(map, level) <= runner.getCollectedCoins() && runner.getCollectedDiamonds() > 0){
                // Perfect needs at least the stored level total in coins and one or more diamonds;
                // with a total of 50, collecting 50 coins and 1 diamond is perfect, while 49 coins
                // or no diamond is not.
                scoreWindow.isPerfect = true;
            }else{
            	scoreWindow.isPerfect = false;
            }
            // save current job and update coinbag
            finishLevel();
            // Play music is stopped and the menu music started under the completion sound.
            AssetLoader.songPlay.stop();
            AssetLoader.playMusic(AssetLoader.songMenu);
            AssetLoader.playSound(AssetLoader.finishAudio);
            
            // Ads and an interstitial appear on completion only when the ad-free purchase has not
            // been made.
            if(!Vars.isAdsPurchased()){
            	gsm.game().actionResolver.showAds(true);
            	gsm.game().actionResolver.showOrLoadInterstital();
            }
        	
        }
		}
	}

	/**
	 * Per-frame game logic, run after the physics step: it moves the runner, activates nearby mobs
	 * and applies the contacts queued during the step. Bodies are destroyed here and not inside
	 * the contact listener, because Box2D does not allow destroying bodies while it is stepping.
	 */
	private void updateWorld(float delta){
		//update runner
		runner.update(delta);
		// A dead runner gets no more forward impulse, so the body slows under friction and gravity
		// while the death animation plays.
		if(!runner.isDead())
			moveRunner();
		//update penguins, snowmans, bigfoots
		spawnMobs(delta);
		//kill mobs
		killMobs();
		//update and remove objects
		updateObjects(delta);
		// Coins go before power-ups and scores so the floating texts they create are updated and
		// drawn this frame.
		removeCoins();
		removePowerups();
		removeScores();
		//check & kill runner, etc
		checkPlayerStatus();
		//move camera
		if(!gameOver)
			updateCameraPosition();
		//if player is on ground, reset combo
		runner.setPlayerOnGround(cl.isPlayerOnGround());
		// The ground flag is read from the listener every frame; touching ground ends the current
		// stomp combo.
		if(cl.isPlayerOnGround()){
			runner.resetCombo();
		}
	}
	/**
	 * Draws in three passes: background, pause button and HUD in HUD space; the world in camera
	 * space unless the level is complete; then at most one window, with completion taking
	 * precedence over game over and game over over pause.
	 */
	@Override
	public void render() {
		// The clear colour is given as 0-255 channel values divided by 255.
		Gdx.gl.glClearColor((float) 28 / 255, (float) 17 / 255,
				(float) 54 / 255, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// draw Background
		sb.setProjectionMatrix(hudcam.combined);
		sb.begin();
		// After completion the blurred background replaces the normal one and the world is no
		// longer drawn; the pause button is shown only during live play.
		if(!gameComplete){
			sb.draw(background, 0, 0);
			if (!gameOver && !Adventures.paused){
				pauseButton.draw(sb);
			}
		}else{
			sb.draw(backgroundBlur, 0, 0);
		}
		//draw HUD
		hud.render(sb);
		sb.end();
		
		if(!gameComplete)
			renderWorld();
		
		// draw Windows & GameOver
		if(gameComplete){
			// Each window gets its own batch pass in HUD space so it is drawn over the world,
			// which uses cam's projection.
			sb.setProjectionMatrix(hudcam.combined);
			sb.begin();
			scoreWindow.render(sb);
			sb.end();
		}else if(gameOver){
			sb.setProjectionMatrix(hudcam.combined);
			sb.begin();
			failWindow.render(sb);
			sb.end();
		}else if(Adventures.paused)  {
			sb.setProjectionMatrix(hudcam.combined);
			sb.begin();
			pauseWindow.render(sb);
			sb.end();
		}
		
	}
	
	/**
	 * Draws the tile layers and then every game object in world-camera space. Each object's body
	 * position in metres is multiplied by Vars.PPM to get pixels and shifted by half the sprite
	 * size or a fixed pixel offset so the texture sits centred on the body.
	 */
	private void renderWorld(){
		//render world
		sb.setProjectionMatrix(cam.combined);
		tileRenderer.setView(cam);
		tileRenderer.render();
		
		sb.begin();
		
		for(int i=0; i<coins.size; i++){
			// Centring example: a 46 px coin whose body is at pixel x 500 is drawn from x 477.
			sb.draw(coinAnimation.getKeyFrame(stateTime), coins.get(i).getX() * Vars.PPM - coins.get(i).getWidth() / 2, coins.get(i).getY() * Vars.PPM - coins.get(i).getHeight() / 2);
		}
		
		for(int i=0; i<magnets.size; i++){
			sb.draw(magnet, magnets.get(i).getX() * Vars.PPM - magnets.get(i).getWidth() / 2, magnets.get(i).getY() * Vars.PPM - magnets.get(i).getHeight() / 2);
		}
		for(int i=0; i<hearts.size; i++){
			sb.draw(heart, hearts.get(i).getX() * Vars.PPM - hearts.get(i).getWidth() / 2, hearts.get(i).getY() * Vars.PPM - hearts.get(i).getHeight() / 2);
		}
		for(int i=0; i<diamonds.size; i++){
			sb.draw(diamond, diamonds.get(i).getX() * Vars.PPM - diamonds.get(i).getWidth() / 2, diamonds.get(i).getY() * Vars.PPM - diamonds.get(i).getHeight() / 2);
		}

		for(int i=0; i<keys.size; i++){
			sb.draw(key, keys.get(i).getX() * Vars.PPM - keys.get(i).getWidth() / 2, keys.get(i).getY() * Vars.PPM - keys.get(i).getHeight() / 2);
		}
		
		// Money blocks stay in the list after they pay out; isDead only switches the texture to
		// the empty block.
		for(int i=0; i<moneyBlocks.size; i++){
			if(moneyBlocks.get(i).isDead())
				sb.draw(moneyBlockOff, moneyBlocks.get(i).getX() * Vars.PPM - 41, moneyBlocks.get(i).getY() * Vars.PPM - 57);
			else
				sb.draw(moneyBlock, moneyBlocks.get(i).getX() * Vars.PPM - 41, moneyBlocks.get(i).getY() * Vars.PPM - 57);
		}
		
		//draw penguins
		for(int i=0; i<penguins.size; i++){
			// Mobs are drawn only after spawnMobs has activated them; a dead mob plays its death
			// animation on its own timer so it starts from the first frame.
			if(penguins.get(i).isSpawned()){
				if(penguins.get(i).isDead())
					sb.draw(penguinDead.getKeyFrame(penguins.get(i).getStateTime()), penguins.get(i).getX() * Vars.PPM - 60, penguins.get(i).getY() * Vars.PPM - penguins.get(i).getHeight() / 2);
				else
					sb.draw(penguinWalk.getKeyFrame(stateTime), penguins.get(i).getX() * Vars.PPM - 60, penguins.get(i).getY() * Vars.PPM - penguins.get(i).getHeight() / 2);
			}
			}
		
		//draw snowmans
			for(int i=0; i<snowmans.size; i++){
				if(snowmans.get(i).isSpawned()){
					if(snowmans.get(i).isDead()){
						sb.draw(snowmanDead.getKeyFrame(snowmans.get(i).getStateTime()), snowmans.get(i).getX() * Vars.PPM - 132, snowmans.get(i).getY() * Vars.PPM - 63);
					}else if(snowmans.get(i).isThrowing()){
						sb.draw(snowmanThrow.getKeyFrame(snowmans.get(i).getStateTime()), snowmans.get(i).getX() * Vars.PPM - 132, snowmans.get(i).getY() * Vars.PPM - 66);
					}else{
						sb.draw(snowmanIdle.getKeyFrame(snowmans.get(i).getStateTime()), snowmans.get(i).getX() * Vars.PPM - 132, snowmans.get(i).getY() * Vars.PPM - 63);
					}
				}
			}
		//draw snow balls
		for(int i=0; i<snowballs.size; i++){
			sb.draw(snowBall.getKeyFrame(stateTime), snowballs.get(i).getX() * Vars.PPM - snowballs.get(i).getWidth() / 2, snowballs.get(i).getY() * Vars.PPM - snowballs.get(i).getHeight() / 2);
		}
		//draw bigfoot
		for(int i=0; i<bigfoots.size; i++){
			if(bigfoots.get(i).isSpawned()){
				if(bigfoots.get(i).isDead()){
					sb.draw(bigfootDead.getKeyFrame(bigfoots.get(i).getStateTime()), bigfoots.get(i).getX() * Vars.PPM - 124, bigfoots.get(i).getY() * Vars.PPM - 64);
				}else if(bigfoots.get(i).isAttacking()){
					sb.draw(bigfootAttack.getKeyFrame(bigfoots.get(i).getStateTime()), bigfoots.get(i).getX() * Vars.PPM - 124, bigfoots.get(i).getY() * Vars.PPM - 64);
				}else{
					sb.draw(bigfootWalk.getKeyFrame(bigfoots.get(i).getStateTime()), bigfoots.get(i).getX() * Vars.PPM - 124, bigfoots.get(i).getY() * Vars.PPM - 64);
				}
			}
		}
		//draw broken grass
		for(int i=0; i<brokengrasses.size; i++){
			if(brokengrasses.get(i).isDead()){
				sb.draw(crystalAnimation.getKeyFrame(brokengrasses.get(i).getStateTime()), brokengrasses.get(i).getX() * Vars.PPM - 34, brokengrasses.get(i).getY() * Vars.PPM - 34);
			}else{
				sb.draw(crystalBlock, brokengrasses.get(i).getX() * Vars.PPM - 34, brokengrasses.get(i).getY() * Vars.PPM - 34);
			}
		}

		// Runner sprite priority is dead, then hurt (shaking), then running while on ground,
		// otherwise jumping; dying and jumping animate from the runner's jump timer.
		if(runner.isDead())
			sb.draw(runnerDying.getKeyFrame(runner.getJumpTime()), runner.getX() * Vars.PPM - 68, runner.getY() * Vars.PPM - 61);
		else if(runner.isShaking())
			sb.draw(runnerHurt, runner.getX() * Vars.PPM - 68, runner.getY() * Vars.PPM - 61);
		else if(cl.isPlayerOnGround())
            sb.draw(runnerRunning.getKeyFrame(stateTime), runner.getX() * Vars.PPM - 58, runner.getY() * Vars.PPM - 61);
        else
            sb.draw(runnerJumping.getKeyFrame(runner.getJumpTime()), runner.getX() * Vars.PPM - 68, runner.getY() * Vars.PPM - 61);
		
		//draw all scores
		for(int i=0; i<scores.size; i++){
			scores.get(i).render(sb);
		}
		sb.end();
		
		// Debug fixture drawing uses b2dCam, which holds metre units.
		if (debug)
			b2dr.render(world, b2dCam.combined);
	}
	
	/**
	 * Releases the native Box2D world and debug renderer and the map textures and renderer;
	 * destroying the world also frees every body created in it.
	 */
	@Override
	public void dispose() {
		world.dispose();
		b2dr.dispose();
		tileMap.dispose();
		tileRenderer.dispose();
	}
	
	/**
	 * Saves the best coin count for this level, marks its diamond once it has ever been collected,
	 * and adds this run's coins to the coin bag every time; for example a best of 30 and a run of
	 * 25 keeps 30 but still adds 25 to the bag.
	 */
	private void finishLevel() {
  	  // get old coins and if they are bigger than previous run, update
          int oldCoins;
          boolean oldDiamond;
          oldCoins = Vars.getLevelMoney(map, level);
          oldDiamond = Vars.getLevelDiamond(map, level);
          if (runner.getCollectedCoins() > oldCoins){
              Vars.setLevelMoney(map, level, runner.getCollectedCoins());
          }
          if (runner.getCollectedDiamonds() > 0 && !oldDiamond){
              Vars.setLevelDiamond(map, level);
          }
          Vars.addCoinBag(runner.getCollectedCoins());
    }

	/**
	 * Computes the camera centre in pixels: y stays at 320 until the runner rises above a
	 * threshold and then follows it one-for-one; x keeps the runner 240 px left of centre, clamped
	 * at both ends of the map.
	 */
	private void updateCameraPosition() {
		float camY, camX;
		// Vertical example: with the runner at 681.82 px, camY = 320 - (581.82 - 681.82) = 420, so
		// the view lifts by the same 100 px the runner climbed past the threshold.
		if (runner.getY() * Vars.PPM > 581.8181818181818)
            camY = (float) (320.0 - (581.8181818181818 - runner.getY() * Vars.PPM));
        else
            camY = 320;
		
        // update camera X
        if (720 + runner.getX() * Vars.PPM > tileMapWidth * tileSize)
            camX = tileMapWidth * tileSize - 480;
        else  if (runner.getX() * Vars.PPM < 240)
            camX = 480;
        else{
        	// Horizontal example: with the runner at 1000 px camX is 1240; before 240 px it holds
        	// at 480, and once 720 + x passes the level width it holds at width - 480 so the view
        	// does not run past the map end.
        	camX = runner.getX() * Vars.PPM + 240;
        }
        cam.position.set(camX, camY, 0);
        cam.update();
		// The debug camera is only moved when debug drawing is on; it takes the same centre
		// converted to metres.
		if(debug){
			b2dCam.position.set(camX / Vars.PPM, camY / Vars.PPM, 0);
			b2dCam.update();
		}
	}
	
	/**
	 * Keeps the runner moving right at a constant 1.2 m/s by applying, each frame, the impulse
	 * that exactly cancels the difference between current and target speed.
	 */
	private void moveRunner(){
		float vel = runnerBody.getLinearVelocity().x;
        float desiredVel = 1.2f;
        float velChange = desiredVel - vel;
        // Impulse is mass times velocity change; with mass fixed at 1 in createPlayer, a speed of
        // 0.9 gives an impulse of 0.3, bringing the body back to 1.2. Applying it at the world
        // centre adds no spin.
        float impulse = runnerBody.getMass() * velChange;
        runnerBody.applyLinearImpulse(impulse, 0, runnerBody.getWorldCenter().x, runnerBody.getWorldCenter().y, true);
	}
	
	/**
	 * Advances coins, floating scores and broken-grass animations; mobs are updated in spawnMobs
	 * instead, and only once activated.
	 */
	private void updateObjects(float delta){
		 for (int i = 0; i < coins.size; i++) {
             coins.get(i).update(delta);
             // A magnetized coin is pulled toward the runner's current position, in metres, on
             // every frame.
             if(coins.get(i).isMagnetized()){
            	 coins.get(i).magnetToRunner(runner.getX(), runner.getY());
             }
        }
		 
		for (int i = 0; i < scores.size; i++) {
             scores.get(i).update();
        }
		for(int i=0;i<brokengrasses.size;i++){
			brokengrasses.get(i).update(delta);
		}
		
	}
	/**
	 * Activates and updates each mob once the runner's pixel x plus 816 reaches the mob's x, for
	 * example a runner at 1000 px wakes a penguin at 1700 px (1816 >= 1700) but not one at 1900.
	 * Until then a mob gets no update and is not drawn.
	 */
	private void spawnMobs(float delta){
		float runnerPos = runner.getX() * Vars.PPM + 816;
		for(int i=0; i<penguins.size; i++){
			if(runnerPos >= penguins.get(i).getX() * Vars.PPM){
				penguins.get(i).update(delta);
				penguins.get(i).setSpawned();
			}
		}
		
		for(int i=0;i<snowmans.size; i++){
			if(runnerPos >= snowmans.get(i).getX() * Vars.PPM){
				// A snowman raises a throw flag when it throws; the flag is cleared here and one
				// snowball is spawned 60 px left of and 60 px above its centre, so each throw
				// makes exactly one ball.
				if(snowmans.get(i).getThrowedBall()){
					snowmans.get(i).setThrowedBall(false);
					createSnowBall(snowmans.get(i).getX() * Vars.PPM - 60, snowmans.get(i).getY() * Vars.PPM + 60);
				}
				snowmans.get(i).update(delta);
				snowmans.get(i).setSpawned();
			}
		}
		
		for(int i=0; i<bigfoots.size; i++){
			if(runnerPos >= bigfoots.get(i).getX() * Vars.PPM){
				bigfoots.get(i).update(delta);
				bigfoots.get(i).setSpawned();
			}
		}
		
	}
	/**
	 * Applies stomps queued by the contact listener, whose head fixtures only collide with the
	 * runner's foot sensor. Each kill gives a small bounce, a random exclamation, 10 enemy points
	 * and one kill on the tally.
	 */
	private void killMobs(){
		
		//kill penguins
		Array<Body> jumped = cl.getPenguinsToJump();
        // The isDead check keeps a mob already killed from being scored again if its body is still
        // in the queue.
        for (int i = 0; i < jumped.size; i++) {
             Body b = jumped.get(i);
             Penguin p = (Penguin) b.getUserData();
             // if not dead
             if(!p.isDead()){
	             	p.kill();
	             	runner.miniJump();
	             	// The exclamation floats near the mob's head; its vertical offset differs for
	             	// penguin, snowman and bigfoot to match their sprite heights.
	             	Score s = new Score(getRandomPow(),
                            p.getX() * Vars.PPM + 60, p.getY() * Vars.PPM + p.getHeight() - 60, 3);
                    scores.add(s);
                    runner.addEnemyScore(10);
                    runner.addEnemiesKilled(1);
             }
        }
        
        //kill snowman
		Array<Body> jumpedS = cl.getSnowmanToJump();
        for (int i = 0; i < jumpedS.size; i++) {
             Body b = jumpedS.get(i);
             Snowman p = (Snowman) b.getUserData();
             // if not dead
             if(!p.isDead()){
	             	p.kill();
	             	runner.miniJump();
	             	 Score s = new Score(getRandomPow() ,
                            p.getX() * Vars.PPM + 60, p.getY() * Vars.PPM + p.getHeight() - 140, 3);
                    scores.add(s);
                    runner.addEnemyScore(10);
                    runner.addEnemiesKilled(1);
             }
        }
        
        //kill bigfoot
        Array<Body> jumpedB = cl.getBigfootToJump();
        for (int i = 0; i < jumpedB.size; i++) {
             Body b = jumpedB.get(i);
             BigFoot p = (BigFoot) b.getUserData();
             // if not dead
             if(!p.isDead()){
	             	p.kill();
	             	runner.miniJump();
	             	 Score s = new Score(getRandomPow(),
                            p.getX() * Vars.PPM + 60, p.getY() * Vars.PPM + p.getHeight() - 90, 3);
                    scores.add(s);
                    runner.addEnemyScore(10);
                    runner.addEnemiesKilled(1);
             }
        }
		
	}
	
	/**
	 * Picks the floating text for a stomp.
	 */
	private String getRandomPow(){
        // nextInt(11) returns 0 to 10: 0 falls through to "WOW!", and both 5 and 10 give "SMASH!",
        // so that text comes up twice as often as the others.
        int x = new Random().nextInt(11);
        String text;
        if(x == 1)
      	  text = "POW!";
        else if(x == 2)
            text = "BAM!";
        else if(x == 3)
      	  text = "SPLAT!";
        else if(x == 4)
      	  text = "ZAP!";
        else if(x == 5)
      	  text = "SMASH!";
        else if(x == 6)
      	  text = "OOPS!";
        else if(x == 7)
      	  text = "YIPPEE!";
        else if(x == 8)
      	  text = "OUUCH!";
        else if(x == 9)
      	  text = "YEAH!";
        else if(x == 10)
      	  text = "SMASH!";
        else
      	  text = "WOW!";
        return text;
	}
	
	/**
	 * Collects coins the runner touched, removes finished coins from the world, and marks coins in
	 * the magnet sensor's range for attraction. Coin bodies are not destroyed on contact but after
	 * the coin reports isReady.
	 */
	private void removeCoins() {
		 //remove collided coins
        Array<Body> bodies = cl.getCoinsToRemove();
        for (int i = 0; i < bodies.size; i++) {
             Body b = bodies.get(i);
             Coin c = (Coin) b.getUserData();
             // if not collected
             if(!c.isCollected()){
	             	// The collected flag ensures a coin counts once even if it stays in contact
	             	// over several frames.
	             	c.setCollected();
	             	runner.collectCoin();
	             	Score s = new Score("+", c.getX() * Vars.PPM,
                              c.getY() * Vars.PPM);
	                scores.add(s);
             }
        }
        // The queue is cleared after processing so the same contacts are not applied again next
        // frame.
        bodies.clear();
        for (int i = 0; i < coins.size; i++) {
             Coin c = coins.get(i);
             // A coin is destroyed only when it reports ready; its body is destroyed here, outside
             // the physics step.
             if (c.isReady()) {
                  coins.removeValue(c, true);
                  world.destroyBody(c.getBody());
             }
        }
        //magnetize coins in range
        Array<Body> magnetBodies = cl.getCoinsToMagnetize();
        // Coins only become magnetized while the runner's magnet power is active; contacts queued
        // at other times are dropped when the list is cleared.
        for (int i = 0; i < magnetBodies.size; i++) {
             Body b = magnetBodies.get(i);
             Coin c = (Coin) b.getUserData();
             if(runner.isMagnet()){
                  c.setMagnetized(true);
             }
        }
        magnetBodies.clear();
	}
	/**
	 * Handles each pickup queue in turn: magnets, hearts, diamonds and keys are removed from their
	 * arrays and have their bodies destroyed, while money blocks and broken grass only switch to a
	 * dead state and keep their bodies. Each queue is cleared afterwards so no pickup is applied
	 * twice.
	 */
	private void removePowerups(){
		Array<Body> bodies = cl.getMagnetsToRemove();
		// Each queue has its own try, so an exception while handling one kind of pickup is printed
		// and the remaining kinds are still processed.
		try{
	        for (int i = 0; i < bodies.size; i++) {
	             Body b = bodies.get(i);
	             Magnet c = (Magnet) b.getUserData();
	             Score s = new Score("MAGNET",
	                     c.getX() * Vars.PPM, c.getY() * Vars.PPM - 100, 2);
	             scores.add(s);
	             magnets.removeValue(c, true);
	             world.destroyBody(b);
	             //notify runner
	             runner.setMagnet();
	        }
		}catch(Exception e){
			System.out.println("error removing powerup");
		}
        // Cleared even after an exception, so a failing entry is not retried every frame.
        bodies.clear();
        //remove hearts
        Array<Body> hbodies = cl.getHeartsToRemove();
        try{
	        for (int i = 0; i < hbodies.size; i++) {
	             Body b = hbodies.get(i);
	             Heart c = (Heart) b.getUserData();
	             Score s = new Score("+LIVE",
	            		 c.getX() * Vars.PPM, c.getY() * Vars.PPM - 100, 2);
	             scores.add(s);
	             hearts.removeValue(c, true);
	             world.destroyBody(b);
	             //notify runner
	             runner.addLive();
	        }
        }catch(Exception e){
        	System.out.println("error removing powerup");
        }
        hbodies.clear();
      //remove diamond
        Array<Body> dbodies = cl.getDiamondsToRemove();
        try{
	        for (int i = 0; i < dbodies.size; i++) {
	             Body b = dbodies.get(i);
	             Diamond c = (Diamond) b.getUserData();
	             Score s = new Score("Good Job!",
	                     c.getX() * Vars.PPM, c.getY() * Vars.PPM - 100, 2);
	             scores.add(s);
	             diamonds.removeValue(c, true);
	             world.destroyBody(b);
	             //notify runner
	             runner.collectDiamond();
	        }
        }catch(Exception e){
        	System.out.println("error removing powerup");
        }
        dbodies.clear();
        //remove keys
        Array<Body> kbodies = cl.getKeysToRemove();
        try{
	        for (int i = 0; i < kbodies.size; i++) {
	             Body b = kbodies.get(i);
	             Key c = (Key) b.getUserData();
	             Score s = new Score("key",
	                     c.getX() * Vars.PPM, c.getY() * Vars.PPM - 100, 2);
	             scores.add(s);
	             keys.removeValue(c, true);
	             world.destroyBody(b);
	             //notify runner
	             runner.setKey();
	             // Taking a key also reskins every Blocks cell named golden.
	             setTileKey();
	        }
        }catch(Exception e){
        	System.out.println("error removing powerup");
        }
        kbodies.clear();
        //remove moneyblocks
        Array<Body> mbodies = cl.getMoneyToRemove();
        try{
	        for (int i = 0; i < mbodies.size; i++) {
	             Body b = mbodies.get(i);
	             MoneyBlock c = (MoneyBlock) b.getUserData();
	             // A money block pays 10 coins once, on first contact; afterwards it stays in the
	             // world as an empty block.
	             if(!c.isDead()){
	            	 Score s = new Score("+10",
	                         c.getX() * Vars.PPM  - 30, c.getY() * Vars.PPM + 50);
	                 scores.add(s);
	                 runner.collectCoins(10);
	                 c.kill();
	             }
	        }
        }catch(Exception e){
        	System.out.println("error removing powerup");
        }
        mbodies.clear();
        //remove broken grass
        Array<Body> bbodies = cl.getBrokenGrassToRemove();
        try{
	        for (int i = 0; i < bbodies.size; i++) {
	             Body b = bbodies.get(i);
	             // Broken grass is only marked dead here; its body stays and updateObjects keeps
	             // animating it.
	             BrokenGrass c = (BrokenGrass) b.getUserData();
	             if(!c.isDead())
	            	 c.kill();
	        }
        }catch(Exception e){
        	System.out.println("error removing broken grass");
        }
        bbodies.clear();
	}
	/**
	 * Drops floating scores whose lifetime has ended.
	 */
	private void removeScores(){
		for (int i = 0; i < scores.size; i++) {
            if(scores.get(i).isDead())
           	 scores.removeIndex(i);
		}
	}
	/**
	 * Builds one static body per filled cell of the Blocks layer. Cells whose tile property name
	 * is golden get the golden-block category and all others the grass category, so the contact
	 * listener can tell them apart.
	 */
	private void createTiles() {
		BodyDef bdef = new BodyDef();
		FixtureDef fdef = new FixtureDef();
		//load map
		tileMap = new TmxMapLoader().load(Gdx.files.internal("data/maps/World" + map + "_Level" + level + ".tmx").path());
		// The map file name comes from the static map and level, for example map 1 and level 3
		// load data/maps/World1_Level3.tmx; the renderer draws this map in pixels.
		tileRenderer = new OrthogonalTiledMapRenderer(tileMap);
		TiledMapTileLayer layer = (TiledMapTileLayer) tileMap.getLayers().get("Blocks");
		tileSize = layer.getTileWidth();
		MapProperties prop = tileMap.getProperties();
        // The map's width property is a tile count, not pixels.
        tileMapWidth = prop.get("width", Integer.class);
        
		for (int row = 0; row < layer.getHeight(); row++) {
			for (int col = 0; col < layer.getWidth(); col++) {
				TiledMapTileLayer.Cell cell = layer.getCell(col, row);
				if (cell == null || cell.getTile() == null)
					continue;
				
				short maskbits = -1;
				String name = "";
				// A tile without a name property makes the lookup throw; the exception is
				// swallowed and the empty name makes the block grass.
				try{
					name = cell.getTile().getProperties().get("name").toString();
				}catch(Exception e){}
				
				short bits;
				if(name.equals("golden"))
					bits = Vars.BIT_GOLDENBLOCK;
				else bits = Vars.BIT_GRASS;
					
				bdef.type = BodyDef.BodyType.StaticBody;
				// The body sits at the cell centre, converting tile coordinates to metres: column
				// 2 with 64 px tiles is 160 px.
				bdef.position.set((col + 0.5f) * tileSize / Vars.PPM,(row + 0.5f) * tileSize / Vars.PPM);
				
				//create points of chain
				ChainShape cs = new ChainShape();
				// The three points form an open chain covering only the tile's left and top edges,
				// relative to the centre; right and bottom edges get no collision.
				Vector2[] v = new Vector2[3];
				v[0] = new Vector2(-tileSize / 2/ Vars.PPM, -tileSize / 2/ Vars.PPM);
				v[1] = new Vector2(-tileSize / 2/ Vars.PPM, tileSize / 2/ Vars.PPM);
				v[2] = new Vector2(tileSize / 2/ Vars.PPM, tileSize / 2/ Vars.PPM);
				cs.createChain(v);
				fdef.friction = 0;
				fdef.shape = cs;
				fdef.filter.categoryBits = bits;
				// A mask of -1 has all bits set, so these blocks collide with every category.
				fdef.filter.maskBits = maskbits;
				fdef.isSensor = false;
				Body body = world.createBody(bdef);
				// The string user data lets the contact listener tell fixture kinds apart.
				body.createFixture(fdef).setUserData("block");
				cs.dispose();
			}
		}
	}
	
	/**
	 * Same as createTiles for the Halfblock layer, except that every cell is grass and the chain's
	 * left edge is shorter.
	 */
	private void createHalfTiles(){
		BodyDef bdef = new BodyDef();
		FixtureDef fdef = new FixtureDef();
		TiledMapTileLayer layer = (TiledMapTileLayer) tileMap.getLayers().get("Halfblock");
		int tileHalfSize = 18;
		for (int row = 0; row < layer.getHeight(); row++) {
			for (int col = 0; col < layer.getWidth(); col++) {
				TiledMapTileLayer.Cell cell = layer.getCell(col, row);
				if (cell == null || cell.getTile() == null)
					continue;
				//set categoryBits and maskBits
				short bits = Vars.BIT_GRASS;
				short maskbits = -1;
				
				bdef.type = BodyDef.BodyType.StaticBody;
				bdef.position.set((col + 0.5f) * tileSize / Vars.PPM,(row + 0.5f) * tileSize / Vars.PPM);
				
				//create points of chain
				ChainShape cs = new ChainShape();
				Vector2[] v = new Vector2[3];
				// The first point starts tileHalfSize/2 below the centre instead of at the tile
				// bottom, so the left edge is shorter than on a full block while the top edge is
				// the same.
				v[0] = new Vector2(-tileSize / 2/ Vars.PPM, -tileHalfSize / 2/ Vars.PPM);
				v[1] = new Vector2(-tileSize / 2/ Vars.PPM, tileSize / 2/ Vars.PPM);
				v[2] = new Vector2(tileSize / 2/ Vars.PPM, tileSize / 2/ Vars.PPM);
				cs.createChain(v);
				fdef.friction = 0;
				fdef.shape = cs;
				fdef.filter.categoryBits = bits;
				fdef.filter.maskBits = maskbits;
				fdef.isSensor = false;
				Body body = world.createBody(bdef);
				body.createFixture(fdef).setUserData("block");
				cs.dispose();
			}
		}
	}

	/**
	 * Turns each filled cell of the Spike layer into a static sensor in the kill category and
	 * keeps a Spike object for it.
	 */
	private void createSpikes(){
		spikes = new Array<Spike>();
		BodyDef bdef = new BodyDef();
		FixtureDef fdef = new FixtureDef();
		TiledMapTileLayer layer = (TiledMapTileLayer) tileMap.getLayers().get("Spike");
		for (int row = 0; row < layer.getHeight(); row++) {
			for (int col = 0; col < layer.getWidth(); col++) {
				TiledMapTileLayer.Cell cell = layer.getCell(col, row);
				if (cell == null || cell.getTile() == null)
					continue;
				//set categoryBits and maskBits
				short bits = Vars.BIT_KILL;
				short maskbits = -1;
				
				bdef.type = BodyDef.BodyType.StaticBody;
				bdef.position.set((col + 0.5f) * tileSize / Vars.PPM,(row + 0.5f) * tileSize / Vars.PPM);
				
				//create points of chain
				ChainShape cs = new ChainShape();
				Vector2[] v = new Vector2[3];
				v[0] = new Vector2(-tileSize / 2/ Vars.PPM, -tileSize / 2/ Vars.PPM);
				// The spike's top edge lies 9 px above the cell centre, lower than a full block's
				// top, so the hazard starts below the tile top.
				v[1] = new Vector2(-tileSize / 2/ Vars.PPM, 9/ Vars.PPM);
				v[2] = new Vector2(tileSize / 2/ Vars.PPM, 9/ Vars.PPM);
				cs.createChain(v);
				fdef.friction = 0;
				fdef.shape = cs;
				fdef.filter.categoryBits = bits;
				fdef.filter.maskBits = maskbits;
				// As a sensor the spike reports contact but does not block movement.
				fdef.isSensor = true;
				Body body = world.createBody(bdef);
				body.createFixture(fdef).setUserData("spike");
				cs.dispose();
				Spike c = new Spike(body,1,1);
				spikes.add(c);
				// The body's user data is the Spike object, while the fixture's user data is the
				// string used to tell its kind.
				body.setUserData(c);
			}
		}
	}
	
	/**
	 * Creates the runner's dynamic body with four fixtures: a solid box, a foot sensor under it
	 * used for ground and stomp checks, a circular magnet sensor that only detects coins, and a
	 * head sensor above it that also only detects coins. Its mass is then forced to 1.
	 */
	private void createPlayer() {
			// create runner
			BodyDef bdef = new BodyDef();
			// The runner starts at x 0, 100/60 m above the bottom.
			bdef.position.set(0, 100f / 60f);
			bdef.type = BodyDef.BodyType.DynamicBody;
			runnerBody = world.createBody(bdef);
			PolygonShape shape = new PolygonShape();
			// setAsBox takes half sizes, so the body is 112/600 m wide and 200/600 m tall, with
			// its bottom at -100/600.
			shape.setAsBox(56 / 600f, 100f / 600f);
			FixtureDef fdef = new FixtureDef();
			fdef.friction = 0;
			fdef.shape = shape;
			//set categoryBits and maskBits
			fdef.filter.categoryBits = Vars.BIT_PLAYER;
			fdef.filter.maskBits = Vars.MASK_PLAYER;
			runnerBody.createFixture(fdef).setUserData("runner");
			// create foot sensor
			shape.setAsBox(52 / 600f, 8 / 600f, new Vector2(0, -104 / 600f), 0);
			// The foot sensor is centred 104/600 below the centre with half-height 8/600, spanning
			// -112/600 to -96/600, so it straddles the body's bottom edge and reports contact with
			// whatever the runner stands on.
			fdef.shape = shape;
			fdef.friction = 0;
			fdef.isSensor = true;
			//set categoryBits and maskBits
			fdef.filter.categoryBits = Vars.BIT_FOOT;
			fdef.filter.maskBits = Vars.MASK_FOOT;
			runnerBody.createFixture(fdef).setUserData("foot");
			// create magnet
			CircleShape cshape = new CircleShape();
			// The purchased magnet sensor has radius 56/60 m instead of 32/60 m, so coins begin to
			// be attracted from further away.
			if(magnetPurchased)
				cshape.setRadius(56 / 60f);
			else
				cshape.setRadius(32 / 60f);
			fdef.shape = cshape;
			fdef.friction = 0;
			fdef.isSensor = true;
			//set categoryBits and maskBits
			fdef.filter.categoryBits = Vars.BIT_MAGNET;
			// The magnet sensor's mask is the coin category only, so it never reacts to blocks or
			// enemies.
			fdef.filter.maskBits = Vars.BIT_COIN;
			runnerBody.createFixture(fdef).setUserData("magnet");
			// create head sensor
			shape.setAsBox(52 / 600f, 8 / 600f, new Vector2(0, 100 / 600f), 0);
			fdef.friction = 0;
			fdef.shape = shape;
			fdef.isSensor = true;
			//set categoryBits and maskBits
			fdef.filter.categoryBits = Vars.BIT_HEAD;
			fdef.filter.maskBits = Vars.BIT_COIN;
			// The same PolygonShape is reshaped for each fixture, since createFixture keeps its
			// own copy of the shape; the shapes are disposed only after the last fixture.
			runnerBody.createFixture(fdef).setUserData("head");
			// free resources
			shape.dispose();
			cshape.dispose();
			// update massdata
			MassData md = runnerBody.getMassData();
			// The mass is set to 1 regardless of fixture density, which moveRunner's impulse
			// calculation relies on.
			md.mass = 1;
			runnerBody.setMassData(md);
			// The runner's size is given as 120/6 by 228/6, that is 20 by 38.
			runner = new Runner(runnerBody, 120 / 6f, 228 / 6f);
			runnerBody.setUserData(runner);

			
	}
	/**
	 * Creates a static circular coin sensor for each object of the Coins layer. The layer is read
	 * without a try, so a level must have it, and every object in it must be an ellipse, because
	 * of the cast.
	 */
	private void createCoins() {
		coins = new Array<Coin>();
		MapLayer layer = tileMap.getLayers().get("Coins");
		for (MapObject mo : layer.getObjects()) {
            // An ellipse's x and y are used directly as the body position, converted from pixels
            // to metres.
            Ellipse e = ((EllipseMapObject) mo).getEllipse();
            float x = e.x;
            float y = e.y;
            // create coin
            BodyDef bdef = new BodyDef();
            FixtureDef fdef = new FixtureDef();
            bdef.type = BodyDef.BodyType.StaticBody;
            bdef.position.set(x / Vars.PPM, y / Vars.PPM);
            CircleShape cshape = new CircleShape();
            cshape.setRadius(22 / Vars.PPM);
            fdef.shape = cshape;
            fdef.isSensor = true;
            //set categoryBits and maskBits
            fdef.filter.categoryBits = Vars.BIT_COIN;
            fdef.filter.maskBits = Vars.MASK_COIN;
            Body coinBody = world.createBody(bdef);
            coinBody.createFixture(fdef).setUserData("coin");
            cshape.dispose();
            Coin c = new Coin(coinBody, 46f, 46f);
            coins.add(c);
            coinBody.setUserData(c);
       }
        try{
        	// Each coin adds one to the level total.
        	levelTotalCoins += coins.size;
        }catch(Exception e){
        }
	}
	
	/**
	 * Creates a static sensor for each object in the Magnets layer. A level without the layer
	 * makes get return null and the loop throw; the catch leaves the array empty, so the layer is
	 * optional.
	 */
	private void createMagnets() {
		magnets = new Array<Magnet>();
		try{
			MapLayer layer = tileMap.getLayers().get("Magnets");
			for (MapObject mo : layer.getObjects()) {
	            // The rectangle's x and y are used directly as the body centre, without shifting
	            // by half its size.
	            Rectangle e = ((RectangleMapObject) mo).getRectangle();
	            float x = e.x;
	            float y = e.y;
	            // create magnet
	            BodyDef bdef = new BodyDef();
	            FixtureDef fdef = new FixtureDef();
	            bdef.type = BodyDef.BodyType.StaticBody;
	            bdef.position.set(x / Vars.PPM, y / Vars.PPM);
	            PolygonShape cshape = new PolygonShape();
	            cshape.setAsBox(36 / Vars.PPM,39 / Vars.PPM );
	            fdef.shape = cshape;
	            fdef.isSensor = true;
	            //set categoryBits and maskBits
	            fdef.filter.categoryBits = Vars.BIT_COIN;
	            // Pickups use the coin category but mask only the player, so they react to the
	            // runner's body and not to blocks or mobs.
	            fdef.filter.maskBits = Vars.BIT_PLAYER;
	            Body magnetBody = world.createBody(bdef);
	            magnetBody.createFixture(fdef).setUserData("magnetSkill");
	            cshape.dispose();
	            Magnet c = new Magnet(magnetBody, 72, 78f );
	            magnets.add(c);
	            magnetBody.setUserData(c);
			}
        }
        catch(Exception e){
        }
	}
	
	/**
	 * Like createMagnets, for the optional Hearts layer; each heart gives one life when
	 * removePowerups handles its contact.
	 */
	private void createHearts() {
		hearts = new Array<Heart>();
		try{
			MapLayer layer = tileMap.getLayers().get("Hearts");
			for (MapObject mo : layer.getObjects()) {
	            Rectangle e = ((RectangleMapObject) mo).getRectangle();
	            float x = e.x;
	            float y = e.y;
	            // create heart
	            BodyDef bdef = new BodyDef();
	            FixtureDef fdef = new FixtureDef();
	            bdef.type = BodyDef.BodyType.StaticBody;
	            bdef.position.set(x / Vars.PPM, y / Vars.PPM);
	            PolygonShape cshape = new PolygonShape();
	            cshape.setAsBox(36 / Vars.PPM,36 / Vars.PPM );
	            fdef.shape = cshape;
	            fdef.isSensor = true;
	            //set categoryBits and maskBits
	            fdef.filter.categoryBits = Vars.BIT_COIN;
	            fdef.filter.maskBits = Vars.BIT_PLAYER;
	            Body heartBody = world.createBody(bdef);
	            heartBody.createFixture(fdef).setUserData("heart");
	            cshape.dispose();
	            Heart c = new Heart(heartBody, 82f, 82f);
	            hearts.add(c);
	            heartBody.setUserData(c);
			}
        }
        catch(Exception e){
        }
	}

	/**
	 * Like createMagnets, for the optional Diamonds layer; collecting one is needed for a perfect
	 * level.
	 */
	private void createDiamonds() {
		diamonds = new Array<Diamond>();
		try{
			MapLayer layer = tileMap.getLayers().get("Diamonds");
			for (MapObject mo : layer.getObjects()) {
	            Rectangle e = ((RectangleMapObject) mo).getRectangle();
	            float x = e.x;
	            float y = e.y;
	            // create diamond
	            BodyDef bdef = new BodyDef();
	            FixtureDef fdef = new FixtureDef();
	            bdef.type = BodyDef.BodyType.StaticBody;
	            bdef.position.set(x / Vars.PPM, y / Vars.PPM);
	            PolygonShape cshape = new PolygonShape();
	            cshape.setAsBox(38 / Vars.PPM,27 / Vars.PPM );
	            fdef.shape = cshape;
	            fdef.isSensor = true;
	            //set categoryBits and maskBits
	            fdef.filter.categoryBits = Vars.BIT_COIN;
	            fdef.filter.maskBits = Vars.BIT_PLAYER;
	            Body diamondBody = world.createBody(bdef);
	            diamondBody.createFixture(fdef).setUserData("diamond");
	            cshape.dispose();
	            Diamond c = new Diamond(diamondBody, 39 * 2f, 30 * 2f);
	            diamonds.add(c);
	            diamondBody.setUserData(c);
			}
        }
        catch(Exception e){}
	}
	
	/**
	 * Like createMagnets, for the optional Keys layer; collecting a key calls setTileKey.
	 */
	private void createKeys() {
		keys = new Array<Key>();
		try{
			MapLayer layer = tileMap.getLayers().get("Keys");
			for (MapObject mo : layer.getObjects()) {
	            Rectangle e = ((RectangleMapObject) mo).getRectangle();
	            float x = e.x;
	            float y = e.y;
	            // create key
	            BodyDef bdef = new BodyDef();
	            FixtureDef fdef = new FixtureDef();
	            bdef.type = BodyDef.BodyType.StaticBody;
	            bdef.position.set(x / Vars.PPM, y / Vars.PPM);
	            PolygonShape cshape = new PolygonShape();
	            cshape.setAsBox(42 / Vars.PPM, 20/ Vars.PPM);
	            fdef.shape = cshape;
	            fdef.isSensor = true;
	            //set categoryBits and maskBits
	            fdef.filter.categoryBits = Vars.BIT_COIN;
	            fdef.filter.maskBits = Vars.BIT_PLAYER;
	            Body keyBody = world.createBody(bdef);
	            keyBody.createFixture(fdef).setUserData("key");
	            cshape.dispose();
	            Key k = new Key(keyBody, 89f, 45f);
	            keys.add(k);
	            keyBody.setUserData(k);
			}
        }
        catch(Exception e){}
	}
	
	/**
	 * Creates a solid static block for each object in the optional MoneyBlocks layer; unlike the
	 * other pickups it blocks movement and its mask of -1 collides with all categories.
	 */
	private void createMoneyBlocks(){
		moneyBlocks = new Array<MoneyBlock>();
		try{
			MapLayer layer = tileMap.getLayers().get("MoneyBlocks");
			for (MapObject mo : layer.getObjects()) {
	            Rectangle e = ((RectangleMapObject) mo).getRectangle();
	            float x = e.x;
	            float y = e.y;
	            // create money block
	            BodyDef bdef = new BodyDef();
	            FixtureDef fdef = new FixtureDef();
	            bdef.type = BodyDef.BodyType.StaticBody;
	            bdef.position.set(x / Vars.PPM, y / Vars.PPM);
	            PolygonShape cshape = new PolygonShape();
	            cshape.setAsBox( 32/ Vars.PPM, 32/ Vars.PPM);
	            fdef.shape = cshape;
	            fdef.isSensor = false;
	            //set categoryBits and maskBits
	            fdef.filter.categoryBits = Vars.BIT_COIN;
	            fdef.filter.maskBits = -1;
	            Body blockBody = world.createBody(bdef);
	            blockBody.createFixture(fdef).setUserData("moneyBlock");
	            cshape.dispose();
	            // Each block pays 10 coins in removePowerups, so it adds 10 to the level total: 30
	            // coins and 2 blocks give 50.
	            MoneyBlock k = new MoneyBlock(blockBody, 82f , 105f );
	            moneyBlocks.add(k);
	            blockBody.setUserData(k);
			}
			//add the amount of coins in the moneyBlock to levelTotalCoins
	            levelTotalCoins += moneyBlocks.size * 10;
        }
        catch(Exception e){}
	}
	
	/**
	 * Creates a dynamic penguin for each object in the optional Penguins layer: a kill-category
	 * body that collides only with the player and grass, plus a wider, thin head fixture that only
	 * the runner's foot sensor touches. Landing on the head is what lets killMobs register a
	 * stomp.
	 */
	private void createPenguins(){
		penguins = new Array<Penguin>();
		try{
			MapLayer layer = tileMap.getLayers().get("Penguins");
			for (MapObject mo : layer.getObjects()) {
	            Rectangle e = ((RectangleMapObject) mo).getRectangle();
	            float x = e.x;
	            float y = e.y;
	            // create penguin
	            BodyDef bdef = new BodyDef();
	            FixtureDef fdef = new FixtureDef();
	            bdef.type = BodyDef.BodyType.DynamicBody;
	            bdef.position.set(x / Vars.PPM, y / Vars.PPM);
	            Body penguinBody = world.createBody(bdef);
	            PolygonShape shape = new PolygonShape();
				// Half sizes 60/600 by 72/600; the head box below sits at 84/600, just above the
				// body top at 72/600.
				shape.setAsBox(60 / 600f, 72 / 600f);
				fdef.shape = shape;
				fdef.isSensor = false;
				//set categoryBits and maskBits
				fdef.filter.categoryBits = Vars.BIT_KILL;
				fdef.filter.maskBits = Vars.BIT_PLAYER | Vars.BIT_GRASS;
	            penguinBody.createFixture(fdef).setUserData("penguin");
	            //head
	            shape.setAsBox(68 / 600f, 12 / 600f, new Vector2(0, 84 / 600f), 0);
				// The head reuses the fixture definition with new category and mask and zero
				// friction.
				fdef.shape = shape;
				fdef.isSensor = false;
				fdef.friction = 0;
				//set categoryBits and maskBits
				fdef.filter.categoryBits = Vars.BIT_ENEMYHEAD;
				fdef.filter.maskBits = Vars.BIT_FOOT;
	            penguinBody.createFixture(fdef).setUserData("penguinHead");
	            shape.dispose();
	            Penguin s = new Penguin(penguinBody, 100f, 95f);
	            penguinBody.setUserData(s);
	            penguins.add(s);
			}
        }
        catch(Exception e){}
	}
	
	/**
	 * Same layout as createPenguins for the Snowman layer, with a larger body and head sized to
	 * the sprite.
	 */
	private void createSnowmans(){
		snowmans = new Array<Snowman>();
		try{
			MapLayer layer = tileMap.getLayers().get("Snowman");
			for (MapObject mo : layer.getObjects()) {
	            Rectangle e = ((RectangleMapObject) mo).getRectangle();
	            float x = e.x;
	            float y = e.y;
	            // create snowman
				BodyDef bdef = new BodyDef();
				FixtureDef fdef = new FixtureDef();
				bdef.type = BodyDef.BodyType.DynamicBody;
				bdef.position.set(x / Vars.PPM, y / Vars.PPM);
	            Body snowmanBody = world.createBody(bdef);
	            PolygonShape shape = new PolygonShape();
				shape.setAsBox(120 / 600f, 100 / 600f);
				fdef.shape = shape;
				fdef.isSensor = false;
				//set categoryBits and maskBits
				fdef.filter.categoryBits = Vars.BIT_KILL;
				fdef.filter.maskBits = Vars.BIT_PLAYER | Vars.BIT_GRASS;
				snowmanBody.createFixture(fdef).setUserData("snowman");
	            //head
				shape.setAsBox(108 / 600f, 24 / 600f, new Vector2(0, 120 / 600f), 0);
				fdef.shape = shape;
				fdef.isSensor = false;
				fdef.friction = 0;
				//set categoryBits and maskBits
				fdef.filter.categoryBits = Vars.BIT_ENEMYHEAD;
				fdef.filter.maskBits = Vars.BIT_FOOT;
				snowmanBody.createFixture(fdef).setUserData("snowmanHead");
	            shape.dispose();
	            // The sprite size given is three times 82 by 78.
	            Snowman s = new Snowman(snowmanBody, 82f * 3, 78f * 3);
	            snowmanBody.setUserData(s);
	            snowmans.add(s);
			}
        }
        catch(Exception e){}
	}
	
	/**
	 * Spawns a dynamic snowball whose body is in the kill category and collides only with the
	 * player and grass, and starts it moving with throwBall.
	 */
	private void createSnowBall(float x, float y){
		//create snow ball
		BodyDef bdef = new BodyDef();
		FixtureDef fdef = new FixtureDef();
		bdef.type = BodyDef.BodyType.DynamicBody;
		bdef.position.set(x / Vars.PPM, y / Vars.PPM);
		CircleShape cshape = new CircleShape();
		cshape.setRadius(68 / 600f);
		fdef.shape = cshape;
		fdef.isSensor = false;
		//set categoryBits and maskBits
		fdef.filter.categoryBits = Vars.BIT_KILL;
		fdef.filter.maskBits = Vars.BIT_PLAYER | Vars.BIT_GRASS;
		Body ballBody = world.createBody(bdef);
		ballBody.createFixture(fdef).setUserData("snowball");
		cshape.dispose();
		SnowBall c = new SnowBall(ballBody, 82f, 86f);
		snowballs.add(c);
		ballBody.setUserData(c);
		// throwBall is called after the body exists and its user data points to the ball, so the
		// ball is fully linked when it starts moving.
		c.throwBall();
	}
	
	/**
	 * Same layout as createPenguins for the BigFoot layer, with its own body and head sizes.
	 */
	private void createBigFoots(){
		bigfoots = new Array<BigFoot>();
		try{
			MapLayer layer = tileMap.getLayers().get("BigFoot");
			for (MapObject mo : layer.getObjects()) {
	            Rectangle e = ((RectangleMapObject) mo).getRectangle();
	            float x = e.x;
	            float y = e.y;
	            // create bigfoot
				BodyDef bdef = new BodyDef();
				FixtureDef fdef = new FixtureDef();
				bdef.type = BodyDef.BodyType.DynamicBody;
				bdef.position.set(x / Vars.PPM, y / Vars.PPM);
	            Body body = world.createBody(bdef);
	            PolygonShape shape = new PolygonShape();
				shape.setAsBox(80 / 600f, 94 / 600f);
				fdef.shape = shape;
				fdef.isSensor = false;
				//set categoryBits and maskBits
				fdef.filter.categoryBits = Vars.BIT_KILL;
				fdef.filter.maskBits = Vars.BIT_PLAYER | Vars.BIT_GRASS;
				body.createFixture(fdef).setUserData("bigfoot");
	            //head
				shape.setAsBox(88 / 600f, 16 / 600f, new Vector2(0, 106 / 600f), 0);
				fdef.shape = shape;
				fdef.isSensor = false;
				fdef.friction = 0;
				//set categoryBits and maskBits
				fdef.filter.categoryBits = Vars.BIT_ENEMYHEAD;
				fdef.filter.maskBits = Vars.BIT_FOOT;
				body.createFixture(fdef).setUserData("bigfootHead");
	            shape.dispose();
	            BigFoot s = new BigFoot(body, 202f, 80f * 2);
	            body.setUserData(s);
	            bigfoots.add(s);
			}
        }
        catch(Exception e){}
	}
	
	/**
	 * Creates a block for each object in the optional BrokenGrass layer; it is solid against all
	 * categories and the contact listener queues it when touched.
	 */
	private void createBrokenGrass(){
		brokengrasses = new Array<BrokenGrass>();
		try{
			MapLayer layer = tileMap.getLayers().get("BrokenGrass");
			for (MapObject mo : layer.getObjects()) {
	            Rectangle e = ((RectangleMapObject) mo).getRectangle();
	            float x = e.x;
	            float y = e.y;
	            // create broken grass
				BodyDef bdef = new BodyDef();
				FixtureDef fdef = new FixtureDef();
				// A kinematic body is not moved by gravity or collisions, so the block stays where
				// it was placed unless code moves it.
				bdef.type = BodyDef.BodyType.KinematicBody;
				bdef.position.set(x / Vars.PPM, y / Vars.PPM);
	            Body body = world.createBody(bdef);
	            PolygonShape shape = new PolygonShape();
				shape.setAsBox(68 / 600f, 68 / 600f);
				fdef.shape = shape;
				fdef.isSensor = false;
				//set categoryBits and maskBits
				fdef.filter.categoryBits = Vars.BIT_COIN;
				fdef.filter.maskBits = -1;
				body.createFixture(fdef).setUserData("brokengrass");
	            shape.dispose();
	            BrokenGrass s = new BrokenGrass(body, 23f * 3, 23f * 3);
	            body.setUserData(s);
	            brokengrasses.add(s);
			}
        }
        catch(Exception e){}
	}
	
	/**
	 * Swaps the graphic of every Blocks cell whose tile is named golden for one fixed tile from
	 * the map's tilesets. Only the drawn tile changes; the physics bodies built for those cells
	 * stay as they were.
	 */
	private void setTileKey(){
		TiledMapTileLayer layer = (TiledMapTileLayer) tileMap.getLayers().get("Blocks");
		for (int row = 0; row < layer.getHeight(); row++) {
			for (int col = 0; col < layer.getWidth(); col++) {
				TiledMapTileLayer.Cell cell = layer.getCell(col, row);
				if (cell == null || cell.getTile() == null)
					continue;
				String tilecolor = "";
				try{
					tilecolor = cell.getTile().getProperties().get("name").toString();
				}catch(Exception e){}
				
				if(tilecolor.equals("golden")){
					// The tile is looked up by its global id across the map's tilesets.
					TiledMapTile mapt = tileMap.getTileSets().getTile(116);
					cell.setTile(mapt);
				}
					
			}
		}
	}

	/**
	 * Decides whether the runner dies this frame and moves to game over. Nothing here runs after
	 * the level is complete.
	 */
	private void checkPlayerStatus(){
		if(!gameComplete){
             //if player fall, player will die
			if(runner.getBody().getPosition().y < (runner.getHeight() * -1) / Vars.PPM && !runner.isDead()){
				// Falling below minus one body height, converted to metres, under the world origin
				// kills the runner outright, whatever lives remain.
				runner.killAll();
			}
			
			// Any kill contacts the listener recorded cost the runner one kill call, after which
			// one is removed from the listener's count.
			int kills = cl.getKills();
			if (kills > 0) {
                 runner.kill();
                 cl.removeKill();
			}
			// if player is dead then set gameOver
			if (runner.isDead() && !gameOver) {
	              //show continue / gameOver Dialog
	              gameOver = true;
	              // The gameOver guard makes this block run once per death: it shows the banner,
	              // clears pending input and stops the runner.
	              HUD.showLevel = true;
	              InputReader.clearValues();
	              runner.stopMoving();
	              
	              //count for display ads after 3 bad runs
	              Vars.failCount++;
	              // Failures are counted across levels; on the third, for example, the count
	              // returns to 0 and an interstitial is shown unless ads were bought.
	              if(Vars.failCount >= 3){
	            	  Vars.failCount = 0;
	            	  if(!Vars.isAdsPurchased()){
	            		  gsm.game().actionResolver.showOrLoadInterstital();
	            	  }
	            	 
	              }
	         }
		}
	}
}
