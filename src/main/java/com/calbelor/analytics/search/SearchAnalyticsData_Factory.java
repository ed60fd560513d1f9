/*
 * Supplies a new SearchAnalyticsData on each get(), through one shared factory object held in
 * InstanceHolder.INSTANCE.
 */
package com.calbelor.analytics.search;

import dagger.internal.Factory;

public final class SearchAnalyticsData_Factory implements Factory<SearchAnalyticsData> {
    @Override
    public SearchAnalyticsData get() {
        return new SearchAnalyticsData();
    }

    public static final class InstanceHolder {
        public static final SearchAnalyticsData_Factory INSTANCE = new SearchAnalyticsData_Factory();
    }
}
