/*
 * Lists the three crash tracking modes a setup may carry; SetupOptionsBuilder starts at DEFAULT.
 */
package com.smartlook.sdk.smartlook;

public enum CrashTrackingMode {
    DEFAULT,
    DISABLE,
    FORCE
}
