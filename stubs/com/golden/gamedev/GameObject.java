// Stand-in for the Golden T Game Engine (GTGE), which no registry serves: only what the game calls.
package com.golden.gamedev;

import com.golden.gamedev.engine.BaseIO;
import com.golden.gamedev.engine.BaseInput;
import com.golden.gamedev.engine.BaseLoader;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.IOException;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Sequence;
import javax.sound.midi.Sequencer;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * One screen of the game, run by its GameEngine until it calls finish().
 */
public abstract class GameObject {

	public final GameEngine parent;
	protected final BaseLoader bsLoader;
	protected final BaseIO bsIO;
	protected final BaseInput bsInput;
	boolean finished;

	public GameObject(GameEngine parent) {
		this.parent = parent;
		bsLoader = parent.bsLoader;
		bsIO = parent.bsIO;
		bsInput = parent.bsInput;
	}

	public abstract void initResources();

	public void init() {
	}

	public abstract void update(long elapsedTime);

	public abstract void render(Graphics2D g);

	public BufferedImage getImage(String name) {
		return getImages(name, 1, 1)[0];
	}

	/**
	 * transparent: whether GTGE masks a colour out; the stand-in keeps each image as it is.
	 */
	public BufferedImage getImage(String name, boolean transparent) {
		return getImage(name);
	}

	public BufferedImage[] getImages(String name, int cols, int rows) {
		return bsLoader.getImages(name, cols, rows);
	}

	public boolean keyDown(int keyCode) {
		return bsInput.isKeyDown(keyCode);
	}

	public boolean keyPressed(int keyCode) {
		return bsInput.isKeyPressed(keyCode);
	}

	/**
	 * Loops the MIDI file, in place of the music that plays.
	 */
	public void playMusic(String name) {
		try {
			Sequence tune = MidiSystem.getSequence(new BufferedInputStream(bsIO.getStream(name)));
			if (parent.music == null) {
				Sequencer music = MidiSystem.getSequencer();
				music.open();
				parent.music = music;
			}
			parent.music.setSequence(tune);
			parent.music.setLoopCount(Sequencer.LOOP_CONTINUOUSLY);
			parent.music.start();
		} catch (MidiUnavailableException | InvalidMidiDataException | IOException e) {
			System.out.println("Can't play " + name + ": " + e);
		}
	}

	/**
	 * Plays the WAV file once.
	 */
	public void playSound(String name) {
		try (AudioInputStream sound = AudioSystem.getAudioInputStream(new BufferedInputStream(bsIO.getStream(name)))) {
			Clip clip = AudioSystem.getClip();
			clip.addLineListener(e -> {
				if (e.getType() == LineEvent.Type.STOP) {
					clip.close();
				}
			});
			clip.open(sound);
			clip.start();
		} catch (LineUnavailableException | UnsupportedAudioFileException | IOException | IllegalArgumentException e) {
			System.out.println("Can't play " + name + ": " + e);
		}
	}

	public void finish() {
		finished = true;
	}
}
