package com.ixnovik.GameObjects;

import com.badlogic.gdx.physics.box2d.Body;

public class MoneyBlock extends GameObject {
    public MoneyBlock(Body body, float width, float height) {
        super(body, width, height);
    }
}
