// Stand-in for the Golden T Game Engine (GTGE), which no registry serves: only what the game calls.
package com.golden.gamedev.engine;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The keyboard, fed by the window's key events. A press counts in the frame after it.
 */
public class BaseInput implements KeyListener {

	/** What getKeyPressed() gives when no key was pressed. */
	public static final int NO_KEY = -1;
	private final Set<Integer> held = new HashSet<>();
	private final List<Integer> coming = new ArrayList<>();
	private List<Integer> pressed = new ArrayList<>();

	@Override
	public synchronized void keyPressed(KeyEvent e) {
		held.add(e.getKeyCode());
		coming.add(e.getKeyCode());
	}

	@Override
	public synchronized void keyReleased(KeyEvent e) {
		held.remove(e.getKeyCode());
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	/**
	 * Called at the start of each frame: the keys pressed since the last one are this frame's.
	 */
	public synchronized void update() {
		pressed = new ArrayList<>(coming);
		coming.clear();
	}

	/**
	 * Held now, or pressed for this frame even if let go already.
	 */
	public synchronized boolean isKeyDown(int keyCode) {
		return held.contains(keyCode) || pressed.contains(keyCode);
	}

	public synchronized boolean isKeyPressed(int keyCode) {
		return pressed.contains(keyCode);
	}

	/**
	 * The first key pressed for this frame, else NO_KEY.
	 */
	public synchronized int getKeyPressed() {
		return pressed.isEmpty() ? NO_KEY : pressed.get(0);
	}
}
