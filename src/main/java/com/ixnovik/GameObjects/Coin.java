/*
 * A coin whose body, once collected, rises 0.05 units per update until it is 0.4 above its
 * starting height, and is then reported ready. A magnetized coin skips the rise and is ready as
 * soon as it is collected. magnetToRunner moves it a small step toward a given runner position on
 * each call.
 */
package com.ixnovik.GameObjects;

import com.badlogic.gdx.physics.box2d.Body;

public class Coin extends GameObject {

    private float stateTime;
    private float startY;
    private boolean collected =  false;
    private boolean ready = false;
    private boolean magnetized = false;

    public Coin(Body body, float width, float height) {
        super(body, width, height);
        stateTime = 0;
        startY = body.getPosition().y;
    }

    public void update(float delta) {
        stateTime += delta;

        if (collected && !ready) {
            // startY is taken in the constructor, so the rise is measured from where the body was
            // created, not from where it was collected.
            body.setTransform(body.getPosition().x, body.getPosition().y += 0.05f, 0);

            if (body.getPosition().y >= startY + 0.4f) {
                ready = true;
            }
        }
    }

    public float getStateTime() {
        return stateTime;
    }

    public void setCollected() {
        if (magnetized) {
            ready = true;
        }
        collected = true;
    }

    public boolean isCollected() {
        return collected;
    }

    public boolean isReady() {
        return ready;
    }

    public void magnetToRunner(float xPosRunner, float yPosRunner) {

        float x,y;
        // The steps are uneven: 0.13 toward a runner that is ahead, but only 0.03 back when the
        // coin is level with the runner or past it.
        if (xPosRunner > body.getPosition().x) {
            x = 0.13f;
        } else {
            x = -0.03f;
        }

        if (yPosRunner > body.getPosition().y) {
            y = 0.03f;
        } else {
            y = -0.03f;
        }
        // The 0.03 dead zone stops the coin from stepping above and below a runner at the same
        // height on alternate calls.
        if (Math.abs(yPosRunner - body.getPosition().y) < 0.03f) {
            y = 0;
        }
        body.setTransform(body.getPosition().x + x, body.getPosition().y + y, 0);
    }

    public void setMagnetized(boolean value) {
        magnetized = value;
    }

    public boolean isMagnetized() {
        return magnetized;
    }


}
