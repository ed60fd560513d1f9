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
