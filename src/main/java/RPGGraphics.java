/*
 * Draws shared window graphics: a stretchable frame cut from a frame image and single lines of
 * monospaced text. Each instance loads the frame image once from a resource beside the class and
 * reuses it for every frame drawn. Each text call builds its font at the requested size and sets
 * the graphics colour before drawing.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.ImageIcon;

public class RPGGraphics {
	private ImageIcon icon=new ImageIcon(getClass().getResource("frame.png"));
	private Image frame=icon.getImage();

	// Draws a 9-slice frame from the 48x48 frame image: corners stay 16x16, edges and centre stretch
	public void drawFrame(Graphics2D g, int x1, int y1, int x2, int y2){
		g.drawImage(frame, x1, y1, x1+16, y1+16, 0, 0, 16, 16, null);
		// Edges and centre are stretched, so for x1=0 and x2=100 the middle column covers 16 to 84
		// from 16 source pixels; the box needs at least 32 pixels each way.
		g.drawImage(frame, x1, y1+16, x1+16, y2-16, 0, 16, 16, 32, null);
		g.drawImage(frame, x1, y2-16, x1+16, y2, 0, 32, 16, 48, null);
		g.drawImage(frame, x1+16, y1, x2-16, y1+16, 16, 0, 32, 16, null);
		g.drawImage(frame, x1+16, y1+16, x2-16, y2-16, 16, 16, 32, 32, null);
		g.drawImage(frame, x1+16, y2-16, x2-16, y2, 16, 32, 32, 48, null);
		g.drawImage(frame, x2-16, y1, x2, y1+16, 32, 0, 48, 16, null);
		g.drawImage(frame, x2-16, y1+16, x2, y2-16, 32, 16, 48, 32, null);
		g.drawImage(frame, x2-16, y2-16, x2, y2, 32, 32, 48, 48, null);
	}
	public void drawMessage(Graphics2D g, String message, int x, int y, int size){
		Font font=new Font("Monospaced",Font.PLAIN,size);
		g.setFont(font);
		g.setColor(Color.WHITE);
		g.drawString(message,x,y);		
	}
	/**
	 * Same as the white version, but draws in the given colour.
	 */
	public void drawMessage(Graphics2D g, String message, int x, int y, int size, Color c){
		Font font=new Font("Monospaced",Font.PLAIN,size);
		g.setFont(font);
		g.setColor(c);
		g.drawString(message,x,y);		
	}
}
