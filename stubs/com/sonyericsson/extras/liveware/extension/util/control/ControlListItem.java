/*
 * Stand-in for part of the watch maker's SmartExtension library, which no registry serves.
 * Written from this app's calls; only the fields the app sets and reads.
 */
package com.sonyericsson.extras.liveware.extension.util.control;

import android.os.Bundle;

/** One row of a list on the watch. */
public class ControlListItem {
    /** The list view the row belongs to. */
    public int layoutReference;
    /** The row's layout. */
    public int dataXmlLayout;
    public int listItemPosition;
    public int listItemId;
    /** One bundle per view of the row layout that the extension fills. */
    public Bundle[] layoutData;
}
