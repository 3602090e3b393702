/*
 * Copies each touch event's screen position into InputReader's static fields and sets the down and
 * up flags, so a state can read the last touch later in its own update; drags move the point but
 * leave both flags as they were.
 */
package com.ixnovik.Handlers;

import com.badlogic.gdx.InputAdapter;

/**
 * Stores every touch in InputReader. On the desktop a mouse click is a touch.
 */
public class InputHandler extends InputAdapter {

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		InputReader.x = screenX;
		InputReader.y = screenY;
		InputReader.isTouchDown = true;
		InputReader.isTouchUp = false;
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		InputReader.x = screenX;
		InputReader.y = screenY;
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		InputReader.x = screenX;
		InputReader.y = screenY;
		InputReader.isTouchUp = true;
		InputReader.isTouchDown = false;
		return true;
	}
}
