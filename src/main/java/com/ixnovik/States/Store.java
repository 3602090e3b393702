/*
 * A shop screen shown before a level lets the player spend coins on a heart and a magnet, then
 * starts the level chosen in the static map and level fields. Each update call runs handleInput.
 * That method maps the last touch point into HUD coordinates and tests it against every button: a
 * button shows as pressed while it is touched and acts only on touch-up. A purchase takes coins
 * through Vars, sets a flag and disables its button. Releasing play copies both flags into Play.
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

public class Store extends GameState {
	
	
	/**
	 * Static so that other code can set them before this screen runs. They are read only when the
	 * play button is released.
	 */
	public static int level;
	public static int map;
	private final int ITEMSX;
	private final int ITEMSY;
	private SimpleButton playButton;
	private SimpleButton closeButton;
	private SimpleButton moreCoinsButton;
	private SimpleButton[] buttons;
	private boolean heartPurchased;
	private boolean magnetPurchased;
	
	public Store(GameStateManager gsm) {
		super(gsm);
		ITEMSX = 372;	
		// Anchor for both buy buttons and their price labels. With gameHeight 640, ITEMSY is 310,
		// so both buttons sit at y 228, with the heart at x 307 and the magnet at x 487.
		ITEMSY = (int)(Adventures.gameHeight/2)-10;
		
		// Centred horizontally: x is 480 minus half the play image's width.
		playButton = new SimpleButton(Adventures.V_WIDTH/2 - (AssetLoader.playButtonMain.getRegionWidth()/2),10,
				AssetLoader.playButtonMain.getRegionWidth(),AssetLoader.playButtonMain.getRegionHeight(),AssetLoader.playButtonMain);
		closeButton = new SimpleButton(20,Adventures.gameHeight-146,
				AssetLoader.levelSelButton.getRegionWidth(),AssetLoader.levelSelButton.getRegionHeight(),AssetLoader.levelSelButton);
		moreCoinsButton = new SimpleButton(700,Adventures.gameHeight/2-80,
				AssetLoader.moreCoinsButton.getRegionWidth(),AssetLoader.moreCoinsButton.getRegionHeight(),AssetLoader.moreCoinsButton);
		
		buttons = new SimpleButton[2];
		buttons[0] = new SimpleButton(ITEMSX-65,ITEMSY-82,
				AssetLoader.buyButton.getRegionWidth(),AssetLoader.buyButton.getRegionHeight(),AssetLoader.buyButton);
		buttons[1] = new SimpleButton(ITEMSX+115,ITEMSY-82,
				AssetLoader.buyButton.getRegionWidth(),AssetLoader.buyButton.getRegionHeight(),AssetLoader.buyButton);
		
		// Clears the stored touch state and installs a fresh handler, so a release left over from
		// the previous screen is not read as a click here.
		InputReader.clearValues();
		Gdx.input.setInputProcessor(new InputHandler());
	}

	@Override
	public void handleInput() {

		Vector3 vecHud = new Vector3();
		vecHud.set(InputReader.x, InputReader.y, 0);
		// Turns the screen-space touch point into HUD camera coordinates, the same space the
		// buttons are placed in.
		hudcam.unproject(vecHud);
		
		//Clicked on play button 
		if(playButton.isClicked((int)vecHud.x,(int)vecHud.y)){			
			if(InputReader.isTouchUp){
				AssetLoader.playSound(AssetLoader.selectAudio);
				// Moves the stored touch point off this button, so the next frame does not handle
				// the same release again.
				InputReader.x = 0;
				InputReader.y = 0;	
				// Play reads these static fields after the state switch, so they must be set
				// before setState.
				Play.map = map;
				Play.level = level;
				Play.magnetPurchased = magnetPurchased;
				Play.heartPurchased = heartPurchased;
				//first level of the first map goes through the tutorial state
				if(map == 1 && level == 1)
					gsm.setState(8);
				else
					gsm.setState(1);				
			}else 
				playButton.setPressed(true);
		}else 
			playButton.setPressed(false);
		
		
		//Clicked on Close button 
		if(closeButton.isClicked((int)vecHud.x,(int)vecHud.y)){			
			if(InputReader.isTouchUp){
				AssetLoader.playSound(AssetLoader.selectAudio);
				// Goes to state 4, the same state WorldSelect opens after choosing a map. Unlike
				// the other buttons, this one leaves the touch coordinates untouched.
				gsm.setState(4);				
			}else 
				closeButton.setPressed(true);
		}else 
			closeButton.setPressed(false);
		
		//Clicked on heart purchase button
		if(buttons[0].isClicked((int)vecHud.x,(int)vecHud.y)){			
			if(InputReader.isTouchUp){
				// Equality is enough. For example, a player holding exactly the heart's price is
				// left with 0 coins.
				if(Vars.getCoins()>=Vars.SHOPVAL_HEART){
					AssetLoader.playSound(AssetLoader.coinsAudio);
					InputReader.x = 0;
					InputReader.y = 0;
					Vars.useCoins(Vars.SHOPVAL_HEART);
					heartPurchased = true;
					// The disabled state marks the item as bought for the life of this Store
					// object, and render hides its price label from then on.
					buttons[0].setEnabled(false);
					buttons[0].setImage(AssetLoader.purchasedButton);
				}
				else{
					// Nothing is deducted here and the flag stays false. The player only hears the
					// error sound.
					AssetLoader.playSound(AssetLoader.errorAudio);
					InputReader.x = 0;
					InputReader.y = 0;
					System.out.println("not enough money");
				}
				
			}else 
				buttons[0].setPressed(true);
		}else 
			buttons[0].setPressed(false);
		
		//Clicked on magnet purchase button
		if(buttons[1].isClicked((int)vecHud.x,(int)vecHud.y)){			
			if(InputReader.isTouchUp){
				if(Vars.getCoins()>=Vars.SHOPVAL_MAGNET){
					AssetLoader.playSound(AssetLoader.coinsAudio);
					InputReader.x = 0;
					InputReader.y = 0;
					Vars.useCoins(Vars.SHOPVAL_MAGNET);
					magnetPurchased = true;
					buttons[1].setEnabled(false);
					buttons[1].setImage(AssetLoader.purchasedButton);
				}
				else{
					AssetLoader.playSound(AssetLoader.errorAudio);
					InputReader.x = 0;
					InputReader.y = 0;
					System.out.println("not enough money");
				}
				
			}else 
				buttons[1].setPressed(true);
		}else 
			buttons[1].setPressed(false);
		
		//Clicked on more coins button
		if(moreCoinsButton.isClicked((int)vecHud.x,(int)vecHud.y)){			
			if(InputReader.isTouchUp){
				AssetLoader.playSound(AssetLoader.selectAudio);
				InputReader.x = 0;
				InputReader.y = 0;				
				// Hands off to the platform purchase flow. The coin total shown in render is read
				// from Vars on every frame, so any coins added appear on the next draw.
				game.Iab.purchaseMoreCoins();
			}else 
				moreCoinsButton.setPressed(true);
		}else 
			moreCoinsButton.setPressed(false);
	}

	@Override
	public void update(float delta) {
		handleInput();		
	}

	@Override
	public void render() {
		
		Gdx.gl.glClearColor(.21176470588235294f, .12941176470588237f, .4078431372549019f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		sb.setProjectionMatrix(hudcam.combined);
		sb.begin();
		
		//Background
		sb.draw(AssetLoader.background, 0, Adventures.gameHeight-640);
		
		//Draw holder
		sb.draw(AssetLoader.storeHolder, 274,Adventures.gameHeight/2-120);
		
		//Level select Button
		closeButton.draw(sb);	
		//More coins
		moreCoinsButton.draw(sb);			
		
		//draw play button
		playButton.draw(sb);	

		//draw coins registered
		sb.draw(AssetLoader.moneyIcon,710,Adventures.gameHeight/2+60);
		// fontYellow is shared through AssetLoader. The coin count is drawn at scale 1, and the
		// 0.8 scale set afterwards stays in effect for the price labels and for any later draws
		// with this font.
		AssetLoader.fontYellow.getData().setScale(1f, 1f);
		AssetLoader.fontYellow.draw(sb, Vars.getCoins()+"", 758, Adventures.gameHeight/2+116);
		AssetLoader.fontYellow.getData().setScale(.8f, .8f);

			
		
		//Draw purchase buttons
		buttons[0].draw(sb);
		// The price text shows only while the item has not been bought.
		if(buttons[0].isEnabled())
			AssetLoader.fontYellow.draw(sb, "200", ITEMSX-20, ITEMSY+39);
		
		
		buttons[1].draw(sb);
		if(buttons[1].isEnabled())
			AssetLoader.fontYellow.draw(sb, "150", ITEMSX+164, ITEMSY+39);
		
		//draw level
		AssetLoader.fontWhite.getData().setScale(1f);
		AssetLoader.fontWhite.draw(sb, "Level "+level, 735, Adventures.gameHeight-2);
				
		sb.end();		
	}

	/**
	 * Nothing to free: the textures and fonts belong to AssetLoader, which Adventures.dispose
	 * releases.
	 */
	@Override
	public void dispose() {
		
	}

}
