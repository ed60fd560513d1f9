/*
 * A Dagger factory that returns a new NotificationSettingsFragment on every get() call, handing it
 * the ViewModelProvider.Factory the stored provider supplies at that time, so nothing is cached
 * between calls.
 */
package cyvatix.profile.home.settings.notification;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsFragment_Factory implements Factory {
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NotificationSettingsFragment_Factory(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    return new NotificationSettingsFragment(viewModelFactoryProvider.get());
  }
}
