package com.ixnovik.SuperAdventures;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start: a 960x640 window running the game with the stand-in ad and billing services.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle(Adventures.TITLE);
		config.setWindowedMode(Adventures.V_WIDTH, Adventures.V_HEIGHT);
		new Lwjgl3Application(new Adventures(new DesktopIab(), new DesktopActionResolver()), config);
	}
}
