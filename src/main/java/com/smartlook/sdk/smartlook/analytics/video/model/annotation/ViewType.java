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
