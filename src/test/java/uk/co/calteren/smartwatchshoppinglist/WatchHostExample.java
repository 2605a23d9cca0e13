/*
 * Runs as a script under the JUnit runner and asserts nothing. It reads the file named by -Dlist,
 * shares its text to ListProcessor and prints the preview, then presses import so that the list is
 * stored. It then registers and starts a WatchHost, replays each comma-separated event from
 * -Dwatch and prints each answer.
 */
package uk.co.calteren.smartwatchshoppinglist;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.calteren.smartwatchshoppinglist.db.ListProcessor;

/**
 * The start: shares a list file to the app and imports it, then plays the watch's host app.
 * mvn -q test -Dtest=WatchHostExample -Dlist=FILE -Dwatch="click 0, menu-key, menu 1"
 */
@RunWith(RobolectricTestRunner.class)
public class WatchHostExample {

    @Test
    public void run() throws Exception {
        // Only the list file is required; with no -Dwatch, just the registration and the start are
        // printed.
        if (System.getProperty("list") == null) {
            throw new IllegalArgumentException("Give the list file with -Dlist=FILE");
        }
        String text = new String(Files.readAllBytes(Paths.get(System.getProperty("list"))), "UTF-8");
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        ListProcessor importer = Robolectric.buildActivity(ListProcessor.class, share).setup().get();
        ListAdapter preview = ((ListView) importer.findViewById(R.id.import_listview)).getAdapter();
        System.out.println("Preview:");
        for (int i = 0; i < preview.getCount(); i++) {
            ListItem item = (ListItem) preview.getItem(i);
            System.out.println((item.IsComplete ? "  [x] " : "  [ ] ") + item.Name);
        }
        // Import replaces the stored list, so the watch starts from the file's items alone.
        importer.findViewById(R.id.import_import).performClick();

        WatchHost host = new WatchHost();
        print(host.register());
        print(host.start());
        // For "click 0, menu-key" the events are "click 0" and " menu-key", and trimming and
        // splitting on spaces give words such as ["click", "0"]; an empty property or a stray
        // comma yields an empty first word, which is skipped.
        for (String event : System.getProperty("watch", "").split(",")) {
            String[] words = event.trim().split(" +");
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + event.trim());
            if (words[0].equals("click")) {
                print(host.click(Integer.parseInt(words[1])));
            } else if (words[0].equals("menu-key")) {
                // A release (action 1) of key 8, which opens the menu.
                print(host.key(1, 8));
            } else if (words[0].equals("menu")) {
                // WatchExtensionTest shows ids 0, 1 and 2 as Check all, Uncheck all and Delete
                // all.
                print(host.menu(Integer.parseInt(words[1])));
            } else {
                throw new IllegalArgumentException("Unknown watch event: " + event);
            }
        }
    }

    private static void print(Iterable<String> lines) {
        for (String line : lines) {
            System.out.println(line);
        }
    }
}
