/*
 * Lets the player choose between two runner characters and start the game. The constructor
 * restores the saved selection from Vars, builds the arrow, play and home buttons, and may show an
 * interstitial. Each update adds to stateTime and handles touches in HUD coordinates: the arrows
 * cycle the selection, play saves it to Vars, Play and EndlessGame before switching to state 7,
 * and the home button switches to state 3. render animates the chosen runner using stateTime.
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

public class PlayerSelect extends GameState {

	/**
	 * 1-based runner index; the arrow buttons keep it within 1..numberSelections.
	 */
	private int selection = 1;
	private int numberSelections = 2;

	private float stateTime; // Accumulated time

	private SimpleButton left, right, playButton, closeButton;

	public PlayerSelect(GameStateManager gsm) {
		super(gsm);

		selection = Vars.getRunnerSelection();

		left = new SimpleButton(
				124,
				Adventures.gameHeight / 2f - 100,
				AssetLoader.prevButton.getRegionWidth(),
				AssetLoader.prevButton.getRegionHeight(),
				AssetLoader.prevButton);

		right = new SimpleButton(
				706,
				Adventures.gameHeight / 2f - 100,
				AssetLoader.nextButton.getRegionWidth(),
				AssetLoader.nextButton.getRegionHeight(),
				AssetLoader.nextButton);

		playButton = new SimpleButton(
						480
								- AssetLoader.playButtonMain
										.getRegionWidth()
								/ 2,
						10,
						AssetLoader.playButtonMain
								.getRegionWidth(),
						AssetLoader.playButtonMain
								.getRegionHeight(),
						AssetLoader.playButtonMain);

		closeButton = new SimpleButton(
				20,
				Adventures.gameHeight - 146,
				AssetLoader.goHomeButton.getRegionWidth(),
				AssetLoader.goHomeButton.getRegionHeight(),
				AssetLoader.goHomeButton);

		InputReader.clearValues();
		Gdx.input.setInputProcessor(new InputHandler());

		gsm.game().actionResolver.showAds(false);

		// The interstitial is shown only when ads are not purchased and Vars reports more than
		// zero coins for map 1, level 1.
		if (!Vars.isAdsPurchased() && Vars.getLevelCoins(1, 1) > 0) {
			gsm.game().actionResolver.showOrLoadInterstitalHome();
		}
	}

	@Override
	public void handleInput() {
		Vector3 vecHud = new Vector3();
		vecHud.set(InputReader.x, InputReader.y, 0);
		hudcam.unproject(vecHud);

		if (left.isClicked((int) vecHud.x, (int) vecHud.y)) {
			if (InputReader.isTouchUp) {
				AssetLoader.playSound(AssetLoader.selectAudio);
				// Input is cleared on release so one tap moves one step; the index wraps, so
				// pressing left at 1 gives 2 and pressing right at 2 gives 1.
				InputReader.clearValues();
				if (selection > 1) {
					selection--;
				} else {
					selection = numberSelections;
				}
			} else {
				left.setPressed(true);
			}
		} else {
			left.setPressed(false);
		}

		if (right.isClicked((int) vecHud.x, (int) vecHud.y)) {
			if (InputReader.isTouchUp) {
				AssetLoader.playSound(AssetLoader.selectAudio);
				InputReader.clearValues();
				if (selection < numberSelections) {
					selection++;
				} else {
					selection = 1;
				}
			} else {
				right.setPressed(true);
			}
		} else {
			right.setPressed(false);
		}

		if (playButton.isClicked((int) vecHud.x, (int) vecHud.y)) {
			if (InputReader.isTouchUp) {
				AssetLoader.playSound(AssetLoader.selectAudio);
				InputReader.x = 0;
				InputReader.y = 0;

				// Save values
				Vars.saveRunnerSelection(selection);
				Play.runnerSelection = selection;
				EndlessGame.runnerSelection = selection;

				gsm.setState(7);
			} else {
				playButton.setPressed(true);
			}
		} else {
			playButton.setPressed(false);
		}
		
		if (closeButton.isClicked((int) vecHud.x, (int) vecHud.y)) {
			if (InputReader.isTouchUp) {
				AssetLoader.playSound(AssetLoader.selectAudio);
				gsm.setState(3);
			} else {
				closeButton.setPressed(true);
			}
		} else {
			closeButton.setPressed(false);
		}
	}

	@Override
	public void update(float dt) {
		stateTime += dt;
		handleInput();
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(54f / 255f, 33f / 255f, 104f / 255f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		sb.setProjectionMatrix(hudcam.combined);
		sb.begin();

		sb.draw(AssetLoader.background, 0, Adventures.gameHeight - 640);

		sb.draw(AssetLoader.playerHolder, 480 - AssetLoader.playerHolder.getRegionWidth() / 2,
				Adventures.gameHeight / 2f - AssetLoader.playerHolder.getRegionHeight() / 2);

		left.draw(sb);
		right.draw(sb);
		closeButton.draw(sb);
		
		// Both runners are drawn at the runnerHurt region's size scaled by 1.2, with the frame
		// picked by stateTime so the animation plays; a selection other than 1 or 2 draws no
		// runner.
		if (selection == 1) {
			sb.draw(AssetLoader.hero1Running.getKeyFrame(stateTime), 
				404,
				Adventures.gameHeight / 2f - 80,
				AssetLoader.runnerHurt.getRegionWidth() * 1.2f,
				AssetLoader.runnerHurt.getRegionHeight() * 1.2f);
		} else if (selection == 2) {
			sb.draw(AssetLoader.hero2Running.getKeyFrame(stateTime), 
				404,
				Adventures.gameHeight / 2f - 80,
				AssetLoader.runnerHurt.getRegionWidth() * 1.2f,
				AssetLoader.runnerHurt.getRegionHeight() * 1.2f);
		}

		playButton.draw(sb);

		sb.end();
	}

	@Override
	public void dispose() {

	}
}
