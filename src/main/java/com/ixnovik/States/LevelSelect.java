/*
 * Builds a paged grid of level buttons for map 1 and lets the player scroll between pages and
 * start a level. The constructor lays out every level in pages of 12, marks the first level with
 * no coins as the next one and disables the coin-less levels after it, then points the scrolling
 * camera at that level's page. Each update hit-tests the shared InputReader touch: level buttons
 * in the scrolling camera's space, the back and arrow buttons in the HUD camera's space. Choosing
 * a level writes map and level into Play and Store before switching to state 5.
 */
package com.ixnovik.States;

import com.ixnovik.Handlers.AssetLoader;
import com.ixnovik.Handlers.GameStateManager;
import com.ixnovik.Handlers.InputHandler;
import com.ixnovik.Handlers.InputReader;
import com.ixnovik.Handlers.Vars;
import com.ixnovik.SuperAdventures.Adventures;
import com.ixnovik.UI.LevelButton;
import com.ixnovik.UI.SimpleButton;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector3;

public class LevelSelect extends GameState {

	// Levels
	public static int map;

	// Buttons
	private SimpleButton goBack;
	private SimpleButton left;
	private SimpleButton right;
	private LevelButton[] buttons;

	// Level selection initializations
	private int currentLevel;

	private boolean newSet = false;
	private int levelCount = 0;
	/**
	 * Each page is one virtual screen wide, so page n begins at x = (n - 1) * pageWidth in the
	 * scrolling camera's space.
	 */
	private int pageWidth = Adventures.V_WIDTH;
	private int numberPages = 4;
	private int page = 1;

	// Total Levels
	private int levelTotal = 0;

