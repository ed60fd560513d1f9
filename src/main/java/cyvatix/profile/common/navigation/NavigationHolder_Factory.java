/*
 * Every get() builds a new NavigationHolder. One shared factory instance sits in InstanceHolder.
 */
package cyvatix.profile.common.navigation;

import dagger.internal.Factory;

public final class NavigationHolder_Factory implements Factory {
  @Override
  public Object get() {
    return new NavigationHolder();
  }

  /**
   * The nested holder is only initialized when INSTANCE is first read.
   */
  public static final class InstanceHolder {
    public static final NavigationHolder_Factory INSTANCE = new NavigationHolder_Factory();
  }
}
