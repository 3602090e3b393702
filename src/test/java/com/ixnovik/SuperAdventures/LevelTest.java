/*
 * End-to-end tests of world 1 levels through Store and Play. The game is driven by clicks in HUD
 * coordinates, and the tests read Play's private fields and Vars. A level is entered either
 * through the store, using Store's static map and level, or straight into Play through its own
 * static fields. A scripted player reads the tile map and the enemy lists to decide when to jump.
 */
package com.ixnovik.SuperAdventures;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import org.junit.Test;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.utils.Array;
import com.ixnovik.GameObjects.Enemy;
import com.ixnovik.GameObjects.MoneyBlock;
import com.ixnovik.GameObjects.Penguin;
import com.ixnovik.GameObjects.Runner;
import com.ixnovik.GameObjects.ScoreWindow;
import com.ixnovik.GameObjects.SnowBall;
import com.ixnovik.Handlers.GameStateManager;
import com.ixnovik.Handlers.InputHandler;
import com.ixnovik.Handlers.MyContactListener;
import com.ixnovik.Handlers.Vars;
import com.ixnovik.States.Intro;
import com.ixnovik.States.LevelSelect;
import com.ixnovik.States.Play;
import com.ixnovik.States.Store;

/** Levels of world 1 played from the store, as Play sets them out. */
public class LevelTest extends GameTest {

	/** Opens the store for a level as the level select does and presses play. */
	private Object playFromStore(int level) {
		// State 5 is the store in GameStateManager, and the click at (480, 90) is its play button.
		GameStateManager gsm = get(game, "gsm");
		Store.map = 1;
		Store.level = level;
		gsm.setState(5);
		click(480, 90);
		return state();
	}

	/** Runs frames until the level is over one way or the other. */
	private Object runLevel() {
		Object play = state();
		// Stops once the level is complete or over, or after 3000 frames, then runs 40 more frames
		// before the end screen is clicked.
		for (int i = 0; i < 3000 && !(boolean) get(play, "gameComplete") && !(boolean) get(play, "gameOver"); i++)
			game.render();
		frames(40);
		return play;
	}

	@Test
	public void firstLevelThroughTheTutorialFinishesWithNoInput() {
		start();
		// Level 1 opens the intro first, and its button at (480, 90) starts the level.
		assertTrue(playFromStore(1) instanceof Intro);
		click(480, 90);
		Object play = runLevel();
		assertTrue((boolean) get(play, "gameComplete"));
		assertTrue(((ScoreWindow) get(play, "scoreWindow")).isPerfect);
		assertEquals(16, Vars.getLevelMoney(1, 1));
		assertTrue(Vars.getLevelDiamond(1, 1));
		assertEquals(16, Vars.getCoins());

		click(330, 75); // replay
		assertNotSame(play, state());
		play = runLevel();
		// A replay adds another 16 to the bag, so the coins pay on every finish and not only on a
		// better one.
		assertEquals(32, Vars.getCoins());
		click(480, 75); // menu
		assertTrue(state() instanceof LevelSelect);
		click(390, 444); // level 2, open now
		assertTrue(state() instanceof Store);
		assertEquals(2, Store.level);

		// playFromStore lands on the intro again, which is why the extra click follows.
		playFromStore(1);
		click(480, 90);
		runLevel();
		click(630, 75); // next
		assertTrue(state() instanceof Store);
		assertEquals(2, Store.level);
	}

	@Test
	public void aLostLevelOffersRetryMenuAndStoreAndEveryThirdAsksForAnAd() {
		start();
		Object play = playFromStore(3);
		runLevel();
		assertTrue((boolean) get(play, "gameOver"));
		assertTrue(runner().isDead());
		click(450, 392); // retry
		assertTrue(state() instanceof Play);
		assertNotSame(play, state());
		runLevel();
		click(450, 300); // menu
		assertTrue(state() instanceof LevelSelect);
		// Two losses ask for no interstitial, and the third loss asks once.
		verify(ads, never()).showOrLoadInterstital();

		playFromStore(3);
		runLevel();
		click(592, 344); // store
		assertTrue(state() instanceof Store);
		verify(ads, times(1)).showOrLoadInterstital();
	}

	@Test
	public void pauseStopsTheLevelUntilResumedAndOffersRestartAndExit() {
		start();
		playFromStore(3);
		frames(30);
		pauseAndResume();

		restart();
		assertTrue(state() instanceof Play);

		click(927, 607);
		click(480, 180); // exit
		// Exit from a level returns to level select, not to the main menu.
		assertTrue(state() instanceof LevelSelect);
	}

