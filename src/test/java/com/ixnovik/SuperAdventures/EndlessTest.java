/*
 * End-to-end tests of endless mode through the whole game. Each test saves five world 1 diamonds,
 * starts the game and clicks from the main menu into EndlessGame. It then steps frames of a fixed
 * 1/60 s and reads the state's private fields.
 */
package com.ixnovik.SuperAdventures;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.lang.reflect.Method;

import org.junit.Test;

import com.badlogic.gdx.utils.Array;
import com.ixnovik.GameObjects.Endless.Platform;
import com.ixnovik.GameObjects.Penguin;
import com.ixnovik.GameObjects.Runner;
import com.ixnovik.GameObjects.Spike;
import com.ixnovik.Handlers.InputHandler;
import com.ixnovik.Handlers.MyContactListener;
import com.ixnovik.Handlers.Vars;
import com.ixnovik.States.EndlessGame;
import com.ixnovik.States.MainMenu;

/** Endless mode, opened from the world choice once five diamonds are saved. */
public class EndlessTest extends GameTest {

	private Object toEndless() {
		for (int level = 1; level <= 5; level++)
			Vars.setLevelDiamond(1, level);
		start();
		click(480, 102); // main menu: play
		click(480, 90); // runner choice: play
		click(657, 294); // endless
		assertTrue(state() instanceof EndlessGame);
		return state();
	}

	private void runToGameOver(Object endless) {
		// Runs at most 2000 frames until the state reports game over, then 25 more before the
		// score menu is read or clicked.
		for (int i = 0; i < 2000 && !(boolean) get(endless, "gameOver"); i++)
			game.render();
		frames(25);
	}

	@Test
	public void aRunEndsWhenTheRunnerFallsAndOnlyAFartherOneIsARecord() {
		Object endless = toEndless();
		Vars.addCoinBag(7);
		runToGameOver(endless);
		int distance = get(endless, "distance");
		assertTrue(distance > 40);
		assertEquals(distance, Vars.getBestRecord());
		assertTrue((boolean) get(get(endless, "scoreMenu"), "newRecord"));
		assertEquals(7 + runner().getCollectedCoins(), Vars.getCoins());
		verify(ads).showAds(true);
		verify(ads).showOrLoadInterstital();

		click(570, 75); // replay
		assertNotSame(endless, state());
		endless = state();
		runToGameOver(endless);
		assertEquals(distance, Vars.getBestRecord());
		assertFalse((boolean) get(get(endless, "scoreMenu"), "newRecord"));
		click(370, 75); // menu
		assertTrue(state() instanceof MainMenu);
	}

	@Test
	public void pauseStopsTheRunUntilResumedAndOffersRestartAndExit() {
		toEndless();
		frames(30);
		pauseAndResume();

		restart();
		assertTrue(state() instanceof EndlessGame);
		click(927, 607);
		click(480, 180); // exit
		assertFalse(Adventures.paused);
		assertTrue(state() instanceof MainMenu);
	}

	/** A player who jumps at platform edges and spikes, as a titan that mobs cannot hurt. */
	@Test
	public void platformsAreMadeAheadAndPassedOnesRecycled() {
		Object endless = toEndless();
		Array<Platform> platforms = get(endless, "platforms");
		Platform first = platforms.first();
		MyContactListener contacts = get(endless, "cl");
		Runner runner = runner();
		InputHandler input = new InputHandler();
		boolean doubleJumped = false;
		// Positions are in metres, so x is scaled by 300 to compare with pixel widths. On the
		// ground the player jumps within 60 px of the platform's end, or when a ground spike lies
		// 0 to 120 px ahead. In the air it jumps once more when it is falling with no platform
		// below. After every frame the last platform must still lie ahead.
		while (runner.getX() * 300 < 3000 && !runner.isDead()) {
			runner.setTitan(true);
			float x = runner.getX() * 300;
			Platform under = null;
			for (Platform p : platforms)
				if (p.getX() * 300 <= x && x <= p.getX() * 300 + p.getWidth())
					under = p;
			boolean jump = false;
			if (contacts.isPlayerOnGround()) {
				doubleJumped = false;
				jump = under != null && under.getX() * 300 + under.getWidth() - x < 60;
				for (Spike spike : (Array<Spike>) get(endless, "groundspikes"))
					jump |= spike.getX() * 300 - x > 0 && spike.getX() * 300 - x < 120;
			} else if (!doubleJumped && under == null && runner.getBody().getLinearVelocity().y < 0) {
				jump = doubleJumped = true;
			}
			if (jump)
				input.touchDown(480, 320, 0, 0);
			game.render();
			assertTrue(platforms.peek().getX() * 300 > runner.getX() * 300);
		}
		assertFalse(runner.isDead());
		// By 3000 px the first platform has left the array.
		assertFalse(platforms.contains(first, true));
	}

	@Test
	public void stompingAMobScoresAndBouncesWhileTouchingOneCostsALife() throws Exception {
		Object endless = toEndless();
		// makePenguins is private, so it is called by reflection to place two penguins, the first
		// close and the second farther on.
		Method makePenguin = EndlessGame.class.getDeclaredMethod("makePenguins", float.class, float.class);
		makePenguin.setAccessible(true);
		makePenguin.invoke(endless, 160f, 230f);
		makePenguin.invoke(endless, 900f, 230f);
		Array<Penguin> penguins = get(endless, "penguins");
		Runner runner = runner();
		while (!penguins.first().isDead() && runner.getLives() == 2 && runner.getX() < 1)
			game.render();
		assertTrue(penguins.first().isDead());
		assertEquals(10, runner.getEnemyScore());
		game.render();
		assertTrue(runner.getBody().getLinearVelocity().y > 0);

		// Running on without a stomp, the second penguin costs a life and stays alive.
		while (runner.getLives() == 2 && runner.getX() * 300 < 1000)
			game.render();
		assertEquals(1, runner.getLives());
		assertFalse(penguins.get(1).isDead());
	}
}
