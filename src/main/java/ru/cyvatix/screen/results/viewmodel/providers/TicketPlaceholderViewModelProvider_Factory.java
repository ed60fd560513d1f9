/*
 * Makes a new TicketPlaceholderViewModelProvider on every get() or newInstance() call, since the
 * provider takes no dependencies. create() returns a single shared factory, so callers can reuse
 * it.
 */
package ru.cyvatix.screen.results.viewmodel.providers;

import dagger.internal.Factory;

public final class TicketPlaceholderViewModelProvider_Factory implements Factory<TicketPlaceholderViewModelProvider> {

  @Override
  public TicketPlaceholderViewModelProvider get() {
    return newInstance();
  }

  public static TicketPlaceholderViewModelProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TicketPlaceholderViewModelProvider newInstance() {
    return new TicketPlaceholderViewModelProvider();
  }

  /**
   * The JVM sets up this nested class, and so INSTANCE, only when create() first reads it.
   */
  public static final class InstanceHolder {
    public static final TicketPlaceholderViewModelProvider_Factory INSTANCE = new TicketPlaceholderViewModelProvider_Factory();
  }
}
