package com.calbelor.analytics.app.di;

/**
 * Type of the last, unused constructor parameter of DaggerAppAnalyticsComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerAppAnalyticsComponent$1 {
    private DaggerAppAnalyticsComponent$1() {
    }
}
