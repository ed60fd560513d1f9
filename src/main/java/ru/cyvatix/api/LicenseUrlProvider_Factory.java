/*
 * Dagger factory producing a LicenseUrlProvider that depends on an ApiPathProvider. create wraps
 * the provider, and get resolves it and delegates to newInstance.
 */
package ru.cyvatix.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LicenseUrlProvider_Factory implements Factory<LicenseUrlProvider> {
  private final Provider<ApiPathProvider> apiPathProvider;

  public LicenseUrlProvider_Factory(Provider<ApiPathProvider> apiPathProvider) {
    this.apiPathProvider = apiPathProvider;
  }

  @Override
  public LicenseUrlProvider get() {
    // The dependency is resolved per call, so each get yields a new LicenseUrlProvider.
    return newInstance(apiPathProvider.get());
  }

  public static LicenseUrlProvider_Factory create(Provider<ApiPathProvider> apiPathProvider) {
    return new LicenseUrlProvider_Factory(apiPathProvider);
  }

  public static LicenseUrlProvider newInstance(ApiPathProvider apiPathProvider) {
    return new LicenseUrlProvider(apiPathProvider);
  }
}
