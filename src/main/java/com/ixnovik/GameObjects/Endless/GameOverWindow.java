/*
 * Game-over panel that slides up into place, showing the distance score, coins, an optional
 * new-record banner, and menu and replay buttons. Each render call lowers pos by 50 from 1000, so
 * the panel's centre y (290 - pos) climbs from -710 to 290 over 20 frames, and the buttons follow
 * 280 below it. Callers set score, coins and the record flag, then poll isMenu and isReplay with
 * HUD-space touch coordinates.
 */
package com.ixnovik.GameObjects.Endless;

import com.ixnovik.Handlers.AssetLoader;
import com.ixnovik.Handlers.InputReader;
import com.ixnovik.SuperAdventures.Adventures;
import com.ixnovik.UI.SimpleButton;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class GameOverWindow {
	
	/**
	 * pos is the downward offset the panel still has to travel; it starts at 1000 and, moving in
	 * steps of 50, lands exactly on 0.
	 */
	private int pos = 1000, score, coins;
	public boolean isPerfect;
	private boolean newRecord;
	
	private SimpleButton menu, replay;
	
	public GameOverWindow() {
		float buttonY = Adventures.gameHeight/2f;
		float midPointX = 480f;
		menu = new SimpleButton(midPointX-175, buttonY, AssetLoader.levelSelButton.getRegionWidth(), AssetLoader.levelSelButton.getRegionHeight(), AssetLoader.levelSelButton);
		replay = new SimpleButton(midPointX+25, buttonY, AssetLoader.replayButton.getRegionWidth(), AssetLoader.replayButton.getRegionHeight(), AssetLoader.replayButton);
		InputReader.clearValues();
	}
	
	public void render(SpriteBatch sb) {
		float yPos = 290 - pos;
		float midPointX = 480f;
		sb.draw(AssetLoader.gameoverWindow, midPointX - AssetLoader.gameoverWindow.getRegionWidth()/2, yPos - AssetLoader.gameoverWindow.getRegionHeight()/2);
		replay.setY(yPos-280);
		replay.draw(sb);
		menu.setY(yPos-280);
		menu.draw(sb);
		if(newRecord)
			sb.draw(AssetLoader.newRecord, midPointX - AssetLoader.newRecord.getRegionWidth()/2, yPos + 68);
		// The font object is shared through AssetLoader, so its scale is set here on every frame
		// rather than assumed.
		AssetLoader.fontYellow.getData().setScale(1f);
		AssetLoader.fontYellow.draw(sb, score + "m", midPointX - 70,yPos + 64);
		AssetLoader.fontYellow.draw(sb, "" + coins, midPointX - 70, yPos - 40);
		if(pos > 0)
			pos -= 50;
	}
	
	public void setScore(int value) {
		score = value;
	}
	
	public void setCoins(int value) {
		coins = value;
	}
	
	public void setNewRecord(boolean value) {
		newRecord = value;
	}
	
	public boolean isMenu(Vector3 vecHud) {
		if(menu.isClicked((int) vecHud.x, (int) vecHud.y))
			return true;
		else 
			return false;
	}
	
	public boolean isReplay(Vector3 vecHud) {
		if(replay.isClicked((int) vecHud.x, (int) vecHud.y))
			return true;
		else 
			return false;
	}
	
	
}
