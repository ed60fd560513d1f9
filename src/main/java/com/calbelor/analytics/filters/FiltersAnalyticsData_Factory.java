/*
 * Builds a new FiltersAnalyticsData on every get(). One shared factory instance sits in the nested
 * holder class, so callers need not create their own.
 */
package com.calbelor.analytics.filters;

import dagger.internal.Factory;

public final class FiltersAnalyticsData_Factory implements Factory<FiltersAnalyticsData> {
  @Override
  public FiltersAnalyticsData get() {
    return new FiltersAnalyticsData();
  }

  public static final class InstanceHolder {
    public static final FiltersAnalyticsData_Factory INSTANCE = new FiltersAnalyticsData_Factory();
  }
}
