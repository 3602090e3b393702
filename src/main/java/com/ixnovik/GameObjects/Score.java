/*
 * A floating score label that rises 3 units on each update and drawn in yellow, blue or green
 * according to a colour code. Its lifetime is counted in update calls, not seconds, so how long it
 * lasts depends on how often update runs.
 */
package com.ixnovik.GameObjects;

import com.ixnovik.Handlers.AssetLoader;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Score {

    private String score;
    private float x, y;
    private float stateTime = 0;
    private int color = 1;


    public Score(String score, float x, float y) {
        this.score = score;
        this.x = x;
        this.y = y;
    }

    public Score(String score, float x, float y, int color) {
        this.score = score;
        this.x = x;
        this.y = y;
        this.color = color;
    }

    public void render(SpriteBatch sb) {
        BitmapFont font;
        // Codes 2 and 3 select blue and green. The default 1, and any other value, fall back to
        // yellow.
        if (color == 2) {
            font = AssetLoader.fontBlue;
        } else if (color == 3) {
            font = AssetLoader.fontGreen;
        } else {
            font = AssetLoader.fontYellow;
        }
        font.getData().setScale(1.1f);
        font.draw(sb, score, x, y);

    }

    public void update() {
        stateTime += 1;
        y += 3;
    }

    public boolean isDead() {
        // stateTime goes up by one per update, so this first returns true after the 41st update.
        return stateTime > 40;
    }

}
