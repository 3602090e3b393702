/*
 * Drives the game's menus by screen clicks, starting from the main menu, and checks the state
 * reached, the saved settings and the calls recorded on mocked assets, ads and billing. The
 * helpers replay fixed click paths, so callers must start on the main menu. Each test calls
 * start() first. The sound test calls it again to check that saved settings survive a restart.
 * Shared static state such as Vars, Play.runnerSelection and Store.level carries results between
 * screens.
 */
package com.ixnovik.SuperAdventures;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Body;
import com.ixnovik.GameObjects.HUD;
import com.ixnovik.GameObjects.Runner;
import com.ixnovik.Handlers.AssetLoader;
import com.ixnovik.Handlers.Vars;
import com.ixnovik.States.EndlessGame;
import com.ixnovik.States.LevelSelect;
import com.ixnovik.States.MainMenu;
import com.ixnovik.States.Play;
import com.ixnovik.States.PlayerSelect;
import com.ixnovik.States.Store;
import com.ixnovik.States.WorldSelect;
import com.ixnovik.UI.LevelButton;
import com.ixnovik.UI.SimpleButton;

/** The menus, followed from the main menu as a player clicks through them. */
public class MenuTest extends GameTest {

	/**
	 * The runner choice's play button saves the runner and opens world select, as the runner test
	 * checks.
	 */
	private void toWorldSelect() {
		click(480, 102); // main menu: play
		click(480, 90); // runner choice: play
	}

	private void toLevelSelect() {
		toWorldSelect();
		click(297, 294); // world 1
	}

	/**
	 * Reads the image field of the named button on the current state, so a test can tell which
	 * texture a toggle shows.
	 */
	private Object image(String button) {
		return get((SimpleButton) get(state(), button), "image");
	}

	@Test
	public void soundAndMusicTogglesAreSavedAndAppliedAtTheNextStart() {
		start();
		// Earlier songMenu calls are cleared, so stop and play below count only these toggle
		// clicks.
		clearInvocations(AssetLoader.songMenu);
		click(882, 73);
		assertFalse(Vars.soundOn);
		assertFalse(Gdx.app.getPreferences("ZombiesTitan").getBoolean("soundOn"));
		assertSame(AssetLoader.soundOffButton, image("soundButton"));
		click(882, 173);
		assertFalse(Vars.musicOn);
		assertSame(AssetLoader.musicOffButton, image("musicButton"));
		verify(AssetLoader.songMenu).stop();
		click(882, 173);
		verify(AssetLoader.songMenu).play();
		// The third music click turns music off again, and with sound off the play click below
		// makes no select sound.
		click(882, 173);
		click(480, 102);
		verify(AssetLoader.selectAudio, never()).play();

		// The second start reads the saved preferences: both toggles stay off and the menu song is
		// not started.
		start();
		assertTrue(state() instanceof MainMenu);
		assertFalse(Vars.soundOn);
		assertFalse(Vars.musicOn);
		assertSame(AssetLoader.soundOffButton, image("soundButton"));
		verify(AssetLoader.songMenu, never()).play();
		click(882, 73);
		click(480, 102);
		verify(AssetLoader.selectAudio).play();
	}

	@Test
	public void linksOpenTheirAddresses() {
		start();
		click(887, 508);
		verify(Gdx.net).openURI("https://store.example/apps/details?id=com.example.adventures");
		click(748, 70);
		verify(Gdx.net).openURI("https://social.example/studio");
		click(139, 102);
		verify(Gdx.net).openURI("https://store.example/apps/developer?id=Example+Studio");
	}

	@Test
	public void removeAdsStartsBillingAndOnlyBoughtAdsHideTheButton() {
		// A spy keeps DesktopIab's logging, which never marks ads as bought, while recording
		// purchaseAds.
		IabInterface billing = spy(new DesktopIab());
		start(billing, ads);
		click(886, 367);
		verify(billing).purchaseAds();
		assertFalse(Vars.isAdsPurchased());
		click(480, 102);
		click(65, 540); // runner choice: close
		assertFalse((boolean) get(state(), "isPurchased"));
		verify(ads, times(2)).loadInterstitalHome();

		Vars.setAdsPurchased(true);
		click(480, 102);
		click(65, 540);
		assertTrue((boolean) get(state(), "isPurchased"));
		// The count stays at two once ads are bought, so closing the runner choice no longer loads
		// the home interstitial.
		verify(ads, times(2)).loadInterstitalHome();
	}

	@Test
	public void runnerChoiceCyclesAndIsSavedAndHandedOn() {
		start();
		click(480, 102);
		assertTrue(state() instanceof PlayerSelect);
		// Selection wraps between 1 and 2: right goes 1→2→1, and left from 1 gives 2.
		assertEquals(1, (int) get(state(), "selection"));
		click(771, 285);
		assertEquals(2, (int) get(state(), "selection"));
		click(771, 285);
		assertEquals(1, (int) get(state(), "selection"));
		click(189, 285);
		assertEquals(2, (int) get(state(), "selection"));
		click(480, 90);
		assertTrue(state() instanceof WorldSelect);
		assertEquals(2, Vars.getRunnerSelection());
		assertEquals(2, Play.runnerSelection);
		assertEquals(2, EndlessGame.runnerSelection);

		// Reopening the runner choice from the main menu shows the saved selection 2.
		click(905, 586); // world choice: back
		click(480, 102);
		assertEquals(2, (int) get(state(), "selection"));
		click(65, 540);
		assertTrue(state() instanceof MainMenu);
	}

