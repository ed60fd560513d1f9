/*
 * A Dagger Factory that creates a new RemoteConfigLoggerImpl on each get; the holder keeps one
 * shared factory, created the first time the holder class is used.
 */
package ru.cyvatix.remoteconfig;

import dagger.internal.Factory;

public final class RemoteConfigLoggerImpl_Factory implements Factory<RemoteConfigLoggerImpl> {
  @Override
  public RemoteConfigLoggerImpl get() {
    return new RemoteConfigLoggerImpl();
  }

  public static final class InstanceHolder {
    public static final RemoteConfigLoggerImpl_Factory INSTANCE = new RemoteConfigLoggerImpl_Factory();
  }
}
