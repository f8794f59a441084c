/**
 * Built from a string array: index 0 is the name, 1 the description and 2 the type text; an array
 * shorter than three throws ArrayIndexOutOfBoundsException.
 */
public class Item {

	private String itemName;
	private String itemIntroduction;
	private ItemType itemType;
	
	public Item(String[] data){
		itemName = data[0];
		itemIntroduction = data[1];
		itemType = new ItemType(data[2]);
	} 
	
	public String getItemName(){
		return this.itemName;
	}
	public String getItemIntroduction(){
		return this.itemIntroduction;
	}
	public ItemType getItemType(){
		return this.itemType;
	}
}
