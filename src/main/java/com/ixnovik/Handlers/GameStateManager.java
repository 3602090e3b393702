package com.ixnovik.Handlers;

import com.ixnovik.States.EndlessGame;
import com.ixnovik.States.GameState;
import com.ixnovik.States.Intro;
import com.ixnovik.States.LevelSelect;
import com.ixnovik.States.MainMenu;
import com.ixnovik.States.Play;
import com.ixnovik.States.PlayerSelect;
import com.ixnovik.States.Store;
import com.ixnovik.States.WorldSelect;
import com.ixnovik.SuperAdventures.Adventures;

/**
 * Holds the current screen and passes each frame to it. States are numbered as they call them: 1
 * Play, 2 PlayerSelect, 3 MainMenu, 4 LevelSelect, 5 Store, 6 EndlessGame, 7 WorldSelect, 8 Intro.
 */
public class GameStateManager {

	private Adventures game;
	private GameState gameState;

	public GameStateManager(Adventures game) {
		this.game = game;
		setState(3);
	}

	public Adventures game() {
		return game;
	}

	/** A state left during its own update is disposed once that update has returned. */
	public void update(float dt) {
		GameState current = gameState;
		current.update(dt);
		if (current != gameState)
			current.dispose();
	}

	public void render() {
		gameState.render();
	}

	public void setState(int state) {
		gameState = getState(state);
	}

	private GameState getState(int state) {
		switch (state) {
		case 1: return new Play(this);
		case 2: return new PlayerSelect(this);
		case 4: return new LevelSelect(this);
		case 5: return new Store(this);
		case 6: return new EndlessGame(this);
		case 7: return new WorldSelect(this);
		case 8: return new Intro(this);
		default: return new MainMenu(this);
		}
	}
}
