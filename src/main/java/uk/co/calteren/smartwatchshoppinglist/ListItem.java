/*
 * Holds one list row: display name, intOrder value and completion flag.
 */
package uk.co.calteren.smartwatchshoppinglist;

public class ListItem {
	public String Name; 
	public int Order;
	public Boolean IsComplete;
	
	public ListItem(String name, int order, Boolean isComplete)
	{
		this.Name = name;
		this.Order = order;
		this.IsComplete = isComplete;
	}
}
