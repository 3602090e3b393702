/*
 * Static store of game constants and persistent player progress, backed by a libGDX Preferences
 * file named "SuperAdventures". Every write goes through put and then flush, so the value is saved
 * right away. The preferences handle is fetched from Gdx.app when the class loads, so this class
 * must not be touched before the libGDX application exists.
 */
package com.ixnovik.Handlers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Vars {

    /**
     * Initialised once in the static initializer and shared by all methods.
     */
    private static Preferences prefs = Gdx.app.getPreferences("SuperAdventures");

    public static final String SHOPITEM_MAGNET = "MoreMagnets";
    public static final String SHOPITEM_HEART = "MoreHearts";
    /**
     * Shop prices in coins, paired with the item keys above.
     */
    public static final int SHOPVAL_MAGNET = 150;
    public static final int SHOPVAL_HEART = 200;

    /**
     * Kept only in memory; nothing here saves them.
     */
    public static boolean musicOn;
    public static boolean soundOn;
    public static int failCount = 0;

    // Save best record distance
    public static void saveBestRecord(int runner_best_distance) {
        int actual_best = prefs.getInteger("RunRecord", 0);
        // Writes only on a strictly higher distance, so equal or lower runs leave the record
        // untouched.
        if (actual_best < runner_best_distance) {
            prefs.putInteger("RunRecord", runner_best_distance);
            prefs.flush();
        }
    }

    // Get Best record distance
    public static int getBestRecord() {
        return prefs.getInteger("RunRecord", 0);
    }

    // Adds coins to bag
    public static void addCoinBag(int coins) {
        int total_in_bag = prefs.getInteger("coinBag", 0);
        prefs.putInteger("coinBag", total_in_bag + coins);
        prefs.flush();
    }

    // Get coins in bag
    public static int getCoins() {
        return prefs.getInteger("coinBag", 0);
    }

    // Use coins from bag
    public static void useCoins(int coins) {
        // Subtracts the requested amount as given; whether the bag holds enough is left to the
        // caller.
        int total_in_bag = prefs.getInteger("coinBag", 0);
        prefs.putInteger("coinBag", total_in_bag - coins);
        prefs.flush();
    }

    public static void addEnemyKills(int total_kills) {
        int all_time_kills = prefs.getInteger("totalKills", 0);
        prefs.putInteger("totalKills", all_time_kills + total_kills);
        prefs.flush();
    }

    public static void saveRunnerSelection(int runnerSelection) {
        try {
            prefs.putInteger("runnerSelection", runnerSelection);
            prefs.flush();
        } catch (Exception e) {
        }
    }

    public static int getRunnerSelection() {

        // Defaults to 1 when nothing is stored, and also if reading fails.
        int selection = 1;
        try {
            selection = prefs.getInteger("runnerSelection", 1);
        } catch (Exception e) {
            selection = 1;
        }

        return selection;
    }

    public static final int LEVELS_WORLD_1 = 40;

    // Get total coins collected from level
    public static int getLevelCoins(int world, int level) {
        int totalCoins = 0;
        // The key is built from world and level, so world 1, level 3 gives "totalCoinsW1L3".
        // Without the key, 0 is returned.
        if (prefs.contains("totalCoinsW" + world + "L" + level))
            totalCoins = prefs.getInteger("totalCoinsW" + world + "L" + level);

        return totalCoins;
    }

    // Set total coins collected from level
    public static void setLevelCoins(int world, int level, int coins) {
        prefs.putInteger("totalCoinsW" + world + "L" + level, coins);
        prefs.flush();
    }

    // Set level diamond collected
    public static void setLevelDiamond(int world, int level) {
        // Only ever stores true; this class has no way to clear a diamond.
        prefs.putBoolean("levelDiamond_W" + world + "L" + level, true);
        prefs.flush();
    }

    // Get level diamond collected
    public static boolean getLevelDiamond(int world, int level) {
        return prefs.getBoolean("levelDiamond_W" + world + "L" + level, false);
    }

    // Get total collected diamonds
    public static int getCollectedDiamonds() {
        int collectedDiamonds = 0;
        // Counts world 1 only, levels 1 through LEVELS_WORLD_1, using the same key format as
        // setLevelDiamond with world 1.
        for (int i = 1; i <= LEVELS_WORLD_1; i++)
            if (prefs.getBoolean("levelDiamond_W1L" + i, false))
                collectedDiamonds++;

        return collectedDiamonds;
    }

    // Get level Money
    public static int getLevelMoney(int world, int level) {
        // This uses a separate "coinsW" key family, distinct from the "totalCoinsW" keys of
        // getLevelCoins.
        return prefs.getInteger("coinsW" + world + "L" + level, 0);
    }

    // Set level Money
    public static void setLevelMoney(int world, int level, int money) {
        prefs.putInteger("coinsW" + world + "L" + level, money);
        prefs.flush();
    }


    public static final float PPM = 300;

    /**
     * The collision category bits are distinct powers of two, so they can be OR'd into masks
     * without overlap.
     */
    public static final short BIT_PLAYER = 2;
    public static final short BIT_GRASS = 4;
    public static final short BIT_KILL = 8;

    public static final short BIT_MAGNET = 16;
    public static final short BIT_COIN = 32;
    public static final short BIT_GOLDENBLOCK = 64;

    public static final short BIT_ENEMYHEAD = 128;
    public static final short BIT_FOOT = 256;
    public static final short BIT_HEAD = 512;

    /**
     * Player mask = 4 | 8 | 32 = 44.
     */
    public static final short MASK_PLAYER = BIT_GRASS | BIT_KILL | BIT_COIN;
    /**
     * Foot mask = 4 | 32 | 128 = 164.
     */
    public static final short MASK_FOOT = BIT_GRASS | BIT_COIN | BIT_ENEMYHEAD;
    /**
     * Coin mask = 2 | 16 = 18.
     */
    public static final short MASK_COIN = BIT_PLAYER | BIT_MAGNET;

    public static boolean isAdsPurchased() {
        // Read from the same preferences file, defaulting to false.
        return prefs.getBoolean("super_removeads", false);
    }

    public static void setAdsPurchased(boolean val) {
        prefs.putBoolean("super_removeads", val);
        prefs.flush();
    }
}
