/*
 * Dagger factory for the provider, which has no dependencies. One shared factory instance lives in
 * the holder class and is created when that class is first accessed. Each get call builds a fresh
 * provider.
 */
package ru.cyvatix.screen.results.viewmodel.providers;

import dagger.internal.Factory;

public final class BadgePlaceholderViewModelProvider_Factory implements Factory<BadgePlaceholderViewModelProvider> {

  @Override
  public BadgePlaceholderViewModelProvider get() {
    return newInstance();
  }

  public static BadgePlaceholderViewModelProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BadgePlaceholderViewModelProvider newInstance() {
    return new BadgePlaceholderViewModelProvider();
  }

  public static final class InstanceHolder {
    public static final BadgePlaceholderViewModelProvider_Factory INSTANCE = new BadgePlaceholderViewModelProvider_Factory();
  }
}
