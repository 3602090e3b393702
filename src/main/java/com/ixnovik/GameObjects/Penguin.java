/*
 * An enemy that starts sliding left at 0.5 units per second the first time it is spawned, and has
 * no timed behaviour apart from a running clock. update advances stateTime. kill sets dead once,
 * restarts that clock and masks fixture 0 so it collides only with the ground.
 */
package com.ixnovik.GameObjects;

import com.ixnovik.Handlers.Vars;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Filter;

public class Penguin extends Enemy {

    private float stateTime;
    private boolean spawned = false;

    public Penguin(Body body, float width, float height) {
        super(body, width, height);
    }

    public void update(float delta) {
        stateTime += delta;
    }

    public void setSpawned() {
        // The guard makes repeated calls harmless, so the starting velocity is set only once.
        if (!spawned) {
            spawned = true;
            body.setLinearVelocity(-0.5f, 0);
        }
    }

    @Override
    public void kill() {
        if (!dead) {
            dead = true;
            // Zeroing the clock makes getStateTime measure the time since death.
            stateTime = 0;
            Filter filterData = body.getFixtureList().get(0).getFilterData();
            filterData.maskBits = Vars.BIT_GRASS;
            body.getFixtureList().get(0).setFilterData(filterData);
        }
    }

    @Override
    public void unFilter() {
        // Both fixtures get fixture 0's filter, masked to the ground only. An up-and-left push then
        // knocks the body away.
        Filter filterData = body.getFixtureList().get(0).getFilterData();
        filterData.maskBits = Vars.BIT_GRASS;
        body.getFixtureList().get(0).setFilterData(filterData);
        body.getFixtureList().get(1).setFilterData(filterData);
        body.applyForceToCenter(-100.0f, 100f, true);
    }

    public boolean isSpawned() {
        return spawned;
    }

    @Override
    public boolean isDead() {
        return dead;
    }

    public float getStateTime() {
        return stateTime;
    }
}
