/*
 * Records an item's type text and, when that text is exactly SWORD or STAFF, loads the matching
 * icon from the classpath; any other text leaves the icon null, which getIcon then returns.
 */
import java.awt.Image;

import javax.swing.ImageIcon;

public class ItemType {
	
	final String SWORD = "SWORD";
	final String STAFF = "STAFF";
	private Image icon;
	private String itemType;
	
	public ItemType(String type){
		this.itemType = type;
		if(type.equals(SWORD)){
				ImageIcon icon = new ImageIcon(getClass().getResource("icons/we_sword008.png"));
				this.icon = icon.getImage();
		}else if(type.equals(STAFF)){
			ImageIcon icon = new ImageIcon(getClass().getResource("icons/we_staff008c.png"));
			this.icon = icon.getImage();
		}
	}
	
	public Image getIcon(){
		return this.icon;
	}
	
	public String getItemType(){
		return this.itemType;
	}
}
