/*
 * The game-over panel: a window with retry, menu and store buttons that slides up into place over
 * successive renders and reports which button a HUD-space point hits. Each render draws the window
 * at its current height and moves all three buttons to fixed offsets from it. It then lowers pos
 * by 50, so the panel starts 1000 units below its resting spot and pos reaches zero after 20
 * renders.
 */
package com.ixnovik.GameObjects;

import com.ixnovik.Handlers.AssetLoader;
import com.ixnovik.SuperAdventures.Adventures;
import com.ixnovik.UI.SimpleButton;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class FailWindow {

    private SimpleButton retry;
    private SimpleButton menu;
    private SimpleButton shop;
    private int pos = 1000;


    public FailWindow() {
        // The y values given here are overwritten on every render. Only the x positions last:
        // retry and menu are centred on x 480 and shifted 30 left, and the store button sits at x
        // 550.
        float y = Adventures.gameHeight / 2;
        retry = new SimpleButton(480 - AssetLoader.retryButton.getRegionWidth() / 2
                - 30, y + 70, AssetLoader.retryButton.getRegionWidth(),
                AssetLoader.retryButton.getRegionHeight(), AssetLoader.retryButton);

        menu = new SimpleButton(480 - AssetLoader.menuButton.getRegionWidth() / 2
                - 30, y - 210, AssetLoader.menuButton.getRegionWidth(),
                AssetLoader.menuButton.getRegionHeight(), AssetLoader.menuButton);

        shop = new SimpleButton(550, y - 210, AssetLoader.storeButton.getRegionWidth(),
                AssetLoader.storeButton.getRegionHeight(), AssetLoader.storeButton);
    }

    public void render(SpriteBatch sb) {
        float heightFrame = Adventures.gameHeight / 2 + 30 - pos;
        sb.draw(AssetLoader.failWindow, 480 - AssetLoader.failWindow.getRegionWidth() / 2,
                heightFrame - AssetLoader.failWindow.getRegionHeight() / 2);

        retry.setY(heightFrame);
        retry.draw(sb);

        menu.setY(heightFrame - 90);
        menu.draw(sb);

        shop.setY(heightFrame - 50);
        shop.draw(sb);

        // Because 1000 is a multiple of 50, pos lands exactly on zero and stays there.
        if (pos > 0) {
            pos -= 50;
        }
    }

    /**
     * The point's coordinates are truncated to ints before the hit test, and all three checks work
     * the same way.
     */
    public boolean isMenu(Vector3 vecHud) {
        return menu.isClicked((int) vecHud.x, (int) vecHud.y);
    }

    public boolean isRetry(Vector3 vecHud) {
        return retry.isClicked((int) vecHud.x, (int) vecHud.y);
    }

    public boolean isStore(Vector3 vecHud) {
        return shop.isClicked((int) vecHud.x, (int) vecHud.y);
    }
}
