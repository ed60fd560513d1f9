/*
 * Creates a new SnackbarDelegate on every get(), while InstanceHolder keeps one shared factory
 * instance.
 */
package ru.cyvatix.ui;

import dagger.internal.Factory;

public final class SnackbarDelegate_Factory implements Factory<SnackbarDelegate> {
  @Override
  public SnackbarDelegate get() {
    return new SnackbarDelegate();
  }

  public static final class InstanceHolder {
    public static final SnackbarDelegate_Factory INSTANCE = new SnackbarDelegate_Factory();
  }
}