	@Test
	public void endlessOpensOnlyOnceFiveDiamondsAreSaved() {
		start();
		toWorldSelect();
		// Endless is locked on a fresh save, so the click plays the error sound and leaves world
		// select open.
		click(657, 294);
		assertTrue(state() instanceof WorldSelect);
		verify(AssetLoader.errorAudio).play();
		click(297, 294);
		assertTrue(state() instanceof LevelSelect);
		click(905, 586);
		assertTrue(state() instanceof MainMenu);

		// Diamonds on world 1 levels 1 to 5 are the condition that unlocks endless.
		for (int level = 1; level <= 5; level++)
			Vars.setLevelDiamond(1, level);
		toWorldSelect();
		click(657, 294);
		assertTrue(state() instanceof EndlessGame);
	}

	@Test
	public void levelSelectOpensFinishedLevelsAndTheNewOneOnItsPage() {
		start();
		toLevelSelect();
		assertEquals(1, (int) get(state(), "page"));
		click(390, 444); // level 2: locked
		assertTrue(state() instanceof LevelSelect);
		for (int i = 0; i < 4; i++)
			click(906, 272);
		assertEquals(4, (int) get(state(), "page"));
		for (int i = 0; i < 4; i++)
			click(54, 272);
		assertEquals(1, (int) get(state(), "page"));
		// Level 1 is open on a fresh save, and choosing it opens the store for that level before
		// play.
		click(210, 444);
		assertTrue(state() instanceof Store);
		assertEquals(1, Store.level);

		// With 13 levels finished, level 14 is the new one and the menu opens on page 2. The
		// button that was level 2 on page 1 now gives level 14, so a page holds 12 levels.
		for (int level = 1; level <= 13; level++) {
			Vars.setLevelMoney(1, level, 5);
			Vars.setLevelCoins(1, level, 8);
		}
		Vars.setLevelDiamond(1, 1);
		click(85, 559); // store: close
		click(905, 586);
		toLevelSelect();
		assertEquals(2, (int) get(state(), "page"));
		// The buttons array covers every level, with level n at index n-1.
		LevelButton[] buttons = get(state(), "buttons");
		assertEquals(5, (int) get(buttons[0], "coins"));
		assertEquals(8, (int) get(buttons[0], "totalCoins"));
		assertTrue((boolean) get(buttons[0], "hasDiamond"));
		assertTrue((boolean) get(buttons[13], "isNew"));
		assertFalse(buttons[14].isEnabled());
		click(570, 444); // level 15: locked
		assertTrue(state() instanceof LevelSelect);
		click(390, 444);
		assertTrue(state() instanceof Store);
		assertEquals(14, Store.level);
	}

	@Test
	public void storeSellsHeartAndMagnetFromTheCoinBagAndHandsThemToPlay() {
		start();
		Vars.addCoinBag(400);
		// Finishing levels 1 and 2 unlocks level 3, which sits at 570,444 on page 1.
		Vars.setLevelMoney(1, 1, 1);
		Vars.setLevelMoney(1, 2, 1);
		toLevelSelect();
		click(570, 444);
		assertEquals(3, Store.level);
		click(391, 267);
		// From a bag of 400, the heart costs 200 (400→200) and the magnet 150 (200→50). A repeated
		// heart buy is refused with the error sound and no charge.
		assertEquals(200, Vars.getCoins());
		assertSame(AssetLoader.purchasedButton, get(((SimpleButton[]) get(state(), "buttons"))[0], "image"));
		click(571, 267);
		assertEquals(50, Vars.getCoins());
		click(391, 267);
		verify(AssetLoader.errorAudio).play();
		assertEquals(50, Vars.getCoins());
		// Buying more coins only calls billing, and the balance stays unchanged.
		click(824, 298);
		verify(iab).purchaseMoreCoins();
		assertEquals(50, Vars.getCoins());

		click(480, 90);
		assertTrue(state() instanceof Play);
		Runner runner = get(state(), "runner");
		// The heart gives three lives and sets the HUD flag. The magnet shows as the third
		// fixture's radius of 56/60.
		assertEquals(3, runner.getLives());
		assertTrue(HUD.heartPurchased);
		Body body = runner.getBody();
		assertEquals(56 / 60f, body.getFixtureList().get(2).getShape().getRadius(), 0.0001f);

		// From play, the clicks go back to level select and into the store, whose close button
		// returns to LevelSelect.
		click(927, 607);
		click(480, 180);
		click(570, 444);
		click(85, 559);
		assertTrue(state() instanceof LevelSelect);
	}
}
