/*
 * A Dagger factory that builds a new RateAppDialogFragment on each get() call, passing it the
 * ViewModelProvider.Factory that the stored provider returns at that moment.
 */
package cyvatix.profile.home.other.rateapp;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAppDialogFragment_Factory implements Factory {
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RateAppDialogFragment_Factory(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    return new RateAppDialogFragment(viewModelFactoryProvider.get());
  }
}
