// Stand-in for the Smartlook session-recording SDK (not served here). Session recording is a
// remote analytics service and is not rebuilt: recording is only a flag, nothing is captured or sent.
package com.smartlook.sdk.smartlook.analytics.video.model.annotation;

public enum ViewState {
    START,
    STOP;

    /**
     * "stop" (in any case) gives STOP, anything else START.
     */
    public static ViewState fromString(String value) {
        return "stop".equalsIgnoreCase(value) ? STOP : START;
    }
}
