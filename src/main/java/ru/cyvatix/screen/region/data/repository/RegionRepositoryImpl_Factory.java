/*
 * Builds a new RegionRepositoryImpl on each get, and InstanceHolder keeps one shared factory that
 * needs no arguments.
 */
package ru.cyvatix.screen.region.data.repository;

import dagger.internal.Factory;

public final class RegionRepositoryImpl_Factory implements Factory<RegionRepositoryImpl> {
  @Override
  public RegionRepositoryImpl get() {
    return new RegionRepositoryImpl();
  }

  public static final class InstanceHolder {
    public static final RegionRepositoryImpl_Factory INSTANCE = new RegionRepositoryImpl_Factory();
  }
}
