/*
 * Dagger factory that builds a MobileIntelligenceRepository from four providers: the application,
 * the API service, a client-info builder and the currencies repository. The get method pulls one
 * value from each provider and hands them to newInstance, which calls the repository constructor.
 * The create method is a static shortcut for the constructor, and newInstance lets callers that
 * already hold resolved values build the repository without any providers.
 */
package ru.cyvatix.api.mobileintelligence;

import android.app.Application;

import cyvatix.common.currencies.CurrenciesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.core.clientinfo.ClientInfo;

public final class MobileIntelligenceRepository_Factory implements Factory<MobileIntelligenceRepository> {
  /**
   * Providers are stored unresolved, and nothing is fetched from them until get runs.
   */
  private final Provider<Application> appProvider;

  private final Provider<MobileIntelligenceApi.Service> serviceProvider;

  private final Provider<ClientInfo.Builder> clientInfoBuilderProvider;

  private final Provider<CurrenciesRepository> currenciesRepositoryProvider;

  public MobileIntelligenceRepository_Factory(
      Provider<Application> appProvider, Provider<MobileIntelligenceApi.Service> serviceProvider,
      Provider<ClientInfo.Builder> clientInfoBuilderProvider,
      Provider<CurrenciesRepository> currenciesRepositoryProvider) {
    this.appProvider = appProvider;
    this.serviceProvider = serviceProvider;
    this.clientInfoBuilderProvider = clientInfoBuilderProvider;
    this.currenciesRepositoryProvider = currenciesRepositoryProvider;
  }

  public static MobileIntelligenceRepository_Factory create(
      Provider<Application> appProvider, Provider<MobileIntelligenceApi.Service> serviceProvider,
      Provider<ClientInfo.Builder> clientInfoBuilderProvider,
      Provider<CurrenciesRepository> currenciesRepositoryProvider) {
    return new MobileIntelligenceRepository_Factory(appProvider, serviceProvider, clientInfoBuilderProvider, currenciesRepositoryProvider);
  }

  public static MobileIntelligenceRepository newInstance(
      Application app, MobileIntelligenceApi.Service service, ClientInfo.Builder clientInfoBuilder,
      CurrenciesRepository currenciesRepository) {
    return new MobileIntelligenceRepository(app, service, clientInfoBuilder, currenciesRepository);
  }

  @Override
  public MobileIntelligenceRepository get() {
    // Each call resolves every provider again and builds a new repository, because the factory
    // keeps no instance between calls.
    return newInstance(appProvider.get(), serviceProvider.get(), clientInfoBuilderProvider.get(), currenciesRepositoryProvider.get());
  }
}
