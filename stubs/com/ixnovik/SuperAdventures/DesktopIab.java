// Stand-in for the billing service (IabInterface): the desktop build sells nothing. Every purchase
// stays unpaid and nothing is found owned; it only logs what the game asked for.
package com.ixnovik.SuperAdventures;

import com.badlogic.gdx.Gdx;

public class DesktopIab implements IabInterface {

	@Override
	public void purchaseAds() {
		Gdx.app.log("Billing", "purchaseAds " + SKU_ADS + ": unpaid");
	}

	@Override
	public void purchaseMoreCoins() {
		Gdx.app.log("Billing", "purchaseMoreCoins " + SKU_MORECOINS + ": unpaid");
	}

	@Override
	public void processPurchases() {
		Gdx.app.log("Billing", "processPurchases: nothing owned");
	}
}
