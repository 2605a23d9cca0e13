/*
 * Shows the current shopping list on the watch as a list control and lets the user change it
 * there. Each onResume reads every row through DbAdapter into mListContent, then tells the host
 * how many rows exist. The host then requests each row by position through onRequestListItem,
 * which builds it from that snapshot. Clicks and menu actions write to the database first and then
 * call onResume, so the snapshot and the watch display are rebuilt after every change.
 */
package uk.co.calteren.smartwatchshoppinglist;

import android.content.Context;
import android.os.Bundle;

import com.sonyericsson.extras.liveware.extension.util.ExtensionUtils;
import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;
import com.sonyericsson.extras.liveware.extension.util.control.ControlListItem;

import java.util.ArrayList;

import uk.co.calteren.smartwatchshoppinglist.db.DbAdapter;

/**
 * This is the implementation of the control extensions.
 */
public class ListExtension extends ControlExtension {
    /**
     * One bundle per menu entry, each holding an id and a label; the array index matches the
     * MENU_ITEM constant stored in that bundle.
     */
    Bundle[] mMenuItemsText = new Bundle[3];
    private final static int MENU_ITEM_CHECKALL = 0;
    private final static int MENU_ITEM_UNCHECKALL = 1;
    private final static int MENU_ITEM_DELETEALL = 2;
    
    /**
     * Rows in the order GetCurrentList returns them (incomplete first), so a list position sent to
     * the host indexes straight into this list; it is replaced on every onResume.
     */
    private ArrayList<ListItem> mListContent;
    private Context mContext;
    
	public ListExtension(Context context, String hostAppPackageName) {
		super(context, hostAppPackageName);
		mContext = context;
		mMenuItemsText[0] = new Bundle();
        mMenuItemsText[0].putInt("menuItemId", MENU_ITEM_CHECKALL);
        mMenuItemsText[0].putString("menuItemText","Check all");
        mMenuItemsText[1] = new Bundle();
        mMenuItemsText[1].putInt("menuItemId", MENU_ITEM_UNCHECKALL);
        mMenuItemsText[1].putString("menuItemText","Uncheck all");
        mMenuItemsText[2] = new Bundle();
        mMenuItemsText[2].putInt("menuItemId", MENU_ITEM_DELETEALL);
        mMenuItemsText[2].putString("menuItemText","Delete all");
	}

	@Override
    public void onResume() {
		// Opens a new connection for each reload and closes it before drawing, so no connection
		// stays open between calls.
		DbAdapter db = new DbAdapter(mContext);
		db.open();
		mListContent = db.GetCurrentList();
		db.close();
        showLayout(R.layout.layout_test_list, null);
        // The count decides which positions the host will later ask for in onRequestListItem.
        sendListCount(R.id.listView, mListContent.size());
        sendListPosition(R.id.listView, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    
    @Override
    public void onRequestListItem(final int layoutReference, final int listItemPosition) {
        // A position of -1 or a layout other than R.id.listView gets no reply.
        if (layoutReference != -1 &&
                listItemPosition != -1) {
            if (layoutReference == R.id.listView) {
                ControlListItem listItem = createControlListItem(listItemPosition);
                if (listItem != null) {
                    sendListItem(listItem);
                }
            } 
        }
    }
    
    @Override
    public void onListItemSelected(final ControlListItem listItem) {
        super.onListItemSelected(listItem);
    }

    @Override
    public void onListItemClick(final ControlListItem listItem,
            final int clickType, final int itemLayoutReference) {
        // Short click toggles the item's completed state
        if (clickType == 0) {
        	// The position is valid only while mListContent matches what the host was last sent;
        	// every change below rebuilds both through onResume.
        	ListItem lst = mListContent.get(listItem.listItemPosition);
        	DbAdapter db = new DbAdapter(mContext);
			db.open();
			// Matches the row by its intOrder value, not by position, because positions shift
			// whenever completion changes the sort.
			db.MarkItemChanged(lst.Order, !lst.IsComplete);
			db.close();
        	// The reload re-sorts the list, so a toggled item moves between the incomplete and
        	// complete groups.
        	this.onResume();
        } 
    }

    
    protected ControlListItem createControlListItem(int position) {
        ControlListItem listItem = new ControlListItem();
        ListItem currentItem = mListContent.get(position);
        listItem.layoutReference = R.id.listView;
        int iconDrawableId;
        // Completion picks both the row layout and the thumbnail, e.g. a completed item gets
        // item_list_complete with thumbnail_list_item_done.
        if (currentItem.IsComplete) {
            listItem.dataXmlLayout = R.layout.item_list_complete;
            iconDrawableId = R.drawable.thumbnail_list_item_done;
        } else {
            listItem.dataXmlLayout = R.layout.item_list_incomplete;
            iconDrawableId =  R.drawable.thumbnail_list_item_pending;
        }
                
        listItem.listItemPosition = position;
        // The id is the position, so ids are unique only within one loaded snapshot.
        listItem.listItemId = position;

        // The icon goes to the R.id.thumbnail view as a resource URI string built from the
        // drawable id.
        final Bundle iconBundle = new Bundle();
        iconBundle.putInt("layout_reference",
                R.id.thumbnail);
        iconBundle.putString("data_uri",
                ExtensionUtils.getUriString(mContext,
                        iconDrawableId)); 

        final Bundle headerBundle = new Bundle();
        headerBundle.putInt("layout_reference",
                R.id.title);
        headerBundle.putString("text_from_extension",
                currentItem.Name);

        // Two bundles fill the row: the icon first, then the item name shown in R.id.title.
        listItem.layoutData = new Bundle[2];
        listItem.layoutData[0] = iconBundle;
        listItem.layoutData[1] = headerBundle;

        return listItem;
    }

	/**
	 * Static, so it can be called with only a Context and no extension instance; the value is the
	 * dimension resource in pixels.
	 */
	public static int getSupportedControlWidth(Context context) {
		return context.getResources().getDimensionPixelSize(
		R.dimen.smart_watch_control_width);
	}

	public static int getSupportedControlHeight(Context context) {
		return context.getResources().getDimensionPixelSize(
		R.dimen.smart_watch_control_height);
	}
	
	@Override
	public void onKey(int action, int keyCode, long timeStamp) {
		// Show the menu when the menu key is released
		if (action == 1 && 
	            keyCode == 8) {
			showMenu(mMenuItemsText);
		}
	}
	
	@Override
    public void onMenuItemSelected(int menuItem) {
		// The connection is opened before branching, so every branch, including an unknown id,
		// must close it before reloading.
		DbAdapter db = new DbAdapter(mContext);
		db.open();		
		if (menuItem == MENU_ITEM_CHECKALL) {
			db.MarkAllAsChecked();
			db.close();
			this.onResume();
		} else if (menuItem == MENU_ITEM_UNCHECKALL) {
			db.MarkAllAsUnchecked();
			db.close();
			this.onResume();
		} else if (menuItem == MENU_ITEM_DELETEALL) {
			db.WipeList();
			db.close();
			this.onResume();
		} else {
			db.close();
			this.onResume();
		}
	}
}
