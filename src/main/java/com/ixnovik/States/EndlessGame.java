/*
 * Runs the endless mode: a Box2D world in which the runner is pushed right at a slowly rising
 * speed, while platforms, spikes, powerups, coins and mobs are generated ahead of it and destroyed
 * once far behind. Each update polls input, steps physics in fixed steps, moves the runner,
 * extends and recycles the world, then drains the body lists the contact listener filled for
 * stomps, pickups and hits, and finally checks for death. Rendering runs in three passes:
 * background and distance with the HUD camera, the world with the scrolling camera, then HUD and
 * menus on top. Bodies live in meters and are multiplied by Vars.PPM to get pixels; pause state is
 * shared through the static Adventures.paused.
 */
package com.ixnovik.States;

import com.ixnovik.GameObjects.BigFoot;
import com.ixnovik.GameObjects.Coin;
import com.ixnovik.GameObjects.Endless.GameOverWindow;
import com.ixnovik.GameObjects.Endless.Platform;
import com.ixnovik.GameObjects.HUD;
import com.ixnovik.GameObjects.Heart;
import com.ixnovik.GameObjects.Magnet;
import com.ixnovik.GameObjects.PauseWindow;
import com.ixnovik.GameObjects.Penguin;
import com.ixnovik.GameObjects.Runner;
import com.ixnovik.GameObjects.Score;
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
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.Random;

public class EndlessGame extends GameState {
	/**
	 * Read only once, in the constructor, to choose the runner's animation set; a value other than
	 * 1 or 2 assigns no set.
	 */
	public static int runnerSelection = 1; // 1 or 2
	/**
	 * When true, render also draws the Box2D fixtures and updateCameraPosition moves b2dCam along
	 * with the main camera.
	 */
	private boolean debug = false;
	
	// private variables
	private int distance;
	/**
	 * Pixel edge of one square tile; makePlatform and makeFirstPlatform reset it to 64 before
	 * sizing a platform.
	 */
	private float tileSize = 64f;
	/**
	 * Target horizontal velocity, in meters per second, that moveRunner drives the runner toward;
	 * speedUp raises it on every unpaused update.
	 */
	private float speed = 1.6f;
	/**
	 * Pixel x of the next mob slot; updateEndlessWorld moves it 448 px forward each time the
	 * runner comes within 2000 px of it.
	 */
	private float mobCheckX = 2280; 
	/**
	 * Unpaused time in seconds, used as the frame time of shared looping animations such as coins,
	 * walking penguins and the running runner.
	 */
	private float stateTime;
	private boolean gameOver = false;
	/**
	 * Time left over below one fixed physics step, carried into the next frame so no simulated
	 * time is lost.
	 */
	private double worldAccumulator = 0;	// box2dworld timer
	
	// box2d
	private World world;
	/**
	 * Used only when debug is true; b2dCam works in meters so fixture outlines line up with
	 * sprites drawn in pixels.
	 */
	private Box2DDebugRenderer b2dr;
	private OrthographicCamera b2dCam;
	
	// Runner
	private Runner runner;
	/**
	 * Kept apart from the Runner so moveRunner can read velocity and apply impulses directly.
	 */
	private Body runnerBody;
	/**
	 * Set from AssetLoader by runnerSelection; render picks among them by the runner's state.
	 */
	private Animation<TextureRegion> runnerRunning, runnerDying, runnerJumping;
	private TextureRegion runnerHurt;

	// Array objects
	private Array<Snowman> snowmen;
	/**
	 * Each list holds the game objects whose bodies are in the world; recycleBodies destroys a
	 * body and drops its entry together.
	 */
	private Array<BigFoot> bigfoots;
	private Array<Penguin> penguins;
	private Array<Coin> coins;
	private Array<Spike> groundspikes;
	private Array<SnowBall> snowballs;
	private Array<Platform> platforms;
	private Array<Score> scores;
	private Array<Magnet> magnets;
	private Array<Heart> hearts;
	/**
	 * World x, in meters, of the left edge for the next platform; each platform builder advances
	 * it by the platform width plus a gap.
	 */
	private float		  platformPos;
		
	// Contact listener & Button
	private MyContactListener cl;
	/**
	 * Placed at pixel x 900, 60 px below the top of the HUD view.
	 */
	private SimpleButton pauseButton;
	
	private HUD hud;
	private PauseWindow pauseMenu;
	private GameOverWindow scoreMenu;
	
	
	/**
	 * The order of setup matters: the world must exist before any body is made, the first platform
	 * and the runner are built before the contact listener, which is given the runner, and input
	 * is cleared first.
	 */
	public EndlessGame(GameStateManager gsm){
		super(gsm);
				
		// Clears any touch left over from the previous screen so it does not become a jump on the
		// first frame.
		InputReader.clearValues();
		
		// Gravity of 15.81 m/s² pulls down; the second argument lets resting bodies sleep.
		world = new World(new Vector2(0, -15.81f), true);
		b2dr = new Box2DDebugRenderer();
		b2dCam = new OrthographicCamera();
		// The debug camera covers the virtual screen in meters, the pixel size divided by
		// Vars.PPM.
		b2dCam.setToOrtho(false, Adventures.V_WIDTH / Vars.PPM, Adventures.V_HEIGHT / Vars.PPM);
			
		// re-assign runner animations by runnerSelection
		if (runnerSelection == 1) {
			// Hero 1 uses AssetLoader.runnerHurt as its hurt frame, while hero 2 has its own.
			runnerRunning = AssetLoader.hero1Running;
			runnerDying   = AssetLoader.hero1Dying;
			runnerJumping = AssetLoader.hero1Jumping;
			runnerHurt    = AssetLoader.runnerHurt;
		}
		else if (runnerSelection == 2) {
			runnerRunning = AssetLoader.hero2Running;
			runnerDying   = AssetLoader.hero2Dying;
			runnerJumping = AssetLoader.hero2Jumping;
			runnerHurt    = AssetLoader.hero2Hurt;
		}
		
		// Make levels tiles and blocks
		AssetLoader.makeBlocks(); 				
		
		snowmen 	  = new Array<Snowman>();
		bigfoots 	  = new Array<BigFoot>();
		penguins 	  = new Array<Penguin>();
		coins 	   	  = new Array<Coin>();
		groundspikes  = new Array<Spike>();
		snowballs 	  = new Array<SnowBall>();
		platforms 	  = new Array<Platform>();
		scores 		  = new Array<Score>();
		magnets 	  = new Array<Magnet>();
		hearts 	  	  = new Array<Heart>();
		// The first platform is built before any update because updateEndlessWorld reads the last
		// entry of platforms.
		platformPos   = 0;
		
		// first platform of endless game
		createEndlessWorld();
		// runner
		createPlayer();	
		// collisions
		cl = new MyContactListener(runner); 
		// The listener records contacts during world.step; this class drains its lists after each
		// step.
		world.setContactListener(cl); 
		
		// button
		pauseButton  = new SimpleButton(900f, (Adventures.gameHeight - 60f), AssetLoader.pauseButton.getRegionWidth(), AssetLoader.pauseButton.getRegionHeight(), AssetLoader.pauseButton);
		// HUD.showLevel is static, so turning it off here holds for every HUD until something sets
		// it again.
		hud = new HUD(runner, 0, 0);
		HUD.showLevel = false;
		// menu
		pauseMenu = new PauseWindow();
		scoreMenu = new GameOverWindow();
						
		// Installs a fresh processor; handleInput then polls the touch point and flags held in
		// InputReader.
		Gdx.input.setInputProcessor(new InputHandler());
				
		AssetLoader.songMenu.stop();
		AssetLoader.playMusic(AssetLoader.songPlay);		
		
		// Ads are hidden while playing and shown again on pause or game over unless they were
		// purchased.
		gsm.game().actionResolver.showAds(false);
	}
		
