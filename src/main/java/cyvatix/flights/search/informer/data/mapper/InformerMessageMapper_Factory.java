package cyvatix.flights.search.informer.data.mapper;

import dagger.internal.Factory;

/**
 * Each get() returns a new InformerMessageMapper; the mapper keeps no state.
 */
public final class InformerMessageMapper_Factory implements Factory<InformerMessageMapper> {
  @Override
  public InformerMessageMapper get() {
    return new InformerMessageMapper();
  }

  public static final class InstanceHolder {
    public static final InformerMessageMapper_Factory INSTANCE = new InformerMessageMapper_Factory();
  }
}
