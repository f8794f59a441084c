// Stand-in for the Golden T Game Engine (GTGE), which no registry serves: only what the game calls.
package com.golden.gamedev;

import com.golden.gamedev.object.background.abstraction.AbstractTileBackground;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferStrategy;

/**
 * Opens the window and runs the engine in it at about 60 frames a second.
 */
public class GameLoader {

	private GameEngine engine;
	private Dimension size;

	/**
	 * fullscreen: the stand-in always opens a window.
	 */
	public void setup(GameEngine engine, Dimension size, boolean fullscreen) {
		this.engine = engine;
		this.size = size;
		AbstractTileBackground.VIEW.setSize(size);
	}

	public void start() {
		Frame window = new Frame();
		Canvas canvas = new Canvas();
		canvas.setPreferredSize(size);
		canvas.addKeyListener(engine.bsInput);
		window.add(canvas);
		window.setResizable(false);
		window.pack();
		window.addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		window.setVisible(true);
		canvas.requestFocus();
		canvas.createBufferStrategy(2);
		BufferStrategy buffer = canvas.getBufferStrategy();

		engine.initResources();
		boolean running = engine.nextGame();
		long last = System.currentTimeMillis();
		while (running) {
			long now = System.currentTimeMillis();
			Graphics2D g = (Graphics2D) buffer.getDrawGraphics();
			g.setColor(Color.BLACK);
			g.fillRect(0, 0, size.width, size.height);
			running = engine.frame(now - last, g);
			g.dispose();
			buffer.show();
			Toolkit.getDefaultToolkit().sync();
			last = now;
			try {
				Thread.sleep(Math.max(1, 16 - (System.currentTimeMillis() - now)));
			} catch (InterruptedException e) {
				break;
			}
		}
		System.exit(0);
	}
}
