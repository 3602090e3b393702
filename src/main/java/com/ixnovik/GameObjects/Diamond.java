/*
 * A collectible object that adds nothing to the base game object.
 */
package com.ixnovik.GameObjects;

import com.badlogic.gdx.physics.box2d.Body;

public class Diamond extends GameObject {
    public Diamond(Body body, float width, float height) {
        super(body, width, height);
    }
}
