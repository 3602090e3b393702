/*
 * A menu screen lets the player pick world 1 or endless mode, or go back. The constructor resets
 * input, swaps the gameplay song for the menu song and hides banner ads. It also decides once
 * whether endless is unlocked: that needs at least five collected diamonds. Each update call runs
 * handleClicks, which acts only on touch-up and switches state. render draws the buttons, a lock
 * overlay with the required diamond count while endless is locked, and the best record.
 */
package com.ixnovik.States;

import com.ixnovik.Handlers.AssetLoader;
import com.ixnovik.Handlers.GameStateManager;
import com.ixnovik.Handlers.InputHandler;
import com.ixnovik.Handlers.InputReader;
import com.ixnovik.Handlers.Vars;
import com.ixnovik.SuperAdventures.Adventures;
import com.ixnovik.UI.SimpleButton;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector3;

public class WorldSelect extends GameState{
	
	private SimpleButton goBack;
	private SimpleButton world1;
	private SimpleButton endless;
	
	public WorldSelect(GameStateManager gsm) {
		super(gsm);
		InputReader.clearValues();
		Gdx.input.setInputProcessor(new InputHandler());
		
		goBack = new SimpleButton(860,Adventures.gameHeight-100,AssetLoader.goHomeButton.getRegionWidth(),AssetLoader.goHomeButton.getRegionHeight(),AssetLoader.goHomeButton);
		
		world1 = new SimpleButton(160,170,AssetLoader.world1Button.getRegionWidth(),AssetLoader.world1Button.getRegionHeight(),AssetLoader.world1Button);
		
		endless = new SimpleButton(520,170,AssetLoader.endlessButton.getRegionWidth(),AssetLoader.endlessButton.getRegionHeight(),AssetLoader.endlessButton);
		
		// Stops the gameplay song first so that it does not overlap the menu music.
		AssetLoader.songPlay.stop();
		AssetLoader.playMusic(AssetLoader.songMenu);
		
		//endless mode is unlocked after collecting 5 diamonds
		if(Vars.getCollectedDiamonds()>=5){
			endless.setEnabled(true);
		}else{
			endless.setEnabled(false);			
		}
		
		// Banner ads are hidden while this screen is open.
		gsm.game().actionResolver.showAds(false);
	}

	@Override
	public void handleInput() {
		
	}

	@Override
	public void update(float dt) {		
		handleClicks();
	}
	
	private void handleClicks(){
		
		Vector3 vec = new Vector3();
		vec.set(InputReader.x, InputReader.y, 0);
		hudcam.unproject(vec);
		
		// These two buttons act at once on touch-up and have no pressed look. Because of the
		// else-if, at most one of them fires per frame.
		if(world1.isClicked((int)vec.x,(int)vec.y) && InputReader.isTouchUp){		
			AssetLoader.playSound(AssetLoader.selectAudio);
			InputReader.clearValues();
			LevelSelect.map = 1;
			gsm.setState(4);
		}else if(endless.isClicked((int)vec.x,(int)vec.y) && InputReader.isTouchUp){
			if(endless.isEnabled()){
				AssetLoader.playSound(AssetLoader.selectAudio);
				// Clears the touch state so the release is not handled again before the state
				// switch takes effect.
				InputReader.clearValues();
				gsm.setState(6);
			}else{
				AssetLoader.playSound(AssetLoader.errorAudio);
				InputReader.clearValues();	
			}
		}
		
		Vector3 vecHud = new Vector3();
		vecHud.set(InputReader.x, InputReader.y, 0);
		hudcam.unproject(vecHud);
		
		//Clicked on back button
		if(goBack.isClicked((int)vecHud.x,(int)vecHud.y)){	
			// Back goes to state 3 with no sound and without clearing the input values.
			if(InputReader.isTouchUp)
				gsm.setState(3);		
		}
		
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0.10980392156862745f,0.06666666666666667f,0.21176470588235294f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		//Draw stuff on screen
		sb.setProjectionMatrix(hudcam.combined);
		sb.begin();
		
		sb.draw(AssetLoader.backgroundBlur,0,0);
		
		goBack.draw(sb);
		
		world1.draw(sb);
		
		endless.draw(sb);
		if(!endless.isEnabled()){
			// The lock, diamond icon and "5" are placed relative to the endless button, so moving
			// the button moves the overlay with it.
			sb.draw(AssetLoader.lock,endless.getX()+102,endless.getY()+100);
			sb.draw(AssetLoader.diamondIcon,endless.getX()+127,endless.getY()+50);
			AssetLoader.fontYellow.draw(sb, "5",endless.getX()+97,endless.getY()+100);	
		}
		
		// The title is drawn at 44% of its region size.
		sb.draw(AssetLoader.title,0,Adventures.gameHeight-106,AssetLoader.title.getRegionWidth()*.44f,AssetLoader.title.getRegionHeight()*.44f);
			
		AssetLoader.fontYellow.draw(sb, "SELECT GAME",10, 60);
		
		//Record holder
		sb.draw(AssetLoader.recordHolder,Adventures.V_WIDTH/2,20);
		AssetLoader.fontWhite.getData().setScale(1f);
		// The record number sits 140 pixels right of the holder's left edge, which is the screen's
		// horizontal centre.
		AssetLoader.fontWhite.draw(sb, Vars.getBestRecord()+"",Adventures.V_WIDTH/2+140,108);
		
		sb.end();
		
	}

	@Override
	public void dispose() {
		
	}

}
