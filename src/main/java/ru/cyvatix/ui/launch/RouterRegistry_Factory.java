/*
 * Dagger factory that builds a new RouterRegistry on every get(), with InstanceHolder keeping one
 * shared factory.
 */
package ru.cyvatix.ui.launch;

import dagger.internal.Factory;

public final class RouterRegistry_Factory implements Factory<RouterRegistry> {
  @Override
  public RouterRegistry get() {
    return new RouterRegistry();
  }

  public static final class InstanceHolder {
    public static final RouterRegistry_Factory INSTANCE = new RouterRegistry_Factory();
  }
}
