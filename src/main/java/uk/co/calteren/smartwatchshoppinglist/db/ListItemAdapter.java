/*
 * Builds the rows of the import preview list from the array it is given. Each row uses one of two
 * layouts chosen by the item's completion flag, and the item name goes into import_item_title.
 */
package uk.co.calteren.smartwatchshoppinglist.db;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import uk.co.calteren.smartwatchshoppinglist.ListItem;
import uk.co.calteren.smartwatchshoppinglist.R;

public class ListItemAdapter extends ArrayAdapter<ListItem> {
	Context context; 
	/**
	 * The same array goes to the base class; getView reads items from this field by position.
	 */
	ListItem[] data = null;
	
	public ListItemAdapter(Context context, int layoutResourceId, ListItem[] data)
	{
		super(context, layoutResourceId, data);
		this.context = context;
		this.data = data;
	}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {		
			LayoutInflater inflater = (LayoutInflater) context
					      .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView; 
			
			// IsComplete is a Boolean that is unboxed here, so every item must have it set.
			if (data[position].IsComplete)
			{
				rowView = inflater.inflate(R.layout.import_item_complete, parent, false);
			} else {
				rowView = inflater.inflate(R.layout.import_item_incomplete, parent, false);
			}
		    
		    TextView title = rowView.findViewById(R.id.import_item_title);
		      
		    title.setText(data[position].Name);
		    
		    return rowView;
		}
}
