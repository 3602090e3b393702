/*
 * Draws a level-select button in one of four looks picked from its state: locked, new with a play
 * icon, perfect (blue with a star) or normal with a score line. Callers set coins, totals, diamond
 * and flags through the setters, and draw re-picks the look on every call. All textures and the
 * white font come from AssetLoader and are shared, so each text helper sets the font scale itself
 * before drawing.
 */
package com.ixnovik.UI;

import com.ixnovik.Handlers.AssetLoader;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class LevelButton extends SimpleButton {
    private int coins;
    private int totalCoins;

    private boolean enabled = true;
    private boolean isNew = false;
    private boolean hasDiamond;

    private String text;

    public LevelButton(float x, float y, float width, float height, TextureRegion buttonUp, String levelNumber) {
        super(x, y, width, height, buttonUp);
        text = levelNumber;
    }

    @Override
    public void draw(SpriteBatch batcher) {
        // Order matters: disabled beats new, and new beats perfect. Perfect needs both conditions,
        // so 5 of 5 coins without the diamond still draws the normal look.
        if (enabled) {
            if(isNew) drawNew(batcher);
            else if (coins == totalCoins && hasDiamond) {
                drawPerfect(batcher);
                drawScore(batcher);
            } else {
                super.draw(batcher);
                drawText(batcher);
                drawScore(batcher);
            }
        } else drawDisabled(batcher);
    }

    private void drawScore (SpriteBatch batcher){
        batcher.draw(AssetLoader.moneyIcon, x + 6, y + 12);

        // Resetting the scale is needed because drawText leaves the shared font at 0.8.
        AssetLoader.fontWhite.getData().setScale(0.6f);
        // The Java literal "\\" is one backslash, giving text like "3\5".
        AssetLoader.fontWhite.draw(batcher, coins+"\\"+totalCoins, x + 52, y + 55);

        if(hasDiamond)
            batcher.draw(AssetLoader.diamondIcon, x + 60, y + 60);
        else
            batcher.draw(AssetLoader.diamondIconShadow, x + 60, y + 60);
    }

    private void drawPerfect(SpriteBatch batcher){
        batcher.draw(AssetLoader.levelButtonBlue, x, y);
        batcher.draw(AssetLoader.starIcon, x -8, y + 110);
        drawText(batcher);
    }

    private void drawNew (SpriteBatch batcher){
        batcher.draw(AssetLoader.levelButton, x, y);
        batcher.draw(AssetLoader.playCircle, x +42, y + 20);
        drawText(batcher);
    }

    private void drawDisabled(SpriteBatch batcher){
        batcher.draw(AssetLoader.levelButton, x, y);
        // Centres the lock on the levelButton texture width, not on this button's width field.
        batcher.draw(AssetLoader.lock, x + AssetLoader.levelButton.getRegionWidth()/2 - AssetLoader.lock.getRegionWidth()/2, y + 34);
        drawText(batcher);
    }

    private void drawText(SpriteBatch batcher){
        AssetLoader.fontWhite.getData().setScale(0.8f);
        // Rough centring at about 7.6 px per character: "12" gives (int)15.2 = 15, so the text
        // starts 15 px left of the centre.
        AssetLoader.fontWhite.draw(batcher, text, x - (int)((text.length()) * 7.6) + width / 2, y-10 + height);
    }

    public void setCoins(int coins) {this.coins = coins;}
    public void setTotalCoins(int totalCoins) {this.totalCoins = totalCoins;}

    @Override
    public void setEnabled(boolean value){
        enabled = value;
    }

    @Override
    public boolean isEnabled() {return enabled;}

    /**
     * Once set, the new look cannot be cleared.
     */
    public void setNew() {isNew = true;}
    public void setHasDiamond(boolean value) {hasDiamond = value;}
}
