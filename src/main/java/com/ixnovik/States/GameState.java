/*
 * The contract for one screen: GameStateManager calls update and render each frame and disposes a
 * state that was replaced during its own update. The constructor copies the game's shared batch
 * and cameras through the manager, so the manager must already hold its game.
 */
package com.ixnovik.States;

import com.ixnovik.Handlers.GameStateManager;
import com.ixnovik.SuperAdventures.Adventures;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * One screen of the game. It shares the game's batch and its two cameras.
 */
public abstract class GameState {

	protected GameStateManager gsm;
	protected Adventures game;

	protected SpriteBatch sb;
	protected OrthographicCamera cam;
	protected OrthographicCamera hudcam;

	protected GameState(GameStateManager gsm) {
		this.gsm = gsm;
		game = gsm.game();
		sb = game.getSpriteBatch();
		cam = game.getCamera();
		hudcam = game.getHUDCamera();
	}

	public abstract void handleInput();

	public abstract void update(float dt);

	public abstract void render();

	public abstract void dispose();
}
