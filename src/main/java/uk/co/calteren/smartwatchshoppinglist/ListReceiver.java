package uk.co.calteren.smartwatchshoppinglist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards received broadcasts to the extension service.
 */
public class ListReceiver extends BroadcastReceiver {

    /**
     * The received intent is reused, so its action and extras reach ListService unchanged.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Set class name for the service to start
        intent.setClass(context, ListService.class);
        // Start the extension service
        context.startService(intent);
    }
}