	/**
	 * Branches are tried in a fixed order: game-over menu, pause button, pause-menu buttons, then
	 * a jump. Menu buttons act on touch up and the jump on touch down, so a tap on a button does
	 * not also make the runner jump.
	 */
	@Override
	public void handleInput() {
		Vector3 vecHud = new Vector3();
		vecHud.set(InputReader.x, InputReader.y, 0);
		// Converts the raw screen point into HUD coordinates, the same space the buttons and menus
		// are laid out in.
		hudcam.unproject(vecHud);
		
		// After game over only the score-menu buttons respond; pausing and jumping are no longer
		// checked.
		if(gameOver){
			if(scoreMenu.isMenu(vecHud) && InputReader.isTouchUp){
				gsm.setState(3);
			}
			else if(scoreMenu.isReplay(vecHud) && InputReader.isTouchUp){
				Adventures.paused = false;
				gsm.setState(6);
			}
		}
		else if(pauseButton.isClicked((int)vecHud.x, (int)vecHud.y) && InputReader.isTouchUp){
			// Clearing the touch keeps this same release from being tested against the pause-menu
			// buttons on the next frame, once paused is true.
			InputReader.clearValues();			
			Adventures.paused = true;
			AssetLoader.songPlay.pause();
			if(!Vars.isAdsPurchased()) gsm.game().actionResolver.showAds(true);
		}
		else if(Adventures.paused){
			// Resume restarts the music and hides ads again, mirroring what the pause button did.
			if(pauseMenu.isResume(vecHud) && InputReader.isTouchUp){
				Adventures.paused = false;
				AssetLoader.playMusic(AssetLoader.songPlay);
				gsm.game().actionResolver.showAds(false);
			}
			else if(pauseMenu.isRestart(vecHud) && InputReader.isTouchUp){
				Adventures.paused = false;	
				AssetLoader.playMusic(AssetLoader.songPlay);
				gsm.setState(6);
			}
			else if(pauseMenu.isExit(vecHud) && InputReader.isTouchUp){
				Adventures.paused = false;	
				gsm.setState(3);
			}
		}
		else if(!Adventures.paused && InputReader.isTouchDown){  // something is pressed
			InputReader.clearValues();
			runner.jump();  
		}
	}

	/**
	 * Input is handled even while paused so menus keep working; only the simulation is frozen.
	 */
	@Override
	public void update(float delta) {
		// handle input
		handleInput();
		
		// update game objects
		if(!Adventures.paused){
			updateGame(delta);
		}				
		// Refreshes the score menu every frame after game over with the same values finishGame
		// set.
		if(gameOver){
			scoreMenu.setCoins(runner.getCollectedCoins());
			scoreMenu.setScore(distance);
		}
	}

	
	/**
	 * The order here matters: physics steps first so the contact lists are current, then the
	 * runner and world move, then stomps, pickups and deaths are applied from those lists, and the
	 * ground flag is copied last.
	 */
	private void updateGame(float delta) {
		// Clamps long frames to 0.25 s; after a 1 s stall only 0.25 s is simulated, so the loop
		// below cannot run an unbounded number of steps.
		float frameTime = Math.min(delta, 0.25f);
	    worldAccumulator += frameTime;
	    // Runs as many fixed steps as the accumulated time covers and leaves the remainder for the
	    // next frame.
	    while (worldAccumulator >= Adventures.STEP) {
	    	world.step(Adventures.STEP, 6, 6);
	    	worldAccumulator -= Adventures.STEP;
	    }
	        
		// Uses the raw delta, not the clamped one, so animations follow real time.
		stateTime += delta;

		runner.update(delta);
		// A dead runner gets no more impulses and is left to the physics.
		if(!runner.isDead()) moveRunner();

		if(!gameOver){
			// Distance is the runner's x in meters times ten, truncated; an x of 12.34 m shows as
			// 123.
			distance = (int)(runner.getX()*10);	
			updateCameraPosition();
		}
		// Generation and recycling run even after game over; only distance and the camera freeze.
		updateEndlessWorld();								
		
		spawnMobs(delta);
		killMobs();
		updateObjects(delta);
		
		removeCoins();
		removePowerups();
		removeScores();
		
		checkPlayerStatus();
		speedUp();
		
		// Ground contact also ends the current combo, so combos count only while airborne.
		runner.setPlayerOnGround(cl.isPlayerOnGround());
		if (cl.isPlayerOnGround()){
			runner.resetCombo();
		}
	}
	
	/**
	 * Called once, when checkPlayerStatus first sees the runner dead.
	 */
	private void finishGame(){
		// sets new record
		if(Vars.getBestRecord() < distance){
			// The comparison happens before saving, so the flag shows whether this run beat the
			// previously stored best.
			scoreMenu.setNewRecord(true);
		}
		
		scoreMenu.setCoins(runner.getCollectedCoins());
		scoreMenu.setScore(distance);
		
		// Every run's distance and coins are handed to Vars; how a lower distance is treated is up
		// to saveBestRecord.
		Vars.saveBestRecord(distance);
		Vars.addCoinBag(runner.getCollectedCoins());
	}
	
	/**
	 * Drops floating score texts that report themselves dead.
	 */
	private void removeScores() {
		for (int i = 0; i < scores.size; i++) {
			if (scores.get(i).isDead()) {
				scores.removeIndex(i);
			}
		}		
	}

	/**
	 * Magnetized coins are moved toward the runner's current position every update.
	 */
	private void updateObjects(float delta) {
		for(int i=0; i<coins.size; i++){
			coins.get(i).update(delta);
			// The runner position is passed in meters, the same units as the coin body.
			if(coins.get(i).isMagnetized()) coins.get(i).magnetToRunner(runner.getX(), runner.getY());
		}
		for(int i=0; i<scores.size; i++){
			scores.get(i).update();
		}
	}

	/**
	 * The target speed grows linearly with the number of updates: after 1000 unpaused updates it
	 * is 1.6 + 0.11 = 1.71 m/s.
	 */
	private void speedUp() {
		 speed += 0.00011f;
	}


	/**
	 * Works in three phases: mark coins the runner touched, destroy bodies of coins that are
	 * ready, then magnetize coins within the magnet sensor.
	 */
	private void removeCoins(){
		Array<Body> bodies = cl.getCoinsToRemove();	
		
		for (int i = 0; i < bodies.size; i++) {
			Body b = bodies.get(i);
						
			Coin c = ((Coin) b.getUserData());
			// A coin can be reported more than once before its body is gone; the collected flag
			// makes each coin count only once.
			if (!c.isCollected()) {		
				c.setCollected(); 
				runner.collectCoin();
				
				Score s = new Score("+", c.getX()*Vars.PPM, c.getY()*Vars.PPM);
				scores.add(s);
			}
		}
		// The listener's list is emptied here so the next step reports only new contacts.
		bodies.clear();

		// Coin bodies are destroyed only after the coin reports ready, not at the moment of
		// pickup.
		for (int i = 0; i < coins.size; i++) {
			Coin c = coins.get(i);
			// Removing by value shrinks the list while i still advances.
			if (c.isReady()) {
				coins.removeValue(c, true);
				world.destroyBody(c.getBody());
			}
		}

		
		// updates if runner is magnetic
		bodies = cl.getCoinsToMagnetize();	
		// Coins overlapping the runner's magnet sensor become magnetized only while the runner has
		// the magnet power.
		for (int i = 0; i < bodies.size; i++) {
			Body b = bodies.get(i);
						
			Coin c = ((Coin) b.getUserData());			
			// Without the power the contact is simply dropped when the list is cleared below.
			if(runner.isMagnet()){
				c.setMagnetized(true);
			}
		}
		bodies.clear();
	}
	
