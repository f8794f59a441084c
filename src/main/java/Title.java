/*
 * Title screen game object with a three-entry menu. Up and down move the selection with
 * wraparound. Confirm keys act on it: entry 0 sets the engine's next game to game mode and
 * finishes, while entry 2 or Escape finishes without choosing one.
 */
import com.golden.gamedev.GameEngine;
import com.golden.gamedev.GameObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

public class Title extends GameObject{
	BufferedImage title;
	BufferedImage arrow;
	int option;
	boolean blink;
	public Title(GameEngine parent){
		super(parent);
	}
	public void initResources(){
		title=getImage("picture10.jpg",false);
		arrow=getImage("icon_blue.png");
	}
	public void update(long elapsedTime){
		switch(bsInput.getKeyPressed()){
		case(KeyEvent.VK_DOWN):
			option++;
			// Wraps the selection, so pressing down from 2 returns to 0.
			if (option>2){
				option=0;
			}
			break;
		case(KeyEvent.VK_UP):
			option--;
			if (option<0){
				option=2;
			}
			break;
		case(KeyEvent.VK_ENTER):
		case(KeyEvent.VK_Z):
		case(KeyEvent.VK_SPACE):
			if(option==0){
				parent.nextGameID=Main.GAME_MODE;
				finish();
			}
			else if(option==1){
				
			}
			else if(option==2){
				finish();
			}
			break;
		case(KeyEvent.VK_ESCAPE):
			finish();
			break;
		}
	}
	public void render(Graphics2D g){
		g.drawImage(title,0,0,null);
		Font font=new Font("Monospaced",Font.PLAIN,20);
		g.setFont(font);
		g.setColor(Color.BLACK);
		g.drawString("NEW GAME",450,300);
		g.drawString("LOAD GAME",450,320);
		g.drawString("END   ",450,340);
		// The cursor sits one 20-pixel row per option above each label's baseline; option 1 draws
		// it at y 300, beside "LOAD GAME".
		g.drawImage(arrow, 420, 280+20*option, null);
	}
}
