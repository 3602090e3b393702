/*
 * Loads the game's fonts, background art, sprite sheets, enemy and hero animations, sound effects
 * and music into public static fields that the rest of the game reads directly. load() opens each
 * texture, cuts TextureRegions out of it by pixel rectangle, and groups frame regions into
 * Animations with a per-frame time and a play mode. makeBlocks() separately picks one of two
 * tileset sheets at random and recuts the terrain tiles, releasing the sheet it replaces.
 * playSound and playMusic gate playback on the Vars.soundOn and Vars.musicOn flags, and dispose
 * releases everything. load must run once the libGDX context exists and before any field is read,
 * makeBlocks before the block tiles are drawn, and dispose last.
 */
package com.ixnovik.Handlers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.Random;

/**
 * Every member is static, so the whole process shares one copy of each asset and callers reach
 * fields as AssetLoader.name without holding an instance.
 */
public class AssetLoader {

	/**
	 * Private sheets are kept only so dispose() can release them; callers use the regions and
	 * animations cut from these textures, never the textures themselves.
	 */
	private static Texture textureHero1;
	private static Texture texturePenguin;
	private static Texture textureSnowman;

	/**
	 * Each animation stays null until load() runs. A caller asks it for the frame at an elapsed
	 * time, and the play mode set in load decides whether that time wraps around (LOOP) or holds
	 * on the last frame (NORMAL).
	 */
	public static Animation<TextureRegion> hero1Running;
	public static Animation<TextureRegion> hero1Jumping;
	public static Animation<TextureRegion> hero1Dying;
	public static Animation<TextureRegion> hero2Running;
	public static Animation<TextureRegion> hero2Jumping;
	public static Animation<TextureRegion> hero2Dying;
	public static Animation<TextureRegion> penguinWalk;
	public static Animation<TextureRegion> penguinDead;
	public static Animation<TextureRegion> snowmanIdle;
	public static Animation<TextureRegion> snowmanDead;
	public static Animation<TextureRegion> snowmanThrow;
	public static Animation<TextureRegion> snowBall;
	
	private static Texture textureHero2;
	private static Texture textureBigfoot;
	private static Texture texture;
	/**
	 * heart, key and magnet are cut from the shared sheet held in the private field texture, like
	 * most of the UI regions below.
	 */
	public static TextureRegion heart;
	public static TextureRegion key;
	public static TextureRegion magnet;

	private static Texture textureTrees;
	public static TextureRegion artTree1;
	public static TextureRegion artTree2;

	private static Texture textureArt1;
	public static TextureRegion artSign1;
	public static TextureRegion artSign2;
	public static TextureRegion artSign3;
	public static TextureRegion artSign4;
	public static TextureRegion artFence1;
	public static TextureRegion artFence2;
	public static TextureRegion artFence3;
	public static TextureRegion spike;

	public static TextureRegion diamond;
	public static TextureRegion heartIcon;
	public static TextureRegion moneyIcon;
	public static TextureRegion diamondIcon;
	public static TextureRegion diamondIconShadow;
	public static TextureRegion magnetIcon;

	public static TextureRegion playButton;
	public static TextureRegion playButtonMain;
	public static TextureRegion title;
	public static TextureRegion menuButton;
	public static TextureRegion goHomeButton;
	public static TextureRegion replayButton;
	public static TextureRegion levelSelButton;
	public static TextureRegion nextButton;
	public static TextureRegion prevButton;
	public static TextureRegion playCircle;

	public static TextureRegion newRecord;
	public static TextureRegion recordHolder;

	public static TextureRegion runnerHurt;
	public static TextureRegion hero2Hurt;

	private static Texture bg;
	private static Texture bgBlur;
	public static TextureRegion background;
	public static TextureRegion backgroundBlur;

	public static TextureRegion starIcon;
	public static TextureRegion failWindow;
	public static TextureRegion pausedWindow;
	public static TextureRegion pauseButton;
	public static TextureRegion retryButton;
	public static TextureRegion resumeButton;
	public static TextureRegion restartButton;

	public static TextureRegion playerHolder;
	public static TextureRegion scoreWindow;
	public static TextureRegion gameoverWindow;
	public static TextureRegion perfectScore;
	public static TextureRegion heartHolder2;
	public static TextureRegion heartHolder3;
	public static TextureRegion valueHolder;

	public static TextureRegion intro;

	/**
	 * Assigned only by makeBlocks, not by load, so it is null until makeBlocks first runs; each
	 * later call releases it and assigns a new sheet.
	 */
	private static Texture textureBlock;
	/**
	 * The eight block regions are reassigned on every makeBlocks call, and a region kept from an
	 * earlier call points at a released texture, so read these fields fresh instead of caching
	 * them.
	 */
	public static TextureRegion blockRight;
	public static TextureRegion blockLeft;
	public static TextureRegion blockNormal;
	public static TextureRegion blockLCorner;
	public static TextureRegion blockRCorner;
	public static TextureRegion blockLLast;
	public static TextureRegion blockRLast;
	public static TextureRegion blockTop;

	private static Texture textureIntro;

	/**
	 * Each font is read from a .fnt description, which names the image page holding its glyphs;
	 * load switches that page to linear filtering.
	 */
	public static BitmapFont fontYellow, fontBlue, fontWhite, fontGreen;

	public static Animation<TextureRegion> bigfootWalk;
	public static Animation<TextureRegion> bigfootDead;
	public static Animation<TextureRegion> bigfootAttack;
	
	//audio
	public static Sound jumpAudio;
	/**
	 * Sound clips are played through playSound so the Vars.soundOn flag is respected.
	 */
	public static Sound failAudio;
	public static Sound coinAudio;
	public static Sound coinsAudio;
	public static Sound jumpzombieAudio;
	public static Sound hurtAudio;
	public static Sound powerupAudio;
	public static Sound selectAudio;
	public static Sound finishAudio;
	public static Sound diamondAudio;
	public static Sound errorAudio;
	
	/**
	 * The two Music tracks are streamed rather than held in memory; load creates them without
	 * starting them, and playMusic sets them looping.
	 */
	public static Music songPlay;
	public static Music songMenu;

	public static TextureRegion fbButton;
	public static TextureRegion rateButton;
	public static TextureRegion soundOffButton;
	public static TextureRegion soundOnButton;
	public static TextureRegion musicOffButton;
	public static TextureRegion musicOnButton;
	
	public static TextureRegion adGame1Button;
	public static TextureRegion adGame2Button;

