/*
 * Stand-in for part of the watch maker's SmartExtension library, which no registry serves.
 * Written from this app's calls; only the members the app uses. The action and extra names are
 * this stand-in's own: the host app (see the README) sends requests to the app's receiver, which
 * forwards them here unchanged, and reads the broadcasts that come back.
 */
package com.sonyericsson.extras.liveware.extension.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;
import com.sonyericsson.extras.liveware.extension.util.control.ControlListItem;
import com.sonyericsson.extras.liveware.extension.util.registration.RegistrationInformation;

import java.util.HashMap;

/** Takes the host app's requests and hands each to that host's control. */
public abstract class ExtensionService extends Service {

    private static final String REQUEST = "liveware.host.";
    private static final String ANSWER = "liveware.extension.";

    /** Requests from the host app; each carries EXTRA_HOST_PACKAGE. */
    public static final String ACTION_REGISTER = REQUEST + "REGISTER";
    public static final String ACTION_START = REQUEST + "START";
    public static final String ACTION_PAUSE = REQUEST + "PAUSE";
    public static final String ACTION_STOP = REQUEST + "STOP";
    public static final String ACTION_REQUEST_LIST_ITEM = REQUEST + "REQUEST_LIST_ITEM";
    public static final String ACTION_LIST_ITEM_CLICK = REQUEST + "LIST_ITEM_CLICK";
    public static final String ACTION_KEY = REQUEST + "KEY";
    public static final String ACTION_MENU_ITEM_SELECTED = REQUEST + "MENU_ITEM_SELECTED";

    /** What the extension sends to the host app's package. */
    public static final String ACTION_REGISTRATION = ANSWER + "REGISTRATION";
    public static final String ACTION_SHOW_LAYOUT = ANSWER + "SHOW_LAYOUT";
    public static final String ACTION_LIST_COUNT = ANSWER + "LIST_COUNT";
    public static final String ACTION_LIST_POSITION = ANSWER + "LIST_POSITION";
    public static final String ACTION_LIST_ITEM = ANSWER + "LIST_ITEM";
    public static final String ACTION_SHOW_MENU = ANSWER + "SHOW_MENU";

    public static final String EXTRA_HOST_PACKAGE = "host_package";
    public static final String EXTRA_EXTENSION_KEY = "extension_key";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_ICON_URI = "icon_uri";
    public static final String EXTRA_WIDTH = "width";
    public static final String EXTRA_HEIGHT = "height";
    public static final String EXTRA_LAYOUT_REFERENCE = "layout_reference";
    public static final String EXTRA_LIST_POSITION = "list_position";
    public static final String EXTRA_CLICK_TYPE = "click_type";
    public static final String EXTRA_ITEM_LAYOUT_REFERENCE = "item_layout_reference";
    public static final String EXTRA_KEY_ACTION = "key_action";
    public static final String EXTRA_KEY_CODE = "key_code";
    public static final String EXTRA_TIMESTAMP = "timestamp";
    public static final String EXTRA_MENU_ITEM_ID = "menu_item_id";
    public static final String EXTRA_DATA_XML_LAYOUT = "data_xml_layout";
    public static final String EXTRA_LAYOUT_DATA = "layout_data";
    public static final String EXTRA_LIST_COUNT = "list_count";
    public static final String EXTRA_LIST_ITEM_ID = "list_item_id";
    public static final String EXTRA_MENU_ITEMS = "menu_items";

    private final String mExtensionKey;
    private final HashMap<String, ControlExtension> mControls = new HashMap<String, ControlExtension>();

    public ExtensionService(String extensionKey) {
        mExtensionKey = extensionKey;
    }

    protected abstract RegistrationInformation getRegistrationInformation();

    protected abstract boolean keepRunningWhenConnected();

    public abstract ControlExtension createControlExtension(String hostAppPackageName);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        String host = intent.getStringExtra(EXTRA_HOST_PACKAGE);
        if (ACTION_REGISTER.equals(action)) {
            RegistrationInformation info = getRegistrationInformation();
            // In this stub a registration request is answered by a single broadcast carrying the
            // key, name, icon URI and control size to the requesting host package; the real
            // library registers an extension by writing these values into the host app's
            // registration content provider.
            sendBroadcast(new Intent(ACTION_REGISTRATION)
                    .setPackage(host)
                    .putExtra(EXTRA_EXTENSION_KEY, mExtensionKey)
                    .putExtra(EXTRA_NAME, info.getExtensionName())
                    .putExtra(EXTRA_ICON_URI, info.getExtensionIconUri())
                    .putExtra(EXTRA_WIDTH, info.getSupportedControlWidth())
                    .putExtra(EXTRA_HEIGHT, info.getSupportedControlHeight()));
        } else if (ACTION_STOP.equals(action)) {
            mControls.remove(host);
            if (mControls.isEmpty() && !keepRunningWhenConnected()) {
                stopSelf();
            }
        } else if (ACTION_START.equals(action)) {
            control(host).onResume();
        } else if (ACTION_PAUSE.equals(action)) {
            control(host).onPause();
        } else if (ACTION_REQUEST_LIST_ITEM.equals(action)) {
            control(host).onRequestListItem(intent.getIntExtra(EXTRA_LAYOUT_REFERENCE, -1),
                    intent.getIntExtra(EXTRA_LIST_POSITION, -1));
        } else if (ACTION_LIST_ITEM_CLICK.equals(action)) {
            ControlListItem listItem = new ControlListItem();
            listItem.layoutReference = intent.getIntExtra(EXTRA_LAYOUT_REFERENCE, -1);
            listItem.listItemPosition = intent.getIntExtra(EXTRA_LIST_POSITION, -1);
            control(host).onListItemClick(listItem, intent.getIntExtra(EXTRA_CLICK_TYPE, -1),
                    intent.getIntExtra(EXTRA_ITEM_LAYOUT_REFERENCE, -1));
        } else if (ACTION_KEY.equals(action)) {
            control(host).onKey(intent.getIntExtra(EXTRA_KEY_ACTION, -1),
                    intent.getIntExtra(EXTRA_KEY_CODE, -1), intent.getLongExtra(EXTRA_TIMESTAMP, 0));
        } else if (ACTION_MENU_ITEM_SELECTED.equals(action)) {
            control(host).onMenuItemSelected(intent.getIntExtra(EXTRA_MENU_ITEM_ID, -1));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The host's control, made on its first request and kept until the host stops it. */
    private ControlExtension control(String host) {
        ControlExtension control = mControls.get(host);
        if (control == null) {
            control = createControlExtension(host);
            mControls.put(host, control);
        }
        return control;
    }
}
