// Stand-in for the ad service (ActionResolver): the desktop build shows no ads. It only logs what
// the game asked for.
package com.ixnovik.SuperAdventures;

import com.badlogic.gdx.Gdx;

public class DesktopActionResolver implements ActionResolver {

	@Override
	public void showAds(boolean show) {
		Gdx.app.log("Ads", "showAds " + show);
	}

	@Override
	public void showOrLoadInterstital() {
		Gdx.app.log("Ads", "showOrLoadInterstital");
	}

	@Override
	public void loadInterstital() {
		Gdx.app.log("Ads", "loadInterstital");
	}

	@Override
	public void showOrLoadInterstitalHome() {
		Gdx.app.log("Ads", "showOrLoadInterstitalHome");
	}

	@Override
	public void loadInterstitalHome() {
		Gdx.app.log("Ads", "loadInterstitalHome");
	}
}
