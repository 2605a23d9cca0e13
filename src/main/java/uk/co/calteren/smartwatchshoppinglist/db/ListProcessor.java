/*
 * Receives shared text in EXTRA_TEXT, works out which of three line formats it uses, extracts the
 * items and shows them for preview with Import and Cancel buttons. The format comes from a known
 * header phrase when there is one; otherwise the first line with a recognised prefix sets it.
 * Import replaces the whole stored list with the previewed items, while Cancel just closes.
 * Without shared text no layout is set.
 */
package uk.co.calteren.smartwatchshoppinglist.db;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

import uk.co.calteren.smartwatchshoppinglist.ListItem;
import uk.co.calteren.smartwatchshoppinglist.R;

public class ListProcessor extends Activity {
	/**
	 * The three formats use checkbox lines ("[ ]"/"[x]"), dash lines ("- ") and plain or
	 * four-space-indented lines.
	 */
	private final int LIST_TYPE_KEEP = 1;
	private final int LIST_TYPE_OUTOFMILK = 2;
	private final int LIST_TYPE_OURGROCERIES = 3;
	/**
	 * When set, only indented lines are kept as items, and unindented lines such as category names
	 * are dropped.
	 */
	private boolean hasCategories = false;
	private ArrayList<ListItem> newItems;
	
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    final Intent intent = getIntent();     
	    
	    String inputString = intent.getStringExtra(Intent.EXTRA_TEXT);
	     
	    if (inputString != null)
	    {   
	    	// Attempt to determine the type of list from its header
	    	int listType = 0;
	    	if (inputString.contains("Sent from OurGroceries"))
	    	{
	    		listType = LIST_TYPE_OURGROCERIES;
	    		// Four spaces anywhere in the text mark the indented variant.
	    		if (inputString.contains("    ")){
	    			hasCategories = true;
	    		}
	    	}
	    	else if (inputString.contains("Created using Out of Milk")){listType = LIST_TYPE_OUTOFMILK;}
	    	else if (inputString.contains("Shared from Google Keep")){listType = LIST_TYPE_KEEP;}
	    	
	    	// Split items by line break and also try matching the line prefixes
	    	String[] items = inputString.split("\n");
	    	ArrayList<String> list = new ArrayList<String>();
	    	for (String s : items)
	    	{
	    		// Lines of three characters or fewer are dropped, so the three- and four-character
	    		// prefix checks below never run past the end.
	    		if (s.length() > 3) {
		    		list.add(s);
		    	
		    		// Each check requires listType == 0, so only the first matching line decides
		    		// the format.
		    		if (listType == 0 && (s.substring(0, 3).equals("[ ]") || 
		    			s.substring(0, 3).equals("[x]"))){
		    			listType = LIST_TYPE_KEEP;
		    		} else if (listType == 0 && s.substring(0, 2).equals("- ")) {
		    			listType = LIST_TYPE_OUTOFMILK;
		    		} else if (listType == 0 && s.substring(0, 4).equals("    ")) {
		    			listType = LIST_TYPE_OURGROCERIES;
		    			hasCategories = true;
		    		}
	    		}
	    	}
	    	
	    	// Run through our list and filter out everything that isn't a list item
	    	newItems = new ArrayList<ListItem>();
	    	
	    	for (String s : list)
	    	{
	    		switch (listType){
	    		case LIST_TYPE_KEEP:
	    			if (s.substring(0, 3).equals("[ ]")){
	    				// Skips the box and the character after it: "[x] Milk" gives "Milk",
	    				// marked complete; order 0 is not stored, since AddItem computes intOrder
	    				// itself.
	    				newItems.add(new ListItem(s.substring(4, s.length()), 0, false));
	    			} else if (s.substring(0, 3).equals("[x]")){
	    				newItems.add(new ListItem(s.substring(4, s.length()), 0, true));
	    			}
	    			break;
	    		case LIST_TYPE_OUTOFMILK:
	    			if (s.substring(0, 2).equals("- ")){
	    				// "- Eggs" gives "Eggs".
	    				newItems.add(new ListItem(s.substring(2, s.length()), 0, false));
	    			}
	    			break;
	    		case LIST_TYPE_OURGROCERIES:
	    			// Drops the header line; the length-checked substring lets lines shorter than
	    			// 22 characters be compared.
	    			if (!substringWithLengthCheck(s, 0, 22).equals("Sent from OurGroceries")){
	    				// With categories, "    Bread" gives "Bread".
	    				if (hasCategories && s.substring(0, 4).equals("    ")){
	        				newItems.add(new ListItem(s.substring(4, s.length()), 0, false));
	    				} else if (!hasCategories){
	    					newItems.add(new ListItem(s.substring(0, s.length()), 0, false));
	    				}
	    			}
	    			break;
	    		default:
	    			newItems.add(new ListItem(s, 0, false));
	    			break;
	    		}
	    	}
	    		
	    	setContentView(R.layout.import_list);
	    		
	    	Button btnImport = findViewById(R.id.import_import);	    		
	    	btnImport.setOnClickListener(new View.OnClickListener() {            
		             @Override
		             public void onClick(View v) {		            	
		            	DbAdapter db = new DbAdapter(ListProcessor.this);
		      		    db.open();
		      		    // The table is emptied first, then items are added in preview order, so
		      		    // their intOrder values rise in that order and each keeps its completion
		      		    // flag.
		      		    db.WipeList();
				 			for (ListItem newItem : newItems)
				 			{
				 				db.AddItem(newItem.Name, newItem.IsComplete);
				 			}
				 		db.close();
				 		ListProcessor.this.finish();
		             }    	
		         }); 
	    		
	    	Button btnCancel = findViewById(R.id.import_cancel);	    		
	    	btnCancel.setOnClickListener(new View.OnClickListener() {            
		             @Override
		             public void onClick(View v) {		            	
		            	ListProcessor.this.finish();
		             }    	
		         }); 
	    		
	    	ListView listView = findViewById(R.id.import_listview);
	    	// The layout passed here goes to the base class, but getView inflates its own row
	    	// layouts.
	    	ListItemAdapter listAdapter = new ListItemAdapter(
	    			this, 
	    			R.layout.item_list_incomplete, 
	    			newItems.toArray(new ListItem[newItems.size()]));
	    	listView.setAdapter(listAdapter);
	    }
	}
	private String substringWithLengthCheck(String str, int start, int end)
	{
		// Clamps the end to the string length, so ("Milk", 0, 22) returns "Milk"; start must not
		// exceed the length.
		return str.length() < end ? str.substring(start, str.length()) :  str.substring(start, end);
	}
}
