/*
 * Drives MyContactListener with mocked contacts whose fixtures carry string labels and whose
 * bodies carry an owner object. The tests check the ground count, the queues of bodies handed to
 * the states and the kill count. JUnit makes a new instance per test, so each test starts with a
 * fresh mocked runner and listener.
 */
package com.ixnovik.Handlers;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import org.junit.Test;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.ixnovik.GameObjects.Penguin;
import com.ixnovik.GameObjects.Runner;
import com.ixnovik.GameObjects.Spike;
import com.ixnovik.SuperAdventures.GameTest;

/** What the contact listener counts and queues for Play and EndlessGame. */
public class MyContactListenerTest extends GameTest {

	/**
	 * Until a test stubs it, the mocked runner answers false to isTitan and isDead, so it is
	 * neither a titan nor dead.
	 */
	private Runner runner = mock(Runner.class);
	private MyContactListener listener = new MyContactListener(runner);

	private Fixture fixture(String data, Object owner) {
		Fixture fixture = mock(Fixture.class);
		Body body = mock(Body.class);
		when(fixture.getUserData()).thenReturn(data);
		when(fixture.getBody()).thenReturn(body);
		when(body.getUserData()).thenReturn(owner);
		return fixture;
	}

	private Contact contact(Fixture a, Fixture b) {
		Contact contact = mock(Contact.class);
		when(contact.getFixtureA()).thenReturn(a);
		when(contact.getFixtureB()).thenReturn(b);
		return contact;
	}

	@Test
	public void theRunnerIsOnGroundWhileAnyFootContactLasts() {
		Contact first = contact(fixture("foot", runner), fixture("block", null));
		Contact second = contact(fixture("moneyBlock", null), fixture("foot", runner));
		listener.beginContact(first);
		listener.beginContact(second);
		listener.endContact(first);
		assertTrue(listener.isPlayerOnGround());
		listener.endContact(second);
		assertFalse(listener.isPlayerOnGround());
	}

	@Test
	public void pickupsAndStompsAreQueuedUntilTheirReaderEmptiesThem() {
		Fixture coin = fixture("coin", null);
		listener.beginContact(contact(coin, fixture("magnet", runner)));
		listener.beginContact(contact(fixture("runner", runner), coin));
		assertEquals(coin.getBody(), listener.getCoinsToMagnetize().first());
		assertEquals(coin.getBody(), listener.getCoinsToRemove().first());

		Fixture block = fixture("moneyBlock", null);
		listener.beginContact(contact(fixture("head", runner), block));
		assertEquals(block.getBody(), listener.getMoneyToRemove().first());

		Fixture head = fixture("penguinHead", mock(Penguin.class));
		Contact stomp = contact(fixture("foot", runner), head);
		listener.beginContact(stomp);
		assertEquals(head.getBody(), listener.getPenguinsToJump().first());
		listener.endContact(stomp);
		assertEquals(0, listener.getPenguinsToJump().size);
	}

	@Test
	public void anEnemyHitsOnlyALiveOneAndNotATitanButASpikeAlwaysHits() {
		Penguin penguin = mock(Penguin.class);
		listener.beginContact(contact(fixture("penguin", penguin), fixture("runner", runner)));
		assertEquals(1, listener.getKills());
		verify(penguin).unFilter();

		when(penguin.isDead()).thenReturn(true);
		listener.beginContact(contact(fixture("runner", runner), fixture("penguin", penguin)));
		assertEquals(1, listener.getKills());

		when(runner.isTitan()).thenReturn(true);
		listener.beginContact(contact(fixture("penguin", mock(Penguin.class)), fixture("runner", runner)));
		assertEquals(1, listener.getKills());
		listener.beginContact(contact(fixture("spike", mock(Spike.class)), fixture("runner", runner)));
		assertEquals(2, listener.getKills());
		listener.removeKill();
		assertEquals(1, listener.getKills());
	}
}
