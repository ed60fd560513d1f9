package com.calbelor.analytics.favorites.di;

/**
 * Type of the last, unused constructor parameter of DaggerFavoritesAnalyticsComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerFavoritesAnalyticsComponent$1 {
    private DaggerFavoritesAnalyticsComponent$1() {
    }
}
