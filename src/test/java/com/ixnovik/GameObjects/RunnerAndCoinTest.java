/*
 * Unit tests of Runner and Coin in a real Box2D world, without rendering. Each test gets a fresh
 * world with downward gravity and builds its bodies through one helper. The tests drive the
 * runner's rules by calling kill, addLive, jump, setMagnet and update directly, and they step the
 * world where they need velocities.
 */
package com.ixnovik.GameObjects;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.ixnovik.Handlers.Vars;
import com.ixnovik.SuperAdventures.GameTest;

/** The rules of the runner and the coins that the levels and endless mode rest on. */
public class RunnerAndCoinTest extends GameTest {

	private World world;

	@Before
	public void makeWorld() {
		Vars.soundOn = false;
		world = new World(new Vector2(0, -15.81f), true);
	}

	/**
	 * Makes a body of the given type at (x, y) in metres with the given number of 0.2 by 0.2 metre
	 * box fixtures; the shape is disposed once all fixtures have been made from it.
	 */
	private Body body(BodyDef.BodyType type, float x, float y, int fixtures) {
		BodyDef def = new BodyDef();
		def.type = type;
		def.position.set(x, y);
		Body body = world.createBody(def);
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(0.1f, 0.1f);
		for (int i = 0; i < fixtures; i++)
			body.createFixture(shape, 1);
		shape.dispose();
		return body;
	}

	private Runner newRunner() {
		return new Runner(body(BodyDef.BodyType.DynamicBody, 0, 1, 2), 20, 38);
	}

	@Test
	public void aHitCostsALifeWithAShortGraceAndTheLastOneKills() {
		Runner runner = newRunner();
		runner.kill();
		assertEquals(1, runner.getLives());
		assertTrue(runner.isShaking());
		runner.kill();
		assertEquals(1, runner.getLives());
		runner.update(0.31f);
		assertFalse(runner.isShaking());
		runner.kill();
		assertEquals(0, runner.getLives());
		assertTrue(runner.isDead());
		assertEquals(4, runner.getBody().getFixtureList().get(0).getFilterData().maskBits);
	}

	@Test
	public void livesNeverPassTheirTotal() {
		Runner runner = newRunner();
		runner.addLive();
		assertEquals(2, runner.getLives());
		runner.kill();
		runner.addLive();
		assertEquals(2, runner.getLives());
		runner.setTotalLives(3);
		runner.addLive();
		assertEquals(3, runner.getLives());
	}

	@Test
	public void aJumpFromTheGroundAllowsOneMoreInTheAirOnly() {
		Runner runner = newRunner();
		Body body = runner.getBody();
		runner.setPlayerOnGround(true);
		runner.update(0.1f);
		runner.jump();
		world.step(1 / 60f, 2, 2);
		assertTrue(body.getLinearVelocity().y > 4);

		runner.setPlayerOnGround(false);
		for (int i = 0; i < 20; i++)
			world.step(1 / 60f, 2, 2);
		runner.update(0.3f);
		runner.jump();
		world.step(1 / 60f, 2, 2);
		float doubleJump = body.getLinearVelocity().y;
		assertTrue(doubleJump > 3);

		runner.update(0.1f);
		runner.jump();
		world.step(1 / 60f, 2, 2);
		assertTrue(body.getLinearVelocity().y < doubleJump);
	}

	@Test
	public void aMagnetLastsTwentySecondsOrThirtyWhenBought() {
		Runner runner = newRunner();
		runner.setMagnet();
		runner.update(19.9f);
		assertTrue(runner.isMagnet());
		runner.update(0.2f);
		assertFalse(runner.isMagnet());

		runner.setMagnetPurchased(true);
		runner.setMagnet();
		runner.update(29.9f);
		assertTrue(runner.isMagnet());
	}

	@Test
	public void aTakenCoinRisesBeforeItGoesUnlessTheMagnetPulledIt() {
		Coin coin = new Coin(body(BodyDef.BodyType.StaticBody, 1, 1, 1), 46, 46);
		coin.update(0.1f);
		assertEquals(1, coin.getY(), 0);
		coin.setCollected();
		for (int i = 0; i < 6; i++)
			coin.update(0.1f);
		assertFalse(coin.isReady());
		assertEquals(1.3f, coin.getY(), 0.001f);
		for (int i = 0; i < 3; i++)
			coin.update(0.1f);
		assertTrue(coin.isReady());

		Coin pulled = new Coin(body(BodyDef.BodyType.StaticBody, 1, 1, 1), 46, 46);
		pulled.setMagnetized(true);
		pulled.setCollected();
		assertTrue(pulled.isReady());
	}

	@Test
	public void theMagnetPullsACoinFastTowardARunnerAheadAndSlowlyBack() {
		Coin coin = new Coin(body(BodyDef.BodyType.StaticBody, 1, 1, 1), 46, 46);
		coin.magnetToRunner(2, 2);
		assertEquals(1.13f, coin.getX(), 0.0001f);
		assertEquals(1.03f, coin.getY(), 0.0001f);
		coin.magnetToRunner(0, 0);
		assertEquals(1.10f, coin.getX(), 0.0001f);
		assertEquals(1.00f, coin.getY(), 0.0001f);
		coin.magnetToRunner(2, 1.01f);
		assertEquals(1.00f, coin.getY(), 0.0001f);
	}
}
