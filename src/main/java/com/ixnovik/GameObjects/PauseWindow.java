/*
 * The pause panel: a centred window with resume, restart and menu-exit buttons 120 units apart,
 * with hit tests for a HUD-space point. The buttons keep the positions set in the constructor, so
 * render only draws.
 */
package com.ixnovik.GameObjects;

import com.ixnovik.Handlers.AssetLoader;
import com.ixnovik.SuperAdventures.Adventures;
import com.ixnovik.UI.SimpleButton;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class PauseWindow {

    private SimpleButton resume;
    private SimpleButton restart;
    private SimpleButton exit;



    public PauseWindow() {

        float middleY = Adventures.gameHeight / 2;
        // Each button is centred on x 480 by subtracting half its region width, which lines it up
        // with the window drawn in render.
        resume = new SimpleButton(480 - AssetLoader.resumeButton.getRegionWidth() / 2, middleY + 60
                , AssetLoader.resumeButton.getRegionWidth(),
                AssetLoader.resumeButton.getRegionHeight(), AssetLoader.resumeButton);

        restart = new SimpleButton(480 - AssetLoader.restartButton.getRegionWidth() / 2, middleY - 60
                , AssetLoader.restartButton.getRegionWidth(),
                AssetLoader.restartButton.getRegionHeight(), AssetLoader.restartButton);


        exit = new SimpleButton(480 - AssetLoader.menuButton.getRegionWidth() / 2, middleY - 180
                , AssetLoader.menuButton.getRegionWidth(),
                AssetLoader.menuButton.getRegionHeight(), AssetLoader.menuButton);
    }

    public void render(SpriteBatch sb) {
        // The window is drawn before the buttons so that they appear on top of it. It is centred
        // on (480, gameHeight/2) by subtracting half of its region size.
        sb.draw(AssetLoader.pausedWindow, 480 - AssetLoader.pausedWindow.getRegionWidth() / 2, Adventures.gameHeight / 2 - AssetLoader.pausedWindow.getRegionHeight() / 2);
        resume.draw(sb);
        restart.draw(sb);
        exit.draw(sb);
    }

    public boolean isResume(Vector3 vecHud) {
        return resume.isClicked((int) vecHud.x, (int) vecHud.y);
    }

    public boolean isRestart(Vector3 vecHud) {
        return restart.isClicked((int) vecHud.x, (int) vecHud.y);
    }

    public boolean isExit(Vector3 vecHud) {
        return exit.isClicked((int) vecHud.x, (int) vecHud.y);
    }
}
