/*
 * Supplies a new SearchSourceStore on every get() call; the holder class keeps one shared factory
 * instance.
 */
package ru.cyvatix.search.searchsource;

import dagger.internal.Factory;

public final class SearchSourceStore_Factory implements Factory<SearchSourceStore> {
  @Override
  public SearchSourceStore get() {
    return new SearchSourceStore();
  }

  /**
   * The JVM creates INSTANCE only when InstanceHolder is first accessed, so the factory is built
   * lazily without any locking here.
   */
  public static final class InstanceHolder {
    public static final SearchSourceStore_Factory INSTANCE = new SearchSourceStore_Factory();
  }
}
