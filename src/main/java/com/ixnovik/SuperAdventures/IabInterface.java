package com.ixnovik.SuperAdventures;

// Interface for the functionality we need for in-app billing on this particular game.
public interface IabInterface {

	// request code for the purchase flow
    final static public int RC_REQUEST = 10001;

    // The SKUs (product IDs) for the products:
    final static public String SKU_ADS = "super_removeads";
    /**
     * These product ID strings must match the IDs registered with the billing service, or the
     * purchase flow cannot find them.
     */
    final static public String SKU_MORECOINS = "super_coins";

    // Start the remove ads purchase flow
    void purchaseAds();
    
    //start the more coins purchase flow
    void purchaseMoreCoins();

    // Process any pending purchases
    void processPurchases();
}
