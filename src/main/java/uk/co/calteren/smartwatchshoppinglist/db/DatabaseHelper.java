package uk.co.calteren.smartwatchshoppinglist.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the table that DbAdapter reads and writes: one row per item, with its name, its order
 * and whether it is complete (0 or 1).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(Context context, String name, CursorFactory factory, int version)
	{
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("CREATE TABLE tblCurrentList ("
				+ "strItemName TEXT, "
				+ "intOrder INTEGER, "
				+ "blnIsComplete INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Version 1 is the only schema, so there is nothing to upgrade.
	}
}
