package com.smartlook.sdk.smartlook;

/**
 * A screen that names itself in recordings.
 */
public interface SmartlookNamedController {

    String getCustomName();
}
