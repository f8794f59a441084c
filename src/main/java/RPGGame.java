/*
 * Runs the field screen: it loads the map and puts the hero and a king sprite on a playfield. Each
 * frame it either waits for the talk key to end a conversation or reads keys to walk, talk or
 * leave. The hero's tile and facing come from Main when the object is built, and handOver writes
 * them back before another screen takes over, so a return to the field resumes at the same spot.
 */
import com.golden.gamedev.GameEngine;
import com.golden.gamedev.GameObject;
import com.golden.gamedev.object.PlayField;
import com.golden.gamedev.object.Sprite;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Comparator;

public class RPGGame extends GameObject {

	public static final int PLAYING = 0;
	public static final int TALKING = 1;
	public int gameState = PLAYING;
	PlayField playfield;
	public Map map;
	FrameRate frameRate = new FrameRate();
	ArrayList<Map> mapList;
	RPGSprite heroParty;
	// 主人公の位置と向き、マップ番号は画面を切り替えても残るようにMainから受け取る
	private int heroX = ((Main) parent).partyx;
	private int heroY = ((Main) parent).partyy;
	private int heroDirection = ((Main) parent).partyDirection;
	private int mapNo = ((Main) parent).getMapNumber();
	RPGDialog dialog;
	RPGSprite talkToNPC;
	int talkToNPCDirection;

	public RPGGame(GameEngine parent) {
		super(parent);
	}

	@Override
	public void initResources() {

		//マップを読み込み、リストに入れておく
		mapList = new ArrayList<Map>();
		mapList.add(new Map(bsLoader, bsIO, "map01"));

		//最初のマップを選定
		map = mapList.get(0);

		heroParty = new HeroParty(this, getImages("walk/01-3-w.gif", 3, 4), heroX, heroY, 1, heroDirection);

		playfield = new PlayField(map);
		// Sprites are sorted by y, so the one lower on screen is drawn later and appears in front.
		playfield.setComparator(new Comparator<Sprite>() {

			public int compare(Sprite o1, Sprite o2) {
				return (int) (o1.getY() - o2.getY());
			}
		});
		playfield.add(heroParty);

		RPGSprite king = new RPGSprite(this, getImages("walk/king.gif", 3, 4), 8, 8, 1, Common.DOWN);
		playfield.add(king);

		//イベントファイルを読み込む
		try {
			// The name embeds mapNo; map number 1, for example, reads maps/map1.evt.
			BufferedReader reader = new BufferedReader(new InputStreamReader(bsIO.getStream("maps/map" + mapNo + ".evt")));
			String npcStatus;
			while (true) {
				npcStatus = reader.readLine();
				if (npcStatus == null) {
					break;
				}
			}
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		dialog = new RPGDialog(getImage("DialogArrow.png"));
	}

	@Override
	public void init() {
	}

	@Override
	public void update(long elapsedTime) {
		//プレイフィールドの処理
		playfield.update(elapsedTime);
		// While talking, Z, Enter or Space ends the talk and the hero does not move.
		if (gameState == TALKING) {
			if (talkKeyPressed()) {
				// Ending the talk restores the facing the NPC had before the hero spoke to it.
				talkToNPC.setDirection(talkToNPCDirection);
				gameState = PLAYING;
			}
		} else if (heroParty.getStatus() == Common.STANDING) { //停止中
			// Input is read only while the hero stands, so a step already under way finishes
			// first. Movement uses keyDown, so a held key keeps walking, while the actions below
			// use keyPressed and fire once per press.
			if (keyDown(KeyEvent.VK_LEFT)) {
				heroParty.walkTo(Common.LEFT, -1, 0);
			} else if (keyDown(KeyEvent.VK_RIGHT)) {
				heroParty.walkTo(Common.RIGHT, 1, 0);
			} else if (keyDown(KeyEvent.VK_UP)) {
				heroParty.walkTo(Common.UP, 0, -1);
			} else if (keyDown(KeyEvent.VK_DOWN)) {
				heroParty.walkTo(Common.DOWN, 0, 1);
			}
			if (talkKeyPressed()) {
				//プレイヤーの向きを考慮して、目標のタイルを調べる
				int targetX = heroParty.tileX;
				int targetY = heroParty.tileY;
				switch (heroParty.getDirection()) {
					case Common.LEFT:
						targetX = heroParty.tileX - 1;
						break;
					case Common.RIGHT:
						targetX = heroParty.tileX + 1;
						break;
					case Common.UP:
						targetY = heroParty.tileY - 1;
						break;
					case Common.DOWN:
						targetY = heroParty.tileY + 1;
						break;
				}
				//会話状態に移行する
				talkToNPC = map.getLayer3(targetX, targetY);
				// getLayer3 returns null for an empty or out-of-range tile, so facing the map edge
				// or empty ground starts no talk.
				if (talkToNPC != null) {
					// The NPC turns to the hero: LEFT and RIGHT, UP and DOWN differ in the lowest bit.
					talkToNPCDirection = talkToNPC.getDirection();
					talkToNPC.setDirection(heroParty.getDirection() ^ 1);
					gameState = TALKING;
				}
			}

			if (keyPressed(KeyEvent.VK_ESCAPE)) {
				handOver(Main.TITLE);
			}

			if (keyPressed(KeyEvent.VK_X)) {
				handOver(Main.MENU);
			}

			if (keyPressed(KeyEvent.VK_B)) {
				handOver(Main.BATTLE);
			}

			if (keyPressed(KeyEvent.VK_P)) {
				playMusic("music/far_away.mid");
			}
			if (keyPressed(KeyEvent.VK_O)) {
				playMusic("music/pandem01.mid");
			}
		}
		// The view recentres on the hero every frame, in both states.
		map.setToCenter(heroParty);
	}

	@Override
	public void render(Graphics2D g) {
		playfield.render(g);
		if (gameState == TALKING) {
			dialog.render(g);
		}
		frameRate.count();
	}

	// Z、Enter、Spaceのどれかが押されたか
	private boolean talkKeyPressed() {
		return keyPressed(KeyEvent.VK_Z) || keyPressed(KeyEvent.VK_ENTER) || keyPressed(KeyEvent.VK_SPACE);
	}

	/**
	 * 主人公の位置と向きをMainに残して、gameIDの画面に切り替える
	 */
	private void handOver(int gameID) {
		Main main = (Main) parent;
		// Tile coordinates and direction are stored, not pixels, matching what the field
		// initializers read back from Main.
		main.partyx = heroParty.tileX;
		main.partyy = heroParty.tileY;
		main.partyDirection = heroParty.getDirection();
		parent.nextGameID = gameID;
		finish();
	}
}
