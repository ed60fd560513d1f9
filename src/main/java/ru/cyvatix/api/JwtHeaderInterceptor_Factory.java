/*
 * Dagger factory that builds a JwtHeaderInterceptor around a ProfileStorage.
 */
package ru.cyvatix.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.repositories.profile.ProfileStorage;

public final class JwtHeaderInterceptor_Factory implements Factory<JwtHeaderInterceptor> {
  private final Provider<ProfileStorage> profileStorageProvider;

  public JwtHeaderInterceptor_Factory(Provider<ProfileStorage> profileStorageProvider) {
    this.profileStorageProvider = profileStorageProvider;
  }

  @Override
  public JwtHeaderInterceptor get() {
    // The storage provider is queried on every call, not once at construction. Each get therefore
    // returns a new interceptor built with whatever instance the provider supplies at that moment.
    return newInstance(profileStorageProvider.get());
  }

  public static JwtHeaderInterceptor_Factory create(
      Provider<ProfileStorage> profileStorageProvider) {
    return new JwtHeaderInterceptor_Factory(profileStorageProvider);
  }

  public static JwtHeaderInterceptor newInstance(ProfileStorage profileStorage) {
    return new JwtHeaderInterceptor(profileStorage);
  }
}