	@Test
	public void stompKeyGoldenTilesAndMoneyBlockDoWhatPlaySetsOut() {
		start();
		Object play = playFromStore(2);
		frames(40);
		Penguin penguin = ((Array<Penguin>) get(play, "penguins")).first();
		// Within 40 frames the runner lands on the first penguin, scoring 10 points and losing no
		// life.
		assertTrue(penguin.isDead());
		assertEquals(10, runner().getEnemyScore());
		assertEquals(2, runner().getLives());

		TiledMapTileLayer blocks = (TiledMapTileLayer) ((TiledMap) get(play, "tileMap")).getLayers().get("Blocks");
		assertEquals("golden", blocks.getCell(20, 1).getTile().getProperties().get("name"));
		while (!runner().getKey())
			game.render();
		// Taking the key changes the golden tile at column 20, row 1 to tile id 116.
		assertEquals(116, blocks.getCell(20, 1).getTile().getId());

		// 14 * 64 is the start of tile column 14 in pixels. The jump from there heads the money
		// block, which adds 10 coins to the 3 already collected.
		while (runner().getX() * 300 < 14 * 64)
			game.render();
		new InputHandler().touchDown(480, 320, 0, 0);
		frames(60);
		MoneyBlock block = ((Array<MoneyBlock>) get(play, "moneyBlocks")).first();
		assertTrue(block.isDead());
		assertEquals(3 + 10, runner().getCollectedCoins());

		runLevel(); // over the golden bridge, which the key made solid
		assertTrue((boolean) get(play, "gameComplete"));
		assertEquals(19, Vars.getLevelMoney(1, 2));
		assertTrue(((ScoreWindow) get(play, "scoreWindow")).isPerfect);

		click(330, 75); // replay without heading the block: fewer coins, not perfect
		play = state();
		runLevel();
		assertFalse(((ScoreWindow) get(play, "scoreWindow")).isPerfect);
		// The level's money stays at its best of 19, and its diamond stays saved.
		assertEquals(19, Vars.getLevelMoney(1, 2));
		assertTrue(Vars.getLevelDiamond(1, 2));
	}

	/**
	 * True when row 1 has a tile under pixel x; a golden tile counts as ground only with the key.
	 */
	private static boolean ground(TiledMapTileLayer blocks, float x, boolean key) {
		TiledMapTileLayer.Cell cell = blocks.getCell((int) (x / 64), 1);
		return cell != null && (key || !"golden".equals(cell.getTile().getProperties().get("name")));
	}

	/** A player who jumps at what lies just ahead, and again in the air over a gap. */
	@Test
	public void everyLevelCanBeFinishedByJumpingWhatLiesAhead() {
		start();
		GameStateManager gsm = get(game, "gsm");
		InputHandler input = new InputHandler();
		// Each level is entered straight into Play as state 1, which skips the store and the
		// intro.
		for (int level = 1; level <= 40; level++) {
			Play.map = 1;
			Play.level = level;
			gsm.setState(1);
			Object play = state();
			TiledMap map = get(play, "tileMap");
			TiledMapTileLayer blocks = (TiledMapTileLayer) map.getLayers().get("Blocks");
			TiledMapTileLayer spikes = (TiledMapTileLayer) map.getLayers().get("Spike");
			MyContactListener contacts = get(play, "cl");
			Runner runner = runner();
			boolean doubleJumped = false;
			for (int i = 0; i < 4000 && !(boolean) get(play, "gameComplete") && !runner.isDead(); i++) {
				float x = runner.getX() * 300;
				boolean jump = false;
				if (contacts.isPlayerOnGround()) {
					doubleJumped = false;
					// Looks ahead at d = 20, 36, and so on up to 100 px. A gap 20 px beyond d, or
					// a spike in row 2 at d, triggers a jump.
					for (float d = 20; d < 110; d += 16)
						jump |= !ground(blocks, x + d + 20, runner.getKey()) || spikes.getCell((int) ((x + d) / 64), 2) != null;
					for (String mobs : new String[] { "penguins", "snowmans", "bigfoots", "snowballs" })
						for (Enemy e : (Array<Enemy>) get(play, mobs)) {
							float ahead = e.getX() * 300 - x;
							// Any living mob 0 to 230 px ahead triggers a jump, but a snowball
							// does so only within 200 px and below 260 px.
							jump |= !e.isDead() && ahead > 0 && (e instanceof SnowBall ? ahead < 200 && e.getY() * 300 < 260 : ahead < 230);
						}
				} else if (!doubleJumped && runner.getBody().getLinearVelocity().y < 0 && !ground(blocks, x, runner.getKey())
						&& runner.getY() * 300 < 260) {
					// In the air the player jumps once more, but only while falling over no ground
					// and below 260 px.
					jump = doubleJumped = true;
				}
				if (jump)
					input.touchDown(480, 320, 0, 0);
				game.render();
			}
			// The message names the level that was not finished within 4000 frames.
			assertTrue("level " + level, (boolean) get(play, "gameComplete"));
		}
	}
}
