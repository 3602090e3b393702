package com.ixnovik.SuperAdventures;

/** Interface to show the ad banners. */
public interface ActionResolver {

	/**
	 * Passing false hides the banner, as WorldSelect does.
	 */
	public void showAds(boolean show);
	public void showOrLoadInterstital();
	public void loadInterstital();
	public void showOrLoadInterstitalHome();	
	public void loadInterstitalHome();
	
}
