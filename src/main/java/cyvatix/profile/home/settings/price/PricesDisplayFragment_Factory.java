/*
 * Dagger factory that builds a new PricesDisplayFragment on each get() call.
 */
package cyvatix.profile.home.settings.price;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PricesDisplayFragment_Factory implements Factory<PricesDisplayFragment> {
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PricesDisplayFragment_Factory(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public PricesDisplayFragment get() {
    // The provider is queried on every call, so each fragment gets whatever
    // ViewModelProvider.Factory the provider returns at that moment; nothing is cached here.
    return new PricesDisplayFragment(viewModelFactoryProvider.get());
  }
}
