/*
 * Dagger factory with no dependencies. create always returns one shared instance, held lazily by
 * InstanceHolder, while get and newInstance build a fresh ApiPathProvider on each call.
 */
package ru.cyvatix.api;

import dagger.internal.Factory;

public final class ApiPathProvider_Factory implements Factory<ApiPathProvider> {
  @Override
  public ApiPathProvider get() {
    return newInstance();
  }

  public static ApiPathProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiPathProvider newInstance() {
    return new ApiPathProvider();
  }

  public static final class InstanceHolder {
    private static final ApiPathProvider_Factory INSTANCE = new ApiPathProvider_Factory();

    private InstanceHolder() {
    }
  }
}
