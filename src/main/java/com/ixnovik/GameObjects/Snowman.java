/*
 * Enemy that throws once after being spawned. setSpawned starts a throw only the first time it is
 * called. update then advances stateTime and, 0.6 seconds later, clears throwing and raises
 * throwedBall, which stays set until a caller clears it with setThrowedBall.
 */
package com.ixnovik.GameObjects;

import com.ixnovik.Handlers.Vars;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Filter;

public class Snowman extends Enemy {
	
	private float stateTime, throwTime;
	
	private boolean spawned = false;
	
	private boolean throwing, throwedBall = false;

	public Snowman(Body body, float width, float height) {
		super(body, width, height);
	}
	
	public void update(float delta) {
		stateTime += delta;
		
		if(stateTime > throwTime && throwing) {
			throwing = false;
			throwedBall = true;
		}
	}
	
	public void setSpawned() {
		if(!spawned) {
			spawned = true;
			throwBall();
		}
	}
	
	private void throwBall() {
		throwing = true;
		throwTime = stateTime + 0.6f;
	}
	
	@Override
	public void kill() {
		
		if(!dead) {
			dead = true;
			// stateTime restarts at zero so that getStateTime counts from the death. The mask then
			// leaves fixture 0 colliding only with grass bits.
			stateTime = 0;
			Filter filter = body.getFixtureList().get(0).getFilterData();
			filter.maskBits = Vars.BIT_GRASS;
			body.getFixtureList().get(0).setFilterData(filter);
		}
		
	}
	
	@Override
	public void unFilter() {
		Filter filter = body.getFixtureList().get(0).getFilterData();
		filter.maskBits = Vars.BIT_GRASS;
		body.getFixtureList().get(0).setFilterData(filter);
		// Both fixtures receive the grass-only mask before the body is pushed left and up.
		body.getFixtureList().get(1).setFilterData(filter);
		body.applyForceToCenter(-100, 100, true);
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
	
	public boolean isThrowing() {
		return throwing;
	}
	
	
	public boolean getThrowedBall() {
		return throwedBall;
	}
	
	public void setThrowedBall(boolean value) {
		throwedBall = value;
	}


}