	public static TextureRegion moneyBlock;
	public static TextureRegion moneyBlockOff;
	public static TextureRegion crystalBlock;
	public static TextureRegion removeAdsBaloon;

	public static TextureRegion levelButton;
	public static TextureRegion levelButtonBlue;
	/**
	 * coinAnimation and crystalAnimation come from the shared UI sheet; crystalAnimation's first
	 * frame is the crystalBlock region itself.
	 */
	public static Animation<TextureRegion> coinAnimation;
	public static Animation<TextureRegion> crystalAnimation;
	public static TextureRegion lock;
	
	public static TextureRegion moreCoinsButton;
	public static TextureRegion removeAdsButton;
	public static TextureRegion storeButton;
	public static TextureRegion storeHolder;
	public static TextureRegion buyButton;
	public static TextureRegion purchasedButton;

	public static TextureRegion world1Button;
	public static TextureRegion endlessButton;
	public static TextureRegion moreGamesButton;

	/**
	 * Builds every asset except the block tiles, in a fixed order: fonts, full-screen images, map
	 * art, heroes, the shared UI sheet, enemies, then audio. A missing file makes the libGDX
	 * constructor throw and stops load at that point, leaving every later field null.
	 */
	public static void load(){


		fontYellow = new BitmapFont(Gdx.files.internal("data/myFontYellow.fnt"));
		// Linear filtering blends neighbouring texels when text is scaled; without it the page
		// keeps libGDX's default nearest filtering and scaled glyphs look blocky.
		fontYellow.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		fontBlue = new BitmapFont(Gdx.files.internal("data/myFontBlue.fnt"));
		fontBlue.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		fontWhite = new BitmapFont(Gdx.files.internal("data/myFontWhite.fnt"));
		fontWhite.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		fontGreen = new BitmapFont(Gdx.files.internal("data/myFontGreen.fnt"));
		fontGreen.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		bg = new Texture(Gdx.files.internal("data/BG.png"));
		// The region spans the whole image, from (0,0) to its own width and height, so the
		// background can be passed anywhere a TextureRegion is expected.
		background = new TextureRegion(bg, 0, 0, bg.getWidth(), bg.getHeight());

		bgBlur = new Texture(Gdx.files.internal("data/BG_Blur.png"));
		backgroundBlur = new TextureRegion(bgBlur, 0, 0, bgBlur.getWidth(), bgBlur.getHeight());

		textureIntro = new Texture(Gdx.files.internal("data/Intro.png"));
		intro = new TextureRegion(textureIntro, 0, 0, textureIntro.getWidth(), textureIntro.getHeight());

		// No filter is set on this sheet or on the trees sheet, so these two keep the default
		// filtering. The signs and fences sit on a 64-pixel grid: fences in row 0 and signs in row
		// 1 (y=64), at columns 0, 1 and 2.
		textureArt1 = new Texture(Gdx.files.internal("data/maps/Tileset3.png"));
		artSign1 = new TextureRegion(textureArt1, 0, 64, 64, 64);
		artSign2 = new TextureRegion(textureArt1, 64, 64, 64, 64);
		artSign3 = new TextureRegion(textureArt1, 128, 64, 64, 64);
		artSign4 = new TextureRegion(textureArt1, 0, 195, 64, 64);
		artFence1 = new TextureRegion(textureArt1, 0, 0, 64, 64);
		artFence2 = new TextureRegion(textureArt1, 64, 0, 64, 64);
		artFence3 = new TextureRegion(textureArt1, 128, 0, 64, 64);
		// The spike is 64 wide but only 46 tall, starting at y=18, so its bottom edge (18+46=64)
		// lines up with the end of grid row 0.
		spike = new TextureRegion(textureArt1, 256, 18, 64, 46);

		textureTrees = new Texture(Gdx.files.internal("data/maps/trees.png"));
		artTree1 = new TextureRegion(textureTrees, 0, 0, 252, 320);
		// artTree2 starts at x=278, 26 pixels past artTree1's right edge at 252, and is 16 pixels
		// wider (268 against 252).
		artTree2 = new TextureRegion(textureTrees, 278, 0, 268, 320);

		//hero
		textureHero1 = new Texture(Gdx.files.internal("data/hero1.png"));
		// Linear filtering on a character sheet keeps the frames smooth when they are drawn at a
		// size other than their 169x140 pixels.
		textureHero1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		// The run strip is the row at y=10 with 169x140 cells. From the third frame on, x advances
		// by 168 per frame, so frame 12 starts at 1848 and ends at 2017.
		TextureRegion hero1RunFrame1 = new TextureRegion(textureHero1, 0, 10, 169, 140);
		TextureRegion hero1RunFrame2 = new TextureRegion(textureHero1, 169, 10, 169, 140);
		TextureRegion hero1RunFrame3 = new TextureRegion(textureHero1, 336, 10, 169, 140);
		TextureRegion hero1RunFrame4 = new TextureRegion(textureHero1, 504, 10, 169, 140);
		TextureRegion hero1RunFrame5 = new TextureRegion(textureHero1, 672, 10, 169, 140);
		TextureRegion hero1RunFrame6 = new TextureRegion(textureHero1, 840, 10, 169, 140);
		TextureRegion hero1RunFrame7 = new TextureRegion(textureHero1, 1008, 10, 169, 140);
		TextureRegion hero1RunFrame8 = new TextureRegion(textureHero1, 1176, 10, 169, 140);
		TextureRegion hero1RunFrame9 = new TextureRegion(textureHero1, 1344, 10, 169, 140);
		TextureRegion hero1RunFrame10 = new TextureRegion(textureHero1, 1512, 10, 169, 140);
		TextureRegion hero1RunFrame11 = new TextureRegion(textureHero1, 1680, 10, 169, 140);
		TextureRegion hero1RunFrame12 = new TextureRegion(textureHero1, 1848, 10, 169, 140);

		// Array order is playback order, so reordering this list changes the animation.
		TextureRegion[] hero1RunFrames = { hero1RunFrame1, hero1RunFrame2, hero1RunFrame3, hero1RunFrame4, hero1RunFrame5, hero1RunFrame6, hero1RunFrame7, hero1RunFrame8, hero1RunFrame9, hero1RunFrame10, hero1RunFrame11, hero1RunFrame12 };
		// 12 frames at 0.05 s each give one 0.6 s running cycle, which LOOP repeats for as long as
		// the elapsed time grows.
		hero1Running = new Animation<TextureRegion>(0.05f, hero1RunFrames);
		hero1Running.setPlayMode(Animation.PlayMode.LOOP);


		// The jump row is at y=162 and uses the same cell size and x offsets as the first seven
		// run frames.
		TextureRegion hero1JumpFrame1 = new TextureRegion(textureHero1, 0, 162, 169, 140);
		TextureRegion hero1JumpFrame2 = new TextureRegion(textureHero1, 169, 162, 169, 140);
		TextureRegion hero1JumpFrame3 = new TextureRegion(textureHero1, 336, 162, 169, 140);
		TextureRegion hero1JumpFrame4 = new TextureRegion(textureHero1, 504, 162, 169, 140);
		TextureRegion hero1JumpFrame5 = new TextureRegion(textureHero1, 672, 162, 169, 140);
		TextureRegion hero1JumpFrame6 = new TextureRegion(textureHero1, 840, 162, 169, 140);
		TextureRegion hero1JumpFrame7 = new TextureRegion(textureHero1, 1008, 162, 169, 140);

		TextureRegion[] hero1JumpFrames = { hero1JumpFrame1, hero1JumpFrame2, hero1JumpFrame3, hero1JumpFrame4, hero1JumpFrame5, hero1JumpFrame6, hero1JumpFrame7 };
		// 7 frames at 0.06 s last 0.42 s. NORMAL then holds the last pose, so a longer jump keeps
		// showing frame 7 until the caller resets its elapsed time.
		hero1Jumping = new Animation<TextureRegion>(0.06f, hero1JumpFrames);
		hero1Jumping.setPlayMode(Animation.PlayMode.NORMAL);


		// The dying row is at y=316, with five frames at the same x offsets as the run strip.
		TextureRegion hero1DyingFrame1 = new TextureRegion(textureHero1, 0, 316, 169, 140);
		TextureRegion hero1DyingFrame2 = new TextureRegion(textureHero1, 169, 316, 169, 140);
		TextureRegion hero1DyingFrame3 = new TextureRegion(textureHero1, 336, 316, 169, 140);
		TextureRegion hero1DyingFrame4 = new TextureRegion(textureHero1, 504, 316, 169, 140);
		TextureRegion hero1DyingFrame5 = new TextureRegion(textureHero1, 672, 316, 169, 140);

		TextureRegion[] hero1DyingFrames = { hero1DyingFrame1, hero1DyingFrame2, hero1DyingFrame3, hero1DyingFrame4, hero1DyingFrame5 };
		// At 0.25 s per frame the death plays much slower than the other hero animations: 5 x 0.25
		// = 1.25 s, ending held on the last frame.
		hero1Dying = new Animation<TextureRegion>(0.25f, hero1DyingFrames);
		hero1Dying.setPlayMode(Animation.PlayMode.NORMAL);

		// The hurt pose is one still frame from the row at y=461, not an animation, so it is drawn
		// as is without any elapsed time.
		runnerHurt = new TextureRegion(textureHero1, 0, 461, 169, 140);

		//hero2
		textureHero2 = new Texture(Gdx.files.internal("data/hero2.png"));
		textureHero2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		// Hero 2 cells are 164x140, but the x offsets don't follow one stride (163 between the
		// early frames, 172 from 1145 to 1317). Each offset is given on its own and can't be
		// computed from the frame index.
		TextureRegion hero2RunFrame1 = new TextureRegion(textureHero2,  3, 10, 164, 140);
		TextureRegion hero2RunFrame2 = new TextureRegion(textureHero2,  166, 10, 164, 140);
		TextureRegion hero2RunFrame3 = new TextureRegion(textureHero2,  329, 10, 164, 140);
		TextureRegion hero2RunFrame4 = new TextureRegion(textureHero2,  492, 10, 164, 140);
		TextureRegion hero2RunFrame5 = new TextureRegion(textureHero2,  655, 10, 164, 140);
		TextureRegion hero2RunFrame6 = new TextureRegion(textureHero2,  818, 10, 164, 140);
		TextureRegion hero2RunFrame7 = new TextureRegion(textureHero2,  982, 10, 164, 140);
		TextureRegion hero2RunFrame8 = new TextureRegion(textureHero2,  1145, 10, 164, 140);
		TextureRegion hero2RunFrame9 = new TextureRegion(textureHero2,  1317, 10, 164, 140);
		TextureRegion hero2RunFrame10 = new TextureRegion(textureHero2, 1481, 10, 164, 140);
		TextureRegion hero2RunFrame11 = new TextureRegion(textureHero2, 1644, 10, 164, 140);
		TextureRegion hero2RunFrame12 = new TextureRegion(textureHero2, 1807, 10, 164, 140);

		TextureRegion[] hero2RunFrames = { hero2RunFrame1, hero2RunFrame2, hero2RunFrame3, hero2RunFrame4, hero2RunFrame5, hero2RunFrame6, hero2RunFrame7, hero2RunFrame8, hero2RunFrame9,
				hero2RunFrame10, hero2RunFrame11, hero2RunFrame12 };
		// This uses the same 0.05 s per frame and 12 frames as hero1Running, so both heroes cycle
		// in 0.6 s.
		hero2Running = new Animation<TextureRegion>(0.05f, hero2RunFrames);
		hero2Running.setPlayMode(Animation.PlayMode.LOOP);

		// Hero 2's jump and dying rows use cells 143 tall instead of 140, at rows y=162 and y=307.
		// Both have six frames, so the jump lasts 6 x 0.06 = 0.36 s.
		TextureRegion hero2JumpFrame1 = new TextureRegion(textureHero2, 0,    162, 164, 143);
		TextureRegion hero2JumpFrame2 = new TextureRegion(textureHero2, 163,  162, 164, 143);
		TextureRegion hero2JumpFrame3 = new TextureRegion(textureHero2, 326,  162, 164, 143);
		TextureRegion hero2JumpFrame4 = new TextureRegion(textureHero2, 489,  162, 164, 143);
		TextureRegion hero2JumpFrame5 = new TextureRegion(textureHero2, 652,  162, 164, 143);
		TextureRegion hero2JumpFrame6 = new TextureRegion(textureHero2, 815,  162, 164, 143);

		TextureRegion[] hero2JumpFrames = { hero2JumpFrame1, hero2JumpFrame2, hero2JumpFrame3, hero2JumpFrame4, hero2JumpFrame5, hero2JumpFrame6 };
		hero2Jumping = new Animation<TextureRegion>(0.06f, hero2JumpFrames);
		hero2Jumping.setPlayMode(Animation.PlayMode.NORMAL);

		TextureRegion hero2DyingFrame1 = new TextureRegion(textureHero2, 0,   307, 164, 143);
		TextureRegion hero2DyingFrame2 = new TextureRegion(textureHero2, 163, 307, 164, 143);
		TextureRegion hero2DyingFrame3 = new TextureRegion(textureHero2, 326, 307, 164, 143);
		TextureRegion hero2DyingFrame4 = new TextureRegion(textureHero2, 489, 307, 164, 143);
		TextureRegion hero2DyingFrame5 = new TextureRegion(textureHero2, 652, 307, 164, 143);
		TextureRegion hero2DyingFrame6 = new TextureRegion(textureHero2, 815, 307, 164, 143);

		TextureRegion[] hero2DyingFrames = { hero2DyingFrame1, hero2DyingFrame2, hero2DyingFrame3, hero2DyingFrame4, hero2DyingFrame5, hero2DyingFrame6 };
		// 6 frames at 0.25 s give a 1.5 s death, held on its last frame.
		hero2Dying = new Animation<TextureRegion>(0.25f, hero2DyingFrames);
		hero2Dying.setPlayMode(Animation.PlayMode.NORMAL);

		// A single still hurt frame from the row at y=443, in the 164x143 cell size of the rows
		// above it.
		hero2Hurt = new TextureRegion(textureHero2, 0, 443, 164, 143);


		//extras
		texture = new Texture(Gdx.files.internal("data/texture.png"));
		// Every region from here up to the snowman section comes from this one shared sheet, so
		// all of them get its linear filtering and are released by a single dispose call.
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		// The coin frames are 46x46 cells along y=3. Their x offsets (5, 53, 94, 140) are
		// irregular and must match the sheet exactly.
		TextureRegion coinFrame0 = new TextureRegion(texture, 5 , 3, 46, 46);
		TextureRegion coinFrame1 = new TextureRegion(texture, 53 ,3, 46, 46);
		TextureRegion coinFrame2 = new TextureRegion(texture, 94 ,3, 46, 46);
		TextureRegion coinFrame3 = new TextureRegion(texture, 140,3, 46, 46);

		TextureRegion[] coinFrames = { coinFrame0, coinFrame1, coinFrame2, coinFrame3 };
		// 4 frames at 0.09 s make a 0.36 s spin that LOOP repeats.
		coinAnimation = new Animation<TextureRegion>(0.09f, coinFrames);
		coinAnimation.setPlayMode(Animation.PlayMode.LOOP);

		heart = new TextureRegion(texture, 	0, 		58, 82, 82);
		magnet = new TextureRegion(texture, 80,		54, 72, 78);
		diamond = new TextureRegion(texture, 153, 68, 78, 60);
		key = new TextureRegion(texture, 249,		71, 89, 45);
		// moneyBlock and moneyBlockOff are the same 82x105 size and sit next to each other (x=0
		// and x=82), so either can be drawn in the same place.
		moneyBlock = new TextureRegion(texture, 	0, 	149, 82, 105);
		moneyBlockOff = new TextureRegion(texture, 	82,	149, 82, 105);

		heartHolder2 = new TextureRegion(texture, 159, 	218, 125, 54);		
		heartHolder3 = new TextureRegion(texture, 159, 	162, 162, 54);		
		heartIcon = new TextureRegion(texture, 			198,  10,  46, 40);		
		valueHolder = new TextureRegion(texture, 		159, 274, 151, 54);

		moneyIcon = new TextureRegion(texture, 		250,  0,  45, 62);		
		diamondIcon = new TextureRegion(texture, 	298,  5,  53, 53);		
		diamondIconShadow = new TextureRegion(texture, 479,  5,  53, 53);
		magnetIcon = new TextureRegion(texture, 351,  4, 56, 56);


		// The four window buttons share a 181x85 size and form a 2x2 grid: x is 8 or 195, and y is
		// 641 or 726.
		failWindow = new TextureRegion(texture, 0, 			334, 388, 307);
		pausedWindow = new TextureRegion(texture, 390, 	332, 276, 464);		
		retryButton = new TextureRegion(texture, 8, 641 , 181, 85);
		menuButton = new TextureRegion(texture, 195, 641 , 181, 85);
		resumeButton = new TextureRegion(texture, 8, 726, 181, 85);
		restartButton = new TextureRegion(texture, 195, 726 , 181, 85);
		pauseButton = new TextureRegion(texture, 322, 160, 54, 54);

		// The two result windows are both 450x464 and side by side at x=668 and x=1122, so they
		// can be swapped at the same screen spot.
		scoreWindow = new TextureRegion(texture, 	668, 328, 450, 464);		
		gameoverWindow = new TextureRegion(texture, 1122, 328, 450, 464);		
		// The round navigation buttons are 130x130 cells on the row at y=191. nextButton lies at a
		// lower x than prevButton on the sheet.
		replayButton = new TextureRegion(texture, 	378, 	191, 130, 130);
		levelSelButton = new TextureRegion(texture, 	520, 	191, 130, 130);
		prevButton = new TextureRegion(texture, 	983, 	191, 130, 130);
		nextButton = new TextureRegion(texture, 	662, 	191, 130, 130);
		starIcon = new TextureRegion(texture, 		411, 0, 64, 64);
		perfectScore = new TextureRegion(texture, 349,  70, 120, 66);

		playerHolder = new TextureRegion(texture, 	391, 	799, 555, 447);
		playButton = new TextureRegion(texture, 0, 	1000,  276, 127);	
		playButtonMain = new TextureRegion(texture, 668, 1252,  354, 160);
		title = new TextureRegion(texture, 			0, 	1246,  664, 254);
		adGame1Button = new TextureRegion(texture, 		297, 995,  92, 102);
		adGame2Button = new TextureRegion(texture, 		297, 1102,  92, 102);		

		// Each on/off pair has the same 84x86 size, with the off image to the left of the on
		// image, so a toggle can draw either region in the same rectangle.
		musicOnButton = new TextureRegion(texture, 	646,  89, 84, 86);
		musicOffButton = new TextureRegion(texture, 553,  89, 84, 86);
		soundOnButton = new TextureRegion(texture, 	832,  89, 84, 86);
		soundOffButton = new TextureRegion(texture, 740,  89, 84, 86);
		rateButton = new TextureRegion(texture, 		920,  90, 94, 96);
		fbButton = new TextureRegion(texture, 		928,  5, 77, 77);

		// The plain and blue level buttons are both 172x168 and side by side on the row at y=821.
		levelButton = new TextureRegion(texture, 6, 	821, 172, 168);
		levelButtonBlue = new TextureRegion(texture, 188, 	821, 172, 168);
		goHomeButton = new TextureRegion(texture, 796, 		227, 90,  92);
		lock = new TextureRegion(texture, 		476, 		67,  64,  74);
		playCircle = new TextureRegion(texture, 891, 		229,  90, 90);
		// This region is also the first frame of crystalAnimation below, so the still block and
		// the animation's opening frame look identical.
		crystalBlock = new TextureRegion(texture, 		554, 	0,  69, 69);

		moreCoinsButton = new TextureRegion(texture, 	0, 		1132, 248,  117);	
		removeAdsButton = new TextureRegion(texture, 1020, 		91, 92,  94);
		removeAdsBaloon = new TextureRegion(texture, 1122, 		86, 212,  98);
		storeButton = new TextureRegion(texture, 832, 			0, 84,  88);
		storeHolder = new TextureRegion(texture, 953, 			804, 412,  342);	
		buyButton = new TextureRegion(texture, 957, 			1149, 168,  78);	
		purchasedButton = new TextureRegion(texture, 1128, 		1149, 168,  78);	
		
		// The two mode buttons are both 274x248, placed next to each other on the row at y=1246.
		world1Button =  new TextureRegion(texture, 1031, 1246, 274,  248);
		endlessButton =  new TextureRegion(texture, 1308, 1246, 274,  248);
		
		newRecord = new TextureRegion(texture, 			0, 256, 150,  74);
		recordHolder = new TextureRegion(texture, 	1115, 189, 350,  140);
		
		moreGamesButton = new TextureRegion(texture, 1387, 810, 138,  144);
		
		// The remaining crystal frames continue along y=0 to the right of crystalBlock (x=554,
		// then 630, then 705), all 69x69.
		TextureRegion crystalFrame1 = new TextureRegion(texture, 630, 0, 69, 69);
		TextureRegion crystalFrame2 = new TextureRegion(texture, 705, 0, 69, 69);
		// crystalBlock itself is reused as frame 0, so the static field and the animation share
		// one region object; flipping or resizing it would change both.
		TextureRegion[] crystalFrames = { crystalBlock, crystalFrame1, crystalFrame2 };
		// 3 frames at 0.05 s last 0.15 s, and NORMAL leaves the animation on crystalFrame2
		// afterwards.
		crystalAnimation = new Animation<TextureRegion>(0.05f, crystalFrames);
		crystalAnimation.setPlayMode(Animation.PlayMode.NORMAL);
		
		
		//snowman enemy
		textureSnowman = new Texture(Gdx.files.internal("data/snowman.png"));
		// The snowman sheet also holds the snowball frames, so releasing it in dispose removes
		// both the enemy and its projectile.
		textureSnowman.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		// The idle row is at y=11 with 246x234 cells, and x advances by about 246 to 248 per
		// frame.
		TextureRegion snowmanIdleFrame1 = new TextureRegion(textureSnowman, 	0, 	11, 246, 234);
		TextureRegion snowmanIdleFrame2 = new TextureRegion(textureSnowman, 	246, 11, 246, 234);
		TextureRegion snowmanIdleFrame3 = new TextureRegion(textureSnowman, 	493, 11, 246, 234);
		TextureRegion snowmanIdleFrame4 = new TextureRegion(textureSnowman, 	741, 11, 246, 234);
		TextureRegion snowmanIdleFrame5 = new TextureRegion(textureSnowman, 	988, 11, 246, 234);
		TextureRegion snowmanIdleFrame6 = new TextureRegion(textureSnowman, 	1234, 11, 246, 234);

		// flip(true, false) mirrors a region horizontally. Because flip toggles, a second call on
		// the same region would undo it; each region here is new and flipped once. Every enemy and
		// snowball frame is mirrored, while no hero frame is.
		snowmanIdleFrame1.flip(true, false);
		snowmanIdleFrame2.flip(true, false);
		snowmanIdleFrame3.flip(true, false);
		snowmanIdleFrame4.flip(true, false);
		snowmanIdleFrame5.flip(true, false);
		snowmanIdleFrame6.flip(true, false);
		
		TextureRegion[] snowmanIdleFrames = { snowmanIdleFrame1, snowmanIdleFrame2, snowmanIdleFrame3, snowmanIdleFrame4, snowmanIdleFrame5, snowmanIdleFrame6 };
		// 6 frames at 0.05 s give a 0.3 s idle cycle that LOOP repeats.
		snowmanIdle = new Animation<TextureRegion>(0.05f, snowmanIdleFrames);
		snowmanIdle.setPlayMode(Animation.PlayMode.LOOP);
		
		
		// The death row is at y=734. It plays 5 x 0.05 = 0.25 s and then holds the last frame.
		TextureRegion snowmanDeadFrame1 = new TextureRegion(textureSnowman, 	0, 		734, 246, 234);
		TextureRegion snowmanDeadFrame2 = new TextureRegion(textureSnowman, 	246, 	734, 246, 234);
		TextureRegion snowmanDeadFrame3 = new TextureRegion(textureSnowman, 	493, 	734, 246, 234);
		TextureRegion snowmanDeadFrame4 = new TextureRegion(textureSnowman,		741, 	734, 246, 234);
		TextureRegion snowmanDeadFrame5 = new TextureRegion(textureSnowman, 	988,	734, 246, 234);

		snowmanDeadFrame1.flip(true, false);
		snowmanDeadFrame2.flip(true, false);
		snowmanDeadFrame3.flip(true, false);
		snowmanDeadFrame4.flip(true, false);
		snowmanDeadFrame5.flip(true, false);
		
		TextureRegion[] snowmanDeadFrames = { snowmanDeadFrame1, snowmanDeadFrame2, snowmanDeadFrame3, snowmanDeadFrame4, snowmanDeadFrame5 };
		snowmanDead = new Animation<TextureRegion>(0.05f, snowmanDeadFrames);
		snowmanDead.setPlayMode(Animation.PlayMode.NORMAL);
		
		
		// The throw runs across two rows: seven frames on y=262, then three more on y=495 starting
		// again at x=0.
		TextureRegion snowmanThrowFrame1 = new TextureRegion(textureSnowman, 	0, 		262, 246, 234);
		TextureRegion snowmanThrowFrame2 = new TextureRegion(textureSnowman, 	246, 	262, 246, 234);
		TextureRegion snowmanThrowFrame3 = new TextureRegion(textureSnowman, 	493, 	262, 246, 234);
		TextureRegion snowmanThrowFrame4 = new TextureRegion(textureSnowman,	741, 	262, 246, 234);
		TextureRegion snowmanThrowFrame5 = new TextureRegion(textureSnowman, 	988,	262, 246, 234);
		TextureRegion snowmanThrowFrame6 = new TextureRegion(textureSnowman, 	1234, 	262, 246, 234);
		TextureRegion snowmanThrowFrame7 = new TextureRegion(textureSnowman, 	1480, 	262, 246, 234);
		TextureRegion snowmanThrowFrame8 = new TextureRegion(textureSnowman, 	0,		495, 246, 234);
		TextureRegion snowmanThrowFrame9 = new TextureRegion(textureSnowman, 	246,	495, 246, 234);
		TextureRegion snowmanThrowFrame10 = new TextureRegion(textureSnowman, 	493,	495, 246, 234);

		snowmanThrowFrame1.flip(true, false);
		snowmanThrowFrame2.flip(true, false);
		snowmanThrowFrame3.flip(true, false);
		snowmanThrowFrame4.flip(true, false);
		snowmanThrowFrame5.flip(true, false);
		snowmanThrowFrame6.flip(true, false);
		snowmanThrowFrame7.flip(true, false);
		snowmanThrowFrame8.flip(true, false);
		snowmanThrowFrame9.flip(true, false);
		snowmanThrowFrame10.flip(true, false);
		
		TextureRegion[] snowmanThrowFrames = { snowmanThrowFrame1, snowmanThrowFrame2, snowmanThrowFrame3, snowmanThrowFrame4, snowmanThrowFrame5,
				snowmanThrowFrame6, snowmanThrowFrame7, snowmanThrowFrame8, snowmanThrowFrame9, snowmanThrowFrame10 };
		// 10 frames at 0.08 s make a 0.8 s throw. Under NORMAL it plays once, so replaying it
		// requires resetting the elapsed time the caller passes in.
		snowmanThrow = new Animation<TextureRegion>(0.08f, snowmanThrowFrames);
		snowmanThrow.setPlayMode(Animation.PlayMode.NORMAL);
		
		
		
		// The snowball frames are 82x86 cells along y=1007, near the bottom of the snowman sheet.
		TextureRegion snowballFrame1 = new TextureRegion(textureSnowman, 0, 	1007, 82, 86);
		TextureRegion snowballFrame2 = new TextureRegion(textureSnowman, 83, 	1007, 82, 86);
		TextureRegion snowballFrame3 = new TextureRegion(textureSnowman, 164, 	1007, 82, 86);
		TextureRegion snowballFrame4 = new TextureRegion(textureSnowman, 248,	1007, 82, 86);
		TextureRegion snowballFrame5 = new TextureRegion(textureSnowman, 330,	1007, 82, 86);
		TextureRegion snowballFrame6 = new TextureRegion(textureSnowman, 414,	1007, 82, 86);
		TextureRegion snowballFrame7 = new TextureRegion(textureSnowman, 496,	1007, 82, 86);
		TextureRegion snowballFrame8 = new TextureRegion(textureSnowman, 578,	1007, 82, 86);


		snowballFrame1.flip(true, false);
		snowballFrame2.flip(true, false);
		snowballFrame3.flip(true, false);
		snowballFrame4.flip(true, false);
		snowballFrame5.flip(true, false);
		snowballFrame6.flip(true, false);
		snowballFrame7.flip(true, false);
		snowballFrame8.flip(true, false);
		
		TextureRegion[] snowballFrames = { snowballFrame1, snowballFrame2, snowballFrame3, snowballFrame4, snowballFrame5,
				snowballFrame6, snowballFrame7, snowballFrame8 };
		// 8 frames at 0.05 s give a 0.4 s spin, looped for as long as the snowball is drawn.
		snowBall = new Animation<TextureRegion>(0.05f, snowballFrames);
		snowBall.setPlayMode(Animation.PlayMode.LOOP);
		
		texturePenguin = new Texture(Gdx.files.internal("data/penguin.png"));
		texturePenguin.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		// The penguin walk uses 100x95 cells on the row at y=20, eleven frames about 100 pixels
		// apart.
		TextureRegion penguinWalkFrame1 = new TextureRegion(texturePenguin, 0, 	20, 100, 95);
		TextureRegion penguinWalkFrame2 = new TextureRegion(texturePenguin, 100, 	20, 100, 95);
		TextureRegion penguinWalkFrame3 = new TextureRegion(texturePenguin, 200, 	20, 100, 95);
		TextureRegion penguinWalkFrame4 = new TextureRegion(texturePenguin, 300, 20, 100, 95);
		TextureRegion penguinWalkFrame5 = new TextureRegion(texturePenguin, 401, 20, 100, 95);
		TextureRegion penguinWalkFrame6 = new TextureRegion(texturePenguin, 502, 20, 100, 95);
		TextureRegion penguinWalkFrame7 = new TextureRegion(texturePenguin, 602, 20, 100, 95);
		TextureRegion penguinWalkFrame8 = new TextureRegion(texturePenguin, 702, 20, 100, 95);
		TextureRegion penguinWalkFrame9 = new TextureRegion(texturePenguin, 802, 20, 100, 95);
		TextureRegion penguinWalkFrame10 = new TextureRegion(texturePenguin, 902, 20, 100, 95);
		TextureRegion penguinWalkFrame11 = new TextureRegion(texturePenguin, 1002, 20, 100, 95);


		penguinWalkFrame1.flip(true, false);
		penguinWalkFrame2.flip(true, false);
		penguinWalkFrame3.flip(true, false);
		penguinWalkFrame4.flip(true, false);
		penguinWalkFrame5.flip(true, false);
		penguinWalkFrame6.flip(true, false);
		penguinWalkFrame7.flip(true, false);
		penguinWalkFrame8.flip(true, false);
		penguinWalkFrame9.flip(true, false);
		penguinWalkFrame10.flip(true, false);
		penguinWalkFrame11.flip(true, false);

		TextureRegion[] penguinWalkFrames = { penguinWalkFrame1, penguinWalkFrame2, penguinWalkFrame3, penguinWalkFrame4, penguinWalkFrame5, penguinWalkFrame6, penguinWalkFrame7, penguinWalkFrame8, penguinWalkFrame9, penguinWalkFrame10, penguinWalkFrame11 };
		// 11 x 0.05 = 0.55 s per walking cycle, repeated by LOOP.
		penguinWalk = new Animation<TextureRegion>(0.05f, penguinWalkFrames);
		penguinWalk.setPlayMode(Animation.PlayMode.LOOP);



		// The death frames come from the row at y=133, at the same x offsets as the first four
		// walk frames.
		TextureRegion penguinDeadFrame1 = new TextureRegion(texturePenguin, 0, 	133, 100, 95);
		TextureRegion penguinDeadFrame2 = new TextureRegion(texturePenguin, 100, 	133, 100, 95);
		TextureRegion penguinDeadFrame3 = new TextureRegion(texturePenguin, 200, 	133, 100, 95);
		TextureRegion penguinDeadFrame4 = new TextureRegion(texturePenguin, 300, 133, 100, 95);


		penguinDeadFrame1.flip(true, false);
		penguinDeadFrame2.flip(true, false);
		penguinDeadFrame3.flip(true, false);
		penguinDeadFrame4.flip(true, false);


		TextureRegion[] penguinDeadFrames = { penguinDeadFrame1, penguinDeadFrame2, penguinDeadFrame3, penguinDeadFrame4 };
		// 4 frames at 0.06 s last 0.24 s, after which the last frame holds.
		penguinDead = new Animation<TextureRegion>(0.06f, penguinDeadFrames);
		penguinDead.setPlayMode(Animation.PlayMode.NORMAL);


		//bigfoot
		textureBigfoot = new Texture(Gdx.files.internal("data/bigfoot.png"));
		textureBigfoot.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		// The bigfoot walk uses 202x160 cells. Eight frames sit on y=30 and three more continue on
		// y=211. The x offsets advance by 199 or 198, less than the 202 width, so neighbouring
		// cells overlap on the sheet.
		TextureRegion bigfootWalkFrame1 = new TextureRegion(textureBigfoot, 1, 	30, 202, 160);
		TextureRegion bigfootWalkFrame2 = new TextureRegion(textureBigfoot, 200, 	30, 202, 160);
		TextureRegion bigfootWalkFrame3 = new TextureRegion(textureBigfoot, 399, 	30, 202, 160);
		TextureRegion bigfootWalkFrame4 = new TextureRegion(textureBigfoot, 598, 30, 202, 160);
		TextureRegion bigfootWalkFrame5 = new TextureRegion(textureBigfoot, 797, 30, 202, 160);
		TextureRegion bigfootWalkFrame6 = new TextureRegion(textureBigfoot, 996, 30, 202, 160);
		TextureRegion bigfootWalkFrame7 = new TextureRegion(textureBigfoot, 1194, 30, 202, 160);
		TextureRegion bigfootWalkFrame8 = new TextureRegion(textureBigfoot, 1393, 30, 202, 160);
		TextureRegion bigfootWalkFrame9 = new TextureRegion(textureBigfoot, 1, 211, 202, 160);
		TextureRegion bigfootWalkFrame10 = new TextureRegion(textureBigfoot, 200, 211, 202, 160);
		TextureRegion bigfootWalkFrame11 = new TextureRegion(textureBigfoot, 399, 211, 202, 160);

		bigfootWalkFrame1.flip(true, false);
		bigfootWalkFrame2.flip(true, false);
		bigfootWalkFrame3.flip(true, false);
		bigfootWalkFrame4.flip(true, false);
		bigfootWalkFrame5.flip(true, false);
		bigfootWalkFrame6.flip(true, false);
		bigfootWalkFrame7.flip(true, false);
		bigfootWalkFrame8.flip(true, false);
		bigfootWalkFrame9.flip(true, false);
		bigfootWalkFrame10.flip(true, false);
		bigfootWalkFrame11.flip(true, false);


		TextureRegion[] bigfootWalkFrames = { bigfootWalkFrame1, bigfootWalkFrame2, bigfootWalkFrame3, bigfootWalkFrame4, bigfootWalkFrame5, bigfootWalkFrame6, bigfootWalkFrame7, bigfootWalkFrame8, bigfootWalkFrame9, bigfootWalkFrame10, bigfootWalkFrame11 };
		// 11 frames at 0.05 s make a 0.55 s walk cycle, the same length as the penguin's.
		bigfootWalk = new Animation<TextureRegion>(0.05f, bigfootWalkFrames);
		bigfootWalk.setPlayMode(Animation.PlayMode.LOOP);


		// The death row is at y=569 and plays 5 x 0.05 = 0.25 s before holding its last frame.
		TextureRegion bigfootDeadFrame1 = new TextureRegion(textureBigfoot, 1, 	569, 202, 160);
		TextureRegion bigfootDeadFrame2 = new TextureRegion(textureBigfoot, 200, 	569, 202, 160);
		TextureRegion bigfootDeadFrame3 = new TextureRegion(textureBigfoot, 399, 	569, 202, 160);
		TextureRegion bigfootDeadFrame4 = new TextureRegion(textureBigfoot, 598, 569, 202, 160);
		TextureRegion bigfootDeadFrame5 = new TextureRegion(textureBigfoot, 797, 569, 202, 160);

		bigfootDeadFrame1.flip(true, false);
		bigfootDeadFrame2.flip(true, false);
		bigfootDeadFrame3.flip(true, false);
		bigfootDeadFrame4.flip(true, false);
		bigfootDeadFrame5.flip(true, false);


		TextureRegion[] bigfootDeadFrames = { bigfootDeadFrame1, bigfootDeadFrame2, bigfootDeadFrame3, bigfootDeadFrame4, bigfootDeadFrame5 };
		bigfootDead = new Animation<TextureRegion>(0.05f, bigfootDeadFrames);
		bigfootDead.setPlayMode(Animation.PlayMode.NORMAL);


		// The attack row is at y=388 with seven frames.
		TextureRegion bigfootAttackFrame1 = new TextureRegion(textureBigfoot, 1, 	388, 202, 160);
		TextureRegion bigfootAttackFrame2 = new TextureRegion(textureBigfoot, 200, 	388, 202, 160);
		TextureRegion bigfootAttackFrame3 = new TextureRegion(textureBigfoot, 399, 	388, 202, 160);
		TextureRegion bigfootAttackFrame4 = new TextureRegion(textureBigfoot, 598, 	388, 202, 160);
		TextureRegion bigfootAttackFrame5 = new TextureRegion(textureBigfoot, 797,	388, 202, 160);
		TextureRegion bigfootAttackFrame6 = new TextureRegion(textureBigfoot, 996, 	388, 202, 160);
		TextureRegion bigfootAttackFrame7 = new TextureRegion(textureBigfoot, 1194, 388, 202, 160);

		bigfootAttackFrame1.flip(true, false);
		bigfootAttackFrame2.flip(true, false);
		bigfootAttackFrame3.flip(true, false);
		bigfootAttackFrame4.flip(true, false);
		bigfootAttackFrame5.flip(true, false);
		bigfootAttackFrame6.flip(true, false);
		bigfootAttackFrame7.flip(true, false);


		TextureRegion[] bigfootAttackFrames = { bigfootAttackFrame1, bigfootAttackFrame2, bigfootAttackFrame3, bigfootAttackFrame4, bigfootAttackFrame5, 
				bigfootAttackFrame6, bigfootAttackFrame7 };
		// 7 x 0.07 = 0.49 s per swing. Unlike the snowman throw, this uses LOOP, so the attack
		// repeats for as long as the caller keeps drawing it.
		bigfootAttack = new Animation<TextureRegion>(0.07f, bigfootAttackFrames);
		bigfootAttack.setPlayMode(Animation.PlayMode.LOOP);


		//audio
		jumpAudio = Gdx.audio.newSound(Gdx.files.internal("data/audio/jump.wav"));
		// newSound loads each WAV clip fully into memory, which suits short effects that may be
		// triggered often or overlap.
		failAudio = Gdx.audio.newSound(Gdx.files.internal("data/audio/fail.wav"));
		coinAudio = Gdx.audio.newSound(Gdx.files.internal("data/audio/coin.wav"));
		coinsAudio = Gdx.audio.newSound(Gdx.files.internal("data/audio/coins.wav"));
		jumpzombieAudio = Gdx.audio.newSound(Gdx.files.internal("data/audio/jumpzombie.wav"));
		hurtAudio = Gdx.audio.newSound(Gdx.files.internal("data/audio/hurt.wav"));
		powerupAudio = Gdx.audio.newSound(Gdx.files.internal("data/audio/powerup.wav"));
		selectAudio = Gdx.audio.newSound(Gdx.files.internal("data/audio/select.wav"));
		finishAudio = Gdx.audio.newSound(Gdx.files.internal("data/audio/finish.wav"));
		diamondAudio = Gdx.audio.newSound(Gdx.files.internal("data/audio/diamond.wav"));
		errorAudio = Gdx.audio.newSound(Gdx.files.internal("data/audio/error.wav"));
		
		// newMusic streams the MP3 from disk as it plays; neither track is started here.
		songPlay	 = Gdx.audio.newMusic(Gdx.files.internal("data/audio/journey.mp3"));
		songMenu	 = Gdx.audio.newMusic(Gdx.files.internal("data/audio/jollybot.mp3"));

	}