	public LevelSelect(GameStateManager gsm) {
		super(gsm);
		map = 1;
		
		levelTotal = Vars.LEVELS_WORLD_1;

		// Reset input
		InputReader.clearValues();
		Gdx.input.setInputProcessor(new InputHandler());
		
		// Back
		goBack = new SimpleButton(860, Adventures.gameHeight - 100,
				AssetLoader.goHomeButton.getRegionWidth(), AssetLoader.goHomeButton.getRegionHeight(),
				AssetLoader.goHomeButton);

		// Scrolling
		left = new SimpleButton(
				2,
				Adventures.gameHeight / 2f - 100,
				AssetLoader.prevButton.getRegionWidth() * 0.8f,
				AssetLoader.prevButton.getRegionHeight() * 0.8f,
				AssetLoader.prevButton);
		right = new SimpleButton(
				854,
				Adventures.gameHeight / 2f - 100,
				AssetLoader.nextButton.getRegionWidth() * 0.8f,
				AssetLoader.nextButton.getRegionHeight() * 0.8f,
				AssetLoader.nextButton);

		buttons = new LevelButton[levelTotal];

		// Lay out levels in pages of 3 rows by 4 columns
		int pageLevel = 0;
		// Each pass of the outer loop fills one page of 3 rows by 4 columns and then moves the
		// page offset; on the last page the break leaves the remaining slots empty, so 14 levels
		// fill page 1 and two slots of page 2.
		for (; levelCount < levelTotal;) {
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 4; j++, levelCount++) {
					if (levelCount >= levelTotal) {
						break;
					}
					createLevel(levelCount, i, j, pageWidth * pageLevel + 104);
				}
			}
			pageLevel++;
		}

		// Select correct page
		if (currentLevel < 13) {
			page = 1;
		} else if (currentLevel < 25) {
			page = 2;
		} else if (currentLevel < 37) {
			page = 3;
		} else if (currentLevel < 49) {
			page = 4;
		}

		gotoPage();
		AssetLoader.songPlay.stop();
		AssetLoader.playMusic(AssetLoader.songMenu);
		checkButtonVisible();
		gsm.game().actionResolver.showAds(false);
	}

	/**
	 * i is the 0-based level index, j the row and k the column, and pl is the page's left edge
	 * plus a 104 margin. Row 0 sits at y 360, each lower row drops 174, and columns step 180, so
	 * index 13 (page 2, row 0, column 1) lands at x = pageWidth + 104 + 20 + 180.
	 */
	public void createLevel(int i, int j, int k, float pl) {
		int level = i + 1;

		boolean levelDiamond = Vars.getLevelDiamond(map, level);
		int levelCoins = Vars.getLevelMoney(map, level);
		int levelTotalCoins = Vars.getLevelCoins(map, level);
		
		buttons[i] = new LevelButton(pl + 20 + (k * 180),
				360 - j * 174, AssetLoader.levelButton.getRegionWidth(),
				AssetLoader.levelButton.getRegionHeight(), AssetLoader.levelButton, level + "");
		buttons[i].setId(level);
		buttons[i].setHasDiamond(levelDiamond);
		buttons[i].setCoins(levelCoins);
		buttons[i].setTotalCoins(levelTotalCoins);

		// The first level without coins is the next one to play; later ones stay locked
		if (levelCoins == 0) {
			if (!newSet) {
				buttons[i].setNew();
				newSet = true;
				currentLevel = i+1;
			} else {
				buttons[i].setEnabled(false);
			}
		}
	}

	@Override
	public void handleInput() {

	}

	@Override
	public void update(float dt) {
		handleClicks();
	}

	private void handleClicks() {
		// Handle inputs for Levels
		Vector3 vec = new Vector3();
		vec.set(InputReader.x, InputReader.y, 0);
		// Level buttons live in the scrolling camera's space, so this touch is unprojected with
		// cam, while the fixed buttons below use hudcam.
		cam.unproject(vec);

		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i].isClicked((int) vec.x, (int) vec.y)
					&& buttons[i].isEnabled()) {
				if (InputReader.isTouchUp) {
					AssetLoader.playSound(AssetLoader.selectAudio);
					InputReader.x = 0;
					InputReader.y = 0;
					Play.map = map;
					Play.level = buttons[i].getId();

					Store.map = map;
					Store.level = i+1;

					gsm.setState(5);
				}
			}
		}

		// Handle inputs
		Vector3 vecHud = new Vector3();
		vecHud.set(InputReader.x, InputReader.y, 0);
		hudcam.unproject(vecHud);

		if (goBack.isClicked((int) vecHud.x, (int) vecHud.y)) {
			if (InputReader.isTouchUp) {
				gsm.setState(3);
			}
		}

		if (left.isClicked((int) vecHud.x, (int) vecHud.y)) {
			if (InputReader.isTouchUp) {
				// Clearing input consumes the release so one tap moves at most one page; the page
				// stays within 1..numberPages and the sound plays only when it changes.
				InputReader.clearValues();
				if (page > 1) {
					AssetLoader.playSound(AssetLoader.selectAudio);
					page--;
					gotoPage();
				}
			} else {
				left.setPressed(true);
			}
			checkButtonVisible();
		} else {
			left.setPressed(false);
		}

		if (right.isClicked((int) vecHud.x, (int) vecHud.y)) {
			if (InputReader.isTouchUp) {
				InputReader.clearValues();
				if (page < numberPages) {
					AssetLoader.playSound(AssetLoader.selectAudio);
					page++;
					gotoPage();
				}
			} else {
				right.setPressed(true);
			}
			checkButtonVisible();
		} else {
			right.setPressed(false);
		}
	}

	private void gotoPage() {
		// Places the camera centre 480 left of the page's right edge, so page 2 gives x = 2 *
		// pageWidth - 480.
		cam.position.x = ((page * pageWidth) - 480);
		cam.update();
	}

	private void checkButtonVisible() {
		if (page == 1) {
			left.setVisible(false);
		} else {
			left.setVisible(true);
		}
		if (page == numberPages) {
			right.setVisible(false);
		} else {
			right.setVisible(true);
		}
	}

	@Override
	public void render() {
		// Repositioned every frame so the camera always matches the current page before the level
		// buttons are drawn.
		gotoPage();
		Gdx.gl.glClearColor(28f / 255f, 17f / 255f, 54f / 255f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		sb.setProjectionMatrix(hudcam.combined);
		sb.begin();
		// Background
		sb.draw(AssetLoader.backgroundBlur, 0, 0);

		// Back
		goBack.draw(sb);

		// Scroll
		left.draw(sb);
		right.draw(sb);

		sb.draw(AssetLoader.title, 0, Adventures.gameHeight - 106, AssetLoader.title.getRegionWidth() * 0.44f,
				AssetLoader.title.getRegionHeight() * 0.44f);

		sb.end();

		// Draw level buttons with the scrolling camera
		sb.setProjectionMatrix(cam.combined);
		sb.begin();
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].draw(sb);
		}
		sb.end();
	}

	@Override
	public void dispose() {

	}
}
