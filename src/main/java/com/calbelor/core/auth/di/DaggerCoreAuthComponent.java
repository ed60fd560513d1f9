package com.calbelor.core.auth.di;

import com.calbelor.core.auth.feature.AuthFeatureAvailability;

/**
 * Hands out the sign-in availability it was built with.
 */
public final class DaggerCoreAuthComponent implements CoreAuthComponent {
  public final AuthFeatureAvailability bindAuthFeatureAvailability;

  /**
   * The last argument is ignored.
   */
  public DaggerCoreAuthComponent(AuthFeatureAvailability bindAuthFeatureAvailabilityParam,
      DaggerCoreAuthComponent$1 unused) {
    this.bindAuthFeatureAvailability = bindAuthFeatureAvailabilityParam;
  }

  @Override
  public AuthFeatureAvailability authFeatureAvailability() {
    return bindAuthFeatureAvailability;
  }
}
