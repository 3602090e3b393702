/*
 * Draws a texture over a fixed rectangle and hit-tests points against that rectangle. The
 * rectangle is built once from the constructor's position and size, and afterwards only setY moves
 * it, which keeps the drawn image and the hit area on the same y.
 */
package com.ixnovik.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * An image over a rectangle that answers whether a point lies on it. A pressed button draws
 * darker.
 */
public class SimpleButton {
    protected float x, y, width, height;

    private TextureRegion image;
    private Rectangle bounds;
    private boolean pressed;
    private boolean enabled = true;
    private boolean visible = true;
    private int id;

    public SimpleButton(float x, float y, float width, float height, TextureRegion image) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.image = image;
        bounds = new Rectangle(x, y, width, height);
    }

    /**
     * Tests the bounds only; enabled and visible do not change the result.
     */
    public boolean isClicked(int screenX, int screenY) {
        return bounds.contains(screenX, screenY);
    }

    public void draw(SpriteBatch batcher) {
        if (!visible)
            return;
        // A pressed button draws at 70% brightness, and the colour is set back to white right
        // after so later draws in the same batch are not tinted.
        if (pressed)
            batcher.setColor(0.7f, 0.7f, 0.7f, 1f);
        batcher.draw(image, x, y, width, height);
        batcher.setColor(1f, 1f, 1f, 1f);
    }

    public void setPressed(boolean pressed) {this.pressed = pressed;}
    public void setImage(TextureRegion image) {this.image = image;}
    public void setEnabled(boolean value) {enabled = value;}
    public boolean isEnabled() {return enabled;}
    public void setVisible(boolean value) {visible = value;}
    public float getX() {return x;}
    public float getY() {return y;}

    public void setY(float y) {
        this.y = y;
        bounds.y = y;
    }

    public void setId(int id) {this.id = id;}
    public int getId() {return id;}
}
