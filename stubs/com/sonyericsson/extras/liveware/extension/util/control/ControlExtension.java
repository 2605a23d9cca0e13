/*
 * Stand-in for part of the watch maker's SmartExtension library, which no registry serves.
 * Written from this app's calls; only the members the app uses. Each send is one broadcast to the
 * host app's package, which plays the watch; the action and extra names are ExtensionService's.
 */
package com.sonyericsson.extras.liveware.extension.util.control;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sonyericsson.extras.liveware.extension.util.ExtensionService;

/** The control shown on one host app's watch. The callbacks do nothing unless overridden. */
public class ControlExtension {

    private final Context mHostContext;
    private final String mHostAppPackageName;

    public ControlExtension(Context context, String hostAppPackageName) {
        mHostContext = context;
        mHostAppPackageName = hostAppPackageName;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onRequestListItem(int layoutReference, int listItemPosition) {
    }

    public void onListItemSelected(ControlListItem listItem) {
    }

    public void onListItemClick(ControlListItem listItem, int clickType, int itemLayoutReference) {
    }

    public void onKey(int action, int keyCode, long timeStamp) {
    }

    public void onMenuItemSelected(int menuItem) {
    }

    protected void showLayout(int layoutId, Bundle[] layoutData) {
        send(new Intent(ExtensionService.ACTION_SHOW_LAYOUT)
                .putExtra(ExtensionService.EXTRA_DATA_XML_LAYOUT, layoutId)
                .putExtra(ExtensionService.EXTRA_LAYOUT_DATA, layoutData));
    }

    protected void sendListCount(int layoutReference, int listCount) {
        send(new Intent(ExtensionService.ACTION_LIST_COUNT)
                .putExtra(ExtensionService.EXTRA_LAYOUT_REFERENCE, layoutReference)
                .putExtra(ExtensionService.EXTRA_LIST_COUNT, listCount));
    }

    protected void sendListPosition(int layoutReference, int listPosition) {
        send(new Intent(ExtensionService.ACTION_LIST_POSITION)
                .putExtra(ExtensionService.EXTRA_LAYOUT_REFERENCE, layoutReference)
                .putExtra(ExtensionService.EXTRA_LIST_POSITION, listPosition));
    }

    protected void sendListItem(ControlListItem listItem) {
        send(new Intent(ExtensionService.ACTION_LIST_ITEM)
                .putExtra(ExtensionService.EXTRA_LAYOUT_REFERENCE, listItem.layoutReference)
                .putExtra(ExtensionService.EXTRA_DATA_XML_LAYOUT, listItem.dataXmlLayout)
                .putExtra(ExtensionService.EXTRA_LIST_POSITION, listItem.listItemPosition)
                .putExtra(ExtensionService.EXTRA_LIST_ITEM_ID, listItem.listItemId)
                .putExtra(ExtensionService.EXTRA_LAYOUT_DATA, listItem.layoutData));
    }

    protected void showMenu(Bundle[] menuItems) {
        send(new Intent(ExtensionService.ACTION_SHOW_MENU)
                .putExtra(ExtensionService.EXTRA_MENU_ITEMS, menuItems));
    }

    private void send(Intent intent) {
        mHostContext.sendBroadcast(intent.setPackage(mHostAppPackageName));
    }
}