	//block
	public static void makeBlocks(){
		// Picks one of the two tileset sheets with even odds and recuts the eight block tiles from
		// it. The same rectangles are used for either sheet, so both must share one tile layout.
		Random k = new Random();
		// nextInt(2) returns 0 or 1. A result of 1 selects Tileset1, and 0 selects Tileset2.
		int i = k.nextInt(2);

		// The previous run's sheet is released before the next one is loaded.
		if(textureBlock != null) textureBlock.dispose();
		if(i==1){
			textureBlock = new Texture(Gdx.files.internal("data/maps/Tileset1.png"));
		}else{
			textureBlock = new Texture(Gdx.files.internal("data/maps/Tileset2.png"));
		}



		// The tiles are 64x64 on a grid. blockLeft is at column 5, row 2 (320/64, 128/64);
		// blockNormal sits directly above it in row 1, and blockTop above that in row 0.
		blockLeft = new TextureRegion(textureBlock, 320, 128, 64, 64);
		blockRight = new TextureRegion(textureBlock, 384, 128, 64, 64);
		blockNormal = new TextureRegion(textureBlock, 320, 64, 64, 64);
		blockTop = new TextureRegion(textureBlock, 320, 0, 64, 64);

		// The corner and end pieces all sit on row 0, at columns 4, 6, 7 and 8 (x = 256, 384, 448,
		// 512).
		blockLCorner = new TextureRegion(textureBlock, 256, 0, 64, 64);
		blockRCorner = new TextureRegion(textureBlock, 384, 0, 64, 64);
		blockLLast = new TextureRegion(textureBlock, 	448, 0, 64, 64);
		blockRLast = new TextureRegion(textureBlock, 512, 0, 64, 64);

	}


