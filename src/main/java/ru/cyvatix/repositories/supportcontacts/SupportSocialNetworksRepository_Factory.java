/*
 * Builds SupportSocialNetworksRepository instances for dependency injection from a provider of the
 * mobile info API service; create() wraps the provider and newInstance() builds directly from a
 * service.
 */
package ru.cyvatix.repositories.supportcontacts;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.api.mobileinfo.MobileInfoApi;

public final class SupportSocialNetworksRepository_Factory implements Factory<SupportSocialNetworksRepository> {
  private final Provider<MobileInfoApi.Service> apiProvider;

  public SupportSocialNetworksRepository_Factory(Provider<MobileInfoApi.Service> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SupportSocialNetworksRepository get() {
    // Each call asks the provider again and makes a new repository; nothing is cached here.
    return newInstance(apiProvider.get());
  }

  public static SupportSocialNetworksRepository_Factory create(Provider<MobileInfoApi.Service> apiProvider) {
    return new SupportSocialNetworksRepository_Factory(apiProvider);
  }

  public static SupportSocialNetworksRepository newInstance(MobileInfoApi.Service api) {
    return new SupportSocialNetworksRepository(api);
  }
}
