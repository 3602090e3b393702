package com.ixnovik.SuperAdventures;

import static org.junit.Assert.*;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.ixnovik.Handlers.AssetLoader;
import com.ixnovik.States.MainMenu;

public class StartTest extends GameTest {

	@Test
	public void launcherGameLoadsEveryAssetAndOpensTheMainMenu() {
		start(new DesktopIab(), new DesktopActionResolver());
		frames(2);

		assertTrue(state() instanceof MainMenu);
		Preferences settings = Gdx.app.getPreferences("ZombiesTitan");
		// The false default makes these checks pass only if the game saved true.
		assertTrue(settings.getBoolean("soundOn", false));
		assertTrue(settings.getBoolean("musicOn", false));
		verify(AssetLoader.songMenu).play();
	}
}
