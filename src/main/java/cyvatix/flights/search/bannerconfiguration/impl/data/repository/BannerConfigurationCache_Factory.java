/*
 * Supplies BannerConfigurationCache instances to Dagger, and get() builds a fresh object with no
 * dependencies on every call.
 */
package cyvatix.flights.search.bannerconfiguration.impl.data.repository;

import dagger.internal.Factory;

public final class BannerConfigurationCache_Factory implements Factory<BannerConfigurationCache> {
  @Override
  public BannerConfigurationCache get() {
    return new BannerConfigurationCache();
  }

  /**
   * Holds the one shared, stateless factory object.
   */
  public static final class InstanceHolder {
    public static final BannerConfigurationCache_Factory INSTANCE = new BannerConfigurationCache_Factory();
  }
}
