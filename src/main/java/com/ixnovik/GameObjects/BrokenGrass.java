/*
 * A breakable ground piece that, once killed, waits 0.1 seconds on its own clock and then falls at
 * 4 units per second. update must keep running for the fall to start.
 */
package com.ixnovik.GameObjects;

import com.badlogic.gdx.physics.box2d.Body;

public class BrokenGrass extends GameObject {

    private float stateTime;
    private float deadTime;

    public BrokenGrass(Body body, float width, float height) {
        super(body, width, height);
    }

    public void update(float delta) {
        stateTime += delta;
        if (stateTime > deadTime && dead) {
            // This runs again on every later update, so the downward speed is set anew each frame.
            drop();
        }
    }

    @Override
    public void kill(){
        if (!dead) {
            dead = true;
            deadTime = stateTime + 0.1f;
        }
    }

    private void drop() {
        body.setLinearVelocity(0, -4.0f);
    }

    public float getStateTime() {
        return stateTime;
    }
}
