/*
 * Each test opens ListProcessor with a plain-text ACTION_SEND intent and reads the preview back as
 * ListItem objects from the import list view's adapter. It then checks what pressing import or
 * cancel leaves in the database, and which lines each text format turns into items. stored() is
 * shared with DbAdapterTest, so both read the database in the same form.
 */
package uk.co.calteren.smartwatchshoppinglist.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.calteren.smartwatchshoppinglist.ListItem;
import uk.co.calteren.smartwatchshoppinglist.R;

/** A list shared to ListProcessor is previewed, then imported or cancelled. */
@RunWith(RobolectricTestRunner.class)
public class ListProcessorTest {

    /**
     * A title, three checkbox lines, a blank line and a footer; only the checkbox lines become
     * items, and "[x]" marks one complete.
     */
    private static final String KEEP = "Groceries\n[ ] Milk\n[x] Bread\n[ ] Eggs\n\nShared from Google Keep";

    /** Opens ListProcessor as the share sheet does. */
    private static ListProcessor share(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // setup runs the activity through create, start and resume, so its views exist when the
        // test reads them.
        return Robolectric.buildActivity(ListProcessor.class, intent).setup().get();
    }

    private static List<String> preview(ListProcessor activity) {
        ListView listView = activity.findViewById(R.id.import_listview);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            ListItem item = (ListItem) listView.getAdapter().getItem(i);
            // A preview row shows "[x] " before a complete item and nothing before a pending one.
            rows.add((item.IsComplete ? "[x] " : "") + item.Name);
        }
        return rows;
    }

    /** The stored list in the watch's order, each item with its order number. */
    static List<String> stored() {
        DbAdapter db = new DbAdapter(RuntimeEnvironment.getApplication()).open();
        List<String> rows = new ArrayList<String>();
        for (ListItem item : db.GetCurrentList()) {
            // "2 [x] Bread" for a complete item, "1 Milk" for a pending one.
            rows.add(item.Order + (item.IsComplete ? " [x] " : " ") + item.Name);
        }
        db.close();
        return rows;
    }

    private static ListProcessor shareOverStoredItem() {
        DbAdapter db = new DbAdapter(RuntimeEnvironment.getApplication()).open();
        // One item is stored first, so the tests can tell replacing the list from keeping it.
        db.AddItem("Old item", false);
        db.close();
        return share(KEEP);
    }

    @Test
    public void previewShowsCompleteAndPendingRowsApart() {
        ListProcessor activity = share(KEEP);
        assertEquals(List.of("Milk", "[x] Bread", "Eggs"), preview(activity));
        ListView listView = activity.findViewById(R.id.import_listview);
        // With a null convert view, the adapter builds a new row; the test needs it to be a
        // TextView and compares the colour of a pending row with that of a complete one.
        TextView pending = (TextView) listView.getAdapter().getView(0, null, listView);
        TextView complete = (TextView) listView.getAdapter().getView(1, null, listView);
        assertEquals("Milk", pending.getText().toString());
        assertEquals("Bread", complete.getText().toString());
        assertNotEquals(pending.getCurrentTextColor(), complete.getCurrentTextColor());
    }

    @Test
    public void importReplacesTheStoredListAndCloses() {
        ListProcessor activity = shareOverStoredItem();
        activity.findViewById(R.id.import_import).performClick();
        // The import numbers items in file order (Milk 1, Bread 2, Eggs 3), drops the old item and
        // lists the pending items before Bread.
        assertEquals(List.of("1 Milk", "3 Eggs", "2 [x] Bread"), stored());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelLeavesTheStoredListAlone() {
        ListProcessor activity = shareOverStoredItem();
        activity.findViewById(R.id.import_cancel).performClick();
        assertEquals(List.of("1 Old item"), stored());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nothingSharedShowsNothingToImport() {
        // A share without text leaves no import list view in the activity.
        assertNull(share(null).findViewById(R.id.import_listview));
    }

    @Test
    public void eachFormatKeepsOnlyItsItemLines() {
        // Dash lines are the items; the title and the footer are dropped.
        assertEquals(List.of("Eggs", "Flour"), preview(share("Shop\n- Eggs\n- Flour\nCreated using Out of Milk")));
        // With categories, only the indented lines are items and the headings are dropped.
        assertEquals(List.of("Apples", "Soap"),
                preview(share("Weekly\nFruit\n    Apples\nHome\n    Soap\n\nSent from OurGroceries")));
        // With the footer but no indented lines, every line except the footer is kept, so the
        // title "Weekly" becomes an item.
        assertEquals(List.of("Weekly", "Apples"), preview(share("Weekly\nApples\nSent from OurGroceries")));
        // Without the footer, indented lines still mean OurGroceries with categories.
        assertEquals(List.of("Pears", "Plums"), preview(share("Fruit\n    Pears\n    Plums")));
        // Anything else: every line longer than 3 characters is a pending item.
        assertEquals(List.of("Bread", "Butter"), preview(share("Bread\nTea\n\nButter")));
        // The first recognised prefix picks the format; later prefixes do not change it.
        assertEquals(List.of("Eggs", "Jam"), preview(share("- Eggs\n[x] Cake\n- Jam")));
    }
}
