package com.ixnovik.GameObjects;

import com.badlogic.gdx.physics.box2d.Body;

public class Key extends GameObject {
    public Key(Body body, float width, float height) {
        super(body, width, height);
    }
}
