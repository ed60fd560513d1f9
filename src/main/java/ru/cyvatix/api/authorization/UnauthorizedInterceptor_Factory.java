/*
 * Dagger factory for UnauthorizedInterceptor. Each call to get takes the profile storage from its
 * provider and builds a new interceptor from it. newInstance builds one from a storage already in
 * hand, and create wraps a provider in a new factory.
 */
package ru.cyvatix.api.authorization;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.repositories.profile.ProfileStorage;

public final class UnauthorizedInterceptor_Factory implements Factory<UnauthorizedInterceptor> {
  private final Provider<ProfileStorage> profileStorageProvider;

  public UnauthorizedInterceptor_Factory(Provider<ProfileStorage> profileStorageProvider) {
    this.profileStorageProvider = profileStorageProvider;
  }

  @Override
  public UnauthorizedInterceptor get() {
    return newInstance(profileStorageProvider.get());
  }

  public static UnauthorizedInterceptor_Factory create(Provider<ProfileStorage> profileStorageProvider) {
    return new UnauthorizedInterceptor_Factory(profileStorageProvider);
  }

  public static UnauthorizedInterceptor newInstance(ProfileStorage profileStorage) {
    return new UnauthorizedInterceptor(profileStorage);
  }
}
