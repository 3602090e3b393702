package com.ixnovik.GameObjects;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * Anything that hurts the runner. unFilter lets it pass through the runner after a hit.
 */
public abstract class Enemy extends GameObject {

    public Enemy(Body body, float width, float height) {
        super(body, width, height);
    }

    public abstract void unFilter();
}
