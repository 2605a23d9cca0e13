/*
 * Every test starts from the same three stored items and compares all the lines that WatchHost
 * builds from the extension's broadcasts for one request, so any extra, missing or reordered
 * broadcast fails it. A row line reads "title (row layout, thumbnail URI)"; the tests write "title
 * (" themselves and DONE or PENDING supply the rest, which fixes both the layout and the icon
 * expected for a complete or a pending item.
 */
package uk.co.calteren.smartwatchshoppinglist;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.calteren.smartwatchshoppinglist.db.DbAdapter;

/** The host app's requests go through ListReceiver and ListService to the extension. */
@RunWith(RobolectricTestRunner.class)
public class WatchExtensionTest {

    /**
     * The android.resource prefix that ExtensionUtils.getUriString builds for this package; the
     * resource id follows as a plain number.
     */
    private static final String URI = "android.resource://uk.co.calteren.smartwatchshoppinglist/";
    private static final String DONE = "item_list_complete, " + URI + R.drawable.thumbnail_list_item_done + ")";
    private static final String PENDING = "item_list_incomplete, " + URI + R.drawable.thumbnail_list_item_pending + ")";

    private final WatchHost host = new WatchHost();

    /**
     * Milk, Eggs and Tea are added in that order, so they hold orders 1, 2 and 3 and the watch
     * shows Eggs, Tea, Milk: pending first, each group by order.
     */
    @Before
    public void storeList() {
        DbAdapter db = new DbAdapter(RuntimeEnvironment.getApplication()).open();
        db.AddItem("Milk", true);
        db.AddItem("Eggs", false);
        db.AddItem("Tea", false);
        db.close();
    }

    /**
     * The whole answer to a start or a resend: the layout, the list count, the three rows that
     * WatchHost requests on seeing the count, then the position.
     */
    private static List<String> list(String row0, String row1, String row2) {
        return List.of("layout layout_test_list", "list of 3 in listView",
                "  row 0: " + row0, "  row 1: " + row1, "  row 2: " + row2, "position 0");
    }

    @Test
    public void registrationAnswersTheExtensionsValues() {
        assertEquals(List.of("registered Shopping List, key " + ListService.EXTENSION_KEY + ", icon "
                + URI + R.drawable.ic_extension + ", control 128 x 128"), host.register());
    }

    @Test
    public void startShowsThePendingItemsFirst() {
        assertEquals(list("Eggs (" + PENDING, "Tea (" + PENDING, "Milk (" + DONE), host.start());
    }

    @Test
    public void rowRequestsSendOneRowAndIgnoreMinusOne() {
        host.start();
        assertEquals(List.of("  row 2: Milk (" + DONE), host.row(2));
        // Position -1 makes the extension send nothing, so no line comes back.
        assertEquals(List.of(), host.row(-1));
    }

    @Test
    public void shortClickTogglesTheRowAndResendsTheSortedList() {
        host.start();
        // Clicking row 0 checks Eggs (order 2), so Tea leads and Eggs follows Milk (order 1) among
        // the complete items; clicking row 2, now Eggs, unchecks it and it returns ahead of Tea
        // (order 3).
        assertEquals(list("Tea (" + PENDING, "Milk (" + DONE, "Eggs (" + DONE), host.click(0));
        assertEquals(list("Eggs (" + PENDING, "Tea (" + PENDING, "Milk (" + DONE), host.click(2));
    }

    @Test
    public void releasingTheMenuKeyShowsTheMenu() {
        host.start();
        // A press (action 0) of key 8 and a release of key 4 both send nothing; only the release
        // of key 8 opens the menu.
        assertEquals(List.of(), host.key(0, 8));
        assertEquals(List.of(), host.key(1, 4));
        assertEquals(List.of("menu 0: Check all", "menu 1: Uncheck all", "menu 2: Delete all"),
                host.key(1, 8));
    }

    @Test
    public void menuItemsChangeEveryItemAndResendTheList() {
        host.start();
        // Once all items share one state, they sort by order alone; after Delete all the count is
        // 0, so no row is requested.
        assertEquals(list("Milk (" + DONE, "Eggs (" + DONE, "Tea (" + DONE), host.menu(0));
        assertEquals(list("Milk (" + PENDING, "Eggs (" + PENDING, "Tea (" + PENDING), host.menu(1));
        assertEquals(List.of("layout layout_test_list", "list of 0 in listView", "position 0"), host.menu(2));
    }
}
