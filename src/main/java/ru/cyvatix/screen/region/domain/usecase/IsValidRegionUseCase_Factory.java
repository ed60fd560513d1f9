/*
 * Stateless factory that creates a new IsValidRegionUseCase on every get(), with no dependencies.
 */
package ru.cyvatix.screen.region.domain.usecase;

import dagger.internal.Factory;

public final class IsValidRegionUseCase_Factory implements Factory<Object> {
  @Override
  public Object get() {
    return new IsValidRegionUseCase();
  }

  /**
   * Holder class gives one shared factory, created by the JVM on first access to INSTANCE.
   */
  public static final class InstanceHolder {
    public static final IsValidRegionUseCase_Factory INSTANCE = new IsValidRegionUseCase_Factory();
  }
}
