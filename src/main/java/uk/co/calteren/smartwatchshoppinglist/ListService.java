/*
 * Extension service that supplies registration details through ListRegistration and, for each host
 * app package it is asked about, builds a new ListExtension. It passes EXTENSION_KEY to the base
 * class at construction and returns false from keepRunningWhenConnected.
 */
package uk.co.calteren.smartwatchshoppinglist;

import com.sonyericsson.extras.liveware.extension.util.ExtensionService;
import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;
import com.sonyericsson.extras.liveware.extension.util.registration.RegistrationInformation;

/**
 * The extension service is started by ListReceiver
 * and is responsible for creating the ListExtension.
 */
public class ListService extends ExtensionService {

	// The extension key must be unique
    public static final String EXTENSION_KEY = "uk.co.calteren.smartwatchshoppinglist.key";

    public ListService() {
        super(EXTENSION_KEY);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected RegistrationInformation getRegistrationInformation() {
        return new ListRegistration(this);
    }

    @Override
    protected boolean keepRunningWhenConnected() {
        return false;
    }

    @Override
    public ControlExtension createControlExtension(String hostAppPackageName) {
        // The service itself is the Context, so each extension opens its own database connections
        // from it.
        return new ListExtension(this, hostAppPackageName);
    }
}
