/*
 * Shows a single screen with a background, a title, an intro image and a play button, and moves to
 * state 1 once the button is released. The constructor builds the button and resets input, update
 * polls the shared InputReader values each frame through handleInput, and render draws everything
 * through the HUD camera.
 */
package com.ixnovik.States;

import com.ixnovik.Handlers.AssetLoader;
import com.ixnovik.Handlers.GameStateManager;
import com.ixnovik.Handlers.InputHandler;
import com.ixnovik.Handlers.InputReader;
import com.ixnovik.SuperAdventures.Adventures;
import com.ixnovik.UI.SimpleButton;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector3;

public class Intro extends GameState {
	// Play Button
	private SimpleButton playButton;

	public Intro(GameStateManager gsm) {
		super(gsm);

		// Subtracting half the texture width from 480 centres the button on x = 480; a 200-wide
		// region would start at 380.
		playButton = new SimpleButton(480 - AssetLoader.playButtonMain.getRegionWidth() / 2,
				10, AssetLoader.playButtonMain.getRegionWidth(), AssetLoader.playButtonMain.getRegionHeight(),
				AssetLoader.playButtonMain);

		// Touch values left by the previous screen are cleared and a fresh InputHandler installed,
		// so they are not read as a press here.
		InputReader.clearValues();
		Gdx.input.setInputProcessor(new InputHandler());
		gsm.game().actionResolver.showAds(false);
	}

	@Override
	public void handleInput() {
		Vector3 vecHud = new Vector3();
		vecHud.set(InputReader.x, InputReader.y, 0);
		// Raw touch coordinates are converted into HUD camera space before the hit test, because
		// the button is placed and drawn in that space.
		hudcam.unproject(vecHud);

		// A touch over the button only marks it pressed; the state change waits for the release,
		// and moving off the button unpresses it.
		if (playButton.isClicked((int) vecHud.x, (int) vecHud.y)) {
			if (InputReader.isTouchUp) {
				AssetLoader.playSound(AssetLoader.selectAudio);
				InputReader.x = 0;
				InputReader.y = 0;

				gsm.setState(1);
			} else {
				playButton.setPressed(true);
			}
		} else {
			playButton.setPressed(false);
		}
	}

	@Override
	public void update(float delta) {
		handleInput();
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(54f / 255f, 33f / 255f, 104f / 255f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		sb.setProjectionMatrix(hudcam.combined);
		sb.begin();
		// Background
		sb.draw(AssetLoader.backgroundBlur, 0, Adventures.gameHeight - 640);

		sb.draw(AssetLoader.title, 0, Adventures.gameHeight - 106,
				AssetLoader.title.getRegionWidth() * 0.44f, AssetLoader.title.getRegionHeight() * 0.44f);
		
		sb.draw(AssetLoader.intro, 480 - AssetLoader.intro.getRegionWidth()/2, 200);

		// Play
		playButton.draw(sb);

		sb.end();
	}

	@Override
	public void dispose() {

	}
}