	/**
	 * Unlike coins, a picked-up magnet or heart has its body destroyed at once and its effect
	 * applied to the runner immediately.
	 */
	private void removePowerups(){
		Array<Body> bodies = cl.getMagnetsToRemove();	
		// Any exception is printed and the rest of that list is skipped; the list is still cleared
		// afterwards.
		try{
		for (int i = 0; i < bodies.size; i++) {
			Body b = bodies.get(i);
			
			Magnet c = ((Magnet) b.getUserData());
			// The popup text is placed 100 px below the pickup and passed an extra argument of 2.
			Score s = new Score("MAGNET", c.getX()*Vars.PPM, c.getY()*Vars.PPM - 100, 2);
			scores.add(s);
			
			magnets.removeValue(c, true);
			world.destroyBody(b);
			
			runner.setMagnet();
		}  }catch (Exception e){System.out.println("error removing powerup");}
		// Cleared even when the loop failed, so a failing body is not retried.
		bodies.clear();
		
		// Hearts follow the same path as magnets but give the runner an extra life.
		bodies = cl.getHeartsToRemove();
		try{
		for (int i = 0; i < bodies.size; i++) {
			Body b = bodies.get(i);
			
			Heart c = ((Heart) b.getUserData());
			Score s = new Score("+LIVE", c.getX()*Vars.PPM, c.getY()*Vars.PPM - 100, 2);
			scores.add(s);
			
			hearts.removeValue(c, true);
			world.destroyBody(b);
			
			runner.addLive();
		}  }catch (Exception e){System.out.println("error removing powerup");}
		 bodies.clear();
	}

	/**
	 * Draws in three passes: background and distance with the fixed HUD camera, world objects with
	 * the scrolling camera, then HUD and menus over everything.
	 */
	@Override
	public void render() {				
		// The clear color is given as 0–255 channel values divided by 255.
		Gdx.gl.glClearColor(28/255f, 17/255f, 54/255f, 1f);
	    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);	
	    
	    // The background and distance counter use the HUD camera, so they stay fixed while the
	    // world scrolls.
	    sb.setProjectionMatrix(hudcam.combined);
	    
		sb.begin();
					sb.draw(AssetLoader.background, 0, Adventures.gameHeight - 640);		
			
					AssetLoader.fontYellow.getData().setScale(1f);
					// Distance is zero-padded to five digits: 42 is drawn as 00042m.
					AssetLoader.fontYellow.draw(sb, (String.format("%05d", distance)+"m"), 700, Adventures.gameHeight - 10f);
					
		sb.end();
		
		// World objects switch to the scrolling camera; body positions in meters are multiplied by
		// Vars.PPM to get pixels.
		sb.setProjectionMatrix(cam.combined);
		sb.begin();
				// Platforms draw first so every other sprite appears on top of them.
				for (int i = 0; i < platforms.size; i++) {
					platforms.get(i).render(sb);
				}
				
				for (int i = 0; i < coins.size; i++) {
						// Sprites are centered on the body by subtracting half their width and
						// height from the pixel position.
						sb.draw(AssetLoader.coinAnimation.getKeyFrame(stateTime), 
								coins.get(i).getX()*Vars.PPM - coins.get(i).getWidth()/2, 
								coins.get(i).getY()*Vars.PPM - coins.get(i).getHeight()/2, 
								coins.get(i).getWidth(), 
								coins.get(i).getHeight());
				}
				for(int i=0; i < magnets.size; i++){			
					sb.draw(AssetLoader.magnet, 
							magnets.get(i).getX()*Vars.PPM - magnets.get(i).getWidth()/2, 
							magnets.get(i).getY()*Vars.PPM - magnets.get(i).getHeight()/2, 
							magnets.get(i).getWidth(), 
							magnets.get(i).getHeight());	
				}
				for(int i=0; i < hearts.size; i++){			
					sb.draw(AssetLoader.heart, 
							hearts.get(i).getX()*Vars.PPM - hearts.get(i).getWidth()/2, 
							hearts.get(i).getY()*Vars.PPM - hearts.get(i).getHeight()/2, 
							hearts.get(i).getWidth(), 
							hearts.get(i).getHeight());	
				}
				
				// draw GROUND SPIKE
				for(int i = 0; i < groundspikes.size; i++){
					sb.draw(AssetLoader.spike, 
							groundspikes.get(i).getX()*Vars.PPM - groundspikes.get(i).getWidth()/2, 
							groundspikes.get(i).getY()*Vars.PPM - groundspikes.get(i).getHeight()/2);	
				}
				
				// draw PENGUINS WITH ANIMATION
				for(int i = 0; i < penguins.size; i++){
					// Mobs are drawn only after spawnMobs has marked them spawned, so mobs ahead
					// of the active range stay invisible.
					if(penguins.get(i).isSpawned()){
						if(penguins.get(i).isDead()){
							// Death frames use the mob's own state time instead of the shared
							// stateTime.
							sb.draw(AssetLoader.penguinDead.getKeyFrame(penguins.get(i).getStateTime()), 
									penguins.get(i).getX()*Vars.PPM - 60.0f, 
									penguins.get(i).getY()*Vars.PPM - penguins.get(i).getHeight()/2);
						}
						else{
							sb.draw(AssetLoader.penguinWalk.getKeyFrame(stateTime), 
									penguins.get(i).getX()*Vars.PPM - 60.0f, 
									penguins.get(i).getY()*Vars.PPM - penguins.get(i).getHeight()/2);
						}
					}
				}
				// draw SNOWMEN
				for(int i = 0; i < snowmen.size; i++){
					if(snowmen.get(i).isSpawned()){
						if(snowmen.get(i).isDead()){							
							sb.draw(AssetLoader.snowmanDead.getKeyFrame(snowmen.get(i).getStateTime()), 
									snowmen.get(i).getX()*Vars.PPM  - 132, 
									snowmen.get(i).getY()*Vars.PPM  - 63);
						}
						else if(snowmen.get(i).isThrowing()){
							sb.draw(AssetLoader.snowmanThrow.getKeyFrame(snowmen.get(i).getStateTime()), 
									snowmen.get(i).getX()*Vars.PPM  - 132, 
									snowmen.get(i).getY()*Vars.PPM  - 66);
						}
						else{
							sb.draw(AssetLoader.snowmanIdle.getKeyFrame(snowmen.get(i).getStateTime()), 
									snowmen.get(i).getX()*Vars.PPM  - 132, 
									snowmen.get(i).getY()*Vars.PPM  - 63);
						}
					}
				}
				// DRAW SNOWBALL
				for(int i = 0; i < snowballs.size; i++){
					sb.draw(AssetLoader.snowBall.getKeyFrame(stateTime), 
							snowballs.get(i).getX()*Vars.PPM - snowballs.get(i).getWidth()/2, 
							snowballs.get(i).getY()*Vars.PPM - snowballs.get(i).getHeight()/2);
				}
				// draw BIGFOOTS
				for(int i = 0; i < bigfoots.size; i++){
					if(bigfoots.get(i).isSpawned()){
						if(bigfoots.get(i).isDead()){							
							sb.draw(AssetLoader.bigfootDead.getKeyFrame(bigfoots.get(i).getStateTime()), 
									bigfoots.get(i).getX()*Vars.PPM - 124, 
									bigfoots.get(i).getY()*Vars.PPM - 64);
						}
						else if(bigfoots.get(i).isAttacking()){
							sb.draw(AssetLoader.bigfootAttack.getKeyFrame(bigfoots.get(i).getStateTime()), 
									bigfoots.get(i).getX()*Vars.PPM - 124, 
									bigfoots.get(i).getY()*Vars.PPM - 64);
						}
						else{
							sb.draw(AssetLoader.bigfootWalk.getKeyFrame(bigfoots.get(i).getStateTime()), 
									bigfoots.get(i).getX()*Vars.PPM - 124, 
									bigfoots.get(i).getY()*Vars.PPM - 64);
						}
					}
				}
				
