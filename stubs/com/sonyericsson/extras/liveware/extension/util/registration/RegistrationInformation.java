/*
 * Stand-in for part of the watch maker's SmartExtension library, which no registry serves.
 * Written from this app's calls; only what ExtensionService reads to answer a registration.
 */
package com.sonyericsson.extras.liveware.extension.util.registration;

/** The values an extension registers with the host app. */
public abstract class RegistrationInformation {

    public abstract String getExtensionName();

    public abstract String getExtensionIconUri();

    public abstract int getSupportedControlWidth();

    public abstract int getSupportedControlHeight();
}
