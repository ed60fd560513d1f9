/*
 * Dagger factory that supplies a CountrySelectorRepository built on a MinPricesService.
 */
package ru.cyvatix.api.minprices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountrySelectorRepository_Factory implements Factory<CountrySelectorRepository> {
  private final Provider<MinPricesService> minPricesServiceProvider;

  public CountrySelectorRepository_Factory(Provider<MinPricesService> minPricesServiceProvider) {
    this.minPricesServiceProvider = minPricesServiceProvider;
  }

  @Override
  public CountrySelectorRepository get() {
    // The service provider is asked on each get, so every call constructs a separate repository.
    // newInstance is the static path for callers that already hold the service.
    return newInstance(minPricesServiceProvider.get());
  }

  public static CountrySelectorRepository_Factory create(Provider<MinPricesService> minPricesServiceProvider) {
    return new CountrySelectorRepository_Factory(minPricesServiceProvider);
  }

  public static CountrySelectorRepository newInstance(MinPricesService minPricesService) {
    return new CountrySelectorRepository(minPricesService);
  }
}
