/*
 * Provides EmergencyInformerModelProvider objects through Dagger's Factory contract: get() never
 * caches, so each call yields a new provider, and InstanceHolder.INSTANCE is the shared factory.
 */
package cyvatix.flights.search.informer.presentation;

import dagger.internal.Factory;

public final class EmergencyInformerModelProvider_Factory implements Factory<EmergencyInformerModelProvider> {
  @Override
  public EmergencyInformerModelProvider get() {
    return new EmergencyInformerModelProvider();
  }

  public static final class InstanceHolder {
    public static final EmergencyInformerModelProvider_Factory INSTANCE = new EmergencyInformerModelProvider_Factory();
  }
}
