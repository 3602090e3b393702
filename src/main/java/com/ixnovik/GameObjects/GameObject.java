package com.ixnovik.GameObjects;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * A Box2D body with a size in pixels. The position is the body's, in metres.
 */
public class GameObject {

    protected Body body;
    protected float width;
    protected float height;
    protected boolean dead = false;

    public GameObject(Body body, float width, float height) {
        this.body = body;
        this.width = width;
        this.height = height;
    }

    public float getX() { return body.getPosition().x; }
    public float getY() { return body.getPosition().y; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public Body getBody() { return body; }
    public boolean isDead() { return dead; }

    public void kill() {
        dead = true;
    }
}
