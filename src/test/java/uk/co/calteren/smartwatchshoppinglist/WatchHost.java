/*
 * Each public method builds one request, and send carries it the whole way: it broadcasts the
 * request to the app, idles the main looper so that ListReceiver runs, takes the service intent
 * the receiver started and feeds it to the one ListService through startCommand. It then keeps
 * only the broadcasts addressed to PACKAGE and renders them in order with show. A list count makes
 * show request each row in turn through a nested send, so the row lines end up between the count
 * line and the lines that followed it.
 */
package uk.co.calteren.smartwatchshoppinglist;

import static com.sonyericsson.extras.liveware.extension.util.ExtensionService.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Plays the watch's phone-side host app and the watch under Robolectric: sends requests to
 * ListReceiver as broadcasts, runs the ListService that the receiver starts (one instance, kept
 * for later requests, as Android keeps a started service) and turns what the extension sends back
 * into the lines the watch shows, requesting every row when a list count comes.
 */
public class WatchHost {

    /**
     * The extension addresses its answers to the package named in the request, so this value is
     * what separates them from the request broadcast, which goes to the app's own package.
     */
    public static final String PACKAGE = "org.example.watchhost";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null until the first request; after that the same controller is reused, so the service keeps
     * the control it made for this host between requests.
     */
    private ServiceController<ListService> service;
    /**
     * Raised before every start, so each start gets a new id, as Android gives it.
     */
    private int startId;

    public List<String> register() {
        return send(request(ACTION_REGISTER));
    }

    public List<String> start() {
        return send(request(ACTION_START));
    }

    public List<String> row(int position) {
        return send(request(ACTION_REQUEST_LIST_ITEM)
                .putExtra(EXTRA_LAYOUT_REFERENCE, R.id.listView)
                .putExtra(EXTRA_LIST_POSITION, position));
    }

    /** A short click on a row. */
    public List<String> click(int position) {
        return send(request(ACTION_LIST_ITEM_CLICK)
                .putExtra(EXTRA_LAYOUT_REFERENCE, R.id.listView)
                .putExtra(EXTRA_LIST_POSITION, position)
                .putExtra(EXTRA_CLICK_TYPE, 0)
                .putExtra(EXTRA_ITEM_LAYOUT_REFERENCE, R.id.title));
    }

    /** A key event; action 1 is a release, key code 8 the menu key. */
    public List<String> key(int action, int keyCode) {
        return send(request(ACTION_KEY)
                .putExtra(EXTRA_KEY_ACTION, action)
                .putExtra(EXTRA_KEY_CODE, keyCode)
                .putExtra(EXTRA_TIMESTAMP, System.currentTimeMillis()));
    }

    public List<String> menu(int menuItemId) {
        return send(request(ACTION_MENU_ITEM_SELECTED).putExtra(EXTRA_MENU_ITEM_ID, menuItemId));
    }

    /**
     * The host package is the key under which the service keeps this host's control, and it is
     * also the address of every answer.
     */
    private static Intent request(String action) {
        return new Intent(action).putExtra(EXTRA_HOST_PACKAGE, PACKAGE);
    }

    private List<String> send(Intent request) {
        // Clears the recorded broadcasts so that only those sent during this call are read below.
        shadowOf(app).clearBroadcastIntents();
        app.sendBroadcast(request.setPackage(app.getPackageName()));
        // Delivers the broadcast, running the receiver, which starts the service.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        if (service == null) {
            service = Robolectric.buildService(ListService.class, started).create();
        }
        // withIntent swaps in this request's intent before the command runs; flags are 0.
        service.withIntent(started).startCommand(0, ++startId);
        // The answers are copied out before any of them are shown, because show may call row,
        // whose send clears the recorded broadcasts while they are still being read.
        List<Intent> answers = new ArrayList<Intent>();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (PACKAGE.equals(sent.getPackage())) {
                answers.add(sent);
            }
        }
        List<String> lines = new ArrayList<String>();
        for (Intent answer : answers) {
            show(answer, lines);
        }
        return lines;
    }

    /**
     * Any action not handled here adds no line.
     */
    private void show(Intent answer, List<String> lines) {
        String action = answer.getAction();
        if (ACTION_REGISTRATION.equals(action)) {
            lines.add("registered " + answer.getStringExtra(EXTRA_NAME) + ", key "
                    + answer.getStringExtra(EXTRA_EXTENSION_KEY) + ", icon "
                    + answer.getStringExtra(EXTRA_ICON_URI) + ", control "
                    + answer.getIntExtra(EXTRA_WIDTH, 0) + " x " + answer.getIntExtra(EXTRA_HEIGHT, 0));
        } else if (ACTION_SHOW_LAYOUT.equals(action)) {
            lines.add("layout " + name(answer.getIntExtra(EXTRA_DATA_XML_LAYOUT, 0)));
        } else if (ACTION_LIST_COUNT.equals(action)) {
            // For example, a count of 3 adds "list of 3 in listView" and then the lines from three
            // nested requests, for rows 0, 1 and 2.
            int count = answer.getIntExtra(EXTRA_LIST_COUNT, 0);
            lines.add("list of " + count + " in " + name(answer.getIntExtra(EXTRA_LAYOUT_REFERENCE, 0)));
            for (int position = 0; position < count; position++) {
                lines.addAll(row(position));
            }
        } else if (ACTION_LIST_POSITION.equals(action)) {
            lines.add("position " + answer.getIntExtra(EXTRA_LIST_POSITION, 0));
        } else if (ACTION_LIST_ITEM.equals(action)) {
            // A title or thumbnail that no bundle supplies prints as "null".
            String title = null, thumbnail = null;
            for (Parcelable view : answer.getParcelableArrayExtra(EXTRA_LAYOUT_DATA)) {
                // Each bundle describes one view of the row layout; these keys are the ones the
                // extension puts in it.
                int reference = ((Bundle) view).getInt("layout_reference");
                if (reference == R.id.title) {
                    title = ((Bundle) view).getString("text_from_extension");
                } else if (reference == R.id.thumbnail) {
                    thumbnail = ((Bundle) view).getString("data_uri");
                }
            }
            lines.add("  row " + answer.getIntExtra(EXTRA_LIST_POSITION, 0) + ": " + title + " ("
                    + name(answer.getIntExtra(EXTRA_DATA_XML_LAYOUT, 0)) + ", " + thumbnail + ")");
        } else if (ACTION_SHOW_MENU.equals(action)) {
            for (Parcelable item : answer.getParcelableArrayExtra(EXTRA_MENU_ITEMS)) {
                lines.add("menu " + ((Bundle) item).getInt("menuItemId") + ": "
                        + ((Bundle) item).getString("menuItemText"));
            }
        }
    }

    /**
     * Turns a resource id into its entry name, such as "listView"; an id that is not a resource,
     * such as the 0 default of a missing extra, makes getResourceEntryName throw.
     */
    private String name(int resourceId) {
        return app.getResources().getResourceEntryName(resourceId);
    }
}
