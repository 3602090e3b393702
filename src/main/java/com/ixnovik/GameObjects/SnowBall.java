package com.ixnovik.GameObjects;

import com.ixnovik.Handlers.Vars;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Filter;

public class SnowBall extends Enemy {

	public SnowBall(Body body, float width, float height) {
		super(body, width, height);
	}
	
	public void throwBall() {
		// Pushes the ball left and upward.
		body.applyForceToCenter(-260, 210, true);
	}

	@Override
	public void unFilter() {
		// Leaves fixture 0 colliding only with the ground, then knocks the ball right and up.
		Filter filter = body.getFixtureList().get(0).getFilterData();
		filter.maskBits = Vars.BIT_GRASS;
		body.getFixtureList().get(0).setFilterData(filter);
		body.applyForceToCenter(140, 140, true);
	}

}
