/*
 * Runs the main menu: a play button leading to state 2, buttons that open external pages, sound
 * and music toggles saved to preferences, and a remove-ads purchase button. The constructor builds
 * the buttons before handleSoundSettings, which restores the sound and music flags into Vars, sets
 * the toggle images and starts or stops the menu song. Each update hit-tests the shared
 * InputReader touch in HUD coordinates and then accumulates stateTime, which render uses to time
 * the remove-ads hint. Ad purchase status is read once into isPurchased and controls the ad
 * button, its hint and the interstitial load.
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
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector3;

public class MainMenu extends GameState {
	/**
	 * Preferences store holding the soundOn and musicOn flags that are read and written below.
	 */
	private Preferences prefs = Gdx.app.getPreferences("ZombiesTitan");

	private SimpleButton playButton, soundButton,
			musicButton, rateButton, removeAdButton, moreGames, fbButton;
	/**
	 * Assigned only in the constructor, so it keeps the same value for as long as this state
	 * exists.
	 */
	private boolean isPurchased;

	/**
	 * Seconds since the state was created, summed from the update deltas.
	 */
	private float stateTime; // Accumulated time

	public MainMenu(GameStateManager gsm) {
		super(gsm);

		playButton = new SimpleButton(480 - AssetLoader.playButtonMain.getRegionWidth() / 2,
				22, AssetLoader.playButtonMain.getRegionWidth(), AssetLoader.playButtonMain.getRegionHeight(),
				AssetLoader.playButtonMain);

		rateButton = new SimpleButton(840, Adventures.gameHeight - 180,
				AssetLoader.rateButton.getRegionWidth(), AssetLoader.rateButton.getRegionHeight(),
				AssetLoader.rateButton);
		
		fbButton = new SimpleButton(
				710,
				32,
				AssetLoader.fbButton.getRegionWidth(),
				AssetLoader.fbButton.getRegionHeight(),
				AssetLoader.fbButton);

		soundButton = new SimpleButton(840, 30,
				AssetLoader.soundOnButton.getRegionWidth(),
				AssetLoader.soundOnButton.getRegionHeight(),
				AssetLoader.soundOnButton);

		musicButton = new SimpleButton(840, 130,
				AssetLoader.musicOnButton.getRegionWidth(),
				AssetLoader.musicOnButton.getRegionHeight(),
				AssetLoader.musicOnButton);

		removeAdButton = new SimpleButton(840, 320,
				AssetLoader.removeAdsButton.getRegionWidth(),
				AssetLoader.removeAdsButton.getRegionHeight(),
				AssetLoader.removeAdsButton);
		
		moreGames = new SimpleButton(
				70, 30,
				AssetLoader.moreGamesButton.getRegionWidth(),
				AssetLoader.moreGamesButton.getRegionHeight(),
				AssetLoader.moreGamesButton);

		InputReader.clearValues();
		Gdx.input.setInputProcessor(new InputHandler());

		// Must run after soundButton and musicButton are built, because it sets their images.
		handleSoundSettings();

		isPurchased = Vars.isAdsPurchased();

		gsm.game().actionResolver.showAds(false);

		// The interstitial is loaded only for players who have not bought ad removal.
		if (!isPurchased) {
			gsm.game().actionResolver.loadInterstitalHome();
		}

		AssetLoader.songPlay.stop();
	}

	@Override
	public void handleInput() {
		Vector3 vecHud = new Vector3();
		vecHud.set(InputReader.x, InputReader.y, 0);
		hudcam.unproject(vecHud);

		// The play, rate and fbButton buttons show a pressed look while held and act on release;
		// the sound, music, remove-ads and moreGames buttons act on release only and never set a
		// pressed look.
		if (playButton.isClicked((int) vecHud.x, (int) vecHud.y)) {
			if (InputReader.isTouchUp) {
				AssetLoader.playSound(AssetLoader.selectAudio);
				InputReader.x = 0;
				InputReader.y = 0;

				gsm.setState(2);
			} else {
				playButton.setPressed(true);
			}
		} else {
			playButton.setPressed(false);
		}

		if (rateButton.isClicked((int) vecHud.x, (int) vecHud.y)) {
			if (InputReader.isTouchUp) {
				AssetLoader.playSound(AssetLoader.selectAudio);
				InputReader.x = 0;
				InputReader.y = 0;

				Gdx.net.openURI("https://store.example/apps/details?id=com.example.adventures");
			} else {
				rateButton.setPressed(true);
			}
		} else {
			rateButton.setPressed(false);
		}
		
		if (fbButton.isClicked((int) vecHud.x, (int) vecHud.y)) {
			if (InputReader.isTouchUp) {
				AssetLoader.playSound(AssetLoader.selectAudio);
				InputReader.x = 0;
				InputReader.y = 0;

				Gdx.net.openURI("https://social.example/studio");
			} else {
				fbButton.setPressed(true);
			}
		} else {
			fbButton.setPressed(false);
		}

		if (soundButton.isClicked((int) vecHud.x, (int) vecHud.y)) {
			if (InputReader.isTouchUp) {
				// The flag is flipped and flushed at once so the choice survives a restart;
				// clearing isTouchUp keeps the same release from toggling it again.
				Vars.soundOn = !Vars.soundOn;
				prefs.putBoolean("soundOn", Vars.soundOn);
				prefs.flush();

				if (Vars.soundOn) {
					soundButton.setImage(AssetLoader.soundOnButton);
				} else {
					soundButton.setImage(AssetLoader.soundOffButton);
				}
				InputReader.isTouchUp = false;
			}
		}

		if (musicButton.isClicked((int) vecHud.x, (int) vecHud.y)) {
			if (InputReader.isTouchUp) {
				Vars.musicOn = !Vars.musicOn;
				prefs.putBoolean("musicOn", Vars.musicOn);
				prefs.flush();

				if (Vars.musicOn) {
					musicButton.setImage(AssetLoader.musicOnButton);

					// Stopping before play restarts the looping menu song from its beginning when
					// music is switched back on.
					AssetLoader.songMenu.stop();
					AssetLoader.songMenu.setLooping(true);
					AssetLoader.songMenu.play();
				} else {
					musicButton.setImage(AssetLoader.musicOffButton);
					AssetLoader.songMenu.stop();
				}
				InputReader.isTouchUp = false;
			}
		}

		if (!isPurchased) {
			if (removeAdButton.isClicked((int) vecHud.x, (int) vecHud.y)) {
				if (InputReader.isTouchUp) {
					// The purchase flow is handed to game.Iab, and clearing input keeps the same
					// release from starting it a second time.
					game.Iab.purchaseAds();
					InputReader.clearValues();
				}
			}
		}
		
		if (moreGames.isClicked((int) vecHud.x, (int) vecHud.y)) {
			if (InputReader.isTouchUp) {
				Gdx.net.openURI("https://store.example/apps/developer?id=Example+Studio");
				InputReader.isTouchUp = false;
			}
		}
	}

	@Override
	public void update(float delta) {
		handleInput();
		stateTime += delta;
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(33f / 255f, 25f / 255f, 65f / 255f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		sb.setProjectionMatrix(hudcam.combined);
		sb.begin();
		// Background
		sb.draw(AssetLoader.background, 0, 0);

		// Play
		playButton.draw(sb);
		rateButton.draw(sb);

		// Sound
		soundButton.draw(sb);
		musicButton.draw(sb);

		// More Games
		moreGames.draw(sb);
		fbButton.draw(sb);

		sb.draw(AssetLoader.title, 480
				- AssetLoader.title.getRegionWidth() / 2 - 20,
				Adventures.gameHeight - 320);

		if (!isPurchased) {
			removeAdButton.draw(sb);

			// Show the remove-ads hint between 3 and 6 seconds
			if (stateTime >= 3 && stateTime <= 6) {
				sb.draw(AssetLoader.removeAdsBaloon, 710, 400);
			}
		}

		sb.end();
	}

	private void handleSoundSettings() {

		try {

			// A stored flag is applied to Vars and the button image; when the key is absent, the
			// default true is written and flushed so later reads find it.
			if (prefs.contains("soundOn")) {
				Vars.soundOn = prefs.getBoolean("soundOn");
				if (Vars.soundOn) {
					soundButton.setImage(AssetLoader.soundOnButton);
				} else {
					soundButton.setImage(AssetLoader.soundOffButton);
				}
			} else {
				Vars.soundOn = true;
				prefs.putBoolean("soundOn", true);
				prefs.flush();
			}

			if (prefs.contains("musicOn")) {
				Vars.musicOn = prefs.getBoolean("musicOn");
				if (Vars.musicOn) {
					musicButton.setImage(AssetLoader.musicOnButton);
					AssetLoader.songMenu.setLooping(true);
					AssetLoader.songMenu.play();
				} else {
					musicButton.setImage(AssetLoader.musicOffButton);
					AssetLoader.songMenu.stop();
				}
			} else {
				Vars.musicOn = true;
				prefs.putBoolean("musicOn", true);
				prefs.flush();
				musicButton.setImage(AssetLoader.musicOnButton);
				AssetLoader.songMenu.stop();
				AssetLoader.songMenu.setLooping(true);
				AssetLoader.songMenu.play();
			}

		} catch (Exception e) {
		}
	}

	@Override
	public void dispose() {

	}
}
