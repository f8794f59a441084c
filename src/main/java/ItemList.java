/*
 * Loads every line of itemdata.txt in the constructor, splitting each on single spaces into name,
 * description and type, and getItem then indexes the items in file order.
 */
import java.util.ArrayList;

public class ItemList {

	private ArrayList<Item> itemList = new ArrayList<Item>();
	private FileReader reader = new FileReader("itemdata.txt");
	private String line = null;

	public ItemList() {
		while (true) {
			this.line = reader.readLine();
			if (this.line == null) {
				break;
			}
			itemList.add(new Item(line.split(" ")));
		}
		reader.close();
	}

	public Item getItem(int ID) {
		return itemList.get(ID);
	}

	public int getItemNumber() {
		return itemList.size();
	}
}
