package com.ixnovik.SuperAdventures;

/**
 * Build flag for debug mode on or off
 */
public final class BuildConfig {
    public final static boolean DEBUG = false;
}