				// RUNNER IS DEAD
				if (runner.isDead()){
					// Drawing priority for the runner is dead, then hurt, then running on the
					// ground, then jumping; the running frame uses a 58 px x offset while the
					// others use 68 px.
					sb.draw(runnerDying.getKeyFrame(runner.getJumpTime()), 
							runner.getX()*Vars.PPM - 68.0f, 
							runner.getY()*Vars.PPM - 61.0f);
				}
				else if (runner.isShaking()){
					sb.draw(runnerHurt, 
							runner.getX()*Vars.PPM - 68.0f, 
							runner.getY()*Vars.PPM - 61.0f);
				}
				// If is jumping or running
				else if (cl.isPlayerOnGround()) {
					// Ground contact is read straight from the listener here, the same flag copied
					// into the runner at the end of updateGame.
					sb.draw(runnerRunning.getKeyFrame(stateTime), 
							runner.getX()*Vars.PPM - 58.0f, 
							runner.getY()*Vars.PPM - 61.0f);
				} else {
					sb.draw(runnerJumping.getKeyFrame(runner.getJumpTime()), 
							runner.getX()*Vars.PPM - 68.0f, 
							runner.getY()*Vars.PPM - 61.0f);
				}
				for (int i = 0; i < scores.size; i++) {
					scores.get(i).render(sb);
				}
				
		sb.end();		
		
		// The HUD pass comes last so the pause button, HUD and menus sit above the world.
		sb.setProjectionMatrix(hudcam.combined);
		sb.begin();	
									
			// The pause button is hidden after game over, matching handleInput, which stops
			// checking it then.
			if(!gameOver) pauseButton.draw(sb);
			hud.render(sb);
			if(Adventures.paused) pauseMenu.render(sb);
			if(gameOver)scoreMenu.render(sb);
			
		sb.end();		
		
