/*
 * An enemy that starts sliding left at 0.5 units per second the first time it is spawned, and
 * marks itself as attacking 0.9 seconds after that. update must run each frame to advance
 * stateTime. setSpawned reads that clock to set the attack deadline. kill zeroes the clock, so it
 * then counts time since death. kill and unFilter both cut collisions down to the ground through
 * fixture 0's filter.
 */
package com.ixnovik.GameObjects;

import com.ixnovik.Handlers.Vars;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Filter;

public class BigFoot extends Enemy {
    private float stateTime;
    private boolean spawned = false;
    private float attackTime;
    private boolean attacking;

    public BigFoot(Body body, float width, float height) {
        super(body, width, height);
    }

    public void update(float delta) {
        stateTime += delta;
        // attacking is only ever set true, and this class never clears it. For example, spawning
        // at stateTime 2.0 gives attackTime 2.9, so the flag turns on at the first update past
        // 2.9.
        if (stateTime > attackTime && spawned && !attacking) {
            attacking = true;
        }
    }

    public void setSpawned() {
        if (!spawned) {
            spawned = true;
            setAttackTime();
            body.setLinearVelocity(-0.5f, 0);
        }
    }

    private void setAttackTime() {
        attackTime = stateTime + 0.9f;
    }

    @Override
    public void kill() {
        if (!dead) {
            dead = true;
            stateTime = 0;
            // Only the ground stays in fixture 0's mask, so the dead body only collides with it.
            Filter filterData = body.getFixtureList().get(0).getFilterData();
            filterData.maskBits = Vars.BIT_GRASS;
            body.getFixtureList().get(0).setFilterData(filterData);
        }
    }

    @Override
    public void unFilter() {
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

    public boolean isAttacking() {
        return attacking;
    }
}
