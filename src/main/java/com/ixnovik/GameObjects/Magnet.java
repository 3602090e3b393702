/*
 * Like Heart, a bare GameObject with only the body, pixel size and dead flag.
 */
package com.ixnovik.GameObjects;

import com.badlogic.gdx.physics.box2d.Body;

public class Magnet extends GameObject {
    public Magnet(Body body, float width, float height) {
        super(body, width, height);
    }
}