	/**
	 * Plays the clip only when Vars.soundOn is true; otherwise the call does nothing. The instance
	 * id returned by play is not kept, so a caller can't stop or adjust this particular playback
	 * later.
	 */
	public static void playSound(Sound sound){
		if(Vars.soundOn)
			sound.play();
	}
	
	/**
	 * Same gate as the overload above; volume goes straight to Sound.play, where libGDX treats 0
	 * as silent and 1 as full volume.
	 */
	public static void playSound(Sound sound, float volume){
		if(Vars.soundOn)
			sound.play(volume);
	}

	/**
	 * Starts the track, looping, only when Vars.musicOn is true. With the flag off the call does
	 * nothing, so it never stops a track that is already playing.
	 */
	public static void playMusic(Music music){
		if(Vars.musicOn){
			// Looping is set on every call before play, so a track played this way restarts at its
			// end until something stops it.
			music.setLooping(true);
			music.play();
		}
	}
	
	/**
	 * Releases every texture, font, sound and music track. The public fields still point at the
	 * released objects afterwards, so load (and makeBlocks) must run again before anything is
	 * drawn or played.
	 */
	public static void dispose() {
		 // We must dispose of the texture when we are finished.
		try{
		// All the releases share one try block. The first exception ends disposal at that point
		// and is discarded, so every release after the throwing call is skipped.
		textureHero1.dispose();
		texturePenguin.dispose();
		textureSnowman.dispose();		
		textureTrees.dispose();
		textureArt1.dispose();
		
		textureHero2.dispose();
		textureBigfoot.dispose();
		
		texture.dispose();
		
		bg.dispose();
		bgBlur.dispose();
		textureIntro.dispose();
	
		fontYellow.dispose();
		fontBlue.dispose();
		fontWhite.dispose();
		
		//audio
		coinAudio.dispose();
		coinsAudio.dispose();
		hurtAudio.dispose();
		powerupAudio.dispose();
		jumpzombieAudio.dispose();
		jumpAudio.dispose();
		diamondAudio.dispose();
		failAudio.dispose();
		// fontGreen is released here among the audio calls; each release is independent, so its
		// position only matters when an earlier call throws.
		fontGreen.dispose();
		selectAudio.dispose();
		finishAudio.dispose();
		errorAudio.dispose();
		
		songPlay.dispose();
		songMenu.dispose();
	
		// textureBlock is released last. If makeBlocks never ran it is null, and the resulting
		// exception is caught; since it is the final call, no other release is skipped.
		textureBlock.dispose();
		}catch(Exception e){};
	}
}
