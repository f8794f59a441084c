/*
 * Wraps a public list of strings, which getEvent returns as a raw ArrayList.
 */
import java.util.ArrayList;

public class Event {

	public ArrayList<String>  event = new ArrayList<String>();

	public ArrayList getEvent(){
		return event;
	}
}
