/*
 * Each test opens a fresh DbAdapter on the Robolectric application and closes it afterwards. The
 * stored rows are read back through ListProcessorTest.stored, which lists each item in the watch's
 * order, prefixed by its order number.
 */
package uk.co.calteren.smartwatchshoppinglist.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.os.StrictMode;

/** The ordering, numbering and toggling rules that the import and the watch rest on. */
@RunWith(RobolectricTestRunner.class)
public class DbAdapterTest {

    private DbAdapter db;

    @Before
    public void open() {
        db = new DbAdapter(RuntimeEnvironment.getApplication()).open();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void pendingItemsComeFirstEachGroupInInsertionOrder() {
        db.AddItem("Milk", true);
        db.AddItem("Eggs", false);
        db.AddItem("Bread", true);
        db.AddItem("Tea", false);
        // Orders run Milk 1, Eggs 2, Bread 3, Tea 4; the pending Eggs and Tea come first, then
        // Milk and Bread.
        assertEquals(List.of("2 Eggs", "4 Tea", "1 [x] Milk", "3 [x] Bread"), ListProcessorTest.stored());
    }

    @Test
    public void itemsAreNumberedFromOneAfterTheHighestOrder() {
        db.AddItem("Milk", false);
        db.AddItem("Eggs", false);
        // Wiping removes the highest order, so numbering starts again at 1.
        db.WipeList();
        db.AddItem("Tea", false);
        db.AddItem("Jam", false);
        assertEquals(List.of("1 Tea", "2 Jam"), ListProcessorTest.stored());
    }

    @Test
    public void toggleFindsTheItemByOrderNotPosition() {
        db.AddItem("Milk", true);
        db.AddItem("Eggs", false);
        // The first argument is the order number and the second the new state: Milk (order 1) is
        // unchecked and Eggs (order 2) checked.
        db.MarkItemChanged(1, false);
        db.MarkItemChanged(2, true);
        assertEquals(List.of("1 Milk", "2 [x] Eggs"), ListProcessorTest.stored());
    }

    @Test
    public void addingAnItemLeavesNoCursorOpen() {
        AtomicBoolean leaked = new AtomicBoolean();
        // The listener runs on the calling thread and raises the flag if a SQLite object is
        // reported as leaked.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
                .penaltyListener(Runnable::run, violation -> leaked.set(true)).build());
        db.AddItem("Milk", false);
        // A leak is only reported when the unclosed object is finalized, so collection and
        // finalization are run several times to give that a chance.
        for (int i = 0; i < 5; i++) {
            System.gc();
            System.runFinalization();
        }
        assertFalse(leaked.get());
    }
}