		// BOX2D RENDER SHOWS FIXTURES -> ONLY FOR DEBUGGING
		if(debug) b2dr.render(world, b2dCam.combined);
	}

	/**
	 * Releases only the physics world and the debug renderer.
	 */
	@Override
	public void dispose() {
		world.dispose();
		b2dr.dispose();
	}
	
	// CREATES RUNNER
	private void createPlayer(){
		// Builds one dynamic body with four fixtures: a solid box for the runner, a foot sensor
		// just under it, a large circular magnet sensor and a head sensor on top. Sizes in meters
		// are divided by 3, so the main box is 0.187 m wide and 0.333 m tall.
		BodyDef bdef =  new BodyDef();		
		// The runner starts at x 0, above the first platform, which starts at x 0, and falls onto
		// it.
		bdef.position.set(0 , 5f / 3.0f);		
		bdef.type = BodyDef.BodyType.DynamicBody;		
		runnerBody = world.createBody(bdef);
		
		// Box2D copies the shape into each fixture, so the same shape object can be reshaped and
		// reused for the later fixtures.
		PolygonShape shape = new PolygonShape();		
		shape.setAsBox(0.28f / 3.0f, 0.5f / 3.0f);
		
		FixtureDef fdef = new FixtureDef();	
		fdef.friction = 0f;
		fdef.shape = shape;		
		fdef.filter.categoryBits = Vars.BIT_PLAYER;
		fdef.filter.maskBits = Vars.MASK_PLAYER; 
		// The fixture tags such as "runner" and "foot" let contact handling tell the fixtures of
		// one body apart.
		runnerBody.createFixture(fdef).setUserData("runner");	
		
		// Foot
		shape.setAsBox(0.26f / 3.0f, 0.04f / 3.0f, new Vector2(0, -0.52f / 3.0f), 0);
		// The foot is centered 0.52/3 m below the body center, just past the main box's lower edge
		// at 0.5/3 m, so it touches ground before the box does.
		fdef.shape = shape;
		fdef.friction = 0f;
		fdef.isSensor = true;
		fdef.filter.categoryBits = Vars.BIT_FOOT;
		fdef.filter.maskBits = Vars.MASK_FOOT; 
		runnerBody.createFixture(fdef).setUserData("foot");	
		
		// Magnet
		CircleShape cshape = new CircleShape();
		// A radius of 1.6/3 m; it collides only with coin-category fixtures, so it reaches coins
		// long before the runner does.
		cshape.setRadius(1.6f / 3.0f);
		
		fdef.shape = cshape;
		fdef.friction = 0f;
		fdef.isSensor = true;
		fdef.filter.categoryBits = Vars.BIT_MAGNET;
		// The head sensor likewise masks only coin-category fixtures.
		fdef.filter.maskBits = Vars.BIT_COIN; 
		runnerBody.createFixture(fdef).setUserData("magnet");	
		
		// Head
		shape.setAsBox(0.26f / 3.0f, 0.04f / 3.0f, new Vector2(0, 0.5f / 3.0f), 0);
		fdef.friction = 0f;
		fdef.shape = shape;		
		fdef.isSensor = true;
		fdef.filter.categoryBits = Vars.BIT_HEAD;
		fdef.filter.maskBits = Vars.BIT_COIN; 
		runnerBody.createFixture(fdef).setUserData("head");	
		
		// The shapes can be freed once all fixtures exist because each fixture keeps its own copy.
		shape.dispose();
		cshape.dispose();
		
		// Mass is forced to 1 so that in moveRunner the impulse equals the desired change in
		// velocity.
		MassData md = runnerBody.getMassData();
		md.mass = 1;
		runnerBody.setMassData(md);
			
		// The body's user data is the Runner so contact handling can reach it from the body.
		runner = new Runner(runnerBody, 20, 38);	
		runnerBody.setUserData(runner);
	}
	
	// SPAWN MOBS FROM ARRAYS
	private void spawnMobs(float delta){
		// Mobs become active once they are within 816 px ahead of the runner: with the runner at
		// 1000 px, any mob at x up to 1816 px is updated and marked spawned.
		float runnerPos = (runner.getX()*Vars.PPM + 816f);
		
		for(int i=0; i < penguins.size; i++){
			if(runnerPos >= penguins.get(i).getX()*Vars.PPM){
				penguins.get(i).update(delta);
				penguins.get(i).setSpawned();
			}
		}
		for(int i=0; i < snowmen.size; i++){
			if(runnerPos >= snowmen.get(i).getX()*Vars.PPM){
				// The snowman raises a flag when it throws; resetting it here makes one throw
				// create exactly one snowball, 60 px left of and 60 px above the snowman.
				if(snowmen.get(i).getThrowedBall()){
					snowmen.get(i).setThrowedBall(false);
					createSnowBall(snowmen.get(i).getX()*Vars.PPM - 60,
						   snowmen.get(i).getY()*Vars.PPM + 60);
				}
				snowmen.get(i).update(delta);
				snowmen.get(i).setSpawned();
			}
		}	
		
		for(int i=0; i < bigfoots.size; i++){
			if(runnerPos >= bigfoots.get(i).getX()*Vars.PPM){
				bigfoots.get(i).update(delta);
				bigfoots.get(i).setSpawned();
			}
		}
	}
	
	// CREATE SNOWBALL THROWN BY SNOWMAN
	private void createSnowBall(float x, float y){
		// The snowball is a dynamic circle, 34 px in radius, that collides with the player and the
		// ground.
		BodyDef bdef =  new BodyDef();
		FixtureDef fdef = new FixtureDef();
		bdef.type = BodyDef.BodyType.DynamicBody;
		bdef.position.set(x/Vars.PPM, y/Vars.PPM);
		
		CircleShape cshape = new CircleShape();
		cshape.setRadius(34/Vars.PPM);				
		
		fdef.shape = cshape;			
		fdef.isSensor = false;
		fdef.filter.categoryBits = Vars.BIT_KILL;
		// Being in the kill category, hitting the player body counts like touching a mob.
		fdef.filter.maskBits = Vars.BIT_PLAYER | Vars.BIT_GRASS; 
		// snowball
		Body ballBody = world.createBody(bdef);
		ballBody.createFixture(fdef).setUserData("snowball");
		
		cshape.dispose();
		
		// create SNOWBALL
		SnowBall c = new SnowBall(ballBody, 82, 86);
		snowballs.add(c);
		ballBody.setUserData(c);
		// The throw is started only after the body carries the SnowBall as user data.
		c.throwBall();
	}
			
	// CheckPlayerStatus
	private void checkPlayerStatus(){
		
		// CHECK RUNNER'S Y POSITION
		if((runner.getBody().getPosition().y < (runner.getHeight()* -1)/Vars.PPM) && !runner.isDead()){
			// The runner dies outright once its body falls more than its own height below y 0, for
			// example down a gap.
			runner.killAll();
		}
		// KILL RUNNER IF COLLIDES WITH AN ENEMY
		int kills = cl.getKills();
		// While the listener reports kills, the runner is hit once per update and removeKill is
		// called on the listener.
		if(kills > 0){
			runner.kill();
			cl.removeKill();
		}			
		// PUSH GAME OVER WINDOW AND CLEAR INPUT
		if(runner.isDead() && !gameOver){
			// The gameOver flag makes this transition run once: input is cleared, results saved
			// and the runner stopped.
			gameOver = true;
			InputReader.clearValues();
			finishGame();
			runner.stopMoving();
			
			if(!Vars.isAdsPurchased()){
				gsm.game().actionResolver.showAds(true);
				gsm.game().actionResolver.showOrLoadInterstital();
			}
		}
	}
	
	// CHECK IF RUNNER JUMPS ON ENEMIES
	private void killMobs(){
		
		// Each list holds bodies of mobs whose heads the runner's foot struck; the lists are not
		// cleared here, and the isDead check keeps an already killed mob from awarding points or
		// bouncing the runner again.
		Array<Body> jumped = cl.getPenguinsToJump();
		for(int i=0; i < jumped.size; i++){
			Body b = jumped.get(i);
			Penguin p = (Penguin)b.getUserData();
			// A stomp kills the mob, bounces the runner, shows a random word and adds 10 to the
			// enemy score.
			if(!p.isDead()){
				p.kill();
				runner.miniJump();
				Score s = new Score(getRandomPow(), p.getX()*Vars.PPM + 60, p.getY()*Vars.PPM + p.getHeight() - 60, 3);
				scores.add(s);
				runner.addEnemyScore(10);
				runner.addEnemiesKilled(1);
			}
		}
		
		Array<Body> jumpedS = cl.getSnowmanToJump();
		for(int i=0; i < jumpedS.size; i++){
			Body b = jumpedS.get(i);
			Snowman p = (Snowman)b.getUserData();
			if(!p.isDead()){
				p.kill();
				runner.miniJump();
				Score s = new Score(getRandomPow(), p.getX()*Vars.PPM + 60, p.getY()*Vars.PPM + p.getHeight() - 140, 3);
				scores.add(s);
				runner.addEnemyScore(10);
				runner.addEnemiesKilled(1);
			}
		}
		
		Array<Body> jumpedB = cl.getBigfootToJump();
		for(int i=0; i < jumpedB.size; i++){
			Body b = jumpedB.get(i);
			BigFoot p = (BigFoot)b.getUserData();
			if(!p.isDead()){
				p.kill();
				runner.miniJump();
				Score s = new Score(getRandomPow(), p.getX()*Vars.PPM + 60, p.getY()*Vars.PPM + p.getHeight() - 90, 3);
				scores.add(s);
				runner.addEnemyScore(10);
				runner.addEnemiesKilled(1);
			}
		}
	}
	
	// RANDOM SCORE TEXTS
	private String getRandomPow(){
		// Picks one of eleven outcomes uniformly; 0 falls through to the last branch, so a draw of
		// 0 gives "WOW!" and a draw of 3 gives "SPLAT!".
		String text;
		int x = new Random().nextInt(11);
		if(x == 1) text = "POW!";
		else if(x == 2) text = "BAM!";
		else if(x == 3) text = "SPLAT!";
		else if(x == 4) text = "ZAP!";
		else if(x == 5) text = "SMASH!";
		else if(x == 6) text = "OOPS!";
		else if(x == 7) text = "YIPPEE!";
		else if(x == 8) text = "OUUCH!";
		else if(x == 9) text = "YEAH!";
		else if(x == 10) text = "SMASH!";
		else text = "WOW!";
		return text;
	}
	
	// UPDATE MAIN CAMERA AND BOX2DCAM
	private void updateCameraPosition() {
		// Only x follows the runner; y stays at half the game height.
		float camY = Adventures.gameHeight / 2f;
		float camX;
		// Until the runner passes 240 px the camera stays at 480 px; after that it leads by 240
		// px, so a runner at 500 px gives a camera x of 740. Both branches give 480 at 240 px, so
		// there is no jump.
		if(runner.getX()*Vars.PPM < 240f) camX = 480f;
		else camX = runner.getX()*Vars.PPM + 240f;
		cam.position.set(camX, camY, 0);
		cam.update();
		
		// The debug camera follows the same point, converted to meters.
		if(debug){
			b2dCam.position.set(camX / Vars.PPM, camY / Vars.PPM, 0);
			b2dCam.update();
		}
	}

	// MOVE RUNNER ACCORDING TO SPEED VAR
	private void moveRunner(){
		// Applies an impulse that closes the whole gap between current and target speed in one go.
		float vel = runnerBody.getLinearVelocity().x;
		float desiredVel = speed;
		float velChange = desiredVel - vel;
		// With mass 1, a current velocity of 1.2 m/s and a speed of 1.6 m/s give an impulse of
		// 0.4.
		float impulse = runnerBody.getMass() * velChange; //disregard time factor
		runnerBody.applyLinearImpulse(impulse, 0, runnerBody.getWorldCenter().x, runnerBody.getWorldCenter().y, true);
	}

	// CREATES FIRST PLATFORM
	private void createEndlessWorld(){
		// A single platform is enough to start; later ones come from updateEndlessWorld.
		makeFirstPlatform();
	}

	// CREATES ALL OBJECTS IN ENDLESS GAME MODE
	private void updateEndlessWorld(){
		// The last platform is the furthest ahead, since each new platform starts where the
		// previous one ended.
		Platform p = platforms.get(platforms.size - 1);
		// In meters; it is the left edge of that platform because platforms are built with their
		// origin at the lower-left corner.
		float lastX = p.getX();
		
		// distance ahead of the runner at which new objects are generated
		float timeBuffer = 1920f;
		
		// if runner is closer to border make new platform
		if(runner.getX()*Vars.PPM >= ((lastX*Vars.PPM + 128) - timeBuffer)){
			// A new platform is made when the runner is within 1920 - 128 = 1792 px of the last
			// platform's left edge; with that edge at 3000 px this happens once the runner reaches
			// 1208 px.
			makePlatform();
			// Spikes and powerups go on the previous last platform, now second from the end; the
			// first platform never gets any because its call leaves only two platforms.
			if(platforms.size > 2){
				// One chance in five, placed from 8 tiles of 32 px in from the left edge to 12
				// such tiles before the right edge.
				if (new Random().nextInt(5) == 1){
					makeGroundSpike(lastX*Vars.PPM + 8*32, (lastX*Vars.PPM + p.getWidth() - 12*32), p.getHeight());
				}
				// Powerups keep 320 px away from both ends of the platform; the platform height
				// sets their base y.
				createPowerups(lastX*Vars.PPM + 10*32, (lastX*Vars.PPM + p.getWidth() - 10*32), (int)p.getHeight());
			}		
		}
		
		// Mob slots are 448 px apart; at most one slot is handled per update.
		if(runner.getX()*Vars.PPM + 2000 >= mobCheckX){
			Random rand = new Random();
			// Each slot has an even chance of a mob, placed between 64 and 384 px into the slot.
			if(rand.nextBoolean()) makeMob(mobCheckX + 64, mobCheckX + 12*32);
			mobCheckX += 14*32;
		}
		// Runs every update so objects far behind are freed steadily.
		recycleBodies();
	}
	
	// RECYCLE OBJECTS AND BODIES IN THE GAME
	private void recycleBodies(){
		// 960 + 400 = 1360 px behind the runner an object is destroyed; a 64 px wide spike at 1000
		// px goes once the runner passes 2424 px.
		float destroyTolerance = 960f + 400f;
		
		for(int i=0; i < snowmen.size; i++){
			float x = snowmen.get(i).getX();
			// Width and tolerance are pixels and are converted to meters before being compared
			// with the runner's x.
			if(((snowmen.get(i).getWidth() + destroyTolerance)/Vars.PPM + x < runner.getX())){
				// The body is destroyed before the object leaves the list, so no list entry points
				// to a freed body.
				world.destroyBody(snowmen.get(i).getBody());
				snowmen.removeIndex(i);
			}
		}		
		for(int i=0; i < bigfoots.size; i++){
			float x = bigfoots.get(i).getX();
			if(((bigfoots.get(i).getWidth() + destroyTolerance)/Vars.PPM + x < runner.getX())){
				world.destroyBody(bigfoots.get(i).getBody());
				bigfoots.removeIndex(i);
			}
		}
		for(int i=0; i < penguins.size; i++){
			float x = penguins.get(i).getX();
			if(((penguins.get(i).getWidth() + destroyTolerance)/Vars.PPM + x < runner.getX())){
				world.destroyBody(penguins.get(i).getBody());
				penguins.removeIndex(i);
			}
		}
		for (int i = 0; i < platforms.size; i++) {
			float x = platforms.get(i).getX();
			if(((platforms.get(i).getWidth() + destroyTolerance)/Vars.PPM + x < runner.getX())){
				world.destroyBody(platforms.get(i).getBody());
				platforms.removeIndex(i);
			}
		}
		for(int i=0; i < groundspikes.size; i++){
			float x = groundspikes.get(i).getX();
			if(((groundspikes.get(i).getWidth() + destroyTolerance)/Vars.PPM + x < runner.getX())){
				world.destroyBody(groundspikes.get(i).getBody());
				groundspikes.removeIndex(i);
			}
		}
		for(int i=0; i < coins.size; i++){
			float x = coins.get(i).getX();
			if((coins.get(i).getWidth() + destroyTolerance)/Vars.PPM + x < runner.getX()){
				world.destroyBody(coins.get(i).getBody());
				coins.removeIndex(i);
			}
		}
		for(int i=0; i < magnets.size; i++){
			float x = magnets.get(i).getX();
			if((magnets.get(i).getWidth() + destroyTolerance)/Vars.PPM + x < runner.getX()){
				// Magnets and hearts are removed by value, looked up through the body's user data.
				Magnet m = (Magnet)magnets.get(i).getBody().getUserData();
				world.destroyBody(magnets.get(i).getBody());
				magnets.removeValue(m, true);
			}
		}
		for(int i=0; i < hearts.size; i++){
			float x = hearts.get(i).getX();
			if((hearts.get(i).getWidth() + destroyTolerance)/Vars.PPM + x < runner.getX()){
				Heart m = (Heart)hearts.get(i).getBody().getUserData();
				world.destroyBody(hearts.get(i).getBody());
				hearts.removeValue(m, true);
			}
		}
	}

	// BELOW GENERATES OBJECTS TO BE ADDED TO BOX2d WORLD ACCORDING TO RATIO PIXELS TO METERS
	private void makePlatform(){
		// Widths run from 20 to 50 tiles, heights from 2 to 4 tiles and gaps from 2 to 4 tiles of
		// 64 px.
		int minW = 20;
		int minH = 2;
		int minGap = 2;
	
		Random rand = new Random();
		int randomWidth = rand.nextInt(31) + minW;
		int randomHeight = rand.nextInt(3) + minH;
		int randomGap = rand.nextInt(3) + minGap;
		
		BodyDef bdef = new BodyDef();
		FixtureDef fdef = new FixtureDef();
		short categoryBit = Vars.BIT_GRASS;
		// A mask of -1 sets every bit, so the ground collides with every category.
		short maskBit = -1;
		
		bdef.type = BodyDef.BodyType.StaticBody;
		// Static and placed at platformPos on the y axis origin, so every platform rests on y 0.
		bdef.position.set(platformPos, 0);
		
		tileSize = 64;
		// Pixel width; always a multiple of 64, so the half width below divides exactly.
		int width = (int)tileSize * randomWidth;
		
		PolygonShape shape = new PolygonShape();
		// The box is offset by its own half extents so the body position is the platform's
		// lower-left corner rather than its center.
		shape.setAsBox((width / 2)/Vars.PPM, (randomHeight*tileSize) / 2f /Vars.PPM, new Vector2((width / 2)/Vars.PPM, (randomHeight*tileSize) / 2f /Vars.PPM), 0);
				
		fdef.friction = 0f;
		fdef.shape = shape;		
		fdef.filter.categoryBits = categoryBit;
		fdef.filter.maskBits = maskBit;
		fdef.isSensor = false;
		Body body = world.createBody(bdef);
		body.createFixture(fdef).setUserData("block");
		shape.dispose();
		
		// Advances by width plus gap: 30 tiles and a gap of 3 move platformPos by 1920 + 192 =
		// 2112 px in meters.
		platformPos = platformPos + (width)/Vars.PPM + (randomGap*tileSize)/Vars.PPM;
		
		// Create PLATFORM
		Platform p = new Platform(body, width, randomHeight*tileSize, tileSize);
		// The Platform becomes user data so contact handling and recycling can reach it from the
		// body.
		body.setUserData(p);
		platforms.add(p);
	}
	// CREATE FIRST PLATFORM OF ENDLESS MODE
	private void makeFirstPlatform(){
		// Fixed sizes instead of random ones: 22 tiles (1408 px) wide, 3 tiles (192 px) tall, then
		// a 256 px gap, so the start is always the same.
		int randomWidth = 22;
		int randomHeight = 3;
		int randomGap = 4;
		
		BodyDef bdef = new BodyDef();
		FixtureDef fdef = new FixtureDef();
		short categoryBit = Vars.BIT_GRASS;
		short maskBit = -1;
		
		bdef.type = BodyDef.BodyType.StaticBody;
		bdef.position.set(platformPos, 0);
		
		tileSize = 64;
		int width = (int)tileSize * randomWidth;
		
		PolygonShape shape = new PolygonShape();
		shape.setAsBox((width / 2)/Vars.PPM, (randomHeight*tileSize) / 2f /Vars.PPM, new Vector2((width / 2)/Vars.PPM, (randomHeight*tileSize) / 2f /Vars.PPM), 0);
				
		fdef.friction = 0f;
		fdef.shape = shape;		
		fdef.filter.categoryBits = categoryBit;
		fdef.filter.maskBits = maskBit;
		fdef.isSensor = false;
		Body body = world.createBody(bdef);
		body.createFixture(fdef).setUserData("block");
		shape.dispose();
		
		platformPos = platformPos + (width)/Vars.PPM + (randomGap*tileSize)/Vars.PPM;
		
		// Create PLATFORM
		Platform p = new Platform(body, width, randomHeight*tileSize, tileSize);
		body.setUserData(p);
		platforms.add(p);
	}
	
	// CREATE ALL TYPES OF MOBS
	private void makeMob(float posX, float maxX){
		// Any exception while building a mob is caught and that mob is skipped.
		try{
			// Mobs appear 400 px up and fall onto the platform under them, or into a gap.
			float y = 400f;
			Random rand = new Random();
			// Of ten draws, 1 gives a snowman, 2 to 4 a bigfoot and the other six a penguin.
			int type = rand.nextInt(10);
			// x is drawn from [posX, maxX), which is 320 px wide for the slots updateEndlessWorld
			// passes.
			int x = rand.nextInt((int)(maxX - posX)) + (int)posX;
			
			if(type == 1) makeSnowman(x, y);
			else if(type == 2 || type == 3 || type == 4)makeBigfoot(x, y);
			else makePenguins(x, y);
		}
		catch (Exception e){} // unable to create body.
	}
	// CREATES SNOWMAN MOB
	private void makeSnowman(float x, float y){
		// Each mob is a dynamic body with a kill-category body fixture and a separate head fixture
		// that collides only with the runner's foot, so a landing on top can be told apart from a
		// side hit.
		BodyDef bdef =  new BodyDef();
		FixtureDef fdef = new FixtureDef();
		bdef.type = BodyDef.BodyType.DynamicBody;
		bdef.position.set(x/Vars.PPM, y/Vars.PPM);		
		Body body = world.createBody(bdef);
		
		PolygonShape shape = new PolygonShape();
		// Half extents in meters: 0.2 wide and 0.5/3 tall.
		shape.setAsBox(0.2f, 0.5f / 3f);
		
		// body			
		fdef.shape = shape;			
		fdef.isSensor = false;
		fdef.filter.categoryBits = Vars.BIT_KILL;
		fdef.filter.maskBits = Vars.BIT_PLAYER | Vars.BIT_GRASS; 
		body.createFixture(fdef).setUserData("snowman");
		
		// head
		shape.setAsBox(0.18f, 0.04f, new Vector2(0, 0.2f), 0);
		// The head sits 0.2 m above the center, past the body box's top edge at 0.5/3 m.
		fdef.shape = shape;
		fdef.isSensor = false;
		fdef.friction = 0.0f;
		// The head is solid, not a sensor, so the foot meets it physically.
		fdef.filter.categoryBits = Vars.BIT_ENEMYHEAD;
		fdef.filter.maskBits = Vars.BIT_FOOT; 
		body.createFixture(fdef).setUserData("snowmanHead");
		
		shape.dispose();
		
		// Snowman
		Snowman s = new Snowman(body, 82*3, 78*3);
		// The width and height given to the Snowman are three times 82 by 78.
		body.setUserData(s);
		
		snowmen.add(s);	
	}
	
	// CREATES BIGFOOT
	private void makeBigfoot(float x, float y){
		// Same layout as the snowman with bigfoot sizes; the head is 0.53/3 m above center, past
		// the body's top at 0.47/3 m.
		BodyDef bdef =  new BodyDef();
		FixtureDef fdef = new FixtureDef();
		bdef.type = BodyDef.BodyType.DynamicBody;
		bdef.position.set(x/Vars.PPM, y/Vars.PPM);		
		Body body = world.createBody(bdef);
		
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(0.40f / 3f, 0.47f / 3f);
		
		// body			
		fdef.shape = shape;			
		fdef.isSensor = false;
		fdef.filter.categoryBits = Vars.BIT_KILL;
		fdef.filter.maskBits = Vars.BIT_PLAYER | Vars.BIT_GRASS; 
		body.createFixture(fdef).setUserData("bigfoot");
		
		// head
		shape.setAsBox(0.44f / 3f, 0.08f / 3f, new Vector2(0, 0.53f / 3f), 0);
		fdef.shape = shape;
		fdef.isSensor = false;
		fdef.friction = 0.0f;
		fdef.filter.categoryBits = Vars.BIT_ENEMYHEAD;
		// Only the runner's foot can touch this head.
		fdef.filter.maskBits = Vars.BIT_FOOT; 
		body.createFixture(fdef).setUserData("bigfootHead");
	
		shape.dispose();
				
		BigFoot s = new BigFoot(body, 202, 160);
		body.setUserData(s);
		
		bigfoots.add(s);
	}
	// CREATES PENGUIN
	private void makePenguins(float x, float y){
		// Same layout as the other mobs with penguin sizes; the head is 0.42/3 m above center,
		// past the body's top at 0.36/3 m.
		BodyDef bdef =  new BodyDef();
		FixtureDef fdef = new FixtureDef();
		bdef.type = BodyDef.BodyType.DynamicBody;
		bdef.position.set(x/Vars.PPM, y/Vars.PPM);		
		Body body = world.createBody(bdef);
			
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(0.30f / 3f, 0.36f / 3f);
		
		// body			
		fdef.shape = shape;		
		fdef.isSensor = false;
		fdef.filter.categoryBits = Vars.BIT_KILL;
		fdef.filter.maskBits = Vars.BIT_PLAYER | Vars.BIT_GRASS; 
		body.createFixture(fdef).setUserData("penguin");
		
		// head
		shape.setAsBox(0.34f / 3f, 0.06f / 3f, new Vector2(0, 0.42f / 3f), 0);
		fdef.shape = shape;
		fdef.isSensor = false;
		fdef.friction = 0.0f;
		fdef.filter.categoryBits = Vars.BIT_ENEMYHEAD;
		fdef.filter.maskBits = Vars.BIT_FOOT; 
		body.createFixture(fdef).setUserData("penguinHead");
		
		shape.dispose();
		
		Penguin s = new Penguin(body, 100, 95);
		body.setUserData(s);
		
		penguins.add(s);
	}
	// CREATES SPIKES
	private void makeGroundSpike(float posX, float maxX, float height){
		// If the range is empty or negative, nextInt throws before any body exists, so the catch
		// leaves no half-built pair.
		try{
		Random rand = new Random();
		// For a 20-tile (1280 px) platform the range is from 256 px to 896 px past its left edge,
		// 640 px wide.
		int x = rand.nextInt((int)(maxX - posX)) + (int)posX;
		
		// Spike
		BodyDef bdef =  new BodyDef();
		FixtureDef fdef = new FixtureDef();
		bdef.type = BodyDef.BodyType.StaticBody;
		// Placed 21 px above the platform top, which sits at the platform height because platforms
		// rest on y 0.
		bdef.position.set(x / Vars.PPM, (height+21) / Vars.PPM);		
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(0.32f/3 ,0.20f/3);
		
		// body			
		fdef.shape = shape;			
		// Sensors only against the player: a spike never pushes the runner, it only reports
		// contact.
		fdef.isSensor = true;
		fdef.filter.categoryBits = Vars.BIT_KILL;
		fdef.filter.maskBits = Vars.BIT_PLAYER; 
		Body spikeBody = world.createBody(bdef);
		spikeBody.createFixture(fdef).setUserData("spike");
		shape.dispose();
		
		// Create GROUNDSPIKE
		Spike s = new Spike(spikeBody, 64, 40);
		spikeBody.setUserData(s);
		groundspikes.add(s);			
		
		// Spike
		bdef =  new BodyDef();
		fdef = new FixtureDef();
		bdef.type = BodyDef.BodyType.StaticBody;
		// The second spike sits 64 px to the right, so each placement is a pair of spikes side by
		// side.
		bdef.position.set((x+64) / Vars.PPM, (height+21) / Vars.PPM);		
		shape = new PolygonShape();
		shape.setAsBox(0.32f/3 ,0.20f/3);
		
		// body			
		fdef.shape = shape;			
		fdef.isSensor = true;
		fdef.filter.categoryBits = Vars.BIT_KILL;
		fdef.filter.maskBits = Vars.BIT_PLAYER; 
		spikeBody = world.createBody(bdef);
		spikeBody.createFixture(fdef).setUserData("spike");
		shape.dispose();
		
		// Create GROUNDSPIKE
		s = new Spike(spikeBody, 64, 40);
		spikeBody.setUserData(s);
		groundspikes.add(s);		
		}catch(Exception e){}
	}
	
	// CREATES COINS
	private void makeCoins(float posX, float maxX, float height){
		// No try here: the smallest platform is 1280 px wide and 320 px is kept at each end, so
		// the x range is at least 640 px.
		Random rand = new Random();
		int x = rand.nextInt((int)(maxX - posX)) + (int)posX;
		// The base row is 1 to 3 tiles of 64 px above the given height, which createPowerups has
		// already raised by 128 px.
		int y = (int)(((rand.nextInt(3)+1)*64) + height);
		// Draws a pattern number from 1 to 6; the branches below lay out fixed shapes relative to
		// (x, y).
		int pattern = rand.nextInt(6) + 1;
		
		// Twelve coins, 60 px apart, in two rows 60 px apart.
		if(pattern == 1){
			// two rows of six
			createCoin(x, y);
			createCoin(x+60, y);
			createCoin(x + 120, y);
			createCoin(x + 180, y);
			createCoin(x + 240, y);
			createCoin(x + 300, y);
			createCoin(x, y + 60);
			createCoin(x+60, y + 60);
			createCoin(x + 120, y + 60);
			createCoin(x + 180, y + 60);
			createCoin(x + 240, y + 60);
			createCoin(x + 300, y + 60);
		}
		else if(pattern == 2){
			// two diamonds
			createCoin(x,		y);
			// Each diamond is four coins 40 px from a center point; the second diamond starts 160
			// px to the right.
			createCoin(x+40,	y+40);
			createCoin(x+80,	y);
			createCoin(x+40,	y-40);
			
			createCoin(x+160,	y);
			createCoin(x+200,	y+40);
			createCoin(x+240,	y);
			createCoin(x+200,	y-40);
		}
		else if(pattern == 3){
			// three diamonds
			createCoin(x,		y+80);
			createCoin(x+40,	y+120);
			createCoin(x+80,	y+80);
			createCoin(x+40,	y+40);
			
			createCoin(x+160,	y+80);
			createCoin(x+200,	y+120);
			createCoin(x+240,	y+80);
			createCoin(x+200,	y+40);
			
			createCoin(x+80,	y);
			createCoin(x+120,	y+40);
			createCoin(x+160,	y);
			createCoin(x+120,	y-40);
		}
		else if(pattern == 4){
			// 2 lines of each
			createCoin(x,		y);
			createCoin(x + 60,	y);
			createCoin(x + 200, y);
			createCoin(x + 260, y);
			
			
			createCoin(x, 		y + 60);
			createCoin(x + 60,	y + 60);
			createCoin(x + 200,	y + 60);
			createCoin(x + 260,	y + 60);
		}
		else if(pattern == 5){	
			// rocket
			createCoin(x+80, y + 120);
			createCoin(x+160, y+120);
			createCoin(x, 	y);
			createCoin(x + 40, 	y -40);
			createCoin(x + 80, 	y);
			createCoin(x + 120, y -40);
			createCoin(x + 160, y);
			createCoin(x + 200, y-40);
			createCoin(x + 240, y);
		}		
	}
	// CREATES ONE SINGLE COIN
	private void createCoin(float x, float y){
		// Each coin is a static sensor circle, 22 px in radius, so it never blocks the runner.
		BodyDef bdef =  new BodyDef();
		FixtureDef fdef = new FixtureDef();
		bdef.type = BodyDef.BodyType.StaticBody;
		bdef.position.set(x/Vars.PPM, y/Vars.PPM);
		
		CircleShape cshape = new CircleShape();
		// The radius is in pixels converted to meters, like every other size in this class.
		cshape.setRadius(22/Vars.PPM);				
		
		fdef.shape = cshape;			
		// Sensor contacts still reach the listener, which queues the coin for removeCoins.
		fdef.isSensor = true;
		fdef.filter.categoryBits = Vars.BIT_COIN;
		fdef.filter.maskBits = Vars.MASK_COIN; 
		//coin
		Body coinBody = world.createBody(bdef);
		coinBody.createFixture(fdef).setUserData("coin");
		
		cshape.dispose();
		
		// Create COIN
		Coin c = new Coin(coinBody, 44, 43);
		coins.add(c);
		coinBody.setUserData(c);
	}
	
	// CREATES POWERUPS
	private void createPowerups(float posX, float maxX, int height){
		// Out of 16 draws, 1–2 make a magnet, 3–4 a heart, 5–11 coins, and the other five nothing.
		int i = new Random().nextInt(16);
		// Magnets and hearts each appear on 2 of 16 platforms, coins on 7 of 16.
		if(i == 1 || i == 2) makeMagnet(posX, maxX, height);
		else if(i == 3 || i == 4) makeHeart(posX, maxX, height);		
		else if(i == 5 || i == 6 || i == 7 || i == 8 || i == 9 || i == 10 || i == 11) makeCoins(posX, maxX, height + 128);
	}
	// CREATES MAGNET
	private void makeMagnet(float posX, float maxX, int height){
		// Any exception here is caught and no magnet is added.
		try{
			
		Random rand = new Random();
		int x = rand.nextInt((int)(maxX - posX)) + (int)posX;
		// Powerups float 320 px above the platform top.
		int y = height + 320;
		
		// Magnet
		BodyDef bdef =  new BodyDef();
		FixtureDef fdef = new FixtureDef();
		bdef.type = BodyDef.BodyType.StaticBody;
		bdef.position.set(x / Vars.PPM, y / Vars.PPM);		
		PolygonShape cshape = new PolygonShape();
		cshape.setAsBox(0.26f/2 ,0.26f/2);
		
		// body			
		fdef.shape = cshape;			
		fdef.isSensor = true;
		// Uses the coin category but masks only the player, so the runner's magnet and head
		// sensors, which mask coins, will not pick it up.
		fdef.filter.categoryBits = Vars.BIT_COIN;
		fdef.filter.maskBits = Vars.BIT_PLAYER; 
		Body body = world.createBody(bdef);
		body.createFixture(fdef).setUserData("magnetSkill");
		cshape.dispose();
		
		// Create Magnet
		Magnet c = new Magnet(body, 78, 78);
		magnets.add(c);
		body.setUserData(c);
		}catch(Exception e){}
	}
	// CREATES HEART
	private void makeHeart(float posX, float maxX, int height){
		// Built like the magnet, with a heart-sized box and the "heart" tag, and likewise skipped
		// on any exception.
		try{
		Random rand = new Random();
		int x = rand.nextInt((int)(maxX - posX)) + (int)posX;
		// Same 320 px lift as the magnet.
		int y = height + 320;
		
		// Heart
		BodyDef bdef =  new BodyDef();
		FixtureDef fdef = new FixtureDef();
		bdef.type = BodyDef.BodyType.StaticBody;
		bdef.position.set(x / Vars.PPM, y / Vars.PPM);		
		PolygonShape cshape = new PolygonShape();
		cshape.setAsBox(0.32f/2 ,0.13666667f);
		
		// body			
		fdef.shape = cshape;			
		fdef.isSensor = true;
		fdef.filter.categoryBits = Vars.BIT_COIN;
		fdef.filter.maskBits = Vars.BIT_PLAYER; 
		Body body = world.createBody(bdef);
		body.createFixture(fdef).setUserData("heart");
		cshape.dispose();
		
		// Create Heart
		Heart c = new Heart(body, 96, 82);
		hearts.add(c);
		body.setUserData(c);
		}catch(Exception e){}
	}
}
