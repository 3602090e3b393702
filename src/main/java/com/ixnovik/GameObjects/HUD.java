/*
 * Draws the in-game overlay from a Runner's state each frame. It shows a heart holder chosen by
 * the static heartPurchased flag, one heart per remaining life and the coin count. Below these is
 * a left-hand column with icons for diamonds, the key and the magnet, each shown only when it
 * applies. The static flags are shared by every HUD instance.
 */
package com.ixnovik.GameObjects;

import com.ixnovik.Handlers.AssetLoader;
import com.ixnovik.SuperAdventures.Adventures;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class HUD {
    public static boolean heartPurchased;
    public static boolean showLevel = false;

    private Runner runner;
    private int map;
    private int level;

    public HUD(Runner runner, int map, int level) {
        this.runner = runner;
        this.map = map;
        this.level = level;
    }

    public void render(SpriteBatch sb) {

        // offset moves down the column by 60 for each icon drawn, so the icons stack without gaps.
        // With no diamonds but a key, the key takes the top slot at gameHeight - 180.
        float offset = Adventures.gameHeight - 180;

        if (heartPurchased) {
            sb.draw(AssetLoader.heartHolder3, 10, Adventures.gameHeight - 60);
        } else {
            sb.draw(AssetLoader.heartHolder2, 10, Adventures.gameHeight - 60);
        }

        // Hearts are spaced 42 units apart starting at x 28, so three lives draw at 28, 70 and
        // 112.
        for (int i=0; i < runner.getLives(); i++) {
            sb.draw(AssetLoader.heartIcon, i*42 + 28, Adventures.gameHeight - 50);
        }

        sb.draw(AssetLoader.valueHolder, 10, Adventures.gameHeight - 120);
        sb.draw(AssetLoader.moneyIcon, 8, Adventures.gameHeight - 124);

        // The scale is set before each draw because the fonts are shared assets, and a font keeps
        // whatever scale was set last.
        AssetLoader.fontWhite.getData().setScale(0.9f, 0.9f);
        AssetLoader.fontWhite.draw(sb, runner.getCollectedCoins() + "", 62, Adventures.gameHeight - 70);

        if (runner.getCollectedDiamonds() > 0) {
            sb.draw(AssetLoader.diamondIcon, 10, offset);
            offset -= 60;
        }

        if (runner.getKey()) {
            sb.draw(AssetLoader.key, 10, offset);
            offset -= 60;
        }

        if (runner.isMagnet()) {
            sb.draw(AssetLoader.magnetIcon, 10, offset - 2);

            AssetLoader.fontYellow.getData().setScale(0.9f);
            // The countdown appears only when fewer than six whole seconds remain. For example,
            // 5.7 seconds left truncates to 5 and is shown, while 6.3 gives 6 and is hidden.
            if (runner.getMagnetTime() < 6) {
                AssetLoader.fontYellow.draw(sb, runner.getMagnetTime() + "", 62, 30 + offset);
            }
            offset -= 60;
        }

        if (showLevel) {
            AssetLoader.fontWhite.getData().setScale(1.0f);
            AssetLoader.fontWhite.draw(sb, "Level " + level, 735, Adventures.gameHeight - 2);
        }
    }
}
