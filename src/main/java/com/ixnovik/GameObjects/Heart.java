/*
 * A GameObject that adds nothing to its body, pixel size and dead flag.
 */
package com.ixnovik.GameObjects;

import com.badlogic.gdx.physics.box2d.Body;

public class Heart extends GameObject {
    public Heart(Body body, float width, float height) {
        super(body, width, height);
    }
}
