/*
 * Dagger factory that creates a new LastStartedSearchSignRepositoryImpl on each get() call, with
 * nothing cached between calls.
 */
package cyvatix.flights.search.engine.data.internal.repository;

import dagger.internal.Factory;

public final class LastStartedSearchSignRepositoryImpl_Factory implements Factory<LastStartedSearchSignRepositoryImpl> {
  @Override
  public LastStartedSearchSignRepositoryImpl get() {
    return new LastStartedSearchSignRepositoryImpl();
  }

  /**
   * Holder for the one shared factory object, created when the holder class is first used.
   */
  public static final class InstanceHolder {
    public static final LastStartedSearchSignRepositoryImpl_Factory INSTANCE = new LastStartedSearchSignRepositoryImpl_Factory();
  }
}
