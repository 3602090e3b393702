package com.ixnovik.Handlers;

/**
 * The last touch, in screen pixels, as InputHandler stores it. The states read and clear it.
 */
public class InputReader {

	public static int x, y;
	public static boolean isTouchDown, isTouchUp;

	public static void clearValues() {
		x = 0;
		y = 0;
		isTouchDown = false;
		isTouchUp = false;
	}
}
