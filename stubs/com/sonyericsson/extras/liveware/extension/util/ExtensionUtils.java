/*
 * Stand-in for part of the watch maker's SmartExtension library, which no registry serves.
 * Written from this app's calls; only the members the app uses.
 */
package com.sonyericsson.extras.liveware.extension.util;

import android.content.ContentResolver;
import android.content.Context;

public final class ExtensionUtils {

    private ExtensionUtils() {
    }

    /** The android.resource:// URI of one of the app's resources, which the host app can open. */
    public static String getUriString(Context context, int resourceId) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/"
                + resourceId;
    }
}
