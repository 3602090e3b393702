package com.ixnovik.SuperAdventures;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.lang.reflect.Field;
import java.nio.IntBuffer;

import org.junit.Before;
import org.mockito.stubbing.Answer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.ixnovik.GameObjects.HUD;
import com.ixnovik.GameObjects.Runner;
import com.ixnovik.Handlers.InputHandler;
import com.ixnovik.Handlers.InputReader;
import com.ixnovik.Handlers.Vars;
import com.ixnovik.States.EndlessGame;
import com.ixnovik.States.Play;

/**
 * Runs the game headless: a GL20 mock whose create calls give ids and whose status queries answer
 * success, a 960x640 screen stepping 1/60 s a frame, and mocked audio and net that the tests watch.
 * Every test starts with empty preferences.
 */
public abstract class GameTest {

	private static HeadlessApplication app;

	protected Adventures game;
	protected IabInterface iab;
	protected ActionResolver ads;

	@Before
	public void setUpGdx() {
		if (app == null)
			app = new HeadlessApplication(new ApplicationAdapter() {});
		Gdx.gl = Gdx.gl20 = mock(GL20.class, withSettings().stubOnly().defaultAnswer(glAnswer()));
		Graphics graphics = mock(Graphics.class, withSettings().stubOnly());
		when(graphics.getWidth()).thenReturn(960);
		when(graphics.getHeight()).thenReturn(640);
		when(graphics.getBackBufferWidth()).thenReturn(960);
		when(graphics.getBackBufferHeight()).thenReturn(640);
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.graphics = graphics;
		Gdx.audio = mock(Audio.class);
		when(Gdx.audio.newSound(any())).thenAnswer(i -> checked(i.getArgument(0), mock(Sound.class)));
		when(Gdx.audio.newMusic(any())).thenAnswer(i -> checked(i.getArgument(0), mock(Music.class)));
		Gdx.net = mock(Net.class);
		Gdx.app.getPreferences("SuperAdventures").clear();
		Gdx.app.getPreferences("SuperAdventures").flush();
		Gdx.app.getPreferences("ZombiesTitan").clear();
		Gdx.app.getPreferences("ZombiesTitan").flush();
		Vars.failCount = 0;
		Adventures.paused = false;
		Play.runnerSelection = EndlessGame.runnerSelection = 1;
		Play.magnetPurchased = Play.heartPurchased = HUD.heartPurchased = false;
		InputReader.clearValues();
		iab = mock(IabInterface.class);
		ads = mock(ActionResolver.class);
	}

	private static Object checked(FileHandle file, Object sound) {
		if (!file.exists())
			throw new GdxRuntimeException("missing " + file);
		return sound;
	}

	private static Answer<Object> glAnswer() {
		return i -> {
			String name = i.getMethod().getName();
			if (name.startsWith("glGen") || name.startsWith("glCreate"))
				return 1;
			if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
				int pname = i.getArgument(1);
				boolean count = pname == GL20.GL_ACTIVE_ATTRIBUTES || pname == GL20.GL_ACTIVE_UNIFORMS;
				((IntBuffer) i.getArgument(2)).put(0, count ? 0 : 1);
				return null;
			}
			return RETURNS_DEFAULTS.answer(i);
		};
	}

	/** Makes and starts the game as the launcher does, with the given services. */
	protected Adventures start(IabInterface iab, ActionResolver ads) {
		game = new Adventures(iab, ads);
		game.create();
		return game;
	}

	protected Adventures start() {
		return start(iab, ads);
	}

	protected void frames(int n) {
		for (int i = 0; i < n; i++)
			game.render();
	}

	/** A touch down, a frame, a touch up and a frame at a point of the 960x640 HUD (y up). */
	protected void click(float x, float y) {
		InputHandler input = new InputHandler();
		input.touchDown((int) x, (int) (640 - y), 0, 0);
		game.render();
		input.touchUp((int) x, (int) (640 - y), 0, 0);
		game.render();
	}

	/** Pauses a run with the pause button, sees the runner stand still, and resumes it. */
	protected void pauseAndResume() {
		click(927, 607);
		assertTrue(Adventures.paused);
		Runner runner = runner();
		float x = runner.getX();
		frames(30);
		assertEquals(x, runner.getX(), 0);
		click(480, 420); // resume
		assertFalse(Adventures.paused);
		frames(10);
		assertTrue(runner.getX() > x);
	}

	/** Restarts a run from the pause menu and sees the old run's textures and renderers released. */
	protected void restart() {
		Object old = state();
		int textures = Texture.getNumManagedTextures(), shaders = ShaderProgram.getNumManagedShaderPrograms();
		click(927, 607);
		click(480, 300); // restart
		assertFalse(Adventures.paused);
		assertNotSame(old, state());
		assertEquals(textures, Texture.getNumManagedTextures());
		assertEquals(shaders, ShaderProgram.getNumManagedShaderPrograms());
	}

	/** The runner of the level or endless run on screen. */
	protected Runner runner() {
		return get(state(), "runner");
	}

	/** The screen the game shows now. */
	protected Object state() {
		return get(get(game, "gsm"), "gameState");
	}

	/** Reads a private field, for what the game shows on screen but keeps to itself. */
	@SuppressWarnings("unchecked")
	protected static <T> T get(Object owner, String name) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
