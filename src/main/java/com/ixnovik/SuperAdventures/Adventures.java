/*
 * Serves as the libGDX entry point. It holds the 960x640 virtual resolution and the platform hooks
 * for purchases and ads, and on each frame it passes the delta time to the GameStateManager for
 * update, then render. create must run first: it sets gameHeight, loads assets, builds the sprite
 * batch and two cameras, and finally creates the GameStateManager with this object. The getters
 * then expose the shared batch and cameras.
 */
package com.ixnovik.SuperAdventures;

import com.ixnovik.Handlers.AssetLoader;
import com.ixnovik.Handlers.GameStateManager;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Adventures implements ApplicationListener {
	
	public static float gameHeight;	
	public static final String TITLE = "Super Adventures";
	public static final int V_WIDTH = 960;
	public static final int V_HEIGHT = 640;
	public static final int SCALE = 1;		
	public static final float STEP = 1f / 60f;
	
	//game paused?
	public static boolean paused;
	
	//sprite batch
	private SpriteBatch sb;
	
	//camera
	private OrthographicCamera cam;

	//HUD camera
	private OrthographicCamera hudcam;
	
	//game state manager
	private GameStateManager gsm;
	
	// in-app purchase interface
    public IabInterface Iab;
    public ActionResolver actionResolver;
	
	@Override
	public void create() {	
		   
		//virtual screen height, 640 height for 960 width
		gameHeight=V_HEIGHT;			
		
		AssetLoader.load();
		
		//Initialize sprite Batch and camera
		sb = new SpriteBatch();		
		
		//setup main camera
		cam = new OrthographicCamera();
		cam.setToOrtho(false, V_WIDTH, V_HEIGHT);
		
		//Setup HUD  CAMERA
		hudcam = new OrthographicCamera();
		hudcam.setToOrtho(false, V_WIDTH, V_HEIGHT);		
				
		//initialize gsm
		gsm = new GameStateManager(this);
	}
	
	 /**
	  * Package-private, so only code in this package can build the game with its purchase and ad
	  * implementations.
	  */
	 Adventures(IabInterface iabHelper, ActionResolver actionResolver) {
		Iab = iabHelper;
		this.actionResolver = actionResolver;
	}

	@Override
	public void dispose() {
		AssetLoader.dispose();
		sb.dispose();
	}

	@Override
	public void render() {
				
		// Runs update before render on each frame, so every frame draws state that has just been
		// updated.
		gsm.update(Gdx.graphics.getDeltaTime());
		gsm.render();
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}
	
	public SpriteBatch getSpriteBatch(){
		return sb;
	}
	
	public OrthographicCamera getCamera(){
		return cam;
	}
	
	public OrthographicCamera getHUDCamera(){
		return hudcam;
	}
	
}
