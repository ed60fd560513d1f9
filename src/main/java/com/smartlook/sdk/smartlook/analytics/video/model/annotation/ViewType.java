// Stand-in for the Smartlook session-recording SDK (not served here). Session recording is a
// remote analytics service and is not rebuilt: recording is only a flag, nothing is captured or sent.
package com.smartlook.sdk.smartlook.analytics.video.model.annotation;

public enum ViewType {
    ACTIVITY,
    FRAGMENT;

    /**
     * "fragment" (in any case) gives FRAGMENT, anything else ACTIVITY.
     */
    public static ViewType fromString(String value) {
        return "fragment".equalsIgnoreCase(value) ? FRAGMENT : ACTIVITY;
    }
}
