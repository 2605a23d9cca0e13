/*
 * Wraps the tblCurrentList table, whose rows hold strItemName, intOrder and blnIsComplete (stored
 * as 1 or 0). open must run before any query or update because every method uses the db field it
 * sets, and close must follow. intOrder acts as the item key: MarkItemChanged matches on it, and
 * AddItem assigns the current maximum plus one.
 */
package uk.co.calteren.smartwatchshoppinglist.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import uk.co.calteren.smartwatchshoppinglist.ListItem;

public class DbAdapter {

	private DatabaseHelper dbHelper;
	private SQLiteDatabase db;
	 
	private final Context ctx;
	 
	public DbAdapter(Context ctx) 
	{
		this.ctx = ctx;
	}
	 
	public DbAdapter open() throws SQLException 
	{ 
		// A new helper is created on each open, and close shuts that helper.
		dbHelper = new DatabaseHelper(ctx, "smartwatchshoppinglist", null, 1);
		db = dbHelper.getWritableDatabase();
		return this;
	}

	public void close() 
	{
		dbHelper.close();
	}
	 
	public ArrayList<ListItem> GetCurrentList()
	{
		ArrayList<ListItem> items = new ArrayList<ListItem>();
		// Incomplete rows (0) sort before complete ones (1), then by intOrder; rows (A,2,0),
		// (B,1,1), (C,3,0) come back as A, C, B.
		final String orderBy = "blnIsComplete, intOrder";
		Cursor lst = db.query(
				"tblCurrentList", 
				null,
		        null, 
		        null, 
		        null, 
		        null,
		        orderBy);		
		while (lst.moveToNext()) {
            items.add(
            		new ListItem(
            				lst.getString(lst.getColumnIndexOrThrow("strItemName")),
            				lst.getInt(lst.getColumnIndexOrThrow("intOrder")),
            				lst.getInt(lst.getColumnIndexOrThrow("blnIsComplete")) == 1 ? true : false));
        }
		lst.close();
		return items;
	}
	
	public void MarkItemChanged(int itemOrderId, boolean isComplete)
	{
		ContentValues args = new ContentValues();
		args.put("blnIsComplete", (isComplete ? 1 : 0));
		// Every row with that intOrder is updated; if none matches, nothing changes.
		db.update(
				"tblCurrentList", 
				args, 
				"intOrder=?", 
				new String[]{Integer.toString(itemOrderId)});
	}
	
	public void WipeList()
	{
		// A null where clause deletes every row.
		db.delete(
				"tblCurrentList", 
		        null, 
		        null);
	}
	
	public void MarkAllAsChecked()
	{
		ContentValues values = new ContentValues();
        values.put("blnIsComplete", 1);
        // A null where clause sets the flag on every row.
        db.update(
        		"tblCurrentList",
        		values,
        		null,
        		null);
	}
	
	public void MarkAllAsUnchecked()
	{
		ContentValues values = new ContentValues();
        values.put("blnIsComplete", 0);
        db.update(
        		"tblCurrentList",
        		values,
        		null,
        		null);
	}
	
	public void AddItem(String name, boolean isComplete)
	{
		// Get the highest order value
		Cursor idcur = db.query(
				"tblCurrentList",
				new String[] {"MAX(intOrder) AS intOrder",},
				null, 
				null, 
				null, 
				null, 
				null);
		// The aggregate query returns a single row, so moving to the first one gives the maximum.
		idcur.moveToFirst();
		// If the largest intOrder is 5, the new item gets 6.
		int newId = idcur.getInt(idcur.getColumnIndexOrThrow("intOrder")) + 1;
		idcur.close();
		
		// Insert new record
		ContentValues values = new ContentValues();
        values.put("strItemName", name);
        values.put("intOrder", newId);
        values.put("blnIsComplete", (isComplete ? 1 : 0));
        db.insert(
        	"tblCurrentList", 
        	null, 
        	values);
	}
}
