/*
 * Level-complete panel that slides into place and counts the runner's collected coins up on screen
 * before enabling its replay, menu and next buttons. Each render moves pos 50 closer to zero and
 * adds 0.5 to the shown coin count, with a coin sound roughly every three coins. completed is set
 * once the count reaches the runner's total, and the is* checks return true only after that and on
 * a touch release.
 */
package com.ixnovik.GameObjects;

import com.ixnovik.Handlers.AssetLoader;
import com.ixnovik.Handlers.InputReader;
import com.ixnovik.SuperAdventures.Adventures;
import com.ixnovik.UI.SimpleButton;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class ScoreWindow {
	
	private int pos = 1000;
	private float coins = 0, stateTime;
	private boolean completed = false;
	private int nextAudio = 0;
	public boolean isPerfect;
	
	private SimpleButton replay, menu, next;
	
	private Runner runner;
	
	public ScoreWindow(Runner runner) {
		float buttonY = Adventures.gameHeight/2f;
		float midPointX = 480f;
		replay = new SimpleButton(midPointX-215, buttonY, AssetLoader.replayButton.getRegionWidth(), AssetLoader.replayButton.getRegionHeight(), AssetLoader.replayButton);
		menu = new SimpleButton(midPointX-65, buttonY, AssetLoader.levelSelButton.getRegionWidth(), AssetLoader.levelSelButton.getRegionHeight(), AssetLoader.levelSelButton);
		next = new SimpleButton(midPointX+85, buttonY, AssetLoader.nextButton.getRegionWidth(), AssetLoader.nextButton.getRegionHeight(), AssetLoader.nextButton);
		this.runner = runner;
	}
	
	public void render(SpriteBatch sb) {
		float yPos = 290 - pos;
		float midPointX = 480f;
		sb.draw(AssetLoader.scoreWindow, midPointX - AssetLoader.scoreWindow.getRegionWidth()/2, yPos - AssetLoader.scoreWindow.getRegionHeight()/2);
		replay.setY(yPos-280);
		replay.draw(sb);
		menu.setY(yPos-280);
		menu.draw(sb);
		next.setY(yPos-280);
		next.draw(sb);
		
		if(runner.getCollectedDiamonds() > 0) 
			sb.draw(AssetLoader.diamondIcon, midPointX - 31, yPos + 50);
		
		AssetLoader.fontWhite.getData().setScale(0.9f);
		AssetLoader.fontWhite.draw(sb, "" + (int) coins, midPointX-70, yPos-11);
		
		// The count rises at two frames per coin. With 10 coins the shown value reaches 10 after
		// 20 frames, and completed is set on the next frame; with 0 coins it is set on the first
		// frame.
		if(coins < runner.getCollectedCoins()) {
			coins += 0.5f;
			if(coins > nextAudio) {
				AssetLoader.playSound(AssetLoader.coinAudio, 0.3f);
				// The first sound plays at 0.5, then nextAudio jumps three ahead, so later sounds
				// follow at 3.5, 6.5 and so on.
				nextAudio = (int) coins + 3;
			}
		}
		else 
			completed = true;
		
		if(isPerfect) {
			stateTime += 1;
			// The star is laid out at twice its size, then scaled by 0.5 around the middle of that
			// box. It therefore appears at its natural size, spinning 2 degrees per frame about
			// its centre.
			sb.draw(AssetLoader.starIcon, midPointX-184, yPos + 40, AssetLoader.starIcon.getRegionWidth(), 
					 AssetLoader.starIcon.getRegionHeight(), AssetLoader.starIcon.getRegionWidth()*2, AssetLoader.starIcon.getRegionHeight()*2,
					 0.5f, 0.5f, 2*stateTime);
			
			sb.draw(AssetLoader.perfectScore, midPointX-180, yPos + 10);
		}
		
		if(pos > 0)
			pos -= 50;
	}
	
	public boolean isMenu(Vector3 vecHud) {
		if(menu.isClicked((int) vecHud.x, (int) vecHud.y) && InputReader.isTouchUp && completed)
			return true;
		else 
			return false;
	}
	
	public boolean isReplay(Vector3 vecHud) {
		if(replay.isClicked((int) vecHud.x, (int) vecHud.y) && InputReader.isTouchUp && completed)
			return true;
		else 
			return false;
	}
	
	public boolean isNext(Vector3 vecHud) {
		if(next.isClicked((int) vecHud.x, (int) vecHud.y) && InputReader.isTouchUp && completed)
			return true;
		else  
			return false;
	}
}
