/*
 * Tests the saved-progress helpers in Vars against real preferences. GameTest empties these before
 * each test, so every value starts from its default.
 */
package com.ixnovik.Handlers;

import static org.junit.Assert.*;

import org.junit.Test;

import com.ixnovik.SuperAdventures.GameTest;

/** The saved progress that the menus and levels rest on. */
public class VarsTest extends GameTest {

	@Test
	public void theBestRecordIsReplacedOnlyByAGreaterOne() {
		Vars.saveBestRecord(50);
		Vars.saveBestRecord(40);
		assertEquals(50, Vars.getBestRecord());
		Vars.saveBestRecord(60);
		assertEquals(60, Vars.getBestRecord());
	}

	@Test
	public void theCoinBagAddsAndSpends() {
		Vars.addCoinBag(30);
		Vars.useCoins(10);
		assertEquals(20, Vars.getCoins());
	}

	@Test
	public void eachLevelKeepsItsTotalItsBestAndItsDiamondApart() {
		Vars.setLevelCoins(1, 3, 12);
		Vars.setLevelMoney(1, 3, 7);
		assertEquals(12, Vars.getLevelCoins(1, 3));
		assertEquals(7, Vars.getLevelMoney(1, 3));
		// Neighbouring levels and worlds stay at 0, so each value is stored per world and level
		// pair.
		assertEquals(0, Vars.getLevelCoins(1, 4));
		assertEquals(0, Vars.getLevelMoney(2, 3));
		Vars.setLevelDiamond(1, 5);
		assertTrue(Vars.getLevelDiamond(1, 5));
		assertFalse(Vars.getLevelDiamond(1, 3));
	}

	@Test
	public void onlyWorldOneDiamondsCount() {
		Vars.setLevelDiamond(1, 1);
		Vars.setLevelDiamond(1, 40);
		Vars.setLevelDiamond(2, 2);
		// The world 1 diamonds of levels 1 and 40 count and the world 2 diamond does not, which
		// gives 2.
		assertEquals(2, Vars.getCollectedDiamonds());
	}

	@Test
	public void theRunnerChoiceDefaultsToTheFirst() {
		// Empty preferences give runner 1.
		assertEquals(1, Vars.getRunnerSelection());
		Vars.saveRunnerSelection(2);
		assertEquals(2, Vars.getRunnerSelection());
	}
}
